/*
 * Stand-in for the host framework: key of a rate component eligibility criteria (CI_RC_ELIG_CRIT),
 * keyed by RS_CD, EFFDT, RC_SEQ, SEQNO.
 */
package com.norritec.ccb.domain.rate.rateComponent.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class RateComponentEligibilityCriteria_Id extends EntityCompositeId<RateComponentEligibilityCriteria> {

	private static final long serialVersionUID = 1L;

	public static final RateComponentEligibilityCriteria_Id NULL = new RateComponentEligibilityCriteria_Id(RateComponent_Id.NULL, (BigInteger) null);

	private final RateComponent_Id rateComponentId;
	private final BigInteger sequence;

	public RateComponentEligibilityCriteria_Id(RateComponent_Id rateComponentId, BigInteger sequence) {
		this.rateComponentId = rateComponentId;
		this.sequence = sequence;
	}

	public RateComponentEligibilityCriteria_Id(RateComponent rateComponent, BigInteger sequence) {
		this(rateComponent == null ? null : rateComponent.getId(), sequence);
	}

	public RateComponentEligibilityCriteria_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.rateComponentId = new RateComponent_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("RS_CD", rateComponentId == null ? null : rateComponentId.toMap().get("RS_CD"));
		map.put("EFFDT", rateComponentId == null ? null : rateComponentId.toMap().get("EFFDT"));
		map.put("RC_SEQ", rateComponentId == null ? null : rateComponentId.toMap().get("RC_SEQ"));
		map.put("SEQNO", sequence);
		return map;
	}

	public RateComponent_Id getRateComponentId() {
		return rateComponentId;
	}

	public RateComponent getRateComponent() {
		return rateComponentId == null ? null : rateComponentId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "rateComponent" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<RateComponentEligibilityCriteria> getEntityInterface() {
		return RateComponentEligibilityCriteria.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
