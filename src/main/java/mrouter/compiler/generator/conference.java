/*
 * Resolves conference-module router urls to their classes by exact, case-sensitive string lookup,
 * returning null for any url not listed.
 */
package mrouter.compiler.generator;

import com.calvera.conference.ui.ConferenceDetailActivity;
import com.calvera.conference.ui.ConferenceMainActivity;
import com.calvera.conference.ui.ConferenceManagerActivity;
import com.calvera.conference.ui.SignupInformationActivity;

import java.util.HashMap;
import java.util.Map;

public class conference
{
    public static Class<?> findActivity(String url)
    {
        // A fresh map is built on every call, so lookups share no state and cost four puts each.
        Map map = new HashMap();
        // The apply/manager url goes to the signup information class, while account/manager goes
        // to the manager class.
        map.put("calvera://biz/conference/apply/manager", SignupInformationActivity.class);
        map.put("calvera://biz/conference/main", ConferenceMainActivity.class);
        map.put("calvera://biz/conference/account/manager", ConferenceManagerActivity.class);
        map.put("calvera://biz/conference/detail", ConferenceDetailActivity.class);
        return (Class)map.get(url);
    }
}
