/*
 * Declares the binding contract for a recording-instruction row. Four child views are fixed at
 * construction, and a nullable Instruction.ViewAttributes is kept in mInstruction for the subclass
 * to render. The static factories either inflate layout view_record_instruction or bind an
 * existing view. Each overload without a component forwards to the one that takes it, passing
 * DataBindingUtil's default component.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.home.record.Instruction;

public abstract class ViewRecordInstructionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * This field is written through the subclass's setInstruction and returned as is by
   * getInstruction. It is null until first set.
   */
  @Bindable
  protected Instruction.ViewAttributes mInstruction;

  /**
   * The subclass resolves the four views from its own bindings array and passes them in here, so
   * the public fields never change after construction.
   */
  protected ViewRecordInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageArrow, ImageView imageIcon, AppCompatTextView textSubtitle,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArrow = imageArrow;
    this.imageIcon = imageIcon;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  public abstract void setInstruction(@Nullable Instruction.ViewAttributes Instruction);

  @Nullable
  public Instruction.ViewAttributes getInstruction() {
    return mInstruction;
  }

  @NonNull
  public static ViewRecordInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the row is inflated against root but not added to it.
    return ViewDataBinding.<ViewRecordInstructionBinding>inflateInternal(inflater, R.layout.view_record_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecordInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned row stands on its own.
    return ViewDataBinding.<ViewRecordInstructionBinding>inflateInternal(inflater, R.layout.view_record_instruction, null, false, component);
  }

  @NonNull
  public static ViewRecordInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against layout view_record_instruction and casts the generic result
    // to this type.
    return (ViewRecordInstructionBinding)bind(component, view, R.layout.view_record_instruction);
  }
}
