/*
 * Binds the meeting agenda form in both directions between a view model of LiveData values and
 * observable fields and the form's views. Each executeBindings pass registers slots 0 to 6 on the
 * current model, writes every text and the enabled state of both edit fields, and, on a full
 * rebind, puts tap handlers on two rows that call the fragment. Edits in views 5 and 6 go back
 * through setValue; once a lifecycle owner is set, the slot registration turns that into a dirty
 * bit and a new pass. Taps and edits do nothing while their variable is null.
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
 * The meeting agenda form: views 1 and 2 applicant and department, view 3 the meeting type (tap: fragment.onRefresh), view 4 the planned meeting (tap: fragment.onDetailReady), views 5 and 6 name and content, typed back into the view model.
 * Dirty bits: 0x1 vm.name, 0x2 vm.departmentName, 0x4 vm.meetingTypeOneDisplay, 0x8 vm.meetingTypeTwoDisplay, 0x10 vm.meetingName, 0x20 vm.businessRemark, 0x40 vm.canEdit, 0x80 vm, 0x100 fragment, 0x200 a full rebind.
 */
public class OaHainanFragmentAgendaDetailBindingImpl extends OaHainanFragmentAgendaDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view has an id, so mapBindings finds all seven through their binding tags.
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
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.EditText mboundView5;
    @NonNull
    public final android.widget.EditText mboundView6;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;

    public OaHainanFragmentAgendaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OaHainanFragmentAgendaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed-field slots, 0 to 6, matching the registrations in executeBindings.
        super(bindingComponent, root, 7
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        // Typing in the meeting-name field calls setValue, which notifies slot 4, sets 0x10 and
        // runs executeBindings. TextViewBindingAdapter.setText then finds the same text and leaves
        // the field alone, so the cursor stays where it is and the round trip ends.
        this.mboundView5.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM vm = OaHainanFragmentAgendaDetailBindingImpl.this.mVm;
                final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment fragment = OaHainanFragmentAgendaDetailBindingImpl.this.mFragment;
                String text = s.toString();
                // Until a view model is set, typed text stays in the view only.
                if (vm != null) {
                    vm.meetingName.setValue(text);
                }
            }
        });
        // The content field follows the same path, through slot 5 and bit 0x20.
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
                final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM vm = OaHainanFragmentAgendaDetailBindingImpl.this.mVm;
                final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment fragment = OaHainanFragmentAgendaDetailBindingImpl.this.mFragment;
                String text = s.toString();
                if (vm != null) {
                    vm.businessRemark.setValue(text);
                }
            }
        });
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass also installs the tap handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
            setVm((com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM) variable);
        }
        else if (com.calvera.oa.hainan.BR.fragment == variableId) {
            setFragment((com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x80 records the model swap; the next pass re-registers every slot on the new
            // model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // 0x100 records the fragment swap; no property change is announced here.
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // Any slot and any field id count: slot 4 (meetingName) gives 1L << 4 = 0x10, and slot
            // 6 (canEdit) gives 0x40.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a change that lands during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM vm = this.mVm;
        final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment fragment = this.mFragment;
        // Registration runs on every pass, whatever bits are set, so the slots always follow the
        // model held now; a null model unregisters each one.
        updateLiveDataRegistration(0, vm != null ? vm.name : null);
        updateLiveDataRegistration(1, vm != null ? vm.departmentName : null);
        updateLiveDataRegistration(2, vm != null ? vm.meetingTypeOneDisplay : null);
        updateLiveDataRegistration(3, vm != null ? vm.meetingTypeTwoDisplay : null);
        updateLiveDataRegistration(4, vm != null ? vm.meetingName : null);
        updateLiveDataRegistration(5, vm != null ? vm.businessRemark : null);
        // canEdit is an Observable rather than LiveData, so it takes the plain registration.
        updateRegistration(6, vm != null ? vm.canEdit : null);
        // Only a full rebind installs the handlers, on the parent views of views 3 and 4, so the
        // whole row reacts. Each handler reads mVm and mFragment at tap time, so later swaps need
        // no reinstall.
        if ((dirtyFlags & 0x200L) != 0) {
            // the listeners read the variables when the click comes
            ((View) this.mboundView3.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM vm = OaHainanFragmentAgendaDetailBindingImpl.this.mVm;
                    final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment fragment = OaHainanFragmentAgendaDetailBindingImpl.this.mFragment;
                    // With no fragment set, a tap does nothing; the cast above requires view 3 to
                    // sit inside a View.
                    if (fragment != null) {
                        fragment.onRefresh(vm);
                    }
                }
            });
            ((View) this.mboundView4.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM vm = OaHainanFragmentAgendaDetailBindingImpl.this.mVm;
                    final com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment fragment = OaHainanFragmentAgendaDetailBindingImpl.this.mFragment;
                    if (fragment != null) {
                        fragment.onDetailReady(vm);
                    }
                }
            });
        }
        // Every text is rewritten on each pass, not only the views whose bits changed; setText
        // leaves a view alone when its text is the same.
        TextViewBindingAdapter.setText(this.mboundView1, vm != null ? get(vm.name) : null);
        TextViewBindingAdapter.setText(this.mboundView2, vm != null ? get(vm.departmentName) : null);
        TextViewBindingAdapter.setText(this.mboundView3, vm != null ? get(vm.meetingTypeOneDisplay) : null);
        TextViewBindingAdapter.setText(this.mboundView4, vm != null ? get(vm.meetingTypeTwoDisplay) : null);
        TextViewBindingAdapter.setText(this.mboundView5, vm != null ? get(vm.meetingName) : null);
        // A null model or a false canEdit disables the field.
        this.mboundView5.setEnabled(vm != null && get(vm.canEdit));
        TextViewBindingAdapter.setText(this.mboundView6, vm != null ? get(vm.businessRemark) : null);
        this.mboundView6.setEnabled(vm != null && get(vm.canEdit));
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
     * Formats as year-month-day hour:minute on a 24-hour clock and builds a new formatter on each
     * call; null stays null.
     */
    private static String date(java.util.Date date) {
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
