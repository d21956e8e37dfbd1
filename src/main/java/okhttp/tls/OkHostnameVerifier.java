/*
 * Checks whether a server certificate covers the host a connection was made to, looking only at
 * subject alternative names. verify takes the first peer certificate from the TLS session.
 * verifyHost matches an IP literal exactly, ignoring case, against IP-address entries. Any other
 * host goes through wildcard-aware matching against DNS-name entries. A certificate parsing
 * failure yields an empty name list, and a session without verified peers yields false, rather
 * than an exception.
 */
package okhttp.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * Utility methods for HTTPS hostname verification.
 */
public final class OkHostnameVerifier implements HostnameVerifier {
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    private OkHostnameVerifier() {}

    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        // 7 and 2 are the X.509 GeneralName tags for iPAddress and dNSName; IP entries come first
        // in the combined list.
        List<String> altIpaSubject = getSubjectAltNames(certificate, 7);
        List<String> altDnssSubject = getSubjectAltNames(certificate, 2);
        List<String> result = new ArrayList<>(altIpaSubject.size() + altDnssSubject.size());
        result.addAll(altIpaSubject);
        result.addAll(altDnssSubject);
        return result;
    }

    // Returns a list contains all of the subjectAltNames in the certificate for a specific type
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                // Each entry is a [type, value] list; null or short entries are skipped rather
                // than failing the whole scan.
                if (entry == null || entry.size() < 2) continue;
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) continue;
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    @Override public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Index 0 is the peer's own certificate. An unverified peer throws
            // SSLPeerUnverifiedException, a subclass of SSLException, and the catch turns that
            // into false.
            return verifyHost(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHost(String host, X509Certificate certificate) {
        return Util.verifyAsIpAddress(host)
                ? verifyIpAddress(host, certificate)
                : verifyDnsName(host, certificate);
    }

    private boolean verifyDnsName(String normalizedHost, X509Certificate certificate) {
        // Lowercased with a fixed locale so case folding does not depend on the device locale;
        // matchesHostname lowercases the pattern itself.
        String hostName = normalizedHost.toLowerCase(Locale.US);
        List<String> altNames = getSubjectAltNames(certificate, 2);
        for (String altName : altNames) {
            if (matchesHostname(hostName, altName)) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> altNames = getSubjectAltNames(certificate, 7);
        for (int i = 0, size = altNames.size(); i < size; i++) {
            if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns {@code true} if the host portion of {@code pattern} that may start with a wildcard
     * matches {@code hostname}. The {@code hostname} can't be a pattern, but the {@code pattern} may
     * have a single wildcard.
     */
    public boolean matchesHostname(String hostname, String pattern) {
        if (hostname == null || hostname.length() == 0
                || hostname.startsWith(".") || hostname.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0
                || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Appending a trailing dot to both sides makes the absolute and relative forms of a name
        // compare equal.
        if (!hostname.endsWith(".")) {
            hostname += ".";
        }
        if (!pattern.endsWith(".")) {
            pattern += ".";
        }
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
            return hostname.equals(pattern);
        }
        // Only one wildcard is allowed, and only as a leading *. label; a * anywhere else rejects
        // the pattern.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1){
            return false;
        }
        // Equal lengths are still allowed, since the wildcard then covers a label of the same
        // length as the *.
        if (hostname.length() < pattern.length()) {
            return false;
        }
        // A bare *. would match every single-label name, so it is refused.
        if ("*.".equals(pattern)) {
            return false;
        }
        String suffix = pattern.substring(1);
        if (!hostname.endsWith(suffix)) {
            return false;
        }
        int suffixStartIndexInHostname = hostname.length() - suffix.length();
        // The wildcard covers exactly one label. For api.example.com. against *.example.com., the
        // suffix .example.com. starts at 3 and no dot lies before it, so it matches. For
        // a.api.example.com., the suffix starts at 5 and there is a dot at 1, so it fails.
        if (suffixStartIndexInHostname > 0
                && hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1) {
            return false;
        }
        return true;
    }
}
