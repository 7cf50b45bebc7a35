/*
 * Collects a category, a message and an optional contact from the form and passes them to an email
 * app as a prefilled message through a chooser; the app itself sends nothing.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.briromex.exceldianzibiaogegongju.R;

public class FeedbackActivity extends BaseActivity {

    public RadioGroup rgCategory;
    public EditText etContent;
    public EditText etContact;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        rgCategory = findViewById(R.id.rgCategory);
        etContent = findViewById(R.id.etContent);
        etContact = findViewById(R.id.etContact);

        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> submitFeedback());
    }

    private void submitFeedback() {
        int selectedId = rgCategory.getCheckedRadioButtonId();
        // The category is the text of the checked radio button, found by its id.
        String category = ((RadioButton) findViewById(selectedId)).getText().toString();
        String content = etContent.getText().toString().trim();
        String contact = etContact.getText().toString().trim();

        // Only the message is required; an empty contact is written into the body as "Not
        // provided".
        if (content.isEmpty()) {
            Toast.makeText(this, "\u8bf7\u5206\u4eab\u4f60\u7684\u5efa\u8bae\u6216\u95ee\u9898", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compose feedback email via mailto
        String emailBody = "Category: " + category
                + "\nContact: " + (contact.isEmpty() ? "Not provided" : contact)
                + "\n\nFeedback:\n" + content;

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto, while the
        // subject and body go in as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Excel 电子表格工具 - 意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);

        try {
            // If no app can take the intent, ActivityNotFoundException is caught and a long toast
            // is shown instead.
            startActivity(Intent.createChooser(intent, "\u53d1\u9001\u53cd\u9988"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "\u672a\u627e\u5230\u90ae\u4ef6\u5e94\u7528\uff0c\u8bf7\u5b89\u88c5\u4e00\u4e2a\u90ae\u4ef6\u5ba2\u6237\u7aef", Toast.LENGTH_LONG).show();
        }
    }
}
