/*
 * Pairs key bytes with an int kind; nothing here reads kind.
 */
package secrets;

import bytes.ByteSequence;

// Secret key material.
public final class SecretBytesHolder {
    public final int kind;
    public final ByteSequence bytes;

    public SecretBytesHolder(int kind, ByteSequence bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }
}
