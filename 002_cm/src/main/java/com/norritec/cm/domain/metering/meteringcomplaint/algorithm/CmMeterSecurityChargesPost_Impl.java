/*
 * Charges a meter security deposit when a to-do case enters a status and the premise has no
 * consumer meter. invoke resolves the account and the SA-selection characteristic from the case,
 * maps the premise meter type to a feature-configuration option whose value is the required
 * deposit, and finds the two meter security service agreements for the account. Their payoff
 * balances are summed and made positive. If that total is below the required deposit,
 * postAmountToSA posts the full deposit to one of the two agreements. setCase must run before
 * invoke.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class CmMeterSecurityChargesPost_Impl 
extends CmMeterSecurityChargesPost_Gen
	implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmMeterSecurityChargesPost_Impl.class);

	/**
	 * Set by setCase; invoke reads the premise, account and characteristics from it.
	 */
	ToDoCase todoCase;

	Premise_Id premise_Id=null;
	Account_Id account_Id=null;
	String featConfigOptType = null;


	Money finalMSecAmount = Money.ZERO;
	CmCommonBusinessComp_Impl commomBusinessComp ;
	ServiceAgreement_Id mSecSA_Id1 = null;
	ServiceAgreement_Id mSecSA_Id2 = null;

	BigDecimal finalAmount = null;
	String totalPayOff = null;
	Money finalSAsAmount = Money.ZERO;






	public String getNextCaseStatus() {
		return null;
	}
	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}



	@Override
	public void invoke() {
		logger.info("*** Start TimeStamp- invoke***" + getSystemDateTime().getTime());

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		premise_Id = todoCase.getPremiseId();

		String caseCharType = null;
		String newAccountId = null;
		String meterSecSASelection = null;
		Set  caseSet = todoCase.getCharacteristics().asSet();


		Iterator caseIterator2 = caseSet.iterator();
		while (caseIterator2.hasNext()) {
			CaseCharacteristic  caseCharacteristic =(CaseCharacteristic)caseIterator2.next();
			caseCharType = (caseCharacteristic.fetchIdCharacteristicType()).getId().getIdValue().trim();

			if(caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim())){
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
			}
			if(caseCharType.equalsIgnoreCase(getMeterSecuritySASelectionChar().getId().getIdValue().trim())){
				meterSecSASelection = caseCharacteristic.getCharacteristicValue();
			}
		}

		// 'Y' uses the new-account characteristic and 'N' uses the case's account; any other value
		// leaves account_Id unchanged.
		if(getNewAccountCharFlag()!=null && getNewAccountCharFlag().trim().equalsIgnoreCase("Y")){
			account_Id = new Account_Id(newAccountId);
		}
		if(getNewAccountCharFlag()!=null && getNewAccountCharFlag().trim().equalsIgnoreCase("N")){
			account_Id = todoCase.getAccountId();
		}

		if(isNull(account_Id)){	
			addError(MessageRepository.requiredValues("Account ID"));
		}

		String consumerMeter = commomBusinessComp.getPremiseCharVal(getConsumerMeter(), premise_Id);

		if(isBlankOrNull(consumerMeter)){	
			addError(MessageRepository.requiredValues("consumer meter at premise"));
		}
		if(consumerMeter.equalsIgnoreCase("N")){
			String meterType =commomBusinessComp.getPremiseCharVal(getMeterType(), premise_Id);	
			logger.info("Meter Type :::::: "+meterType);

			if(isBlankOrNull(meterType)){
				addError(MessageRepository.requiredValues("meter type at premise"));
			}
			
			HashMap<String, String>   mtrTypeMap = setMeterType();

			Iterator<String> itr = mtrTypeMap.keySet().iterator();			
			String mtrKeys="";
			while (itr.hasNext()) {
				mtrKeys = itr.next();

				// A match on 'HT-MTR' gives 'MS4'; no match leaves featConfigOptType at its prior
				// value.
				if(meterType.equalsIgnoreCase(mtrKeys)){
					featConfigOptType = mtrTypeMap.get(mtrKeys).toString().trim();
					break;					
				}
			}
			
			logger.debug("Meter Type :::::"+ mtrKeys +" and Option Type:::::"+ featConfigOptType );
			
			String optionValue =commomBusinessComp.getFeatureConfigOptVal(getFeatureConfigurationName(), featConfigOptType);
			if(notNull(optionValue)){
				// This is the deposit required for this meter type, in INR.
				finalMSecAmount = new Money(optionValue, new Currency_Id("INR"));
			}else
			{	logger.info(":::::::Check Feature Configuration Name or Option Type " );
				addError(MessageRepository.featureConfigCheck());
			}


			mSecSA_Id1 = commomBusinessComp.getServiceAgreementId(getMeterSecuritySAType1().trim(), account_Id);
			mSecSA_Id2 = commomBusinessComp.getServiceAgreementId(getMeterSecuritySAType2().trim(), account_Id);


			if(notNull(mSecSA_Id1) && notNull(mSecSA_Id2))			{
				// Sums with 50 significant digits, then rounds half up to two decimals: payoffs of
				// -1200.555 and 300.000 give -900.56, because half up rounds away from zero.
				MathContext mc = new MathContext(50);
				
				BigDecimal payOffAmt1 = mSecSA_Id1.getEntity().getPayoffBalance().getAmount();
				BigDecimal payOffAmt2 = mSecSA_Id2.getEntity().getPayoffBalance().getAmount();
				finalAmount = (payOffAmt1.add(payOffAmt2,mc)).setScale(2,BigDecimal.ROUND_HALF_UP);
				totalPayOff = finalAmount.toString();

				// Drops a leading minus so the comparison uses the size of the balance: '-900.56'
				// becomes '900.56'.
				if(totalPayOff.charAt(0) == '-'){
					totalPayOff =totalPayOff.substring(1, totalPayOff.length());
				}
				// If construction fails, the stack trace is printed and finalSAsAmount keeps its
				// prior value, Money.ZERO on a fresh instance.
				try {
					finalSAsAmount = new Money(totalPayOff,new Currency_Id("INR"));	
				} catch (Exception e) {
					e.printStackTrace();
				}


				// Posts only when the balance already held is below the required deposit, and then
				// posts the whole deposit, not the shortfall: with 900.56 held and 2500 required,
				// 2500 is posted.
				if (finalSAsAmount.isLessThan(finalMSecAmount)){
					if(getCharCheckFlag()!=null && getCharCheckFlag().trim().equalsIgnoreCase("Y")){
						if( isNull(meterSecSASelection)){
							addError(MessageRepository.requiredValues("Account ID"));
						}
						if(meterSecSASelection.trim().equalsIgnoreCase("E")){
							// For 'E', Id1 is charged when its SA type is 'MT-S-E', otherwise Id2;
							// the 'NE' branch mirrors this and prefers Id2 when its type is
							// 'MT-S-NE'. Any other selection posts nothing.
							commomBusinessComp.postAmountToSA(mSecSA_Id1.getEntity().getServiceAgreementType().getId().getSaType().equalsIgnoreCase("MT-S-E")? mSecSA_Id1 : mSecSA_Id2 , finalMSecAmount);	
						}else if(meterSecSASelection.trim().equalsIgnoreCase("NE")){
							commomBusinessComp.postAmountToSA(mSecSA_Id2.getEntity().getServiceAgreementType().getId().getSaType().equalsIgnoreCase("MT-S-NE")? mSecSA_Id2 : mSecSA_Id1, finalMSecAmount);								
						}
					}else{
						// Without the 'Y' flag, the deposit always goes to the agreement found
						// with the first SA type.
						commomBusinessComp.postAmountToSA(mSecSA_Id1, finalMSecAmount);	
					}
				}	
			} else
			{
				logger.info(":::::::Meter Security Deposit SA Id does not exists " );
				addError(MessageRepository.requiredValues(" Meter Security Deposit SA"));
			}
		}else {
			logger.info(":::::::Meter Security will not be charged ");	

		}
		logger.info("*** End TimeStamp- invoke***" + getSystemDateTime().getTime());
	}

	
	
	
	/**
	 * Holds the same meter-type to option-type table as the meter cost algorithm and is rebuilt on
	 * each call.
	 */
	private  HashMap<String, String> setMeterType() {
		HashMap<String, String> mTypeMap = new HashMap<String, String>();

		mTypeMap.put("1-PH-MTR", "MS1");
		mTypeMap.put("3-PH-MTR", "MS2");
		mTypeMap.put("3-PHLTCT", "MS3");
		mTypeMap.put("HT-MTR", "MS4");
		mTypeMap.put("EHT-MTR", "MS5");
		mTypeMap.put("PRODGEY", "MS6");
		mTypeMap.put("MWH", "MS7");

		return  mTypeMap;
		 }
		
}
