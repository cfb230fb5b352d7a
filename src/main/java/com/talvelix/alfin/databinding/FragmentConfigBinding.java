/*
 * Declares the data binding for the config screen layout, exposing a root LinearLayout, two
 * switches, a toolbar and a bindable ConfigViewModel. setViewModel is abstract and left to a
 * concrete subclass. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one explicitly. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_config to produce the concrete
 * binding.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.config.ConfigViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentConfigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final SwitchCompat switchIsManual;

  @NonNull
  public final SwitchCompat switchIsStaging;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected ConfigViewModel mViewModel;

  protected FragmentConfigBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final LinearLayout layoutRoot,
      @NonNull final SwitchCompat switchIsManual, @NonNull final SwitchCompat switchIsStaging,
      @NonNull final MaterialToolbar toolbar) {
    // The binding component, root view and local field count go to ViewDataBinding, which uses
    // them to set up its own bookkeeping before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.switchIsManual = switchIsManual;
    this.switchIsStaging = switchIsStaging;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable final ConfigViewModel viewModel);

  @Nullable
  public ConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // When no component is given, this overload supplies DataBindingUtil's default component, and
    // the explicit-component overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentConfigBinding>inflateInternal(inflater, R.layout.fragment_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null parent and attachToRoot false, the inflated layout is returned detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<FragmentConfigBinding>inflateInternal(inflater, R.layout.fragment_config, null, false, component);
  }

  @NonNull
  public static FragmentConfigBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on ViewDataBinding's bind returning the binding for
    // R.layout.fragment_config, which is why the layout id is passed along with the view.
    return (FragmentConfigBinding)bind(component, view, R.layout.fragment_config);
  }
}
