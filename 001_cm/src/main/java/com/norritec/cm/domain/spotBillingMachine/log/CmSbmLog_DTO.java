/*
 * Detached copy of a CmSbmLog: its key is held by the base class, and its one plain column, kno,
 * starts as an empty string.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmSbmLog_DTO extends AbstractDataTransferObject<CmSbmLog> {
		public String entityName() {
		return "cmSbmLog";
	}

		public CmSbmLog_Id getId() {
		return (CmSbmLog_Id) getAbstractId();
	}

		private String kno = "";

		public String getKno() {
		return this.kno;
	}

	public void setKno(String value) {
		// Runs the value through modifyVarCharString with the name kno and length 20 before
		// storing it.
		this.kno = modifyVarCharString("kno", value, 20);
	}

	public CmSbmLog newEntity() {
		return (CmSbmLog)abstractNewEntity();
	}
}
