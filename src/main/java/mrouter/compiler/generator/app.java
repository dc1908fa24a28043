/*
 * Maps one exact router url to the app's start activity class; any other url yields null.
 */
package mrouter.compiler.generator;

import com.calvera.StartActivity;

import java.util.HashMap;
import java.util.Map;

public class app
{
    public static Class<?> findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/app/main", StartActivity.class);
        return (Class)map.get(url);
    }
}
