/*
 * Stand-in for the host framework: key of an algorithm version: ALG_CD, EFFDT.
 */
package com.norritec.base.domain.common.algorithm;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;

public class AlgorithmVersion_Id extends EntityCompositeId<AlgorithmVersion> {

	private static final long serialVersionUID = 1L;

	public static final AlgorithmVersion_Id NULL = new AlgorithmVersion_Id(Algorithm_Id.NULL, null);

	private final Algorithm_Id algorithmId;
	private final Date effectiveDate;

	public AlgorithmVersion_Id(Algorithm_Id algorithmId, Date effectiveDate) {
		this.algorithmId = algorithmId;
		this.effectiveDate = effectiveDate;
	}

	public AlgorithmVersion_Id(Algorithm algorithm, Date effectiveDate) {
		this(algorithm == null ? null : algorithm.getId(), effectiveDate);
	}

	public AlgorithmVersion_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.algorithmId = new Algorithm_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ALG_CD", algorithmId == null ? null : algorithmId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public Algorithm_Id getAlgorithmId() {
		return algorithmId;
	}

	public Algorithm getAlgorithm() {
		return algorithmId == null ? null : algorithmId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "algorithm" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<AlgorithmVersion> getEntityInterface() {
		return AlgorithmVersion.class;
	}
}
