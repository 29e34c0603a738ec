/*
 * Supplies the picture for the selected radar source, taken from the viewer's radarSources by
 * radarSourceID, with ticks appended as a query string.
 */
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class RadarSourceImageLabel extends JLabel {
    private final long ticks;
    private final Viewer viewer;

    RadarSourceImageLabel(Viewer v, long t) {
	viewer = v;
	ticks = t;
    }

    public Icon getIcon() {
	try {
	    // Reading the index on every call keeps this image in step with the radar label.
	    return new ImageIcon(new URL(viewer.radarSources[viewer.radarSourceID]+"?"+ticks));
	}
	catch (MalformedURLException exception) {
	    return null;
	}
    }
}
