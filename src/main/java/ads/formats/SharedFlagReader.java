package ads.formats;

/**
 * The shared reader of the flag store.
 */
public final class SharedFlagReader {
    public static final SharedFlagReader INSTANCE = new SharedFlagReader();

    public final FlagStoreReader reader = new FlagStoreReader(FlagServices.INSTANCE.flagStore);
}
