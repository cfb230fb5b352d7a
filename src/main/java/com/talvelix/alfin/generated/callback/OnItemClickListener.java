package com.talvelix.alfin.generated.callback;

/**
 * Item click listener of a binding expression: forwards the clicked position to the binding with
 * the source id it was created with.
 */
public final class OnItemClickListener implements com.talvelix.alfin.ui.core.binding.adapter.OnItemClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnItemClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onItemClick(int callbackArg_0) {
        mListener._internalCallbackOnItemClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnItemClick(int sourceId , int callbackArg_0);
    }
}
