/*
 * Shows the vm's count as text in mboundView2. setVm and setHandler store the variable, set a bit
 * and ask for a rebind, and a change to count sets bit 0x1 through onFieldChange. executeBindings
 * copies and clears the bits, and any bit at all re-reads count and updates the text. The handler
 * is stored and marked dirty, but no view here reads it.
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
import androidx.databinding.ObservableInt;
import com.calvera.oa.hainan.vm.OAPostDocMainVm;
import com.calvera.oa.hainan.R;


/**
 * Binds the count of documents to handle.
 * Dirty bits: 0x1 count, 0x2 vm replaced, 0x4 handler replaced; 0x8 full rebind.
 */
public class OaHainanActivityPostMainBindingImpl extends OaHainanActivityPostMainBinding {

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

    public OaHainanActivityPostMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, the banner at 1 and the count text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanActivityPostMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the count observable.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the banner.
        this.imgBanner.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor sets this as the first pending state, so the first pass rebinds
                // fully.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the vm and id 3 the handler; other ids return false.
        if (19 == variableId) {
            setVm((OAPostDocMainVm) variable);
        }
        else if (3 == variableId) {
            setHandler((OAPostDocMainVm.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocMainVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending count change alongside the vm change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable OAPostDocMainVm.Listener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, count, exists, so a higher localFieldId is not handled here.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
        OAPostDocMainVm vm = mVm;
        OAPostDocMainVm.Listener handler = mHandler;
        // 0xf includes every bit, so each pass that has any change re-reads count.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableInt count = vm != null ? vm.count : null;
            // Moves the listener to the current vm's count; when the vm is null, the old listener
            // is dropped.
            updateRegistration(0, count);
            // With no vm or no count the text reads "0"; a count of 12 reads "12".
            TextViewBindingAdapter.setText(this.mboundView2, String.valueOf(count != null ? count.get() : 0));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
