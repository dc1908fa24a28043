/*
 * Binds the official business screen to a view model with two LiveData values that drive a title:
 * one sets its text and the other shows or hides it. setVm and LiveData changes set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, re-reads only the affected values,
 * updates the title, and attaches the three tap listeners on a full pass. Taps on the start,
 * failure and success layouts each report a fixed position to onItemClick, which passes the
 * current view model to the matching method of the handler set at that moment.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;

public class OaHainanActivityOfficialBussinessBindingImpl extends OaHainanActivityOfficialBussinessBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image view has an id but no binding tag, so it is looked up into slot 5, which the
        // base class stores as ivImage.
        sViewsWithIds.put(R.id.ll_imageview, 5);
    }
    // views
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final LinearLayout failureLayout;
    @NonNull
    public final LinearLayout successLayout;
    // listeners
    @Nullable
    public final View.OnClickListener failureClickListener;
    @Nullable
    public final View.OnClickListener startClickListener;
    @Nullable
    public final View.OnClickListener successClickListener;

    public OaHainanActivityOfficialBussinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the start layout, title, failure and success layouts at 1 to
        // 4, and the image at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OaHainanActivityOfficialBussinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, both LiveData: 0 is vm.flag and 1 is vm.message. The view
        // model itself is not observed, so replacing it needs a setVm call.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        this.llRoot.setTag(null);
        this.startLayout = (LinearLayout) bindings[1];
        this.startLayout.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.failureLayout = (LinearLayout) bindings[3];
        this.failureLayout.setTag(null);
        this.successLayout = (LinearLayout) bindings[4];
        this.successLayout.setTag(null);
        setRootTag(root);
        // listeners
        failureClickListener = new PositionClickListener(this, 2);
        startClickListener = new PositionClickListener(this, 1);
        successClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask that executeBindings tests, so this forces a full pass
                // that reads both LiveData values and attaches the listeners.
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
        if (19 == variableId) {
            setVm((com.calvera.oa.hainan.vm.OAOfficelBussinessVM) variable);
        }
        else if (3 == variableId) {
            setHandler((com.calvera.oa.hainan.vm.OAOfficelBussinessVM.OfficeBusinessListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.oa.hainan.vm.OAOfficelBussinessVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model re-reads both its
            // flag and its message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.calvera.oa.hainan.vm.OAOfficelBussinessVM.OfficeBusinessListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8; the handler is read only when a tap arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the vm.flag registration and index 1 is the vm.message registration; any
        // other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibilityData(fieldId);
            case 1 :
                return onChangeVmTitleData(fieldId);
        }
        return false;
    }
    public final boolean onChangeVmVisibilityData(int fieldId) {
        // Only fieldId 0 is accepted. It sets bit 0x1, so the next pass re-reads vm.flag and
        // resets the title's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTitleData(int fieldId) {
        // Sets bit 0x2, so the next pass re-reads vm.message and resets the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock keeps a change made during binding for the next
        // pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleDataGet = null;
        LiveData<String> vmTitleData = null;
        LiveData<Boolean> vmVisibilityData = null;
        int vmVisibilityDataInt4 = 0;
        boolean vmVisibilityDataGet = false;
        com.calvera.oa.hainan.vm.OAOfficelBussinessVM vm = mVm;

        // 0x17 covers both value masks, so a pass with only the handler bit 0x8 reads nothing.
        // Example: a message change sets 0x2, which passes 0x16 but not 0x15, so only the text is
        // updated.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.flag
                        vmVisibilityData = vm.flag;
                    }
                    // Re-pointing local field 0 follows the view model's current LiveData; a null
                    // view model drops the observer.
                    updateLiveDataRegistration(0, vmVisibilityData);


                    // read ViewDataBinding.safeUnbox(vm.flag.getValue())
                    vmVisibilityDataGet = ViewDataBinding.safeUnbox(vmVisibilityData != null ? vmVisibilityData.getValue() : null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(vmVisibilityDataGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // safeUnbox turns a null view model or a null value into false. The title is
                // therefore INVISIBLE (4) unless the flag is true, in which case the default 0
                // (VISIBLE) stays.
                if(!vmVisibilityDataGet) {
                        vmVisibilityDataInt4 = 4;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.message
                        vmTitleData = vm.message;
                    }
                    updateLiveDataRegistration(1, vmTitleData);


                    // A null view model or a null LiveData leaves the text null, which clears the
                    // title.
                    if (vmTitleData != null) {
                        // read vm.message.getValue()
                        vmTitleDataGet = vmTitleData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.titleTextView.setVisibility(vmVisibilityDataInt4);
        }
        // Listeners are attached only on a full pass, which the constructor starts through
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.startLayout.setOnClickListener(startClickListener);
            this.failureLayout.setOnClickListener(failureClickListener);
            this.successLayout.setOnClickListener(successClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, vmTitleDataGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view) {
        // Positions outside 1 to 3 fall through with no action.
        switch(index) {
            case 1: {
                // localize variables for thread safety
                com.calvera.oa.hainan.vm.OAOfficelBussinessVM.OfficeBusinessListener handler = mHandler;
                com.calvera.oa.hainan.vm.OAOfficelBussinessVM vm = mVm;

                // The current vm, which may be null, is passed to the handler; with no handler
                // set, the tap does nothing.
                if (handler != null) {
                    handler.onStart(vm);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.calvera.oa.hainan.vm.OAOfficelBussinessVM vm = mVm;
                com.calvera.oa.hainan.vm.OAOfficelBussinessVM.OfficeBusinessListener handler = mHandler;

                if (handler != null) {
                    handler.onFailure(vm);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.calvera.oa.hainan.vm.OAOfficelBussinessVM vm = mVm;
                com.calvera.oa.hainan.vm.OAOfficelBussinessVM.OfficeBusinessListener handler = mHandler;

                if (handler != null) {
                    handler.onSuccess(vm);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.flag
        flag 1 (0x2L): vm.message
        flag 2 (0x4L): vm
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.flag is false
        flag 6 (0x40L): vm.flag is true
    flag mapping end*/
}
