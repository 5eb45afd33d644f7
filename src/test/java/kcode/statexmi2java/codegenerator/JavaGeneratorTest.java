/*
 * Runs the code generator end to end. generateAndLoad writes the sources for a state machine into
 * a temporary folder, compiles every generated .java file with the system compiler and loads the
 * resulting StateFactoryConcrete and Trigger classes through a new class loader. The fire helper
 * then drives that machine by reflection and returns the ID of the state reached, so each test
 * reads as a sequence of triggers with expected state IDs. fire uses the machine and trigger enum
 * that generateAndLoad sets, so it must come after it.
 */
package kcode.statexmi2java.codegenerator;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import kcode.statexmi2java.StateXMI2Java;
import kcode.statexmi2java.codegenerator.templates.TemplatorFreeMarker;
import kcode.statexmi2java.smrepresentation.State;
import kcode.statexmi2java.smrepresentation.StateMachine;
import kcode.statexmi2java.smrepresentation.Transition;
import kcode.statexmi2java.xmireader.XMIReaderJAXB;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generates code for an example XMI as the wizard does, compiles it and walks the machine.
 */
public class JavaGeneratorTest {

	/**
	 * Resolved from the working directory, so the example XMI files are only found when the tests
	 * run from the project root.
	 */
	static final String PATH = System.getProperty("user.dir") + File.separator + "docs" + File.separator + "xmi-examples-vp";

	/**
	 * A fresh folder tree for each test, deleted afterwards, so generated and compiled files of
	 * one test never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Both set by generateAndLoad and read by fire.
	 */
	protected Object machine;
	protected Class<?> triggerEnum;

	protected CodeGenerator newGenerator() {
		return new JavaGenerator(new TemplatorFreeMarker(StateXMI2Java.class, StateXMI2Java.TEMPLATE_SUBDIR),
				StateXMI2Java.class, StateXMI2Java.TEMPLATE_SUBDIR);
	}

	/** Generates the machine, compiles it and creates its StateFactoryConcrete. */
	protected void generateAndLoad(StateMachine stateMachine) throws Exception {
		File gen = tmp.newFolder("gen");
		File out = tmp.newFolder("out");
		// Sources go to gen and class files to out, so the class loader below only sees compiled
		// output.
		newGenerator().generateCodeFor(stateMachine, gen);

		List<String> args = new ArrayList<>();
		args.add("-d");
		args.add(out.getPath());
		try (Stream<Path> files = Files.walk(gen.toPath())) {
			// Every .java file under gen, at any depth, goes to the compiler in one run, so
			// generated classes that refer to each other compile together.
			args.addAll(files.map(Path::toString).filter(f -> f.endsWith(".java")).collect(Collectors.toList()));
		}
		// A non-zero compiler exit status, as for generated code that does not compile, fails the
		// test here; with null streams the compiler writes its messages to the standard streams.
		Assert.assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		// The generated classes are loaded by their simple names, so they sit in the default
		// package of the output folder.
		ClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() });
		machine = loader.loadClass("StateFactoryConcrete").getConstructor().newInstance();
		triggerEnum = loader.loadClass("Trigger");
	}

	/** Fires the trigger with the context and gives the ID of the state reached. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected String fire(String trigger, StringBuilder context) throws Exception {
		// fire is looked up with Enum and Object, the erasures of the template's trigger and
		// context parameters; Enum.valueOf throws if the loaded Trigger enum has no constant of
		// that name.
		Object state = machine.getClass().getMethod("fire", Enum.class, Object.class)
				.invoke(machine, Enum.valueOf((Class) triggerEnum, trigger), context);
		return state.getClass().getMethod("getStateID").invoke(state).toString();
	}

	@Test
	public void testDoorMachineWalks() throws Exception {
		XMIReaderJAXB reader = new XMIReaderJAXB();
		reader.initialize(PATH + File.separator + "door.xmi");
		generateAndLoad(reader.getStateMachines().get(0));
		StringBuilder context = new StringBuilder();

		// The state stays as it was, which is what StateFactory.fire returns when no outgoing
		// transition of the current state matches the trigger with its guard met; LOCK in the open
		// state below works the same way.
		Assert.assertEquals("STATEINITIAL", fire("OPEN", context));
		Assert.assertEquals("STATECLOSED", fire("CREATE", context));
		Assert.assertEquals("STATEOPEN", fire("OPEN", context));
		Assert.assertEquals("STATEOPEN", fire("LOCK", context));
		Assert.assertEquals("STATECLOSED", fire("CLOSE", context));
		Assert.assertEquals("STATELOCKED", fire("LOCK", context));
		Assert.assertEquals("STATECLOSED", fire("UNLOCK", context));
		// The log follows the order StateFactory.fire calls the hooks: the exit of the state left,
		// then the entry and do of the state reached. Only behaviors the model gives a state
		// appear, since the ObjectState hooks do nothing, so leaving the initial state logs
		// nothing.
		Assert.assertEquals("enter Closed;exit Closed;enter Open;do Open;exit Open;enter Closed;"
				+ "exit Closed;enter Locked;exit Locked;enter Closed;", context.toString());
	}

	@Test
	public void testTriggerWithSpace() throws Exception {
		// Builds the model by hand to check name conversion: the trigger "door bell" becomes the
		// constant DOORBELL and the state Ringing the ID STATERINGING.
		StateMachine sm = new StateMachine();
		State initial = new State();
		initial.name = "Initial";
		initial.isInitial = true;
		State ringing = new State();
		ringing.name = "Ringing";
		Transition t = new Transition();
		t.from = initial;
		t.to = ringing;
		t.guard = "";
		t.triggers.add("door bell");
		sm.states.add(initial);
		sm.states.add(ringing);
		sm.transitions.add(t);
		generateAndLoad(sm);
		Assert.assertEquals("STATERINGING", fire("DOORBELL", new StringBuilder()));
	}

	@Test
	public void testErrorPaths() throws Exception {
		XMIReaderJAXB reader = new XMIReaderJAXB();
		reader.initialize(PATH + File.separator + "door.xmi");
		// A path below a regular file, where no folder can be made, so generating must fail with
		// an IOException.
		File belowFile = new File(tmp.newFile("file"), "gen");
		try {
			newGenerator().generateCodeFor(reader.getStateMachines().get(0), belowFile);
			Assert.fail("unwritable target folder");
		} catch (IOException expected) {
		}

		// A template subdirectory with no templates makes generation fail with a RuntimeException.
		CodeGenerator noTemplates = new JavaGenerator(new TemplatorFreeMarker(StateXMI2Java.class, "/none"),
				StateXMI2Java.class, "/none");
		try {
			noTemplates.generateCodeFor(reader.getStateMachines().get(0), tmp.newFolder("gen"));
			Assert.fail("missing common template files");
		} catch (RuntimeException expected) {
		}

		// no transition, so no initial state ID for the factory template: no "null" file
		reader.initialize(PATH + File.separator + "f03-initial-final.xmi");
		File gen = tmp.newFolder("f03");
		try {
			newGenerator().generateCodeFor(reader.getStateMachines().get(0), gen);
			Assert.fail("factory template not processed");
		} catch (IOException expected) {
		}
		// The failed factory template leaves no partial StateFactoryConcrete.java behind.
		Assert.assertFalse(new File(gen, "StateFactoryConcrete.java").exists());
	}
}
