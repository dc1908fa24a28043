/*
 * Wraps one flow node for a selectable list row, keeping the node and its name in LiveData.
 */
package com.calvera.oa.hainan.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.FlowNodeDTO;

public class OAFlownodeItemVM extends ViewModel {

    public FlowNodeDTO node;
    public MutableLiveData<String> nodeName = new MutableLiveData<>();
    public MutableLiveData<Boolean> selected = new MutableLiveData<>();

    public OAFlownodeItemVM(FlowNodeDTO node) {
        super();
        setNode(node);
    }

    public FlowNodeDTO getNode() {
        return node;
    }

    /**
     * node must be non-null, since its name is read at once. selected is left alone, so it stays
     * null until a caller sets it.
     */
    public void setNode(FlowNodeDTO node) {
        this.node = node;
        this.nodeName.setValue(node.getFlowNodeName());
    }

    public interface FlownodeItemListener {
        void onNodeSelected(OAFlownodeItemVM itemVM);
    }

}
