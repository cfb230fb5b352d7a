/*
 * Gives code a typed handle on the fragment_intro layout. The sign-in button and the description
 * text are public fields, and the IntroViewModel is a bindable field whose setter the subclass
 * supplies. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload in ViewDataBinding.bind, both with R.layout.fragment_intro. Forms without a component
 * pass DataBindingUtil's default component.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.ftu.intro.IntroViewModel;

/**
 * Base class for the fragment_intro layout: the sign-in button and the description text, and the
 * bindable IntroViewModel.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView descriptionTxt;

  @Bindable
  protected IntroViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its array of observed-field listeners
   * with it; both views must already be looked up.
   */
  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.descriptionTxt = descriptionTxt;
  }

  /**
   * Abstract so the subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable IntroViewModel viewModel);

  @Nullable
  public IntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set with DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached for the caller to attach.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, component);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View view) {
    // Works only on a view that is the inflated root of fragment_intro; the component is the
    // default one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_intro, otherwise the cast fails.
    return (FragmentIntroBinding)bind(component, view, R.layout.fragment_intro);
  }
}
