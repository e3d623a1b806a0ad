package com.prirotro.commons.system.security.error;

import java.io.Serializable;

public interface PrirotroModelObject extends Serializable {

    /**
     * 
     * @return {@link String} that contains the fully qualified class name.
     */
    public String getClassName();

}
