// Stand-in for com.smaato.sdk.richmedia.widget.ClosableView (Smaato SDK).
package com.smaato.sdk.richmedia.widget;

public class ClosableView extends android.widget.FrameLayout {
    private final android.widget.ImageButton closeButton;
    private OnCloseClickListener listener;

    public ClosableView(android.content.Context p0) {
        super(p0);
        closeButton = new android.widget.ImageButton(p0);
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick();
            }
        });
        addView(closeButton);
    }
    public android.widget.ImageButton getCloseButton() {
        return closeButton;
    }
    public void setOnCloseClickListener(com.smaato.sdk.richmedia.widget.ClosableView.OnCloseClickListener p0) {
        listener = p0;
    }
    public static interface OnCloseClickListener {
        void onCloseClick();
    }
}
