/*
 * Forwards callbacks from several ad SDK listener interfaces, plus OAuth, dislike and reward-end
 * callbacks, to one target object whose class depends on the type code given to the constructor.
 * Each callback casts target to the class its branch expects and either calls a notify method on
 * it or hands a SparseArray of keyed values to that object's callback. The same class also holds a
 * small spreadsheet formula evaluator: evaluateFormula replaces cell references with values read
 * from a SpreadsheetData target, then runs the recursive-descent parser parseSum, parseProduct and
 * parseFactor, which share a one-element position array. A content-provider query reads
 * identifiers when the target is a Context. Type and target must agree, or the first cast throws
 * ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import authresult.AuthResult;
import authresult.OAuthResult;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.activity.ChartActivity;
import com.briromex.exceldianzibiaogegongju.activity.UnitConverterActivity;
import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.brivatec.gremorelib.utils.AdHelper;

import gdt.GdtAdDelegate;
import gdt.GdtAdError;
import gdt.GdtFullScreenVideoLoader;
import gdt.GdtInterstitialAd;
import gdt.GdtInterstitialLoader;
import gdt.GdtLog;
import gdt.GdtNativeAd;
import gdt.GdtNativeAdListener;
import gdt.GdtNativeExpressAd;
import gdt.GdtNativeUnifiedLoader;
import gdt.GdtRewardAd;
import gdt.GdtRewardVideoLoader;
import gdt.GdtSplashLoader;
import gdt.GdtUnifiedAd;
import gdt.GdtUnifiedAdListener;

import oauth.OAuthListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Several of these interfaces declare callbacks with the same name, such as onADClicked or onNoAD.
 * The switch on type therefore picks which listener role this instance plays. A callback without a
 * switch assumes one target class whatever the type is.
 */
