package keyparsing;

import com.google.crypto.tink.shaded.protobuf.i_2;

import protos.OutputPrefixKind;

// A key as stored: its type URL, serialized proto value, output prefix and id requirement.
public final class KeySerialization {
    public final String typeUrl;
    public final i_2 value;
    public final OutputPrefixKind outputPrefixType;
    public final Integer idRequirement;

    public KeySerialization(String typeUrl, i_2 value, OutputPrefixKind outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
