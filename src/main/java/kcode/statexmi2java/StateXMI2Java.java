/*
 * Starts the desktop tool by opening a wizard with its collaborators already built. main creates
 * an instance and calls runWizard, which first tries to switch Swing to the system look and feel,
 * then builds a JAXB-based XMI reader and a Java generator backed by a FreeMarker templator. Both
 * the templator and the generator get this class and the /templates subdirectory to find their
 * resources, and the wizard keeps user preferences under this package's node.
 */
package kcode.statexmi2java;

import java.util.prefs.Preferences;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import kcode.statexmi2java.codegenerator.CodeGenerator;
import kcode.statexmi2java.codegenerator.JavaGenerator;
import kcode.statexmi2java.codegenerator.templates.TemplatorFreeMarker;
import kcode.statexmi2java.gui.Wizard;
import kcode.statexmi2java.xmireader.IXMIReader;
import kcode.statexmi2java.xmireader.XMIReaderJAXB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StateXMI2Java {
	/**
	 * Classpath folder, relative to the loader class passed along with it, that is handed to both
	 * the templator and the generator.
	 */
	public static final String TEMPLATE_SUBDIR = "/templates";

	protected final Logger logger = LoggerFactory.getLogger(StateXMI2Java.class);

	public static void main(String[] args) {
		StateXMI2Java mainObject = new StateXMI2Java();
		mainObject.runWizard();

	}

	public void runWizard() {
		// A look-and-feel failure is only logged, so the wizard still opens with the default Swing
		// look.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e) {
			logger.error("ClassNotFoundException on runWizard {}", e.getMessage());
		} catch (InstantiationException e) {
			logger.error("InstantiationException on runWizard {}", e.getMessage());
		} catch (IllegalAccessException e) {
			logger.error("IllegalAccessException on runWizard {}", e.getMessage());
		} catch (UnsupportedLookAndFeelException e) {
			logger.error("UnsupportedLookAndFeelException on runWizard {}", e.getMessage());
		}
		
		IXMIReader xmiReader = new XMIReaderJAXB();
		CodeGenerator codeGenerator = new JavaGenerator(new TemplatorFreeMarker(getClass(), TEMPLATE_SUBDIR), getClass(), TEMPLATE_SUBDIR);
		
		// The wizard receives the reader, the generator and a preferences node keyed by this
		// class's package.
		Wizard wizard = new Wizard(xmiReader, codeGenerator, Preferences.userNodeForPackage(StateXMI2Java.class));
		wizard.display();
	}
}
