// Stand-in for firebase-components' Event (type only).
package w7;

public class a_2 {
}
