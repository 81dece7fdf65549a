/*
 * Binding for the layout-w448dp variant of list_item_search_term_images; it holds the same views.
 */
package app.recents;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemSearchTermImagesW448Binding extends ListItemSearchTermImagesBinding {

    public ListItemSearchTermImagesW448Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
