/*
 * Stand-in for cjwizard (org.ciscavate.cjwizard), which no registry here serves:
 * only what kcode.statexmi2java.gui calls, written from those calls.
 */
package org.ciscavate.cjwizard;

import java.util.List;

import javax.swing.JPanel;

/**
 * A page of the wizard, shown by the WizardContainer.
 */
public class WizardPage extends JPanel {

	private static final long serialVersionUID = 1L;

	private final String title;
	private final String description;

	/** The container showing this page, set when it is shown. */
	WizardContainer container;

	public WizardPage(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/** Called each time the page is shown. */
	public void rendering(List<WizardPage> path, WizardSettings settings) {
	}

	/** Called when the page is left with Next or Finish, to store what it holds. */
	public void updateSettings(WizardSettings settings) {
	}

	public void setNextEnabled(boolean enabled) {
		if (container != null) {
			container.nextButton.setEnabled(enabled);
		}
	}

	public void setFinishEnabled(boolean enabled) {
		if (container != null) {
			container.finishButton.setEnabled(enabled);
		}
	}
}
