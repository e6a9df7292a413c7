/*
 * Declares the contract for a meter read high/low limit algorithm. The setters supply the read
 * context: service point, service agreement, read type and date-time, register, estimate type and
 * number of reads. Trend area and trend class can be both set and read back. invoke runs the
 * algorithm, and the estimated register reading and the high and low limits are exposed through
 * getters, so callers set the inputs, call invoke, and then read the results.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.EstimateTypeLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.common.installation.algorithm.meterReadHigh.MeterReadHighLowLimitsAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;

import java.math.BigInteger;

public interface CMMeterReadHiLowLimit extends BusinessComponent, MeterReadHighLowLimitsAlgorithmSpot  {

	public void setServicePoint(ServicePoint servicePoint);

	public void setServiceAgreement(ServiceAgreement serviceAgreement);

	public void setReadType(ReadTypeLookup readType);

	public void setReadDateTime(DateTime readDateTime);

	public void setRegister(Register register);

	public void setEstimateType(EstimateTypeLookup estimateType);

	public void setNumberOfReads(BigInteger numberOfReads);

	public TrendArea getTrendArea();

	public void setTrendArea(TrendArea trendArea);

	public TrendClass getTrendClass();

	public void setTrendClass(TrendClass trendClass);

	public BigInteger getNumberOfReads();

	/**
	 * The reading and both limits use ICU's com.ibm.icu.math.BigDecimal rather than
	 * java.math.BigDecimal, while the read count uses java.math.BigInteger, so callers mixing
	 * these types have to convert.
	 */
	public BigDecimal getEstimatedRegisterReading();

	public BigDecimal getHighLimit();

	public BigDecimal getLowLimit();
	
	public void invoke();

}
