/*
 * Computes the lowercase hex SHA1 digest of an installed package's signing certificate. getSha1
 * caches the app's own value in a static field. getSignatureHash reads the signatures from
 * PackageManager and digests only the first one.
 */
package fast.booster;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureHelper {
    private static String cachedSha1;

    public static String getSha1(Context context) {
        // A null result is not cached, so a failed lookup is tried again on the next call.
        if (cachedSha1 == null) {
            cachedSha1 = getSignatureHash(context, context.getPackageName(), "SHA1");
        }
        return cachedSha1;
    }

    public static String getSignatureHash(Context context, String packageName, String hashAlgorithm) {
        String hashSignature = null;
        Signature[] signatures = getSignatures(context, packageName);
        if (signatures == null) {
            return null;
        }
        int count = signatures.length;
        // Stops after the first signature; any algorithm other than "SHA1" leaves the result null.
        for (int index = 0; index < count; ++index) {
            Signature signature = signatures[index];
            if ("SHA1".equals(hashAlgorithm)) {
                hashSignature = digest(signature, "SHA1");
                break;
            }
        }
        return hashSignature;
    }

    public static String digest(Signature signature, String hashAlgorithm) {
        byte[] signatureBytes = signature.toByteArray();
        String sha1 = "error!";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
            if (messageDigest != null) {
                byte[] digestBytes = messageDigest.digest(signatureBytes);
                StringBuilder sb = new StringBuilder();
                int count = digestBytes.length;
                for (int index = 0; index < count; ++index) {
                    byte digestByte = digestBytes[index];
                    // OR with 256 forces three hex digits, and dropping the first keeps two with a
                    // leading zero: byte 0x0A gives "10a" then "0a", and byte -1 masks to 255,
                    // giving "1ff" then "ff".
                    sb.append(Integer.toHexString(256 | digestByte & 255).substring(1, 3));
                }
                return sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when MessageDigest has no provider for the algorithm.
        return sha1;
    }

    public static Signature[] getSignatures(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package yields null, and getSignatureHash passes that null on.
            return null;
        }
    }
}
