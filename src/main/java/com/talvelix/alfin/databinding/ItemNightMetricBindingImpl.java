/*
 * Pushes a NightMetric.ViewAttributes item into the icon, title, unit and value views. setItem
 * stores the item, sets a dirty bit and requests a rebind. executeBindings then reads the item's
 * fields and writes all four views in one pass. The value view shows the numeric value when
 * present and falls back to the item's text resource when the value is null.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNightMetricBindingImpl extends ItemNightMetricBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need ID-only slots, so mapBindings fills only the root and the four bound
        // views, five slots in all.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNightMetricBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNightMetricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because the item is read directly rather than through
        // LiveData or an observable, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textUnit.setTag(null);
        this.textValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh, and bit 0x1, set by setItem, means a new item.
                // Either one passes the 0x3 masks in executeBindings.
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
        // Variable id 2 is the item; any other id returns false.
        if (2 == variableId) {
            setItem((com.talvelix.alfin.ui.home.insight.NightMetric.ViewAttributes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvelix.alfin.ui.home.insight.NightMetric.ViewAttributes Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Taking and clearing the bits under the lock lets a setItem arriving during this pass
            // schedule a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean valueNull = false;
        com.talvelix.core.res.StringRes itemTextRes = null;
        com.talvelix.core.res.DrawableRes itemIconRes = null;
        com.talvelix.core.res.StringRes itemTitleRes = null;
        java.lang.Integer itemValue = null;
        java.lang.Object valueNullItemTextResItemValue = null;
        com.talvelix.alfin.ui.home.insight.NightMetric.ViewAttributes item = mItem;
        com.talvelix.core.res.StringRes itemUnitRes = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                    // read item.unitRes
                    itemUnitRes = item.getUnitRes();
                    // read item.value
                    itemValue = item.getValue();
                    // read item.titleRes
                    itemTitleRes = item.getTitleRes();
                }


            // read (item.value) == (null)
            valueNull = (itemValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 are added only to the local copy, to record the branch: 0x8 for
                // a null value, 0x4 otherwise. For example, value 7 takes 0x4, so textRes is never
                // read and textValue receives the Integer 7. A null value takes 0x8, and the view
                // receives textRes.
                if(valueNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // item.textRes is only read when item.value is null
        if ((dirtyFlags & 0x8L) != 0) {
                // A null item also lands here because its value reads as null. In that case
                // textRes stays null too, and the value view gets null.
                if (item != null) {
                    // read item.textRes
                    itemTextRes = item.getTextRes();
                }
        }
        // Object-typed so it can hold either a StringRes or an Integer, whichever branch was
        // chosen.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (item.value) == (null) ? item.textRes : item.value
                valueNullItemTextResItemValue = ((valueNull) ? (itemTextRes) : (itemValue));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are rewritten together on any change, with null arguments when the
            // item is null.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setImageResource(this.imageIcon, itemIconRes);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setText(this.textTitle, itemTitleRes);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setText(this.textUnit, itemUnitRes);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setText(this.textValue, valueNullItemTextResItemValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
