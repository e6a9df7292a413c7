/*
 * Enter status algorithm that cancels one of two frozen adjustments on the account's EST-NE
 * service agreement. invoke runs doAction only when the case's current status equals the
 * currentCaseStatus parameter, ignoring case. doAction reads the case's VOLTAGE characteristic and
 * picks the account. It then takes the first frozen WAMEST adjustment and the first frozen
 * adjustment of the serviceConnCharge type. It cancels one of them with cancel reason SYST,
 * depending on the voltage and the difference of their current amounts.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmUpdateFieldActivityUtility_Impl extends CmUpdateFieldActivityUtility_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase; invoke and doAction read the case from here, so setCase must run first.
	 */
	ToDoCase toDoCase = null;
	private static final Logger logger = LoggerFactory.getLogger(CmUpdateFieldActivityUtility_Impl.class);
	
	/**
	 * Returns null, as do the next two getters; nothing in invoke sets a next status, condition or
	 * transition flag.
	 */
	public String getNextCaseStatus() {
		
		return null;
	}
	
	public String getNextTransCondition() {
		
		return null;
	}
	
	public Bool getShouldAutoTransition() {
		
		return null;
	}
	
	public void setCase(ToDoCase arg0) {
		
		this.toDoCase = arg0;
		
	}
	
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}
	
	public void invoke() {
		
		// Status code of the case entity as loaded, trimmed so padded codes still match the
		// parameter.
		String caseStatus = toDoCase.getId().getEntity().getCaseStatus().getId().getStatus().trim();
		logger.info(new StringBuilder("In invoke method, case status is ").append(caseStatus).toString());;
		
		if(caseStatus.equalsIgnoreCase(getCurrentCaseStatus().trim())){
			
			doAction();
		}
	}
	
	private void doAction(){
		
		Account_Id accountId = null;
		String voltage = "VOLTAGE";
		CharacteristicType_Id id = new CharacteristicType_Id(voltage);
		CharacteristicType voltageChar = id.getEntity();
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		String caseChar =  commonBussComp.getCaseCharVal(voltageChar, toDoCase);
		logger.info(new StringBuilder("caseChar Voltage is >>>>").append(caseChar).toString());


		// Read whatever the flag says, but used only when the flag is Y.
		String newAccountId = commonBussComp.getCaseCharVal(getCharNewAcctId(), toDoCase);
		// Flag Y takes the account id from the case characteristic, and N takes the case's own
		// account. Any other value leaves accountId null for the service agreement lookup.
		if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("Y")) {
			accountId = new Account_Id(newAccountId);
		}
		if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("N")) {
			accountId = toDoCase.getAccountId();
		}
		
		
		String volt = caseChar.trim();
		float vol =0;
		// A blank voltage adds an error and leaves vol at 0; a non-numeric value makes
		// Float.parseFloat throw NumberFormatException.
		if(isBlankOrNull(volt)){
			addError(MessageRepository.requiredValues("Voltage"));
		}else{
		//Parse the voltage.	
		vol = Float.parseFloat(volt);
		}
		
		Adjustment_Id adjIdWam = null;
		Adjustment_Id adjIdScc = null;
		
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		//Get the Service Agreement
		
		ServiceAgreement_Id saTypeESTNE = (commomBusinessComp.getServiceAgreementId("EST-NE", accountId));
		
		
		if(isNull(saTypeESTNE)){
			addError(MessageRepository.requiredValues(" From Transfer SA"));
		}

		// Get Adjustment ID for both the Adjustment
		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(" and adj.adjustmentType=:adjType ");

		// Get ID for WAMEST Adjustment
		Query getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId", (SimpleKeyedBusinessEntity) saTypeESTNE.getEntity());
		// One query serves both adjustment types: the SA and FROZEN status stay bound, and only
		// adjType is rebound further down.
		getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);

		
		String idValue = "WAMEST";
		AdjustmentType_Id adjId= new AdjustmentType_Id(idValue);
		AdjustmentType wamAdjustmentType = adjId.getEntity();
		getAdjId.bindEntity("adjType", (SimpleKeyedBusinessEntity) wamAdjustmentType);
		getAdjId.addResult("start_date", "adj.creDt");
		// Ordered on creation date; each loop below keeps only the first row.
		getAdjId.orderBy("start_date", -1);
		getAdjId.addResult("adjId", "adj.id");

		

		if (getAdjId.listSize() > 0) {
			List<QueryResultRow> rows = getAdjId.list();

			for (QueryResultRow row : rows) {

				adjIdWam = (Adjustment_Id)row.get("adjId");
				break;
			}

		}

		// Get ID for Service Connection Adjustment
		
		
		getAdjId.bindEntity("adjType", (SimpleKeyedBusinessEntity) getServiceConnCharge());

		// Same query, with adjType now rebound to the serviceConnCharge type.
		if (getAdjId.listSize() > 0) {
			List<QueryResultRow> rows = getAdjId.list();

			for (QueryResultRow row : rows) {

				adjIdScc = (Adjustment_Id)row.get("adjId");
				break;
			}
		}

		// Adds an error when either adjustment was not found.
		if(isNull(adjIdWam) || isNull(adjIdScc)){
			addError(MessageRepository.requiredValues("WAMEST or NC-SC-AD Adjustment"));
		}
		//Compare the amount of both the adjustment
		BigDecimal wamAmount = new BigDecimal(0);
		BigDecimal sccAmount = new BigDecimal(0);
		BigDecimal diffWamScc = new BigDecimal(0); 
		
		
		
		wamAmount = adjIdWam.getEntity().getCurrentAmount().getAmount();
		logger.info(new StringBuilder("WAMEST AMOUNT>>>>").append(wamAmount).toString());
		sccAmount = adjIdScc.getEntity().getCurrentAmount().getAmount();
		logger.info(new StringBuilder("NC-SC-AD AMOUNT>>>>").append(sccAmount).toString());
		// Voltage under 11 cancels WAMEST whatever the amounts. Otherwise a positive difference
		// cancels the service connection adjustment, and a zero or negative one cancels WAMEST.
		// Example: at voltage 33 with amounts 500 and 300, the difference is 200 and the service
		// connection adjustment is cancelled; with 300 and 500 it is -200 and WAMEST is cancelled.
		diffWamScc = wamAmount.subtract(sccAmount);
		
		
		//Check the condition and Cancel the Adjustment 
		
		if(vol < 11){
			
			adjIdWam.getEntity().cancel(new AdjustmentCancelReason_Id("SYST").getEntity());
		}else if(diffWamScc.compareTo(new BigDecimal("0")) > 0){
			// Reached only at voltage 11 or above when the WAMEST amount is the larger.
			adjIdScc.getEntity().cancel(new AdjustmentCancelReason_Id("SYST").getEntity());
		}else{
			adjIdWam.getEntity().cancel(new AdjustmentCancelReason_Id("SYST").getEntity());
		}

}
}
