/*
 * Binds an OAPostDocNewItemVm to its row's four text views. Setters and observable-field callbacks
 * set dirty bits under the lock and request a rebind; executeBindings takes and clears those bits,
 * re-registers all five string fields and rewrites every text. The tap handler is attached only on
 * the full-rebind pass and looks up the current listener and model when the row is tapped. Unlike
 * the rows that format a Date field, the dated label here joins two ready-made strings.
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
import com.calvera.oa.hainan.vm.OAPostDocNewItemVm;
import com.calvera.oa.hainan.R;


/**
 * Binds a row: title, handlers, status and its dated label; a tap hands the row to the listener.
 * Dirty bits: 0x1 title, 0x2 handlerNames, 0x4 status, 0x8 dateLabel, 0x10 dateText, 0x20 vm replaced, 0x40 listener replaced; 0x80 full rebind.
 */
public class OaHainanItemPostNewListBindingImpl extends OaHainanItemPostNewListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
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

    public OaHainanItemPostNewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 bound views at indices 0 to 5; index 1 is ivType, which the base class holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OaHainanItemPostNewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field slots, matching updateRegistration ids 0 to 4 and the bound checked in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            );
        this.ivType.setTag(null);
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
        setRootTag(root);
        // The first pass carries 0x80, which is the only bit that attaches the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x80 lies inside the 0xff mask, so one full pass covers
                // any bits it replaces.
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
        // Id 19 goes to setVm and id 3 goes to setListener; other ids return false.
        if (19 == variableId) {
            setVm((OAPostDocNewItemVm) variable);
        }
        else if (3 == variableId) {
            setListener((OAPostDocNewItemVm.NewItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocNewItemVm Vm) {
        // Stored before the bit is set, so the pass this schedules reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OAPostDocNewItemVm.NewItemCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports. Example: a change to
        // dateText arrives as slot 4 and sets 1 << 4 = 0x10.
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
            // The bits are taken and cleared in one locked step, so a change during the pass sets
            // a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocNewItemVm vm = mVm;
        OAPostDocNewItemVm.NewItemCallback listener = mListener;
        // Any bit inside 0xff rewrites all four texts.
        if ((dirtyFlags & 0xffL) != 0) {
            ObservableField<String> title = vm != null ? vm.title : null;
            ObservableField<String> handlerNames = vm != null ? vm.handlerNames : null;
            ObservableField<String> status = vm != null ? vm.status : null;
            ObservableField<String> dateLabel = vm != null ? vm.dateLabel : null;
            ObservableField<String> dateText = vm != null ? vm.dateText : null;
            // Registering null, or a field from a new model, drops the observer on the old field,
            // so a replaced model stops triggering rebinds.
            updateRegistration(0, title);
            updateRegistration(1, handlerNames);
            updateRegistration(2, status);
            updateRegistration(3, dateLabel);
            updateRegistration(4, dateText);
            TextViewBindingAdapter.setText(this.mboundView2, title != null ? title.get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, handlerNames != null ? handlerNames.get() : null);
            TextViewBindingAdapter.setText(this.mboundView4, status != null ? status.get() : null);
            // dateText is already a string, so the two parts are joined as they are with no
            // separator; a null part counts as "", so a row with neither part shows an empty view.
            TextViewBindingAdapter.setText(this.mboundView5, (dateLabel != null && dateLabel.get() != null ? dateLabel.get() : "") + (dateText != null && dateText.get() != null ? dateText.get() : ""));
        }
        // The lambda reads mListener and mVm at tap time, so replacing either does not require
        // attaching it again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(v -> {
                // A tap before any listener is set does nothing.
                if (mListener != null) {
                    mListener.onItemSelected(mVm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
