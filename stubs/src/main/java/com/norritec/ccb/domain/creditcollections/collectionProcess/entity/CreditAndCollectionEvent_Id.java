/*
 * Stand-in for the host framework: key of a credit and collection event (CI_COLL_EVT), keyed by
 * COLL_PROC_ID, EVT_SEQ.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class CreditAndCollectionEvent_Id extends EntityCompositeId<CreditAndCollectionEvent> {

	private static final long serialVersionUID = 1L;

	public static final CreditAndCollectionEvent_Id NULL = new CreditAndCollectionEvent_Id(CollectionProcess_Id.NULL, (BigInteger) null);

	private final CollectionProcess_Id collectionProcessId;
	private final BigInteger eventSequence;

	public CreditAndCollectionEvent_Id(CollectionProcess_Id collectionProcessId, BigInteger eventSequence) {
		this.collectionProcessId = collectionProcessId;
		this.eventSequence = eventSequence;
	}

	public CreditAndCollectionEvent_Id(CollectionProcess collectionProcess, BigInteger eventSequence) {
		this(collectionProcess == null ? null : collectionProcess.getId(), eventSequence);
	}

	public CreditAndCollectionEvent_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.collectionProcessId = new CollectionProcess_Id(valuePairs);
		this.eventSequence = toBigInteger(valuePairs.get("EVT_SEQ"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("COLL_PROC_ID", collectionProcessId == null ? null : collectionProcessId.getIdValue());
		map.put("EVT_SEQ", eventSequence);
		return map;
	}

	public CollectionProcess_Id getCollectionProcessId() {
		return collectionProcessId;
	}

	public CollectionProcess getCollectionProcess() {
		return collectionProcessId == null ? null : collectionProcessId.getEntity();
	}

	public BigInteger getEventSequence() {
		return eventSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "collectionProcess" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "eventSequence" };
	}

	public Class<CreditAndCollectionEvent> getEntityInterface() {
		return CreditAndCollectionEvent.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
