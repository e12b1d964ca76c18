// Stand-in for a Mobile Ads SDK context type (no members used).
package adsdk;

public interface AdContext {
}
