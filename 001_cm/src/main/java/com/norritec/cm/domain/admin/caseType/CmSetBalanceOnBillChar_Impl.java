/*
 * After a bill completes, totals the financial transaction amounts on the account's government,
 * cross and tariff subsidy service agreements and stores the sum as the CMGSUBAM bill
 * characteristic. Off-cycle bills are skipped. subSedySaAmt reports whether it found an agreement
 * through the shared saflg field, setting "T" or "F", and invoke reads that flag right after each
 * call, before the next call overwrites it. setBillCharValue inserts the characteristic, and
 * nothing is written when no subsidy agreement is found.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmSetBalanceOnBillChar_Impl extends CmSetBalanceOnBillChar_Gen implements CustomerClassPostBillCompletionAlgorithmSpot {
	
	private final static Logger logger = LoggerFactory.getLogger(CmSetBalanceOnBillChar_Impl.class);	
	/**
	 * Set by setBill; invoke reads its account, off-cycle generator id and id.
	 */
	Bill bill = null;
	CCBUtils ccbUtils = null;
	ServiceAgreement utilitySA;	
 	/**
 	 * Both statements are recreated on every subSedySaAmt call, so they hold only the latest
 	 * query.
 	 */
 	PreparedStatement preparedStatement = null;
 	PreparedStatement preparedStatement1 = null;
 	String curAmount;
	/**
	 * "T" after a subSedySaAmt call that found an agreement and a sum row, "F" otherwise; each
	 * path of that method sets it.
	 */
	String saflg="";
	@Override
	public void setBill(Bill paramBill) {
		this.bill = paramBill;
	}
	
	@Override
	public void invoke() {
		
		//CI_BILL_CHAR
		logger.info("****Inside Invoke****");
		Account account=null;
		account = bill.getAccount();	
		logger.info("**Fetched account is : "+account);
		Account_Id acctID = account.getId();
		
		// A non-blank off-cycle bill generator id ends the algorithm with no characteristic
		// written.
		if (!StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId().trim())) 
		{
			return;
		} 
		else {
				// Each list is pasted into an SQL IN clause, so it carries its own single quotes
				// around every type code.
				String govSubSidysaList = "'DV-GSUB','MV-GSUB','PV-GSUB','PU-GSUB'";
				String crossSubSidySaList = "'DV-C-SUB','MV-C-SUB','PV-C-SUB','PU-C-SUB'";
				String tariffSubSidySaList = "'DV-T-SUB','MV-T-SUB','PV-T-SUB','PU-T-SUB'";
				
				// The government lookup goes first, and its flag chooses between the two branches
				// below.
				BigDecimal govSaAmt = subSedySaAmt(govSubSidysaList,acctID);
				logger.info("gov sa amount >>>>>>"+govSaAmt);
				
				// With gov found, the total is gov, cross and tariff, or gov and cross, or gov
				// and tariff, or gov alone. Tariff is looked up whether or not cross was found.
				// For example, 100, 50 and 25 write "175".
				if(saflg.equalsIgnoreCase("T")){
					saflg="";
					BigDecimal crossSaAmt = subSedySaAmt(crossSubSidySaList,acctID);
					logger.info("cross sa amount >>>>>>"+crossSaAmt);
					if(saflg.equalsIgnoreCase("T")){
						saflg="";
						BigDecimal tariffSaAmt = subSedySaAmt(tariffSubSidySaList,acctID);
						logger.info("tariffSa amount >>>>>>"+tariffSaAmt);
						if(saflg.equalsIgnoreCase("T")){
							logger.info("all cross,tariff and gov subsisdy sa present >>>>>>>");
							BigDecimal finalamount =govSaAmt.add(crossSaAmt);
							finalamount =finalamount.add(tariffSaAmt);
							setBillCharValue("CMGSUBAM",finalamount.toString());
						}
						else{
							logger.info("both cross and goc subsisdy sa present >>>>>>>");
							BigDecimal finalamount =govSaAmt.add(crossSaAmt);
							setBillCharValue("CMGSUBAM",finalamount.toString());
						}
					}
					else{
						saflg="";
						BigDecimal tariffSaAmt = subSedySaAmt(tariffSubSidySaList,acctID);
						logger.info("tariffSa amount >>>>>>"+tariffSaAmt);
						if(saflg.equalsIgnoreCase("T")){
							BigDecimal finalamount =govSaAmt.add(tariffSaAmt);
							setBillCharValue("CMGSUBAM",finalamount.toString());
						}
						else{
							logger.info("only gov sub sa will add >>>>>>>>>>");
							setBillCharValue("CMGSUBAM",govSaAmt.toString());
						}
					}
				}					
				else {
					saflg="";
					BigDecimal crossSaAmt = subSedySaAmt(crossSubSidySaList,acctID);
					logger.info("cross sa amount >>>>>>"+crossSaAmt);
					if(saflg.equalsIgnoreCase("T")){
						saflg="";
						BigDecimal tariffSaAmt = subSedySaAmt(tariffSubSidySaList,acctID);
						logger.info("tariffSa amount >>>>>>"+tariffSaAmt);
						if(saflg.equalsIgnoreCase("T")){
							BigDecimal finalamount =tariffSaAmt.add(crossSaAmt);
							setBillCharValue("CMGSUBAM",finalamount.toString());
						}
						else{
							logger.info("only cross sub sa id present>>>>>");
							setBillCharValue("CMGSUBAM",crossSaAmt.toString());
						}
					}
					else{
						saflg="";
						BigDecimal tariffSaAmt = subSedySaAmt(tariffSubSidySaList,acctID);
						logger.info("tariffSa amount >>>>>>"+tariffSaAmt);
						if(saflg.equalsIgnoreCase("T")){
							logger.info("only tariff sub sa id present>>>>>");
							setBillCharValue("CMGSUBAM",tariffSaAmt.toString());
						}
						else{
							// No subsidy agreement of any kind means no characteristic is written.
							logger.info("no sa id present>>>>>");
						}
					}
				}
			
		}
	}
	

	/**
	 * Looks up the characteristic type by code and builds a new bill characteristic with sequence
	 * 10. It stores the value in the ad hoc, predefined or foreign-key column that matches the
	 * type's value kind, then inserts it with newEntity. An unknown type writes nothing, and any
	 * exception is caught and printed.
	 */
	private void setBillCharValue(String charElement, String charValue) {
		CharacteristicType characteristicType = new CharacteristicType_Id(charElement).getEntity();
		BillCharacteristic_Id bllCharId;			
	    try 
	     {
			if(notNull(characteristicType)){
					
					bllCharId = new BillCharacteristic_Id(characteristicType.getId(), this.bill.getId(), BigInteger.TEN);
					BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
					bllCharDto.setId((EntityId)bllCharId);
				    
					if( characteristicType.getCharacteristicType().isAdhocValue()) {
						
						bllCharDto.setAdhocCharacteristicValue(charValue);
					}
					else if( characteristicType.getCharacteristicType().isPredefinedValue()){
						bllCharDto.setCharacteristicValue(charValue);
					}
					else if(characteristicType.getCharacteristicType().isForeignKeyValue()){
						bllCharDto.setCharacteristicValueForeignKey1(charValue);
					}
					bllCharDto.newEntity();
			 }
			}  
	     catch (Exception e)
		{
			e.printStackTrace();			
		}
	   logger.info("<<<<<<<<<<<char added on bill>>>>>>>>>>>>>");
	}
	/**
	 * Finds one open agreement of the listed types on the account and returns the sum of its
	 * financial transaction current amounts, or zero, setting saflg as the found flag.
	 */
	private BigDecimal subSedySaAmt(String allSucidySaType,Account_Id accountId){
		BigDecimal finalAmt = BigDecimal.ZERO;
		logger.info("all Subsidy sub sa >>>>"+allSucidySaType);
		
		// firstRow takes whichever matching row comes first, with no ordering, so only one
		// agreement per list is summed.
		preparedStatement = createPreparedStatement("select sa_id from ci_sa where sa_type_cd in ("+allSucidySaType+") and acct_id =:acctIds and sa_status_flg !='70'");
		preparedStatement.bindId("acctIds", accountId);
		logger.info("*************"+preparedStatement.toString());
		SQLResultRow row = preparedStatement.firstRow();
		if(notNull(row)) {
			String saId = row.getString("SA_ID");
			logger.info("******SAID***"+saId);
			// An aggregate SUM with no GROUP BY returns one row even when there are no
			// transactions, so an agreement with none is still flagged "T" with amount 0.
			preparedStatement1 = createPreparedStatement("select Sum(cur_amt) as cur_amt from ci_ft where SA_ID =:saId");
			preparedStatement1.bindString("saId", saId, "SA_ID");
			logger.info("*************"+preparedStatement1.toString());
			if(notNull(preparedStatement1.firstRow())) {	
				saflg = "T";
				SQLResultRow cumbill = preparedStatement1.firstRow();
				finalAmt = cumbill.getBigDecimal("CUR_AMT");
				// The SUM is null when there are no transactions; it is replaced by zero so the
				// additions in invoke work.
				if (finalAmt == null) {
					finalAmt = BigDecimal.ZERO;
				}
				logger.info("***curAmount***"+finalAmt);
			  }
			else{
			  	finalAmt = BigDecimal.ZERO;
			  	saflg = "F";
			  	logger.info("***No GSUB amount***"+finalAmt);
			  }
		  }
		else 
		  {
			  // No agreement of the listed types means flag "F" and the zero set at the start.
			  saflg = "F";
			  logger.info("***No SAID***"+finalAmt);
			}
		
		return finalAmt;
	}

}
