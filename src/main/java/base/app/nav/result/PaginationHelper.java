package base.app.nav.result;

import router.FragmentRequest;
import router.FragmentRouter;

/**
 * A trip through the router whose screen answers with a result under a request code.
 */
public class PaginationHelper {

    public static FragmentRequest forResult(Class<?> target, int requestCode) {
        return FragmentRouter.build(target.getName()).requestCode(requestCode);
    }
}
