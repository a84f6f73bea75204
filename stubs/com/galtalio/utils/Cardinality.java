// Stand-in for the outside library com.galtalio.utils: how often a command-line argument may appear.
package com.galtalio.utils;

public enum Cardinality {
	REQUIRED, ZERO_OR_MORE
}
