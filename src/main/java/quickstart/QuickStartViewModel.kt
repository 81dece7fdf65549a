/*
 * Serves the quick-start categories of the catalog to the category grid.
 */
package quickstart

import androidx.lifecycle.ViewModel
import com.zentato.android.model.QuickStartCatalog
import com.zentato.android.quickstart.QuickStartCategory
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import loading.Loaded

class QuickStartViewModel : ViewModel() {

    val categories: StateFlow<Loaded<List<QuickStartCategory>>> =
        MutableStateFlow(Loaded(QuickStartCatalog.buildCategories())).asStateFlow()
}
