/*
 * Plain data holder for a named behavior and its text body; it prints as the name followed by the
 * body in braces, and both equality and hashing use name and body.
 */
package kcode.statexmi2java.smrepresentation;

/**
 * Behavior of a [State] or [Transition].
 */
public class Behavior {
	public String name;
	public String body;
	
	@Override
	public String toString() {
		StringBuilder sB = new StringBuilder();
		return sB.append(this.name).append(" {").append(this.body).append("}").toString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean equals;
		if (obj instanceof Behavior)
			equals = this.name.equals(((Behavior)obj).name) && this.body.equals(((Behavior)obj).body);
		else
			equals = super.equals(obj);
		return equals;
	}

	@Override
	public int hashCode()
	{
	  final int prime = 31;
	  int result = 1;
	  // Null fields add 0, so a Behavior with both fields null hashes to 961.
	  result = prime * result + ((body == null) ? 0 : body.hashCode());
	  result = prime * result + ((name == null) ? 0 : name.hashCode());
	  return result;
	}
}
