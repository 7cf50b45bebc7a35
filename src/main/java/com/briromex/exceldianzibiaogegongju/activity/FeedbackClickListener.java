package com.briromex.exceldianzibiaogegongju.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;

/**
 * Shared OnClickListener for FeedbackActivity.
 *
 * [mode=0] Go back / close the feedback page
 *          Simply calls finish() to close the activity.
 *
 * [other]  Submit the feedback form
 *          Collects radio button selection, content, and contact,
 *          then calls OutApiProcessor.feedback(), shows a success toast, and
 *          closes. On failure, shows an error toast.
 */
public final class FeedbackClickListener implements View.OnClickListener {

    public final int mode;
    public final FeedbackActivity activity;

    /**
     * mode 0 closes the page; any other value submits the form.
     */
    public FeedbackClickListener(FeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                FeedbackActivity act = this.activity;
                String content = act.etContent.getText().toString().trim();
                // Content is trimmed, so whitespace-only text is rejected before anything is sent.
                if (content.isEmpty()) {
                    Toast.makeText(act, "\u8bf7\u8f93\u5165\u53cd\u9988\u5185\u5bb9", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any checked id other than rbFeedback, including -1 for none checked, selects the
                // second category.
                String category = act.rgCategory.getCheckedRadioButtonId() == R.id.rbFeedback ? "\u610f\u89c1\u53cd\u9988" : "\u5e7f\u544a\u6295\u8bc9";
                String contact = act.etContact.getText().toString().trim();
                try {
                    // The category goes in brackets in front of the content. Contact is sent as
                    // typed after trimming and may be empty.
                    OutApiProcessor.feedback("[" + category + "]" + content, contact);
                    Toast.makeText(act, "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
                    // The page closes only after feedback() returns. On an exception it stays open
                    // with the input kept.
                    act.finish();
                    return;
                } catch (Exception e) {
                    // Every exception from the call is logged and shown as a toast, never
                    // rethrown.
                    Log.e("FeedbackActivity", "feedback failed: " + e.getMessage(), e);
                    Toast.makeText(act, "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
