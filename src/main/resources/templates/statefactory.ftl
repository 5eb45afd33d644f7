import codetemplates.*;

public class ${classname} extends StateFactory<StateID, Trigger> {
  public ${classname}() {
${createstates}
${createstatestransitions}
    currentState = states.get(StateID.${initialstateid});
  }
}
