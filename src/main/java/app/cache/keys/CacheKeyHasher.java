package app.cache.keys;

import cachekey.Key;
import util.LruCache;
import util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes a SHA-256 based key for an object and caches the result.
 */
public class CacheKeyHasher {

    /**
     * One cache is shared by all calls. Each get and put locks on it separately, and hashing runs
     * outside the lock.
     */
    private final LruCache<Key, String> cache = new LruCache<>(1000);

    public String hashKey(Key key) {

        String hashed = null;

        // Retrieve from cache
        synchronized (cache) {
            hashed = cache.get(key);
        }

        // Two threads missing the same key may both hash it and both store it. If hashing throws,
        // null is stored and returned.
        if(hashed == null) {
            // Create because it did not exist
            try {
                final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                key.updateDigest(digest);
                hashed = Util.bytesToHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Save in cache
            synchronized (cache) {
                cache.put(key, hashed);
            }
        }

        return hashed;
    }
}
