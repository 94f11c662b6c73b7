/*
 * Exposes a TextAnnotatedStringNode as a one-argument Kotlin function returning a boxed Boolean;
 * the variant picks both how the argument is cast and which static method receives it together
 * with the node.
 */
package text.modifiers;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextAnnotatedStringNodeCallback implements Function1 {

    // Selects which call invoke() performs.
    public final int variant;
    public final TextAnnotatedStringNode node;

    public TextAnnotatedStringNodeCallback(TextAnnotatedStringNode textAnnotatedStringNode, int i) {
        this.variant = i;
        this.node = textAnnotatedStringNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.variant) {
            case 0:
                // Variant 0 expects a List; an argument of another type fails with
                // ClassCastException.
                result = TextAnnotatedStringNode.a(this.node, (List) obj);
                break;
            case 1:
                result = TextAnnotatedStringNode.e(this.node, (AnnotatedString) obj);
                break;
            default:
                // Unboxing throws NullPointerException if null is passed for this variant.
                boolean value = ((Boolean) obj).booleanValue();
                result = TextAnnotatedStringNode.c(this.node, value);
                break;
        }
        return Boolean.valueOf(result);
    }
}
