package kcode.statexmi2java.xmireader;

import java.util.List;

import kcode.statexmi2java.smrepresentation.StateMachine;

/**
 * Interface for objects that reads XMI.
 */
public interface IXMIReader {
	/**
	 * Reads XMI file.
	 * @param xmiFilePath A string with the file path.
	 */
	void initialize(String xmiFilePath);
	
	/**
	 * Gets XMI file version.
	 * @return Returns a string with the version.
	 */
	String getXMIVersion();
	
	/**
     * Gets number of State Diagrams in the XMI file.
     * @return A int with the number of State Diagrams found.
     */
    int getNumberOfStateDiagrams();
    
    /**
     * Get State Machines objects.
     * @return List of State Machines.
     */
    List<StateMachine> getStateMachines();
}
