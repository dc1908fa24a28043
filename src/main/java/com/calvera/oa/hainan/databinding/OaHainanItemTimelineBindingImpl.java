/*
 * Shows one use entry from an OAUseTimelineItemVM. setModel stores the model and requests a
 * rebind; when the name or timeText LiveData changes, onFieldChange marks its slot and returns
 * true to request one as well. Each executeBindings pass re-registers both LiveData sources of the
 * current model and rewrites both texts, whichever bit is set.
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
 * One use: view 1 who (model.name), view 2 from when to when (model.timeText).
 * Dirty bits: 0x1 model.name, 0x2 model.timeText, 0x4 model, 0x8 a full rebind.
 */
public class OaHainanItemTimelineBindingImpl extends OaHainanItemTimelineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public OaHainanItemTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three tagged views: 0 is the root layout, and 1 and 2 are the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanItemTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots: name at 0 and timeText at 1.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x8 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // 19 maps to model here, matching the id setModel passes to notifyPropertyChanged.
        if (19 == variableId) {
            setModel((com.calvera.oa.hainan.ui.timeline.OAUseTimelineItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calvera.oa.hainan.ui.timeline.OAUseTimelineItemVM model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // Slot 0 sets 0x1 and slot 1 sets 0x2; returning true is what schedules the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives mid-pass start another pass.
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.timeline.OAUseTimelineItemVM model = this.mModel;
        // LiveData is observed only while the binding has a lifecycle owner; a null model
        // unregisters both slots.
        updateLiveDataRegistration(0, model != null ? model.name : null);
        updateLiveDataRegistration(1, model != null ? model.timeText : null);
        // A null model or unset value clears the text; timeText already holds both ends joined.
        TextViewBindingAdapter.setText(this.mboundView1, model != null ? get(model.name) : null);
        TextViewBindingAdapter.setText(this.mboundView2, model != null ? get(model.timeText) : null);
    }

    /**
     * Null for a missing LiveData or for one never set.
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
     * Uses the same fixed pattern and Chinese locale as the room binding's helper; null in, null
     * out.
     */
    private static String date(java.util.Date date) {
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
