/*
 * Exposes a TextStringSimpleNode as a one-argument Kotlin function: variant 0 passes a List to
 * method e, variant 1 an AnnotatedString to method d, and any other variant an unboxed Boolean to
 * method c.
 */
package text.modifiers;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextStringSimpleNodeCallback implements Function1 {

    // Selects which call invoke() performs.
    public final int variant;
    public final TextStringSimpleNode node;

    public TextStringSimpleNodeCallback(TextStringSimpleNode textStringSimpleNode, int i) {
        this.variant = i;
        this.node = textStringSimpleNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.variant) {
            case 0:
                result = TextStringSimpleNode.e(this.node, (List) obj);
                break;
            case 1:
                result = TextStringSimpleNode.d(this.node, (AnnotatedString) obj);
                break;
            default:
                // A null argument throws NullPointerException on unboxing before c is reached.
                boolean value = ((Boolean) obj).booleanValue();
                result = TextStringSimpleNode.c(this.node, value);
                break;
        }
        // Each branch yields a primitive, boxed here because Function1 must return an Object.
        return Boolean.valueOf(result);
    }
}
