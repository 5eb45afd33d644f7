/*
 * Stand-in for cjwizard (org.ciscavate.cjwizard), which no registry here serves:
 * only what kcode.statexmi2java.gui calls, written from those calls.
 */
package org.ciscavate.cjwizard;

import java.util.List;

/**
 * Told by the WizardContainer when it is canceled, finished or shows another page.
 */
public interface WizardListener {

	public void onCanceled(List<WizardPage> path, WizardSettings settings);

	public void onFinished(List<WizardPage> path, WizardSettings settings);

	public void onPageChanged(WizardPage newPage, List<WizardPage> path);
}
