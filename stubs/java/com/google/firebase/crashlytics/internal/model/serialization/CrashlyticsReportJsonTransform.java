// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: its report JSON encoder, parseArray, ObjectParser and the element parsers the app calls.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashlyticsReportJsonTransform {
    // The stand-in report carries no fields, so it encodes as an empty JSON object.
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = report -> "{}";

    // Reads one JSON value: an object as a map, an array as a list, null as null, any other value as its text.
    private static Object parseValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), parseValue(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                return parseArray(reader, CrashlyticsReportJsonTransform::parseValue);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    // The parser of a thread's frames; the stand-in reads a frame as a plain JSON value.
    public static Object parseEventFrame(JsonReader reader) throws IOException {
        return parseValue(reader);
    }

    // parseElement and parseOtherElement stand for two more element parsers of the real transform
    // that use does not tell apart; the stand-in reads each element as a plain JSON value.
    public static Object parseElement(JsonReader reader) throws IOException {
        return parseValue(reader);
    }

    public static Object parseOtherElement(JsonReader reader) throws IOException {
        return parseValue(reader);
    }

    public static <T> List<T> parseArray(JsonReader reader, ObjectParser<T> parser) throws IOException {
        List<T> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }

    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }
}
