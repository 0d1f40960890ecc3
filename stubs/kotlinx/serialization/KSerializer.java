// Stand-in for kotlinx.serialization's KSerializer: a serializer type.
package kotlinx.serialization;

public interface KSerializer<T> {
    /**
     * The library's KSerializer exposes a descriptor plus serialize and deserialize, not a serial
     * name.
     */
    String getSerialName();
}
