/*
 * Binds one pending-document list row to an OAPostDocPendingItemVm and a PendingItemListener.
 * Setting vm or handler, or a change in any of the five watched LiveData values (createDate,
 * title, iconUrl, executors, documentStatus), ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose masks
 * match. Each LiveData is watched under a fixed local id from 0 to 4, and onFieldChange routes
 * change reports by that id. Taps on the row container reach onItemClick, which passes the current
 * vm to the handler.
 */
package com.calvera.oa.hainan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import shared.base.core.utils.AppUtils;
import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.BR;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.pending.OAPostDocPendingItemVm;

/**
 * Implements PositionClickCallback so the row's PositionClickListener can call back into
 * onItemClick.
 */
public class OaHainanPendItemPostListBindingImpl extends OaHainanPendItemPostListBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Both this and sViewsWithIds are null and go to mapBindings unchanged; every view used here
     * is reached through the bindings array instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * Receives the vm's title value in executeBindings.
     */
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView createTimeText;
    /**
     * Receives the vm's executors value in executeBindings.
     */
    @NonNull
    public final TextView amountText;
    /**
     * Its visibility follows whether documentStatus is empty.
     */
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Receives the vm's documentStatus value, shown only while footerLayout is visible.
     */
    @NonNull
    public final TextView labelText;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public OaHainanPendItemPostListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views, indices 0 to 7, are collected from the root into the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OaHainanPendItemPostListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding can watch, local ids 0 to 4 in
        // onFieldChange; bindings[2] becomes the inherited iconView.
        super(bindingComponent, root, 5
                , (ImageView) bindings[2]
        );
        // Each view's tag is cleared once its reference is taken, removing the marker used to find
        // it while mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.createTimeText = (TextView) bindings[4];
        this.createTimeText.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.labelText = (TextView) bindings[7];
        this.labelText.setTag(null);
        this.iconView.setTag(null);
        // Links the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Marks only the 0x80 bit, which every mask in executeBindings includes, so the first pass
        // fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits, which is enough because 0x80
            // alone selects every update block.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set only by setHandler.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 and 3 are the same ids that setVm and setHandler pass to notifyPropertyChanged; any
        // other id is left unset and reported with false.
        if (19 == variableId) {
            setVm((OAPostDocPendingItemVm) variable);
        } else if (3 == variableId) {
            setHandler((OAPostDocPendingItemVm.PendingItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocPendingItemVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // 0x20 is part of every LiveData mask (0xa1 through 0xb0), so a new vm rereads all
            // five values and moves each watch slot to the new instance's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable OAPostDocPendingItemVm.PendingItemListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            // 0x40 is in no mask that executeBindings tests against its update blocks, so a new
            // handler changes no view; onItemClick reads the field only when a tap happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 createDate, 1 title, 2
        // iconUrl, 3 executors, 4 documentStatus; an unknown slot returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0:
                MutableLiveData VmB = (MutableLiveData) object;
                return onChangeVmB(fieldId);
            case 1:
                MutableLiveData VmG = (MutableLiveData) object;
                return onChangeVmG(fieldId);
            case 2:
                MutableLiveData VmE = (MutableLiveData) object;
                return onChangeVmE(fieldId);
            case 3:
                MutableLiveData VmD = (MutableLiveData) object;
                return onChangeVmD(fieldId);
            case 4:
                MutableLiveData VmC = (MutableLiveData) object;
                return onChangeVmC(fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all; this sets bit 0x1 for createDate and returns true to ask
     * for a rebind, and the other onChangeVm methods do the same with 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onChangeVmB(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmG(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmE(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmD(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmC(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change reported during this pass
        // sets fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once into a local, so every block in this pass works from the same instance.
        OAPostDocPendingItemVm Vm = vm;
        java.lang.String vmEGetValue = null;
        MutableLiveData<java.lang.String> VmE = null;
        java.lang.String vmCGetValue = null;
        MutableLiveData<java.lang.String> VmG = null;
        java.lang.String vmGGetValue = null;
        int textUtilsIsEmptyVmCGetValueViewGoneViewVisible = 0;
        java.lang.String vmDGetValue = null;
        java.lang.String resourcesGetStringOaDailyJobListCreateTimeVmBGetValue = null;
        MutableLiveData<java.lang.String> VmD = null;
        java.lang.String vmBGetValue = null;
        MutableLiveData<java.lang.String> VmB = null;
        MutableLiveData<java.lang.String> VmC = null;
        boolean textUtilsIsEmptyVmCGetValue = false;

        // 0xbf covers every bit except the handler's 0x40, so a handler-only change skips all
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Runs for a full refresh, a new vm or a createDate change, and the date value becomes
            // the argument of the oa_daily_job_list_create_time string. Example: with only title
            // changed, dirtyFlags is 0x2; 0x2 & 0xa1 is 0, so this block is skipped while the 0xa2
            // block runs.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read vm.b
                    VmB = Vm != null ? Vm.createDate : null;

                    // Points slot 0 at the current createDate LiveData, or at none when vm is
                    // null, so its later changes come back through onFieldChange with id 0; slots
                    // 1 to 4 below work the same way.
                    updateLiveDataRegistration(0, VmB);


                    // read vm.b.getValue()
                    vmBGetValue = VmB != null ? VmB.getValue() : null;
                    // read @string/oa_daily_job_list_create_time
                    resourcesGetStringOaDailyJobListCreateTimeVmBGetValue = createTimeText.getResources().getString(R.string.oa_daily_job_list_create_time, vmBGetValue);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read vm.g
                    VmG = Vm != null ? Vm.title : null;

                    updateLiveDataRegistration(1, VmG);


                    // read vm.g.getValue()
                    vmGGetValue = VmG != null ? VmG.getValue() : null;
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read vm.e
                    VmE = Vm != null ? Vm.iconUrl : null;

                    updateLiveDataRegistration(2, VmE);


                    // read vm.e.getValue()
                    vmEGetValue = VmE != null ? VmE.getValue() : null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    // read vm.d
                    VmD = Vm != null ? Vm.executors : null;

                    updateLiveDataRegistration(3, VmD);


                    // read vm.d.getValue()
                    vmDGetValue = VmD != null ? VmD.getValue() : null;
            }
            // A null or empty status yields View.GONE for footerLayout, and any other text yields
            // View.VISIBLE.
            if ((dirtyFlags & 0xb0L) != 0) {

                    // read vm.c
                    VmC = Vm != null ? Vm.documentStatus : null;

                    updateLiveDataRegistration(4, VmC);


                    // read vm.c.getValue()
                    vmCGetValue = VmC != null ? VmC.getValue() : null;

                    // read TextUtils.isEmpty(vm.c.getValue())
                    textUtilsIsEmptyVmCGetValue = TextUtils.isEmpty(vmCGetValue);
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(textUtilsIsEmptyVmCGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read TextUtils.isEmpty(vm.c.getValue()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyVmCGetValueViewGoneViewVisible = ((textUtilsIsEmptyVmCGetValue) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {

            // mCallback1 is fixed at construction, so the listener only needs attaching on the
            // full refresh.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, vmGGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.createTimeText, resourcesGetStringOaDailyJobListCreateTimeVmBGetValue);
        }
        // Only a full refresh, a new vm or an executors change rewrites amountText.
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, vmDGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Visibility and label text are updated together from the same documentStatus read.
            this.footerLayout.setVisibility(textUtilsIsEmptyVmCGetValueViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.labelText, vmCGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The URL is null whenever vm or its iconUrl LiveData is null, and it is passed to
            // AppUtils.loadImage in that state.
            AppUtils.loadImage(this.iconView, vmEGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // vm
        OAPostDocPendingItemVm vm = this.vm;
        // handler
        OAPostDocPendingItemVm.PendingItemListener handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is copied to a local first, so a concurrent setHandler(null) cannot empty it
        // between the check and the call; a null vm is still passed on.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onItemClick(vm);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.b
        flag 1 (0x2L): vm.g
        flag 2 (0x4L): vm.e
        flag 3 (0x8L): vm.d
        flag 4 (0x10L): vm.c
        flag 5 (0x20L): vm
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isEmpty(vm.c.value) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(vm.c.value) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
