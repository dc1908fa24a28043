/*
 * Keeps the three text views of an approval row in step with an OAPostDocItemProgressVm. setVm
 * stores the vm and sets a bit, and changes to the vm's ObservableFields arrive through
 * onFieldChange; both paths end in requestRebind, which later runs executeBindings on the flags
 * gathered so far. executeBindings takes and clears those flags under the lock, re-registers the
 * current vm's three fields and writes all three texts. mVm and mDirtyFlags are the state that the
 * setters, change callbacks and binding pass share.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import com.calvera.oa.hainan.vm.OAPostDocItemProgressVm;
import com.calvera.oa.hainan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds an approval record: who, when (yyyy-MM-dd HH:mm) and the opinion.
 * Dirty bits: 0x1 handlerName, 0x2 processTime, 0x4 remark, 0x8 vm replaced; 0x10 full rebind.
 */
public class OaHainanItemPostProcessBindingImpl extends OaHainanItemPostProcessBinding {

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
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public OaHainanItemPostProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into indices 0 to 3; with both tables null,
        // no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OaHainanItemPostProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registrations 0 to 2 for handlerName,
        // processTime and remark.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The field starts as all ones, but this call replaces that with 0x10 before the first
        // pass, so the first bind runs even without a vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 19 is the id setVm also announces through notifyPropertyChanged; any other id is
        // reported as not handled.
        if (19 == variableId) {
            setVm((OAPostDocItemProgressVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocItemProgressVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of slots 0 to 2 count. If processTime in slot 1
        // changes, 1 << 1 = 0x2 is ORed in, and returning true asks for a rebind.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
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
            // Clearing under the same lock means a change that arrives during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        OAPostDocItemProgressVm vm = mVm;
        // The mask covers all five bits, so any change rewrites all three texts together.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<String> handlerName = vm != null ? vm.handlerName : null;
            ObservableField<Date> processTime = vm != null ? vm.processTime : null;
            ObservableField<String> remark = vm != null ? vm.remark : null;
            // Registering on every pass moves the listeners to the current vm's fields; a null vm
            // passes null and drops the old listeners.
            updateRegistration(0, handlerName);
            updateRegistration(1, processTime);
            updateRegistration(2, remark);
            TextViewBindingAdapter.setText(this.mboundView1, handlerName != null ? handlerName.get() : null);
            Date time = processTime != null ? processTime.get() : null;
            // Formats with the device's default locale; a missing field or date leaves the view
            // with null text.
            TextViewBindingAdapter.setText(this.mboundView2, time != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time) : null);
            TextViewBindingAdapter.setText(this.mboundView3, remark != null ? remark.get() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
