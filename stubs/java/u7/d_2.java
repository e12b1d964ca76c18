// Stand-in for Crashlytics' report DataEncoder.
package u7;

public interface d_2 {
    String h(u6.a0_2 report);
}
