package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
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
import java.util.List;
import java.util.Set;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmMeterCostChargesPost_Impl extends CmMeterCostChargesPost_Gen
implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmMeterCostChargesPost_Impl.class);

	/**
	 * Set by setCase and dereferenced at the start of invoke, so setCase must be called first.
	 */
	ToDoCase todoCase;

	Premise_Id premise_Id=null;
	Account_Id account_Id=null;
	String featConfigOptType = null;


	Money finalMSecAmount = Money.ZERO;
	CmCommonBusinessComp_Impl commomBusinessComp ;
	ServiceAgreement_Id mCostSA_IdNE = null;
	ServiceAgreement_Id mCostSA_IdE = null;

	BigDecimal finalAmount = null;
	String totalPayOff = null;
	Money finalSAsAmount = Money.ZERO;

	List<Adjustment_Id> adjustmentIdList = null;
	String offCycleGeneratorId = null;

	/**
	 * Codes compared, ignoring case, with getEnergyorNonenergy() to choose which service agreement
	 * receives the adjustment.
	 */
	String E ="E";
	String NE ="NE"; 

	/**
	 * This method and the next two return null, so the algorithm supplies no next status,
	 * transition condition or auto-transition flag.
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
		logger.info("*** premise_Id***" + premise_Id);

		String caseCharType = null;
		String newAccountId = null;
		String meterSecSASelection = null;
		Set  caseSet = todoCase.getCharacteristics().asSet();

		Iterator caseIterator2 = caseSet.iterator();
		// Scans every case characteristic and matches its trimmed type id, ignoring case, against
		// the configured new-account and SA-selection types; when a type occurs more than once,
		// the last one iterated wins.
		while (caseIterator2.hasNext()) {
			CaseCharacteristic  caseCharacteristic =(CaseCharacteristic)caseIterator2.next();
			caseCharType = (caseCharacteristic.fetchIdCharacteristicType()).getId().getIdValue().trim();

			if(caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim())){
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
			}
			if(caseCharType.equalsIgnoreCase(getMeterCostSASelectionChar().getId().getIdValue().trim())){
				meterSecSASelection = caseCharacteristic.getCharacteristicValue();
			}
		}

		// Flag 'Y' takes the account from the case's new-account characteristic and 'N' takes the
		// case's own account; any other value leaves account_Id at its prior value, which is null
		// on a fresh instance, and the check below then reports it.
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
		logger.info("****Consumer Meter"+consumerMeter);

		if(isBlankOrNull(consumerMeter)){	
			addError(MessageRepository.requiredValues("consumer meter at premise"));
		}
		
		
		
		// Only a consumer-meter value of 'N', in any case, leads to a charge; any other value just
		// logs that no cost is charged.
		if(consumerMeter.equalsIgnoreCase("N")){
			String meterType =commomBusinessComp.getPremiseCharVal(getMeterType(), premise_Id);	
			logger.info("Meter Type :::::: "+meterType);

			if(isBlankOrNull(meterType)){
				addError(MessageRepository.requiredValues("meter type at premise"));
			}
			HashMap<String, String>   mtrTypeMap = setMeterType();

			// The scan uses equalsIgnoreCase, so a premise value such as '3-ph-mtr' still maps to
			// 'MS2'; with no match, featConfigOptType keeps its prior value and the mtrKeys in the
			// log is the last key tried, not a match.
			Iterator<String> itr = mtrTypeMap.keySet().iterator();			
			String mtrKeys="";
			while (itr.hasNext()) {
				mtrKeys = itr.next();

				if(meterType.equalsIgnoreCase(mtrKeys)){
					featConfigOptType = mtrTypeMap.get(mtrKeys).toString().trim();
					break;					
				}
			}
			
			logger.debug("Meter Type :::::"+ mtrKeys +" and Option Type:::::"+ featConfigOptType );			
			String optionValue =commomBusinessComp.getFeatureConfigOptVal(getFeatureConfigurationName(), featConfigOptType);
			logger.info(":::::::optionValue:::::: " + optionValue);

			if(notNull(optionValue)){
				// The option value string becomes the charge in INR, e.g. '2500.00' gives a Money
				// of 2500.00 INR.
				finalMSecAmount = new Money(optionValue, new Currency_Id("INR"));
				logger.info(":::::::finalMSecAmount:::::: " + finalMSecAmount);

			}
			else
			{	logger.info(":::::::Check Feature Configuration Name or Option Type " );
				addError(MessageRepository.featureConfigCheck());
			}
			
			mCostSA_IdNE = commomBusinessComp.getServiceAgreementId(getSaTypeforNE().trim(), account_Id);
			mCostSA_IdE = commomBusinessComp.getServiceAgreementId(getSaTypeforE().trim(), account_Id);


			// Both service agreements must exist for the account, even though each branch below
			// adjusts only one of them.
			if(notNull(mCostSA_IdNE) && notNull(mCostSA_IdE))			{
							
					// If the configured value is neither 'NE' nor 'E', no adjustment is created
					// and no error is raised.
					if(getEnergyorNonenergy().equalsIgnoreCase(NE)){
					    String adjId = createAdjustment(getMeterCostChargesNEAdjType(),mCostSA_IdNE, optionValue);
					    logger.info("Adjusment Created for NE" +adjId);
					    Adjustment_Id adjustment_Id = new Adjustment_Id(adjId);  
					    
					}			
					if(getEnergyorNonenergy().equalsIgnoreCase(E)){
						String adjId= createAdjustment(getMeterCostChargesEAdjType(),mCostSA_IdE, optionValue);
						logger.info("Adjusment Created for E" + adjId);
						 Adjustment_Id adjustment_Id = new Adjustment_Id(adjId); 
					}		
			} else
			{
				logger.info(":::::::Meter Cost Deposit SA Id does not exists " );
				addError(MessageRepository.requiredValues(" Meter Cost Deposit SA"));
			}
		}else {
			logger.info(":::::::Meter Cost will not be charged ");	

		}
		logger.info("*** End TimeStamp- invoke***" + getSystemDateTime().getTime());
	}
	/**
	 * Builds a fresh map on each call, from premise meter-type codes to the feature-configuration
	 * option types that hold the charge amounts.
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
	
	/**
	 * Builds a dom4j request holding the SA id, the adjustment type id and the amount, runs it
	 * through BusinessServiceDispatcher, and returns the adjustmentId text from the response root,
	 * or null when that element is absent.
	 */
	public String createAdjustment(AdjustmentType adjustmentType, ServiceAgreement_Id serviceAgreement_Id, String adjAmount) {

		org.dom4j.Document request = DocumentHelper.createDocument();
		
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");

		Element saId = root.addElement("saId");
		saId.addText(serviceAgreement_Id.getIdValue().trim());	
		
		Element adjustmentTyp = root.addElement("adjustmentType");
		adjustmentTyp.addText(adjustmentType.getId().getIdValue().trim());
		
		Element adjustmentAmount = root.addElement("adjustmentAmount");
		// Rounding mode 2 is ceiling, so the amount always has two decimals rounded toward
		// positive infinity, e.g. '1500.333' becomes '1500.34'; a string that is not a number
		// throws NumberFormatException.
		adjustmentAmount.addText(new BigDecimal(adjAmount).setScale(2, 2).toString());
		
		
		org.dom4j.Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		String adjId = rootResult.elementText("adjustmentId");		
		
		return adjId;
	}
         
	
	
}
