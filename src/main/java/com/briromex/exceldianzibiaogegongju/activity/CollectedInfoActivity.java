/*
 * Shows a list of device and app details. onCreate builds one six-string row per item, filling in
 * values read at runtime (Android ID, OS release, API level, device and model names, app name,
 * version and package name) and fixed text for the rest. It then gives the list to an InfoAdapter
 * by assigning the adapter's fields. The native ad is requested on every resume.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InfoAdapter;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;

public class CollectedInfoActivity extends BaseActivity {

    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_info);

        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        RecyclerView rvList = findViewById(R.id.rvInfoList);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // 构建信息列表
        ArrayList<String[]> items = new ArrayList<>();

        // Android_ID
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Each row holds six strings in the same order, and their use is left to InfoAdapter. The
        // last string is "0" for the OAID, MAC and SIM rows and "1" for every other row. A null
        // Android ID falls back to the same fixed text those three rows use as their value.
        items.add(new String[]{"Android_ID", androidId != null ? androidId : "\u65e0", "\u8bbe\u5907\u6807\u8bc6", "\u5e94\u7528\u542f\u52a8\u65f6", "\u8bbe\u5907\u4fe1\u606f", "1"});

        // OAID
        items.add(new String[]{"OAID", "\u65e0", "\u5e7f\u544a\u8ffd\u8e2a\u4e0e\u7528\u6237\u884c\u4e3a\u5206\u6790", "\u5e94\u7528\u542f\u52a8\u65f6", "\u8bbe\u5907\u4fe1\u606f", "0"});

        // MAC\u5730\u5740
        items.add(new String[]{"MAC\u5730\u5740", "\u65e0", "\u8bbe\u5907\u6807\u8bc6\u4e0e\u7f51\u7edc\u8fde\u63a5", "\u7f51\u7edc\u529f\u80fd\u4f7f\u7528\u65f6", "\u8bbe\u5907\u4fe1\u606f", "0"});

        // SIM\u5361\u4fe1\u606f
        items.add(new String[]{"SIM\u5361\u4fe1\u606f", "\u65e0", "\u5224\u65ad\u8fd0\u8425\u5546\u7c7b\u578b", "\u7f51\u7edc\u72b6\u6001\u68c0\u6d4b\u65f6", "\u8bbe\u5907\u4fe1\u606f", "0"});

        // 操作系统
        items.add(new String[]{"\u8bbe\u5907\u64cd\u4f5c\u7cfb\u7edf", "Android " + Build.VERSION.RELEASE, "\u7cfb\u7edf\u517c\u5bb9\u6027\u9002\u914d", "\u5e94\u7528\u542f\u52a8\u65f6", "\u8bbe\u5907\u4fe1\u606f", "1"});

        // 系统版本
        items.add(new String[]{"\u7cfb\u7edf\u7248\u672c\u4fe1\u606f", "API " + Build.VERSION.SDK_INT, "\u529f\u80fd\u517c\u5bb9\u6027\u5224\u65ad", "\u5e94\u7528\u542f\u52a8\u65f6", "\u8bbe\u5907\u4fe1\u606f", "1"});

        // 设备名称
        items.add(new String[]{"\u8bbe\u5907\u540d\u79f0", Build.DEVICE, "\u8bbe\u5907\u8bc6\u522b", "\u5e94\u7528\u542f\u52a8\u65f6", "\u8bbe\u5907\u4fe1\u606f", "1"});

        // \u8bbe\u5907\u578b\u53f7
        items.add(new String[]{"\u8bbe\u5907\u578b\u53f7", Build.MODEL, "\u754c\u9762\u9002\u914d\u4e0e\u95ee\u9898\u6392\u67e5", "\u5e94\u7528\u542f\u52a8\u65f6", "\u8bbe\u5907\u4fe1\u606f", "1"});

        // APP\u540d\u79f0
        String versionName = "5.0";
        // versionName keeps its "5.0" default when the package lookup throws.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            // ignore
        }
        // The app name comes from the string resource, not from the package info.
        items.add(new String[]{"APP\u540d\u79f0", getString(R.string.app_name), "\u5e94\u7528\u6807\u8bc6", "\u5b89\u88c5\u65f6", "\u5e94\u7528\u4fe1\u606f", "1"});

        // APP\u7248\u672c
        items.add(new String[]{"APP\u7248\u672c", "V" + versionName, "\u7248\u672c\u7ba1\u7406\u4e0e\u66f4\u65b0\u68c0\u6d4b", "\u5e94\u7528\u542f\u52a8\u65f6", "\u5e94\u7528\u4fe1\u606f", "1"});

        // 包名
        items.add(new String[]{"\u5305\u540d", getPackageName(), "\u5e94\u7528\u552f\u4e00\u6807\u8bc6", "\u5b89\u88c5\u65f6", "\u5e94\u7528\u4fe1\u606f", "1"});

        // context and items are assigned as public fields rather than passed to a constructor, and
        // this happens before the adapter is attached to the list.
        InfoAdapter adapter = new InfoAdapter();
        adapter.context = this;
        adapter.items = items;
        rvList.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            // Runs on every resume, so the ad is requested again each time the screen returns.
            OutNativeProcessor.showNativeAd(this, adContainer, "collected_info_native");
        }
    }
}
