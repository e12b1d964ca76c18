// Stand-in for Crashlytics' report JSON transform: plain readers over JsonReader and the report encoder.
package v6;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    // The stand-in report carries no fields, so it encodes as an empty JSON object.
    public static final com.google.firebase.encoders.DataEncoder a = report -> "{}";

    // Reads one JSON value: an object as a map, an array as a list, null as null, any other value as its text.
    public static Object a(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), a(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                return c(reader, a_2::a);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    public static Object b(JsonReader reader) throws IOException {
        return a(reader);
    }

    public static Object d(JsonReader reader) throws IOException {
        return a(reader);
    }

    public static List<Object> c(JsonReader reader, a_3 parser) throws IOException {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.c(reader));
        }
        reader.endArray();
        return list;
    }

    public interface a_3 {
        Object c(JsonReader reader) throws IOException;
    }
}
