// Stand-in for the QuickBuild host's config reader (com.galtalio.parser): the base class of a
// config command that has no nested lines.
package com.galtalio.parser;

public class NoChildCommand {
}
