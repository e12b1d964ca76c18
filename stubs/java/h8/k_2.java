// Stand-in for Firebase Remote Config's value: the string and where it came from.
package h8;

public class k_2 implements g8.h_2 {
    private final String value;

    public k_2(String value, int source) {
        this.value = value;
    }

    @Override
    public String a() {
        return value;
    }
}
