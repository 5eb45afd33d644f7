/*
 * Holds one parsed state machine as two public lists, states and transitions, which callers fill
 * directly; equality and hashing treat each list as an unordered set.
 */
package kcode.statexmi2java.smrepresentation;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * State Machine.
 */
public class StateMachine {
	public ArrayList<State> states = new ArrayList<>();
	public ArrayList<Transition> transitions = new ArrayList<>();
	
	@Override
	public String toString() {
		StringBuilder sB = new StringBuilder();
		
		sB.append("\nSM (S").append(this.states.size()).append("; T").append(this.transitions.size()).append(")");
		
		for (State s : this.states)
			sB.append("\n  S: ").append(s.toString());
		for (Transition t : this.transitions)
			sB.append("\n  T: ").append(t.toString());
		return sB.toString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean isEquals = false;
		if (obj instanceof StateMachine)
		{
			// Containment checked both ways ignores order and duplicates, so states [A, A, B]
			// equals [B, A] when the transition lists match the same way.
			isEquals = this.states.containsAll(((StateMachine)obj).states)
						&& ((StateMachine)obj).states.containsAll(this.states)
					 	&& this.transitions.containsAll(((StateMachine)obj).transitions)
						&& ((StateMachine)obj).transitions.containsAll(this.transitions);    
		}
		else isEquals = super.equals(obj);
		
		return isEquals;
	}
	
	@Override
	public int hashCode() {
	  final int prime = 31;
	  int result = 1;
	  // Hashing a HashSet copy keeps hashCode consistent with equals, since lists that differ only
	  // in order or duplicates give the same set hash.
	  result = prime * result + ((this.states == null) ? 0 : new HashSet<State>(this.states).hashCode());
	  result = prime * result + ((this.transitions == null) ? 0 : new HashSet<Transition>(this.transitions).hashCode());
	  return result;
	}
}
