/*
 * Keeps a status screen in step with a StatusViewModel. The model's memory and battery LiveData,
 * plus its model version, drive a headband image, two status cards and the title's end drawable,
 * while three click listeners pass back, battery and memory taps to the model. Each change sets a
 * bit in mDirtyFlags (0x1 memory LiveData, 0x2 battery LiveData, 0x4 new view model, 0x8 full
 * refresh) and asks for a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads the model, and updates only the views whose mask overlaps the bits it took.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentStatusBindingImpl extends FragmentStatusBinding implements com.talvelix.alfin.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and has no views found by
     * id alone, so mapBindings locates all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.talvelix.alfin.ui.home.status.components.StatusCardView mboundView4;
    @NonNull
    private final com.talvelix.alfin.ui.home.status.components.StatusCardView mboundView5;
    /**
     * Each listener wraps this binding with a fixed source id that _internalCallbackOnClick
     * switches on: 1 for the back button, 2 for the battery card, 3 for the memory card.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // property name -> invalidated
    private long mDirtyFlags = -1L;

    public FragmentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six-entry array holds, by slot: 0 the root LinearLayout, 1 the back button, 2 the
        // headband image, 3 the title, 4 the battery card, 5 the memory card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, used as id 0 (memory LiveData) and id 1
        // (battery LiveData) by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Binding tags are only needed for the lookup in mapBindings, so they are cleared once
        // each view is held in a field.
        this.buttonBack.setTag(null);
        this.imageHeadband.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.talvelix.alfin.ui.home.status.components.StatusCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talvelix.alfin.ui.home.status.components.StatusCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.textTitle.setTag(null);
        // Links root to this binding so that later lookups of the binding from the view return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.talvelix.alfin.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.talvelix.alfin.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.talvelix.alfin.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first pass also installs the click listeners, which no
        // other bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x8 falls inside every mask in
                // executeBindings, so that bit alone triggers each update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3 so the caller can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.home.status.StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.status.StatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the 0xe, 0xd and 0xf masks, so a new model refreshes every
            // value-bound view but leaves the listeners as they are.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 3, the viewModel variable, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true means a bit
        // was set and a rebind is wanted, while false leaves the change without effect.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemoryStatus((androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.MemoryStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelBatteryStatus((androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.BatteryStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemoryStatus(androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.MemoryStatus> ViewModelMemoryStatus, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryStatus(androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.BatteryStatus> ViewModelBatteryStatus, int fieldId) {
        // Bit 0x2 lies in the 0xe and 0xf masks but not in 0xd, so a battery change leaves the
        // memory card untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a change arriving during this pass sets
        // fresh bits and asks for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModelVersion = null;
        androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.MemoryStatus> viewModelMemoryStatus = null;
        com.talvelix.alfin.ui.home.status.StatusViewModel viewModel = mViewModel;
        com.talvelix.bluetooth.headband.domain.entities.MemoryStatus viewModelMemoryStatusValueMemoryStatus = null;
        com.talvelix.bluetooth.headband.domain.entities.Level viewModelMemoryStatusValueMemoryStatusLevel = null;
        com.talvelix.bluetooth.headband.domain.entities.BatteryStatus viewModelBatteryStatusValueBatteryStatus = null;
        com.talvelix.bluetooth.headband.domain.entities.Level viewModelBatteryStatusValueBatteryStatusLevel = null;
        androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.BatteryStatus> viewModelBatteryStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // The model version only feeds the 0xe block, so a pass caused by memory alone
                    // skips it: dirtyFlags 0x1 gives 0x1 & 0xe == 0.
                    if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.modelVersion
                        viewModelModelVersion = viewModel.getModelVersion();
                    }
                    // read viewModel.memoryStatus
                    viewModelMemoryStatus = viewModel.getMemoryStatus();
                    // read viewModel.batteryStatus
                    viewModelBatteryStatus = viewModel.getBatteryStatus();
                }
                // Re-registering moves observation to the current LiveData objects; with a null
                // model both values are null, which stops observing the previous ones.
                updateLiveDataRegistration(0, viewModelMemoryStatus);
                updateLiveDataRegistration(1, viewModelBatteryStatus);


                // Each step of the chain stays null if an earlier step is null, so with no model,
                // no LiveData or no value yet, the adapters below receive null.
                if (viewModelMemoryStatus != null) {
                    // read viewModel.memoryStatus.value
                    viewModelMemoryStatusValueMemoryStatus = viewModelMemoryStatus.getValue();
                }
                if (viewModelBatteryStatus != null) {
                    // read viewModel.batteryStatus.value
                    viewModelBatteryStatusValueBatteryStatus = viewModelBatteryStatus.getValue();
                }


                if (viewModelMemoryStatusValueMemoryStatus != null) {
                    // read viewModel.memoryStatus.value.level
                    viewModelMemoryStatusValueMemoryStatusLevel = viewModelMemoryStatusValueMemoryStatus.getLevel();
                }
                if (viewModelBatteryStatusValueBatteryStatus != null) {
                    // read viewModel.batteryStatus.value.level
                    viewModelBatteryStatusValueBatteryStatusLevel = viewModelBatteryStatusValueBatteryStatus.getLevel();
                }
        }
        // The listeners are fixed objects, so they are attached only on a full refresh and not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonBack.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        // Runs for a battery change, a new model or a full refresh; the headband image needs both
        // the model version and the battery level.
        if ((dirtyFlags & 0xeL) != 0) {

            com.talvelix.alfin.ui.core.binding.HeadbandsKt.setHeadbandImage(this.imageHeadband, viewModelModelVersion, viewModelBatteryStatusValueBatteryStatusLevel);
            com.talvelix.alfin.ui.home.status.StatusFragmentKt.setBatteryStatus(this.mboundView4, viewModelBatteryStatusValueBatteryStatus);
        }
        // Mask 0xd covers memory, model and full refresh, so a battery-only change (0x2) skips the
        // memory card.
        if ((dirtyFlags & 0xdL) != 0) {

            com.talvelix.alfin.ui.home.status.StatusFragmentKt.setMemoryStatus(this.mboundView5, viewModelMemoryStatusValueMemoryStatus);
        }
        // The title drawable depends on both the battery and the memory level, so any bit
        // refreshes it; for example dirtyFlags 0x1 passes 0x1 & 0xf.
        if ((dirtyFlags & 0xfL) != 0) {

            com.talvelix.alfin.ui.home.status.StatusFragmentKt.setDrawableEnd(this.textTitle, viewModelBatteryStatusValueBatteryStatusLevel, viewModelMemoryStatusValueMemoryStatusLevel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed in each listener's constructor.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.status.StatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap before any model is set, or after it has been set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.back();
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.status.StatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectBattery();
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.status.StatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectMemory();
        }
        break;
        }
        }
    }
}
