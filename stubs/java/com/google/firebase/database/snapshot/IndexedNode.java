// Stand-in for Firebase Realtime Database's IndexedNode: a node and its children in stored order.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexedNode implements Iterable<NamedNode> {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    /**
     * Children keep map order here, while the real IndexedNode sorts them by its index.
     */
    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> children = new ArrayList<>();
        if (node.value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node.value).entrySet()) {
                children.add(new NamedNode(new ChildKey((String) entry.getKey()), new Node(entry.getValue())));
            }
        }
        return children.iterator();
    }
}
