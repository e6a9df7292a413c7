/*
 * Stand-in for the host framework: key of a severance event (CI_SEV_EVT), keyed by SEV_PROC_ID,
 * EVT_SEQ.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SeveranceEvent_Id extends EntityCompositeId<SeveranceEvent> {

	private static final long serialVersionUID = 1L;

	public static final SeveranceEvent_Id NULL = new SeveranceEvent_Id(SeveranceProcess_Id.NULL, (BigInteger) null);

	private final SeveranceProcess_Id severanceProcessId;
	private final BigInteger eventSequence;

	public SeveranceEvent_Id(SeveranceProcess_Id severanceProcessId, BigInteger eventSequence) {
		this.severanceProcessId = severanceProcessId;
		this.eventSequence = eventSequence;
	}

	public SeveranceEvent_Id(SeveranceProcess severanceProcess, BigInteger eventSequence) {
		this(severanceProcess == null ? null : severanceProcess.getId(), eventSequence);
	}

	public SeveranceEvent_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.severanceProcessId = new SeveranceProcess_Id(valuePairs);
		this.eventSequence = toBigInteger(valuePairs.get("EVT_SEQ"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SEV_PROC_ID", severanceProcessId == null ? null : severanceProcessId.getIdValue());
		map.put("EVT_SEQ", eventSequence);
		return map;
	}

	public SeveranceProcess_Id getSeveranceProcessId() {
		return severanceProcessId;
	}

	public SeveranceProcess getSeveranceProcess() {
		return severanceProcessId == null ? null : severanceProcessId.getEntity();
	}

	public BigInteger getEventSequence() {
		return eventSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "severanceProcess" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "eventSequence" };
	}

	public Class<SeveranceEvent> getEntityInterface() {
		return SeveranceEvent.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
