/*
 * Handles the save request on the personal info edit screen. A true result sets RESULT_OK and
 * closes the activity, so its caller can see that the save worked. A false result leaves the
 * screen open with nothing shown, and a data error shows the message.
 */
package dorlanor.listener;

import android.app.Activity;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.dorlanor.activity.PersonalInfoEditActivity;

/**
 * 保存
 */
public class PersonalInfoSaveObserver extends BaseDataObserver {

    public final PersonalInfoEditActivity.EditHandler owner;

    public PersonalInfoSaveObserver(PersonalInfoEditActivity.EditHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNext(Object data) {
        // The data must be a non-null Boolean, since it is unboxed here.
        if ((Boolean) data) {
            // The result is set before finish so it is delivered to the caller.
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        }
    }

    @Override
    public void onDataError(DataException exception) {
        PersonalInfoEditActivity.showError(owner.activity, exception.getMsg());
    }
}
