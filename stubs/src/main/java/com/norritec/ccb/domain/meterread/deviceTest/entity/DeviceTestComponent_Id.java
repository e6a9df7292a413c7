/*
 * Stand-in for the host framework: key of a device test component (CI_DV_TEST_COMP), keyed by
 * DV_TEST_ID, SEQNO.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class DeviceTestComponent_Id extends EntityCompositeId<DeviceTestComponent> {

	private static final long serialVersionUID = 1L;

	public static final DeviceTestComponent_Id NULL = new DeviceTestComponent_Id(DeviceTest_Id.NULL, (BigInteger) null);

	private final DeviceTest_Id deviceTestId;
	private final BigInteger sequence;

	public DeviceTestComponent_Id(DeviceTest_Id deviceTestId, BigInteger sequence) {
		this.deviceTestId = deviceTestId;
		this.sequence = sequence;
	}

	public DeviceTestComponent_Id(DeviceTest deviceTest, BigInteger sequence) {
		this(deviceTest == null ? null : deviceTest.getId(), sequence);
	}

	public DeviceTestComponent_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.deviceTestId = new DeviceTest_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("DV_TEST_ID", deviceTestId == null ? null : deviceTestId.getIdValue());
		map.put("SEQNO", sequence);
		return map;
	}

	public DeviceTest_Id getDeviceTestId() {
		return deviceTestId;
	}

	public DeviceTest getDeviceTest() {
		return deviceTestId == null ? null : deviceTestId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "deviceTest" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<DeviceTestComponent> getEntityInterface() {
		return DeviceTestComponent.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
