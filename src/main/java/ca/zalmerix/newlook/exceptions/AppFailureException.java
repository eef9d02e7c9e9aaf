/*
 * A checked exception with no fields and only the default constructor.
 */
package ca.zalmerix.newlook.exceptions;

public class AppFailureException extends Exception {
}
