/*
 * Displays a banner item of the member home by treating it as an image address and handing it to
 * the shared image loader for the given view.
 */
package lib.app.membership.ui.main;

import android.widget.ImageView;

import com.calvera.baseresource.view.banner.BannerView;
import com.calvera.membership.ui.main.MemberMainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a banner item (an image address) of the member home.
 */
public class BannerListener implements BannerView.OnItemEventListener {
    public final MemberMainActivity activity;

    public BannerListener(MemberMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisplay(ImageView imageView, Object item) {
        // Each banner item must be a String; any other item type makes this cast throw.
        ImageLoader.getInstance().displayImage((String) item, imageView);
    }
}
