package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmReconAmt_Impl extends
		CmReconAmt_Gen implements
		EnterStatusAlgorithmSpot {
	// implements the algorithm
	public static Logger logger = LoggerFactory
			.getLogger(CmReconAmt_Impl.class);

	/**
	 * Holds the case given to setCase; invoke depends on it being set first.
	 */
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = new CCBUtils();
	Account_Id actid = null;
	/**
	 * Characteristic type under which the amount is posted; it is passed to addCaseChars with the
	 * next field and sqeNo on every branch.
	 */
	String casetype="CM_RCAMT";
	String chartypeflage="ADV";
	/**
	 * Instance field that invoke does not reset, so if the PUROFSUP characteristic type is missing
	 * it keeps the value from an earlier call on the same instance. An empty value is in neither
	 * supply-type list.
	 */
	String suppyType="";
	BigDecimal sanctionload=null;
	int sqno=1;
	BigInteger sqeNo=BigInteger.valueOf(sqno);
	CMFeatureConfigurationValue_Impl featureConfigValue=null;

	/**
	 * Returns null, so this algorithm names no next status; the transition condition and
	 * auto-transition methods below likewise return null.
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

	public void setCase(ToDoCase theCase) {

		this.toDoCase = theCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
        //does nothing

	}	

public void invoke() {
	
	logger.info("this alorithum get the reconnection amount and and post it to caseChar where charTypr is CM_RCAMT");
	logger.info("----------Start of the invoke function-----------");
	// Supply types whose load above 75 gets option F2; listPosf3 holds those that get F3, and a
	// type in neither list gets nothing.
	List<String> listPosf2 = new ArrayList<String>();
	   listPosf2.add("LMV6");
	   listPosf2.add("HV1");
	   listPosf2.add("HV2");
	   listPosf2.add("HV3");
	   listPosf2.add("HV4");
	List<String> listPosf3 = new ArrayList<String>();
	   listPosf3.add("LMV1");
	   listPosf3.add("LMV2");
	   listPosf3.add("LMV3");
	   listPosf3.add("LMV4");
	   listPosf3.add("LMV5");
	   listPosf3.add("LMV7");
	   listPosf3.add("LMV8");
	   listPosf3.add("LMV9");
	   // Threshold in the same kilowatt unit as the summed load. A load exactly equal posts F1, a
	   // greater one posts F2 or F3 by supply type, and a smaller one posts nothing.
	   BigDecimal defaultload=new BigDecimal("75");
	    logger.info(new StringBuilder().append("default Load ").append(defaultload).toString());
	   
	   //getting account id 
	   actid = toDoCase.getAccountId();
	   String accID =  actid.getIdValue();
	   logger.info(new StringBuilder().append(" fetched account Id ==").append(accID).toString());
	   
	   //getting  utility sa id
	   logger.info("getting utility sa");
       ServiceAgreement utilityId = ccbUtils.getUtilitySA(actid);
	   String ulitySa = utilityId.getId().getIdValue();
	   logger.info(new StringBuilder().append("utility sa ").append(ulitySa).toString());
	   
	   //getting puropose type of service account 
	   logger.info("get purpose type of Id");
	   CharacteristicType_Id characteristicTypeForSA = new CharacteristicType_Id("PUROFSUP");
	   if(this.notNull(characteristicTypeForSA.getEntity())){
		   // Trimmed so it can match the list entries exactly; contains is case-sensitive.
		   suppyType = ccbUtils.getServiceAgreementCharacteristicValue(utilityId,characteristicTypeForSA.getEntity()).trim();
		   logger.info(new StringBuilder().append("supply type").append(suppyType).toString());
	   }
	   
	   //calling sanctioned load 
	   logger.info("getting sanctioned load of correspnding account");
	   sanctionload=getSanctionLoad(ulitySa);
	   logger.info(new StringBuilder().append("sanctioned load ").append(sanctionload).toString());
	   // compareTo compares numerically, so a load of 75.00 from getSanctionLoad equals 75. For
	   // example, rows of 50 SANCKVA and 30 SANCKW give 45.0 + 30 = 75.00, so F1 is posted.
	   if(sanctionload.compareTo(defaultload)==0){
			logger.info("***-----posting f1 amount of 1000 to case----**** ");
			this.featureConfigValue=new CMFeatureConfigurationValue_Impl();
			String deaultamountf1=featureConfigValue.getOptionValue("RCON_DIS_CH", "F1");
			logger.info(new StringBuilder().append("Amount fetched for lookup value F1   ").append(deaultamountf1).toString());
		   ccbUtils.addCaseChars(toDoCase, casetype, deaultamountf1, sqeNo, chartypeflage);
		   logger.info("*****-----case char posted-----****");
	   }
	   // compareTo returns 1 when the load is larger, so a load of 80 with supply type HV1 posts
	   // F2. At most one of this branch and the next runs, because the two lists share no entry.
	   if(sanctionload.compareTo(defaultload)==1){
			if(listPosf2.contains(suppyType)){
				logger.info("***-----posting f2 amount of 500 to case----**** ");
				this.featureConfigValue=new CMFeatureConfigurationValue_Impl();
				String deaultamountf2=featureConfigValue.getOptionValue("RCON_DIS_CH", "F2");
				logger.info(new StringBuilder().append("Amount fetched for lookup value F2   ").append(deaultamountf2).toString());
			ccbUtils.addCaseChars(toDoCase, casetype, deaultamountf2, sqeNo, chartypeflage);
			logger.info("*****-----case char posted-----****");
			}
	   }
	   if(sanctionload.compareTo(defaultload)==1){
			if(listPosf3.contains(suppyType)){
				logger.info("***-----posting f3 amount of 300 to case----**** ");
				this.featureConfigValue=new CMFeatureConfigurationValue_Impl();
				String deaultamountf3=featureConfigValue.getOptionValue("RCON_DIS_CH", "F3");
				logger.info(new StringBuilder().append("Amount fetched for lookup value F3   ").append(deaultamountf3).toString());
			ccbUtils.addCaseChars(toDoCase, casetype, deaultamountf3, sqeNo, chartypeflage);
			logger.info("*****-----case char posted-----****");
			}
		   }
	   
}

/**
 * Get the Sanctioned load based on Sanction type KW,KVA,BHP convert together
 * @param serviceAgreeId
 * @return
 */
private BigDecimal getSanctionLoad(String serviceAgreeId) {
	// Starts at zero, so an SA with no contract quantity rows, or only rows of unknown type, gives
	// a load of 0 and invoke posts nothing.
	BigDecimal load = BigDecimal.ZERO;

	PreparedStatement pStmt = null;
	// The named bind :saId is filled on the next line rather than being concatenated into the
	// text.
	String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
	pStmt = createPreparedStatement(sanctionLoadQuery.toString());
	pStmt.bindString("saId", serviceAgreeId, "SA_ID");
	List<SQLResultRow> contQtyList = pStmt.list();
	Iterator<SQLResultRow> iterator = contQtyList.iterator();
	SQLResultRow sqlResult = null;
	BigDecimal contQty = null;
	String constQtyType = null;

	while (iterator.hasNext()) {
		sqlResult = iterator.next();
		contQty = sqlResult.getBigDecimal("CONT_QTY");
		constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();

		if (this.notNull(constQtyType)) {
			// Converted to kilowatts first so that KVA, BHP and KW rows can be summed together.
			contQty = convertBHPandKVAToKW(constQtyType,contQty);
			// Zero or negative quantities are left out of the sum, including the zero returned for
			// type codes the converter does not know.
			if (this.notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
				// After each addition the running total is rounded to two places with rounding
				// mode 4 (half up); for example, a 10 SANCBHP row gives 7.457, kept as 7.46.
				load = load.add(contQty).setScale(2, 4);
			}
		}
	}
	logger.info(new StringBuilder().append("Sanction Load is >>>>>  ").append(load).toString());
	return load;
}

/**
 * Converts one contract quantity to kilowatts by its type code, matched ignoring case. KVA is
 * multiplied by 0.9, BHP by 0.7457, and KW is left unchanged, so 100 SANCKVA becomes 90.0. Any
 * other code returns zero.
 */
private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
	BigDecimal amontPerKW = BigDecimal.ZERO;
	if (uom.equalsIgnoreCase("SANCKVA")) {
		amontPerKW = amount.multiply(new BigDecimal("0.9"));
	} else if (uom.equalsIgnoreCase("SANCBHP")) {
		amontPerKW = amount.multiply(new BigDecimal("0.7457"));

	} else if (uom.equalsIgnoreCase("SANCKW")) {
		amontPerKW = amount;
	}
	return amontPerKW;
}
}
