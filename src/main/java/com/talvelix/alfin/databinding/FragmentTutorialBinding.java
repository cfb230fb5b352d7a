/*
 * Binds the fragment_tutorial layout to a TutorialViewModel. It exposes the back and close
 * buttons, the page indicator and the ViewPager2 as fields that the constructor fills. Every
 * static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_tutorial, and the shorter overloads pass DataBindingUtil's default component
 * to the deprecated ones. A subclass supplies setViewModel, which stores into mViewModel for
 * getViewModel to return.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.core.components.ViewPagerIndicator;
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a subclass's setViewModel stores a model, and getViewModel returns it unchanged.
   */
  @Bindable
  protected TutorialViewModel mViewModel;

  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonBack, AppCompatImageButton buttonClose,
      ViewPagerIndicator indicator, ViewPager2 viewPager) {
    // _localFieldCount is handed to the base class unchanged and sets how many observed fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers of this overload never touch the deprecated
    // one directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding tied to the new views.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and never attaches, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's static bind(component, view, layoutId), not to an
    // overload here, and the cast relies on that layout mapping to this binding type.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
