/*
 * Tries a list of fetchers in order, acting as the callback of whichever one is running. Non-null
 * data goes straight to the outer callback, while null data or a failure moves on to the next
 * fetcher. Failures are collected in a list taken from listPool. When the last fetcher fails, the
 * outer callback gets a LoadException holding a copy of every collected exception. cancel and
 * cleanup reach every fetcher, and cleanup hands the list back to the pool.
 */
package app.events.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import engine.LoadException;

import java.util.ArrayList;
import java.util.List;

import load.DataSource;

import pools.ObjectPool;

import util.Checks;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
  public final ArrayList fetchers;
  public final ObjectPool listPool;

  public int currentIndex;
  public Priority priority;
  public DataFetcher.DataCallback callback;
  public List exceptions;
  public boolean isCancelled;

  public MultiFetcher(
      @NonNull ArrayList fetchers,
      ObjectPool listPool) {
    this.listPool = listPool;
    // Rejecting an empty list means get(0) in getDataClass and getDataSource always has an
    // element.
    if (fetchers.isEmpty()) {
      throw new IllegalArgumentException("Must not be empty.");
    }
    this.fetchers = fetchers;
    this.currentIndex = 0;
  }

  @NonNull
  @Override
  public Class getDataClass() {
    return ((DataFetcher) fetchers.get(0)).getDataClass();
  }

  @Override
  public void cleanup() {
    if (exceptions != null) {
      listPool.release(exceptions);
    }
    exceptions = null;
    for (DataFetcher fetcher : (ArrayList<DataFetcher>) fetchers) {
      fetcher.cleanup();
    }
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return ((DataFetcher) fetchers.get(0)).getDataSource();
  }

  @Override
  public void cancel() {
    isCancelled = true;
    for (DataFetcher fetcher : (ArrayList<DataFetcher>) fetchers) {
      fetcher.cancel();
    }
  }

  @Override
  public void loadData(
          @NonNull Priority priority, @NonNull DataFetcher.DataCallback callback) {
    this.priority = priority;
    this.callback = callback;
    // A list is taken from listPool when none is held; cleanup returns the current one.
    if (this.exceptions == null) {
      this.exceptions = (List) listPool.acquire();
    }
    ((DataFetcher) fetchers.get(currentIndex)).loadData(priority, this);

    // A cancel that arrived while the fetcher was starting is applied again, so the fetcher just
    // started is cancelled too.
    if (isCancelled) {
      cancel();
    }
  }

  @SuppressWarnings("unchecked")
  public void startNextOrFail() {
    if (isCancelled) {
      return;
    }

    // With three fetchers, failures at index 0 and 1 advance to 1 and 2; a failure at 2 reports
    // all three exceptions.
    if (currentIndex < fetchers.size() - 1) {
      currentIndex++;
      loadData(priority, callback);
    } else {
      Checks.requireNonNull(exceptions);
      // The list is copied because cleanup returns the original to the pool for reuse.
      callback.onLoadFailed(
          new LoadException(
              "Fetch failed", new ArrayList<>(exceptions)));
    }
  }

  @Override
  public void onDataReady(@Nullable Object data) {
    // Null data counts as a miss: it advances to the next fetcher but adds no exception.
    if (data != null) {
      callback.onDataReady(data);
    } else {
      startNextOrFail();
    }
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    List exceptions = this.exceptions;
    Checks.checkNotNull(exceptions, "Argument must not be null");
    exceptions.add(e);
    startNextOrFail();
  }
}
