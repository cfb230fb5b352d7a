/*
 * Holds direct references to the six child views of the hypnogram slider layout. inflate adds the
 * layout's views to the given parent and then binds that parent, so the parent becomes the root.
 * bind looks up each child by id in a fixed order and either builds the holder or throws on the
 * first absent view. Each bind call does fresh lookups and keeps no state between calls.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelix.alfin.R;

public final class ViewHypnogramSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout layoutThumb;

  @NonNull
  public final TextView textAwakeTime;

  @NonNull
  public final TextView textBedTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final AppCompatImageView thumb;

  /**
   * The constructor is private, so instances come only from bind, which checks every view for null
   * first.
   */
  private ViewHypnogramSliderBinding(@NonNull View rootView, @NonNull View bar,
      @NonNull LinearLayout layoutThumb, @NonNull TextView textAwakeTime,
      @NonNull TextView textBedTime, @NonNull TextView textTime,
      @NonNull AppCompatImageView thumb) {
    this.rootView = rootView;
    this.bar = bar;
    this.layoutThumb = layoutThumb;
    this.textAwakeTime = textAwakeTime;
    this.textBedTime = textBedTime;
    this.textTime = textTime;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHypnogramSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming parent, because the layout is
    // inflated into the parent and the parent then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated views are added to parent. Binding
    // parent, not the inflate result, makes parent the root.
    inflater.inflate(R.layout.view_hypnogram_slider, parent);
    return ViewHypnogramSliderBinding.bind(parent);
  }

  @NonNull
  public static ViewHypnogramSliderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The lookup order decides which view gets reported. Example: if bar and layoutThumb exist but
    // textAwakeTime and thumb do not, the break happens at textAwakeTime, and that is the name in
    // the message.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.layoutThumb;
      LinearLayout layoutThumb = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumb == null) {
        break missingId;
      }

      id = R.id.textAwakeTime;
      TextView textAwakeTime = ViewBindings.findChildViewById(rootView, id);
      if (textAwakeTime == null) {
        break missingId;
      }

      id = R.id.textBedTime;
      TextView textBedTime = ViewBindings.findChildViewById(rootView, id);
      if (textBedTime == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.thumb;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new ViewHypnogramSliderBinding(rootView, bar, layoutThumb, textAwakeTime, textBedTime,
          textTime, thumb);
    }
    // The missing id's resource name is resolved only on failure and is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
