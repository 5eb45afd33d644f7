/*
 * Tests a reader that loads example XMI files from docs/xmi-examples-vp under the working
 * directory and turns them into state machine objects. Each test gets a fresh reader, calls
 * initialize with a full file path, and then checks getXMIVersion or getStateMachines against a
 * machine built by hand. The example files grow step by step: blank, a machine with no content,
 * initial and final states, one transition, then names and guards, triggers and do activities,
 * effects, entry and exit behaviors, and finally two machines in one file. In each expected
 * machine, the State objects put in the states list are the same objects that the transitions
 * point to through from and to.
 */
package kcode.statexmi2java.xmireader;

import java.io.File;

import kcode.statexmi2java.smrepresentation.Behavior;
import kcode.statexmi2java.smrepresentation.State;
import kcode.statexmi2java.smrepresentation.StateMachine;
import kcode.statexmi2java.smrepresentation.Transition;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class XMIReaderJAXBTest {

  /**
   * Built from the user.dir system property, so the tests find their files only when run from the
   * project root; a root of proj gives proj/docs/xmi-examples-vp.
   */
  static final String PATH = System.getProperty("user.dir") + File.separator + "docs" + File.separator + "xmi-examples-vp";
  static final String XMIFILE_BLANK = "f01-blank.xmi";
  static final String XMIFILE_SM_EMPTY = "f02-sm.xmi";
  static final String XMIFILE_INITIAL_FINAL = "f03-initial-final.xmi";
  static final String XMIFILE_TRANSITION = "f04-transition.xmi";
  static final String XMIFILE_STATE_TRANSITIONS = "f05-state-transitions.xmi";
  static final String XMIFILE_ST_NAMED_GUARD = "f06-state-transitions-named-guard.xmi";
  static final String XMIFILE_ST_NG_TRIGGER_DOACTION = "f07-state-transitions-named-guard-trigger-doaction.xmi";
  static final String XMIFILE_ST_NG_ACTION_EFFECT = "f08-state-transitions-named-guard-trigger-doaction-effect.xmi";
  static final String XMIFILE_ST_NG_AE_EE = "f09-state-transitions-named-guard-trigger-doaction-effect-entryexit.xmi";
  static final String XMIFILE_2SMS = "2sms.xmi";
  
  /**
   * Recreated in setUp before every test, so nothing loaded by an earlier initialize call leaks
   * into the next test.
   */
  XMIReaderJAXB testee;
  
  @Before
  public void setUp() throws Exception {
    testee = new XMIReaderJAXB();
  }

  @After
  public void tearDown() throws Exception {
    testee = null;
  }

  @Test
  public void testGetXMIVersion() {
    // initialize has to run before any getter; even the blank file is expected to report version
    // "2.1".
    testee.initialize(PATH + File.separator + XMIFILE_BLANK);

    Assert.assertEquals("2.1", testee.getXMIVersion());
  }
  
  @Test
  public void testGetNoSM() {
    testee.initialize(PATH + File.separator + XMIFILE_BLANK);

    // Size and isEmpty are both checked, so the result must be a real list and never null.
    Assert.assertEquals(0, testee.getStateMachines().size());
    Assert.assertTrue(testee.getStateMachines().isEmpty());
  }

  @Test
  public void testGetEmptySM() {
    testee.initialize(PATH + File.separator + XMIFILE_SM_EMPTY);

    // The expected result is an empty list, so a file whose machine holds no states is not
    // reported as a machine at all.
    Assert.assertEquals(0, testee.getStateMachines().size());
    Assert.assertTrue(testee.getStateMachines().isEmpty());
  }
  
  @Test
  public void testGetSMWithInitialFinal() {
    testee.initialize(PATH + File.separator + XMIFILE_INITIAL_FINAL);

    StateMachine expected = new StateMachine();
    State s = new State();
    s.name = "Initial";
    s.isInitial = true;
    expected.states.add(s);
    // The expected machine holds only the initial state and has no transitions, yet it must equal
    // what the reader found.
    Assert.assertEquals(expected, testee.getStateMachines().get(0));
    // no transition reaches the FinalState: a machine with it is another one, either way round
    s = new State();
    s.name = "FinalState";
    expected.states.add(s);
    
    // Equality is checked both ways, so equals must give the same answer whichever machine is the
    // receiver.
    Assert.assertNotEquals(expected, testee.getStateMachines().get(0));
    Assert.assertNotEquals(testee.getStateMachines().get(0), expected);
  }
  
  @Test
  public void testGetSMWithTransition() {
    testee.initialize(PATH + File.separator + XMIFILE_TRANSITION);

    StateMachine exp = new StateMachine();
    State sI = new State();
    sI.name = "Initial";
    sI.isInitial = true;
    exp.states.add(sI);
    State sF = new State();
    sF.name = "FinalState";
    sF.isFinal = true;
    exp.states.add(sF);
    Transition t = new Transition();
    // An unnamed transition and a missing guard are both expected as empty strings, not null,
    // because equality would fail on the difference.
    t.name = "";
    // from and to refer to the very State objects added above, so the comparison also covers which
    // states a transition links.
    t.from = sI;
    t.to = sF;
    t.guard =  "";
    exp.transitions.add(t);
    
    Assert.assertEquals(exp, testee.getStateMachines().get(0));
  }

  @Test
  public void testGetSMWithTransitions() {
    testee.initialize(PATH + File.separator + XMIFILE_STATE_TRANSITIONS);

    StateMachine exp = new StateMachine();
    State sI = new State();
    sI.name = "Initial";
    sI.isInitial = true;
    exp.states.add(sI);
    State sF = new State();
    sF.name = "FinalState";
    sF.isFinal = true;
    exp.states.add(sF);
    State sM = new State();
    sM.name = "MyState";
    exp.states.add(sM);
    Transition tS = new Transition();
    tS.name = "";
    tS.from = sI;
    tS.to = sM;
    tS.guard =  "";
    // Two transitions go through MyState, which is the target of the first and the source of the
    // second.
    exp.transitions.add(tS);
    Transition tT = new Transition();
    tT.name = "";
    tT.from = sM;
    tT.to = sF;
    tT.guard =  "";
    exp.transitions.add(tT);
    
    Assert.assertEquals(exp, testee.getStateMachines().get(0));
    // the states are read in another order: equal machines give the same hash code
    Assert.assertEquals(exp.hashCode(), testee.getStateMachines().get(0).hashCode());
  }
  
  @Test
  public void testGetSMWithTNamedGuard() {
    testee.initialize(PATH + File.separator + XMIFILE_ST_NAMED_GUARD);

    StateMachine exp = new StateMachine();
    State sI = new State();
    sI.name = "Initial";
    sI.isInitial = true;
    exp.states.add(sI);
    State sF = new State();
    sF.name = "FinalState";
    sF.isFinal = true;
    exp.states.add(sF);
    State sM = new State();
    sM.name = "MyState";
    exp.states.add(sM);
    Transition tS = new Transition();
    tS.name = "become";
    tS.from = sI;
    tS.to = sM;
    // Both transitions carry the same guard text, so each transition's guard is read from its own
    // element and not shared.
    tS.guard =  "myAlways";
    exp.transitions.add(tS);
    Transition tT = new Transition();
    tT.name = "begone";
    tT.from = sM;
    tT.to = sF;
    tT.guard =  "myAlways";
    exp.transitions.add(tT);
    
    Assert.assertEquals(exp, testee.getStateMachines().get(0));
  }
  
  @Test
  public void testGetSMWithTNGTriggerDoaction() {
    testee.initialize(PATH + File.separator + XMIFILE_ST_NG_TRIGGER_DOACTION);

    StateMachine exp = new StateMachine();
    State sI = new State();
    sI.name = "Initial";
    sI.isInitial = true;
    exp.states.add(sI);
    State sF = new State();
    sF.name = "FinalState";
    sF.isFinal = true;
    exp.states.add(sF);
    State sM = new State();
    sM.name = "MyState";
    Behavior doA = new Behavior();
    doA.name = "myDoActivity";
    doA.body = "myDoingSomething";
    // doActivity holds a Behavior with a name and a body. The initial and final states keep their
    // default values.
    sM.doActivity = doA;
    exp.states.add(sM);
    Transition transInit = new Transition();
    transInit.name = "become";
    transInit.from = sI;
    transInit.to = sM;
    transInit.guard =  "myAlways";
    // triggers holds trigger names as strings. Only the first transition gets one, so the second
    // must come back with an empty list.
    transInit.triggers.add("myTrigger");
    exp.transitions.add(transInit);
    Transition transFin = new Transition();
    transFin.name = "begone";
    transFin.from = sM;
    transFin.to = sF;
    transFin.guard =  "myAlways";
    exp.transitions.add(transFin);
    
    Assert.assertEquals(exp, testee.getStateMachines().get(0));
  }
  
  @Test
  public void testGetSMWithTNGTDActionEffect() {
    testee.initialize(PATH + File.separator + XMIFILE_ST_NG_ACTION_EFFECT);

    StateMachine exp = new StateMachine();
    State sI = new State();
    sI.name = "Initial";
    sI.isInitial = true;
    exp.states.add(sI);
    State sF = new State();
    sF.name = "FinalState";
    sF.isFinal = true;
    exp.states.add(sF);
    State sM = new State();
    sM.name = "MyState";
    Behavior doA = new Behavior();
    doA.name = "myDoActivity";
    doA.body = "myDoingSomething";
    sM.doActivity = doA;
    exp.states.add(sM);
    Transition tS = new Transition();
    tS.name = "become";
    tS.from = sI;
    tS.to = sM;
    tS.guard =  "myAlways";
    tS.triggers.add("myTrigger");
    exp.transitions.add(tS);
    Transition tT = new Transition();
    tT.name = "begone";
    tT.from = sM;
    tT.to = sF;
    tT.guard =  "myAlways";
    Behavior behEff = new Behavior();
    behEff.name = "myEffect";
    behEff.body = "myDoMyEffect";
    // Only the outgoing transition carries an effect. The incoming one must come back without one
    // for the machines to be equal.
    tT.effect = behEff;
    exp.transitions.add(tT);
    
    Assert.assertEquals(exp, testee.getStateMachines().get(0));
  }
  
  @Test
  public void testGetSMWithTNGTDAE() {
    testee.initialize(PATH + File.separator + XMIFILE_ST_NG_AE_EE);

    StateMachine exp = new StateMachine();
    State sI = new State();
    sI.name = "Initial";
    sI.isInitial = true;
    exp.states.add(sI);
    State sF = new State();
    sF.name = "FinalState";
    sF.isFinal = true;
    exp.states.add(sF);
    State sM = new State();
    sM.name = "MyState";
    Behavior doA = new Behavior();
    doA.name = "myDoActivity";
    doA.body = "myDoingSomething";
    sM.doActivity = doA;
    Behavior en = new Behavior();
    en.name = "myEntry";
    en.body = "myEntryBody";
    // Entry and exit are separate Behavior fields next to doActivity, and each one is compared by
    // name and body.
    sM.entry = en;
    Behavior ex = new Behavior();
    ex.name = "myExit";
    ex.body = "myExitBody";
    sM.exit = ex;
    exp.states.add(sM);
    Transition tS = new Transition();
    tS.name = "become";
    tS.from = sI;
    tS.to = sM;
    tS.guard =  "myAlways";
    // Unlike the two files before it, this transition is expected with no trigger, so a trigger
    // read from this file would make the test fail.
    exp.transitions.add(tS);
    Transition tT = new Transition();
    tT.name = "begone";
    tT.from = sM;
    tT.to = sF;
    tT.guard =  "myAlways";
    Behavior behEff = new Behavior();
    behEff.name = "myEffect";
    behEff.body = "myDoMyEffect";
    tT.effect = behEff;
    exp.transitions.add(tT);
    
    Assert.assertEquals(exp, testee.getStateMachines().get(0));
  }

  @Test
  public void testGetSM2StateMachines() {
    testee.initialize(PATH + File.separator + XMIFILE_2SMS);

    /* SM 1 */
    StateMachine exp1 = new StateMachine();
    State sI1 = new State();
    sI1.name = "Initial";
    sI1.isInitial = true;
    exp1.states.add(sI1);
    State s1 = new State();
    s1.name = "MyState1";
    exp1.states.add(s1);
    Transition tS1 = new Transition();
    tS1.from = sI1;
    tS1.to = s1;
    // name and guard are set after from and to here; the order does not matter because they are
    // plain fields.
    tS1.name = "";
    tS1.guard =  "";
    exp1.transitions.add(tS1);
    
    /* SM 2 */
    StateMachine exp2 = new StateMachine();
    State sI2 = new State();
    // The second initial state has its own name, so the two machines differ even in their initial
    // states and cannot match the wrong expected machine.
    sI2.name = "Initial2";
    sI2.isInitial = true;
    exp2.states.add(sI2);
    State s2 = new State();
    s2.name = "MyState2";
    exp2.states.add(s2);
    Transition tS2 = new Transition();
    tS2.from = sI2;
    tS2.to = s2;
    tS2.name = "";
    tS2.guard =  "";
    exp2.transitions.add(tS2);
    
    // The count is checked first, so a missing machine fails as a size mismatch before get(1)
    // could throw.
    Assert.assertEquals(2, testee.getStateMachines().size());
    // The machines are expected in this order, so the reader must return them in the order the
    // test lists them.
    Assert.assertEquals(exp1, testee.getStateMachines().get(0));
    Assert.assertEquals(exp2, testee.getStateMachines().get(1));
  }
  
}
