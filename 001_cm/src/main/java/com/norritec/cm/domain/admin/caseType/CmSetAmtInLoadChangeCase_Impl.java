/*
 * When a to-do case enters a status, compares the proposed and current load from case
 * characteristics. When the proposed load is lower, it computes a security amount and writes it as
 * the total amount to bill on the account's active cash-deposit service agreement. setCase must
 * run before invoke, because invoke reads the case at once. Instance fields carry state between
 * methods: invoke fills purposeOfSupply and supplyTypeCode from the utility service agreement, and
 * getLocationType fills locTypeCharVal. getDepositFeeOptionValue then reads all three to pick a
 * configuration code.
 */
package com.norritec.cm.domain.admin.caseType;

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
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmSetAmtInLoadChangeCase_Impl extends CmSetAmtInLoadChangeCase_Gen
		implements EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmSetAmtInLoadChangeCase_Impl.class);
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Set only by setCase and dereferenced at the start of invoke, so invoke needs it set first.
	 */
	ToDoCase toDoCase;
	/**
	 * Filled from the case's account in invoke and bound as the account in the service agreement
	 * query.
	 */
	Account acct;
	/**
	 * Created anew on each getDepositFeeOptionValue call to read the NC-SECR-DEP option value for
	 * the chosen code.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	/**
	 * Holds the trimmed LOCTYPE premise characteristic value, which only the Rural and Urban
	 * branches of the code choice read.
	 */
	private String locTypeCharVal = null;
	/**
	 * Both are set in invoke from the utility service agreement's PUROFSUP and CMSTCD
	 * characteristics, and getDepositFeeOptionValue trims and compares them.
	 */
	String purposeOfSupply;
	String supplyTypeCode;
	private static final String LOC_TYPE_CHAR = "LOCTYPE";
	/**
	 * This field belongs to each instance. invoke clears it before each search.
	 */
	private ServiceAgreement depositSA = null;


	/**
	 * Returns null, so no next status is supplied; the transition condition and auto-transition
	 * getters below also return null.
	 */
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
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	/**
	 * Left empty; invoke never uses the original status.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info(">>.Inside Invoke metod>>>>>");
		// Needs the account on the case; every later lookup and the deposit query use it.
		acct = toDoCase.getAccountId().getEntity();
		// TOTLOAD holds the proposed load and OLDLOAD the current load, both read as strings from
		// the case characteristics.
		String charValueProposed = ccbUtils.getCaseCharVal( new CharacteristicType_Id("TOTLOAD").getEntity(),toDoCase);
		logger.info(">>>>>charValue proposed>>>>"+charValueProposed);
		// new BigDecimal throws NumberFormatException on a value that is not a decimal number, so
		// both characteristics must hold plain numbers.
		BigDecimal proposedLoad = new BigDecimal(charValueProposed);
		String charValueCurrent = ccbUtils.getCaseCharVal(new CharacteristicType_Id("OLDLOAD").getEntity(),toDoCase);
		logger.info(">>>>>charValue proposed>>>>"+charValueCurrent);
		BigDecimal currentLoad = new BigDecimal(charValueCurrent);
		String purpuseTypeChar = "PUROFSUP";
		String supplyTypeChar = "CMSTCD";
		// The two supply characteristics are read before the load comparison and stored in fields,
		// because getDepositFeeOptionValue reads them without parameters.
		ServiceAgreement utilitySA = ccbUtils.getUtilitySA(acct.getId());
		logger.info("utility sa  "+ utilitySA );
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue( utilitySA, new CharacteristicType_Id(supplyTypeChar).getEntity());				
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue( utilitySA, new CharacteristicType_Id(purpuseTypeChar).getEntity());
		// BigDecimal.compareTo returns -1 only when the proposed load is strictly lower, and it
		// ignores scale. For example, 3 against 5 enters the branch, while 5.0 against 5 compares
		// equal and changes nothing.
		if(proposedLoad.compareTo(currentLoad)==-1)
		{
			// intValue drops the fraction, so a proposed load of 2.9 is priced as 2.
			int sercurityAmount = getDepositFeeOptionValue(proposedLoad.intValue());
			logger.info("security amount"+sercurityAmount);			
			String securityAmt = String.valueOf(sercurityAmount);
			Query<ServiceAgreement> saQuery=createQuery("from ServiceAgreement sa where sa.account=:account");
			saQuery.bindEntity("account", (SimpleKeyedBusinessEntity)acct);
			depositSA = null;
			for(ServiceAgreement serviceAgreement:saQuery.list()){
				// The first service agreement with service type M and a cash-deposit special role
				// decides the outcome, because every path inside this block ends the loop.
				if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
					
					// A matching agreement that is neither active nor reactivated leaves depositSA
					// null, so the loop breaks and the error below is raised.
					if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()){
						   depositSA = serviceAgreement;
					   }
					if(depositSA==null){
						break;
					}
					ServiceAgreement_Id said = new ServiceAgreement_Id(depositSA.getId().getIdValue());
					ServiceAgreement_DTO sadto = said.getEntity().getDTO();
					// The whole-number security amount becomes the total amount to bill, in INR.
					Money depAmt = new Money(securityAmt,new Currency_Id("INR"));
							sadto.setTotalAmountToBill(depAmt);
					// Writing the changed DTO back through setDTO is what stores the new amount on
					// the agreement.
					said.getEntity().setDTO(sadto);
					break;
				
				}
				
			}
			// Raised both when the account has no matching cash-deposit agreement and when the
			// first match is not active or reactivated.
			if(depositSA==null){
				addError(MessageRepository.depSaNotActice());

			}
		}
		}
	
	/**
	 * Picks a configuration code from purpose of supply, consumer type, load, location type and
	 * supply type code, and reads that code's numeric NC-SECR-DEP option. It returns the option
	 * value times the load. For example, purpose LMV1 with load 3 skips the first branch (load
	 * over 1) and takes the second (load over 2), choosing SDC2; an option value of 400 then
	 * returns 1200.
	 */
	private int getDepositFeeOptionValue(int load){
		logger.info("deposite fee method start");
		int sanctionLoad = load;
		logger.info("sanctioned load set for deposite fee method is "+sanctionLoad);
		// The account's consumer type is trimmed and compared in the BPL and DEPARTMENTAL
		// branches.
		String ConType = getPersConsumerType();
		String SD=null;
		int OptionValue = 0;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String ps = purposeOfSupply;
		logger.info("purpose Of Supply set for deposite fee method is "+ps);
		String stTypeCode = supplyTypeCode;
		// Must run before the chain, since the Rural and Urban branches read the field it sets.
		getLocationType();
		// The first matching branch wins, so order matters. LMV1 with load 1 and consumer type BPL
		// takes SDC1; any load over 2 takes SDC2; loads up to 2 fall through to the Rural or Urban
		// checks.
		if (sanctionLoad <= 1 && ConType.trim().equals("BPL") && ps.trim().equalsIgnoreCase("LMV1"))
			SD = "SDC1";
		else if (ps.trim().equalsIgnoreCase("LMV1") && sanctionLoad > 2)
			SD = "SDC2";
		else if (ps.trim().equalsIgnoreCase("LMV5"))
			SD = "SDC3";
		else if (ps.trim().equalsIgnoreCase("LMV4"))
			SD = "SDC4";
		else if (ps.trim().equalsIgnoreCase("LMV8"))
			SD = "SDC5";
		else if (ps.trim().equalsIgnoreCase("LMV7"))
			SD = "SDC6";
		else if (ps.trim().equalsIgnoreCase("LMV1") && locTypeCharVal != null && locTypeCharVal.trim().equalsIgnoreCase("Rural")  && sanctionLoad<=2)
			SD ="SDC9";
		else if (ps.trim().equalsIgnoreCase("LMV1") && locTypeCharVal != null && locTypeCharVal.trim().equalsIgnoreCase("Urban")  && sanctionLoad<=2)
			SD ="SD10";
		else if (ps.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("20") || stTypeCode.trim().equalsIgnoreCase("22")
				|| stTypeCode.trim().equalsIgnoreCase("27") || stTypeCode.trim().equalsIgnoreCase("28")))
			SD = "SD11";
		else if ((ps.trim().equalsIgnoreCase("LMV2") && stTypeCode.trim().equalsIgnoreCase("24") || stTypeCode.trim().equalsIgnoreCase("24B") 
				|| stTypeCode.trim().equalsIgnoreCase("24C") || stTypeCode.trim().equalsIgnoreCase("24D")))
			SD = "SD12";
		else if (ps.trim().equalsIgnoreCase("LMV6"))
			SD = "SD13";
		else if (ps.trim().equalsIgnoreCase("HV1"))
			SD = "SD14";
		else if (ps.trim().equalsIgnoreCase("HV2"))
			SD = "SD15";
		else if (ps.trim().equalsIgnoreCase("HV3") && stTypeCode.trim().equalsIgnoreCase("H31"))
			SD = "SD16";
		else if (ps.trim().equalsIgnoreCase("HV3") && stTypeCode.trim().equalsIgnoreCase("H32"))
			SD = "SD17";
		else if (ps.trim().equalsIgnoreCase("HV4"))
			SD = "SD18";
		else if (ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("33") || stTypeCode.trim().equalsIgnoreCase("36")))
			SD = "SD19";
		else if (ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("34") || stTypeCode.trim().equalsIgnoreCase("37")))
			SD = "SD20";
		else if (ps.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("35") || stTypeCode.trim().equalsIgnoreCase("38")))
			SD = "SD21";
		else if (ps.trim().equalsIgnoreCase("LMV9") && (stTypeCode.trim().equalsIgnoreCase("96")))
			SD = "SD22";
		else if (ps.trim().equalsIgnoreCase("LMV11"))			
			SD = "SD25";
		else if (ConType.trim().equals("DEPARTMENTAL") && ps.trim().equalsIgnoreCase("LMV10"))
			SD = "SDC1";
		
		// Integer.parseInt throws NumberFormatException if the configured option value is not a
		// whole number.
		if(SD!=null)
		{
			logger.info("value of sd "+SD);
			OptionValue = Integer.parseInt(featureConfigValue.getOptionValue("NC-SECR-DEP",SD));
			logger.info("option value"+OptionValue);
		}
		else{			
			// Raised when no branch matches; OptionValue is then never read and stays 0.
			addError(MessageRepository.invalidPurphaseofSupply());
		}
		// The product is int arithmetic: option value 250 with load 4 returns 1000.
		return (OptionValue*sanctionLoad);		
		
	}
	
	/**
	 * Reads the account's CONST characteristic joined to its characteristic type. For a row whose
	 * type flag is ADV it takes the ad hoc value, and for DFV the predefined value. When several
	 * rows match, the last one wins; with no rows it raises an error and returns null.
	 */
	private String getPersConsumerType()
	{
		String perType = null;
		PreparedStatement selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL "+
							",acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType where "+ 
							"(acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and acct.ACCT_ID =:acctId ");
		selectStatement.bindId("acctId", (StringId) this.toDoCase.getAccountId());		
		selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");
		 List<SQLResultRow> rows = selectStatement.list();
		
		 if(rows.size()>0){
			 for(SQLResultRow seqrow1:rows){		
				 	String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim() ;	
				 	if(charFlg.equalsIgnoreCase("ADV")){
				 		perType = seqrow1.getString("ADHOC_CHAR_VAL");
				 	}					 
				 	if(charFlg.equalsIgnoreCase("DFV")){
				 		perType = seqrow1.getString("CHAR_VAL");
				 	}	
	        }
		 }
		 else
		 {
			 addError(MessageRepository.personConsumerTypeRequired());
		 }
		
		logger.info("person conumer type is"+perType);
		return perType;
		
	}
	
	private void getLocationType()
	{		
		PremiseCharacteristic premiseCharacteristic= null;
			// Without a premise entity on the case, the field is not changed.
			if(notNull(this.toDoCase.getPremiseId().getEntity()))
			{	
				Set premCharSet = this.toDoCase.getPremiseId().getEntity().getCharacteristics().asSet();
				Iterator premCharIterator = premCharSet.iterator();
				while (premCharIterator.hasNext()) 
				{
					premiseCharacteristic = (PremiseCharacteristic)premCharIterator.next();
			
					if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(LOC_TYPE_CHAR)) 
					{
						locTypeCharVal = premiseCharacteristic.getCharacteristicValue().trim();
						// Returns on the first LOCTYPE characteristic, so the log line below runs
						// only when none is found.
						return;
					}				
				}
			}
		
			logger.info("Location Type Char Value : "+locTypeCharVal);
		
	}

}
