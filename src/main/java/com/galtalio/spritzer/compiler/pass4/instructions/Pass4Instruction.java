/*
 * Contract for instructions that print their encoded text, using a Resolver for indexes and codes.
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import java.io.PrintWriter;

public interface Pass4Instruction {
	void generate(Resolver resolver, PrintWriter pw);
}
