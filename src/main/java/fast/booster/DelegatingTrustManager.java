/*
 * Wraps the platform's default X509 trust manager and hands every certificate check to it
 * unchanged. The delegate is looked up once per instance, when the field initializer runs. If no
 * X509 trust manager can be obtained, both check methods throw CertificateException and
 * getAcceptedIssuers returns an empty array, so every chain is rejected.
 */
package fast.booster;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DelegatingTrustManager implements X509TrustManager {
    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    DelegatingTrustManager() {
    }

    /**
     * Initializing the factory with a null KeyStore makes it load the platform's default trust
     * anchors. The first X509TrustManager among its managers is used, and null is returned when
     * there is none or a lookup fails.
     */
    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // no platform trust manager available; every chain is rejected
        }
        return null;
    }

    /**
     * Turns a missing delegate into a CertificateException, so the check methods fail closed
     * instead of throwing NullPointerException.
     */
    private X509TrustManager requirePlatformTrustManager() throws CertificateException {
        if (this.platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        return this.platformTrustManager;
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requirePlatformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requirePlatformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        if (this.platformTrustManager == null) {
            return new X509Certificate[0];
        }
        return this.platformTrustManager.getAcceptedIssuers();
    }
}
