/*
 * The root type of parsed expressions; every expression can be pretty-printed.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.utils.PrettyPrintable;

public interface Expr extends PrettyPrintable {

}
