/*
 * Shows one error message on a dead-end wizard page, which the page factory creates when no state
 * machines are found, code generation fails with an IO error, or the previous page is unexpected.
 */
package kcode.statexmi2java.gui;

import java.util.List;

import javax.swing.JLabel;

import org.ciscavate.cjwizard.WizardPage;
import org.ciscavate.cjwizard.WizardSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Wizard Page to display an Error Message.
 */
public class WizardPageError extends WizardPage {

	/** Constant for the WizardPage title. */
	public static final String WIZARDPAGE_TITLE = "Error";
	/** Constant for the WizardPage description. */
	public static final String WIZARDPAGE_DESC = "Error Message";
    
	private static final long serialVersionUID = 1L;

    protected final Logger logger = LoggerFactory.getLogger(WizardPageFactory.class);

	public WizardPageError(String message) {
		super(WIZARDPAGE_TITLE, WIZARDPAGE_DESC);
		
		add(new JLabel(message));
	}
	
	@Override
    public void rendering(List<WizardPage> path, WizardSettings settings) {
    	super.rendering(path, settings);
    	// Next and finish are both switched off after the base rendering, so the user can only go
    	// back or cancel.
    	setNextEnabled(false);
    	setFinishEnabled(false);
	}
}
