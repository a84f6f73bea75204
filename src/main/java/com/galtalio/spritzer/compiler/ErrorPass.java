/*
 * Stages that can log errors; there is no PASS3 because Pass 3 logs nothing.
 */
package com.galtalio.spritzer.compiler;

public enum ErrorPass {
	PASS1, PASS2, PASS4, DEPLOY
}
