package kcode.statexmi2java.gui;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import kcode.statexmi2java.smrepresentation.State;
import kcode.statexmi2java.smrepresentation.StateMachine;

import org.ciscavate.cjwizard.WizardPage;
import org.ciscavate.cjwizard.WizardSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Wizard Page to display a list with all parsed statemachines in the XMI-file.
 * The index of the selected statemachine gets stored as an integer in the
 * WizardSettings parameter in updateSettings(settings). 
 */
public class WizardPageDiagramSel extends WizardPage {

	private static final long serialVersionUID = 1L;

	/** String constant for the description of the list label. */
	protected static final String TEXT_LABEL_DIAGRAMCHOICE = "Diagrammwahl:";
	/** String constant for the description above the list [for diagram selection]. */
	protected static final String TEXT_LABEL_MORETHANONESM = "In der gewählten XMI-Datei wurde mehr als ein Zustandsdiagramm gefunden.";
	/** Constant for the WizardPage title. */
	public static final String WIZARDPAGE_TITLE = "DiagramSel";
	/** Constant for the WizardPage description. */
	public static final String WIZARDPAGE_DESC = "Diagram Selection";
	/** prefix for the text-label of each entry */
	public static final String TEXT_SELECTIONENTRY_LABEL = "StateMachine with initial-state: ";

	protected final Logger logger = LoggerFactory.getLogger(WizardPageFactory.class);
	
	protected JComboBox diagramSel;
	
	protected WizardSettings settings;

	public WizardPageDiagramSel(WizardSettings settings) {
		super(WIZARDPAGE_TITLE, WIZARDPAGE_DESC);
		this.settings = settings;
		
		initComponents();
	}
	
	@Override
	public void updateSettings(WizardSettings settings) {
		int index = diagramSel.getSelectedIndex();
		settings.put(Wizard.SETT_KEY_DIAGRAMSEL, index);
	}

	protected void initComponents() {

		add(new JLabel(TEXT_LABEL_MORETHANONESM));

		add(new JLabel(TEXT_LABEL_DIAGRAMCHOICE));
		
		List<StateMachine> sMs = (List<StateMachine>)settings.get(Wizard.SETT_KEY_STATEMACHINES);

		// model with all statemachines
		DefaultComboBoxModel model = new DefaultComboBoxModel(sMs.toArray());
		diagramSel = new JComboBox(model);

		// local renderer class
		class CellRenderer extends BasicComboBoxRenderer {
			private static final long serialVersionUID = 1L;
			
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,	boolean cellHasFocus) {
				Component ret = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof Icon) {
					setIcon((Icon) value);
				} else {
					if (value instanceof StateMachine) {
						// get the state with initial
						StateMachine sm = (StateMachine)value;
						for ( State state : sm.states ) {
							if (state.isInitial) {
								setText(TEXT_SELECTIONENTRY_LABEL + state.name);
								break;
							}
						} // for-each state
					} else {
						setText((value == null) ? "" : value.toString());
					} // if StateMachine / else
				}// if value instanceof Icon / else
				return ret;
			} // public Component getListCellRendererComponent
		} // class CellRenderer extends BasicComboBoxRenderer 

		diagramSel.setRenderer(new CellRenderer());
		add(diagramSel);
	}
}
