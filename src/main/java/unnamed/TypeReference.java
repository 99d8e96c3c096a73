package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a full generic type for Gson: an anonymous subclass such as
 * {@code new TypeReference<ArrayList<Camera.Size>>() {}} keeps its type argument, which
 * {@link #type} then holds.
 */
public abstract class TypeReference<T> {
    public final Type type;

    protected TypeReference() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
