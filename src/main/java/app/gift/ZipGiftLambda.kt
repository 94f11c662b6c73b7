/*
 * Wraps one of three two-argument calls in a single function object chosen by kind. Kind 0 calls b
 * and kind 1 calls c, each with the buffered source, the three refs, an Int and a Long. Any other
 * kind calls giftBoxInfoContent with a GiftPackInfoByHexagon, a callback, a list, an
 * AppConfigInfo, a Composer and an Int. The fields are fixed at construction, and each invoke
 * casts them back to the types its branch needs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.gift

import androidx.compose.runtime.Composer
import com.evrolio.lite.modules.map.dialog.giftBoxInfoContent
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon
import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.b
import okio.internal.c

public class ZipGiftLambda : (Any?, Any?) -> Any? {
    public val kind: Int
    public val source: Any?
    public val ref1: Any?
    public val ref2: Any?
    public val ref3: Any?

    public constructor(kind: Int, source: Any?, ref1: Any?, ref2: Any?, ref3: Any?) {
        this.kind = kind
        this.source = source
        this.ref1 = ref1
        this.ref2 = ref2
        this.ref3 = ref3
    }

    /**
     * This constructor always selects kind 1, and its argument order differs from the fields:
     * bufferedSource becomes source and objectRef1 becomes ref1.
     */
    public constructor(objectRef1: Ref.ObjectRef<*>, bufferedSource: BufferedSource, objectRef2: Ref.ObjectRef<*>, objectRef3: Ref.ObjectRef<*>) {
        kind = 1
        source = bufferedSource
        ref1 = objectRef1
        ref2 = objectRef2
        ref3 = objectRef3
    }

    /**
     * A null or wrongly typed argument or field makes its cast throw before the target is called.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> b(
            ref1 as Ref.ObjectRef<*>,
            source as BufferedSource,
            ref2 as Ref.ObjectRef<*>,
            ref3 as Ref.ObjectRef<*>,
            p1 as Int,
            p2 as Long,
        )
        1 -> c(
            ref1 as Ref.ObjectRef<*>,
            source as BufferedSource,
            ref2 as Ref.ObjectRef<*>,
            ref3 as Ref.ObjectRef<*>,
            p1 as Int,
            p2 as Long,
        )
        else -> giftBoxInfoContent(
            source as GiftPackInfoByHexagon,
            ref1 as () -> Any?,
            ref2 as List<*>,
            ref3 as AppConfigInfo,
            p1 as Composer,
            p2 as Int,
        )
    }
}
