/*
 * Implements the headband pairing binding: setViewModel and the observed model version LiveData
 * each set a bit in mDirtyFlags and schedule a rebind, and executeBindings reads and clears those
 * bits under the object lock, then sets the next button enabled unless the model version text is
 * empty. The constructor maps the layout's views into one array, hands them to the base class and
 * ends with invalidateAll, so the first pass evaluates every expression.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

public class FragmentStepPairingHeadbandBindingImpl extends FragmentStepPairingHeadbandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids with no binding expression to their bindings-array slot; slot 0 is the root
     * and slot 1 the next button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.buttonTalvelix2, 4);
        sViewsWithIds.put(R.id.buttonTalvelix3, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStepPairingHeadbandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentStepPairingHeadbandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.talvelix.alfin.ui.core.components.ImageButton) bindings[4]
                , (com.talvelix.alfin.ui.core.components.ImageButton) bindings[5]
                , (android.widget.Button) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clears the tags mapBindings used to locate these views, so their tags are free again.
        this.buttonNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit alone already matches the 0x7 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel) variable);
        } else {
            // Returns false for any other id so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks only the view model bit; executeBindings then re-reads modelVersion from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelModelVersion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelModelVersion(androidx.lifecycle.LiveData<java.lang.String> ViewModelModelVersion, int fieldId) {
        // fieldId 0 is what a LiveData observer reports for a new value; any other id leaves the
        // bindings clean and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModelVersionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelModelVersion = null;
        com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel viewModel = mViewModel;
        boolean viewModelModelVersionIsEmptyViewModelModelVersionBoolean1 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.modelVersion
                viewModelModelVersion = viewModel.getModelVersion();
            }
            // Re-registers on every pass so a new view model's LiveData is observed instead of the
            // old one; null removes the observer.
            updateLiveDataRegistration(0, viewModelModelVersion);


            if (viewModelModelVersion != null) {
                // read viewModel.modelVersion.getValue()
                viewModelModelVersionGetValue = viewModelModelVersion.getValue();
            }


            if (viewModelModelVersionGetValue != null) {
                // read viewModel.modelVersion.getValue().isEmpty()
                viewModelModelVersionIsEmptyViewModelModelVersionBoolean1 = viewModelModelVersionGetValue.isEmpty();
            }
            // read !viewModel.modelVersion.getValue().isEmpty()
            viewModelModelVersionIsEmptyViewModelModelVersionBoolean1 = !viewModelModelVersionIsEmptyViewModelModelVersionBoolean1;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: empty model version text makes isEmpty true, negated false, so the button
            // is disabled; text such as 1.0 enables it.
            this.buttonNext.setEnabled(viewModelModelVersionIsEmptyViewModelModelVersionBoolean1);
        }
    }
    // bit 0x1: viewModel.modelVersion, 0x2: viewModel, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

}
