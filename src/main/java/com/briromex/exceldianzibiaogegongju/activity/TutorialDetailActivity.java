/*
 * Displays one tutorial whose title and content arrive as intent extras, with a fixed disclaimer
 * line below. A missing extra is shown as empty text, and escaped line breaks in the content are
 * turned into real ones. A native ad is requested on each resume when the ad container is present.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

public class TutorialDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public FrameLayout adContainer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_detail);
        adContainer = findViewById(R.id.adContainer);
        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(4, this));

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvDisclaimer = findViewById(R.id.tvDisclaimer);

        tvTitle.setText(title != null ? title : "");
        // Replaces each literal backslash-n pair with a newline character. For example, the text
        // a\nb is shown as two lines.
        tvContent.setText(content != null ? content.replace("\\n", "\n") : "");
        tvDisclaimer.setText("本文内容仅供参考学习，请以实际软件操作为准。");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            OutNativeProcessor.showNativeAd(this, adContainer, "tutorial_detail_native");
        }
    }
}
