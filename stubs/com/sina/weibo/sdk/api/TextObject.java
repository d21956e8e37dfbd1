// Stand-in for the Weibo SDK's text share content (io.github.sinaweibosdk:core, not served here).
package com.sina.weibo.sdk.api;

public class TextObject extends MediaObject {
    public String text;
}
