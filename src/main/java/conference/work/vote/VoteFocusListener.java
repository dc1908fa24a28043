package conference.work.vote;

import android.view.View;

import com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteFragment;
import com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM;

/**
 * 创建投票 标题的焦点改变
 */
public class VoteFocusListener implements View.OnFocusChangeListener {

    public final ConfWorkCreateVoteFragment fragment;

    public VoteFocusListener(ConfWorkCreateVoteFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus loss is reported. Gaining focus leaves editing unchanged, so it is set true
        // elsewhere.
        if (!hasFocus) {
            ((ConfWorkCreateVoteVM) fragment.viewModel).editing.setValue(false);
        }
    }
}
