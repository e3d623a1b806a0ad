package com.prirotro.commons.system.security.common;

class ClassLoadContext {

    private final Class m_caller;

    public final Class getCallerClass() {
        return m_caller;
    }

    /**
     * Creates a ClassLoadContext with the given class as the calling class.
     *
     * @param caller
     */
    ClassLoadContext(Class caller) {
        m_caller = caller;
    }
    
}
