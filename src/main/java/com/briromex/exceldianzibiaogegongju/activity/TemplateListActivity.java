/*
 * Shows a two-column grid of fixed spreadsheet templates and a native ad slot. Each template is
 * three strings: a name, a category and a short description. The list is handed to TemplateAdapter
 * by setting its public fields directly, together with an ItemClickListener built from this
 * activity. The back button gets a BackClickListener, and onResume fills adContainer under the
 * "template_list_native" key whenever the container exists.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;
import app.adapter.TemplateAdapter;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;
import java.util.List;

public class TemplateListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_list);
        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(3, this));

        RecyclerView rvTemplates = findViewById(R.id.rvTemplates);
        rvTemplates.setLayoutManager(new GridLayoutManager(this, 2));

        List<String[]> templates = new ArrayList<>();
        templates.add(new String[]{"日程安排表", "工作", "周一到周日时间安排"});
        templates.add(new String[]{"工作计划表", "工作", "项目任务管理"});
        templates.add(new String[]{"财务收支表", "财务", "收入支出记录"});
        templates.add(new String[]{"员工考勤表", "工作", "出勤统计管理"});
        templates.add(new String[]{"成绩统计表", "学习", "科目分数汇总"});
        templates.add(new String[]{"库存管理表", "工作", "商品库存记录"});
        templates.add(new String[]{"活动预算表", "财务", "预算实际对比"});
        templates.add(new String[]{"通讯录模板", "生活", "联系人信息管理"});

        // context, items and listener are assigned before setAdapter, so the adapter has all three
        // by the time the RecyclerView first binds items.
        TemplateAdapter adapter = new TemplateAdapter();
        adapter.context = TemplateListActivity.this;
        adapter.items = templates;
        adapter.listener = new ItemClickListener(6, TemplateListActivity.this);
        rvTemplates.setAdapter(adapter);

    }

    public FrameLayout adContainer;
    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            OutNativeProcessor.showNativeAd(this, adContainer, "template_list_native");
        }
    }
}
