/*
 * Holds typed references to fifteen views of the fragment_referral layout: a share button, three
 * round images, a steps container, a toolbar, and nine text views for the title, the
 * spread-the-word line, three steps with their subtitles, and the validity line. inflate builds
 * the layout and ends in bind. bind resolves every id in turn, and only when all fifteen are
 * present does it build the binding around the ScrollView root. A missing id aborts with an
 * exception that names it, so renaming or dropping one of these ids in the layout breaks at bind
 * time and not later in use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Generated binding class for fragment_referral
 */
public final class ReferralBinding {

    /**
     * The ScrollView at the top of the layout, reachable through getRootView; the fifteen views
     * below all lie inside it.
     */
    private final ScrollView rootView;

    /**
     * Button R.id.btnShare
     */
    public final Button shareButton;

    /**
     * AppCompatImageView R.id.imgRound1
     */
    public final AppCompatImageView roundImage1;

    /**
     * AppCompatImageView R.id.imgRound2
     */
    public final AppCompatImageView roundImage2;

    /**
     * AppCompatImageView R.id.imgRound3
     */
    public final AppCompatImageView roundImage3;

    /**
     * LinearLayout R.id.llReferralSteps
     */
    public final LinearLayout referralSteps;

    /**
     * Toolbar R.id.toolbar
     */
    public final Toolbar toolbar;

    /**
     * AppCompatTextView R.id.txtReferralTitle
     */
    public final AppCompatTextView referralTitle;

    /**
     * AppCompatTextView R.id.txtSpreadWord
     */
    public final AppCompatTextView spreadWordText;

    /**
     * AppCompatTextView R.id.txtStep1
     */
    public final AppCompatTextView step1Text;

    /**
     * AppCompatTextView R.id.txtStep1Subtitle
     */
    public final AppCompatTextView step1Subtitle;

    /**
     * AppCompatTextView R.id.txtStep2
     */
    public final AppCompatTextView step2Text;

    /**
     * AppCompatTextView R.id.txtStep2Subtitle
     */
    public final AppCompatTextView step2Subtitle;

    /**
     * AppCompatTextView R.id.txtStep3
     */
    public final AppCompatTextView step3Text;

    /**
     * AppCompatTextView R.id.txtStep3Subtitle
     */
    public final AppCompatTextView step3Subtitle;

    /**
     * AppCompatTextView R.id.txtValidity
     */
    public final AppCompatTextView validityText;

    /**
     * Called only from bind, after every view has been found. Argument order must match the field
     * assignments; nine of the arguments share the AppCompatTextView type, so swapping two of them
     * would still compile and would silently bind the wrong text view.
     */
    private ReferralBinding(ScrollView rootView,
                            Button shareButton,
                            AppCompatImageView roundImage1,
                            AppCompatImageView roundImage2,
                            AppCompatImageView roundImage3,
                            LinearLayout referralSteps,
                            Toolbar toolbar,
                            AppCompatTextView referralTitle,
                            AppCompatTextView spreadWordText,
                            AppCompatTextView step1Text,
                            AppCompatTextView step1Subtitle,
                            AppCompatTextView step2Text,
                            AppCompatTextView step2Subtitle,
                            AppCompatTextView step3Text,
                            AppCompatTextView step3Subtitle,
                            AppCompatTextView validityText) {
        this.rootView = rootView;
        this.shareButton = shareButton;
        this.roundImage1 = roundImage1;
        this.roundImage2 = roundImage2;
        this.roundImage3 = roundImage3;
        this.referralSteps = referralSteps;
        this.toolbar = toolbar;
        this.referralTitle = referralTitle;
        this.spreadWordText = spreadWordText;
        this.step1Text = step1Text;
        this.step1Subtitle = step1Subtitle;
        this.step2Text = step2Text;
        this.step2Subtitle = step2Subtitle;
        this.step3Text = step3Text;
        this.step3Subtitle = step3Subtitle;
        this.validityText = validityText;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing; the caller adds the root wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates detached and then adds the view by hand when asked, so bind always gets the
        // ScrollView itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_referral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Lookups follow field order, and the first null breaks out, so only the first missing id
        // is reported. For example, a layout without both txtStep2 and txtValidity fails on
        // txtStep2, because txtValidity is never reached.
        missingId: {
            id = R.id.btnShare;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.imgRound1;
            AppCompatImageView roundImage1 = ViewBindings.findChildViewById(rootView, id);
            if (roundImage1 == null) {
                break missingId;
            }

            id = R.id.imgRound2;
            AppCompatImageView roundImage2 = ViewBindings.findChildViewById(rootView, id);
            if (roundImage2 == null) {
                break missingId;
            }

            id = R.id.imgRound3;
            AppCompatImageView roundImage3 = ViewBindings.findChildViewById(rootView, id);
            if (roundImage3 == null) {
                break missingId;
            }

            // Each lookup searches the whole tree under the root, so the step text views resolve
            // whether or not they sit inside this container.
            id = R.id.llReferralSteps;
            LinearLayout referralSteps = ViewBindings.findChildViewById(rootView, id);
            if (referralSteps == null) {
                break missingId;
            }

            // The id toolbar is also used in other layouts; the lookup is limited to this root, so
            // the same id elsewhere does not clash.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtReferralTitle;
            AppCompatTextView referralTitle = ViewBindings.findChildViewById(rootView, id);
            if (referralTitle == null) {
                break missingId;
            }

            id = R.id.txtSpreadWord;
            AppCompatTextView spreadWordText = ViewBindings.findChildViewById(rootView, id);
            if (spreadWordText == null) {
                break missingId;
            }

            id = R.id.txtStep1;
            AppCompatTextView step1Text = ViewBindings.findChildViewById(rootView, id);
            if (step1Text == null) {
                break missingId;
            }

            id = R.id.txtStep1Subtitle;
            AppCompatTextView step1Subtitle = ViewBindings.findChildViewById(rootView, id);
            if (step1Subtitle == null) {
                break missingId;
            }

            id = R.id.txtStep2;
            AppCompatTextView step2Text = ViewBindings.findChildViewById(rootView, id);
            if (step2Text == null) {
                break missingId;
            }

            id = R.id.txtStep2Subtitle;
            AppCompatTextView step2Subtitle = ViewBindings.findChildViewById(rootView, id);
            if (step2Subtitle == null) {
                break missingId;
            }

            id = R.id.txtStep3;
            AppCompatTextView step3Text = ViewBindings.findChildViewById(rootView, id);
            if (step3Text == null) {
                break missingId;
            }

            id = R.id.txtStep3Subtitle;
            AppCompatTextView step3Subtitle = ViewBindings.findChildViewById(rootView, id);
            if (step3Subtitle == null) {
                break missingId;
            }

            id = R.id.txtValidity;
            AppCompatTextView validityText = ViewBindings.findChildViewById(rootView, id);
            if (validityText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; any other root throws
            // ClassCastException even after all children were found.
            return new ReferralBinding((ScrollView) rootView, shareButton, roundImage1, roundImage2,
                    roundImage3, referralSteps, toolbar, referralTitle, spreadWordText, step1Text,
                    step1Subtitle, step2Text, step2Subtitle, step3Text, step3Subtitle, validityText);
        }
        // Reached only through a break; id then holds the id of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
