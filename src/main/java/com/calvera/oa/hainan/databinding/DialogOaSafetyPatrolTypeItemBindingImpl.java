/*
 * Binds one selectable row. The view model's optionText goes into textView, its scale flag sets
 * the text size and colour, and a tap on the container hands the view model to the click handler.
 * Setters and observable callbacks only raise bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears the bits and updates only what changed.
 * Bit 0x1 follows optionText, 0x2 follows scale, 0x4 marks a new view model, 0x8 a new click
 * handler and 0x10 a full invalidate.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogItemVM;

public class DialogOaSafetyPatrolTypeItemBindingImpl extends DialogOaSafetyPatrolTypeItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the row has no included layouts and no views found by id, so both
        // slots come from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout container;
    /**
     * Created in the constructor with position 1. It routes every tap on container to onItemClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogOaSafetyPatrolTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogOaSafetyPatrolTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, optionText and scale, which are cases 0
        // and 1 of onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]);
        // Tags are cleared after lookup, and setRootTag then ties the root to this binding.
        this.textView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Must come after mCallback2 is created, because the first bind's 0x10 bit installs it on
        // container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x10, which every mask in executeBindings
                // contains, so the next pass redoes the text, the style and the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x8, even though executeBindings does no work for that
            // bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 matches the id setViewModel sends to notifyPropertyChanged and 3 matches
        // setClickHandler. A value of the wrong type throws ClassCastException, and any other id
        // returns false.
        if (19 == variableId) {
            setViewModel((OASafetyPatrolTypeDialogItemVM) variable);
        }
        else if (3 == variableId) {
            setClickHandler((OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OASafetyPatrolTypeDialogItemVM viewModel) {
        // Only sets 0x4. The observables under the new view model are read and registered at the
        // next executeBindings.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // 0x8 is in no mask in executeBindings. onItemClick reads clickHandler at tap time, so
            // no rebind is needed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from updateRegistration: 0 for optionText and 1 for scale. Other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged(fieldId);
            case 1 :
                return onSelectedChanged(fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(int fieldId) {
        // Only fieldId 0, the whole-value change notice, marks 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(int fieldId) {
        // Works like onTextChanged, but marks 0x2 for the scale flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step lets changes during binding raise fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        OASafetyPatrolTypeDialogItemVM viewModel = this.viewModel;
        String viewModelOptionTextGet = null;
        ObservableBoolean viewModelScale = null;
        int viewModelScaleColorWhenSelectedCColorTextGlobalDarkColorTextGlobalHint = 0;
        ObservableField<String> viewModelOptionText = null;
        float viewModelScaleSizeWhenSelectedCfloatOaHainanSixteenSpCfloatOaHainanFifteenSp = 0;
        boolean viewModelScaleGet = false;

        // 0x17 combines 0x15 and 0x16. A lone 0x8 skips every read and every view write.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is 0x10|0x4|0x1. For example, a change to optionText alone sets 0x1, which
            // passes this test but not 0x16, so only the text is redone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionText
                        viewModelOptionText = viewModel.optionText;
                    }
                    // Points slot 0 at the optionText of the current view model, so later edits
                    // reach onTextChanged. A null view model ends with null text.
                    updateRegistration(0, viewModelOptionText);

                if (viewModelOptionText != null) {
                    // read viewModel.optionText.get()
                    viewModelOptionTextGet = viewModelOptionText.get();
                }
            }
            // 0x16 is 0x10|0x4|0x2. A true scale flag gives oa_hainan_sixteen_sp and
            // text_global_dark. A false flag, or a null view model or flag, gives
            // oa_hainan_fifteen_sp and text_global_hint. getDimension returns pixels.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scale
                        viewModelScale = viewModel.scale;
                    }
                    // Points slot 1 at the current scale observable, so toggling it reaches
                    // onSelectedChanged.
                    updateRegistration(1, viewModelScale);

                if (viewModelScale != null) {
                    // read viewModel.scale.get()
                    viewModelScaleGet = viewModelScale.get();
                }


                if ((dirtyFlags & 0x16L) != 0) {
                    if(viewModelScaleGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.scale.get() ? @dimen/oa_hainan_sixteen_sp : @dimen/oa_hainan_fifteen_sp
                    viewModelScaleSizeWhenSelectedCfloatOaHainanSixteenSpCfloatOaHainanFifteenSp = ((viewModelScaleGet) ? (textView.getResources().getDimension(R.dimen.oa_hainan_sixteen_sp)) : (textView.getResources().getDimension(R.dimen.oa_hainan_fifteen_sp)));
                    // read viewModel.scale.get() ? @color/text_global_dark : @color/text_global_hint
                    viewModelScaleColorWhenSelectedCColorTextGlobalDarkColorTextGlobalHint = ((viewModelScaleGet) ? (getColorFromResource(textView, R.color.text_global_dark)) : (getColorFromResource(textView, R.color.text_global_hint)));
            }
        }
        // Views are written only after all values are computed, each under the same mask as its
        // read.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.textView, viewModelOptionTextGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.textView.setTextColor(viewModelScaleColorWhenSelectedCColorTextGlobalDarkColorTextGlobalHint);
            TextViewBindingAdapter.setTextSize(this.textView, viewModelScaleSizeWhenSelectedCfloatOaHainanSixteenSpCfloatOaHainanFifteenSp);
        }
        // The listener goes on only with a full invalidate, which is the first bind or a later
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        OASafetyPatrolTypeDialogItemVM viewModel = this.viewModel;
        // clickHandler
        OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener clickHandler = this.clickHandler;

        // With no click handler the click is ignored.
        if (clickHandler != null) {
            // Passes the view model held at tap time, which may be null if none has been set.
            clickHandler.onItemClick(viewModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
