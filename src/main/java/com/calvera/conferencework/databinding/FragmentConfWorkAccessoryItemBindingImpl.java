/*
 * Keeps one accessory list row in step with its ConfWorkAccessoryItemVM. The view model's four
 * LiveData fields and one ObservableInt are watched through observable slots 0–4, and each change
 * sets a dirty bit. executeBindings later reads the bits, recomputes only the affected texts and
 * visibilities, and writes them to the views. A new view model or a full invalidation marks every
 * section, so the whole row is rebuilt. Two click listeners are created once in the constructor
 * and route taps on actionText and secondaryText into _internalCallbackOnClick, which forwards
 * them to the handler set at tap time. Every dirty-bit access goes through synchronized(this), so
 * concurrent setters and the binding pass don't lose bits.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.conference.binding.callback.ClickListener;
import conference.work.model.DownloadStatus;

import com.calvera.conferencework.R;

/**
 * Binds one accessory row to a ConfWorkAccessoryItemVM. Dirty bits: 0x1 sizeText, 0x2 downloadState,
 * 0x4 progress, 0x8 createDateText, 0x10 title, 0x20 view model replaced, 0x40 handler replaced, 0x80
 * full rebind.
 */
public class FragmentConfWorkAccessoryItemBindingImpl extends FragmentConfWorkAccessoryItemBinding implements ClickListener.ClickHandler {

