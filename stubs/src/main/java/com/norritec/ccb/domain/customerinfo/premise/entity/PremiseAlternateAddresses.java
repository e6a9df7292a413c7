/*
 * Stand-in for the host framework: the alternate addreses of a premise (rows of CI_PREM_ALT_ADDR
 * with its key).
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface PremiseAlternateAddresses extends SimpleEntityList<PremiseAlternateAddress> {

	public Premise getOwner();

	public PremiseAlternateAddress_DTO newChildDTO();

	/** Inserts the child of this premise and sequence from the DTO values. */
	public default PremiseAlternateAddress add(PremiseAlternateAddress_DTO child, BigInteger sequence) {
		child.setId(new PremiseAlternateAddress_Id(getOwner().getId(), sequence));
		PremiseAlternateAddress added = child.newEntity();
		add(added);
		return added;
	}
}
