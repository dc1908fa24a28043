/*
 * Fills one audit opinion row from its item view model. Three LiveData values, name, createDate
 * and remark, each sit in their own observed slot. A change to any of them, or a new view model,
 * sets a dirty bit and asks for a rebind. executeBindings takes and clears the bits under the
 * lock, points the slots at the current model's LiveData and copies their values into the three
 * text views in order.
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
 * One opinion: view 1 who (viewModel.name), view 2 when (viewModel.createDate), view 3 the opinion (viewModel.remark).
 * Dirty bits: 0x1 viewModel.name, 0x2 viewModel.createDate, 0x4 viewModel.remark, 0x8 viewModel, 0x10 a full rebind.
 */
public class OaHainanItemAuditOpinionBindingImpl extends OaHainanItemAuditOpinionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is reached by id alone; all four views have binding expressions and come from
        // their tags.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    public long mDirtyFlags = -1L;

    public OaHainanItemAuditOpinionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OaHainanItemAuditOpinionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 name, 1 createDate, 2 remark.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full rebind bit 0x10, which is what the
            // constructor leaves behind.
            mDirtyFlags = 0x10L;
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
        if (19 == variableId) {
            setViewModel((com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionItemVM) variable);
        }
        else {
            // Ids other than the view model's leave the binding unchanged and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks the model bit, tells property listeners through id 19, then schedules
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // The slot number is the bit: a remark update arrives as slot 2 and sets 0x4, and true
            // lets the base class schedule the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means an update that arrives while the texts are being
            // written sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionItemVM viewModel = this.mViewModel;
        // With a null view model all three slots are released, so the previous model's values stop
        // causing rebinds.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.name : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.createDate : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.remark : null);
        // get returns null when the LiveData holds no value yet, so the view is blanked rather
        // than left with earlier text.
        TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? get(viewModel.name) : null);
        TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? get(viewModel.createDate) : null);
        TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? get(viewModel.remark) : null);
    }

    private static <T> T get(androidx.lifecycle.LiveData<T> data) {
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
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
