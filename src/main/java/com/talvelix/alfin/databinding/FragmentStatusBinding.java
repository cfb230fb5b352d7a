/*
 * Typed binding for the fragment_status layout. It exposes the back button, headband image and
 * title as final fields fixed at construction, and holds the StatusViewModel in mViewModel. A
 * subclass supplies setViewModel and the rebinding, and passes the three views to the constructor.
 * Static inflate and bind factories create the binding through the data binding framework, the
 * non-deprecated ones filling in the default component.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.status.StatusViewModel;

/**
 * Base class for the fragment_status layout: the back button, the headband image and the title,
 * and the bindable StatusViewModel; the battery and memory cards stay private to the subclass.
 */
public abstract class FragmentStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageView imageHeadband;

  @NonNull
  public final AppCompatTextView textTitle;

  @Bindable
  protected StatusViewModel mViewModel;

  /**
   * The three views arrive already located by the subclass; this constructor only stores them,
   * without null checks.
   */
  protected FragmentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonBack, AppCompatImageView imageHeadband, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.imageHeadband = imageHeadband;
    this.textTitle = textTitle;
  }

  /**
   * Callers set the model through this type; how the model is applied to the views is left to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable StatusViewModel viewModel);

  @Nullable
  public StatusViewModel getViewModel() {
    // Returns the last model stored, or null before any was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_status through DataBindingUtil and casts the
    // resulting binding to this type.
    return ViewDataBinding.<FragmentStatusBinding>inflateInternal(inflater, R.layout.fragment_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent and no layout params taken
    // from one.
    return ViewDataBinding.<FragmentStatusBinding>inflateInternal(inflater, R.layout.fragment_status, null, false, component);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_status, otherwise the cast fails.
    return (FragmentStatusBinding)bind(component, view, R.layout.fragment_status);
  }
}
