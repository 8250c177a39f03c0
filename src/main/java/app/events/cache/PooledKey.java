package app.events.cache;

import java.util.ArrayDeque;

import util.Util;

/**
 * Wrapper around a single lookup key. Instances are taken from a shared pool when one is
 * available.
 */
public final class PooledKey {
  /**
   * Shared by all callers; obtain touches it only while holding the deque's own lock.
   */
  public static final ArrayDeque pool;
  static {
    // Reading the field makes sure Util is initialised first.
    char[] chars = Util.charTable;
    pool =
        new ArrayDeque<>(0);
  }

  public Object key;

  /**
   * Reuses a queued instance when there is one, otherwise allocates. Only the poll is locked, so
   * the key is set on an instance this caller alone holds.
   */
  public static PooledKey obtain(Object key) {
    PooledKey result;
    synchronized (pool) {
      result = (PooledKey) pool.poll();
    }

    if (result == null) {
      result = new PooledKey();
    }

    result.key = key;
    return result;
  }

  @SuppressWarnings("EqualsHashCode")
  @Override
  public final boolean equals(Object o) {
    // Equality and hash follow the wrapped key, which must be non-null.
    if (o instanceof PooledKey) {
      PooledKey other = (PooledKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }
}
