/*
 * Checks that a value of the form "${name}" resolves to that system property and that any other
 * text comes back unchanged.
 */
package ch.dunes.mbean.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MBeanAttributeHelperTest {

	@Test
	public void resolvesSystemPropertyAndKeepsPlainValue() {
		System.setProperty("mbean.attribute.test", "resolved");
		assertEquals("resolved", MBeanAttributeHelper.parseMBeanAttribute("${mbean.attribute.test}"));
		assertEquals("plain", MBeanAttributeHelper.parseMBeanAttribute("plain"));
	}
}
