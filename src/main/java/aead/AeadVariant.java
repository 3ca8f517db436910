/*
 * Names the output variants of AES-EAX and AES-CTR-HMAC-AEAD keys and rejects an id requirement
 * that does not fit the variant.
 */
package aead;

import java.security.GeneralSecurityException;

// How a key's output is prefixed; TINK and CRUNCHY prefixes carry the key's id.
public enum AeadVariant {
    AES_EAX_TINK, AES_EAX_CRUNCHY, AES_EAX_NO_PREFIX,
    AES_CTR_HMAC_TINK, AES_CTR_HMAC_CRUNCHY, AES_CTR_HMAC_NO_PREFIX;

    public void checkIdRequirement(Integer idRequirement) throws GeneralSecurityException {
        // The rule is keyed on the constant's name: NO_PREFIX variants need a null id and all
        // others a non-null one, so AES_EAX_TINK with null throws.
        if (name().endsWith("NO_PREFIX") != (idRequirement == null)) {
            throw new GeneralSecurityException("Id requirement " + idRequirement + " doesn't fit " + this);
        }
    }
}
