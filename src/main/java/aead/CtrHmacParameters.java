/*
 * Holds the five settings of an AES-CTR-HMAC-AEAD key in public final fields, set once by the
 * constructor with no checks on sizes or nulls.
 */
package aead;

// AES-CTR-HMAC-AEAD parameters; CtrHmacParametersBuilder makes them.
public final class CtrHmacParameters {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int tagSizeBytes;
    public final HashType hashType;
    public final AeadVariant variant;

    public CtrHmacParameters(int aesKeySizeBytes, int hmacKeySizeBytes, int tagSizeBytes,
            HashType hashType, AeadVariant variant) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }
}
