/*
 * Stand-in for the host framework: the values of a tender type, kept by property name.
 */
package com.norritec.ccb.domain.admin.tenderType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.common.HostRows;

public class TenderType_DTO extends AbstractDataTransferObject<TenderType> {

	public TenderType_Id getId() {
		return (TenderType_Id) getAbstractId();
	}

	/** The value set on this DTO, else the DESCR of the row in CI_TENDER_TYPE_L. */
	public String getLanguageDescription() {
		return holds("languageDescription") || getId() == null ? (String) get("languageDescription") : HostRows.languageText("CI_TENDER_TYPE", "DESCR", getId());
	}
}
