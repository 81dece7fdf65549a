/*
 * Abstract base binding for the patient handout page layout. It exposes twenty views, among them
 * title, content and footnote text, action buttons, a spinner, acknowledgement controls and a
 * WebView, plus a PatientHandoutViewModel that a concrete subclass sets. The subclass constructor
 * hands the views in, and they are stored once. The static inflate methods build the binding from
 * page_patient_handout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.handout.PatientHandoutViewModel;
import com.zentato.android.R;

public abstract class PatientHandoutBinding extends ViewDataBinding {
    /**
     * Assigned by a subclass's setViewModel; until then it holds null.
     */
    protected PatientHandoutViewModel mViewModel;
    public final TextView titleText;
    public final LinearLayout handoutLayout;
    public final AppCompatImageView iconImage;
    public final TextView contentText;
    public final TextView footnoteText;
    public final Button primaryButton;
    public final View topDivider;
    public final Spinner spinner;
    public final View separator;
    public final RelativeLayout contentLayout;
    public final ConstraintLayout actionsLayout;
    public final ConstraintLayout bottomBar;
    public final Button secondaryButton;
    public final View bottomDivider;
    public final ScrollView contentScroll;
    public final CheckBox acknowledgeCheckBox;
    public final TextView renewalText;
    public final Button shareButton;
    public final ConstraintLayout summaryLayout;
    public final WebView handoutWebView;

    /**
     * Concrete subclasses implement this to assign viewModel.
     */
    public abstract void setViewModel(PatientHandoutViewModel patientHandoutViewModel);

    /**
     * Each argument maps to the public final field of the same name. Every field is fixed for the
     * life of the binding, and a null argument leaves that field null.
     */
    protected PatientHandoutBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, LinearLayout handoutLayout, AppCompatImageView iconImage, TextView contentText, TextView footnoteText, Button primaryButton, View topDivider, Spinner spinner, View separator, RelativeLayout contentLayout, ConstraintLayout actionsLayout, ConstraintLayout bottomBar, Button secondaryButton, View bottomDivider, ScrollView contentScroll, CheckBox acknowledgeCheckBox, TextView renewalText, Button acknowledgeButton, ConstraintLayout summaryLayout, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.handoutLayout = handoutLayout;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.footnoteText = footnoteText;
        this.primaryButton = primaryButton;
        this.topDivider = topDivider;
        this.spinner = spinner;
        this.separator = separator;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.bottomBar = bottomBar;
        this.secondaryButton = secondaryButton;
        this.bottomDivider = bottomDivider;
        this.contentScroll = contentScroll;
        this.acknowledgeCheckBox = acknowledgeCheckBox;
        this.renewalText = renewalText;
        this.shareButton = acknowledgeButton;
        this.summaryLayout = summaryLayout;
        this.handoutWebView = webView;
    }

    public static PatientHandoutBinding inflate(LayoutInflater layoutInflater) {
        // The default component is fetched but not used; null is passed on as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static PatientHandoutBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root isn't attached
        // anywhere and the caller must add it to a hierarchy. With no parent, no parent-derived
        // layout params are applied to the root.
        return (PatientHandoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.page_patient_handout, null, false, bindingComponent);
    }
}
