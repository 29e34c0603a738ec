/*
 * Supplies a generated image for one station, requesting a fixed address with selectedID and ticks
 * placed in its query string.
 */
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class StationImageLabel extends JLabel {
    private final String selectedID;
    private final long ticks;
    private final Viewer viewer;

    StationImageLabel(Viewer v, String sid, long t) {
	viewer = v;
	selectedID = sid;
	ticks = t;
    }

    public Icon getIcon() {
	try {
	    // A new ImageIcon is built on every getIcon call, so each repaint asks for the image
	    // again.
	    return new ImageIcon(new URL("http://kcci.mesonet.agron.iastate.edu/gen/kcci.php?station=" + selectedID + "&ticks" + ticks));
	}
	catch (MalformedURLException exception) {
	    return null;
	}
    }
}
