package kcode.statexmi2java.codegenerator.templates;

import java.util.List;

/**
 * Provides generation of code for source model objects from templates.
 * Templates are configured "externally" (with e.g. freemarker). Every getXCode()
 * method generates Java code for a component.
 */
public interface ITemplator {
	
	public String getTransitionCode(String classname, String guard, String effectCode);
	
	public String getStateCode(String stateName);
	
	public String getStateCode(String stateName, String classinner);

	public String getTriggerEnumCode(List<String> triggers);
	
	public String getStateIDEnumCode(List<String> stateClassNames);
	
	public String getStateFactoryCode(String createStatesCode, String createTransitionsCode, String initialStateID);

}
