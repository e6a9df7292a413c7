/*
 * Holds the two plain CmSbmLogDtl columns as detached values, with the id kept by the base class,
 * and turns itself into an entity through newEntity.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmSbmLogDtl_DTO extends AbstractDataTransferObject<CmSbmLogDtl> {
		public String entityName() {
		return "cmSbmLogDtl";
	}

		public CmSbmLogDtl_Id getId() {
		return (CmSbmLogDtl_Id) getAbstractId();
	}

		private DateTime varLogDttm = null;

		public DateTime getVarLogDttm() {
		return this.varLogDttm;
	}

	public void setVarLogDttm(DateTime value) {
		this.varLogDttm = value;
	}

		/**
		 * Starts as an empty string, while varLogDttm starts as null.
		 */
		private String errorFieldName = "";

		public String getErrorFieldName() {
		return this.errorFieldName;
	}

	public void setErrorFieldName(String value) {
		this.errorFieldName = value;
	}

	public CmSbmLogDtl newEntity() {
		return (CmSbmLogDtl)abstractNewEntity();
	}
}
