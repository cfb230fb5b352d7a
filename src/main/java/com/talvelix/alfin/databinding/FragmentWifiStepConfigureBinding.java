/*
 * Binds the fragment_wifi_step_configure layout to a WifiTutorialViewModel. It exposes seven views
 * as fields: a button, the top guideline, the form layout, the security spinner, the network-name
 * and password text fields, and the title. As with the tutorial binding, every static inflate and
 * bind overload ends in a ViewDataBinding call keyed by this layout. The shorter overloads pass
 * DataBindingUtil's default component, and the model lives in mViewModel, which a subclass's
 * setViewModel sets.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentWifiStepConfigureBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final Spinner listSecurity;

  @NonNull
  public final TextInputEditText textFieldNetworkName;

  @NonNull
  public final TextInputEditText textFieldPassword;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Null until a subclass's setViewModel stores a model, and getViewModel returns it unchanged.
   */
  @Bindable
  protected WifiTutorialViewModel mViewModel;

  protected FragmentWifiStepConfigureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, Guideline guidelineTop, LinearLayout layoutForm,
      Spinner listSecurity, TextInputEditText textFieldNetworkName,
      TextInputEditText textFieldPassword, AppCompatTextView textTitle) {
    // The @NonNull fields hold only if the inflated layout contains every one of these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.guidelineTop = guidelineTop;
    this.layoutForm = layoutForm;
    this.listSecurity = listSecurity;
    this.textFieldNetworkName = textFieldNetworkName;
    this.textFieldPassword = textFieldPassword;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable WifiTutorialViewModel viewModel);

  @Nullable
  public WifiTutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWifiStepConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiStepConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentWifiStepConfigureBinding>inflateInternal(inflater, R.layout.fragment_wifi_step_configure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiStepConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiStepConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root is inflated without a container to resolve its layout
    // params, and it is never attached.
    return ViewDataBinding.<FragmentWifiStepConfigureBinding>inflateInternal(inflater, R.layout.fragment_wifi_step_configure, null, false, component);
  }

  @NonNull
  public static FragmentWifiStepConfigureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiStepConfigureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(component, view, layoutId). The cast assumes the
    // view was inflated from fragment_wifi_step_configure.
    return (FragmentWifiStepConfigureBinding)bind(component, view, R.layout.fragment_wifi_step_configure);
  }
}
