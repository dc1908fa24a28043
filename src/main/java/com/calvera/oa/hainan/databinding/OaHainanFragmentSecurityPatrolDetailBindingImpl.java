/*
 * Binds the safety patrol record to an OASecurityPatrolDetailVM and its
 * OASecurityPatrolDetailFragment. Setters and changes in the six observed values OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, points the observer
 * slots at the current view model, installs the two tap handlers on a full pass and rewrites every
 * view. The remark EditText writes typed text back into the view model, which returns through
 * observation as another rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.oa.hainan.R;

/**
 * The safety patrol record: views 1 and 2 patroller and department, view 3 the date (tap: fragment.onApproved), view 4 the place (tap: fragment.onRejected), the item rows, view 5 the remark, typed back into the view model.
 * Dirty bits: 0x1 viewModel.patrolName, 0x2 viewModel.departmentName, 0x4 viewModel.beginDate, 0x8 viewModel.location, 0x10 viewModel.remark, 0x20 viewModel.canEdit, 0x40 viewModel, 0x80 fragment, 0x100 a full rebind.
 */
public class OaHainanFragmentSecurityPatrolDetailBindingImpl extends OaHainanFragmentSecurityPatrolDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps R.id.oa_hainan_patrol_items to slot 6, so mapBindings finds the item container by
        // id; slots 0 to 5 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oa_hainan_patrol_items, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.EditText mboundView5;
    /**
     * Guarded by synchronized(this) inside this class; invalidateAll in the constructor replaces
     * the -1 start value with 0x100.
     */
    public long mDirtyFlags = -1L;

    public OaHainanFragmentSecurityPatrolDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots (0 to 6) are mapped; the container in slot 6 has no data and is not
        // observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OaHainanFragmentSecurityPatrolDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots, 0 to 5, match the six registration calls in executeBindings.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read from each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView5.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM viewModel = OaHainanFragmentSecurityPatrolDetailBindingImpl.this.mViewModel;
                final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment fragment = OaHainanFragmentSecurityPatrolDetailBindingImpl.this.mFragment;
                String text = s.toString();
                // With no view model the typed text is dropped. Otherwise the rebind writes the
                // same string back, and the adapter skips it as unchanged.
                if (viewModel != null) {
                    viewModel.remark.setValue(text);
                }
            }
        });
        // Links the root view to this binding so a lookup on the root returns it.
        setRootTag(root);
        // Forces a full first pass so the tap handlers on views 3 and 4 get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since a full pass rewrites every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 routes to setViewModel, and BR.fragment routes to setFragment; any other id
        // returns false.
        if (19 == variableId) {
            setViewModel((com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM) variable);
        }
        else if (com.calvera.oa.hainan.BR.fragment == variableId) {
            setFragment((com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is the view-model bit; OR keeps pending field bits.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Marks 0x80 and schedules a rebind; the handlers read mFragment at tap time, so no
            // re-installation is needed.
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // The slot number becomes the bit: a change in slot 4 (remark) sets 1L << 4 = 0x10.
            // Returning true always requests a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM viewModel = this.mViewModel;
        final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment fragment = this.mFragment;
        // A null view model releases all six slots, which stops observation of a replaced model's
        // values.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.patrolName : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.departmentName : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.beginDate : null);
        updateLiveDataRegistration(3, viewModel != null ? viewModel.location : null);
        updateLiveDataRegistration(4, viewModel != null ? viewModel.remark : null);
        updateRegistration(5, viewModel != null ? viewModel.canEdit : null);
        // Installed only on a full pass, on the parents of views 3 and 4, so taps anywhere on
        // those parents count.
        if ((dirtyFlags & 0x100L) != 0) {
            // the listeners read the variables when the click comes
            ((View) this.mboundView3.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM viewModel = OaHainanFragmentSecurityPatrolDetailBindingImpl.this.mViewModel;
                    final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment fragment = OaHainanFragmentSecurityPatrolDetailBindingImpl.this.mFragment;
                    if (fragment != null) {
                        // Tapping the date's parent sends the view model to onApproved; this needs
                        // a fragment to be set.
                        fragment.onApproved(viewModel);
                    }
                }
            });
            ((View) this.mboundView4.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM viewModel = OaHainanFragmentSecurityPatrolDetailBindingImpl.this.mViewModel;
                    final com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment fragment = OaHainanFragmentSecurityPatrolDetailBindingImpl.this.mFragment;
                    if (fragment != null) {
                        // Tapping the place's parent sends the view model to onRejected, again
                        // only when a fragment is set.
                        fragment.onRejected(viewModel);
                    }
                }
            });
        }
        TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? get(viewModel.patrolName) : null);
        TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? get(viewModel.departmentName) : null);
        // Only the date goes through date(); the place in view 4 is written as it comes from
        // location.
        TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? date(get(viewModel.beginDate)) : null);
        TextViewBindingAdapter.setText(this.mboundView4, viewModel != null ? get(viewModel.location) : null);
        TextViewBindingAdapter.setText(this.mboundView5, viewModel != null ? get(viewModel.remark) : null);
        // The remark is editable only with a view model whose canEdit is set; a missing canEdit
        // counts as false.
        this.mboundView5.setEnabled(viewModel != null && get(viewModel.canEdit));
    }

    private static <T> T get(androidx.lifecycle.LiveData<T> data) {
        // These helpers tolerate null holders: the object overloads return null and the boolean
        // one returns false.
        return data != null ? data.getValue() : null;
    }

    private static <T> T get(androidx.databinding.ObservableField<T> field) {
        return field != null ? field.get() : null;
    }

    private static boolean get(androidx.databinding.ObservableBoolean field) {
        return field != null && field.get();
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    private static String date(java.util.Date date) {
        // A new formatter per call keeps SimpleDateFormat unshared between threads; a null date
        // leaves view 3 empty.
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
