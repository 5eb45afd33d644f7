package kcode.statexmi2java.gui;

import java.io.File;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

import kcode.statexmi2java.codegenerator.CodeGenerator;
import kcode.statexmi2java.xmireader.IXMIReader;

import org.ciscavate.cjwizard.PageFactory;
import org.ciscavate.cjwizard.WizardContainer;
import org.ciscavate.cjwizard.WizardListener;
import org.ciscavate.cjwizard.WizardPage;
import org.ciscavate.cjwizard.WizardSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A wizard for displaying specialized wizard pages. Use new Wizard(xmiReader, codeGen, preferencesNode)
 * to display a wizard with a WizardPageFactory as API to the user.
 */
public class Wizard {

	// keys for settings
	/** Lookup Key used for storing and retreiving the path to XMI in wizard settings*/
	public static final String SETT_KEY_XMI = "xmiFilePath";
	/** Lookup Key used for storing and retreiving the path to code target folder in wizard settings*/
	public static final String SETT_KEY_GENTARGET = "targetFolderPath";
	/** Lookup Key used for storing and retreiving the list of statemachines in wizard settings*/
	public static final String SETT_KEY_STATEMACHINES = "statemachines";
	/** Lookup Key used for storing and retreiving the selected statemachine in wizard settings*/
	public static final String SETT_KEY_DIAGRAMSEL = "smSelection";

	// for persistent storing of user settings
	private static final String PREF_KEY_LASTXMIPATH = "lastxmipath";
	private static final String PREF_KEY_LASTGENPATH = "lastgenpath";
	public static Preferences prefNode;
	
	protected final Logger logger = LoggerFactory.getLogger(WizardPageFactory.class);

	/** The multi-purpose application window containing the wizard. */
	protected final JFrame mainFrame;

	protected static final String TITLE_PREFIX = "StateXMI2Java";

	public Wizard(IXMIReader xmiReader, CodeGenerator codeGen, Preferences preferencesNode) {
		
		this.mainFrame = new JFrame();
		
		prefNode = preferencesNode;
		
		// the page factory is used to create pages on the according previous selection
	    PageFactory pageFactory = new WizardPageFactory(xmiReader, codeGen);
	    
	    // Create the wizard container with default options.
	    WizardContainer wizard = new WizardContainer(pageFactory);
	    
	    // Add a listener so we can listen for callbacks from the container when
	    // the previous, next, finish, or cancel buttons are pressed.
	    wizard.addWizardListener(new WizardListener() {
	      // Called when the 'cancel' button is pressed
	      public void onCanceled(List<WizardPage> path, WizardSettings settings) {
	        mainFrame.dispose();
	      }
	      
	      // Called when the 'finish' button is pressed
	      public void onFinished(List<WizardPage> path, WizardSettings settings) {
	    	// save these settings persistent (to the registry on windows)
	        savePersistentPathForXMI((String)settings.get(SETT_KEY_XMI));
	        savePersistentPathForGen((String)settings.get(SETT_KEY_GENTARGET));
	        
	        logger.debug("wizard finished with path {} and settings {}", path, settings);
	        mainFrame.dispose();
	      }
	      
	      // Called when the user proceeds or returns to a page in the wizard.
	      public void onPageChanged(WizardPage newPage, List<WizardPage> path) {
	        // Change the "Main Frame" title to match the description of the newly displayed page.
	        mainFrame.setTitle(TITLE_PREFIX + " – " + newPage.getDescription());
	      }
	    });
	    
	    // add the wizard to the main JFrame, set default close operation and eventually pack and display
	    mainFrame.getContentPane().add(wizard);
	    mainFrame.pack();
	    // closing the frame only disposes it
	    mainFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * A simple function to display the wizard's frame.
	 */
	public void display() {
	    mainFrame.setVisible(true);
	}
	
	// persistent preferences getter and setter
    /**
     * Returns a path, but as it's persistent even, at the first run it'll be home of the user.
     * This also applies when starting the java app cross plattform.
     */
    public static String getPersistentPathForXMI() {
    	return prefNode.get(PREF_KEY_LASTXMIPATH, System.getProperty("user.home"));
    }
    /**
     * Returns the last input path for generation action.
     */
    public static String getPersistentPathForGen() {
    	return prefNode.get(PREF_KEY_LASTGENPATH, System.getProperty("user.home") + File.separator + "gen");
    }
    /**
     * Stores a path persistently.
     */
    public static void savePersistentPathForXMI(String path) {
	   	prefNode.put(PREF_KEY_LASTXMIPATH, path);
    }
    /**
     * Stores a path persistently.
     */
    public static void savePersistentPathForGen(String path) {
	   	prefNode.put(PREF_KEY_LASTGENPATH, path);
    }
}
