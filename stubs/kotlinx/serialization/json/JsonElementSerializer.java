// Stand-in for kotlinx.serialization's JsonElementSerializer: the member that reads its descriptor's elements.
package kotlinx.serialization.json;

import java.util.List;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class JsonElementSerializer {
    private JsonElementSerializer() {}

    public static List<String> a(ClassSerialDescriptorBuilder builder) {
        return builder.elementNames;
    }
}
