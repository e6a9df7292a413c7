/*
 * Stand-in for the host framework: a generated persistent entity class (X_Per). The store fills
 * it from a row through setAbstractDTOValues.
 */
package com.norritec.base.support.api;

import java.io.Serializable;

import com.norritec.base.api.DataTransferObject;

public interface FrameworkBusinessEntity<T> extends Serializable {

	/** Takes the DTO's values into the entity; returns the values before (null on an add). */
	public DataTransferObject<T> setAbstractDTOValues(DataTransferObject<T> dto);
}
