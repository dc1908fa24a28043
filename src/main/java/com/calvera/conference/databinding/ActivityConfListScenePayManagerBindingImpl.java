/*
 * Keeps the on-site pay list's views in step with its view model and sends clicks to the listener.
 * The keyword and checked count are LiveData and selectAll is an ObservableBoolean; their changes
 * and setter calls set dirty bits. executeBindings first reads every dirty value and then writes
 * the views. The view model itself is not observed, so only its three watched fields cause
 * redraws.
 */
package com.calvera.conference.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.lib.conference.binding.callback.ClickListener;

import com.calvera.conference.R;
import com.calvera.conference.ui.vm.ActivityScenePayManagementListVM;

/**
 * Binds the on-site pay list: the keyword into the search input, the checked count and the
 * select-all box. Dirty bits: 0x1 keyword, 0x2 selectedCount, 0x4 selectAll, 0x8 view model
 * replaced, 0x10 listener replaced, 0x20 full rebind. Clicks: 1 clear, 2 search, 3 select all,
 * 4 pay.
 */
public class ActivityConfListScenePayManagerBindingImpl extends ActivityConfListScenePayManagerBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // views with an id but no expression come after the tagged ones (1-7)
        sViewsWithIds.put(R.id.conf_scene_pay_refresh, 8);
        sViewsWithIds.put(R.id.conf_scene_pay_recycler, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final CheckBox mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;

    public ActivityConfListScenePayManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 the root, 1 the search input, 2-7 the other tagged views, 8 the refresh
        // layout and 9 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConfListScenePayManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 keyword, 1 selectedCount, 2 selectAll.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (EditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The search input is set by the superclass constructor, so only its tag is cleared here.
        this.searchInput.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every mask in executeBindings includes, so
                // the first pass fills all views and attaches the clicks.
                mDirtyFlags = 0x20L;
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
        // 33 and 3 are the viewModel and listener ids in BR; any other id is reported as not set.
        if (33 == variableId) {
            setViewModel((ActivityScenePayManagementListVM) variable);
        }
        else if (3 == variableId) {
            setListener((ActivityScenePayManagementListVM.ListActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityScenePayManagementListVM ViewModel) {
        // No registration is made for the view model itself. Bit 0x8 is in the keyword, count and
        // selectAll masks, so a new model refreshes all three views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Clicks read mListener when they happen, so a new listener needs no view update.
     */
    @Override
    public void setListener(@Nullable ActivityScenePayManagementListVM.ListActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes, reported with field id 0, set bit 1 << n: keyword 0x1,
        // selectedCount 0x2, selectAll 0x4; anything else is ignored.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change during the view update sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityScenePayManagementListVM viewModel = mViewModel;
        String keywordValue = null;
        Integer selectedCountValue = null;
        boolean selectAllValue = false;
        if ((dirtyFlags & 0x29L) != 0) {
            LiveData<String> keyword = viewModel != null ? viewModel.keyword : null;
            // The LiveData registration follows the current view model's field; its changes reach
            // the binding only while a lifecycle owner is set on it.
            updateLiveDataRegistration(0, keyword);
            keywordValue = keyword != null ? keyword.getValue() : null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            LiveData<Integer> selectedCount = viewModel != null ? viewModel.selectedCount : null;
            updateLiveDataRegistration(1, selectedCount);
            selectedCountValue = selectedCount != null ? selectedCount.getValue() : null;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ObservableBoolean selectAll = viewModel != null ? viewModel.selectAll : null;
            updateRegistration(2, selectAll);
            // With no view model, the box reads false and the keyword and count stay null.
            selectAllValue = selectAll != null && selectAll.get();
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, keywordValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // A null count shows as 0; a count of 3 fills the conf_scene_pay_selected string with
            // 3.
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(
                    R.string.conf_scene_pay_selected, selectedCountValue == null ? 0 : selectedCountValue));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView4.setChecked(selectAllValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind, since the callbacks never change: view 2 clears, 3
            // searches, 5 selects all and 7 pays. The check box itself gets no click listener
            // here.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ActivityScenePayManagementListVM viewModel = mViewModel;
        ActivityScenePayManagementListVM.ListActionListener listener = mListener;
        // Clicks that arrive with no listener are dropped; the view model passed on may be null.
        if (listener == null) {
            return;
        }
        if (sourceId == 1) {
            listener.onClearSearch(viewModel);
        } else if (sourceId == 2) {
            // The search click is sent to the listener as reloadData.
            listener.reloadData(viewModel);
        } else if (sourceId == 3) {
            listener.onSelectAllClick(viewModel);
        } else if (sourceId == 4) {
            listener.onPayClick(viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
