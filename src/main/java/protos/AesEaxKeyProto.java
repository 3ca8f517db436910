package protos;

import com.google.crypto.tink.shaded.protobuf.D_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.q_2;

// Tink's AesEaxKey: 1 version, 2 params (1 iv_size), 3 key_value.
public final class AesEaxKeyProto extends KeyProto {

    public static AesEaxKeyProto parseFrom(i_2 value, q_2 registry) throws D_2 {
        return parse(new AesEaxKeyProto(), value);
    }
}
