/*
 * Declares the eight bound views of the record item layout and the RecordItem shown in them. There
 * are five text views (bed time, wake time, start, finish and status) and three images. Static
 * inflate and bind methods build an instance for that layout through ViewDataBinding. The
 * implementing class's setItem pushes the item into the views.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.sessions.RecordItem;

public abstract class ItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bedTime;

  @NonNull
  public final AppCompatImageView imageArc;

  @NonNull
  public final AppCompatImageView imageSleep;

  @NonNull
  public final AppCompatImageView imageWake;

  @NonNull
  public final AppCompatTextView textFinish;

  @NonNull
  public final AppCompatTextView textStart;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final AppCompatTextView wakeTime;

  /**
   * Holds the item from the last setItem call; getItem returns it, possibly null.
   */
  @Bindable
  protected RecordItem mItem;

  /**
   * The views arrive as arguments and are only stored in the final fields. _localFieldCount goes
   * to ViewDataBinding as the number of watched fields.
   */
  protected ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bedTime, AppCompatImageView imageArc, AppCompatImageView imageSleep,
      AppCompatImageView imageWake, AppCompatTextView textFinish, AppCompatTextView textStart,
      AppCompatTextView textStatus, AppCompatTextView wakeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bedTime = bedTime;
    this.imageArc = imageArc;
    this.imageSleep = imageSleep;
    this.imageWake = imageWake;
    this.textFinish = textFinish;
    this.textStart = textStart;
    this.textStatus = textStatus;
    this.wakeTime = wakeTime;
  }

  public abstract void setItem(@Nullable RecordItem item);

  @Nullable
  public RecordItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and hands off to the deprecated overload, which
    // inflates item_record.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordBinding>inflateInternal(inflater, R.layout.item_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is inflated detached (null root, attachToRoot false) using the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecordBinding>inflateInternal(inflater, R.layout.item_record, null, false, component);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_record, the layout id bind looks the
    // binding up by.
    return (ItemRecordBinding)bind(component, view, R.layout.item_record);
  }
}
