// Stand-in for Firebase Auth's user: always anonymous; w tells a new user.
package m6;

public class j0_2 extends l6.l_2 {
    public boolean w = true;

    @Override
    public boolean I() {
        return true;
    }
}
