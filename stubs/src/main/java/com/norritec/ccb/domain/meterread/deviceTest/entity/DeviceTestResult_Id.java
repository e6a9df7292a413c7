/*
 * Stand-in for the host framework: key of a device test result (CI_DV_TEST_RES), keyed by
 * DV_TEST_ID, SEQNO (its component's), RES_SEQNO.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class DeviceTestResult_Id extends EntityCompositeId<DeviceTestResult> {

	private static final long serialVersionUID = 1L;

	public static final DeviceTestResult_Id NULL = new DeviceTestResult_Id(DeviceTestComponent_Id.NULL, (BigInteger) null);

	private final DeviceTestComponent_Id deviceTestComponentId;
	private final BigInteger sequence;

	public DeviceTestResult_Id(DeviceTestComponent_Id deviceTestComponentId, BigInteger sequence) {
		this.deviceTestComponentId = deviceTestComponentId;
		this.sequence = sequence;
	}

	public DeviceTestResult_Id(DeviceTestComponent deviceTestComponent, BigInteger sequence) {
		this(deviceTestComponent == null ? null : deviceTestComponent.getId(), sequence);
	}

	public DeviceTestResult_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.deviceTestComponentId = new DeviceTestComponent_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("RES_SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("DV_TEST_ID", deviceTestComponentId == null ? null : deviceTestComponentId.toMap().get("DV_TEST_ID"));
		map.put("SEQNO", deviceTestComponentId == null ? null : deviceTestComponentId.toMap().get("SEQNO"));
		map.put("RES_SEQNO", sequence);
		return map;
	}

	public DeviceTestComponent_Id getDeviceTestComponentId() {
		return deviceTestComponentId;
	}

	public DeviceTestComponent getDeviceTestComponent() {
		return deviceTestComponentId == null ? null : deviceTestComponentId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	/** The test type's result slot that this result fills (its result sequence number is the key's RES_SEQNO). */
	public DeviceTestSelectionType getDeviceTestSelectionType() {
		return new DeviceTestSelectionType(sequence);
	}

	public String[] getManyToOneProperties() {
		return new String[] { "deviceTestComponent" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<DeviceTestResult> getEntityInterface() {
		return DeviceTestResult.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
