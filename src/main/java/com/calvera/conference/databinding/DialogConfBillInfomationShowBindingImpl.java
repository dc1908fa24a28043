/*
 * Binds the invoice popup by writing the view model's title and taxNumber into two TextViews.
 * Those fields are read as plain values, not observed, so the views change only when a new view
 * model is set or everything is invalidated. Both of those raise a bit in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears the bits under the lock before writing the
 * texts.
 */
package com.calvera.conference.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.conference.ui.vm.JoinConfirmSceneDialogVM;

/**
 * Binds a payer's invoice: its title and taxpayer number. Dirty bits: 0x1 view model replaced,
 * 0x2 full rebind.
 */
public class DialogConfBillInfomationShowBindingImpl extends DialogConfBillInfomationShowBinding  {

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
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public DialogConfBillInfomationShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogConfBillInfomationShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false. Edits to title or taxNumber inside the same model reach the views only through
        // another setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and lies inside mask 0x3, so the first pass writes
                // both texts, as null if no view model is set yet.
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
        // 33 is the number the setter passes to notifyPropertyChanged; any other id returns false.
        if (33 == variableId) {
            setViewModel((JoinConfirmSceneDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JoinConfirmSceneDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JoinConfirmSceneDialogVM viewModel = mViewModel;
        // 0x3 = view model 0x1 | full 0x2. Either bit rewrites both TextViews, and a null model
        // sets both to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.title : null);
            TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.taxNumber : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
