// Some helpers reach into library internals, which Kotlin only allows with these suppressions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.gesture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.IntOffset
import java.util.HashMap
import kotlinx.coroutines.flow.noImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.bouncycastle.pqc.crypto.lms.LMSigParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.pqc.jcajce.provider.snova.SnovaKeyFactorySpi
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi
import org.bouncycastle.util.Arrays
import org.koin.ext.getFullName

/**
 * Maps identifier to a new SPHINCSPlusKeyFactorySpi in the provider, and each call creates a new
 * converter instance.
 */
public fun addSphincsPlusConverter(
    provider: BouncyCastleProvider,
    identifier: ASN1ObjectIdentifier,
): Unit {
    provider.addKeyInfoConverter(identifier, SPHINCSPlusKeyFactorySpi())
}

/**
 * Int.hashCode() is the value itself, so this is (value + parentChain) * multiplier with silent
 * overflow; for example, 3, 4 and 31 give 217.
 */
public fun hashInts(
    value: Int,
    parentChain: Int,
    multiplier: Int,
): Int = (value.hashCode() + parentChain) * multiplier

/**
 * Long.hashCode() xors the high 32 bits into the low ones, so 5L hashes to 5 while 1L shl 32
 * hashes to 1.
 */
public fun hashLong(
    value: Long,
    parentChain: Int,
    multiplier: Int,
): Int = (value.hashCode() + parentChain) * multiplier

/**
 * Reads an internal Compose member of the head of the node's modifier chain, which is why the
 * suppressions are needed; the result is a bit set of node kinds, not a count.
 */
public fun aggregateChildKinds(node: LayoutNode): Int =
    node.nodes.head.aggregateChildKindSet

/**
 * List.hashCode() follows the elements in order and is 1 for an empty list, so an empty list with
 * 0 and 31 gives 31.
 */
public fun hashList(
    value: List<*>,
    parentChain: Int,
    multiplier: Int,
): Int = (value.hashCode() + parentChain) * multiplier

/**
 * The arithmetic wraps on Long overflow; for example, 2, 3, 4 and 5 give 2 * 3 + 4 + 5 = 15.
 */
public fun mixLongs(
    parentChain: Long,
    subkey: Long,
    parentTag: Long,
    cipherEnd: Long,
): Long = parentChain * subkey + parentTag + cipherEnd

public fun Placeable.PlacementScope.placeWithOffset(
    placeable: Placeable,
    offsetSource: Placeable,
    position: IntOffset,
): IntOffset {
    // Motion-frame handling applies to placeable, while the offset added below comes from
    // offsetSource, which may be a different Placeable.
    handleMotionFrameOfReferencePlacement(placeable)
    // The offsets add component by component, so (10, 20) plus an offset of (1, -2) gives (11,
    // 18).
    return position + offsetSource.apparentToRealOffset
}

public fun rememberMutableState(
    value: Unit,
    composer: Composer,
): MutableState<Unit> {
    // neverEqualPolicy makes each write notify readers, whereas an equality policy would ignore
    // every write here because Unit always equals itself.
    val state = mutableStateOf(value, neverEqualPolicy())
    composer.updateRememberedValue(state)
    return state
}

/**
 * offset counts back from the end: with size 5, offset 1 removes index 4 and offset 2 removes
 * index 3, so offset must lie between 1 and size.
 */
public fun <T : Any?> removeFromEnd(
    vector: MutableVector<T>,
    offset: Int,
): T = vector.removeAt(vector.size - offset)

public fun applyToCharAt(
    sequence: CharSequence,
    index: Int,
    operation: (Char) -> Any?,
): Any? = operation(sequence[index])

public fun appendClassName(
    parentChain: Any,
    prefix: String,
): String = prefix.plus(parentChain.javaClass.name)

/**
 * suffix is appended before separator, so "a", ',' and "b" give "ab,".
 */
public fun concatWithChar(
    parentChain: String,
    separator: Char,
    suffix: String,
): String = StringBuilder(parentChain).append(suffix).append(separator).toString()

public fun concatStrings(
    parentChain: String,
    suffix: String,
): String = StringBuilder(parentChain).append(suffix).toString()

public fun concatWithLong(
    prefix: String,
    suffix: String,
    index: Long,
): String = StringBuilder(prefix).append(index).append(suffix).toString()

/**
 * The caller's builder keeps both appends, and the result is its whole contents, not just the text
 * added here.
 */
public fun appendAndGet(
    builder: StringBuilder,
    text: String,
    separator: Char,
): String {
    builder.append(text)
    builder.append(separator)
    return builder.toString()
}

public fun buildStringBuilder(
    prefix: String,
    suffix: String,
    index: Long,
): StringBuilder = StringBuilder(prefix).append(index).append(suffix)

// The null checks report the parameter names handed in by the caller.
public fun iterate(
    sequence: Sequence<Any?>?,
    sequenceName: String,
    transform: ((Any?) -> Any?)?,
    transformName: String,
): Iterator<Any?> {
    // A null sequence throws a NullPointerException naming sequenceName, so the !! below cannot
    // fail.
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence!!.iterator()
}

public fun throwUnsupported(): Nothing = unsupported()

public fun throwNullCheck(
    message: String,
): Nothing = throwIllegalStateExceptionForNullCheck(message)

public fun squareAndAdd(
    element: ECFieldElement,
    first: ECFieldElement,
    second: ECFieldElement,
): ECFieldElement = element.square().add(first).add(second)

public fun putXmssmtParameters(
    height: Int,
    layers: Int,
    digest: ASN1ObjectIdentifier,
    map: HashMap<Int, XMSSMTParameters>,
    key: Int,
): Unit {
    map.put(key, XMSSMTParameters(height, layers, digest))
}

public fun addPairEntry(
    entry: Map.Entry<*, *>,
    key: String,
    list: ArrayList<Pair<String, Any?>>,
): Unit {
    list.add(key to entry.value)
}

public fun appendFullName(
    type: KClass<*>,
    builder: StringBuilder,
    separator: Char,
): Unit {
    builder.append(type.getFullName())
    builder.append(separator)
}

public fun addSnovaConverter(
    provider: BouncyCastleProvider,
    identifier: ASN1ObjectIdentifier,
): Unit {
    provider.addKeyInfoConverter(identifier, SnovaKeyFactorySpi())
}

public fun putLmsParameters(
    parameters: LMSigParameters,
    map: HashMap<Any, LMSigParameters>,
    value: LMSigParameters,
): Unit {
    // The key comes from parameters.type while the stored value is the value argument, and put
    // replaces any entry already under that type.
    map.put(parameters.type, value)
}

/**
 * This throws for an index outside the sequence or for an element that is not an octet string, and
 * the clone lets callers change the bytes without touching the sequence.
 */
public fun getOctetsAt(
    sequence: ASN1Sequence,
    index: Int,
): ByteArray = Arrays.clone(
    ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets,
)

public fun throwNotImplemented(): Nothing = noImpl()
