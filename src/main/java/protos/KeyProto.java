/*
 * Reads the version, params and key_value fields shared by Tink's AES-EAX, AES-CTR and HMAC keys,
 * and is reused by AesEaxKeyProto and AesCtrHmacAeadKeyProto. Params is one reader for both param
 * layouts, so which getter means anything depends on the key being read.
 */
package protos;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;

import java.io.IOException;

// The shape Tink's AES-EAX, AES-CTR and HMAC keys share: 1 version, 2 params, 3 key_value.
public class KeyProto extends Message {
    int version;
    final Params params = new Params();
    /**
     * Fields keep these defaults when absent from the bytes, so missing params give 0 for both
     * numbers.
     */
    ByteString keyValue = ByteString.EMPTY;

    public int getVersion() { return version; }

    public Params getParams() { return params; }

    public ByteString getKeyValue() { return keyValue; }

    @Override boolean read(int tag, CodedInputStream in) throws IOException {
        switch (tag) {
            case 8: version = in.readUInt32(); return true;
            case 18: params.merge(in.readByteArray()); return true;
            case 26: keyValue = in.readBytes(); return true;
            default: return false;
        }
    }

    // AES params hold 1 iv_size; HMAC params hold 1 hash and 2 tag_size.
    public static final class Params extends Message {
        int first;
        int second;

        /**
         * getIvSize and getHash both read field 1; for example, HMAC params of hash 3 and tag 16
         * give getHash 3 and getTagSize 16.
         */
        public int getIvSize() { return first; }

        public int getHash() { return first; }

        public int getTagSize() { return second; }

        @Override boolean read(int tag, CodedInputStream in) throws IOException {
            switch (tag) {
                case 8: first = in.readUInt32(); return true;
                case 16: second = in.readUInt32(); return true;
                default: return false;
            }
        }
    }
}
