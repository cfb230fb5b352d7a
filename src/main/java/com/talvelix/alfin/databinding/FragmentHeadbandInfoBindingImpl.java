/*
 * Keeps the three rows of the headband info screen in step with three LiveData values from
 * SettingsViewModel. Replacing the view model, or a change in one of the LiveData values, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings takes and clears the mask under the
 * lock. It re-reads only the values whose masks match and registers each LiveData as local field
 * 0, 1 or 2. It then writes each current value into its row. Registration happens inside the
 * rebind, so a new view model's LiveData is observed only once that pass has run.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelix.alfin.R;

/**
 * Binds SettingsViewModel to fragment_headband_info: the headband's name, serial number and MAC
 * address rows.
 */
public class FragmentHeadbandInfoBindingImpl extends FragmentHeadbandInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings binds nothing from other layout files.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the back button is found by id, at slot 4. Slots 0 to 3 come from the layout's
        // binding tags, hence the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.buttonBack, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The rows at slots 1 to 3 receive the name, the serial number and the MAC address, in that
     * order, in executeBindings.
     */
    @NonNull
    private final com.talvelix.alfin.ui.home.settings.components.TextView mboundView1;
    @NonNull
    private final com.talvelix.alfin.ui.home.settings.components.TextView mboundView2;
    @NonNull
    private final com.talvelix.alfin.ui.home.settings.components.TextView mboundView3;
    /**
     * Starts with every bit set. The constructor narrows it to the full-rebind bit 0x10 through
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHeadbandInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 5 gives the back button its slot 4 after the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHeadbandInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, local ids 0 to 2: headbandName, headbandSerialNumber and
        // headbandMacAddress, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate the views leaves no binding marker
        // behind on them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talvelix.alfin.ui.home.settings.components.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings reads all three values although
        // no LiveData has fired yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Input bits: 0x1 headbandName, 0x2 headbandSerialNumber, 0x4 headbandMacAddress,
                // 0x8 viewModel replaced, 0x10 full rebind. Every mask below includes 0x18.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules the pass rather than running it at once, so several calls fold
        // into one executeBindings.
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
            // A value of another type for id 3 makes this cast throw ClassCastException.
            setViewModel((com.talvelix.alfin.ui.home.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches each row mask (0x19, 0x1a, 0x1c), so the next pass re-reads all three
            // rows through the new view model, which may be null.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding's bindable viewModel property that it changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // the name, 1 for the serial number, 2 for the MAC address.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadbandName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeadbandSerialNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeadbandMacAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    /**
     * fieldId 0 means the LiveData value changed. Other ids are ignored and schedule no rebind.
     */
    private boolean onChangeViewModelHeadbandName(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadbandName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, which picks up the new bit.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadbandSerialNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadbandSerialNumber, int fieldId) {
        // Same rule as the name: only fieldId 0 counts, and it sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadbandMacAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadbandMacAddress, int fieldId) {
        // Same rule again, setting 0x4 for the MAC address.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Zeroing the mask inside the lock means a change that arrives during this pass sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing view model or LiveData ends up writing null
        // into its row.
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeadbandName = null;
        java.lang.String viewModelHeadbandNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeadbandSerialNumber = null;
        java.lang.String viewModelHeadbandSerialNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeadbandMacAddress = null;
        java.lang.String viewModelHeadbandMacAddressGetValue = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        com.talvelix.alfin.ui.home.settings.SettingsViewModel viewModel = mViewModel;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only the serial number fired, so the mask is 0x2. 0x2 & 0x19 is 0, and 0x2
            // & 0x1a is 0x2, so only the serial number is re-read and only row 2 is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headbandName
                        viewModelHeadbandName = viewModel.getHeadbandName();
                    }
                    // Registering null when the view model is null drops the earlier observer on
                    // slot 0, so the old LiveData can no longer trigger rebinds.
                    updateLiveDataRegistration(0, viewModelHeadbandName);


                    if (viewModelHeadbandName != null) {
                        // read viewModel.headbandName.value
                        viewModelHeadbandNameGetValue = viewModelHeadbandName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headbandSerialNumber
                        viewModelHeadbandSerialNumber = viewModel.getHeadbandSerialNumber();
                    }
                    // Slot 1, the serial number; it is re-registered whenever this branch runs,
                    // including after the view model is replaced.
                    updateLiveDataRegistration(1, viewModelHeadbandSerialNumber);


                    if (viewModelHeadbandSerialNumber != null) {
                        // read viewModel.headbandSerialNumber.value
                        viewModelHeadbandSerialNumberGetValue = viewModelHeadbandSerialNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headbandMacAddress
                        viewModelHeadbandMacAddress = viewModel.getHeadbandMacAddress();
                    }
                    // Slot 2, the MAC address, under the same rule.
                    updateLiveDataRegistration(2, viewModelHeadbandMacAddress);


                    if (viewModelHeadbandMacAddress != null) {
                        // read viewModel.headbandMacAddress.value
                        viewModelHeadbandMacAddressGetValue = viewModelHeadbandMacAddress.getValue();
                    }
            }
        }
        // Each row is written only when its own LiveData, the view model or everything is dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            // Each row uses the same mask as its read branch above, so a row is written only when
            // its value was just re-read.
            this.mboundView1.setValue(viewModelHeadbandNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setValue(viewModelHeadbandSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setValue(viewModelHeadbandMacAddressGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.headbandName
        flag 1 (0x2L): viewModel.headbandSerialNumber
        flag 2 (0x4L): viewModel.headbandMacAddress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
