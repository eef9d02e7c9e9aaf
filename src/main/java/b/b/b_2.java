package b.b;

/**
 * A provider that memoizes the result of its delegate provider, using double-checked locking.
 */
public final class b_2<T> implements javax.inject.Provider<T> {
  /**
   * Sentinel for "not yet computed", kept apart from any delegate result so that a null result is
   * cached too.
   */
  private static final Object b_5 = new Object();

  private volatile javax.inject.Provider<T> c;
  /**
   * Volatile so the unlocked first read never sees a value before it is fully published.
   */
  private volatile Object d = b_5;

  private b_2(javax.inject.Provider<T> delegate) {
    assert delegate != null;
    this.c = delegate;
  }

  /**
   * Returns {@code delegate} if it is already memoizing; otherwise returns a {@link b_2} wrapping
   * {@code delegate}.
   */
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P delegate) {
    g_2.a(delegate);
    // An instance that already memoizes is returned as is, so it is never wrapped twice.
    return (delegate instanceof b_2) ? delegate : new b_2<T>(delegate);
  }

  /**
   * Returns the memoized value, calling the delegate provider to retrieve the first instance.
   *
   * <p>Throws if it is reentrant and the inner call has a different result than the outer call.
   */
  @Override
  public T get() {
    Object value = d;
    if (value == b_5) {
      synchronized (this) {
        value = d;
        if (value == b_5) {
          value = c.get();
          // Re-read after the delegate call: if the delegate re-entered get() on this thread, the
          // inner call has already stored a value.
          Object currentInstance = d;

          // We detect circular dependencies here.
          if (currentInstance != b_5 && currentInstance != value) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + value
                    + ". This is likely due to a "
                    + "circular dependency.");
          }

          d = value;
          // The delegate is not needed any more.
          c = null;
        }
      }
    }
    return (T) value;
  }
}
