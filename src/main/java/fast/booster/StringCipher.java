package fast.booster;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The payload cipher: AES/CBC with a key derived (SHA-256) from the given key text, usually the
 * app's signing SHA-1 (null counts as empty). Output is Base64 of IV and ciphertext, on one line.
 */
public class StringCipher {

    private static SecretKeySpec keyFor(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((key != null ? key : "").getBytes(StandardCharsets.UTF_8));
        // The first 16 of the 32 digest bytes make an AES-128 key.
        byte[] aes = new byte[16];
        System.arraycopy(digest, 0, aes, 0, aes.length);
        return new SecretKeySpec(aes, "AES");
    }

    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV each call, so the same text encrypts differently every time.
            // decrypt reads the IV from the first 16 bytes.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null text, comes out as an unchecked IllegalStateException,
            // so encrypt declares nothing.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws when the text is not a payload of this cipher under this key.
     */
    public static String decrypt(String text, String key) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        // 16 bytes are the IV alone; a payload also needs at least one cipher block. A 5-byte text
        // pads to 16, giving 32 bytes in all.
        if (in.length <= 16) {
            throw new IllegalArgumentException("not a payload");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new IvParameterSpec(in, 0, 16));
        // Decrypts everything after the IV. A wrong key usually fails the padding check and
        // throws.
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
