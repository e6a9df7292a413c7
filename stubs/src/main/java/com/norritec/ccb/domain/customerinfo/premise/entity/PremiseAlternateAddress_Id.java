/*
 * Stand-in for the host framework: key of a premise alternate address: PREM_ID, SEQ_NUM.
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class PremiseAlternateAddress_Id extends EntityCompositeId<PremiseAlternateAddress> {

	private static final long serialVersionUID = 1L;

	public static final PremiseAlternateAddress_Id NULL = new PremiseAlternateAddress_Id(Premise_Id.NULL, (BigInteger) null);

	private final Premise_Id premiseId;
	private final BigInteger sequence;

	public PremiseAlternateAddress_Id(Premise_Id premiseId, BigInteger sequence) {
		this.premiseId = premiseId;
		this.sequence = sequence;
	}

	public PremiseAlternateAddress_Id(Premise premise, BigInteger sequence) {
		this(premise == null ? null : premise.getId(), sequence);
	}

	public PremiseAlternateAddress_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.premiseId = new Premise_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PREM_ID", premiseId == null ? null : premiseId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public Premise_Id getPremiseId() {
		return premiseId;
	}

	public Premise getPremise() {
		return premiseId == null ? null : premiseId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "premise" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<PremiseAlternateAddress> getEntityInterface() {
		return PremiseAlternateAddress.class;
	}
}
