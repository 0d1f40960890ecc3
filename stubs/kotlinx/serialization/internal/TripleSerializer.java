// Stand-in for kotlinx.serialization's TripleSerializer: serializes a Triple.
package kotlinx.serialization.internal;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class TripleSerializer<A, B, C> implements KSerializer<kotlin.Triple<A, B, C>> {
    @Override
    public String getSerialName() {
        return "kotlin.Triple";
    }

    /** Adds the Triple's three elements to its descriptor. */
    public static Unit a(TripleSerializer<?, ?, ?> serializer, ClassSerialDescriptorBuilder builder) {
        // The library also gives each element its type's serializer descriptor; this stub adds the
        // names alone.
        builder.element("first");
        builder.element("second");
        builder.element("third");
        return Unit.INSTANCE;
    }
}
