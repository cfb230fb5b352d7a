/*
 * Binds a SessionsViewModel to the sessions screen. The model's items and isRefreshing LiveData
 * drive the list adapter, the swipe-refresh spinner and an empty-state LinearLayout, while item
 * clicks and pull-to-refresh are routed back to select and refresh. setViewModel, invalidateAll
 * and the LiveData observers (via onFieldChange) record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock, rereads only the
 * affected values and updates only the affected views. Bits: 0x1 items, 0x2 isRefreshing, 0x4
 * viewModel, 0x8 full invalidate; 0x10 and 0x20 are per-pass branch bits.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelix.alfin.R;

public class FragmentSessionsBindingImpl extends FragmentSessionsBinding implements com.talvelix.alfin.generated.callback.OnItemClickListener.Listener, com.talvelix.alfin.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 of the bindings array is reserved for the view with id icon, which the
        // constructor hands up as the icon field.
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final com.talvelix.alfin.ui.core.binding.adapter.OnItemClickListener mCallback5;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback4;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll reports
     * pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSessionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: 0 root FrameLayout, 1 empty-state LinearLayout, 2
        // swipeRefresh, 3 list, 4 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSessionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: slot 0 for items, slot 1 for isRefreshing.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // The layout tags used to locate views during mapBindings are cleared once each view has
        // been captured.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.talvelix.alfin.generated.callback.OnItemClickListener(this, 2);
        mCallback4 = new com.talvelix.alfin.generated.callback.OnRefreshListener(this, 1);
        // Sets only 0x8, but that bit lies inside every mask executeBindings tests, so the first
        // pass reads everything and also installs the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x8 alone already triggers every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a branch-free 0x8 from invalidateAll, counts as pending.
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
            setViewModel((com.talvelix.alfin.ui.home.sessions.SessionsViewModel) variable);
        }
        else {
            // Any other id is refused, and false tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.sessions.SessionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every view's mask except the refresh listener's, since a new model
            // may return different LiveData instances.
            mDirtyFlags |= 0x4L;
        }
        // 3 is the viewModel variable id, the same one setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.talvelix.alfin.ui.home.sessions.RecordItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.talvelix.alfin.ui.home.sessions.RecordItem>> ViewModelItems, int fieldId) {
        // The LiveData observer reports value changes with fieldId 0; only then is the items bit
        // set and true returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvelix.alfin.ui.home.sessions.SessionsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        java.util.List<com.talvelix.alfin.ui.home.sessions.RecordItem> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.talvelix.alfin.ui.home.sessions.RecordItem>> viewModelItems = null;
        boolean viewModelItemsValueIsEmptyAndViewModelIsRefreshingValue2 = false;
        boolean viewModelIsRefreshingValue2 = false;
        boolean viewModelItemsValueIsEmpty = false;
        boolean viewModelIsRefreshingValue = false;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering on every pass moves the observer to whatever items LiveData the
                // current model returns; a null model passes null and drops slot 0's observer.
                updateLiveDataRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.value
                    viewModelItemsGetValue = viewModelItems.getValue();
                }


                // read viewModel.items.value.isEmpty()
                viewModelItemsValueIsEmpty = false;
                // A null list counts as not empty, so the empty-state view stays hidden until an
                // actual empty list arrives.
                if (viewModelItemsGetValue != null) {
                    viewModelItemsValueIsEmpty = viewModelItemsGetValue.isEmpty();
                }
            if ((dirtyFlags & 0xfL) != 0) {
                // The branch bits live only in this local copy and pick which later block computes
                // the empty-state condition; they never reach mDirtyFlags.
                if(viewModelItemsValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // 0xe means refresh state changed, a new model or a full invalidate; an items-only
                // change (0x1) skips this read.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                        updateLiveDataRegistration(1, viewModelIsRefreshing);


                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.value
                            viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.value)
                        viewModelIsRefreshingValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
                }
        }
        // The refresh state matters for the empty-state view only when the list is empty, so
        // isRefreshing is read, observed and negated here even on an items-only change.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateLiveDataRegistration(1, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.value
                    viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.value)
                viewModelIsRefreshingValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.value)
                viewModelIsRefreshingValue = !viewModelIsRefreshingValue2;
        }

        // Example: items [] with isRefreshing false gives true and shows the empty-state layout;
        // items [] while refreshing, a non-empty list or a null list gives false.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.items.value.isEmpty()
                viewModelItemsValueIsEmptyAndViewModelIsRefreshingValue2 = ((viewModelItemsValueIsEmpty) ? (viewModelIsRefreshingValue) : false);
        }
        // 0xd leaves out 0x2, so a refresh-state change alone does not rebuild the adapter; rows
        // use item_record and clicks go through mCallback5.
        if ((dirtyFlags & 0xdL) != 0) {

            com.talvelix.alfin.ui.core.binding.RecyclerViewsKt.setListAdapter(this.list, viewModelItemsGetValue, R.layout.item_record, mCallback5);
        }
        // The refresh listener is attached only on a full invalidate, since the callback object is
        // fixed for the binding's lifetime.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeRefresh.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox maps a null Boolean to false, so an unset isRefreshing turns the spinner
            // off.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshingValue2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // setVisible gets the combined empty-and-not-refreshing flag worked out above.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.mboundView1, viewModelItemsValueIsEmptyAndViewModelIsRefreshingValue2);
        }
    }

    // Listener Stub Implementations
    // callback impl for #bindCaptures(viewModel) 
    @Override
    public final void _internalCallbackOnItemClick(int __aliasSourceId, int index) {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.sessions.SessionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks that arrive while no model is bound are dropped; otherwise the clicked index is
        // passed to select.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.select(index);
        }
    }
    // callback impl for #bindCaptures(viewModel) 
    @Override
    public final void _internalCallbackOnRefresh(int __aliasSourceId) {
        // localize variables for thread safety
        // viewModel
        com.talvelix.alfin.ui.home.sessions.SessionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A refresh gesture with no bound model is ignored.
            viewModel.refresh();
        }
    }
}
