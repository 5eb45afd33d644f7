package codetemplates;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the states of a state machine, which the generated factory puts and wires, and drives
 * the machine from its initial state.
 */
public abstract class StateFactory<S extends Enum<S>, T extends Enum<T>> implements IStateFactory<S, T> {

	protected final Map<S, ObjectState<S, T>> states = new HashMap<S, ObjectState<S, T>>();
	protected ObjectState<S, T> currentState;

	@Override
	public ObjectState<S, T> getCurrentState() {
		return currentState;
	}

	@Override
	public ObjectState<S, T> fire(T trigger, Object context) {
		for (StateTransition<S, T> transition : currentState.transitions) {
			if (transition.source == currentState && transition.trigger == trigger
					&& transition.isGuardConditionMet(context)) {
				currentState.onStateExit(context);
				transition.executeEffect(context);
				currentState = transition.target;
				currentState.onStateEntry(context);
				currentState.onStateDoActivity(context);
				break;
			}
		}
		return currentState;
	}
}
