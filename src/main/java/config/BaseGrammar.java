/*
 * Decides which configuration keys setConfig accepts.
 */
package config;

public interface BaseGrammar {
    boolean isToken(String key);
}
