/*
 * Handles one calculator key. The action code fixed at construction picks what onClick does: close
 * the activity, append text through the activity's appendExpression or appendInput, edit the
 * shared currentInput buffer directly, evaluate it with CalculatorActivity.calculate, or copy the
 * display. All state lives on the CalculatorActivity. currentInput holds the expression,
 * tvExpression and tvDisplay show it and the result, justEvaluated marks that the last action was
 * an evaluation, and expressionTokens collects evaluated lines.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 计算器按键的点击处理，按编号分发
 */
public final class CalculatorKeyListener implements View.OnClickListener {

    /**
     * Action code chosen by the caller. Codes 0 to 18 each have their own case, and any other
     * value appends "sin(".
     */
    public final int buttonAction;

    public final CalculatorActivity calculator;

    public CalculatorKeyListener(CalculatorActivity calculator, int buttonAction) {
        this.buttonAction = buttonAction;
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        switch (buttonAction) {
            case 0: {
                calculator.finish();
                break;
            }
            case 1: {
                calculator.appendExpression("cos(");
                break;
            }
            case 2: {
                calculator.appendExpression("tan(");
                break;
            }
            case 3: {
                calculator.appendExpression("log(");
                break;
            }
            case 4: {
                calculator.appendExpression("ln(");
                break;
            }
            case 5: {
                calculator.appendExpression("√(");
                break;
            }
            case 6: {
                calculator.appendInput("π");
                break;
            }
            case 7: {
                calculator.appendInput("^");
                break;
            }
            case 8: {
                // Clear replaces the expression, resets both views and turns justEvaluated off.
                calculator.currentInput = new StringBuilder();
                calculator.tvDisplay.setText("0");
                calculator.tvExpression.setText("");
                calculator.justEvaluated = false;
                break;
            }
            case 9:
                // Backspace removes a single character, so a function token such as "cos(" needs
                // four presses. On an empty buffer it does nothing, and tvDisplay is left as it
                // is.
                if (calculator.currentInput.length() > 0) {
                    calculator.currentInput.deleteCharAt(calculator.currentInput.length() - 1);
                    calculator.tvExpression.setText(calculator.currentInput.toString());
                }
                break;
            case 10:
                // An empty expression is not evaluated, so the display and justEvaluated keep
                // their previous values.
                if (calculator.currentInput.length() != 0) {
                    try {
                        double result = CalculatorActivity.calculate(calculator.currentInput.toString());
                        String val;
                        // Whole, finite results with magnitude under 1e15 print without a decimal
                        // point, e.g. 6.0 becomes "6". Other results go through %.8g and lose
                        // trailing zeros, e.g. 0.5 formats as "0.50000000" and ends as "0.5".
                        if (result == Math.floor(result) && !Double.isInfinite(result) && Math.abs(result) < 1e15) {
                            val = String.valueOf((long) result);
                        } else {
                            val = String.format("%.8g", result);
                            if (val.contains(".")) val = val.replaceAll("0+$", "").replaceAll("\\.$", "");
                        }
                        calculator.tvDisplay.setText(val);
                        // Each successful evaluation appends a history line such as "2+3 = 5", and
                        // currentInput itself is kept.
                        calculator.expressionTokens.add(calculator.currentInput.toString() + " = " + val);
                        calculator.justEvaluated = true;
                    } catch (Exception e) {
                        // Any exception from calculate ends here, not only a syntax error, and
                        // currentInput is left unchanged.
                        calculator.tvDisplay.setText("错误");
                        // justEvaluated is set on both success and error.
                        calculator.justEvaluated = true;
                    }
                }
                break;
            case 11: {
                ClipboardManager cm = (ClipboardManager) calculator.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvDisplay shows, which after a failed evaluation is the error
                // text.
                cm.setPrimaryClip(ClipData.newPlainText("result", calculator.tvDisplay.getText()));
                Toast.makeText(calculator, "已复制", Toast.LENGTH_SHORT).show();
                break;
            }
            case 12: {
                calculator.appendInput("+");
                break;
            }
            case 13: {
                calculator.appendInput("-");
                break;
            }
            case 14: {
                calculator.appendInput("×");
                break;
            }
            case 15: {
                calculator.appendInput("÷");
                break;
            }
            case 16: {
                calculator.appendInput(".");
                break;
            }
            case 17: {
                calculator.appendInput("(");
                break;
            }
            case 18: {
                calculator.appendInput(")");
                break;
            }
            default: {
                calculator.appendExpression("sin(");
                break;
            }
        }
    }
}
