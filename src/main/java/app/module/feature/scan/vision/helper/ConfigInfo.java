/*
 * Plain holder for access key, secret and token strings, with no region.
 */
package app.module.feature.scan.vision.helper;

public class ConfigInfo {
    public String accessKey;
    public String secret;
    public String token;
}
