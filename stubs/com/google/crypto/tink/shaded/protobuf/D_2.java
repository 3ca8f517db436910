// Stand-in for Tink's shaded, minified protobuf InvalidProtocolBufferException.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class D_2 extends IOException {
    public D_2(String message) { super(message); }
}
