/*
 * Holds the integer resource id of the app_name string.
 */
package top.zibin.luban;

public final class R$string {

    public static final int app_name = 0x7f110809;

    private R$string() { }

}
