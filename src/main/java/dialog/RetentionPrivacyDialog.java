/*
 * Reuses PolicyDialog's layout, links, buttons and callback unchanged, passing only another title
 * and a message warning that refusing blocks use of the app.
 */
package dialog;

import android.app.Activity;

import com.brivatec.gremorelib.IPolicyDialogCallback;

/**
 * Asks once more for consent, with the same links and answers as PolicyDialog.
 */
public class RetentionPrivacyDialog extends PolicyDialog {
    public RetentionPrivacyDialog(Activity context, IPolicyDialogCallback callback, Activity activity) {
        super(context, callback, "温馨提示",
                "不同意《用户协议》和《隐私政策》将无法使用本应用。请您再次阅读并选择是否同意。");
    }
}
