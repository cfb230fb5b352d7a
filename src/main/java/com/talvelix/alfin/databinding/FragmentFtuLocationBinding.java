/*
 * Gives code a typed handle on the fragment_ftu_location layout. The permission button is a public
 * field, and the LocationViewModel is a bindable field whose setter the concrete subclass
 * supplies. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_ftu_location, and each bind overload ends in ViewDataBinding.bind with the
 * same layout id. The short forms fill in DataBindingUtil's default component, so either form
 * inflates the same layout.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.ftu.location.LocationViewModel;

/**
 * Base class for the fragment_ftu_location layout: the button that asks for the permission, and
 * the bindable LocationViewModel.
 */
public abstract class FragmentFtuLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its array of observed-field
   * listeners with it; the subclass looks up the button before calling this constructor.
   */
  protected FragmentFtuLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Abstract so the subclass decides whether setting the view model also marks views for a rebind;
   * this class only holds the field.
   */
  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFtuLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last installed through DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtuLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFtuLocationBinding>inflateInternal(inflater, R.layout.fragment_ftu_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFtuLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtuLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, so the caller must
    // add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentFtuLocationBinding>inflateInternal(inflater, R.layout.fragment_ftu_location, null, false, component);
  }

  @NonNull
  public static FragmentFtuLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtuLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_ftu_location, otherwise the cast fails.
    return (FragmentFtuLocationBinding)bind(component, view, R.layout.fragment_ftu_location);
  }
}
