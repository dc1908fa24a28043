/*
 * Turns an OAPostDocInnerItemVm into the row's four texts. The setters and the field-change
 * callback set dirty bits and ask for a rebind; executeBindings later takes and clears those bits,
 * re-reads all five observable fields, re-registers them and rewrites the text views. The click
 * handler is attached once, on the full-rebind bit, and it looks up the current listener and model
 * only when the row is tapped. Dirty bits are read and written only under the object's lock, so
 * changes from several threads do not overwrite one another.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import com.calvera.oa.hainan.ui.postdoc.OAPostDocInnerItemVm;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.BR;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds a document row: title, handlers, status and the dated label (拟稿/收文时间); a tap hands the row to the listener.
 * Dirty bits: 0x1 title, 0x2 personNames, 0x4 status, 0x8 dateLabel, 0x10 date, 0x20 itemVm replaced, 0x40 listener replaced; 0x80 full rebind.
 */
public class OaHainanItemPostInnerListBindingImpl extends OaHainanItemPostInnerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings resolves just the six
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    public OaHainanItemPostInnerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the count of bound views, at indices 0 to 5 of the bindings array; index 1 is the
        // icon, which the base class holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OaHainanItemPostInnerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field slots, matching updateRegistration ids 0 to 4 in executeBindings and the
        // upper bound checked in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit; that pass is the only one that
        // attaches the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 lies inside the 0xff mask in executeBindings, so
                // one full pass covers any bits it replaces.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a field change that has not been bound yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        if (3 == variableId) {
            setListener((OAPostDocInnerItemVm.ItemClickListener) variable);
        }
        else if (BR.itemVm == variableId) {
            setItemVm((OAPostDocInnerItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVm(@Nullable OAPostDocInnerItemVm ItemVm) {
        // The model is stored before the bit is set, so the pass this schedules reads the new one;
        // 0x20 is enough because any bit inside 0xff re-reads every field.
        this.mItemVm = ItemVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OAPostDocInnerItemVm.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids 0 to 4 are those given to updateRegistration, and fieldId 0 is the whole-value
        // change an ObservableField reports. Example: a change to status arrives as slot 2 and
        // sets 1 << 2 = 0x4.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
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
            // The bits are taken and cleared in one locked step, so a change that lands while the
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocInnerItemVm itemVm = mItemVm;
        OAPostDocInnerItemVm.ItemClickListener listener = mListener;
        // Every dirty bit lies inside 0xff, so any change rebinds all four texts, not just the one
        // that changed.
        if ((dirtyFlags & 0xffL) != 0) {
            // With no model every field is null, and the texts below become null or empty.
            ObservableField<String> title = itemVm != null ? itemVm.title : null;
            ObservableField<String> personNames = itemVm != null ? itemVm.personNames : null;
            ObservableField<String> status = itemVm != null ? itemVm.status : null;
            ObservableField<String> dateLabel = itemVm != null ? itemVm.dateLabel : null;
            ObservableField<Date> date = itemVm != null ? itemVm.date : null;
            // Registering a null field, or a field from another model, drops the observer on the
            // previous one, so a model that has been replaced no longer triggers rebinds.
            updateRegistration(0, title);
            updateRegistration(1, personNames);
            updateRegistration(2, status);
            updateRegistration(3, dateLabel);
            updateRegistration(4, date);
            TextViewBindingAdapter.setText(this.mboundView2, title != null ? title.get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, personNames != null ? personNames.get() : null);
            TextViewBindingAdapter.setText(this.mboundView4, status != null ? status.get() : null);
            // A missing label becomes an empty string so the concatenation below never produces
            // the text "null".
            String label = dateLabel != null && dateLabel.get() != null ? dateLabel.get() : "";
            // The date, formatted as yyyy-MM-dd, is appended right after the label with no
            // separator; with no date only the label shows, and with neither the view is emptied.
            TextViewBindingAdapter.setText(this.mboundView5, date != null && date.get() != null ? label + new SimpleDateFormat("yyyy-MM-dd").format(date.get()) : label);
        }
        // The lambda reads mListener and mItemVm at tap time, so later calls to setListener or
        // setItemVm take effect without attaching it again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(v -> {
                // A tap before any listener is set does nothing.
                if (mListener != null) {
                    mListener.onItemClick(mItemVm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
