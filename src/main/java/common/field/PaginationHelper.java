package common.field;

import androidx.lifecycle.MutableLiveData;

import com.calvera.membership.data.model.entity.AuthFieldDTO;

/**
 * Puts a server field config's flags into a form row: required, and shown.
 */
public class PaginationHelper {

    public static void bindRequired(AuthFieldDTO field, MutableLiveData<Boolean> required) {
        required.setValue(field.required);
    }

    public static void bindVisible(AuthFieldDTO field, MutableLiveData<Boolean> visible) {
        visible.setValue(field.getDisplay());
    }
}
