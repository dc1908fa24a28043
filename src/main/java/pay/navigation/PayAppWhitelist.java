/*
 * Lists host app package names that PayNavigator compares, by exact string equality, with the
 * running app's package to choose native pay over HTML pay.
 */
package pay.navigation;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PayAppWhitelist {

    /**
     * packages allowed to use native pay
     */
    public static final String[] allowedPackages = {
            "com.calvera",
            "com.calvera.xinxiang",
            "com.calvera.yancheng",
            "com.calvera.jshl",
            "com.calvera.yangzhou",
            "com.calvera.hebys"
    };

}
