/*
 * Contract for choosing a class loader for the caller held in a ClassLoadContext.
 */
package com.prirotro.commons.system.security.common;

public interface IClassLoadStrategy {

    public ClassLoader getClassLoader(ClassLoadContext context);

}
