/*
 * Collects a source XMI/XML file path and a target folder path for the wizard, and enables Next
 * only while both text fields are non-empty. Both fields start from the Wizard's persistent paths.
 * Each Browse button opens a file chooser and writes the chosen absolute path back into its field.
 * Typing or choosing a path re-checks the Next button. When the framework asks for settings, the
 * page stores both paths under the fields' names, parses the XMI with the injected reader and
 * stores the parsed state machines for later pages.
 */
package kcode.statexmi2java.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;

import kcode.statexmi2java.xmireader.IXMIReader;

import org.ciscavate.cjwizard.WizardPage;
import org.ciscavate.cjwizard.WizardSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the base Class for the Browse-Wizard-Page.
 * This wizard offers a GUI where the user can choose
 * an XMI-File to be opened and a target path for the generated code.
 * The selected paths can be accessed through the WizardSetting parameter
 * updateSettings(settings).
 */
public class WizardPageBrowse extends WizardPage {
	
	private static final long serialVersionUID = 1L;

	/** String constant for the 'Browse' button text. */
	private static final String TEXT_BROWSE = "Browse";
	/** String constant for the description of the Textbox Label. */
	private static final String TEXT_LABEL_TARGETFOLDER = "Zielverzeichnis:";
	/**
	 * The description names only *.xmi, but the filter built in initComponents also accepts files
	 * ending in .xml.
	 */
	protected static final String FILECHOOSER_FILEENDING_DESC = "XMI (*.xmi)";
	private static final String FILECHOOSER_FILEENDING_XML = ".xml";
	protected static final String FILECHOOSER_FILEENDING_XMI = ".xmi";

	/** Constant for the WizardPage title. */
	public static final String WIZARDPAGE_TITLE = "Browse";
	/** Constant for the WizardPage description. */
	public static final String WIZARDPAGE_DESC = "Browse Source XMI and Target Folder";

	protected final Logger logger = LoggerFactory.getLogger(WizardPageFactory.class);

	/** reference for itself for the action listeners */
	protected WizardPageBrowse instance;
	/** keep a IXMIReader instance to extract statemachines */
	protected IXMIReader xmiReader;

	protected JLabel xmiFilePathLabel;
	protected JLabel targetFolderPathLabel;
	protected JTextField xmiFilePath;
	protected JTextField targetFolderPath;
	protected JButton xmiFilePathBrowse;
	protected JButton targetFolderPathBrowse;
    protected JPanel mainPanel;

    /** Constructor */
    public WizardPageBrowse( IXMIReader xmiReader ) {
		super(WIZARDPAGE_TITLE, WIZARDPAGE_DESC);
		this.xmiReader = xmiReader;
        // Must run before the two setText calls below, because it creates the text fields and
        // attaches the document listener that re-checks the Next button.
        initComponents();
        // Prefilling fires the document listener, so Next is already evaluated against the stored
        // paths.
        xmiFilePath.setText(Wizard.getPersistentPathForXMI());
        targetFolderPath.setText(Wizard.getPersistentPathForGen());
        // The browse listeners reach the page through this field only when a button is clicked,
        // which is after construction has finished.
        instance = this;
    }
    
    @Override
    public void rendering(List<WizardPage> path, WizardSettings settings) {
    	super.rendering(path, settings);
    	// Finish stays off on this page because code generation happens on a later page.
    	setFinishEnabled(false);//still to do the generation
    	// Re-evaluates Next each time the page is shown, since the fields may already hold
    	// complete paths from the persistent values or an earlier visit.
    	checkEnableNextButton();
    }

    @Override
    public void updateSettings(WizardSettings settings) {
    	// The text is read once, so the stored path and the parsed path are the same string.
    	String xmiPath = xmiFilePath.getText();
    	// The keys are the component names set in initComponents, SETT_KEY_XMI here and
    	// SETT_KEY_GENTARGET on the next line.
    	settings.put(xmiFilePath.getName(), xmiPath);
    	settings.put(targetFolderPath.getName(), targetFolderPath.getText());
    	// parse the XMI so the statemachines are available to the following pages
    	xmiReader.initialize(xmiPath);
    	// Parsing happens before the statemachine list is read, and this call relies on xmiReader
    	// being the instance passed to the constructor.
    	settings.put(Wizard.SETT_KEY_STATEMACHINES, xmiReader.getStateMachines());
    	logger.debug("[Wizard:Browse:updateSettings] number of statemachines parsed: {}", xmiReader.getStateMachines().size());
    }

