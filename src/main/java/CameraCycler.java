import javax.swing.JCheckBox;

/**
 * Cycles the selected camera tab every 5 seconds until the cycle frequency is set back to index 0.
 */
class CameraCycler extends Thread {
    private final Viewer viewer;

    CameraCycler(Viewer v) {
	viewer = v;
    }

    public void run() {
	/* Get the number of tabs */
	int tabCnt = viewer.cameraTabs.getTabCount();

	while (viewer.cameraCycleFreq.getSelectedIndex() > 0) {
	    for (int i = 0; i < tabCnt; i++) {
		// Re-checked so a stop takes effect mid-pass; tabs whose status box is ticked are skipped.
		if (viewer.cameraCycleFreq.getSelectedIndex() != 0 && !((JCheckBox)viewer.cameraStatus.get(i)).isSelected()) {
		    viewer.cameraTabs.setSelectedIndex(i);
		    /* Allow the Thread to sleep for 5 Seconds */
		    try {Thread.sleep(5000);} catch (Exception ex) {}
		}
	    }
	}
    }
}
