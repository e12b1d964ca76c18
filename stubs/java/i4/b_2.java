// Stand-in for a two-argument listener (BiConsumer) of Firebase Remote Config.
package i4;

public interface b_2 {
    void a(String key, h8.f_2 configs);
}
