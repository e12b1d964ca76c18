/*
 * Targeting type for mediation that declares no methods at all.
 */
package ads.formats;

public interface MediationTargeting {
}
