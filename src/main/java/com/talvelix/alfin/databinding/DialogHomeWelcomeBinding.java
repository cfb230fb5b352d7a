/*
 * Binds the home welcome dialog layout, a ConstraintLayout with an overlay, a card, a title, a
 * message and positive and negative Material buttons, to typed fields. inflate always hands the
 * inflated root to bind. bind resolves the six children in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException that names the first id it failed
 * to find.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.core.components.OverlayView;
import com.google.android.material.button.MaterialButton;

public final class DialogHomeWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final View card;

  @NonNull
  public final OverlayView overlay;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private DialogHomeWelcomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton buttonNegative,
      @NonNull final MaterialButton buttonPositive, @NonNull final View card,
      @NonNull final OverlayView overlay, @NonNull final TextView textMessage,
      @NonNull final TextView textTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.card = card;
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
  public static DialogHomeWelcomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeWelcomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; the inflated root is attached afterwards by
    // addView, and only when attachToParent is true, in which case parent must be non-null.
    final View root = inflater.inflate(R.layout.dialog_home_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeWelcomeBinding bind(@NonNull final View rootView) {
    int id;
    // A null from any lookup breaks out of this block. id was assigned just before that lookup, so
    // it is the id reported. For example, a missing overlay breaks with id equal to R.id.overlay
    // after both buttons and the card were found.
    missingId: {
      id = R.id.buttonNegative;
      final MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      final MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.card;
      // card is typed as a plain View, so any view type carrying this id satisfies the lookup.
      final View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.overlay;
      final OverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.textMessage;
      final TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      final TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Every field passed in has already been
      // checked for null above.
      return new DialogHomeWelcomeBinding((ConstraintLayout) rootView, buttonNegative, buttonPositive,
          card, overlay, textMessage, textTitle);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
