/*
 * Resolves the three learning-module router urls to classes by exact string lookup, returning null
 * for unknown urls.
 */
package mrouter.compiler.generator;

import com.calvera.learning.mvvm.learning.detail.LearningDetailFragment;
import com.calvera.learning.mvvm.learning.list.LearningListFragment;
import com.calvera.learning.ui.LearningResultActivity;

import java.util.HashMap;
import java.util.Map;

public class learning
{
    public static Class findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/learning/result", LearningResultActivity.class);
        // The method returns whatever class is registered and does not check that it is an
        // activity, so callers must handle the detail and main results accordingly.
        map.put("calvera://biz/learning/detail", LearningDetailFragment.class);
        map.put("calvera://biz/learning/main", LearningListFragment.class);
        return (Class)map.get(url);
    }
}
