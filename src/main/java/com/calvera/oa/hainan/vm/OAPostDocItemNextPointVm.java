/*
 * One selectable flow target in a list, with ids, a display name and a check flag.
 * NextPointCallback passes the chosen item to a listener.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

/**
 * 流转点
 */
public class OAPostDocItemNextPointVm extends DividerItemVm implements Serializable {
    
    public interface NextPointCallback {
        void onSelect(OAPostDocItemNextPointVm vm);
    }

    public ObservableField<String> id = new ObservableField<>();

    public ObservableField<String> uploadId = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();

    public ObservableBoolean check = new ObservableBoolean(false);

    public ObservableField<String> flowNodeId = new ObservableField<>();

    /**
     * Sets only id and name. uploadId and flowNodeId stay null, and check starts false.
     */
    public OAPostDocItemNextPointVm(String id, String name) {
        this.id.set(id);
        this.name.set(name);
    }

    /**
     * Leaves every field null and check false.
     */
    public OAPostDocItemNextPointVm() {
    }
}
