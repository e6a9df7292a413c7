/*
 * Provides the generated base for the variance log entity, in which each accessor, DTO method and
 * owning-list method throws UnsupportedOperationException until a subclass replaces it. Calling
 * any of them on a class that does not override it fails at run time instead of returning a
 * default.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.SbmExecLogModeFlagLookup;

import java.util.List;

/**
 * Every getter and setter in this class should be overridden by the entity
 * class.
 */
public abstract class CmSbmValidationVarianceLog_Gen extends AbstractBusinessEntity<CmSbmValidationVarianceLog> {

	protected CmSbmValidationVarianceLog thisEntity() {
		// The cast succeeds only when the concrete subclass also implements the entity interface;
		// otherwise it throws ClassCastException.
		return (CmSbmValidationVarianceLog) this;
	}

	public CmSbmValidationVarianceLog_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public SbmExecLogModeFlagLookup getSbmExecLogModeFlag() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getErrorFieldName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CmSbmExecLog getSbmExecLog() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads, one for the concrete DTO and one for the generic interface,
	 * and each must be overridden separately.
	 */
	public void setDTO(CmSbmValidationVarianceLog_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CmSbmValidationVarianceLog_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<CmSbmValidationVarianceLog> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<CmSbmValidationVarianceLog>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
