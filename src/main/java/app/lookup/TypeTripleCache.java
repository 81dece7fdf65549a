/*
 * Caches a TypePath for each combination of data, resource and transcode class, with a sentinel
 * path that marks a combination looked up and found to have no path. Lookups reuse one
 * MultiClassKey parked in an AtomicReference, so a lookup usually allocates no key, while stored
 * keys are always new objects because the parked key is changed by the next lookup.
 */
package app.lookup;

import cachekey.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import path.TypePath;
import path.TypePathStep;

import transcode.DefaultTranscoder;

public class TypeTripleCache {
  /**
   * Sentinel that put stores in place of null and isEmptyResult recognises, so a miss (null from
   * get) differs from a combination known to have no path.
   */
  private static final TypePath emptyResult =
      new TypePath(Object.class, Object.class,
          Object.class, Collections.singletonList(
          new TypePathStep(Object.class,
              Object.class, Object.class,
              Collections.emptyList(), new DefaultTranscoder(),
              null)), null);
  private final collection.LookupMap cache = new collection.LookupMap();
  private final AtomicReference keyHolder = new AtomicReference();

  private MultiClassKey obtainKey(Class dataClass, Class resourceClass, Class transcodeClass) {
    // getAndSet(null) hands the parked key to one thread; a concurrent caller sees null and
    // allocates its own.
    MultiClassKey key = (MultiClassKey) this.keyHolder.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }

    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @SuppressWarnings("unchecked")
  public TypePath get(Class dataClass, Class resourceClass, Class transcodeClass) {
    TypePath result;
    MultiClassKey key = this.obtainKey(dataClass, resourceClass, transcodeClass);
    synchronized (this.cache) {
      result = (TypePath) this.cache.get(key);
    }

    // The key is parked again only after the map read, since the next obtainKey call overwrites
    // its classes.
    this.keyHolder.set(key);
    return result;
  }

  public boolean isEmptyResult(TypePath result) {
    return emptyResult.equals(result);
  }

  @SuppressWarnings("unchecked")
  public void put(Class dataClass, Class resourceClass, Class transcodeClass, TypePath result) {
    synchronized (this.cache) {
      this.cache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          result == null ? emptyResult : result
      );
    }
  }
}
