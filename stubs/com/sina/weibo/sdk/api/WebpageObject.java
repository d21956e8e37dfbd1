// Stand-in for the Weibo SDK's web page share content (io.github.sinaweibosdk:core, not served here).
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
}
