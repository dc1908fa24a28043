/*
 * LiveData observer that keeps list highlighting in step with the view model's selected node: on
 * each change it marks as selected exactly the adapter items whose flow node id matches the
 * selected node's id and clears the flag on all others.
 */
package app.oa.view.flownode;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.calvera.oa.hainan.data.model.FlowNodeDTO;
import com.calvera.oa.hainan.ui.FlowNodeActivity;
import com.calvera.oa.hainan.vm.OAFlownodeItemVM;
import com.calvera.oa.hainan.vm.OAFlownodeVM;

public class FlowNodeChangeObserver implements Observer {

    public final FlowNodeActivity.NodeSelectionHandler owner;

    public FlowNodeChangeObserver(FlowNodeActivity.NodeSelectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        FlowNodeDTO node = (FlowNodeDTO) o;
        // Skips the update when the list has no data or nothing is selected, which leaves the
        // current highlights unchanged.
        if(null == owner.activity.adapter.getData() || null == ((OAFlownodeVM) owner.activity.viewModel).selectedNode.getValue()){
            return;
        }
        for (OAFlownodeItemVM item : owner.activity.adapter.getData()) {
            // The selection is read from the view model, not from the emitted value;
            // TextUtils.equals also treats two null ids as equal.
            if (TextUtils.equals(((OAFlownodeVM) owner.activity.viewModel).selectedNode.getValue().getFlowNodeId(), item.getNode().getFlowNodeId())) {
                item.selected.setValue(true);
            } else {
                item.selected.setValue(false);
            }
        }
    }
}
