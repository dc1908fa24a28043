package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理人员选择: the staff offered, those passed in (defaultList) and those ticked (selectedList),
 * for which audit, node and to-do type, and the most that may be ticked (-1: no limit).
 */
public class OAPostDocNextPointUserChooseVm extends BaseObservable {

    public final List<OAPostDocItemNextPointVm> defaultList = new ArrayList<>();

    public final List<OAPostDocItemNextPointVm> selectedList = new ArrayList<>();

    public final List<OAPostDocItemNextPointVm> staffList = new ArrayList<>();

    public final ObservableField<String> auditId = new ObservableField<>();

    public final ObservableField<String> currentFlowNodeId = new ObservableField<>();

    public final ObservableField<String> pendingType = new ObservableField<>();

    public final ObservableInt maxThreshold = new ObservableInt(-1);
}
