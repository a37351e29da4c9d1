package ch.dunes.mbean.util;

public class MBeanAttributeHelper {
	
	/**
	 * Helper method for parsing MBean attribute of type ${xyz}.
	 * If the attribute is of type "${xyz}", the value of the system property is returned.
	 */
	public static String parseMBeanAttribute(String original) {
		if (original != null && original.startsWith("${")) {
			// Drops "${" and the last character; "${os.name}" gives key "os.name". Returns null if
			// the property is unset.
			String key = original.substring(2, original.length()-1);
			return System.getProperty(key);
		}
		return original;
	}
	
	public static void main(String[] args) {
		System.out.println("TEST : " + parseMBeanAttribute("${os.name}"));
	}
}
