/*
 * Abstract base of CmSbmDwnLog that takes its entity behaviour from AbstractBusinessEntity. Except
 * thisEntity, each method throws UnsupportedOperationException until a subclass overrides it.
 * CmSbmDwnLog_Per supplies getId, getDTO, setDTO taking a DataTransferObject, and getOwningLists.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class CmSbmDwnLog_Gen extends
		AbstractBusinessEntity<CmSbmDwnLog> {

	/**
	 * The cast succeeds only for subclasses that also implement CmSbmDwnLog, such as
	 * CmSbmDwnLog_Per.
	 */
	protected CmSbmDwnLog thisEntity() {
		return ((CmSbmDwnLog) (this));
	}

	public CmSbmDwnLog_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(CmSbmDwnLog_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@SuppressWarnings("rawtypes")
	public CmSbmDwnLog_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@SuppressWarnings("rawtypes")
	public void setDTO(DataTransferObject<CmSbmDwnLog> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@SuppressWarnings("rawtypes")
	public List<SimpleEntityList<CmSbmDwnLog>> getOwningLists() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
