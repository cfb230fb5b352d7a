/*
 * Declares the typed binding for the headband pairing step layout: final references to five of its
 * views, a bindable pairing tutorial view model, and static factories that either inflate the
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, so the object returned is
 * the concrete subclass that implements setViewModel. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.alfin.ui.core.components.ImageButton;
import com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel;

public abstract class FragmentStepPairingHeadbandBinding extends ViewDataBinding {
  public final ImageButton buttonTalvelix2;

  public final ImageButton buttonTalvelix3;

  public final Button buttonNext;

  public final Guideline guidelineTop;

  public final AppCompatTextView textTitle;

  /**
   * Written only by the subclass's setViewModel, and null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected PairingTutorialViewModel mViewModel;

  /**
   * The subclass passes views it has already cast from its bindings array; _localFieldCount is how
   * many observed fields the base class must track.
   */
  protected FragmentStepPairingHeadbandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonTalvelix2, ImageButton buttonTalvelix3, Button buttonNext, Guideline guidelineTop,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTalvelix2 = buttonTalvelix2;
    this.buttonTalvelix3 = buttonTalvelix3;
    this.buttonNext = buttonNext;
    this.guidelineTop = guidelineTop;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(PairingTutorialViewModel viewModel);

  public PairingTutorialViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static FragmentStepPairingHeadbandBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepPairingHeadbandBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStepPairingHeadbandBinding>inflateInternal(inflater, R.layout.fragment_step_pairing_headband, root, attachToRoot, component);
  }

  public static FragmentStepPairingHeadbandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepPairingHeadbandBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentStepPairingHeadbandBinding>inflateInternal(inflater, R.layout.fragment_step_pairing_headband, null, false, component);
  }

  /**
   * For a view inflated from fragment_step_pairing_headband; the cast in the two-argument overload
   * relies on the view belonging to that layout.
   */
  public static FragmentStepPairingHeadbandBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepPairingHeadbandBinding bind(View view,
      Object component) {
    return (FragmentStepPairingHeadbandBinding)bind(component, view, R.layout.fragment_step_pairing_headband);
  }
}
