/*
 * Keeps the vote-result page in step with its view model and forwards taps on the close button.
 * Setters and observed-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only the views whose masks match. The
 * view model's two booleans drive the visibility of the close button and the empty text, and its
 * LiveData message fills that text. The refresh layout and the list are only handed to the base
 * class; nothing here binds data to them.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.conference.binding.callback.ClickListener;

import com.calvera.conferencework.R;

/**
 * Binds the results page to a ConfWorkVoteResultListVM: the close button (shown with
 * needShowCloseBtn, it calls listener.onViewModelBound) and the empty message (shown with
 * showEmpty). Dirty bits: 0x1 needShowCloseBtn, 0x2 showEmpty, 0x4 emptyMessage, 0x8 view model
 * replaced, 0x10 listener replaced, 0x20 full rebind.
 */
public class FragmentConfWorkVoteResultListBindingImpl extends FragmentConfWorkVoteResultListBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids put the refresh layout and the list into slots 3 and 4 of the bindings array,
        // which the private constructor passes to the base class.
        sViewsWithIds.put(R.id.conf_work_vote_result_refresh, 3);
        sViewsWithIds.put(R.id.conf_work_vote_result_recyc, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView emptyText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;

    public FragmentConfWorkVoteResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: root at 0, the close button at 1, the empty text
        // at 2, the refresh layout at 3, the list at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkVoteResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: needShowCloseBtn 0, showEmpty 1, emptyMessage 2.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ClickListener(this, 1);
        // The click listener above carries source id 1, but the callback never looks at the id,
        // since it is the only one. invalidateAll then replaces the all-ones start value with
        // 0x20, so the first pass runs every branch and attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in 0x29, 0x2a and 0x2c, and it is the only bit that attaches the close
                // click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits for executeBindings; there are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 19 goes to setViewModel and id 3 to setListener. Any other id changes nothing and
        // returns false, and a mistyped object fails the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM.VoteResultListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three value masks, so a new view model refreshes both visibilities
            // and the message, and it re-registers local ids 0 to 2 on its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM.VoteResultListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings holds 0x10. The click callback reads mListener when the
            // tap happens, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNeedShowCloseBtn(fieldId);
            case 1 :
                return onChangeShowEmpty(fieldId);
            case 2 :
                return onChangeEmptyMessage(fieldId);
        }
        return false;
    }
    /**
     * Each of these three handlers sets its bit only for a whole-value change (fieldId 0). The
     * return value tells the caller whether the change was taken.
     */
    public final boolean onChangeNeedShowCloseBtn(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a change made during this pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelNeedShowCloseBtn = null;
        androidx.databinding.ObservableBoolean viewModelShowEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmptyMessage = null;
        // Both visibilities start as GONE, so a null view model or a null observable hides the
        // close button and the empty text.
        int closeVisibility = android.view.View.GONE;
        int emptyVisibility = android.view.View.GONE;
        java.lang.String viewModelEmptyMessageGetValue = null;

        // 0x29: needShowCloseBtn changed, model replaced or full rebind.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.needShowCloseBtn
                    viewModelNeedShowCloseBtn = viewModel.needShowCloseBtn;
                }
                // Local id 0 is turned into bit 0x1 by onChangeNeedShowCloseBtn, so a later flip
                // of the boolean reruns only the 0x29 branches.
                updateRegistration(0, viewModelNeedShowCloseBtn);

                // needShowCloseBtn ? View.VISIBLE : View.GONE
                if (viewModelNeedShowCloseBtn != null && viewModelNeedShowCloseBtn.get()) {
                    closeVisibility = android.view.View.VISIBLE;
                }
        }
        // 0x2a: showEmpty changed, model replaced or full rebind.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                updateRegistration(1, viewModelShowEmpty);

                // showEmpty ? View.VISIBLE : View.GONE
                if (viewModelShowEmpty != null && viewModelShowEmpty.get()) {
                    emptyVisibility = android.view.View.VISIBLE;
                }
        }
        // 0x2c: emptyMessage changed, model replaced or full rebind.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyMessage
                    viewModelEmptyMessage = viewModel.emptyMessage;
                }
                // A new message value comes back as local id 2, which sets bit 0x4; only the 0x2c
                // branches use that bit, and they rewrite the text alone.
                updateLiveDataRegistration(2, viewModelEmptyMessage);

                if (viewModelEmptyMessage != null) {
                    // read viewModel.emptyMessage.getValue()
                    viewModelEmptyMessageGetValue = viewModelEmptyMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.closeImage.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // emptyText gets its visibility and its text under separate masks. Flags 0x2 change
            // only the visibility, and flags 0x4 change only the text, so a new message while
            // showEmpty is false updates the hidden text.
            this.emptyText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyMessageGetValue);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeImage.setOnClickListener(closeClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time, so the listener gets whatever view model is set then,
        // possibly null; neither sourceId nor the clicked view is used.
        com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM.VoteResultListener listener = mListener;
        com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM viewModel = mViewModel;
        // listener != null
        if ((listener) != (null)) {

            listener.onViewModelBound(viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
