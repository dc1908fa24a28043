/*
 * Keeps the native pay screen's views in step with a BasePayVM and sends its clicks to a
 * PayListener. Setters and field-change callbacks only set dirty bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, then refreshes only the views
 * whose bits are set, re-registering on the current model's fields as it goes. Each row's check
 * state and visibility come from the fixed CHANNELS table, whose order matches the five row views
 * and click ids 1-5.
 */
package com.calvera.cmpt.pay.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.lib.conference.binding.callback.ClickListener;

import com.calvera.cmpt.pay.vm.BasePayVM;

/**
 * Binds the amount, the remark, the channel rows (shown when the model has the channel, checked
 * when it is the chosen one) and the pay button. Dirty bits: 0x1 amount, 0x2 remark, 0x4
 * selectedChannel, 0x8 the model's channels (or the model replaced), 0x10 listener replaced,
 * 0x20 full rebind. Clicks: 1-5 the channel rows, 6 pay.
 */
public class PayActivityBasePayBindingImpl extends PayActivityBasePayBinding implements ClickListener.ClickHandler {

    /**
     * Index i names the channel of row i and of click id i + 1, as the value stored in
     * selectedChannel; for example row 2 and click 3 are "balance".
     */
    private static final String[] CHANNELS = {"alipay", "wxpay", "balance", "marks", "offlinePay"};

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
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
    public final CheckedTextView[] channelViews = new CheckedTextView[5];
    @NonNull
    public final TextView mboundView8;
    // listeners
    @Nullable
    public final View.OnClickListener[] mChannelCallbacks = new View.OnClickListener[5];
    @Nullable
    public final View.OnClickListener mCallback6;

    public PayActivityBasePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 9 binding slots: 0 the root, 1 the amount, 2 the remark, 3-7 the channel
        // rows in CHANNELS order, and 8 the pay button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PayActivityBasePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: 0 amount, 1 remark, 2 selectedChannel, 3 the model.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        for (int i = 0; i < 5; i++) {
            this.channelViews[i] = (CheckedTextView) bindings[3 + i];
            this.channelViews[i].setTag(null);
            mChannelCallbacks[i] = new ClickListener(this, 1 + i);
        }
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x20, which every mask in executeBindings
                // includes, so the first pass fills every view and attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // 19 is the model's variable id and 3 the listener's, the same ids the setters pass to
        // notifyPropertyChanged; any other id is reported as not set.
        if (19 == variableId) {
            setModel((BasePayVM) variable);
        }
        else if (3 == variableId) {
            setListener((BasePayVM.PayListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BasePayVM Model) {
        // Local field 3 watches the model itself, so its notifyPropertyChanged calls, such as
        // those for the has-channel properties, come back through onFieldChange as bit 0x8.
        updateRegistration(3, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Clicks read mListener when they happen, so a new listener needs no view update.
     */
    @Override
    public void setListener(@Nullable BasePayVM.PayListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on local field n sets bit 1 << n, whatever the field id: amount 0x1, remark
        // 0x2, selectedChannel 0x4, the model 0x8.
        if (localFieldId >= 0 && localFieldId <= 3) {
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
            // The bits are taken and cleared under the lock, so a change that arrives while the
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePayVM model = mModel;
        String amountValue = null;
        String remarkValue = null;
        String selectedValue = null;
        // 0x29 is the amount bit, the model bit and the full-rebind bit. Re-registering moves the
        // watch to the current model's field, and a null model blanks the text.
        if ((dirtyFlags & 0x29L) != 0) {
            ObservableField<String> amount = model != null ? model.amount : null;
            updateRegistration(0, amount);
            amountValue = amount != null ? amount.get() : null;
            TextViewBindingAdapter.setText(this.mboundView1, amountValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ObservableField<String> remark = model != null ? model.remark : null;
            updateRegistration(1, remark);
            remarkValue = remark != null ? remark.get() : null;
            TextViewBindingAdapter.setText(this.mboundView2, remarkValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ObservableField<String> selected = model != null ? model.selectedChannel : null;
            updateRegistration(2, selected);
            selectedValue = selected != null ? selected.get() : null;
            // Only the row whose CHANNELS entry equals the selection is checked; a null selection
            // checks none.
            for (int i = 0; i < 5; i++) {
                this.channelViews[i].setChecked(CHANNELS[i].equals(selectedValue));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // With no model every row is hidden; otherwise a row shows only if the model's channel
            // list holds that channel.
            boolean[] shown = model == null ? new boolean[5] : new boolean[] {model.isHasAlipayChannel(),
                    model.isHasWxpayChannel(), model.isHasBalanceChannel(), model.isHasMarksChannel(),
                    model.isHasOfflinepayChannel()};
            for (int i = 0; i < 5; i++) {
                this.channelViews[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind, since the callback objects never
            // change.
            for (int i = 0; i < 5; i++) {
                this.channelViews[i].setOnClickListener(mChannelCallbacks[i]);
            }
            this.mboundView8.setOnClickListener(mCallback6);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        BasePayVM model = mModel;
        BasePayVM.PayListener listener = mListener;
        // Clicks that arrive with no listener are dropped; the model passed on may be null.
        if (listener == null) {
            return;
        }
        if (sourceId >= 1 && sourceId <= 5) {
            // Click id 1 to 5 maps to CHANNELS[id - 1], so id 1 sends "alipay" and id 5 sends
            // "offlinePay".
            listener.onChannelClick(model, CHANNELS[sourceId - 1]);
        } else if (sourceId == 6) {
            listener.onPayClick(model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
