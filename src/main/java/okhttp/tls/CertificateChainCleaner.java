/*
 * Abstract step that cleans a peer's certificate chain for a host name; fromTrustManager asks the
 * current platform for an implementation built around the given trust manager.
 */
package okhttp.tls;

import platform.PlatformSupport;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {

    public static CertificateChainCleaner fromTrustManager(X509TrustManager trustManager) {
        return PlatformSupport.get().buildCertificateChainCleaner(trustManager);
    }

    public abstract List<Certificate> clean(List<Certificate> chain, String hostName) throws SSLPeerUnverifiedException;
}
