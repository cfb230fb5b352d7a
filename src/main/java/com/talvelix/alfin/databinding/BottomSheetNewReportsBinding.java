/*
 * Binds the new-reports bottom sheet layout, a LinearLayout with a button, an image and title and
 * subtitle texts, to typed fields. inflate inflates the layout and passes its root to bind. bind
 * looks each child up by id in a fixed order and either builds the binding from all four views or
 * throws, naming the first id it could not find.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelix.alfin.R;

public final class BottomSheetNewReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  private BottomSheetNewReportsBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button button, @NonNull final AppCompatImageView image,
      @NonNull final AppCompatTextView textSubtitle, @NonNull final AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewReportsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewReportsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params, so the inflated root rather than the parent is
    // what bind receives. When attachToParent is true, the addView call needs a non-null parent.
    final View root = inflater.inflate(R.layout.bottom_sheet_new_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewReportsBinding bind(@NonNull final View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block to the error path. Because id is set
    // before each lookup, after a break it holds the id of the missing view. For example, if
    // textSubtitle is absent, button and image are found, the break happens with id equal to
    // R.id.textSubtitle, and the exception names that resource.
    missingId: {
      id = R.id.button;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      final AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      final AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new BottomSheetNewReportsBinding((LinearLayout) rootView, button, image, textSubtitle, textTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
