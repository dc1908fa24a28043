/*
 * Resolves the two base-module router urls, for the HTML and H5 screens, to their activity classes
 * by exact string lookup; any other url, including null, returns null from the map.
 */
package mrouter.compiler.generator;

import com.calvera.baseresource.common.html.HtmlActivity;
import com.calvera.baseresource.common.html.h5.H5Activity;

import java.util.HashMap;
import java.util.Map;

public class base
{
    public static Class<?> findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/base/common/html", HtmlActivity.class);
        map.put("calvera://biz/base/common/h5", H5Activity.class);
        return (Class)map.get(url);
    }
}
