package kcode.statexmi2java.codegenerator;

import java.io.File;
import java.io.IOException;

import kcode.statexmi2java.smrepresentation.StateMachine;

/**
 * Generates code for a StateMachine-Object model.
 * Generates Java files into the given folder.
 */
public interface CodeGenerator {

	public void generateCodeFor(StateMachine stateMachine, File toFolder) throws IOException;
}
