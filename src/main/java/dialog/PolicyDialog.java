/*
 * Builds the consent dialog in code: a vertical layout holding the message and two tappable link
 * views that call the callback, plus agree and disagree buttons. Agreeing records consent through
 * StepProcessor before calling onSure, so code reacting there already sees consent stored. The
 * dialog cannot be cancelled, so only the two buttons close it.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.StepProcessor;

/**
 * The privacy consent dialog: policy text, the two document links, agree and disagree.
 */
public class PolicyDialog extends AlertDialog {
    public final IPolicyDialogCallback callback;

    public PolicyDialog(Activity context, IPolicyDialogCallback callback, Activity activity) {
        // Supplies the default title and text to the protected constructor, which subclasses call
        // with their own wording.
        this(context, callback, "用户协议与隐私政策",
                "欢迎使用本应用！请您仔细阅读《用户协议》和《隐私政策》，同意后我们才会开始为您提供服务。");
    }

    protected PolicyDialog(Activity context, IPolicyDialogCallback callback, String title, String text) {
        super(context);
        this.callback = callback;
        setTitle(title);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 20 dp to pixels; at density 3.0 that gives 60 px sides and 30 px top.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad / 2, pad, 0);
        TextView message = new TextView(context);
        message.setText(text);
        content.addView(message);
        content.addView(link(context, "《用户协议》", () -> callback.onClickUserPolicy()));
        content.addView(link(context, "《隐私政策》", () -> callback.onClickPrivacyPolicy()));
        setView(content);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (d, w) -> {
            StepProcessor.stepAgreePolicy();
            callback.onSure();
        });
        setButton(BUTTON_NEGATIVE, "不同意", (d, w) -> callback.onCancel());
    }

    private static TextView link(Activity context, String text, Runnable action) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF1E6FD9);
        view.setPadding(0, 16, 0, 16);
        view.setOnClickListener(v -> action.run());
        return view;
    }
}
