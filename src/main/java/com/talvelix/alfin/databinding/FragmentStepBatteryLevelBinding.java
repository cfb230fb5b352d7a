/*
 * Holds the views and the view-model slot for the battery level tutorial step, and offers static
 * entry points that inflate R.layout.fragment_step_battery_level or bind a view already inflated
 * from it. The inflate and bind calls go through ViewDataBinding and DataBindingUtil, which return
 * the concrete binding for that layout. That subclass passes the views in through the constructor
 * and implements setViewModel; the view fields are final and set only there.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

//@formatter:off
public abstract class FragmentStepBatteryLevelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button buttonNext;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView imageBattery;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textNightDuration;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textState;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textUnplug;


    // variables
    @Bindable
    protected com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel mViewModel;


    /**
     * _localFieldCount is how many observable fields the subclass tracks; the subclass maps its
     * views from the layout and passes them in this order.
     */
    protected FragmentStepBatteryLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonNext
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView image
        , android.widget.ImageView imageBattery
        , androidx.appcompat.widget.AppCompatTextView textNightDuration
        , androidx.appcompat.widget.AppCompatTextView textState
        , androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.appcompat.widget.AppCompatTextView textUnplug
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.guideline = guideline;
        this.image = image;
        this.imageBattery = imageBattery;
        this.textNightDuration = textNightDuration;
        this.textState = textState;
        this.textTitle = textTitle;
        this.textUnplug = textUnplug;
    }

    /**
     * Each implementation stores the model and decides which bindings to mark for refresh.
     */
    public abstract void setViewModel(@Nullable com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel ViewModel);

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static FragmentStepBatteryLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepBatteryLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_battery_level, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to add the returned root
     * view itself.
     */
    @NonNull
    public static FragmentStepBatteryLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepBatteryLevelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_battery_level, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @Nullable
    public static FragmentStepBatteryLevelBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepBatteryLevelBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (FragmentStepBatteryLevelBinding)bind(bindingComponent, root, R.layout.fragment_step_battery_level);
    }
}
