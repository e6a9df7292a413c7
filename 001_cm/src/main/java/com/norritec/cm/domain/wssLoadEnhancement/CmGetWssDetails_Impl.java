/*
 * Works out the processing, system and security charges for a requested load, and creates the
 * case, adjustment and off-cycle bill records that go with such a request. callDetailAmount first
 * fills instance fields (depositSA, stTypeCode, purposeOfSupply, locTypeCharVal) from the account
 * and its active service agreement. It then calls three rate methods that read those fields, so
 * they give valid results only after that setup has run. Each rate method picks a slab code from
 * the load and the account's characteristics and looks up its rate in feature configuration. The
 * separate write paths go createCaseForAccount to log and characteristic, and createAdjustMent to
 * one adjustment per amount, each followed by a generated and then completed off-cycle bill.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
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
 * Holds per-call state in plain instance fields, so one instance must not serve two calculations
 * at once; values from one callDetailAmount call stay until the next call overwrites them.
 */
public class CmGetWssDetails_Impl extends
		GenericBusinessComponent {
	Logger logger = LoggerFactory.getLogger(CmGetWssDetails_Impl.class);
	CCBUtils util = new CCBUtils();
	
	
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	/**
	 * Shared by every lookup query method; each one replaces it with a new statement before
	 * binding, so no query depends on an earlier one's statement.
	 */
	private PreparedStatement selectStatement;
	
	/**
	 * Set by getDepositFeeAmountAndSA from the first matching deposit agreement row; it stays
	 * unchanged when no row is found.
	 */
	ServiceAgreement depositSA;
	
	//Initailize Variables
	private String locTypeCharVal = null;
	private double existingLoad = 0;
	/**
	 * Text appended to the "0" result when every charge is zero; the rate methods overwrite it, so
	 * the message comes from whichever of them set it last.
	 */
	private String errorMsg = null;
	
	//Initailize Variables
		String stTypeCode = null;
		/**
		 * Both codes come from the active agreement's CMSTCD and PUROFSUP characteristics, and the
		 * slab choices compare them with equalsIgnoreCase.
		 */
		String purposeOfSupply = null;
	
	
	/**
	 * Returns "processing,system,security" as whole numbers, or "0" followed by errorMsg when all
	 * three are zero; newLoad is the requested load and currentLoadUnit the existing one.
	 */
	public String callDetailAmount(String acc, double newLoad, double currentLoadUnit  ) {
		logger.info("************* Inside callDetailAmount Start *********************");
		String detailAmount = null;
		
		String accID = acc;
		//get depositSA from sa_type special_role_flge :CD and Service Type : M
		getDepositFeeAmountAndSA(accID);
		//get the active sa of the account
				String finalString = " and CSA.SA_STATUS_FLG in ('20', '50')";
				
			
				// Picks the account's agreement with status flag 20 or 50 through the shared
				// utility; that agreement supplies the supply codes and the NPLM characteristics
				// used for the deposit.
				String  saId= util.getSAId(new Account_Id(accID).getEntity(),finalString);
				//fatch ServiceAgreement object from service Agreement with SA Id
				ServiceAgreement sa=(new ServiceAgreement_Id(saId)).getEntity();
				
				//get supply type and purpose of supply from Customer SA Characteristic using sa id
				getServiceTypeAndPurposeOfSupply(sa.getId());
				
				//get Location Type from Account using acct Id
				locTypeCharVal=getLocation(accID);
					
					// Java evaluates these in order: system charge, then processing fee, then
					// security deposit. So a message set by the deposit method replaces one set by
					// the earlier two.
					BigDecimal systemCharge = new BigDecimal(getSLCOptionValue(newLoad,accID, currentLoadUnit)); 
					BigDecimal processingFee = new BigDecimal(getProcessFeeOptionTypeValue(newLoad,accID));
					BigDecimal securityCharge = new BigDecimal(getDepositFeeOptionValue(newLoad,accID, sa));
					
					// signum() is 0 only when the value is exactly zero; one non-zero charge is
					// enough to produce the comma-separated form.
					if(systemCharge.signum() == 0 && processingFee.signum() == 0 && securityCharge.signum() == 0){
						detailAmount = "0"+errorMsg;
					}else {
						// intValue() cuts off the fraction. For example, processing 500, system
						// 1666.67 and security 3000.9 give "500,1666,3000".
						detailAmount =processingFee.intValue()+","
								+(systemCharge).intValue()+","
								+securityCharge.intValue();
							
								
					}
						
		logger.info("************* Inside callDetailAmount end *********************");
		return detailAmount;
	}

	//Get the System Charge with respect to the Service Type Code,Purpose of Supply 
	private double  getSLCOptionValue(double sanctionLoad,String acctId,double currentLoadUnit){
		// Chooses an NC-SLC slab, turns its rate into a per-kW rate where needed, and multiplies
		// it by the load increase (sanctionLoad minus currentLoadUnit). It needs purposeOfSupply
		// and locTypeCharVal to be set first.
		logger.info("************* Inside getSLCOptionValue Start *********************");
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String cosumerType=getPersConsumerType(acctId);
		String SLC=null;
		String voltage;
		voltage=getVoltage(acctId);
		double OptionValue=0;
		// An LMV1 load from 1 to 5 sets the rate to 0, so the product at the end is 0 for any
		// increase.
		if(purposeOfSupply.trim().equalsIgnoreCase("LMV1")&& (sanctionLoad>=1 && sanctionLoad<=5)){
			OptionValue=0.0;
		}else if(voltage.trim().equalsIgnoreCase("132")||voltage.trim().equalsIgnoreCase("220")||voltage.trim().equalsIgnoreCase("250")){
			SLC="SLC8";
			OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SLC", SLC));
			//convert KVA Rate To KW Rate
			OptionValue=new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
		}else{
			// Bands are tested in order. A load of 2 gives SLC3, 3 in a RURAL location gives SLC4,
			// and 10 gives SLC6. A load such as 1.5 matches no band, and neither does a 2–5 load
			// whose location is neither RURAL nor URBAN.
			if(sanctionLoad<=1 && cosumerType.trim().equals("BPL")) {
				SLC="SLC1";
			} else if(sanctionLoad<=1) {
				SLC="SLC2";
			} else if(sanctionLoad==2) {
				SLC="SLC3";
			} else if(sanctionLoad>2 && sanctionLoad <5 && locTypeCharVal.trim().equals("RURAL")) {
				SLC="SLC4";
			} else if(sanctionLoad>2 && sanctionLoad <5 && locTypeCharVal.trim().equals("URBAN")) {
				SLC="SLC5";
			} else if(sanctionLoad>=5 && sanctionLoad <=50){
				SLC="SLC6";
			} else if (sanctionLoad >50 && sanctionLoad <=9000){
				SLC="SLC7";
			}
			// When no slab matched, the method sets errorMsg and returns the rate still at 0,
			// without the load-difference step.
			if(SLC==null) {
				errorMsg= "No FC Option Value is Defined for "+featureConfigValue.getOptionValue("NC-SLC", SLC);
				return OptionValue;				
			}else {
				OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SLC", SLC));
				if(SLC.trim().equalsIgnoreCase("SLC7")) {
					OptionValue=new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
				}
			}
		}  
		// Only the increase is charged. For example, a rate of 100 with sanctionLoad 10 and
		// currentLoadUnit 4 gives 100 × 6 = 600; a smaller new load gives a negative charge.
		double sanctionLoadDiff= (sanctionLoad-currentLoadUnit);
		logger.info("************* Inside getSLCOptionValue with currentLoadUnit :"+currentLoadUnit+" sanctionLoad :"+sanctionLoad+"  *********************");
		return OptionValue*sanctionLoadDiff;
	}


	//Find the Consumer Type From Customer
		private String getPersConsumerType(String acctId){
			// Reads the account's CONST characteristic; if there are several rows the last one
			// read wins, and with none the result is null.
			logger.info("************* Inside getPersConsumerType Start *********************");
			String perType = null;
			selectStatement = createPreparedStatement("select a.CHAR_VAL from ci_acct_char a where a.char_type_cd='CONST' and a.acct_id =:acctId ");
				
			//Bind The query variable with value
			selectStatement.bindString("acctId", acctId, "ACCT_ID");
			List<SQLResultRow> rows=selectStatement.list();
			if(rows.size()>0){
				for (SQLResultRow seqrow1 : rows) {
					perType=seqrow1.getString("CHAR_VAL").trim();
				}
			}
			logger.info("************* Inside getPersConsumerType end *********************");
			return perType;
		}

	
		//Find the voltage From Customer
		private String getVoltage(String acctId){
			logger.info("************* Inside getVoltage Start *********************");
			String perType=null;
			// Joins the account's mailing premise to its service points and reads their VOLTAGE
			// characteristic.
			selectStatement = createPreparedStatement("select spc.char_val from ci_sp_char spc,ci_sp sp,ci_acct act,ci_prem pr where act.mailing_prem_id=sp.prem_id and sp.prem_id=pr.prem_id and sp.sp_id=spc.sp_id and spc.char_type_cd='VOLTAGE' and act.acct_id=:acctId");
			
			//Bind The query variable with value
			selectStatement.bindString("acctId", acctId, "ACCT_ID");
			List<SQLResultRow> rows=selectStatement.list();
			if(rows.size()>0){
				for (SQLResultRow seqrow1 : rows) {
					perType=seqrow1.getString("CHAR_VAL");
					// Drops the first two characters of the stored value before trimming; with
					// several service points the last row read is returned.
					perType= perType.substring(2).trim();
				}
			}
			logger.info("************* Inside getVoltage end *********************");
			return perType;
		}
		
		
	//Find the Location Type of the account's mailing premise
	private String getLocation(String acctId){
		logger.info("************* Inside getLocation Start *********************");
		String perType = null;
		// Reads the LOCTYPE characteristic of the account's mailing premise, keeping the last row
		// when there are several; the slab methods compare it with RURAL and URBAN.
		selectStatement = createPreparedStatement("select pr.char_val from ci_prem_char pr,ci_prem p,ci_acct act where act.mailing_prem_id=p.prem_id and p.prem_id=pr.prem_id and pr.char_type_cd='LOCTYPE' and act.acct_id=:acctId");
			
		//Bind The query variable with value
		selectStatement.bindString("acctId", acctId, "ACCT_ID");
		List<SQLResultRow> rows=selectStatement.list();
		if(rows.size()>0){
			for (SQLResultRow seqrow1 : rows) {
				perType=seqrow1.getString("CHAR_VAL").trim();
			}
		}
		logger.info("************* Inside getLocation End *********************");
		return perType;
	}
	
	//Get the  Deposit Fee with respect to the Service Type Code and Supply Type (Service Agreement object )
		private double getDepositFeeOptionValue(double sanctionLoad,String acctId, ServiceAgreement sa){
			// Returns the security deposit. For the special supply-code pairs it is a flat total
			// built from NPLM counts; otherwise it is a slab rate times the full sanctionLoad, not
			// the increase.
			logger.info("************* Inside getDepositFeeOptionValue Start *********************");
			double OptionValue=0;
			
			double sdc8Amount=0;
			double sdc7Amount=0;
			double totalDeposit=0;
			String nplmAbove60Value=null;
			String nplmUpTo60Value=null;
			
		   // These characteristic values are parsed as numbers only in the special-pair branches
		   // below, so those agreements need both NPLM characteristics to hold numeric text.
		   nplmAbove60Value= util.getServiceAgreementCharacteristicValue(sa,new CharacteristicType_Id("NPLM>60").getEntity());
		   nplmUpTo60Value= util.getServiceAgreementCharacteristicValue(sa,new CharacteristicType_Id("NPLM<=60").getEntity());
			
			String ConType=getPersConsumerType(acctId);
			String SD=null;
			featureConfigValue = new CMFeatureConfigurationValue_Impl();
			// The special pairs are LMV6 with code 67, and LMV2 with code 25 or 26; the same test
			// is repeated below for the SDC8 part and for the early return.
			if((purposeOfSupply.equalsIgnoreCase("LMV6") && stTypeCode.equalsIgnoreCase("67")) || (purposeOfSupply.equalsIgnoreCase("LMV2")&& (stTypeCode.equalsIgnoreCase("25") || stTypeCode.equalsIgnoreCase("26")))) {
				SD="SDC7";
				OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
				sdc7Amount=OptionValue*Double.parseDouble(nplmUpTo60Value);
			}
			if((purposeOfSupply.equalsIgnoreCase("LMV6") && stTypeCode.equalsIgnoreCase("67")) || (purposeOfSupply.equalsIgnoreCase("LMV2")&& (stTypeCode.equalsIgnoreCase("25") || stTypeCode.equalsIgnoreCase("26")))) {
				SD="SDC8";
				OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
				sdc8Amount=OptionValue*Double.parseDouble(nplmAbove60Value);
			}
			
			// Worked example: an SDC7 rate of 100 with NPLM<=60 = 3 gives 300, and an SDC8 rate of
			// 200 with NPLM>60 = 1 gives 200. The total is (300 + 200) × 2 = 1000.
			totalDeposit=(sdc7Amount+sdc8Amount)*2;
			
			if((purposeOfSupply.equalsIgnoreCase("LMV6") && stTypeCode.equalsIgnoreCase("67")) || (purposeOfSupply.equalsIgnoreCase("LMV2")&& (stTypeCode.equalsIgnoreCase("25") || stTypeCode.equalsIgnoreCase("26")))) {
				OptionValue=totalDeposit;
				return OptionValue;
			}
			String sdOption=null;
			
			// For LMV1 loads of 1 or 2 (by location) or 3 to 5, a slab from the separate SD_LMV1
			// group is chosen; it takes priority over the SD code below when the rate is fetched.
			if(purposeOfSupply.trim().equalsIgnoreCase("LMV1")&&
					 (sanctionLoad==1 || sanctionLoad==2) && locTypeCharVal.equals("URBAN")){
				sdOption="SD01";
			}else if(purposeOfSupply.trim().equalsIgnoreCase("LMV1")&& (sanctionLoad==1 || sanctionLoad==2) && locTypeCharVal.equals("RURAL")){
				sdOption="SD02";
			} else if(purposeOfSupply.trim().equalsIgnoreCase("LMV1")&&(sanctionLoad>=3 && sanctionLoad<=5) && 
					(locTypeCharVal.equals("RURAL") || locTypeCharVal.equals("URBAN"))){
				sdOption="SD03";
			}
			
			// The first matching branch wins. For example, LMV1 with load 0.5 and consumer type
			// BPL gives SDC1, LMV2 with code 24 gives SD12, and HV3 with H32 gives SD17.
			if(sanctionLoad<=1 && ConType.trim().equals("BPL") && purposeOfSupply.equalsIgnoreCase("LMV1")) {
				SD="SDC1";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV1")&& sanctionLoad>2) {
				SD="SDC2";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV5")) {
				SD="SDC3";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV4")) {
				SD="SDC4";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV8")) {
				SD="SDC5";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV7")) {
				SD="SDC6";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV1") && locTypeCharVal.trim().equalsIgnoreCase("RURAL") && sanctionLoad<=2) {
				SD="SDC9";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV1") && locTypeCharVal.trim().equalsIgnoreCase("URBAN") && sanctionLoad<=2) {
				SD="SD10";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV2") && (stTypeCode.equalsIgnoreCase("20")|| stTypeCode.equalsIgnoreCase("22") || stTypeCode.equalsIgnoreCase("27"))) {
				SD="SD11";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV2") && stTypeCode.equalsIgnoreCase("24")) {
				SD="SD12";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV6")) {				
				SD="SD13";
			}else if(purposeOfSupply.equalsIgnoreCase("HV1")) {
				SD="SD14";
			}else if(purposeOfSupply.equalsIgnoreCase("HV2")) {
				SD="SD15";
			}else if(purposeOfSupply.equalsIgnoreCase("HV3") && stTypeCode.equalsIgnoreCase("H31")) {
				SD="SD16";
			}else if(purposeOfSupply.equalsIgnoreCase("HV3") && stTypeCode.equalsIgnoreCase("H32")) {
				SD="SD17";
			}else if(purposeOfSupply.equalsIgnoreCase("HV4")) {
				SD="SD18";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV3")&&
					(stTypeCode.equalsIgnoreCase("33") || stTypeCode.equalsIgnoreCase("36"))) {
				SD="SD19";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV3")&&
					(stTypeCode.equalsIgnoreCase("34") || stTypeCode.equalsIgnoreCase("37"))) {
				SD="SD20";
			}else if(purposeOfSupply.equalsIgnoreCase("LMV3")&&
					(stTypeCode.equalsIgnoreCase("35") || stTypeCode.equalsIgnoreCase("38"))) {
				SD="SD21";
			}else if(ConType.trim().equals("DEPARTMENTAL") && purposeOfSupply.equalsIgnoreCase("LMV10")) {
				SD="SDC1";
			}
				
			// The LMV10 departmental case sets errorMsg and returns the rate still at 0, because
			// no earlier branch gave it a value.
			if(purposeOfSupply.equalsIgnoreCase("LMV10") && ConType.trim().equals("DEPARTMENTAL")){
				errorMsg="Load Demand is not Vailid for Tatkal_Temporary";
				return OptionValue;
			}else {
				logger.info(" Security Deposite Slab :  "+SD+">> Purpose of Supply : "+purposeOfSupply+" >> Supply Type code : "+stTypeCode+">> "+stTypeCode+
								" >> Sanction Load : "+sanctionLoad+"");
				
				// notNull tests the slab codes. With neither code chosen the method sets errorMsg
				// and returns 0.
				if(notNull(sdOption)) {
					OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("SD_LMV1", sdOption));
				}else if(notNull(SD)) {
					//Get the get Security Deposit
					OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
				}else {
					errorMsg="Load Demand is not Vailid for Tatkal_Temporary ";
					return OptionValue;
				}
					
				// The conversion depends on the SD code even when the rate came from an SD_LMV1
				// option, because both codes can be set for the same LMV1 load.
				if(notNull(SD)) {
					if(SD.trim().equalsIgnoreCase("SD14") || 
						SD.trim().equalsIgnoreCase("SD15") ||
						SD.trim().equalsIgnoreCase("SD16") ||
						SD.trim().equalsIgnoreCase("SD17") ||
						SD.trim().equalsIgnoreCase("SD18") || 
						SD.trim().equalsIgnoreCase("SDC6")) {
						//Convert KV Rate To KW Rate
						OptionValue=new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
					}
					
					if(SD.trim().equalsIgnoreCase("SDC3")){
						//Covert the HP  Rate To KW Rate
						OptionValue=new BigDecimal(convertHPRateTOKWRate(OptionValue)).doubleValue();
					}
				}
				logger.info("************* End Inside getDepositFeeOptionValue with DepositFee : "+(OptionValue*sanctionLoad)+" *********************");
				// For example, an SDC3 rate of 746 per HP becomes 1000 per kW, and with
				// sanctionLoad 5 the deposit is 5000.
				return OptionValue*sanctionLoad;								
			}
		}		

	
	//Get the  Process Fee with respect to the Service Type Code (sanctionLoad,acctId)	
		private int getProcessFeeOptionTypeValue(double sanctionLoad,String acctId){
			// Chooses an NC-PROCS-FEE slab from the load, with LMV1 cases checked first, and
			// returns its configured fee as an integer; the fee does not scale with the load.
			featureConfigValue = new CMFeatureConfigurationValue_Impl();
			String PF = null;
			String cosumerType=getPersConsumerType(acctId);
			String processFee = null;
			// An LMV1 load of exactly 1 gets PFC1 only for BPL consumers in a RURAL or URBAN
			// location; LMV1 loads above 1 up to 5 in those locations get PFC3.
			if(sanctionLoad==1 && purposeOfSupply.equalsIgnoreCase("LMV1")&& (locTypeCharVal.equals("URBAN") || locTypeCharVal.equals("RURAL"))&& cosumerType.trim().equals("BPL") ) {
				PF="PFC1";
			}
			else if(sanctionLoad>1 && sanctionLoad<=5 && purposeOfSupply.equalsIgnoreCase("LMV1") && (locTypeCharVal.equals("URBAN") || locTypeCharVal.equals("RURAL"))) {
				PF="PFC3";
			}
			else if(sanctionLoad<=1 && cosumerType.trim().equals("BPL")) {
				PF="PFC1";
			} else if(sanctionLoad<=1) {
				PF="PFC2";
			} else if(sanctionLoad >1 && sanctionLoad<25) {
				PF="PFC3";
			} else if(sanctionLoad>=25  && sanctionLoad<=50) {
				PF="PFC4";
			} else if(sanctionLoad>50 && sanctionLoad<=450) {
				PF="PFC5";
			} else if(sanctionLoad>450 && sanctionLoad<=2700) {
				PF="PFC6";
			} else if(sanctionLoad>2700 && sanctionLoad<=9000) {
				PF="PFC7";
			} else if(sanctionLoad>9000) {
				PF="PFC8";
			}
			
			if(notNull(PF)){
				//Get the process Fee Amount 
				processFee=featureConfigValue.getOptionValue("NC-PROCS-FEE", PF);
				logger.info("******* getDepositFeeOptionValue End with ProcessFee :"+processFee+"******");
				//Covert String Value to Int Value
				return Integer.parseInt(processFee);				
			}else {
				// In this branch no slab matched, so the method returns 0 and sets errorMsg naming
				// the slab as null.
				processFee=featureConfigValue.getOptionValue("NC-PROCS-FEE", PF);
				logger.info("***** getDepositFeeOptionValue End with ProcessFee :"+processFee+"********");
				errorMsg= "No FC Option Value is Defined for "+PF;
				int val=Integer.parseInt("0");
				return val;
			}
		}
		

		
		/**
		 * Divides by 0.9 to turn a per-kVA rate into a per-kW rate; for example, 900 per kVA
		 * becomes 1000 per kW.
		 */
		private double convertKVARateTOKWRate(double amount){
			//Covert value to KW Rate 
			double amontPerKW=amount/0.9;
			return amontPerKW;
		}
		
		
		/**
		 * Divides by 0.746 to turn a per-HP rate into a per-kW rate; for example, 373 per HP
		 * becomes 500 per kW.
		 */
		private double convertHPRateTOKWRate(double amount){
				//Covert the HP  Rate To KW Rate
					double amontPerKW =amount/0.746;
					return amontPerKW;
		}
		
		
		/**
		 * Walks the case type's statuses in iteration order and overwrites the result at each
		 * initial or final status. So it returns the last such status met, or null if there is
		 * none.
		 */
		protected CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId){
			CaseStatus_Id caseStatusId = null;
			CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
			Iterator caseStatusIterator = caseStatues.iterator();
			while (caseStatusIterator.hasNext()) {
				CaseStatus caseStatus = (CaseStatus) caseStatusIterator.next();
				if(caseStatus.getStatusCondition().isInitial()){
					caseStatusId = new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
				}
				if(caseStatus.getStatusCondition().isFinal()){
					caseStatusId =  new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
				}
			}
			return caseStatusId;
		}
		
		/**
		 * Builds a new open WSS_LOAD_ENH case in INITIATE status for the account, person and
		 * premise, then adds its creation log and the TOTLOAD characteristic holding newLoad.
		 */
		protected ToDoCase createCaseForAccount(Account_Id accountId,
				Person_Id personId,Premise_Id premise_Id,String newLoad) {
			
			logger.info("************* Inside createCaseForAccount Start *********************");
			ToDoCase toDoCase=null;
			try {
		
				ToDoCase_DTO caseDto = new ToDoCase_DTO();
				
				caseDto.setAccountId(accountId);			
				caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
				caseDto.setCaseStatusId(new CaseStatus_Id(new CaseType_Id("WSS_LOAD_ENH"), "INITIATE"));
				caseDto.setUserId(getActiveContextUser().getId());
				caseDto.setContactPersonId(personId);
				caseDto.setPersonId(personId);
				caseDto.setPremiseId(premise_Id);
				toDoCase=caseDto.newEntity();
						
			createCaseLog(toDoCase);
			createCaseCharacteristic(toDoCase,newLoad);
			} catch (Exception e) {
				logger.info(e.getMessage());
			}
			logger.info("************* Inside createCaseForAccount End with toDoCase :"+toDoCase.getId()+" *********************");
			return toDoCase;
		}
		/**
		 * Adds the case's creation log entry with the current user and INITIATE status; the case
		 * entity must already exist.
		 */
		protected void createCaseLog(ToDoCase toDoCase)
		{
			logger.info("************* Inside createCaseLog Start *********************");
			CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
			
            // The log sequence is fixed at 1, so this step expects to write the first log entry of
            // a new case.
            CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
            caseLogDto.setId((EntityId) caseLogId);
			
			caseLogDto.setLogDateTime(getSystemDateTime());
			
			caseLogDto.setUserId(getActiveContextUser().getId());
			caseLogDto.setCaseStatusId(new CaseStatus_Id(new CaseType_Id("WSS_LOAD_ENH"), "INITIATE"));
			
			caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
			caseLogDto.newEntity();
			logger.info("************* Inside createCaseLog End *********************");
		}
		
		
		/**
		 * Stores newLoad as an ad hoc TOTLOAD value with sequence 0 on the given case.
		 */
		private void createCaseCharacteristic(ToDoCase toDoCase,String newLoad) {
			logger.info("************* Inside createCaseCharacteristic Start *********************");
			CaseCharacteristic_DTO characteristic_DTO=new CaseCharacteristic_DTO();
			CharacteristicType_Id characteristicType_Id =new CharacteristicType_Id("TOTLOAD");
			CaseCharacteristic_Id caseCharacteristic_Id=new CaseCharacteristic_Id(characteristicType_Id,toDoCase.getId(),BigInteger.ZERO);
			characteristic_DTO.setId(caseCharacteristic_Id);
			characteristic_DTO.setAdhocCharacteristicValue(newLoad);
			characteristic_DTO.setVersion(BigInteger.ONE.intValue());
			characteristic_DTO.newEntity();
			logger.info("************* Inside createCaseCharacteristic End *********************");
		}
		
		
		/**
		 * The three comma-separated lists are matched by position. Each non-zero amount creates an
		 * adjustment through the C1-CreateAdjustmentWithAppr service, then a pending off-cycle
		 * bill generator that is then completed.
		 */
		protected boolean  createAdjustMent(String accountId, String saId, String adjustmentType, String adjustmentAmount) {
			logger.info("************* Inside createAdjustMent Start *********************");
			//Set the Flag Varaible with false as defalt
			boolean isAdjustmentCreated=false;
			String[] arraySaId=saId.split(",");
			String[] arrayAdjustmentType=adjustmentType.split(",");
			String[] arrayAdjustmentAmount=adjustmentAmount.split(",");
			
			//loop for each sa id 
			for(int x=0;x<=arraySaId.length-1;x++){
				
				double amt=Double.parseDouble(arrayAdjustmentAmount[x].trim());
				// Zero amounts are skipped. With agreements "A,B" and amounts "0,150", only B gets
				// an adjustment and bill.
				if(amt!=0){
					
					isAdjustmentCreated=false;
					//Create xml request for the adjustment
					Document request = DocumentHelper.createDocument();
				 	Element rootElement = request.addElement("C1-CreateAdjustmentWithAppr");
					
				//Add SA ID
				rootElement.addElement("saId").addText(arraySaId[x].trim());
				//Add Ad Type
				rootElement.addElement("adjustmentType").addText(arrayAdjustmentType[x].trim());
				//Add Adjustment Amount 
				rootElement.addElement("adjustmentAmount").addText(arrayAdjustmentAmount[x].trim());
				startChanges();
				//Send xml to create adjustment	
				Document result = BusinessServiceDispatcher.execute(request);
				rootElement=result.getRootElement();
				//get adjestment id get From Response from BS
				String adjustment_Id=rootElement.valueOf("adjustmentId");
				logger.info("Adjestment_id: "+adjustment_Id+" created for adjustmentType :"+arrayAdjustmentType[x].trim()+
						" and adjustmentAmount :"+arrayAdjustmentAmount[x]+" on saId : "+arraySaId[x].trim());
				
				//Create Off cycle Generator			
				String billGeneratorId=generateOffCycleBill(accountId,adjustment_Id);					
				//Complete  off cycle Generator
				completeOffCycleBill(accountId,billGeneratorId);							
				// The flag is reset at the start of each non-zero entry and set here, so true
				// means at least one adjustment went through with no exception; all zero amounts
				// give false.
				isAdjustmentCreated=true;
				}	
			}
			logger.info("****Inside createAdjustMent End with return isAdjustmentCreated :"+isAdjustmentCreated+"*****");
			return isAdjustmentCreated;
		}
		
		
		/**
		 * Adds a C1-OffCycleBillGenerator business object in PENDING status for one adjustment.
		 * Cutoff, accounting and bill dates are all today's system date, and it returns the new
		 * generator id from the response.
		 */
		private String generateOffCycleBill(String accountId, String adjustmentId){
			logger.info("************* Inside generateOffCycleBill Start *********************");
			String offCycleGeneratorId = null;
			
			@SuppressWarnings("unused")
			DateFormat dateFormat = new DateFormat("yyyy-mm-dd");
			
			//create xml for generateOffCycleBillDate
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(accountId);
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
			
			Element saInfo = reqRoot.addElement("adjustmentInfo");
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjustmentId);
			
			Element generateInfo = reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
		
			
			startChanges();
			// The add returns the stored object, and the generator id needed by
			// completeOffCycleBill is read from it.
			offCycleBillDocRes=BusinessObjectDispatcher.add(offCycleBillDocReq);
			
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId =updaterequestRoot.elementText("offCycleBillGeneratorId");
	        // Save changes
	        saveChanges();
	        logger.info("************* Inside generateOffCycleBill End *********************");
			return offCycleGeneratorId;
		}
		
		
		/**
		 * Moves the generator created by generateOffCycleBill to COMPLETE by updating the same
		 * business object with its id and account.
		 */
		private void completeOffCycleBill(String accountId, String offCycleGeneratorId) {
			logger.info("************* Inside completeOffCycleBill Start *********************");
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(accountId);
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
			
				
			startChanges();

			BusinessObjectDispatcher.update(completeOffCycBillreq);
			// Save changes
			saveChanges();
			
			logger.info("*****Inside completeOffCycleBill End *********************");
		}
		
		/**
		 * Finds an agreement on the account whose type has service type M and special role CD. It
		 * keeps the first row as depositSA and returns that row's total-to-bill amount as text, or
		 * null when no row matches.
		 */
		private String getDepositFeeAmountAndSA(String acctId){
			
			String depAmt = null;
			
			 StringBuilder queryString = new StringBuilder();
		      queryString.append("select sa.sa_id, sa.tot_to_bill_amt from ci_sa sa where sa.acct_id=:acctId and sa.sa_type_cd ");
		      queryString.append("IN (select sat.sa_type_cd from ci_sa_type sat where sat.svc_type_cd='M'");
		      queryString.append(" and sat.special_role_flg='CD' and sa.sa_type_cd = sat.sa_type_cd)");
		      
		      PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		      preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		      // firstRow reads only one row, so with several matching agreements the choice
		      // depends on the database's row order.
		      SQLResultRow sAFirstRow = preparedStatement.firstRow();
		      if(notNull(sAFirstRow)){
		    	  depositSA=(new ServiceAgreement_Id(sAFirstRow.getString("SA_ID"))).getEntity();
		    	  depAmt = String.valueOf(sAFirstRow.get("TOT_TO_BILL_AMT").toString().trim());
		      }
			return depAmt;
			
		}
		
		
		//get the Service Type and Purpose OF Supply
		private void getServiceTypeAndPurposeOfSupply(ServiceAgreement_Id saId){
			// Reads the CMSTCD and PUROFSUP characteristics of the agreement into stTypeCode and
			// purposeOfSupply; if either is absent, its field keeps its earlier value.
			logger.info("************* Inside getServiceTypeAndPurposeOfSupply Start *********************");
			
			Query<ServiceAgreementCharacteristic>query=createQuery("from ServiceAgreementCharacteristic sac where sac.id.serviceAgreement=:saId "
								+ "and sac.id.characteristicType IN ('CMSTCD','PUROFSUP')");
			
			query.bindId("saId", saId);
			List<ServiceAgreementCharacteristic> list=query.list();
			for(ServiceAgreementCharacteristic characteristic:list){
				// Matches the characteristic type id with case-insensitive comparison; with
				// repeated rows of one type the last row read wins.
				if(characteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD"))
					{
						stTypeCode=characteristic.getCharacteristicValue().trim();
					}	
				if(characteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP"))
					{
						purposeOfSupply=characteristic.getCharacteristicValue().trim();
					
					}
			}  
			logger.info("****getServiceTypeAndPurposeOfSupply End with stTypeCode : "+stTypeCode+" and purposeOfSupply : "+purposeOfSupply+"******");
		}

		
		/**
		 * Returns the agreement's sanctioned load from its SANCKW, SANCKVA or SANCBHP contract
		 * quantity, whatever the unit. A later positive quantity replaces an earlier one, and the
		 * result is 0 when none is positive.
		 */
		protected double validateLoadUnit(ServiceAgreement utilitySA)
		{
			BigDecimal sanctionLoad = new BigDecimal(0);
			
			Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
			saQuery.bindEntity("saID", utilitySA);
			
			Iterator saIterator = saQuery.list().iterator();
			
			
			if(saQuery.list().size() > 0){
				while(saIterator.hasNext()){
					ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity)saIterator.next();
					
					// Zero and negative quantities are ignored, so an agreement with only a zero
					// SANCKW row gives 0.
					if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKW")){
						if ( serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0 )
							sanctionLoad = serAgreeContQty.getContractQuantity();
					}else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKVA")){
						if ( serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0 )
							sanctionLoad = serAgreeContQty.getContractQuantity();
					}else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCBHP".trim())){
						if ( serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0 )
							sanctionLoad = serAgreeContQty.getContractQuantity();
					}
				}
			}
			return sanctionLoad.doubleValue();
		}
}
