/*
 * Holds the views and the view-model slot for a generic tutorial step, and offers static entry
 * points that inflate R.layout.fragment_step_generic or bind a view already inflated from it. The
 * view model is typed as the shared ViewModel base, so any model derived from it can be stored
 * here. inflate and bind go through ViewDataBinding and DataBindingUtil, which return the concrete
 * binding for the layout; that subclass passes the eight views in through the constructor and
 * implements setViewModel.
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
public abstract class FragmentStepGenericBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button buttonNext;
    @NonNull
    public final android.widget.Button buttonText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline  guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imageStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textParagraph;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubParagraph;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;


    // variables
    @Bindable
    protected com.talvelix.alfin.ui.core.lifecycle.ViewModel mViewModel;


    /**
     * _localFieldCount is how many observable fields the subclass tracks; each view is stored once
     * in a final field.
     */
    protected FragmentStepGenericBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonNext
        , android.widget.Button buttonText
        , androidx.constraintlayout.widget.Guideline  guideline
        , androidx.appcompat.widget.AppCompatImageView image
        , com.airbnb.lottie.LottieAnimationView imageStatus
        , androidx.appcompat.widget.AppCompatTextView textParagraph
        , androidx.appcompat.widget.AppCompatTextView textSubParagraph
        , androidx.appcompat.widget.AppCompatTextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.buttonText = buttonText;
        this.guideline = guideline;
        this.image = image;
        this.imageStatus = imageStatus;
        this.textParagraph = textParagraph;
        this.textSubParagraph = textSubParagraph;
        this.textTitle = textTitle;
    }

    /**
     * Each implementation decides whether storing a new model schedules any refresh.
     */
    public abstract void setViewModel(@Nullable com.talvelix.alfin.ui.core.lifecycle.ViewModel ViewModel);

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public com.talvelix.alfin.ui.core.lifecycle.ViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static FragmentStepGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_generic, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to add the returned root
     * view itself.
     */
    @NonNull
    public static FragmentStepGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepGenericBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_generic, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @Nullable
    public static FragmentStepGenericBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepGenericBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (FragmentStepGenericBinding)bind(bindingComponent, root, R.layout.fragment_step_generic);
    }
}
