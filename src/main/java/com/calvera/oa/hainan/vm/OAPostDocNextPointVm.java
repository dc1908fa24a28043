/*
 * Holds the state for choosing where a document goes next. It has show flags for sign, handle,
 * submit, return and copy actions, list titles and selected names, the current and next flow node,
 * and the candidate lists. signPoints and handlePoints are the two lists views bind to. The
 * constructor registers a listener on each, so inserting or removing items re-announces
 * isHasSignPoints or isHasHandlePoints, which are computed from the list sizes. message,
 * errorMessage, selectedVo, currentNode and nextNode are LiveData outputs that the screen
 * observes.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.calvera.oa.hainan.data.model.FlowNodeDTO;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.data.model.SimpleVO;

import java.util.HashMap;
import java.util.Map;

/**
 * 流转点VM
 */
public class OAPostDocNextPointVm extends DividerItemVm {

    public interface PointCallback {

    }

    /**
     * 显示会签
     */
    public final ObservableBoolean showSign = new ObservableBoolean();

    /**
     * 显示主办
     */
    public final ObservableBoolean showHandle = new ObservableBoolean();

    /**
     * 显示提交
     */
    public final ObservableBoolean showSubmit = new ObservableBoolean();

    /**
     * 显示退回
     */
    public final ObservableBoolean showReturn = new ObservableBoolean();

    /**
     * 显示传阅
     */
    public final ObservableBoolean showCopy = new ObservableBoolean();

    /**
     * 会签列表标题
     */
    public final ObservableField<String> signListTitle = new ObservableField<>("会签人员列表");

    /**
     * 处理列表标题
     */
    public final ObservableField<String> handleListTitle = new ObservableField<>("处理人员列表");

    /**
     * 当前选中的会签节点
     */
    public final ObservableField<String> signNames = new ObservableField<>();

    /**
     * 当前选中的主办节点
     */
    public final ObservableField<String> handleNames = new ObservableField<>();

    /**
     * 是否启用
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    /**
     * 全选标志
     */
    public final ObservableBoolean selectAll = new ObservableBoolean();

    /**
     * 多选操作
     */
    public final ObservableBoolean multiSelect = new ObservableBoolean();

    /**
     * 会签信息
     */
    public final ObservableField<String> signInfo = new ObservableField<>();

    /**
     * 处理信息
     */
    public final ObservableField<String> handleInfo = new ObservableField<>();

    /**
     * Holds the last SimpleVO posted. Observers are told each time a value is set.
     */
    public final MutableLiveData<SimpleVO> selectedVo = new MutableLiveData<>();

    /**
     * 消息
     */
    public final MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * 当前节点名称
     */
    public ObservableField<String> currentNodeName = new ObservableField<>();

    /**
     * 选中了第N个子类型
     */
    public ObservableInt selectedIndex = new ObservableInt();

    /**
     * A plain string, unlike the observable currentNodeName, so setting it refreshes no view.
     */
    public String nodeName;

    /**
     * 批注信息
     */
    public ObservableField<String> remark = new ObservableField<>();

    /**
     * 处理意见
     */
    public ObservableField<String> opinion = new ObservableField<>();

    /**
     * Computed from the current size on each call. The list listener in the constructor is what
     * tells bindings to read it again.
     */
    @Bindable
    public boolean isHasSignPoints() {
        return signPoints.size() > 0;
    }

    /**
     * 会签列表
     */
    public ObservableList<OAPostDocItemNextPointVm> signPoints = new ObservableArrayList<>();

    /**
     * 流转节点对应的流转扩展列表
     */
    public Map<String, ObservableList<OAPostDocItemNextPointVm>> pointsByNode = new HashMap<>();

    /**
     * Same pattern as isHasSignPoints, for the handle list.
     */
    @Bindable
    public boolean isHasHandlePoints() {
        return handlePoints.size() > 0;
    }

    /**
     * 主办列表
     */
    public ObservableList<OAPostDocItemNextPointVm> handlePoints = new ObservableArrayList<>();

    /**
     * 选择范围
     */
    public ObservableList<OAPostDocItemNextPointVm> selectedPoints = new ObservableArrayList<>();

    /**
     * Starts empty, and this class adds nothing to it.
     */
    public ObservableList<SignChiefVO> chiefs = new ObservableArrayList<>();

    /**
     * 当前节点数据
     */
    public final MutableLiveData<FlowNodeDTO> currentNode = new MutableLiveData<>();

    /**
     * 下一节点数据
     */
    public final MutableLiveData<FlowNodeDTO> nextNode = new MutableLiveData<>();

    /**
     * 错误消息
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * 数据加载中
     */
    public ObservableBoolean loading = new ObservableBoolean();

    /**
     * currentNodeId and nextNodeId are plain strings kept next to the currentNode and nextNode
     * LiveData. Setting one does not update the other.
     */
    public String currentNodeId;

    public String nextNodeId;

    /**
     * The listeners attach to the list objects present at construction. Replacing signPoints or
     * handlePoints with a new list would leave the derived flags unannounced.
     */
    public OAPostDocNextPointVm() {
        new ObservableArrayList<>();
        new ObservableArrayList<>();
        new ObservableField<>();
        new ObservableArrayList<>();

        // Only insertions and removals change the size, so only those two callbacks re-announce
        // the flag. A change in place or a move keeps the size and needs nothing.
        handlePoints.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<OAPostDocItemNextPointVm>>() {
            @Override
            public void onChanged(ObservableList<OAPostDocItemNextPointVm> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<OAPostDocItemNextPointVm> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<OAPostDocItemNextPointVm> sender, int positionStart, int itemCount) {
                // 通知 hasHandlePoints 属性变化
                notifyPropertyChanged(34);
            }

            @Override
            public void onItemRangeMoved(ObservableList<OAPostDocItemNextPointVm> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<OAPostDocItemNextPointVm> sender, int positionStart, int itemCount) {
                // Same id as for insertions. ObservableArrayList.clear reports a removed range, so
                // emptying the list also turns isHasHandlePoints false in bound views.
                notifyPropertyChanged(34);
            }
        });

        // Mirrors the handlePoints listener, for signPoints and isHasSignPoints.
        signPoints.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<OAPostDocItemNextPointVm>>() {
            @Override
            public void onChanged(ObservableList<OAPostDocItemNextPointVm> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<OAPostDocItemNextPointVm> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<OAPostDocItemNextPointVm> sender, int positionStart, int itemCount) {
                // 通知 hasSignPoints 属性变化
                notifyPropertyChanged(39);
            }

            @Override
            public void onItemRangeMoved(ObservableList<OAPostDocItemNextPointVm> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<OAPostDocItemNextPointVm> sender, int positionStart, int itemCount) {
                // Same id as on insertion. For example, removing both of two items leaves size 0,
                // and bindings then read isHasSignPoints as false.
                notifyPropertyChanged(39);
            }
        });
    }
}