public final class AdEventHandler implements
        NativeADEventListener,
        UnifiedBannerADListener,
        GDTAppDialogClickListener,
        NativeExpressMediaListener,
        NativeADUnifiedListener,
        UnifiedInterstitialADListener,
        RewardVideoADListener,
        SplashADListener,
        OAuthListener,
        IOutRewardCallback,
        TTAdDislike.DislikeInteractionCallback {
    /**
     * Held as Object and cast at each use. Its runtime class must match what the callbacks for
     * this type expect: type 2 needs a GdtBannerAd, 6 a GdtFullScreenVideoLoader, 7 a
     * GdtInterstitialLoader, 9 a GdtNativeUnifiedLoader, 13 a ChartActivity.
     */
    public final Object target;
    /**
     * Fixed at construction and read only by the switching callbacks. A value not named in a given
     * switch falls into its default branch, so in onADClicked any type other than 0, 1, 2, 6 and 7
     * is treated as a GdtSplashLoader.
     */
    public final int type;

    /**
     * Returns the text between the first '(' and the last ')', so "SUM(A1:B2)" gives "A1:B2". With
     * no '(' the index is -1 and the substring starts at 0. With no ')' the end index is -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    public static String extractArgs(String formula) {
        int open = formula.indexOf('(');
        int close = formula.lastIndexOf(')');
        return formula.substring(open + 1, close);
    }

    /**
     * Lowest precedence level. It parses a product, then, while the character at pos[0] is '+' or
     * '-', consumes it and one more product, folding left to right, so "8-2-1" gives 5. pos[0] is
     * a cursor shared with the other two parse methods and advanced in place. Parsing stops at the
     * first other character, such as ')', which is left for parseFactor to consume. Spaces are not
     * skipped, so callers remove them first.
     */
    public static double parseSum(String expr, int[] pos) {
        double result = parseProduct(expr, pos);
        while (pos[0] < expr.length()) {
            char op = expr.charAt(pos[0]);
            if (op != '+' && op != '-') break;
            pos[0]++;
            double right = parseProduct(expr, pos);
            if (op == '+') result += right;
            else result -= right;
        }
        return result;
    }

    /**
     * Same loop as parseSum for '*' and '/', one level deeper so it binds tighter: in "2+3*4"
     * parseSum reads 2, then this method returns 3*4=12, giving 14. Division is on doubles, so
     * dividing by zero yields Infinity or NaN rather than an exception.
     */
    public static double parseProduct(String expr, int[] pos) {
        double result = parseFactor(expr, pos);
        while (pos[0] < expr.length()) {
            char op = expr.charAt(pos[0]);
            if (op != '*' && op != '/') break;
            pos[0]++;
            double right = parseFactor(expr, pos);
            if (op == '*') result *= right;
            else result /= right;
        }
        return result;
    }

    /**
     * A factor is either a parenthesised sum or a number literal. If the closing ')' is absent,
     * the value of the inner sum is returned anyway.
     */
    public static double parseFactor(String expr, int[] pos) {
        if (pos[0] < expr.length() && expr.charAt(pos[0]) == '(') {
            pos[0]++;
            double result = parseSum(expr, pos);
            if (pos[0] < expr.length() && expr.charAt(pos[0]) == ')') {
                pos[0]++;
            }
            return result;
        }
        // parse number
        int start = pos[0];
        // An optional sign belongs to the literal, so "3*-2" gives -6 and "3--2" gives 5. A sign
        // not followed by digits, as in "-(2)", leaves the substring "-", and parseDouble throws
        // NumberFormatException.
        if (pos[0] < expr.length() && (expr.charAt(pos[0]) == '-' || expr.charAt(pos[0]) == '+')) {
            pos[0]++;
        }
        // Digits and dots are collected without checking their order, so "1.2.3" is taken whole
        // and parseDouble rejects it. At the end of the text the substring is empty, and
        // parseDouble throws as well.
        while (pos[0] < expr.length() && (Character.isDigit(expr.charAt(pos[0])) || expr.charAt(pos[0]) == '.')) {
            pos[0]++;
        }
        return Double.parseDouble(expr.substring(start, pos[0]));
    }

    /**
     * Returns a zero-based {row, col} after trimming and uppercasing, e.g. "b3" gives {2, 1} and
     * "AA1" gives {0, 26}: the letters count A=1..Z=26 in base 26. Letters must come before
     * digits. With no digits after the letters, Integer.parseInt throws NumberFormatException.
     */
    public static int[] parseCellAddress(String ref) {
        ref = ref.trim().toUpperCase();
        int i = 0;
        int col = 0;
        while (i < ref.length() && Character.isLetter(ref.charAt(i))) {
            // Each letter shifts the previous total by one base-26 place: "AB" gives 1*26+2=28,
            // which is column index 27.
            col = col * 26 + (ref.charAt(i) - 'A' + 1);
            i++;
        }
        // A reference with no letters leaves col at 0, so "5" gives {4, -1}.
        int row = Integer.parseInt(ref.substring(i)) - 1;
        return new int[]{row, col - 1};
    }

    /**
     * With a colon, visits the inclusive rectangle from the first address to the second, row by
     * row: "A1:B2" reads A1, B1, A2, B2. Missing, empty and non-numeric cells are skipped, so the
     * array can be shorter than the cell count. If the start lies below or right of the end, the
     * loops never run and the array is empty. Without a colon, the array always has length 1,
     * because cellValue turns an unusable cell into 0. Only the first two colon-separated parts
     * are used.
     */
    public final double[] rangeValues(String rangeStr) {
        if (rangeStr.contains(":")) {
            String[] parts = rangeStr.split(":");
            int[] start = parseCellAddress(parts[0].trim());
            int[] end = parseCellAddress(parts[1].trim());
            List<Double> values = new ArrayList<>();
            for (int r = start[0]; r <= end[0]; r++) {
                for (int c = start[1]; c <= end[1]; c++) {
                    CellData cell = ((SpreadsheetData) this.target).getCell(r, c);
                    if (cell != null && cell.getValue() != null && !cell.getValue().isEmpty()) {
                        try {
                            values.add(Double.parseDouble(cell.getValue()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            // The boxed values are copied into a primitive array in the order the loops added
            // them.
            double[] result = new double[values.size()];
            for (int i = 0; i < result.length; i++) result[i] = values.get(i);
            return result;
        } else {
            return new double[]{cellValue(rangeStr)};
        }
    }

    /**
     * Returns 0 for a missing cell, a null value, or text that parseDouble rejects, the empty
     * string included. A malformed reference still throws from parseCellAddress, because that call
     * is outside the try.
     */
    public final double cellValue(String ref) {
        int[] pos = parseCellAddress(ref.trim());
        CellData cell = ((SpreadsheetData) this.target).getCell(pos[0], pos[1]);
        if (cell == null || cell.getValue() == null) return 0;
        try {
            return Double.parseDouble(cell.getValue());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Assumes a three-character prefix such as "IF(" and a closing ')', and strips both. The
     * chosen branch is returned as trimmed text and is not evaluated: with A1=12,
     * "IF(A1>10,high,low)" gives "high". Fewer than three parts gives "#ERROR", and parts beyond
     * the third are ignored.
     */
    public final String evaluateCondition(String formula) {
        // IF(cond, then, else)
        String args = formula.substring(3, formula.length() - 1);
        // Split by comma, respecting parentheses
        List<String> parts = new ArrayList<>();
        int depth = 0;
        StringBuilder current = new StringBuilder();
        for (char c : args.toCharArray()) {
            // Commas count as separators only at depth 0. The parentheses themselves are kept, so
            // "IF(A1>0,SUM(A1,B1),0)" keeps "SUM(A1,B1)" as one part.
            if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == ',' && depth == 0) {
                parts.add(current.toString());
                current = new StringBuilder();
                continue;
            }
            current.append(c);
        }
        // The text after the last top-level comma forms the final part, so "a,b,c" yields three
        // parts.
        parts.add(current.toString());
        String[] partsArr = parts.toArray(new String[0]);
        if (partsArr.length < 3) return "#ERROR";

        String cond = partsArr[0].trim();
        // The left side of the condition is read as a cell reference and the right side as a
        // number literal. The operators are tested in the order >=, <=, <>, >, <, =. With no
        // operator the condition is false and the else branch is returned.
        boolean result;
        // Two-character operators are tested first, because splitting "A1>=5" on ">" would leave
        // "=5", which parseDouble rejects. A right side that is not a number throws
        // NumberFormatException out of this method, since these parses are not caught here.
        if (cond.contains(">=")) {
            String[] cparts = cond.split(">=");
            result = cellValue(cparts[0].trim()) >= Double.parseDouble(cparts[1].trim());
        } else if (cond.contains("<=")) {
            String[] cparts = cond.split("<=");
            result = cellValue(cparts[0].trim()) <= Double.parseDouble(cparts[1].trim());
        } else if (cond.contains("<>")) {
            String[] cparts = cond.split("<>");
            // Comparisons are exact double comparisons. An empty cell reads as 0, so "A1<>0" is
            // false for it.
            result = cellValue(cparts[0].trim()) != Double.parseDouble(cparts[1].trim());
        } else if (cond.contains(">")) {
            String[] cparts = cond.split(">");
            result = cellValue(cparts[0].trim()) > Double.parseDouble(cparts[1].trim());
        } else if (cond.contains("<")) {
            String[] cparts = cond.split("<");
            result = cellValue(cparts[0].trim()) < Double.parseDouble(cparts[1].trim());
        } else if (cond.contains("=")) {
            String[] cparts = cond.split("=");
            result = cellValue(cparts[0].trim()) == Double.parseDouble(cparts[1].trim());
        } else {
            result = false;
        }

        return result ? partsArr[1].trim() : partsArr[2].trim();
    }

    /**
     * Returns the result as display text, or "#ERROR". Cell values are substituted before any
     * parsing, so the parser only ever sees numbers, operators and parentheses.
     */
    public final String evaluateFormula(String formula) {
        // Handle cell references
        Pattern cellPattern = Pattern.compile("[A-Z]+[0-9]+");
        // Only uppercase references such as "B3" are matched. Each is replaced by its numeric
        // value as plain decimal text, so with A1=3 and B2=4.5, "A1+B2" becomes "3.0+4.5", and
        // 12000000 stays "12000000" rather than "1.2E7". Empty or non-numeric cells
        // become 0.0. A lowercase reference stays as text, the parser then throws, and the result
        // is "#ERROR".
        Matcher matcher = cellPattern.matcher(formula);
        // appendReplacement copies the text between matches and then the replacement, and
        // appendTail adds whatever follows the last match. The replacement holds only digits, '-'
        // and '.', so it contains no '$' or '\' for appendReplacement to interpret.
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            double val = cellValue(matcher.group());
            // A negative cell value is inserted with its sign, and parseFactor's sign handling
            // copes with it: with A1=3 and B1=-2, "A1-B1" becomes "3.0--2" and gives 5.
            matcher.appendReplacement(sb, BigDecimal.valueOf(val).toPlainString());
        }
        matcher.appendTail(sb);

        // Simple expression evaluator
        try {
            // Whitespace is removed because the parser does not skip it, and the cursor starts at
            // index 0.
            double result = parseSum(sb.toString().replaceAll("\\s", ""), new int[]{0});
            // Whole results print without a decimal part, e.g. 7.0 gives "7", also past the long
            // range. Others are rounded to two places, e.g. 2/3 gives "0.67". Any parse exception,
            // and a division by zero (infinity or NaN), becomes "#ERROR".
            if (Double.isInfinite(result) || Double.isNaN(result)) return "#ERROR";
            if (result == Math.floor(result)) {
                // For a whole double, new BigDecimal holds the exact integer, so toPlainString
                // prints it with no exponent and no ".0".
                return new BigDecimal(result).toPlainString();
            }
            // Small fractions can round to zero: 0.001 becomes 0.1 after multiplying, rounds to 0,
            // and prints as "0.0", not "0".
            return String.valueOf(Math.round(result * 100.0) / 100.0);
        } catch (Exception e) {
            return "#ERROR";
        }
    }

    /**
     * Nothing checks that target matches type; a wrong pairing shows up only when a callback casts
     * target.
     */
    public AdEventHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Reads an identifier from the vivo identifier content provider; idType selects which one.
    public String queryVivoIdentifier(int idType, String packageName) {
        // idType 0 to 5 each select one provider URI; types 1, 2 and 4 add packageName to the
        // path. Any other idType returns null without querying.
        Uri uri;
        switch (idType) {
            case 0:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + packageName);
                break;
            case 2:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + packageName);
                break;
            case 3:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + packageName);
                break;
            case 5:
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
            default:
                uri = null;
                break;
        }
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        String value = null;
        try {
            // The target must be a Context for this call. The provider may return a null cursor,
            // which leaves value null.
            cursor = ((Context) this.target).getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                // Only the first row is read, from the column named "value". If that column is
                // missing, getColumnIndex returns -1, getString throws, and the catch logs the
                // failure and returns null.
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
        } finally {
            // The cursor is closed in finally, so it is released whether the query succeeded,
            // found no row or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Reward-video click. The target is read as a GdtRewardVideoLoader whatever the type is. A
     * click that arrives before the loader holds an ad is dropped.
     */
    @Override
    public void onADClick() {
        GdtLog.log();
        GdtRewardAd rewardAd = ((GdtRewardVideoLoader) this.target).ad;
        if (rewardAd != null) {
            rewardAd.notifyClick();
        }
    }

    @Override
    public void onADClicked() {
        // Types 0 and 1 notify the custom native or express ad directly. Type 2 passes its event
        // to the banner's mGMAd, and types 6 and 7 notify the loaded interstitial. Every other
        // type is taken as a splash loader.
        switch (this.type) {
            case 0:
                ((GdtCustomNativeAd) this.target).notifyOnClickAd();
                return;
            case 1:
                ((GdtCustomExpressAd) this.target).notifyOnClickAd();
                return;
            case 2:
                if (((GdtBannerAd) this.target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    // The array is passed to a_2.n together with the code 1009 and the two keys
                    // -99999987 and -99999985 before mGMAd applies it. The other banner events
                    // build their arrays the same way with their own codes.
                    com.bytedance.msdk.adapter.baidu.a_2.n(1009, sparseArray, -99999987, -99999985, Void.class);
                    ((GdtBannerAd) this.target).mGMAd.apply(sparseArray);
                }
                return;
            case 6: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtFullScreenVideoLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyClick();
                }
                return;
            }
            case 7: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyClick();
                }
                return;
            }
            default: {
                GdtLog.log();
                GdtAdDelegate splashAd = ((GdtSplashLoader) this.target).ad;
                // Both the ad and its callback must exist. A click reported before the splash ad
                // is created, or one with no listener, is dropped.
                if (splashAd != null && splashAd.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.adapter.baidu.a_2.n(60004, sparseArray, -99999987, -99999985, Void.class);
                    splashAd.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    /**
     * Reward-video close; the target is cast as in onADClick, whatever the type is.
     */
    @Override
    public void onADClose() {
        GdtLog.log();
        GdtRewardAd rewardAd = ((GdtRewardVideoLoader) this.target).ad;
        if (rewardAd != null) {
            rewardAd.notifyClose();
        }
    }

    @Override
    public void onADClosed() {
        // Type 2 goes to the banner's mGMAd with code 1014. Type 6 calls notifyStateChanged on the
        // full-screen ad instead of notifyClose. Every other type is taken as a
        // GdtInterstitialLoader and notifies close.
        switch (this.type) {
            case 2:
                if (((GdtBannerAd) this.target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.adapter.baidu.a_2.n(1014, sparseArray, -99999987, -99999985, Void.class);
                    ((GdtBannerAd) this.target).mGMAd.apply(sparseArray);
                    break;
                }
                break;
            case 6: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtFullScreenVideoLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyStateChanged();
                }
                break;
            }
            default: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyClose();
                }
                break;
            }
        }
    }

    /**
     * Splash dismissal, sent with code 60013; nothing is sent unless both the ad and its callback
     * exist.
     */
    @Override
    public void onADDismissed() {
        GdtLog.log();
        GdtAdDelegate splashAd = ((GdtSplashLoader) this.target).ad;
        if (splashAd != null && splashAd.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.msdk.adapter.baidu.a_2.n(60013, sparseArray, -99999987, -99999985, Void.class);
            splashAd.callback.apply(sparseArray);
        }
    }

    /**
     * Errors reported through this callback are not passed on to the target.
     */
    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADExposed() {
        // Type 0 notifies the custom native ad; every other type is taken as a custom express ad.
        switch (this.type) {
            case 0:
                ((GdtCustomNativeAd) this.target).notifyOnShowAd();
                return;
            default:
                ((GdtCustomExpressAd) this.target).notifyOnShowAd();
                return;
        }
    }

    @Override
    public void onADExposure() {
        // Type 2 sends code 1008 to the banner's mGMAd. Types 6 and 7 call notifyShow on the
        // interstitial held by their loader. Every other type is taken as a splash loader and
        // sends 60009.
        switch (this.type) {
            case 2:
                if (((GdtBannerAd) this.target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.adapter.baidu.a_2.n(1008, sparseArray, -99999987, -99999985, Void.class);
                    ((GdtBannerAd) this.target).mGMAd.apply(sparseArray);
                    break;
                }
                break;
            case 6: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtFullScreenVideoLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyShow();
                }
                break;
            }
            case 7: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyShow();
                }
                break;
            }
            default: {
                GdtLog.log();
                GdtAdDelegate splashAd = ((GdtSplashLoader) this.target).ad;
                if (splashAd != null && splashAd.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.adapter.baidu.a_2.n(60009, sparseArray, -99999987, -99999985, Void.class);
                    splashAd.callback.apply(sparseArray);
                }
                break;
            }
        }
    }

    @Override
    public void onADLeftApplication() {
        // Type 2 sends code 1016 to mGMAd, and type 6 ignores the event. Every other type reaches
        // the interstitial ad's own callback with 60012, and only when that ad and its callback
        // exist.
        switch (this.type) {
            case 2:
                if (((GdtBannerAd) this.target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.adapter.baidu.a_2.n(1016, sparseArray, -99999987, -99999985, Void.class);
                    ((GdtBannerAd) this.target).mGMAd.apply(sparseArray);
                    break;
                }
                break;
            case 6:
                break;
            default: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).ad;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.adapter.baidu.a_2.n(60012, sparseArray, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(sparseArray);
                }
                break;
            }
        }
    }

    /**
     * Reward video loaded. createAd is called only when a callback exists, and rewardLoader.ad is
     * read after it returns, so the array under key 50005 carries the ad it left. With no
     * callback, nothing is created or sent.
     */
    @Override
    public void onADLoad() {
        GdtLog.log();
        GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
        if (rewardLoader.callback != null) {
            rewardLoader.createAd();
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, rewardLoader.ad);
            rewardLoader.callback.apply(sparseArray);
        }
    }

    /**
     * The splash delegate is created on the first load and reused afterwards. The SDK's expiry
     * timestamp is passed on under key 50012 together with the ad.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        GdtLog.log();
        GdtSplashLoader splashLoader = (GdtSplashLoader) this.target;
        if (splashLoader.callback != null) {
            if (splashLoader.ad == null) {
                splashLoader.ad = new GdtAdDelegate(splashLoader.context, splashLoader);
            }
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, splashLoader.ad);
            sparseArray.put(50012, expireTimestamp);
            splashLoader.callback.apply(sparseArray);
        }
    }

    @Override
    public void onADOpened() {
        // Type 6 ignores opening. Every other type is taken as an interstitial loader and tells
        // its ad that its state changed.
        switch (this.type) {
            case 6:
                break;
            default: {
                GdtLog.log();
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyStateChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADReceive() {
        // For type 2, resultNotified is shared with onNoAD, so a banner reports success or failure
        // at most once. A later receive after either report is ignored.
        switch (this.type) {
            case 2: {
                GdtBannerAd bannerAd = (GdtBannerAd) this.target;
                if (!bannerAd.resultNotified) {
                    bannerAd.resultNotified = true;
                    if (bannerAd.bannerView != null) {
                        // Pricing is recorded only when the view exists. Client bidding takes the
                        // view's ECPM, with a non-positive value stored as 0.0, and multi bidding
                        // takes its ECPM level. Success is reported even when bannerView is null.
                        if (bannerAd.loader.adapter.isClientBidding()) {
                            int ecpm = bannerAd.bannerView.getECPM();
                            bannerAd.setCpm(ecpm > 0 ? (double) ecpm : 0.0d);
                        } else if (bannerAd.loader.adapter.isMultiBidding()) {
                            bannerAd.setCpmLevel(bannerAd.bannerView.getECPMLevel());
                        }
                    }
                    bannerAd.loader.adapter.notifyAdSuccess(bannerAd, bannerAd.mGMAd);
                }
                break;
            }
            case 6: {
                GdtLog.log();
                GdtFullScreenVideoLoader fullScreenLoader = (GdtFullScreenVideoLoader) this.target;
                if (fullScreenLoader.callback != null) {
                    // The full-screen ad is created and sent with code 60008. onVideoCached later
                    // calls createAd again and sends 60003 for the same loader.
                    fullScreenLoader.createAd();
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60008);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, fullScreenLoader.ad);
                    fullScreenLoader.callback.apply(sparseArray);
                }
                break;
            }
            default: {
                GdtLog.log();
                GdtInterstitialLoader interstitialLoader = (GdtInterstitialLoader) this.target;
                if (interstitialLoader.callback != null) {
                    // The interstitial ad is created once per loader and reused when the SDK
                    // reports another receive.
                    if (interstitialLoader.ad == null) {
                        interstitialLoader.ad = new GdtInterstitialAd(interstitialLoader.context, 1);
                    }
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60008);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, interstitialLoader.ad);
                    interstitialLoader.callback.apply(sparseArray);
                }
                break;
            }
        }
    }

    /**
     * Reward-video show, forwarded only once the loader holds an ad.
     */
    @Override
    public void onADShow() {
        GdtLog.log();
        GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
        GdtRewardAd rewardAd = rewardLoader.ad;
        if (rewardAd != null) {
            rewardAd.notifyShow();
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    /**
     * The target must be a GdtInitAdapter. The pressed button type is sent under key 8095 with
     * code 8212, and only when both the init config and its callback exist.
     */
    @Override
    public void onButtonClick(int buttonType) {
        if (((GdtInitAdapter) this.target).initConfig != null && ((GdtInitAdapter) this.target).initConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.msdk.adapter.baidu.a_2.n(8212, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8095, buttonType);
            ((GdtInitAdapter) this.target).initConfig.getInitCallback().apply(sparseArray);
        }
    }

    /**
     * The emptied container is also hidden, so it stops taking layout space.
     */
    @Override
    public void onCancel() {
        ((FrameLayout) this.target).removeAllViews();
        ((FrameLayout) this.target).setVisibility(View.GONE);
    }

    /**
     * Reward-video load failure. The SDK error is wrapped in a GdtAdError under key 50006 with
     * code 60001, the same layout onNoAD uses for the other loaders.
     */
    @Override
    public void onError(AdError adError) {
        GdtLog.log();
        GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
        if (rewardLoader.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new GdtAdError(adError));
            rewardLoader.callback.apply(sparseArray);
        }
    }

    /**
     * The result is cast to OAuthResult for its error code and message. Result code 0 equals
     * Activity.RESULT_CANCELED, and the activity finishes once the result is set.
     */
    @Override
    public void onFailure(AuthResult authResult) {
        AuthResult result = (OAuthResult) authResult;
        Intent intent = AdHelper.oauthResultIntent(result.errorCode, result.errorMessage());
        ((WebViewActivity) this.target).setResult(0, intent);
        ((WebViewActivity) this.target).finish();
    }

    @Override
    public void onNoAD(AdError adError) {
        // Every branch reports a load failure to whatever target its type names. Type 2 goes
        // through the banner adapter, guarded by resultNotified. Types 5, 6 and 7 and the default
        // splash loader send code 60001 with the error under 50006. Type 9 goes through the static
        // notifyLoadFailed.
        switch (this.type) {
            case 2: {
                GdtBannerAd bannerAd = (GdtBannerAd) this.target;
                if (!bannerAd.resultNotified) {
                    bannerAd.resultNotified = true;
                    // A null error is reported as code -1 with a fixed message.
                    bannerAd.loader.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                }
                break;
            }
            case 5: {
                GdtLog.log();
                GdtAdDelegate adDelegate = (GdtAdDelegate) this.target;
                if (adDelegate.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new GdtAdError(adError));
                    adDelegate.callback.apply(sparseArray);
                    break;
                }
                break;
            }
            case 6: {
                GdtLog.log();
                GdtFullScreenVideoLoader fullScreenLoader = (GdtFullScreenVideoLoader) this.target;
                if (fullScreenLoader.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, 60001);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50006, new GdtAdError(adError));
                    fullScreenLoader.callback.apply(sparseArray2);
                    break;
                }
                break;
            }
            case 7: {
                GdtLog.log();
                GdtInterstitialLoader interstitialLoader = (GdtInterstitialLoader) this.target;
                if (interstitialLoader.callback != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    sparseArray3.put(-99999987, 60001);
                    sparseArray3.put(-99999985, null);
                    sparseArray3.put(50006, new GdtAdError(adError));
                    interstitialLoader.callback.apply(sparseArray3);
                    break;
                }
                break;
            }
            case 9:
                GdtLog.log();
                GdtNativeUnifiedLoader.notifyLoadFailed((GdtNativeUnifiedLoader) this.target, adError);
                break;
            default: {
                GdtLog.log();
                GdtSplashLoader splashLoader = (GdtSplashLoader) this.target;
                if (splashLoader.callback != null) {
                    SparseArray<Object> sparseArray4 = new SparseArray<>();
                    sparseArray4.put(-99999987, 60001);
                    sparseArray4.put(-99999985, null);
                    sparseArray4.put(50006, new GdtAdError(adError));
                    splashLoader.callback.apply(sparseArray4);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    /**
     * The SDK's reward map is passed through unchanged under key 50010 with code 60007. It is
     * dropped unless the ad and its callback both exist.
     */
    @Override
    public void onReward(Map map) {
        GdtLog.log();
        GdtRewardAd rewardAd = ((GdtRewardVideoLoader) this.target).ad;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.msdk.adapter.baidu.a_2.n(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            rewardAd.callback.apply(sparseArray);
        }
    }

    @Override
    public void onRewardEnd() {
        // Type 13 opens a dialog on the chart screen for a new data point's label and value. Every
        // other type swaps the two unit spinners of a UnitConverterActivity.
        switch (this.type) {
            case 13:
                ChartActivity chartActivity = (ChartActivity) this.target;
                int[] chartColors = ChartActivity.PALETTE;
                View dialogView = chartActivity.getLayoutInflater().inflate(R.layout.dialog_add_chart_data, null);
                EditText etLabel = dialogView.findViewById(R.id.etDataLabel);
                EditText etValue = dialogView.findViewById(R.id.etDataValue);

                // The positive button's listener receives both input fields. The negative button
                // has no listener, so pressing it only dismisses the dialog.
                new AlertDialog.Builder(chartActivity)
                        .setTitle("添加数据")
                        .setView(dialogView)
                        .setPositiveButton("确定", new com.briromex.exceldianzibiaogegongju.activity.DataInputDialogListener(chartActivity, etLabel, etValue, 0))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                // Both positions are read before either is set; setting one first would make the
                // second read return the new value and leave the spinners equal.
                int fromIndex = ((UnitConverterActivity) this.target).fromSpinner.getSelectedItemPosition();
                int toIndex = ((UnitConverterActivity) this.target).toSpinner.getSelectedItemPosition();
                ((UnitConverterActivity) this.target).fromSpinner.setSelection(toIndex);
                ((UnitConverterActivity) this.target).toSpinner.setSelection(fromIndex);
                break;
        }
    }

    /**
     * Choosing a dislike option empties and hides the container, in the same way as onCancel.
     */
    @Override
    public void onSelected(int position, String value, boolean enforce) {
        ((FrameLayout) this.target).removeAllViews();
        ((FrameLayout) this.target).setVisibility(View.GONE);
    }

    /**
     * The container is also emptied and hidden when this callback fires.
     */
    @Override
    public void onShow() {
        ((FrameLayout) this.target).removeAllViews();
        ((FrameLayout) this.target).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(AuthResult authResult) {
        // -1 equals Activity.RESULT_OK. The caller receives the result JSON as a string extra, and
        // the activity finishes at once.
        OAuthResult oauthResult = (OAuthResult) authResult;
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_result_json", oauthResult.resultJson.toString());
        WebViewActivity webViewActivity = (WebViewActivity) this.target;
        webViewActivity.f = true;
        webViewActivity.setResult(-1, intent);
        ((WebViewActivity) this.target).finish();
    }

    @Override
    public void onVideoCached() {
        // Type 6 creates the full-screen ad and sends code 60003. Type 7 ignores the event. Every
        // other type is taken as a reward loader, which does the same with its own ad.
        switch (this.type) {
            case 6: {
                GdtLog.log();
                GdtFullScreenVideoLoader fullScreenLoader = (GdtFullScreenVideoLoader) this.target;
                if (fullScreenLoader.callback != null) {
                    fullScreenLoader.createAd();
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60003);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, fullScreenLoader.ad);
                    fullScreenLoader.callback.apply(sparseArray);
                    break;
                }
                break;
            }
            case 7:
                break;
            default: {
                GdtLog.log();
                GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
                if (rewardLoader.callback != null) {
                    rewardLoader.createAd();
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, 60003);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, rewardLoader.ad);
                    rewardLoader.callback.apply(sparseArray2);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Reward-video completion, forwarded only once the loader holds an ad.
     */
    @Override
    public void onVideoComplete() {
        GdtLog.log();
        GdtRewardVideoLoader rewardLoader = (GdtRewardVideoLoader) this.target;
        GdtRewardAd rewardAd = rewardLoader.ad;
        if (rewardAd != null) {
            rewardAd.notifyVideoComplete();
        }
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // Type 4 ignores the event. Every other type is taken as a GdtNativeExpressAd and sends
        // code 60005 through its callback.
        switch (this.type) {
            case 4:
                break;
            default: {
                GdtLog.log();
                GdtNativeExpressAd expressAd = (GdtNativeExpressAd) this.target;
                if (expressAd.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.adapter.baidu.a_2.n(60005, sparseArray, -99999987, -99999985, Void.class);
                    expressAd.callback.apply(sparseArray);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // Unlike the arrays built directly elsewhere, key -99999985 holds Void.class here rather
        // than null, next to code 60010 and the wrapped error.
        switch (this.type) {
            case 4:
                break;
            default: {
                GdtLog.log();
                GdtNativeExpressAd expressAd = (GdtNativeExpressAd) this.target;
                if (expressAd.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new GdtAdError(adError));
                    expressAd.callback.apply(sparseArray);
                    break;
                }
                break;
            }
        }
    }

    /**
     * These express-video lifecycle callbacks have empty bodies, so nothing is forwarded for any
     * type.
     */
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Fixes type at 12 for the OAuth flow. onSuccess and onFailure never read type and cast target
     * straight to WebViewActivity.
     */
    public AdEventHandler(WebViewActivity webViewActivity) {
        this.type = 12;
        this.target = webViewActivity;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Type 5 wraps each SDK item in a GdtNativeAd for a GdtAdDelegate; every other type wraps
        // it in a GdtUnifiedAd for a GdtNativeUnifiedLoader. A null list sends nothing, while an
        // empty list sends an empty list under key 50015.
        switch (this.type) {
            case 5: {
                if (list != null) {
                    list.size();
                }
                GdtLog.log();
                GdtAdDelegate adDelegate = (GdtAdDelegate) this.target;
                if (adDelegate.callback != null && list != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60000);
                    sparseArray.put(-99999985, null);
                    ArrayList arrayList = new ArrayList(list.size());
                    for (NativeUnifiedADData nativeUnifiedADData : list) {
                        GdtNativeAd nativeAd = new GdtNativeAd();
                        nativeAd.destroyed = false;
                        // Each wrapper gets its own listener bound to it, so events from one item
                        // do not reach the others.
                        nativeAd.eventListener = new GdtNativeAdListener(nativeAd);
                        nativeAd.adData = nativeUnifiedADData;
                        arrayList.add(nativeAd);
                    }
                    sparseArray.put(50015, arrayList);
                    adDelegate.callback.apply(sparseArray);
                }
                break;
            }
            default: {
                if (list != null) {
                    list.size();
                }
                GdtLog.log();
                GdtNativeUnifiedLoader unifiedLoader = (GdtNativeUnifiedLoader) this.target;
                if (unifiedLoader.callback != null && list != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    ArrayList arrayList2 = new ArrayList(list.size());
                    for (NativeUnifiedADData nativeUnifiedADData2 : list) {
                        GdtUnifiedAd unifiedAd = new GdtUnifiedAd();
                        unifiedAd.destroyed = false;
                        unifiedAd.eventListener = new GdtUnifiedAdListener(unifiedAd);
                        unifiedAd.adData = nativeUnifiedADData2;
                        arrayList2.add(unifiedAd);
                    }
                    sparseArray2.put(50015, arrayList2);
                    // The order of puts does not matter, because SparseArray keeps its keys
                    // sorted; this array holds the same three keys as the one built for type 5.
                    sparseArray2.put(-99999987, 60000);
                    sparseArray2.put(-99999985, null);
                    unifiedLoader.callback.apply(sparseArray2);
                }
                break;
            }
        }
    }
}
