/*
 * RxJava consumer that, on every value it receives, dismisses the action dialog of the owning
 * observer's activity, but only if that dialog exists and is showing.
 */
package app.oa.view.flownode;

import io.reactivex.functions.Consumer;

import com.calvera.oa.hainan.ui.OAPostDocDetailActivity;

public class DismissDialogConsumer implements Consumer{

    public final OAPostDocDetailActivity.LoadDetailObserver owner;

    public DismissDialogConsumer(OAPostDocDetailActivity.LoadDetailObserver owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Received values must be Long, or this cast throws ClassCastException.
        Long tick = (Long) o;
        if(owner.activity.actionDialog != null&& owner.activity.actionDialog.isShowing()){
            owner.activity.actionDialog.dismiss();
        }
    }
}
