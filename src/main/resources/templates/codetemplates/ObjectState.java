package codetemplates;

import java.util.ArrayList;
import java.util.List;

/**
 * A state; generated states override the behaviors they have.
 */
public class ObjectState<S extends Enum<S>, T extends Enum<T>> {

	protected final S stateID;
	protected final List<StateTransition<S, T>> transitions = new ArrayList<StateTransition<S, T>>();

	public ObjectState(S stateID) {
		this.stateID = stateID;
	}

	public S getStateID() {
		return stateID;
	}

	/** Adds a transition this state is the source or the target of. */
	public void addTransition(StateTransition<S, T> transition) {
		transitions.add(transition);
	}

	protected void onStateEntry(Object context) {
	}

	protected void onStateDoActivity(Object context) {
	}

	protected void onStateExit(Object context) {
	}
}
