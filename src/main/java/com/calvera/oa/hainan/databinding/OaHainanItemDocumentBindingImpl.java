/*
 * Binds one document row: a marker View that is shown or hidden from vm.showTop, and a TextView
 * whose text is vm.title and whose background switches between a primary and a grey stroke
 * drawable on vm.selected. Setters and observable-field callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes just the
 * views whose bits are set. A click on the TextView reaches onItemClick through a
 * PositionClickListener, which makes this row the selected document in the dialog's file list and
 * sets the dialog hint from the file on disk.
 */
package com.calvera.oa.hainan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.common.oa.data.AuditorListUtils;
import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.OAPostChooseFileDialog;
import com.calvera.oa.hainan.vm.OAPostDocVm;

import java.io.File;
import java.util.List;

public class OaHainanItemDocumentBindingImpl extends OaHainanItemDocumentBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-change bitmask: 0x1 vm, 0x2 vm.selected, 0x4 vm.showTop, 0x8 vm.title, 0x10 the
     * callback, 0x20 full refresh. It starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final TextView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public OaHainanItemDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 is the vm itself, 1 vm.selected, 2 vm.showTop and 3 vm.title;
        // onFieldChange dispatches on these indexes.
        super(bindingComponent, root, 4
        );
        // Finds the three tagged views by index: 0 the root LinearLayout, 1 the marker View and 2
        // the TextView; there are no included layouts or id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that each view was located by once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Schedules the first full bind, so the first executeBindings writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, and 0x20 alone falls inside every mask tested in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the callback bit 0x10, which drives no view
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 goes to setVm and id 3 goes to setDocListState; any other id returns
        // false to show that this layout does not hold it.
        if (19 == variableId) {
            setVm((OAPostDocVm) variable);
        }
        else if (3 == variableId) {
            setDocListState((OAPostDocVm.DocVmCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocVm Vm) {
        // Registers the vm in slot 0, so a whole-object notification from it marks bit 0x1;
        // setting a new vm moves the registration to that object.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setDocListState(@Nullable OAPostDocVm.DocVmCallback docListState) {
        // Stored only for onItemClick: bit 0x10 is in none of executeBindings' masks, so changing
        // the callback updates no view.
        this.docCallback = docListState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered slot to its handler; each handler reacts only to field
        // id 0 and returns whether it marked anything dirty, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVmFieldChanged(fieldId);
            case 1 :
                return onSelectedFieldChanged(fieldId);
            case 2 :
                return onShowTopFieldChanged(fieldId);
            case 3 :
                return onTitleFieldChanged(fieldId);
        }
        return false;
    }
    public final boolean onVmFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onSelectedFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onShowTopFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onTitleFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocVm vm = this.vm;
        String textViewAndroidTextVmTitleGet = null;
        ObservableField<String> vmTitle = null;
        ObservableBoolean docSelected = null;
        int viewVisibleIntVmShowTopInt1 = 0;
        boolean vmSelectedGet = false;
        boolean vmShowTopGet = false;
        Drawable textViewAndroidBackgroundTextViewAndroidBackgroundAndroidDrawableOaHainanBtnWriteStrokePrimaryTextViewAndroidBackgroundAndroidDrawableOaHainanBtnWriteStrokeGrey = null;
        ObservableBoolean vmShowTop = null;

        // 0x2f is full refresh, title, showTop, selected and vm together; if none of these is set,
        // no vm value needs reading.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x23 is full refresh, selected and vm.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (vm != null) {
                        // read vm.selected
                        docSelected = vm.selected;
                    }
                // Re-registers slot 1 on the current selected field, or on null when there is no
                // vm, so a swapped vm moves the listener to the new object.
                updateRegistration(1, docSelected);


                if (docSelected != null) {
                    // read vm.selected.get()
                    vmSelectedGet = docSelected.get();
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(vmSelectedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // A null vm or null selected field leaves vmSelectedGet false, which gives the
                    // grey stroke; true gives the primary stroke.
                    textViewAndroidBackgroundTextViewAndroidBackgroundAndroidDrawableOaHainanBtnWriteStrokePrimaryTextViewAndroidBackgroundAndroidDrawableOaHainanBtnWriteStrokeGrey = ViewDataBinding.getDrawableFromResource(mboundView2, vmSelectedGet ? R.drawable.oa_hainan_btn_write_stroke_primary : R.drawable.oa_hainan_btn_write_stroke_grey);
            }
            // 0x25 is full refresh, showTop and vm; a null vm or field leaves vmShowTopGet false.
            if ((dirtyFlags & 0x25L) != 0) {


                    if (vm != null) {
                        // read vm.showTop
                        vmShowTop = vm.showTop;
                    }
                updateRegistration(2, vmShowTop);


                if (vmShowTop != null) {
                    // read vm.showTop.get()
                    vmShowTopGet = vmShowTop.get();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(vmShowTopGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.showTop.get() ? View.VISIBLE : View.GONE
                    viewVisibleIntVmShowTopInt1 = ((vmShowTopGet) ? (true) : false) ? View.VISIBLE : View.GONE;
            }
            // 0x29 is full refresh, title and vm; a null vm or title field leaves the text null.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                updateRegistration(3, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        textViewAndroidTextVmTitleGet = vmTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Uses GONE rather than INVISIBLE, so the marker takes no space when showTop is false
            // or cannot be read.
            this.mboundView1.setVisibility(viewVisibleIntVmShowTopInt1);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, textViewAndroidBackgroundTextViewAndroidBackgroundAndroidDrawableOaHainanBtnWriteStrokePrimaryTextViewAndroidBackgroundAndroidDrawableOaHainanBtnWriteStrokeGrey);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, textViewAndroidTextVmTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {

        // Reads the vm and the callback at click time, so a row that has been rebound to another
        // document acts on that document.
        OAPostDocVm vmD = vm;
        OAPostDocVm.DocVmCallback docCallbackD = docCallback;

        if (docCallbackD != null) {
            // Reaches the dialog's vm, with its files list and hint, through this cast, so the
            // callback set on this row has to be a FileSelectListener.
            OAPostChooseFileDialog.FileSelectListener fileSelectListener = (OAPostChooseFileDialog.FileSelectListener) docCallbackD;
            List<OAPostDocVm> vmDocCallbackDocs = fileSelectListener.dialog.vm.files;
            if (vmDocCallbackDocs != null && vmDocCallbackDocs.size() > 0) {
                // toggle the clicked document, deselect all others
                for (OAPostDocVm doc : fileSelectListener.dialog.vm.files) {
                    // Clears every other document and flips the clicked one. For example, with
                    // files A, B and C and B selected, a click on C leaves only C selected, and a
                    // second click on C leaves none selected.
                    if (doc != vmD) {
                        doc.selected.set(false);
                        continue;
                    }
                    ObservableBoolean vmSelected = vmD.selected;
                    vmSelected.set(!vmSelected.get());
                }
            }
            // When the clicked row ends up selected, the hint depends on the local file; otherwise
            // it becomes the prompt to choose a file.
            if (vmD.selected.get()) {
                // Resolves the document's local File from vmD.opinion through AuditorListUtils.
                File auditorListUtilsGetFileVm = AuditorListUtils.getFile(vmD.opinion);
                // A non-empty existing file gets the open hint. A zero-length file is deleted and
                // gets the download hint, the same as a file that does not exist.
                if (auditorListUtilsGetFileVm.exists()) {
                    // selected file is empty
                    if (auditorListUtilsGetFileVm.length() == 0L) {
                        // delete empty file
                        auditorListUtilsGetFileVm.delete();
                        fileSelectListener.dialog.vm.hint.set("下载");
                    }
                    else {
                        fileSelectListener.dialog.vm.hint.set("打开");
                    }
                }
                else {
                    fileSelectListener.dialog.vm.hint.set("下载");
                }
            }
            else {
                fileSelectListener.dialog.vm.hint.set("请选择文件");
            }
        }
    }

}
