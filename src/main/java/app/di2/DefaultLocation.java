/*
 * Constant default position, given as latitude and longitude in decimal degrees and boxed as
 * Double.
 */
package app.di2;

public final class DefaultLocation {
    public static final Double LATITUDE_DEFAULT_LOCATION = 46.05108;
    public static final Double LONGITUDE_DEFAULT_LOCATION = 14.50513;
}
