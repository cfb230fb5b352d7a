/*
 * Keeps the views of the Wi-Fi configuration step in sync with a WifiTutorialViewModel in both
 * directions. LiveData values flow into the views in executeBindings. Three inverse listeners push
 * the spinner selection and the edits in the two text fields back into the view model's
 * MutableLiveData. The long bitmask mDirtyFlags records which sources have changed: setViewModel,
 * invalidateAll and the onChange handlers set bits under the object's lock. executeBindings takes
 * a snapshot of the mask, clears it, re-reads only the sources whose bits are set and updates only
 * the views that depend on them.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelix.alfin.R;

public class FragmentWifiStepConfigureBindingImpl extends FragmentWifiStepConfigureBinding {

    /**
     * Stays null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found through this map; slot 12 is
        // where the private constructor reads the Guideline from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 12);
    }
    /**
     * The six mboundView fields hold bound views at indexes 0, 3, 4, 6, 8 and 9, which get no
     * public field in the base class, so these references are the only way executeBindings can
     * reach them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView9;
    /**
     * Runs when the spinner selection changes, once executeBindings has registered it through
     * setSelectedListener. It reads the selection with getSelected before any null check, so the
     * read happens even with no view model bound. The value is dropped if the view model or its
     * networkSecurity LiveData is null.
     */
    private androidx.databinding.InverseBindingListener listSecurityAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.networkSecurity.getValue()
            android.widget.Spinner callbackArg0 = listSecurity;
            // localize variables for thread safety
            // viewModel.networkSecurity.getValue()
            com.talvelix.bluetooth.headband.domain.entities.WifiSecurity viewModelNetworkSecurityGetValue = null;
            // viewModel.networkSecurity
            androidx.lifecycle.MutableLiveData<com.talvelix.bluetooth.headband.domain.entities.WifiSecurity> viewModelNetworkSecurity = null;
            // viewModel.networkSecurity != null
            boolean viewModelNetworkSecurityJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel viewModel = mViewModel;



            // The entity comes from the Spinner's current selection, not from the LiveData, so the
            // view is the source of truth in this direction.
            viewModelNetworkSecurityGetValue = com.talvelix.alfin.ui.home.tutorial.wifi.steps.ConfigureStepFragmentKt.getSelected(callbackArg0);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNetworkSecurity = viewModel.getNetworkSecurity();
                viewModelNetworkSecurityJavaLangObjectNull = (viewModelNetworkSecurity) != (null);
                if (viewModelNetworkSecurityJavaLangObjectNull) {

                    // setValue on MutableLiveData must run on the main thread; here it comes from
                    // a UI callback. The write triggers onFieldChange slot 1, which causes a
                    // rebind that sets the same selection back on the spinner.
                    viewModelNetworkSecurity.setValue(viewModelNetworkSecurityGetValue);
                }
            }
        }
    };
    /**
     * Runs on each text change in the network-name field, because it is installed as the watcher's
     * after-change callback. The current text is copied into networkSsid, which in turn marks flag
     * 4 for the next bind. That bind updates both this field and, when showPasswordOnly is true,
     * the title.
     */
    private androidx.databinding.InverseBindingListener textFieldNetworkNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.networkSsid.getValue()
            //         is viewModel.networkSsid.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textFieldNetworkName);
            // localize variables for thread safety
            // viewModel.networkSsid
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkSsid = null;
            // viewModel
            com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel viewModel = mViewModel;
            // viewModel.networkSsid != null
            boolean viewModelNetworkSsidJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNetworkSsid = viewModel.getNetworkSsid();
                viewModelNetworkSsidJavaLangObjectNull = (viewModelNetworkSsid) != (null);
                if (viewModelNetworkSsidJavaLangObjectNull) {

                    viewModelNetworkSsid.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Same path as the name listener but for the password field and networkPassword (flag 3).
     * Nothing is written when the view model or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener textFieldPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.networkPassword.getValue()
            //         is viewModel.networkPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textFieldPassword);
            // localize variables for thread safety
            // viewModel
            com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel viewModel = mViewModel;
            // viewModel.networkPassword != null
            boolean viewModelNetworkPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.networkPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNetworkPassword = viewModel.getNetworkPassword();
                viewModelNetworkPasswordJavaLangObjectNull = (viewModelNetworkPassword) != (null);
                if (viewModelNetworkPasswordJavaLangObjectNull) {

                    viewModelNetworkPassword.setValue(callbackArg0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into an Object array of 13 slots, indexed 0 to 12,
     * that the private constructor then casts into typed fields.
     */
    public FragmentWifiStepConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWifiStepConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observation slots. It matches updateLiveDataRegistration
        // slots 0 to 6 and the seven cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags on each mapped view happens once the views are held in fields.
        this.button.setTag(null);
        this.layoutForm.setTag(null);
        this.listSecurity.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textFieldNetworkName.setTag(null);
        this.textFieldPassword.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled before any view model is set, so every view starts with
        // the null/false defaults of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 8 (0x100) is set, yet every block in executeBindings tests a mask that
                // contains 0x100, so all views are refreshed. This flag alone also gates the
                // one-time installation of the inverse listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included child bindings exist, so only this binding's own flags decide the
            // result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the viewModel variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false to tell the caller the variable is not part of this layout.
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel ViewModel) {
        // The field is written outside the lock while the flag is set inside it. executeBindings
        // reads mViewModel once into a local so one pass sees a single instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 (0x80) appears in every per-source mask (0x181, 0x182, 0x184, 0x188, 0x190,
            // 0x1b0, 0x1c0, 0x1a0). Swapping the view model therefore re-reads and re-registers
            // all seven LiveData against the new instance.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, a change in
        // the LiveData registered at slot 4 lands in onChangeViewModelNetworkSsid. Returning true
        // makes the base class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnecting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkSecurity((androidx.lifecycle.MutableLiveData<com.talvelix.bluetooth.headband.domain.entities.WifiSecurity>) object, fieldId);
            case 2 :
                return onChangeViewModelShowPassword((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNetworkSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowPasswordOnly((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCanConnect((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConnecting(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConnecting, int fieldId) {
        // Only fieldId 0 (a change of the whole value) marks the source dirty. Bit 0 (0x1) selects
        // the blocks masked with 0x181, which refresh the form's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkSecurity(androidx.lifecycle.MutableLiveData<com.talvelix.bluetooth.headband.domain.entities.WifiSecurity> ViewModelNetworkSecurity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 (0x2) selects the 0x182 blocks that re-read networkSecurity and push
                    // it into the spinner.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPassword(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 (0x4) selects the 0x184 blocks that toggle mboundView8 and
                    // mboundView9.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 (0x8) selects the 0x188 blocks that reload the password field.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 (0x10) is in both 0x190 (name field) and 0x1b0 (title), so an SSID
                    // change refreshes both.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPasswordOnly(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowPasswordOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 (0x20) is in 0x1b0 (title) and 0x1a0 (visibility of the four
                    // configuration views).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanConnect(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanConnect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 (0x40) selects the 0x1c0 blocks that enable or disable the button.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset in one locked step. A change arriving while views are
            // being updated sets fresh bits for a later pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so with no view model the texts are set to null and
        // the visibility and enabled flags become false.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConnecting = null;
        java.lang.Boolean viewModelIsConnectingGetValue = null;
        java.lang.Boolean viewModelShowPasswordOnlyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkPassword = null;
        java.lang.Boolean viewModelCanConnectGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValueViewModelShowPasswordOnlyGetValue = false;
        java.lang.String viewModelNetworkSsidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanConnect = null;
        com.talvelix.bluetooth.headband.domain.entities.WifiSecurity viewModelNetworkSecurityGetValue = null;
        java.lang.Boolean viewModelShowPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkSsid = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanConnectGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValueViewModelIsConnectingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowPasswordOnly = null;
        androidx.lifecycle.MutableLiveData<com.talvelix.bluetooth.headband.domain.entities.WifiSecurity> viewModelNetworkSecurity = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue = false;
        java.lang.String viewModelNetworkPasswordGetValue = null;
        com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel viewModel = mViewModel;
        java.lang.String textTitleAndroidStringWifiConfigurationTextTitleViewModelNetworkSsidGetValue = null;
        android.content.res.Resources textTitleAndroidResourcesResources = null;
        java.lang.String textTitleAndroidStringWifiConfiguration = null;

        // 0x1ff covers flags 0 to 8. When none is set, no LiveData is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is isConnecting (0x1), viewModel (0x80) or a full bind (0x100).
            if (((dirtyFlags & 0x181L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isConnecting
                        viewModelIsConnecting = viewModel.isConnecting();
                    }
                    // Registration moves observation to the current LiveData, or drops it when
                    // null, so later changes return through onFieldChange slot 0.
                    updateLiveDataRegistration(0, viewModelIsConnecting);


                    if (viewModelIsConnecting != null) {
                        // read viewModel.isConnecting.getValue()
                        viewModelIsConnectingGetValue = viewModelIsConnecting.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isConnecting.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConnectingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isConnecting.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValueViewModelIsConnectingGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValue;
            }
            if (((dirtyFlags & 0x182L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.networkSecurity
                        viewModelNetworkSecurity = viewModel.getNetworkSecurity();
                    }
                    // Only the selection value is read here; the spinner is updated later under
                    // the same mask.
                    updateLiveDataRegistration(1, viewModelNetworkSecurity);


                    if (viewModelNetworkSecurity != null) {
                        // read viewModel.networkSecurity.getValue()
                        viewModelNetworkSecurityGetValue = viewModelNetworkSecurity.getValue();
                    }
            }
            if (((dirtyFlags & 0x184L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showPassword
                        viewModelShowPassword = viewModel.getShowPassword();
                    }
                    updateLiveDataRegistration(2, viewModelShowPassword);


                    if (viewModelShowPassword != null) {
                        // read viewModel.showPassword.getValue()
                        viewModelShowPasswordGetValue = viewModelShowPassword.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPassword.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPasswordGetValue);
            }
            if (((dirtyFlags & 0x188L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.networkPassword
                        viewModelNetworkPassword = viewModel.getNetworkPassword();
                    }
                    updateLiveDataRegistration(3, viewModelNetworkPassword);


                    if (viewModelNetworkPassword != null) {
                        // read viewModel.networkPassword.getValue()
                        viewModelNetworkPasswordGetValue = viewModelNetworkPassword.getValue();
                    }
            }
            if (((dirtyFlags & 0x190L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.networkSsid
                        viewModelNetworkSsid = viewModel.getNetworkSsid();
                    }
                    updateLiveDataRegistration(4, viewModelNetworkSsid);


                    if (viewModelNetworkSsid != null) {
                        // read viewModel.networkSsid.getValue()
                        viewModelNetworkSsidGetValue = viewModelNetworkSsid.getValue();
                    }
            }
            // 0x1b0 (flags 4, 5, 7, 8) gates the title, which depends on both showPasswordOnly and
            // networkSsid.
            if (((dirtyFlags & 0x1b0L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showPasswordOnly
                        viewModelShowPasswordOnly = viewModel.getShowPasswordOnly();
                    }
                    updateLiveDataRegistration(5, viewModelShowPasswordOnly);


                    if (viewModelShowPasswordOnly != null) {
                        // read viewModel.showPasswordOnly.getValue()
                        viewModelShowPasswordOnlyGetValue = viewModelShowPasswordOnly.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPasswordOnly.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPasswordOnlyGetValue);


                    // Flags 9 and 10 are set only in the local snapshot and record which branch
                    // the title takes; flag 10 makes the later 0x400 block load the SSID.
                    if((dirtyFlags & 0x1b0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValue) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                // 0x1a0 omits the SSID bit, so a change to the SSID alone does not touch the four
                // visibility bindings.
                if((dirtyFlags & 0x1a0L) != 0) {

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPasswordOnly.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValueViewModelShowPasswordOnlyGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValue;
                }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.canConnect
                        viewModelCanConnect = viewModel.getCanConnect();
                    }
                    updateLiveDataRegistration(6, viewModelCanConnect);


                    if (viewModelCanConnect != null) {
                        // read viewModel.canConnect.getValue()
                        viewModelCanConnectGetValue = viewModelCanConnect.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canConnect.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanConnectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanConnectGetValue);
            }
        }
        // This read is needed when only showPasswordOnly changed. For example, with dirty bits
        // 0x20 and a true value, the 0x190 block is skipped, and without this the title would
        // receive a null SSID.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.networkSsid
                    viewModelNetworkSsid = viewModel.getNetworkSsid();
                }

                updateLiveDataRegistration(4, viewModelNetworkSsid);


                if (viewModelNetworkSsid != null) {
                    // read viewModel.networkSsid.getValue()
                    viewModelNetworkSsidGetValue = viewModelNetworkSsid.getValue();
                }
        }

        // For example, showPasswordOnly true with SSID "Home" gives the title "Home"; false or
        // null gives the wifi_configuration string read from textTitle's resources.
        if ((dirtyFlags & 0x1b0L) != 0) {

                textTitleAndroidResourcesResources =  (textTitle.getResources());
                textTitleAndroidStringWifiConfiguration = (textTitleAndroidResourcesResources.getString(R.string.wifi_configuration));
                // read viewModel.showPasswordOnly ? viewModel.networkSsid.getValue() : @string/wifi_configuration
                textTitleAndroidStringWifiConfigurationTextTitleViewModelNetworkSsidGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValue) ? (viewModelNetworkSsidGetValue) : (textTitleAndroidStringWifiConfiguration));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // A null canConnect unboxes to false, which disables the button.
            this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanConnectGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.layoutForm, androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectingGetValueViewModelIsConnectingGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.talvelix.alfin.ui.home.tutorial.wifi.steps.ConfigureStepFragmentKt.setSelected(this.listSecurity, viewModelNetworkSecurityGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // These listeners are instance fields, so the same objects are attached, and only when
            // flag 8 is set: on the first bind or after invalidateAll.
            com.talvelix.alfin.ui.home.tutorial.wifi.steps.ConfigureStepFragmentKt.setSelectedListener(this.listSecurity, (androidx.databinding.InverseBindingListener)listSecurityAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textFieldNetworkName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textFieldNetworkNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textFieldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textFieldPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The spinner, mboundView3, mboundView4 and mboundView6 are visible only when
            // showPasswordOnly is false or null.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.listSecurity, androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValueViewModelShowPasswordOnlyGetValue);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValueViewModelShowPasswordOnlyGetValue);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValueViewModelShowPasswordOnlyGetValue);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordOnlyGetValueViewModelShowPasswordOnlyGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxViewModelShowPasswordGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Writing the text back can fire textFieldNetworkNameandroidTextAttrChanged, which
            // re-sets networkSsid with the field's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFieldNetworkName, viewModelNetworkSsidGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFieldPassword, viewModelNetworkPasswordGetValue);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleAndroidStringWifiConfigurationTextTitleViewModelNetworkSsidGetValue);
        }
    }
    /**
     * The all-ones start value is replaced by 0x100 when the constructor calls invalidateAll.
     * Every later access happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isConnecting
        flag 1 (0x2L): viewModel.networkSecurity
        flag 2 (0x4L): viewModel.showPassword
        flag 3 (0x8L): viewModel.networkPassword
        flag 4 (0x10L): viewModel.networkSsid
        flag 5 (0x20L): viewModel.showPasswordOnly
        flag 6 (0x40L): viewModel.canConnect
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.showPasswordOnly ? viewModel.networkSsid.getValue() : @string/wifi_configuration
        flag 10 (0x400L): viewModel.showPasswordOnly ? viewModel.networkSsid.getValue() : @string/wifi_configuration
    flag mapping end*/
}
