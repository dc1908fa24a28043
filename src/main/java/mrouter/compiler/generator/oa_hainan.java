/*
 * Resolves the five oa_hainan router urls to classes by exact string lookup; the three main/io,
 * main/out and main/in urls each lead to a different entry screen, and unknown urls return null.
 */
package mrouter.compiler.generator;

import com.calvera.oa.hainan.ui.OAEnterIOMainActivity;
import com.calvera.oa.hainan.ui.OAEnterInMainActivity;
import com.calvera.oa.hainan.ui.OAEnterOutMainActivity;
import com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerFragment;
import com.calvera.oa.hainan.ui.listcontainer.OAListContainerActivity;

import java.util.HashMap;
import java.util.Map;

public class oa_hainan
{
    public static Class findActivity(String url)
    {
        // Built anew per call, so each lookup performs five puts and keeps no state afterward.
        Map map = new HashMap();
        map.put("calvera://biz/oa_hainan/main/io", OAEnterIOMainActivity.class);
        map.put("calvera://biz/oa_hainan/main/list", OAListContainerActivity.class);
        map.put("calvera://biz/oa_hainan/main/out", OAEnterOutMainActivity.class);
        map.put("calvera://biz/oa_hainan/main/in", OAEnterInMainActivity.class);
        // The other/detail url maps to a container class that is not checked to be an activity
        // before it is returned.
        map.put("calvera://biz/oa_hainan/other/detail", OACommonInfoContainerFragment.class);
        return (Class)map.get(url);
    }
}
