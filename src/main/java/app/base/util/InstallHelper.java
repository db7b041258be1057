package app.base.util;

/**
 * Held by OpenInstallManager; it has no behaviour of its own.
 */
public class InstallHelper {
}
