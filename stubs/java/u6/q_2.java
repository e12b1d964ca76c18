// Stand-in for Crashlytics' report thread and its builder: a plain value object.
package u6;

import java.util.List;

public final class q_2 {
    public final String name;
    public final int importance;
    public final List<Object> frames;

    q_2(String name, int importance, List<Object> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class b_2 {
        public List<Object> c;
        public String a;
        public int b_4;

        public q_2 a() {
            return new q_2(a, b_4, c);
        }
    }
}
