/*
 * Validates a meter read named on a case characteristic by comparing its reading value with an
 * earlier read on the same meter configuration, as a case exit-status check. setCase must run
 * before invoke, which reads the case from the shared field. If the case type matches the
 * configured one, invoke takes the read id from the characteristic of the configured type. It then
 * finds a service point through service point meter history and asks the meter reads component for
 * the last OK read and the last read. The current read's first remark decides which of those is
 * the baseline, and a failed comparison adds an error.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.norritec.base.api.Query;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadValidationDetail_Impl;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

 public class CmValidateReadOnCaseChar_Impl extends CmValidateReadOnCaseChar_Gen  implements ExitStatusValidationAlgorithmSpot {

ToDoCase toDoCase = null;
Logger logger = LoggerFactory.getLogger(CmValidateReadOnCaseChar_Impl.class);

	/*
	 * This method sets the ToDoCase that is being validated.
	 */
	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;
	}

	/*
	 * The previous case status is not used by this algorithm.
	 */
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus) {

	}

	/*
	 * This method implements the logic for validating the ToDoCase.
	 */

	public void invoke() {
		System.out.println("We are into the invocation ++++++");	
		String caseStatusSoftParamVal = null;
		String caseTypeCDSoftParamVal = null;
		String charTypeCDSoftParamVal = null;
		String caseCharType = null;
		String removalReadID = null;
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		CmMeterReadValidationDetail_Impl cmMeterReadValidationDetail_Impl = new CmMeterReadValidationDetail_Impl();
		MeterRead_Id lastOKmeterRead = null;
		MeterRead_Id lastMeterRead = null;
		MeterRead_Id prvMeterReadForMeterReadValue_Id = null;
		MeterReadRemark meterReadRemark = null;
		// The account is read before the case type is checked, so this lookup happens for every
		// case passed in.
		Account account = toDoCase.getAccountId().getEntity();

		logger.info("Entering into the invoke" + account);
		Boolean readValidationStatus = null;
		
		caseStatusSoftParamVal = getCase_status();
		caseTypeCDSoftParamVal = getCase_type_cd();
		charTypeCDSoftParamVal = getChar_type_cd();
		// The case type id is trimmed before it is compared with the configured case type. For any
		// other type no characteristic is examined and removalReadID stays null.
		if(toDoCase.getCaseStatus().getId().getCaseTypeId().getIdValue().trim().equals(caseTypeCDSoftParamVal)){
			Set<CaseCharacteristic> caseChars = toDoCase.getCharacteristics().asSet();
			
			// The removal read id is taken from the first characteristic of the configured type
			Iterator<CaseCharacteristic> itr = caseChars.iterator();
			while (itr.hasNext()) {
				CaseCharacteristic caseCharacteristic = itr.next();
				caseCharType = caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim();
				if(caseCharType.equals(charTypeCDSoftParamVal)){
					// The read id comes from the characteristic's first foreign-key value.
					removalReadID = caseCharacteristic.getCharacteristicValueForeignKey1();
					break;
				}
			}
		}
		
		// A null id reaches this check both when the case type differs and when no characteristic
		// of the configured type exists.
		if (isNull(removalReadID)) {
			
			 addError(MessageRepository.meterReadIdNotFoundOnCaseChar());

		}

		// The meter configuration of this read keys both the history lookup below and the read
		// lookup in the meter reads component.
		MeterRead_Id reMeterRead_Id = new MeterRead_Id(removalReadID);
		MeterConfiguration_Id mConfigId = reMeterRead_Id.getEntity().getMeterConfiguration().getId();
		StringBuffer qryBuffer = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		qryBuffer.append(" from ServicePointMeterHistory sph ");
		qryBuffer.append(" where sph.meterConfiguration=:mtrConfigId ");
		Query<ServicePoint> qry = createQuery(qryBuffer.toString());
		qry.bindId("mtrConfigId", mConfigId);
		// Only the service point column is returned, under the alias readDttm, and firstRow keeps
		// a single one of the matching history rows.
		qry.addResult("readDttm", "sph.servicePoint");
		ServicePoint rows =  qry.firstRow();
		
		// The map is read with two constant keys, one for the last OK read and one for the last
		// read. Either value may be absent, which the null checks that follow handle.
		Map<String,MeterRead_Id> readMap = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallReadDownload(mConfigId, rows, account);
		lastOKmeterRead =  readMap.get(CmMeterReadConstants.OK_METER_READ_ID.toString());
		lastMeterRead =  readMap.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());
		
		// With no OK read, the last read becomes the baseline whatever the remarks say.
		if (isNull(lastOKmeterRead)) {
			prvMeterReadForMeterReadValue_Id = lastMeterRead;																									 

		} else {
		
  		 MeterReadRemarks currentMeterReadRemark = reMeterRead_Id.getEntity().getRemarks();

		 // Only the first remark the collection yields is used, because the loop breaks after one
		 // element.
		 for (MeterReadRemark readRemark : currentMeterReadRemark) {
			 meterReadRemark =  readRemark;
			 break;
		}
		// A read with no remarks gets an empty remark id here, so the null remark is never
		// dereferenced.
		String meterRemarkId = meterReadRemark == null ? "" : meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
		
		// For any of these four remark constants the last read becomes the baseline; any other
		// remark makes the last OK read the baseline.
		if (meterRemarkId.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_CHANGE.toString()) || 
				meterRemarkId.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK.toString()) || 
				meterRemarkId.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE.toString()) || 
				meterRemarkId.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN.toString())) 
			{
				prvMeterReadForMeterReadValue_Id = lastMeterRead;
			} else {
				prvMeterReadForMeterReadValue_Id = lastOKmeterRead;
			}
		  
		}
		// Without any previous read there is no baseline to compare against.
		if (prvMeterReadForMeterReadValue_Id == null) {
			return;
		}
		// Compares the reading values of the baseline read and the read from the case. A false
		// result becomes an error that names both read ids.
		readValidationStatus = cmMeterReadValidationDetail_Impl.validateMeterReadReadingValueForCaseChar(
				prvMeterReadForMeterReadValue_Id.getEntity(), reMeterRead_Id.getEntity());

		if (!readValidationStatus)
			addError(MessageRepository.meterReadValidationForCaseChar(reMeterRead_Id.getIdValue(),prvMeterReadForMeterReadValue_Id.getIdValue()));

	}
	
}
