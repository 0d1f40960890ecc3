// Stand-in for kotlinx.serialization's descriptor-building helpers.
package kotlinx.serialization.descriptors;

public final class SerialDescriptorsKt {
    private SerialDescriptorsKt() {}

    public static String a(ClassSerialDescriptorBuilder builder) {
        return builder.serialName;
    }

    public static int b(ClassSerialDescriptorBuilder builder) {
        return builder.elementNames.size();
    }
}
