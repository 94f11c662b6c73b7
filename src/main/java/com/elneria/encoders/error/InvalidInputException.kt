/*
 * Sealed argument exceptions prefixed "Invalid input: "; InvalidCharacter records the offending
 * character and its index.
 */
package com.elneria.encoders.error

public sealed class InvalidInputException(message: String? = null) :
    IllegalArgumentException("Invalid input: $message") {
    public class InvalidCharacter(public val character: Char, public val position: Int) :
        InvalidInputException("Invalid character {$character} at index $position")
}
