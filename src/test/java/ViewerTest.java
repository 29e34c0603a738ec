/*
 * Drives a real Viewer through its fields and combo boxes. HTTP goes through a dead proxy, so
 * image fetches fail quickly. An ImageIcon built from a URL takes that URL as its description, so
 * reading the description shows which address a label asked for. The tests check tab order, the
 * feed reaching the matching panes, the cycler skipping a hidden tab, and the station and radar
 * pages being rebuilt for each choice.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

public class ViewerTest {
    @BeforeClass
    public static void noOutsideServers() {
	// Image loads go to a closed local port and fail at once; the URLs asked for are still read.
	System.setProperty("http.proxyHost", "127.0.0.1");
	System.setProperty("http.proxyPort", "9");
    }

    /**
     * Searches depth first and adds a parent before its children, so tests that use get(0) and
     * get(1) depend on where each label sits in the tree.
     */
    static Vector find(Container c, Class type) {
	Vector found = new Vector();
	for (Component k : c.getComponents()) {
	    if (type.isInstance(k))
		found.add(k);
	    if (k instanceof Container)
		found.addAll(find((Container)k, type));
	}
	return found;
    }

    /**
     * Returns the URL text the label's icon was made from.
     */
    static String shown(JLabel label) {
	return ((ImageIcon)label.getIcon()).getDescription();
    }

    @Test
    public void cameraTabsShowEachCameraInIdOrder() throws Exception {
	Viewer v = new Viewer();
	v.setVisible(true);
	// Sorts the IDs the same way the constructor does, so the tabs must match this order.
	Vector ids = new Vector(new TreeSet(v.cameradb.keySet()));
	assertEquals(ids.size(), v.cameraTabs.getTabCount());
	for (int i = 0; i < ids.size(); i++) {
	    assertEquals(ids.get(i), v.cameraTabs.getTitleAt(i));
	    cameraDisplayPane pane = (cameraDisplayPane)v.cameraTabs.getComponentAt(i);
	    // Only the part before the query is compared, since a timestamp follows the "?".
	    assertTrue(shown(pane.cameraScreen).startsWith(v.cameradb.getProperty((String)ids.get(i)) + "?"));
	    assertNotNull(getClass().getResource("/images/" + ids.get(i) + "_cam.png"));
	}
	v.dispose();
    }

    @Test
    public void feedLinesReachTheirOwnPanesLabels() throws Exception {
	Viewer v = new Viewer();
	File feed = File.createTempFile("obs", ".txt");
	// For SCH1, 72.4 shows as 72 and 315/22.5 = 14 gives NW at 12 MPH. For SCH2, a wind speed of 0
	// is expected to show as "Calm".
	Files.write(feed.toPath(), "SCH1,72.4,315,12,0.25\nSCH2,50,90,0,0\n".getBytes());
	// A file URL lets readObs use its usual openStream path without a network.
	v.obsURL = feed.toURI().toString();
	v.readObs();
	// The pane holds wx2 before wx1.
	Vector one = find((Container)v.cameraTabs.getComponentAt(0), JALabel.class);
	assertEquals("72\u00b0F", ((JLabel)one.get(1)).getText());
	assertEquals("NW @ 12 MPH", ((JLabel)one.get(0)).getText());
	((JComboBox)find((Container)v.cameraTabs.getComponentAt(0), JComboBox.class).get(0)).setSelectedIndex(2);
	assertEquals("Rain: 0.25", ((JLabel)one.get(1)).getText());
	assertEquals("Calm", ((JLabel)find((Container)v.cameraTabs.getComponentAt(1), JALabel.class).get(0)).getText());
	// SCH3 has no line, and a failed read changes nothing.
	assertEquals("", ((JLabel)find((Container)v.cameraTabs.getComponentAt(2), JALabel.class).get(0)).getText());
	feed.delete();
	// With the file deleted, openStream throws, so the labels keep their earlier text.
	v.readObs();
	assertEquals("Rain: 0.25", ((JLabel)one.get(1)).getText());
    }

    @Test
    public void cyclerPassesOverHiddenTabUntilOff() throws Exception {
	Viewer v = new Viewer();
	((cameraDisplayPane)v.cameraTabs.getComponentAt(0)).checkHideInLoop.doClick();
	v.cameraCycleFreq.setSelectedIndex(1);
	Thread.sleep(1000);
	assertEquals(1, v.cameraTabs.getSelectedIndex());
	v.cameraCycleFreq.setSelectedIndex(0);
	// This wait is longer than the 5 second period, so a cycler that was still running would have
	// moved the tab.
	Thread.sleep(5500);
	assertEquals(1, v.cameraTabs.getSelectedIndex());
    }

    @Test
    public void stationViewShowsOnlyTheChosenStation() throws Exception {
	Viewer v = new Viewer();
	v.stationBox.setSelectedItem("SCH1");
	// Choosing twice checks that the first station's labels were removed.
	v.stationBox.setSelectedItem("SCH2");
	Vector camera = find(v.getContentPane(), CameraImageLabel.class);
	assertEquals(1, camera.size());
	assertTrue(shown((JLabel)camera.get(0)).startsWith(v.cameradb.getProperty("SCH2") + "?"));
	assertTrue(shown((JLabel)find(v.getContentPane(), StationImageLabel.class).get(0)).contains("station=SCH2&"));
	assertTrue(shown((JLabel)find(v.getContentPane(), StationRadarLabel.class).get(0)).contains("station=SCH2&"));
    }

    @Test
    public void radarViewShowsTheChosenSource() throws Exception {
	Viewer v = new Viewer();
	v.radarBox.setSelectedIndex(1);
	assertEquals(1, v.radarSourceID);
	assertTrue(shown((JLabel)find(v.getContentPane(), RadarImageLabel.class).get(0)).startsWith(v.radarURLS[1] + "?"));
	assertTrue(shown((JLabel)find(v.getContentPane(), RadarSourceImageLabel.class).get(0)).startsWith(v.radarSources[1] + "?"));
	// Two radar choices have been made by now, the constructor's and this one, yet only one image
	// label may remain.
	assertEquals(1, find(v.getContentPane(), RadarImageLabel.class).size());
    }
}
