// Stand-in for Firebase Auth's AuthResult.
package m6;

public class e0_2 {
    public e0_2(j0_2 user) {
    }
}
