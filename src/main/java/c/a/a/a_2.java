/*
 * Concrete implementation of the serializable interface d_2, with no members of its own.
 */
package c.a.a;

public class a_2 implements d_2 {
}
