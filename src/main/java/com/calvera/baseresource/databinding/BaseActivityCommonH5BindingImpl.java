/*
 * Keeps the WebView's page in step with the H5VM set as the viewModel. Setting the view model (id
 * 19) marks it dirty and asks for a rebind. A change to urlLiveData reaches onFieldChange as local
 * field 0. executeBindings takes and clears the flags under the lock, moves the LiveData observer
 * to the current view model's urlLiveData, and loads that value into the WebView when it is not
 * null.
 */
package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads viewModel.urlLiveData into the WebView. Dirty bits: 0x1 urlLiveData, 0x2 view model
 * replaced, 0x4 full rebind.
 */
public class BaseActivityCommonH5BindingImpl extends BaseActivityCommonH5Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public BaseActivityCommonH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the length of the bindings array: the root at 0, the WebView (tag binding_1) at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BaseActivityCommonH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: urlLiveData, local id 0.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit alone is enough: executeBindings tests the mask 0x7, so any of the
                // three bits runs the whole pass.
                mDirtyFlags = 0x4L;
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
        // 19 is the viewModel's id in BR. Any other id leaves the binding untouched and returns
        // false.
        if (19 == variableId) {
            setViewModel((com.calvera.baseresource.common.html.h5.H5VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.baseresource.common.html.h5.H5VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a url change that is already pending
            // (0x1) is not lost.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of the bindable viewModel property hear of the swap.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlLiveData(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUrlLiveData(int fieldId) {
        // LiveData reports its change with fieldId 0. Other ids mark nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while the
            // WebView is being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.baseresource.common.html.h5.H5VM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUrlLiveData = null;
        java.lang.String viewModelUrlLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: swapping in a view model whose urlLiveData holds a url sets 0x2. The
                // pass then moves the observer from the old LiveData to the new one and loads that
                // url.
                if (viewModel != null) {
                    // read viewModel.urlLiveData
                    viewModelUrlLiveData = viewModel.urlLiveData;
                }
                // Registering null drops the observer on any previous url LiveData.
                updateLiveDataRegistration(0, viewModelUrlLiveData);


                if (viewModelUrlLiveData != null) {
                    // read viewModel.urlLiveData.getValue()
                    viewModelUrlLiveDataGetValue = viewModelUrlLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null url (no answer yet, or a failed one) leaves the page as it is.
            if (viewModelUrlLiveDataGetValue != null) {
                // Runs on every pass that finds a non-null value, so the same url loads again
                // whenever the view model is set again or the LiveData re-emits it.
                this.webView.loadUrl(viewModelUrlLiveDataGetValue);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
