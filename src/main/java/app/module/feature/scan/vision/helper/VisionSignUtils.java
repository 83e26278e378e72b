/*
 * Supplies pieces of an HMAC-SHA256 request signature: a compact UTC timestamp, a raw HMAC over a
 * string, and a lowercase hex SHA-256 digest. The two hashing methods fail differently. hmacSha256
 * wraps any failure in a checked Exception with a fixed message prefix. sha256Hex returns null
 * when SHA-256 is unavailable, so callers must handle both styles.
 */
package app.module.feature.scan.vision.helper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 时间需要转成UTC时间。
 */
public class VisionSignUtils {
    public static final TimeZone utc = TimeZone.getTimeZone("UTC");

    public static String getTimestamp() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // output is 8 date digits, a T, 6 time digits and a Z, always in UTC whatever the device
        // zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        sdf.setTimeZone(utc);
        return sdf.format(new Date());
    }

    /**
     * 使用HmacSHA256算法计算签名
     *
     * @param key  密钥
     * @param data 数据
     * @return 签名后的字节数组
     * @throws Exception 计算签名异常
     */
    public static byte[] hmacSha256(byte[] key, String data) throws Exception {
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            // The data is encoded with the platform default charset before hashing.
            return mac.doFinal(data.getBytes());
        } catch (Exception e) {
            throw new Exception("Unable to calculate a request signature: " + e.getMessage(), e);
        }
    }

    /**
     * 将一个字节数组转换为一个十六进制字符串
     */
    public static String toHex(byte[] input) {
        String hexString = "";
        for (int i = 0; i < input.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff" rather than
            // "ffffffff".
            String hex = Integer.toHexString(0xFF & input[i]);
            // A single digit gets a leading zero, so 0x0a becomes "0a" and every byte yields
            // exactly two characters.
            if (hex.length() == 1) {
                hexString += "0";
            }
            hexString += hex;
        }
        return hexString;
    }

    /**
     * @param input 字符串
     *              将字符串使用sha256计算hash, 然后再把hash转换为十六进制字符串
     * @return 十六进制字符串, 算法不可用时返回null
     */
    public static String sha256Hex(String input) {
        byte[] data = input.getBytes();
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(data);
            byte[] digest = sha256.digest();
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Null is returned instead of an exception, so callers must check before using the
            // result.
            return null;
        }
    }


}
