// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor: the member that names an element.
package kotlinx.serialization.internal;

public final class PluginGeneratedSerialDescriptor {
    private final String[] elementNames;

    public PluginGeneratedSerialDescriptor(String... elementNames) {
        this.elementNames = elementNames;
    }

    public static String a(PluginGeneratedSerialDescriptor descriptor, int index) {
        return index + ": " + descriptor.elementNames[index];
    }
}
