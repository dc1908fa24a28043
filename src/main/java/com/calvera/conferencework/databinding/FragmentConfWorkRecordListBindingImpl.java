/*
 * Binds a ConfWorkRecordListVM and its ConfWorkRecordListFragment to the record list header: the
 * total count text, the sign-type label, the label's visibility, and a click on the label that
 * opens the fragment's sign-in dialog. totalCount and isSignIn are ObservableInt and
 * ObservableBoolean fields registered with updateRegistration, while signTypeLabel is LiveData;
 * each has its own slot and dirty bit. Setters and field changes OR bits into mDirtyFlags under
 * the lock and request a rebind, and executeBindings applies only the dirty parts. The refresh
 * layout and recycler view are only mapped here.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.R;

/**
 * @see FragmentConfWorkRecordListBinding
 */
public class FragmentConfWorkRecordListBindingImpl extends FragmentConfWorkRecordListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conf_work_record_refresh, 3);
        sViewsWithIds.put(R.id.conf_work_record_recyc, 4);
    }
    /**
     * Dirty bits: 0x1 vm.totalCount, 0x2 vm.signTypeLabel, 0x4 vm.isSignIn, 0x8 vm, 0x10 fragment, 0x20 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView signTypeText;
    @NonNull
    public final View.OnClickListener mCallback1;

    public FragmentConfWorkRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the total text and the sign-type text, then the refresh layout and
        // recycler view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 totalCount, 1 signTypeLabel and 2 isSignIn, the numbering
        // onFieldChange switches on.
        super(bindingComponent, root, 3
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalText = (android.widget.TextView) bindings[1];
        this.totalText.setTag(null);
        this.signTypeText = (android.widget.TextView) bindings[2];
        this.signTypeText.setTag(null);
        setRootTag(root);
        // The listener is created once and reads mFragment and mVm when clicked, so neither setter
        // needs to touch it.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the fragment at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showSignInDialog(mVm);
                }
            }
        };
        // Only 0x20 is set, so the first pass fills all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            // The vm is matched by the literal id 19 and the fragment by its BR constant; any
            // other id returns false.
            setVm((com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListVM) variable);
        }
        else if (com.calvera.conferencework.BR.fragment == variableId) {
            setFragment((com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // No mask in executeBindings includes 0x10, so this bit only forces a pass; the
            // listener picks up the new fragment at click time.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids other than 0 to 2 return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onTotalCountChanged(fieldId);
            case 1:
                return onSignTypeLabelChanged(fieldId);
            case 2:
                return onIsSignInChanged(fieldId);
        }
        return false;
    }

    public final boolean onTotalCountChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSignTypeLabelChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsSignInChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change arriving during the pass
            // sets bits for the next one.
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListVM vm = mVm;
        com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListFragment fragment = mFragment;
        androidx.databinding.ObservableInt totalCountField = null;
        int totalCount = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> signTypeLabelField = null;
        java.lang.String signTypeLabel = null;
        androidx.databinding.ObservableBoolean isSignInField = null;
        boolean isSignIn = false;

        // 0x29 = 0x20 | 0x8 | 0x1, meaning a full rebind, a new vm or a totalCount change; any
        // other change skips both this read and the total text write.
        if ((dirtyFlags & 0x29L) != 0) {
            if (vm != null) {
                // read vm.totalCount
                totalCountField = vm.totalCount;
            }
            // Passing null when vm is null drops the listener from the previous vm's field, as
            // updateLiveDataRegistration does for the LiveData slot.
            updateRegistration(0, totalCountField);
            if (totalCountField != null) {
                totalCount = totalCountField.get();
            }
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            if (vm != null) {
                // read vm.signTypeLabel
                signTypeLabelField = vm.signTypeLabel;
            }
            updateLiveDataRegistration(1, signTypeLabelField);
            if (signTypeLabelField != null) {
                signTypeLabel = (java.lang.String) signTypeLabelField.getValue();
            }
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            if (vm != null) {
                // read vm.isSignIn
                isSignInField = vm.isSignIn;
            }
            updateRegistration(2, isSignInField);
            if (isSignInField != null) {
                isSignIn = isSignInField.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The count is formatted through the work_conf_record_total string; with no vm or
            // field, 0 is formatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalText.getResources().getString(R.string.work_conf_record_total, totalCount));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signTypeText, signTypeLabel);
        }
        // isSignIn defaults to false, so with no vm the label is GONE.
        if ((dirtyFlags & 0x2cL) != 0) {
            // the sign type filters the signed-in list only
            this.signTypeText.setVisibility(isSignIn ? View.VISIBLE : View.GONE);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.signTypeText.setOnClickListener(mCallback1);
        }
    }
}
