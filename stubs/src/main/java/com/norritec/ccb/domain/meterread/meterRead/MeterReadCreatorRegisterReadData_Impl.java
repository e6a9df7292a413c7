/*
 * Stand-in for the host framework: the plain holder behind MeterReadCreatorRegisterReadData.
 */
package com.norritec.ccb.domain.meterread.meterRead;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import java.math.BigInteger;

public class MeterReadCreatorRegisterReadData_Impl implements MeterReadCreatorRegisterReadData {

	private Bool isHighLowReviewed;
	private BigInteger readSequence;
	private ReadTypeLookup readType;
	private BigDecimal registerReading;

	public Bool getIsHighLowReviewed() {
		return isHighLowReviewed;
	}

	public void setIsHighLowReviewed(Bool value) {
		this.isHighLowReviewed = value;
	}

	public BigInteger getReadSequence() {
		return readSequence;
	}

	public void setReadSequence(BigInteger value) {
		this.readSequence = value;
	}

	public ReadTypeLookup getReadType() {
		return readType;
	}

	public void setReadType(ReadTypeLookup value) {
		this.readType = value;
	}

	public BigDecimal getRegisterReading() {
		return registerReading;
	}

	public void setRegisterReading(BigDecimal value) {
		this.registerReading = value;
	}
}
