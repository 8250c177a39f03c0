package app.events.cache;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import load.Key;

import util.Checks;

/**
 * Holds the source key of a load, a list of further keys and the fetcher that retrieves the
 * data.
 */
public final class LoadPath {
  public final Key sourceKey;
  public final List decodePaths;
  public final DataFetcher fetcher;

  /**
   * A null sourceKey or fetcher fails its check before the object is complete.
   */
  public LoadPath(
      Key sourceKey,
      DataFetcher fetcher) {
    // The list of further keys is always empty and immutable, so its check below always passes.
    List alternateKeys = Collections.emptyList();
    Checks.checkNotNull(sourceKey, "Argument must not be null");
    this.sourceKey = sourceKey;
    Checks.checkNotNull(alternateKeys, "Argument must not be null");
    this.decodePaths = alternateKeys;
    Checks.checkNotNull(fetcher, "Argument must not be null");
    this.fetcher = fetcher;
  }
}
