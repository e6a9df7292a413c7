/*
 * Computes a new-connection security deposit and line charge for a case and applies them to the
 * account's service agreements. invoke runs setInputs, which fills the shared code fields from the
 * case and the algorithm's parameters, and then setEstimationFee. setEstimationFee finds the
 * deposit, utility and registration agreements, reads the sanction load from the utility
 * agreement's contract quantities, and reads consumer type and supply details from account, case
 * and premise characteristics. It looks up per-KW rates as feature configuration options, raises
 * the deposit agreement's amount to bill, and posts a line-charge adjustment through a business
 * service. setCase must be called before invoke because every query starts from the case.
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
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmEstimationAmtCalcForCatChange_Impl extends CmEstimationAmtCalcForCatChange_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Case given by setCase; the account, premise and case characteristic queries all read their
	 * keys from it.
	 */
	private ToDoCase todoCase;
	
	/**
	 * Filled by setInputs; getServiceAgreements queries the account's agreements with it.
	 */
	private Account_Id accId;
	
	private ServiceAgreement serviceAgreement; 

	/**
	 * Set by getServiceAgreements; when several agreements match a role, the one that comes last
	 * in query order is kept (the same holds for utilitySA and regisSA).
	 */
	private ServiceAgreement depositSA; 
	
	private ServiceAgreement utilitySA; 
	
	private ServiceAgreement regisSA;

	/**
	 * Account characteristic type code that getPersConsumerType looks up, taken from the
	 * algorithm's consumer type parameter.
	 */
	private String custType;

	/**
	 * Contract quantity type codes that getSanctionLoad compares, trimmed and ignoring case, to
	 * decide whether a quantity is already KW or must be converted from KVA.
	 */
	private String contQTypeKW ;
	
	private String contQTypeKVA ;

	/**
	 * Adjustment type sent with the line-charge adjustment request.
	 */
	private String lcAdjType ;

	/**
	 * Feature names under which the line-charge and security-deposit option codes are looked up.
	 */
	private String featureNameLC ;

	private String featureNameSD ;
	
	private String caseType;
	
	
	/**
	 * Created again in each option lookup method before use.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	
	/**
	 * Shared by the three characteristic readers; each call builds a new statement and replaces
	 * the previous one.
	 */
	private PreparedStatement selectStatement;
	

	/**
	 * @return the nextCaseStatus
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	/**
	 * @return the shouldAutoTransition
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	
		
	}

	/**
	 * Turns the case and parameter entities into plain id strings for the helpers; it must run
	 * before setEstimationFee because those helpers read only these fields.
	 */
	public void setInputs() {
		accId = todoCase.getAccountId();
		caseType = todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue();
		lcAdjType = getLCAdjustmentType().getId().getIdValue();
		contQTypeKW = "SANCKW".trim();
		contQTypeKVA = "SANCKVA".trim();
		custType = getConsumerType().getId().getIdValue();
		featureNameLC = getLineChargeChargeFeatureName().getId().getIdValue();
		featureNameSD = getSecurityDepositChargeFeatureName().getId().getIdValue();
	}

	public void invoke() {
		setInputs();
		setEstimationFee();
	}

	/**
	 * Order matters here: the agreements must be found first, because getSanctionLoad reads the
	 * utility agreement and the fee steps write to the deposit and registration agreements.
	 */
	private void setEstimationFee() {
		int lcFee = 0;
		
		//get all the three service agreements related to account
		getServiceAgreements();
		// Each missing agreement role is reported with its own message naming the role.
		if(depositSA == null){
			addError(MessageRepository.serviceAgreementRequired("Deposit"));
		}
		if(regisSA == null ){
			addError(MessageRepository.serviceAgreementRequired("Registration"));
		}
		if(utilitySA == null ){
			addError(MessageRepository.serviceAgreementRequired("Utility"));
		}
		// intValue drops any fraction, so a KW quantity of 7.6 becomes 7 before it is multiplied
		// by the rate.
		int sanLoad = getSanctionLoad().intValue();//sanction load in KW
		String ConType = getPersConsumerType();//consumer type
		// The characteristic type code comes from the purpose-of-supply parameter, and the
		// returned value is a code such as LMV1 that selects the rate code.
		String purphaseSupply = getCaseCharData(getPurPhaseSupply().getId().getIdValue().trim());// purphase of supply(LMV1,LMV2 etc)
		
		//raise the amount to bill on the deposit SA when it is below the computed deposit fee
		
		int depositOValue = getDepositFeeOptionValue(sanLoad,ConType,purphaseSupply);//SD option
		
		// A zero option value means no deposit code matched the supply, so the deposit agreement
		// is left as it is.
		if(depositOValue != 0)
		{
			// Per-KW rate times load; for example, 4 KW at a rate of 300 gives 1200. It is written
			// only if the current amount to bill, truncated to a whole number, is smaller, so the
			// deposit is only ever raised.
			int depositFee = sanLoad * depositOValue;
			if(depositSA.getTotalAmountToBill().getAmount().intValue()<depositFee){
				setDepositFee(depositFee);//set deposit amount on deposit SA
			}	
		}
				
		// Meter-replacement case characteristic; only the value YES, in any case, triggers the
		// line charge.
		String purOfSupply = getCaseCharData(getMeterReplacement().getId().getIdValue());//replacement of meter required
		if(purOfSupply.equalsIgnoreCase("YES"))//yes
		{
			lcFee = getLCOptionValue(sanLoad,ConType,purphaseSupply);//LC 
			
			// The adjustment amount is the option value itself and is not multiplied by the load.
			setAdjustment(regisSA, lcAdjType, lcFee);
		}
	}
	
	/**
	 * @param sanctionLoad sanctionLoad of the consumer
	 * @param ConType consumer category
	 * @param ps purpose of supply
	 * @return SD option Value
	 */
	private int getDepositFeeOptionValue(int sanctionLoad,String ConType,String ps)
	{
		// Picks a security-deposit option code from purpose of supply and consumer type, then
		// reads its numeric rate from feature configuration.
		String SD = null;
		int OptionValue = 0;
		
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		
		// This branch comes before the general LMV1 branch, so a BPL consumer with a load of at
		// most 1 KW gets SDC1 and any other LMV1 consumer gets SDC2.
		if(sanctionLoad <= 1 && ConType.trim().equals("BPL") && ps.trim().equalsIgnoreCase("LMV1"))
		{
			SD = "SDC1";
		}
		else if(ps.trim().equalsIgnoreCase("LMV1"))
		{
			SD = "SDC2";
		}
		else if(ps.trim().equalsIgnoreCase("LMV5")|| 
				ps.trim().equalsIgnoreCase("LMV5"))
		{
			SD = "SDC3";
		}
		else if(ps.trim().equalsIgnoreCase("LMV2") || 
			   ps.trim().equalsIgnoreCase("LMV4") )
		{
			 SD = "SDC4";
		}
		else if(ps.trim().equalsIgnoreCase("LMV6") || 
				ps.trim().equalsIgnoreCase("LMV8") ||
				ps.trim().equalsIgnoreCase("HV1") || 
				ps.trim().equalsIgnoreCase("HV4") )
		{
			 SD = "SDC5";
		}
		else if(ps.trim().equalsIgnoreCase("LMV7")|| 
				ps.trim().equalsIgnoreCase("HV2")|| 
				ps.trim().equalsIgnoreCase("HV3")||
				ps.trim().equalsIgnoreCase("LMV3"))
		{
			 SD = "SDC6";
		}
		else if(ConType.trim().equals("DEPARTMENTAL") && ps.trim().equalsIgnoreCase("LMV10"))
		{
			 // For LMV10, only a DEPARTMENTAL consumer gets a code; any other LMV10 consumer gets
			 // none and therefore a rate of 0.
			 SD = "SDC1";
		}
		if(ps.trim().equalsIgnoreCase("LMV10") && ConType.trim().equals("RESIDENCIAL")){
			
			
		}
		
		
		if(SD != null)
		{
			// The configured option value must be an integer string, or Integer.parseInt throws
			// NumberFormatException.
			OptionValue = Integer.parseInt(featureConfigValue.getOptionValue(featureNameSD, SD ));
		}
		
		//convert the KVA rate to a KW rate by dividing by 0.9
		if(ps.trim().equalsIgnoreCase("LMV7") || ps.trim().equalsIgnoreCase("HV2")|| ps.trim().equalsIgnoreCase("HV3")){
			
			// For these supplies the configured rate is divided by 0.9 and then truncated; for
			// example, a rate of 100 becomes 111.11 and then 111.
			OptionValue= new BigDecimal(convertKVARateTOKWRate(OptionValue)).intValue();
		}
		
		//convert the KVA rate to a KW rate by dividing by 0.9
		if(ps.trim().equalsIgnoreCase("LMV5")|| 
			ps.trim().equalsIgnoreCase("LMV5")){
		
			OptionValue= new BigDecimal(convertKVARateTOKWRate(OptionValue)).intValue();
		}
		return OptionValue;
	}

	/**
	 * @param sanctionLoad sanction load in KW
	 * @param ConType consumer category
	 * @param ps purpose of supply
	 * @return LC option value
	 */
	private int getLCOptionValue(int sanctionLoad, String ConType,String ps) {
		// Chooses a line-charge option code and returns its configured amount. LMV5 supplies are
		// decided by transformer installation, customer-owned meter and phase. Other supplies are
		// decided by meter ownership up to 25 KW, a single band from 25 to 50 KW, and then by who
		// installed the line for bands up to 9000 KW.
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String LC = null;
		String purphaseSupply = null;
		String transformerInstallation = null;
		String customerMeter = null;
		String phase = null;
		String lineInstalled = null;
		String typeplace = null;
		int OptionValue = 0,load = sanctionLoad;
		
		purphaseSupply = getCaseCharData(getPurPhaseSupply().getId().getIdValue()).trim();
		transformerInstallation = getCaseCharData(getTransformerInstallationRequired().getId().getIdValue());
		customerMeter = getCaseCharData(getCustomerOwnMeter().getId().getIdValue());
		phase = getCaseCharData(getTypePhase().getId().getIdValue());
		lineInstalled = getCaseCharData(getLineInstalled().getId().getIdValue());
		// Type of place comes from the premise, unlike the other inputs, which come from the case.
		typeplace = getPremiseCharData(getTypePlace().getId().getIdValue()).trim();//rural
		
		if( transformerInstallation == null)
		{
			addError(MessageRepository.caseCharLCRequired("Trans Ins Details(Y/N)"));
		}
		if( customerMeter == null)
		{
			addError(MessageRepository.caseCharLCRequired("cust Own Meter(Y/N)"));
		}
		if( phase == null)
		{
			addError(MessageRepository.caseCharLCRequired("Type of Phase"));
		}
		if( lineInstalled == null)
		{
			addError(MessageRepository.caseCharLCRequired("Line Ins Details"));
		}
		if( typeplace == null)
		{
			addError(MessageRepository.caseCharLCRequired("Type of Place"));
		}
		
		
		
		// An LMV5 case whose transformer value is neither Y nor N matches none of the LMV5
		// branches and falls through to the load bands below.
		if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("Y") 
				&& customerMeter.equalsIgnoreCase("N")){
				
				LC = "LC1";
			
		}else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("Y") 
				&& customerMeter.equalsIgnoreCase("Y")){
			
			LC = "LC2";
		}else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") 
				&& customerMeter.equalsIgnoreCase("N") && !phase.equalsIgnoreCase("1-PH") && !phase.equalsIgnoreCase("3-PH")){
			
			LC = "LC3";
		}else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") 
				&& customerMeter.equalsIgnoreCase("N")&& phase.equalsIgnoreCase("1-PH") ){
			
			LC = "LC4";
		}else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") 
				&& customerMeter.equalsIgnoreCase("N")&& phase.equalsIgnoreCase("3-PH") ){
			
			LC = "LC5";
		}else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") 
				&& customerMeter.equalsIgnoreCase("Y") ){
			
			LC = "LC6";
		}else if(purphaseSupply.equalsIgnoreCase("LMV5") && transformerInstallation.equals("N") 
				&& customerMeter.equalsIgnoreCase("Y") ){
			
			LC = "LC7";
		}
		else if((purphaseSupply.equalsIgnoreCase("LMV1")||purphaseSupply.equalsIgnoreCase("LMV2")) && typeplace.equalsIgnoreCase("RURAL") 
				&& customerMeter.equalsIgnoreCase("N") && load <= 2 ){
			
			LC = "LC8";
		}else if(customerMeter.equalsIgnoreCase("N") && load < 5 ){
			
			LC = "LC9";
		}else if(customerMeter.equalsIgnoreCase("Y") && load < 5 ){
			
			LC = "LC10";
		}else if(customerMeter.trim().equalsIgnoreCase("N") && load >= 5 && load < 25){
			
			LC = "LC11";
		}else if(customerMeter.trim().equalsIgnoreCase("Y") && load >= 5 && load < 25){
			
			LC = "LC12";
		}else if(load >= 25 && load <= 50){
			
			LC = "LC13";
		}else if(lineInstalled.equalsIgnoreCase("LICENSEE") && load > 50 && load <= 180){
			
			LC = "LC14";
		}else if(lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 50 && load <= 180){
			
			LC = "LC15";
		}else if(lineInstalled.equalsIgnoreCase("LICENSEE") && load > 180 && load <= 900){
			
			LC = "LC16";
		}else if(lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 180 && load <= 900){
			
			LC = "LC17";
		}else if(lineInstalled.equalsIgnoreCase("LICENSEE") && load > 900 && load <= 2700){
			
			LC = "LC18";
		}else if(lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 900 && load <= 2700){
			
			LC = "LC19";
		}else if(lineInstalled.equalsIgnoreCase("LICENSEE") && load > 2700 && load <= 3600){
			
			LC = "LC20";
		}else if(lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 2700 && load <= 3600){
			
			LC = "LC21";
		}else if(lineInstalled.equalsIgnoreCase("LICENSEE") && load > 3600 && load <= 9000){
			
			LC = "LC22";
		}else if(lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 3600 && load <= 9000){
			
			LC = "LC23";
		}
		// A load above 9000 KW, or a line-installed value that matches neither name, leaves no
		// code, so an error is added and 0 is returned.
		if(LC != null)
		{
			OptionValue = Integer.parseInt(featureConfigValue.getOptionValue(featureNameLC, LC ));
		}else{
			addError(MessageRepository.optionTypeRequired(LC));
		}
		return OptionValue;
	}
		
	/**
	 * Reads the consumer type characteristic of the case's account.
	 * @return consumer type value
	 */
	private String getPersConsumerType() {
		// Joins the account's characteristic rows to the characteristic type to learn whether the
		// value is ad hoc (flag ADV) or predefined (flag DFV). If several rows match, the last one
		// read wins. If there are no rows, an error is added and null is returned.
		String perType = null;
		

		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,"
				+ "acct.ADHOC_CHAR_VAL ,acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,"
				+ "CI_CHAR_TYPE charType where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
				+ " and acct.ACCT_ID =:acctId "
				);

		selectStatement.bindId("acctId", (StringId)todoCase.getAccountId());
		selectStatement.bindString("charTypeCd",custType , "CHAR_TYPE_CD");

		List<SQLResultRow> rows = selectStatement.list();
		
		
		if(rows.size()>0)
		{
			
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					perType = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					perType = seqrow1.getString("CHAR_VAL");
				}
			}
			
		}else{
			addError(MessageRepository.personConsumerTypeRequired());
		}
		
		return 	perType;
		
	}
	/**
	 * Scans the utility agreement's contract quantities and keeps the last positive one of type
	 * KW, KVA or BHP, converting KVA and BHP to KW. For example, 15 KVA gives 13.5 and is rounded
	 * up to 14. If there are no quantities, an error is added and 0 is returned.
	 */
	private BigDecimal getSanctionLoad()
	{
		BigDecimal sanctionLoad = new BigDecimal(0);
		int oldLoad = 0;
		
		
		Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where " +
		"saq.id.serviceAgreement =:saID");

		saQuery.bindEntity("saID", utilitySA);
		Iterator saIterator = saQuery.list().iterator();
		if(saQuery.list().size()>0)
		{
			while (saIterator.hasNext()) 
			{
				ServiceAgreementContractQuantity serAgreeContQty  = (ServiceAgreementContractQuantity) saIterator.next();
				if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase(contQTypeKW))
				{
					
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)> 0){
						sanctionLoad = serAgreeContQty.getContractQuantity();
					}
				}
				else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase(contQTypeKVA))
				{

					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)> 0) 
					{
						BigDecimal sanctionLoadKVA = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA",sanctionLoadKVA.toString()));
					}

				}
				else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCBHP".trim()))
				{

					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)> 0){
						BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP",sanctionLoadBHP.toString()));
					}
				}
			}

		}else{
			addError(MessageRepository.sanctionLoadRequired());
		}
		return sanctionLoad;
	}
	
	/**
	 * Reads a characteristic of the case's premise.
	 * @param charType characteristic type code
	 * @return characteristic value
	 */
	private String getPremiseCharData(String charType) {
		// Same flag-based lookup as the account reader, keyed by the case's premise. If there are
		// no rows, a premise place error is added and null is returned; the value is not trimmed
		// here.
		String cValue = null;
		

		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,premise.CHAR_VAL,"
				+ "premise.ADHOC_CHAR_VAL ,premise.CHAR_TYPE_CD from CI_PREM_CHAR premise ,"
				+ "CI_CHAR_TYPE charType where (premise.CHAR_TYPE_CD=:charTypeCd AND premise.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
				+ " and premise.PREM_ID =:premiseId "
				);

		selectStatement.bindId("premiseId", (StringId)todoCase.getPremiseId());
		selectStatement.bindString("charTypeCd",charType, "CHAR_TYPE_CD");

		List<SQLResultRow> rows = selectStatement.list();
		
		if(rows.size()>0)
		{
			
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = seqrow1.getString("CHAR_VAL");
				}
			}
			
		}else{
			addError(MessageRepository.premisePlaceRequired());
		}
		return 	cValue;
		
	}
	
	
	
	/**
	 * Classifies every agreement on the account. An agreement with service type M and a
	 * cash-deposit role is the deposit agreement. One with service type E, a blank role and an
	 * active or reactivated status is the utility agreement. One with service type M, a blank role
	 * and an agreement type characteristic PROCFEE equal to NO is the registration agreement.
	 */
	private void getServiceAgreements(){
		
		System.out.println("");
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accId.getEntity());

		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			this.serviceAgreement = serviceAgreement;
			
			
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
				
				depositSA = serviceAgreement;
			}
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() && (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())){
				
				utilitySA = serviceAgreement;
			}
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
				
				// Builds the agreement type id from its division and type so that the type
				// entity's characteristics can be loaded.
				ServiceAgreementTypeCharacteristics saTypeChars  = (new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().
						fetchIdDivision().getId(),serviceAgreement.getServiceAgreementType().fetchIdSaType().toString())).
						getEntity().getCharacteristics();
				
				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars .iterator();
				while(saTypeItr.hasNext())
				{
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
					if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
					   && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("NO") )
					{
						regisSA = serviceAgreement;
					}
				}
			}
		}
		
		
	}
	/**
	 * set the deposit fee as the amount to bill on the deposit SA
	 * @param depFee
	 */
	private void setDepositFee(int depFee)
	{
		// Loads the deposit agreement by id, changes its amount to bill through its DTO and writes
		// the DTO back to the entity.
		ServiceAgreement_Id said = new 	ServiceAgreement_Id(depositSA.getId().getIdValue());
		ServiceAgreement_DTO sadto = said.getEntity().getDTO();
		String depoFee = Integer.toString(depFee);
		Money depAmt;
		
		// A fee of 0 is stored as 0.01 instead of zero.
		if(depFee != 0 )
			depAmt = new Money(depoFee ,new Currency_Id("USD"));
		else
			depAmt = new Money("0.01" ,new Currency_Id("USD"));
		
		sadto.setTotalAmountToBill(depAmt);
		said.getEntity().setDTO(sadto);
		
	}
	/**
	 * @param adjSA SA the adjustment is created on
	 * @param adjType adjustment type
	 * @param adjFee -Fee amount
	 */
	@SuppressWarnings("unused")
	private void setAdjustment(ServiceAgreement adjSA,String adjType, int adjFee)
	{
		// Builds the XML request for the C1-CreateAdjustmentWithAppr business service with the
		// agreement id, the adjustment type and the whole-number amount; for example, a fee of
		// 1500 is sent as the text 1500.
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement(
				"C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(adjSA.getId().getIdValue());
		root.addElement("adjustmentType").addText(
				adjType);

		root.addElement("adjustmentAmount").addText(new BigDecimal(adjFee).toString());
		
		Document result = (Document)BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
	}
	/**
	 * METHOD TO GET CASE CHAR VALUES
	 * @param charType
	 * @return
	 */
	private String getCaseCharData(String charType)
	{
		// Same flag-based lookup, keyed by the case id. Missing rows add no error here; the method
		// returns null, or the trimmed value when a row is found.
		String cValue = null;
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,"
				+ "case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,"
				+ "CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
				+ " and case.CASE_ID =:caseId "
				);

		selectStatement.bindId("caseId", (StringId)todoCase.getId());
		selectStatement.bindString("charTypeCd",charType, "CHAR_TYPE_CD");

		List<SQLResultRow> rows = selectStatement.list();
		
		if(rows.size()>0)
		{
			
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = seqrow1.getString("CHAR_VAL");
				}
			}
			
		}
		 
		return cValue == null ? null : cValue.trim();
	}
	/**
	 * Converts a KVA or BHP load to KW, rounded up to a whole number.
	 * @param UType unit type, KVA or BHP
	 * @param load load in that unit
	 * @return load in KW
	 */
	private double convertKVABHPtoKW(String UType,String load)
	{		
		// A unit other than KVA or BHP gives 0. The result is rounded up to a whole number; for
		// example, 5 BHP gives 3.73 and then 4.
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0;
		
		if(UType.trim().equalsIgnoreCase("KVA"))
		{
			totLoadKW = tLoad*0.9;
		}
		if(UType.trim().equalsIgnoreCase("BHP"))
		{
			totLoadKW = tLoad*0.746;
		}
		return (new BigDecimal(totLoadKW)).setScale(0, 0).doubleValue();
	}
	
	/**
	 * Turns a per-KVA rate into a per-KW rate; the callers truncate the result.
	 */
	private double convertKVARateTOKWRate(int amount)
	{
		double amontPerKW = (double)amount/(double)0.9;
		return amontPerKW;	
	}
	
}
