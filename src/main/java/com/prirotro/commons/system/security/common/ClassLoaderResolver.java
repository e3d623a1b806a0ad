package com.prirotro.commons.system.security.common;

/**
 * Picks the class loader to load a resource with: the class that called in, found on the call
 * stack, goes as a ClassLoadContext to the IClassLoadStrategy in force.
 */
public final class ClassLoaderResolver {

    private static final CallerResolver CALLER_RESOLVER = new CallerResolver();

    private static IClassLoadStrategy strategy = new DefaultClassLoadStrategy();

    private ClassLoaderResolver() {
    }

    /**
     * Returns the class loader that the strategy picks for the calling class.
     *
     * @return ClassLoader
     */
    public static synchronized ClassLoader getClassLoader() {
        return strategy.getClassLoader(new ClassLoadContext(getCallerClass()));
    }

    /**
     * The first class on the stack that is neither this resolver nor its CallerResolver.
     */
    private static Class getCallerClass() {
        for (Class type : CALLER_RESOLVER.getClassContext()) {
            if (type != ClassLoaderResolver.class && type != CallerResolver.class) {
                return type;
            }
        }
        return ClassLoaderResolver.class;
    }

}
