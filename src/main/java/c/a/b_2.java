/*
 * Serializable marker interface with no methods, implemented by c.a.a_2.
 */
package c.a;

import java.io.Serializable;

public interface b_2 extends Serializable {

}
