/*
 * Stand-in for cjwizard (org.ciscavate.cjwizard), which no registry here serves:
 * only what kcode.statexmi2java.gui calls, written from those calls.
 */
package org.ciscavate.cjwizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the current page above the Previous / Next / Finish / Cancel buttons.
 * The pages come from the PageFactory, for the path of pages shown so far.
 */
public class WizardContainer extends JPanel {

	private static final long serialVersionUID = 1L;

	private final PageFactory factory;
	private final WizardSettings settings = new WizardSettings();
	private final List<WizardPage> path = new ArrayList<WizardPage>();
	private final List<WizardListener> listeners = new ArrayList<WizardListener>();
	private final JPanel pagePanel = new JPanel(new BorderLayout());

	final JButton prevButton = new JButton("< Previous");
	final JButton nextButton = new JButton("Next >");
	final JButton finishButton = new JButton("Finish");
	private final JButton cancelButton = new JButton("Cancel");

	public WizardContainer(PageFactory factory) {
		super(new BorderLayout());
		this.factory = factory;
		prevButton.addActionListener(e -> previous());
		nextButton.addActionListener(e -> next());
		finishButton.addActionListener(e -> finish());
		cancelButton.addActionListener(e -> cancel());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(prevButton);
		buttons.add(nextButton);
		buttons.add(finishButton);
		buttons.add(cancelButton);
		add(pagePanel, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		show(factory.createPage(new ArrayList<WizardPage>(path), settings));
	}

	public void addWizardListener(WizardListener listener) {
		listeners.add(listener);
	}

	private WizardPage currentPage() {
		return path.get(path.size() - 1);
	}

	private void next() {
		currentPage().updateSettings(settings);
		show(factory.createPage(new ArrayList<WizardPage>(path), settings));
	}

	private void previous() {
		path.remove(path.size() - 1);
		show(path.remove(path.size() - 1));
	}

	private void finish() {
		currentPage().updateSettings(settings);
		for (WizardListener listener : listeners) {
			listener.onFinished(new ArrayList<WizardPage>(path), settings);
		}
	}

	private void cancel() {
		for (WizardListener listener : listeners) {
			listener.onCanceled(new ArrayList<WizardPage>(path), settings);
		}
	}

	/** Shows the page as the new end of the path; the page may then change the buttons. */
	private void show(WizardPage page) {
		path.add(page);
		page.container = this;
		pagePanel.removeAll();
		pagePanel.add(page, BorderLayout.CENTER);
		prevButton.setEnabled(path.size() > 1);
		nextButton.setEnabled(true);
		finishButton.setEnabled(false);
		page.rendering(new ArrayList<WizardPage>(path), settings);
		for (WizardListener listener : listeners) {
			listener.onPageChanged(page, new ArrayList<WizardPage>(path));
		}
		pagePanel.revalidate();
		pagePanel.repaint();
		// the window grows or shrinks to the page
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.pack();
		}
	}
}
