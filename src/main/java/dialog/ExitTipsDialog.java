/*
 * The positive button finishes the activity passed second, which need not be the one the dialog
 * was built with; the negative button only dismisses.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks before leaving the app; leaving finishes the activity.
 */
public class ExitTipsDialog extends AlertDialog {
    public ExitTipsDialog(Activity context, Activity activity) {
        super(context);
        setTitle("提示");
        setMessage("确定要退出应用吗？");
        setButton(BUTTON_POSITIVE, "退出", (d, w) -> activity.finish());
        setButton(BUTTON_NEGATIVE, "取消", (d, w) -> dismiss());
    }
}
