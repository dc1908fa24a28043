/*
 * Binds one grid entrance to its model's two LiveData values. Setters and observer callbacks set
 * bits in mDirtyFlags; executeBindings re-registers both LiveData slots, then writes the icon and
 * name on every pass, whatever bits are set. The single click listener is attached on the full
 * rebind and reads mVm and mHandler when tapped. The static helpers turn a null holder into null
 * or false.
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
 * One entrance of the OA office grid: its icon (view 1, vm.iconUrl) and name (view 2, vm.name); a tap goes to handler.onItemClick(vm).
 * Dirty bits: 0x1 vm.iconUrl, 0x2 vm.name, 0x4 vm, 0x8 handler, 0x10 a full rebind.
 */
public class OaHainanActivityOfficialBussinessItemBindingImpl extends OaHainanActivityOfficialBussinessItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public OaHainanActivityOfficialBussinessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the row, 1 is the icon handed to the base as ivImage, and 2 is the
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanActivityOfficialBussinessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is vm.iconUrl and 1 is vm.name, matching bits 0x1 and 0x2.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit executeBindings tests, and only to attach the click listener.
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
            setVm((com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM) variable);
        }
        else if (3 == variableId) {
            setHandler((com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM.ItemListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // Shifts by the local id, so 0 gives 0x1 and 1 gives 0x2. The bit only keeps a rebind
            // pending; executeBindings does not test it.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes that arrive during this pass mark the
            // next one.
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM vm = this.mVm;
        final com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM.ItemListener handler = this.mHandler;
        // Runs on every pass, so a new vm moves the observers to its LiveData and a null vm
        // removes them.
        updateLiveDataRegistration(0, vm != null ? vm.iconUrl : null);
        updateLiveDataRegistration(1, vm != null ? vm.name : null);
        if ((dirtyFlags & 0x10L) != 0) {
            // the listeners read the variables when the click comes
            this.mboundView0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM vm = OaHainanActivityOfficialBussinessItemBindingImpl.this.mVm;
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM.ItemListener handler = OaHainanActivityOfficialBussinessItemBindingImpl.this.mHandler;
                    if (handler != null) {
                        handler.onItemClick(vm);
                    }
                }
            });
        }
        // Rewritten on every pass, even when only the handler changed. A null vm or a missing
        // value passes null on.
        shared.base.core.utils.AppUtils.loadImage(this.ivImage, vm != null ? get(vm.iconUrl) : null);
        TextViewBindingAdapter.setText(this.mboundView2, vm != null ? get(vm.name) : null);
    }

    private static <T> T get(androidx.lifecycle.LiveData<T> data) {
        // A null holder gives null, and so does a LiveData that has no value yet.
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
        // Formats as yyyy-MM-dd HH:mm in Locale.CHINA with a new formatter on each call; a null
        // date gives null.
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
