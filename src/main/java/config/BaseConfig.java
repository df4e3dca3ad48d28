/*
 * A map of configuration values that load_params fills from string pairs. Each value is stored as
 * an Integer, a comma-split String[] or the raw String, as the two subclass predicates decide,
 * with the integer check first.
 */
package config;

import java.util.*;

import ru.spbstu.pipeline.RC;

public abstract class BaseConfig extends HashMap<String, Object> {

    public RC load_params(Map<String, String> params) {
        try {
            params.forEach((key, value) -> put(key, isIntSemantic(key) ? Integer.valueOf(value)
                    : isStrListSemantic(key) ? value.split(",") : value));
        }
        catch (NumberFormatException e) {
            return RC.CODE_CONFIG_SEMANTIC_ERROR;
        }
        return RC.CODE_SUCCESS;
    }

    protected abstract boolean isIntSemantic(String key);

    protected abstract boolean isStrListSemantic(String key);
}
