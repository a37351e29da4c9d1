/*
 * Declares an empty class with no fields, methods or constructors.
 */
package ch.dunes.jms;

public class JAASSecurityConfiguration {

}
