package ads.formats;

/**
 * Until the store is initialized, every flag reads as its default value.
 */
public final class FlagStoreReader {
    public final FlagStore store;

    public FlagStoreReader(FlagStore store) {
        this.store = store;
    }

    public final Boolean read(AdFlag flag) {
        return (Boolean) (store.initialized ? flag.readFromJson(store.values) : flag.defaultValue);
    }
}
