/*
 * Binds a labelled row from six plain values held in the base binding. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings takes and clears the bits
 * and rewrites both texts and the selected state together. Nothing is observed, so a change
 * reaches the views only through a setter or invalidateAll.
 */
package com.calvera.oa.hainan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a labelled row: the title (or hintTitle when it has none) and the value (or hintValue
 * when it has none), the value marked when selected. Dirty bits: 0x1 title, 0x2 subtitle, 0x4
 * value, 0x8 selected, 0x10 hintTitle, 0x20 hintValue, 0x40 full rebind.
 */
public class OaHainanItemNormalBindingImpl extends OaHainanItemNormalBinding {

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
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public OaHainanItemNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from the tags: 0 the root, 1 the title text, 2 the value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanItemNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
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
                // Replaces pending bits with 0x40, the bit the constructor leaves for the first
                // pass.
                mDirtyFlags = 0x40L;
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
        // Title, value and hintValue are matched by fixed ids and the others by their BR fields;
        // an unmatched id returns false.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (33 == variableId) {
            setValue((String) variable);
        }
        else if (28 == variableId) {
            setHintValue((String) variable);
        }
        else if (com.calvera.oa.hainan.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (com.calvera.oa.hainan.BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (com.calvera.oa.hainan.BR.hintTitle == variableId) {
            setHintTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of title, value and hintValue changes; the subtitle, selected
        // and hintTitle setters only set a bit and rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setHintTitle(@Nullable String HintTitle) {
        this.hintTitle = HintTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setHintValue(@Nullable String HintValue) {
        this.hintValue = HintValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers all seven bits, so any single setter, for example setSelected at 0x8,
        // rewrites all three view properties.
        if ((dirtyFlags & 0x7fL) != 0) {
            // TextUtils.isEmpty also covers null, so a null title with hintTitle "Name" shows
            // "Name", and once title is "Li" the hint is no longer shown.
            TextViewBindingAdapter.setText(this.mboundView1, TextUtils.isEmpty(title) ? hintTitle : title);
            // The value uses the same fallback: a null value with hintValue "Choose" shows
            // "Choose".
            TextViewBindingAdapter.setText(this.mboundView2, TextUtils.isEmpty(value) ? hintValue : value);
            // safeUnbox turns a null selected into false, so the value view stays unselected until
            // setSelected(true) is called.
            this.mboundView2.setSelected(ViewDataBinding.safeUnbox(selected));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
