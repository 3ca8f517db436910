package protos;

import com.google.crypto.tink.shaded.protobuf.D_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

// A protobuf message read from the wire; fields it doesn't know are skipped.
abstract class Message {

    // Reads the field of this tag; false when the field is unknown.
    abstract boolean read(int tag, CodedInputStream in) throws IOException;

    final void merge(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (!read(tag, in)) in.skipField(tag);
        }
    }

    static <T extends Message> T parse(T message, i_2 value) throws D_2 {
        try {
            message.merge(value.g());
            return message;
        } catch (IOException e) {
            throw new D_2(e.getMessage());
        }
    }
}
