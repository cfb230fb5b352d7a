/*
 * Gives code a typed handle on the fragment_headband_info layout. Only the back button is public;
 * the three value rows stay private to the subclass. The SettingsViewModel is a bindable field,
 * and the subclass supplies its setter. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_headband_info. Overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.settings.SettingsViewModel;

/**
 * Base class for the fragment_headband_info layout: the back button and the bindable
 * SettingsViewModel; the name, serial number and MAC address rows stay private to the subclass.
 */
public abstract class FragmentHeadbandInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton buttonBack;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount is how many observed values the subclass watches; the subclass for this
   * layout passes 3.
   */
  protected FragmentHeadbandInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
  }

  /**
   * The subclass both stores the view model and marks every row for a rebind, so callers should
   * set it through this method rather than by writing the field.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHeadbandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component installed with DataBindingUtil.setDefaultComponent, or null if
    // none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadbandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; with a null root the view is inflated
    // without layout parameters from a parent.
    return ViewDataBinding.<FragmentHeadbandInfoBinding>inflateInternal(inflater, R.layout.fragment_headband_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadbandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadbandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadbandInfoBinding>inflateInternal(inflater, R.layout.fragment_headband_info, null, false, component);
  }

  @NonNull
  public static FragmentHeadbandInfoBinding bind(@NonNull View view) {
    // Works only on a view that is already the inflated root of this layout; the component is the
    // default one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadbandInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_headband_info, otherwise the cast fails.
    return (FragmentHeadbandInfoBinding)bind(component, view, R.layout.fragment_headband_info);
  }
}
