// Stand-in for Firebase Remote Config's metadata client: the settings, in memory.
package h8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class l_2 {
    public final a_2 a = new a_2();

    public static class a_2 {
        private final Map<String, Long> values = new ConcurrentHashMap<>();

        public long getLong(String key, long defValue) {
            return values.getOrDefault(key, defValue);
        }

        public void putLong(String key, long value) {
            values.put(key, value);
        }
    }
}
