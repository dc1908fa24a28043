package blockslot;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Calls across modules by a "module#method" name, so that a module needn't know the other's
 * classes. The names are the ones this app's modules answer; an unknown one throws.
 */
public class Blockslot {

    /** The medical worker data of a user (user#loadMedicalWorkerData). */
    public static final String PATH_MEDICAL_WORKER = "/user/medical_worker/query";

    public static Object invokeS(String target, Object... args) {
        if ("user#loadMedicalWorkerData".equals(target)) {
            BaseQO<String> qo = new BaseQO<>();
            qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
            qo.setId((String) args[0]);
            PostEngine.requestObject(PATH_MEDICAL_WORKER, qo, (NetResponseListener) args[1]);
            return null;
        }
        throw new IllegalArgumentException("no such slot: " + target);
    }
}
