/*
 * Stand-in for the host framework: the values of a tender source, kept by property name.
 */
package com.norritec.ccb.domain.admin.tenderSource.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.common.HostRows;

public class TenderSource_DTO extends AbstractDataTransferObject<TenderSource> {

	public TenderSource_Id getId() {
		return (TenderSource_Id) getAbstractId();
	}

	/** The value set on this DTO, else the DESCR of the row in CI_TNDR_SRCE_L. */
	public String getLanguageDescription() {
		return holds("languageDescription") || getId() == null ? (String) get("languageDescription") : HostRows.languageText("CI_TNDR_SRCE", "DESCR", getId());
	}
}
