/*
 * Stand-in for the host framework: the values of a general ledger distribution code, kept by property name.
 */
package com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GeneralLedgerDistributionCode_DTO extends AbstractDataTransferObject<GeneralLedgerDistributionCode> {

	public GeneralLedgerDistributionCode_Id getId() {
		return (GeneralLedgerDistributionCode_Id) getAbstractId();
	}
}
