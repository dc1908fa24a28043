package network.engine;

import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * A post to a path that takes no query, answered with its data left as JSON.
 */
public class PaginationHelper {

    public static Observable<JSONResultO> request(String path) {
        return PostEngine.getNetPOSTResultObservable(path, new HashMap<String, Object>());
    }
}
