/*
 * Access levels; Var.getAccess returns NONE in every case.
 */
package com.galtalio.spritzer.compiler.parsed;

public enum Access {
	READWRITE,
	WRITE,
	READ,
	NONE,
}
