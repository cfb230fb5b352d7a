/*
 * Gives the sign-in screen a typed binding over fragment_sign_in. The static inflate and bind
 * factories build the binding or attach it to an existing view, while button and mViewModel hold
 * its state. The concrete subclass implements setViewModel and the rebinding. Each non-deprecated
 * overload fills in DataBindingUtil's default component and forwards to its deprecated twin, which
 * does the work.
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
import com.talvelix.alfin.ui.ftu.signin.SignInViewModel;

/**
 * Base class for the fragment_sign_in layout: the sign-in button and the bindable SignInViewModel;
 * the e-mail and password fields stay private to the subclass.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount is how many observed sources the subclass may register;
   * FragmentSignInBindingImpl passes 5.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * A null model is allowed: the subclass then binds null text to both fields and leaves the
   * button disabled.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed with DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root that is attached to nothing.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sign_in, otherwise the cast fails.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
