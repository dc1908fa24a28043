/*
 * Binds an OAPostDocItemOpinionVm to an opinion text and a tick image. Setters and
 * observable-field callbacks set dirty bits under the lock and request a rebind; executeBindings
 * takes those bits, re-registers both fields and rewrites the text and the tick's visibility. The
 * tap handler is attached only on the full-rebind pass and reads the current listener and model
 * when tapped.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.calvera.oa.hainan.vm.OAPostDocItemOpinionVm;
import com.calvera.oa.hainan.R;


/**
 * Binds a stock opinion: its text and a tick when it is the one written; a tap hands it to the listener.
 * Dirty bits: 0x1 opinion, 0x2 agreed, 0x4 vm replaced, 0x8 listener replaced; 0x10 full rebind.
 */
public class OaHainanItemPostOpinnionBindingImpl extends OaHainanItemPostOpinnionBinding {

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
    public final ImageView mboundView2;

    public OaHainanItemPostOpinnionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 bound views: the row at index 0, the text at 1 and the tick at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanItemPostOpinnionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field slots: opinion in slot 0 and agreed in slot 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass carries 0x10, the only bit that attaches the tap handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 lies inside the 0x1f mask, so one full pass covers
                // any bits it replaces.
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
        // Id 19 goes to setVm and id 3 goes to setListener; other ids return false.
        if (19 == variableId) {
            setVm((OAPostDocItemOpinionVm) variable);
        }
        else if (3 == variableId) {
            setListener((OAPostDocItemOpinionVm.OpinionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocItemOpinionVm Vm) {
        // Stored before 0x4 is set, so the pass this schedules reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OAPostDocItemOpinionVm.OpinionCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change the observable reports. Example: flipping agreed
        // arrives as slot 1 and sets 1 << 1 = 0x2; any slot outside 0 and 1 is refused.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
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
            // The bits are taken and cleared under the lock, so a flip during the pass sets a bit
            // for the next one.
            mDirtyFlags = 0;
        }
        OAPostDocItemOpinionVm vm = mVm;
        OAPostDocItemOpinionVm.OpinionCallback listener = mListener;
        // 0x1f covers all five bits, so any change rewrites both the opinion text and the tick.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<String> opinion = vm != null ? vm.opinion : null;
            ObservableBoolean agreed = vm != null ? vm.agreed : null;
            // Registering null, or a field from a new model, drops the observer on the old one, so
            // a replaced model no longer redraws this row.
            updateRegistration(0, opinion);
            updateRegistration(1, agreed);
            TextViewBindingAdapter.setText(this.mboundView1, opinion != null ? opinion.get() : null);
            // A missing model or a false agreed hides the tick; INVISIBLE keeps its space, so the
            // text does not shift when the tick appears.
            this.mboundView2.setVisibility(agreed != null && agreed.get() ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The lambda reads mListener and mVm at tap time; with no listener a tap does nothing.
            this.mboundView0.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSelect(mVm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
