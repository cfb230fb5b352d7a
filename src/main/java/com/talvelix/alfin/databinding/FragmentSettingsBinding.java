/*
 * Declares the typed binding for the fragment_settings layout. It exposes the sign-out button and
 * the two TextView components for the forget-headband and headband-id entries, plus the bound
 * SettingsViewModel that subclasses store through setViewModel. Every inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_settings. Each uses
 * either the given binding component or DataBindingUtil's default one.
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
import com.talvelix.alfin.ui.home.settings.components.TextView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton buttonSignOut;

  @NonNull
  public final TextView textForgetHeadband;

  @NonNull
  public final TextView textHeadbandId;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the three views are stored
   * as passed from the inflated layout.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonSignOut, TextView textForgetHeadband, TextView textHeadbandId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignOut = buttonSignOut;
    this.textForgetHeadband = textForgetHeadband;
    this.textHeadbandId = textHeadbandId;
  }

  /**
   * Implementations store the model and request a rebind so every settings value is refreshed.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_settings layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
