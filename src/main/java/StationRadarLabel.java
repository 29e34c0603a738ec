/*
 * Supplies a station's radar image by requesting a fixed site page with selectedID and ticks in
 * the query string.
 */
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class StationRadarLabel extends JLabel {
    private final String selectedID;
    private final long ticks;
    private final Viewer viewer;

    StationRadarLabel(Viewer v, String sid, long t) {
	viewer = v;
	selectedID = sid;
	ticks = t;
    }

    public Icon getIcon() {
	try {
	    // Each call builds a fresh ImageIcon, and a malformed URL makes getIcon return null,
	    // leaving the label blank.
	    return new ImageIcon(new URL("http://kcci.mesonet.agron.iastate.edu/GIS/apps/radar/site.php?station=" + selectedID + "&ticks" + ticks));
	}
	catch (MalformedURLException exception) {
	    return null;
	}
    }
}
