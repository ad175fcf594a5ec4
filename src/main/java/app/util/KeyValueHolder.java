package app.util;

/**
 * Wrapper object that stores a {@link String} key together with an {@link Object} value.
 */
public class KeyValueHolder {

    /**
     * The value
     */
    private Object value;

    /**
     * The key associated with this value
     */
    private String key;

    /**
     * Instantiates a new Key value holder.
     *
     * @param key   the key
     * @param value the value
     */
    public KeyValueHolder(String key, Object value) {
        this.value = value;
        this.key = key;
    }

    /**
     * Gets value as the specified type.
     *
     * @param <T> the type parameter
     * @param c   the {@link java.lang.Class} of the desired return type
     * @return the value stored by this holder
     */
    public <T> T getValueAs(Class<T> c) {
        // A null value returns null; a value not of type c throws ClassCastException.
        return c.cast(value);
    }

    /**
     * Gets key associated with this value
     *
     * @return the key
     */
    public String getKey() {
        // The key is fixed at construction; there is no setter.
        return key;
    }
}
