// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served here): there is no report
// host here, so nothing is sent; the user id is only kept.
package com.crashlytics.android;

public class Crashlytics {

    private static volatile String userIdentifier = "";

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier == null ? "" : identifier;
    }
}
