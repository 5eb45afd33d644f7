/*
 * Models a transition between two states, with an optional name, a list of trigger names, a guard
 * string and an effect behavior. toString prints only the endpoint state names rather than whole
 * states, and uses empty text when an endpoint is null. equals compares all six fields, delegating
 * to State and Behavior equality for the endpoints and the effect. hashCode mixes the same six
 * fields.
 */
package kcode.statexmi2java.smrepresentation;

import java.util.ArrayList;
import java.util.List;

/**
 * Transition of [State Machine].
 */
public class Transition {
	public String name = null;
	/**
	 * Starts as an empty list, so toString prints [] when no triggers have been added.
	 */
	public List<String> triggers = new ArrayList<String>();
	public String guard = null;
	public State from;
	public State to;
	public Behavior effect;
	
	@Override
	public String toString() {
		StringBuilder sB = new StringBuilder();
		sB.append(this.name).append(": ")
		.append(this.from != null ? this.from.name : "")
		.append(" --> ")
		.append(this.to != null ? this.to.name : "")
		.append(" (G: ").append(this.guard)
		.append(", T: ").append(this.triggers.toString())
		.append(", E: ").append(this.effect).append(")");
		
		return sB.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean eq;
		
		if (obj instanceof Transition)
		{
			// Triggers compare as ordered lists, so the same triggers in a different order make
			// two transitions unequal.
			eq = ((this.name == null ? this.name == ((Transition)obj).name : this.name.equals(((Transition)obj).name)))
					&& this.triggers.equals(((Transition)obj).triggers)
					&& (this.guard == null ? this.guard == ((Transition)obj).guard : this.guard.equals(((Transition)obj).guard))
					&& this.from.equals(((Transition)obj).from)
					&& this.to.equals(((Transition)obj).to)
					&& ( this.effect == null ? this.effect == ((Transition)obj).effect : this.effect.equals(((Transition)obj).effect));
		}
		else
			eq = super.equals(obj);
		
		return eq;
	}
	
	@Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((this.effect == null) ? 0 : this.effect.hashCode());
      result = prime * result + ((this.from == null) ? 0 : this.from.hashCode());
      result = prime * result + ((this.guard == null) ? 0 : this.guard.hashCode());
      result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
      result = prime * result + ((this.to == null) ? 0 : this.to.hashCode());
      result = prime * result + ((this.triggers == null) ? 0 : this.triggers.hashCode());
      return result;
    }
}
