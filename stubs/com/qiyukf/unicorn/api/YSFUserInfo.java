// Stand-in for Qiyu customer service's user info (com.qiyukf.unicorn:unicorn, not served here).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
