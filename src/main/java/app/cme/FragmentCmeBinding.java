/*
 * Holds typed references to thirteen views of the fragment_cme layout, together with the
 * CmeViewModel they show. Subclasses fill the view fields through the constructor and supply
 * setViewModel. getViewModel returns the viewModel field as it stands, null until something
 * assigns it. Instances are made through inflate, which passes R.layout.fragment_cme to
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.cme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public abstract class FragmentCmeBinding extends ViewDataBinding {

    // variables
    protected CmeViewModel viewModel;

    /**
     * Views are matched by position only. Several parameters share the TextView or Button type, so
     * swapping two of them would still compile and wire the wrong view.
     */
    protected FragmentCmeBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                 final Button primaryButton, final TextView accrueCreditText, final AppCompatImageView cmeDocumentsImage, final TextView earnCmeText, final TextView eliteAvailabilityText, final TextView learnMoreText, final LinearLayout eliteContainer, final RecyclerView inquiryList, final ScrollView contentScroll, final Toolbar toolbar, final TextView creditsText, final Button statusButton, final ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.accrueCreditText = accrueCreditText;
        this.cmeDocumentsImage = cmeDocumentsImage;
        this.earnCmeText = earnCmeText;
        this.eliteAvailabilityText = eliteAvailabilityText;
        this.learnMoreText = learnMoreText;
        this.eliteContainer = eliteContainer;
        this.inquiryList = inquiryList;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
        this.creditsText = creditsText;
        this.statusButton = statusButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(CmeViewModel viewModel);

    public CmeViewModel getViewModel() {
        return viewModel;
    }

    public final  Button primaryButton;

    public final  TextView accrueCreditText;

    public final  AppCompatImageView cmeDocumentsImage;

    public final  TextView earnCmeText;

    public final  TextView eliteAvailabilityText;

    public final  TextView learnMoreText;

    public final  LinearLayout eliteContainer;

    public final  RecyclerView inquiryList;

    public final  ScrollView contentScroll;

    public final  Toolbar toolbar;

    public final  TextView creditsText;

    public final  Button statusButton;

    public final  ConstraintLayout contentLayout;

    // bindings

    public static FragmentCmeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() and discards its result, then delegates with a null bindingComponent.
        DataBindingUtil.getDefaultComponent();
        return FragmentCmeBinding.inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentCmeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the binding built for fragment_cme is a FragmentCmeBinding; any other
        // type fails here with ClassCastException.
        return (FragmentCmeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cme, root, attachToRoot, bindingComponent);
    }
}
