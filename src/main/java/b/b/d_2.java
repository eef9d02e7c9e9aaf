package b.b;

/** A provider that always returns the same instance. */
public final class d_2<T> implements c_2<T> {

  private static final d_2<Object> a =
      new d_2<>(null);

  public static <T> c_2<T> a(T instance) {
    // A null instance throws NullPointerException here, so get() never returns null.
    return new d_2<>(g_2.a(instance, "instance cannot be null"));
  }

  private final T b_5;

  private d_2(T instance) {
    this.b_5 = instance;
  }

  @Override
  public T get() {
    return b_5;
  }
}
