// Stand-in for the outside library com.galtalio.xml: one element, its attributes, and populate,
// which hands each child element to the target's public method of the same name.
package com.galtalio.xml;

import com.galtalio.exceptions.UtilException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLElement {
	private final Element elt;
	private final Set<String> read = new HashSet<String>();

	XMLElement(Element elt) {
		this.elt = elt;
	}

	public String tag() {
		return elt.getTagName();
	}

	public boolean hasTag(String tag) {
		return tag().equals(tag);
	}

	public String required(String name) {
		String ret = optional(name);
		if (ret == null)
			throw new UtilException("<" + tag() + "> needs the attribute " + name);
		return ret;
	}

	public String optional(String name) {
		read.add(name);
		return elt.hasAttribute(name) ? elt.getAttribute(name) : null;
	}

	public String optional(String name, String dflt) {
		String ret = optional(name);
		return ret == null ? dflt : ret;
	}

	public List<String> attributes() {
		List<String> ret = new ArrayList<String>();
		NamedNodeMap attrs = elt.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
			ret.add(attrs.item(i).getNodeName());
		return ret;
	}

	public void attributesDone() {
		List<String> unread = attributes();
		unread.removeAll(read);
		if (!unread.isEmpty())
			throw new UtilException("<" + tag() + "> does not take the attributes " + unread);
	}

	public void populate(Object context, Object target) {
		for (Node n = elt.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				XMLElement child = new XMLElement((Element) n);
				child.populate(context, call(target, context, child));
			} else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				if (target instanceof XMLContextTextReceiver)
					((XMLContextTextReceiver) target).receiveText(context, n.getNodeValue());
				else if (target instanceof XMLTextReceiver)
					((XMLTextReceiver) target).receiveText(n.getNodeValue());
			}
		}
		if (target instanceof XMLNotifyOnComplete)
			((XMLNotifyOnComplete) target).complete();
	}

	private static Object call(Object target, Object context, XMLElement child) {
		for (Method m : target.getClass().getMethods()) {
			int count = m.getParameterCount();
			if (!m.getName().equals(child.tag()) || count == 0 || count > 2 || m.getParameterTypes()[count - 1] != XMLElement.class)
				continue;
			try {
				return count == 1 ? m.invoke(target, child) : m.invoke(target, context, child);
			} catch (InvocationTargetException ex) {
				if (ex.getCause() instanceof RuntimeException)
					throw (RuntimeException) ex.getCause();
				throw new UtilException(ex.getCause().toString());
			} catch (IllegalAccessException ex) {
				throw new UtilException(ex.toString());
			}
		}
		throw new UtilException("<" + child.tag() + "> is not allowed in " + target);
	}
}
