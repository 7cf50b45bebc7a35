/*
 * A keypad calculator. Buttons append text to currentInput, which is mirrored in tvExpression, and
 * the equals button passes that text to calculate. calculate rewrites the display symbols,
 * replaces each function call with its value by evaluating the argument through a recursive
 * calculate, and hands the remaining arithmetic to the recursive-descent evaluate. The
 * justEvaluated flag joins the two phases: after a result, currentInput holds the result text and
 * the next append starts from empty. Evaluation errors are caught in the equals handler and shown
 * in tvDisplay, and the native ad is requested on every resume.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CalculatorActivity extends BaseActivity {

    public TextView tvDisplay;
    public TextView tvExpression;
    /**
     * Holds all typed text, operators included, because both append methods write here; after a
     * successful equals it holds the formatted result.
     */
    public StringBuilder currentInput = new StringBuilder();
    /**
     * Filled only inside the equals handler, which adds the current input and clears the list
     * again on success and on failure, so between clicks it holds no entries.
     */
    public final ArrayList<String> expressionTokens = new ArrayList<>();
    public FrameLayout adContainer;
    /**
     * Set only after a successful equals; Clear and the next append reset it.
     */
    public boolean justEvaluated = false;
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        tvDisplay = findViewById(R.id.tvDisplay);
        tvExpression = findViewById(R.id.tvExpression);

        // 数字按钮
        int[] digitIds = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
                          R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        // The loop index doubles as the digit value, so the ids must stay in order from 0 to 9.
        for (int i = 0; i < digitIds.length; i++) {
            final int digit = i;
            findViewById(digitIds[i]).setOnClickListener(v -> appendInput(String.valueOf(digit)));
        }

        // 基本运算按钮
        findViewById(R.id.btnAdd).setOnClickListener(v -> appendExpression("+"));
        findViewById(R.id.btnSub).setOnClickListener(v -> appendExpression("-"));
        // The multiplication and division signs inserted here are turned into * and / by calculate
        // before parsing.
        findViewById(R.id.btnMul).setOnClickListener(v -> appendExpression("\u00d7"));
        findViewById(R.id.btnDiv).setOnClickListener(v -> appendExpression("\u00f7"));
        findViewById(R.id.btnDot).setOnClickListener(v -> appendInput("."));
        // Parentheses are not balanced as they are typed; a function whose ")" is missing makes
        // applyFunction throw when equals is pressed, and the handler reports that.
        findViewById(R.id.btnLeftParen).setOnClickListener(v -> appendInput("("));
        findViewById(R.id.btnRightParen).setOnClickListener(v -> appendInput(")"));

        // 科学计算按钮
        findViewById(R.id.btnSin).setOnClickListener(v -> appendInput("sin("));
        findViewById(R.id.btnCos).setOnClickListener(v -> appendInput("cos("));
        findViewById(R.id.btnTan).setOnClickListener(v -> appendInput("tan("));
        findViewById(R.id.btnLog).setOnClickListener(v -> appendInput("log("));
        findViewById(R.id.btnLn).setOnClickListener(v -> appendInput("ln("));
        // Each function button inserts its name together with "(", which is the exact prefix that
        // calculate searches for.
        findViewById(R.id.btnSqrt).setOnClickListener(v -> appendInput("\u221a("));
        findViewById(R.id.btnPi).setOnClickListener(v -> appendInput("\u03c0"));
        findViewById(R.id.btnPow).setOnClickListener(v -> appendInput("^"));

        // 清除
        findViewById(R.id.btnClear).setOnClickListener(v -> {
            // Clear replaces the builder instead of emptying it and resets tvDisplay to "0".
            currentInput = new StringBuilder();
            expressionTokens.clear();
            tvDisplay.setText("0");
            tvExpression.setText("");
            justEvaluated = false;
        });

        // 删除
        findViewById(R.id.btnDelete).setOnClickListener(v -> {
            // One press removes one character, so removing a function prefix such as "sin(" takes
            // four presses.
            if (currentInput.length() > 0) {
                currentInput.setLength(currentInput.length() - 1);
                tvExpression.setText(currentInput.toString());
            }
        });

        // 等于
        findViewById(R.id.btnEquals).setOnClickListener(v -> {
            // With empty input nothing happens; after a result the input holds that result, so
            // pressing equals again evaluates it once more.
            if (currentInput.length() == 0) {
                return;
            }
            expressionTokens.add(currentInput.toString());
            currentInput = new StringBuilder();

            // Tokens are joined with single spaces; because the list holds only the entry added
            // just above, this yields the typed text unchanged.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < expressionTokens.size(); i++) {
                if (i > 0) sb.append(" ");
                sb.append(expressionTokens.get(i));
            }
            String expr = sb.toString();
            tvExpression.setText(expr);
            try {
                // calculate can throw NumberFormatException for leftover text, ArithmeticException
                // on division by zero, or IllegalArgumentException for a missing ")", and all of
                // them land in the catch below.
                double result = calculate(expr);
                String resultStr;
                // Whole results below 1e15 print without a decimal point. Others use ten decimals
                // with trailing zeros and a bare point trimmed, e.g. 0.5 gives "0.5000000000", then
                // "0.5".
                if (result == Math.floor(result) && Math.abs(result) < 1e15) {
                    // Whole values of 1e15 or more take the other branch: 1e15 formats as
                    // "1000000000000000.0000000000" and is then trimmed to "1000000000000000".
                    resultStr = String.valueOf((long) result);
                } else {
                    resultStr = String.format("%.10f", result);
                    resultStr = resultStr.replaceAll("0+$", "").replaceAll("\\.$", "");
                }
                tvDisplay.setText(resultStr);
                // The result becomes the current input so it can be copied or evaluated again, and
                // justEvaluated makes the next key press discard it.
                currentInput = new StringBuilder(resultStr);
                expressionTokens.clear();
                justEvaluated = true;
            } catch (Exception e) {
                // The typed text was already moved out of currentInput above, so after an error
                // the input is empty and only tvExpression still shows the expression.
                tvDisplay.setText("\u8f93\u5165\u9519\u8bef");
                expressionTokens.clear();
            }
        });

        // 复制
        findViewById(R.id.btnCopy).setOnClickListener(v -> {
            // Copy prefers the current input and falls back to the display text, which is "0"
            // after Clear and the error text after a failed evaluation.
            String textToCopy = currentInput.length() > 0 ? currentInput.toString() : tvDisplay.getText().toString();
            if (textToCopy.isEmpty()) {
                Toast.makeText(this, "\u65e0\u5185\u5bb9\u53ef\u590d\u5236", Toast.LENGTH_SHORT).show();
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("\u6570\u5b57\u5185\u5bb9", textToCopy));
            Toast.makeText(this, "\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * appendInput and appendExpression have the same body; they differ only in which buttons call
     * them.
     */
    public final void appendInput(String value) {
        if (justEvaluated) {
            currentInput = new StringBuilder();
            justEvaluated = false;
        }
        currentInput.append(value);
        tvExpression.setText(currentInput.toString());
    }

    public final void appendExpression(String token) {
        if (justEvaluated) {
            currentInput = new StringBuilder();
            justEvaluated = false;
        }
        currentInput.append(token);
        tvExpression.setText(currentInput.toString());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            // This runs on every return to the screen, so the native ad is requested again each
            // time.
            OutNativeProcessor.showNativeAd(this, adContainer, "calculator_native");
        }
    }

    // ==================== 表达式求值引擎 ====================

    public static double evaluate(String expr) {
        // Operators are found by scanning right to left at parenthesis depth 0, so the last
        // operator found binds loosest and is split first: + and - before * and /, then ^.
        expr = expr.trim();
        // Empty text evaluates to 0; for example "()" has its outer pair stripped below and the
        // empty rest gives 0.
        if (expr.isEmpty()) return 0;

        // The check i > 0 skips a sign at the very start, which is left for the negation step near
        // the end.
        int depth = 0;
        for (int i = expr.length() - 1; i >= 0; i--) {
            char c = expr.charAt(i);
            if (c == ')') depth++;
            else if (c == '(') depth--;
            else if (depth == 0 && (c == '+' || c == '-') && i > 0) {
                char prev = expr.charAt(i - 1);
                // A sign directly after +, -, *, /, ^ or ( is unary, like the minus in 2*-3, so the
                // scan moves on past it.
                if (prev == '+' || prev == '-' || prev == '*' || prev == '/' || prev == '^' || prev == '(') {
                    continue;
                }
                // Splitting at the rightmost outer sign makes + and - left-associative: "8-3-2"
                // splits into "8-3" and "2", giving 3. In "2*-3" the minus is skipped as unary,
                // the * scan splits it, and the result is -6.
                double left = evaluate(expr.substring(0, i));
                double right = evaluate(expr.substring(i + 1));
                return c == '+' ? left + right : left - right;
            }
        }

        depth = 0;
        // The rightmost outer * or / is chosen, so "8/4/2" splits into "8/4" and "2", giving 1.
        int opIdx = -1;
        for (int i = expr.length() - 1; i >= 0; i--) {
            char c = expr.charAt(i);
            if (c == ')') depth++;
            else if (c == '(') depth--;
            else if (depth == 0 && (c == '*' || c == '/')) {
                opIdx = i;
                break;
            }
        }

        if (opIdx > 0) {
            double left = evaluate(expr.substring(0, opIdx));
            double right = evaluate(expr.substring(opIdx + 1));
            char op = expr.charAt(opIdx);
            if (op == '*') return left * right;
            // Division by an exact zero throws instead of returning infinity, and the equals
            // handler shows that as an error.
            if (right == 0) throw new ArithmeticException("Division by zero");
            return left / right;
        }

        if (expr.contains("^")) {
            // 查找最外层的最后一个 ^
            int idx = -1;
            depth = 0;
            for (int i = expr.length() - 1; i >= 0; i--) {
                char c = expr.charAt(i);
                if (c == ')') depth++;
                else if (c == '(') depth--;
                else if (c == '^' && depth == 0) {
                    idx = i;
                    break;
                }
            }
            // The rightmost outer ^ is split first, so "2^3^2" evaluates as (2^3)^2 = 64.
            if (idx > 0) {
                double left = evaluate(expr.substring(0, idx));
                double right = evaluate(expr.substring(idx + 1));
                return Math.pow(left, right);
            }
        }

        if (expr.startsWith("(") && expr.endsWith(")")) {
            // The outer pair is stripped only when the first "(" closes at the last character. In
            // "(1+2)" the depth first returns to 0 there, and the loop excludes that index, so
            // allOneParen stays true.
            int d = 0;
            boolean allOneParen = true;
            for (int i = 0; i < expr.length() - 1; i++) {
                if (expr.charAt(i) == '(') d++;
                else if (expr.charAt(i) == ')') d--;
                if (d == 0) {
                    allOneParen = false;
                    break;
                }
            }
            if (allOneParen) {
                return evaluate(expr.substring(1, expr.length() - 1));
            }
        }

        // Handles a leading sign: "-(2+3)" has no split points at depth 0, so it becomes the
        // negation of "(2+3)", which is -5.
        if (expr.startsWith("-")) {
            return -evaluate(expr.substring(1));
        }

        // Whatever is left must be a plain number; leftover letters such as "sin" make parseDouble
        // throw NumberFormatException.
        return Double.parseDouble(expr);
    }

    /**
     * This replaces the first call of func with its numeric value. The depth starts at 1 for the
     * "(" inside func and stops after the matching ")". The argument may hold other functions.
     * The result goes back as plain decimal text, e.g. "2*sin(0)" becomes "2*0.0"; NaN and
     * infinities throw, and so does a function whose ")" is missing.
     */
    public static String applyFunction(String expr, String func, MathFunctionOperator op) {
        // Callers test contains(func) first, so start is never -1 here.
        int start = expr.indexOf(func);
        int innerStart = start + func.length();
        int depth = 1;
        int end = innerStart;
        while (end < expr.length() && depth > 0) {
            if (expr.charAt(end) == '(') depth++;
            if (expr.charAt(end) == ')') depth--;
            end++;
        }
        if (depth > 0) throw new IllegalArgumentException("Missing )");
        // end - 1 is the index of the matching ")", so the substring is exactly the argument, and
        // the recursive calculate resolves any functions nested inside it.
        double val = calculate(expr.substring(innerStart, end - 1));
        double result = op.applyAsDouble(val);
        // Plain text avoids exponent forms such as "1.0E-5", which evaluate would split at the
        // "-". A negative value reads as unary: "2*cos(π)" becomes "2*-1.0", which gives -2.
        return expr.substring(0, start) + BigDecimal.valueOf(result).toPlainString() + expr.substring(end);
    }

    /**
     * 计算表达式并返回结果
     */
    public static double calculate(String expr) {
        // The display symbols the buttons insert are mapped to ASCII operators before parsing. π
        // becomes its digits before the functions run, so sin(π) has a number to parse. A number
        // next to π, or before a function, multiplies it: 2π and π2 are 2*π, 2sin(0) is 2*sin(0).
        expr = expr.replace("\u00d7", "*").replace("\u00f7", "/");
        expr = expr.replaceAll("(?<=[0-9.])(?=[\u03c0\u221aa-z])|(?<=\u03c0)(?=[0-9.])", "*");
        // π is expanded only after the multiplication signs are inserted, so the digits of its
        // expansion are not split apart.
        expr = expr.replace("\u03c0", String.valueOf(Math.PI));
        expr = expr.replace("\u2212", "-");

        // Functions are resolved in a fixed order, and each loop repeats until no call of that
        // kind is left; nesting still works because the argument is evaluated recursively, so in
        // sin(cos(0)) the sin step evaluates "cos(0)" first.
        while (expr.contains("sin(")) {
            expr = applyFunction(expr, "sin(", Math::sin);
        }
        while (expr.contains("cos(")) {
            expr = applyFunction(expr, "cos(", Math::cos);
        }
        while (expr.contains("tan(")) {
            expr = applyFunction(expr, "tan(", Math::tan);
        }
        while (expr.contains("log(")) {
            expr = applyFunction(expr, "log(", Math::log10);
        }
        while (expr.contains("ln(")) {
            expr = applyFunction(expr, "ln(", Math::log);
        }
        while (expr.contains("\u221a(")) {
            expr = applyFunction(expr, "\u221a(", Math::sqrt);
        }

        // After the loops only numbers, operators and parentheses should remain for evaluate.
        return evaluate(expr);
    }

    /**
     * Lets Math method references such as Math::sin be passed to applyFunction as the operation to
     * apply.
     */
    @FunctionalInterface
    interface MathFunctionOperator {
        double applyAsDouble(double value);
    }
}
