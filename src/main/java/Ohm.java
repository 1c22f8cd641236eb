/*
 * Draws a simple circuit with a voltage source, a voltmeter, an ammeter and a resistor, and puts a
 * control panel of range choices and step buttons on the right. start() picks a string table from
 * the "language" parameter, resets the state and builds the panel. Every choice or button event
 * changes a range index, the resistance index kR or U, and then calls actionEnd(). actionEnd()
 * recomputes I = U/R, enables or disables the step buttons, paints the whole scene into the
 * offscreen image and copies that image to the screen.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/*
                This applet serves the demonstration of Ohm's law with a
                virtual electric circuit: as voltage and resistance are
                manipulated, current adjusts itself accordingly.
*/

public class Ohm extends Applet implements ActionListener, ItemListener {
    /**
     * Set in init(); the offscreen image and the background fill use the full applet size, while
     * the circuit is drawn in the 400 pixels left of the panel.
     */
    int           width, height;
    Graphics      screenGraphics, offGraphics;
    Image         offscreen;

    final Color   BG = Color.yellow, PAN = Color.green,
                  COL_U = Color.blue, COL_I = Color.red;

    GBLPanel      panel;
    Label         lU, lI;
    Choice        chUMax, chIMax;
    Button        bR1, bR2, bU1, bU2;
    Font          fH, fC;
    FontMetrics   fmH;

    /**
     * kU and kI are the selected item indices of chUMax and chIMax. kR walks a 1..9-per-decade
     * series, for example kR = 19 gives (19 % 9 + 1) * 10^(19/9) = 2 * 100 = 200 ohms.
     */
    int           kU, kI, kR;
    double        U, maxU, stepU, I, maxI, R;

    String        pt, lang;
    /**
     * Every language table holds the same 11 entries in the same order: the decimal separator, the
     * panel labels and button captions, the over-range message and a credit line.
     */
    String[]      text;
    String[] german = {",", "Max. Spannung:", "Max. Stromst\u00e4rke:", "Widerstand:", "R vergr\u00f6\u00dfern", "R verkleinern", "Spannung:", "U vergr\u00f6\u00dfern", "U verkleinern", "Messbereich \u00fcberschritten!", "\u00a9  A. Author 1997"};
    String[] english = {".", "Max. voltage:", "Max. amperage:", "Resistance:", "Increase R", "Reduce R", "Voltage:", "Increase U", "Reduce U", "Maximum exceeded!", "\u00a9  A. Author 1997"};
    String[] french = {",", "Tension max:", "Intensit\u00e9 max:", "R\u00e9sistance:", "Augmentation de R", "R\u00e9duction de R", "Tension:", "Augmentation de U", "R\u00e9duction de U", "Maximum atteint!", "\u00a9  A. Author 1997,  B. Translator 1998"};
    String[] spanish = {",", "Tensi\u00f3n M\u00e1x.:", "Intensidad M\u00e1x.:", "Resistencia:", "Aumentar R",
                        "Disminuir R", "Tensi\u00f3n:", "Aumentar U", "Disminuir U",
                        "\u00a1M\u00e1ximo Excedido!", "\u00a9  A. Author 1997,  C. Translator 1999"};
    String[] danish = {",", "Maks. sp\u00e6nding:", "Maks. str\u00f8mstyrke:", "Resistans:",
                       "St\u00f8rre R", "Mindre R", "Sp\u00e6nding:", "St\u00f8rre U", "Mindre U",
                       "M\u00e5leomr\u00e5de overskredet!", "\u00a9  A. Author 1997,  Group One 1999"};
    String[] portuguese = {".", "Voltagem m\u00e1x.:", "Amperagem m\u00e1x.:", "Resist\u00eancia:",
                       "Aumentar R", "Diminuir R", "Voltagem:", "Aumentar U", "Diminuir U",
                       "M\u00e1ximo ultrapassado!", "\u00a9  A. Author 1997,  Group Two 2000"};
    String[] dutch  = {",", "Max. spanning:", "Max. stroom:", "Weerstand:",
                       "Verhoog R", "Verlaag R", "Spanning:", "Verhoog U", "Verlaag U",
                       "Maximum overschreden!", "\u00a9  A. Author 1997,  D. Translator 2000"};
    String[] slovak  = {",", "max. nap\u00e4tie:", "max. vel'kost' elektrick\u00e9ho pr\u00fadu:",
                       "odpor:", "R zv\u00e4\u010d\u0161it'", "R zmen\u0161it'", "nap\u00e4tie:",
                       "U zv\u00e4\u010d\u0161it'", "U zmen\u0161it'",
                       "rozsah merania prekro\u010den\u00fd!",
                       "\u00a9 A. Author 1997"};

