/*
 * Wraps an inflated fragment_sleep_indication tree in typed fields, so callers reach its image and
 * two text views without lookups. inflate builds the tree and hands its root to bind. bind looks
 * up each required child in turn and either constructs the immutable binding or throws, naming the
 * first id it could not find.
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

/**
 * View binding for fragment_sleep_indication: a LinearLayout root holding the required image,
 * paragraph and sub-paragraph of one night mode page.
 */
public final class FragmentSleepIndicationBinding implements ViewBinding {
  /**
   * Returned by getRoot; since the constructor is private and called only from bind, this is
   * always the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textParagraph;

  @NonNull
  public final TextView textSubParagraph;

  private FragmentSleepIndicationBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView textParagraph, @NonNull TextView textSubParagraph) {
    this.rootView = rootView;
    this.image = image;
    this.textParagraph = textParagraph;
    this.textSubParagraph = textSubParagraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout's
    // own LinearLayout, which bind casts; attaching during inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_sleep_indication, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepIndicationBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block reports
    // exactly that view.
    missingId: {
      id = R.id.image;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textParagraph;
      TextView textParagraph = ViewBindings.findChildViewById(rootView, id);
      if (textParagraph == null) {
        break missingId;
      }

      id = R.id.textSubParagraph;
      TextView textSubParagraph = ViewBindings.findChildViewById(rootView, id);
      if (textSubParagraph == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSleepIndicationBinding((LinearLayout) rootView, image, textParagraph, textSubParagraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
