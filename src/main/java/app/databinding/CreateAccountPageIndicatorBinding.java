/*
 * Exposes the fragment container, PageIndicatorView and root ConstraintLayout of the
 * page-indicator create-account layout as public final fields. It holds the CountViewModel a
 * subclass binds, and inflates R.layout.fragment_create_account_page_indicator through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.rd.PageIndicatorView;
import com.zentato.android.R;

public abstract class CreateAccountPageIndicatorBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final PageIndicatorView pageIndicator;
    public final ConstraintLayout rootLayout;
    /**
     * Null until a subclass's setViewModel stores one.
     */
    protected CountViewModel mViewModel;

    /**
     * _localFieldCount is how many observed slots the subclass registers; the three views arrive
     * already found.
     */
    protected CreateAccountPageIndicatorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FragmentContainerView fragmentContainer,
        PageIndicatorView pageIndicator, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.pageIndicator = pageIndicator;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(CountViewModel viewModel);

    /**
     * Inflates with the default binding component; attachToRoot decides whether the view is added to root.
     */
    public static CreateAccountPageIndicatorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate but with an explicit binding component, which may be null.
     */
    public static CreateAccountPageIndicatorBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_create_account_page_indicator, root, attachToRoot, bindingComponent);
    }
}
