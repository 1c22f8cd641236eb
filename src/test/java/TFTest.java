/*
 * Checks TF.doubleToString2 for rounding to three significant digits, kept trailing zeros, plain
 * notation and the given separator, under a German default locale.
 */
import static org.junit.Assert.*;

import java.util.Locale;
import org.junit.Test;

public class TFTest {

    @Test
    public void significantDigitsWithSeparator() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals("0,0300", TF.doubleToString2(0.03, 3, ","));
        assertEquals("6,00", TF.doubleToString2(6.0, 3, ","));
        assertEquals("200", TF.doubleToString2(200.0, 3, "."));
        assertEquals("100000", TF.doubleToString2(100000.0, 3, ","));
        assertEquals("0.00000100", TF.doubleToString2(0.1/100000.0, 3, "."));
        assertEquals("10.0", TF.doubleToString2(9.996, 3, "."));
        assertEquals("0,100", TF.doubleToString2(0.09996, 3, ","));
        // Zero has precision 1 and scale 0, so the scale becomes 3 - 1 + 0 = 2 and prints 0,00.
        assertEquals("0,00", TF.doubleToString2(0.0, 3, ","));
    }
}
