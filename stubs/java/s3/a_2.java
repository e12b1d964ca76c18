// Stand-in for a Mobile Ads SDK mediation listener type (no members used).
package s3;

public interface a_2 {
}
