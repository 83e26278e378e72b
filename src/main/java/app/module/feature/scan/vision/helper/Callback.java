package app.module.feature.scan.vision.helper;

/**
 * error() carries no cause. Callers learn only that it failed.
 */
public interface Callback {

    void onSuccess(String result);

    void error();
}
