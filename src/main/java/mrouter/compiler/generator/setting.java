/*
 * Resolves the single setting-module router url to the account setting activity class; other urls
 * return null.
 */
package mrouter.compiler.generator;

import com.calvera.setting.ui.AccountSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class setting
{
    public static Class findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/setting/account", AccountSettingActivity.class);
        return (Class)map.get(url);
    }
}
