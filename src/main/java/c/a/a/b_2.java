/*
 * Concrete subclass of the abstract c_2 that adds no members.
 */
package c.a.a;

public class b_2 extends c_2 {
}
