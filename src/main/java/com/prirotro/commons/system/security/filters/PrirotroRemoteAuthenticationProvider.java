/*
 * Spring Security provider for username/password tokens. It forwards each request to the autowired
 * PrirotroRemoteAuthenticationManager and, on success, installs the returned Authentication in a
 * new SecurityContext on SecurityContextHolder. An exception from the manager propagates before
 * the context is changed.
 */
package com.prirotro.commons.system.security.filters;

import com.prirotro.commons.system.security.exception.PrirotroRuntimeException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;

/**
 * 
 * <p>
 * Title: PrirotroRemoteAuthenticationProvider
 * </p>
 * <p>
 * Description: Delegates Authentication request to the manager.
 * </p>


 */
public class PrirotroRemoteAuthenticationProvider implements AuthenticationProvider, InitializingBean{

	private static Logger logger = Logger.getLogger(PrirotroRemoteAuthenticationProvider.class);
	
	/**
	 * Set by autowiring or by the setter below; authenticate dereferences it, so it must be set
	 * before the first call.
	 */
	@Autowired
	private PrirotroRemoteAuthenticationManager prirotroRemoteAuthenticationManager;
	
	

    /**
     * Performs no checks, so a missing manager shows up only when authenticate runs.
     */
    public final void afterPropertiesSet() throws Exception{
    	
    }
    
	public Authentication authenticate(Authentication authentication) throws AuthenticationException,PrirotroRuntimeException{
				logger.debug("authentication ============ "+authentication); 
				logger.debug("PrirotroRemoteAuthenticationManager ============ "+prirotroRemoteAuthenticationManager); 
				
				// The returned object, not the incoming request, is what gets stored and returned.
				authentication = prirotroRemoteAuthenticationManager.authenticate(authentication);
                // A new context object replaces the holder's current one (per thread under the
                // default strategy), so code still holding the previous context object does not
                // see the new authentication.
                SecurityContext context = new SecurityContextImpl();
                context.setAuthentication(authentication);
                SecurityContextHolder.setContext(context);
 				
	    return authentication;
	}
	
	/**
	 * Only username/password authentication requests are supported.
	 */
	public boolean supports(Class authentication){
		// isAssignableFrom also accepts subclasses of UsernamePasswordAuthenticationToken.
		if (UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication)) {
			return true;
			}else{
				return false;
			}
	}
	

  
	public PrirotroRemoteAuthenticationManager getPrirotroRemoteAuthenticationManager() {
		return prirotroRemoteAuthenticationManager;
	}
	
	public void setPrirotroRemoteAuthenticationManager(PrirotroRemoteAuthenticationManager prirotroRemoteAuthenticationManager) {
		this.prirotroRemoteAuthenticationManager = prirotroRemoteAuthenticationManager;
	}


	
	
	

	
	
	
}
