// Stand-in for Tink's shaded, minified protobuf ByteString.
package com.google.crypto.tink.shaded.protobuf;

public final class i_2 {
    private final byte[] bytes;

    public i_2(byte[] bytes) { this.bytes = bytes.clone(); }

    public int size() { return bytes.length; }

    public byte[] g() { return bytes.clone(); }
}
