package config;

public abstract class BaseGrammar {
    public abstract boolean isToken(String key);
}
