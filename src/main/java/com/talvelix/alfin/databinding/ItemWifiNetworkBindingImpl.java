/*
 * Shows one Wi-Fi scan as a single TextView containing its SSID. setItem stores the scan, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the bits under
 * the lock and writes the SSID, or null when no scan is set. The constructor starts with the
 * full-rebind bit, so the text is written once even before any item arrives.
 */
package com.talvelix.alfin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWifiNetworkBindingImpl extends ItemWifiNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so the lookup table is null and the bindings array needs
        // only one slot, the root TextView.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemWifiNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemWifiNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // The root's tag is cleared before setRootTag stores the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by the full-rebind bit, which forces the next pass
                // to rewrite the text.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only id accepted. Others return false and cause no side effects.
        if (2 == variableId) {
            setItem((com.talvelix.bluetooth.headband.domain.entities.WifiScan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvelix.bluetooth.headband.domain.entities.WifiScan Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit. The listeners for id 2 are notified before
            // the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvelix.bluetooth.headband.domain.entities.WifiScan item = mItem;
        java.lang.String itemSsid = null;

        // Example: after setItem(null), the flags are 0x1, so the check passes, item is null, and
        // the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.ssid
                    itemSsid = item.getSsid();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemSsid);
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
