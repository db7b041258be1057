/*
 * Declares a start and stop pair; the interface itself enforces no call order.
 */
package app.contract;

public interface Lifecycle {
    void start();
    void stop();
}
