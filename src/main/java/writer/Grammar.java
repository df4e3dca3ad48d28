/*
 * Accepts exactly one configuration key, BUFFER_SIZE, matched case-sensitively against the enum
 * constant's name.
 */
package writer;

import config.BaseGrammar;

public class Grammar implements BaseGrammar {
    public enum GRAMMAR {
        BUFFER_SIZE;

        public String getName() {
            return name();
        }
    }

    @Override
    public boolean isToken(String key) {
        return GRAMMAR.BUFFER_SIZE.getName().equals(key);
    }
}
