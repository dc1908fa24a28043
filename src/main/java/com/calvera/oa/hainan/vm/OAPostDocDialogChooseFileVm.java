/*
 * Holds a file-choosing dialog's hint, which defaults to a prompt to pick a file, and the
 * candidate files, null until assigned.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.ObservableField;

import java.util.List;

public class OAPostDocDialogChooseFileVm extends DividerItemVm {
    public final ObservableField<String> hint = new ObservableField<>("请选择文件");

    public List<OAPostDocVm> files;

    public interface ChooseFileListener {

    }
}
