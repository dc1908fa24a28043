/*
 * Binds the leave request form in both directions between a view model of LiveData values plus an
 * observable edit flag and the form's views. Each executeBindings pass registers slots 0 to 7 on
 * the current model and writes every text, passing the two times through date. It also sets
 * whether the contact and reason fields can be edited. A full rebind also puts tap handlers on the
 * rows around the leave type and both times, and these call the fragment with the model. Typed
 * contact and reason text goes back through setValue, which, with a lifecycle owner set, becomes a
 * dirty bit and a new pass.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.oa.hainan.BR;
import com.calvera.oa.hainan.R;

/**
 * The leave request form: views 1 to 3 applicant, department and leave type (tap: fragment.onLeaveTypeClick), tvBeginTime / tvEndTime (taps pick the times), views 6 and 7 the contact and the reason, typed back into the view model.
 * Dirty bits: 0x1 viewModel.applicantName, 0x2 viewModel.departmentName, 0x4 viewModel.leaveType, 0x8 viewModel.beginTime, 0x10 viewModel.endTime, 0x20 viewModel.contactWay, 0x40 viewModel.reason, 0x80 viewModel.canEdit, 0x100 viewModel, 0x200 fragment, 0x400 a full rebind.
 */
public class OaHainanFragmentAskLeaveDetailBindingImpl extends OaHainanFragmentAskLeaveDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view has an id; all eight are found through binding tags, with the two times at slots
        // 4 and 5.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.EditText mboundView7;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x400.
     */
    public long mDirtyFlags = -1L;

    public OaHainanFragmentAskLeaveDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OaHainanFragmentAskLeaveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed-field slots, 0 to 7, in the order that executeBindings registers them.
        super(bindingComponent, root, 8
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBeginTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        // Typing in the contact field calls setValue, which notifies slot 5, sets 0x20 and
        // schedules a pass. setText then finds the same text and leaves the field alone, so the
        // cursor stays where it is and the round trip ends.
        this.mboundView6.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel = OaHainanFragmentAskLeaveDetailBindingImpl.this.mViewModel;
                final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment = OaHainanFragmentAskLeaveDetailBindingImpl.this.mFragment;
                String text = s.toString();
                // Until a model is set, typed text stays in the view only.
                if (viewModel != null) {
                    viewModel.contactWay.setValue(text);
                }
            }
        });
        // The reason field follows the same path, through slot 6 and bit 0x40.
        this.mboundView7.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel = OaHainanFragmentAskLeaveDetailBindingImpl.this.mViewModel;
                final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment = OaHainanFragmentAskLeaveDetailBindingImpl.this.mFragment;
                String text = s.toString();
                if (viewModel != null) {
                    viewModel.reason.setValue(text);
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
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
        // Id 19 is the view model and BR.fragment is the fragment; any other id returns false.
        if (19 == variableId) {
            setViewModel((com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x100 marks the model swap; the next pass moves every slot to the new model's
            // values.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // 0x200 marks the fragment swap; the handlers read mFragment at tap time, so nothing
            // else needs redoing.
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // The bit is 1L << slot: a change to endTime (slot 4) gives 0x10, and a change to
            // canEdit (slot 7) gives 0x80.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a change that arrives during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel = this.mViewModel;
        final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment = this.mFragment;
        // Registration runs on every pass, whatever bits are set, so the slots always track the
        // model held now; a null model unregisters all eight.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.applicantName : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.departmentName : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.leaveType : null);
        updateLiveDataRegistration(3, viewModel != null ? viewModel.beginTime : null);
        updateLiveDataRegistration(4, viewModel != null ? viewModel.endTime : null);
        updateLiveDataRegistration(5, viewModel != null ? viewModel.contactWay : null);
        updateLiveDataRegistration(6, viewModel != null ? viewModel.reason : null);
        // canEdit is an Observable rather than LiveData, so it takes the plain registration.
        updateRegistration(7, viewModel != null ? viewModel.canEdit : null);
        // Only a full rebind installs the three handlers. Each reads mViewModel and mFragment at
        // tap time, so later swaps of either need no new listener.
        if ((dirtyFlags & 0x400L) != 0) {
            // the listeners read the variables when the click comes
            ((View) this.mboundView3.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel = OaHainanFragmentAskLeaveDetailBindingImpl.this.mViewModel;
                    final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment = OaHainanFragmentAskLeaveDetailBindingImpl.this.mFragment;
                    // The whole row around the leave type reacts, not just its text; the cast
                    // requires view 3 to sit inside a View, and with no fragment set the tap does
                    // nothing.
                    if (fragment != null) {
                        fragment.onLeaveTypeClick(viewModel);
                    }
                }
            });
            ((View) this.tvBeginTime.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel = OaHainanFragmentAskLeaveDetailBindingImpl.this.mViewModel;
                    final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment = OaHainanFragmentAskLeaveDetailBindingImpl.this.mFragment;
                    if (fragment != null) {
                        // The begin-time row hands the model to the fragment; this binding writes
                        // no time itself and only shows beginTime once that value changes.
                        fragment.onBeginTimeClick(viewModel);
                    }
                }
            });
            ((View) this.tvEndTime.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel = OaHainanFragmentAskLeaveDetailBindingImpl.this.mViewModel;
                    final com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment = OaHainanFragmentAskLeaveDetailBindingImpl.this.mFragment;
                    if (fragment != null) {
                        fragment.onEndTimeClick(viewModel);
                    }
                }
            });
        }
        // Every text is rewritten on each pass, not only those whose bits changed; setText skips
        // views whose text is the same.
        TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? get(viewModel.applicantName) : null);
        TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? get(viewModel.departmentName) : null);
        TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? get(viewModel.leaveType) : null);
        // The Date passes through date, so a null time or a null model leaves the view empty.
        TextViewBindingAdapter.setText(this.tvBeginTime, viewModel != null ? date(get(viewModel.beginTime)) : null);
        TextViewBindingAdapter.setText(this.tvEndTime, viewModel != null ? date(get(viewModel.endTime)) : null);
        TextViewBindingAdapter.setText(this.mboundView6, viewModel != null ? get(viewModel.contactWay) : null);
        // Editable only with a model whose canEdit is true; a null model disables the field.
        this.mboundView6.setEnabled(viewModel != null && get(viewModel.canEdit));
        TextViewBindingAdapter.setText(this.mboundView7, viewModel != null ? get(viewModel.reason) : null);
        this.mboundView7.setEnabled(viewModel != null && get(viewModel.canEdit));
    }

    /**
     * Readers that accept null: a null LiveData or field gives null, and a null ObservableBoolean
     * gives false.
     */
    private static <T> T get(androidx.lifecycle.LiveData<T> data) {
        return data != null ? data.getValue() : null;
    }

    private static <T> T get(androidx.databinding.ObservableField<T> field) {
        return field != null ? field.get() : null;
    }

    private static boolean get(androidx.databinding.ObservableBoolean field) {
        return field != null && field.get();
    }

    /**
     * Null counts as false.
     */
    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /**
     * The pattern yyyy-MM-dd HH:mm gives 16 characters for a four-digit year, with hours 00 to 23
     * and no seconds. A new formatter is built on each call, so no formatter is shared between
     * threads.
     */
    private static String date(java.util.Date date) {
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
