/*
 * Supplies the radar image picked by the viewer's radarSourceID from radarURLS, with ticks
 * appended as a query string.
 */
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class RadarImageLabel extends JLabel {
    private final long ticks;
    private final Viewer viewer;

    RadarImageLabel(Viewer v, long t) {
	viewer = v;
	ticks = t;
    }

    public Icon getIcon() {
	try {
	    // The index is read on every call, so changing radarSourceID changes the image.
	    return new ImageIcon(new URL(viewer.radarURLS[viewer.radarSourceID]+"?"+ticks));
	}
	catch (MalformedURLException exception) {
	    return null;
	}
    }
}
