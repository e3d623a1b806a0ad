/*
 * Marker for serializable value objects that adds one shared STATUS constant.
 */
package com.prirotro.commons.system.domain.common;

import java.io.Serializable;

public interface PrirotroVO extends Serializable{
	
	final String STATUS = "Ok";

}
