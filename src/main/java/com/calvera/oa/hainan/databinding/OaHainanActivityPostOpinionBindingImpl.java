/*
 * Keeps the opinion box and vm.opinion in step. On rebind, the field's value is written into the
 * box, and a text watcher copies what the user types back into the field. hasOpinions controls the
 * visibility of mboundView2, and a tap on mboundView1 asks the listener to clear the opinion. Both
 * observables are registered in slots 0 and 1. The click listener and the watcher are attached
 * only on a full rebind, and both read mVm and mListener when the event happens.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.vm.OAPostDocOpinionVm;
import com.calvera.oa.hainan.R;


/**
 * Binds the opinion entry both ways (typing writes vm.opinion), the clear button and the stock opinions title.
 * Dirty bits: 0x1 opinion, 0x2 hasOpinions, 0x4 vm replaced, 0x8 listener replaced; 0x10 full rebind.
 */
public class OaHainanActivityPostOpinionBindingImpl extends OaHainanActivityPostOpinionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The edit box and list carry ids, so they are mapped by id to indices 3 and 4.
        sViewsWithIds.put(R.id.et_opinion, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public OaHainanActivityPostOpinionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, texts 1 and 2, and the id-mapped box and list 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OaHainanActivityPostOpinionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, for opinion and hasOpinions.
        super(bindingComponent, root, 2
            , (EditText) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.etOpinion.setTag(null);
        this.recyclerView.setTag(null);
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
                // The first pass needs this bit so that the watcher and click listener are
                // attached.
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
        // Id 19 is the vm and id 3 the listener; other ids return false.
        if (19 == variableId) {
            setVm((OAPostDocOpinionVm) variable);
        }
        else if (3 == variableId) {
            setListener((OAPostDocOpinionVm.OpinionVmCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocOpinionVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending opinion or hasOpinions bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OAPostDocOpinionVm.OpinionVmCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is opinion (bit 0x1) and slot 1 is hasOpinions (bit 0x2).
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
            mDirtyFlags = 0;
        }
        OAPostDocOpinionVm vm = mVm;
        OAPostDocOpinionVm.OpinionVmCallback listener = mListener;
        // 0x1f covers every bit, so any change re-reads both fields.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<String> opinion = vm != null ? vm.opinion : null;
            ObservableBoolean hasOpinions = vm != null ? vm.hasOpinions : null;
            updateRegistration(0, opinion);
            updateRegistration(1, hasOpinions);
            // Null when there is no vm or no opinion field.
            String opinionValue = opinion != null ? opinion.get() : null;
            // Skipping the write when the text is already equal keeps the cursor in place and
            // breaks the loop; for example, typing "ok" sets opinion to "ok", the rebind compares
            // "ok" with "ok", and nothing is written back.
            if (!TextUtils.equals(opinionValue, this.etOpinion.getText())) {
                TextViewBindingAdapter.setText(this.etOpinion, opinionValue);
            }
            // A missing observable counts as false, so the view stays GONE.
            this.mboundView2.setVisibility(hasOpinions != null && hasOpinions.get() ? View.VISIBLE : View.GONE);
        }
        // Only on a full rebind, so a field change does not attach these again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                if (mListener != null) {
                    // Passes mVm as it is at tap time, which may be null.
                    mListener.onClearOpinion(mVm);
                }
            });
            this.etOpinion.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes only when the text differs, so a value that the binding itself just
                    // set is not stored again and does not fire another field change.
                    if (mVm != null && !TextUtils.equals(s, mVm.opinion.get())) {
                        mVm.opinion.set(s.toString());
                    }
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
