/*
 * No-argument completion hook; ImageSaver invokes it after success or failure alike.
 */
package ai.ling.luka.app.utils;

public interface OnCompleteCallback {
    void onComplete();
}
