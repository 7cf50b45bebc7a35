/*
 * Lets the user keep a list of labelled values and view them as one of three chart types.
 * dataItems is the shared state: renderDataList rebuilds one row per entry, and renderChart
 * replaces the contents of chartContainer with a new ChartView, or with a hint text when the list
 * is empty. The type buttons set selectedChartType and the title before redrawing. A long press on
 * a row removes that entry after a confirmation dialog and redraws both the list and the chart.
 * Adding an entry is handed to ChartClickListener.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;

public class ChartActivity extends BaseActivity {

    public LinearLayout chartContainer;
    public LinearLayout dataContainer;
    public TextView tvChartTitle;
    public FrameLayout adContainer;

    public final ArrayList<ChartEntry> dataItems = new ArrayList<>();
    /**
     * Only 0, 1 and 2 are ever assigned here, one value per type button.
     */
    public int selectedChartType = 0; // 0=柱状图, 1=折线图, 2=饼图

    // 图表颜色
    public static final int[] PALETTE = {
        Color.parseColor("#2E7D32"), Color.parseColor("#1565C0"),
        Color.parseColor("#E65100"), Color.parseColor("#6A1B9A"),
        Color.parseColor("#C62828"), Color.parseColor("#00838F"),
        Color.parseColor("#F9A825"), Color.parseColor("#4E342E")
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        chartContainer = findViewById(R.id.chartContainer);
        dataContainer = findViewById(R.id.dataContainer);
        tvChartTitle = findViewById(R.id.tvChartTitle);

        // 预设数据
        String[] defaultLabels = {"\u4e00\u6708", "\u4e8c\u6708", "\u4e09\u6708", "\u56db\u6708", "\u4e94\u6708"};
        // The label and value arrays are parallel; the loop runs over the label count, so both
        // arrays must have the same length.
        double[] defaultValues = {120, 200, 150, 300, 250};
        for (int i = 0; i < defaultLabels.length; i++) {
            dataItems.add(new ChartEntry(defaultLabels[i], defaultValues[i]));
        }
        // The rows are drawn here, but the chart gets its first draw only at the end of onCreate.
        renderDataList();

        // 图表类型切换
        findViewById(R.id.btnBarChart).setOnClickListener(v -> {
            selectedChartType = 0;
            tvChartTitle.setText("\u67f1\u72b6\u56fe");
            renderChart();
        });
        findViewById(R.id.btnLineChart).setOnClickListener(v -> {
            selectedChartType = 1;
            tvChartTitle.setText("\u6298\u7ebf\u56fe");
            renderChart();
        });
        findViewById(R.id.btnPieChart).setOnClickListener(v -> {
            selectedChartType = 2;
            tvChartTitle.setText("\u997c\u56fe");
            renderChart();
        });

        adContainer = findViewById(R.id.adContainer);

        // 添加数据
        findViewById(R.id.btnAddData).setOnClickListener(new ChartClickListener(this, 4));

        // Sets the same type and title that the first type button sets, then draws the chart for
        // the first time.
        selectedChartType = 0;
        tvChartTitle.setText("\u67f1\u72b6\u56fe");
        renderChart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            OutNativeProcessor.showNativeAd(this, adContainer, "chart_native");
        }
    }

    /**
     * All rows are cleared and inflated again on every call, so each row's captured index always
     * matches its position in dataItems.
     */
    public final void renderDataList() {
        dataContainer.removeAllViews();
        for (int i = 0; i < dataItems.size(); i++) {
            final int pos = i;
            ChartEntry item = dataItems.get(i);
            View row = getLayoutInflater().inflate(R.layout.item_chart_data, dataContainer, false);
            TextView tvLabel = row.findViewById(R.id.tvDataLabel);
            TextView tvValue = row.findViewById(R.id.tvDataValue);
            View dot = row.findViewById(R.id.viewColorDot);

            tvLabel.setText(item.label);
            // The value is shown truncated to an int, so 12.9 appears as 12.
            tvValue.setText(String.valueOf((int) item.value));
            // The colors cycle through the eight palette entries, so the entry at index 8 reuses
            // the first color.
            dot.setBackgroundColor(PALETTE[pos % PALETTE.length]);

            row.setOnLongClickListener(v -> {
                new AlertDialog.Builder(this)
                        .setTitle("\u5220\u9664\u6570\u636e")
                        .setMessage("\u5220\u9664\u201c" + item.label + "\uff1a" + (int) item.value + "\u201d\uff1f")
                        .setPositiveButton("\u5220\u9664", (d, w) -> {
                            // Removing by the captured index stays correct because the list is
                            // rebuilt right afterwards, which gives every later row its new index.
                            dataItems.remove(pos);
                            renderDataList();
                            renderChart();
                        })
                        .setNegativeButton("\u53d6\u6d88", null)
                        .show();
                // Returning true consumes the long press.
                return true;
            });

            dataContainer.addView(row);
        }
    }

    public final void renderChart() {
        // With no entries a hint text takes the chart's place; its padding values are raw pixels,
        // not dp.
        if (dataItems.isEmpty()) {
            chartContainer.removeAllViews();
            TextView tv = new TextView(this);
            tv.setText("\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u5148\u6dfb\u52a0\u6570\u636e");
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(14);
            tv.setPadding(32, 64, 32, 64);
            chartContainer.addView(tv);
            return;
        }

        chartContainer.removeAllViews();

        // A new view is built on every call rather than updated in place.
        ChartView chart = new ChartView(this, this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(250));
        chartContainer.addView(chart, params);
    }

    public final int dpToPx(int dp) {
        // The result is truncated: 250 dp at density 2.625 is 656.25, which becomes 656 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

}
