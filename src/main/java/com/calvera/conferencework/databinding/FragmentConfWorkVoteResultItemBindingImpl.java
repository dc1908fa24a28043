/*
 * Binds one subject row of the vote results to a ConfWorkVoteResultItemVM. mapBindings gathers the
 * root and two texts by tag and the nested list by id into a four-slot array; the constructor
 * caches them and requests a full rebind. The subject name, a LiveData, and the two counts,
 * ObservableInts, report through onFieldChange, which maps each local id to one dirty bit, and
 * setViewModel sets 0x8. executeBindings copies and clears the bits, then re-reads only the group
 * whose mask matched: the name alone, or both counts together because they share one formatted
 * text.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.conferencework.R;

/**
 * Binds one subject to a ConfWorkVoteResultItemVM: its name, and how many may vote against how
 * many did. Dirty bits: 0x1 subjectName, 0x2 totalCount, 0x4 votedCount, 0x8 view model replaced,
 * 0x10 full rebind.
 */
public class FragmentConfWorkVoteResultItemBindingImpl extends FragmentConfWorkVoteResultItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is looked up by id; slot 3 is what the private constructor passes up as
        // the base class's recyclerView.
        sViewsWithIds.put(R.id.conf_work_vote_result_item_recyc, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView subjectNameText;
    @NonNull
    public final android.widget.TextView countText;

    public FragmentConfWorkVoteResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: root at 0, the two texts at 1 and 2, the list at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkVoteResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: subjectName 0, totalCount 1, votedCount 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subjectNameText = (android.widget.TextView) bindings[1];
        this.subjectNameText.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemVM ViewModel) {
        // 0x8 is in both masks of executeBindings, so a new model re-reads and re-registers all
        // three fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change, fieldId 0, from local ids 0 to 2 counts; returning false
        // means the base class schedules no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        // local ids 0, 1 and 2 mark bits 0x1, 0x2 and 0x4.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a change that arrives during the pass sets new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubjectName = null;
        androidx.databinding.ObservableInt viewModelTotalCount = null;
        androidx.databinding.ObservableInt viewModelVotedCount = null;
        java.lang.String viewModelSubjectNameGetValue = null;
        int viewModelTotalCountGet = 0;
        int viewModelVotedCountGet = 0;
        java.lang.String countTextString = null;

        // 0x19: subjectName changed, model replaced or full rebind.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subjectName
                    viewModelSubjectName = viewModel.subjectName;
                }
                // Runs even for a null field, so a replaced model's LiveData stops being observed;
                // the name then stays null.
                updateLiveDataRegistration(0, viewModelSubjectName);

                if (viewModelSubjectName != null) {
                    // read viewModel.subjectName.getValue()
                    viewModelSubjectNameGetValue = viewModelSubjectName.getValue();
                }
        }
        // 0x1e: either count changed, model replaced or full rebind; both go into one text.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalCount and viewModel.votedCount
                    viewModelTotalCount = viewModel.totalCount;
                    viewModelVotedCount = viewModel.votedCount;
                }
                // Both counts are registered together, since a change to either must rebuild the
                // shared count text.
                updateRegistration(1, viewModelTotalCount);
                updateRegistration(2, viewModelVotedCount);

                if (viewModelTotalCount != null) {
                    viewModelTotalCountGet = viewModelTotalCount.get();
                }
                if (viewModelVotedCount != null) {
                    viewModelVotedCountGet = viewModelVotedCount.get();
                }
                // Total goes first and voted second in the format arguments; for example, total 12
                // and voted 9 pass (12, 9), and a null model passes (0, 0).
                countTextString = countText.getResources().getString(R.string.work_conf_vote_result_count, viewModelTotalCountGet, viewModelVotedCountGet);
        }
        // Views are set only after all reads and behind the same masks, so a count change alone
        // leaves the name text untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectNameText, viewModelSubjectNameGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
