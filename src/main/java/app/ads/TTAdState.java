/*
 * Holds a static flag, set by TTAdService.initAds, that stops repeat SDK initialisation.
 */
package app.ads;

public final class TTAdState {

    public static boolean initialized;

}
