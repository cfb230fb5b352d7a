/*
 * Binds the Wi-Fi selection screen's views to a WifiTutorialViewModel: a network list, a progress
 * animation, a refresh button and a next button. Setting the view model, or a change in either of
 * its two observed LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views that depend on
 * them. Clicks come back through three callback objects tagged with ids 1 to 3. They are routed to
 * scanNetworks or selectNetwork on whatever view model is set at click time, and do nothing if
 * none is set.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelix.alfin.R;

public class FragmentWifiStepSelectionBindingImpl extends FragmentWifiStepSelectionBinding implements com.talvelix.alfin.generated.callback.OnClickListener.Listener, com.talvelix.alfin.generated.callback.OnItemClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry IDs but no binding expressions get slots 5 and 6 in the bindings array,
        // after slot 0 for the root and slots 1 to 4 for the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final com.talvelix.alfin.ui.core.binding.adapter.OnItemClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentWifiStepSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the four bound views and the two ID-only views; the private
        // constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWifiStepSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the number of observed local fields: the isScanning and networks LiveData, which
        // executeBindings registers at slots 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.buttonNext.setTag(null);
        this.buttonRefresh.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.talvelix.alfin.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.talvelix.alfin.generated.callback.OnItemClickListener(this, 1);
        mCallback8 = new com.talvelix.alfin.generated.callback.OnClickListener(this, 2);
        // The dirty field starts with every bit set, and this call narrows it to 0x8. The first
        // executeBindings pass therefore attaches the listeners and reads both LiveData values.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x8 rather than ORing it in. Every mask in executeBindings
     * includes 0x8, so every view is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * consumes it.
     */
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
        // Only variable id 3 is the view model here; for any other id, false tells the caller this
        // binding does not hold that variable.
        boolean variableSet = true;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means a new view model and matches both the 0xd and 0xe masks, so both
            // LiveData are re-read and re-registered. The listeners are gated on 0x8 alone and are
            // left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for isScanning, 1
        // for networks. A true result means the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsScanning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworks((androidx.lifecycle.LiveData<java.util.List<com.talvelix.bluetooth.headband.domain.entities.WifiScan>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsScanning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsScanning, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1; any other field id is
        // ignored and returns false.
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
    private boolean onChangeViewModelNetworks(androidx.lifecycle.LiveData<java.util.List<com.talvelix.bluetooth.headband.domain.entities.WifiScan>> ViewModelNetworks, int fieldId) {
        // Same handling for the networks LiveData, setting bit 0x2 instead.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsScanning = null;
        java.lang.Boolean viewModelIsScanningGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningGetValueNot = false;
        androidx.lifecycle.LiveData<java.util.List<com.talvelix.bluetooth.headband.domain.entities.WifiScan>> viewModelNetworks = null;
        java.util.List<com.talvelix.bluetooth.headband.domain.entities.WifiScan> viewModelNetworksGetValue = null;
        com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers isScanning changes, a new view model and a full refresh. For example,
            // dirty flags of 0x2 give 0x2 & 0xd = 0, so a networks-only change does not re-read
            // the scan state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isScanning
                        viewModelIsScanning = viewModel.isScanning();
                    }
                    // Re-registers observer slot 0 against the LiveData just read, so
                    // onFieldChange keeps firing for the current view model's isScanning.
                    updateLiveDataRegistration(0, viewModelIsScanning);


                    if (viewModelIsScanning != null) {
                        // read viewModel.isScanning.getValue()
                        viewModelIsScanningGetValue = viewModelIsScanning.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isScanning.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsScanningGetValue);
                // A null Boolean unboxes to false. With no value yet, refresh ends up enabled and
                // the progress view gets false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningGetValue);
            }
            // 0xe covers networks changes, a new view model and a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networks
                        viewModelNetworks = viewModel.getNetworks();
                    }
                    // Same registration as slot 0, for the networks LiveData at slot 1.
                    updateLiveDataRegistration(1, viewModelNetworks);


                    if (viewModelNetworks != null) {
                        // read viewModel.networks.getValue()
                        viewModelNetworksGetValue = viewModelNetworks.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback objects are final and never change, so the listeners are attached only
            // on a full refresh.
            this.buttonNext.setOnClickListener(mCallback9);
            this.buttonRefresh.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Refresh is enabled exactly when no scan is running, the opposite of the flag passed
            // to the progress view.
            this.buttonRefresh.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningGetValueNot);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.progress, androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the current network list, the row layout and mCallback7 to setListAdapter, so
            // row clicks come back through _internalCallbackOnItemClick with sourceId 1.
            com.talvelix.alfin.ui.core.binding.RecyclerViewsKt.setListAdapter(this.list, viewModelNetworksGetValue, R.layout.item_wifi_network, (com.talvelix.alfin.ui.core.binding.adapter.OnItemClickListener)mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId 2 is the refresh button and 3 is the next button, matching the ids given to
        // mCallback8 and mCallback9.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.scanNetworks();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The next button passes -1 to selectNetwork instead of a row position.
                    viewModel.selectNetwork(-1);
                }
                break;
            }
        }
    }
    /**
     * sourceId is ignored because mCallback7 is the only item-click callback; the clicked position
     * goes straight to selectNetwork.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectNetwork(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
