/*
 * Parses an AesEaxKey with KeyProto's reader, since the wire layout is the same;
 * getParams().getIvSize() gives the IV size.
 */
package protos;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

// Tink's AesEaxKey: 1 version, 2 params (1 iv_size), 3 key_value.
public final class AesEaxKeyProto extends KeyProto {

    public static AesEaxKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return parse(new AesEaxKeyProto(), value);
    }
}
