// Stand-in for Firebase Auth's anonymous sign-in request.
package q4;

public class hb extends ec {
    public hb(String value) {
    }
}
