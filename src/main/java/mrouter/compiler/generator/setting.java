package mrouter.compiler.generator;

import com.calvera.setting.ui.AccountSettingActivity;
import com.calvera.task.ui.TaskListActivity;

import java.util.HashMap;
import java.util.Map;

public class setting
{
    /**
     * Exact url match. Unknown urls return null. The task list entry lives under the setting
     * prefix.
     */
    public static Class findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/setting/account", AccountSettingActivity.class);
        map.put("calvera://biz/setting/task/list", TaskListActivity.class);
        return (Class)map.get(url);
    }
}
