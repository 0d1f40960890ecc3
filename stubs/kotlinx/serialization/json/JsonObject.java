// Stand-in for kotlinx.serialization's JsonObject: the member that prints one entry.
package kotlinx.serialization.json;

import java.util.Map;

public final class JsonObject {
    private JsonObject() {}

    public static String a(Map.Entry<?, ?> entry) {
        return "\"" + entry.getKey() + "\":" + entry.getValue();
    }
}
