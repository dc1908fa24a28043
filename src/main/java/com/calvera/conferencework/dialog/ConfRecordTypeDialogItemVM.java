package com.calvera.conferencework.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.calvera.conferencework.model.entity.RecordTypeDTO;

/**
 * One sign type in the dialog: its name, its value and whether it is the current one.
 */
public class ConfRecordTypeDialogItemVM {

    public final RecordTypeDTO item;
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);

    public ConfRecordTypeDialogItemVM(RecordTypeDTO item) {
        this.item = item;
        content.set(item.getContent());
        value.set(item.getValue());
        selected.set(item.isScale());
    }

    /**
     * A tap on a row.
     */
    public interface ItemListener {

        void onItemClick(ConfRecordTypeDialogItemVM vm);
    }
}
