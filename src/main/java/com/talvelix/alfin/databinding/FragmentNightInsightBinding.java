/*
 * Abstract binding for the night-insight layout. It holds final references to the layout's views,
 * which a subclass passes in through the constructor, and a protected view-model slot that
 * subclasses fill through setViewModel. The static inflate overloads inflate
 * fragment_night_insight and return its binding, and bind attaches one to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component on to
 * the ones that take it.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.insight.NightInsightViewModel;
import com.talvelix.alfin.ui.home.insight.components.HypnogramView;
import com.talvelix.alfin.ui.home.insight.components.Slider;

public abstract class FragmentNightInsightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final RecyclerView gridMetrics;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Slider hypnogramSlider;

  @NonNull
  public final HypnogramView hypnogramView;

  @NonNull
  public final AppCompatTextView textStage1;

  @NonNull
  public final AppCompatTextView textStage2;

  @NonNull
  public final AppCompatTextView textStage3;

  @NonNull
  public final AppCompatTextView textStage4;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected NightInsightViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view argument must already be resolved from the inflated layout, because the fields are
   * final and are set only here.
   */
  protected FragmentNightInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonClose, RecyclerView gridMetrics, Guideline guideline,
      Slider hypnogramSlider, HypnogramView hypnogramView, AppCompatTextView textStage1,
      AppCompatTextView textStage2, AppCompatTextView textStage3, AppCompatTextView textStage4,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.gridMetrics = gridMetrics;
    this.guideline = guideline;
    this.hypnogramSlider = hypnogramSlider;
    this.hypnogramView = hypnogramView;
    this.textStage1 = textStage1;
    this.textStage2 = textStage2;
    this.textStage3 = textStage3;
    this.textStage4 = textStage4;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable NightInsightViewModel viewModel);

  @Nullable
  public NightInsightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNightInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNightInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding typed for it; the
    // component is forwarded unchanged.
    return ViewDataBinding.<FragmentNightInsightBinding>inflateInternal(inflater, R.layout.fragment_night_insight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNightInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNightInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentNightInsightBinding>inflateInternal(inflater, R.layout.fragment_night_insight, null, false, component);
  }

  public static FragmentNightInsightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNightInsightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing the binding for fragment_night_insight, so the view passed
    // in should come from that layout.
    return (FragmentNightInsightBinding)bind(component, view, R.layout.fragment_night_insight);
  }
}
