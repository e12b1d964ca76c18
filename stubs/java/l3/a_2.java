// Stand-in for the Mobile Ads SDK's AdError: a code and a message.
package l3;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
