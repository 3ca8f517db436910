/*
 * Holds the parameters as a plain Object and stores the keyBytes array as passed: one holder for
 * AES-EAX, and two for AES-CTR-HMAC-AEAD, AES first and then HMAC.
 */
package keys;

import secrets.SecretBytesHolder;

// A parsed key: its parameters, its key bytes and its id requirement (null for none).
public final class ParsedKey {
    public final Object parameters;
    public final SecretBytesHolder[] keyBytes;
    public final Integer idRequirement;

    public ParsedKey(Object parameters, Integer idRequirement, SecretBytesHolder... keyBytes) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
