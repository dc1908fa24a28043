/*
 * Binds a dialog made of a container, three TextViews and a list. Three ObservableField strings of
 * the view model fill the three text views, and taps on titleView and rightView reach the click
 * handler. The view model itself is observed in slot 0 and its three string fields in slots 1 to
 * 3. Each change only sets a bit in mDirtyFlags under the lock and requests a rebind.
 * executeBindings then takes and clears the bits and rewrites only the text views whose inputs
 * changed. Bit 0x1 is the view model, 0x2 to 0x8 are the strings, 0x10 is the click handler and
 * 0x20 is a full invalidate.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.dialog.planmeetingtype.OAPlanMeetingTypeDialogVM;

public class DialogOaPlanMeetingTypeRecycBindingImpl extends DialogOaPlanMeetingTypeRecycBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id rather than by tag, and it goes into slot 4 after
        // the four tagged views.
        sViewsWithIds.put(R.id.oa_leave_type_recyc, 4);
    }
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView leftView;
    @NonNull
    public final TextView rightView;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;

    public DialogOaPlanMeetingTypeRecycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 to 3 are the text views and 4 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOaPlanMeetingTypeRecycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, the view model plus its three string fields,
        // matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            );
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.leftView = (TextView) bindings[2];
        this.leftView.setTag(null);
        this.rightView = (TextView) bindings[3];
        this.rightView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 1);
        // Runs last so both callbacks exist before the first bind, whose 0x20 bit installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x20, which every mask below contains, so the
                // next pass rebinds all three texts and both click listeners.
                mDirtyFlags = 0x20L;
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
        // 19 is the id that setViewModel sends to notifyPropertyChanged and 3 is the one
        // setClickHandler sends. Any other id returns false.
        if (19 == variableId) {
            setViewModel((OAPlanMeetingTypeDialogVM) variable);
        }
        else if (3 == variableId) {
            setClickHandler((OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OAPlanMeetingTypeDialogVM viewModel) {
        // Unlike the row bindings, this one registers the view model itself in slot 0. A
        // whole-object change notice from it therefore sets 0x1 and makes the next pass read all
        // three strings again.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // 0x10 appears in no mask in executeBindings. onItemClick reads clickHandler on each
            // tap, so a new handler needs no view work.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slots 1 to 3 are the string fields registered in
        // executeBindings. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged(fieldId);
            case 1 :
                return onLeftTextChanged(fieldId);
            case 2 :
                return onRightTextChanged(fieldId);
            case 3 :
                return onTitleChanged(fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(int fieldId) {
        // Only fieldId 0, the whole-object notice, marks 0x1. A change to a single property of the
        // view model is not handled here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The string handlers from here on follow the same rule and mark 0x2, 0x4 and 0x8 for slots 1,
     * 2 and 3.
     */
    public final boolean onLeftTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRightTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during binding raise
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPlanMeetingTypeDialogVM viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        String viewModelLeftTextGet = null;
        String viewModelRightTextGet = null;
        ObservableField<String> viewModelRightText = null;
        ObservableField<String> viewModelLeftText = null;

        // 0x2f is the union of the three text masks 0x23, 0x25 and 0x29. A lone 0x10 from
        // setClickHandler skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Each text mask is 0x20|0x1 plus the bit of its own field. For example, a change to
            // the slot 2 field sets 0x4, which passes only 0x25, so only rightView is rewritten. A
            // new view model sets 0x1, which passes all three.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftText
                        viewModelLeftText = viewModel.title;
                    }
                    // Points slot 1 at the field held by the current view model, so its later
                    // changes reach onLeftTextChanged. A null view model leaves both the value and
                    // the view text null.
                    updateRegistration(1, viewModelLeftText);

                if (viewModelLeftText != null) {
                    // read viewModel.leftText.get()
                    viewModelLeftTextGet = viewModelLeftText.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightText
                        viewModelRightText = viewModel.confirmText;
                    }
                    // Points slot 2 at its field in the same way, so changes reach
                    // onRightTextChanged.
                    updateRegistration(2, viewModelRightText);

                if (viewModelRightText != null) {
                    // read viewModel.rightText.get()
                    viewModelRightTextGet = viewModelRightText.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.cancelText;
                    }
                    // Points slot 3 at its field in the same way, so changes reach onTitleChanged.
                    updateRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // The listeners are installed only on a full invalidate. leftView gets no listener, so
        // taps on it reach no handler.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleView.setOnClickListener(mCallback3);
            this.rightView.setOnClickListener(mCallback4);
        }
        // The text views are written only after all values are read, each under its own mask.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.leftView, viewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.rightView, viewModelRightTextGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // 2 is the rightView confirm and 1 the titleView cancel, matching the ids given in the
        // constructor; the dialog's click handler does the work.
        OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener clickHandler = this.clickHandler;
        // With no handler a tap does nothing. Ids other than 1 and 2 fall through the switch
        // without effect.
        if (clickHandler == null) {
            return;
        }
        switch(callbackArg_0) {
            case 2:
                clickHandler.onConfirm();
                break;
            case 1:
                clickHandler.onCancel();
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
