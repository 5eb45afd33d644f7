/*
 * Describes one state-machine state by its name, initial and final flags, and optional entry,
 * do-activity and exit behaviors. equals and hashCode read the same six fields, so states with
 * matching values behave as one key in hashed collections. toString shows only the name and the
 * three behaviors, not the flags.
 */
package kcode.statexmi2java.smrepresentation;

/**
 * State of [State Machine].
 */
public class State {
	public String name = null;
	public boolean isInitial = false;
	public boolean isFinal = false;
	public Behavior entry = null;
	public Behavior doActivity = null;
	public Behavior exit = null;
	
	@Override
	public String toString() {
		StringBuilder sB = new StringBuilder();
		// Null behaviors print as the word null, for example "Idle (Behaviors: null, null, null)".
		sB.append(this.name).append(" (Behaviors: ")
		.append(this.entry).append(", ").append(this.doActivity).append(", ").append(this.exit).append(")");
		return sB.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj instanceof State)
			equals = (this.name == null ?
						this.name == ((State)obj).name : this.name.equals(((State)obj).name))
				&& (this.entry == null ? 
						this.entry == ((State)obj).entry : this.entry.equals(((State)obj).entry))
				&& (this.doActivity == null ? 
						this.doActivity == ((State)obj).doActivity : this.doActivity.equals(((State)obj).doActivity))
				&& (this.exit == null ?
						this.exit == ((State)obj).exit : this.exit.equals(((State)obj).exit))
				&& this.isInitial == ((State)obj).isInitial
				&& this.isFinal == ((State)obj).isFinal;
		else
			equals = super.equals(obj);
		
		return equals;
	}

	@Override
    public int hashCode() {
      final int prime = 31;

      int result = 1;
      result = prime * result + ((name == null) ? 0 : name.hashCode());
      result = prime * result + ((entry == null) ? 0 : entry.hashCode());
      result = prime * result + ((doActivity == null) ? 0 : doActivity.hashCode());
      result = prime * result + ((exit == null) ? 0 : exit.hashCode());
      // With R as the value before the flags, an initial-only state ends at 961R+93 and a
      // final-only state at 961R+4.
      result = prime * result + (isInitial ? 3 : 0);
      result = prime * result + (isFinal ? 4 : 0);
      return result;
    }
}
