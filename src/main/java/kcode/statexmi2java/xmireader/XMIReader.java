/*
 * Abstract base for XMI readers that holds a file path, which initialize stores without reading
 * anything, and a protected list of state machines that starts empty.
 */
package kcode.statexmi2java.xmireader;

import java.util.ArrayList;
import java.util.List;

import kcode.statexmi2java.smrepresentation.StateMachine;

public abstract class XMIReader implements IXMIReader {
    protected String xmiFilePath;
    protected List<StateMachine> stateMachines = new ArrayList<StateMachine>();

    @Override
    public void initialize(String xmiFilePath) {
        this.xmiFilePath = xmiFilePath;
    }

}
