/*
 * Binds the CME Accreditation screen, whose root FrameLayout holds a WebView and, in some layouts,
 * a progress panel and toolbar. inflate builds fragment_cme_accreditation and passes the root to
 * bind. Only the WebView is required; the other lookups store null when their view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * ViewBinding for the CME Accreditation screen. The progress panel and toolbar are optional
 * and may be null.
 */
public final class CmeAccreditationBinding {
  private final FrameLayout rootView;
  public final WebView webView;
  /**
   * Null when the layout has no layoutProgress view; otherwise a FrameLayoutBinding built over
   * that view.
   */
  public final FrameLayoutBinding progressPanel;
  /**
   * Always the same object as rootView, because bind casts the root a second time for this field.
   */
  public final FrameLayout contentLayout;

  /** Toolbar; may be null. */
  public final Toolbar toolbar;
  private CmeAccreditationBinding(FrameLayout rootView, WebView webView,
      FrameLayoutBinding progressPanel, FrameLayout contentLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressPanel = progressPanel;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static CmeAccreditationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CmeAccreditationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cme_accreditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the WebView lookup can break out of the block, so the exception always names
   * cmeAccreditation. The later id assignments for layoutProgress and toolbar can never reach the
   * throw.
   */
  public static CmeAccreditationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cmeAccreditation;
      WebView cmeAccreditation = ViewBindings.findChildViewById(rootView, id);
      if (cmeAccreditation == null) {
        break missingId;
      }

      FrameLayoutBinding progressPanel;
      id = R.id.layoutProgress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        progressPanel = null;
      } else {
        progressPanel = FrameLayoutBinding.bind(layoutProgress);
      }

      // The content layout is the root itself, not a looked-up child.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

      return new CmeAccreditationBinding((FrameLayout) rootView, cmeAccreditation, progressPanel,
          contentLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
