// Stand-in for FirebaseDatabase: the stand-in server's database.json as an in-memory tree ("${server}" = its folder).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The whole tree is read once from a local file at the first getInstance and never reloaded, so a
 * load failure stays for every later read, whereas the real client syncs with the server.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private Object root;
    Exception loadError;

    private FirebaseDatabase() {
        try {
            String json = new String(Files.readAllBytes(FirebaseApp.server("database.json").toPath()), StandardCharsets.UTF_8);
            root = copy(new JSONObject(json.replace("${server}", FirebaseApp.server("").getAbsolutePath())));
        } catch (Exception e) {
            loadError = e;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "", null);
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        if (!(root instanceof Map)) {
            root = new LinkedHashMap<String, Object>();
        }
        Map<String, Object> node = (Map<String, Object>) root;
        String[] keys = path.substring(1).split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new LinkedHashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], copy(value));
        }
    }

    private static Object copy(Object value) {
        if (value instanceof JSONObject || value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            if (value instanceof JSONObject) {
                for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, copy(((JSONObject) value).opt(key)));
                }
            } else {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
                }
            }
            return map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
