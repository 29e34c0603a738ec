/*
 * Hands each window-closing event unchanged to the viewer's exitForm.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ViewerWindowListener extends WindowAdapter {
    private final Viewer viewer;

    ViewerWindowListener(Viewer v) {
	viewer = v;
    }

    public void windowClosing(WindowEvent evt) {
	viewer.exitForm(evt);
    }
}
