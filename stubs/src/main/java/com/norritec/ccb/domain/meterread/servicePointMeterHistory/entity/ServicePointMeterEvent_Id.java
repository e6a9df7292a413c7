/*
 * Stand-in for the host framework: key of a service point meter event (CI_SP_MTR_EVT), keyed by
 * SP_MTR_HIST_ID, SEQNO.
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ServicePointMeterEvent_Id extends EntityCompositeId<ServicePointMeterEvent> {

	private static final long serialVersionUID = 1L;

	public static final ServicePointMeterEvent_Id NULL = new ServicePointMeterEvent_Id(ServicePointMeterHistory_Id.NULL, (BigInteger) null);

	private final ServicePointMeterHistory_Id servicePointMeterHistoryId;
	private final BigInteger sequence;

	public ServicePointMeterEvent_Id(ServicePointMeterHistory_Id servicePointMeterHistoryId, BigInteger sequence) {
		this.servicePointMeterHistoryId = servicePointMeterHistoryId;
		this.sequence = sequence;
	}

	public ServicePointMeterEvent_Id(ServicePointMeterHistory servicePointMeterHistory, BigInteger sequence) {
		this(servicePointMeterHistory == null ? null : servicePointMeterHistory.getId(), sequence);
	}

	public ServicePointMeterEvent_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.servicePointMeterHistoryId = new ServicePointMeterHistory_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_MTR_HIST_ID", servicePointMeterHistoryId == null ? null : servicePointMeterHistoryId.getIdValue());
		map.put("SEQNO", sequence);
		return map;
	}

	public ServicePointMeterHistory_Id getServicePointMeterHistoryId() {
		return servicePointMeterHistoryId;
	}

	public ServicePointMeterHistory getServicePointMeterHistory() {
		return servicePointMeterHistoryId == null ? null : servicePointMeterHistoryId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "spMeterHistory" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<ServicePointMeterEvent> getEntityInterface() {
		return ServicePointMeterEvent.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
