/*
 * Holds the AES-EAX key, IV and tag sizes in bytes and the output variant, stored as given with no
 * range checks.
 */
package aead;

// AES-EAX parameters.
public final class EaxParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final AeadVariant variant;

    public EaxParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AeadVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
