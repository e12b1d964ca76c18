// Stand-in for the Mobile Ads SDK's FullScreenContentCallback type (no members used).
package callbacks;

public interface FullScreenCallback {
}
