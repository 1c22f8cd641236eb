/*
 * Drives the Lorentzkraft applet with synthetic button and checkbox events on the event thread,
 * then reads pixels of its offscreen image to check poles, terminals, wire and arrows. Each test
 * starts a fresh applet in a chosen language, and the @After close disposes its window.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import org.junit.Test;

public class LorentzkraftTest extends AppletCase {
    static final Color ORANGE = new Color(255, 128, 0);
    Lorentzkraft l;

    /**
     * Redraws once on the event thread after init so that pixel reads see the starting picture.
     */
    void start(String language) throws Exception {
        l = (Lorentzkraft)open("Lorentzkraft", language);
        onEdt(() -> l.redraw());
    }

    void press(Object button) throws Exception {
        onEdt(() -> l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "")));
    }

    /**
     * The state is flipped before the event is built, so the event's SELECTED or DESELECTED
     * matches what the checkbox now shows.
     */
    void toggle(Checkbox cb) throws Exception {
        onEdt(() -> {cb.setState(!cb.getState());
            l.itemStateChanged(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb.getLabel(),
                cb.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));});
    }

    int rgb(int x, int y) {return ((java.awt.image.BufferedImage)l.offscreenImage).getRGB(x, y);}

    @Test
    public void startShowsPictureAndPanelInTheLanguage() throws Exception {
        start("English");
        assertEquals(400, l.panel.getX());
        assertEquals(260, l.panel.getWidth());
        assertEquals("On / Off", l.bOn.getLabel());
        assertEquals("Lorentz force", l.cbL.getLabel());
        assertEquals(ORANGE.getRGB(), rgb(165, 175));          // upper pole
        assertEquals(Color.green.getRGB(), rgb(165, 260));     // lower pole
        assertEquals(Color.red.getRGB(), rgb(l.pL11.x, l.pL11.y+11)); // + terminal
        assertFalse(l.on);
    }

    @Test
    public void missingOrUnknownLanguageGivesGerman() throws Exception {
        start(null);
        assertEquals("Ein / Aus", l.bOn.getLabel());
        // Disposes the first applet's window before starting a second one; @After then closes only
        // the second.
        close();
        start("Klingon");
        assertEquals("Magnet umdrehen", l.bDirM.getLabel());
    }

    @Test
    public void onSwitchesCurrentAndSwingsLoop() throws Exception {
        start("English");
        // Midpoint of the wire from pL6 to pL7, black while switched off and red while current
        // flows.
        Point wire = new Point((l.pL6.x+l.pL7.x)/2, (l.pL6.y+l.pL7.y)/2);
        assertEquals(Color.black.getRGB(), rgb(wire.x, wire.y));
        press(l.bOn);
        assertTrue(l.on);
        // Reversing either the current or the magnet in the next two tests gives -15 degrees
        // instead.
        assertEquals(Math.toRadians(15), l.alpha, 1e-9);
        assertEquals(Color.red.getRGB(), rgb(wire.x, wire.y));
        press(l.bOn);
        assertEquals(0, l.alpha, 0);
    }

    @Test
    public void reverseCurrentSwapsTerminalsAndSwing() throws Exception {
        start("English");
        press(l.bOn);
        press(l.bDirC);
        assertEquals(-1, l.dirC);
        assertEquals(Math.toRadians(-15), l.alpha, 1e-9);
        assertEquals(Color.red.getRGB(), rgb(l.pL10.x, l.pL10.y+11));
        assertNotEquals(Color.red.getRGB(), rgb(l.pL11.x, l.pL11.y+11));
    }

    @Test
    public void turnMagnetSwapsPolesAndSwing() throws Exception {
        start("English");
        press(l.bOn);
        press(l.bDirM);
        assertEquals(-1, l.dirM);
        assertEquals(Math.toRadians(-15), l.alpha, 1e-9);
        assertEquals(Color.green.getRGB(), rgb(165, 175));
        assertEquals(ORANGE.getRGB(), rgb(165, 260));
    }

    @Test
    public void checkboxesShowAndHideArrows() throws Exception {
        start("English");
        // A point on the field arrow, found by mapping model coordinates (0, 88, 0) through the
        // applet's own screenCoords.
        Point field = l.screenCoords(0, 88, 0);
        assertEquals(Color.blue.getRGB(), rgb(field.x, field.y));
        toggle(l.cbM);
        assertFalse(l.arrM);
        assertNotEquals(Color.blue.getRGB(), rgb(field.x, field.y));
        toggle(l.cbC);
        toggle(l.cbL);
        assertFalse(l.arrC || l.arrL);
        // With the current and force arrows both hidden, showing the field again must bring back
        // its blue pixel.
        toggle(l.cbM);
        assertEquals(Color.blue.getRGB(), rgb(field.x, field.y));
    }
}
