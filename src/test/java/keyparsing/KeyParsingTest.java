/*
 * Tests the key parsers reached through SentryConfigFactory, where kind 0 parses AesEaxKey and
 * kind 28 parses AesCtrHmacAeadKey. It builds key protos by hand, wraps them in a KeySerialization
 * and checks the parameters, variant, id and key bytes that come back; Example reuses its public
 * helpers.
 */
package keyparsing;

import static org.junit.Assert.*;

import aead.CtrHmacParameters;
import aead.EaxParameters;

import app.platform.SentryConfigFactory;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import keys.ParsedKey;

import org.junit.Test;

import protos.OutputPrefixKind;

public class KeyParsingTest {
    public static final String EAX = "type.googleapis.com/google.crypto.tink.AesEaxKey";
    public static final String CTR = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    private static final OutputPrefixKind RAW = OutputPrefixKind.RAW;

    // Field i + 1 of a message: an Integer as a varint, a byte[] as length-delimited.
    private static byte[] message(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i++) {
            // Every Integer is written, even 0, so version 0 still appears on the wire as tag 8
            // with value 0.
            if (fields[i] instanceof Integer) out.writeUInt32(i + 1, (Integer) fields[i]);
            else out.writeByteArray(i + 1, (byte[]) fields[i]);
        }
        out.flush();
        return bytes.toByteArray();
    }

    public static byte[] eax(int version, int ivSize, int keySize) throws IOException {
        // The fields are the version, params holding iv_size, and keySize zero bytes as key_value;
        // for example, eax(0, 12, 16) makes a 16-byte key with 12-byte IVs.
        return message(version, message(ivSize), new byte[keySize]);
    }

    public static byte[] ctr(int aesSize, int hmacSize, int hash, int tagSize) throws IOException {
        // This writes outer version 0, then an AES key with version 0, iv_size 16 and aesSize zero
        // bytes, then an HMAC key with version 0, params (hash, tagSize) and hmacSize zero bytes.
        return message(0, message(0, message(16), new byte[aesSize]), message(0, message(hash, tagSize), new byte[hmacSize]));
    }

    public static ParsedKey parse(int kind, String url, byte[] value, OutputPrefixKind prefix, Integer id)
            throws GeneralSecurityException {
        // kind picks which parser the factory acts as.
        return new SentryConfigFactory(kind).parseKeyOrParameters(new KeySerialization(url, ByteString.copyFrom(value), prefix, id));
    }

    @Test public void parsesAnEaxKey() throws Exception {
        // The tag size is not in the proto, yet it must come back as 16.
        ParsedKey key = parse(0, EAX, eax(0, 12, 16), OutputPrefixKind.TINK, 42);
        EaxParameters p = (EaxParameters) key.parameters;
        assertEquals("16 12 16 AES_EAX_TINK 42", p.keySizeBytes + " " + p.ivSizeBytes + " " + p.tagSizeBytes
                + " " + p.variant + " " + key.idRequirement);
        assertArrayEquals(new byte[16], key.keyBytes[0].bytes.toByteArray());
        // RAW with a null id gives the NO_PREFIX variant.
        p = (EaxParameters) parse(0, EAX, eax(0, 16, 32), RAW, null).parameters;
        assertEquals("AES_EAX_NO_PREFIX", p.variant.name());
    }

    @Test public void parsesAnAesCtrHmacAeadKey() throws Exception {
        // LEGACY maps to the CRUNCHY variant, and hash 3 is SHA256 by HashType.fromProto.
        ParsedKey key = parse(28, CTR, ctr(16, 32, 3, 20), OutputPrefixKind.LEGACY, 7);
        CtrHmacParameters p = (CtrHmacParameters) key.parameters;
        assertEquals("16 32 20 SHA256 AES_CTR_HMAC_CRUNCHY 7", p.aesKeySizeBytes + " " + p.hmacKeySizeBytes
                + " " + p.tagSizeBytes + " " + p.hashType + " " + p.variant + " " + key.idRequirement);
        assertArrayEquals(new byte[16], key.keyBytes[0].bytes.toByteArray());
        assertArrayEquals(new byte[32], key.keyBytes[1].bytes.toByteArray());
    }

    @Test public void refusesBadKeys() {
        // A type URL that the chosen kind does not handle throws IllegalArgumentException, not
        // GeneralSecurityException.
        assertThrows(IllegalArgumentException.class, () -> parse(0, CTR, eax(0, 12, 16), RAW, null));
        assertThrows(IllegalArgumentException.class, () -> parse(28, EAX, ctr(16, 32, 3, 16), RAW, null));
        Class<GeneralSecurityException> refused = GeneralSecurityException.class;
        // Each line breaks one rule: version 1, a 20-byte key, 8-byte IVs, an unknown prefix, TINK
        // without an id, a 15-byte HMAC key, a 9-byte tag, hash 0, and RAW with an id.
        assertThrows(refused, () -> parse(0, EAX, eax(1, 12, 16), RAW, null));
        assertThrows(refused, () -> parse(0, EAX, eax(0, 12, 20), RAW, null));
        assertThrows(refused, () -> parse(0, EAX, eax(0, 8, 16), RAW, null));
        assertThrows(refused, () -> parse(0, EAX, eax(0, 12, 16), OutputPrefixKind.UNKNOWN_PREFIX, null));
        assertThrows(refused, () -> parse(0, EAX, eax(0, 12, 16), OutputPrefixKind.TINK, null));
        assertThrows(refused, () -> parse(28, CTR, ctr(16, 15, 3, 16), RAW, null));
        assertThrows(refused, () -> parse(28, CTR, ctr(16, 32, 3, 9), RAW, null));
        assertThrows(refused, () -> parse(28, CTR, ctr(16, 32, 0, 16), RAW, null));
        assertThrows(refused, () -> parse(28, CTR, ctr(16, 32, 3, 16), RAW, 7));
        // A lone 0xFF is an unfinished varint, so reading fails, and each parser must report it
        // under its own exact message.
        byte[] notProtobuf = {(byte) 0xFF};
        assertEquals("Parsing AesEaxcKey failed", assertThrows(refused,
                () -> parse(0, EAX, notProtobuf, RAW, null)).getMessage());
        assertEquals("Parsing AesCtrHmacAeadKey failed", assertThrows(refused,
                () -> parse(28, CTR, notProtobuf, RAW, null)).getMessage());
    }
}
