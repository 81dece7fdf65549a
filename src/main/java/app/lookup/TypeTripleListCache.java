/*
 * Caches a List for each data, resource and transcode class triple, guarding the LookupMap with
 * its own monitor and recycling one lookup key through an AtomicReference. Null results are stored
 * as they are, so get returns null both on a miss and for a stored null.
 */
package app.lookup;

import cachekey.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class TypeTripleListCache {

  private final AtomicReference keyHolder = new AtomicReference();
  private final collection.LookupMap cache = new collection.LookupMap();

  @SuppressWarnings("unchecked")
  public List get(Class dataClass, Class resourceClass, Class transcodeClass) {
    List result;
    MultiClassKey key = (MultiClassKey) this.keyHolder.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
    } else {
      key.set(dataClass, resourceClass, transcodeClass);
    }
    synchronized (this.cache) {
      result = (List) this.cache.get(key);
    }

    this.keyHolder.set(key);
    return result;
  }

  @SuppressWarnings("unchecked")
  public void put(Class dataClass, Class resourceClass, Class transcodeClass, List result) {
    synchronized (this.cache) {
      // A new key is stored because the recycled key is changed by later lookups.
      this.cache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          result);
    }
  }
}
