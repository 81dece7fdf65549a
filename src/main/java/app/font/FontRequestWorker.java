/*
 * Loads typefaces for font requests, either blocking the caller or running the fetch on an
 * executor, and caches each loaded typeface process-wide under a key built from the request id and
 * style. Both request paths check the cache first and then go through fetchTypeface, which asks
 * FontProvider for the font family, turns its status into one code with getStatusCode, builds the
 * typeface and caches it. The async path also merges concurrent requests for the same key: lock
 * guards pendingReplies, which holds the callbacks waiting on the single fetch running for each
 * key. Every outcome reaches the caller as a FontResult holding either a typeface or a non-zero
 * status code.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

abstract class FontRequestWorker {

  /**
   * Shared by both request paths; the only put is in fetchTypeface, after a typeface was built.
   */
  static final collection.BoundedCache typefaceCache = new collection.BoundedCache(16);

  /**
   * Used for sync requests that have a timeout and for async requests that pass no executor.
   */
  private static final ExecutorService executor =
      RequestExecutor.createDefaultExecutor("fonts-androidx", 10, 10000);

  /**
   * Guards every read and write of pendingReplies.
   */
  static final Object lock = new Object();

  /**
   * Maps a cache key to the ArrayList of callbacks waiting for that key's async fetch; an entry
   * lives from the first async request for the key until its result is handed out.
   */
  static final collection.SimpleMap pendingReplies = new collection.SimpleMap();

  private static String createCacheKey(final FontRequest fontRequest, final int style) {
    // Style is part of the key, so one request in two styles is cached and merged separately; e.g.
    // id "abc" with style 1 gives "abc-1".
    return fontRequest.getId() + "-" + style;
  }

  /**
   * Reduces the provider status and the per-font codes to one code, 0 meaning the fonts can be
   * used; provider status 1 becomes -2 and any other non-zero status -3.
   */
  private static int getStatusCode(final FontContract.FontFamilyResult fetchWrapper) {
    final int statusCode;
    if (fetchWrapper.getStatusCode() != 0) {
      if (fetchWrapper.getStatusCode() != 1) {
        statusCode = -3;
      } else {
        statusCode = -2;
      }
      return statusCode;
    }
    int resultCode;
    final FontContract.FontInfo[] fonts = fetchWrapper.getFonts();
    // With status 0, a null or empty font array gives 1; otherwise the first font with a non-zero
    // code decides, negatives becoming -3 and positives passing through, so codes [0, 2, -1] give
    // 2 and [0, -5] give -3.
    if (fonts == null || fonts.length == 0) {
      resultCode = 1;
    } else {
      resultCode = 0;
      for (final FontContract.FontInfo font : fonts) {
        final int fontResultCode = font.getResultCode();
        if (fontResultCode != 0) {
          if (fontResultCode < 0) {
            resultCode = -3;
          } else {
            resultCode = fontResultCode;
          }
          break;
        }
      }
    }
    return resultCode;
  }

  static FontResult fetchTypeface(
      final String cacheKey,
      final Context applicationContext,
      final FontRequest request,
      final int style
  ) {
    final collection.BoundedCache typefaceCache = FontRequestWorker.typefaceCache;
    // Checked again because another request may have stored the typeface after the caller's own
    // cache check.
    final Typeface cached = (Typeface) typefaceCache.get(cacheKey);
    if (cached != null) {
      return new FontResult(cached);
    }

    final FontContract.FontFamilyResult fetchWrapper;
    try {
      fetchWrapper = FontProvider.getFontFamilyResult(
          applicationContext, request, null);
    } catch (final PackageManager.NameNotFoundException e) {
      // A missing provider package is reported as -1 instead of being thrown.
      return new FontResult(-1);
    }
    final int resultCode = getStatusCode(fetchWrapper);
    if (resultCode != 0) {
      return new FontResult(resultCode);
    }
    final Typeface typeface =
        androidx.core.graphics.e_2.b(
            applicationContext,
            null, fetchWrapper.getFonts(), style
        );
    // Only a non-null typeface is cached; a null build result is reported as -3, and the next
    // request fetches again.
    if (typeface != null) {
      typefaceCache.put(cacheKey, typeface);
      return new FontResult(typeface);
    }
    return new FontResult(-3);
  }

  /**
   * Blocking method to create the typeface. Will block for timeoutInMillis.
   */
  static Typeface requestTypefaceSync(
      final Context applicationContext,
      final FontRequest request,
      final TypefaceResultCallback fontCallback,
      final int style,
      final int timeoutInMillis
  ) {
    // Every return below comes after a fontCallback call, including the cache hit.
    final String id = createCacheKey(request, style);

    Typeface typeface = (Typeface) typefaceCache.get(id);
    if (typeface != null) {
      fontCallback.onTypefaceResult(new FontResult(typeface));
      return typeface;
    }

    // A timeout of -1 runs the fetch on the calling thread with no limit, bypassing the executor.
    if (timeoutInMillis == -1) {
      final FontResult result = fetchTypeface(
          id,
          applicationContext,
          request,
          style
      );
      fontCallback.onTypefaceResult(result);
      return result.typeface;
    }

    final Callable<FontResult> fetchTypefaceCallable = new Callable<FontResult>() {
      @Override
      public FontResult call() {
        return fetchTypeface(
            id,
            applicationContext,
            request,
            style
        );
      }
    };
    final FontResult result;
    try {
      // Otherwise the fetch goes to the shared executor together with timeoutInMillis.
      result = (FontResult) RequestExecutor.submit(executor,
          fetchTypefaceCallable, timeoutInMillis);
    } catch (final InterruptedException e) {
      // An interrupted wait is reported as -3 and the method returns null.
      fontCallback.onTypefaceResult(new FontResult(-3));
      return null;
    }
    fontCallback.onTypefaceResult(result);
    return result.typeface;
  }

  /**
   * Non blocking async method to create the typeface.
   */
  static Typeface requestTypefaceAsync(
      final Context applicationContext,
      final FontRequest request,
      final int style,
      final Executor executor, /* nullable */
      final TypefaceResultCallback fontCallback
  ) {
    // A cache hit is delivered at once and also returned; all other paths return null and deliver
    // through the callback later.
    final String id = createCacheKey(request, style);
    Typeface typeface = (Typeface) typefaceCache.get(id);
    if (typeface != null) {
      fontCallback.onTypefaceResult(new FontResult(typeface));
      return typeface;
    }

    // Turns a null result into a -3 FontResult, so fontCallback never receives null.
    final util.Consumer reply = new util.Consumer() {
      public void onResult(FontResult result) {
        if (result == null) {
          result = new FontResult(-3);
        }
        fontCallback.onTypefaceResult(result);
      }

      @Override
      public void accept(final Object obj) {
        onResult((FontResult) obj);
      }
    };
    // The check and the insert share one synchronized block: if a fetch for this key is pending,
    // this reply joins its list and no second fetch starts; otherwise this caller creates the list
    // and launches the fetch below, and two callers can never both do so.
    synchronized (lock) {
      final collection.SimpleMap callbacks = pendingReplies;
      // The local list shadows the static field of the same name; callbacks is that field.
      final ArrayList<util.Consumer> pendingReplies = (ArrayList<util.Consumer>) callbacks.get(id);
      if (pendingReplies != null) {
        pendingReplies.add(reply);
        return null;  // Pending already created, will get result from the callback.
      }
      final ArrayList<util.Consumer> newPendingReplies =
          new ArrayList<>();
      newPendingReplies.add(reply);
      callbacks.put(id, newPendingReplies);
    }
    final Callable<FontResult> fetcher = new Callable<FontResult>() {
      @Override
      public FontResult call() {
        // Any Throwable becomes a -3 result, which goes to the reply wrapper like a normal result.
        try {
          return fetchTypeface(
              id,
              applicationContext,
              request,
              style
          );
        } catch (final Throwable t) {
          return new FontResult(-3);
        }
      }
    };
    final Executor executorToBeUsed;
    // A caller-supplied executor runs the fetch; null falls back to the shared one.
    if (executor == null) {
      executorToBeUsed = FontRequestWorker.executor;
    } else {
      executorToBeUsed = executor;
    }
    // Takes the list off pendingReplies under the lock and calls the replies outside it, so no
    // callback runs while lock is held, and a request arriving after removal starts a new fetch
    // instead of joining a list that is no longer read.
    final util.Consumer replyWrapper = new util.Consumer() {
      public void onResult(FontResult result) {
        final ArrayList<util.Consumer> pendingReplies;
        synchronized (lock) {
          pendingReplies = (ArrayList<util.Consumer>) FontRequestWorker.pendingReplies.get(id);
          // No entry means the list was already taken, so no reply gets the result twice.
          if (pendingReplies == null) {
            return;
          }
          FontRequestWorker.pendingReplies.remove(id);
        }
        for (int i = 0; i < pendingReplies.size(); i++) {
          pendingReplies.get(i).accept(result);
        }
      }

      @Override
      public void accept(final Object obj) {
        onResult((FontResult) obj);
      }
    };

    RequestExecutor.execute(executorToBeUsed,
        fetcher, replyWrapper);

    return null;
  }

  // Resulting Typeface.
  static final class FontResult {
    // Result Typeface
    final Typeface typeface;
    // Status code, 0 on success
    final int statusCode;

    FontResult(final Typeface typeface) {
      this.typeface = typeface;
      this.statusCode = 0;
    }

    /**
     * Codes made here: -1 when the provider package is missing, -2 for provider status 1, -3 for
     * other failures, and positive per-font codes passed through from getStatusCode.
     */
    FontResult(final int statusCode) {
      this.typeface = null;
      this.statusCode = statusCode;
    }

    boolean isSuccess() {
      return statusCode == 0;
    }
  }
}
