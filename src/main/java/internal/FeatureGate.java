/*
 * Nests the callback type that is told whether the feature is on or off.
 */
package internal;

/**
 * What runs once a feature is known to be on or off.
 */
public final class FeatureGate {

    public interface Callback {
        void uploadPendingReports(boolean enabled);
    }
}
