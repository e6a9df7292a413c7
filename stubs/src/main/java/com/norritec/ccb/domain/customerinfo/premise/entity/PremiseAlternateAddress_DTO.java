/*
 * Stand-in for the host framework: the values of a premise alternate address, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PremiseAlternateAddress_DTO extends AbstractDataTransferObject<PremiseAlternateAddress> {

	public PremiseAlternateAddress_Id getId() {
		return (PremiseAlternateAddress_Id) getAbstractId();
	}
}
