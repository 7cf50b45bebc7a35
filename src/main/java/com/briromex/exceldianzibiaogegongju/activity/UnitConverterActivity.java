/*
 * Converts a number typed into etInput between units of the selected category and shows the result
 * in tvResult. onCreate fills two parallel maps keyed by category name, one of unit names and one
 * of conversion factors, whose arrays line up with the spinner positions. A tab click calls
 * updateUnits, which reloads both spinners and converts again, and every text change or spinner
 * selection also calls convert. Temperature uses formulas through Celsius instead of factors, the
 * swap button hands off to UnitClickListener, and a native ad is shown in adContainer on each
 * resume.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.LinkedHashMap;

/**
 * 单位转换Activity
 */
public class UnitConverterActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public EditText inputField;
    public TextView resultField;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    /**
     * Maps a category name to its unit labels. Each label's index matches its factor in
     * unitFactors and its position in both spinners.
     */
    public final LinkedHashMap<String, String[]> unitNames = new LinkedHashMap<>();
    /**
     * Key of the category shown. convert uses it to pick factors or the temperature formulas, so
     * it must be set before convert runs, as updateUnits does.
     */
    public String category = "长度";
    public FrameLayout adContainer;

    // 转换因子（以基准单位为1）
    public final LinkedHashMap<String, double[]> unitFactors = new LinkedHashMap<>();

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            OutNativeProcessor.showNativeAd(this, adContainer, "unit_native");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        inputField = findViewById(R.id.etInput);
        resultField = findViewById(R.id.tvResult);
        fromSpinner = findViewById(R.id.spinnerFrom);
        toSpinner = findViewById(R.id.spinnerTo);

        // 长度
        unitNames.put("长度", new String[]{"毫米", "厘米", "分米", "米", "千米", "英寸", "英尺", "英里"});
        // Each factor is the unit's size in millimetres, the first unit: an inch is 25.4 and a
        // mile is 1,609,344.
        unitFactors.put("长度", new double[]{1, 10, 100, 1000, 1000000, 25.4, 304.8, 1609344});
        // 面积
        unitNames.put("面积", new String[]{"平方毫米", "平方厘米", "平方米", "平方千米", "亩", "公顷"});
        // Area is measured in square millimetres, so a hectare, 10,000 m², is 10^10.
        unitFactors.put("面积", new double[]{1, 100, 1000000, 1000000000000.0, 666666666.67, 10000000000.0});
        // 体积
        unitNames.put("体积", new String[]{"毫升", "升", "立方米", "加仑"});
        unitFactors.put("体积", new double[]{1, 1000, 1000000, 3785.41});
        // 重量
        unitNames.put("重量", new String[]{"毫克", "克", "千克", "吨", "磅", "盎司"});
        unitFactors.put("重量", new double[]{1, 1000, 1000000, 1000000000.0, 453592.37, 28349.52});
        // 温度（特殊处理）
        unitNames.put("温度", new String[]{"摄氏度", "华氏度", "开尔文"});
        unitFactors.put("温度", new double[]{1, 1, 1});

        // 类型Tab
        int[] tabIds = {R.id.tabLength, R.id.tabArea, R.id.tabVolume, R.id.tabWeight, R.id.tabTemp};
        String[] cats = {"长度", "面积", "体积", "重量", "温度"};
        for (int i = 0; i < tabIds.length; i++) {
            final String c = cats[i];
            // Copying the category into the final local c gives each lambda its own tab's name.
            findViewById(tabIds[i]).setOnClickListener(v -> updateUnits(c));
        }

        // Runs after the views are found, because updateUnits sets the spinner adapters and
        // convert reads inputField. With no text yet, the result shows "0".
        updateUnits("长度");

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convert();
            }
        });
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                convert();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        fromSpinner.setOnItemSelectedListener(spinnerListener);
        toSpinner.setOnItemSelectedListener(spinnerListener);

        // 初始化广告容器
        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnSwap).setOnClickListener(new UnitClickListener(this, 1));
    }

    public final void updateUnits(String cat) {
        category = cat;
        String[] units = unitNames.get(cat);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        // The target defaults to the second unit so the two units differ, e.g. length opens as
        // millimetres to centimetres.
        if (units.length > 1) toSpinner.setSelection(1);
        convert();
    }

    public final void convert() {
        String text = inputField.getText().toString().trim();
        if (text.isEmpty()) {
            resultField.setText("0");
            return;
        }
        try {
            double input = Double.parseDouble(text);
            int fromIdx = fromSpinner.getSelectedItemPosition();
            int toIdx = toSpinner.getSelectedItemPosition();
            double result;

            if ("温度".equals(category)) {
                double celsius;
                // Temperatures go through Celsius: 212 °F becomes (212 − 32) × 5/9 = 100 °C, and
                // then 373.15 if the target is Kelvin.
                switch (fromIdx) {
                    case 0:
                        celsius = input;
                        break;
                    case 1:
                        celsius = (input - 32) * 5.0 / 9.0;
                        break;
                    default:
                        celsius = input - 273.15;
                        break;
                }
                switch (toIdx) {
                    case 0:
                        result = celsius;
                        break;
                    case 1:
                        result = celsius * 9.0 / 5.0 + 32;
                        break;
                    default:
                        result = celsius + 273.15;
                        break;
                }
            } else {
                double[] factors = unitFactors.get(category);
                // Multiplying by the source factor gives the base unit, and dividing by the target
                // factor converts from it. For example, 5 km to metres is 5 × 1,000,000 / 1,000 =
                // 5000.
                result = input * factors[fromIdx] / factors[toIdx];
            }

            // Whole results below 1e10 print as integers. Other results use six decimals with
            // trailing zeros trimmed, so 1 mm in inches, 0.0393700787..., shows as "0.03937".
            if (result == Math.floor(result) && result < 1e10) {
                resultField.setText(String.valueOf((long) result));
            } else {
                resultField.setText(String.format("%.6f", result).replaceAll("0+$", "").replaceAll("\\.$", ""));
            }
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "-" or "1e", shows the invalid-input message.
            resultField.setText("无效输入");
        }
    }
}
