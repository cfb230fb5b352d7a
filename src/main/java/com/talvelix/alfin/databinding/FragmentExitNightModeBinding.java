/*
 * Typed binding for the fragment_exit_night_mode layout. It exposes a button, a next image button
 * and two text views as final fields, and holds a bindable NightModeViewModel whose setter is left
 * to a concrete subclass. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.night.NightModeViewModel;

public abstract class FragmentExitNightModeBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected NightModeViewModel mViewModel;

  protected FragmentExitNightModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatImageButton buttonNext, TextView textSubtitle, TextView textTitle) {
    // _localFieldCount is the number of observable slots the concrete binding will register,
    // passed on to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonNext = buttonNext;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable NightModeViewModel viewModel);

  @Nullable
  public NightModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExitNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so the choice of component
    // lives in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExitNightModeBinding>inflateInternal(inflater, R.layout.fragment_exit_night_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExitNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentExitNightModeBinding>inflateInternal(inflater, R.layout.fragment_exit_night_mode, null, false, component);
  }

  @NonNull
  public static FragmentExitNightModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitNightModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_exit_night_mode. A view from
    // another layout yields a different binding type and fails here.
    return (FragmentExitNightModeBinding)bind(component, view, R.layout.fragment_exit_night_mode);
  }
}
