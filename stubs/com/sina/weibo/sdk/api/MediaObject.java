// Stand-in for the Weibo SDK's share content base (io.github.sinaweibosdk:core, not served here).
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String actionUrl;
    public String title;
    public String description;
    public byte[] thumbData;
}
