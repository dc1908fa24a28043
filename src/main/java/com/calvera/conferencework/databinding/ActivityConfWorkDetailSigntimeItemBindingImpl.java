/*
 * Binds one sign-in window item: the root text shows the holding-time string, filled with the view
 * model's begin and end LiveData values. Setting the view model, or a change in either LiveData,
 * marks a dirty bit. executeBindings then re-registers both LiveData and rewrites the whole text.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.detail.ConfWorkSignTimeItemVM;

/**
 * Binds one sign-in window as "begin 至 end". Dirty bits: 0x1 beginDateText, 0x2 endDateText, 0x4
 * view model replaced, 0x8 full rebind.
 */
public class ActivityConfWorkDetailSigntimeItemBindingImpl extends ActivityConfWorkDetailSigntimeItemBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is found by id alone; the root is the only mapped view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView mboundView0;

    public ActivityConfWorkDetailSigntimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the length of the bindings array: the root text at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityConfWorkDetailSigntimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for beginDateText and slot 1 for endDateText.
        super(bindingComponent, root, 2);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass binds the text and registers both LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only 19, the view model id, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ConfWorkSignTimeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConfWorkSignTimeItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass read the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. A change in slot 1 sets 1L << 1,
        // which is 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        ConfWorkSignTimeItemVM viewModel = this.viewModel;
        // 0xf covers every bit, so any change reads both values again and rewrites the single
        // text.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<String> beginDateText = viewModel != null ? viewModel.beginDateText : null;
            LiveData<String> endDateText = viewModel != null ? viewModel.endDateText : null;
            // Moves the observer in each slot to the current LiveData, dropping the old one; a
            // null clears the slot. LiveData is only observed once the binding has a lifecycle
            // owner.
            updateLiveDataRegistration(0, beginDateText);
            updateLiveDataRegistration(1, endDateText);
            // Null when the view model or its LiveData is null, or before any value is set.
            String begin = beginDateText != null ? beginDateText.getValue() : null;
            String end = endDateText != null ? endDateText.getValue() : null;
            // Both values go into the work_conf_holding_time string, begin first, then end.
            TextViewBindingAdapter.setText(this.mboundView0, mboundView0.getResources().getString(R.string.work_conf_holding_time, begin, end));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
