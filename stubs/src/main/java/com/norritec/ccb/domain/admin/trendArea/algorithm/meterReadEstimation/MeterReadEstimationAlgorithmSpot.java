/*
 * Stand-in for the host framework: the algorithm spot MeterReadEstimationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import java.math.BigInteger;

public interface MeterReadEstimationAlgorithmSpot extends AlgorithmSpot {

	void setConsumptionType(ConsumptionTypeLookup consumptionTypeLookup);

	void setEstimationType(String string);

	void setMeasuresPeakQuantity(Bool bool);

	void setNumberOfDigitsLeft(BigInteger bigInteger);

	void setNumberOfDigitsRight(BigInteger bigInteger);

	void setNumberOfReads(BigInteger bigInteger);

	void setReadDateTime(DateTime dateTime);

	void setRegister(Register register);

	void setRegisterConstant(BigDecimal bigDecimal);

	void setRegisterReading(BigDecimal bigDecimal);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void setServicePoint(ServicePoint servicePoint);

	void setTimeOfUse(TimeOfUse timeOfUse);

	void setTrendArea(TrendArea trendArea);

	void setTrendClass(TrendClass trendClass);

	void setUnitOfMeasure(UnitOfMeasure unitOfMeasure);

	ConsumptionTypeLookup getConsumptionTypeLookup();

	BigDecimal getEstimatedRawUsage();

	BigDecimal getEstimatedRegisterReading();

	Bool getIsEstimateImpossible();

	DateTime getLatestReadDateTime();

	BigDecimal getLatestRegisterReading();

	Bool getMeasuresPeakQuantity();

	BigInteger getNumberOfDigitsLeft();

	BigInteger getNumberOfDigitsRight();

	BigInteger getNumberOfReads();

	BigDecimal getRegisterConstant();

	BigDecimal getRegisterReading();

	TimeOfUse getTimeOfUse();

	TrendArea getTrendArea();

	TrendClass getTrendClass();

	UnitOfMeasure getUnitOfMeasure();
}
