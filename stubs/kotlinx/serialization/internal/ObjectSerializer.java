// Stand-in for kotlinx.serialization's ObjectSerializer: serializes a singleton object.
package kotlinx.serialization.internal;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class ObjectSerializer<T> implements KSerializer<T> {
    private final String serialName;
    private final List<Annotation> annotations;

    /**
     * The library's constructor also takes the object instance, which this stub omits.
     */
    public ObjectSerializer(String serialName, List<Annotation> annotations) {
        this.serialName = serialName;
        this.annotations = annotations;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    /** Gives the object's descriptor the object's annotations. */
    public static Unit a(ObjectSerializer<?> serializer, ClassSerialDescriptorBuilder builder) {
        builder.annotations = serializer.annotations;
        return Unit.INSTANCE;
    }
}
