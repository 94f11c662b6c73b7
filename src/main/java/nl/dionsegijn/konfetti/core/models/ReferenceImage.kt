/*
 * Holds an image reference with its width and height, and bases equality and hashing on all three
 * fields.
 */
package nl.dionsegijn.konfetti.core.models

public data class ReferenceImage(
    public val reference: Int,
    public override val width: Int,
    public override val height: Int,
) : CoreImage {
    override fun toString(): String = "ReferenceImage(reference=$reference, width=$width, height=$height)"

    /**
     * For example, reference 1, width 2 and height 3 give (31 + 2) * 31 + 3 = 1026, and the sum
     * wraps on overflow.
     */
    override fun hashCode(): Int = (31 * reference.hashCode() + width.hashCode()) * 31 + height.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReferenceImage) {
            return false
        }
        if (reference != other.reference) {
            return false
        }
        if (width != other.width) {
            return false
        }
        return height == other.height
    }
}
