/*
 * Marker parse tree with no content; ParseForest stores it among the data trees.
 */
package com.galtalio.spritzer.compiler.parsed;

public class DataParseTree implements ParseTree {

}
