// Stand-in for Crashlytics' native component (type only).
package p6;

public class a_2 {
}
