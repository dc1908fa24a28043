/*
 * Shows the dialog view model's hint text in the TextView at slot 1 and keeps it current. setVm
 * stores the model and asks for a rebind. executeBindings then attaches a listener to the model's
 * hint field, so a later change to that field comes back through onFieldChange as bit 0x1 and
 * starts another pass. The list at slot 2 is only found, never written.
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
import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.vm.OAPostDocDialogChooseFileVm;
import com.calvera.oa.hainan.R;


/**
 * Binds the attachments dialog's hint (pick a file, download, open).
 * Dirty bits: 0x1 hint, 0x2 vm replaced; 0x4 full rebind.
 */
public class OaHainanDialogChooseFileBindingImpl extends OaHainanDialogChooseFileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is the one view found by id; slots 0 and 1 come from binding tags on the root
        // and on the hint view.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public OaHainanDialogChooseFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanDialogChooseFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used for the hint.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 19 is the only variable this binding takes; any other id returns false.
        if (19 == variableId) {
            setVm((OAPostDocDialogChooseFileVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocDialogChooseFileVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the model swap, under the same lock that executeBindings reads with.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) in slot 0 counts, and it sets 1L << 0 = 0x1.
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
        OAPostDocDialogChooseFileVm vm = mVm;
        // The mask 0x7 covers all three bits, so a hint change, a new model or a full rebind each
        // rewrite the text.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> hint = vm != null ? vm.hint : null;
            // Moves the slot-0 listener to the current hint, or drops it when vm is null, so the
            // hint of a replaced model stops waking this binding.
            updateRegistration(0, hint);
            // A null model or a null hint clears the text.
            TextViewBindingAdapter.setText(this.mboundView1, hint != null ? hint.get() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
