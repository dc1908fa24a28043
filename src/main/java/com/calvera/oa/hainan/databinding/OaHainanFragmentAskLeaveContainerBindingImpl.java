/*
 * Shows the container view model's titleText and stepPoints in the two TextViews at slots 1 and 2
 * and keeps them current. setViewModel stores the model and marks it dirty. Each executeBindings
 * pass points slots 0 and 1 at the model's two LiveData values and rewrites both texts. With a
 * lifecycle owner set, a later change to either value comes back through onFieldChange and runs
 * another pass. The two button containers are found by id and left untouched.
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
 * The daily-office page: the detail form goes into oa_hainan_ask_leave, then the flow-button rows, view 1 the opinion written (viewModel.titleText), view 2 the next node chosen (viewModel.stepPoints), and the audit buttons at the bottom.
 * Dirty bits: 0x1 viewModel.titleText, 0x2 viewModel.stepPoints, 0x4 viewModel, 0x8 a full rebind.
 */
public class OaHainanFragmentAskLeaveContainerBindingImpl extends OaHainanFragmentAskLeaveContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map the containers to slots 3 and 4; slots 0 to 2 come from binding tags, making 5
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oa_hainan_flow_buttons, 3);
        sViewsWithIds.put(R.id.oa_hainan_audit_buttons, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public OaHainanFragmentAskLeaveContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OaHainanFragmentAskLeaveContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for titleText and 1 for stepPoints.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass runs as a full rebind, with bit 0x8.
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
        // Id 19 is the view model; any other id returns false.
        if (19 == variableId) {
            setViewModel((com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 records the model swap; notifying property 19 reaches any callback registered on
            // this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // Slot 0 gives 1L << 0 = 0x1 and slot 1 gives 0x2; every call returns true.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a change during the pass leaves a fresh bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerVM viewModel = this.mViewModel;
        // Re-registered on every pass, so the slots follow the model held now; with a null model
        // both are dropped and both texts clear.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.titleText : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.stepPoints : null);
        // Both texts are written whichever bit is set; setText leaves a view alone when its text
        // has not changed.
        TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? get(viewModel.titleText) : null);
        TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? get(viewModel.stepPoints) : null);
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
     * Formats as year-month-day hour:minute on a 24-hour clock, with a new formatter on each call;
     * null stays null.
     */
    private static String date(java.util.Date date) {
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
