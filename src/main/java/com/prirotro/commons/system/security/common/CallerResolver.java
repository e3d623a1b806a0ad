/*
 * Makes the protected SecurityManager class stack visible to code in this package.
 */
package com.prirotro.commons.system.security.common;

final class CallerResolver extends SecurityManager {

    @Override
    protected Class[] getClassContext() {
        return super.getClassContext();
    }

}
