// Stand-in for the Mobile Ads SDK's InitializationStatus (no members used).
package initialization;

public interface InitializationState {
}
