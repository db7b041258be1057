/*
 * Process-wide flag recording that initAds has already initialized the SDK.
 */
package app.elnoto.bridge;

public final class SdkInitState {
    public static boolean initialized = false;
}
