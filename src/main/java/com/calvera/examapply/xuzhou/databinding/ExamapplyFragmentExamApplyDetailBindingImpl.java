/*
 * Binds the exam application detail layout to an ExamApplyDetailVM by turning dirty bits into view
 * updates. Setters and LiveData changes only set bits in mDirtyFlags under the object lock and
 * then request a rebind. executeBindings later takes and clears those bits, re-registers and reads
 * each affected LiveData, and writes text, visibility or enabled state to views looked up by
 * binding index. Clicks pass through ClickListener to _internalCallbackOnClick, which forwards
 * each index to a Callback method along with the current view model.
 */
package com.calvera.examapply.xuzhou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.lib.conference.binding.callback.ClickListener;

import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailVM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binds the exam application form. Observed fields (dirty bit 1 << id): 0 examName,
 * 1 photoUploaded, 2 name, 3 gender, 4 idNumber, 5 workUnit, 6 role, 7 school, 8 trainingBase,
 * 9 startDate, 10 endDate, 11 trainingRequired, 12 ticketVisible, 13 ticketCode,
 * 14 actionVisible, 15 buttonText, 16 buttonVisible, 17 buttonEnabled; 0x40000 view model
 * replaced, 0x80000 handler replaced, 0x100000 full rebind. Clicks by binding index: 2 photo,
 * 3 clear photo, 4-20 the rows, 24 my exams, 26 the button.
 */
public class ExamapplyFragmentExamApplyDetailBindingImpl extends ExamapplyFragmentExamApplyDetailBinding implements ClickListener.ClickHandler {

    /**
     * 18 LiveData fields, ids 0 to 17; each owns bit 1 << id, so bits 0 to 17 never overlap the
     * flags defined above them.
     */
    private static final int FIELDS = 18;
    /**
     * Bit 18; when it is set, executeBindings rereads all 18 fields, because a new view model
     * replaces every source.
     */
    private static final long VIEW_MODEL = 0x40000L;
    /**
     * Bit 20; invalidateAll sets it, and it is the only flag that makes executeBindings attach the
     * click listeners.
     */
    private static final long ALL = 0x100000L;
    /** the rows' binding indexes; each row's value is the index after it */
    private static final int[] ROWS = {4, 6, 8, 10, 12, 14, 16, 18, 20};
    /**
     * The 13 views that get click listeners: photo, clear photo, the nine row headers from ROWS,
     * my exams and the button; each index also selects its case in _internalCallbackOnClick.
     */
    private static final int[] CLICKS = {2, 3, 4, 6, 8, 10, 12, 14, 16, 18, 20, 24, 26};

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
    public final View[] mboundViews;
    // listeners
    @NonNull
    public final View.OnClickListener[] mCallbacks = new View.OnClickListener[27];

    public ExamapplyFragmentExamApplyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 27 views, indexes 0 to 26, from the binding tags in the inflated
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ExamapplyFragmentExamApplyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELDS
            , (ImageView) bindings[2]
            );
        // After mapping, the tag of each bound view is cleared, except index 2, which is photoView
        // and is cleared just below.
        this.mboundViews = new View[27];
        for (int i = 0; i < 27; i++) {
            this.mboundViews[i] = (View) bindings[i];
            if (i != 2) {
                this.mboundViews[i].setTag(null);
            }
        }
        this.photoView.setTag(null);
        setRootTag(root);
        // listeners
        for (int id : CLICKS) {
            // One ClickListener per clickable index, which hands that index back as sourceId; the
            // slots not listed in CLICKS stay null.
            mCallbacks[id] = new ClickListener(this, id);
        }
        // Starts with the ALL flag, so the first executeBindings reads every field and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not |=, which replaces any pending bits; ALL already forces
                // every field to be reread.
                mDirtyFlags = ALL;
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
        // 26 and 25 are BR.viewModel and BR.handler; any other id returns false, telling the
        // caller that the variable is not part of this layout.
        if (26 == variableId) {
            setViewModel((ExamApplyDetailVM) variable);
        }
        else if (25 == variableId) {
            setHandler((ExamApplyDetailVM.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExamApplyDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= VIEW_MODEL;
        }
        // Notifies observers of property 26, then requests a rebind so that a binding pass rereads
        // every field from the new model.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Clicks read mHandler when they happen, so a new handler needs no view update.
     */
    @Override
    public void setHandler(@Nullable ExamApplyDetailVM.Callback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 19 marks the change; unlike setViewModel, this setter requests no rebind.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(25);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 17 are not tracked here and return false. For example, a change to
        // examName (0) sets 0x1, and a change to buttonEnabled (17) sets 0x20000.
        if (localFieldId >= 0 && localFieldId < FIELDS) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps a field id to the view model's LiveData, in the same order as the dirty bits; with a
     * null view model every id gives null, which unregisters the observer and blanks the views.
     */
    private LiveData<?> field(ExamApplyDetailVM vm, int id) {
        if (vm == null) {
            return null;
        }
        switch (id) {
            case 0: return vm.examName;
            case 1: return vm.photoUploaded;
            case 2: return vm.name;
            case 3: return vm.gender;
            case 4: return vm.idNumber;
            case 5: return vm.workUnit;
            case 6: return vm.role;
            case 7: return vm.school;
            case 8: return vm.trainingBase;
            case 9: return vm.startDate;
            case 10: return vm.endDate;
            case 11: return vm.trainingRequired;
            case 12: return vm.ticketVisible;
            case 13: return vm.ticketCode;
            case 14: return vm.actionVisible;
            case 15: return vm.buttonText;
            case 16: return vm.buttonVisible;
            // The default case stands for id 17 only, because callers pass ids 0 to 17.
            default: return vm.buttonEnabled;
        }
    }

    private static String text(Object value) {
        if (value instanceof Date) {
            // Only Date values are formatted with the pattern; any other value uses toString, and
            // null stays null so the text is cleared.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format((Date) value);
        }
        return value == null ? null : value.toString();
    }

    private static int visibility(Object value) {
        // Only Boolean.TRUE shows the view; false and null (no data yet, or no view model) give
        // GONE, so the view takes no space.
        return Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamApplyDetailVM viewModel = mViewModel;
        Object[] values = new Object[FIELDS];
        boolean[] changed = new boolean[FIELDS];
        for (int id = 0; id < FIELDS; id++) {
            // A field is reread when its own bit, the view-model bit or the full-rebind bit is
            // set; flags of 0x4 reread only name (id 2), while 0x40000 rereads all 18.
            if ((dirtyFlags & ((1L << id) | VIEW_MODEL | ALL)) != 0) {
                LiveData<?> data = field(viewModel, id);
                // Observes this LiveData under the same local id and drops whatever was registered
                // under that id before, so a later change reaches onFieldChange with this id.
                updateLiveDataRegistration(id, data);
                values[id] = data != null ? data.getValue() : null;
                // changed means the field was reread, not that its value differs, so an unchanged
                // value is written to its view again.
                changed[id] = true;
            }
        }
        if (changed[0]) {
            TextViewBindingAdapter.setText((TextView) this.mboundViews[1], text(values[0]));
        }
        if (changed[1]) {
            this.mboundViews[3].setVisibility(visibility(values[1]));
        }
        // rows 2-10 show their field's text in the row's value view
        for (int id = 2; id <= 10; id++) {
            if (changed[id]) {
                // Maps a field id to the value view that follows its row: name (2) uses ROWS[0] =
                // 4, so view 5; endDate (10) uses ROWS[8] = 20, so view 21.
                TextViewBindingAdapter.setText((TextView) this.mboundViews[ROWS[id - 2] + 1], text(values[id]));
            }
        }
        // Views 16, 18 and 20 are the training base, start date and end date headers, the same
        // indexes as the handler cases below.
        if (changed[11]) {
            // training base and dates are asked only when training is required
            this.mboundViews[16].setVisibility(visibility(values[11]));
            this.mboundViews[18].setVisibility(visibility(values[11]));
            this.mboundViews[20].setVisibility(visibility(values[11]));
        }
        if (changed[12]) {
            // View 22 shows only while ticketVisible is true, and view 23 shows ticketCode's text.
            this.mboundViews[22].setVisibility(visibility(values[12]));
        }
        if (changed[13]) {
            TextViewBindingAdapter.setText((TextView) this.mboundViews[23], text(values[13]));
        }
        if (changed[14]) {
            this.mboundViews[25].setVisibility(visibility(values[14]));
        }
        if (changed[15]) {
            // The button, view 26, takes its text, visibility and enabled state from three
            // separate fields, 15 to 17.
            TextViewBindingAdapter.setText((TextView) this.mboundViews[26], text(values[15]));
        }
        if (changed[16]) {
            // Unlike the other views, a hidden button becomes INVISIBLE, so it keeps its space in
            // the layout.
            this.mboundViews[26].setVisibility(Boolean.TRUE.equals(values[16]) ? View.VISIBLE : View.INVISIBLE);
        }
        if (changed[17]) {
            // A null buttonEnabled counts as false, so the button stays disabled until the model
            // sets true.
            this.mboundViews[26].setEnabled(Boolean.TRUE.equals(values[17]));
        }
        // Listeners are attached only on a full rebind; swapping the view model alone leaves them
        // in place, since they read the model only at click time.
        if ((dirtyFlags & ALL) != 0) {
            for (int id : CLICKS) {
                this.mboundViews[id].setOnClickListener(mCallbacks[id]);
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read when the click happens, so the current model and handler are the
        // ones used; a null model is still passed on.
        ExamApplyDetailVM viewModel = mViewModel;
        ExamApplyDetailVM.Callback handler = mHandler;
        // Without a handler, a click does nothing.
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            // Photo (2) and clear photo (3) come first, then the row headers 4 to 20 in ROWS
            // order, then my exams (24) and the button (26).
            case 2: handler.onPhotoClick(viewModel); break;
            case 3: handler.clearPhoto(viewModel); break;
            case 4: handler.promptName(viewModel); break;
            case 6: handler.showSelectionDialog(viewModel); break;
            case 8: handler.promptIdNumber(viewModel); break;
            case 10: handler.promptWorkUnit(viewModel); break;
            case 12: handler.showItemPicker(viewModel); break;
            case 14: handler.promptGraduateSchool(viewModel); break;
            case 16: handler.promptTrainingBase(viewModel); break;
            case 18: handler.pickStartDate(viewModel); break;
            case 20: handler.pickEndDate(viewModel); break;
            case 24: handler.openExaminationList(viewModel); break;
            case 26: handler.submitRegistration(viewModel); break;
            default: break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
