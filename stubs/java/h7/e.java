// Stand-in for an R8 string-building helper: appends two strings and returns the text.
package h7;

public class e {
    public static String a(StringBuilder sb, String s1, String s2) {
        return sb.append(s1).append(s2).toString();
    }
}
