/*
 * Declares the typed views and the bound view model for the Wi-Fi network selection layout: six
 * views as final fields, filled by the constructor, plus a @Bindable view model field. The static
 * inflate and bind overloads create or attach the layout R.layout.fragment_wifi_step_selection
 * through ViewDataBinding. The overloads without a component argument fall back to
 * DataBindingUtil's default component. setViewModel is left to the concrete subclass, which stores
 * the value that getViewModel returns.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel;

public abstract class FragmentWifiStepSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel only reads it.
   */
  @Bindable
  protected WifiTutorialViewModel mViewModel;

  protected FragmentWifiStepSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNext, Button buttonRefresh, Guideline guideline,
      RecyclerView list, LottieAnimationView progress, AppCompatTextView textTitle) {
    // _localFieldCount is the number of observable slots the subclass tracks in its onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.buttonRefresh = buttonRefresh;
    this.guideline = guideline;
    this.list = list;
    this.progress = progress;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable WifiTutorialViewModel viewModel);

  @Nullable
  public WifiTutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWifiStepSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers only choose parent and attachToParent; the
    // parent may be null when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiStepSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiStepSelectionBinding>inflateInternal(inflater, R.layout.fragment_wifi_step_selection, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWifiStepSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiStepSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToParent false returns the inflated root without adding it
    // to any view group.
    return ViewDataBinding.<FragmentWifiStepSelectionBinding>inflateInternal(inflater, R.layout.fragment_wifi_step_selection, null, false, component);
  }

  @NonNull
  public static FragmentWifiStepSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiStepSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from fragment_wifi_step_selection for the cast
    // to this type to succeed.
    return (FragmentWifiStepSelectionBinding)bind(component, view, R.layout.fragment_wifi_step_selection);
  }
}
