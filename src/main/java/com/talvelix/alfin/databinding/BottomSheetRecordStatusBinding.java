/*
 * Binds the record-status bottom sheet layout, a LinearLayout holding an icon, a title and a
 * paragraph, to typed fields. Inflation always goes through bind. bind resolves the three children
 * by id in declaration order and returns a binding only when all are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first id not found.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelix.alfin.R;

public final class BottomSheetRecordStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textParagraph;

  @NonNull
  public final TextView textTitle;

  private BottomSheetRecordStatusBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView imageIcon, @NonNull final TextView textParagraph,
      @NonNull final TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textParagraph = textParagraph;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecordStatusBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecordStatusBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params but keeps it
    // detached. A true attachToParent then requires parent to be non-null for addView.
    final View root = inflater.inflate(R.layout.bottom_sheet_record_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecordStatusBinding bind(@NonNull final View rootView) {
    int id;
    // id is overwritten before every lookup, so when a null result breaks out of the block, id
    // identifies exactly the view that was missing. Lookups after that one are never tried.
    missingId: {
      id = R.id.imageIcon;
      final ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textParagraph;
      final TextView textParagraph = ViewBindings.findChildViewById(rootView, id);
      if (textParagraph == null) {
        break missingId;
      }

      id = R.id.textTitle;
      final TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomSheetRecordStatusBinding((LinearLayout) rootView, imageIcon, textParagraph, textTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
