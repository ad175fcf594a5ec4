package app.di2;

/**
 * Coordinates in decimal degrees. They are boxed Doubles, so compare values with equals or unbox
 * them; == compares references.
 */
public final class DefaultLocation {
    public static final Double latitude = 46.05108;
    public static final Double longitude = 14.50513;
}
