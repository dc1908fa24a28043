/*
 * Fills the document detail screen from an OAPostDocDetailVm and routes taps to a
 * PostDocDetailCallback. The constructor maps ten views from the root, then schedules a full
 * binding. Seven observable fields of the vm are registered, and a change to one of them sets its
 * bit in mDirtyFlags through onFieldChange. The same is true when setVm or setHandler is called.
 * executeBindings then copies and clears those bits, re-reads every field, and sets the texts and
 * button visibilities. Click listeners are attached only on a full rebind, and they look up the
 * handler and vm when the tap happens.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.calvera.oa.hainan.vm.OAPostDocDetailVm;
import com.calvera.oa.hainan.R;


/**
 * Binds the document detail: title, current handlers, the opinion written, and the buttons the flow node allows.
 * Dirty bits: 0x1 subject, 0x2 hint, 0x4 receiver, 0x8 showHistory, 0x10 showNextPoints, 0x20 showSignButton, 0x40 printable, 0x80 vm replaced, 0x100 handler replaced; 0x200 full rebind.
 */
public class OaHainanActivityPostDetailBindingImpl extends OaHainanActivityPostDetailBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is found by id alone; all ten views are reached through their binding
     * index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;
    /**
     * mboundView1 to 3 show text, and mboundView4 to 9 take clicks; the visibility of 5, 6, 8 and
     * 9 follows a boolean on the vm.
     */
    @NonNull
    public final TextView mboundView1;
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
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public OaHainanActivityPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 sizes the bindings array, so indices 0 to 9 line up with mboundView0 to
        // mboundView9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OaHainanActivityPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, one for each observable registered in executeBindings under ids
        // 0 to 6.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Without this, nothing would be shown until a variable or field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the full-rebind bit alone is enough, because it passes
                // both masks in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a single field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 goes to setVm and id 3 to setHandler; any other id returns false, so the caller
        // knows the variable is not part of this layout.
        if (19 == variableId) {
            setVm((OAPostDocDetailVm) variable);
        }
        else if (3 == variableId) {
            setHandler((OAPostDocDetailVm.PostDocDetailCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocDetailVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps field bits that are still pending from before.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable OAPostDocDetailVm.PostDocDetailCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x100 falls inside the 0x3ff mask, so texts rebind, but the listeners are not set
            // again; they read mHandler at tap time, so the new handler still takes effect.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed, and its slot picks the bit; for example,
        // printable in slot 6 sets 1 << 6 = 0x40.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == 0) {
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
            // The bits are copied and zeroed under the lock, so a change that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocDetailVm vm = mVm;
        OAPostDocDetailVm.PostDocDetailCallback handler = mHandler;
        // 0x3ff covers every bit from 0x1 to 0x200, so any pending change rebinds all texts and
        // visibilities together.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // With no vm, every observable here is null; updateRegistration then drops the old
            // listeners and the views fall back to null text and GONE.
            ObservableField<String> subject = vm != null ? vm.subject : null;
            ObservableField<String> hint = vm != null ? vm.hint : null;
            ObservableField<String> receiver = vm != null ? vm.receiver : null;
            ObservableBoolean showHistory = vm != null ? vm.showHistory : null;
            ObservableBoolean showNextPoints = vm != null ? vm.showNextPoints : null;
            ObservableBoolean showSignButton = vm != null ? vm.showSignButton : null;
            ObservableBoolean printable = vm != null ? vm.printable : null;
            // The slot numbers must match the bits in onFieldChange: subject 0, hint 1, receiver
            // 2, showHistory 3, showNextPoints 4, showSignButton 5, printable 6.
            updateRegistration(0, subject);
            updateRegistration(1, hint);
            updateRegistration(2, receiver);
            updateRegistration(3, showHistory);
            updateRegistration(4, showNextPoints);
            updateRegistration(5, showSignButton);
            updateRegistration(6, printable);
            TextViewBindingAdapter.setText(this.mboundView1, subject != null ? subject.get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, hint != null ? hint.get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, receiver != null ? receiver.get() : null);
            // A missing observable counts as false, so these four views stay GONE until their flag
            // is true.
            this.mboundView5.setVisibility(showHistory != null && showHistory.get() ? View.VISIBLE : View.GONE);
            this.mboundView6.setVisibility(showNextPoints != null && showNextPoints.get() ? View.VISIBLE : View.GONE);
            this.mboundView8.setVisibility(showSignButton != null && showSignButton.get() ? View.VISIBLE : View.GONE);
            this.mboundView9.setVisibility(printable != null && printable.get() ? View.VISIBLE : View.GONE);
        }
        // Listeners go on only for the full-rebind bit, so a field change never replaces them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView4.setOnClickListener(v -> {
                if (mHandler != null) {
                    mHandler.showAttachments();
                }
            });
            this.mboundView5.setOnClickListener(v -> {
                if (mHandler != null) {
                    // Passes mVm as it is at tap time, which may be null if the vm was cleared.
                    mHandler.openNextPoint(mVm);
                }
            });
            this.mboundView6.setOnClickListener(v -> {
                if (mHandler != null) {
                    mHandler.writeOpinion(mVm);
                }
            });
            this.mboundView7.setOnClickListener(v -> {
                if (mHandler != null) {
                    mHandler.showProcess(mVm);
                }
            });
            this.mboundView8.setOnClickListener(v -> {
                if (mHandler != null) {
                    // The sign view passes the fixed code 4096, and the view shown by printable
                    // passes 4097.
                    mHandler.operate(4096);
                }
            });
            this.mboundView9.setOnClickListener(v -> {
                if (mHandler != null) {
                    mHandler.operate(4097);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
