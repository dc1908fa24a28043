package app.lib.conference.binding.callback;

import android.view.View;

/**
 * The click callback of a generated binding: hands the click to the binding with the id of the
 * view it was set on.
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg0);
    }

    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg0);
    }
}
