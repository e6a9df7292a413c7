/*
 * Computes the security deposit a case calls for and raises the billed total on the account's
 * deposit service agreement when the computed amount is higher than what is already billed. invoke
 * drives the work: setInputs loads the account, case type and configuration keys, then case and
 * account characteristics supply purpose of supply, location type, connection type and consumer
 * type. getDepositFeeOptionValue maps these to a slab whose rate comes from feature configuration.
 * The characteristic queries share one prepared-statement field, and setDepositFee writes the
 * result back through the deposit agreement's DTO.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmAdditionalSecurityAmnt_Impl extends CmAdditionalSecurityAmnt_Gen
implements EnterStatusAlgorithmSpot {



	private static final Logger logger = LoggerFactory.getLogger(CmAdditionalSecurityAmnt_Impl.class);


	/**
	 * Set by setCase; invoke and its helpers read the case from here, so setCase must run before
	 * invoke.
	 */
	private ToDoCase todoCase;




	private Account_Id accId;
	private String caseType;
	private String featureNameSD ;
	/**
	 * depositFee holds the gap between the new and billed deposit, and updatedFee the amount
	 * passed to setDepositFee; both are assigned only when the new deposit exceeds the billed one.
	 */
	double depositFee = 0;
	double updatedFee = 0;
	private String typeOfConnection = null;
	private static final String CHAR_TYPE_OF_CONN = "TYPCON" ;
	private String stTypeCode ;
	private CMFeatureConfigurationValue_Impl featureConfigValue ;
	/**
	 * Shared by getCaseCharData and getPersConsumerType; each call replaces it with a fresh
	 * statement.
	 */
	private PreparedStatement selectStatement;
	private ServiceAgreement utilitySA;
	private String custType;
	private ServiceAgreement depositSA;
	private double newDepositAmnt = 0;
	/**
	 * Held as an int, so the cents of the billed amount are dropped before the comparison in
	 * invoke: 1000.75 becomes 1000.
	 */
	private int oldDepositAmnt=0;
	String locTypeCharVal = null;
	private String contQTypeKW;
	private String contQTypeKVA;
	private static final String PREPAID = "PREPAID";
	CCBUtils ccbUtils = new CCBUtils();
	private static final String LOC_TYPE_CHAR = "LOCTYPE";


	/**
	 * No next status, condition or auto-transition flag is supplied; these three getters all
	 * return null.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		// condition on which auto transition of case is performed
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		// condition on which auto transition of case is performed
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;

	}

	/**
	 * The original status is not used and is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/**
	 * Must run before anything reads accId or the configuration keys, which is why invoke calls it
	 * first.
	 */
	@Override
	public void setInputs() {

		/**
		 * fetch the account record
		 */
		this.accId = todoCase.getAccountId();
		/**
		 * fetch the case type
		 */
		this.caseType = todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue();
		// Feature name under which getDepositFeeOptionValue looks up the SD slab rates.
		this.featureNameSD = "NC-SECR-DEP";

		// Contract quantity type codes that getSanctionLoad matches for kW and kVA loads.
		this.contQTypeKW = "SANCKW".trim();
		this.contQTypeKVA = "SANCKVA".trim();
	}

	@Override
	public void invoke() {

		logger.info("Entering Invoke Method>>>>>>>>>>>>>");
		setInputs();
		//get utility level SA id
		String saidval=ccbUtils.getCaseCharVal(new CharacteristicType_Id("CC-NEWSA").getEntity(),
				todoCase);
		// The case's CC-NEWSA characteristic holds the id of the utility agreement whose contract
		// quantities getSanctionLoad reads.
		utilitySA=new ServiceAgreement_Id(saidval).getEntity();
		// The deposit agreement is found from the trimmed account id; if that id has no entity,
		// the whole update below is skipped.
		ServiceAgreement_Id depsa = ccbUtils.getDepositSA(accId.getIdValue().trim());
		depositSA = depsa.getEntity();
		String depSA = depsa.getIdValue();
		logger.info("Deposite SA-----*****" +  depSA);

		CharacteristicType_Id typeOfCon = new CharacteristicType_Id(CHAR_TYPE_OF_CONN);

		CharacteristicType_Id locTypeChar = new CharacteristicType_Id(LOC_TYPE_CHAR);
		locTypeCharVal = ccbUtils.getCharactersticValue(locTypeChar,todoCase);

		// custType is the characteristic type code that getPersConsumerType binds, so it has to be
		// assigned before that call below.
		custType = getConsumerType().getId().getIdValue();

		typeOfConnection  = ccbUtils.retrieveAccountCharacteristicValues(accId.getEntity(),typeOfCon.getEntity());

		//fetch purpose of supply from abstract class



		double depositOValue=0;



		String ConType = getPersConsumerType();
		String purphaseSupply = ccbUtils.getCaseCharVal(getPurPhaseSupply(),todoCase);
		boolean isCaseShobhagya = checkCaseType();

		// Otherwise the new deposit stays 0 in three cases: a null connection type, PREPAID (case
		// and surrounding spaces ignored), or one of the case types checkCaseType accepts. A 0
		// deposit can only exceed a negative billed amount.
		if(depositSA != null){

			//if prepaid then no deposit fee
			if(notNull(typeOfConnection) && !typeOfConnection.trim().equalsIgnoreCase(PREPAID) && !isCaseShobhagya){
				depositOValue = getDepositFeeOptionValue(ConType,purphaseSupply);
				logger.info ("the new deposit fee is" + depositOValue);
			}


			newDepositAmnt = depositOValue;
			oldDepositAmnt = depositSA.getTotalAmountToBill().getAmount().intValue();

			// Example: new 1500 and billed 1000 give depositFee 500 and updatedFee 2000, and 2000
			// is what gets written. An equal or smaller new amount leaves the agreement untouched.
			if( (newDepositAmnt > oldDepositAmnt)){
				depositFee = newDepositAmnt - oldDepositAmnt;
				logger.info("the diffrence between old deposit fee and new deposit fee>>>>>>>>>>" + depositFee);
				updatedFee = newDepositAmnt + depositFee;
				logger.info("the updated deposit fee>>>>>>>>>>>>" + updatedFee);
				setDepositFee(updatedFee);

			}
		}

	}

	/**
	 * Returns the deposit rate for consumer type ConType and purpose of supply ps. It also uses
	 * the supply type code from the case, the TOTLOAD load and the location type set in invoke.
	 * Problems are reported through addError rather than thrown, so the caller still receives a
	 * number.
	 */
	private double getDepositFeeOptionValue(String ConType, String ps) {
		String SD = null;
		double OptionValue = 0.0;
		String Loom2 = null;
		String Loom1  = null;
		double loom2Fee  = 0;
		double loom1Fee  = 0;
		double totalFee  = 0;

		// The supply type code is read as a case characteristic whose type code comes from
		// getSTTypeCode.
		stTypeCode = getCaseCharData(getSTTypeCode().getId().getIdValue().trim());

		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String sancLoad = ccbUtils.getCaseCharVal(new CharacteristicType_Id("TOTLOAD").getEntity(),
				todoCase);
		// TOTLOAD must be a plain integer string; a value such as 2.5 or an empty string makes
		// Integer.parseInt throw NumberFormatException.
		int sanctionLoad = Integer.parseInt(sancLoad);
		logger.info(">>>>>sanctionLoad proposed>>>>" +  sanctionLoad);

		if((ps.trim().equalsIgnoreCase("LMV6") && stTypeCode.trim().equalsIgnoreCase("67"))
				||(ps.trim().equalsIgnoreCase("LMV2") &&(stTypeCode.trim().equalsIgnoreCase("25")||stTypeCode.trim().equalsIgnoreCase("26")))){

			SD = "SDC7";
			OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(this.featureNameSD, SD));
			loom2Fee = OptionValue * Double.parseDouble(Loom2);

		}

		if( (ps.trim().equalsIgnoreCase("LMV6") && stTypeCode.trim().equalsIgnoreCase("67"))
				||(ps.trim().equalsIgnoreCase("LMV2") &&(stTypeCode.trim().equalsIgnoreCase("25")||stTypeCode.trim().equalsIgnoreCase("26")))){

			SD = "SDC8";
			OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(this.featureNameSD, SD));
			loom1Fee = OptionValue * Double.parseDouble(Loom1);
		}

		totalFee = (2*(loom2Fee + loom1Fee));

		//return the summary of charges
		if( (ps.trim().equalsIgnoreCase("LMV6") && stTypeCode.trim().equalsIgnoreCase("67"))
				||(ps.trim().equalsIgnoreCase("LMV2") &&(stTypeCode.trim().equalsIgnoreCase("25")||stTypeCode.trim().equalsIgnoreCase("26")))){

			OptionValue = totalFee;

			return OptionValue;
		}


		// The first true branch below wins, so order matters. LMV1 with load 2 and an URBAN
		// location gets SD01 before SDC1 or SD10 are tested, load 4 RURAL gets SD03, and load 7
		// falls through to SDC2. The first three tests compare the location exactly, while SDC9
		// and SD10 ignore case. sdOption rates come from the SD_LMV1 feature and SD rates from
		// featureNameSD.
		String sdOption=null;
		//			URBAN 		1-2 KW
		//			RURAL 		1-2 KW
		//			RURAL/URBAN 3-5 KW
		if((ps.trim().equalsIgnoreCase("LMV1")) && (sanctionLoad == 1 || sanctionLoad == 2) && locTypeCharVal.equals("URBAN")){

			sdOption = "SD01";

		}else if((ps.trim().equalsIgnoreCase("LMV1")) && (sanctionLoad == 1 || sanctionLoad == 2) && locTypeCharVal.equals("RURAL")){

			sdOption = "SD02";

		}else if((ps.trim().equalsIgnoreCase("LMV1")) && (sanctionLoad >= 3 && sanctionLoad <= 5) && (locTypeCharVal.equals("RURAL") || locTypeCharVal.equals("URBAN"))){

			sdOption = "SD03";

		}else if(sanctionLoad <= 1 && ConType.trim().equals("BPL") && ps.trim().equalsIgnoreCase("LMV1")){
			SD = "SDC1";
		}else if (ps.trim().equalsIgnoreCase("LMV1") && (sanctionLoad > 2)){
			SD = "SDC2";
		}else if (ps.trim().equalsIgnoreCase("LMV5")){
			SD = "SDC3";
		}else if (ps.trim().equalsIgnoreCase("LMV4")){
			SD = "SDC4";
		}else if (ps.trim().equalsIgnoreCase("LMV8")) {
			SD = "SDC5";
		}else if (ps.trim().equalsIgnoreCase("LMV7")) {
			SD = "SDC6";
		}else if(ps.trim().equalsIgnoreCase("LMV1") && (locTypeCharVal.trim().equalsIgnoreCase("Rural")) && sanctionLoad <= 2) {
			SD = "SDC9";
		}else if(ps.trim().equalsIgnoreCase("LMV1") && (locTypeCharVal.trim().equalsIgnoreCase("Urban")) && sanctionLoad <= 2) {
			SD = "SD10";
		}
		else if((ps.trim().equalsIgnoreCase("LMV2")) && (stTypeCode.trim().equalsIgnoreCase("20") || stTypeCode.trim().equalsIgnoreCase("22") || stTypeCode.trim().equalsIgnoreCase("27"))) {
			SD = "SD11";
		}
		else if((ps.trim().equalsIgnoreCase("LMV2")) && (stTypeCode.trim().equalsIgnoreCase("24")|| stTypeCode.trim().equalsIgnoreCase("24B"))){
			SD = "SD12";
		}
		else if(ps.trim().equalsIgnoreCase("LMV6")) {
			SD = "SD13";
		} else if(ps.trim().equalsIgnoreCase("HV1")) {
			SD = "SD14";
		} else if(ps.trim().equalsIgnoreCase("HV2")) {
			SD = "SD15";
		} else if(ps.trim().equalsIgnoreCase("HV3") && stTypeCode.trim().equalsIgnoreCase("H31")) {
			SD = "SD16";
		} else if(ps.trim().equalsIgnoreCase("HV3") && stTypeCode.trim().equalsIgnoreCase("H32")) {
			SD = "SD17";
		} else if(ps.trim().equalsIgnoreCase("HV4")) {
			SD = "SD18";
		} else if(ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("33") || stTypeCode.trim().equalsIgnoreCase("36"))){
			SD = "SD19";
		} else if(ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("34") || stTypeCode.trim().equalsIgnoreCase("37"))) {
			SD = "SD20";
		} else if(ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("35") || stTypeCode.trim().equalsIgnoreCase("38"))) {
			SD = "SD21";
		} else if(ps.trim().equalsIgnoreCase("LMV9") && (stTypeCode.trim().equalsIgnoreCase("90") && sanctionLoad > 2 || stTypeCode.trim().equalsIgnoreCase("91") && sanctionLoad <= 2 || stTypeCode.trim().equalsIgnoreCase("93"))){
			// The LMV9 test above groups as code 90 with load over 2, or 91 with load up to 2, or
			// 93 at any load, because && binds tighter than ||.
			SD = "SD22";
		} else if(ps.trim().equalsIgnoreCase("LMV9") && stTypeCode.trim().equalsIgnoreCase("92") && sanctionLoad <= 2) {
			SD = "SD23";
		} else if(ps.trim().equalsIgnoreCase("LMV9") && (stTypeCode.trim().equalsIgnoreCase("92") || stTypeCode.trim().equalsIgnoreCase("94") || stTypeCode.trim().equalsIgnoreCase("95")) && sanctionLoad > 2) {
			SD = "SD24";
		} else if(ps.trim().equalsIgnoreCase("LMV11")){ logger.info("****lMv11 pos has found***");

		SD = "SD25";
		logger.info("****security lookup is  " + SD);
		}else if (ConType.trim() .equals("DEPARTMENTAL") && ps.trim().equalsIgnoreCase("LMV10")){
			SD = "SDC1";
		}

		if(ps.trim().equalsIgnoreCase("LMV10") && ConType.trim() == "DEPARTMENTAL"){
			addError(MessageRepository.invalidPurphaseofSupply());
		}
		logger.info(" Security Deposite Slab :  " + SD+  ">> Purpose of Supply : " + ps  +" >> Supply Type code : " + stTypeCode +  ">> " + stTypeCode + " >> Sanction Load : " + sanctionLoad);


		// sdOption takes precedence, and SD is null whenever it is set, since both are chosen in
		// one else-if chain. With neither set, an error is added and 0.0 is returned.
		if(notNull(sdOption)){
			OptionValue = Double.parseDouble(featureConfigValue.getOptionValue("SD_LMV1", sdOption));
		}else if (notNull(SD)){
			OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(this.featureNameSD, SD));
		}else{
			addError(MessageRepository.invalidPurphaseofSupply());
		}

		if(notNull(SD)){

			// SD14 to SD18 and SDC6 rates are divided by 0.9 and SDC3 by 0.746, so 450 becomes 500
			// and 373 becomes 500. Rates chosen through sdOption are not converted.
			if((SD.trim().equalsIgnoreCase("SD14")) ||(SD.trim().equalsIgnoreCase("SD15")) || (SD.trim().equalsIgnoreCase("SD16")) ||
					(SD.trim().equalsIgnoreCase("SD17")) ||(SD.trim().equalsIgnoreCase("SD18"))){
				OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
			}
			if(SD.trim().equalsIgnoreCase("SDC6")){
				OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
			}
			if(SD.trim().equalsIgnoreCase("SDC3")){
				OptionValue = new BigDecimal(convertHPRateTOKWRate(OptionValue)).doubleValue();
			}
		}

		return OptionValue;
	}



	/**
	 * Reads one case characteristic by type code. A row flagged ADV yields the ad hoc value and
	 * one flagged DFV the predefined CHAR_VAL. With several rows the last matching one wins; with
	 * no rows, or no such flag, null is returned.
	 */
	private String getCaseCharData(String charType){
		String cValue=null;
		selectStatement=createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
				+ ",case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:charTypeCd"
				+" AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
				+" and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId",(StringId) todoCase.getId());
		selectStatement.bindString("charTypeCd", charType,"CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();

		if(rows.size()>0){
			for(SQLResultRow seqrow1 : rows)
			{
				String charFlg=seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if(charFlg.equalsIgnoreCase("ADV"))
				{
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if(charFlg.equalsIgnoreCase("DFV"))
				{
					cValue = seqrow1.getString("CHAR_VAL");
				}
			}
			return cValue;

		}
		return cValue;
	}


	private double convertKVARateTOKWRate(double amount) {
		double amontPerKW = amount/0.9000;
		return amontPerKW;
	}

	private double convertHPRateTOKWRate(double amount) {
		double amontPerKW = amount/0.746;
		return amontPerKW;
	}

	/**
	 * True only for the four case type codes listed, compared ignoring case; invoke gives such
	 * cases no deposit.
	 */
	private boolean checkCaseType(){

		boolean isSobhagaya = false;
		String caseTypeCd=todoCase.getCaseStatus().getId().getCaseType().getId().getIdValue();
		if(caseTypeCd.equalsIgnoreCase("DV_NCSS_PERM") ||
				caseTypeCd.equalsIgnoreCase("MV_NCSS_PERM") ||
				caseTypeCd.equalsIgnoreCase("PV_NCSS_PERM") ||
				caseTypeCd.equalsIgnoreCase("PU_NCSS_PERM")){
			isSobhagaya =true;
		}
		return isSobhagaya;
	}

	/**
	 * Same lookup as getCaseCharData but against account characteristics, with custType as the
	 * type code. With no row an error is added and null is returned.
	 */
	private String getPersConsumerType(){
		String perType=null;
		selectStatement=createPreparedStatement("select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL "
				+ ",acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType where (acct.CHAR_TYPE_CD=:charTypeCd"
				+" AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
				+" and acct.ACCT_ID =:acctId ");
		selectStatement.bindId("acctId",(StringId) todoCase.getAccountId());
		selectStatement.bindString("charTypeCd", custType,"CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();

		if(rows.size()>0){
			for(SQLResultRow seqrow1 : rows)
			{
				String charFlg=seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if(charFlg.equalsIgnoreCase("ADV"))
				{
					perType = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if(charFlg.equalsIgnoreCase("DFV"))
				{
					perType = seqrow1.getString("CHAR_VAL");
				}
			}
			return perType;

		}else{
			addError(MessageRepository.personConsumerTypeRequired());

		}
		return perType;
	}
	/**
	 * Derives a load in kW from the utility agreement's contract quantities. A positive SANCKW
	 * value is taken as is, and positive SANCKVA and SANCBHP values go through convertKVABHPtoKW.
	 * A later qualifying row replaces an earlier one, and with no rows an error is added and 0 is
	 * returned.
	 */
	private BigDecimal getSanctionLoad() {
		BigDecimal sanctionLoad = new BigDecimal(0);		
		int oldLoad = 0;

		Query saQuery = createQuery(("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID"));
		saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity) utilitySA);

		Iterator saIterator = saQuery.list().iterator();	
		if(saQuery.list().size() > 0){
			while (saIterator.hasNext()){
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity)saIterator.next();
				if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase(contQTypeKW)){
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0){
						sanctionLoad = serAgreeContQty.getContractQuantity();
					}
				}else if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase(contQTypeKVA)){
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0){
						BigDecimal sanctionLoadKVA = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA",sanctionLoadKVA.toString()));
					}
				}else if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase("SANCBHP".trim())){
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0){
						BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP",sanctionLoadBHP.toString()));
					}
				}
			}	
			return sanctionLoad;
		}else{
			addError(MessageRepository.sanctionLoadRequired());	
		}

		return sanctionLoad;
	}

	/**
	 * Multiplies by 0.9 for KVA and by 0.746 for BHP, and divides by the same factors for KWTOKVA
	 * and KWTOHP; any other unit gives 0. Example: 10 KVA gives 9.0.
	 */
	private double convertKVABHPtoKW(String UType,String load) {
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW =0;
		if(UType.trim().equalsIgnoreCase("KVA")){
			totLoadKW = (tLoad*0.9);
		}
		if(UType.trim().equalsIgnoreCase("BHP")){
			totLoadKW = tLoad*0.7460;
		}
		if(UType.trim().equalsIgnoreCase("KWTOHP")){
			totLoadKW = tLoad/0.7460;
		}
		if(UType.trim().equalsIgnoreCase("KWTOKVA")){
			totLoadKW = tLoad/0.9;
		}	

		return totLoadKW;
	}

	/**
	 * Rewrites the billed total on the deposit agreement by reading its DTO, changing it and
	 * setting it back. The amount is rounded up to two decimals, so 1234.561 becomes 1234.57, and
	 * a zero fee is stored as 0.01.
	 */
	private void setDepositFee(double depFee) {

		ServiceAgreement_Id said =	 new ServiceAgreement_Id(depositSA.getId().getIdValue());
		ServiceAgreement_DTO sadto =said.getEntity().getDTO();	
		Money depAmt ;		
		if(depFee != 0){
			depAmt = new Money(new BigDecimal(depFee).setScale(2, BigDecimal.ROUND_CEILING), new Currency_Id("USD") );
		}else{
			depAmt = new Money("0.01", new Currency_Id("USD") );
		}
		sadto.setTotalAmountToBill(depAmt);
		said.getEntity().setDTO(sadto);

	}	




}
