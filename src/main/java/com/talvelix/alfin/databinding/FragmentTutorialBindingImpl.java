/*
 * Keeps the tutorial's back and close buttons visible or hidden in step with the view model's
 * isBackAvailable and isCloseAvailable LiveData, and routes back-button clicks to
 * viewModel.back(). Changes are recorded as bits in mDirtyFlags: setViewModel sets 0x4, LiveData
 * updates reaching onFieldChange set 0x1 or 0x2, and invalidateAll sets 0x8. executeBindings takes
 * and clears the bits under the lock, re-registers the LiveData observers, reads their values and
 * then updates only the views whose masks match.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding implements com.talvelix.alfin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only indicator and viewPager are found by id, in slots 3 and 4. Slots 0 to 2, the root
        // and the two buttons, come from view tags, which is why the constructor clears those
        // three tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 for isBackAvailable and 1 for isCloseAvailable,
        // matching updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.talvelix.alfin.ui.core.components.ViewPagerIndicator) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.buttonBack.setTag(null);
        this.buttonClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so that a later bind of the same view finds
        // it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.talvelix.alfin.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback11 exists, so the first binding pass can attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because all three masks used in
                // executeBindings (0xd, 0xe and 0x8) contain it, so every view update runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (3 == variableId) {
            // A non-null argument of another type throws ClassCastException here; null is accepted
            // and clears the model.
            setViewModel((com.talvelix.alfin.ui.home.tutorial.TutorialViewModel) variable);
        }
        else {
            // Any other id is ignored and reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvelix.alfin.ui.home.tutorial.TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model refreshes both buttons and both
            // LiveData registrations but not the click listener, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true marks the binding dirty so that a rebind follows.
                return onChangeViewModelIsBackAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCloseAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBackAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBackAvailable, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 reaches only the back-button branches: 0x1 & 0xd is 0x1, while 0x1 & 0xe
                    // is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCloseAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCloseAvailable, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only the close-button branches: 0x2 & 0xe is 0x2, while 0x2 &
                    // 0xd is 0.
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsBackAvailableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBackAvailable = null;
        boolean viewModelIsCloseAvailableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCloseAvailable = null;
        com.talvelix.alfin.ui.home.tutorial.TutorialViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, set when the back LiveData changed, the model changed or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBackAvailable()
                        viewModelIsBackAvailable = viewModel.isBackAvailable();
                    }
                    // Called even with null, so the old model's LiveData stops being observed when
                    // the model is cleared or replaced.
                    updateLiveDataRegistration(0, viewModelIsBackAvailable);


                    // read viewModel.isBackAvailable().getValue()
                    viewModelIsBackAvailableGetValue = ViewDataBinding.safeUnbox(viewModelIsBackAvailable != null ? viewModelIsBackAvailable.getValue() : null);
            }
            // 0xe is 0x2|0x4|0x8, the close-button counterpart of the back branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCloseAvailable()
                        viewModelIsCloseAvailable = viewModel.isCloseAvailable();
                    }
                    updateLiveDataRegistration(1, viewModelIsCloseAvailable);


                    // read viewModel.isCloseAvailable().getValue()
                    viewModelIsCloseAvailableGetValue = ViewDataBinding.safeUnbox(viewModelIsCloseAvailable != null ? viewModelIsCloseAvailable.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.buttonBack, viewModelIsBackAvailableGetValue);
        }
        // Only a full invalidate attaches the listener. mCallback11 reads mViewModel at click
        // time, so swapping the model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonBack.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.buttonClose, viewModelIsCloseAvailableGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talvelix.alfin.ui.home.tutorial.TutorialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model set does nothing, and sourceId goes unchecked since callback 1 is
        // the only one.
        if (viewModelJavaLangObjectNull) {



            viewModel.back();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isBackAvailable
        flag 1 (0x2L): viewModel.isCloseAvailable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
