/*
 * Declares the bound views of the night-metric item layout (icon, title, unit and value) and the
 * NightMetric.ViewAttributes item they display. The inflate and bind methods create an instance
 * for that layout through ViewDataBinding. Pushing a new item into the views is left to the
 * implementing class's setItem.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.insight.NightMetric;

public abstract class ItemNightMetricBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AppCompatTextView textUnit;

  @NonNull
  public final TextView textValue;

  /**
   * Holds the item passed to the last setItem call; getItem returns it as is, possibly null.
   */
  @Bindable
  protected NightMetric.ViewAttributes mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding watches; the
   * views are only stored here.
   */
  protected ItemNightMetricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageIcon, TextView textTitle, AppCompatTextView textUnit,
      TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textUnit = textUnit;
    this.textValue = textValue;
  }

  public abstract void setItem(@Nullable NightMetric.ViewAttributes item);

  @Nullable
  public NightMetric.ViewAttributes getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNightMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and hand off to
    // the deprecated forms, which do the inflation for item_night_metric.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNightMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNightMetricBinding>inflateInternal(inflater, R.layout.item_night_metric, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNightMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNightMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNightMetricBinding>inflateInternal(inflater, R.layout.item_night_metric, null, false, component);
  }

  @NonNull
  public static ItemNightMetricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNightMetricBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_night_metric, the layout id bind resolves the
    // binding by.
    return (ItemNightMetricBinding)bind(component, view, R.layout.item_night_metric);
  }
}
