/*
 * Lists the HMAC hash functions and maps a proto number to one of them.
 */
package aead;

import java.security.GeneralSecurityException;

// The HMAC hash functions.
public enum HashType {
    SHA1, SHA224, SHA256, SHA384, SHA512;

    // Maps Tink's HashType proto numbers.
    public static HashType fromProto(int hash) throws GeneralSecurityException {
        // The numbers follow Tink's HashType proto, not this enum's order, so 2 is SHA384 and 3 is
        // SHA256; 0 and any other number throw.
        switch (hash) {
            case 1: return SHA1;
            case 2: return SHA384;
            case 3: return SHA256;
            case 4: return SHA512;
            case 5: return SHA224;
            default: throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
    }
}
