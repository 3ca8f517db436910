/*
 * Lists Tink's output prefix kinds, each keeping its proto enum number from 0 to 4.
 */
package protos;

// Tink's OutputPrefixType with its proto numbers.
public enum OutputPrefixKind {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4);

    private final int number;

    OutputPrefixKind(int number) { this.number = number; }

    public int getNumber() { return number; }
}
