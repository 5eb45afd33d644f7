/*
 * Checks the exact text that TemplatorFreeMarker renders from templates found through the test
 * class under /templates. The cases cover transition classes with and without guard and effect
 * code, the guard stub on its own, and the Trigger enum. Cases with a guard build their
 * expectation from getTransitionGuardCode, so they check where the guard lands, while its wording
 * is pinned by a separate test.
 */
package kcode.statexmi2java.codegenerator.templates;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests for TemplatorFreeMarker - these depend on the external templates.
 */
public class TemplatorFreeMarkerTest {
	protected static final String tmpDir = System.getProperty("java.io.tmpdir");
	
	protected TemplatorFreeMarker tes;

	@Before
	public void setUp() throws Exception {
		// /templates is resolved as a classpath resource through this test class, so the template
		// files must be on the test classpath.
		tes = new TemplatorFreeMarker(this.getClass(), "/templates");
	}

	@After
	public void tearDown() throws Exception {
		tes = null;
	}

	
	/**
	 * Test method for {@link kcode.statexmi2java.codegenerator.templates.TemplatorFreeMarker#getTransitionCode(java.lang.String, java.lang.String, java.lang.String)}.
	 */
	@Test
	public void testGetCodeForTransition() { 
		// With no guard and no effect, the body keeps an empty line holding just two spaces of
		// indentation.
		Assert.assertEquals("import codetemplates.*;\n\npublic class MyTransitionName<S extends Enum<S>, T extends Enum<T>> extends StateTransition<S, T> {" +
				"\n  public MyTransitionName(ObjectState<S, T> source, ObjectState<S, T> target, T trigger) {" +
				"\n    super(source, target, trigger);" +
				"\n  }" +
				"\n  " +
				"\n}\n",
				tes.getTransitionCode("MyTransitionName", null, null));

	}

	@Test
	public void testGetCodeForTransitionWithGuard() {
		String guard = "MaiGuard";
		String guardCode = tes.getTransitionGuardCode(guard);
		
		String expected = "import codetemplates.*;\n\npublic class MyTransitionName<S extends Enum<S>, T extends Enum<T>> extends StateTransition<S, T> {" +
				"\n  public MyTransitionName(ObjectState<S, T> source, ObjectState<S, T> target, T trigger) {" +
				"\n    super(source, target, trigger);" +
				"\n  }" +
				"\n  " + guardCode +
				"\n}\n";
		Assert.assertEquals(expected, tes.getTransitionCode("MyTransitionName", guard, null));

	}

	@Test
	public void testGetCodeForTransitionWithEffect() {
		String effectC = "MaiEffaikt";
		
		String expected = "import codetemplates.*;\n\npublic class MyTransitionName<S extends Enum<S>, T extends Enum<T>> extends StateTransition<S, T> {" +
				"\n  public MyTransitionName(ObjectState<S, T> source, ObjectState<S, T> target, T trigger) {" +
				"\n    super(source, target, trigger);" +
				"\n  }" +
				"\n  MaiEffaikt" +
				"\n}\n";
		// Effect code is inserted verbatim after the two-space indent, with no wrapping.
		Assert.assertEquals("import codetemplates.*;\n\npublic class MyTransitionName<S extends Enum<S>, T extends Enum<T>> extends StateTransition<S, T> {" +
				"\n  public MyTransitionName(ObjectState<S, T> source, ObjectState<S, T> target, T trigger) {" +
				"\n    super(source, target, trigger);" +
				"\n  }" +
				"\n  MaiEffaikt" +
				"\n}\n",
				tes.getTransitionCode("MyTransitionName", null, effectC));

	}

	@Test
	public void testGetCodeForTransitionWithGuardAndEffect() {
		String guard = "MaiGuard";
		String guardCode = tes.getTransitionGuardCode(guard);
		
		String effectC = "MaiEffaikt";
		
		String expected = "import codetemplates.*;\n\npublic class MyTransitionName<S extends Enum<S>, T extends Enum<T>> extends StateTransition<S, T> {" +
				"\n  public MyTransitionName(ObjectState<S, T> source, ObjectState<S, T> target, T trigger) {" +
				"\n    super(source, target, trigger);" +
				"\n  }" +
				"\n  " + guardCode + effectC +
				"\n}\n";
		Assert.assertEquals(expected, tes.getTransitionCode("MyTransitionName", guard, effectC));

	}
	@Test
	public void testGetTransitionGuardCode() {
		String guard = "MaiGuard";
		Assert.assertEquals("  public boolean isGuardConditionMet(Object context) {\n" +
				"    // TODO [gen] implement guard "+guard+"\n" +
				"    return false;\n" +
				"  }\n", tes.getTransitionGuardCode(guard));
	}
	
	@Test
	public void testGetTransitionGuardCodeNull() {
		// A null guard renders to nothing at all.
		Assert.assertEquals("", tes.getTransitionGuardCode(null));
	}
	
	@Test
	public void testGetCodeForTriggers() {
		List<String> triggers = new ArrayList<>();
		triggers.add("test");
		triggers.add("test2");
		triggers.add("testT");
		
		// Each trigger is upper-cased as it stands, e.g. testT becomes TESTT, and the entries are
		// joined by a comma and a space.
		String triggersCode = "TEST, TEST2, TESTT";
		// The enum text starts with a newline and carries no package or imports.
		String expected = "\npublic enum Trigger {" +
				"\n "+
				triggersCode +
				"\n}\n";
		Assert.assertEquals(expected, tes.getTriggerEnumCode(triggers));
	}
	

}
