/*
 * Maps the home module's one router url to its activity class; any other url, null included, gives
 * null.
 */
package mrouter.compiler.generator;

import com.calvera.home.ui.HomeActivity;

import java.util.HashMap;
import java.util.Map;

public class home
{
    public static Class<?> findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/home/main", HomeActivity.class);
        return (Class)map.get(url);
    }
}
