/*
 * Tests the calculator's expression evaluator in two ways: through its static calculate method and
 * by pressing the on-screen keys. It also covers the unit converter's conversions and result
 * formatting, and the chart screen's checks on new entries. Button input comes from splitting each
 * expression into the key labels that type it. The values read from the display therefore include
 * the activity's number formatting.
 */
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
        // Subtraction and division group left to right: 10-4-3 is (10-4)-3 = 3, and 10÷2÷2 is 2.5,
        // not 10.
        assertEquals(3, CalculatorActivity.calculate("10-4-3"), 1e-9);
        assertEquals(2.5, CalculatorActivity.calculate("10÷2÷2"), 1e-9);
        // A minus right after an operator is read as a sign, which gives 2×(-3).
        assertEquals(-6, CalculatorActivity.calculate("2×-3"), 1e-9);
        // Powers also group left to right: (2^3)^2 = 64, whereas 2^(3^2) would be 512.
        assertEquals(64, CalculatorActivity.calculate("2^3^2"), 1e-9);
        assertEquals(Math.PI * 2, CalculatorActivity.calculate("2×π"), 1e-9);
        // Angles are in radians: sin(π÷2) = 1, cos(0) = 1 and tan(0) = 0 add up to 2.
        assertEquals(2, CalculatorActivity.calculate("sin(π÷2)+cos(0)+tan(0)"), 1e-9);
        // log is base 10: log(100) = 2, ln(1) = 0 and √(9) = 3 add up to 5.
        assertEquals(5, CalculatorActivity.calculate("log(100)+ln(1)+√(9)"), 1e-9);
        // Division by zero, an unknown letter, an unclosed parenthesis and an unopened one must
        // each throw. Any RuntimeException subclass is accepted.
        for (String bad : new String[]{"1÷0", "2+a", "(2", "3×)"}) {
            try {
                CalculatorActivity.calculate(bad);
                fail(bad);
            } catch (RuntimeException expected) {
            }
        }
    }

    @Test
    public void calculatorButtonsShowResultsOfFunctionsSignsPowersAndLargeNumbers() {
        CalculatorActivity a = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Each row pairs typed input with the display after =. Rows are typed back to back without
        // clearing, so each also checks that keys pressed after a result start a new expression.
        // Results are rounded to ten decimals, so sin(π) shows 0, and 10^20 is written out in
        // full. 2π and π2 both multiply, and ln(0), a negative root and an unclosed root show the
        // error text.
        String[][] rows = {{"sin(π)", "0"}, {"cos(π÷2)", "0"}, {"sin(sin(1))", "0.7456241417"},
                {"3−ln(0.5)", "3.6931471806"}, {"5−−3", "8"}, {"2×3^2", "18"}, {"1+2^2", "5"},
                {"10^20", "100000000000000000000"}, {"ln(0)", "输入错误"}, {"√(0−4)", "输入错误"},
                {"2π", "6.2831853072"}, {"π2", "6.2831853072"}, {"√(45", "输入错误"}};
        String[] keys = {"sin(", "cos(", "ln(", "√(", "π", "÷", "×", "−", "+", "^", "(", ")", ".", "0", "1", "2", "3", "4", "5"};
        int[] ids = {R.id.btnSin, R.id.btnCos, R.id.btnLn, R.id.btnSqrt, R.id.btnPi, R.id.btnDiv, R.id.btnMul,
                R.id.btnSub, R.id.btnAdd, R.id.btnPow, R.id.btnLeftParen, R.id.btnRightParen, R.id.btnDot,
                R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        for (String[] row : rows) {
            // At each position, the loop takes the first label in keys that matches there and
            // clicks its button. A label such as "sin(" therefore costs one press, and the
            // position moves past the whole label.
            for (int i = 0; i < row[0].length(); ) {
                int k = 0;
                while (!row[0].startsWith(keys[k], i)) k++;
                a.findViewById(ids[k]).performClick();
                i += keys[k].length();
            }
            a.findViewById(R.id.btnEquals).performClick();
            assertEquals(row[0], row[1], a.tvDisplay.getText().toString());
        }
    }

    @Test
    public void unitConversionIncludingTemperature() {
        UnitConverterActivity a = Robolectric.buildActivity(UnitConverterActivity.class).setup().get();
        // Before any input is typed, the result shows 0.
        assertEquals("0", a.resultField.getText().toString());
        a.fromSpinner.setSelection(6);
        a.toSpinner.setSelection(5);
        a.inputField.setText("2");
        // On the default tab, item 6 to item 5 scales by 12, so 2 shows as 24.
        assertEquals("24", a.resultField.getText().toString());
        a.findViewById(R.id.tabWeight).performClick();
        a.fromSpinner.setSelection(4);
        a.toSpinner.setSelection(1);
        a.inputField.setText("1");
        // Trailing zeros are dropped: 24 shows instead of 24.000000, and 453.59237 keeps only the
        // decimals it needs.
        assertEquals("453.59237", a.resultField.getText().toString());
        a.findViewById(R.id.tabTemp).performClick();
        a.fromSpinner.setSelection(1);
        a.toSpinner.setSelection(2);
        a.inputField.setText("212");
        assertEquals("373.15", a.resultField.getText().toString());
        a.fromSpinner.setSelection(0);
        a.toSpinner.setSelection(1);
        a.inputField.setText("-40");
        // This conversion has an offset as well as a scale, and -40 mapping to itself checks that
        // both are applied.
        assertEquals("-40", a.resultField.getText().toString());
        a.inputField.setText("abc");
        assertEquals("无效输入", a.resultField.getText().toString());
        a.findViewById(R.id.tabArea).performClick();
        a.fromSpinner.setSelection(4);
        a.toSpinner.setSelection(2);
        a.inputField.setText("1");
        // Results are rounded to six decimals, as 666.666667 shows.
        assertEquals("666.666667", a.resultField.getText().toString());
        a.fromSpinner.setSelection(5);
        a.toSpinner.setSelection(4);
        a.inputField.setText("1");
        assertEquals("15", a.resultField.getText().toString());
    }

    @Test
    public void chartAddDataRejectsEmptyOrNonNumeric() {
        ChartActivity a = Robolectric.buildActivity(ChartActivity.class).setup().get();
        // A blank or whitespace-only label and a non-numeric value each get their own toast. The
        // list keeps its 5 starting entries after every rejected attempt.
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
