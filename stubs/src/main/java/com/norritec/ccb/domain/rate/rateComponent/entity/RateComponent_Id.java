/*
 * Stand-in for the host framework: key of a rate component (CI_RC), keyed by RS_CD, EFFDT, RC_SEQ.
 */
package com.norritec.ccb.domain.rate.rateComponent.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class RateComponent_Id extends EntityCompositeId<RateComponent> {

	private static final long serialVersionUID = 1L;

	public static final RateComponent_Id NULL = new RateComponent_Id(RateVersion_Id.NULL, (BigInteger) null);

	private final RateVersion_Id rateVersionId;
	private final BigInteger rcSequence;

	public RateComponent_Id(RateVersion_Id rateVersionId, BigInteger rcSequence) {
		this.rateVersionId = rateVersionId;
		this.rcSequence = rcSequence;
	}

	public RateComponent_Id(RateVersion rateVersion, BigInteger rcSequence) {
		this(rateVersion == null ? null : rateVersion.getId(), rcSequence);
	}

	public RateComponent_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.rateVersionId = new RateVersion_Id(valuePairs);
		this.rcSequence = toBigInteger(valuePairs.get("RC_SEQ"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("RS_CD", rateVersionId == null ? null : rateVersionId.toMap().get("RS_CD"));
		map.put("EFFDT", rateVersionId == null ? null : rateVersionId.toMap().get("EFFDT"));
		map.put("RC_SEQ", rcSequence);
		return map;
	}

	public RateVersion_Id getRateVersionId() {
		return rateVersionId;
	}

	public RateVersion getRateVersion() {
		return rateVersionId == null ? null : rateVersionId.getEntity();
	}

	public BigInteger getRcSequence() {
		return rcSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "rateVersion" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "rcSequence" };
	}

	public Class<RateComponent> getEntityInterface() {
		return RateComponent.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
