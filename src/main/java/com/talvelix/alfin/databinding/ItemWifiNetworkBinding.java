/*
 * Declares the binding contract for one Wi-Fi network row. It keeps the current WifiScan in mItem
 * for a subclass to render, exposes it through getItem, and offers static factories that either
 * inflate layout item_wifi_network or bind an already inflated view. Each factory without a
 * component argument forwards to the overload that takes one, passing DataBindingUtil's default
 * component.
 */
package com.talvelix.alfin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;
import com.talvelix.bluetooth.headband.domain.entities.WifiScan;

public abstract class ItemWifiNetworkBinding extends ViewDataBinding {

    /**
     * This field is written only through the subclass's setItem. getItem returns it as is, so it
     * is null until the first set.
     */
    @Bindable
    protected WifiScan mItem;


    protected ItemWifiNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setItem(@Nullable com.talvelix.bluetooth.headband.domain.entities.WifiScan Item);

    @Nullable
    public com.talvelix.bluetooth.headband.domain.entities.WifiScan getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated row is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWifiNetworkBinding>inflateInternal(inflater, R.layout.item_wifi_network, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned row stands on its own.
        return ViewDataBinding.<ItemWifiNetworkBinding>inflateInternal(inflater, R.layout.item_wifi_network, null, false, component);
    }

    @NonNull
    public static ItemWifiNetworkBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWifiNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against layout item_wifi_network and casts the generic result to
        // this type.
        return (ItemWifiNetworkBinding)bind(component, view, R.layout.item_wifi_network);
    }
}
