/*
 * Collects the five AES-CTR-HMAC-AEAD settings in nullable public fields and turns them into
 * CtrHmacParameters.
 */
package parameters;

import aead.AeadVariant;
import aead.CtrHmacParameters;
import aead.HashType;

import java.security.GeneralSecurityException;

// Builds CtrHmacParameters once every field is set.
public final class CtrHmacParametersBuilder {
    public Integer aesKeySizeBytes;
    public Integer hmacKeySizeBytes;
    public Integer tagSizeBytes;
    public HashType hashType;
    public AeadVariant variant;

    /**
     * Only nulls are refused here and sizes are passed on unchecked; unboxing the sizes cannot
     * throw because each was just checked to be non-null.
     */
    public CtrHmacParameters build() throws GeneralSecurityException {
        if (aesKeySizeBytes == null || hmacKeySizeBytes == null || tagSizeBytes == null
                || hashType == null || variant == null) {
            throw new GeneralSecurityException("Every parameter must be set");
        }
        return new CtrHmacParameters(aesKeySizeBytes, hmacKeySizeBytes, tagSizeBytes, hashType, variant);
    }
}
