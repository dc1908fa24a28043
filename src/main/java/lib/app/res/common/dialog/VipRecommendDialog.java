/*
 * Builds the VIP recommendation dialog: its view model's recommender name drives the name text,
 * and the intro button passes that view model to the listener that was set.
 */
package lib.app.res.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.calvera.baseresource.R;
import com.calvera.baseresource.common.dialog.DialogVipRecommendVM;

/**
 * Tells who recommended the user for VIP, with a button to read about it.
 */
public class VipRecommendDialog extends Dialog {

    /**
     * Created with the dialog and never replaced, so callers fill this same instance to change
     * what is shown.
     */
    public final DialogVipRecommendVM viewModel = new DialogVipRecommendVM();
    public DialogVipRecommendVM.OnIntroClickListener listener;

    public VipRecommendDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.layout_vip_recommend_dialog2);
        TextView nameView = findViewById(R.id.vip_recommend_name);
        // Each name the view model holds is shown with the fixed suffix, replacing the previous
        // text.
        viewModel.recommenderName.observeForever(name -> nameView.setText(name + " 推荐您成为VIP"));
        // A tap is dropped when no listener has been set.
        findViewById(R.id.vip_recommend_intro).setOnClickListener(v -> {
            if (listener != null) {
                listener.onIntroClick(viewModel);
            }
        });
    }

    public void setListener(DialogVipRecommendVM.OnIntroClickListener listener) {
        this.listener = listener;
    }
}
