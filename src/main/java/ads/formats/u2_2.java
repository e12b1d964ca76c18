package ads.formats;

/**
 * The boolean flag type AdManager reads.
 */
public final class u2_2 extends AdFlag {
    public u2_2(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }
}
