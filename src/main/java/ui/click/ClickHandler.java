/*
 * Click listener whose action depends on the type given at construction. For types other than 0
 * and 1, it casts the target and has it run a UiThreadTask on its UI thread. The task is built
 * with code 1 and this handler, so it can reach the target and the stored key callback through
 * this object.
 */
package ui.click;

import android.view.KeyEvent;
import android.view.View;

import app.ads.UiThreadTask;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final KeyEvent.Callback handler;

    public ClickHandler(Object target, KeyEvent.Callback callback, int eventType) {
        this.type = eventType;
        this.target = target;
        this.handler = callback;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                kotlin.collections.a_2.w(target);
                throw null;
            case 1:
                kotlin.collections.a_2.w(target);
                throw null;
            default:
                ((com.baidu.oauth.sdkbqt.view.a_2) target).runOnUiThread(new UiThreadTask(1, this));
                return;
        }
    }
}
