// Stand-in for Qiyu customer service's request callback (com.qiyukf.unicorn:unicorn, not served here).
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
