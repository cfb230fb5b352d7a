/*
 * Renders one recording instruction into a row made of an icon, a styled title, an optional
 * subtitle and an arrow. setInstruction stores the attributes, sets dirty bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the flags under the lock, reads the attributes,
 * picks the subtitle source, and then writes all views in a single step. The subtitle resource is
 * read only when the direct subtitle is null, and scratch bits 0x4 through 0x20 in the local copy
 * of the flags steer that read.
 */
package com.talvelix.alfin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.ui.home.record.Instruction;
import com.talvelix.core.res.ColorRes;
import com.talvelix.core.res.DrawableRes;
import com.talvelix.core.res.StringRes;

public class ViewRecordInstructionBindingImpl extends ViewRecordInstructionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views. The root and the four bound views fill the five binding
        // slots requested below.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRecordInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRecordInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the arrow, 1 the icon, 3 the subtitle and 2 the title, in the order of the
        // base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imageArrow.setTag(null);
        this.imageIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first pass write the default values even if
        // setInstruction is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The instruction uses variable id 1. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setInstruction((Instruction.ViewAttributes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstruction(@Nullable Instruction.ViewAttributes Instruction) {
        this.mInstruction = Instruction;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit, and listeners for property id 1 are notified
            // before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The copy and the clear happen together under the lock, so a setInstruction call made
            // during this pass marks the next one.
            mDirtyFlags = 0;
        }
        boolean instructionTitleCapitalize = false;
        ColorRes instructionTitleColor = null;
        com.talvelix.alfin.ui.home.record.Instruction.ViewAttributes instruction = mInstruction;
        java.lang.Object itemSubtitle = null;
        boolean instructionClickable = false;
        boolean instructionNotClickable = false;
        DrawableRes instructionIcon = null;
        StringRes instructionTitleRes = null;
        boolean instructionSubtitleBoolean = false;
        StringRes instructionSubtitleRes = null;
        java.lang.Object instructionSubtitleLifecycleOwner = null;
        boolean instructionSubtitleBoolean1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null instruction, every attribute stays at its default: icon, title
                // resource and color are null, clickable is false, and both subtitle sources are
                // null.
                if (instruction != null) {
                    // read instruction.titleCapitalize
                    instructionTitleCapitalize = instruction.isTitleCapitalize();
                    // read instruction.titleColor
                    instructionTitleColor = instruction.getTitleColor();
                    // read instruction.subtitle
                    itemSubtitle = instruction.getSubtitle();
                    // read instruction.clickable
                    instructionClickable = instruction.isClickable();
                    // read instruction.icon
                    instructionIcon = instruction.getIcon();
                    // read instruction.titleRes
                    instructionTitleRes = instruction.getTitleRes();
                }


                // read instruction.subtitle != null
                instructionSubtitleBoolean = itemSubtitle != null;
            // read instruction.subtitle == null
            instructionSubtitleBoolean1 = itemSubtitle == null;
            // Bit 0x20 marks a present subtitle and 0x10 an absent one. Only under 0x10 can a
            // non-null subtitle resource turn the visibility flag on.
            if((dirtyFlags & 0x3L) != 0) {
                if(instructionSubtitleBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bit 0x8 marks an absent subtitle, which is the case where the subtitle resource must
            // supply the text. Bit 0x4 marks the opposite case.
            if((dirtyFlags & 0x3L) != 0) {
                if(instructionSubtitleBoolean1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !instruction.clickable
                instructionNotClickable = !instructionClickable;
        }
        // Mask 0x18 covers both absent-subtitle bits, so getSubtitleRes runs only when getSubtitle
        // returned null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (instruction != null) {
                    // read instruction.subtitleRes
                    instructionSubtitleRes = instruction.getSubtitleRes();
                }
                if((dirtyFlags & 0x10L) != 0) {
                    // Setting the flag here widens its meaning to: the subtitle or the subtitle
                    // resource is non-null.
                    if(instructionSubtitleRes != null) {
                        // read instruction.subtitleRes != null
                        instructionSubtitleBoolean = true;
                    }
                }
        }
        // Example: with subtitle null and subtitleRes non-null, bits 0x10 and 0x8 are set, the
        // resource is read, visibility becomes true, and the text is the resource. With both null,
        // visibility is false and the text is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read instruction.subtitle == null ? instruction.subtitleRes : instruction.subtitle
                instructionSubtitleLifecycleOwner = instructionSubtitleBoolean1 ? instructionSubtitleRes : itemSubtitle;
                // read instruction.subtitle != null ? true : instruction.subtitleRes != null
                instructionSubtitleBoolean1 = instructionSubtitleBoolean ? true : instructionSubtitleBoolean;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The arrow gets the negated clickable flag and the root's selectable background gets
            // the flag itself, so both follow clickable.
            com.talvelix.alfin.ui.core.binding.ViewsKt.setInvisible(this.imageArrow, instructionNotClickable);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setImageResource(this.imageIcon, instructionIcon);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setSelectableBackground(this.mboundView0, instructionClickable);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setVisible(this.textSubtitle, instructionSubtitleBoolean1);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setText(this.textSubtitle, instructionSubtitleLifecycleOwner);
            com.talvelix.alfin.ui.core.binding.ViewsKt.setTextColor(this.textTitle, instructionTitleColor);
            // The title color is applied first, and then the text comes from the title resource
            // together with the capitalize flag.
            com.talvelix.alfin.ui.home.record.RecordFragmentKt.setText(this.textTitle, instructionTitleRes, instructionTitleCapitalize);
        }
    }
    // 0x1: instruction changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
