package com.briromex.exceldianzibiaogegongju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.briromex.exceldianzibiaogegongju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {

    @Test
    public void calculatorPrecedenceParenthesesFunctionsAndErrors() {
        assertEquals(14, CalculatorActivity.calculate("2+3×4"), 1e-9);
        assertEquals(20, CalculatorActivity.calculate("(2+3)×4"), 1e-9);
        assertEquals(3, CalculatorActivity.calculate("10-4-3"), 1e-9);
        assertEquals(2.5, CalculatorActivity.calculate("10÷2÷2"), 1e-9);
        assertEquals(-6, CalculatorActivity.calculate("2×-3"), 1e-9);
        assertEquals(64, CalculatorActivity.calculate("2^3^2"), 1e-9);
        assertEquals(Math.PI * 2, CalculatorActivity.calculate("2×π"), 1e-9);
        assertEquals(2, CalculatorActivity.calculate("sin(π÷2)+cos(0)+tan(0)"), 1e-9);
        assertEquals(5, CalculatorActivity.calculate("log(100)+ln(1)+√(9)"), 1e-9);
        for (String bad : new String[]{"1÷0", "2+a", "(2", "3×)"}) {
            try {
                CalculatorActivity.calculate(bad);
                fail(bad);
            } catch (RuntimeException expected) {
            }
        }
    }

    @Test
    public void unitConversionIncludingTemperature() {
        UnitConverterActivity a = Robolectric.buildActivity(UnitConverterActivity.class).setup().get();
        assertEquals("0", a.resultField.getText().toString());
        a.fromSpinner.setSelection(6);
        a.toSpinner.setSelection(5);
        a.inputField.setText("2");
        assertEquals("24", a.resultField.getText().toString());
        a.findViewById(R.id.tabWeight).performClick();
        a.fromSpinner.setSelection(4);
        a.toSpinner.setSelection(1);
        a.inputField.setText("1");
        assertEquals("453.59237", a.resultField.getText().toString());
        a.findViewById(R.id.tabTemp).performClick();
        a.fromSpinner.setSelection(1);
        a.toSpinner.setSelection(2);
        a.inputField.setText("212");
        assertEquals("373.15", a.resultField.getText().toString());
        a.fromSpinner.setSelection(0);
        a.toSpinner.setSelection(1);
        a.inputField.setText("-40");
        assertEquals("-40", a.resultField.getText().toString());
        a.inputField.setText("abc");
        assertEquals("无效输入", a.resultField.getText().toString());
    }

    @Test
    public void chartAddDataRejectsEmptyOrNonNumeric() {
        ChartActivity a = Robolectric.buildActivity(ChartActivity.class).setup().get();
        String[][] inputs = {{"", "5", "请输入完整的标签和数值"}, {" ", "5", "请输入完整的标签和数值"}, {"七月", "abc", "请输入有效的数值"}};
        for (String[] in : inputs) {
            a.findViewById(R.id.btnAddData).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etDataLabel)).setText(in[0]);
            ((EditText) dialog.findViewById(R.id.etDataValue)).setText(in[1]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(in[2], ShadowToast.getTextOfLatestToast());
            assertEquals(5, a.dataItems.size());
        }
    }
}
