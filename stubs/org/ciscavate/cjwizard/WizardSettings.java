/*
 * Stand-in for cjwizard (org.ciscavate.cjwizard), which no registry here serves:
 * only what kcode.statexmi2java.gui calls, written from those calls.
 */
package org.ciscavate.cjwizard;

import java.util.HashMap;
import java.util.Map;

/**
 * The named values that the pages of a wizard hand on to each other.
 */
public class WizardSettings {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public Object put(String key, Object value) {
		return values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
