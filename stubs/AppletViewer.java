// Stand-in for the applet host (a browser or applet viewer), which no longer runs on this Java:
// it gives an applet its size and its "language" parameter in a window, calls init() and start(),
// and stop() and destroy() when the window is closed.
//    java -cp target/classes AppletViewer Lorentzkraft English
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class AppletViewer implements AppletStub {
    String language;

    AppletViewer(String language) {this.language = language;}

    public boolean isActive() {return true;}
    /**
     * Gives null, where a real applet host returns the page URL.
     */
    public URL getDocumentBase() {return null;}
    public URL getCodeBase() {return null;}
    public String getParameter(String name) {return name.equals("language") ? language : null;}
    /**
     * Gives null, where a real host returns an AppletContext.
     */
    public AppletContext getAppletContext() {return null;}
    public void appletResize(int width, int height) {}

    // Opens a window titled name holding a new applet of that class at 660 x 400 pixels.
    static Applet show(String name, String language) throws Exception {
        final Applet applet = (Applet)Class.forName(name).getDeclaredConstructor().newInstance();
        final Frame frame = new Frame(name);
        applet.setStub(new AppletViewer(language));
        applet.setPreferredSize(new Dimension(660, 400));
        frame.add(applet);
        frame.pack();   // displayable and sized before init()
        applet.init();
        applet.start();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop(); applet.destroy(); frame.dispose(); System.exit(0);
            }
        });
        frame.setVisible(true);
        return applet;
    }

    public static void main(String[] args) throws Exception {
        show(args[0], args.length > 1 ? args[1] : null);
    }
}
