/*
 * Reads Tink's AesCtrHmacAeadKey from protobuf wire bytes: a version and two nested keys, the
 * AES-CTR key and the HMAC key, each read by the same KeyProto reader. parseFrom fills a fresh
 * instance through Message.parse.
 */
package protos;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

// Tink's AesCtrHmacAeadKey: 1 version, 2 aes_ctr_key, 3 hmac_key.
public final class AesCtrHmacAeadKeyProto extends Message {
    int version;
    final KeyProto aesCtrKey = new KeyProto();
    final KeyProto hmacKey = new KeyProto();

    public int getVersion() { return version; }

    public KeyProto getAesCtrKey() { return aesCtrKey; }

    public KeyProto getHmacKey() { return hmacKey; }

    public static AesCtrHmacAeadKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return parse(new AesCtrHmacAeadKeyProto(), value);
    }

    /**
     * A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, and 18 and
     * 26 are fields 2 and 3, length-delimited; a repeated key field merges into the same KeyProto.
     */
    @Override boolean read(int tag, CodedInputStream in) throws IOException {
        switch (tag) {
            case 8: version = in.readUInt32(); return true;
            case 18: aesCtrKey.merge(in.readByteArray()); return true;
            case 26: hmacKey.merge(in.readByteArray()); return true;
            default: return false;
        }
    }
}
