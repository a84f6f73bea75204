// Stand-in for the outside library com.galtalio.utils: sets a target's fields, by name, from
// command-line words as a list of ArgumentDefinitions describes them.
package com.galtalio.utils;

import com.galtalio.exceptions.UtilException;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProcessArgs {

	public static void process(Object target, ArgumentDefinition[] defs, String[] args) {
		List<ArgumentDefinition> positional = new ArrayList<ArgumentDefinition>();
		for (ArgumentDefinition d : defs)
			if (d.isPositional())
				positional.add(d);
		Set<ArgumentDefinition> seen = new HashSet<ArgumentDefinition>();
		int nextPositional = 0;
		for (int i = 0; i < args.length; i++) {
			ArgumentDefinition def = null;
			for (ArgumentDefinition d : defs)
				if (d.text.equals(args[i]))
					def = d;
			if (def != null) {
				if (++i == args.length)
					throw new UtilException("Option " + def.text + " needs a " + def.description);
			} else if (args[i].startsWith("-"))
				throw new UtilException("Unknown option " + args[i]);
			else if (nextPositional < positional.size())
				def = positional.get(nextPositional++);
			else
				throw new UtilException("Unexpected argument " + args[i]);
			set(target, def, args[i]);
			seen.add(def);
		}
		for (ArgumentDefinition d : defs)
			if (d.cardinality == Cardinality.REQUIRED && !seen.contains(d))
				throw new UtilException("Missing " + d.description + " (" + d.field + ")");
	}

	@SuppressWarnings("unchecked")
	private static void set(Object target, ArgumentDefinition def, String value) {
		try {
			Field f = target.getClass().getDeclaredField(def.field);
			f.setAccessible(true);
			if (def.cardinality == Cardinality.ZERO_OR_MORE) {
				Class<?> elt = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
				((List<Object>) f.get(target)).add(convert(elt, value));
			} else
				f.set(target, convert(f.getType(), value));
		} catch (ReflectiveOperationException ex) {
			throw new UtilException("Cannot set " + def.field + ": " + ex);
		}
	}

	private static Object convert(Class<?> type, String value) throws ReflectiveOperationException {
		if (type == String.class)
			return value;
		return type.getConstructor(String.class).newInstance(value);
	}
}
