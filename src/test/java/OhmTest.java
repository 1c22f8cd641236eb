/*
 * Drives the Ohm applet, started with no language parameter, through its range choices and step
 * buttons on the event thread. It checks the labels with their comma separator, the stored values,
 * which buttons are disabled at the ends of a range, and the red overflow text in the offscreen
 * picture.
 */
import static org.junit.Assert.*;

import java.awt.Choice;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import org.junit.Test;

public class OhmTest extends AppletCase {
    Ohm o;

    /**
     * Paints once into offGraphics so that offscreen holds the starting picture before any pixel
     * check.
     */
    void start() throws Exception {
        o = (Ohm)open("Ohm", null);
        onEdt(() -> o.paint(o.offGraphics));
    }

    void press(Object button, int times) throws Exception {
        for (int i = 0; i < times; i++)
            onEdt(() -> o.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "")));
    }

    void select(Choice ch, int index) throws Exception {
        onEdt(() -> {ch.select(index);
            o.itemStateChanged(new ItemEvent(ch, ItemEvent.ITEM_STATE_CHANGED, ch.getSelectedItem(),
                                             ItemEvent.SELECTED));});
    }

    // the red "Maximum exceeded!" text below the meter at (x, y)
    boolean exceeded(int x, int y) {return shows(o.offscreen, Color.red, x-70, y+20, x+30, y+30);}

    @Test
    public void startShowsCircuitAndValues() throws Exception {
        start();
        // Starting values: 6 V across 200 ohm give 6 / 200 = 0.03 A, shown with three significant
        // digits as 0,0300.
        assertEquals(" U = 6,00 V", o.lU.getText());
        assertEquals(" I = 0,0300 A", o.lI.getText());
        assertEquals(400, o.panel.getX());
        assertTrue(shows(o.offscreen, Color.black, 240, 195, 290, 205));   // "200 ohm"
        assertFalse(exceeded(200, 100) || exceeded(125, 200));
    }

    @Test
    public void voltageRangeSetsScaleAndStep() throws Exception {
        start();
        select(o.chUMax, 5);                       // 3 V
        assertEquals(3.0, o.maxU, 1e-12);
        // In the 3 V range the 6 V reading is over the maximum, so the red text appears under the
        // voltmeter at (200, 100).
        assertTrue(exceeded(200, 100));
        press(o.bU2, 1);
        // In the 3 V range one press of bU2 goes from 6 to 5.5 V, a step of 0.5 V.
        assertEquals(" U = 5,50 V", o.lU.getText());
        select(o.chUMax, 0);                       // 1000 V
        assertEquals(1000.0, o.maxU, 1e-9);
        assertEquals(100.0, o.stepU, 1e-9);
        assertFalse(exceeded(200, 100));
    }

    @Test
    public void amperageRangeShowsOverflow() throws Exception {
        start();
        select(o.chIMax, 6);                       // 10 mA
        assertEquals(0.01, o.maxI, 1e-12);
        // The 30 mA current exceeds the 10 mA range, so the ammeter at (125, 200) shows the
        // overflow text.
        assertTrue(exceeded(125, 200));
        select(o.chIMax, 3);                       // 300 mA
        assertFalse(exceeded(125, 200));
    }

    @Test
    public void resistanceStepsToItsEnds() throws Exception {
        start();
        press(o.bR1, 1);
        // One press of bR1 raises 200 ohm to 300, so I = 6 / 300 = 0.02 A.
        assertEquals(300.0, o.R, 1e-9);
        assertEquals(" I = 0,0200 A", o.lI.getText());
        press(o.bR2, 20);
        assertEquals(1.0, o.R, 1e-12);
        assertEquals(" I = 6,00 A", o.lI.getText());
        assertFalse(o.bR2.isEnabled());
        press(o.bR1, 45);
        assertEquals(100000.0, o.R, 1e-6);
        // At 100000 ohm, I = 6 / 100000 = 0.00006 A, printed as 0,0000600 so that three
        // significant digits remain.
        assertEquals(" I = 0,0000600 A", o.lI.getText());
        assertFalse(o.bR1.isEnabled());
        assertTrue(o.bR2.isEnabled());
    }

    @Test
    public void voltageStepsOnTheGridToItsEnds() throws Exception {
        start();
        press(o.bU1, 1);
        assertEquals(" U = 7,00 V", o.lU.getText());
        assertEquals(" I = 0,0350 A", o.lI.getText());
        select(o.chUMax, 0);                       // step 100 V
        press(o.bU1, 1);
        // In the 1000 V range a press goes from 7 V to 100 V, onto the 100 V grid rather than to
        // 107.
        assertEquals(100.0, o.U, 1e-9);
        press(o.bU1, 9);
        assertEquals(1000.0, o.U, 0);
        assertFalse(o.bU1.isEnabled());
        press(o.bU2, 10);
        assertEquals(" U = 0,00 V", o.lU.getText());
        assertFalse(o.bU2.isEnabled());
        assertTrue(o.bU1.isEnabled());
    }
}