    /**
     * The offscreen image matches the applet size, and the null layout lets the panel be placed by
     * explicit bounds in start().
     */
    public void init() {
        width  = getSize().width;
        height = getSize().height;
        screenGraphics = getGraphics();
        offscreen = createImage(width, height);
        offGraphics = offscreen.getGraphics();
        fH = new Font("Helvetica", Font.BOLD, 12); fmH = getFontMetrics(fH);
        fC = new Font("Courier", Font.PLAIN, 12);
        setLayout(null);
    }

    public void start() {
        text = german;
        // Any missing or unrecognised language value leaves the German table selected.
        lang = getParameter("language"); if (lang == null) lang = "German";
        if (lang.equals("English")) text = english;
        else if (lang.equals("French")) text = french;
        else if (lang.equals("Spanish")) text = spanish;
        else if (lang.equals("Danish")) text = danish;
        else if (lang.equals("Portuguese")) text = portuguese;
        else if (lang.equals("Dutch")) text = dutch;
        else if (lang.equals("Slovak")) text = slovak;
        pt = text[0]; 

        // These defaults agree with the preselected items: index 4 is "10 V" (maxU 10, step 1) and
        // "100 mA" (maxI 0.1), and I = 6 / 200 = 0.03 A.
        kU = 4; kI = 4; kR = 19;
        U = 6.0; I = 0.03; R = 200.0;
        maxU = 10.0; stepU = 1.0;
        maxI = 0.1;

        // The panel covers everything right of x = 400.
        panel = new GBLPanel(PAN); panel.setBounds(400, 0, width-400, height);

        panel.add(new Label(text[1]), PAN, 0, 10, 0);
        chUMax = new Choice();
        chUMax.addItem("   1000 V");
        chUMax.addItem("    300 V");
        chUMax.addItem("    100 V");
        chUMax.addItem("     30 V");
        chUMax.addItem("     10 V");
        chUMax.addItem("      3 V");
        chUMax.addItem("      1 V");
        chUMax.select(4); panel.add(chUMax, Color.white, 1, 0, 0);
        panel.add(new Label(text[2]), PAN, 2, 0, 0);
        chIMax = new Choice();
        chIMax.addItem("    10 A");
        chIMax.addItem("     3 A");
        chIMax.addItem("     1 A");
        chIMax.addItem("   300 mA");
        chIMax.addItem("   100 mA");
        chIMax.addItem("    30 mA");
        chIMax.addItem("    10 mA");
        chIMax.addItem("     3 mA");
        chIMax.addItem("     1 mA");
        chIMax.select(4); panel.add(chIMax, Color.white, 3, 0, 0);
        panel.add(new Label(text[3]), PAN, 4, 10, 0);
        bR1 = new Button(text[4]); panel.add(bR1, Color.yellow, 5, 0, 0);
        bR2 = new Button(text[5]); panel.add(bR2, Color.yellow, 6, 5, 0);
        panel.add(new Label(text[6]), PAN, 7, 10, 0);
        bU1 = new Button(text[7]); panel.add(bU1, Color.cyan, 8, 0, 0);
        bU2 = new Button(text[8]); panel.add(bU2, Color.cyan, 9, 5, 0);
        lU = new Label(); panel.add(lU, PAN, 10, 10, 0);
        // This placeholder text is replaced with the formatted current on every paint.
        lI = new Label("I = 0,0300 A        ");     panel.add(lI, PAN, 11, 0, 0);
        panel.add(new Label(text[10]), PAN, 12, 10, 10);

        chUMax.setFont(fC); chIMax.setFont(fC);

        add(panel); panel.repaint();

        chUMax.addItemListener(this); chIMax.addItemListener(this);
        bR1.addActionListener(this); bR2.addActionListener(this);
        bU1.addActionListener(this); bU2.addActionListener(this);
    }

    /**
     * The panel is removed here because start() builds a new panel and registers new listeners
     * each time it runs.
     */
    public void stop() {
        removeAll();
    }

