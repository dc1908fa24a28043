/*
 * Resolves the single conferencework router url to its main activity class; any other url,
 * including near matches, returns null.
 */
package mrouter.compiler.generator;

import com.calvera.conferencework.ui.main.ConfWorkMainActivity;

import java.util.HashMap;
import java.util.Map;

public class conferencework
{
    public static Class findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/conferencework/main", ConfWorkMainActivity.class);
        return (Class)map.get(url);
    }
}
