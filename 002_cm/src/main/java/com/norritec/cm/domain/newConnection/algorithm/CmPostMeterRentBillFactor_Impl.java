/*
 * Enter-status case algorithm that posts a meter-rent contract value onto the account's master SA.
 * It runs only when the premise's consumer-meter characteristic is "N". The amount is meter
 * security plus two adjustments. Meter security is a feature-configuration option chosen by
 * mapping the premise's meter type code. The equipment adjustment is added only when a meter box,
 * LTCT, CT/PT equipment or MCB cost is flagged, and the installation adjustment is added whenever
 * the establishment SA is found. invoke fills the shared premise and account fields before
 * validatePremiseChar reads them, and validatePremiseChar must run before the equipment condition,
 * which reads the five flags it stores.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/*************************************************************************************************************************
 * @Description Create SA contract value on Master SA for Meter Rent bill factor.
 *              contract value = meter security (from feature configuration option for the meter type) + adjustment (on Meter Equipment and/or Meter Installation)
 *              Applicable Conditions and Verification::
 *                 ----> Consumer Meter = N
 *                 ----> If Meter Box = Y OR LTCT != NA OR CT/PT Equipment != NA OR MCB Cost=Y then meter equipment adj is applied, else its 0
 *                 ----> Meter Installation adj is always applied
 * *************************************************************************************************************************/
