// Stand-in for Firebase Auth's FirebaseUser.
package l6;

public abstract class l_2 {
    public abstract boolean I();
}
