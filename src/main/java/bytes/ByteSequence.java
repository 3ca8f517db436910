/*
 * Keeps a private byte array that is cloned on the way in and on the way out, so no caller's array
 * is ever shared with it.
 */
package bytes;

// An immutable copy of some bytes.
public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) { this.bytes = bytes; }

    public static ByteSequence copyFrom(byte[] bytes) { return new ByteSequence(bytes.clone()); }

    public int size() { return bytes.length; }

    public byte[] toByteArray() { return bytes.clone(); }
}
