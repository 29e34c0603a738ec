/*
 * Supplies a camera picture as the label's icon, built from the viewer's cameradb entry for
 * selectedID with ticks appended as a query string.
 */
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class CameraImageLabel extends JLabel {
    private final String selectedID;
    private final long ticks;
    private final Viewer viewer;

    CameraImageLabel(Viewer v, String sid, long t) {
	viewer = v;
	selectedID = sid;
	ticks = t;
    }

    public Icon getIcon() {
	try {
	    return new ImageIcon(new URL(viewer.cameradb.get(selectedID)+"?"+ticks));
	}
	catch (MalformedURLException exception) {
	    // A malformed URL leaves the label with no icon instead of throwing.
	    return null;
	}
    }
}
