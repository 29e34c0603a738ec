import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * A JLabel whose text is painted with anti-aliasing on.
 */
class JALabel extends JLabel {
    /**
     * The hint must be set before super paints, since super draws the text with g's hints.
     */
    public void paintComponent(Graphics g) {
	((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	super.paintComponent(g);
    }
}
