/*
 * Declares a single callback that receives two strings.
 */
package app.nativeservice;

public interface ResultCallback {
    void onResult(String str, String str2);
}
