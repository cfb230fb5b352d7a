/*
 * Drives the record screen from a RecordViewModel through LiveData. The four Instruction values
 * become ViewAttributes and go to the included instruction bindings. isLoading controls the
 * progress view, and isReady && !isLoading controls whether the button is enabled. isRecording
 * chooses between the stop_record and start_record texts, and it is read only while not loading.
 * mDirtyFlags holds bits 0 to 12 from the flag mapping, while bits 13 to 18 exist only in
 * executeBindings' local copy to record which branch was taken. The included bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talvelix.alfin.R;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the root at index 0 contains four includes of
        // view_record_instruction, placed at slots 3, 4, 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_record_instruction", "view_record_instruction", "view_record_instruction", "view_record_instruction"},
            new int[] {3, 4, 5, 6},
            new int[] {com.talvelix.alfin.R.layout.view_record_instruction, com.talvelix.alfin.R.layout.view_record_instruction, com.talvelix.alfin.R.layout.view_record_instruction, com.talvelix.alfin.R.layout.view_record_instruction});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has an id but no expression, so it is mapped to slot 7.
        sViewsWithIds.put(R.id.textTitle, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 matches localFieldId cases 0 to 10 in onFieldChange. Slots map to fields as
        // button 1, progress 2, pairing 3, battery 4, wifi 5, position 6 and title 7.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.talvelix.alfin.databinding.ViewRecordInstructionBinding) bindings[4]
            , (com.talvelix.alfin.databinding.ViewRecordInstructionBinding) bindings[3]
            , (com.talvelix.alfin.databinding.ViewRecordInstructionBinding) bindings[6]
            , (com.talvelix.alfin.databinding.ViewRecordInstructionBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.button.setTag(null);
        // Marks each included binding as contained by this one, so it is driven from this
        // binding's pass through executeBindingsOn.
        setContainedBinding(this.instructionBattery);
        setContainedBinding(this.instructionPairing);
        setContainedBinding(this.instructionPosition);
        setContainedBinding(this.instructionWifi);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 appears in every group mask in executeBindings, so this alone
                // refreshes all views; the children are invalidated too so their own views are
                // redone.
                mDirtyFlags = 0x1000L;
        }
        instructionPairing.invalidateAll();
        instructionBattery.invalidateAll();
        instructionWifi.invalidateAll();
        instructionPosition.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's mask first, then each child in turn, returning true at the first
        // one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (instructionPairing.hasPendingBindings()) {
            return true;
        }
        if (instructionBattery.hasPendingBindings()) {
            return true;
        }
        if (instructionWifi.hasPendingBindings()) {
            return true;
        }
        if (instructionPosition.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is taken, as the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.home.record.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.record.RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 appears in every group mask, so a new model, or null, makes the next pass
            // re-read and re-register all six LiveData values.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner, so LiveData used inside the included layouts follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        instructionPairing.setLifecycleOwner(lifecycleOwner);
        instructionBattery.setLifecycleOwner(lifecycleOwner);
        instructionWifi.setLifecycleOwner(lifecycleOwner);
        instructionPosition.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
        // battery, 1 position, 3 isRecording, 5 pairing, 6 isReady, 7 wifi and 8 isLoading; slots
        // 2, 4, 9 and 10 are typed as the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBatteryInstruction((androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction>) object, fieldId);
            case 1 :
                return onChangeViewModelPositionInstruction((androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction>) object, fieldId);
            case 2 :
                return onChangeInstructionPosition((com.talvelix.alfin.databinding.ViewRecordInstructionBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeInstructionBattery((com.talvelix.alfin.databinding.ViewRecordInstructionBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPairingInstruction((androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction>) object, fieldId);
            case 6 :
                return onChangeViewModelIsReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelWifiInstruction((androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeInstructionWifi((com.talvelix.alfin.databinding.ViewRecordInstructionBinding) object, fieldId);
            case 10 :
                return onChangeInstructionPairing((com.talvelix.alfin.databinding.ViewRecordInstructionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, it reacts only to fieldId 0, sets its own bit from the flag
     * mapping and returns true so a rebind is scheduled.
     */
    private boolean onChangeViewModelBatteryInstruction(androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> ViewModelBatteryInstruction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPositionInstruction(androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> ViewModelPositionInstruction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInstructionPosition(com.talvelix.alfin.databinding.ViewRecordInstructionBinding InstructionPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRecording, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInstructionBattery(com.talvelix.alfin.databinding.ViewRecordInstructionBinding InstructionBattery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPairingInstruction(androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> ViewModelPairingInstruction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReady, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWifiInstruction(androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> ViewModelWifiInstruction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInstructionWifi(com.talvelix.alfin.databinding.ViewRecordInstructionBinding InstructionWifi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInstructionPairing(com.talvelix.alfin.databinding.ViewRecordInstructionBinding InstructionPairing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set during this pass survive for the
        // next one; the local copy can then also gain the branch bits 13 to 18 without touching
        // mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvelix.alfin.ui.home.record.RecordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> viewModelBatteryInstruction = null;
        com.talvelix.alfin.ui.home.record.Instruction viewModelBatteryInstructionGetValue = null;
        com.talvelix.alfin.ui.home.record.Instruction.ViewAttributes instructionBatteryViewModelBatteryInstructionGetValueToViewAttributes = null;
        androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> viewModelPositionInstruction = null;
        com.talvelix.alfin.ui.home.record.Instruction viewModelPositionInstructionGetValue = null;
        com.talvelix.alfin.ui.home.record.Instruction.ViewAttributes instructionPositionViewModelPositionInstructionGetValueToViewAttributes = null;
        androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> viewModelPairingInstruction = null;
        com.talvelix.alfin.ui.home.record.Instruction viewModelPairingInstructionGetValue = null;
        com.talvelix.alfin.ui.home.record.Instruction.ViewAttributes instructionPairingViewModelPairingInstructionGetValueToViewAttributes = null;
        androidx.lifecycle.LiveData<com.talvelix.alfin.ui.home.record.Instruction> viewModelWifiInstruction = null;
        com.talvelix.alfin.ui.home.record.Instruction viewModelWifiInstructionGetValue = null;
        com.talvelix.alfin.ui.home.record.Instruction.ViewAttributes instructionWifiViewModelWifiInstructionGetValueToViewAttributes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReady = null;
        java.lang.Boolean viewModelIsReadyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        boolean notLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady2 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRecording = null;
        java.lang.Boolean viewModelIsRecordingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRecording = false;
        java.lang.String buttonText = null;

        // 0x19eb is the union of bits 0, 1, 3, 5, 6, 7, 8, 11 and 12, which are all the inputs
        // read inside this block.
        if ((dirtyFlags & 0x19ebL) != 0) {


            // The battery group runs on its own bit, on a new model or on invalidate-all; the same
            // pattern of fetch, re-register, read and convert repeats for each instruction.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryInstruction
                        viewModelBatteryInstruction = viewModel.getBatteryInstruction();
                    }
                    updateLiveDataRegistration(0, viewModelBatteryInstruction);


                    if (viewModelBatteryInstruction != null) {
                        // read viewModel.batteryInstruction.getValue()
                        viewModelBatteryInstructionGetValue = viewModelBatteryInstruction.getValue();
                    }


                    // A null Instruction leaves the attributes null, and that null is still passed
                    // to setInstruction below.
                    if (viewModelBatteryInstructionGetValue != null) {
                        // read viewModel.batteryInstruction.getValue().toViewAttributes()
                        instructionBatteryViewModelBatteryInstructionGetValueToViewAttributes = viewModelBatteryInstructionGetValue.toViewAttributes();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positionInstruction
                        viewModelPositionInstruction = viewModel.getPositionInstruction();
                    }
                    updateLiveDataRegistration(1, viewModelPositionInstruction);


                    if (viewModelPositionInstruction != null) {
                        // read viewModel.positionInstruction.getValue()
                        viewModelPositionInstructionGetValue = viewModelPositionInstruction.getValue();
                    }


                    if (viewModelPositionInstructionGetValue != null) {
                        // read viewModel.positionInstruction.getValue().toViewAttributes()
                        instructionPositionViewModelPositionInstructionGetValueToViewAttributes = viewModelPositionInstructionGetValue.toViewAttributes();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pairingInstruction
                        viewModelPairingInstruction = viewModel.getPairingInstruction();
                    }
                    updateLiveDataRegistration(5, viewModelPairingInstruction);


                    if (viewModelPairingInstruction != null) {
                        // read viewModel.pairingInstruction.getValue()
                        viewModelPairingInstructionGetValue = viewModelPairingInstruction.getValue();
                    }


                    if (viewModelPairingInstructionGetValue != null) {
                        // read viewModel.pairingInstruction.getValue().toViewAttributes()
                        instructionPairingViewModelPairingInstructionGetValueToViewAttributes = viewModelPairingInstructionGetValue.toViewAttributes();
                    }
            }
            // 0x1940 covers isReady, isLoading, the model and invalidate-all, because the enabled
            // state depends on both values.
            if ((dirtyFlags & 0x1940L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReady
                        viewModelIsReady = viewModel.isReady();
                    }
                    updateLiveDataRegistration(6, viewModelIsReady);


                    if (viewModelIsReady != null) {
                        // read viewModel.isReady.getValue()
                        viewModelIsReadyGetValue = viewModelIsReady.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReady.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReadyGetValue);
                // Records which way isReady went; only the true branch (0x40000) needs isLoading
                // for the enabled state.
                if((dirtyFlags & 0x1940L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiInstruction
                        viewModelWifiInstruction = viewModel.getWifiInstruction();
                    }
                    updateLiveDataRegistration(7, viewModelWifiInstruction);


                    if (viewModelWifiInstruction != null) {
                        // read viewModel.wifiInstruction.getValue()
                        viewModelWifiInstructionGetValue = viewModelWifiInstruction.getValue();
                    }


                    if (viewModelWifiInstructionGetValue != null) {
                        // read viewModel.wifiInstruction.getValue().toViewAttributes()
                        instructionWifiViewModelWifiInstructionGetValueToViewAttributes = viewModelWifiInstructionGetValue.toViewAttributes();
                    }
            }
            // 0x1908 includes the isRecording bit, because the button text depends on isRecording
            // as well as isLoading.
            if ((dirtyFlags & 0x1908L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(8, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Bit 0x8000 (not loading) is what later allows isRecording to be read; 0x10000
                // records loading.
                if((dirtyFlags & 0x1908L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // When only isReady changed, for example a mask of 0x40, the block above did not run. If
        // isReady is true, isLoading must be fetched here to compute notLoading.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(8, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            // The same 0x1908 test as above: loading branch bits are set only when this pass also
            // updates the button text.
            if((dirtyFlags & 0x1908L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            notLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading;
        }
        // For example, isReady true with isLoading false gives true. If isReady is false, 0x40000
        // is never set and notLoading keeps its default false, so the result is false either way.
        if ((dirtyFlags & 0x1940L) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReady.getValue())) && (!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady2 = androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady ? notLoading : false;
        }
        // Runs only when the loading branch chose false; while loading, isRecording is neither
        // fetched nor re-registered.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRecording
                    viewModelIsRecording = viewModel.isRecording();
                }
                updateLiveDataRegistration(3, viewModelIsRecording);


                if (viewModelIsRecording != null) {
                    // read viewModel.isRecording.getValue()
                    viewModelIsRecordingGetValue = viewModelIsRecording.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRecording.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRecording = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecordingGetValue);
            if((dirtyFlags & 0x8000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRecording) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // A null isRecording unboxes to false, which selects the start text.
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsRecording) {
                    buttonText = button.getResources().getString(R.string.stop_record);
            }
            else {
                    buttonText = button.getResources().getString(R.string.start_record);
            }
        }
        // no button text while loading
        if ((dirtyFlags & 0x1908L) == 0 || androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
            buttonText = null;
        }
        // Each instruction binding is updated only when its own group was recomputed in this pass,
        // so unchanged includes keep their current attributes.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.instructionBattery.setInstruction(instructionBatteryViewModelBatteryInstructionGetValueToViewAttributes);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.instructionPairing.setInstruction(instructionPairingViewModelPairingInstructionGetValueToViewAttributes);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.instructionPosition.setInstruction(instructionPositionViewModelPositionInstructionGetValueToViewAttributes);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.instructionWifi.setInstruction(instructionWifiViewModelWifiInstructionGetValueToViewAttributes);
        }
        // 0x1900 is a subset of 0x1908, so the loading value used here was computed in this pass.
        if ((dirtyFlags & 0x1900L) != 0) {

            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.progress, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        if ((dirtyFlags & 0x1940L) != 0) {

            this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady2);
        }
        // For example, with isLoading true, buttonText stays null and the text is cleared while
        // the progress view gets true.
        if ((dirtyFlags & 0x1908L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonText);
        }
        // Runs each child's pending pass after the new instructions have been set on it, so a
        // child's update lands in this same frame.
        executeBindingsOn(instructionPairing);
        executeBindingsOn(instructionBattery);
        executeBindingsOn(instructionWifi);
        executeBindingsOn(instructionPosition);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.batteryInstruction
        flag 1 (0x2L): viewModel.positionInstruction
        flag 2 (0x4L): instruction_position
        flag 3 (0x8L): viewModel.isRecording
        flag 4 (0x10L): instruction_battery
        flag 5 (0x20L): viewModel.pairingInstruction
        flag 6 (0x40L): viewModel.isReady
        flag 7 (0x80L): viewModel.wifiInstruction
        flag 8 (0x100L): viewModel.isLoading
        flag 9 (0x200L): instruction_wifi
        flag 10 (0x400L): instruction_pairing
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): viewModel.isRecording is false
        flag 14 (0x4000L): viewModel.isRecording is true
        flag 15 (0x8000L): viewModel.isLoading is false
        flag 16 (0x10000L): viewModel.isLoading is true
        flag 17 (0x20000L): viewModel.isReady is false
        flag 18 (0x40000L): viewModel.isReady is true
    flag mapping end*/
}
