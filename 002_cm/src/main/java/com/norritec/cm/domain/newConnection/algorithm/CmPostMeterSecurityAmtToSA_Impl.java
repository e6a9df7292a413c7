/*
 * Charges a meter security deposit when a to-do case enters a status. It reads the consumer meter
 * flag of the case's premise, and only when that flag is N does it go on. It then maps the premise
 * meter type to a feature configuration option type, reads the amount stored under that option,
 * and posts it to the account's meter security deposit service agreement. Premise and account come
 * from the case passed to setCase, so setCase must run before invoke. Every lookup and the posting
 * go through a CmCommonBusinessComp_Impl built afresh on each invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;

public class CmPostMeterSecurityAmtToSA_Impl extends CmPostMeterSecurityAmtToSA_Gen
		implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmPostMeterSecurityAmtToSA_Impl.class);
//Local Variable Declaration
	//CCB: Object Declaration
	ToDoCase todoCase;

	//Variable Declaration
	Premise_Id premise_Id=null;
	Account_Id account_Id=null;
	String featConfigOptType=null;
	/**
	 * Amount to post; it stays at Money.ZERO unless a feature configuration value is found.
	 */
	Money finalMSecAmount=Money.ZERO;

	//Business Component Declaration
	CmCommonBusinessComp_Impl commomBusinessComp;

	//Meter Sec SA Id
	ServiceAgreement_Id mSecDepositSA_Id=null;


	@Override
	public String getNextCaseStatus() {
		// No next status is supplied; the transition condition and auto-transition flag below
		// likewise return null.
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
	public void setCase(ToDoCase paramToDoCase) {
		// Stored for invoke, which reads the premise id and account id from it.
		todoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@SuppressWarnings("rawtypes")
	@Override
	public void invoke() {

		commomBusinessComp=new CmCommonBusinessComp_Impl();

		premise_Id = todoCase.getPremiseId();
		account_Id = todoCase.getAccountId();
//Check for Consumer Meter and Meter Type
		String consumerMeter=commomBusinessComp.getPremiseCharVal(getConsumerMeter(), premise_Id);
		if(isBlankOrNull(consumerMeter)){
			addError(MessageRepository.requiredValues("consumer meter at premise"));
		}
		//Check Meter Type and get Feature Configuration Option Type
		if(consumerMeter.equalsIgnoreCase("N")){
			String meterType=commomBusinessComp.getPremiseCharVal(getMeterType(), premise_Id);
			logger.info("Meter Type :::::: "+meterType);
			if(isBlankOrNull(meterType)){
				addError(MessageRepository.requiredValues("meter type at premise"));
			}
//Get Meter Type from HashMap
			HashMap<String, String> mtrTypeMap=setMeterType();
			Iterator itr=mtrTypeMap.keySet().iterator();
			String mtrKeys="";
			// Keys are compared ignoring case, so a meter type of 3-ph-mtr matches 3-PH-MTR and
			// gives option type MS2; with no match featConfigOptType keeps its earlier value.
			while(itr.hasNext())
			{
				mtrKeys= (String) itr.next();
				if(meterType.equalsIgnoreCase(mtrKeys)) {
					featConfigOptType=mtrTypeMap.get(mtrKeys).toString().trim();
					break;

				}

			}
			// mtrKeys holds the matched key here, or the last key visited when nothing matched.
			logger.debug("Meter Type :::::"+mtrKeys+" and Option Type:::::"+featConfigOptType);
//Get Meter Security Amount from Feature Configuration
			String optionValue=commomBusinessComp.getFeatureConfigOptVal(getFeatureConfigurationName(), featConfigOptType);
			if(notNull(optionValue)){
				// The option value text is parsed into an amount in the fixed currency INR.
				finalMSecAmount=new Money(optionValue,new Currency_Id("INR"));
			}else{
				logger.info(":::::::Check Feature Configuration Name or Option Type ");
				addError(MessageRepository.featureConfigCheck());
			}
//Get Meter Security Deposit SA Id
			mSecDepositSA_Id=commomBusinessComp.getServiceAgreementId(getMeterSecuritySAType().trim(), account_Id);
			if(notNull(mSecDepositSA_Id)){
				commomBusinessComp.postAmountToSA(mSecDepositSA_Id,finalMSecAmount);
			}else{
				logger.info(":::::::Meter Security Deposit SA Id does not exists ");
				addError(MessageRepository.requiredValues(" Meter Security Deposit SA"));

			}
		}else{
			logger.info(":::::::Meter Security will not be charged ");
		}


	}
//	Setting MEter Types
	private HashMap<String, String> setMeterType() {

		// Builds a new map on each call, from meter type code to feature configuration option
		// type; HashMap iteration follows no set order.
		HashMap<String,String> mTypeMap=new HashMap<String, String>();
		mTypeMap.put("1-PH-MTR","MS1");
		mTypeMap.put("3-PH-MTR","MS2");
		mTypeMap.put("3-PHLTCT","MS3");
		mTypeMap.put("HT-MTR","MS4");
		mTypeMap.put("EHT-MTR","MS5");
		mTypeMap.put("PRODGEY","MS6");
		return mTypeMap;
	}



}
