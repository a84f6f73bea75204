// Stand-in for the outside library com.galtalio.utils: one row of a HollerithFormat table.
package com.galtalio.utils;

import java.util.HashMap;
import java.util.Map;

public class Hollerith {
	private final HollerithFormat format;
	private final Map<String, String> values = new HashMap<String, String>();

	Hollerith(HollerithFormat format) {
		this.format = format;
	}

	public void set(String field, String value) {
		values.put(field, value);
	}

	String get(String field) {
		return values.get(field);
	}

	@Override
	public String toString() {
		return format.render(this);
	}
}
