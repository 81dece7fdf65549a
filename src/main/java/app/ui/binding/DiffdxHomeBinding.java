/*
 * Abstract base for the diffdx home screen binding. It exposes the screen's views as public final
 * fields, keeps a protected ElronoViewModel, and leaves setViewModel to a subclass. The static
 * methods inflate fragment_diffdx_home with no parent through ViewDataBinding.inflateInternal and
 * return the resulting binding, whose fields callers then use directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.elrono.ElronoViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.zentato.android.R;
import com.zentato.android.view.BulletTextView;

public abstract class DiffdxHomeBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final AutoCompleteTextView autoCompleteView;

    public final RecyclerView recyclerView;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView emptyText;

    public final BulletTextView explanationText;

    public final ProgressBar progressBar;

    public final RecyclerView findingsRecyclerView;

    public final AppCompatButton viewButton;

    /**
     * Meant for subclasses. In the shown code, setViewModel implementations are the only writers.
     */
    protected ElronoViewModel viewModel;

    /**
     * Parameter order differs from field order: findingsRecyclerView comes third and recyclerView
     * eighth. Subclasses must pass views by position, not in field order.
     */
    protected DiffdxHomeBinding(Object component, View root, int localFieldCount,
            AppBarLayout appBar,
            AutoCompleteTextView autoCompleteView,
            RecyclerView findingsRecyclerView,
            CoordinatorLayout coordinatorLayout,
            TextView emptyText,
            BulletTextView explanationText,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            AppCompatButton viewButton) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.autoCompleteView = autoCompleteView;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyText = emptyText;
        this.explanationText = explanationText;
        this.progressBar = progressBar;
        this.findingsRecyclerView = findingsRecyclerView;
        this.viewButton = viewButton;
    }

    public abstract void setViewModel(ElronoViewModel ViewModel);

    public static DiffdxHomeBinding inflate(LayoutInflater inflater) {
        // Passes the default component to inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiffdxHomeBinding inflateWithComponent(
            LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns the layout detached, so the caller must
        // add its root view itself.
        return inflateInternal(inflater, R.layout.fragment_diffdx_home, null, false, component);
    }
}
