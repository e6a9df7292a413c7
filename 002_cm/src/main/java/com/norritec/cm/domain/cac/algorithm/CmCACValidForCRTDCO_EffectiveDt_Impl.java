/*
 * Checks, when a case enters a status, that its effective date characteristic lies beyond a
 * configured number of days from the system date. setCase must supply the case before invoke runs.
 * invoke first reads the reason characteristic when the case has an account, and skips the date
 * check when that reason equals the configured reason value, ignoring case. Otherwise it reads the
 * ad hoc effective date value, parses it, and adds an error when the value is missing, cannot be
 * parsed or is not past the day threshold. Lookups and results pass between these steps through
 * instance fields.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCACValidForCRTDCO_EffectiveDt_Impl extends CmCACValidForCRTDCO_EffectiveDt_Gen implements
		EnterStatusValidationAlgorithmSpot {

	/* Initializing variables */
	ToDoCase todoCase;
	/**
	 * Results of each invoke step are held in these fields rather than in locals; the reason value
	 * stored here decides whether the date check runs.
	 */
	Account_Id account_Id = null;
	CaseCharacteristic  caseCharCRTDCOReason;
	CaseCharacteristic  caseCharCRTDCOEffDate;
	String caseCharValueCRTDCOReason = null;
	String caseCharValueCRTDCOEffDate = null;
	Date effectiveDate = null;
	int datedifference = 0;

	Logger logger = LoggerFactory.getLogger(CmCACValidForCRTDCO_EffectiveDt_Impl.class);

	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
	}

	public void setOriginalCaseStatus(CaseStatus caseOriginalStatus) {
	}

	public void invoke() {
		account_Id = todoCase.getAccountId();

		// The effective date must be stored as a two-digit day, two-digit month and four-digit
		// year separated by slashes, or parsing fails and an error is added.
		DateFormat dateformat = new DateFormat("dd/MM/yyyy");

		// Fetching the reason characteristic value of the case
		if (notNull(account_Id)) 
		{
			CharacteristicType_Id reasonCRTDCOChar = new CharacteristicType_Id(this.getCharTypeCRTDCORsn().getId().getIdValue().toString().trim());
			ListFilter reasonCRTDCOCharValue = this.todoCase.getCharacteristics().createFilter("where this.id.characteristicType = :reason");
			reasonCRTDCOCharValue.bindEntity("reason", (SimpleKeyedBusinessEntity) reasonCRTDCOChar.getEntity()); 
			caseCharCRTDCOReason =  (CaseCharacteristic)reasonCRTDCOCharValue.firstRow();
			// The reason value is taken only when a matching row exists and its characteristic
			// type uses predefined values; otherwise the field keeps its prior value.
			if(caseCharCRTDCOReason != null && reasonCRTDCOChar.getEntity().getCharacteristicType().isPredefinedValue()) {
				caseCharValueCRTDCOReason = caseCharCRTDCOReason.getCharacteristicValue().trim();
			}		
		}

		// Validating the effective date if the reason differs from the configured reason value
		if (caseCharValueCRTDCOReason == null || !caseCharValueCRTDCOReason.equalsIgnoreCase(getCharValCRTDCORsn())) 
		{
			
			// Fetching the effective date characteristic value of the case
			CharacteristicType_Id effecDateCRTDCOChar = new CharacteristicType_Id(this.getCharTypeCRTDCOEffDate().getId().getIdValue().toString().trim());
			ListFilter effecDateCRTDCOCharValue = this.todoCase.getCharacteristics().createFilter("where this.id.characteristicType = :effecdate");
			effecDateCRTDCOCharValue.bindEntity("effecdate", (SimpleKeyedBusinessEntity) effecDateCRTDCOChar.getEntity()); 
			caseCharCRTDCOEffDate =  (CaseCharacteristic)effecDateCRTDCOCharValue.firstRow();
			// Cleared first so that the missing-value check below reflects only this case's
			// characteristic.
			caseCharValueCRTDCOEffDate = null;
			// The date is read from the ad hoc value, so a value is found only when the configured
			// characteristic type is of the ad hoc kind.
			if(caseCharCRTDCOEffDate != null && effecDateCRTDCOChar.getEntity().getCharacteristicType().isAdhocValue()) {
				caseCharValueCRTDCOEffDate = caseCharCRTDCOEffDate.getAdhocCharacteristicValue().trim();
			}
			if (caseCharValueCRTDCOEffDate == null) {
				addError(MessageRepository.TDCO_Effective_Date());
			}
			try {
				effectiveDate = dateformat.parseDate(caseCharValueCRTDCOEffDate);
			} catch (DateFormatParseException e) {
				logger.info("Exception>>>>>>"+e);
				addError(MessageRepository.TDCO_Effective_Date());
			}

			//Calculating the difference from current date
			datedifference = (int) effectiveDate.difference(getSystemDateTime().getDate()).getDays();
			int noOfDays = getNumberOfDays().intValue();
			if (datedifference <= noOfDays) {
				addError(MessageRepository.TDCO_Effective_Date());
			}

		} 

	}

}
