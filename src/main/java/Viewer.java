/*
 * Builds a window with three tabbed pages: cameras, stations and radar. Camera IDs and their image
 * URLs come from a properties resource. The IDs are sorted once, and that one list sets the camera
 * tab order and the station box entries. Each combo box reports to actionPerformed, which either
 * starts a cycler or rebuilds the station or radar page with new labels. A background thread reads
 * the observation feed and gives each line to the camera tab whose title equals its station ID.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The main window: a tab per camera with the camera cycler, a station view and a radar view.
 */
public class Viewer extends JFrame implements ActionListener {
    /**
     * Tab titles are the camera IDs, and readObs matches feed lines to panes by these titles.
     */
    JTabbedPane cameraTabs = new JTabbedPane();
    JComboBox cameraCycleFreq = new JComboBox(new String[] {"Off", "Every 5 Seconds"});
    /**
     * Holds each pane's hide checkbox, at the same index as its tab.
     */
    Vector cameraStatus = new Vector();
    Properties cameradb = new Properties();
    String[] radarURLS = {"http://kcci.mesonet.agron.iastate.edu/radar/DMX.png",
			  "http://kcci.mesonet.agron.iastate.edu/radar/DVN.png"};
    /**
     * Parallel to radarURLS, and both follow the order of radarBox's entries.
     */
    String[] radarSources = {"http://kcci.mesonet.agron.iastate.edu/radar/DMX_source.png",
			     "http://kcci.mesonet.agron.iastate.edu/radar/DVN_source.png"};
    /**
     * Set from radarBox before the radar labels, which receive this viewer, are built.
     */
    int radarSourceID;
    String obsURL = "http://kcci.mesonet.agron.iastate.edu/schoolnet/obs.txt";
    JComboBox stationBox;
    JComboBox radarBox = new JComboBox(new String[] {"Des Moines", "Davenport"});

    /**
     * Null until cycling is first chosen, and replaced only after the previous thread has ended.
     */
    private CameraCycler cycler;
    private JPanel stationPane = new JPanel();
    private JPanel radarPane = new JPanel();

    public Viewer() throws Exception {
	super("School Weather Viewer");
	cameradb.load(getClass().getResourceAsStream("/cameras.properties"));
	// The TreeSet sorts the keys, so keys SCH2, SCH1 give tabs SCH1, SCH2.
	Vector ids = new Vector(new TreeSet(cameradb.keySet()));
	for (int i = 0; i < ids.size(); i++) {
	    String id = (String)ids.get(i);
	    String url = cameradb.getProperty(id);
	    cameraDisplayPane pane = new cameraDisplayPane(id, url);
	    // The pane's refresher loads only while Refresh Camera is ticked, so load the first image here.
	    pane.cameraScreen.setIcon(new ImageIcon(new URL(url + "?" + new Date().getTime())));
	    // The tab title must be the bare ID, because readObs looks panes up by title.
	    cameraTabs.addTab(id, pane);
	    cameraStatus.add(pane.checkHideInLoop);
	}
	stationBox = new JComboBox(ids);
	cameraCycleFreq.addActionListener(this);
	stationBox.addActionListener(this);
	radarBox.addActionListener(this);

	JTabbedPane views = new JTabbedPane();
	views.addTab("Cameras", page(cameraCycleFreq, cameraTabs));
	views.addTab("Stations", page(stationBox, stationPane));
	views.addTab("Radar", page(radarBox, radarPane));
	getContentPane().add(views);
	addWindowListener(new ViewerWindowListener(this));
	// The listeners are already added, so these calls run actionPerformed and fill the station and
	// radar pages before pack sizes the window.
	stationBox.setSelectedIndex(0);
	radarBox.setSelectedIndex(0);
	pack();

	// Reads the observations at start and then every five minutes, as the panes' refreshers do.
	new Thread() {
	    public void run() {
		while (true) {
		    readObs();
		    try {Thread.sleep(300000);} catch (Exception ex) {}
		}
	    }
	}.start();
    }

    /**
     * Puts the combo box along the top and lets the view fill the rest.
     */
    private JPanel page(JComboBox box, Component view) {
	JPanel page = new JPanel(new BorderLayout());
	page.add(box, BorderLayout.NORTH);
	page.add(view, BorderLayout.CENTER);
	return page;
    }

    public void actionPerformed(ActionEvent evt) {
	// Every label built for this one event gets the same timestamp.
	long ticks = new Date().getTime();
	if (evt.getSource() == cameraCycleFreq) {
	    // Choosing Off starts nothing here, and picking a frequency while a cycler is alive does
	    // not start a second one.
	    if (cameraCycleFreq.getSelectedIndex() > 0 && (cycler == null || !cycler.isAlive())) {
		cycler = new CameraCycler(this);
		cycler.start();
	    }
	} else if (evt.getSource() == stationBox) {
	    // The entries are the String IDs that the constructor gave the box.
	    String id = (String)stationBox.getSelectedItem();
	    showLabels(stationPane, new JLabel[] {new CameraImageLabel(this, id, ticks),
						  new StationImageLabel(this, id, ticks),
						  new StationRadarLabel(this, id, ticks)});
	} else {
	    // Index 0 is the first entry of both radar arrays and index 1 is the second.
	    radarSourceID = radarBox.getSelectedIndex();
	    showLabels(radarPane, new JLabel[] {new RadarImageLabel(this, ticks), new RadarSourceImageLabel(this, ticks)});
	}
    }

    private void showLabels(JPanel view, JLabel[] labels) {
	// The old labels are removed first, so each choice leaves exactly one set on the page.
	view.removeAll();
	for (int i = 0; i < labels.length; i++)
	    view.add(labels[i]);
	// The layout must be redone after the panel's children change, and repaint clears what the old
	// labels drew.
	view.revalidate();
	view.repaint();
    }

    /**
     * Hands each camera pane the observation for its own ID; a station with no line keeps its
     * labels, and a failed read is dropped.
     */
    void readObs() {
	Hashtable obs = new Hashtable();
	// The stream is closed even when a line fails to parse.
	try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(obsURL).openStream()))) {
	    for (String line = in.readLine(); line != null; line = in.readLine()) {
		schoolNetOb ob = new schoolNetOb(line);
		// If two lines share an ID, the later one replaces the earlier.
		obs.put(ob.stationID, ob);
	    }
	    // Panes are updated only after the whole feed has parsed, so a line that throws leaves
	    // every pane unchanged.
	    for (int i = 0; i < cameraTabs.getTabCount(); i++) {
		schoolNetOb ob = (schoolNetOb)obs.get(cameraTabs.getTitleAt(i));
		if (ob != null)
		    ((cameraDisplayPane)cameraTabs.getComponentAt(i)).setSOB(ob);
	    }
	} catch (Exception ex) {
	}
    }

    void exitForm(WindowEvent evt) {
	// System.exit also stops the feed thread and any running cycler.
	System.exit(0);
    }

    public static void main(String[] args) throws Exception {
	new Viewer().setVisible(true);
    }
}
