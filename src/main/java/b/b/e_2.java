package b.b;

import java.util.Collections;
import java.util.Map;

/** A {@code Map} builder. */
public final class e_2<K, V> {
  private final Map<K, V> a;

  private e_2(int size) {
    // LinkedHashMap keeps insertion order in the built map; size is only the initial capacity.
    this.a = new java.util.LinkedHashMap<>(size);
  }

  /**
   * Returns a new map builder.
   *
   * @param size the size used to build the map
   * @param <K> key type
   * @param <V> value type
   */
  public static <K, V> e_2<K, V> a(int size) {
    return new e_2<>(size);
  }

  /** Adds a key and value to the builder. */
  public e_2<K, V> a(K key, V value) {
    // A repeated key replaces the earlier value but keeps its first position.
    a.put(key, value);
    return this;
  }

  /**
   * Returns a {@code Map} from this builder, or {@code Collections.<K, V>emptyMap()} if no entries
   * were added to this builder.
   */
  public Map<K, V> a() {
    switch (a.size()) {
      case 0:
        return Collections.emptyMap();
      default:
        return Collections.unmodifiableMap(a);
    }
  }
}
