// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder: a class's element names and annotations.
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class ClassSerialDescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();
    public List<Annotation> annotations = new ArrayList<>();

    public ClassSerialDescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    /**
     * The library's element also takes the element's descriptor, annotations and optional flag;
     * this stub records only the name.
     */
    public void element(String name) {
        elementNames.add(name);
    }
}
