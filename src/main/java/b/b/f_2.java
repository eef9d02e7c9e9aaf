package b.b;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A provider of an unmodifiable {@link Map} of providers. */
public final class f_2<K, V> implements c_2 {
  private final Map<K, javax.inject.Provider<V>> a;

  private f_2(Map<K, javax.inject.Provider<V>> providers) {
    // Read-only view over the builder's map, so a later put on the same builder shows through this
    // map.
    this.a = Collections.unmodifiableMap(providers);
  }

  /**
   * Creates a builder for a new {@link f_2} with the specified size.
   *
   * @param size the size of the internal map.
   */
  public static <K, V> a_2<K, V> a(int size) {
    return new a_2<K, V>(size);
  }

  /** Returns the Map of providers. */
  public Map<K, javax.inject.Provider<V>> a() {
    return a;
  }

  /**
   * Raw types, because c_2 is implemented without a type argument; the result is always the
   * provider map.
   */
  @Override
  public Object get() {
    return a();
  }

  /** Collects the providers of a {@link f_2} in a linked hash map. */
  public static final class a_2<K, V> {
    private final LinkedHashMap<K, javax.inject.Provider<V>> a;

    private a_2(int size) {
      this.a = new LinkedHashMap<>(size);
    }

    /** Put a Provider for a key to the map. */
    public a_2<K, V> a(K key, javax.inject.Provider<V> providerOfValue) {
      // A null key or provider throws NullPointerException with message "key" or "provider". A
      // duplicate key replaces the earlier provider.
      a.put(
          g_2.a(key, "key"),
          g_2.a(providerOfValue, "provider"));
      return this;
    }

    /** Build a new f_2 from the providers in this builder. */
    public f_2<K, V> a() {
      return new f_2<K, V>(a);
    }
  }
}
