/*
 * Carries a stored key as four public final fields: the type URL naming the key proto, its
 * serialized bytes, the output prefix kind and the id requirement, which is null when the key has
 * none.
 */
package keyparsing;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import protos.OutputPrefixKind;

// A key as stored: its type URL, serialized proto value, output prefix and id requirement.
public final class KeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixKind outputPrefixType;
    public final Integer idRequirement;

    public KeySerialization(String typeUrl, ByteString value, OutputPrefixKind outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
