package app.common.ad.callback;

/**
 * Events of a launch splash ad, as SplashActivity receives them.
 */
public interface SplashAdCallback {
    void onAdSkip();

    void onAdTimeOver();

    void onError();

    void onTimeout();

    void onAdClicked();

    void onAdShow();
}
