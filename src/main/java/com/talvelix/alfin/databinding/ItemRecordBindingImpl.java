/*
 * Binds one sleep-record list row to a RecordItem. setItem stores the item, marks it dirty and
 * requests a rebind. executeBindings later writes the record's start and end times, its normalized
 * date, the status text and its visibility, and the card's alpha into the row's views. Pending
 * work lives in the mDirtyFlags bit set, which is read and cleared under the object's lock, so a
 * setItem that arrives during a bind only marks the next pass. Views are located once in the
 * constructor through mapBindings, and views with no binding expression are placed through the
 * sViewsWithIds table.
 */
package com.talvelix.alfin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

public class ItemRecordBindingImpl extends ItemRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 6 to 10 of the bindings
        // array. Slots 0 to 5 hold the root and the bound views, which gives the 11 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageArc, 6);
        sViewsWithIds.put(R.id.imageSleep, 7);
        sViewsWithIds.put(R.id.textStart, 8);
        sViewsWithIds.put(R.id.imageWake, 9);
        sViewsWithIds.put(R.id.textFinish, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;

    public ItemRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an 11-entry array indexed by
        // slot number, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the slot views in its own parameter order, so editing the id table
        // above also means editing these indices.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Every view that carries a binding expression has its tag reset to null, and the root
        // alone gets a tag again through setRootTag.
        this.bedTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.textStatus.setTag(null);
        this.wakeTime.setTag(null);
        setRootTag(root);
        // Because the flags start with the full-rebind bit set, the first executeBindings pass
        // writes every view even if setItem is never called, and the row then shows the null-item
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending item bit, because the full pass
                // rewrites every view anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that only marks a changed item.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and leaves all state
        // unchanged.
        if (2 == variableId) {
            setItem((com.talvelix.alfin.ui.home.sessions.RecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvelix.alfin.ui.home.sessions.RecordItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is OR-ed in so that a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing property id 2 are notified first, and then a bind is requested. A
        // null item is allowed and later produces null times and false status visibility.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base got a local field count of 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. Bits that a concurrent
            // setItem sets after this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemShortRecord = false;
        com.talvelix.alfin.ui.home.sessions.RecordItem item = mItem;
        java.time.ZonedDateTime normalizeDate = null;
        float item3Alpha = 0f;
        boolean itemShowStatus = false;
        com.talvelix.record.domain.entities.Record status = null;
        kotlin.ranges.ClosedRange<java.time.ZonedDateTime> itemRecordDateRange = null;
        java.time.ZonedDateTime dateTimeRangeEndInclusive = null;
        boolean itemIsShortRecording = false;
        com.talvelix.record.domain.entities.Record.Status datestatus = null;
        java.time.ZonedDateTime dateTimeRangeStart = null;

        // The work runs when bit 0x1 or 0x2 is set. With neither bit set, this pass writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, every value keeps its default: the times and the record are
                // null, both status flags are false, and the alpha below comes out as 1.
                if (item != null) {
                    // read item.isShortRecording
                    itemIsShortRecording = item.getShortRecording();
                    // read item.showStatus
                    itemShowStatus = item.getShowStatus();
                    // read item.record
                    status = item.getRecord();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsShortRecording) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                itemShortRecord = itemIsShortRecording;
            // read item.record.normalizedDate
            normalizeDate = com.talvelix.alfin.ui.core.ext.RecordsKt.getNormalizedDate(status);
                if(status != null) {
                    // read item.record.dateRange
                    itemRecordDateRange = status.getDateRange();
                    // read item.record.status
                    datestatus = status.getStatus();
                }

                // read item.record.dateRange.start and item.record.dateRange.endInclusive
                if(itemRecordDateRange != null) {
                    dateTimeRangeStart = itemRecordDateRange.getStart();
                    dateTimeRangeEndInclusive = itemRecordDateRange.getEndInclusive();
                }
        }

        // Example: when getShortRecording returns true, the alpha is 0.4 and the card draws at 40%
        // opacity. Otherwise it is 1 and the card is fully opaque.
        if((dirtyFlags & 0x3L) != 0) {
            // short recordings are shown faded
            item3Alpha = itemShortRecord ? 0.4f : 1f;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.talvelix.alfin.ui.core.binding.DateTimesKt.setTextTime(this.bedTime, dateTimeRangeStart);
            com.talvelix.alfin.ui.core.binding.DateTimesKt.setTextDate(this.mboundView1, normalizeDate);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.textStatus, itemShowStatus);
            // The status text gets both the record status and the short-recording flag, while its
            // visibility comes separately from showStatus.
            com.talvelix.alfin.ui.home.sessions.SessionsFragmentKt.setRecordStatus(this.textStatus, datestatus, itemIsShortRecording);
            com.talvelix.alfin.ui.core.binding.DateTimesKt.setTextTime(this.wakeTime, dateTimeRangeEndInclusive);
            // The alpha is applied only when getBuildSdkInt reports 11 or higher.
            if(getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(item3Alpha);
            }
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
