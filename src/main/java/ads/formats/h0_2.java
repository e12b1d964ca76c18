package ads.formats;

/**
 * The shared reader of the flag store.
 */
public final class h0_2 {
    public static final h0_2 d = new h0_2();

    public final FlagStoreReader c = new FlagStoreReader(FlagServices.INSTANCE.flagStore);
}
