/*
 * Binds one conference list row: seven LiveData fields of the row model drive an image, a type
 * badge, title, sponsor, a formatted time range and a top marker, and a tap on the whole row
 * passes the model to the listener. Setters and LiveData callbacks only OR bits into mDirtyFlags.
 * executeBindings takes and clears them and, per view, re-reads and re-registers only the fields
 * whose own bit, the model-replaced bit or the full-rebind bit is set. The row click goes through
 * a ClickListener built with this binding as its handler and source id 1.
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

import app.lib.conference.binding.callback.ClickListener;
import shared.base.core.utils.AppUtils;

import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.fragement.list.ConfWorkMainItemVM;

/**
 * Binds one conference row. Dirty bits: 0x1 typeLabel, 0x2 image, 0x4 sponsor, 0x8 title, 0x10
 * startTime, 0x20 endTime, 0x40 showTop, 0x80 model replaced, 0x100 listener replaced, 0x200 full
 * rebind.
 */
public class FragmentConfWorkMainItemBindingImpl extends FragmentConfWorkMainItemBinding implements ClickListener.ClickHandler {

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
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentConfWorkMainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: the root at 0 and the tagged views at 1-6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields, ids 0-6, as registered in executeBindings.
        super(bindingComponent, root, 7);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag by which mapBindings found this view; the same holds for each view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets only 0x200, which every view mask in executeBindings includes, so the first pass
        // binds all seven fields and attaches the row click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // 19 goes to setModel and 3 to setListener; any other id is reported as not set by
        // returning false.
        if (19 == variableId) {
            setModel((ConfWorkMainItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((ConfWorkMainItemVM.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ConfWorkMainItemVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 sits in every field mask (0x281, 0x282, 0x284, 0x288, 0x2b0, 0x2c0), so a new
            // model re-reads and re-registers all seven fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * The tap reads mListener when it happens, so a new listener needs no view update.
     */
    @Override
    public void setListener(@Nullable ConfWorkMainItemVM.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // The 0x100 bit is in no mask of executeBindings, so it only keeps hasPendingBindings true
        // until the next pass clears it.
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData reports field id 0; its local id picks its dirty bit.
        if (localFieldId >= 0 && localFieldId <= 6 && fieldId == 0) {
            synchronized(this) {
                // Local ids 0-6 map to bits 0x1-0x40; for example id 4, startTime, gives 1L << 4 =
                // 0x10.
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
            // Snapshot and clear under the lock, so a LiveData change that arrives mid-pass sets
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ConfWorkMainItemVM model = mModel;
        String typeLabelValue = null;
        String imageValue = null;
        String sponsorValue = null;
        String titleValue = null;
        String startTimeValue = null;
        String endTimeValue = null;
        boolean showTopValue = false;

        // 0x2ff is every field bit, the model bit and the full-rebind bit but not the listener bit
        // 0x100, so a listener-only change reads nothing.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // 0x281 = 0x200 | 0x80 | 0x1: full rebind, new model, or typeLabel changed.
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<String> typeLabel = model != null ? model.typeLabel : null;
                updateLiveDataRegistration(0, typeLabel);
                typeLabelValue = typeLabel != null ? typeLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                LiveData<String> image = model != null ? model.image : null;
                updateLiveDataRegistration(1, image);
                imageValue = image != null ? image.getValue() : null;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<String> sponsor = model != null ? model.sponsor : null;
                updateLiveDataRegistration(2, sponsor);
                sponsorValue = sponsor != null ? sponsor.getValue() : null;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                LiveData<String> title = model != null ? model.title : null;
                updateLiveDataRegistration(3, title);
                titleValue = title != null ? title.getValue() : null;
            }
            // 0x2b0 = 0x200 | 0x80 | 0x20 | 0x10: startTime and endTime share one block because
            // the time text needs both, so a change to either re-reads both.
            if ((dirtyFlags & 0x2b0L) != 0) {
                LiveData<String> startTime = model != null ? model.startTime : null;
                LiveData<String> endTime = model != null ? model.endTime : null;
                updateLiveDataRegistration(4, startTime);
                updateLiveDataRegistration(5, endTime);
                startTimeValue = startTime != null ? startTime.getValue() : null;
                endTimeValue = endTime != null ? endTime.getValue() : null;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                LiveData<Boolean> showTop = model != null ? model.showTop : null;
                updateLiveDataRegistration(6, showTop);
                // safeUnbox turns a null Boolean, from a missing model, field or value, into
                // false, which hides the top marker.
                showTopValue = safeUnbox(showTop != null ? showTop.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on a full rebind; the callback object never changes and reads listener
            // and model at tap time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            AppUtils.loadImage(this.mboundView1, imageValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, typeLabelValue);
            // no label, no badge
            this.mboundView2.setVisibility(typeLabelValue == null || typeLabelValue.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, titleValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, sponsorValue);
        }
        if ((dirtyFlags & 0x2b0L) != 0) {
            // Both times are the arguments of the work_conf_holding_time string resource, so a
            // change to either rebuilds the whole text.
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5.getResources().getString(R.string.work_conf_holding_time, startTimeValue, endTimeValue));
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // The marker shows only when showTop is true; null or false sets GONE, so it takes no
            // space.
            this.mboundView6.setVisibility(showTopValue ? View.VISIBLE : View.GONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The row's model and listener are read at tap time; with no listener the tap is dropped.
        ConfWorkMainItemVM.OnItemClickListener listener = mListener;
        if (listener != null) {
            listener.onItemClick(mModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
