/*
 * Drives the EEG positioning step from five LiveData fields of the view model: heart rate, session
 * running, signal quality, done and the EEG value list. Each LiveData callback, setViewModel and
 * invalidateAll sets a bit in mDirtyFlags and schedules a rebind; executeBindings snapshots and
 * clears the bits, reads only the inputs whose masks match and writes only the views they feed.
 * Conditionals record which branch they took as extra bits on the local copy, so a value needed on
 * one side is fetched only there. The constructor resolves thirteen view slots and ends with
 * invalidateAll, so the first pass runs every block.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

public class FragmentStepPositionEegBindingImpl extends FragmentStepPositionEegBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the title has an id without a binding expression, so it lands in slot 12; slots 0
        // to 11 are bound views that mapBindings finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 12);
    }
    /**
     * Bound views kept privately because the base class exposes no field for them.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final com.airbnb.lottie.LottieAnimationView mboundView6;
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;

    public FragmentStepPositionEegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentStepPositionEegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData: heart rate 0, session running 1, signal
        // quality 2, done 3 and EEG values 4.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[11]
                , (com.talvelix.alfin.ui.home.tutorial.position.components.EegChartView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Clears the tags mapBindings used to locate each bound view.
        this.button.setTag(null);
        this.chartEeg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textHeartRate.setTag(null);
        this.textHeartRateUnit.setTag(null);
        this.textHeartRateValue.setTag(null);
        this.viewQuality.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x40 is part of every input mask in executeBindings, so
            // assigning it alone re-evaluates everything; it also replaces the all-ones starting
            // value of mDirtyFlags.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised after the last pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every mask that reads from viewModel, so a new model refreshes all five
            // registrations and the showEegHeartRate getter.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged(3) tells listeners of the @Bindable viewModel property; the rebind
        // itself is scheduled separately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so each case maps one
        // LiveData to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEegHeartRate((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelIsEegSessionRunning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEegSignalQuality((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 3:
                return onChangeViewModelIsDone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelEegValues((androidx.lifecycle.LiveData<java.util.List<java.lang.Float>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEegHeartRate(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEegHeartRate, int fieldId) {
        // Only a whole-value change, fieldId 0, marks the heart rate dirty; the same test guards
        // the four handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEegSessionRunning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEegSessionRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEegSignalQuality(androidx.lifecycle.LiveData<java.lang.Float> ViewModelEegSignalQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDone(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEegValues(androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> ViewModelEegValues, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and zeroing them under the lock means a LiveData update during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> viewModelEegValues = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelEegSignalQuality = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDone = null;
        java.lang.Integer viewModelEegHeartRateValue = null;
        boolean viewModelEegHeartRateValueIsNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEegHeartRate = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEegSessionRunning = null;
        java.lang.Object textHeartRateValueText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDone = false;
        boolean viewModelShowEegHeartRate = false;
        boolean viewModelShowEegHeartRateNot = false;
        java.lang.Boolean viewModelIsEegSessionRunningValue = null;
        java.util.List<java.lang.Float> viewModelEegValuesValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunningNot = false;
        java.lang.Float viewModelEegSignalQualityValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunning = false;
        boolean textHeartRateValueInvisible = false;
        boolean buttonVisible = false;

        // 0x7f covers all seven input bits; the branch bits 0x80 and above are only added to the
        // local copy below, never to mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61: heart rate, view model or full rebind.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eegHeartRate
                        viewModelEegHeartRate = viewModel.getEegHeartRate();
                    }
                    // Re-registers index 0 on each pass so a new view model's LiveData replaces
                    // the old observer; null unregisters it.
                    updateLiveDataRegistration(0, viewModelEegHeartRate);


                    if (viewModelEegHeartRate != null) {
                        // read viewModel.eegHeartRate.getValue()
                        viewModelEegHeartRateValue = viewModelEegHeartRate.getValue();
                    }


                    // read viewModel.eegHeartRate.getValue() == null
                    viewModelEegHeartRateValueIsNull = viewModelEegHeartRateValue == null;

                    // Records which side of the null check the heart rate took: 0x1000 for null,
                    // 0x800 for a value.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelEegHeartRateValueIsNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
            }
            // 0x62: session running, view model or full rebind; the negation below feeds the
            // chart, animation, quality row and heart rate value visibility.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEegSessionRunning
                        viewModelIsEegSessionRunning = viewModel.isEegSessionRunning();
                    }
                    updateLiveDataRegistration(1, viewModelIsEegSessionRunning);


                    if (viewModelIsEegSessionRunning != null) {
                        // read viewModel.isEegSessionRunning.getValue()
                        viewModelIsEegSessionRunningValue = viewModelIsEegSessionRunning.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEegSessionRunning.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunning = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEegSessionRunningValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEegSessionRunning.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunningNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunning;

                    // 0x100 marks a stopped session, 0x80 a running one; only 0x80 leads to
                    // reading showEegHeartRate below, since a stopped session makes the value
                    // invisible anyway.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunningNot) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
            }
            // 0x64: signal quality; the raw Float, possibly null, is passed on to the tint
            // adapters.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eegSignalQuality
                        viewModelEegSignalQuality = viewModel.getEegSignalQuality();
                    }
                    updateLiveDataRegistration(2, viewModelEegSignalQuality);


                    if (viewModelEegSignalQuality != null) {
                        // read viewModel.eegSignalQuality.getValue()
                        viewModelEegSignalQualityValue = viewModelEegSignalQuality.getValue();
                    }
            }
            // 0x6a adds the session bit 0x2 to the done bit 0x8 because the button depends on
            // both.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDone
                        viewModelIsDone = viewModel.isDone();
                    }
                    updateLiveDataRegistration(3, viewModelIsDone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDone.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDone != null ? viewModelIsDone.getValue() : null);

                    // safeUnbox above turns a null Boolean into false, so a missing value counts
                    // as not done; 0x400 then marks done and 0x200 not done, and 0x400 triggers
                    // the session re-read after this block.
                    if((dirtyFlags & 0x6aL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDone) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
            }
            // 0x70: EEG values; the list goes to the chart as is, possibly null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eegValues
                        viewModelEegValues = viewModel.getEegValues();
                    }
                    updateLiveDataRegistration(4, viewModelEegValues);


                    if (viewModelEegValues != null) {
                        // read viewModel.eegValues.getValue()
                        viewModelEegValuesValue = viewModelEegValues.getValue();
                    }
            }
            // showEegHeartRate is a plain getter, not a LiveData, so it is read again only when
            // the view model is replaced, on a full rebind, or via the 0x80 branch.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showEegHeartRate
                        viewModelShowEegHeartRate = viewModel.getShowEegHeartRate();
                    }
            }
        }
        // The result is an Object because the branches differ in type: a String from resources or
        // the Integer value itself, e.g. 72.
        if ((dirtyFlags & 0x61L) != 0) {

                // a dash stands in for a missing heart rate
                textHeartRateValueText = viewModelEegHeartRateValueIsNull ? textHeartRateValue.getResources().getString(R.string.char_dash) : viewModelEegHeartRateValue;
        }
        // Example: if only isDone changed, dirtyFlags is 0x8, the 0x62 block above is skipped and
        // the session value was never read, so this block reads and registers it for
        // buttonVisible.
        if ((dirtyFlags & 0x400L) != 0) {

                // the session state is needed again once isDone is true
                if (viewModel != null) {
                    viewModelIsEegSessionRunning = viewModel.isEegSessionRunning();
                }
                updateLiveDataRegistration(1, viewModelIsEegSessionRunning);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunning = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEegSessionRunning != null ? viewModelIsEegSessionRunning.getValue() : viewModelIsEegSessionRunningValue);
        }
        // Only reached for a running session; a false showEegHeartRate then makes the value text
        // invisible.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEegHeartRate
                    viewModelShowEegHeartRate = viewModel.getShowEegHeartRate();
                }
                viewModelShowEegHeartRateNot = !viewModelShowEegHeartRate;
        }
        // Worked cases: a stopped session gives true; running with showEegHeartRate true gives
        // false; running with it false gives true.
        if ((dirtyFlags & 0x62L) != 0) {

                // hidden while the session is stopped or the heart rate is not shown
                textHeartRateValueInvisible = androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunningNot ? true : viewModelShowEegHeartRateNot;
        }
        // Example: done true with the session running shows the button; done true with the session
        // stopped, or done false, hides it.
        if ((dirtyFlags & 0x6aL) != 0) {

                // shown once done while the session is still running
                buttonVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDone ? androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunning : false;
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // The same 0x6a mask as the expression above, so the button is updated exactly when
            // buttonVisible was recomputed.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.button, buttonVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes the stopped-session flag to setInvisible for the chart and quality row and to
            // setVisible for mboundView6, so they toggle in opposite directions.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setInvisible(this.chartEeg, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunningNot);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunningNot);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setInvisible(this.textHeartRateValue, textHeartRateValueInvisible);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setInvisible(this.viewQuality, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEegSessionRunningNot);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs on a new values list, a new view model or a full rebind; the chart receives
            // whatever list the LiveData holds.
            this.chartEeg.setValues(viewModelEegValuesValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // All three indicators get the same quality value, each with its own fixed second
            // argument 0.1f, 0.3f or 0.5f.
            com.talvelix.alfin.ui.home.tutorial.position.steps.EegStepFragmentKt.setBackgroundTint(this.mboundView2, 0.1f, viewModelEegSignalQualityValue);
            com.talvelix.alfin.ui.home.tutorial.position.steps.EegStepFragmentKt.setBackgroundTint(this.mboundView3, 0.3f, viewModelEegSignalQualityValue);
            com.talvelix.alfin.ui.home.tutorial.position.steps.EegStepFragmentKt.setBackgroundTint(this.mboundView4, 0.5f, viewModelEegSignalQualityValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // These three follow showEegHeartRate directly, while textHeartRateValue also depends
            // on the session state above.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView9, viewModelShowEegHeartRate);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.textHeartRate, viewModelShowEegHeartRate);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.textHeartRateUnit, viewModelShowEegHeartRate);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs whenever the heart rate or view model changes, writing the dash or the number
            // computed above.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setText(this.textHeartRateValue, textHeartRateValueText);
        }
    }
    // bits 0x1-0x10: observed LiveData fields, 0x20: viewModel, 0x40: full rebind, higher bits: branch results
    private long mDirtyFlags = 0xffffffffffffffffL;

}