public class CmPostMeterRentBillFactor_Impl extends CmPostMeterRentBillFactor_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmPostMeterSecurityAmtToSA_Impl.class);

	/**
	 * Case from setCase, premise and account IDs taken from it in invoke, and the premise flags
	 * filled by validatePremiseChar; all are shared between invoke and its helpers.
	 */
	ToDoCase todoCase;
	Premise_Id premise_Id = null;
	Account_Id account_Id = null;
	String featConfigOptType = null;
	String meterBox = null;
	String ctEquipment = null;
	String ltct = null;
	String ptEquipment = null;
	String mcbCost = null;
	
	/**
	 * Helper components created afresh at the start of each invoke call.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

	@Override
	public String getNextCaseStatus() {
		
		return null;
	}

	@Override
	public String getNextTransCondition() {
		
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		

	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();

		premise_Id = todoCase.getPremiseId();
		account_Id = todoCase.getAccountId();
		
		// The consumer-meter flag decides the whole path: "N" posts the contract value; any other
		// non-blank value only logs.
		String consumerMeter = commomBusinessComp.getPremiseCharVal(getConsumerMeterChar(), premise_Id);
		if (isBlankOrNull(consumerMeter)) {
			addError(MessageRepository.missingPremiseChar("Consumer Meter"));
		}
		if (consumerMeter.equalsIgnoreCase("N")) {
			Money meterSecAmt = Money.ZERO;
			Money adjMeterEqpAmt = Money.ZERO;
			Money adjMeterInsAmt = Money.ZERO;
			Money finalMtrRntAmt = Money.ZERO;
			
			/**Validate premise char**/
			validatePremiseChar();
			
			/* Meter Type Condition */
			String meterType = commomBusinessComp.getPremiseCharVal(getMeterTypeChar(), premise_Id);
			logger.info("Meter Type :::::: " + meterType);
			if (isBlankOrNull(meterType)) {
				addError(MessageRepository.missingPremiseChar("Meter Type"));
			}
			// Keys are compared ignoring case, and the first match supplies the option type, e.g.
			// meter type "3-ph-mtr" selects "MS2"; with no match, featConfigOptType is left
			// unchanged.
			HashMap<String, String> mtrTypeMap = setMeterType();
			Iterator<String> itr = mtrTypeMap.keySet().iterator();
			String mtrKeys = "";
			while (itr.hasNext()) {
				mtrKeys = itr.next();
				if (meterType.equalsIgnoreCase(mtrKeys)) {
					featConfigOptType =  mtrTypeMap.get(mtrKeys).toString().trim();
					break;
				}
			}
			logger.debug("Meter Type :::::" + mtrKeys + " and Option Type:::::" + featConfigOptType);
			
			// The option value string is taken as the meter security amount in INR; a missing
			// value adds a feature-configuration error instead.
			String optionValue = commomBusinessComp.getFeatureConfigOptVal(getFeatureConfigurationName(),
					featConfigOptType);
			if (notNull(optionValue)) {
				meterSecAmt = new Money(optionValue, new Currency_Id("INR"));
			} else {
				logger.info(":::::::Check Feature Configuration Name or Option Type ");
				addError(MessageRepository.featureConfigCheck());
			}
			// The establishment SA for the account is where both adjustment amounts are looked up.
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(getEstablishmentSAType().trim(),
					account_Id);
			
			if (notNull(saId)) {
				// Equipment adjustment applies if any flag is set, e.g. meter box "N", LTCT "NA",
				// CT "NA", PT "NA", MCB "N" gives 0, but changing only CT to any other value
				// applies it.
				if(meterBox.equalsIgnoreCase("Y") || !ltct.equalsIgnoreCase("NA") || !ctEquipment.equalsIgnoreCase("NA") || !ptEquipment.equalsIgnoreCase("NA") || mcbCost.equalsIgnoreCase("Y")) {
					adjMeterEqpAmt = commomBusinessComp.getAdjustmentAmount(getAdjForMeterEqpAmt().getId(), saId);
					logger.info("-------------Adj Amount for meter equipment(Y): "+adjMeterEqpAmt);
				}
				adjMeterInsAmt = commomBusinessComp.getAdjustmentAmount(getAdjForMeterInstallation().getId(), saId);
				logger.info("-------------Adj Amount meter installation(Z): "+adjMeterInsAmt);
			}else {
				addError(MessageRepository.requiredValues("SA Id for SA Type: "+getEstablishmentSAType().trim()));
			}
			
			// add all value for create SAC					
			finalMtrRntAmt = meterSecAmt.add(adjMeterEqpAmt).add(adjMeterInsAmt);
			logger.info("-------------Adjustment Amount : "+adjMeterInsAmt);
			ServiceAgreement_Id masterSAId = null;
			List<ServiceAgreement_Id> saIdList  = postDataToEntityChar.getServiceAgreementIdList(account_Id);
			if(isNull(saIdList)) {
				addError(MessageRepository.validSANotFound(account_Id.toString().trim()));
			}
			// The master SA is the account SA that getEligibleSAId picks using the master SA type
			// characteristic.
			masterSAId  =  postDataToEntityChar.getEligibleSAId(saIdList, getMasterSATypeChar());
			// create SA Contract
			if(notNull(masterSAId)) {
				// Creates a CONTRACT_VALUE term on the master SA under the meter-rent bill factor,
				// with the summed amount, effective on the system date.
				postDataToEntityChar.createSAContractValues(masterSAId.getEntity(), getMeterRentBillFactor(), ContractTermTypeLookup.constants.CONTRACT_VALUE, finalMtrRntAmt.getAmount(),getSystemDateTime().getDate());
			}else {
				addError(MessageRepository.requiredValues("Master Service Agreement Id"));
			}	
		}else {
			logger.info(":::::::Meter Rent Bill Factor will not be post at master SA");	
		}
	}
	
	/*Set Meter Type*/
	private HashMap<String, String> setMeterType() {
		// Fixed table from premise meter type codes to feature-configuration option types, rebuilt
		// on each call; a new meter type needs an entry here.
		HashMap<String, String> mTypeMap = new HashMap<String, String>();
		mTypeMap.put("1-PH-MTR", "MS1");
		mTypeMap.put("3-PH-MTR", "MS2");
		mTypeMap.put("3-PHLTCT", "MS3");
		mTypeMap.put("HT-MTR", "MS4");
		mTypeMap.put("EHT-MTR", "MS5");
		mTypeMap.put("PRODGEY", "MS6");

		return mTypeMap;
	}
	

	/**
	 * Reads the five equipment flags for premise_Id into fields, so premise_Id must already be
	 * set; each blank or null value adds its own missing-characteristic error.
	 */
	private void validatePremiseChar() {
		meterBox = commomBusinessComp.getPremiseCharVal(getMeterBoxCharType(), premise_Id);
		if (isBlankOrNull(meterBox)) {
			addError(MessageRepository.missingPremiseChar("Meter Box"));
		}
		ltct = commomBusinessComp.getPremiseCharVal(getLTCTCharType(), premise_Id);
		if (isBlankOrNull(ltct)) {
			addError(MessageRepository.missingPremiseChar("LTCT"));
		}
		ctEquipment = commomBusinessComp.getPremiseCharVal(getCTEquipment(), premise_Id);
		if (isBlankOrNull(ctEquipment)) {
			addError(MessageRepository.missingPremiseChar("CT Equipment"));
		}
		ptEquipment = commomBusinessComp.getPremiseCharVal(getPTEquipment(), premise_Id);
		if (isBlankOrNull(ptEquipment)) {
			addError(MessageRepository.missingPremiseChar("PT Equipment"));
		}
		mcbCost = commomBusinessComp.getPremiseCharVal(getMCBCostCharType(), premise_Id);
		if (isBlankOrNull(mcbCost)) {
			addError(MessageRepository.missingPremiseChar("MCB Cost"));
		}
	}
}
