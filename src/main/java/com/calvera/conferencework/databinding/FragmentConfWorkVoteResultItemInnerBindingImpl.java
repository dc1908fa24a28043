/*
 * Keeps one vote-result row in step with its view model. Setters and observed-field callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the values whose masks match, and pushes them into the views. Each value has its own
 * mask, so a new option name rewrites only the name text, while the count and the total share one
 * branch because the bar needs both. Every read or write of mDirtyFlags happens under the instance
 * lock.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.conferencework.R;

/**
 * Binds one option to a ConfWorkVoteResultItemInnerVM: name, text, its votes, and a bar of its
 * votes against currentTotalCount. Dirty bits: 0x1 optionName, 0x2 optionValue, 0x4 count, 0x8
 * currentTotalCount, 0x10 view model replaced, 0x20 full rebind.
 */
public class FragmentConfWorkVoteResultItemInnerBindingImpl extends FragmentConfWorkVoteResultItemInnerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView optionNameText;
    @NonNull
    public final android.widget.TextView optionValueText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ProgressBar countBar;

    public FragmentConfWorkVoteResultItemInnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: root at 0, the tagged views at 1-4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkVoteResultItemInnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: optionName 0, optionValue 1, count 2, currentTotalCount 3.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionNameText = (android.widget.TextView) bindings[1];
        this.optionNameText.setTag(null);
        this.optionValueText = (android.widget.TextView) bindings[2];
        this.optionValueText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.countBar = (android.widget.ProgressBar) bindings[4];
        this.countBar.setTag(null);
        // Records this binding on the root view so that the binding can be looked up from the
        // view.
        setRootTag(root);
        // The field initializer has already run, so mDirtyFlags holds all ones here; invalidateAll
        // replaces that with 0x20, and the first pass runs every branch through the full-rebind
        // bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any narrower bits, and that loses nothing:
                // 0x20 lies in each of the masks 0x31, 0x32 and 0x3c.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which clears the field; there are no
     * child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 19 is handled here: it goes to setViewModel and true is returned. Any other id
     * changes nothing and returns false. An object of another type under id 19 fails the cast with
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemInnerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemInnerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all three masks, so a new view model, or null, rewrites every view and
            // moves all four registrations to the new object's fields.
            mDirtyFlags |= 0x10L;
        }
        // Reports a change of variable 19, the same id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Only a whole-value change (fieldId 0) from local ids 0 to 3 counts; anything else returns
     * false and leaves the flags alone. For example, a new count arrives as local id 2 and sets 1L
     * << 2 = 0x4. Only the 0x3c mask holds that bit, so the next pass redoes the count text and
     * the bar and leaves both option texts untouched.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        // local ids 0-3 mark bits 0x1-0x8.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that lands during
            // this pass sets a fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if setViewModel runs
        // meanwhile.
        com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemInnerVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOptionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOptionValue = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        androidx.databinding.ObservableInt viewModelCurrentTotalCount = null;
        // These defaults stand when the view model or a field is null: both texts become null, and
        // the count and total become 0.
        java.lang.String viewModelOptionNameGetValue = null;
        java.lang.String viewModelOptionValueGetValue = null;
        int viewModelCountGet = 0;
        int viewModelCurrentTotalCountGet = 0;
        java.lang.String countTextString = null;

        // 0x31 is optionName, model replaced and full rebind. Flags 0x1 enter this branch but
        // neither the 0x32 branch nor the 0x3c branch.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.optionName
                    viewModelOptionName = viewModel.optionName;
                }
                // Local id 0 is the id that onFieldChange turns into bit 0x1, so later name
                // changes come back through that bit.
                updateLiveDataRegistration(0, viewModelOptionName);

                if (viewModelOptionName != null) {
                    viewModelOptionNameGetValue = viewModelOptionName.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.optionValue
                    viewModelOptionValue = viewModel.optionValue;
                }
                updateLiveDataRegistration(1, viewModelOptionValue);

                if (viewModelOptionValue != null) {
                    viewModelOptionValueGetValue = viewModelOptionValue.getValue();
                }
        }
        // 0x3c: the count or the total changed, model replaced or full rebind; the bar needs both.
        if ((dirtyFlags & 0x3cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.count and viewModel.currentTotalCount
                    viewModelCount = viewModel.count;
                    viewModelCurrentTotalCount = viewModel.currentTotalCount;
                }
                // Ids 2 and 3 turn into bits 0x4 and 0x8, and the 0x3c mask holds both, so either
                // change rebuilds the count text and the bar together.
                updateRegistration(2, viewModelCount);
                updateRegistration(3, viewModelCurrentTotalCount);

                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }
                if (viewModelCurrentTotalCount != null) {
                    viewModelCurrentTotalCountGet = viewModelCurrentTotalCount.get();
                }
                // The resource is formatted with the count as its only argument; with no view
                // model the count shown is 0.
                countTextString = countText.getResources().getString(R.string.work_conf_vote_result_option_count, viewModelCountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionNameText, viewModelOptionNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionValueText, viewModelOptionValueGetValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextString);
            // the max first, so that the progress is not clamped to the old max
            this.countBar.setMax(viewModelCurrentTotalCountGet);
            // Count 3 against total 12 gives max 12 and progress 3, a quarter-full bar. With no
            // view model both values are 0.
            this.countBar.setProgress(viewModelCountGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
