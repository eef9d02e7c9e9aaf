/*
 * Marker interface for javax.inject providers; d_2 and f_2 implement it.
 */
package b.b;

public interface c_2<T> extends javax.inject.Provider<T> {}
