/*
 * Builds an AES-CTR-HMAC-AEAD ParsedKey after checking both key lengths against the parameters and
 * the id requirement against the variant.
 */
package keybuilders;

import aead.CtrHmacParameters;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

import secrets.SecretBytesHolder;

// Builds an AES-CTR-HMAC-AEAD key that fits its parameters.
public final class CtrHmacKeyBuilder {
    public CtrHmacParameters parameters;
    public SecretBytesHolder aesKeyBytes;
    public SecretBytesHolder hmacKeyBytes;
    public Integer idRequirement;

    public ParsedKey build() throws GeneralSecurityException {
        // A length that is off by any amount fails here before the variant is checked, for example
        // a 15-byte HMAC key against 32.
        if (aesKeyBytes.bytes.size() != parameters.aesKeySizeBytes
                || hmacKeyBytes.bytes.size() != parameters.hmacKeySizeBytes) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        parameters.variant.checkIdRequirement(idRequirement);
        // The order matters: keyBytes[0] is the AES key and keyBytes[1] is the HMAC key.
        return new ParsedKey(parameters, idRequirement, aesKeyBytes, hmacKeyBytes);
    }
}
