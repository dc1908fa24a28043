/*
 * Resolves the single face-module router url to its detection activity class; every other url
 * returns null.
 */
package mrouter.compiler.generator;

import com.calvera.cmpt.face.ui.FaceDetectionActivity;

import java.util.HashMap;
import java.util.Map;

public class face
{
    public static Class findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/face/detection", FaceDetectionActivity.class);
        return (Class)map.get(url);
    }
}
