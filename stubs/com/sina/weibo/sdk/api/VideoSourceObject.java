// Stand-in for the Weibo SDK's video share content (io.github.sinaweibosdk:core, not served here).
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject extends MediaObject {
    public Uri videoPath;
}
