import codetemplates.*;

public class ${classname} extends ObjectState<StateID, Trigger> {
  public ${classname}(StateID stateID) {
    super(stateID);
  }
  ${classinner!}
}
