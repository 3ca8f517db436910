/*
 * One method turns a KeySerialization into a ParsedKey or throws GeneralSecurityException.
 */
package keyparsing;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

// Turns a serialized key into a key.
public interface KeySerializationParser {
    ParsedKey parseKeyOrParameters(KeySerialization key) throws GeneralSecurityException;
}