    /**
     * Checks if the widgets are filled.
     * If so, the next button gets enabled
     */
    protected void checkEnableNextButton() {
    	logger.debug("checkEnableNextButton: xmipath: \"{}\", genpath: \"{}\"",  xmiFilePath.getText(), targetFolderPath.getText());
    	// Only emptiness is tested, so a field holding just a space counts as filled, and neither
    	// path is checked for existence; for example "model.xmi" with an empty target keeps Next
    	// disabled.
    	if ( ! xmiFilePath.getText().isEmpty() && ! targetFolderPath.getText().isEmpty() ) {
    		setNextEnabled(true);
    	} else {
    		setNextEnabled(false);
    	}
    }
    
    protected void initComponents() {
        mainPanel = new JPanel();
        xmiFilePathLabel = new JLabel("XMI Filepath:");
        xmiFilePath = new JTextField();
        // The name doubles as the settings key used in updateSettings.
        xmiFilePath.setName(Wizard.SETT_KEY_XMI);
        xmiFilePathBrowse = new JButton(TEXT_BROWSE);
        xmiFilePathBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				// Without the all-files option, the chooser offers only the XMI/XML filter defined
				// below.
				fileChooser.setAcceptAllFileFilterUsed(false);
				// Preselects whatever path is currently typed in the field.
				fileChooser.setSelectedFile(new File(xmiFilePath.getText()));
				fileChooser.setFileFilter(new FileFilter() {
					@Override
					public boolean accept(File f) {
						// Lowercasing makes the match case-insensitive, so "MODEL.XMI" is
						// accepted.
						String fn = f.getName().toLowerCase();
						// Directories must pass the filter, or the user could not navigate into
						// folders.
						if ( f.isDirectory() || fn.endsWith(FILECHOOSER_FILEENDING_XMI) || fn.endsWith(FILECHOOSER_FILEENDING_XML) ) {
							return true;
						}
						return false;
					}
					@Override
					public String getDescription() {
						return FILECHOOSER_FILEENDING_DESC;
					}
				});
				// The dialog is parented to the clicked button; cancelling or closing leaves the
				// field unchanged.
				if( fileChooser.showOpenDialog((Component) e.getSource()) == JFileChooser.APPROVE_OPTION ) {
					// setText also fires the document listener, so the check below runs a second
					// time.
					xmiFilePath.setText(fileChooser.getSelectedFile().getAbsolutePath() );
					instance.checkEnableNextButton();
				}
			}
		});
        targetFolderPathLabel = new JLabel(TEXT_LABEL_TARGETFOLDER);
        targetFolderPath = new JTextField();
        targetFolderPath.setName(Wizard.SETT_KEY_GENTARGET);
        targetFolderPathBrowse = new JButton(TEXT_BROWSE);
        // typing in either field re-checks the next button as well
        DocumentListener fieldsListener = new DocumentListener() {
			// All three document events lead to the same check, so inserts, removals and attribute
			// changes each refresh the Next button.
			public void insertUpdate(DocumentEvent e) { checkEnableNextButton(); }
			public void removeUpdate(DocumentEvent e) { checkEnableNextButton(); }
			public void changedUpdate(DocumentEvent e) { checkEnableNextButton(); }
		};
        // One listener object serves both documents, because the check reads both fields anyway.
        xmiFilePath.getDocument().addDocumentListener(fieldsListener);
        targetFolderPath.getDocument().addDocumentListener(fieldsListener);
        targetFolderPathBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				// Limits selection to directories, because the target is a folder for generated
				// code.
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				fileChooser.setSelectedFile(new File(targetFolderPath.getText()));
				// A save dialog is used here, unlike the open dialog for the XMI file.
				if( fileChooser.showSaveDialog((Component) e.getSource()) == JFileChooser.APPROVE_OPTION ) {
					targetFolderPath.setText( fileChooser.getSelectedFile().getAbsolutePath() );
					instance.checkEnableNextButton();
				}
			}
		});
        
        // Horizontally, the labels sit at the left edge, and the fields are indented 10 pixels and
        // stretch from a preferred width of 379. The Browse buttons form a column to their right.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(targetFolderPathLabel)
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(xmiFilePath, GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE)
                            .addComponent(targetFolderPath, GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(targetFolderPathBrowse)
                            .addComponent(xmiFilePathBrowse)))
                    .addComponent(xmiFilePathLabel))
                .addContainerGap())
        );
        // Vertically, each label sits above a row of field and button aligned on the baseline,
        // with an 18-pixel gap between the two blocks. A trailing gap with a preferred size of 79
        // can grow and takes up any extra height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xmiFilePathLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(xmiFilePath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(xmiFilePathBrowse))
                .addGap(18, 18, 18)
                .addComponent(targetFolderPathLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(targetFolderPath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(targetFolderPathBrowse))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 79, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE))
                .addContainerGap())
        );
        mainPanel.setLayout(mainPanelLayout);

        // The laid-out panel is added to the wizard page itself.
        add(mainPanel);
    }
}
