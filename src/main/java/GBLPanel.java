import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

// GBLPanel
//
// Beschreibung:
//    Steuerpanel mit GridBagLayout, Komponenten in einer Spalte untereinander

public class GBLPanel extends Panel {

    public GBLPanel(Color bg)
    { setLayout(new GridBagLayout());
      setBackground(bg);
    }

    // Komponente c in Zeile row, mit top Pixeln Abstand oben und bottom Pixeln unten
    public void add(Component c, Color bg, int row, int top, int bottom)
    { GridBagConstraints gbc = new GridBagConstraints();
      // Every component goes into column 0, so rows must be distinct; two calls with the same row
      // would put both components into one cell.
      gbc.gridx  = 0;
      gbc.gridy  = row;
      gbc.fill   = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(top, 0, bottom, 0);
      c.setBackground(bg);
      add(c, gbc);
    }

}//--- Ende GBLPanel ---
