/*
 * Decides which push messages count as showable and opens the page named by a tapped message's
 * "url" extra.
 */
package lib.app.res.common.push;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

import router.FragmentRequest;
import router.FragmentRouter;

/**
 * Which push messages the app shows, and where a tapped one leads (its "url" extra).
 */
public class PushMessageHelper {

    public static final PushMessageHelper INSTANCE = new PushMessageHelper();

    /**
     * A message counts when it has a title or a text; the context is not read.
     */
    public boolean shouldHandle(Context context, UMessage message) {
        return !TextUtils.isEmpty(message.title) || !TextUtils.isEmpty(message.text);
    }

    public void handleClick(Context context, UMessage message) {
        // A message with no extras is treated the same as one without a "url" entry.
        String url = message.extra == null ? null : message.extra.get("url");
        if (!TextUtils.isEmpty(url)) {
            FragmentRequest request = FragmentRouter.build(url);
            // The request is marked newTask before it starts; an empty or missing url starts
            // nothing.
            request.newTask = true;
            request.start(context);
        }
    }
}
