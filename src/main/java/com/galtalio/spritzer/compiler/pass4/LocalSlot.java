package com.galtalio.spritzer.compiler.pass4;

/** A local slot is a number on the data stack
 * 
 * It shouldn't really care about the data stack but right now it does seem to say something about local slots
 * and cannot type-wise care about the distinction between module slots and method locals.
 * It might become more useful and meaningful if it could be "given to" a particular method and be
 * interpreted in that context to decide where it is going to go in the scheme of data stacks ...
 */
public class LocalSlot {
	/**
	 * Index into the current method's locals. Slot 0 is always the this pointer and arguments
	 * follow, so a two-argument method starts with L#0, L#1, L#2.
	 */
	private int number;

	public LocalSlot(int number) {
		this.number = number;
	}

	@Override
	public String toString() {
		return "L#"+number;
	}
}
