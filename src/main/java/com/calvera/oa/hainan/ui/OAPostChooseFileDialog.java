/*
 * Shows a document's files in a dialog backed by an OAPostDocDialogChooseFileVm. showFiles puts
 * the list into the vm before showing the dialog. onCreateView later binds that vm, builds the
 * adapter with a FileSelectListener for this dialog and hands the same list to it.
 */
package com.calvera.oa.hainan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.oa.view.flownode.LimitedHeightLayoutManager;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanDialogChooseFileBinding;
import com.calvera.oa.hainan.ui.adapter.OAItemPostDocumentAdapter;
import com.calvera.oa.hainan.vm.OAPostDocDialogChooseFileVm;
import com.calvera.oa.hainan.vm.OAPostDocVm;

import java.util.List;

/**
 * 查看附件: the document's files, at most five rows high; a tap picks a file and the hint says
 * whether it is to be downloaded or opened.
 */
public class OAPostChooseFileDialog extends DialogFragment {

    /**
     * Created with the dialog so showFiles can fill it before the view exists.
     */
    public OAPostDocDialogChooseFileVm vm = new OAPostDocDialogChooseFileVm();

    public OaHainanDialogChooseFileBinding binding;

    public static void showFiles(FragmentManager manager, List<OAPostDocVm> files) {
        OAPostChooseFileDialog dialog = new OAPostChooseFileDialog();
        dialog.vm.files = files;
        // The tag names this dialog's transaction in the given manager.
        dialog.show(manager, "OAPostChooseFileDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.oa_hainan_dialog_choose_file, container, false);
        binding.setVm(vm);
        OAItemPostDocumentAdapter adapter = new OAItemPostDocumentAdapter(new FileSelectListener(this));
        // The layout manager receives this dialog, the context, vertical orientation, no reversal
        // and the row limit.
        binding.recyclerView.setLayoutManager(new LimitedHeightLayoutManager(this, getContext(), RecyclerView.VERTICAL, false, 5));
        binding.recyclerView.setAdapter(adapter);
        // Data goes in after the adapter is attached, taken from the list that showFiles stored.
        adapter.setData(vm.files);
        return binding.getRoot();
    }

    /** Hears the rows' taps for this dialog. */
    public static class FileSelectListener implements OAPostDocVm.DocVmCallback {

        /**
         * The dialog this listener was built for, fixed at construction.
         */
        public final OAPostChooseFileDialog dialog;

        public FileSelectListener(OAPostChooseFileDialog dialog) {
            this.dialog = dialog;
        }
    }
}
