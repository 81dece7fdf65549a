/*
 * Memoizes three kinds of API responses (diagnoses, dynamic links and consumer text), each in its
 * own 10-entry LRU map, and lets callers edit the bookmark flags on cached diagnoses in place.
 * Each getter checks its map under a lock, calls the service on a miss, then stores the result
 * under the lock again. The network call runs outside the lock, so concurrent misses for one key
 * each fetch, and the last put stays. One mutex guards the diagnosis and consumer-text maps;
 * linksMutex guards the links map alone.
 */
package app.diagnosis.cache

import android.util.LruCache
import com.zentato.android.model.Diagnosis
import com.zentato.android.model.DiagnosisDetails
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.DynamicLink
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A cache which stores responses of api calls such as diagnosis, dynamic links
 * and consumer text. Used to reduce the number of API calls required for a
 * similar query.
 */
class DiagnosisCache(
	private val service: ZentaToApi,
	private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) {

	/**
	 * Cache to store information received from API calls in order to reduce
	 * the number of similar API calls unnecessarily.
	 */
	private val diagnosisCache = LruCache<DiagnosisRequestParams, Diagnosis>(10)

	/**
	 * Cache to store information received for dynamic links requests
	 */
	private val dynamicLinksCache = LruCache<Int, List<DynamicLink>>(10)

	/**
	 * Cache to store information received for consumer text requests
	 */
	private val consumerTextCache = LruCache<Pair<DiagnosisRequestParams, String>, DiagnosisDetails>(10)

	/**
	 * Mutex used for managing shared access to the diagnosis and consumer text caches
	 */
	private val mutex = Mutex()

	/**
	 * Mutex for managing links cache
	 */
	private val linksMutex = Mutex()

	/**
	 * A method to get diagnosis for given request parameters. This just returns
	 * the response of given request if it's already cached otherwise it'll fetch
	 * the response using api call.
	 * @param params parameters used for diagnosis API call
	 * @return A response of diagnosis api call
	 */
	suspend fun getDiagnosis(
		params: DiagnosisRequestParams
	): Diagnosis = externalScope.async {
		// The work runs as an async job in externalScope, so the fetch and the put finish even if
		// the awaiting caller is cancelled. Fetch errors are rethrown from await.
		var diagnosis = mutex.withLock {
			diagnosisCache[params]
		}
		// A hit returns the cached object itself, so the flag edits made later by the two bookmark
		// methods show up in objects callers already hold.
		if (diagnosis != null) {
			diagnosis
		} else {
			// The lock is released here, so callers waiting on other keys are not blocked by the
			// network call.
			diagnosis = service.fetchDiagnosis(params)
			mutex.withLock {
				diagnosisCache.put(params, diagnosis)
			}
			diagnosis
		}
	}.await()

	/**
	 * A method to get results of dynamic links for given id. This just returns
	 * the response of given id if it's already cached otherwise it'll fetch
	 * the response using api call.
	 * @param id id whose dynamic links are requested
	 * @return A response of dynamic links api call
	 */
	suspend fun getDynamicLinks(id: Int): List<DynamicLink> = externalScope.async {
		// Links use their own lock, so link lookups never wait on diagnosis or consumer-text work.
		var dynamicLink = linksMutex.withLock {
			dynamicLinksCache[id]
		}
		if (dynamicLink != null) {
			dynamicLink
		} else {
			// Storing the fetched list makes the next request for the same id a hit, until 10
			// newer ids push it out.
			dynamicLink = service.fetchDynamicLinks(id)
			linksMutex.withLock {
				dynamicLinksCache.put(id, dynamicLink)
			}
			dynamicLink
		}
	}.await()

	/**
	 * A method to get results of call with the id of some consumer text content.
	 * This just returns the response of given id if it's already cached otherwise
	 * it'll fetch the response using api call.
	 * @param params parameters used for diagnosis api call
	 * @param consumerTextId id for the consumer text content
	 * @return A response of consumerText api call
	 */
	suspend fun getConsumerText(
		params: DiagnosisRequestParams,
		consumerTextId: String
	): DiagnosisDetails = externalScope.async {
		// The key pairs the request params with the text id, so one id under different params
		// takes separate entries.
		var details = mutex.withLock {
			consumerTextCache[params to consumerTextId]
		}
		if (details != null) {
			details
		} else {
			// The fetch runs with no lock held; the result is stored under the shared mutex below.
			details = service.fetchConsumerText(params, consumerTextId)
			mutex.withLock {
				consumerTextCache.put(params to consumerTextId, details)
			}
			details
		}
	}.await()

	/**
	 * A method to reset status of bookmarks and isBookmarked entry in a saved
	 * diagnosis. It's a local change to the cached responses.
	 * @param bookmarkId id of the bookmark whose response is to be reset
	 */
	suspend fun resetDiagnosisStatus(bookmarkId: Int) {
		mutex.withLock {
			// Loops over a snapshot copy so that the reads inside, which reorder the LRU, don't
			// change the map being walked.
			for ((key, diagnosis) in diagnosisCache.snapshot()) {
				if (diagnosis.bookmarkedId == bookmarkId) {
					// Each match is changed in place. For example, with bookmarkId 5, every entry
					// whose bookmarkedId is 5 becomes 0 and false.
					diagnosisCache[key].bookmarkedId = 0
					diagnosisCache[key].isBookmarked = false
				}
			}
		}
	}

	/**
	 * A method to change the status of bookmark and save candidate of the
	 * diagnosis. This is a local change to the cached response
	 * @param params params whose response is to be updated
	 * @param isBookmarked whether given param's diagnosis is saved
	 * @param bookmarkedId id of bookmark of which diagnosis is saved (if any)
	 */
	suspend fun updateDiagnosisFlags(
		params: DiagnosisRequestParams,
		isBookmarked: Boolean,
		bookmarkedId: Int
	) {
		mutex.withLock {
			// If params are not cached, nothing changes, and the next fetch brings the server's
			// flags.
			diagnosisCache[params]?.let {
				it.isBookmarked = isBookmarked
				it.bookmarkedId = bookmarkedId
			}
		}
	}
}
