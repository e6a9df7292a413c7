/*
 * Declares the high/low limits algorithm spot contract as a business component, restating each
 * inherited method with @Override. Callers set the register, read date/time, service agreement,
 * service point, trend area and class and estimate type, then call invoke(), then read the
 * estimated reading and limits.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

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

public interface CmMeterReadHighLow extends BusinessComponent,
		MeterReadHighLowLimitsAlgorithmSpot {

	/**
	 * In the implementation the estimate stays zero unless a trend area and class are found, and
	 * is rounded half-up to the register's right-hand digits.
	 */
	@Override
	public BigDecimal getEstimatedRegisterReading();

	@Override
	public BigDecimal getHighLimit();

	@Override
	public BigDecimal getLowLimit();

	@Override
	public BigInteger getNumberOfReads();

	@Override
	public TrendArea getTrendArea();

	@Override
	public TrendClass getTrendClass();

	/**
	 * The implementation runs the estimation only when this type's value starts with EST&.
	 */
	@Override
	public void setEstimateType(EstimateTypeLookup estimateType);

	@Override
	public void setNumberOfReads(BigInteger numberOfReads);

	@Override
	public void setReadDateTime(DateTime readDateTime);

	@Override
	public void setReadType(ReadTypeLookup readType);

	@Override
	public void setRegister(Register register);

	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement);

	@Override
	public void setServicePoint(ServicePoint servicePoint);

	@Override
	public void setTrendArea(TrendArea trendArea);

	@Override
	public void setTrendClass(TrendClass trendClass);

	@Override
	public void invoke();
}
