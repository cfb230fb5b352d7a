/*
 * Declares the typed binding for the EEG positioning step layout: final references to seven of its
 * views, including the EEG chart and heart rate texts, plus a bindable position tutorial view
 * model. The static inflate and bind overloads all resolve through ViewDataBinding with the
 * fragment_step_position_eeg resource, supplying DataBindingUtil.getDefaultComponent() when no
 * component is passed, and return the concrete subclass that implements setViewModel.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel;
import com.talvelix.alfin.ui.home.tutorial.position.components.EegChartView;

public abstract class FragmentStepPositionEegBinding extends ViewDataBinding {
  public final Button button;

  public final EegChartView chartEeg;

  public final TextView textHeartRate;

  public final TextView textHeartRateUnit;

  public final TextView textHeartRateValue;

  public final TextView textTitle;

  public final LinearLayout viewQuality;

  /**
   * Set only through the subclass's setViewModel; null until then, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected PositionTutorialViewModel mViewModel;

  /**
   * The subclass passes views it has already cast from its bindings array; _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected FragmentStepPositionEegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EegChartView chartEeg, TextView textHeartRate, TextView textHeartRateUnit,
      TextView textHeartRateValue, TextView textTitle, LinearLayout viewQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.chartEeg = chartEeg;
    this.textHeartRate = textHeartRate;
    this.textHeartRateUnit = textHeartRateUnit;
    this.textHeartRateValue = textHeartRateValue;
    this.textTitle = textTitle;
    this.viewQuality = viewQuality;
  }

  public abstract void setViewModel(PositionTutorialViewModel viewModel);

  public PositionTutorialViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentStepPositionEegBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepPositionEegBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStepPositionEegBinding>inflateInternal(inflater, R.layout.fragment_step_position_eeg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent layout parameters apply.
   */
  public static FragmentStepPositionEegBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepPositionEegBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentStepPositionEegBinding>inflateInternal(inflater, R.layout.fragment_step_position_eeg, null, false, component);
  }

  public static FragmentStepPositionEegBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so view must be the root of this layout.
   */
  @Deprecated
  public static FragmentStepPositionEegBinding bind(View view,
      Object component) {
    return (FragmentStepPositionEegBinding)bind(component, view, R.layout.fragment_step_position_eeg);
  }
}
