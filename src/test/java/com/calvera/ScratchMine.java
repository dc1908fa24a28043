package com.calvera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/** scratch: not a test */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchMine {
    static String[] NAMES = {"activity_bottom_dialog", "activity_conf_work_live", "fragment_conf_work_accessory_item",
            "fragment_conf_work_accessory_list", "fragment_conf_work_vote_container", "fragment_conf_work_vote_result_item",
            "fragment_conf_work_vote_result_item_inner", "fragment_conf_work_vote_result_list", "fragment_conf_work_voting_item",
            "fragment_conf_work_voting_list"};

    static class Temp extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
            for (String n : NAMES) {
                int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(n, "layout", "com.calvera.hebys");
                if (id == layoutId) {
                    StringBuilder cls = new StringBuilder();
                    for (String p : n.split("_")) cls.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
                    try {
                        return (ViewDataBinding) Class.forName("com.calvera.conferencework.databinding." + cls + "BindingImpl")
                                .getConstructor(DataBindingComponent.class, View.class).newInstance(c, view);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            return null;
        }
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View[] view, int layoutId) { return null; }
        @Override
        public int getLayoutId(String tag) { return 0; }
        @Override
        public String convertBrIdToString(int id) { return null; }
    }

    @Test
    public void run() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        Field f = DataBindingUtil.class.getDeclaredField("sMapper");
        f.setAccessible(true);
        ((MergedDataBinderMapper) f.get(null)).addMapper(new Temp());
        Screens.startServer();
        String name = System.getProperty("activity");
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (String k : System.getProperties().stringPropertyNames()) {
            if (k.startsWith("extra.")) intent.putExtra(k.substring(6), System.getProperty(k));
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.idle();
        String clicks = System.getProperty("click", "");
        for (String text : clicks.isEmpty() ? new String[0] : clicks.split("\\|")) {
            Screens.click(text);
        }
        System.out.println("=== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "") + "\n" + Screens.texts());
        if (ShadowToast.getLatestToast() != null) System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        Screens.screenshot(new File(System.getProperty("shot", "target/screenshots/scratch.png")));
    }
}
