/*
 * Opens the Ohm applet and checks that its control panel stacks thirteen components in rows that
 * never overlap, with only the gaps their top insets give, all inside the panel.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import org.junit.Test;

public class GBLPanelTest extends AppletCase {

    @Test
    public void rowsStandTopToBottomWithTheirGaps() throws Exception {
        Ohm o = (Ohm)open("Ohm", "English");
        Component[] c = o.panel.getComponents();
        assertEquals(13, c.length);
        for (int i = 0; i+1 < c.length; i++)
            assertTrue(c[i+1].getY() >= c[i].getY()+c[i].getHeight());
        assertEquals(0, c[1].getY()-c[0].getY()-c[0].getHeight());    // row 1: no gap
        assertEquals(10, c[4].getY()-c[3].getY()-c[3].getHeight());   // row 4: 10 above
        assertTrue(c[12].getY()+c[12].getHeight() <= o.panel.getHeight());
    }
}
