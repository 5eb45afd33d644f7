package kcode.statexmi2java.gui;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kcode.statexmi2java.codegenerator.CodeGenerator;
import kcode.statexmi2java.smrepresentation.StateMachine;
import kcode.statexmi2java.xmireader.IXMIReader;

import org.ciscavate.cjwizard.PageFactory;
import org.ciscavate.cjwizard.WizardPage;
import org.ciscavate.cjwizard.WizardSettings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A page factory store all necessary auto-generated pages.
 * Creates the subsequent pages depending on previous ones.
 */
public class WizardPageFactory implements PageFactory {

    protected final Logger logger = LoggerFactory.getLogger(WizardPageFactory.class);
    
    /** Keep a reference to the XMIReader detecting the statemachine in the XML file.*/
    protected IXMIReader xmiReader;
    /** Keep a reference to the CodeGenerator to generate code for later steps */
    protected CodeGenerator codeGen;
    
    /** Constructor */
    public WizardPageFactory(IXMIReader xmiReader, CodeGenerator codeGen) {
    	this.xmiReader = xmiReader;
    	this.codeGen = codeGen;
    }

    /**
     * Creates a WizardPage depending on the current state of the settings
     * in WizardSettings and the previous pages (with PageFactory).
     */
    @Override
    public WizardPage createPage(List<WizardPage> path, WizardSettings settings) {
    	logger.debug("createPage called with: path {}", path);
    	WizardPage page = null;
    	if(path.size() == 0) {
    		// there is no page so far, so create one for xmi input and target folder choice
    		page = new WizardPageBrowse(xmiReader);
    	} else {
    		String lastPageTitle = path.get(path.size()-1).getTitle();// getTitle returns title, not description
			if (lastPageTitle.equals(WizardPageBrowse.WIZARDPAGE_TITLE) ) {
				assert settings.get(Wizard.SETT_KEY_STATEMACHINES) instanceof List<?> : "Assertion failed: statemachines is " + settings.get(Wizard.SETT_KEY_STATEMACHINES);
				List<StateMachine> sMs  = (List<StateMachine>)settings.get(Wizard.SETT_KEY_STATEMACHINES);
				int numberOfSMs = sMs.size();
				logger.debug("Number of statemachines: {}", numberOfSMs );
				
				if (numberOfSMs == 0) {
					// error: no statemachines were parsed successfully:
					// - either the statemachines from the rose/topcased export are not correctly implemented
					// - or the wrong file selected
					page = createWizardPageError("No StateMachines were found in the imported XMI file.");
    			} else if (numberOfSMs == 1) {
    				// generate the code and create success page
    	    		try {
    	    			File genTarget = new File((String)settings.get(Wizard.SETT_KEY_GENTARGET));
    					generateCodeWith(codeGen, sMs.get(0), genTarget);
    					page = createWizardPageFinish(settings);
    				} catch (IOException e) {
    					page = createWizardPageError("IO-Fehler: " + e.getMessage());
    				}
    			} else {//numberOfSMs > 1
    				// create WizardPage to select the right statemachine
					page = new WizardPageDiagramSel(settings);
    			}
			} else if ( lastPageTitle.equals(WizardPageDiagramSel.WIZARDPAGE_TITLE) ) {
				try {
					@SuppressWarnings("unchecked")
					List<StateMachine> stMs = (List<StateMachine>)settings.get(Wizard.SETT_KEY_STATEMACHINES);
					Integer index = (Integer)settings.get(Wizard.SETT_KEY_DIAGRAMSEL);
					File genTarget = new File((String)settings.get(Wizard.SETT_KEY_GENTARGET));
					generateCodeWith(codeGen, stMs.get(index), genTarget);
					page = createWizardPageFinish(settings);
				} catch (IOException e) {
					page = createWizardPageError("IO-Fehler: " + e.getMessage());
				}
			} else { // unexpected or overrun case
				logger.error("Unexpected wizard page. The wizard does not know what to do.");
				page = createWizardPageError("Unexpected wizard page. The wizard does not know what to do.");
			}
    	}
    	return page;
    }
    
    /** 
     * Wraps calls to codeGen.generateCodeFor(...). 
     */
    protected void generateCodeWith(CodeGenerator gen, StateMachine sm, File genTarget) throws IOException {
    	gen.generateCodeFor(sm, genTarget);
    }
    
    protected WizardPage createWizardPageFinish(WizardSettings settings) {
    	return new WizardPageFinish((String)settings.get(Wizard.SETT_KEY_GENTARGET));
    }
    
    protected WizardPage createWizardPageError(String message) {
    	return new WizardPageError(message);
    }
}
