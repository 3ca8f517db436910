/*
 * Checks an AES-EAX key's byte count against its parameters and its id requirement against the
 * variant, then packs all three into a ParsedKey.
 */
package eax;

import aead.EaxParameters;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

import secrets.SecretBytesHolder;

// Builds an AES-EAX key that fits its parameters.
public final class EaxKeyBuilder {
    public final int kind;
    public EaxParameters parameters;
    public SecretBytesHolder keyBytes;
    public Integer idRequirement;

    public EaxKeyBuilder(int kind) { this.kind = kind; }

    /**
     * parameters and keyBytes must be set first; for example, 16 key bytes with keySizeBytes 16,
     * AES_EAX_TINK and id 42 pass.
     */
    public ParsedKey build() throws GeneralSecurityException {
        if (keyBytes.bytes.size() != parameters.keySizeBytes) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        parameters.variant.checkIdRequirement(idRequirement);
        return new ParsedKey(parameters, idRequirement, keyBytes);
    }
}
