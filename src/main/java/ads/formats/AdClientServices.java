package ads.formats;

/**
 * Holds the factory that builds remote ad managers; it stays null while no ads SDK is present.
 */
public final class AdClientServices {
    public static final AdClientServices INSTANCE = new AdClientServices();

    public AdRequestService adManagerFactory;
}
