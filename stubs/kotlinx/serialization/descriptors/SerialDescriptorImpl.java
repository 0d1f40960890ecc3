// Stand-in for kotlinx.serialization's SerialDescriptorImpl: the member that names an element.
package kotlinx.serialization.descriptors;

import java.util.List;

public final class SerialDescriptorImpl {
    public final String serialName;
    public final List<String> elementNames;

    public SerialDescriptorImpl(String serialName, List<String> elementNames) {
        this.serialName = serialName;
        this.elementNames = elementNames;
    }

    public static String b(SerialDescriptorImpl descriptor, int index) {
        return descriptor.elementNames.get(index);
    }
}
