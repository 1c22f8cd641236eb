import java.applet.Applet;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import org.junit.After;

// Starts an applet through AppletViewer and runs user actions on the event thread.
public abstract class AppletCase {
    Applet applet;

    Applet open(String name, String language) throws Exception {
        applet = AppletViewer.show(name, language);
        return applet;
    }

    /**
     * Disposes the Frame that AppletViewer.show put the applet in. Every test must call open, or
     * this throws NullPointerException.
     */
    @After
    public void close() {((Window)applet.getParent()).dispose();}

    /**
     * Blocks until r has run on the event thread, so checks after it see the result.
     */
    static void onEdt(Runnable r) throws Exception {EventQueue.invokeAndWait(r);}

    // true if some pixel in the rectangle x0..x1, y0..y1 of img has colour c
    static boolean shows(Object img, Color c, int x0, int y0, int x1, int y1) {
        // Both corners are inclusive. img must be a BufferedImage.
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                if (((BufferedImage)img).getRGB(x, y) == c.getRGB()) return true;
        return false;
    }
}
