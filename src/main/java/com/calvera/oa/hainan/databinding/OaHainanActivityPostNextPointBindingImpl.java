/*
 * Binds the next-point screen's views to an OAPostDocNextPointVm and sends its clicks to the
 * hosting activity through a PointCallback handler. Setting the view model or handler, or a change
 * in any of its thirteen registered observable slots, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the observables whose
 * masks match, and updates only the affected views. Several row visibilities come from chained
 * conditions over showSign, showHandle, showReturn and signInfo, evaluated lazily through extra
 * local bits. Seven PositionClickListener instances feed onItemClick, which drives the activity's
 * pickers, lists and final result.
 */
package com.calvera.oa.hainan.databinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.core.base.util.json.JsonUtils;
import app.common.oa.data.AuditorListUtils;
import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.ui.OAPostDocNextPointActivity;
import com.calvera.oa.hainan.ui.OAPostDocNextPointUserChooseActivity;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.vm.OAPostDocNextPointVm;

import java.util.Map;

/**
 * Implements PositionClickCallback so that one onItemClick method serves every clickable view. The
 * views are told apart by the id each listener was built with.
 */
public class OaHainanActivityPostNextPointBindingImpl extends OaHainanActivityPostNextPointBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Describes the single included layout. The view at index 3 hosts oa_hainan_item_normal, and
     * its binding lands at index 21 of the 26-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no bound expressions, at indexes 22 to 25. The constructor
     * hands them to the base binding as the flexbox, the scroll view and the two recycler views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(3, 
            new String[] {"oa_hainan_item_normal"},
            new int[] {21},
            new int[] {R.layout.oa_hainan_item_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oa_hainan_next_point_scroll, 22);
        sViewsWithIds.put(R.id.oa_hainan_post_handler_list, 23);
        sViewsWithIds.put(R.id.oa_hainan_post_next_point_list, 24);
        sViewsWithIds.put(R.id.oa_hainan_next_point_bottom, 25);
    }
    /**
     * Holds pending work as a bit set. Bit 0x1 is the view model, 0x2 to 0x1000 are observable
     * slots 1 to 12 in slot order, 0x2000 is the handler, and 0x4000 and 0x8000 are two view-model
     * property ids. 0x10000 means a full refresh, and every mask in executeBindings contains it.
     * The starting value -1 sets all bits until the constructor's invalidateAll replaces it with
     * 0x10000.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final Space mboundView14;
    @NonNull
    public final LinearLayout mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final LinearLayout mboundView17;
    @NonNull
    public final LinearLayout mboundView18;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView20;
    @NonNull
    public final LinearLayout mboundView3;
    /**
     * Binding of the included oa_hainan_item_normal row. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it, so it refreshes together with this
     * binding.
     */
    @Nullable
    public final OaHainanItemNormalBinding oaHainanItemNormal;
    @NonNull
    public final View oaHainanNextPointSelectorDivider;
    @NonNull
    public final View oaHainanPostHandler;
    @NonNull
    public final Space oaHainanPostNextPointSpace;
    @NonNull
    public final LinearLayout oaHainanPostNextPointTitle;
    @NonNull
    public final TextView oaHainanPostNextPointWarnTitle;
    @NonNull
    public final LinearLayout oaHainanPostUserChoose;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills a 26-entry array, indexed as laid out in sIncludes
     * and sViewsWithIds. The private constructor below then unpacks that array into fields.
     */
    public OaHainanActivityPostNextPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OaHainanActivityPostNextPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots. It matches cases 0 to 12 in onFieldChange and the
        // updateRegistration indexes used in executeBindings.
        super(bindingComponent, root, 13
            , (com.google.android.flexbox.FlexboxLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, now that the view is held
        // in a field. Each bound view below goes through the same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (Space) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The included binding is not tag-cleared. setContainedBinding links it to this binding as
        // a child instead.
        oaHainanItemNormal = (OaHainanItemNormalBinding) bindings[21];
        setContainedBinding(this.oaHainanItemNormal);
        this.oaHainanNextPointSelectorDivider = (android.view.View) bindings[4];
        this.oaHainanNextPointSelectorDivider.setTag(null);
        this.oaHainanPostHandler = (android.view.View) bindings[5];
        this.oaHainanPostHandler.setTag(null);
        this.oaHainanPostNextPointSpace = (android.widget.Space) bindings[6];
        this.oaHainanPostNextPointSpace.setTag(null);
        this.oaHainanPostNextPointTitle = (android.widget.LinearLayout) bindings[7];
        this.oaHainanPostNextPointTitle.setTag(null);
        this.oaHainanPostNextPointWarnTitle = (android.widget.TextView) bindings[8];
        this.oaHainanPostNextPointWarnTitle.setTag(null);
        this.oaHainanPostUserChoose = (android.widget.LinearLayout) bindings[9];
        this.oaHainanPostUserChoose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 3);
        // Listener ids do not follow field order: mCallback1 carries id 3 and mCallback6 carries
        // id 1. onItemClick switches on these ids, not on the field names.
        mCallback4 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 2);
        // Requests a full refresh, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10000 alone. Every mask tested in executeBindings includes
     * that bit, so all blocks run on the next pass. The included row is invalidated as well, so
     * its own bindings refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        oaHainanItemNormal.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any of its own bits is set or the included row still has pending
     * bindings. Its own flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oaHainanItemNormal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner to the included row, so both bindings observe with one
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oaHainanItemNormal.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by variable id: 19 sets the view model and 3 sets the handler. Any other id
     * returns false, so the caller learns this layout has no such variable. A value of the wrong
     * type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((OAPostDocNextPointVm) variable);
        }
        else if (3 == variableId) {
            setHandler((OAPostDocNextPointVm.PointCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model in slot 0 before storing it, so its property changes come back
     * through onFieldChange case 0. Bit 0x1 appears in every executeBindings mask except the
     * listener block's 0x10000-only mask, so setting it re-reads all vm-driven values.
     */
    @Override
    public void setVm(@Nullable OAPostDocNextPointVm Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * The handler is only stored, not observed. Bit 0x2000 is in no executeBindings mask, so this
     * rebind leaves every view unchanged. The click cases read mHandler at the moment a click
     * happens.
     */
    @Override
    public void setHandler(@Nullable OAPostDocNextPointVm.PointCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes each registration slot to the method that sets its bit. Slot numbers follow the
     * updateRegistration calls in executeBindings: slot 1 is vm.selectAll, 2 is vm.showSign, 3 is
     * vm.showReturn and 4 is vm.showHandle, so each method's bit follows its slot. Returning true
     * tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHandlerField(fieldId);
            case 1 :
                return onChangeVmLoadingFlag(fieldId);
            case 2 :
                return onChangeVmLoading(fieldId);
            case 3 :
                return onChangeVmSelectedFlag(fieldId);
            case 4 :
                return onChangeVmChecked(fieldId);
            case 5 :
                return onChangeVmTitleField(fieldId);
            case 6 :
                return onChangeVmSubtitleField(fieldId);
            case 7 :
                return onChangeVmHintField(fieldId);
            case 8 :
                return onChangeVmValueField(fieldId);
            case 9 :
                return onChangeVmReadOnly(fieldId);
            case 10 :
                return onChangeVmVisible(fieldId);
            case 11 :
                return onChangeVmNameField(fieldId);
            case 12 :
                return onChangeVmHeaderName(fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the view model itself. Field id 0 means the whole object changed, so it sets 0x1
     * and re-reads every vm-driven value. Ids 34 and 39 set 0x4000 and 0x8000, which only the
     * isHasHandlePoints and isHasSignPoints blocks test, so those two getters refresh alone. Any
     * other id is ignored and returns false.
     */
    public final boolean onChangeVmHandlerField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each slot method from here on reacts only to field id 0, the whole-value change that an
     * ObservableBoolean or ObservableField reports. It sets that slot's single bit; here slot 1,
     * vm.selectAll, sets 0x2.
     */
    public final boolean onChangeVmLoadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, vm.showSign, bit 0x4. The bit belongs to both the 0x1001d mask (the return row and
     * divider) and the 0x10805 mask (the sign-info row), because both visibilities depend on
     * showSign.
     */
    public final boolean onChangeVmLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, vm.showReturn, bit 0x8. It only feeds the return-row condition in mask 0x1001d.
     */
    public final boolean onChangeVmSelectedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, vm.showHandle, bit 0x10. This is also part of mask 0x1001d.
     */
    public final boolean onChangeVmChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 through slot 12 each set one bit, 0x20 up to 0x1000, for the text or visibility that
     * reads them.
     */
    public final boolean onChangeVmTitleField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSubtitleField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmHintField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmValueField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmReadOnly(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmNameField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmHeaderName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads and registers the observables whose masks match, then it
     * pushes values to views under the same masks. Locals keep their defaults when vm or a field
     * is null. So with a null vm, texts become null and the selectAll, multiSelect, enabled and
     * point rows compute GONE. The return row and divider, however, compute VISIBLE, because
     * showReturn reads false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // mid-pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocNextPointVm vm = mVm;
        ObservableBoolean vmSelectAll = null;
        boolean vmSelectAllGet = false;
        int vmSelectAllViewVISIBLEViewGONE = 0;
        ObservableBoolean vmShowSign = null;
        boolean vmShowSignGet = false;
        boolean vmShowSignNot = false;
        ObservableField<String> vmHandleListTitle = null;
        String vmHandListTileGet = null;
        ObservableField<String> vmHandleNames = null;
        String vmSubTitleFieldGet = null;
        ObservableField<String> vmSignListTitle = null;
        String vmValueFieldGet = null;
        ObservableField<String> vmCurrentNodeName = null;
        String vmTitleFieldGet = null;
        ObservableBoolean vmMultiSelect = null;
        boolean vmMultiSelectGet = false;
        int vmMultiSelectViewVISIBLEViewGONE = 0;
        boolean vmHasHandlePoints = false;
        int vmHandPointSizeViewVISIBLEViewGONE = 0;
        ObservableBoolean vmEnabled = null;
        boolean vmEnabledGet = false;
        int vmEnabledViewVISIBLEViewGONE = 0;
        boolean vmHasSignPoints = false;
        int vmSignPointSizeViewVISIBLEViewGONE = 0;
        ObservableField<String> vmSignInfo = null;
        String vmFlowSignInfoGet = null;
        boolean vmSignInfoNotEmpty = false;
        ObservableField<String> vmSignNames = null;
        String vmSignNamesGet = null;
        ObservableBoolean vmShowHandle = null;
        boolean vmShowHandleGet = false;
        boolean vmShowSignNotAndShowHandleNot = false;
        int vmSignInfoNotEmptyAndShowSignViewVISIBLEViewGONE = 0;
        ObservableBoolean vmShowReturn = null;
        boolean vmShowReturnGet = false;
        int vmShowReturnViewGONEViewVISIBLE = 0;

        // 0x1dfff covers every slot bit, the two property bits and the refresh bit, but not the
        // handler's 0x2000. A handler-only change therefore skips all reads.
        if ((dirtyFlags & 0x1dfffL) != 0) {


            if ((dirtyFlags & 0x10003L) != 0) {
                    if (vm != null) {
                        // read vm.selectAll
                        vmSelectAll = vm.selectAll;
                    }
                    // updateRegistration runs even when vm is null, so slot 1 stops watching the
                    // previous observable instead of keeping a stale one.
                    updateRegistration(1, vmSelectAll);


                    if (vmSelectAll != null) {
                        // read vm.selectAll.get()
                        vmSelectAllGet = vmSelectAll.get();
                    }
                // Bits from 0x20000 upward exist only in this local copy. They record which branch
                // of a condition was taken, so that later blocks read an operand only when its
                // value can matter.
                if((dirtyFlags & 0x10003L) != 0) {
                    if(vmSelectAllGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read vm.selectAll.get() ? View.VISIBLE : View.GONE
                    vmSelectAllViewVISIBLEViewGONE = ((vmSelectAllGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Fires on a change to vm, showSign, showReturn or showHandle. showSign is read first
            // because the chain !showSign && !showHandle && showReturn short-circuits on it.
            if ((dirtyFlags & 0x1001dL) != 0) {

                    if (vm != null) {
                        // read vm.showSign
                        vmShowSign = vm.showSign;
                    }
                    updateRegistration(2, vmShowSign);


                    if (vmShowSign != null) {
                        // read vm.showSign.get()
                        vmShowSignGet = vmShowSign.get();
                    }


                    // read !vm.showSign.get()
                    vmShowSignNot = !vmShowSignGet;
                // 0x40000 is set only when showSign is false, and that bit is what makes the later
                // block read and register showHandle.
                if((dirtyFlags & 0x1001dL) != 0) {
                    if(vmShowSignNot) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Each plain text value follows the same pattern: take the field from vm, register it
            // in its slot, then read it when present.
            if ((dirtyFlags & 0x10021L) != 0) {

                    if (vm != null) {
                        // read vm.handleListTitle
                        vmHandleListTitle = vm.handleListTitle;
                    }
                    updateRegistration(5, vmHandleListTitle);


                    if (vmHandleListTitle != null) {
                        // read vm.handleListTitle.get()
                        vmHandListTileGet = vmHandleListTitle.get();
                    }
            }
            if ((dirtyFlags & 0x10041L) != 0) {

                    if (vm != null) {
                        // read vm.handleNames
                        vmHandleNames = vm.handleNames;
                    }
                    updateRegistration(6, vmHandleNames);


                    if (vmHandleNames != null) {
                        // read vm.handleNames.get()
                        vmSubTitleFieldGet = vmHandleNames.get();
                    }
            }
            if ((dirtyFlags & 0x10081L) != 0) {

                    if (vm != null) {
                        // read vm.signListTitle
                        vmSignListTitle = vm.signListTitle;
                    }
                    updateRegistration(7, vmSignListTitle);


                    if (vmSignListTitle != null) {
                        // read vm.signListTitle.get()
                        vmValueFieldGet = vmSignListTitle.get();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {

                    if (vm != null) {
                        // read vm.currentNodeName
                        vmCurrentNodeName = vm.currentNodeName;
                    }
                    updateRegistration(8, vmCurrentNodeName);


                    if (vmCurrentNodeName != null) {
                        // read vm.currentNodeName.get()
                        vmTitleFieldGet = vmCurrentNodeName.get();
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {

                    if (vm != null) {
                        // read vm.multiSelect
                        vmMultiSelect = vm.multiSelect;
                    }
                    updateRegistration(9, vmMultiSelect);


                    if (vmMultiSelect != null) {
                        // read vm.multiSelect.get()
                        vmMultiSelectGet = vmMultiSelect.get();
                    }
                if((dirtyFlags & 0x10201L) != 0) {
                    if(vmMultiSelectGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read vmMultiSelect.get() ? View.VISIBLE : View.GONE
                    vmMultiSelectViewVISIBLEViewGONE = ((vmMultiSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isHasHandlePoints is a plain getter, not an observable. It is re-read when the whole
            // vm changes (0x1) or when property id 34 is reported (0x4000).
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (vm != null) {
                        // read vm.isHasHandlePoints()
                        vmHasHandlePoints = vm.isHasHandlePoints();
                    }
                if((dirtyFlags & 0x14001L) != 0) {
                    if(vmHasHandlePoints) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read vm.isHasHandlePoints() ? View.VISIBLE : View.GONE
                    vmHandPointSizeViewVISIBLEViewGONE = ((vmHasHandlePoints) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 10, vm.enabled, drives the visibility of three views together: the handler row,
            // its spacer and the next-point title.
            if ((dirtyFlags & 0x10401L) != 0) {

                    if (vm != null) {
                        // read vm.enabled
                        vmEnabled = vm.enabled;
                    }
                    updateRegistration(10, vmEnabled);


                    if (vmEnabled != null) {
                        // read vm.enabled.get()
                        vmEnabledGet = vmEnabled.get();
                    }
                if((dirtyFlags & 0x10401L) != 0) {
                    if(vmEnabledGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read vmEnabled.get() ? View.VISIBLE : View.GONE
                    vmEnabledViewVISIBLEViewGONE = ((vmEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isHasSignPoints is also a plain getter. It refreshes on 0x1 or on property id 39
            // (0x8000).
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (vm != null) {
                        // read vm.isHasSignPoints()
                        vmHasSignPoints = vm.isHasSignPoints();
                    }
                if((dirtyFlags & 0x18001L) != 0) {
                    if(vmHasSignPoints) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read vm.isHasSignPoints() ? View.VISIBLE : View.GONE
                    vmSignPointSizeViewVISIBLEViewGONE = ((vmHasSignPoints) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This mask includes showSign's bit 0x4 as well as signInfo's 0x800, because the
            // sign-info row's visibility combines both values.
            if ((dirtyFlags & 0x10805L) != 0) {

                    if (vm != null) {
                        // read vm.signInfo
                        vmSignInfo = vm.signInfo;
                    }
                    updateRegistration(11, vmSignInfo);


                    if (vmSignInfo != null) {
                        // read vm.signInfo.get()
                        vmFlowSignInfoGet = vmSignInfo.get();
                    }


                    // read !TextUtils.isEmpty(vm.signInfo.get())
                    vmSignInfoNotEmpty = !TextUtils.isEmpty(vmFlowSignInfoGet);
                // Non-empty sign info sets 0x1000000. That makes the block below read showSign
                // even on a pass where only signInfo changed and the showSign block above was
                // skipped.
                if((dirtyFlags & 0x10805L) != 0) {
                    if(vmSignInfoNotEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x11001L) != 0) {

                    if (vm != null) {
                        // read vm.signNames
                        vmSignNames = vm.signNames;
                    }
                    updateRegistration(12, vmSignNames);


                    if (vmSignNames != null) {
                        // read vm.signNames.get()
                        vmSignNamesGet = vmSignNames.get();
                    }
            }
        }
        // Re-reads showSign for the sign-info condition. Without this, a signInfo-only pass would
        // leave vmShowSignGet at false and hide the row.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (vm != null) {
                    // read vm.showSign
                    vmShowSign = vm.showSign;
                }
                updateRegistration(2, vmShowSign);


                if (vmShowSign != null) {
                    // read vm.showSign.get()
                    vmShowSignGet = vmShowSign.get();
                }
        }
        // Reached only when showSign was false on this pass. Otherwise the && chain is already
        // false, and showHandle is not read.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (vm != null) {
                    // read vm.showHandle
                    vmShowHandle = vm.showHandle;
                }
                updateRegistration(4, vmShowHandle);


                if (vmShowHandle != null) {
                    // read vm.showHandle.get()
                    vmShowHandleGet = vmShowHandle.get();
                }


                // read !vm.showHandle.get()
                vmShowSignNotAndShowHandleNot = !vmShowHandleGet;
        }
        // Finishes !showSign && !showHandle. The local already holds !showHandle when showHandle
        // was read, and it is forced to false when showSign is true. Example: showSign false and
        // showHandle false give true, which sets 0x400000000 and triggers the read of showReturn.
        if ((dirtyFlags & 0x1001dL) != 0) {

                // read !vm.showSign.get() && !vm.showHandle.get()
                if (!vmShowSignNot) {
                    vmShowSignNotAndShowHandleNot = false;
                }
            if((dirtyFlags & 0x1001dL) != 0) {
                if(vmShowSignNotAndShowHandleNot) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        else {
                // When none of the chain's inputs changed, its combined value is not needed on
                // this pass and stays false.
                vmShowSignNotAndShowHandleNot = false;
        }
        // Reuses vmShowSignGet to hold !isEmpty(signInfo) && showSign. Example: a null or
        // zero-length signInfo forces false, so the view at index 1 is GONE. A non-empty signInfo
        // with showSign true gives VISIBLE.
        if ((dirtyFlags & 0x10805L) != 0) {

                // read !TextUtils.isEmpty(vm.signInfo.get()) && vm.showSign.get()
                if (!vmSignInfoNotEmpty) {
                    vmShowSignGet = false;
                }
            if((dirtyFlags & 0x10805L) != 0) {
                if(vmShowSignGet) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                vmSignInfoNotEmptyAndShowSignViewVISIBLEViewGONE = ((vmShowSignGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when !showSign && !showHandle held, which matches the short-circuit of the
        // three-way condition.
        if ((dirtyFlags & 0x400000000L) != 0) {

                if (vm != null) {
                    // read vm.showReturn
                    vmShowReturn = vm.showReturn;
                }
                updateRegistration(3, vmShowReturn);


                if (vmShowReturn != null) {
                    // read vm.showReturn.get()
                    vmShowReturnGet = vmShowReturn.get();
                }
        }
        // Completes the three-way condition, with the mapping inverted: true hides the return row
        // and the divider. Example: showSign false, showHandle false and showReturn true give
        // GONE. If showSign is true the chain is false, and both views stay VISIBLE.
        if ((dirtyFlags & 0x1001dL) != 0) {

                // read !vm.showSign.get() && !vm.showHandle.get() && vm.showReturn.get()
                if (!vmShowSignNotAndShowHandleNot) {
                    vmShowReturnGet = false;
                }
            if((dirtyFlags & 0x1001dL) != 0) {
                if(vmShowReturnGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                vmShowReturnViewGONEViewVISIBLE = ((vmShowReturnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x10805L) != 0) {
            this.mboundView1.setVisibility(vmSignInfoNotEmptyAndShowSignViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.mboundView10.setVisibility(vmMultiSelectViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, so the listeners and the included row's hint strings are
        // set once and then left in place. Listener ids by view: mboundView11 gets 3, mboundView12
        // gets 4, mboundView17 gets 5, mboundView19 gets 6, mboundView20 gets 7, mboundView3 gets
        // 1 and oaHainanPostUserChoose gets 2.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mboundView11.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView17.setOnClickListener(mCallback3);
            this.mboundView19.setOnClickListener(mCallback4);
            this.mboundView20.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.oaHainanItemNormal.setHintValue(getRoot().getResources().getString(R.string.oa_next_point_process_hint));
            this.oaHainanItemNormal.setHintTitle(getRoot().getResources().getString(R.string.oa_next_point_process));
            this.oaHainanPostUserChoose.setOnClickListener(mCallback7);
        }
        // Text goes through TextViewBindingAdapter.setText, which leaves the view untouched when
        // the new text equals the current text.
        if ((dirtyFlags & 0x11001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmSignNamesGet);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, vmSubTitleFieldGet);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.mboundView13.setVisibility(vmHandPointSizeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            this.mboundView14.setVisibility(vmSelectAllViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(vmSelectAllViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, vmValueFieldGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.mboundView18.setVisibility(vmSignPointSizeViewVISIBLEViewGONE);
        }
        // This mask leaves out showSign's bit, because showSign affects only the row's visibility,
        // not this text.
        if ((dirtyFlags & 0x10801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmFlowSignInfoGet);
        }
        if ((dirtyFlags & 0x1001dL) != 0) {
            this.mboundView3.setVisibility(vmShowReturnViewGONEViewVISIBLE);
            this.oaHainanNextPointSelectorDivider.setVisibility(vmShowReturnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            // The current node name is shown as the value of the included row.
            this.oaHainanItemNormal.setValue(vmTitleFieldGet);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.oaHainanPostHandler.setVisibility(vmEnabledViewVISIBLEViewGONE);
            this.oaHainanPostNextPointSpace.setVisibility(vmEnabledViewVISIBLEViewGONE);
            this.oaHainanPostNextPointTitle.setVisibility(vmEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            TextViewBindingAdapter.setText(this.oaHainanPostNextPointWarnTitle, vmHandListTileGet);
        }
        // Runs the included row's pending bindings last, after the setters above have passed it
        // its new values.
        executeBindingsOn(oaHainanItemNormal);
    }
    // callback functions
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg) {
        // Every case reads mHandler at click time and does nothing while it is null. The casts
        // require the handler to be an OAPostDocNextPointActivity.FirstListRemoveListener; any other
        // PointCallback implementation throws ClassCastException.
        switch(callbackId) {
            // Id 1, from the return row mboundView3, opens the flow-node picker on the handler's
            // activity.
            case 1: {
                OAPostDocNextPointVm.PointCallback handler = mHandler;
                if (handler != null) {
                    OAPostDocNextPointActivity.startFlowNodePicker(((OAPostDocNextPointActivity.FirstListRemoveListener) handler).activity, 32912);
                }
            break;
            }
            // Id 2, from oaHainanPostUserChoose, needs a chosen node name first. Without one it
            // shows a fixed toast and stops.
            case 2: {
                OAPostDocNextPointVm vm = mVm;
                OAPostDocNextPointVm.PointCallback handler = mHandler;
                if (handler != null) {
                    OAPostDocNextPointActivity.FirstListRemoveListener clickHandler = (OAPostDocNextPointActivity.FirstListRemoveListener) handler;
                    if (TextUtils.isEmpty(clickHandler.activity.viewModel.nodeName)) {
                        clickHandler.activity.toast("\u8bf7\u5148\u9009\u62e9\u6d41\u7a0b");
                        break;
                    }
                    // move the handlers of the selected flow node out of the handler list
                    clickHandler.activity.viewModel.selectedPoints.clear();
                    // An item matches when its flowNodeId equals nodeName. For example, nodeName
                    // "n1" picks every item whose flowNodeId is "n1". removeAll then takes exactly
                    // those items out of the adapter's data, and selectedPoints was cleared first,
                    // so only this click's matches are removed.
                    for (OAPostDocItemNextPointVm item : clickHandler.activity.secondListAdapter.getData()) {
                        if (TextUtils.equals(clickHandler.activity.viewModel.nodeName, item.flowNodeId.get())) {
                            clickHandler.activity.viewModel.selectedPoints.add(item);
                        }
                    }
                    clickHandler.activity.secondListAdapter.getData().removeAll(clickHandler.activity.viewModel.selectedPoints);
                    // Sends the removed items as JSON, together with the handle info, node name,
                    // selected index and message. Those four values are read from mVm as it stands
                    // at click time, not from the activity's viewModel.
                    OAPostDocNextPointUserChooseActivity.start(clickHandler.activity.getHostActivity(), 39065,
                            JsonUtils.toJson(AuditorListUtils.toModelList(clickHandler.activity.viewModel.selectedPoints)), vm.handleInfo.get(), vm.nodeName, vm.selectedIndex.get(),
                            vm.message.getValue());
                }
            break;
            }
            // Id 3 (mboundView11) and id 4 (mboundView12) both fetch range staff for the current
            // node through the activity's auditor helper. The result goes to a new
            // AuditorListObserver, and the two differ only in the scope string, "partly" versus
            // "all".
            case 3: {
                OAPostDocNextPointVm.PointCallback handler = mHandler;
                if (handler != null) {
                    OAPostDocNextPointActivity.FirstListRemoveListener clickHandler = (OAPostDocNextPointActivity.FirstListRemoveListener) handler;
                    OAPostDocNextPointActivity.getAuditorSelectHelper(clickHandler.activity)
                            .fetchRangeStaff(clickHandler.activity.new AuditorListObserver(), clickHandler.activity.viewModel.handleInfo.get(), clickHandler.activity.viewModel.currentNodeId, "partly");
                }
            break;
            }
            case 4: {
                OAPostDocNextPointVm.PointCallback handler = mHandler;
                if (handler != null) {
                    OAPostDocNextPointActivity.FirstListRemoveListener clickHandler = (OAPostDocNextPointActivity.FirstListRemoveListener) handler;
                    OAPostDocNextPointActivity.getAuditorSelectHelper(clickHandler.activity)
                            .fetchRangeStaff(clickHandler.activity.new AuditorListObserver(), clickHandler.activity.viewModel.handleInfo.get(), clickHandler.activity.viewModel.currentNodeId, "all");
                }
            break;
            }
            // Id 5, from mboundView17, applies the same node-name guard as id 2 and then opens the
            // counter-sign picker.
            case 5: {
                OAPostDocNextPointVm.PointCallback handler = mHandler;
                if (handler != null) {
                    OAPostDocNextPointActivity.FirstListRemoveListener clickHandler = (OAPostDocNextPointActivity.FirstListRemoveListener) handler;
                    if (TextUtils.isEmpty(clickHandler.activity.viewModel.nodeName)) {
                        clickHandler.activity.toast("\u8bf7\u5148\u9009\u62e9\u6d41\u7a0b");
                        break;
                    }
                    clickHandler.activity.openCounterSignPicker(39064);
                }
            break;
            }
            // Id 6, from mboundView19, runs the activity's back handling.
            case 6: {
                OAPostDocNextPointVm.PointCallback handler = mHandler;
                if (handler != null) {
                    ((OAPostDocNextPointActivity.FirstListRemoveListener) handler).activity.onBackPressed();
                }
            break;
            }
            // Id 7, from mboundView20, checks the current choices and, if they pass, returns them
            // to the caller.
            case 7: {
                OAPostDocNextPointVm.PointCallback handler = mHandler;
                if (handler != null) {
                    OAPostDocNextPointActivity.FirstListRemoveListener clickHandler = (OAPostDocNextPointActivity.FirstListRemoveListener) handler;
                    OAPostDocNextPointActivity activity = clickHandler.activity;
                    boolean valid = true;
                    // Flattens pointsByNode into viewModel.chiefs before any check runs, so each
                    // click appends one SignChiefVO per item even when validation then fails. Each
                    // id joins the item id and the node key: item "u1" under node "n2" becomes
                    // "u1_n2".
                    for (Map.Entry<String, ObservableList<OAPostDocItemNextPointVm>> entry : activity.viewModel.pointsByNode.entrySet()) {
                        String key = entry.getKey();
                        for (OAPostDocItemNextPointVm item : entry.getValue()) {
                            SignChiefVO vo = new SignChiefVO();
                            vo.setId((String) item.id.get() + "_" + key);
                            vo.setName(item.name.get());
                            vo.setCheck(item.check.get());
                            activity.viewModel.chiefs.add(vo);
                        }
                    }
                    // A missing node name counts as an error only while showReturn is false.
                    // Otherwise, while loading is true, a non-null but empty handler list is
                    // refused. The first failing check shows its toast and blocks the result.
                    if (TextUtils.isEmpty(activity.viewModel.nodeName) && !activity.viewModel.showReturn.get()) {
                        activity.toast("\u8bf7\u9009\u62e9\u6d41\u7a0b");
                        valid = false;
                    } else if (activity.viewModel.loading.get() && activity.secondListAdapter.getData() != null && activity.secondListAdapter.getData().size() <= 0) {
                        activity.toast("\u8bf7\u9009\u62e9\u5904\u7406\u4eba\u5458");
                        valid = false;
                    }
                    if (valid) {
                        // Result code -1 is Activity.RESULT_OK. nodeName goes out under both
                        // KEY_PROCESS_ID and intent_NextFlownodeId, and both adapters' lists are
                        // serialized as JSON strings before the activity finishes.
                        Intent intent = new Intent();
                        intent.putExtra("KEY_PROCESS_ID", clickHandler.activity.viewModel.nodeName);
                        intent.putExtra("KEY_PROCESS", clickHandler.activity.viewModel.currentNodeName.get());
                        intent.putExtra("KEY_PROCESS_PERSONCOUNT", clickHandler.activity.viewModel.selectedIndex.get());
                        intent.putExtra("AUDITOR_LIST_STR_KEY", JsonUtils.toJson(AuditorListUtils.toModelList(clickHandler.activity.firstListAdapter.getData())));
                        intent.putExtra("AUDITOR_HANDLER_LIST_STR_KEY",
                                JsonUtils.toJson(AuditorListUtils.toModelList(clickHandler.activity.secondListAdapter.getData())));
                        intent.putExtra("AUDITOR_HANDLER_SHOW_KEY", clickHandler.activity.viewModel.multiSelect.get());
                        intent.putExtra("intent_NextFlownodeId", clickHandler.activity.viewModel.nodeName);
                        clickHandler.activity.setResult(-1, intent);
                        clickHandler.activity.finish();
                    }
                }
            break;
            }
            default:
            break;
        }
    }
}
