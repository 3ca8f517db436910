// Stand-in for Tink's shaded, minified protobuf extension registry.
package com.google.crypto.tink.shaded.protobuf;

public final class q_2 {
    private static final q_2 EMPTY = new q_2();

    public static q_2 a() { return EMPTY; }
}
