import java.math.BigDecimal;
import java.math.MathContext;

/*
                Text formatting of numbers for the display of measured values.
*/

public class TF {

    // x rounded to n significant digits, as a plain decimal number with the decimal separator pt;
    // trailing zeros are kept so that all n digits show.
    static String doubleToString2(double x, int n, String pt) {
        // new BigDecimal(x) takes the exact binary value of x. A NaN or infinite x throws
        // NumberFormatException.
        BigDecimal b = new BigDecimal(x).round(new MathContext(n));
        // Only ever raises the scale, so setScale never has to round: 6 becomes 6.00, and 1.00E+5
        // becomes 100000.
        b = b.setScale(Math.max(n-b.precision()+b.scale(), 0));
        return b.toPlainString().replace(".", pt);
    }
}
