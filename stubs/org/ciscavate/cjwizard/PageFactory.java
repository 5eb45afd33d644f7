/*
 * Stand-in for cjwizard (org.ciscavate.cjwizard), which no registry here serves:
 * only what kcode.statexmi2java.gui calls, written from those calls.
 */
package org.ciscavate.cjwizard;

import java.util.List;

/**
 * Creates the page that follows the given path of pages already shown.
 */
public interface PageFactory {

	public WizardPage createPage(List<WizardPage> path, WizardSettings settings);
}
