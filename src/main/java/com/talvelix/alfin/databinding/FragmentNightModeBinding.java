/*
 * Abstract binding for the night-mode layout. It holds final references to its back button,
 * content container, two guidelines, page indicator, title text and ViewPager2, all supplied by a
 * subclass constructor, plus a protected NightModeViewModel slot read through getViewModel and set
 * through the abstract setViewModel. The static inflate overloads inflate fragment_night_mode, and
 * bind attaches a binding to an already inflated view. Forms without a component use
 * DataBindingUtil's default one.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.core.components.ViewPagerIndicator;
import com.talvelix.alfin.ui.night.NightModeViewModel;

public abstract class FragmentNightModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonBack;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected NightModeViewModel mViewModel;

  /**
   * The view arguments must already be resolved from the inflated layout, because each field is
   * final and assigned only here; _localFieldCount goes straight to the base class.
   */
  protected FragmentNightModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBack, ConstraintLayout content, Guideline guidelineBottom,
      Guideline guidelineTop, ViewPagerIndicator indicator, TextView textTitle,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.content = content;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.indicator = indicator;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable NightModeViewModel viewModel);

  @Nullable
  public NightModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, so root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless form below, always with layout
    // fragment_night_mode.
    return ViewDataBinding.<FragmentNightModeBinding>inflateInternal(inflater, R.layout.fragment_night_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller has to attach the returned root view itself.
    return ViewDataBinding.<FragmentNightModeBinding>inflateInternal(inflater, R.layout.fragment_night_mode, null, false, component);
  }

  public static FragmentNightModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNightModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_night_mode.
    return (FragmentNightModeBinding)bind(component, view, R.layout.fragment_night_mode);
  }
}
