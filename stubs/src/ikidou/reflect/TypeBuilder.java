// Stand-in for the TypeBuilder library (ikidou.reflect), which no registry serves: builds a
// parameterized java.lang.reflect.Type through Gson's TypeToken.
package ikidou.reflect;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TypeBuilder {
    private final Class<?> raw;
    private final List<Type> params = new ArrayList<>();

    private TypeBuilder(Class<?> raw) {
        this.raw = raw;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw);
    }

    public TypeBuilder addTypeParam(Class<?> param) {
        params.add(param);
        return this;
    }

    public Type build() {
        if (params.isEmpty()) {
            return raw;
        }
        return TypeToken.getParameterized(raw, params.toArray(new Type[0])).getType();
    }
}
