// Stand-in for kotlinx.serialization's SerializersModuleCollector: the provider of a contextual serializer.
package kotlinx.serialization.modules;

import java.util.List;
import kotlinx.serialization.KSerializer;

public interface SerializersModuleCollector {
    final class DefaultImpls {
        private DefaultImpls() {}

        /** The serializer, whatever the type arguments. */
        public static KSerializer<?> a(KSerializer<?> serializer, List<?> typeArgumentSerializers) {
            return serializer;
        }
    }
}
