/*
 * Binds the image analysis screen (fragment_image_analysis): the picked image, the review and
 * manual-selection buttons, the title texts, the progress row, the results list inside the lesion
 * types panel, the Next button and the toolbar. bind requires every view and throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * A view binding, not a data binding: there are no variables or rebinds. bind looks each view up
 * once and keeps the references.
 */
public final class ImageAnalysisBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLesionTypes;

  @NonNull
  public final Button btnManualSelection;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReviewImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RecyclerView mlResultList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ImageAnalysisBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLesionTypes,
      @NonNull Button btnManualSelection, @NonNull Button btnNext, @NonNull Button btnReviewImage,
      @NonNull ImageView ivImage, @NonNull LinearLayout llProgress,
      @NonNull RecyclerView mlResultList, @NonNull Toolbar toolbar, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allLesionTypes = allLesionTypes;
    this.btnManualSelection = btnManualSelection;
    this.btnNext = btnNext;
    this.btnReviewImage = btnReviewImage;
    this.ivImage = ivImage;
    this.llProgress = llProgress;
    this.mlResultList = mlResultList;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned root is the layout's own LinearLayout
    // and not the parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_image_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAnalysisBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, which leaves the
    // throw below as the only way out.
    missingId: {
      id = R.id.all_lesion_types;
      // Lookups search below rootView, so a view is found at any depth in the hierarchy.
      LinearLayout allLesionTypes = ViewBindings.findChildViewById(rootView, id);
      if (allLesionTypes == null) {
        break missingId;
      }

      id = R.id.btn_manual_selection;
      Button btnManualSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnManualSelection == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_review_image;
      Button btnReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ml_result_list;
      // The results list lives inside the lesion types panel, but it is found from the root like
      // the others, so moving it within the layout needs no change here.
      RecyclerView mlResultList = ViewBindings.findChildViewById(rootView, id);
      if (mlResultList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // even when all ten children are present.
      return new ImageAnalysisBinding((LinearLayout) rootView, allLesionTypes, btnManualSelection,
          btnNext, btnReviewImage, ivImage, llProgress, mlResultList, toolbar, tvSubtitle, tvTitle);
    }
    // getResourceName gives the id in the form package:id/entry, for example ending in
    // id/btn_next, which makes the thrown message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
