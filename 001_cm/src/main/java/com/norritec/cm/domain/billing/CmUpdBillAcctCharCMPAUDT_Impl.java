/*
 * Post-bill-completion algorithm that decides whether a completed regular bill should be held for
 * audit. It writes that decision as a CM_PAUDT characteristic on the bill, adds a CM_BILLH reason
 * when the bill is held, and mirrors the decision onto the account's CM_PAUDT characteristic.
 * setBill must be called before invoke, which fills the shared account, utilitySA and sanctionLoad
 * fields and then calls the private query helpers. getlatestBillid reads the account field, so it
 * only works after invoke has set it. The hold test compares the outstanding balance and the
 * latest regular bill amount against limits scaled from sanctioned load, month count and two
 * threshold parameters.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmUpdBillAcctCharCMPAUDT_Impl extends
		CmUpdBillAcctCharCMPAUDT_Gen implements
		CustomerClassPostBillCompletionAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger( CmUpdBillAcctCharCMPAUDT_Impl.class );

	/**
	 * Set by setBill and read by invoke, getNoOfMonths and setBillCharValue, so it must be
	 * non-null before invoke runs.
	 */
	private Bill bill = null;
	CCBUtils ccbUtils = null;
	// setting a constant for my char type ID
	CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM_PAUDT");

	/**
	 * Utility service agreement of the bill's account; its contract quantities supply the
	 * sanctioned load.
	 */
	ServiceAgreement utilitySA;

	/**
	 * Sanctioned load in kW, rounded up to a whole number and recomputed on every invoke.
	 */
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	Account account = null;

	@Override
	public void setBill(Bill paramBill) {
		this.bill = paramBill;
	}

	@Override
	public void invoke() {

		logger.info("***--- entering Invoke Method for "
				+ " Post audit Algorithm---***  ");

		// A new helper is made on each invoke, so no helper state carries over between bills.
		ccbUtils = new CCBUtils();
		
		account = this.bill.getAccount();

		logger.info("***Account is  ***  "
				+ account);

		// Looked up before the off-cycle check, so it also runs for bills that are then skipped.
		utilitySA = ccbUtils.getUtilitySA(account.getId());
		
		// Only bills with no off-cycle bill generator id are evaluated; for off-cycle bills no
		// characteristic is written.
		if(StringUtilities.isBlankOrNull(bill.getOffCycleBillGeneratorId()) 
				  || StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId()) )
		
		{

		logger.info("***bil is not oustanding bill  ***  ");

		// getting sanctionedload
		
		sanctionLoad = getSanctionLoad(utilitySA.getId().getIdValue());
		// Rounds up to a whole number before it scales the limits below, e.g. 12.73 becomes 13.
		sanctionLoad = sanctionLoad.setScale(0, BigDecimal.ROUND_CEILING);

		logger.info("***Sanctioned Load ***  "
				+ sanctionLoad);

		// calculating max threshold values : max
		// threshold value as 1 lack
		
		String maxThresholdValue = getMaxthresholdKWvalue1();
		// The parameter text is parsed as a number, so a blank or non-numeric value throws here;
		// getMaxthresholdKWvalue1 feeds the balance limit and getMaxthresholdKWvalue feeds the
		// current-bill limit.
		BigDecimal maxthresholdV = new BigDecimal(maxThresholdValue);
		logger.info("***BigDecimal  maxthresholdV  for 1 lack ***  "
				+ maxthresholdV);

		String maxThresholdValue1 = getMaxthresholdKWvalue();
		BigDecimal maxthresholdV1 = new BigDecimal(maxThresholdValue1);
		logger.info("***BigDecimal  maxthresholdV1 for 10 k  ***  "
				+ maxthresholdV1);

		// getting number of months
		BigDecimal noOfmonths = getNoOfMonths();
		logger.info("***Number of Months ***  "
				+ noOfmonths);

		BigDecimal totalSLoad = BigDecimal.ZERO;
		// Balance limit is load × months × first threshold, e.g. load 13 with 2 months and a
		// threshold of 5 gives 130.
		totalSLoad = sanctionLoad.multiply(noOfmonths).multiply(maxthresholdV);

		logger.info("***for 1 lack  totalSLoad:  sanction Load***  "
				+ totalSLoad);

		BigDecimal totalSLoad1 = BigDecimal.ZERO;
		// Current-bill limit, built the same way from the second threshold.
		totalSLoad1 = sanctionLoad.multiply(noOfmonths).multiply(maxthresholdV1);
		logger.info("*** for 10k totalSLoad1:  sanction Load***  "
				+ totalSLoad1);

		// SQL execution to get current balance for a single account by
		// ignoring all SA which has type MV-DIS, MV-AFEE, DV-DIS, DV-AFEE,
		// PV-DIS, PV-AFEE, PU-DIS and PU-AFEE, and SA status other than 10 to 50.

		BigDecimal totalOutstndgAmt = calOutsatndingAmt(account.getId()
				.getIdValue());
		logger.info("*** excluding inoperative and New connection SA , totalOutstndgAmt***  "
				+ totalOutstndgAmt);

		// getting account char service value
		String acctCharVal = ccbUtils.retrieveAccountCharacteristicValues(
				account, charTypeId.getEntity());

		logger.info("*** getting account char value  ***  "
				+ acctCharVal);

		String currBillAmt = "";
		// getting latest bill id
		String billidRetreived = "";
		// Stays 0 when the account has no regular bill or its transactions sum to nothing, so the
		// current-bill test then fails for any non-negative limit.
		BigDecimal currBillAmount = BigDecimal.ZERO;
		billidRetreived = getlatestBillid();

		if (StringUtilities.notEmptyOrBlank(billidRetreived)) {
			currBillAmt = getCurrentBillAmount(billidRetreived);
		}
		if (StringUtilities.notEmptyOrBlank(currBillAmt)) {
			currBillAmount = new BigDecimal(currBillAmt);
		}

		logger.info("***currBillAmount ***  "
				+ currBillAmount);

		 // for prepaid connection current condition
		String typeOfCon = ccbUtils.retrieveAccountCharacteristicValues(account,
				new CharacteristicType_Id("TYPCON").getEntity());

		// Prepaid accounts are never held: CM_PAUDT is written as N on the bill and the account
		// whatever the amounts are. A TYPCON value other than PREPAID or POSTPAID, or no value at
		// all, matches neither branch, and then nothing is written.
		if (notNull(typeOfCon) && typeOfCon.equalsIgnoreCase("PREPAID")) {
			logger.info("*** for prepaid connection  updating bill char as N  for bill is not on hold for prepaid consumers ***  ");
			setBillCharValue("CM_PAUDT", "N");

			// check availability of account char value 
			AccountCharacteristic accountChar = account.getEffectiveCharacteristic(charTypeId.getEntity());
			logger.info("*** getting effective account char value  ***  "
					+ accountChar);
			
			// update account char if present 
			if(notNull(accountChar)) {
				
				// An existing effective characteristic is updated; otherwise a new one is added,
				// effective on the system date.
				ccbUtils.updateAccontCharVal(account, charTypeId.getEntity(), "N") ;
				
			} else {
				
				// adding the account char for Prepaid
				
				ccbUtils.addAccountChar(account, charTypeId.getEntity(), getSystemDateTime().getDate(), "N")  ;
			}
			
		}

// end of prepaid condition

		else if (notNull(typeOfCon) && typeOfCon.equalsIgnoreCase("POSTPAID")){

		logger.info("***check conditions ,BIll will be on hold  for POSTPAID connection   ***  ");

		// Tests run in order and the first match wins: a credit beyond 2000, then outstanding
		// above totalSLoad, then current bill above totalSLoad1. Each hold writes CM_PAUDT=Y plus
		// its own CM_BILLH reason.
		int negativeLimit = -2000;
		// intValue drops the fraction toward zero, so -2000.50 becomes -2000 and does not count as
		// below the limit; the later comparisons truncate both sides the same way.
		if (totalOutstndgAmt.intValue() < negativeLimit) {
			
			
			logger.info("*** if total outstanding Amount is negative , bill will be  on hold   ***  ");
			setBillCharValue("CM_PAUDT", "Y");

			// setting CM_BILLH on bill characteristics: NEGATIVE.
			
			logger.info("*** inserting new char CM_BILLH on bill char  with NEGATIVE  value  because Amount More than 2000 in negative  ***  ");
			setBillCharValue("CM_BILLH", "NEGATIVE");
			

			// Existence is judged from the value fetched earlier; a null or empty value leads to
			// adding a new characteristic instead of updating one.
			if (!isNull(acctCharVal)
					&& !acctCharVal.equalsIgnoreCase("")) {
				logger.info("*** if account char value  exists then we will update account char Y ***  ");
				ccbUtils.updateAccontCharVal(account , charTypeId.getEntity(), "Y");

			} else {
				logger.info("*** if account char value doesnt exist then we add account char Y ***  ");
				ccbUtils.addAccountChar(account, charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
			
			}


					
		}

		else if (totalOutstndgAmt.intValue() > totalSLoad.intValue()) {

			logger.info("*** if total outstanding Amount is greater than total sentioned load for maxthreshold value =1 lack , bill char Y will be set   	***  ");
			// Reached only when the credit test failed; e.g. outstanding 150 against a limit of
			// 130 holds the bill with reason POSITIVE_O.
			setBillCharValue("CM_PAUDT", "Y");

			// setting CM_BILLH on bill characteristics: POSITIVE_O.
			logger.info("*** inserting new char CM_BILLH on bill char  with POSITIVE_O value  for bill on hold reason due to outstanding amount  ***  ");
			setBillCharValue("CM_BILLH", "POSITIVE_O");
			/// account char value change to Y 
			
			if ((!isNull(acctCharVal)) && (!acctCharVal.equalsIgnoreCase(""))) {
				logger.info("*** if account char value  exists then we will update account char  ***  ");
				ccbUtils.updateAccontCharVal(account, charTypeId.getEntity(), "Y");

			} else {
				logger.info("*** if account char value doesnt exist then we add account char  ***  ");
				ccbUtils.addAccountChar(account, charTypeId.getEntity(),getSystemDateTime().getDate(), "Y");
			}

			

		} else if (currBillAmount.intValue() > totalSLoad1.intValue()) {
			logger.info("*** if total outstanding Amount is greater than total sentioned load for maxthreshold value =10 k, bill char Y will be set   ***  ");
			// This test compares the latest regular bill's amount, not the outstanding balance,
			// against the second limit; a hold here gets reason POSITIVE.
			setBillCharValue("CM_PAUDT", "Y");

			// setting CM_BILLH on bill characteristics: POSITIVE.
			
			logger.info("*** inserting new char CM_BILLH on bill char  with POSITIVE  value  for bill on hold reason  ***  ");
			setBillCharValue("CM_BILLH", "POSITIVE");
			if (!isNull(acctCharVal)
					&& !acctCharVal.equalsIgnoreCase("")) {
				logger.info("*** if account char value  exists then we will update account char Y ***  ");
				ccbUtils.updateAccontCharVal(account , charTypeId.getEntity(), "Y");

			} else {
				logger.info("*** if account char value doesnt exist then we add account char Y ***  ");
				ccbUtils.addAccountChar(account, charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
			}
		}

		else {

			// setting CM_PAUDT as N in CI_BILL_CHAR
			logger.info("*** when all condition getting false for bill on hold then  updating  chars value N  on bill and acct***  ");

			setBillCharValue("CM_PAUDT", "N");

			// The release path checks for an effective characteristic on the account rather than
			// the value fetched earlier.
			AccountCharacteristic accountChar = account.getEffectiveCharacteristic(charTypeId.getEntity());
			if(notNull(accountChar)){
				logger.info("*** if account char value does exist then we update account char N***  ");
				ccbUtils.updateAccontCharVal(account , charTypeId.getEntity(), "N");
				
				
			}
			else {
				logger.info("*** if account char value doesnt exist then add account char N***  ");
			
					ccbUtils.addAccountChar(account, charTypeId.getEntity(),
				               getSystemDateTime().getDate(), "N");;
			}
						
		}
		}

		}
		
		
		
	}

	/*
	 * total outstanding Amount
	 */
	private BigDecimal calOutsatndingAmt(String accountId) {
		
		logger.info("*** method to calculate total  outsatnding amount by excluding inoperative and New Connection SA  ***  ");

		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;

		// Sums current amounts of financial transactions on the account's service agreements whose
		// status flag is 10 to 50 and whose type is not in the excluded list. BS and AD rows count
		// only when tied to a bill. The nvl aggregate always yields one row, so an account with no
		// matching rows gets 0 rather than null.
		preparedStatement = createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from cisadm.ci_ft ft where sa_id in "
				+ " (select sa.sa_id from cisadm.ci_sa sa, cisadm.ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sat.sa_type_cd  NOT IN ('MV-DIS','MV-AFEE','DV-DIS','DV-AFEE','PV-DIS','PV-AFEE','PU-DIS','PU-AFEE'))and "
				+ "(sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) "
				+ " and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX'))");
		preparedStatement.bindString("acctId", accountId, "acct_id");

		List<SQLResultRow> sqlRowList = preparedStatement.list();
		// The loop keeps the last row's value; with a single aggregate row, that value is the
		// total.
		for (SQLResultRow row : sqlRowList) {

			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		return totalAmnt;
	}

	/**
	 * Adds every contract quantity on the service agreement after converting it to kW; zero,
	 * negative and unrecognised-unit quantities add nothing. The running total is rounded up after
	 * each addition, so 9.00 and then 3.73 give 9 and then 13.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		
		// calculating sanction load 
		
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while (iterator.hasNext()) {

			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();

			if (notNull(constQtyType)) {
				contQty = this.setValToKVAOrKW(constQtyType, contQty);
				if (notNull(contQty) && (contQty.compareTo(BigDecimal.ZERO) > 0)) {
					load = load.add(contQty).setScale(0,BigDecimal.ROUND_CEILING);
					
					logger.info("*** load  **************  "
							+ load);

				}
			}
		}
		return load;
	}
		
		/**
		 * Reads the FC service quantity from whichever row firstRow returns for the current bill's
		 * segments. A missing row or a zero value gives 1, and any other value is used as is, e.g.
		 * 3 gives 3.
		 */
		private BigDecimal getNoOfMonths() {
			
			logger.info("*** getting no of months   **************  ");
			
			BigDecimal months = null;
			BigDecimal noOfmonths1 = null;
			PreparedStatement preparedStatement = null;
			StringBuilder sb = new StringBuilder();
			sb.append(" SELECT B.BILL_SQ  FROM CI_BSEG A, CI_BSEG_SQ B WHERE ");
			sb.append(" a.bseg_id=b.bseg_id ");
			sb.append("AND b.sqi_cd='FC'");
			sb.append("AND a.bill_id= :billId ");
			
			preparedStatement = createPreparedStatement(sb.toString());
			preparedStatement.bindString("billId", bill.getId().getIdValue(), "BILL_ID");
			
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			if (notNull(sqlResultRow)) {
				
				months = sqlResultRow.getBigDecimal("BILL_SQ");
				logger.info("***  no of months   **************  "
						+ months);
				if(months.compareTo(BigDecimal.ZERO) == 0){
					
					noOfmonths1 = BigDecimal.ONE ;
					logger.info("***   current no of months   **************  "
							+ noOfmonths1);
				} 
				else {
					
				 noOfmonths1 = months;
				 logger.info("***   current no of months   **************  "
							+ noOfmonths1);
				}
				
			}
			else {
			 noOfmonths1 = BigDecimal.ONE;
			 logger.info("***   current no of months   **************  "
						+ noOfmonths1);
			}
			return noOfmonths1;
		}
	

	/**
	 * Converts a contract quantity to kW: SANCKW is unchanged, SANCKVA is multiplied by 0.9,
	 * SANCBHP by 0.746, and any other code gives 0. The result is rounded half-up to 2 places,
	 * e.g. 10 SANCKVA gives 9.00 and 5 SANCBHP gives 3.73.
	 */
	@Override
	public BigDecimal setValToKVAOrKW(String UType,BigDecimal load){
			
			// converting the load to kW based on its unit of measure (kW, kVA or BHP)
	        BigDecimal totLoadKW = BigDecimal.ZERO;
	        
	        if(UType.trim().equalsIgnoreCase("SANCKW")){
	            
	            totLoadKW = load;
	        }
	        if(UType.trim().equalsIgnoreCase("SANCKVA")){
	            
	            totLoadKW = load.multiply(new BigDecimal ("0.9"));         
	              
	        }
	        if(UType.trim().equalsIgnoreCase("SANCBHP")){
	            
	            totLoadKW = load.multiply(new BigDecimal ("0.746"));               
	 
	        }
	        return totLoadKW.setScale(2,BigDecimal.ROUND_HALF_UP);
	    }
		
	    /**
	     This method adds a characteristic of the given type and value to the current bill.
	     @param charElement characteristic type code
	     @param charValue charValue
	     */
	    private void setBillCharValue(String charElement,String charValue){
	        // When this returns null, nothing is written.
	        CharacteristicType characteristicType = getBillCharTypeName(charElement);
	        try{
	            if(notNull(characteristicType)){
	                // The sequence is fixed at 10; CM_PAUDT and CM_BILLH rows on the same bill
	                // differ by type, so their keys are distinct.
	                BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(),this.bill.getId(),BigInteger.TEN);
	                BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
	                bllCharDto.setId(bllCharId);
	                
	                // The value goes into the field that matches how the type stores values; a
	                // type of any other kind gets a row with no value set.
	                if(characteristicType.getCharacteristicType().isAdhocValue()){
	                    bllCharDto.setAdhocCharacteristicValue(charValue);
	                }
	                else if(characteristicType.getCharacteristicType().isPredefinedValue()){
	                    bllCharDto.setCharacteristicValue(charValue);
	                }
	                else if(characteristicType.getCharacteristicType().isForeignKeyValue()){
	                    bllCharDto.setCharacteristicValueForeignKey1(charValue);
	                }
	                bllCharDto.newEntity();
	            }
	        }
	        catch(Exception e){
	        	
	        	// Any failure while creating the row is printed and swallowed, so invoke goes on
	        	// to update the account characteristic anyway.
	        	e.printStackTrace();
	        }
	    }
	    
	    /**
	     This method fetches the bill characterstic type.
	     @param charElement Char KEY ID 
	     */
	    @Override
	    public final CharacteristicType getBillCharTypeName(String charElement){
	        // Looks the code up as a characteristic type entity; setBillCharValue skips writing
	        // when the result is null.
	        return new CharacteristicType_Id(charElement).getEntity();
	    }

		
		/**
		 * Returns the id of the account's most recently completed bill whose off-cycle generator
		 * id is a single space, or an empty string when there is none.
		 */
		private String getlatestBillid() {
			
			String latest_bill_id = "";
			PreparedStatement preparedStatement = null;
			String currBillAmtQuery = "select BILL_ID  from (SELECT BILL_ID FROM CI_BILL WHERE "
			+ "ACCT_ID=:acct_id AND offcyc_bgen_id = ' ' "
			+" ORDER BY complete_dttm DESC) where rownum='1' "; 
																			
			preparedStatement= createPreparedStatement(currBillAmtQuery.toString());
			
			preparedStatement.bindId("acct_id", account.getId());
			
			SQLResultRow sqlResultRow =  preparedStatement.firstRow();
			if(notNull(sqlResultRow))
			{
				latest_bill_id =  sqlResultRow.getString("BILL_ID");
				logger.info("***   latest bill id which is not off cycle bill id     **************  "
				+ latest_bill_id);
			}
			
			return latest_bill_id;
		}
		
		
		/**
		 * Sums total amounts of the bill's financial transactions other than type PS and returns
		 * them as text; a sum over no matching rows is null, which leaves the empty string.
		 */
		private String getCurrentBillAmount(String billID) {
			
			String curr_bill_amt = "";
			BigDecimal sumAmt = BigDecimal.ZERO;
			PreparedStatement preparedStatement = null;
			String currBillAmtQuery = "SELECT SUM(TOT_AMT) FROM CI_FT WHERE ft_type_flg <>'PS' AND "
			+ " BILL_ID=:latest_bill_id "; 
																			
			preparedStatement= createPreparedStatement(currBillAmtQuery.toString());
			
			preparedStatement.bindString("latest_bill_id",billID.trim(),"BILL_ID");
			
			SQLResultRow sqlResultRow =  preparedStatement.firstRow();
			if(notNull(sqlResultRow))
			{
				// The unaliased aggregate column is read using its expression text as the key.
				sumAmt =  (BigDecimal) sqlResultRow.get("SUM(TOT_AMT)");
				logger.info("***   current bill amount    **************  "
							+ curr_bill_amt);
			}
			
			if (notNull(sumAmt)) {
				curr_bill_amt = sumAmt.toString();
			}
			
			return curr_bill_amt;
		}
	    
    
}
