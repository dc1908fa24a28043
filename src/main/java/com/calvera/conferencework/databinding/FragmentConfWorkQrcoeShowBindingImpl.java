/*
 * Binds a ConfWorkQRCodeShowVM to the QR page's head image and user name text. Replacing the
 * model, or a change in either LiveData, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings then snapshots and clears the bits, re-reads and re-registers
 * only the dirty fields, and writes them into their views. The QR image view is mapped but never
 * written here.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import shared.base.core.utils.AppUtils;

import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.fragement.qrcode.ConfWorkQRCodeShowVM;

/**
 * Binds the QR code page's head image and user name. Dirty bits: 0x1 headImage, 0x2 userName, 0x4
 * model replaced, 0x8 full rebind.
 */
public class FragmentConfWorkQrcoeShowBindingImpl extends FragmentConfWorkQrcoeShowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The QR image has an id but no expression: index 3, after the root and the two tagged
        // views.
        sViewsWithIds.put(R.id.conf_work_qrcode_img, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public FragmentConfWorkQrcoeShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills a 4-slot array that the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkQrcoeShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for headImage and 1 for userName, the only ids onFieldChange
        // accepts.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass fills both views, with nulls if
        // no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setModel((ConfWorkQRCodeShowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ConfWorkQRCodeShowVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Shifting by the slot id gives 0x1 for headImage and 0x2 for userName; any other slot or
        // field id returns false and marks nothing.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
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
            // Because the flags are cleared under the lock, a change that arrives while views are
            // being set adds bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ConfWorkQRCodeShowVM model = mModel;
        String headImageValue = null;
        String userNameValue = null;
        // 0xd is the headImage, model and full-rebind bits. For example, a headImage change alone
        // leaves 0x1, so this block runs, both 0xe blocks are skipped and the name text stays as
        // it was.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> headImage = model != null ? model.headImage : null;
            // Registering the current LiveData, or null when there is no model, moves the observer
            // off the previous model's field.
            updateLiveDataRegistration(0, headImage);
            headImageValue = headImage != null ? headImage.getValue() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> userName = model != null ? model.userName : null;
            updateLiveDataRegistration(1, userName);
            userNameValue = userName != null ? userName.getValue() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AppUtils.loadImage(this.mboundView1, headImageValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, userNameValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
