/*
 * Connects a NightModeViewModel to the night-mode layout, where buttonBack is the only view fed by
 * data. A three-bit dirty mask, described in the flag mapping, records what changed. setViewModel
 * and emissions of the observed isStartUp LiveData set a bit and request a rebind. executeBindings
 * later takes and clears the mask under the object lock, re-reads isStartUp, re-subscribes to it
 * and pushes the result to buttonBack. The constructor ends with invalidateAll so the first pass
 * applies every binding.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelix.alfin.R;

public class FragmentNightModeBindingImpl extends FragmentNightModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views that have ids but no binding expression into fixed slots 3 to 7 of the
        // bindings array; slots 0 to 2 are the views the constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.guidelineBottom, 7);
    }
    /**
     * Typed binding over the view found at slot 2, or null when mapBindings left that slot empty.
     */
    @Nullable
    private final FragmentSleepIndicationBinding mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentNightModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array, one slot per index read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNightModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which executeBindings uses for
        // isStartUp; the arguments take content from slot 0, buttonBack from 1 and the id-only
        // views from 3 to 7.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.talvelix.alfin.ui.core.components.ViewPagerIndicator) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.buttonBack.setTag(null);
        this.content.setTag(null);
        Object temp_mboundView0 = bindings[2];
        // Slot 2 is wrapped with FragmentSleepIndicationBinding.bind only when a view was found
        // there.
        this.mboundView0 = (temp_mboundView0 != null) ? FragmentSleepIndicationBinding.bind((android.view.View) temp_mboundView0) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x4 alone is enough: it passes the 0x7 test that
                // redoes the isStartUp read, and the 0x4 test for the fixed background.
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
        // Only variable id 3 is accepted and routed to setViewModel; any other id returns false so
        // the caller knows nothing was applied.
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.night.NightModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvelix.alfin.ui.night.NightModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch isStartUp from the new model, including when the
            // model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStartUp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed LiveData itself changed; the method marks bit 0x1 and returns
     * true so a rebind follows, and it ignores any other fieldId.
     */
    private boolean onChangeViewModelIsStartUp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStartUp, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that another thread sets during this pass
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStartUp = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpViewModelIsStartUpGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpGetValue = false;
        com.talvelix.alfin.ui.night.NightModeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsStartUpGetValue = null;

        // Any of the three bits forces a fresh read; for example, setViewModel sets 0x2, and 0x2 &
        // 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isStartUp()
                    viewModelIsStartUp = viewModel.isStartUp();
                }
                // Replaces the LiveData watched in slot 0 with the current one, or with none when
                // the model is null, so later emissions reach onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, viewModelIsStartUp);


                if (viewModelIsStartUp != null) {
                    // read viewModel.isStartUp().getValue()
                    viewModelIsStartUpGetValue = viewModelIsStartUp.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStartUp().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpViewModelIsStartUpGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStartUpGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStartUp().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpViewModelIsStartUpGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpViewModelIsStartUpGetValue;
            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStartUp().getValue()))
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpViewModelIsStartUpGetValue);
        }
        // Only a full invalidation applies this, because no variable feeds it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.talvelix.alfin.ui.core.binding.ViewsKt.setSelectableBackground(this.buttonBack, true);
        }
        // buttonBack gets the inverse of isStartUp, and safeUnbox reads null as false. A value of
        // true passes false; a value of false, or null, passes true.
        if ((dirtyFlags & 0x7L) != 0) {

            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.buttonBack, androidxDatabindingViewDataBindingSafeUnboxViewModelIsStartUpGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isStartUp()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
