/*
 * Stand-in for the host framework: the values of a customer class, kept by property name.
 */
package com.norritec.ccb.domain.admin.customerClass.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.common.HostRows;

public class CustomerClass_DTO extends AbstractDataTransferObject<CustomerClass> {

	public CustomerClass_Id getId() {
		return (CustomerClass_Id) getAbstractId();
	}

	/** The value set on this DTO, else the DESCR of the row in CI_CUST_CL_L. */
	public String getLanguageDescription() {
		return holds("languageDescription") || getId() == null ? (String) get("languageDescription") : HostRows.languageText("CI_CUST_CL", "DESCR", getId());
	}
}