    /**
     * Draws the segment plus two copies shifted one pixel across its main direction, which gives a
     * line three pixels wide.
     */
    void thickLine(Graphics g, int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
        if (Math.abs(x2-x1) > Math.abs(y2-y1)) {
            g.drawLine(x1, y1-1, x2, y2-1);
            g.drawLine(x1, y1+1, x2, y2+1);
        } else {
            g.drawLine(x1-1, y1, x2-1, y2);
            g.drawLine(x1+1, y1, x2+1, y2);
        }
    }

    /**
     * The needle pivots at (x, y); v = 0 points 36 degrees left of vertical, v = 1 points 36
     * degrees right, and v = 0.5 points straight up.
     */
    void meter(Graphics g, int x, int y, int k, int nT1, int nT2, double v) {
    // k counts meter kinds: 0 for voltmeter, 1 for ammeter.
    // v: displayed quantity relative to maximum quantity.
    // nT1: # large ticks, nT2: # intermediate ticks.

        double phi = (-1.0+2.0*v)*0.2*Math.PI;
        if (phi > 0.2*Math.PI) phi = 0.2*Math.PI;
        // Screen y grows downward, so the cosine is subtracted to point the 35-pixel needle up.
        int xp = (int)Math.round(x+35.0*Math.sin(phi));
        int yp = (int)Math.round(y-35.0*Math.cos(phi));

    // draw meter pointer:
        g.setColor(Color.white); g.fillRect(x-30, y-50, 60, 40);
        g.setColor(Color.black); thickLine(g, x, y, xp, yp);

    // draw large ticks:
        for (int j=0; j<=nT1; j++) {
            // Ticks are spaced evenly over the same 72-degree arc; nT1 = 3 gives four marks, one
            // per unit on a 0..3 scale.
            phi = (-1.0+j*2.0/nT1)*0.2*Math.PI;
            double sphi = Math.sin(phi); double cphi = Math.cos(phi);

            thickLine(g, (int)Math.round(x+38.0*sphi), (int)Math.round(y-38.0*cphi),
                         (int)Math.round(x+46.0*sphi), (int)Math.round(y-46.0*cphi));
        }

    // draw small ticks:
        for (int j=0; j<=nT2; j++) {
            phi = (-1.0+j*2.0/nT2)*0.2*Math.PI;
            double sphi = Math.sin(phi); double cphi = Math.cos(phi);

            thickLine(g, (int)Math.round(x+42.0*sphi), (int)Math.round(y-42.0*cphi),
                         (int)Math.round(x+46.0*sphi), (int)Math.round(y-46.0*cphi));
        }

    // draw meter frame:
        g.setColor(k == 0 ? COL_U : COL_I); g.fillRect(x-30, y-10, 60, 20);
        g.setColor(Color.black); g.drawRect(x-30, y-50, 60, 60);
        g.fillOval(x-17, y-2, 5, 5); g.fillOval(x+13, y-2, 5, 5);
        g.drawLine(x-30, y-10, x+30, y-10);
        // The unit letter sits in the coloured strip: blue with "V" for the voltmeter, red with
        // "A" for the ammeter.
        g.drawString(k == 0 ? "V" : "A", x-3, y+4);

        // Changing the range does not rescale U or I, so picking a smaller range can trigger this
        // message.
        if (v > 1.0) {
            g.setColor(Color.red);
            phi = Math.PI/3.0;
            g.drawString(text[9], x-70, y+30);
        }
    }

    /**
     * Centres s horizontally on cx and shifts the baseline by half of (ascent minus descent), so
     * the text is roughly centred vertically on y. It measures with fmH, which matches the font
     * paint() sets.
     */
    void centerText(Graphics g, String s, int cx, int y) {
        g.drawString(s, cx-fmH.stringWidth(s)/2, y+(fmH.getAscent()-fmH.getDescent())/2);
    }

