/*
 * Reads an XMI file with JAXB and turns each UML state machine in its model into StateMachine
 * objects kept in the inherited stateMachines list. initialize runs the superclass initialize and
 * then parseXmi, which reads this.xmiFilePath, records the XMI version and passes each
 * state-machine member on. For each region, parseXmiOwnedMemberStateMachine collects subvertices
 * and transitions and starts one StateMachine per initial pseudostate. resolveStateMachine then
 * walks outgoing transitions depth first, converting through getStateFromVertex and
 * getTransitionFromXmiTransition. The getters only report stored results, so initialize must run
 * before them.
 */
package kcode.statexmi2java.xmireader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import kcode.statexmi2java.smrepresentation.State;
import kcode.statexmi2java.smrepresentation.StateMachine;
import kcode.statexmi2java.xmireader.jaxb.Behavior;
import kcode.statexmi2java.xmireader.jaxb.Constraint;
import kcode.statexmi2java.xmireader.jaxb.Model;
import kcode.statexmi2java.xmireader.jaxb.OwnedMember;
import kcode.statexmi2java.xmireader.jaxb.Region;
import kcode.statexmi2java.xmireader.jaxb.Specification;
import kcode.statexmi2java.xmireader.jaxb.Transition;
import kcode.statexmi2java.xmireader.jaxb.Trigger;
import kcode.statexmi2java.xmireader.jaxb.VertexState;
import kcode.statexmi2java.xmireader.jaxb.XMI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads XMI file and extracts State Machine into objects using
 * JAXB Uml api.
 */
public class XMIReaderJAXB extends XMIReader {

    protected static final String XMI_TYPE_STATEMACHINE = "uml:StateMachine";
    protected static final String XMI_SUBVERTEX_TYPE_PSEUDOSTATE = "uml:Pseudostate";
    protected static final String XMI_SUBVERTEX_TYPE_STATE = "uml:State";
    /**
     * Compared against getKind() results, both to pick the vertices a machine starts from and to
     * set State.isInitial.
     */
    protected static final Object XMI_SUBVERTEX_TYPE_PSEUDOSTATE_KIND_INITIAL = "initial";
    
    protected final Logger logger = LoggerFactory.getLogger(XMIReaderJAXB.class);
    /**
     * Set by parseXmi from the XMI root and stays null until an unmarshal succeeds.
     */
    protected String xmiVersion;
    
    // Method: [IXMIReader.initialize]
    @Override
    public void initialize(String xmiFilePath) {
        super.initialize(xmiFilePath);
        // Parsing happens here rather than in the getters, so they report the file given to the
        // latest initialize call.
        this.parseXmi();
    }

