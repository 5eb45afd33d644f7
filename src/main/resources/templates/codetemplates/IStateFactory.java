package codetemplates;

/**
 * Creates the states of a state machine with their transitions and drives it.
 */
public interface IStateFactory<S extends Enum<S>, T extends Enum<T>> {

	/** The state the machine is in. */
	public ObjectState<S, T> getCurrentState();

	/**
	 * Fires a trigger: takes the current state's outgoing transition for it whose guard is met.
	 * @return the state the machine is in afterwards.
	 */
	public ObjectState<S, T> fire(T trigger, Object context);
}
