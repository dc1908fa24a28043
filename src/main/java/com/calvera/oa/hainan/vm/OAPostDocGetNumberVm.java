/*
 * Holds the state of a document-number dialog: the number, its rule, a prefix and suffix that
 * default to empty strings, and three option lists for type, year and organization. docNumber and
 * numberRule start null until set.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.calvera.oa.hainan.data.model.SimpleVO;

public class OAPostDocGetNumberVm extends DividerItemVm {
    public ObservableField<String> docNumber = new ObservableField<>();
    public String numberRule;
    public ObservableField<String> prefix = new ObservableField<>("");
    public ObservableField<String> suffix = new ObservableField<>("");

    public ObservableList<SimpleVO> typeOptions = new ObservableArrayList<>();
    public ObservableList<SimpleVO> yearOptions = new ObservableArrayList<>();
    public ObservableList<SimpleVO> orgOptions = new ObservableArrayList<>();


    public interface GetNumberListener {

    }
}
