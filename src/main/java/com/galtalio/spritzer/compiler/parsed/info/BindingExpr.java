/*
 * A marker for where a local binding's value comes from.
 */
package com.galtalio.spritzer.compiler.parsed.info;

public interface BindingExpr {

}