    /**
     * Redraws the full scene each time. The meter scale style follows the range index: even
     * indices (1, 10, 100 ranges) use 2 large and 10 small ticks, odd ones (0.3 ranges) use 3 and
     * 6.
     */
    public void paint(Graphics g) {
        g.setFont(fH);
        g.setColor(BG); g.fillRect(0, 0, width, height);

    // draw voltage source:
        g.setColor(COL_U); g.fillRect(170, 250, 60, 60);
        g.setColor(Color.black); g.drawRect(170, 250, 60, 60);
        g.drawRect(171, 251, 58, 58); g.fillOval(192, 270, 16, 16);

    // draw voltmeter:
        if (kU % 2 == 0) meter(g, 200, 100, 0, 2, 10, U/maxU);
        else meter(g, 200, 100, 0, 3, 6, U/maxU);

    // draw ammeter:
        if (kI % 2 == 0) meter(g, 125, 200, 1, 2, 10, I/maxI);
        else meter(g, 125, 200, 1, 3, 6, I/maxI);

    // draw lines:
        g.setColor(Color.black); g.drawLine(50, 300, 190, 300);
        g.drawLine(210, 300, 350, 300); g.drawLine(50, 300, 50, 100);
        g.fillOval(188, 298, 5, 5); g.fillOval(208, 298, 5, 5);
        g.drawLine(50, 100, 185, 100); g.drawLine(215, 100, 350, 100);
        g.drawLine(350, 100, 350, 300); g.drawLine(300, 300, 230, 300);
        g.drawLine(50, 200, 115, 200); g.drawLine(140, 200, 225, 200);
        // The open rectangle is the resistor; its centre (265, 200) is where the resistance value
        // is written.
        g.drawLine(305, 200, 350, 200); g.drawRect(225, 185, 80, 30);
        g.fillOval(48, 198, 5, 5); g.fillOval(348, 198, 5, 5);

        // pt is passed so the numbers follow the chosen language's decimal separator.
        lU.setText(" U = "+TF.doubleToString2(U, 3, pt)+" V");
        lI.setText(" I = "+TF.doubleToString2(I, 3, pt)+" A");
        centerText(g, TF.doubleToString2(R, 3, pt)+" \u03A9", 265, 200);
    }

    /**
     * Runs after every event. The button limits bound kR to 0..45 (1 ohm up to 100000 ohms) and U
     * to 0..1000; the exact comparisons hold because the clamps assign exactly 1000.0 and 0.0.
     */
    void actionEnd() {
        I = U/R;
        if (kR == 45) bR1.setEnabled(false); else bR1.setEnabled(true);
        if (kR ==  0) bR2.setEnabled(false); else bR2.setEnabled(true);
        if (U  == 1000) bU1.setEnabled(false); else bU1.setEnabled(true);
        if (U  ==    0) bU2.setEnabled(false); else bU2.setEnabled(true);

        // The frame is finished offscreen and then shown with a single drawImage.
        paint(offGraphics); screenGraphics.drawImage(offscreen, 0, 0, this);
    }

    public void itemStateChanged(ItemEvent e) {
        Object eL = e.getSource();
        if (eL == chUMax) {
            kU = chUMax.getSelectedIndex();
            // kU / 2 is integer division, so kU = 5 gives 10^(3-2) = 10. Because the index is odd,
            // maxU becomes 3 and stepU becomes 1 / 2 = 0.5, matching "3 V".
            maxU = Math.pow(10.0, 3-kU/2); stepU = maxU/10.0;
            if (kU % 2 > 0) {maxU *= 0.3; stepU /= 2.0;}
        } else if (eL == chIMax) {
            kI = chIMax.getSelectedIndex();
            // kI = 3 gives 10^(1-1) = 1, times 0.3 = 0.3 A, matching "300 mA".
            maxI = Math.pow(10.0, 1-kI/2);
            if (kI % 2 > 0) maxI *= 0.3;
        }
        actionEnd();
    }

    public void actionPerformed(ActionEvent e) {
        Object eL = e.getSource();
        if (eL == bR1) {
            // Crossing a decade resets the mantissa: kR = 8 gives 9 ohms and kR = 9 gives 1 * 10 =
            // 10 ohms.
            kR++; R = ((kR % 9)+1)*Math.pow(10.0, kR/9);
        } else if (eL == bR2) {
            kR--; R = ((kR % 9)+1)*Math.pow(10.0, kR/9);
        } else if (eL == bU1) {
            U += stepU; if (U > 1000.0) U = 1000.0;
            // Snaps U to a whole multiple of stepU. The added 0.01 keeps a result such as 4.9999
            // steps from truncating down to 4; for example 2.5 / 0.5 + 0.01 = 5.01 gives 5 * 0.5 =
            // 2.5.
            U = (int)(U/stepU+0.01)*stepU;
        } else if (eL == bU2) {
            U -= stepU; if (U < 0.0) U = 0.0;
            // Same clamp-then-snap as above, but at the lower bound of zero.
            U = (int)(U/stepU+0.01)*stepU;
        }
        actionEnd();
    }
}
