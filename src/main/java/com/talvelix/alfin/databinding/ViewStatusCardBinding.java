/*
 * Binds the views of the view_status_card merge layout once they sit inside a host ViewGroup. A
 * merge layout has no root of its own, so inflate adds the children straight into the given parent
 * and binds that parent; getRoot therefore returns the host, not a card view. bind checks the four
 * required children in turn and throws on the first one absent.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelix.alfin.R;

/**
 * View binding for a status card (a merge layout): required icon, title, paragraph and
 * sub-paragraph children of the card.
 */
public final class ViewStatusCardBinding implements ViewBinding {
  /**
   * For a merge layout this is the host view passed to bind, which may also hold views other than
   * the card's.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textParagraph;

  @NonNull
  public final TextView textSubParagraph;

  @NonNull
  public final TextView textTitle;

  private ViewStatusCardBinding(@NonNull View rootView, @NonNull ImageView imageIcon,
      @NonNull TextView textParagraph, @NonNull TextView textSubParagraph,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textParagraph = textParagraph;
    this.textSubParagraph = textSubParagraph;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The merge layout's views are added into parent, which becomes the root.
    if (parent == null) {
      // @NonNull is not enforced at run time, so a null parent is rejected explicitly before
      // inflation.
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the merged children to parent
    // directly.
    inflater.inflate(R.layout.view_status_card, parent);
    return ViewStatusCardBinding.bind(parent);
  }

  @NonNull
  public static ViewStatusCardBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.imageIcon;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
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

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewStatusCardBinding(rootView, imageIcon, textParagraph, textSubParagraph, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in the package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