    /** Parse XMI
     */
    private void parseXmi() {
        // Clearing first means a second initialize replaces the earlier machines instead of
        // appending to them.
        this.stateMachines.clear();
        try {
            JAXBContext context = JAXBContext.newInstance(XMI.class);
            Unmarshaller um = context.createUnmarshaller();
            // Parser without external entity resolution
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Namespace awareness lets the unmarshaller bind elements by their namespace-qualified
            // names.
            spf.setNamespaceAware(true);
            // These features stop the parser from loading external general entities, external
            // parameter entities and the external DTD, so only the file's own content is read.
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(),
                    new InputSource(new File(this.xmiFilePath).toURI().toString()));
            // The root can be cast to XMI because the context was built from that class alone.
            XMI xmi = (XMI) um.unmarshal(source);
            
            xmiVersion = xmi.getVersion();

            Model model = xmi.getModel();
            List<OwnedMember> members = model.getOwnedMembers();
            for (OwnedMember member : members) {
            	//1. Identify State Machines for this Model
                if (member.getType() != null && member.getType().equals(XMI_TYPE_STATEMACHINE)) {
                    this.logger.debug("Model-OwnedMember-StateMachine found");
                    this.parseXmiOwnedMemberStateMachine(member);
                }
            }
            
        } catch (JAXBException e) {
            // Errors are printed and not rethrown, so callers see no exception, just an empty
            // stateMachines list and the previous xmiVersion.
            e.printStackTrace();
        } catch (ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each region is handled on its own with only its own transitions, and a region with two
     * initial pseudostates yields two StateMachine objects.
     */
    private void parseXmiOwnedMemberStateMachine(OwnedMember member) {
    	List<Region> regions = member.getRegions();
    	for (Region region : regions)
    	{
    		List<VertexState> states = new ArrayList<VertexState>();
    		List<VertexState> initialStates = new ArrayList<VertexState>();
    		List<Transition> transitions = new ArrayList<Transition>();
    		
    		//1. Identify possible initial states in this Region
    		List<VertexState> vertices = region.getSubvertexes();
    		for (VertexState vertex : vertices)
    		{
    			// getType() is dereferenced directly, so every subvertex must carry a type.
    			if(vertex.getType().equals(XMI_SUBVERTEX_TYPE_PSEUDOSTATE) || vertex.getType().equals(XMI_SUBVERTEX_TYPE_STATE))
    				states.add(vertex);
    			if ((vertex.getType().equals(XMI_SUBVERTEX_TYPE_PSEUDOSTATE)) && (vertex.getKind().equals(XMI_SUBVERTEX_TYPE_PSEUDOSTATE_KIND_INITIAL)))
    				initialStates.add(vertex);
    		}
    		
    		//2. Identify all transitions in this Region
    		List<Transition> xmiTransitions = region.getTransitions();
    		for (Transition xmiTransition : xmiTransitions)
    			transitions.add(xmiTransition);
    		
    		//3. Identify possible State Machines
    		for (VertexState initialStateVertex : initialStates) {
    			State initialState = this.getStateFromVertex(initialStateVertex);
    			StateMachine sm = new StateMachine();
    			// The initial state is added here because resolveStateMachine only adds transition
    			// targets, never the vertex it starts from.
    			sm.states.add(initialState);
    			
    			resolveStateMachine(sm, initialStateVertex, states, transitions);
    			
    			stateMachines.add(sm);
    		}
    	}

    }
    
    /**
     * Shared by every region and machine of this reader, so each XMI transition is converted at
     * most once and ends up in at most one StateMachine.
     */
    private List<Transition> mappedTransitions = new ArrayList<Transition>();
    /**
     * Caches converted target vertices, keyed by the JAXB vertex, so a vertex reached by several
     * transitions reuses one State object.
     */
    private Map<VertexState, State> mappedStates = new HashMap<VertexState, State>();
    
	/**
	 * For each unvisited transition leaving stateVertex, converts it, resolves its target,
	 * recurses from that target and only then appends the transition, giving post-order. Example:
	 * with I->A and A->B, transitions become [A->B, I->A] and states [I, A, B].
	 */
	private void resolveStateMachine(StateMachine stateMachine, VertexState stateVertex, List<VertexState> stateVertices, List<Transition> xmiTransitions) {
		for (Transition xmiTransition : xmiTransitions)
		{
		    // Matching depends on equals of the vertex returned by getSource().
		    if (xmiTransition.getSource().equals(stateVertex) && !mappedTransitions.contains(xmiTransition))
		    {
		    	kcode.statexmi2java.smrepresentation.Transition transition = this.getTransitionFromXmiTransition(xmiTransition);
		    	// The source is converted anew, not looked up in mappedStates, so it is a separate
		    	// State object from any cached for the same vertex.
		    	transition.from = getStateFromVertex(stateVertex);
		    	
		    	VertexState xmiStateTarget = xmiTransition.getTarget();
		    	State mappedStateTarget;
		    	if((mappedStateTarget = mappedStates.get(xmiStateTarget)) == null)
		    	{
		    		mappedStateTarget = getStateFromVertex(xmiStateTarget);
		    		mappedStates.put(xmiStateTarget, mappedStateTarget);
		    	}
		    	// mappedStateTarget is null only when getTarget() returned null; transition.to
		    	// then stays unset and no state is added.
		    	if (mappedStateTarget != null)
		    	{
		    		transition.to = mappedStateTarget;
		    		stateMachine.states.add(mappedStateTarget);
		    	}
		    	// Marking the transition before recursing is what ends the walk on cycles such as
		    	// A->B->A.
		    	mappedTransitions.add(xmiTransition);
		    	
		    	//continue with the transitions leaving the target state
		    	this.resolveStateMachine(stateMachine, xmiTransition.getTarget(), stateVertices, xmiTransitions);
		    	
		    	stateMachine.transitions.add(transition);
		    }
	    }		
	}

	/**
     * Get a State from a Vertex of a XMI file.
     * @param xmiSubvertex Vertex of a XMI file.
     * @return A State object representing the XMI Vertex.
     */
    private State getStateFromVertex(VertexState xmiSubvertex) {
    	// A null vertex gives null, which resolveStateMachine uses to detect a missing target.
    	if (xmiSubvertex == null)
    		return null;
    	
    	State state = new State();
    	// getName() must not be null here; an empty name leaves state.name at its default.
    	if (xmiSubvertex.getName().isEmpty() == false)
    		state.name = xmiSubvertex.getName();

    	// A null kind leaves the state neither initial nor final.
    	if (xmiSubvertex.getKind() != null && xmiSubvertex.getKind().equals(XMI_SUBVERTEX_TYPE_PSEUDOSTATE_KIND_INITIAL))
    		state.isInitial = true;

    	if (xmiSubvertex.getKind() != null && xmiSubvertex.getKind().equals("final"))
    		state.isFinal = true;

    	//Entry behavior
    	Behavior xmiBehEn;
    	// Entry, do and exit behaviors are each copied only when present, carrying over only name
    	// and body.
    	if ((xmiBehEn = xmiSubvertex.getEntryAction()) != null) {
    		state.entry = new kcode.statexmi2java.smrepresentation.Behavior();
    		state.entry.name = xmiBehEn.getName();
    		state.entry.body = xmiBehEn.getBody();
    	}
    	
    	//Do behavior
    	Behavior xmiBehDo;
    	if((xmiBehDo = xmiSubvertex.getDoAction()) != null) {
    		state.doActivity = new kcode.statexmi2java.smrepresentation.Behavior();
    		state.doActivity.name = xmiBehDo.getName();
    		state.doActivity.body = xmiBehDo.getBody();
    	}
    	
    	//Exit behavior
    	Behavior  xmiBehEx;
    	if ((xmiBehEx = xmiSubvertex.getExitAction()) != null) {
    		state.exit = new kcode.statexmi2java.smrepresentation.Behavior();
    		state.exit.name = xmiBehEx.getName();
    		state.exit.body = xmiBehEx.getBody();
    	}
    	
    	return state;
    }

    /** Get transition from parsed Transition.
     */
    private kcode.statexmi2java.smrepresentation.Transition getTransitionFromXmiTransition(Transition xmiTransition) {
    	kcode.statexmi2java.smrepresentation.Transition transition = new kcode.statexmi2java.smrepresentation.Transition();

    	//UML Transition Guard ([....])
    	if (xmiTransition.getGuard() != null) {
    		Constraint xmiGuard;
    		if ((xmiGuard = xmiTransition.getGuard()) != null)
    		{
    			Specification spec;
    			if((spec = xmiGuard.getSpecification()) != null)
    			{
    				String xmiSpecBody;
    				if ((xmiSpecBody = spec.getBody()) != null)
    				{
    					transition.guard = xmiSpecBody;
    				}
    			}
    		}
    	}
    	
    	//UML Transitions Triggers
    	List<Trigger> xmiTriggers = xmiTransition.getTriggers();
    	// getTriggers() must return a list; triggers without a name are skipped.
    	for (Trigger xmiTrigger : xmiTriggers)
    	{
    		if (xmiTrigger.getName() != null)
    			transition.triggers.add(xmiTrigger.getName());
    	}
    	
    	//UML Transition Effect
    	Behavior xmiEffect;
    	// With no effect, transition.effect keeps its default.
    	if ((xmiEffect = xmiTransition.getEffect()) != null)
    	{
    		kcode.statexmi2java.smrepresentation.Behavior beh = new kcode.statexmi2java.smrepresentation.Behavior();
    		beh.name = xmiEffect.getName();
    		beh.body = xmiEffect.getBody();
    		transition.effect = beh;
    	}
    	
    	//UML Transition Name
    	transition.name = xmiTransition.getName();
 
    	return transition;
    }

    @Override
    public String getXMIVersion() {
        return xmiVersion;
    }

    @Override
    public int getNumberOfStateDiagrams() {
        // Counts extracted machines, so a region with two initial pseudostates counts as two.
        return stateMachines != null ? stateMachines.size() : 0;
    }

    @Override
    public List<StateMachine> getStateMachines() {
        // Returns the reader's own list, not a copy.
        return stateMachines;
    }

}
