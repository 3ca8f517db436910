/*
 * Serves as the base reader for these protobuf messages: parse feeds a ByteString through merge,
 * which loops over the tags and lets each subclass's read claim the fields it knows.
 */
package protos;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

// A protobuf message read from the wire; fields it doesn't know are skipped.
abstract class Message {

    // Reads the field of this tag; false when the field is unknown.
    abstract boolean read(int tag, CodedInputStream in) throws IOException;

    final void merge(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        // readTag gives 0 at the end of the input, which ends the loop; unknown fields are skipped
        // by their wire type.
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (!read(tag, in)) in.skipField(tag);
        }
    }

    static <T extends Message> T parse(T message, ByteString value) throws InvalidProtocolBufferException {
        try {
            message.merge(value.toByteArray());
            return message;
        } catch (IOException e) {
            // InvalidProtocolBufferException is itself an IOException, so one thrown while reading
            // is also caught and rewrapped, keeping only its message.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }
}
