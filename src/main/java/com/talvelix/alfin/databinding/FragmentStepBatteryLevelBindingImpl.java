/*
 * Fills the battery level tutorial step from a BatteryTutorialViewModel. The model version and the
 * battery status LiveData drive the headband image, the battery drawable, the night duration text,
 * the state text, the title string and whether the unplug text shows. Changes set bits in
 * mDirtyFlags (0x1 battery LiveData, 0x2 new view model, 0x4 full refresh); executeBindings takes
 * and clears them, and any set bit recomputes every derived value and pushes it to all six bound
 * views together. The guideline and next button are only held as references and get no bound
 * values.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

public class FragmentStepBatteryLevelBindingImpl extends FragmentStepBatteryLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline and next button carry no binding tags, so they are found by id and placed
        // in slots 7 and 8, after the root and the six tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.buttonNext, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // property name -> invalidated
    private long mDirtyFlags = -1L;

    public FragmentStepBatteryLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root, 1 to 6 for tagged views, 7 and 8 for views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStepBatteryLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, used for the battery LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only tagged views are cleared; the guideline and next button were found by id and carry
        // no binding tag.
        this.image.setTag(null);
        this.imageBattery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textNightDuration.setTag(null);
        this.textState.setTag(null);
        this.textTitle.setTag(null);
        this.textUnplug.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new model re-reads every value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBatteryStatus((androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.BatteryStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBatteryStatus(androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.BatteryStatus> ViewModelBatteryStatus, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a new battery value and schedules a pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change during the pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModelVersion = null;
        com.talvelix.bluetooth.headband.domain.entities.Level viewModelBatteryStatusValueBatteryStatusLevel = null;
        androidx.lifecycle.LiveData<com.talvelix.bluetooth.headband.domain.entities.BatteryStatus> viewModelBatteryStatus = null;
        com.talvelix.bluetooth.headband.domain.entities.BatteryStatus viewModelBatteryStatusValueBatteryStatus = null;
        com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel viewModel = mViewModel;
        boolean viewModelBatteryStatusValueBatteryStatusIsCharging = false;

        java.lang.String textTitleAndroidStringTutoBatteryLevelTitleTextTitleAndroidStringTutoBatteryChargingTitle = null;

        // All three bits share one mask, so any change, even a battery update alone, recomputes
        // every derived value.
        if ((dirtyFlags & 0x7L) != 0) {



                // Without a model, the version and the LiveData stay null, and the registration
                // below then stops observing the old LiveData.
                if (viewModel != null) {
                    // read viewModel.modelVersion
                    viewModelModelVersion = viewModel.getModelVersion();
                    // read viewModel.batteryStatus
                    viewModelBatteryStatus = viewModel.getBatteryStatus();
                }
                updateLiveDataRegistration(0, viewModelBatteryStatus);


                if (viewModelBatteryStatus != null) {
                    // read viewModel.batteryStatus.value
                    viewModelBatteryStatusValueBatteryStatus = viewModelBatteryStatus.getValue();
                }


                // isCharging stays false when the LiveData or its value is null, so the title
                // falls back to the level string and setVisible receives false; a value with
                // isCharging true gives the charging title and setVisible(textUnplug, true).
                if (viewModelBatteryStatusValueBatteryStatus != null) {
                    // read viewModel.batteryStatus.value.level
                    viewModelBatteryStatusValueBatteryStatusLevel = viewModelBatteryStatusValueBatteryStatus.getLevel();
                    // read viewModel.batteryStatus.value.isCharging
                    viewModelBatteryStatusValueBatteryStatusIsCharging = viewModelBatteryStatusValueBatteryStatus.isCharging();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelBatteryStatusValueBatteryStatusIsCharging) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.batteryStatus.value.isCharging ? @string/tuto_battery_charging_title : @string/tuto_battery_level_title
                textTitleAndroidStringTutoBatteryLevelTitleTextTitleAndroidStringTutoBatteryChargingTitle = ((viewModelBatteryStatusValueBatteryStatusIsCharging) ? (textTitle.getResources().getString(R.string.tuto_battery_charging_title)) : (textTitle.getResources().getString(R.string.tuto_battery_level_title)));
        }
        // All six views are set together; a null status reaches setBatteryDrawable,
        // setNightDurationText and setBatteryState as null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.talvelix.alfin.ui.core.binding.HeadbandsKt.setHeadbandImage(this.image, viewModelModelVersion, viewModelBatteryStatusValueBatteryStatusLevel);
            com.talvelix.alfin.ui.home.tutorial.battery.steps.CurrentLevelStepFragmentKt.setBatteryDrawable(this.imageBattery, viewModelBatteryStatusValueBatteryStatus);
            com.talvelix.alfin.ui.home.tutorial.battery.steps.CurrentLevelStepFragmentKt.setNightDurationText(this.textNightDuration, viewModelModelVersion, viewModelBatteryStatusValueBatteryStatus);
            com.talvelix.alfin.ui.home.tutorial.battery.steps.CurrentLevelStepFragmentKt.setBatteryState(this.textState, viewModelBatteryStatusValueBatteryStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleAndroidStringTutoBatteryLevelTitleTextTitleAndroidStringTutoBatteryChargingTitle);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.textUnplug, viewModelBatteryStatusValueBatteryStatusIsCharging);
        }
    }
}
