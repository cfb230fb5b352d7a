/*
 * Holds typed references to the views of R.layout.fragment_record: a button, a progress animation,
 * a title and four included instruction sub-bindings. It also holds the bindable RecordViewModel,
 * which a concrete subclass stores in its setViewModel. The static inflate and bind overloads all
 * resolve to that one layout id and cast the result to this type. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

public abstract class FragmentRecordBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final ViewRecordInstructionBinding instructionBattery;
    @NonNull
    public final ViewRecordInstructionBinding instructionPairing;
    @NonNull
    public final ViewRecordInstructionBinding instructionPosition;
    @NonNull
    public final ViewRecordInstructionBinding instructionWifi;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView progress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    /**
     * getViewModel returns this field, and only the concrete setViewModel writes it; it may be
     * null.
     */
    @Bindable
    protected com.talvelix.alfin.ui.home.record.RecordViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the base class reserves; the record
     * implementation passes 11 and dispatches slots 0 to 10 in onFieldChange.
     */
    protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , ViewRecordInstructionBinding instructionBattery
        , ViewRecordInstructionBinding instructionPairing
        , ViewRecordInstructionBinding instructionPosition
        , ViewRecordInstructionBinding instructionWifi
        , com.airbnb.lottie.LottieAnimationView progress
        , androidx.appcompat.widget.AppCompatTextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.instructionBattery = instructionBattery;
        this.instructionPairing = instructionPairing;
        this.instructionPosition = instructionPosition;
        this.instructionWifi = instructionWifi;
        this.progress = progress;
        this.textTitle = textTitle;
    }

    public abstract void setViewModel(@Nullable com.talvelix.alfin.ui.home.record.RecordViewModel viewModel);

    @Nullable
    public com.talvelix.alfin.ui.home.record.RecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the component overload with the default component; root and attachToRoot keep
     * their LayoutInflater meaning.
     */
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component));
    }
    /**
     * Inflates with a null parent and attachToRoot false, through the component overload below.
     */
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_record, null, false, component));
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id tells the base bind which layout the view came from.
        return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
    }
}
