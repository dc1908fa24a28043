/*
 * Fills a document row from an OAPostDocItemVm: the image view gets flowNodeName through
 * AppUtils.loadImage, and three text views get the title, the remark followed by the date, and the
 * status text. The setters and the observable-field callback set dirty bits under the lock and
 * request a rebind. executeBindings takes those bits, re-registers all five fields and rewrites
 * every view. Replacing the model triggers the same full pass as a change to any single field.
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
import androidx.databinding.ObservableField;
import com.calvera.oa.hainan.vm.OAPostDocItemVm;
import shared.base.core.utils.AppUtils;
import com.calvera.oa.hainan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds a document row: type icon (drawable:// in flowNodeName), title, dated label and status.
 * Dirty bits: 0x1 flowNodeName, 0x2 title, 0x4 itemRemark, 0x8 time, 0x10 statusText, 0x20 vm replaced, 0x40 listener replaced; 0x80 full rebind.
 */
public class OaHainanItemPostListBindingImpl extends OaHainanItemPostListBinding {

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
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public OaHainanItemPostListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bound views at indices 0 to 4; the base class takes no view here, so this class holds
        // all five.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OaHainanItemPostListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field slots, one for each observable field registered in executeBindings.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x80 lies inside the 0xff mask, so one full pass covers
                // any bits it replaces.
                mDirtyFlags = 0x80L;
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
        // Id 19 goes to setVm and id 3 goes to setListener; any other id returns false.
        if (19 == variableId) {
            setVm((OAPostDocItemVm) variable);
        }
        else if (3 == variableId) {
            setListener((OAPostDocItemVm.ItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocItemVm Vm) {
        // Stored before the bit is set, so the pass this schedules reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the vm variable changed, then requests the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OAPostDocItemVm.ItemCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateRegistration ids, and fieldId 0 is the whole-value change
        // an ObservableField reports. Example: a change to time arrives as slot 3 and sets 1 << 3
        // = 0x8.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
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
            // The bits are taken and cleared under the lock, so a change that arrives during the
            // pass sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocItemVm vm = mVm;
        OAPostDocItemVm.ItemCallback listener = mListener;
        // Any bit inside 0xff rewrites all four views together.
        if ((dirtyFlags & 0xffL) != 0) {
            ObservableField<String> flowNodeName = vm != null ? vm.flowNodeName : null;
            ObservableField<String> title = vm != null ? vm.title : null;
            ObservableField<String> itemRemark = vm != null ? vm.itemRemark : null;
            ObservableField<Date> time = vm != null ? vm.time : null;
            ObservableField<String> statusText = vm != null ? vm.statusText : null;
            // Registering null, or a field from a new model, drops the observer on the old field,
            // so only the current model's changes reach onFieldChange.
            updateRegistration(0, flowNodeName);
            updateRegistration(1, title);
            updateRegistration(2, itemRemark);
            updateRegistration(3, time);
            updateRegistration(4, statusText);
            // The raw flowNodeName string, or null when there is no model, is handed to
            // AppUtils.loadImage.
            AppUtils.loadImage(this.mboundView1, flowNodeName != null ? flowNodeName.get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, title != null ? title.get() : null);
            // A missing remark becomes "" so the concatenation below never shows the text "null".
            String label = itemRemark != null && itemRemark.get() != null ? itemRemark.get() : "";
            // The remark is followed directly by the time formatted as yyyy-MM-dd; with no time
            // only the remark shows.
            TextViewBindingAdapter.setText(this.mboundView3, time != null && time.get() != null ? label + new SimpleDateFormat("yyyy-MM-dd").format(time.get()) : label);
            // With no model or no value the status text is set to null, which clears the view.
            TextViewBindingAdapter.setText(this.mboundView4, statusText != null ? statusText.get() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
