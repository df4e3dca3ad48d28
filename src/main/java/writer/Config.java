/*
 * Marks the buffer size key as the only integer setting; no key is a string list.
 */
package writer;

import config.BaseConfig;

public class Config extends BaseConfig {

    @Override
    protected boolean isIntSemantic(String key) {
        return Grammar.GRAMMAR.BUFFER_SIZE.getName().equals(key);
    }

    @Override
    protected boolean isStrListSemantic(String key) {
        return false;
    }
}
