/*
 * Resolves the three dorlanor-module router urls, for list, detail and play, to their classes by
 * exact string lookup.
 */
package mrouter.compiler.generator;

import com.calvera.dorlanor.activity.DorlanorDetailActivity;
import com.calvera.dorlanor.activity.DorlanorListActivity;
import com.calvera.dorlanor.activity.DorlanorPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class dorlanor
{
    /**
     * Exact, case-sensitive match, so "dorlaNorPlay" must keep its capital L. Unknown urls return
     * null.
     */
    public static Class findActivity(String url)
    {
        // The map is rebuilt on every call, so nothing is cached or shared between lookups, and
        // adding a route here affects only this lookup.
        Map map = new HashMap();
        map.put("calvera://biz/dorlanor/list", DorlanorListActivity.class);
        map.put("calvera://biz/dorlanor/detail", DorlanorDetailActivity.class);
        map.put("calvera://biz/dorlanor/dorlaNorPlay", DorlanorPlayActivity.class);
        return (Class)map.get(url);
    }
}
