/*
 * Stand-in for the host framework: key of an algorithm's soft parameter: ALG_CD, EFFDT (its
 * version) and SEQ_NUM.
 */
package com.norritec.base.domain.common.algorithm;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;

public class AlgorithmParameter_Id extends EntityCompositeId<AlgorithmParameter> {

	private static final long serialVersionUID = 1L;

	public static final AlgorithmParameter_Id NULL = new AlgorithmParameter_Id(Algorithm_Id.NULL, null, null);

	private final Algorithm_Id algorithmId;
	private final Date effectiveDate;
	private final BigInteger sequence;

	public AlgorithmParameter_Id(Algorithm_Id algorithmId, Date effectiveDate, BigInteger sequence) {
		this.algorithmId = algorithmId;
		this.effectiveDate = effectiveDate;
		this.sequence = sequence;
	}

	public AlgorithmParameter_Id(AlgorithmVersion version, BigInteger sequence) {
		this(version == null ? null : version.getId().getAlgorithmId(), version == null ? null : version.getId().getEffectiveDate(), sequence);
	}

	public AlgorithmParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.algorithmId = new Algorithm_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
		Object seq = valuePairs.get("SEQ_NUM");
		this.sequence = seq == null ? null : new BigInteger(seq.toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ALG_CD", algorithmId == null ? null : algorithmId.getIdValue());
		map.put("EFFDT", effectiveDate);
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public Algorithm_Id getAlgorithmId() {
		return algorithmId;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "algorithm" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate", "sequence" };
	}

	public Class<AlgorithmParameter> getEntityInterface() {
		return AlgorithmParameter.class;
	}
}
