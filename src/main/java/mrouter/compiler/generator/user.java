/*
 * Resolves the two user-module router urls, for login and password change, to their activity
 * classes by exact string lookup; unknown urls return null.
 */
package mrouter.compiler.generator;

import com.calvera.user.ui.common.LoginActivity;
import com.calvera.user.ui.common.PasswordModifyActivity;

import java.util.HashMap;
import java.util.Map;

public class user
{
    public static Class findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/user/password/modify", PasswordModifyActivity.class);
        map.put("calvera://biz/user/login", LoginActivity.class);
        return (Class)map.get(url);
    }
}