    /**
     * No layouts are included. Only the image has a plain id, so mapBindings finds slots 0–6 by
     * their binding tags and slot 7 by this id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conf_work_accessory_img, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final com.calvera.conferencework.widget.CircleBarView progressBar;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    /**
     * Maps the inflated tree into 8 view slots: 0 root layout, 1 title, 2 size, 3 create date, 4
     * action text, 5 secondary text, 6 progress bar and 7 image.
     */
    public FragmentConfWorkAccessoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkAccessoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots; it matches the registration indices 0–4 used in
        // executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.sizeText.setTag(null);
        this.createDateText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[5];
        this.secondaryText.setTag(null);
        this.progressBar = (com.calvera.conferencework.widget.CircleBarView) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Replaces the all-ones initial flags with just 0x80. Because 0x80 lies inside every
        // section mask, the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 already selects every section and makes
                // any pending bits redundant.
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
        // Only ids 19 and 3 are accepted here; any other id returns false so the caller knows the
        // variable doesn't belong to this binding. A value of the wrong type fails the cast with
        // ClassCastException.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM) variable);
        }
        else if (3 == variableId) {
            setHandler((com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM.ConfWorkAccessoryItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM ViewModel) {
        // 0x20 is part of every section mask, so one new view model reruns all five reads and
        // re-registers each observer against the new object. It does not reattach the click
        // listeners, which need 0x80.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM.ConfWorkAccessoryItemListener Handler) {
        // The handler bit 0x40 lies outside 0xbf, so executeBindings never reads the handler. It
        // matters only when a click arrives, because the callback reads mHandler at that moment.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the register calls: 0 sizeText, 1 downloadState, 2
        // progress, 3 createDateText and 4 title. Returning false for unknown slots tells the base
        // class that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onSizeChanged(fieldId);
            case 1 :
                return onStateChanged(fieldId);
            case 2 :
                return onProgressChanged(fieldId);
            case 3 :
                return onTimeChanged(fieldId);
            case 4 :
                return onNameChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the bit; any other id is ignored and
     * returns false. The four handlers below follow the same pattern, each with its own bit.
     */
    public final boolean onSizeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets a fresh bit and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDGetValueWorkConfAccessoryItemSizeViewModelB = null;
        com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM viewModel = mViewModel;
        java.lang.String viewModelDGetValue = null;
        int viewModelIOKDOWNLOADVISIABLE = 0;
        int viewModelIPAUSEVALBTNTEXTViewModelIDOWNLOADTEXTINTVISIABLE = 0;
        int viewModelICOMPLETEEDDOWNLOADDOWNGONE = 0;
        int viewModelICOMPLETEEDDOWNLOADVISIABLE = 0;
        java.lang.String textViewResourcesGetStringViewModelIDOWNLOADINGInteractionPauseInteractionDownload = null;
        java.lang.String viewModelEGetValueWorkConfAccessoryCreateItemTimeViewModelE = null;
        int viewModelIDOWNINGDOWNGONE = 0;
        DownloadStatus viewModelIDOWNLOADINGInteraction = null;
        int viewModelIDOWNINGDOWNVISIABLE = 0;
        java.lang.String titleTextResourcesGetStringWorkConfAccessoryCreateItemTimeViewModelE = null;
        androidx.lifecycle.MutableLiveData viewModelE = null;
        androidx.lifecycle.MutableLiveData viewModelD = null;
        androidx.lifecycle.MutableLiveData viewModelB = null;
        androidx.lifecycle.MutableLiveData viewModelI = null;
        androidx.databinding.ObservableInt viewModelH = null;
        java.lang.String viewModelBGetValue = null;
        int viewModelHGet = 0;


        // 0xbf is every bit except the handler bit 0x40, so a handler-only change skips all the
        // reads below. Each inner mask is the section's own bit plus 0x20 and 0x80; for example,
        // 0xa1 = 0x80 | 0x20 | 0x1.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    // With no view model the LiveData stays null, so slot 0 is registered with
                    // null and the value read is skipped, leaving a null format argument.
                    if (viewModel != null) {
                        // read viewModel.sizeText
                        viewModelD = viewModel.sizeText;
                    }
                    updateLiveDataRegistration(0, viewModelD);


                    if (viewModelD != null) {
                        // read viewModel.sizeText.getValue()
                        viewModelDGetValue = (java.lang.String) viewModelD.getValue();
                    }


                    // The raw size string is wrapped in the work_conf_accessory_item_size resource
                    // format before it is shown.
                    viewModelDGetValueWorkConfAccessoryItemSizeViewModelB = sizeText.getResources().getString(R.string.work_conf_accessory_item_size, viewModelDGetValue);
            }
            // 0xa2 covers downloadState. Status maps to views as follows: COMPLETED_DOWN_LOAD
            // shows only secondaryText; DOWN_LOADING shows actionText reading pause plus
            // progressBar; anything else, null included, shows actionText reading download.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadState
                        viewModelI = viewModel.downloadState;
                    }
                    updateLiveDataRegistration(1, viewModelI);


                    if (viewModelI != null) {
                        // read viewModel.downloadState.getValue()
                        viewModelIDOWNLOADINGInteraction = (DownloadStatus) viewModelI.getValue();
                    }


                    // read viewModel.downloadState.getValue() == COMPLETED_DOWN_LOAD
                    viewModelICOMPLETEEDDOWNLOADDOWNGONE = ((viewModelIDOWNLOADINGInteraction) == (DownloadStatus.COMPLETED_DOWN_LOAD)) ? 1 : 0;
                    // read viewModel.downloadState.getValue() == DOWN_LOADING
                    viewModelIDOWNINGDOWNGONE = ((viewModelIDOWNLOADINGInteraction) == (DownloadStatus.DOWN_LOADING)) ? 1 : 0;
                    // read viewModel.downloadState.getValue() != COMPLETED_DOWN_LOAD
                    viewModelICOMPLETEEDDOWNLOADVISIABLE = ((viewModelIDOWNLOADINGInteraction) != (DownloadStatus.COMPLETED_DOWN_LOAD)) ? 1 : 0;
                // Records the branch taken for each flag in the local copy. For example,
                // DOWN_LOADING sets 0x400 (not completed), 0x200 and 0x8000 (downloading), and
                // 0x2000 (not completed).
                if((dirtyFlags & 0xa2L) != 0) {
                    if(viewModelICOMPLETEEDDOWNLOADDOWNGONE != 0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(viewModelIDOWNINGDOWNGONE != 0) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(viewModelICOMPLETEEDDOWNLOADVISIABLE != 0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // completed ? View.VISIBLE : View.GONE
                    viewModelIOKDOWNLOADVISIABLE = ((viewModelICOMPLETEEDDOWNLOADDOWNGONE != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // downloading ? pause text : download text
                    textViewResourcesGetStringViewModelIDOWNLOADINGInteractionPauseInteractionDownload = ((viewModelIDOWNINGDOWNGONE != 0) ? (actionText.getResources().getString(R.string.work_conf_accessory_item_pause)) : (actionText.getResources().getString(R.string.work_conf_accessory_item_download)));
                    // downloading ? View.VISIBLE : View.GONE
                    viewModelIDOWNINGDOWNVISIABLE = ((viewModelIDOWNINGDOWNGONE != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // not completed ? View.VISIBLE : View.GONE
                    viewModelIPAUSEVALBTNTEXTViewModelIDOWNLOADTEXTINTVISIABLE = ((viewModelICOMPLETEEDDOWNLOADVISIABLE != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // progress is an ObservableInt, so it is watched with updateRegistration instead of
            // the LiveData variant. A null view model leaves the value at 0.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelH = viewModel.progress;
                    }
                    updateRegistration(2, viewModelH);


                    if (viewModelH != null) {
                        // read viewModel.progress.get()
                        viewModelHGet = viewModelH.get();
                    }
            }
            // The date value is formatted with the work_conf_accessory_create_item_time resource,
            // taken from createDateText's resources, and written to createDateText.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createDateText
                        viewModelE = viewModel.createDateText;
                    }
                    updateLiveDataRegistration(3, viewModelE);


                    if (viewModelE != null) {
                        // read viewModel.createDateText.getValue()
                        viewModelEGetValueWorkConfAccessoryCreateItemTimeViewModelE = (java.lang.String) viewModelE.getValue();
                    }


                    titleTextResourcesGetStringWorkConfAccessoryCreateItemTimeViewModelE = createDateText.getResources().getString(R.string.work_conf_accessory_create_item_time, viewModelEGetValueWorkConfAccessoryCreateItemTimeViewModelE);
            }
            // The title is shown as it is, with no formatting; a null view model or a null
            // LiveData value gives null text.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelB = viewModel.title;
                    }
                    updateLiveDataRegistration(4, viewModelB);


                    if (viewModelB != null) {
                        // read viewModel.title.getValue()
                        viewModelBGetValue = (java.lang.String) viewModelB.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, viewModelDGetValueWorkConfAccessoryItemSizeViewModelB);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDateText, titleTextResourcesGetStringWorkConfAccessoryCreateItemTimeViewModelE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBGetValue);
        }
        // Listeners are reattached only on a full rebind, because they never change after
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.actionText.setOnClickListener(firstClickListener);
            this.secondaryText.setOnClickListener(secondClickListener);
        }
        // Example: COMPLETED_DOWN_LOAD hides actionText and progressBar and shows secondaryText,
        // while actionText's text is still set to the download string.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, textViewResourcesGetStringViewModelIDOWNLOADINGInteractionPauseInteractionDownload);
            this.actionText.setVisibility(viewModelIPAUSEVALBTNTEXTViewModelIDOWNLOADTEXTINTVISIABLE);
            this.secondaryText.setVisibility(viewModelIOKDOWNLOADVISIABLE);
            this.progressBar.setVisibility(viewModelIDOWNINGDOWNVISIABLE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            if (progressBar != null) {
                // Negative values are skipped, so the bar keeps what it showed before. With no
                // view model the value is 0, and the bar is set to 0.
                if(viewModelHGet>=0){
                    progressBar.setProgressNum(viewModelHGet);
                }
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM.ConfWorkAccessoryItemListener handler = mHandler;



        // The view model and handler are read at tap time, so a handler set after the last binding
        // pass still receives the click. A null handler makes the tap a no-op, and a null view
        // model is passed to the handler as null.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onOpen(viewModel);
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onDownload(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
