/*
 * An empty interface that declares no methods, so implementing it adds no behaviour.
 */
package app.contract;

public interface InterstitialAdSession {
}
