/*
 * Binds the data-not-sent dialog layout, a ConstraintLayout with an overlay, a card, a headband
 * image, a title, a message, an action button and a close button, to typed fields. The inflate
 * overloads inflate the layout and delegate to bind. bind finds all seven children by id, one
 * after another, and builds the binding only if every lookup succeeds. A missing view ends the
 * lookups at once and produces a NullPointerException naming that view's resource.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.core.components.OverlayView;

public final class DialogDataNotSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ImageView imageHeadband;

  @NonNull
  public final OverlayView overlay;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogDataNotSentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final AppCompatImageButton buttonClose,
      @NonNull final FrameLayout card, @NonNull final ImageView imageHeadband,
      @NonNull final OverlayView overlay, @NonNull final AppCompatTextView textMessage,
      @NonNull final AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.buttonClose = buttonClose;
    this.card = card;
    this.imageHeadband = imageHeadband;
    this.overlay = overlay;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataNotSentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataNotSentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root; attaching is done
    // manually afterwards, and attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.dialog_data_not_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataNotSentBinding bind(@NonNull final View rootView) {
    int id;
    // Lookup order is button, buttonClose, card, imageHeadband, overlay, textMessage, textTitle.
    // Because id always holds the id being looked up, a missing view is reported by that id. For
    // example, a layout lacking imageHeadband passes the first three lookups and breaks with id
    // equal to R.id.imageHeadband, so the overlay and texts are never searched.
    missingId: {
      id = R.id.button;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      final AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.card;
      // card is typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass
      // of it.
      final FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageHeadband;
      final ImageView imageHeadband = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadband == null) {
        break missingId;
      }

      id = R.id.overlay;
      final OverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.textMessage;
      final AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      final AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means the layout root must be a ConstraintLayout.
      return new DialogDataNotSentBinding((ConstraintLayout) rootView, button, buttonClose, card, imageHeadband, overlay, textMessage, textTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // shows which view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
