/*
 * Binds the generic tutorial step layout, whose eight child views are all found by id, so it only
 * holds view references and pushes no values into them. setViewModel just stores the model,
 * executeBindings only clears the dirty bits, and onFieldChange always reports no change. The
 * single bit 0x2 set by invalidateAll exists only to mark a pass as pending until executeBindings
 * runs.
 */
package com.talvelix.alfin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.R;

public class FragmentStepGenericBindingImpl extends FragmentStepGenericBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view is found by id, filling slots 1 to 8, while slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.imageStatus, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.textParagraph, 5);
        sViewsWithIds.put(R.id.textSubParagraph, 6);
        sViewsWithIds.put(R.id.buttonNext, 7);
        sViewsWithIds.put(R.id.buttonText, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // property name -> invalidated
    private long mDirtyFlags = -1L;

    public FragmentStepGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStepGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing in this layout reads LiveData or observable
        // values.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline ) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Only the root is cleared, because it is the one view located by its binding tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a bit so hasPendingBindings reports true until the next pass clears it.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talvelix.alfin.ui.core.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvelix.alfin.ui.core.lifecycle.ViewModel ViewModel) {
        // Stores the model only; no view reads it, so no dirty bit is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the pass's only effect, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every notification is reported as unhandled.
        return false;
    }
}
