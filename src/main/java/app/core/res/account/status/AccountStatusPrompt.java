package app.core.res.account.status;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import router.FragmentRouter;

/**
 * Tells the user that the account's status needs attention; with relogin the only way on is to
 * log in again.
 */
public class AccountStatusPrompt {

    public final Activity activity;
    public AlertDialog dialog;

    public AccountStatusPrompt(Activity activity) {
        this.activity = activity;
    }

    public void show(boolean relogin) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("账号状态异常")
                .setCancelable(!relogin);
        if (relogin) {
            builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    FragmentRouter.build("calvera://biz/user/login").navigate(activity);
                    activity.finish();
                }
            });
        } else {
            builder.setPositiveButton("确定", null);
        }
        dialog = builder.show();
    }
}
