// Stand-in for the Weibo SDK's share message (io.github.sinaweibosdk:core, not served here).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MediaObject mediaObject;
    public VideoSourceObject videoSourceObject;
}
