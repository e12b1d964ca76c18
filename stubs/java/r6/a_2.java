// Stand-in for a Crashlytics analytics event (type only).
package r6;

public class a_2 {
}
