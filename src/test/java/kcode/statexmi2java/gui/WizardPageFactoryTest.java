/*
 * Drives WizardPageFactory without a visible wizard. Each test builds the path of pages and the
 * shared settings by hand and leaves a page as the container's Next would: it stores the page's
 * settings, appends the page to the path and asks the factory for the following page. The tests
 * check which page type comes next and which source files generation has written to the target
 * folder by then.
 */
package kcode.statexmi2java.gui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import kcode.statexmi2java.StateXMI2Java;
import kcode.statexmi2java.codegenerator.JavaGenerator;
import kcode.statexmi2java.codegenerator.templates.TemplatorFreeMarker;
import kcode.statexmi2java.xmireader.XMIReaderJAXB;

import org.ciscavate.cjwizard.WizardPage;
import org.ciscavate.cjwizard.WizardSettings;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The branches of WizardPageFactory, with the pages as the wizard leaves them (headless, no frame).
 */
public class WizardPageFactoryTest {

	static final String PATH = System.getProperty("user.dir") + File.separator + "docs" + File.separator + "xmi-examples-vp";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected WizardPageFactory factory;
	protected WizardSettings settings;
	protected List<WizardPage> path;

	@Before
	public void setUp() throws Exception {
		// Points the wizard's preferences at a test node, which tearDown removes, so the paths
		// saved by afterBrowse do not carry over between runs.
		Wizard.prefNode = Preferences.userRoot().node("kcode/statexmi2java/test");
		factory = new WizardPageFactory(new XMIReaderJAXB(), new JavaGenerator(new TemplatorFreeMarker(
				StateXMI2Java.class, StateXMI2Java.TEMPLATE_SUBDIR), StateXMI2Java.class, StateXMI2Java.TEMPLATE_SUBDIR));
		settings = new WizardSettings();
		path = new ArrayList<WizardPage>();
	}

	@After
	public void tearDown() throws Exception {
		Wizard.prefNode.removeNode();
	}

	/** The browse page, prefilled from the preferences, left with Next: gives the following page. */
	protected WizardPage afterBrowse(String xmiFile, File target) {
		Wizard.savePersistentPathForXMI(PATH + File.separator + xmiFile);
		Wizard.savePersistentPathForGen(target.getPath());
		return next(factory.createPage(path, settings));
	}

	/**
	 * Same order as WizardContainer's Next: settings are stored first, then the page is appended,
	 * so the factory sees the page just left at the end of the path.
	 */
	protected WizardPage next(WizardPage page) {
		page.updateSettings(settings);
		path.add(page);
		return factory.createPage(path, settings);
	}

	@Test
	public void testErrorPages() throws Exception {
		Assert.assertTrue(factory.createPage(path, settings) instanceof WizardPageBrowse);

		Assert.assertTrue(afterBrowse("f01-blank.xmi", tmp.getRoot()) instanceof WizardPageError);

		// The path still ends with the first browse page; clearing it makes the factory give the
		// browse page again, this time with a target below a regular file that generation cannot
		// write to.
		path.clear();
		File belowFile = new File(tmp.newFile("file"), "gen");
		Assert.assertTrue(afterBrowse("door.xmi", belowFile) instanceof WizardPageError);
	}

	@Test
	public void testOneMachineGenerates() throws Exception {
		// With one machine in the file, no selection page comes, and the files are already written
		// when the finish page is returned.
		Assert.assertTrue(afterBrowse("door.xmi", tmp.getRoot()) instanceof WizardPageFinish);
		Assert.assertTrue(new File(tmp.getRoot(), "StateFactoryConcrete.java").exists());
	}

	@Test
	public void testSelectedMachineGenerates() throws Exception {
		// With two machines the selection page follows; index 1 picks the second diagram before
		// the page is left.
		WizardPage page = afterBrowse("2sms.xmi", tmp.getRoot());
		Assert.assertTrue(page instanceof WizardPageDiagramSel);
		((WizardPageDiagramSel) page).diagramSel.setSelectedIndex(1);

		Assert.assertTrue(next(page) instanceof WizardPageFinish);
		// Only the selected machine is generated: its state class exists and the other machine's
		// does not.
		Assert.assertTrue(new File(tmp.getRoot(), "StateMyState2.java").exists());
		Assert.assertFalse(new File(tmp.getRoot(), "StateMyState1.java").exists());
	}
}
