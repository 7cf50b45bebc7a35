/*
 * Unit tests of the sheet formula methods on AdEventHandler, all run against one evaluator built
 * over a fixed five-cell sheet. They cover how ranges collect numbers, how IF picks a branch,
 * arithmetic precedence with cell references and number printing, and the #ERROR result for bad
 * input. Every expected value below can be traced from those five cells.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;

import org.junit.Test;

/** The sheet's formula rules, called the way InputTextWatcher calls them. */
public class FormulaEvaluatorTest {

    /**
     * Cells: A1=4, B1=-2, A2 blank, B2=1.5, A3=abc; B3 is never set.
     */
    private final AdEventHandler evaluator = new AdEventHandler(15, sheet("4", "-2", "", "1.5", "abc"));

    /**
     * Fills row by row, two columns per row: index i goes to row i/2 and column i%2, so the fifth
     * value lands in row 2, column 0, which is A3.
     */
    private static SpreadsheetData sheet(String a1, String b1, String a2, String b2, String a3) {
        SpreadsheetData data = new SpreadsheetData();
        String[] values = {a1, b1, a2, b2, a3};
        for (int i = 0; i < values.length; i++) {
            data.setCell(i / 2, i % 2, new CellData(i / 2, i % 2, values[i]));
        }
        return data;
    }

    @Test
    public void rangesSkipBlankAndTextCells() {
        // A1:B3 covers six cells, but only the three numbers count, in row order; blank A2, text
        // A3 and unset B3 add nothing.
        assertArrayEquals(new double[]{4, -2, 1.5}, evaluator.rangeValues(AdEventHandler.extractArgs("SUM(A1:B3)")), 0);
        // A reversed range yields nothing; it is not swapped.
        assertArrayEquals(new double[0], evaluator.rangeValues(AdEventHandler.extractArgs("MAX(B3:A1)")), 0);
        // A lone text cell reads as 0, unlike the same cell inside a range.
        assertArrayEquals(new double[]{0}, evaluator.rangeValues(AdEventHandler.extractArgs("COUNT(A3)")), 0);
    }

    @Test
    public void ifPicksABranchWithoutEvaluatingIt() {
        assertEquals("YES", evaluator.evaluateCondition("IF(A1>3,YES,NO)"));
        assertEquals("NEG", evaluator.evaluateCondition("IF(B1<0, NEG ,POS)"));
        // Branches come back as raw text, trimmed and not evaluated, so the SUM branch stays a
        // formula string.
        assertEquals("SUM(A1,B1)", evaluator.evaluateCondition("IF(A1=4,SUM(A1,B1),X)"));
        // A bare cell with no comparison operator picks the false branch even though A1 is 4.
        assertEquals("N", evaluator.evaluateCondition("IF(A1,Y,N)"));
        assertEquals("GE", evaluator.evaluateCondition("IF(A1>=4,GE,LT)"));
        assertEquals("LE", evaluator.evaluateCondition("IF(B1<=-2,LE,GT)"));
        // <> is its own operator: A1<>4 is false, so the third argument, EQ, is chosen.
        assertEquals("EQ", evaluator.evaluateCondition("IF(A1<>4,NE,EQ)"));
        // Fewer than three arguments gives #ERROR.
        assertEquals("#ERROR", evaluator.evaluateCondition("IF(A1>3,YES)"));
    }

    @Test
    public void arithmeticPrecedenceAndCellReferences() {
        // Multiplication binds tighter than addition, and minus and divide group left: 8-3-2 is 3,
        // not 7.
        assertEquals("14", evaluator.evaluateFormula("2+3*4"));
        assertEquals("20", evaluator.evaluateFormula("(2+3)*4"));
        assertEquals("3", evaluator.evaluateFormula("8-3-2"));
        assertEquals("1", evaluator.evaluateFormula("8/4/2"));
        // Results drop a trailing .0 and round to two decimals: 2/3 gives 0.67.
        assertEquals("0.67", evaluator.evaluateFormula("2/3"));
        assertEquals("-8", evaluator.evaluateFormula("A1*B1"));
        assertEquals("5.5", evaluator.evaluateFormula("A1 + B2"));
        // Blank A2 and text A3 both count as 0, so A3+A2+1 is 1.
        assertEquals("1", evaluator.evaluateFormula("A3+A2+1"));
        assertEquals("column AA is not A", "0", evaluator.evaluateFormula("AA1"));
        // 1e20 prints in full digits, not in exponent form.
        assertEquals("100000000000000000000", evaluator.evaluateFormula("10000000000*10000000000"));
    }

    @Test
    public void badInputGivesError() {
        // A dangling operator, a lower-case reference, an unknown word and division by zero all
        // give #ERROR; 0/0 does too, rather than NaN.
        assertEquals("#ERROR", evaluator.evaluateFormula("1+"));
        assertEquals("#ERROR", evaluator.evaluateFormula("a1+1"));
        assertEquals("#ERROR", evaluator.evaluateFormula("HELLO"));
        assertEquals("#ERROR", evaluator.evaluateFormula("1/0"));
        assertEquals("#ERROR", evaluator.evaluateFormula("0/0"));
    }
}
