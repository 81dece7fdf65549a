/*
 * Binds the camera screen's views by id. inflate builds fragment_camera and passes the root to
 * bind. bind requires the two buttons, the toolbar and the two message texts, but lets the two
 * image views be absent. So the image fields may be null, while every other field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * ViewBinding for the camera screen. Holds references to the camera/gallery buttons, image
 * views, and message text views.
 */
public final class CameraBinding {
  private final ConstraintLayout rootView;

  /** Optional image view (img_de); may be null. */
  public final AppCompatImageView deLogoImage;

  /** Optional image view (imgDE); may be null. */
  public final AppCompatImageView deImage;
  public final Toolbar toolbar;

  /**
   * deMessageText is bound from txt_de_message and deSecondMessageText from txt_de_second_message.
   */
  public final TextView deMessageText;

  public final TextView deSecondMessageText;

  /**
   * openCameraButton comes from btnOpenCamera and openGalleryButton from btnOpenGallery.
   */
  public final Button openCameraButton;

  public final Button openGalleryButton;
  /**
   * The parameter order differs from the field order; bind passes the imgDE view before the img_de
   * view so they land in deImage and deLogoImage.
   */
  private CameraBinding(ConstraintLayout rootView, Button openCameraButton, Button openGalleryButton,
      AppCompatImageView deImage, AppCompatImageView deLogoImage,
      Toolbar toolbar, TextView deMessageText, TextView deSecondMessageText) {
    this.rootView = rootView;
    this.openCameraButton = openCameraButton;
    this.openGalleryButton = openGalleryButton;
    this.deImage = deImage;
    this.deLogoImage = deLogoImage;
    this.toolbar = toolbar;
    this.deMessageText = deMessageText;
    this.deSecondMessageText = deSecondMessageText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with false so it can supply layout params; addView attaches the root only
   * when requested, which needs a non-null parent.
   */
  public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each required lookup, so a break leaves it naming the first required view
   * that is missing. The two optional image lookups do not touch id.
   */
  public static CameraBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnOpenCamera;
      Button btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btnOpenGallery;
      Button btnOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGallery == null) {
        break missingId;
      }

      // These lookups skip the id assignment and the null check, so a missing image view is stored
      // as null instead of ending the bind; callers must null-check deImage and deLogoImage.
      AppCompatImageView imgDEImage2 = ViewBindings.findChildViewById(rootView, R.id.imgDE);
      AppCompatImageView imgDELogoImage = ViewBindings.findChildViewById(rootView, R.id.img_de);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_de_message;
      TextView txtDEMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtDEMessageText == null) {
        break missingId;
      }

      id = R.id.txt_de_second_message;
      TextView txtDESecondMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtDESecondMessageText == null) {
        break missingId;
      }

      return new CameraBinding((ConstraintLayout) rootView, btnOpenCamera, btnOpenGallery,
          imgDEImage2, imgDELogoImage, toolbar,
          txtDEMessageText, txtDESecondMessageText);
    }
    // Builds the exception message from the resource name of the missing required id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
