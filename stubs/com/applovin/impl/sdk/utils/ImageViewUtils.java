// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils (AppLovin SDK).
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void ੲ(com.applovin.impl.sdk.j sdk, String url, android.widget.ImageView view, android.net.Uri uri) {
    }
}
