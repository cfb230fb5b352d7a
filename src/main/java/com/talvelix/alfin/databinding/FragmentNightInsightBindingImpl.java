/*
 * Keeps the night-insight screen in step with a NightInsightViewModel. It observes eight of the
 * model's LiveData values and pushes their current values into the slider, hypnogram, metric grid,
 * title and status views. Each LiveData change sets one bit in mDirtyFlags through onFieldChange,
 * setViewModel sets a whole-model bit, and invalidateAll sets a constant-bindings bit.
 * requestRebind then leads to executeBindings, which takes and clears the bits under the lock and
 * updates only the views whose masks overlap them. The loading flag decides whether the bad-signal
 * value is read at all, and the close button reaches the model's close through a click callback.
 */
package com.talvelix.alfin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelix.alfin.R;
import com.talvelix.alfin.generated.callback.OnClickListener;
import com.talvelix.alfin.ui.core.binding.DateTimesKt;
import com.talvelix.alfin.ui.core.binding.RecyclerViewsKt;
import com.talvelix.alfin.ui.core.binding.ViewsKt;
import com.talvelix.alfin.ui.home.insight.NightInsightFragmentKt;
import com.talvelix.alfin.ui.home.insight.NightInsightViewModel;
import com.talvelix.alfin.ui.home.insight.components.HypnogramView;
import com.talvelix.alfin.ui.home.insight.components.Slider;
import com.talvelix.alfin.ui.home.insight.entities.SleepPhase;
import com.talvelix.record.domain.entities.Epoch;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Implements OnClickListener.Listener so the click adapter built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class FragmentNightInsightBindingImpl extends FragmentNightInsightBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id, into slot 12; mapBindings fills slots 0 to 11 from
        // the views' binding tags.
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These views have no public fields on the parent class but are still driven here:
     * mboundView2's visibility follows the combined bad-signal value, and mboundView4's follows
     * the loading value.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LottieAnimationView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback10;

    public FragmentNightInsightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the twelve tagged views plus the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNightInsightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData registration slots, matching the local field ids 0 to 7
        // used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (AppCompatImageButton) bindings[3]
            , (RecyclerView) bindings[5]
            , (Guideline) bindings[12]
            , (Slider) bindings[7]
            , (HypnogramView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[1]
            );
        // Removes the binding tags that mapBindings used to find these views, leaving each tag
        // free now that the reference is held in a field.
        this.buttonClose.setTag(null);
        this.gridMetrics.setTag(null);
        this.hypnogramSlider.setTag(null);
        this.hypnogramView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LottieAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.textStage1.setTag(null);
        this.textStage2.setTag(null);
        this.textStage3.setTag(null);
        this.textStage4.setTag(null);
        this.textTitle.setTag(null);
        // Links the root view to this binding, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Runs after mCallback10 is built, so the first pass can install it. Source id 1 comes
        // back as sourceId in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x200, yet every block in executeBindings tests a mask that contains
                // 0x200, so this forces a full pass. For example, 0x200 & 0x301 is non-zero, so
                // awakeTime is read and registered, and the same holds for every other value. It
                // also replaces the field's all-ones starting value before any pass runs.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((NightInsightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NightInsightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every value mask (0x301, 0x302, 0x304, 0x308, 0x310, 0x340, 0x3a0).
            // The next pass therefore re-reads each LiveData from the new model and moves its
            // registration there, except isBadSignal while loading. A null model makes those
            // registrations null.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 3 changed, then schedules the pass that
        // applies the 0x100 bit.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so case n sets bit 1 << n.
        // For example, a change in the epochs LiveData, registered at slot 6, sets 0x40. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAwakeTime((LiveData<ZonedDateTime>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedTime((LiveData<ZonedDateTime>) object, fieldId);
            case 2 :
                return onChangeViewModelBedTime((LiveData<ZonedDateTime>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedPhase((LiveData<SleepPhase>) object, fieldId);
            case 4 :
                return onChangeViewModelDate((LiveData<ZonedDateTime>) object, fieldId);
            case 5 :
                return onChangeViewModelIsBadSignal((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEpochs((LiveData<List<Epoch>>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAwakeTime(LiveData<ZonedDateTime> ViewModelAwakeTime, int fieldId) {
        // fieldId 0 stands for a change of the whole value, which is what a LiveData observer
        // reports. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTime(LiveData<ZonedDateTime> ViewModelSelectedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBedTime(LiveData<ZonedDateTime> ViewModelBedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhase(LiveData<SleepPhase> ViewModelSelectedPhase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(LiveData<ZonedDateTime> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBadSignal(LiveData<Boolean> ViewModelIsBadSignal, int fieldId) {
        // 0x20 also falls in mask 0x3a0, so a bad-signal change re-runs the isLoading block as
        // well, because the displayed result depends on both values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpochs(LiveData<List<Epoch>> ViewModelEpochs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 is in both 0x380 and 0x3a0, so a loading change updates the loading
                    // visibilities and re-evaluates the bad-signal text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null and false remain when the model or a LiveData is null, so the later
        // setters still run, with those defaults, instead of failing.
        ZonedDateTime viewModelAwakeTimeGetValue = null;
        boolean viewModelIsLoadingValueInverse = false;
        List<Epoch> viewModelEpochsGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsBadSignalValue = false;
        Boolean viewModelIsBadSignalGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueInverse = false;
        ZonedDateTime viewModelSelectedTimeGetValue = null;
        ZonedDateTime viewModelBedTimeGetValue = null;
        SleepPhase viewModelSelectedPhaseGetValue = null;
        LiveData<SleepPhase> viewModelSelectedPhase = null;
        LiveData<Boolean> viewModelIsBadSignal = null;
        NightInsightViewModel viewModel = mViewModel;
        LiveData<List<Epoch>> viewModelEpochs = null;
        LiveData<ZonedDateTime> viewModelAwakeTime = null;
        LiveData<ZonedDateTime> viewModelBedTime = null;
        ZonedDateTime viewModelDateGetValue = null;
        LiveData<ZonedDateTime> viewModelDate = null;
        LiveData<ZonedDateTime> viewModelSelectedTime = null;

        // 0x3ff covers bits 0 to 9; bits 10 and 11 are only set inside this block, so they cannot
        // trigger it.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read block uses the same order: get the LiveData from the model, point its
            // registration slot at it (null unregisters), then take its current value. The mask
            // combines the value's own bit with 0x100 (model) and 0x200 (constants).
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.awakeTime
                        viewModelAwakeTime = viewModel.getAwakeTime();
                    }
                    updateLiveDataRegistration(0, viewModelAwakeTime);


                    if (viewModelAwakeTime != null) {
                        // read viewModel.awakeTime.getValue()
                        viewModelAwakeTimeGetValue = viewModelAwakeTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedTime
                        viewModelSelectedTime = viewModel.getSelectedTime();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedTime);


                    if (viewModelSelectedTime != null) {
                        // read viewModel.selectedTime.getValue()
                        viewModelSelectedTimeGetValue = viewModelSelectedTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bedTime
                        viewModelBedTime = viewModel.getBedTime();
                    }
                    updateLiveDataRegistration(2, viewModelBedTime);


                    if (viewModelBedTime != null) {
                        // read viewModel.bedTime.getValue()
                        viewModelBedTimeGetValue = viewModelBedTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhase
                        viewModelSelectedPhase = viewModel.getSelectedPhase();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedPhase);


                    if (viewModelSelectedPhase != null) {
                        // read viewModel.selectedPhase.getValue()
                        viewModelSelectedPhaseGetValue = viewModelSelectedPhase.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(4, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.epochs
                        viewModelEpochs = viewModel.getEpochs();
                    }
                    updateLiveDataRegistration(6, viewModelEpochs);


                    if (viewModelEpochs != null) {
                        // read viewModel.epochs.getValue()
                        viewModelEpochsGetValue = viewModelEpochs.getValue();
                    }
            }
            // 0x3a0 holds isLoading's 0x80 and also bad-signal's 0x20, because the bad-signal
            // result below needs the loading value.
            if ((dirtyFlags & 0x3a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(7, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    // read !viewModel.isLoading.getValue()
                    viewModelIsLoadingValueInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue;
                // Records which branch the conditional takes: 0x800 when not loading, 0x400 when
                // loading, and only 0x800 is tested later. Example: isLoading holds true,
                // safeUnbox gives true, the inverse is false and 0x400 is set, so isBadSignal is
                // neither read nor registered. A null Boolean unboxes to false and counts as not
                // loading.
                if((dirtyFlags & 0x3a0L) != 0) {
                    if(viewModelIsLoadingValueInverse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x380 leaves out 0x20, so a bad-signal change alone does not recompute this
                // value or rerun the visibility setters that use it.
                if ((dirtyFlags & 0x380L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueInverse = ViewDataBinding.safeUnbox(viewModelIsLoadingValueInverse);
                }
            }
        }
        // The bad-signal LiveData is read and observed only when not loading; while loading, slot
        // 5's registration is left as it was in this pass.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBadSignal
                    viewModelIsBadSignal = viewModel.isBadSignal();
                }
                updateLiveDataRegistration(5, viewModelIsBadSignal);


                if (viewModelIsBadSignal != null) {
                    // read viewModel.isBadSignal.getValue()
                    viewModelIsBadSignalGetValue = viewModelIsBadSignal.getValue();
                }
                viewModelIsBadSignalValue = ViewDataBinding.safeUnbox(viewModelIsBadSignalGetValue);
        }
        // Not loading gives the bad-signal value, loading gives false. For example, isLoading
        // false with isBadSignal true yields true, while isLoading true yields false whatever
        // isBadSignal holds.
        if ((dirtyFlags & 0x3a0L) != 0) {
            // read !viewModel.isLoading.getValue() ? viewModel.isBadSignal.getValue() : false
            viewModelIsBadSignalValue = viewModelIsLoadingValueInverse ? viewModelIsBadSignalValue : false;
        }
        // Runs only on passes started by invalidateAll, so the click listener and the grid's list
        // adapter are not set again on data changes. setListAdapter gets the item layout, with
        // null for its other two arguments.
        if ((dirtyFlags & 0x200L) != 0) {
            this.buttonClose.setOnClickListener(mCallback10);
            RecyclerViewsKt.setListAdapter(this.gridMetrics, null, R.layout.item_night_metric, null);
        }
        // The grid and the four stage labels get the not-loading value, while the hypnogram's
        // invisibility and the animation's visibility get the loading value, so the two groups
        // switch together.
        if ((dirtyFlags & 0x380L) != 0) {
            ViewsKt.setVisible(this.gridMetrics, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueInverse);
            ViewsKt.setInvisible(this.hypnogramView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue);
            ViewsKt.setVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue);
            ViewsKt.setVisible(this.textStage1, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueInverse);
            ViewsKt.setVisible(this.textStage2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueInverse);
            ViewsKt.setVisible(this.textStage3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueInverse);
            ViewsKt.setVisible(this.textStage4, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueInverse);
        }
        // Each slider, hypnogram and title setter is guarded by its own value's bit plus 0x300. It
        // runs when that LiveData, the model or the constants change, and it receives null when no
        // value is present.
        if ((dirtyFlags & 0x301L) != 0) {
            this.hypnogramSlider.setAwakeTime(viewModelAwakeTimeGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.hypnogramSlider.setBedTime(viewModelBedTimeGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.hypnogramSlider.setProgressTime(viewModelSelectedTimeGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            NightInsightFragmentKt.setValues(this.hypnogramView, viewModelEpochsGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.hypnogramView.setHighlightedPhase(viewModelSelectedPhaseGetValue);
        }
        if ((dirtyFlags & 0x3a0L) != 0) {
            // Uses the combined value from above, so mboundView2 is shown only when not loading
            // and the bad-signal value is true.
            ViewsKt.setVisible(this.mboundView2, viewModelIsBadSignalValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            DateTimesKt.setTextDate(this.textTitle, viewModelDateGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mViewModel at click time, so a model set after binding is used, and with no model
        // the click does nothing. sourceId is not checked because mCallback10 is the only
        // callback.
        NightInsightViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.awakeTime
        flag 1 (0x2L): viewModel.selectedTime
        flag 2 (0x4L): viewModel.bedTime
        flag 3 (0x8L): viewModel.selectedPhase
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel.isBadSignal
        flag 6 (0x40L): viewModel.epochs
        flag 7 (0x80L): viewModel.isLoading
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): constant bindings
        flag 10 (0x400L): !viewModel.isLoading.getValue() is false
        flag 11 (0x800L): !viewModel.isLoading.getValue() is true
    flag mapping end*/
}
