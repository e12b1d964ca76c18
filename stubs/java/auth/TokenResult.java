// Stand-in for a Play services token result (no members used).
package auth;

public class TokenResult {
}
