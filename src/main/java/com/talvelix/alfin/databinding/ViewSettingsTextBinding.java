/*
 * Holds the icon, name and value child views of the settings text layout. inflate adds the layout
 * to a required parent and binds that parent as the root. bind resolves icon, then textName, then
 * textValue, and throws on the first one that is missing.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelix.alfin.R;

public final class ViewSettingsTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValue;

  /**
   * The constructor is reached only from bind after all three lookups succeed, so no field is
   * null.
   */
  private ViewSettingsTextBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView textName, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with a NullPointerException naming parent, because the parent becomes
    // the root after inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, so bind then finds the children
    // under parent.
    inflater.inflate(R.layout.view_settings_text, parent);
    return ViewSettingsTextBinding.bind(parent);
  }

  @NonNull
  public static ViewSettingsTextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The lookup order decides the reported id. Example: a layout that lacks only textValue passes
    // the first two checks and reports textValue.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ViewSettingsTextBinding(rootView, icon, textName, textValue);
    }
    // The resource name is resolved only on this failure path and is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
