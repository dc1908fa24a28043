/*
 * Forwards a click on a patrol option to the detail fragment's option dialog, pairing the option
 * tagged on the clicked view with the name of the item and the text view fixed at construction.
 */
package app.oa.safetypatrol.listener;

import android.view.View;
import android.widget.TextView;

import com.calvera.oa.hainan.data.model.SafetyPatrolItem;
import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment;

/**
 * 安全巡查选项点击事件
 *
 */
public class SafetyPatrolItemClickListener implements View.OnClickListener {

    public final TextView textView;
    public final OASecurityPatrolDetailFragment fragment;
    public final SafetyPatrolItem item;

    public SafetyPatrolItemClickListener(OASecurityPatrolDetailFragment fragment, SafetyPatrolItem item, TextView textView) {
        this.fragment = fragment;
        this.item = item;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {

        SafetyPatrolItem option = (SafetyPatrolItem) v.getTag();
        // The text view passed on is the one given to the constructor, not the clicked view v.
        OASecurityPatrolDetailFragment.showOptionDialog(fragment, option, item.getItemName(), textView);
    }
}
