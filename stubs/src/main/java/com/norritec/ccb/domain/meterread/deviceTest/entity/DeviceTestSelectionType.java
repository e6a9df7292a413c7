/*
 * Stand-in for the host framework: the result slot of a device test type that a device test result
 * fills, as its key part; the code reads only its result sequence number.
 */
package com.norritec.ccb.domain.meterread.deviceTest.entity;

import java.math.BigInteger;

public class DeviceTestSelectionType {

	private final BigInteger deviceTestResultSequenceNumber;

	public DeviceTestSelectionType(BigInteger deviceTestResultSequenceNumber) {
		this.deviceTestResultSequenceNumber = deviceTestResultSequenceNumber;
	}

	public BigInteger fetchIdDeviceTestResultSequenceNumber() {
		return deviceTestResultSequenceNumber;
	}
}
