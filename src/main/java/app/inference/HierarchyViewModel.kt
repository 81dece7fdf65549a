/*
 * Parses a JSON asset of hierarchy items on the injected dispatcher, drops hidden ones and
 * publishes the rest keyed by id. childrenLiveData joins that map with the selected item. Each
 * parent's child list is rebuilt whenever either one changes, and every child is flagged as
 * selected or not. Loading starts on the first loadHierarchy call, and both the map and the
 * selection stay with the ViewModel.
 */
package app.inference

import android.content.Context
import android.util.MalformedJsonException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.dermexpert.lesionselect.HierarchyItem
import com.zentato.android.remote.subscriptions.Entitlement
import com.zentato.android.util.EnumListJsonAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.Buffer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Provides lesion hierarchy data to observers, and retains the state of the user's lesion selections
 * when configuration changes occur.
 */
class HierarchyViewModel(private val appContext: Context, private val dispatcher: CoroutineDispatcher) : ViewModel() {
    private val hierarchyMapLive: MutableLiveData<Map<Int, HierarchyItem>> = MutableLiveData()
    val selectedItemLive = MutableLiveData<HierarchyItem>()

    companion object {

        private fun buildChildren(
            parentId: Int,
            mapItems: Map<Int, HierarchyItem>?, selectedItem: HierarchyItem?
        ): List<HierarchySelectionState>? {
            // A map that has not loaded yet, or a parent id that is missing or was filtered as
            // hidden, yields an empty list rather than null.
            mapItems ?: return emptyList()
            val parentItem = mapItems[parentId]
            parentItem ?: return emptyList()
            val children = if (parentItem.containsSelf) {
                // The parent is appended after its visible subtypes, so subtypes [A, B] of parent
                // P give [A, B, P].
                parentItem.visibleSubTypes + parentItem
            } else {
                parentItem.visibleSubTypes
            }
            return children.map {
                // An item counts as selected when it is equal to the selected item.
                HierarchySelectionState(it, it == selectedItem)
            }
        }

        fun childrenFor(
            parentId: Int, mapItems: Map<Int, HierarchyItem>?,
            selectedItem: HierarchyItem?
        ): List<HierarchySelectionState>? {
            return buildChildren(parentId, mapItems, selectedItem)
        }
    }

    fun loadHierarchy(): LiveData<Map<Int, HierarchyItem>> {
        // A load starts only while no map has been published; after that, calls just return the
        // same LiveData.
        if (hierarchyMapLive.value == null) {
            // load the data from the asset as a Map keyed by id:
            viewModelScope.launch {
                val hierarchyList = withContext(dispatcher) {
                    appContext.assets.open("lesion_hierarchy.json").use { inStream ->
                        val adapter: JsonAdapter<List<HierarchyItem>> =
                            Moshi.Builder()
                                .add(
                        Types.newParameterizedType(List::class.java, Entitlement::class.java),
                        EnumListJsonAdapter(Entitlement::class.java)
                    ).build().adapter(
                        Types.newParameterizedType(
                            List::class.java, HierarchyItem::class.java
                        )
                    )
                        val parsed = adapter.fromJson(Buffer().readFrom(inStream))
                        // A null parse result becomes a MalformedJsonException that names the
                        // asset and the item type.
                        parsed ?: throw MalformedJsonException("'lesion_hierarchy.json' could not be parsed as a list of ${HierarchyItem::class.qualifiedName}")
                    }
                }
                // This runs back in viewModelScope after withContext returns. If ids repeat,
                // associateBy keeps the last item.
                hierarchyMapLive.value = hierarchyList
                    .filter { !it.isHidden }
                    .associateBy { it.id }
            }
        }
        return hierarchyMapLive
    }

    fun childrenLiveData(parentId: Int): LiveData<List<HierarchySelectionState>?> {
        return MediatorLiveData<List<HierarchySelectionState>?>().apply {
            // callback on changes to selected item
            addSource(selectedItemLive) { item: HierarchyItem? ->
                value = childrenFor(parentId, loadHierarchy().value, item)
            }
            addSource(loadHierarchy()) { mapItems ->
                value = childrenFor(parentId, mapItems, selectedItemLive.value)
            }
        }
    }
}
