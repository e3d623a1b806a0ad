package com.prirotro.commons.system.security.common;

/**
 * Answers the caller's class loader or the thread's context class loader, whichever is the
 * other's child; the caller's when neither is.
 */
public class DefaultClassLoadStrategy implements IClassLoadStrategy {

    @Override
    public ClassLoader getClassLoader(ClassLoadContext context) {
        final ClassLoader callerLoader = context.getCallerClass().getClassLoader();
        final ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();

        if (callerLoader == null) {
            return contextLoader;
        }
        if (contextLoader != null && isChild(callerLoader, contextLoader)) {
            return contextLoader;
        }
        return callerLoader;
    }

    /**
     * Whether loader descends from ancestor.
     */
    private static boolean isChild(ClassLoader ancestor, ClassLoader loader) {
        for (ClassLoader parent = loader.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

}
