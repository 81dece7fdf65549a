package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui2.AppStartViewModel;

/**
 * Base data binding class for the progress, copyright and button views
 */
public abstract class ProgressButtonsBinding extends ViewDataBinding {
    public final RelativeLayout container;

    public final TextView copyrightText;

    public final Button firstButton;

    public final ProgressBar progressBar;

    public final Button secondButton;

    /**
     * Set by the subclass's setViewModel and read on each rebind; it may be null, and the views
     * then fall back to default values.
     */
    protected AppStartViewModel viewModel;

    protected ProgressButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout container, TextView copyrightText, TextView titleText,
                                     Button firstButton, ProgressBar progressBar, Button secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.copyrightText = copyrightText;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.progressBar = progressBar;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(@Nullable AppStartViewModel viewModel);

    public final TextView titleText;

}
