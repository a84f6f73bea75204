// Stand-in for the outside library com.galtalio.utils: the columns of a fixed-width table.
package com.galtalio.utils;

import java.util.ArrayList;
import java.util.List;

public class HollerithFormat {
	private final List<Object> items = new ArrayList<Object>();

	public class Field {
		private final String name;
		private Integer width;
		private Justification justification;

		Field(String name) {
			this.name = name;
		}

		public Field setWidth(int width) {
			this.width = width;
			return this;
		}

		public Field setJustification(Justification justification) {
			this.justification = justification;
			return this;
		}

		/** Padded on the right to the width; cut from the left only when the justification says so. */
		String render(String value) {
			if (value == null)
				value = "";
			if (width == null)
				return value;
			if (value.length() > width && justification == Justification.PADRIGHT_TRUNCLEFT)
				return value.substring(value.length() - width);
			return String.format("%-" + width + "s", value);
		}
	}

	public Field addField(String name) {
		Field f = new Field(name);
		items.add(f);
		return f;
	}

	public void addPadding(int spaces) {
		items.add(" ".repeat(spaces));
	}

	public void titles(Hollerith h) {
		for (Object o : items)
			if (o instanceof Field)
				h.set(((Field) o).name, ((Field) o).name);
	}

	String render(Hollerith h) {
		StringBuilder sb = new StringBuilder();
		for (Object o : items) {
			if (o instanceof Field)
				sb.append(((Field) o).render(h.get(((Field) o).name)));
			else
				sb.append(o);
		}
		return sb.toString().stripTrailing();
	}
}
