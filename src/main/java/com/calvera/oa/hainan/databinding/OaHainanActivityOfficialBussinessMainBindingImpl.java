/*
 * Binds the office home header image and three shortcut labels. The setters and the imageUrl
 * observer set bits in mDirtyFlags; executeBindings takes and clears them under the lock,
 * re-registers vm.imageUrl and reloads the header on every pass. The three click listeners are
 * attached only on the full rebind and look up mVm and mHandler when tapped, so each tap reaches
 * the current handler, and nothing happens while the handler is null.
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
 * The OA office home: view 1 the header image (vm.imageUrl), views 3 to 5 我发起的 / 我待办的 / 我已办的 (handler), the badge target and the grid.
 * Dirty bits: 0x1 vm.imageUrl, 0x2 vm, 0x4 handler, 0x8 a full rebind.
 */
public class OaHainanActivityOfficialBussinessMainBindingImpl extends OaHainanActivityOfficialBussinessMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have ids instead of binding tags, so mapBindings places them in slots 6
        // and 7, after the tagged slots 0 to 5.
        sViewsWithIds.put(R.id.oa_hainan_main_badge_target, 6);
        sViewsWithIds.put(R.id.oa_hainan_main_recycler, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    public long mDirtyFlags = -1L;

    public OaHainanActivityOfficialBussinessMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 are tagged and 6 and 7 are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OaHainanActivityOfficialBussinessMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for vm.imageUrl.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit executeBindings tests to attach the click listeners, so the first
            // pass after construction sets them.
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
        if (19 == variableId) {
            setVm((com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM) variable);
        }
        else if (3 == variableId) {
            setHandler((com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 is not tested. The rebind it requests still moves the imageUrl registration to
            // the new model and reloads the image, since both run on every pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            // The handler bit is not tested either, because taps read mHandler when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // imageUrl is the only observed field, so this sets 0x1, which just keeps a rebind
            // pending.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM vm = this.mVm;
        final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener handler = this.mHandler;
        // A null vm or a null imageUrl drops the observer of slot 0.
        updateLiveDataRegistration(0, vm != null ? vm.imageUrl : null);
        if ((dirtyFlags & 0x8L) != 0) {
            // the listeners read the variables when the click comes
            this.mboundView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM vm = OaHainanActivityOfficialBussinessMainBindingImpl.this.mVm;
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener handler = OaHainanActivityOfficialBussinessMainBindingImpl.this.mHandler;
                    if (handler != null) {
                        handler.onMyStartClick(vm);
                    }
                }
            });
            this.mboundView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM vm = OaHainanActivityOfficialBussinessMainBindingImpl.this.mVm;
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener handler = OaHainanActivityOfficialBussinessMainBindingImpl.this.mHandler;
                    if (handler != null) {
                        handler.onPendingClick(vm);
                    }
                }
            });
            this.mboundView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM vm = OaHainanActivityOfficialBussinessMainBindingImpl.this.mVm;
                    final com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener handler = OaHainanActivityOfficialBussinessMainBindingImpl.this.mHandler;
                    if (handler != null) {
                        handler.onDoneClick(vm);
                    }
                }
            });
        }
        // With no model, or no value yet, null goes to loadImage.
        shared.base.core.utils.AppUtils.loadImage(this.mboundView1, vm != null ? get(vm.imageUrl) : null);
    }

    private static <T> T get(androidx.lifecycle.LiveData<T> data) {
        // A null holder or an unset LiveData gives null.
        return data != null ? data.getValue() : null;
    }

    private static <T> T get(androidx.databinding.ObservableField<T> field) {
        return field != null ? field.get() : null;
    }

    private static boolean get(androidx.databinding.ObservableBoolean field) {
        return field != null && field.get();
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    private static String date(java.util.Date date) {
        // Formats as yyyy-MM-dd HH:mm in Locale.CHINA; a null date gives null.
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
