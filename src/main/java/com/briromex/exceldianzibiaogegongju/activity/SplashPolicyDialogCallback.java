/*
 * Handles the choices from the policy dialog shown during splash. Declining finishes the splash,
 * and each policy link opens WebViewActivity with a title and URL. Agreeing records consent
 * through stepAgreePolicy and then lets the splash progress continue.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.Intent;

import com.lezhi.gremoreadlib.AppConfig;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.StepProcessor;

class SplashPolicyDialogCallback extends IPolicyDialogCallback {

    final SplashActivity activity;
    final boolean isRemote2Check;

    public SplashPolicyDialogCallback(SplashActivity activity, boolean isRemote2Check) {
        this.activity = activity;
        this.isRemote2Check = isRemote2Check;
    }

    @Override
    public void onCancel() {
        // 取消, 退出
        activity.finish();
    }

    @Override
    public void onClickUserPolicy() {
        // 进入用户协议
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", AppConfig.getUserUrl());
        activity.startActivity(intent);
    }

    @Override
    public void onClickPrivacyPolicy() {
        // 进入隐私政策
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", AppConfig.getPrivacyUrl());
        activity.startActivity(intent);
    }

    @Override
    public void onSure() {
        // 同意政策
        StepProcessor.stepAgreePolicy();

        // 继续加载loading广告
        if(isRemote2Check) {
            // 走了一遍接口, 判断隐私
            if(activity.progressAnimator != null && activity.progressAnimator.isPaused()) {
                // 刚才是暂停了, 现在可以恢复
                activity.progressAnimator.resume();
            } else {
                // 正常走, 还没开广告动画
                activity.startProgressAnimation();
            }
        } else {
            // 没走接口, 启动广告动画
            activity.startProgressAnimation();
        }
    }

}
