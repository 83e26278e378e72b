/*
 * Signing inputs: an algorithm name, access key, secret and a header map that starts empty.
 */
package app.module.feature.scan.vision.helper;

import java.util.HashMap;
import java.util.Map;

public class VisionSignParams {
    public String algorithm;
    public String accessKey;
    public String secret;

    public Map<String, String> headers = new HashMap<>();
}
