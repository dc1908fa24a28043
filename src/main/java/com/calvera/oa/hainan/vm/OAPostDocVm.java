/*
 * One selectable document row with status, title, reading opinion, id, URL and a view count, for
 * list display.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class OAPostDocVm extends DividerItemVm {

    public interface DocVmCallback {

    }

    /**
     * 状态
     */
    public ObservableField<String> statusText = new ObservableField<>("无");

    /**
     * 阅文意见
     */
    public String opinion = "";

    /**
     * id, url and opinion are plain fields, so changing them refreshes no view. statusText starts
     * as 无 and count starts at 0.
     */
    public String id;

    public String url;

    /**
     * 主题
     */
    public ObservableField<String> title = new ObservableField<>();

    /**
     * 选中未选中
     */
    public ObservableBoolean selected = new ObservableBoolean();

    /**
     * 浏览次数
     */
    public final ObservableInt count = new ObservableInt(0);

    public OAPostDocVm() {
        new ObservableInt(0);
    }

}
