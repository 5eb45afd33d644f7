package codetemplates;

/**
 * A transition from a source to a target state on a trigger; generated transitions override
 * the guard and the effect they have.
 */
public class StateTransition<S extends Enum<S>, T extends Enum<T>> {

	protected final ObjectState<S, T> source;
	protected final ObjectState<S, T> target;
	protected final T trigger;

	public StateTransition(ObjectState<S, T> source, ObjectState<S, T> target, T trigger) {
		this.source = source;
		this.target = target;
		this.trigger = trigger;
	}

	public boolean isGuardConditionMet(Object context) {
		return true;
	}

	protected void executeEffect(Object context) {
	}
}
