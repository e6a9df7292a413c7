/*
 * Stand-in for the host framework: MeterReadCreatorRegisterReadData, a holder of values handed between the code and the
 * host (made by MeterReadCreatorRegisterReadData.Factory.newInstance() or new MeterReadCreatorRegisterReadData_Impl()).
 */
package com.norritec.ccb.domain.meterread.meterRead;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import java.math.BigInteger;

public interface MeterReadCreatorRegisterReadData {

	public Bool getIsHighLowReviewed();

	public void setIsHighLowReviewed(Bool value);

	public BigInteger getReadSequence();

	public void setReadSequence(BigInteger value);

	public ReadTypeLookup getReadType();

	public void setReadType(ReadTypeLookup value);

	public BigDecimal getRegisterReading();

	public void setRegisterReading(BigDecimal value);

	public static class Factory {

		public static MeterReadCreatorRegisterReadData newInstance() {
			return new MeterReadCreatorRegisterReadData_Impl();
		}
	}
}
