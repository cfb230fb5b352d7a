/*
 * Binds a SettingsViewModel to the settings screen. Five LiveData values and two plain getters
 * become text and visibility on seven views, and taps on the headband-id view call
 * selectHeadbandId. Observer callbacks, setViewModel and invalidateAll each set a bit in
 * mDirtyFlags. executeBindings swaps the bits out under the lock, rereads only the affected
 * inputs, turns null or enum values into display strings and writes only the affected views. Bits:
 * 0x1 email, 0x2 btMode, 0x4 canForgetHeadband, 0x8 firmwareVersion, 0x10 headbandName, 0x20
 * viewModel, 0x40 full invalidate.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelix.alfin.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.talvelix.alfin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 of the bindings array is reserved for the view with id buttonSignOut.
        sViewsWithIds.put(R.id.buttonSignOut, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.talvelix.alfin.ui.home.settings.components.TextView mboundView2;
    @NonNull
    private final com.talvelix.alfin.ui.home.settings.components.TextView mboundView3;
    @NonNull
    private final com.talvelix.alfin.ui.home.settings.components.TextView mboundView4;
    @NonNull
    private final com.talvelix.alfin.ui.home.settings.components.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll reports
     * pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 root ScrollView, 1 email TextView, 2 app version, 3 staging-only view, 4
        // firmware version, 5 Bluetooth mode, 6 textHeadbandId, 7 textForgetHeadband, 8
        // buttonSignOut.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed LiveData slots, numbered as in onFieldChange: 0 email, 1 btMode, 2
        // canForgetHeadband, 3 firmwareVersion, 4 headbandName.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[7]
            , (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textForgetHeadband.setTag(null);
        this.textHeadbandId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.talvelix.alfin.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside 0x7f and every per-field mask, so this pass computes every
                // value and also attaches the click listener, the only step gated on 0x40 alone.
                mDirtyFlags = 0x40L;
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
            setViewModel((com.talvelix.alfin.ui.home.settings.SettingsViewModel) variable);
        }
        else {
            // Any other id is refused, and false tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is OR-ed into each per-field mask, so a new model refreshes every view,
            // including appVersion and isEnvStaging, which are read directly and not observed.
            mDirtyFlags |= 0x20L;
        }
        // 3 is the viewModel variable id, the same one setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtMode((androidx.lifecycle.LiveData<com.talvelix.bluetooth.Bluetooth>) object, fieldId);
            case 2 :
                return onChangeViewModelCanForgetHeadband((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFirmwareVersion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHeadbandName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // The LiveData observer reports value changes with fieldId 0; each handler then ORs its
        // own bit (0x1 for email here) so only the views that depend on that value are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtMode(androidx.lifecycle.LiveData<com.talvelix.bluetooth.Bluetooth> ViewModelBtMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanForgetHeadband(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanForgetHeadband, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareVersion(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadbandName(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadbandName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeadbandName = null;
        java.lang.String viewModelFirmwareVersionGetValue = null;
        java.lang.String viewModelAppVersion = null;
        java.lang.String viewModelFirmwareVersionText = null;
        java.lang.String viewModelEmailGetValue = null;
        com.talvelix.alfin.ui.home.settings.SettingsViewModel viewModel = mViewModel;
        boolean viewModelFirmwareVersionValueEqualsNull = false;
        boolean viewModelBtModeValueEqualsBluetoothClassic = false;
        boolean viewModel_envStaging = false;
        androidx.lifecycle.LiveData<com.talvelix.bluetooth.Bluetooth> viewModelBtMode = null;
        com.talvelix.bluetooth.Bluetooth viewModelBtModeGetValue = null;
        java.lang.String viewModelHeadbandNameText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanForgetHeadbandGetValue = false;
        boolean viewModelBtModeValueEqualsBluetoothLowEnergy = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirmwareVersion = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanForgetHeadband = null;
        java.lang.String viewModelBtModeText = null;
        boolean viewModelHeadbandNameValueEqualsNull = false;
        java.lang.Boolean viewModelCanForgetHeadbandGetValue = null;
        java.lang.String viewModelHeadbandNameGetValue = null;

        // 0x7f covers every input bit; the branch bits 0x80 to 0x4000 are set below only on the
        // local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // appVersion and envStaging are plain reads, so they change on screen only when the
            // model is replaced or everything is invalidated, never on a LiveData update.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnvStaging()
                        viewModel_envStaging = viewModel.isEnvStaging();
                        // read viewModel.getAppVersion()
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Registering on every pass makes slot 0 follow whichever email LiveData the
                    // current model returns; a null model passes null and drops the observer.
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.value
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btMode
                        viewModelBtMode = viewModel.getBtMode();
                    }
                    updateLiveDataRegistration(1, viewModelBtMode);


                    if (viewModelBtMode != null) {
                        // read viewModel.btMode.value
                        viewModelBtModeGetValue = viewModelBtMode.getValue();
                    }


                    // read viewModel.btMode.value == Bluetooth.LowEnergy
                    viewModelBtModeValueEqualsBluetoothLowEnergy = (viewModelBtModeGetValue) == (com.talvelix.bluetooth.Bluetooth.LowEnergy);
                // The branch bit picks which string block runs below: 0x4000 for LowEnergy, 0x2000
                // for any other value, null included.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelBtModeValueEqualsBluetoothLowEnergy) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // safeUnbox turns a null Boolean into false, so the forget-headband view gets
            // setVisible(false) until the model emits true.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.canForgetHeadband
                        viewModelCanForgetHeadband = viewModel.getCanForgetHeadband();
                    }
                    updateLiveDataRegistration(2, viewModelCanForgetHeadband);


                    if (viewModelCanForgetHeadband != null) {
                        // read viewModel.canForgetHeadband.value
                        viewModelCanForgetHeadbandGetValue = viewModelCanForgetHeadband.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canForgetHeadband.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanForgetHeadbandGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanForgetHeadbandGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                    }
                    updateLiveDataRegistration(3, viewModelFirmwareVersion);


                    if (viewModelFirmwareVersion != null) {
                        // read viewModel.firmwareVersion.value
                        viewModelFirmwareVersionGetValue = viewModelFirmwareVersion.getValue();
                    }


                    // read viewModel.firmwareVersion.value == null
                    viewModelFirmwareVersionValueEqualsNull = (viewModelFirmwareVersionGetValue) == (null);
                // 0x1000 when the firmware value is null, 0x800 when it is present; headbandName
                // uses the same split with 0x400 and 0x200.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelFirmwareVersionValueEqualsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.headbandName
                        viewModelHeadbandName = viewModel.getHeadbandName();
                    }
                    updateLiveDataRegistration(4, viewModelHeadbandName);


                    if (viewModelHeadbandName != null) {
                        // read viewModel.headbandName.value
                        viewModelHeadbandNameGetValue = viewModelHeadbandName.getValue();
                    }


                    // read viewModel.headbandName.value == null
                    viewModelHeadbandNameValueEqualsNull = (viewModelHeadbandNameGetValue) == (null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelHeadbandNameValueEqualsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Mode is LowEnergy, so the text comes from the bluetooth_low_energy string, resolved
        // through mboundView5's resources.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read @string/bluetooth_low_energy
                viewModelBtModeText = mboundView5.getResources().getString(R.string.bluetooth_low_energy);
        }
        // Mode is not LowEnergy: Classic maps to bluetooth_classic and anything else to char_dash.
        // Example: a null btMode value fails both comparisons, so the mode row shows the char_dash
        // string.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.btMode.value == Bluetooth.Classic
                viewModelBtModeValueEqualsBluetoothClassic = (viewModelBtModeGetValue) == (com.talvelix.bluetooth.Bluetooth.Classic);
            if((dirtyFlags & 0x2000L) != 0) {
                if(viewModelBtModeValueEqualsBluetoothClassic) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.btMode.value == Bluetooth.Classic ? @string/bluetooth_classic : @string/char_dash
                viewModelBtModeText = mboundView5.getResources().getString(((viewModelBtModeValueEqualsBluetoothClassic) ? (R.string.bluetooth_classic) : (R.string.char_dash)));
        }
        // A missing firmware version is shown as the char_dash string instead of an empty value.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read @string/char_dash
                viewModelFirmwareVersionText = mboundView4.getResources().getString(R.string.char_dash);
        }
        // A present firmware version is shown unchanged.
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel.firmwareVersion.value
                viewModelFirmwareVersionText = viewModelFirmwareVersionGetValue;
        }
        // A missing headband name is shown as char_dash; a present one is passed through unchanged
        // in the next block.
        if ((dirtyFlags & 0x400L) != 0) {

                // read @string/char_dash
                viewModelHeadbandNameText = textHeadbandId.getResources().getString(R.string.char_dash);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.headbandName.value
                viewModelHeadbandNameText = viewModelHeadbandNameGetValue;
        }

        // Each write is gated by its own field bit plus 0x60. For example, a headbandName change
        // (0x10) reaches only the final setValue block.
        if ((dirtyFlags & 0x61L) != 0) {

            // The plain TextView takes text through TextViewBindingAdapter.setText, while the
            // component rows take theirs through setValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView2.setValue(viewModelAppVersion);
            // mboundView3 is shown only when the model reports the staging environment; with no
            // model the flag stays false.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView3, viewModel_envStaging);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setValue(viewModelFirmwareVersionText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setValue(viewModelBtModeText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility of the forget-headband entry follows canForgetHeadband, with null treated
            // as false.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.textForgetHeadband, androidxDatabindingViewDataBindingSafeUnboxViewModelCanForgetHeadbandGetValue);
        }
        // The click listener is attached only on a full invalidate, since the callback object is
        // fixed for the binding's lifetime.
        if ((dirtyFlags & 0x40L) != 0) {

            this.textHeadbandId.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.textHeadbandId.setValue(viewModelHeadbandNameText);
        }
    }

    // Listener Stub Implementations
    // callback impl for #bindCaptures(viewModel) 
    @Override
    public final void _internalCallbackOnClick(int __aliasSourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.settings.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Taps that arrive while no model is bound are ignored; otherwise the model handles
        // headband selection.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectHeadbandId();
        }
    }
}
