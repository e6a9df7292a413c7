/*
 * Computes a meter rent amount for the premise of a to-do case and posts it as a contract value on
 * the account's master service agreement. This happens only when the premise's Consumer Meter
 * characteristic is "N". The case arrives through setCase, which must come before invoke, because
 * invoke reads the premise and account from it at once. invoke takes a base amount from a feature
 * configuration option chosen by meter type and adds adjustment amounts found on an establishment
 * service agreement. It hands the total to the case-char posting component. validatePremiseChar
 * fills the equipment fields that invoke tests later, so it runs first.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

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

/**
 * @AlgorithmComponent()
 */
public class CmPostMeterRentBillFactorToSA_Impl extends CmPostMeterRentBillFactorToSA_Gen
implements EnterStatusAlgorithmSpot {

	
	private final static Logger	logger	= LoggerFactory.getLogger(CmPostMeterRentBillFactorToSA_Impl.class);
	
	/**
	 * Set by setCase and dereferenced at the start of invoke, so invoke fails if no case was set.
	 */
	ToDoCase todoCase;
	Premise_Id premise_Id=null;
	Account_Id account_Id=null;
	
	/**
	 * Option type picked in invoke from the meter type map; if no key matches it keeps whatever it
	 * held before, which is null on a new instance.
	 */
	String featConfigOptType=null;
	/**
	 * Equipment flags filled by validatePremiseChar and read by the equipment-adjustment condition
	 * in invoke.
	 */
	String meterBox=null;
	String ctEquipment=null;
	String ltct=null;
	String ptEquipment=null;
	String mcbCost=null;
		
	
CmCommonBusinessComp_Impl commomBusinessComp;
CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar ;


    /**
     * Returns null, as do the next two methods, so this algorithm names no next status, transition
     * condition or auto-transition.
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
    	this.todoCase=toDoCase;
    }

    /**
     * The original status is not used by this algorithm.
     */
    public void setCaseOriginalStatus(CaseStatus caseStatus) {

    }

    public void invoke() {
    	logger.info("----invoke method@Start : "+getSystemDateTime().getTime());
    	// Both helper components are created anew on each invoke call and kept in fields for
    	// validatePremiseChar to use.
    	commomBusinessComp=new CmCommonBusinessComp_Impl();
    	postDataToEntityChar=new CmPostCaseCharToEntityCharBusinessComp_Impl();
    	premise_Id=todoCase.getPremiseId();
    	account_Id=todoCase.getAccountId();
    	
    	String consumerMeter=commomBusinessComp.getPremiseCharVal(getConsumerMeterChar(), premise_Id);
    	if(isBlankOrNull(consumerMeter)){
    		addError(MessageRepository.missingPremiseChar("Consumer Meter"));
    	}
    	// Only "N", compared without regard to case, leads to the calculation; any other value
    	// goes to the log message in the else branch and nothing is posted.
    	if(consumerMeter.equalsIgnoreCase("N")){
    		Money meterSecAmt=Money.ZERO;
    		Money adjMeterEqpAmt=Money.ZERO;
    		Money adjMeterInsAmt=Money.ZERO;
    		// All amounts start at zero, so an adjustment that is skipped, or a case status that
    		// matches neither branch, adds nothing to the total.
    		Money finalMtrRntAmt=Money.ZERO;
    		
    		
    		//Validations for Meter Type
    		    validatePremiseChar();
			   
          	      String meterType=commomBusinessComp.getPremiseCharVal(getMeterTypeChar(), premise_Id);
          	      logger.info("Meter Type :::::: "+meterType);
          	      if(isBlankOrNull(meterType)){
          	    	addError(MessageRepository.missingPremiseChar("Meter Type"));
          	      }
          	     
          	        // Keys are compared with equalsIgnoreCase, which a plain map lookup could not
          	        // do; for example a meter type of "3-ph-mtr" matches "3-PH-MTR" and selects
          	        // option type "MS2".
          	        HashMap<String, String> mtrTypeMap=setMeterType();
          	        Iterator<String> itr = mtrTypeMap.keySet().iterator();
          	        String mtrKeys="";
          	        while (itr.hasNext()) 
          	        {
          	        	mtrKeys= itr.next();
          	        	if(meterType.equalsIgnoreCase(mtrKeys)){
          	        		featConfigOptType=mtrTypeMap.get(mtrKeys).toString().trim();
          	        		break;
          	           }
          	        }
          	        logger.debug("Meter Type :::::"+mtrKeys+" and "+"Option Type:::::"+featConfigOptType);
    	     
      	      // The option value of the configured feature configuration for that option type
      	      // becomes the meter security amount, in currency INR.
      	      String optionValue = commomBusinessComp.getFeatureConfigOptVal(getFeatureConfigurationName(), featConfigOptType);
        	    if(notNull(optionValue)){
        	    	meterSecAmt=new Money(optionValue,new Currency_Id("INR"));
        	    }
        	    else{
        	    	logger.info(":::::::Check Feature Configuration Name or Option Type ");
        	    	addError(MessageRepository.featureConfigCheck());
        	    }
    		
        	// The NE Charges status is tested first, so it wins if both were configured alike; if
        	// neither status matches, both adjustments stay zero.
        	if(commomBusinessComp.checkCaseStatus(getCaseStatusNECharges(), todoCase))
        	{
        	  ServiceAgreement_Id saId=commomBusinessComp.getServiceAgreementId(getEstablishmentSAType().trim(), account_Id);
        	    if(notNull(saId))
        	    {
        	    	// The equipment adjustment is added only when extra equipment is present:
        	    	// meter box "Y", any of LTCT, CT or PT not "NA", or MCB cost "Y". The
        	    	// installation adjustment is fetched whenever the SA exists.
        	    	if(meterBox.equalsIgnoreCase("Y") || !ltct.equalsIgnoreCase("NA") || !ctEquipment.equalsIgnoreCase("NA") 
        	    			|| !ptEquipment.equalsIgnoreCase("NA") || mcbCost.equalsIgnoreCase("Y") )
        	    	{
                       adjMeterEqpAmt=commomBusinessComp.getAdjustmentAmount(getAdjForMeterEqpAmt().getId(), saId);
                       logger.info("-------------Adj Amount for meter equipment(Y): "+adjMeterEqpAmt);
        	    	}
                     adjMeterInsAmt=commomBusinessComp.getAdjustmentAmount(getAdjForMeterInstallation().getId(),saId);
           	         logger.info("-------------Adj Amount meter installation(Z): "+adjMeterInsAmt);
        	    }
        	     else{
        	        	addError(MessageRepository.requiredValues("SA Id for SA Type: "+getEstablishmentSAType().trim()));
        	     }
        	   }
           else if(commomBusinessComp.checkCaseStatus(getCaseStatusEnergyCharges(), todoCase))
           {
        	   // Same steps as the branch above, but the SA is found by the energy-charges SA
        	   // type.
        	   ServiceAgreement_Id saId=commomBusinessComp.getServiceAgreementId(getEstablishmentSAEnergy().trim(), account_Id);
        	    if(notNull(saId))
        	    {
        	    	if(meterBox.equalsIgnoreCase("Y") || !ltct.equalsIgnoreCase("NA") || !ctEquipment.equalsIgnoreCase("NA") 
        	    			|| !ptEquipment.equalsIgnoreCase("NA") || mcbCost.equalsIgnoreCase("Y") )
        	    	{
                       adjMeterEqpAmt=commomBusinessComp.getAdjustmentAmount(getAdjForMeterEqpAmt().getId(), saId);
                       logger.info("-------------Adj Amount for meter equipment(Y): "+adjMeterEqpAmt);
        	    	}
                       adjMeterInsAmt=commomBusinessComp.getAdjustmentAmount(getAdjForMeterInstallation().getId(),saId);
                       logger.info("-------------Adj Amount meter installation(Z): "+adjMeterInsAmt);
        	    }               
                else{
                    	addError(MessageRepository.requiredValues("SA Id for SA Type: "+getEstablishmentSAEnergy().trim()));
                    }
    	   }
        	// Example: a security amount of 500 with adjustments of 100 and 50 gives 650; when
        	// neither case status matches, the total stays 500.
        	finalMtrRntAmt=meterSecAmt.add(adjMeterEqpAmt).add(adjMeterInsAmt);
        	logger.info("-------------finalMtrRntAmt : "+finalMtrRntAmt);
        	
           ServiceAgreement_Id masterSAId=null;
        	// The master SA is chosen from the account's active service agreements by the master
        	// SA type characteristic. The total is stored on it as a contract value for the meter
        	// rent bill factor, using the system date.
        	List<ServiceAgreement_Id> saIdList=postDataToEntityChar.getActiveServiceAgreementIdList(account_Id);
        	if(isNull(saIdList))
        		addError(MessageRepository.validSANotFound(account_Id.toString().trim()));
        	masterSAId=postDataToEntityChar.getEligibleSAId(saIdList, getMasterSATypeChar());
        	if(notNull(masterSAId))
        		postDataToEntityChar.createSAContractValues(masterSAId.getEntity(),getMeterRentBillFactor(),
        				                ContractTermTypeLookup.constants.CONTRACT_VALUE,finalMtrRntAmt.getAmount(),getSystemDateTime().getDate());
        	else
        		addError(MessageRepository.requiredValues("Master Service Agreement Id"));
    		}
    		else{
    			logger.info(":::::::Meter Rent Bill Factor will not be post at master SA");
    		}
        	
         logger.info("----invoke method@End : "+getSystemDateTime().getTime());
    }

	/**
	 * Fixed mapping from premise meter type values to feature configuration option types; it is
	 * built anew on every call.
	 */
	private HashMap<String, String> setMeterType() {

     	HashMap<String, String> mTypeMap=new HashMap<String, String>();
     	mTypeMap.put("1-PH-MTR", "MS1");
     	mTypeMap.put("3-PH-MTR", "MS2");
     	mTypeMap.put("3-PHLTCT", "MS3");
     	mTypeMap.put("HT-MTR", "MS4");
     	mTypeMap.put("EHT-MTR", "MS5");
		return mTypeMap;
	}

	/**
	 * Reads five equipment characteristics of the premise into the shared fields and adds an error
	 * for each one that is blank or missing.
	 */
	private void validatePremiseChar() {
		   meterBox=commomBusinessComp.getPremiseCharVal(getMeterBoxCharType(), premise_Id);
			if(isBlankOrNull(meterBox)){
		    	addError(MessageRepository.missingPremiseChar("Meter Box"));
		    }
			ltct=commomBusinessComp.getPremiseCharVal(getLTCTCharType(), premise_Id);
			if(isBlankOrNull(ltct)){
		    	addError(MessageRepository.missingPremiseChar("LTCT"));
		    }
			ctEquipment=commomBusinessComp.getPremiseCharVal(getCTEquipment(), premise_Id);
			if(isBlankOrNull(ctEquipment)){
		    	addError(MessageRepository.missingPremiseChar("CT Equipment"));
		    }
			ptEquipment=commomBusinessComp.getPremiseCharVal(getPTEquipment(), premise_Id);
			if(isBlankOrNull(ptEquipment)){
		    	addError(MessageRepository.missingPremiseChar("PT Equipment"));
		    }
			mcbCost=commomBusinessComp.getPremiseCharVal(getMCBCostCharType(), premise_Id);
			if(isBlankOrNull(mcbCost)){
		    	addError(MessageRepository.missingPremiseChar("MCB Cost"));
		    }
		
	}
	

}
