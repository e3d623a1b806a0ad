package com.prirotro.commons.system.security.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Reads the settings of runtime.properties, found on the class path through the class loader that
 * ClassLoaderResolver picks; the file is read once.
 */
public final class SystemProperties {

    private static Logger logger = Logger.getLogger(SystemProperties.class);

    private static final String RUNTIME_PROPERTIES = "runtime.properties";

    private static Properties runtimeProperties;

    private SystemProperties() {
    }

    /**
     * Gets a setting of runtime.properties.
     *
     * @param key the key
     * @return the value, null when the key is absent
     */
    public static synchronized String getRuntimeProperty(String key) {
        if (runtimeProperties == null) {
            Properties properties = new Properties();
            try (InputStream in = ClassLoaderResolver.getClassLoader().getResourceAsStream(RUNTIME_PROPERTIES)) {
                if (in == null) {
                    throw new IllegalStateException(RUNTIME_PROPERTIES + " is not on the class path");
                }
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + RUNTIME_PROPERTIES, e);
            }
            logger.info(RUNTIME_PROPERTIES + " read");
            runtimeProperties = properties;
        }
        return runtimeProperties.getProperty(key);
    }

}
