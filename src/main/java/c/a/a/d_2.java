/*
 * Serializable marker interface that declares no methods.
 */
package c.a.a;

import java.io.Serializable;

public interface d_2 extends Serializable {
}
