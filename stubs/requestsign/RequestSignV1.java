/*
 * Stand-in for the native request-signing library libRequestSignV1.so (not available here).
 * It keeps the same duties with the JDK's crypto: an RSA key pair for this client, the server key
 * decrypted with the private key (RSA-OAEP), and signatures as HMAC-SHA256 over the request text
 * with the server key, Base64-encoded.
 */
package requestsign;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSignV1 {
    public static final String KEY_CIPHER = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    private static KeyPair keyPair;
    private static String serverKey = "";

    private RequestSignV1() { }

    public static synchronized void generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized String getOrCreateClientPublicKey() {
        if (keyPair == null) generateKeyPair();
        return getClientPublicKey();
    }

    public static synchronized String getClientPublicKey() {
        return keyPair == null ? "" : Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** Decrypts the server key sent for this client's public key; false when it can't. */
    public static synchronized boolean decryptServerKey(String encrypted) {
        if (keyPair == null) return false;
        try {
            Cipher cipher = Cipher.getInstance(KEY_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encrypted));
            serverKey = new String(plain, StandardCharsets.UTF_8);
            return !serverKey.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized boolean setServerKey(String key) {
        serverKey = key == null ? "" : key;
        return !serverKey.isEmpty();
    }

    public static synchronized int getServerKeyLength() { return serverKey.length(); }

    public static synchronized String getDecryptedServerKey() { return serverKey; }

    /** HMAC-SHA256 of the request text with the server key; "" without a key. */
    public static synchronized String sign(String text) {
        if (serverKey.isEmpty()) return "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(serverKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static synchronized void cleanup() {
        keyPair = null;
        serverKey = "";
    }
}
