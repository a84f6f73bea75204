/*
 * Marker interface for the trees ParseForest can store; it declares no members.
 */
package com.galtalio.spritzer.compiler.parsed;

public interface ParseTree {

}
