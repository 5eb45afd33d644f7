package kcode.statexmi2java.gui;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.ciscavate.cjwizard.WizardPage;
import org.ciscavate.cjwizard.WizardSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Wizard Page to display the result of the code generator.
 * It finishes the wizard; therefore finish is enabled and next is disabled.
 */
public class WizardPageFinish extends WizardPage {

	/** Constant for the WizardPage title. */
	public static final String WIZARDPAGE_TITLE = "Finish";
	/** Constant for the WizardPage description. */
	public static final String WIZARDPAGE_DESC = "Finish Page";
	private static final String TEXT_LABEL_FINISH = "Der Quellcode wurde generiert.";
    
	private static final long serialVersionUID = 1L;

    protected final Logger logger = LoggerFactory.getLogger(WizardPageFactory.class);

    protected final JButton bOpenFolder = new JButton("Quellcode-Verzeichnis öffnen");
    
	public WizardPageFinish(String targetFolderPath) {
		super(WIZARDPAGE_TITLE, WIZARDPAGE_DESC);
		
		initComponents(targetFolderPath);
	}
	
	@Override
    public void rendering(List<WizardPage> path, WizardSettings settings) {
    	super.rendering(path, settings);
    	setNextEnabled(false);
    	setFinishEnabled(true);
    }

    protected void initComponents(final String targetFolderPath) {

		add(new JLabel(TEXT_LABEL_FINISH));

		bOpenFolder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					Desktop.getDesktop().open(new File(targetFolderPath));
				} catch (IOException e1) {
					// openFolder failed .. do nothing
				}
			}
		});
		add(bOpenFolder);
    }
}
