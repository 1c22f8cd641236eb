/*
 * An applet that draws a magnet and a wire loop hung on an axis, in perspective, and swings the
 * loop when the current is on. It can also show arrows for current, field lines and the force.
 * init projects fixed 3D corners to screen points once, and start picks the language table, resets
 * the state and builds the control panel. The listeners flip state fields and call redraw, which
 * paints into an offscreen image and copies it to the screen. paint derives the swing angle alpha
 * from on, dirC and dirM and draws back to front, so nearer parts cover farther ones.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Lorentzkraft extends Applet implements ActionListener, ItemListener {

// Lorentzkraft
//
// Beschreibung:
//    Lorentzkraft auf Strom I im B - Feld des Magneten

    Graphics screenGraphics, offscreenGraphics;
    /**
     * Buffer sized once in init from the applet size; later size changes do not recreate it.
     */
    Image offscreenImage;
    /**
     * Read once in init; paint fills exactly this area.
     */
    int width, height;

    // Konstanten
    final Color BG   = Color.yellow;
    final Color PAN  = Color.green;
    final Color COL_I= Color.red;
    final Color COL_B= Color.blue;
    final Color BLACK= Color.black;
    final Color LIGHTRED  = new Color(255, 128, 0);
    Font fH;
   
    // Komponenten
    GBLPanel panel;
    /**
     * Created anew in every start call, because stop removes all components.
     */
    Button bOn, bDirC, bDirM;
    Checkbox cbC, cbM, cbL;
   
    // ----- Grafik -----
    // == Sichtpunkt und Projektion ==
    final int u0= 340;
    final int v0= 230;
    /**
     * Viewing angles of 15 and 30 degrees; init turns them into the five projection coefficients.
     */
    final double theta=15*Math.PI/180;
    final double phi=30*Math.PI/180;
    /**
     * Screen u depends only on x and y, while v depends on x, y and z.
     */
    double projU1,projU2,projV1,projV2,projV3;
    // == Koordinaten ==
    // Magnet
    Polygon magnetLowPolygon, magnetHighPolygon;
    /**
     * Half width of the magnet in x; my1/my2 and mz1/mz2 are the y and z extents used by both
     * outlines.
     */
    final double mx =  40;
    final double my1= 160,
                 my2= 200;
    final double mz1=  56, 
                 mz2=  80;
    /**
     * Corner points used only for the thin construction lines inside the magnet outlines.
     */
    Point pM1, pM2, pM3, pM4;
    // Leiterschleife
    final double lx =  64,
                 ly =  64,
                 lz = 128;
    /**
     * pL2 and pL3 move with the swing and are overwritten on every paint; all other corners stay
     * fixed after init.
     */
    Point pL1, pL2, pL3, pL4, pL5, pL6, pL7,
                  pL8, pL9, pL10, pL11, pL12, pL13, pL14;
    /**
     * Ends of the drawn pivot axis.
     */
    Point pA1, pA2;
    // ----- Zwangslaufbedingungen -----
    boolean on;   // Stromschalter
    /**
     * dirC and dirM stay +1 or -1; their product sets the sign of the swing angle and of the force
     * arrow.
     */
    int     dirC; // Richtung Strom +/-
    int     dirM; //           Magnet
    boolean arrC; //           Stromrichtung wird angezeigt
    boolean arrM; //           Magnetfeld
    boolean arrL; //           Lorentzkraft
    // ----- Rechenfelder -----
    double alpha;
    // ----- Sprachvariablen -----
    String lang;
    /**
     * Points at one of the language arrays, whose indices 0 to 7 feed the button, checkbox and
     * label captions in start.
     */
    String[] text;
    String[]
        german   ={  "Ein / Aus",      //0
                     "Umpolen",        //1
                     "Magnet umdrehen",//2
                     "Stromrichtung",  //3
                     "Magnetfeld",     //4
                     "Lorentzkraft",   //5
                     "\u00a9  A. Autor 1998", //6
                  "", //7
                },
        english  ={  "On / Off",       //0
                     "Reverse current",//1
                     "Turn magnet",    //2
                     "Current direction",//3
                     "Magnetic field", //4
                     "Lorentz force",  //5
                     "\u00a9  A. Autor 1998", //6
                  "", //7
                },
        french   ={ "On / Off",
                    "Inversion du courant",
                    "Inversion du champ",
                    "Sens du courant",
                    "Champ magn\u00e9tique",
                    "Force de Laplace",
                    "\u00a9  A. Autor 1998",
                    "\u00a9  B. Traducteur 1998",
               },
        spanish  ={ "Conectar / Desconectar",
                    "Invertir Corriente",
                    "Invertir Im\u00e1n",
                    "Corriente",
                    "Campo Magn\u00e9tico",
                    "Fuerza de Lorentz",
                    "\u00a9  A. Autor 1998",
                    "\u00a9  C. Traductor 1999",
                   },
        danish   ={ "T\u00e6nd / Sluk",
                    "Vend str\u00f8mretning",
                    "Vend magnet",
                    "Str\u00f8mretning",
                    "Magnetfelt",
                    "Lorentzkraft",
                    "\u00a9  A. Autor 1998",
                    "\u00a9  OVERSAETTER 1999",
                  },
        portuguese={"Ligar / Desligar",  //0
                     "Corrente revers\u00edvel",//1
                     "Mudan\u00e7a de im\u00e3",//2
                     "Dire\u00e7\u00e3o da corrente",//3
                     "Campo magn\u00e9tico", //4
                     "For\u00e7a de Lorentz",//5
                     "\u00a9  A. Autor 1998", //6
                     "\u00a9  TRADUTOR 2000", //7
                  },
        dutch    ={ "Aan / Uit",
                    "Ompolen stroom",
                    "Magneet draaien",
                    "Stroomrichting",
                    "Magnetisch veld",
                    "Lorentzkracht",
                    "\u00a9  A. Autor 1998",
                    "\u00a9 D. Vertaler 2000",
                   };

    // ----- Grafische Konversionsfunktionen -----
    int screenU(double x, double y)
    { return (int)Math.round(u0+projU1*x+projU2*y); }

    /**
     * Adds the projected coordinates to the origin v0. Screen v grows downward and projV3 is
     * negative, so a larger z moves a point up.
     */
    int screenV(double x, double y, double z)
    { return (int)Math.round(v0+projV1*x+projV2*y+projV3*z); }

    /**
     * Returns a new Point on every call, so callers may keep the result.
     */
    Point screenCoords (double x, double y, double z) // 3D-Koordinaten
    { Point p = new Point(0,0);
      p.x=screenU(x,y);                               // in 2D umrechnen
      p.y=screenV(x,y,z);
      return p;
    }

    /**
     * Projects the 3D point and appends its rounded screen position to the polygon.
     */
    void addPoint(Polygon poly,
                  double x, double y, double z) // in 3D
    { Point p = screenCoords(x,y,z);
      poly.addPoint(p.x, p.y);
    }
    
    // ----- Initialisation einmal am Anfang -----
    public void init() { 
      // Offset along y that places the switch and battery wiring 240 units from the loop.
      final int shift = 240;      // Verschiebungsparameter
      width  = getSize().width;
      height = getSize().height;
      // Kept for redraw, which copies the buffer through this Graphics.
      screenGraphics = getGraphics();
      offscreenImage = createImage(width, height);
      offscreenGraphics = offscreenImage.getGraphics();
      fH    = new Font("Helvetica", Font.BOLD, 12);
      setLayout(null);
      // Offscreen-Graphik
      offscreenImage      = createImage(width, height);
      offscreenGraphics = offscreenImage.getGraphics();
      // Projektionsparameter
      projU1=Math.sin(phi);
      projU2=-Math.cos(phi);
      projV1=-Math.sin(theta)*Math.cos(phi);
      projV2=-Math.sin(theta)*Math.sin(phi);
      projV3=-Math.cos(theta);
      // Magnet in 3D-Koordinaten
      // Unterer Polygonzug
      magnetLowPolygon  = new Polygon();
      // The vertex order matters: magnetLow draws construction lines to indices 2, 4, 5 and 7 of
      // this polygon.
      addPoint(magnetLowPolygon,  -mx,  my2, 0);
      addPoint(magnetLowPolygon,  -mx,  my2, -mz2);
      addPoint(magnetLowPolygon,  -mx,   0,  -mz2);
      addPoint(magnetLowPolygon,   mx,   0,  -mz2);
      addPoint(magnetLowPolygon,   mx,   0,  -mz1);
      addPoint(magnetLowPolygon,   mx, my1,  -mz1);
      addPoint(magnetLowPolygon,   mx, my1,  0);
      addPoint(magnetLowPolygon,  -mx, my1,  0);
      addPoint(magnetLowPolygon,  -mx, my2,  0);
      pM1=screenCoords(-mx,my1,-mz1);
      pM2=screenCoords(-mx, 0, -mz1);
      // Oberer Polygonzug
      magnetHighPolygon = new Polygon();
      addPoint(magnetHighPolygon, -mx,  my2,  0);
      addPoint(magnetHighPolygon, -mx,  my2,  mz2);
      addPoint(magnetHighPolygon,  mx,  my2,  mz2);
      addPoint(magnetHighPolygon,  mx,   0,   mz2);
      addPoint(magnetHighPolygon,  mx,   0,   mz1);
      addPoint(magnetHighPolygon, -mx,   0,   mz1);
      // The y value is chosen so this point on the x = -mx edge projects to the same screen u as
      // vertex 5 of the lower outline. Worked through, it is my1 − 2·mx·tanφ = 160 − 46.2 ≈ 113.8,
      // so the two outlines meet on one vertical screen line.
      Point p=screenCoords(-mx,(double)(pM2.x-magnetLowPolygon.xpoints[5])/(pM2.x-pM1.x)*my1,mz1);
      magnetHighPolygon.addPoint(p.x,p.y);
      addPoint(magnetHighPolygon,  mx, my1, 0);
      addPoint(magnetHighPolygon, -mx, my1, 0);
      addPoint(magnetHighPolygon, -mx, my2, 0);
      // Magnetseiten
      pM3=screenCoords(-mx, my1, mz1);
      pM4=screenCoords(-mx,   0, mz2);
      // Ecken der Leiterschleife in 3D-Koordinaten
      pL1=screenCoords(-lx, ly, lz);           pL2=new Point(0,0); 
      pL3=new   Point     (0,0);               pL4=screenCoords(lx,ly,lz);
      // The wire runs 20 units above the axis ends, out by shift along y, then down to the switch
      // terminals pL7/pL8 and the battery terminals pL10/pL11 at z = -mz2.
      pL5=screenCoords(-lx, ly, lz+20);        pL6=screenCoords(-lx,shift+ly,lz+20);
      pL7=screenCoords(-lx, shift+ly, 0);      pL8=screenCoords(-lx,shift+ly,-40);
      pL9=screenCoords(-lx, shift+ly, -mz2);  pL10=screenCoords(-lx+34,shift+ly,-mz2);
     pL11=screenCoords( lx-34,shift+ly,-mz2); pL12=screenCoords(lx,shift+ly,-mz2);
     pL13=screenCoords(lx,shift+ly,lz+20);    pL14=screenCoords(lx,ly,lz+20);
      // Endpunkte der Drehachse
      pA1=screenCoords(-lx-30,ly, lz);
      pA2=screenCoords(lx+30, ly, lz);
    }
    
    // ----- Initialisation, wenn Applet sichtbar ------
    public void start() {
      // An absent parameter or an unrecognised value leaves the German table in place.
      text=german;                        // Sprachumschaltung
      lang = getParameter("language");
      if (lang == null) lang="German";
      if      (lang.equals("English"))   text=english;
      else if (lang.equals("French"))    text=french;
      else if (lang.equals("Spanish"))   text=spanish;
      else if (lang.equals("Danish"))    text=danish;
      else if (lang.equals("Portuguese"))text=portuguese;
      else if (lang.equals("Dutch"))     text=dutch;
      // Applet konfigurieren
      on   =false;
      // Every start resets the current to off and the directions to +1, so showing the applet
      // again starts fresh.
      dirM =1;
      dirC =1;
      arrL =true;
      arrM =true;
      arrC =true;
      // Rahmen
      panel = new GBLPanel(PAN);
      // The panel covers the columns from x = 400 to the right edge; the drawing stays left of it.
      panel.setBounds(400,  0, // rechte Spalte, obere Zeile
                      width-400, height);// Breite, Hoehe
      // Serie von Komponenten aufschnallen und zuweisen
      // Buttons
      bOn  =new Button(text[0]);
      panel.add(bOn,  Color.orange, 0, 20, 0);
      bDirC=new Button(text[1]);
      panel.add(bDirC,Color.red,    1, 10, 0);
      bDirM=new Button(text[2]);
      panel.add(bDirM,Color.cyan,   2, 10, 0);
      // Checkboxen
      cbC=new Checkbox(text[3]);
      cbC.setState(arrC);
      cbC.setForeground(COL_I);
      panel.add(cbC,  PAN, 3, 20, 0);   
      cbM=new Checkbox(text[4]);
      cbM.setState(arrM);
      cbM.setForeground(COL_B);
      panel.add(cbM,  PAN, 4, 0, 0);
      cbL=new Checkbox(text[5]);
      cbL.setState(arrL);
      cbL.setForeground(BLACK);
      panel.add(cbL,  PAN, 5, 0, 0);
      // Beschriftung
      panel.add(new Label(text[6]),PAN,6, 20, 0); 
      panel.add(new Label(text[7]),PAN,7, 0, 20); 
      // Programmstart
      add(panel);
      panel.repaint();
      bOn.addActionListener(this);
      bDirC.addActionListener(this);
      bDirM.addActionListener(this);
      cbC.addItemListener(this);
      cbM.addItemListener(this);
      cbL.addItemListener(this);
    }

    // ----- Runterfahren -----
    public void stop()  {removeAll();}

    // ----- Dickere Linie und Pfeilspitze -----
    void thickLine(Graphics g, int x1,int y1,int x2,int y2)
    { g.drawLine(x1,y1,x2,y2);
      if (Math.abs(x2-x1)>Math.abs(y2-y1))
      { g.drawLine(x1,y1-1,x2,y2-1);
        g.drawLine(x1,y1+1,x2,y2+1);
      }else
      { g.drawLine(x1-1,y1,x2-1,y2);
        g.drawLine(x1+1,y1,x2+1,y2);
      }
    }

    void thickLine(Graphics g, Point p1, Point p2)
    {thickLine(g,p1.x,p1.y,p2.x,p2.y);}

    void thickArr(Graphics g, int x1,int y1,int x2,int y2)
    { double alpha=0.2, size=10;
      // beta is the angle from the tip back toward the start, with screen y flipped. The two
      // 10-pixel barbs at beta ± 0.2 rad form a head at (x2, y2) pointing away from (x1, y1).
      double beta =Math.atan2(y2-y1,x1-x2);
      thickLine(g,x2,y2,(int)Math.round(x2+size*Math.cos(beta+alpha)),
                        (int)Math.round(y2-size*Math.sin(beta+alpha)));
      thickLine(g,x2,y2,(int)Math.round(x2+size*Math.cos(beta-alpha)),
                        (int)Math.round(y2-size*Math.sin(beta-alpha)));
    }

    /**
     * Places the head at fraction f along p1→p2, for example at the midpoint with 0.5, and draws
     * no shaft.
     */
    void thickArr(Graphics g, Point p1, Point p2, double f)
    {int x = (int)Math.round(p1.x+f*(p2.x-p1.x)),
         y = (int)Math.round(p1.y+f*(p2.y-p1.y));
     thickArr(g,p1.x,p1.y,x,y);
    }

    /**
     * A shaft plus a head at the end point.
     */
    void thickArrow(Graphics g, int x1,int y1,int x2,int y2)
    {thickLine(g,x1,y1,x2,y2); thickArr(g,x1,y1,x2,y2);}

    /**
     * Fills the ring with the background colour first, so wire ends under a terminal are covered.
     */
    void thickCircle(Graphics g, Point p)
    {g.setColor(BG);
     g.fillOval(p.x-3,p.y-3,6,6);
     g.setColor(on?COL_I:BLACK);
     g.drawOval(p.x-3,p.y-3,6,6);
     g.drawOval(p.x-4,p.y-4,8,8);
    }

    // ----- Unterer Magnet im Hintergrund -----
    void magnetLow(Graphics g)
    {// Faerbung
     // Pole colours swap with dirM, and magnetHigh uses the opposite pair, so the two poles always
     // differ.
     g.setColor(dirM==1 ? Color.green : LIGHTRED);
     g.fillPolygon(magnetLowPolygon);
     // Umrandung
     g.setColor(BLACK);
     g.drawPolygon(magnetLowPolygon);
     // Konstruktionslinien
     g.drawLine(pM1.x, pM1.y, magnetLowPolygon.xpoints[7], magnetLowPolygon.ypoints[7]);
     g.drawLine(pM1.x, pM1.y, magnetLowPolygon.xpoints[5], magnetLowPolygon.ypoints[5]);
     g.drawLine(pM1.x, pM1.y, pM2.x, pM2.y);
     g.drawLine(pM2.x, pM2.y, magnetLowPolygon.xpoints[2], magnetLowPolygon.ypoints[2]);
     g.drawLine(pM2.x, pM2.y, magnetLowPolygon.xpoints[4], magnetLowPolygon.ypoints[4]);
    }

    // ----- Oberer Magnet im Vordergrund -----
    void magnetHigh(Graphics g)
    {// Faerbung
     g.setColor(dirM==1 ? LIGHTRED : Color.green);
     g.fillPolygon(magnetHighPolygon);
     // Umrandung
     g.setColor(BLACK);
     g.drawPolygon(magnetHighPolygon);
     // Konstruktionslinien
     g.drawLine(pM3.x, pM3.y, magnetHighPolygon.xpoints[8], magnetHighPolygon.ypoints[8]);
     g.drawLine(pM3.x, pM3.y, magnetHighPolygon.xpoints[5], magnetHighPolygon.ypoints[5]);
     g.drawLine(magnetHighPolygon.xpoints[1],magnetHighPolygon.ypoints[1],pM4.x,pM4.y);
     g.drawLine(pM4.x, pM4.y, magnetHighPolygon.xpoints[5], magnetHighPolygon.ypoints[5]);
     g.drawLine(pM4.x, pM4.y, magnetHighPolygon.xpoints[3], magnetHighPolygon.ypoints[3]);
    }

    // ------ Leiterschleifenseite im Vordergrund ------
    void conductorFG(Graphics g)
    { double kx = lx-lz*Math.sin(alpha),
             ky =    lz*(1-Math.cos(alpha));
      // pL2 is shared with conductorBG, and both recompute it from the same alpha, so the call
      // order does not change it.
      pL2.x=screenU(-lx,kx); pL2.y=screenV(-lx,kx,ky);
      g.setColor(on?COL_I:BLACK);
      thickLine(g,pL1,pL2);
    }

    // ------ Leiterschleifenseite im Hintergrund ------
    void conductorBG(Graphics g)
    { double kx = lx-lz*Math.sin(alpha),
             ky =    lz*(1-Math.cos(alpha));
      pL2.x=screenU(-lx,kx); pL2.y=screenV(-lx,kx,ky);
      pL3.x=screenU( lx,kx); pL3.y=screenV( lx,kx,ky);
      g.setColor(on?COL_I:BLACK);
      // Bottom edge, then the far arm up to the axis at pL4.
      thickLine(g,pL2,pL3);
      thickLine(g,pL3,pL4);
    }
    
    // ------ Leiterschleifendraehte ------
    void wires(Graphics g)
    { g.setColor(on?COL_I:BLACK);
      // The wire skips pL7–pL8 (the switch lever, drawn below) and pL10–pL11 (the battery gap).
      thickLine(g,pL1,pL5);
      thickLine(g,pL5,pL6);
      thickLine(g,pL6,pL7); 
      thickLine(g,pL8,pL9);
      thickLine(g,pL9,pL10);
      thickLine(g,pL11,pL12);
      thickLine(g,pL12,pL13);
      thickLine(g,pL13,pL14);
      thickLine(g,pL14,pL4);
      // Schalter
      if (on) thickLine(g,pL8.x,pL8.y,pL7.x-5,pL7.y-10);
      else    thickLine(g,pL8.x,pL8.y,pL7.x-20,pL7.y-6);
      thickCircle(g,pL7);
      thickCircle(g,pL8);
      thickCircle(g,pL10);
      thickCircle(g,pL11);
      // Stromquelle
      g.setColor(Color.red);
      // A red cross marks the plus terminal and a blue bar the minus terminal; both swap sides
      // with dirC.
      if (dirC>0)
      {thickLine(g,pL11.x-4,pL11.y+14,pL11.x+4,pL11.y+14);
       thickLine(g,pL11.x,  pL11.y+10,pL11.x,  pL11.y+18);
      }else
      {thickLine(g,pL10.x-4,pL10.y+14,pL10.x+4,pL10.y+14);
       thickLine(g,pL10.x,  pL10.y+10,pL10.x,  pL10.y+18);
      }
      g.setColor(Color.blue);
      if (dirC>0)
      {thickLine(g,pL10.x-4,pL10.y+14,pL10.x+4,pL10.y+14);
      }else
      {thickLine(g,pL11.x-4,pL11.y+14,pL11.x+4,pL11.y+14);
      }
      // Drehachse
      g.setColor(BLACK);
      thickLine(g,pA1,pA2);
      // Pfeile
      g.setColor(on?COL_I:BLACK);
      // Current arrows appear only while the current is on. The head on the bottom edge sits at
      // 0.85 or 0.95 of its length depending on dirM, and every arrow reverses with dirC.
      if (on && arrC)
      { double f = (dirM>0) ? 0.85 : 0.95;
        if (dirC>0)
        { thickArr(g,pL5,  pL6,  0.5);
          thickArr(g,pL6,  pL7,  0.5);
          thickArr(g,pL12, pL13, 0.5);
          thickArr(g,pL13, pL14, 0.5);
          thickArr(g,pL3,  pL2,  f);
        }else
        { thickArr(g,pL6,  pL5, 0.5);
          thickArr(g,pL7,  pL6, 0.5);
          thickArr(g,pL13, pL12,0.5);
          thickArr(g,pL14, pL13,0.5);
          thickArr(g,pL2,  pL3, f);
        }
      }
    }

    // ------ Einzelne Feldlinie ------
    void fieldLine(Graphics g,double y)
    { Point p1=screenCoords(0,y,  mz1);
      Point p2=screenCoords(0,y,-mz1);
      g.setColor(COL_B);
      thickLine(g,p1,p2);
      if (dirM>0) {thickArr(g,p1,p2,0.35);thickArr(g,p1,p2,0.85);}
      else        {thickArr(g,p2,p1,0.25);thickArr(g,p2,p1,0.75);}
    }
    // ------ Lorentzkraft ------
    void forceArrow(Graphics g)
    { double kx = lx-lz*Math.sin(alpha),
             ky =    lz*(1-Math.cos(alpha));
      // The arrow starts at the middle of the bottom edge and runs 50 units along y. Its sign
      // matches the swing, since alpha > 0 moves the edge toward smaller y.
      int dx = -dirC*dirM*50;
      // These locals hide the fields u0 and v0 only inside this method.
      int u0=screenU(0,kx),       v0=screenV(0,kx,ky),
          u1=screenU(0,kx+dx),v1=screenV(0,kx+dx,ky);
      g.setColor(BLACK);
      thickArrow(g,u0,v0,u1,v1);
    }

    // ----- Paint-Funktion -----
    public void paint(Graphics g)
    { double dy=24; // Abstand der Feldlinien
      // Auslenkung der Leiterschleife
      alpha= on?15*dirC*dirM*Math.PI/180 : 0;
      // Hintergrundfaerbung
      g.setColor(BG);
      g.fillRect(0, 0, width, height);
      magnetLow(g);
      // Feld im Vordergrund (halb-verdeckt von vorderer Leiterschleifenseite)
      if (arrM) // 5 Feldlinien
        for(double y=lx+2*dy;y>lx-(2.5)*dy;y-=dy)
        { if (y<lx-lz*Math.sin(alpha)) continue;
          fieldLine(g,y);
        }
      conductorBG(g);
      // Feld im Hintergrund
      if (arrM)
        for(double y=lx+2*dy;y>lx-(2.5)*dy;y-=dy)
        { if (y>=lx-lz*Math.sin(alpha)) continue;
          fieldLine(g,y);
        }
      // Drawn after the field lines so the front pole hides their ends.
      magnetHigh(g);
      // Lorentzkraft, von vorderer Seite verdeckt
      if (arrL && alpha<0) forceArrow(g);
      conductorFG(g);
      // Lorentzkraft vor vorderer Seite
      if (arrL && alpha>0) forceArrow(g);
      wires(g);
    } // end paint

    // ----- Neuzeichnen ueber Puffer -----
    void redraw() 
    { paint(offscreenGraphics);
      screenGraphics.drawImage(offscreenImage, 0, 0, this);
    }

// ----- Action- und Item-Listener -----
    public void actionPerformed(ActionEvent evt)
    { Object evtSource = evt.getSource();
      // Each button flips one state field; the repaint follows for any source.
      if      (evtSource==bOn)     on   =!on;
      else if (evtSource==bDirC)   dirC =-dirC;
      else if (evtSource==bDirM)   dirM =-dirM;
      redraw();
    }
    public void itemStateChanged(ItemEvent evt)
    { Checkbox source = (Checkbox)evt.getItemSelectable();
      // Flips the stored flag rather than reading the checkbox state; the two stay in step because
      // start initialised both to the same value.
      if      (source.equals(cbC)) arrC=!arrC;
      else if (source.equals(cbM)) arrM=!arrM;
      else if (source.equals(cbL)) arrL=!arrL;
      redraw();
    }

}//--- Ende Lorentzkraft ---
