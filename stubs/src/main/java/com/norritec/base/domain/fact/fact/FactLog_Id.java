/*
 * Stand-in for the host framework: key of a fact log: FACT_ID, SEQNO.
 */
package com.norritec.base.domain.fact.fact;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class FactLog_Id extends EntityCompositeId<FactLog> {

	private static final long serialVersionUID = 1L;

	public static final FactLog_Id NULL = new FactLog_Id(Fact_Id.NULL, (BigInteger) null);

	private final Fact_Id factId;
	private final BigInteger sequence;

	public FactLog_Id(Fact_Id factId, BigInteger sequence) {
		this.factId = factId;
		this.sequence = sequence;
	}

	public FactLog_Id(Fact fact, BigInteger sequence) {
		this(fact == null ? null : fact.getId(), sequence);
	}

	public FactLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.factId = new Fact_Id(valuePairs);
		this.sequence = valuePairs.get("SEQNO") == null ? null : new BigInteger(valuePairs.get("SEQNO").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FACT_ID", factId == null ? null : factId.getIdValue());
		map.put("SEQNO", sequence);
		return map;
	}

	public Fact_Id getFactId() {
		return factId;
	}

	public Fact getFact() {
		return factId == null ? null : factId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fact" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<FactLog> getEntityInterface() {
		return FactLog.class;
	}
}
