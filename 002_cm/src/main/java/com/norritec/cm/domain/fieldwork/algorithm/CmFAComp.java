/*
 * Declares the contract for a component that plugs into the field activity completion algorithm
 * spot, as a business component. invoke takes no arguments, so the field activity it works on
 * arrives only through setFieldActivity. The other members look up meter reads for a service point
 * meter history, an account or a register, mark reads with remarks, statuses and case
 * characteristics, and check a current read against a previous one. Each of those checks returns a
 * Boolean.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;

import java.util.Map;

/**
 * @PrimaryPackage fieldwork
 */
public interface CmFAComp extends
	/**
	 * Implements FieldActivityTypeFaCompletionAlgorithm
	 */
	FieldActivityTypeFaCompletionAlgorithmSpot, BusinessComponent {

	public void setFieldActivity(FieldActivity fieldActivity);

	public void invoke();

	/**
	 * Returns an id rather than an entity, and locates the read by account and meter configuration
	 * instead of by service point meter history as the three read getters do.
	 */
	public MeterRead_Id fetchPrevMRId(Account_Id accountId, MeterConfiguration_Id mrConfigurationId);

	public MeterRead getRemovalMeterRead(ServicePointMeterHistory_Id servicePointMeterHistoryId);

	public MeterRead getNormalMeterRead(ServicePointMeterHistory_Id servicePointMeterHistoryId);

	/**
	 * Resolves the account from a service point, giving the account id that fetchPrevMRId needs.
	 */
	public Account_Id getAccountId(ServicePoint_Id servicePointId);

	public MeterRead getInsttMeterRead(ServicePointMeterHistory_Id servicePointMeterHistoryId);

	/**
	 * Despite its parameter name, the status setter below takes a MeterRead entity, not an id, as
	 * does postReacOnCaseChar.
	 */
	public void attachMeterReadRemark(MeterRead meterRead, String messageId);
	
	public void updateMeterStatus(MeterRead meterReadId, String meterReadStatus);
	
	public void postReacOnCaseChar(CaseType_Id caseTypeId, MeterRead meterReadId);

	/**
	 * The value checks differ in their current read: this one takes an entity, the next one takes
	 * an id.
	 */
	public Boolean validateMeterReadReadingValueEightTod(MeterRead currentMeterRead, MeterRead prevMeterRead);
	
	public Boolean validateMeterReadReadingValue(MeterRead_Id meterReadId, MeterRead prevMeterRead);
	
	/**
	 * Compares two readings as ICU BigDecimal values, not java.math ones, and identifies the
	 * current read by id.
	 */
	public Boolean currentPreviousReadingsValidations(MeterRead_Id meterReadId, BigDecimal currentReading,
			BigDecimal prevReadMeasurement);

	public Boolean currentPreviousReadingsTimeValidations(MeterRead_Id meterReadId, MeterRead_Id prevMeterReadId);
	
	public Boolean currentPreviousReadingsDateValidations(MeterRead_Id meterReadId, MeterRead_Id prevMeterRead);
	
	/**
	 * Results are keyed by String with untyped Object values, so callers must cast each value.
	 */
	public Map<String, Object> getRegisterReadsValues(MeterRead meterRead);
}
