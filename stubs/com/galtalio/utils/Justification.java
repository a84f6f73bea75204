// Stand-in for the outside library com.galtalio.utils: how a Hollerith field fits its width.
package com.galtalio.utils;

public enum Justification {
	/** Padded on the right to the width, cut from the left when longer. */
	PADRIGHT_TRUNCLEFT
}
