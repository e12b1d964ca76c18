package ads.formats;

public final class AdFlags {
    public static final AdFlag FIRST = f3_2.e;
}
