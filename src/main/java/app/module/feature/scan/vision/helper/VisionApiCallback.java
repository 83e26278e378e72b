/*
 * Result hook where onSuccess receives a string and error carries no details.
 */
package app.module.feature.scan.vision.helper;

public interface VisionApiCallback {

    void onSuccess(String result);

    void error();
}
