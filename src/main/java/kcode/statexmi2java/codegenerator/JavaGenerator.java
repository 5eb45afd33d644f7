/*
 * Turns a StateMachine model into Java source files. It first copies four fixed support classes
 * into a codetemplates subfolder, then walks the transitions once. For each transition it writes a
 * class, writes a class for each endpoint state the first time that state appears, and collects
 * trigger names, state class names, wiring snippets and the initial state. Those collections then
 * feed the Trigger and StateID enums and a StateFactoryConcrete class that builds the states and
 * connects the transitions.
 */
package kcode.statexmi2java.codegenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.RuntimeErrorException;

import kcode.statexmi2java.codegenerator.templates.ITemplator;
import kcode.statexmi2java.smrepresentation.Behavior;
import kcode.statexmi2java.smrepresentation.State;
import kcode.statexmi2java.smrepresentation.StateMachine;
import kcode.statexmi2java.smrepresentation.Transition;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JavaGenerator implements CodeGenerator {

	protected final Logger logger = LoggerFactory.getLogger(JavaGenerator.class);

	/**
	 * Renders the text of every generated file; a null result aborts generation through write.
	 */
	protected ITemplator templator;
	protected Class<?> loaderClass;
	/**
	 * Resource path prefix, passed in as templateSubDir, to which /codetemplates/ is appended when
	 * copying the common files.
	 */
	protected String classLoaderResourcePrefix;

	public JavaGenerator(ITemplator templator, Class<?> loaderClass, String templateSubDir) {
		this.templator = templator;
		this.loaderClass = loaderClass;
		this.classLoaderResourcePrefix = templateSubDir;
	}

	@Override
	public void generateCodeFor(StateMachine stateMachine, File toFolder) throws IOException {
		// Support classes go into a codetemplates subfolder, matching the import codetemplates.*
		// that the transition template emits; a failed mkdirs is only logged, so the copy below
		// then fails when it opens its output files.
		String targetDir = toFolder + File.separator + "codetemplates";
		File targetDirFile = new File(targetDir);
		if ((!targetDirFile.exists()) && (!targetDirFile.mkdirs())) {
			logger.error("Code Target-Sub-Directory {} could not be created.", targetDirFile.toString());
		}
		copyCommonTemplateFiles(targetDir);
		String concreteTransition = "StateTransitionConcrete";
		write(this.templator.getTransitionCode(concreteTransition, null, null), toFolder + File.separator + concreteTransition
				+ ".java");

		// Counts how often each transition class name was used, so that parallel transitions
		// between the same pair of states get distinct names.
		Map<String, Integer> nameIterator = new HashMap<String, Integer>();
		List<String> transitionInstantiationCode = new ArrayList<String>();
		List<String> triggers = new ArrayList<String>();
		List<String> stateClassNames = new ArrayList<String>();
		// States whose class file is already written; checking it keeps transitionStateGen, which
		// prefixes the name, from running twice on one state.
		List<State> statesGenerated = new ArrayList<State>();
		String initialStateID = null;
		for (Transition transition : stateMachine.transitions) {
			if ((transition.from == null) || (transition.to == null)) {
				logger.warn("Skipping invalid transition " + transition.name);
			} else {
				// Uses the state names as they stand now, so a state generated by an earlier
				// transition contributes its State-prefixed name, e.g. TransitionStateAB.
				String name = "Transition" + transition.from.name + transition.to.name;
				Integer nr = nameIterator.get(name);
				if (nr == null) {
					nameIterator.put(name, 1);
				} else {
					// The second use of TransitionAB becomes TransitionAB2 and the third
					// TransitionAB3; the first keeps no number.
					nr = Integer.valueOf(nr.intValue() + 1);
					nameIterator.put(name, nr);
					name = name + nr;
				}

				String effectCode = null;
				if (transition.effect != null)
					effectCode = "@Override\nprotected void executeEffect(Object context){\n  //TODO [gen] "
							+ transition.effect.name + " " + transition.effect.body + "\n}\n";
				// An empty guard is passed as null, so the template emits no guard method.
				write(
						this.templator.getTransitionCode(name, transition.guard.isEmpty() ? null : transition.guard,
								effectCode), toFolder + File.separator + name + ".java");

				// States are generated before the wiring code below, so the names it reads already
				// carry the State prefix and match the StateID constants.
				if (!statesGenerated.contains(transition.from)) {
					initialStateID = transitionStateGen(transition.from, toFolder, stateClassNames, initialStateID);
					statesGenerated.add(transition.from);
				}

				if (!statesGenerated.contains(transition.to)) {
					initialStateID = transitionStateGen(transition.to, toFolder, stateClassNames, initialStateID);
					statesGenerated.add(transition.to);
				}

				String triggerEnumName = "Trigger.ALWAYS";
				// A transition without triggers still gets its class and its states written, but
				// gets no wiring code and adds nothing to the trigger list.
				if (transition.triggers.size() == 0) {
					logger.warn("Transition " + name + " has no trigger(s) associated!");
					// transitions without trigger get no instantiation code
					continue;
				} else {
					if (transition.triggers.size() > 1) {
						logger.warn("Transition " + name + " has more than 1 triggers associated!");
					}
					// Only the first trigger is wired; spaces are removed and letters upper-cased,
					// so "time out" becomes Trigger.TIMEOUT.
					triggerEnumName = "Trigger." + transition.triggers.get(0).replaceAll(" ", "").toUpperCase();
				}

				StringBuilder sB = new StringBuilder();
				sB.append("stFrom = states.get(StateID."
						+ transition.from.name.toUpperCase() + ");\n");
				sB.append("stTo = states.get(StateID."
						+ transition.to.name.toUpperCase() + ");\n");
				sB.append("t = new " + name + "<StateID, Trigger>(stFrom, stTo, " + triggerEnumName + ");\n");
				sB.append("stFrom.addTransition(t);\n");
				sB.append("stTo.addTransition(t);\n");
				transitionInstantiationCode.add(sB.toString());
				// Every trigger of the transition, not only the wired one, is collected once, in
				// first-seen order, for the Trigger enum.
				for (String trigger : transition.triggers)
					if (!triggers.contains(trigger)) {
						triggers.add(trigger);
					}
			}
		}
		write(this.templator.getTriggerEnumCode(triggers), toFolder + File.separator + "Trigger.java");
		write(this.templator.getStateIDEnumCode(stateClassNames), toFolder + File.separator + "StateID.java");

		StringBuilder createStatesCode = new StringBuilder();
		for (String stateClassName : stateClassNames) {
			// For class StateIdle this emits states.put(StateID.STATEIDLE, new
			// StateIdle(StateID.STATEIDLE));
			createStatesCode.append("states.put(StateID." + stateClassName.toUpperCase() + ", new " + stateClassName
					+ "(StateID." + stateClassName.toUpperCase() + "));\n");
		}

		// Declares t, stFrom and stTo once up front, because each wiring snippet reassigns them.
		StringBuilder createTransitionsCode = new StringBuilder("StateTransition<StateID, Trigger> t;\nObjectState<StateID, Trigger> stFrom, stTo;\n");
		for (String initializationCode : transitionInstantiationCode) {
			createTransitionsCode.append(initializationCode + "\n");
		}
		write(
				this.templator.getStateFactoryCode(createStatesCode.toString(),
						createTransitionsCode.toString(), initialStateID),
				toFolder + File.separator + "StateFactoryConcrete.java");
	}

	/**
	 * Copies each listed resource into targetDir in 1024-byte chunks, overwriting existing files.
	 * A missing resource throws an unchecked RuntimeErrorException out of the method, while I/O
	 * failures are printed and end the loop without reaching the caller.
	 */
	protected void copyCommonTemplateFiles(String targetDir) {
		try {
			String resCommonPrefix = classLoaderResourcePrefix + "/codetemplates/";
			// add new common Templates here.
			String[] commonFilenames = new String[] { "IStateFactory.java", "ObjectState.java", "StateFactory.java",
					"StateTransition.java" };
			byte[] buf = new byte[1024];
			for (String fileName : commonFilenames) {
				InputStream in = loaderClass.getResourceAsStream(resCommonPrefix + fileName);
				if (in == null) {
					logger.error("Could not find Template file! Path: {}", resCommonPrefix);
					throw new RuntimeErrorException(new Error("Could not find mandatory Template file!"));
				}
				File targetFile = new File(targetDir + File.separator + fileName);
				OutputStream out = new FileOutputStream(targetFile);
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prefixes the model state's name with State, writes its class with its behavior overrides,
	 * and records the class name once. It returns initialStateID unchanged unless this state is
	 * initial and none was set yet; in that case it returns the upper-cased class name, e.g.
	 * STATEIDLE for an initial state Idle.
	 */
	protected String transitionStateGen(State state, File toFolder, List<String> stateClassNames, String initialStateID)
			throws IOException {
		state.name = "State" + state.name;
		write(this.templator.getStateCode(state.name, getStateMethodsCode(state)), toFolder
				+ File.separator + state.name + ".java");
		if (!stateClassNames.contains(state.name)) stateClassNames.add(state.name);
		if ((state.isInitial) && (initialStateID == null)) {
			initialStateID = state.name.toUpperCase();
		}
		return initialStateID;
	}

	/**
	 * Concatenates the entry, do-activity and exit overrides in that order; a state with none of
	 * them yields an empty string.
	 */
	protected String getStateMethodsCode(State state) {
		String ret = getStateMethodsCode(state.entry, "onStateEntry") + getStateMethodsCode(state.doActivity, "onStateDoActivity")
				+ getStateMethodsCode(state.exit, "onStateExit");

		return ret;
	}

	protected String getStateMethodsCode(Behavior behavior, String methodname) {
		String ret = "";
		if (behavior != null) {
			ret += "@Override\nprotected void " + methodname + "(Object context){\n  //TODO [gen] " + behavior.name
					+ "\n" + behavior.body + "\n}\n";
		}

		return ret;
	}

	// TODO move to common class
	protected void write(String content, String toFile) throws IOException {
		write(content, new File(toFile));
	}

	/**
	 * FileWriter replaces any existing file at that path.
	 */
	protected void write(String content, File toFile) throws IOException {
		if (content == null) // the templator gives null where a template could not be processed
			throw new IOException("No code generated for " + toFile);
		FileWriter fw = new FileWriter(toFile);
		fw.append(content);
		fw.close();
	}

	// TODO move to common class
	@SuppressWarnings("unused")
	protected static void copy(File src, File dst) throws IOException {
		// Streams src into dst in 1024-byte chunks until read returns no more bytes.
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);

		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}
}
