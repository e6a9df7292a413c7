/*
 * Stand-in for the host framework: the algorithm spot MeterReadHighLowLimitsAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.common.installation.algorithm.meterReadHigh;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.EstimateTypeLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import java.math.BigInteger;

public interface MeterReadHighLowLimitsAlgorithmSpot extends AlgorithmSpot {

	void setEstimateType(EstimateTypeLookup estimateTypeLookup);

	void setNumberOfReads(BigInteger bigInteger);

	void setReadDateTime(DateTime dateTime);

	void setReadType(ReadTypeLookup readTypeLookup);

	void setRegister(Register register);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void setServicePoint(ServicePoint servicePoint);

	void setTrendArea(TrendArea trendArea);

	void setTrendClass(TrendClass trendClass);

	BigDecimal getEstimatedRegisterReading();

	BigDecimal getHighLimit();

	BigDecimal getLowLimit();

	BigInteger getNumberOfReads();

	TrendArea getTrendArea();

	TrendClass getTrendClass();
}
