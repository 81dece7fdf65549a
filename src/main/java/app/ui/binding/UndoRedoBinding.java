/*
 * Binds the undo/redo card. bind requires the clear, redo and undo text views and throws with the
 * name of the first missing ID. The card root itself serves as the container, so no lookup is made
 * for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Card with clear, undo and redo buttons.
 */
public final class UndoRedoBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView redo;

  @NonNull
  public final TextView undo;

  private UndoRedoBinding(@NonNull CardView rootView, @NonNull TextView clear,
      @NonNull CardView container, @NonNull TextView redo, @NonNull TextView undo) {
    this.rootView = rootView;
    this.clear = clear;
    this.container = container;
    this.redo = redo;
    this.undo = undo;
  }

  @NonNull
  public static UndoRedoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // container is the root cast to CardView, the same object as rootView. A root of any other
      // type throws ClassCastException here.
      CardView container = (CardView) rootView;

      id = R.id.redo;
      TextView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.undo;
      TextView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      return new UndoRedoBinding((CardView) rootView, clear, container, redo, undo);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
