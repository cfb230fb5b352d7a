/*
 * Keeps eight switches on the config screen in two-way sync with Boolean MutableLiveData values
 * reached through a ConfigViewModel, either directly or through its nightCard, headband and
 * nightMode groups. A changed LiveData, a new view model or invalidateAll sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-reads only the affected values, moves LiveData observation to the current objects and sets
 * the switches. In the other direction, each switch's checked-change listener writes the new state
 * back into its LiveData, and does nothing when any link of the chain is null. The listeners are
 * attached only on a pass where bit 0x200 is set, which only invalidateAll sets.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

/**
 * Serves the layout variable with id 3 (the ConfigViewModel). The layout root, the two named
 * switches and the toolbar are passed to the superclass, while the six unnamed switches at
 * bindings indices 3 to 8 are kept as fields here.
 */
public class FragmentConfigBindingImpl extends FragmentConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to expand.
        sIncludes = null;
        // Lists the views that have an id but no binding expression. Here that is only the
        // toolbar, placed at slot 9 of the bindings array, which is why the constructor reads the
        // toolbar from bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView5;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView6;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView7;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nightCard.isClickable
            boolean isClickable = mboundView3.isChecked();
            // viewModel.nightCard.isClickable != null
            boolean viewModelNightCardIsClickableJavaLangObjectNull = false;
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;
            // viewModel.nightCard
            com.talvelix.alfin.ui.config.ConfigViewModel.NightCard viewModelNightCard = null;
            // viewModel.nightCard.isClickable
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightCardIsClickable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The view model can still be null if the listener fires before setViewModel or after
            // it is cleared, so every hop is tested before it is used.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNightCard = viewModel.getNightCard();

                viewModelNightCardIsClickableJavaLangObjectNull = (viewModelNightCard) != (null);
                if (viewModelNightCardIsClickableJavaLangObjectNull) {

                    viewModelNightCardIsClickable = viewModelNightCard.isClickable();

                    viewModelNightCardIsClickableJavaLangObjectNull = (viewModelNightCardIsClickable) != (null);
                    if (viewModelNightCardIsClickableJavaLangObjectNull) {

                        // MutableLiveData.setValue must run on the main thread. Checked-change
                        // callbacks are delivered there, so the write is applied synchronously.
                        viewModelNightCardIsClickable.setValue(((boolean) (isClickable)));
                    }
                }
            }
        }
    };
    /**
     * Same reverse path for the switch at index 4, targeting nightCard.showRawDataUploadStatus. A
     * successful write makes slot 7 fire and sets bit 0x80.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nightCard.showRawDataUploadStatus
            boolean showRawDataUploadStatus = mboundView4.isChecked();
            // viewModel.nightCard.showRawDataUploadStatus != null
            boolean viewModelNightCardShowRawDataUploadStatusJavaLangObjectNull = false;
            // viewModel.nightCard
            com.talvelix.alfin.ui.config.ConfigViewModel.NightCard viewModelNightCard = null;
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;
            // viewModel.nightCard.showRawDataUploadStatus
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightCardShowRawDataUploadStatus = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNightCard = viewModel.getNightCard();

                viewModelNightCardShowRawDataUploadStatusJavaLangObjectNull = (viewModelNightCard) != (null);
                if (viewModelNightCardShowRawDataUploadStatusJavaLangObjectNull) {

                    // A null LiveData here means nightCard has no holder for this flag, and the
                    // switch change is discarded without error.
                    viewModelNightCardShowRawDataUploadStatus = viewModelNightCard.getShowRawDataUploadStatus();

                    viewModelNightCardShowRawDataUploadStatusJavaLangObjectNull = (viewModelNightCardShowRawDataUploadStatus) != (null);
                    if (viewModelNightCardShowRawDataUploadStatusJavaLangObjectNull) {

                        viewModelNightCardShowRawDataUploadStatus.setValue(((boolean) (showRawDataUploadStatus)));
                    }
                }
            }
        }
    };
    /**
     * Reverse path for the switch at index 5, writing to headband.showDeviceSelection. The
     * observer in slot 4 then sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.headband.showDeviceSelection
            boolean showDeviceSelection = mboundView5.isChecked();
            // viewModel.headband.showDeviceSelection != null
            boolean viewModelHeadbandShowDeviceSelectionJavaLangObjectNull = false;
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;
            // viewModel.headband
            com.talvelix.alfin.ui.config.ConfigViewModel.Headband viewModelHeadband = null;
            // viewModel.headband.showDeviceSelection
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeadbandShowDeviceSelection = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelHeadband = viewModel.getHeadband();

                viewModelHeadbandShowDeviceSelectionJavaLangObjectNull = (viewModelHeadband) != (null);
                if (viewModelHeadbandShowDeviceSelectionJavaLangObjectNull) {

                    viewModelHeadbandShowDeviceSelection = viewModelHeadband.getShowDeviceSelection();

                    viewModelHeadbandShowDeviceSelectionJavaLangObjectNull = (viewModelHeadbandShowDeviceSelection) != (null);
                    if (viewModelHeadbandShowDeviceSelectionJavaLangObjectNull) {

                        viewModelHeadbandShowDeviceSelection.setValue(((boolean) (showDeviceSelection)));
                    }
                }
            }
        }
    };
    /**
     * Reverse path for the switch at index 6, writing to headband.enableStimulations. The observer
     * in slot 1 then sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.headband.enableStimulations
            boolean enableStimulations = mboundView6.isChecked();
            // viewModel.headband.enableStimulations != null
            boolean viewModelHeadbandEnableStimulationsJavaLangObjectNull = false;
            // viewModel.headband
            com.talvelix.alfin.ui.config.ConfigViewModel.Headband viewModelHeadband = null;
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;
            // viewModel.headband.enableStimulations
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeadbandEnableStimulations = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelHeadband = viewModel.getHeadband();

                viewModelHeadbandEnableStimulationsJavaLangObjectNull = (viewModelHeadband) != (null);
                if (viewModelHeadbandEnableStimulationsJavaLangObjectNull) {

                    viewModelHeadbandEnableStimulations = viewModelHeadband.getEnableStimulations();

                    viewModelHeadbandEnableStimulationsJavaLangObjectNull = (viewModelHeadbandEnableStimulations) != (null);
                    if (viewModelHeadbandEnableStimulationsJavaLangObjectNull) {

                        viewModelHeadbandEnableStimulations.setValue(((boolean) (enableStimulations)));
                    }
                }
            }
        }
    };
    /**
     * Reverse path for the switch at index 7, writing to headband.enableMicrophone. The observer
     * in slot 6 then sets bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.headband.enableMicrophone
            boolean enableMicrophone = mboundView7.isChecked();
            // viewModel.headband
            com.talvelix.alfin.ui.config.ConfigViewModel.Headband viewModelHeadband = null;
            // viewModel.headband.enableMicrophone
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeadbandEnableMicrophone = null;
            // viewModel.headband.enableMicrophone != null
            boolean viewModelHeadbandEnableMicrophoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelHeadband = viewModel.getHeadband();

                viewModelHeadbandEnableMicrophoneJavaLangObjectNull = (viewModelHeadband) != (null);
                if (viewModelHeadbandEnableMicrophoneJavaLangObjectNull) {

                    viewModelHeadbandEnableMicrophone = viewModelHeadband.getEnableMicrophone();

                    viewModelHeadbandEnableMicrophoneJavaLangObjectNull = (viewModelHeadbandEnableMicrophone) != (null);
                    if (viewModelHeadbandEnableMicrophoneJavaLangObjectNull) {

                        viewModelHeadbandEnableMicrophone.setValue(((boolean) (enableMicrophone)));
                    }
                }
            }
        }
    };
    /**
     * Reverse path for the switch at index 8, writing to nightMode.enableDurationLimit. The
     * observer in slot 2 then sets bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nightMode.enableDurationLimit
            boolean enableDurationLimit = mboundView8.isChecked();
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;
            // viewModel.nightMode
            com.talvelix.alfin.ui.config.ConfigViewModel.NightMode viewModelNightMode = null;
            // viewModel.nightMode.enableDurationLimit != null
            boolean viewModelNightModeEnableDurationLimitJavaLangObjectNull = false;
            // viewModel.nightMode.enableDurationLimit
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightModeEnableDurationLimit = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNightMode = viewModel.getNightMode();

                viewModelNightModeEnableDurationLimitJavaLangObjectNull = (viewModelNightMode) != (null);
                if (viewModelNightModeEnableDurationLimitJavaLangObjectNull) {

                    viewModelNightModeEnableDurationLimit = viewModelNightMode.getEnableDurationLimit();

                    viewModelNightModeEnableDurationLimitJavaLangObjectNull = (viewModelNightModeEnableDurationLimit) != (null);
                    if (viewModelNightModeEnableDurationLimitJavaLangObjectNull) {

                        viewModelNightModeEnableDurationLimit.setValue(((boolean) (enableDurationLimit)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern one level shallower. isManualConfig hangs directly off the view model, so only
     * two null checks guard the write, and slot 3 then sets bit 0x8.
     */
    private androidx.databinding.InverseBindingListener switchIsManualandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isManualConfig
            boolean isManualConfig = switchIsManual.isChecked();
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;
            // viewModel.isManualConfig != null
            boolean viewModelIsManualConfigJavaLangObjectNull = false;
            // viewModel.isManualConfig
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsManualConfig = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsManualConfig = viewModel.isManualConfig();

                viewModelIsManualConfigJavaLangObjectNull = (viewModelIsManualConfig) != (null);
                if (viewModelIsManualConfigJavaLangObjectNull) {

                    viewModelIsManualConfig.setValue(((boolean) (isManualConfig)));
                }
            }
        }
    };
    /**
     * Reverse path for switchIsStaging into viewModel.isEnvStaging, also two levels deep. Slot 5
     * then sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener switchIsStagingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isEnvStaging
            boolean isEnvStaging = switchIsStaging.isChecked();
            // viewModel.isEnvStaging
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnvStaging = null;
            // viewModel.isEnvStaging != null
            boolean viewModelIsEnvStagingJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsEnvStaging = viewModel.isEnvStaging();

                viewModelIsEnvStagingJavaLangObjectNull = (viewModelIsEnvStaging) != (null);
                if (viewModelIsEnvStagingJavaLangObjectNull) {

                    viewModelIsEnvStaging.setValue(((boolean) (isEnvStaging)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array, indices 0 to 9, with the
     * tagged views plus the toolbar. The private constructor then unpacks that array by index.
     */
    public FragmentConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots. It matches ids 0 to 7 used by
        // updateLiveDataRegistration and handled by onFieldChange, so adding a bound LiveData
        // means raising this count.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[9]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views carry no
        // binding markers afterwards.
        this.layoutRoot.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.SwitchCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.SwitchCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.SwitchCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.switchIsManual.setTag(null);
        this.switchIsStaging.setTag(null);
        // Links the root view to this binding object, so it can later be looked up from the view.
        setRootTag(root);
        // Must come last, after every field is assigned. It marks everything dirty so the first
        // executeBindings pass sets all eight switches and attaches their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 rather than ORing it in is enough. Every mask tested in
                // executeBindings (for example 0x308, 0x381, 0x352) includes 0x200, so this one
                // bit forces every value to be re-read, every registration to be refreshed and the
                // listeners to be set.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read is inside the lock because
            // observers, setViewModel and executeBindings all write this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.config.ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.config.ConfigViewModel ViewModel) {
        // The field is written before the lock is taken. The OR keeps any bits already pending.
        // Bit 0x100 is part of every value mask, so the next pass re-reads all eight LiveData
        // through the new model and moves each observer slot onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners of this binding that variable 3 changed. The requestRebind
        // after it is what actually updates the switches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. For example, a change on
        // the LiveData registered in slot 5 (isEnvStaging) lands in case 5 and sets bit 0x20. Slot
        // numbers do not match bit order by name, so this table and the registrations must change
        // together. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNightCardIsClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeadbandEnableStimulations((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNightModeEnableDurationLimit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsManualConfig((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHeadbandShowDeviceSelection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEnvStaging((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHeadbandEnableMicrophone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNightCardShowRawDataUploadStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNightCardIsClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNightCardIsClickable, int fieldId) {
        // LiveData observers report fieldId 0 on every value change, so any update sets bit 0x1.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. Only the 0x302 and 0x352 masks include it, so only the stimulations switch is
     * re-read and re-set.
     */
    private boolean onChangeViewModelHeadbandEnableStimulations(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeadbandEnableStimulations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, tested only by the 0x304 mask, so only the duration-limit switch is refreshed.
     */
    private boolean onChangeViewModelNightModeEnableDurationLimit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNightModeEnableDurationLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, tested only by 0x308, so only switchIsManual is refreshed.
     */
    private boolean onChangeViewModelIsManualConfig(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsManualConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10. It falls inside 0x352 (fetch headband) and 0x310 (read showDeviceSelection,
     * set the index 5 switch).
     */
    private boolean onChangeViewModelHeadbandShowDeviceSelection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeadbandShowDeviceSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, tested only by 0x320, so only switchIsStaging is refreshed.
     */
    private boolean onChangeViewModelIsEnvStaging(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnvStaging, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which selects the headband fetch (0x352) and the microphone branch (0x340).
     */
    private boolean onChangeViewModelHeadbandEnableMicrophone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeadbandEnableMicrophone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which selects the nightCard fetch (0x381) and the showRawDataUploadStatus
     * branch (0x380).
     */
    private boolean onChangeViewModelNightCardShowRawDataUploadStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNightCardShowRawDataUploadStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvelix.alfin.ui.config.ConfigViewModel viewModel = mViewModel;
        // false is the state a switch shows when its chain is broken. Each value is written to a
        // view only under the same mask that read it, so a default false never overwrites a switch
        // whose source did not change.
        boolean viewModelIsManualConfigValue = false;
        boolean viewModelIsEnvStagingValue = false;
        boolean viewModelNightModeEnableDurationLimitValue = false;
        boolean viewModelNightCardIsClickableValue = false;
        boolean viewModelNightCardShowRawDataUploadStatusValue = false;
        boolean viewModelHeadbandEnableStimulationsValue = false;
        boolean viewModelHeadbandShowDeviceSelectionValue = false;
        boolean viewModelHeadbandEnableMicrophoneValue = false;

        // 0x3ff covers all ten flag bits. If none is set, no getters run and no setChecked calls
        // are made.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x308 combines the listener/init bit 0x200, the view-model bit 0x100 and
            // isManualConfig's 0x8. The value is re-read on the first pass, on a new model, or
            // when that LiveData fires.
            if ((dirtyFlags & 0x308L) != 0) {
                // viewModel.isManualConfig
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsManualConfig = null;
                if (viewModel != null) {
                    viewModelIsManualConfig = viewModel.isManualConfig();
                }
                // Points observer slot 3 at the current LiveData, replacing any previously
                // observed one, or clears the slot when it is null. Without this, a swapped view
                // model would leave the switch watching the old model's data.
                updateLiveDataRegistration(3, viewModelIsManualConfig);
                // safeUnbox turns a null Boolean, or a missing LiveData, into false.
                viewModelIsManualConfigValue = ViewDataBinding.safeUnbox(viewModelIsManualConfig != null ? viewModelIsManualConfig.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // viewModel.isEnvStaging
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnvStaging = null;
                if (viewModel != null) {
                    viewModelIsEnvStaging = viewModel.isEnvStaging();
                }
                updateLiveDataRegistration(5, viewModelIsEnvStaging);
                viewModelIsEnvStagingValue = ViewDataBinding.safeUnbox(viewModelIsEnvStaging != null ? viewModelIsEnvStaging.getValue() : null);
            }
            // 0x304 is nightMode's duration-limit bit 0x4 plus 0x300. getNightMode is called only
            // here because nothing else under nightMode is bound.
            if ((dirtyFlags & 0x304L) != 0) {
                // viewModel.nightMode
                com.talvelix.alfin.ui.config.ConfigViewModel.NightMode viewModelNightMode = null;
                if (viewModel != null) {
                    viewModelNightMode = viewModel.getNightMode();
                }
                // viewModel.nightMode.enableDurationLimit
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightModeEnableDurationLimit = null;
                if (viewModelNightMode != null) {
                    viewModelNightModeEnableDurationLimit = viewModelNightMode.getEnableDurationLimit();
                }
                updateLiveDataRegistration(2, viewModelNightModeEnableDurationLimit);
                viewModelNightModeEnableDurationLimitValue = ViewDataBinding.safeUnbox(viewModelNightModeEnableDurationLimit != null ? viewModelNightModeEnableDurationLimit.getValue() : null);
            }
            // 0x381 joins both nightCard children (0x1 and 0x80) with 0x300. For example, a change
            // on showRawDataUploadStatus alone (0x80) still enters here to fetch nightCard, then
            // only the 0x380 branch below runs.
            if ((dirtyFlags & 0x381L) != 0) {
                // viewModel.nightCard
                com.talvelix.alfin.ui.config.ConfigViewModel.NightCard viewModelNightCard = null;
                if (viewModel != null) {
                    viewModelNightCard = viewModel.getNightCard();
                }
                // The inner masks split the shared parent fetch. 0x301 handles isClickable (slot
                // 0) and 0x380 handles showRawDataUploadStatus (slot 7).
                if ((dirtyFlags & 0x301L) != 0) {
                    // viewModel.nightCard.isClickable
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightCardIsClickable = null;
                    if (viewModelNightCard != null) {
                        viewModelNightCardIsClickable = viewModelNightCard.isClickable();
                    }
                    updateLiveDataRegistration(0, viewModelNightCardIsClickable);
                    viewModelNightCardIsClickableValue = ViewDataBinding.safeUnbox(viewModelNightCardIsClickable != null ? viewModelNightCardIsClickable.getValue() : null);
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    // viewModel.nightCard.showRawDataUploadStatus
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightCardShowRawDataUploadStatus = null;
                    if (viewModelNightCard != null) {
                        viewModelNightCardShowRawDataUploadStatus = viewModelNightCard.getShowRawDataUploadStatus();
                    }
                    updateLiveDataRegistration(7, viewModelNightCardShowRawDataUploadStatus);
                    viewModelNightCardShowRawDataUploadStatusValue = ViewDataBinding.safeUnbox(viewModelNightCardShowRawDataUploadStatus != null ? viewModelNightCardShowRawDataUploadStatus.getValue() : null);
                }
            }
            // 0x352 is 0x300 plus the three headband children 0x40, 0x10 and 0x2. getHeadband runs
            // once here, and each child branch below runs only for its own bit.
            if ((dirtyFlags & 0x352L) != 0) {
                // viewModel.headband
                com.talvelix.alfin.ui.config.ConfigViewModel.Headband viewModelHeadband = null;
                if (viewModel != null) {
                    viewModelHeadband = viewModel.getHeadband();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    // viewModel.headband.enableStimulations
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeadbandEnableStimulations = null;
                    if (viewModelHeadband != null) {
                        viewModelHeadbandEnableStimulations = viewModelHeadband.getEnableStimulations();
                    }
                    updateLiveDataRegistration(1, viewModelHeadbandEnableStimulations);
                    viewModelHeadbandEnableStimulationsValue = ViewDataBinding.safeUnbox(viewModelHeadbandEnableStimulations != null ? viewModelHeadbandEnableStimulations.getValue() : null);
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    // viewModel.headband.showDeviceSelection
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeadbandShowDeviceSelection = null;
                    if (viewModelHeadband != null) {
                        viewModelHeadbandShowDeviceSelection = viewModelHeadband.getShowDeviceSelection();
                    }
                    updateLiveDataRegistration(4, viewModelHeadbandShowDeviceSelection);
                    viewModelHeadbandShowDeviceSelectionValue = ViewDataBinding.safeUnbox(viewModelHeadbandShowDeviceSelection != null ? viewModelHeadbandShowDeviceSelection.getValue() : null);
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    // viewModel.headband.enableMicrophone
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeadbandEnableMicrophone = null;
                    if (viewModelHeadband != null) {
                        viewModelHeadbandEnableMicrophone = viewModelHeadband.getEnableMicrophone();
                    }
                    updateLiveDataRegistration(6, viewModelHeadbandEnableMicrophone);
                    viewModelHeadbandEnableMicrophoneValue = ViewDataBinding.safeUnbox(viewModelHeadbandEnableMicrophone != null ? viewModelHeadbandEnableMicrophone.getValue() : null);
                }
            }
        }
        // From here on the views are written. Each setChecked uses exactly the mask of the branch
        // that computed its value.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelNightCardIsClickableValue);
        }
        // Listener wiring happens only when 0x200 is set, that is after invalidateAll. Passing
        // null as the first argument installs no plain OnCheckedChangeListener, only the inverse
        // listener that feeds the LiveData.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, mboundView3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, mboundView5androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, mboundView7androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchIsManual, null, switchIsManualandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchIsStaging, null, switchIsStagingandroidCheckedAttrChanged);
        }
        // The remaining switches follow the same rule. For example, after setViewModel (0x100) all
        // six of these blocks run, while after a lone 0x40 change only the index 7 switch is set.
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelNightCardShowRawDataUploadStatusValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelHeadbandShowDeviceSelectionValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelHeadbandEnableStimulationsValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelHeadbandEnableMicrophoneValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelNightModeEnableDurationLimitValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchIsManual, viewModelIsManualConfigValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchIsStaging, viewModelIsEnvStagingValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.nightCard.isClickable
        flag 1 (0x2L): viewModel.headband.enableStimulations
        flag 2 (0x4L): viewModel.nightMode.enableDurationLimit
        flag 3 (0x8L): viewModel.isManualConfig
        flag 4 (0x10L): viewModel.headband.showDeviceSelection
        flag 5 (0x20L): viewModel.isEnvStaging
        flag 6 (0x40L): viewModel.headband.enableMicrophone
        flag 7 (0x80L): viewModel.nightCard.showRawDataUploadStatus
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
