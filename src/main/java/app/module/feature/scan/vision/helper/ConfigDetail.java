/*
 * Plain holder for access key, secret, token and region strings.
 */
package app.module.feature.scan.vision.helper;

public class ConfigDetail {
    public String accessKey;
    public String secret;
    public String token;
    public String region;
}
