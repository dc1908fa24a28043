/*
 * Binds one payer row of the on-site pay list. An ObservableBoolean drives the CheckBox, four
 * LiveData strings fill the name, hospital, amount and pay status TextViews, and the invoice link
 * is shown only when the model has invoice info. Setters and observer callbacks OR bits into
 * mDirtyFlags under the lock. executeBindings takes and clears them, re-registers each observed
 * field for the current model and updates only the views whose bits are set. Two click callbacks,
 * made once and attached on the full pass, route row and invoice taps to the listener by source
 * id.
 */
package com.calvera.conference.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.lib.conference.binding.callback.ClickListener;

import com.calvera.conference.ui.vm.ActivityScenePayManagementItemVM;

/**
 * Binds one payer row. Dirty bits: 0x1 checked, 0x2 name, 0x4 hospital, 0x8 amount, 0x10
 * payStatus, 0x20 view model replaced, 0x40 listener replaced, 0x80 full rebind. Clicks: 1 the
 * row (check), 2 the invoice.
 */
public class ItemConfScenePayManagerBindingImpl extends ItemConfScenePayManagerBinding implements ClickListener.ClickHandler {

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
    public final CheckBox mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemConfScenePayManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root row at 0, then the tagged CheckBox and five TextViews at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemConfScenePayManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields: 0 checked, 1 name, 2 hospital, 3 amount, 4 payStatus.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask of executeBindings, so the first pass fills every view and
                // attaches both click listeners.
                mDirtyFlags = 0x80L;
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
        // 33 and 3 match the numbers the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (33 == variableId) {
            setViewModel((ActivityScenePayManagementItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((ActivityScenePayManagementItemVM.ItemActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityScenePayManagementItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 sits in every field mask, 0xa1 to 0xb0, and in 0xa0. A new model therefore
            // rebinds all five values, moves all observers and re-evaluates the invoice link.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Clicks read mListener when they happen, so a new listener needs no view update.
     */
    @Override
    public void setListener(@Nullable ActivityScenePayManagementItemVM.ItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 map straight to bits 0x1 to 0x10. For example, payStatus on slot 4 sets 1L
        // << 4 = 0x10, which only mask 0xb0 tests.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock lets changes made during this pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        ActivityScenePayManagementItemVM viewModel = mViewModel;
        boolean checkedValue = false;
        String nameValue = null;
        String hospitalValue = null;
        String amountValue = null;
        String payStatusValue = null;
        if ((dirtyFlags & 0xa1L) != 0) {
            ObservableBoolean checked = viewModel != null ? viewModel.checked : null;
            // updateRegistration is the Observable form and suits the ObservableBoolean; the four
            // strings use the LiveData form.
            updateRegistration(0, checked);
            // A null model or null field leaves the box unchecked.
            checkedValue = checked != null && checked.get();
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            LiveData<String> name = viewModel != null ? viewModel.name : null;
            updateLiveDataRegistration(1, name);
            nameValue = name != null ? name.getValue() : null;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            LiveData<String> hospital = viewModel != null ? viewModel.hospital : null;
            updateLiveDataRegistration(2, hospital);
            hospitalValue = hospital != null ? hospital.getValue() : null;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            LiveData<String> amount = viewModel != null ? viewModel.amount : null;
            updateLiveDataRegistration(3, amount);
            amountValue = amount != null ? amount.getValue() : null;
        }
        // 0xb0 = payStatus 0x10 | model 0x20 | full 0x80.
        if ((dirtyFlags & 0xb0L) != 0) {
            LiveData<String> payStatus = viewModel != null ? viewModel.payStatus : null;
            updateLiveDataRegistration(4, payStatus);
            payStatusValue = payStatus != null ? payStatus.getValue() : null;
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView1.setChecked(checkedValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nameValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, hospitalValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, amountValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, payStatusValue);
        }
        // Mask 0xa0 has no field bits, so invoice visibility is read again only when the model is
        // set again or everything is invalidated, not when invoice info changes inside the same
        // model.
        if ((dirtyFlags & 0xa0L) != 0) {
            // no invoice asked for, no invoice link
            this.mboundView6.setVisibility(viewModel != null && viewModel.getInvoiceInfo() != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The row and the invoice link share one handler and are told apart by ids 1 and 2.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ActivityScenePayManagementItemVM viewModel = mViewModel;
        ActivityScenePayManagementItemVM.ItemActionListener listener = mListener;
        // Both fields are read at tap time, so values set after the last pass are still used; the
        // model passed on may be null.
        if (listener == null) {
            return;
        }
        // Id 1, the row, only forwards to onItemCheckChanged; this binding writes the CheckBox
        // solely from the model's checked value.
        if (sourceId == 1) {
            listener.onItemCheckChanged(viewModel);
        } else if (sourceId == 2) {
            listener.showBillInfo(viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
