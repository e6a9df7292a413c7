/*
 * Computes the charges for a new connection or load-enhancement case when it enters a status, and
 * posts them against the account's service agreements. The fees are a processing, revisit or
 * revise fee; a security deposit; a system loading charge; a line charge; and a cable cost. invoke
 * first loads parameters and characteristic values into fields, then classifies the account's
 * service agreements into role fields, then runs setProcessFee and/or setEstimationFee according
 * to the algorithm's yes/no parameters. Each fee turns a load, converted to kW, plus case, order,
 * account or premise characteristics into an option code. It reads that code's amount from feature
 * configuration and posts it as an adjustment or as a deposit agreement's total to bill. Because
 * the helpers share these fields, setCase, setInputs and getServiceAgreements must run before any
 * fee calculation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Enter-status algorithm that only posts charges. setCase must be called before invoke, because
 * setInputs reads the stored case.
 */
public class CMNCEstimateAmount_Impl extends CMNCEstimateAmount_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Case handed in by setCase; the source of the account, case type, case characteristics and
	 * case log used by every lookup.
	 */
	private ToDoCase todoCase;
	/**
	 * Account of the case; used for SA queries, order data, account characteristics and the
	 * currency of new deposit agreements.
	 */
	private Account_Id accId;
	private ServiceAgreement serviceAgreement;
	/**
	 * Agreement that receives processing, revisit and revise fee adjustments: a service type M
	 * agreement with a blank special role whose type has PROCFEE = YES.
	 */
	private ServiceAgreement ProcessSA;
	/**
	 * Cash-deposit agreement of service type M; when none is found, a deposit agreement is created
	 * instead of updated.
	 */
	private ServiceAgreement depositSA;
	/**
	 * Service type E agreement with a blank special role, whose contract quantities give the
	 * sanction load and whose characteristics give the purpose of supply.
	 */
	private ServiceAgreement utilitySA;
	/**
	 * Billable-charge agreement; its billable charge lines give the old and new line charge
	 * amounts during load enhancement.
	 */
	private ServiceAgreement billableSA;
	/**
	 * Service type M agreement whose type has PROCFEE = NO; SLC, line charge and cable cost
	 * adjustments are posted here.
	 */
	private ServiceAgreement regisSA;
	/**
	 * Characteristic type code for consumer type, read from a parameter and used both for account
	 * characteristics and for order fields.
	 */
	private String custType;
	/**
	 * Supply type code read from a case characteristic on each deposit calculation; it selects the
	 * loom and slab codes.
	 */
	private String stTypeCode;
	/**
	 * Contract quantity type codes that getSanctionLoad matches, case-insensitively, to tell kW
	 * from kVA quantities.
	 */
	private String contQTypeKW;
	private String contQTypeKVA;
	private int totLoad;
	private int pfOptionValue = 0;
	/**
	 * Current total to bill of the deposit agreement, truncated to an int; a new deposit is
	 * written during load enhancement only when it exceeds this.
	 */
	private int oldDepositAmnt = 0;
	/**
	 * Deposit computed during load enhancement, compared with oldDepositAmnt or used to create a
	 * deposit agreement.
	 */
	private double newDepositAmnt = 0;	
	private int depOptionValue = 0;
	private int slcOptionValue = 0;
	private int lcOptionValue = 0;	
	/**
	 * Kept as a field and returned by getTatkalPFOptionTypeValue, so a call that finds no option
	 * code returns the value left by an earlier call, or 0 on the first.
	 */
	private int tpfOptionValue = 0;	
	/**
	 * Adjustment type codes; depAdjType is fixed, and the others come from algorithm parameters.
	 */
	private String proFeeAdjType;
	private String revisitFeeAdjType;
	private String lcAdjType;
	private String depAdjType;
	private String slcAdjType;	
	/**
	 * Feature configuration names under which each fee's option codes are looked up.
	 */
	private String featureNamePF;	
	private String featureNameLC;
	private String featureNameSLC;
	private String featureNameSD;
	private String featureNamePTPF;
	private String featureNameTTPF;
	private String ps;
	private String caseType;
	/**
	 * Enrollment id of the last row read by getOrderData.
	 */
	private String orderId;
	private String typePhase;
	private String loadUnit;
	private String orderIdloadUnit;
	private String loadUTypeSD;
	private String sanLoad;
	/**
	 * Feature configuration reader, created anew in each option-value method before its lookups.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	/**
	 * Result of the last getAugmentationStatus call.
	 */
	private boolean statusAugmentation;
	/**
	 * Reused by every SQL helper; each call replaces it with a new statement, so a statement is
	 * valid only within the method that created it.
	 */
	private PreparedStatement selectStatement;
	private double sanLoadSD;
	private double totLoadKW;
	/**
	 * Last billable charge total, truncated to an int, from either billable charge query.
	 */
	private int billableamnt;
	
	/**
	 * Case characteristic type for location type; its value is compared against URBAN and RURAL in
	 * several slab choices.
	 */
	private static final String LOC_TYPE_CHAR = "LOCTYPE";
	private static final String PREPAID = "PREPAID";
	/**
	 * Account characteristic type whose value is compared with PREPAID to decide whether deposit
	 * and line charges apply.
	 */
	private static final String CHAR_TYPE_OF_CONN = "TYPCON";
	/**
	 * Connection type from the account characteristic; when null or PREPAID, no deposit rate is
	 * looked up and the prepaid line-charge tables are used.
	 */
	private String typeOfConnection=null;
	String locTypeCharVal = null;
	/**
	 * Created in invoke; getProcessFeeOptionTypeValue also uses it, so that method cannot run
	 * before invoke.
	 */
	CCBUtils ccbUtils = null;
	/**
	 * Case characteristic CABLE_CA, trimmed in invoke, so the case must carry it; it picks the
	 * cable cost and LMV1 line charge codes.
	 */
	String typeOfCable = null;
	/**
	 * Case characteristic type whose value names the line-charge table and is also used as the
	 * feature name for the lookup.
	 */
	private static final String LIN_TYPE = "LIN_TYPE";
	private static final Logger logger = LoggerFactory.getLogger(CMNCEstimateAmount_Impl.class);
	/**
	 * Premise characteristic, named by a parameter, compared with URBAN and RURAL for the line
	 * charge codes.
	 */
	private String typeplace = null;
	
	/**
	 * No next status, transition condition or auto-transition flag is supplied by this algorithm.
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

	/**
	 * The original status is not used.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/**
	 * Stores the case; invoke depends on it.
	 */
	public void setCase(ToDoCase arg0) {
		todoCase = arg0;

	}

	/**
	 * Copies the case's account and case type, plus adjustment types and feature names from the
	 * algorithm parameters, into fields for the fee methods.
	 */
	public void setInputs() {		
		accId = todoCase.getAccountId();
		caseType = todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue();
		
		// Deposit adjustment type and the two contract quantity type codes are fixed literals
		// rather than parameters.
		depAdjType = "CMDEPCHG".trim();
		slcAdjType = getSLCAdjustmentType().getId().getIdValue();
		lcAdjType = getLCAdjustmentType().getId().getIdValue();
		proFeeAdjType = getProcessingFeeAdjustmentType().getId().getIdValue();
		revisitFeeAdjType = getProcessingFeeAdjustmentType().getId().getIdValue();
		contQTypeKW = "SANCKW".trim();
		contQTypeKVA = "SANCKVA".trim();
		custType = getConsumerType().getId().getIdValue();
		
		featureNameLC = getLineChargeChargeFeatureName().getId().getIdValue();		
		featureNameSLC = getSystemLoadingChargeFeatureName().getId().getIdValue();
		featureNameSD = getSecurityDepositChargeFeatureName().getId().getIdValue();
		featureNamePF = getProcessingFeeFeatureName().getId().getIdValue();
		featureNamePTPF = getTatkalPermanentAdditionalChargeFeatureName().getId().getIdValue();
		featureNameTTPF = getTatkalTemporaryAdditionalChargeFeatureName().getId().getIdValue();
	
	}

	/**
	 * Entry point: every step that follows relies on fields filled by the earlier steps, so the
	 * order of these calls must be kept.
	 */
	public void invoke() {
		logger.info("Entering CMNCEstimateAmount_Impl , method invoke()");
		
		logger.info("************************ Latest changes made on 22/1/21 ****************");		
		// Must come first: caseType, custType, the adjustment types and the feature names are read
		// from fields it fills.
		setInputs();
		ccbUtils = new CCBUtils();
		CharacteristicType_Id typeOfCon = new CharacteristicType_Id(CHAR_TYPE_OF_CONN); 
		// Connection type is read once here and shared by the deposit and line charge decisions.
		typeOfConnection = ccbUtils.retrieveAccountCharacteristicValues(accId.getEntity(), typeOfCon.getEntity());		 
		CharacteristicType_Id  locTypeChar= new CharacteristicType_Id(LOC_TYPE_CHAR);
		locTypeCharVal = ccbUtils.getCharactersticValue(locTypeChar, todoCase);		
		CharacteristicType_Id costOfCableCharId = new CharacteristicType_Id("CABLE_CA");
		// trim is applied directly, so a case without CABLE_CA cannot get past this line.
		typeOfCable = ccbUtils.getCharactersticValue(costOfCableCharId, todoCase).trim();		
		// getPremiseCharData adds an error when the premise lacks this characteristic and returns
		// null, which trim does not accept.
		typeplace = getPremiseCharData(getTypePlace().getId().getIdValue()).trim();
		// Fills ProcessSA, depositSA, utilitySA, billableSA and regisSA; both fee methods read
		// these fields.
		getServiceAgreements();       
		       // Any of the three fee flags set to YES sends the case through setProcessFee, which
		       // decides per flag what to post.
		       if(getProcessFee_YesorNo_().trim().equalsIgnoreCase("YES") || getRevisitFee_YesorNo_().trim().equalsIgnoreCase("YES") || getReviseFee_YesorNo_().trim().equalsIgnoreCase("YES")) {
		    	    setProcessFee();// processing fee is applied  		  
		       }
				      
		       if(getEstimationFee_SLC_LC_and_Deposit__YesorNo_().trim().equalsIgnoreCase("YES")){
		    	     setEstimationFee();// SLC, LC, Deposite fee is applied 
		       }
		    	
	}
		  
	/**
	 * Two paths: a load-enhancement case takes its load from case characteristics, and any other
	 * case takes it from the latest enrollment's order fields. The option value is computed per
	 * fee flag, and adjustments are posted on ProcessSA.
	 */
	private void setProcessFee() {
		int OptionValue = 0;
		double sanctionLoad = 0;
		int oldProcesFee = 0;
		String load =	null;
		// Missing agreement, adjustment type or load unit parameter are reported through addError.
		if(ProcessSA == null){
			  addError(MessageRepository.serviceAgreementRequired("App Fee"));
		}
		if(proFeeAdjType == null){			
			addError(MessageRepository.adjustmentTypeRequired("App Fee"));			
		}
		if(getLoadUnit().getId().getIdValue() == null){			
			addError(MessageRepository.loadUnitRequired());			
		}		
		// Load-enhancement path: the load comes from the case's total load characteristic,
		// converted to kW from the case's load unit.
		if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){			
		  double oldLoad = new BigDecimal(getCaseCharData(getOldLoadForLE().getId().getIdValue())).doubleValue();
		  double requestLoad = new BigDecimal(getCaseCharData(getTotalLoad().getId().getIdValue())).doubleValue();
		 		  
		  // Example: unit KVA with total load 10 gives 10 × 0.9 = 9.0 kW.
		  if(!getCaseCharData(getLoadUnit().getId().getIdValue()).trim().equalsIgnoreCase("KW")){
			 sanctionLoad = new BigDecimal(convertKVABHPtoKW(getCaseCharData(getLoadUnit().getId().getIdValue()), getCaseCharData(getTotalLoad().getId().getIdValue()))).doubleValue();
		  }else{
			 sanctionLoad = requestLoad;
		  }	
		  
		   OptionValue = getProcessFeeOptionTypeValue(sanctionLoad);
		   // Departmental consumers, judged by the account characteristic here, get no processing
		   // or revisit fee. When both flags are YES, the same amount is posted twice.
		   if(!getPersConsumerType().trim().equalsIgnoreCase("DEPARTMENTAL")){
		     if(getProcessFee_YesorNo_().trim().equalsIgnoreCase("YES")){
		       setAdjustment(ProcessSA, proFeeAdjType, OptionValue);
		     }
			 if(getRevisitFee_YesorNo_().trim().equalsIgnoreCase("YES")){
		       setAdjustment(ProcessSA, proFeeAdjType, OptionValue);
		     }
			}
		  }else{		
		// Non-enhancement path: consumer type comes from the order field CONST on the latest
		// enrollment.
		String consType = getOrderData("CONST").trim();
		// Tatkal cases take the load from the case characteristic; all others take it from the
		// order field of the same type.
		if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
			load = getCaseCharData(getTotalLoad().getId().getIdValue());
		}else{
		     load = getOrderData(getTotalLoad().getId().getIdValue());
		}
		if(getOrderData(getTotalLoad().getId().getIdValue()) == null){
				  addError(MessageRepository.totLoadRequired());
		}
		if(getOrderData("CONST") == null){
			  addError(MessageRepository.consumerTypedRequired());
		}		
		// Processing fee, skipped for departmental consumers.
		if((getProcessFee_YesorNo_().trim()).equalsIgnoreCase("YES") && !(consType.equalsIgnoreCase("DEPARTMENTAL"))){
			// POWERLOOM is charged a flat 200 per HP. A load not in BHP is treated as kW and
			// converted to HP, rounded up (ICU rounding mode 2 is ceiling). Example: 10 kW / 0.746
			// = 13.40, rounded to 14, giving 2800.
			if((consType.trim()).equalsIgnoreCase("POWERLOOM")){
				if(!(getOrderData(getLoadUnit().getId().getIdValue()).trim()).equalsIgnoreCase("BHP")){
					sanctionLoad = new BigDecimal(convertKVABHPtoKW("KWTOHP", load)).setScale(0, 2).doubleValue();
					OptionValue = (int)((sanctionLoad)*200);
				}else{
					sanctionLoad = new BigDecimal(load).doubleValue();
					OptionValue = (int)((sanctionLoad)*200);
				}
				if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
				  // Tatkal cases add the tatkal fee for the same load on top of the base fee.
				  OptionValue = OptionValue + getTatkalPFOptionTypeValue(sanctionLoad);				  
				}
				
			}else{	
				// Other consumer types: a non-kW order load unit is converted to kW before the
				// slab lookup. Example: 5 KVA becomes 4.5 kW.
				if(!(getOrderData(getLoadUnit().getId().getIdValue()).trim()).equalsIgnoreCase("KW")){
				    sanctionLoad = new BigDecimal(convertKVABHPtoKW(getOrderData(getLoadUnit().getId().getIdValue()), load)).doubleValue();
					OptionValue = getProcessFeeOptionTypeValue(sanctionLoad);
					if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
					    OptionValue = OptionValue + getTatkalPFOptionTypeValue(sanctionLoad);					  	
					}
				}else{
				    sanctionLoad = new BigDecimal(load).doubleValue();
					OptionValue = getProcessFeeOptionTypeValue(sanctionLoad);
					if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
					    OptionValue = OptionValue + getTatkalPFOptionTypeValue(sanctionLoad);					    	
					}
				}				
			}
		}
		// Revisit fee uses the same rules, but outside POWERLOOM it reads the load unit from the
		// case characteristic rather than the order field. It overwrites any value computed for
		// the processing fee.
		if((getRevisitFee_YesorNo_().trim()).equalsIgnoreCase("YES") && !(consType.trim()).equalsIgnoreCase("DEPARTMENTAL")){	
			if((consType.trim()).equalsIgnoreCase("POWERLOOM")){
				if(!(getOrderData(getLoadUnit().getId().getIdValue()).trim()).equalsIgnoreCase("BHP")){
					sanctionLoad = new BigDecimal(convertKVABHPtoKW("KWTOHP", load)).setScale(0, 2).doubleValue();
					OptionValue = (int)((sanctionLoad)*200);
				}else{
					sanctionLoad = new BigDecimal(load).doubleValue();
					OptionValue = (int)((sanctionLoad)*200);
				}
				if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
				  OptionValue = OptionValue + getTatkalPFOptionTypeValue(sanctionLoad);					    	
				}
			}else{
				if(!(getCaseCharData(getLoadUnit().getId().getIdValue()).trim()).equalsIgnoreCase("KW")){
					sanctionLoad = new BigDecimal(convertKVABHPtoKW(getCaseCharData(getLoadUnit().getId().getIdValue()), load)).doubleValue();
					OptionValue = getProcessFeeOptionTypeValue(sanctionLoad);
					if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
						OptionValue = OptionValue + getTatkalPFOptionTypeValue(sanctionLoad);						  	
					}
				}else{
					sanctionLoad = new BigDecimal(load).doubleValue();
					OptionValue = getProcessFeeOptionTypeValue(sanctionLoad);
					if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
						OptionValue = OptionValue + getTatkalPFOptionTypeValue(sanctionLoad);						
					}
				}		
			}
		}
		// Posting happens after both computations, so when processing and revisit are both YES,
		// each adjustment carries the value computed last.
		if(!(consType.trim()).equalsIgnoreCase("DEPARTMENTAL")){
		  if((getProcessFee_YesorNo_().trim()).equalsIgnoreCase("YES")){
			  setAdjustment(ProcessSA, proFeeAdjType, OptionValue);			  
		  }
		  if((getRevisitFee_YesorNo_().trim()).equalsIgnoreCase("YES")){
			  setAdjustment(ProcessSA, proFeeAdjType, OptionValue);
			  
		  }
		}if((getReviseFee_YesorNo_().trim()).equalsIgnoreCase("YES") && !(consType.trim()).equalsIgnoreCase("DEPARTMENTAL")){
			if((consType.trim()).equalsIgnoreCase("POWERLOOM")){
				if(!(getOrderData(getLoadUnit().getId().getIdValue()).trim()).equalsIgnoreCase("BHP")){
					sanctionLoad = new BigDecimal(convertKVABHPtoKW("KWTOHP", load)).setScale(0, 2).doubleValue();
					OptionValue = (int)((sanctionLoad)*200);
				}else{
					sanctionLoad = new BigDecimal(load).doubleValue();
					OptionValue = (int)((sanctionLoad)*200);
				}
				if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
				  OptionValue = OptionValue + getTatkalPFOptionTypeValue(sanctionLoad);
				}
			}else{				
				if(!(getCaseCharData(getLoadUnit().getId().getIdValue()).trim()).equalsIgnoreCase("KW")){
					sanctionLoad = new BigDecimal(convertKVABHPtoKW(getCaseCharData(getLoadUnit().getId().getIdValue()), getCaseCharData(getTotalLoad().getId().getIdValue()))).doubleValue();
				}else{
					sanctionLoad = new BigDecimal(getCaseCharData(getTotalLoad().getId().getIdValue())).doubleValue();
				}				
				OptionValue = getProcessFeeOptionTypeValue(sanctionLoad);
			}			
			// Sum of existing adjustments of this type on ProcessSA. The full new value, not the
			// difference, is posted only when it is higher. Example: existing 500 and new 800
			// posts 800, while new 400 posts nothing.
			oldProcesFee = getPreviousPFAdjustment(ProcessSA, proFeeAdjType);	  	  
		if(OptionValue > oldProcesFee){
		  setAdjustment(ProcessSA, proFeeAdjType, OptionValue);
	  	}
   	 }
   }
 }

	/**
	 * Computes the deposit, SLC and line charge, plus the cable cost for non-enhancement
	 * augmentation cases. Posting then differs for load enhancement, POWERLOOM, departmental and
	 * temporary cases.
	 */
	private void setEstimationFee() {
		double oldLinechrg = 0.0;
		double newLinechrg = 0.0;
		double costOfPrepaidMeter = 0.0;
		double sanLoad =0.0;
		double depositOValue = 0.0;
		double depositFee = 0.0 ;
		double slcOValue = 0.0;
		double slcFee = 0.0;
		double lcFee = 0.0;
		
		// Load enhancement takes the requested load from case characteristics. Other cases use the
		// utility agreement's sanction load from its contract quantities.
		if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){			
			if(!getCaseCharData(getLoadUnit().getId().getIdValue()).trim().equalsIgnoreCase("KW")){
				sanLoad = new BigDecimal(convertKVABHPtoKW(getCaseCharData(getLoadUnit().getId().getIdValue()), getCaseCharData(getTotalLoad().getId().getIdValue()))).doubleValue();
			}else{
				sanLoad =  Double.valueOf(getCaseCharData(getTotalLoad().getId().getIdValue()));
			}
		}else{
			sanLoad = getSanctionLoad().doubleValue();
		}
		String ConType = getPersConsumerType();
		String purphaseSupply = getPurposeofSupplySA();
		boolean isCaseShobhagya = checkCaseType();
		
		
		// A deposit rate is looked up only for a non-prepaid connection type and a case type
		// outside the four NCSS permanent types. Otherwise it stays 0 and no deposit is written on
		// the non-enhancement path.
		if(notNull(typeOfConnection) && !(typeOfConnection.trim().equalsIgnoreCase(PREPAID)) && !isCaseShobhagya){		
		  depositOValue = getDepositFeeOptionValue(sanLoad, ConType, purphaseSupply);				  
        }
		slcOValue = getSLCOptionValue(sanLoad, ConType, purphaseSupply);
				
		if( regisSA == null){			
			addError(MessageRepository.serviceAgreementRequired("One Time Fee"));			
		}
		
		if( slcAdjType == null){			
			addError(MessageRepository.adjustmentTypeRequired("slcAdjType"));			
		}
		if( lcAdjType == null){			
			addError(MessageRepository.adjustmentTypeRequired("lcAdjType"));			
		}
				
		
		// getAugmentationStatus is true unless the case log holds exactly one AUGMENTATION entry.
		// In that case a non-enhancement case computes its line charge and posts the cable cost at
		// once.
		if(!getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES") && getAugmentationStatus()){
			
			lcFee = getLCOptionValue(sanLoad, ConType, purphaseSupply);
			getCableOptionValue(sanLoad, purphaseSupply);
		}
		
		
		// Enhancement case without augmentation: the line charge comes from billable charges. The
		// old total is past adjustments plus earlier billable lines, and the new total is the
		// billable charges at the latest start date.
		if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES") && !getAugmentationStatus()){
			oldLinechrg = getLCLoadEnhancementHVFee(regisSA, lcAdjType);  
			newLinechrg = getNewBillableChargeAmount(); // Get the line charge from Billable charge
			
			// Example: old 6000 and new 5000 posts -5000. Old 3000 and new 5000 posts 2000. A new
			// amount of 0 posts nothing.
			if(oldLinechrg >= newLinechrg && (0-newLinechrg) != 0.0 ){
			   setAdjustment(regisSA, lcAdjType, 0-newLinechrg); // negative amount to reverse last old line charge
			}if(oldLinechrg < newLinechrg){
			 setAdjustment(regisSA, lcAdjType, newLinechrg-oldLinechrg);
			}
		}
		
		// Outside load enhancement, POWERLOOM deposit values are used as returned; every other
		// case treats the value as a per-kW rate. Example: rate 300 at 4 kW gives 1200.
		if(ConType.trim().equalsIgnoreCase("POWERLOOM") && !getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){
			depositFee = depositOValue;
		}else{
			depositFee = depositOValue * sanLoad;
		}
		// Temporary case types and tatkal temporary cases get a 40% surcharge on the deposit, so
		// 1200 becomes 1680. They also have the utility agreement's purpose of supply set to LMV9.
		if(caseType.trim().equals("MV-NCTEM") || caseType.trim().equals("PV-NCTEM") || caseType.trim().equals("PU-NCTEM") || caseType.trim().equals("DV-NCTEM") || (getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")) {
			depositFee = depositFee + (depositFee * 40.0 / 100.0);
			updatePurphaseOfSupplyForTemp();
		}
		
		if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){
			  // High-voltage enhancement: SLC for the full load minus SLC adjustments already on
			  // regisSA. Otherwise SLC applies only to the added load, new minus old.
			  if(getCaseCharData(getHighLevelVoltage().getId().getIdValue()).trim().equalsIgnoreCase("YES")){
				slcFee =  ((slcOValue * sanLoad) -  getSLCLoadEnhancementHVFee(regisSA, slcAdjType));
			  }else{
				slcFee =  slcOValue * getLoadForEnhancement(sanLoad);
			  }			
			  newDepositAmnt = depositFee;
			  // An existing deposit agreement is raised only when the new deposit exceeds its
			  // current total; without one, a deposit agreement is created with the new amount.
			  if(depositSA != null){
			     oldDepositAmnt = depositSA.getTotalAmountToBill().getAmount().intValue();
			     if(newDepositAmnt > oldDepositAmnt){
					  setDepositFee(newDepositAmnt);
				 }
			  }else{
				 
				  createDepositSA(new Money(Double.toString(newDepositAmnt),accId.getEntity().getCurrency().getId()));
			  }
		 }else if(ConType.trim().equalsIgnoreCase("POWERLOOM")){
			double loadKVA = 0;
			int fee=0;
			loadKVA = new BigDecimal(convertKVABHPtoKW("KWTOKVA",String.valueOf(sanLoad))).setScale(0, 2).doubleValue();
			if(loadKVA <= 25){
				fee =150;
			}else if(loadKVA > 25 && loadKVA <= 50){
				fee =400;				
			}else if(loadKVA > 50 && loadKVA <= 150){
				fee =800;				
			}
			slcFee = fee * loadKVA;
		}else{
			slcFee = slcOValue * sanLoad;
		} 
		// Departmental consumers get only the SLC; setAdjustment skips a zero amount.
		if(ConType.trim().equalsIgnoreCase("DEPARTMENTAL")){
			  setAdjustment(regisSA, slcAdjType, slcFee);
		}else{ 
		    // Outside load enhancement, a nonzero deposit is written for metered cases. Unmetered
		    // cases (METERED = N) get it only when they are not temporary or tatkal temporary.
		    if(!(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")) && depositFee != 0.0){	
	    	  if((getCaseCharData("METERED").trim().equalsIgnoreCase("N"))){
	           if(!caseType.trim().equals("MV-NCTEM") && !caseType.trim().equals("MV-NCTEM")){
	            if(!caseType.trim().equals("PV-NCTEM") && !caseType.trim().equals("PU-NCTEM") && !caseType.trim().equals("DV-NCTEM") && !(getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){            		      	
	    	       setDepositFee(depositFee);
	    	    } 
	           }
	         }else{
	    	    setDepositFee(depositFee);
	         }
	       }if(slcFee > 0 || lcFee > 0){
			  if(!caseType.trim().equals("MV-NCTEM") && !caseType.trim().equals("MV-NCTEM")){ 
			   if(!caseType.trim().equals("PV-NCTEM") && !caseType.trim().equals("PU-NCTEM") && !caseType.trim().equals("DV-NCTEM") && !(getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){
			    if(slcFee > 0){    	      
				  setAdjustment(regisSA, slcAdjType, slcFee);//verify if slc is paid more than 0 
			    }
			  }
			 }if(!getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES") && getAugmentationStatus()){    	    	       
	        	if(lcFee > 0){   
			      setAdjustment(regisSA, lcAdjType, lcFee);//verify if lc is paid more than 0	 			   	
			    }
			  }
		  }
		}
	}
	
	/**
	 * True only for the four NCSS permanent case type codes, compared case-insensitively; it
	 * suppresses the deposit rate lookup.
	 */
	private boolean checkCaseType() {
		
		boolean isSobhagaya = false;
		
		String caseTypeCd = todoCase.getCaseStatus().getId().getCaseType().getId().getIdValue();
		
		if(caseTypeCd.equalsIgnoreCase("DV_NCSS_PERM") || caseTypeCd.equalsIgnoreCase("MV_NCSS_PERM")
				|| caseTypeCd.equalsIgnoreCase("PV_NCSS_PERM") || caseTypeCd.equalsIgnoreCase("PU_NCSS_PERM")) {
			
			isSobhagaya = true;
		}
		
		return isSobhagaya;
		
	}

	/**
	 * Maps the load in kW to a PF code and returns that code's processing fee from feature
	 * configuration, parsed as an int. The first matching condition wins.
	 */
	private int getProcessFeeOptionTypeValue(double sanctionLoad) {		 
		featureConfigValue = new CMFeatureConfigurationValue_Impl();	
		String cosumerType ="";
		String PF = null;
		
		CharacteristicType_Id purposeOfSuppyChar = new CharacteristicType_Id("PUROFSUP");		
		// Purpose of supply comes from the case's PUROFSUP characteristic.
		String purphaseSupply = ccbUtils.getCaseCharVal(purposeOfSuppyChar.getEntity(), todoCase).trim();
		
		// When the case type equals the configured case type parameter, consumer type comes from
		// the account characteristic; otherwise it comes from the order field.
		if((caseType.trim()).equalsIgnoreCase(getCaseType().getId().getIdValue().trim())){
		   cosumerType = getPersConsumerType().trim();
		}else{
		   cosumerType  = getOrderData(custType);
		}
		
		// LMV1 urban/rural bands are tested before the general bands. Examples: 3 kW LMV1 URBAN
		// gives PFC3; 0.5 kW BPL gives PFC1; 1 kW non-BPL gives PFC2; 30 kW gives PFC4; 500 kW
		// gives PFC6.
		if(sanctionLoad == 1 && purphaseSupply.equalsIgnoreCase("LMV1") && (locTypeCharVal.equals("URBAN") || locTypeCharVal.equals("RURAL")) && (cosumerType.trim().equals("BPL"))){
			PF = "PFC1";	
		}else if(sanctionLoad > 1 && sanctionLoad <= 5 &&  (purphaseSupply.equalsIgnoreCase("LMV1")) && (locTypeCharVal.equals("URBAN") || locTypeCharVal.equals("RURAL"))){			
			PF = "PFC3";
		}else if(sanctionLoad <= 1 && (cosumerType.trim().equals("BPL"))){
			PF = "PFC1";
		}else if(sanctionLoad <= 1){
			PF = "PFC2";	
		}else if(sanctionLoad > 1 && sanctionLoad < 25){
			PF = "PFC3";	
		}else if(sanctionLoad >= 25 && sanctionLoad <= 50){
			PF = "PFC4";	
		}else if(sanctionLoad > 50 && sanctionLoad <= 450){
			PF = "PFC5";	
		}else if(sanctionLoad > 450 && sanctionLoad <= 2700){
			PF = "PFC6";	
		}else if(sanctionLoad > 2700 && sanctionLoad <= 9000){
			PF = "PFC7";	
		}else if(sanctionLoad > 9000){
			PF = "PFC8";	
		}
			if(notNull(PF)){
				return Integer.parseInt(featureConfigValue.getOptionValue(featureNamePF, PF));					
			}else{	
				addError(MessageRepository.optionTypeRequired("Processing Fee"));
				return Integer.parseInt(featureConfigValue.getOptionValue(featureNamePF,PF));
			}				
 	}
	
	/**
	 * Returns the tatkal fee to add to the processing fee. The permanent rules use phase and
	 * purpose of supply; the temporary rules use phase and load. When both flags are YES, the
	 * temporary result overwrites the permanent one.
	 */
	private int getTatkalPFOptionTypeValue(double sanctionLoad) {		 
		String tatkalOptionPF = null;
		String tatkalOptionTF = null;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String typePhase = getCaseCharData(getTypePhase().getId().getIdValue()).trim();
		// Phase comes from the case characteristic, but purpose of supply comes from the order
		// field.
		String ps1 = getOrderData(getPurPhaseSupply().getId().getIdValue()).trim();
		if((getTatkalPermanentYesNO().toString().trim()).equalsIgnoreCase("YES")){
			// Permanent: 1-PH or 3-PH crossed with LMV1 or LMV2 gives TPF1 to TPF4 under the
			// permanent feature; any other combination reports an invalid service.
			if((typePhase.trim()).equalsIgnoreCase("1-PH") && ps1.trim().equalsIgnoreCase("LMV1")){
				  tatkalOptionPF = "TPF1";	
			}   
			if((typePhase.trim()).equalsIgnoreCase("3-PH") && ps1.trim().equalsIgnoreCase("LMV1")){
				tatkalOptionPF = "TPF3";	
			} 		  
			if((typePhase.trim()).equalsIgnoreCase("1-PH") && ps1.trim().equalsIgnoreCase("LMV2")){
				tatkalOptionPF = "TPF2";	
			} 			  
			if((typePhase.trim()).equalsIgnoreCase("3-PH") && ps1.trim().equalsIgnoreCase("LMV2")){
				tatkalOptionPF = "TPF4";	
	    	}
			if(tatkalOptionPF != null){
		 	   tpfOptionValue = Integer.parseInt(featureConfigValue.getOptionValue(featureNamePTPF, tatkalOptionPF));
		 	}else{        		
		 		addError(MessageRepository.InvalidService());		        		
		 	}			
		}
		if((getTatkalTemporaryYesNO().toString().trim()).equalsIgnoreCase("YES")){			
			// Temporary band rules: 1-PH up to 4 kW gives TPF1 and 3-PH from 5 to 24 kW gives
			// TPF2. Example: 3-PH at 4.5 kW matches neither band, so no rate band is reported.
			if((typePhase.equalsIgnoreCase("3-PH") && (sanctionLoad < 4)) || (typePhase.equalsIgnoreCase("1-PH") && (sanctionLoad > 4))|| (sanctionLoad > 24)){
				addError(MessageRepository.noRateBandDefined());
			}
			if(typePhase.equalsIgnoreCase("1-PH") && sanctionLoad <= 4. ){				
				tatkalOptionTF = "TPF1";
				}if(typePhase.equalsIgnoreCase("3-PH") && (sanctionLoad >= 5 && sanctionLoad <= 24.) ){
					tatkalOptionTF = "TPF2";
			  }
			if(tatkalOptionTF != null){
				tpfOptionValue = Integer.parseInt(featureConfigValue.getOptionValue(featureNameTTPF, tatkalOptionTF));
			 }else{        		
				 addError(MessageRepository.noRateBandDefined());		        		
			 }			
		  }		
	 	return tpfOptionValue;
 	}
	
	/**
	 * Returns either a loom-based deposit total or a per-kW deposit rate. The rate comes from the
	 * SD_LMV1 feature for the first LMV1 bands, otherwise from the deposit feature via a slab
	 * code.
	 */
	private double getDepositFeeOptionValue(double sanctionLoad, String ConType, String ps) {
		String SD = null;
		double OptionValue = 0;
		String Loom2=null;
		String Loom1=null;
		double loom2Deposit = 0;
		double loom1Deposit = 0;
		double loomDeposit = 0;
		 // Supply type code is read from the case characteristic named by the parameter and kept
		 // in a field.
		 stTypeCode = getCaseCharData(getSTTypeCode().getId().getIdValue().trim());
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		
		// Loom counts come from case characteristics NPLM<=60 and NPLM>60; when several share a
		// type, the last one read wins.
		for(CaseCharacteristic caseChar : todoCase.getCharacteristics()){
		     if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("NPLM<=60")){
	             Loom2 = caseChar.getCharacteristicValue().trim();
	          }
		     if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("NPLM>60")){
	             Loom1 = caseChar.getCharacteristicValue().trim();
	          }
	   } if((ps.trim().equalsIgnoreCase("LMV6") && (stTypeCode.trim().equalsIgnoreCase("67") || stTypeCode.trim().equalsIgnoreCase("65") || stTypeCode.trim().equalsIgnoreCase("66"))) || (ps.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("25") || stTypeCode.trim().equalsIgnoreCase("26")))){
		     SD = "SDC7";	         
		     OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(featureNameSD, SD));
			 loom2Deposit = OptionValue * Double.parseDouble(Loom2);
		  }
		 if((ps.trim().equalsIgnoreCase("LMV6") && (stTypeCode.trim().equalsIgnoreCase("67") || stTypeCode.trim().equalsIgnoreCase("65") || stTypeCode.trim().equalsIgnoreCase("66"))) || (ps.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("25") || stTypeCode.trim().equalsIgnoreCase("26")))){
			 SD = "SDC8";	         
		     OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(featureNameSD, SD));
			 loom1Deposit = OptionValue * Double.parseDouble(Loom1);	         
		 } 
		 loomDeposit = 2*(loom2Deposit + loom1Deposit);	   
		 
		 // LMV6 with code 67, and LMV2 with 25 or 26, return the loom total. LMV6 with 65 or 66
		 // computes it but goes on to slab selection.
		 if((ps.trim().equalsIgnoreCase("LMV6") && stTypeCode.trim().equalsIgnoreCase("67")) || ((ps.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("25") || stTypeCode.trim().equalsIgnoreCase("26"))))){
			OptionValue = loomDeposit;
			return OptionValue;
		  }
		 String sdOption = null;
		 // LMV1 bands with exact loads 1, 2 or 3–5 and a known location take sdOption from
		 // SD_LMV1. All other cases pick the first matching SD code below.
		 if(ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 1 || sanctionLoad == 2) && locTypeCharVal.equals("URBAN")){
			sdOption = "SD01";	
		}else if(ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 1 || sanctionLoad == 2) && locTypeCharVal.equals("RURAL")){
			sdOption = "SD02";	
		}
		else if(ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad >= 3 && sanctionLoad <= 5) && (locTypeCharVal.equals("RURAL") || locTypeCharVal.equals("URBAN"))){
			sdOption = "SD03";  
		}	       
	   else if((sanctionLoad <= 1) && ConType.trim().equals("BPL") && ps.trim().equalsIgnoreCase("LMV1")){
		   SD = "SDC1";
		}else if((ps.trim().equalsIgnoreCase("LMV1") && sanctionLoad > 2)){
			SD = "SDC2";	       	
		}else if((ps.trim().equalsIgnoreCase("LMV5"))){
			SD = "SDC3";	          
		}else if((ps.trim().equalsIgnoreCase("LMV4"))){
			SD = "SDC4";	          
		}else if((ps.trim().equalsIgnoreCase("LMV8"))){
			SD = "SDC5";	          
		}else if((ps.trim().equalsIgnoreCase("LMV7"))){
			SD = "SDC6";	  	          
		}else if((ps.trim().equalsIgnoreCase("LMV1") && ((locTypeCharVal.trim()).equalsIgnoreCase("Rural") && sanctionLoad <= 2))){  // basic LMV1 Rural
			SD = "SDC9";	  	          
		}else if((ps.trim().equalsIgnoreCase("LMV1") && ((locTypeCharVal.trim()).equalsIgnoreCase("Urban") && sanctionLoad <= 2))){  // Urban LMV1
			SD = "SD10";	  	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("20")||stTypeCode.trim().equalsIgnoreCase("22")|| stTypeCode.trim().equalsIgnoreCase("27") ))){
			SD = "SD11";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("24")|| stTypeCode.trim().equalsIgnoreCase("24B")))){
			SD = "SD12";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV6"))){
			SD = "SD13";	          
		}
		else if((ps.trim().equalsIgnoreCase("HV1"))){
			SD = "SD14";	          
		}
		else if((ps.trim().equalsIgnoreCase("HV2"))){
			SD = "SD15";	          
		}
		else if((ps.trim().equalsIgnoreCase("HV3") && (stTypeCode.trim().equalsIgnoreCase("H31")))){
			SD = "SD16";	          
		}
		else if((ps.trim().equalsIgnoreCase("HV3") && (stTypeCode.trim().equalsIgnoreCase("H32")))){
			SD = "SD17";	          
		}
		else if((ps.trim().equalsIgnoreCase("HV4"))){
			SD = "SD18";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("33") || stTypeCode.trim().equalsIgnoreCase("36")))){
			SD = "SD19";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("34") || stTypeCode.trim().equalsIgnoreCase("37")))){
			SD = "SD20";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("35") || stTypeCode.trim().equalsIgnoreCase("38")))){
			SD = "SD21";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV9") && (stTypeCode.trim().equalsIgnoreCase("90") && sanctionLoad > 2 || stTypeCode.trim().equalsIgnoreCase("91") && sanctionLoad <= 2 || stTypeCode.trim().equalsIgnoreCase("93")))){
			SD = "SD22";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV9") && stTypeCode.trim().equalsIgnoreCase("92") && sanctionLoad <= 2)){
			SD = "SD23";	          
		}
		else if((ps.trim().equalsIgnoreCase("LMV9") && ((stTypeCode.trim().equalsIgnoreCase("92") || stTypeCode.trim().equalsIgnoreCase("94")|| stTypeCode.trim().equalsIgnoreCase("95")) && sanctionLoad > 2))){
			SD = "SD24";	          
		}
		else if(ps.trim().equalsIgnoreCase("LMV11")){
			logger.info("****lMv11 pos has found***");
			SD = "SD25";	 
			logger.info("****security lookup is  "+SD);
		}
		else if(stTypeCode.trim().equalsIgnoreCase("28")){
			SD = "SD11";	          
		}
		else if(stTypeCode.trim().equalsIgnoreCase("24") || stTypeCode.trim().equalsIgnoreCase("24B") || stTypeCode.trim().equalsIgnoreCase("24C") || stTypeCode.trim().equalsIgnoreCase("24D")){
			SD = "SD12";	          
		} else if(ConType.trim().equals("DEPARTMENTAL") && ps.trim().equalsIgnoreCase("LMV10")){
				SD = "SDC1";
		}		 
		if(ps.trim().equalsIgnoreCase("LMV10") && ConType.trim() == "DEPARTMENTAL"){
			addError(MessageRepository.invalidPurphaseofSupply());
		}
		logger.info(" Security Deposite Slab :  "+SD+ ">> Purpose of Supply : "+ps+" >> Supply Type code : "+stTypeCode+">> "+stTypeCode+" >> Sanction Load : "+sanctionLoad);
		// sdOption takes priority over SD. With neither, an error is added and the rate stays 0.
		if(notNull(sdOption)){
        	OptionValue = Double.parseDouble(featureConfigValue.getOptionValue("SD_LMV1", sdOption));
		}else if(notNull(SD)){
			OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(featureNameSD, SD));
		}else{
			addError(MessageRepository.invalidPurphaseofSupply());
		}
		if(notNull(SD)){
		  // These slabs are divided by 0.9 and SDC3 by 0.746 before use as a per-kW rate. Example:
		  // 900 becomes 1000.
		  if(SD.trim().equalsIgnoreCase("SD14") || SD.trim().equalsIgnoreCase("SD15") || SD.trim().equalsIgnoreCase("SD16") || SD.trim().equalsIgnoreCase("SD17") || SD.trim().equalsIgnoreCase("SD18")|| SD.trim().equalsIgnoreCase("SDC6")){
			  OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
		  }
		if(SD.trim().equalsIgnoreCase("SDC3")){
			  OptionValue = new BigDecimal(convertHPRateTOKWRate(OptionValue)).doubleValue();
		  }		
		}
		return OptionValue;
 	}
	
	/**
	 * Returns the SLC per-kW rate. Outside LMV6, loads from 1 to 5 kW pay nothing. Voltages 132,
	 * 220 and 250 use SLC8. Everything else picks a band, and SLC7 and SLC8 rates are divided by
	 * 0.9.
	 */
	private double getSLCOptionValue(double sanctionLoad, String ConType, String ps) {
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String cosumerType = getPersConsumerType();
		String SLC = null;
		String voltage = getCaseCharData("VOLTAGE").trim();
		double OptionValue = 0;	
		if(!ps.trim().equalsIgnoreCase("LMV6") && sanctionLoad >= 1 && sanctionLoad <= 5){
			 OptionValue = 0;
		   }else if((voltage.trim().equalsIgnoreCase("132") || voltage.trim().equalsIgnoreCase("220") || voltage.trim().equalsIgnoreCase("250"))){
			   OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(featureNameSLC, "SLC8"));
			   OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
		   }else{
	        // First match wins. Example: 2 kW gives SLC3. 3 kW gives SLC4 or SLC5 by location, and
	        // none when location is neither. 60 kW gives SLC7.
	        if(sanctionLoad <= 1 && (cosumerType.trim().equals("BPL"))){
		       SLC = "SLC1";
	       }else if(sanctionLoad  <= 1){
	    	   SLC = "SLC2";
	       }else if(sanctionLoad == 2 ){
	    	   SLC = "SLC3";
	       }else if(sanctionLoad > 2 && sanctionLoad < 5 && locTypeCharVal.trim().equals("RURAL") ){
	    	   SLC = "SLC4";
	       }else if(sanctionLoad > 2 && sanctionLoad < 5 && locTypeCharVal.trim().equals("URBAN")){
	    	   SLC = "SLC5";
	       }else if(sanctionLoad >= 5 && sanctionLoad <= 50){
	    	   SLC = "SLC6";
	       }else if(sanctionLoad > 50 && sanctionLoad <= 999999){
	    	   SLC = "SLC7"; 
	         }
	        if(SLC != null){
		       OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(featureNameSLC, SLC));				
	        }else {
	    	   addError(MessageRepository.optionTypeRequired("SLC"));
	        }   
	        if(SLC.trim().equalsIgnoreCase("SLC7")){
			  OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
		    }
	        }     
		return OptionValue;
 	}
	
		/**
		 * Posts the cable cost as a CBLCOST adjustment on regisSA. Only LMV1 loads of exactly 1,
		 * 2, 3 or 4 kW with cable CC-WA or CC-WUA get a code; any other case posts 0, which
		 * setAdjustment skips.
		 */
		private void getCableOptionValue(double sanctionLoad,String ps) {
			String costOfCable = null;
			int OptionValue = 0;			
			featureConfigValue = new CMFeatureConfigurationValue_Impl();
			if(ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 1 || sanctionLoad == 2) && typeOfCable.equalsIgnoreCase("CC-WA")){
				costOfCable = "WAC3";	
			}else if(ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 3 || sanctionLoad == 4) && typeOfCable.equalsIgnoreCase("CC-WA")){
				costOfCable = "WAC4";	
			}
			 else if(ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 1 || sanctionLoad == 2) && typeOfCable.equalsIgnoreCase("CC-WUA")){
					costOfCable = "WUA1";	
			}else if(ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 3 || sanctionLoad == 4) && typeOfCable.equalsIgnoreCase("CC-WUA")){
				costOfCable = "WUA2";	
			}			          
			
			logger.info("Cable Cost Slab  >>>>>>>>>>>>>>> "+costOfCable);			
			if(notNull(costOfCable)){
				OptionValue = Integer.parseInt(featureConfigValue.getOptionValue("CBL_AMT_LMV1", costOfCable));					
			}
			logger.info("Cable Cost >>>>>>>>>>>>>>> "+OptionValue);
			setAdjustment(regisSA, "CBLCOST", OptionValue);
	 	}
	
	/**
	 * Returns the line charge as an int amount. Non-prepaid LMV1 loads from 1 to 5 kW use the
	 * SLC_LMV1 feature. Other non-prepaid cases use the table named by LIN_TYPE. Prepaid or
	 * unknown connection types use the NC-LI-OV-PRE or NC-LI-UN-PRE tables.
	 */
	private int getLCOptionValue(double sanctionLoad, String ConType, String ps) { 
		
		featureConfigValue = new CMFeatureConfigurationValue_Impl();	
		String LC = null;
		String lineTypeChar = null;
		 String purphaseSupply = null;
		 String transformerInstallation = null;
		 String customerMeter = null;
		 String phase = null;
		 String lineInstalled=null;	
		 int OptionValue = 0 ;
		 double load=sanctionLoad;		
		 purphaseSupply = getPurposeofSupplySA().trim();		
		 transformerInstallation = getCaseCharData(getTransformerInstallationRequired().getId().getIdValue()).trim();
		 customerMeter = getCaseCharData(getCustomerOwnMeter().getId().getIdValue()).trim();	     
		 phase = getCaseCharData(getTypePhase().getId().getIdValue()).trim();
		 lineInstalled=getCaseCharData(getLineInstalled().getId().getIdValue()).trim();
		 // Unmetered cases, and load-enhancement cases whose CUSTOWN is N/A, are treated as having
		 // a customer-owned meter.
		 if(getCaseCharData("METERED").trim().equalsIgnoreCase("N")){
			 customerMeter = "Y";
			}if(caseType.trim().equals("LOAD-ENHNCMT") && (getCaseCharData("CUSTOWN").trim()).equalsIgnoreCase("N/A")){			    
				customerMeter = "Y";
			  }
		 if(transformerInstallation == null){		
				addError(MessageRepository.caseCharLCRequired("Trans Ins Details(Y/N)"));		 
		 }if(customerMeter == null){		 
				 addError(MessageRepository.caseCharLCRequired("cust Own Meter(Y/N)"));		 
		 }if(phase == null){
				 addError(MessageRepository.caseCharLCRequired("Type of Phase"));	 
		 }if(lineInstalled == null){			     
			 addError(MessageRepository.caseCharLCRequired("Line Ins Details"));		 
		 }if(typeplace == null){		 
				 addError(MessageRepository.caseCharLCRequired("Type of Place"));		 
		}	 
		// The LIN_TYPE value is used both to choose the code table and as the feature name for the
		// amount lookup.
		lineTypeChar = getCaseCharData(LIN_TYPE);
		logger.info("Line Type value >>>>> "+lineTypeChar);
		String lineChargeForLMV1 = null;
		// Example: LMV1 at 3 kW with a non-prepaid connection takes its code from
		// calculateLineChargeForLMV1; no LIN_TYPE table is consulted.
		if(purphaseSupply.equalsIgnoreCase("LMV1") && load >= 1 && load <= 5 && notNull(typeOfConnection) && !(typeOfConnection.trim().equalsIgnoreCase(PREPAID))){
			lineChargeForLMV1 = calculateLineChargeForLMV1(load, purphaseSupply);
			logger.info("Line Charge Slab for LMV1 Consumer >>> "+lineChargeForLMV1);
	     }else if(notNull(typeOfConnection) && !(typeOfConnection.trim().equalsIgnoreCase(PREPAID))){
	    	 if(notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-LINE-CHRG")){	    		 
		          // LMV5 codes depend on transformer installation, customer meter, phase and the
		          // 5.180 kW boundary. Later codes cover rural LMV1/LMV2 loads up to 2 kW, then
		          // load bands, then line-installer bands up to 9000 kW. First match wins.
		          if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("Y") && customerMeter.equalsIgnoreCase("N")){
					LC = "LC1";
				  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("Y") && customerMeter.equalsIgnoreCase("Y")){
					LC = "LC2";
				  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("N") && phase.equalsIgnoreCase("1-PH") && load <= 5.180){
					LC = "LC4";
				  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("N") && phase.equalsIgnoreCase("3-PH") && load <= 5.180){
					LC = "LC5";
				  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("N") && load > 5.180){
					LC = "LC3";
				  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("Y") && load > 5.180){
					LC = "LC6";
				  }
				  else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("Y") && phase.equalsIgnoreCase("3-PH") && load <= 5.180){
					LC = "LC7";
				  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("Y") && phase.equalsIgnoreCase("1-PH") && load <= 5.180){
					LC = "LC24";
				  }else if((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && typeplace.equalsIgnoreCase("RURAL") && customerMeter.equalsIgnoreCase("Y") && load <= 2){
					 LC = "LC25"; 
				  }else if((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && typeplace.equalsIgnoreCase("RURAL") && customerMeter.equalsIgnoreCase("N") && load <= 2){
					LC = "LC8";
				  }
				  else if(customerMeter.equalsIgnoreCase("N") && load < 5){					
					LC = "LC9";
				  }else if(customerMeter.equalsIgnoreCase("Y") && load < 5){					
					LC = "LC10";
				  }else if(customerMeter.trim().equalsIgnoreCase("N") && (load >= 5 && load < 25)){
					LC = "LC11";
				  }else if(customerMeter.trim().equalsIgnoreCase("Y") && (load >= 5 && load < 25)){
					LC = "LC12";
				  }else if((load >= 25 && load <= 50)){
					LC = "LC13";
				  }else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 50 && load <= 180)){
					LC = "LC14";
				  }else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 50 && load <= 180)){
					LC = "LC15";
				  }else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 180 && load <= 900)){
					LC = "LC16";
				  }else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 180 && load <= 900)){
					LC = "LC17";
				  }else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 900 && load <= 2700)){
					LC = "LC18";
				  }else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 900 && load <= 2700)){
					LC = "LC19";
				  }else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 2700 && load <= 3600)){
					LC = "LC20";
				  }else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 2700 && load <= 3600)){
					 LC = "LC21";
				  }else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 3600 && load <= 9000)){
					   LC = "LC22";
				  }else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 3600 && load <= 9000)){
					  LC = "LC23";
				  }
			  }else if(notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-ULIN-CHRG")){				
				if(customerMeter.trim().equalsIgnoreCase("N") && load < 5){
				  LC = "UL1";
				}else if(customerMeter.trim().equalsIgnoreCase("Y") && load < 5){
				  LC = "UL2";
				}else if(customerMeter.trim().equalsIgnoreCase("N") && (load >= 5 && load < 25)){
				  LC = "UL3";
				}else if(customerMeter.trim().equalsIgnoreCase("Y") &&  (load >= 5 && load < 25)){
				  LC = "UL4";
				}else if((lineInstalled.equalsIgnoreCase("LICENSEE") && (load >= 25 && load <= 50))){
				   LC = "UL5";
				}else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 50 && load <= 180)){
				 LC = "UL6";
				}else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 50 && load <= 180)){
				 LC = "UL7";
				}else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 180 && load <= 900)){
				 LC = "UL8";
				}else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 180 && load <= 900)){
				 LC = "UL9";
				}else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 900 && load <= 2700)){
				 LC = "UL10";
				}else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 900 && load <= 2700)){
					LC = "UL11";				
				}else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 2700 && load <= 3600)){
				 	LC = "UL12";
				}else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 2700 && load <= 3600)){
					LC = "UL13";
				}else if((lineInstalled.equalsIgnoreCase("LICENSEE") && load > 3600 && load <= 9000)){
					LC = "UL14";
				}else if((lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 3600 && load <= 9000)){
					LC = "UL15";				
				}
				else if(load > 9000){
					LC = "UL16";
				}
			  }
		  }else if(notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-LI-OV-PRE")){
			  if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("N") && phase.equalsIgnoreCase("1-PH") && load <= 5.180){
					LC = "OP4";
			  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("N") && phase.equalsIgnoreCase("3-PH") && load <= 5.180){
					LC = "OP5";
			  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("N") && load > 5.180){
					LC = "OP3";
			  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("Y") && load > 5.180){
					LC = "OP6";
			  }
			  else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("Y") && phase.equalsIgnoreCase("3-PH") && load <= 5.180){
					LC = "OP7";
			  }else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") && customerMeter.equalsIgnoreCase("Y") && phase.equalsIgnoreCase("1-PH") && load <= 5.180){
					LC = "OP24";
			  }else if((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && typeplace.equalsIgnoreCase("RURAL") && customerMeter.equalsIgnoreCase("Y") && load <= 2){
					LC = "OP25"; 
			  }else if((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && typeplace.equalsIgnoreCase("RURAL") && customerMeter.equalsIgnoreCase("N") && load <= 2){
					LC = "OP8";
			  }
			  else if(customerMeter.equalsIgnoreCase("N") && load < 5){					
					LC = "OP9";
				  }else if(customerMeter.equalsIgnoreCase("Y") && load < 5){					
					LC = "OP10";
				  }else if(customerMeter.trim().equalsIgnoreCase("N") && (load >= 5 && load < 25)){
					LC = "OP11";
				  }else if(customerMeter.trim().equalsIgnoreCase("Y") && (load >= 5 && load < 25)){
					LC = "OP12";
				  }
			  }
		  else if(notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-LI-UN-PRE")){
			    if(customerMeter.trim().equalsIgnoreCase("N") && load < 5){
					  LC = "UL1";
					}else if(customerMeter.trim().equalsIgnoreCase("Y") && load < 5){
					  LC = "UL2";
					}else if(customerMeter.trim().equalsIgnoreCase("N") && (load >= 5 && load < 25)){
					  LC = "UL3";
					}else if(customerMeter.trim().equalsIgnoreCase("Y") &&  (load >= 5 && load < 25)){
					  LC = "UL4";
					}
		  }
	      // A table code wins over the LMV1 code; when neither is found, an error is added and the
	      // amount stays 0.
	      if(LC != null && notNull(lineTypeChar)){
	          OptionValue = Integer.parseInt(featureConfigValue.getOptionValue(lineTypeChar, LC));			
	      }else if(notNull(lineChargeForLMV1)){
	    	  OptionValue = Integer.parseInt(featureConfigValue.getOptionValue("SLC_LMV1", lineChargeForLMV1));
	    	 
	      }else{		
		      addError(MessageRepository.optionTypeRequired("Line Charges"));		 
	       }  
	      // For load enhancement, previous adjustments and earlier billable charges are
	      // subtracted, with a floor at 0. Example: 5000 against 3000 already charged gives 2000;
	      // against 6000 it gives 0.
	      if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){
	    	  if(OptionValue != getLCLoadEnhancementHVFee(regisSA, lcAdjType) && (OptionValue - getLCLoadEnhancementHVFee(regisSA, lcAdjType)) > 0){
		    	  OptionValue = OptionValue - getLCLoadEnhancementHVFee(regisSA, lcAdjType);
	    	  }else{
	    		  OptionValue = 0;
	    	  } 
	      }
	      return OptionValue;
 	}
	
	/**
	 * Independent checks, so a later match overwrites an earlier one. Examples: rural 2 kW with
	 * CC-WA gives SL02, CC-WOC at 5 kW gives SL04, and 4.5 kW matches nothing and returns null.
	 */
	private String calculateLineChargeForLMV1(double sanctionLoad, String ps) {
		String lineChargeForLMV1 = null;
		if(ps.trim().equalsIgnoreCase("LMV1") && (typeOfCable.equalsIgnoreCase("CC-WA") || typeOfCable.equalsIgnoreCase("CC-WUA") || typeOfCable.equalsIgnoreCase("CC-WOC")) && sanctionLoad >= 1 && sanctionLoad <= 4 && typeplace.equalsIgnoreCase("URBAN")){
			 lineChargeForLMV1 = "SL01";	
		  }
		if(ps.trim().equalsIgnoreCase("LMV1") && typeOfCable.equalsIgnoreCase("CC-WOC") && sanctionLoad == 5 && (typeplace.equalsIgnoreCase("URBAN") || typeplace.equalsIgnoreCase("RURAL"))){
			 lineChargeForLMV1 = "SL04";	
		  }
		if(ps.trim().equalsIgnoreCase("LMV1") && ((typeOfCable.equalsIgnoreCase("CC-WA") || typeOfCable.equalsIgnoreCase("CC-WUA") || typeOfCable.equalsIgnoreCase("CC-WOC"))) && (sanctionLoad == 1 || sanctionLoad == 2) && typeplace.equalsIgnoreCase("RURAL")){
			 lineChargeForLMV1 = "SL02";	
		  }
		if(ps.trim().equalsIgnoreCase("LMV1") && ((typeOfCable.equalsIgnoreCase("CC-WA") || typeOfCable.equalsIgnoreCase("CC-WUA") || typeOfCable.equalsIgnoreCase("CC-WOC"))) && (sanctionLoad == 3 || sanctionLoad == 4) && typeplace.equalsIgnoreCase("RURAL")){
			 lineChargeForLMV1 = "SL03";	
		  }		
		return lineChargeForLMV1;
	} 
	
	/**
	 * Reads the account's consumer type characteristic. ADV types give the ad hoc value and DFV
	 * types the characteristic value; with several rows the last wins. No row adds an error and
	 * returns null.
	 */
	private String getPersConsumerType() {		
		String perType = null;		
		String charFlg;
		selectStatement = createPreparedStatement(
                "select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL "
                        + ",acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType"
                        + " where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and acct.ACCT_ID =:acctId ");
        selectStatement.bindId("acctId", (StringId) todoCase.getAccountId());
        selectStatement.bindString("charTypeCd", custType, "CHAR_TYPE_CD");

        List<SQLResultRow> rows = selectStatement.list();
        if (rows.size() > 0) {
            for (SQLResultRow seqrow1 : rows) {                	
            	charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
                if(charFlg.equalsIgnoreCase("ADV")){
                	perType = seqrow1.getString("ADHOC_CHAR_VAL");
                }if(charFlg.equalsIgnoreCase("DFV")){
                	perType = seqrow1.getString("CHAR_VAL");
                }
            }
            return perType;
		}else{		
		  addError(MessageRepository.personConsumerTypeRequired());
		  return perType;
		}		
	}
	
	/**
	 * Sanction load in kW from the utility agreement's contract quantities. SANCKW is taken as is,
	 * SANCKVA is multiplied by 0.9 and SANCBHP by 0.746; only positive quantities count and the
	 * last one in list order wins. Example: SANCKVA 10 gives 9.
	 */
	private BigDecimal getSanctionLoad() {		
		BigDecimal sanctionLoad = new BigDecimal(0);
		int oldLoad = 0;
		Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID",utilitySA);
		Iterator saIterator = saQuery.list().iterator();	
		if(saQuery.list().size() > 0){
			while (saIterator.hasNext()){
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator.next();
					if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase(contQTypeKW)){
						if((serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)) > 0){
				            sanctionLoad = serAgreeContQty.getContractQuantity();
						}									
					}else if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase(contQTypeKVA)){
						if((serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)) > 0){
							sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", serAgreeContQty.getContractQuantity().toString()));
					    }		
				    }else if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase("SANCBHP".trim())){
				    	if((serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)) > 0){
							sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", serAgreeContQty.getContractQuantity().toString()));
				    	}		
				    }
			  }
			  return sanctionLoad;
		}else{
			// With no contract quantities, an error is added and 0 is returned.
			addError(MessageRepository.sanctionLoadRequired());
			return sanctionLoad;
		}		    
	}
	
	/**
	 * Purpose of supply from the utility agreement's characteristic of the configured type, taking
	 * the first row returned; when there is none, an error is added and null is returned.
	 */
	private String getPurposeofSupplySA() {
		String pSupply = null;
		selectStatement = createPreparedStatement("select CHAR_VAL from CI_SA_CHAR "+
				  								   "where CHAR_TYPE_CD=:chartype and  SA_ID=:saId");
		selectStatement.bindString("chartype", getPurPhaseSupply().getId().getIdValue(), "CHAR_TYPE_CD");
		selectStatement.bindId("saId",(StringId) utilitySA.getId());
		if(selectStatement.list().size() > 0){
			pSupply = (selectStatement.firstRow().getString("CHAR_VAL"));		
		}else{
			addError(MessageRepository.purphaseofSupplyRequired());
		}
		return pSupply;
	}
	
	private void setDepositFee(double depFee) {		
		// Without a deposit SA, a new active one is created with this fee as its total.
		if (depositSA == null) {
			createDepositSA(new Money(new BigDecimal(depFee).setScale(2, 2), accId.getEntity().getCurrency().getId()));
			return;
		}
		// Updates the existing deposit agreement's total to bill, rounded up to 2 decimals (mode 2
		// is ceiling). A zero fee is written as 0.01 instead.
		ServiceAgreement_Id said = new ServiceAgreement_Id(depositSA.getId().getIdValue()) ;
		ServiceAgreement_DTO sadto=said.getEntity().getDTO() ;
		Money depAmt ;
		if (depFee != 0.0) {
			depAmt =  new Money( new BigDecimal(depFee).setScale(2, 2),new Currency_Id("USD"));
		}else {
			depAmt =  new Money( "0.01",new Currency_Id("USD"));
		}
		sadto.setTotalAmountToBill(depAmt);
		said.getEntity().setDTO(sadto);
	}
	
	/**
	 * Creates and persists an active deposit agreement starting at the process date. The agreement
	 * type is chosen from the account's division code; a division matching none of the four codes
	 * leaves the type unset.
	 */
	private void createDepositSA(Money totalAmountToBill) {
		ServiceAgreement_DTO saSd_DTO = new ServiceAgreement_DTO();
		saSd_DTO.setAccountId(accId);
		saSd_DTO.setCurrencyId(accId.getEntity().getCurrency().getId());
		saSd_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		if(accId.getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("MVVNL")){
			saSd_DTO.setServiceAgreementTypeId(new ServiceAgreementType_Id(accId.getEntity().getDivisionId(), "MV-DEP"));
		}if(accId.getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("DVVNL")){
			saSd_DTO.setServiceAgreementTypeId(new ServiceAgreementType_Id(accId.getEntity().getDivisionId(), "DV-DEP"));
		}if(accId.getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("PVVNL")){
			saSd_DTO.setServiceAgreementTypeId(new ServiceAgreementType_Id(accId.getEntity().getDivisionId(), "PV-DEP"));
		}if(accId.getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("PUVNL")){
			saSd_DTO.setServiceAgreementTypeId(new ServiceAgreementType_Id(accId.getEntity().getDivisionId(), "PU-DEP"));
		}

		saSd_DTO.setStartDate(getProcessDateTime().getDate());
		saSd_DTO.setTotalAmountToBill(totalAmountToBill);
		saSd_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saSd_DTO.newEntity();
	}
	
	/**
	 * Posts one adjustment through the C1-CreateAdjustmentWithAppr business service, with the
	 * agreement id, adjustment type and amount rounded up to 2 decimals. A zero amount sends
	 * nothing.
	 */
	private void setAdjustment(ServiceAgreement adjSA, String adjType, double adjFee) {  
		if(adjFee != 0.0){	
		 Document request = DocumentHelper.createDocument(); 
		 Element root = request.addElement("C1-CreateAdjustmentWithAppr");  
		 root.addElement("saId").addText(adjSA.getId().getIdValue());
		 root.addElement("adjustmentType").addText(adjType);
		 //setting negative adjustment if billable SA
		 if(adjSA.toString().trim().equals(billableSA)){
			 root.addElement("adjustmentAmount").addText(new BigDecimal(adjFee).setScale(2, 2).negate().toString());
		 }else{
		 root.addElement("adjustmentAmount").addText(new BigDecimal(adjFee).setScale(2, 2).toString());
		}
		Document result = BusinessServiceDispatcher.execute(request);  
		root = result.getRootElement();  
		}
	}
	
	/**
	 * Converts a load by unit code. KVA ×0.9 and BHP ×0.746 give kW; KWTOHP ÷0.746 and KWTOKVA
	 * ÷0.9 convert from kW. Any other code, including KW, returns 0. Example: 20 BHP gives 14.92.
	 */
	private double convertKVABHPtoKW(String UType,String load) {
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.;		
		if (UType.trim().equalsIgnoreCase("KVA")) {
		totLoadKW = 0.9 *(tLoad);
		}if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = 0.746 *(tLoad);
		}if (UType.trim().equalsIgnoreCase("KWTOHP")) {
			totLoadKW = (tLoad)/0.746;
		}if (UType.trim().equalsIgnoreCase("KWTOKVA")) {
			totLoadKW = (tLoad)/0.9;
		}
		return totLoadKW;	
	}		
	
	/**
	 * Turns a per-kVA rate into a per-kW rate; 900 becomes 1000.
	 */
	private double convertKVARateTOKWRate(double amount) {
		double amontPerKW = 0.;
		amontPerKW = (amount)/0.9;
		return amontPerKW;	
	}
	
	/**
	 * Turns a per-HP rate into a per-kW rate; 746 becomes 1000.
	 */
	private double convertHPRateTOKWRate(double amount) {
		double amontPerKW = 0.;
		amontPerKW = (amount)/0.746;
		return amontPerKW;	
	}
				
	/**
	 * Walks every agreement on the account and assigns role fields by service type, special role
	 * and the type's PROCFEE characteristic. A later matching agreement overwrites an earlier one,
	 * so the last in query order wins.
	 */
	private void getServiceAgreements() {
		ServiceAgreementType serviceAgreementType;
		ServiceAgreementTypeCharacteristic saTypeChar; 
		ServiceAgreementTypeCharacteristics saTypeChars;
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accId.getEntity()); 
		for(ServiceAgreement serviceAgreement : saQuery.list()){
			this.serviceAgreement = serviceAgreement;
			if(getEstimationFee_SLC_LC_and_Deposit__YesorNo_().trim().equalsIgnoreCase("YES")){
				  // Roles for estimation: type M cash deposit is the deposit agreement. Type E
				  // with a blank role is the utility agreement, which must be active or
				  // reactivated for load enhancement. Any billable-charge role is the billable
				  // agreement.
				  if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
					depositSA = serviceAgreement;				  
				}if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
					if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES") ){
						if(serviceAgreement.getStatus().isActive()||serviceAgreement.getStatus().isReactivated()){
							utilitySA = serviceAgreement;
						}
					}else{
						utilitySA = serviceAgreement;
					}
				}if(serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()){				  
					billableSA = serviceAgreement;
				}     
				if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("M") && (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())){
					  // The agreement type entity is reloaded by division and type so its
					  // characteristics can be read; PROCFEE = NO marks the registration
					  // agreement.
					  serviceAgreementType = new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity();
					  saTypeChars = serviceAgreementType.getCharacteristics();
					  for (Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator(); saTypeItr.hasNext();)
						   {
					            saTypeChar = saTypeItr.next();  					            
					             if (((saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("PROCFEE") ) && (saTypeChar.getCharacteristicValue().trim()).equalsIgnoreCase("NO")){ 
					            	 regisSA= serviceAgreement;					       
					            }        
					      }
				    }
			  }if(getProcessFee_YesorNo_().trim().equalsIgnoreCase("YES") || getRevisitFee_YesorNo_().trim().equalsIgnoreCase("YES") || getReviseFee_YesorNo_().trim().equalsIgnoreCase("YES")){
				    // Roles for fees: type M blank-role agreements whose type has PROCFEE = YES
				    // become ProcessSA. The utility agreement is chosen again here, so
				    // processing-only runs still fill it.
				    serviceAgreementType = new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity(); 
				    saTypeChars = serviceAgreementType.getCharacteristics();
					for (Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator(); saTypeItr.hasNext();){
					   saTypeChar = saTypeItr.next();  
					   if (((saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("PROCFEE")) && (((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("M") && (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())) && ((saTypeChar.getCharacteristicValue().trim()).equalsIgnoreCase("YES")))){		 
						   ProcessSA= serviceAgreement;
					   }
					  if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
							if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES") ){
								if(serviceAgreement.getStatus().isActive()||serviceAgreement.getStatus().isReactivated()){
									utilitySA = serviceAgreement;
								}
							}else{
								utilitySA = serviceAgreement;
							}
						} 				
			      }  
				}
			}
		
	  }
	
	/**
	 * Reads a characteristic from the account's latest enrollment by start date, via the campaign
	 * field of that type and the matching order field. ADV and DFV flags choose the ad hoc or
	 * plain value.
	 */
	private String getOrderData(String charType) {
		String charValue="";
		selectStatement = createPreparedStatement(
			                     "select chartyp.CHAR_TYPE_FLG,cmpFldTyp.SEQ_NUM,enrl.ENRL_ID,enrl.campaign_cd from CI_ENRL enrl,ci_camp_fld_type cmpFldTyp, CI_CHAR_TYPE charTyp" + 
					             " where start_dt= (select max(enrl1.start_dt) from CI_ENRL enrl1 where enrl1.acct_id=:accountId) and enrl.acct_id=:accountId and enrl.campaign_cd = cmpfldtyp.campaign_cd and cmpfldtyp.CHAR_TYPE_CD=:charTypCd and cmpfldtyp.char_type_cd = chartyp.char_type_cd");
	    selectStatement.bindId("accountId", todoCase.getAccountId());
	    selectStatement.bindString("charTypCd",charType, "CHAR_TYPE_CD");
	    List<SQLResultRow> rows = selectStatement.list();
	    // With no rows an empty string is returned, not null, so callers may trim it directly.
	    if (rows.size() > 0) {
	        for (SQLResultRow seqrow1 : rows) {
	        	BigInteger seqNum = seqrow1.getInteger("SEQ_NUM");        	
	        	String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
	        	orderId = seqrow1.getString("ENRL_ID").toString().trim();
	        	OrderField ordField = new OrderField_Id(new Order_Id(orderId),seqNum).getEntity();
	        	if(charFlg.equalsIgnoreCase("ADV")){        		
	        		charValue = ordField.getAdhocCharacteristicValue();
	        	}
	        	if(charFlg.equalsIgnoreCase("DFV")){
	        		charValue = ordField.getCharacteristicValue();
	        	}
	        }
	        return charValue;
		}
	    return charValue;	    
	}
	
	/**
	 * Reads a case characteristic; ADV flags give the ad hoc value and DFV flags the
	 * characteristic value. Returns null without adding an error when the case lacks it.
	 */
	private String getCaseCharData(String charType) {
		String cValue=null;
		String charFlg;
		selectStatement = createPreparedStatement(
                "select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
                        + ",case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType"
                        + " where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
        selectStatement.bindId("caseId", (StringId) todoCase.getId());
        selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");

        List<SQLResultRow> rows = selectStatement.list();
        if (rows.size() > 0) {
            for (SQLResultRow seqrow1 : rows) {                	
            	charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
                if(charFlg.equalsIgnoreCase("ADV")){
                	cValue = seqrow1.getString("ADHOC_CHAR_VAL");
                }if(charFlg.equalsIgnoreCase("DFV")){
                	cValue = seqrow1.getString("CHAR_VAL");
                }
            }
            return cValue;
        }      
	    return cValue;	    
	}
	
	/**
	 * Counts case log entries in AUGMENTATION status. Exactly one entry gives false; zero or two
	 * or more give true.
	 */
	private boolean getAugmentationStatus() {		
		int size = 0;	 
		selectStatement = createPreparedStatement("select CASE_ID from CI_CASE_LOG where CASE_STATUS_CD=:caseStatus and CASE_ID=:caseid");
        selectStatement.bindString("caseStatus", "AUGMENTATION", "CASE_STATUS_CD");
        selectStatement.bindId("caseid", (StringId) todoCase.getId());
        size  =selectStatement.list().size();
        if(size==1){
        	statusAugmentation=false;
		 } else{
			 statusAugmentation=true;
			 }	  
		 return statusAugmentation;
	}
	
	/**
	 * Added load for enhancement, new minus old. Example: 10 − 6 = 4. An old load that is not
	 * positive adds an error and returns 0.
	 */
	private double getLoadForEnhancement(double sanctionLoad) {		
		double newLoad = 0.0;
		double oldLoad = new BigDecimal(getCaseCharData(getOldLoadForLE().getId().getIdValue())).doubleValue();
		if(oldLoad > 0.0){
			newLoad = sanctionLoad - oldLoad;
		}else{
		addError(MessageRepository.loadEnhanOldLoadRequired());
		}		
		return newLoad;
	}
	
	// Method - to Calculate lc ADJ fee for existing SA.
	  private int getLCLoadEnhancementHVFee(ServiceAgreement saType, String adjType){
		    int perviouAdjSLCNAug = 0;
		    int perviouAdjSLCAug = 0;
		    int perviouAdjSLCTotal = 0 ;
		    AdjustmentType_Id adjid = new AdjustmentType_Id(adjType);
		    Query qry = createQuery(" from Adjustment adj where adj.adjustmentType = :adjType and adj.serviceAgreement = :saId ");
		    qry.bindId("adjType", adjid);
		    qry.bindId("saId", saType.getId());
		    qry.addResult("adjamount", "SUM(adj.currentAmount)");
		      if(qry.listSize() > 0){
		     Money adjAmnt = (Money) qry.firstRow();
		     perviouAdjSLCNAug = adjAmnt.getAmount().intValue();			    }		    
		      if(billableSA != null){
		    	  perviouAdjSLCAug = getOldBillableChargeAmount();
		      }
		     perviouAdjSLCTotal = (perviouAdjSLCNAug + perviouAdjSLCAug) ;
		      
		    return perviouAdjSLCTotal;
		  }
	  
	  
	  /**
	   * Sum of billable charge line amounts on billableSA for charges that start before the latest
	   * start date; 0 when the query returns no row.
	   */
	  private int getOldBillableChargeAmount() {
		  Query bcharge = createQuery("from BillableChargeLine bl,BillableCharge bch where bch.id = bl.id.billableCharge.id and bch.serviceAgreement.id = :said and bch.startDate < (select max(bch2.startDate) from BillableCharge bch2 where bch2.serviceAgreement.id = :said ) ");
		    	bcharge.bindId("said", billableSA.getId());
		    	bcharge.addResult("sumCalcAmt", "SUM(bl.chargeAmount)");		    	
		    	Money qrow = (Money) bcharge.firstRow();
		    	billableamnt = (qrow != null) ? qrow.getAmount().intValue() : 0;
		    	return billableamnt;
	  }
	  
	  /**
	   * Sum of billable charge line amounts for the charges at the latest start date on
	   * billableSA, truncated to an int.
	   */
	  private int getNewBillableChargeAmount() {
		  Query bcharge = createQuery("from BillableChargeLine bl,BillableCharge bch where bch.id = bl.id.billableCharge.id and bch.serviceAgreement.id = :said and bch.startDate = (select max(bch2.startDate) from BillableCharge bch2 where bch2.serviceAgreement.id = :said ) ");
		    	bcharge.bindId("said", billableSA.getId());
		    	bcharge.addResult("sumCalcAmt", "SUM(bl.chargeAmount)");
		    	Money qrow = (Money) bcharge.firstRow();
		    	billableamnt = qrow.getAmount().intValue();
		    	return billableamnt;
	  }
	  
	// Method - to Calculate SLC ADJ fee for existing SA.
	  private int getSLCLoadEnhancementHVFee(ServiceAgreement saType, String adjType){
		    int perviouAdjSLC = 0;
		    AdjustmentType_Id adjid = new AdjustmentType_Id(adjType);
		    Query qry = createQuery(" from Adjustment adj where adj.adjustmentType = :adjType and adj.serviceAgreement = :saId ");
		    qry.bindId("adjType", adjid);
		    qry.bindId("saId", saType.getId());
		    qry.addResult("adjamount", "SUM(adj.currentAmount)");
		      if(qry.listSize() > 0){
		     Money adjAmnt = (Money) qry.firstRow();
		     perviouAdjSLC = adjAmnt.getAmount().intValue();
		    }
		    return perviouAdjSLC;
		  }
	  
	  /**
	   * Reads a premise characteristic in the same way as getCaseCharData, but adds an error when
	   * the premise has none.
	   */
	  private String getPremiseCharData(String charType) {
		String cValue=null;
		String charFlg;
		selectStatement = createPreparedStatement(
                "select charType.CHAR_TYPE_FLG,premise.CHAR_VAL,premise.ADHOC_CHAR_VAL "
                        + ",premise.CHAR_TYPE_CD from CI_PREM_CHAR premise ,CI_CHAR_TYPE charType"
                        + " where (premise.CHAR_TYPE_CD=:charTypeCd AND premise.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and premise.PREM_ID =:premiseId ");
        selectStatement.bindId("premiseId", (StringId) todoCase.getPremiseId());
        selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");

        List<SQLResultRow> rows = selectStatement.list();
        if (rows.size() > 0) {
            for (SQLResultRow seqrow1 : rows) {                	
            	charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
                if(charFlg.equalsIgnoreCase("ADV")){
                	cValue = seqrow1.getString("ADHOC_CHAR_VAL");
                }if(charFlg.equalsIgnoreCase("DFV")){
                	cValue = seqrow1.getString("CHAR_VAL");
                }
            }
            return cValue;
		}else {		
			addError(MessageRepository.premisePlaceRequired());
			return cValue;
		  }
	  }
	  
	  /**
	   * Sum of existing adjustments of the type on the agreement, truncated to an int; the revise
	   * fee compares its new value against it.
	   */
	  private int getPreviousPFAdjustment(ServiceAgreement saType, String adjType){
		    int perviouAdjPFAug = 0;
		    int perviouAdjSLCAug = 0;
		    int perviouAdjSLCTotal = 0 ;
		    AdjustmentType_Id adjid = new AdjustmentType_Id(adjType);
		    Query qry = createQuery(" from Adjustment adj where adj.adjustmentType = :adjType and adj.serviceAgreement = :saId ");
		    qry.bindId("adjType", adjid);
		    qry.bindId("saId", saType.getId());
		    qry.addResult("adjamount", "SUM(adj.currentAmount)");
		      if(qry.listSize() > 0){
		     Money adjAmnt = (Money) qry.firstRow();
		     	perviouAdjPFAug = adjAmnt.getAmount().intValue();
		      }
		    return perviouAdjPFAug;
		  }
	  
	  void updatePurphaseOfSupplyForTemp() {
		    // Sets the PUROFSUP characteristic of the utility SA, dated at the system date, to
		    // LMV9, creating it when none exists for that date.
		    ServiceAgreementCharacteristic_Id purSupplyId = new ServiceAgreementCharacteristic_Id(utilitySA.getId(), new CharacteristicType_Id("PUROFSUP"), getSystemDateTime()
		        .getDate());
		    ServiceAgreementCharacteristic serviceAgreementCharacteristic = purSupplyId.getEntity();
		    if (serviceAgreementCharacteristic == null) {
		    	ServiceAgreementCharacteristic_DTO newPurSupply_Dto = new ServiceAgreementCharacteristic_DTO();
		    	newPurSupply_Dto.setId(purSupplyId);
		    	newPurSupply_Dto.setCharacteristicValue("LMV9");
		    	newPurSupply_Dto.newEntity();
		    	return;
		    }
		    // An existing characteristic for the date is changed in place through a DTO round
		    // trip.
		    ServiceAgreementCharacteristic_DTO purSupply_Dto = serviceAgreementCharacteristic.getDTO();
		    purSupply_Dto.setCharacteristicValue("LMV9");
		    serviceAgreementCharacteristic.setDTO(purSupply_Dto);
	  }
	  
}
