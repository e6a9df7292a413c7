package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//Algorithm which calculates Advance pay interest amount 
public class CmAdvPayBillCom_Impl extends CmAdvPayBillCom_Gen implements
		CustomerClassBillCompletionAlgorithmSpot {

	// Logger is used to print the log files
	private final static Logger logger = LoggerFactory
			.getLogger(CmAdvPayBillCom.class);
	Account acct = null;
	CCBUtils ccbutils = new CCBUtils();

	Bill bill = null;
	BillData billData;
	Date billDate = null;

	// This method is used to keep the Bill in the Bill In Progress status
	// No value to return
	public Bool getAllowBillReopen() {

		return null;
	}

	public BillData getBillData() {
		// returns the BillData
		return billData;
	}

	// Not used by this algorithm
	public void setAccountingDate(Date accountingDate) {

	}

	// Sets the Bill Data
	public void setBillData(BillData newBillData) {
		this.billData = newBillData;
	}

	// Sets the Bill Date, used to select the bill factor value in effect
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	// Not used by this algorithm
	public void setCurrency(Currency currency) {

	}

	// Executes the algorithm
	public void invoke() {

		// setBillData must run before invoke, since the bill comes from its DTO.
		bill = billData.getBillDTO().getEntity();
		acct = bill.getAccount();
		Account_Id acctId = acct.getId();
		logger.info("***********Account id is*********" + acctId);
		printAccountId();
		String billFactor = getBILL_FACTOR();
		logger.info("***********BillFactor is*********" + billFactor);
		// Only bills whose trimmed off-cycle generator id is empty are processed.
		String offCycleBillGenId = bill.getOffCycleBillGeneratorId().trim();
		// if bill is not an offcycle bill then only the logic will be
		// implemented
		if(StringUtilities.isEmptyOrNull(offCycleBillGenId)){
			// sum * rate * months / 1200 is sum * (rate/100) * (months/12). For example, 1000.00
			// at rate 6 for 2 months gives 10.00.
			BigDecimal divisor = new BigDecimal("1200");
			// Method to calculate interest (Bill factor)
			BigDecimal interestRate = calculateRoi(billFactor);
			logger.info("***********Interest Rate is*********" + interestRate);
			// bill id is passed to get BSEG ID from CI_BSEG table
			String bsegId = getBsegId(bill.getId().getIdValue().trim());
			//Check if the bill is energy bill 
			if (!StringUtilities.isEmptyOrNull(bsegId)) {
				logger.info("<<<<<<<<<<<<<<<<<This is an Energy bill!!>>>>>>>>>>>>");
				// Method to get number of months
				BigDecimal noOfmonths = getNoOfMonths(bsegId);
				logger.info("***********No. of Months in BigDecimal is*********"
						+ noOfmonths);
				// Char type will be cm_adpay which will have values Y and N
				CharacteristicType_Id charTypId = new CharacteristicType_Id(
						"CM_ADPAY");
				CharacteristicType advPayCharTyp = charTypId.getEntity();
				String advPayflag = ccbutils.retrieveAccountCharacteristicValues(
						acct, advPayCharTyp).trim();
				logger.info("***********AdvancePay Flag is*********"
						+ advPayflag);
				// Method to retreive Utilisty SA
				ServiceAgreement utilitySA = ccbutils.getUtilitySA(acctId);
				logger.info("***********UtilitySA id is*********" + utilitySA);
				if (!StringUtilities.isEmptyOrNull(advPayflag)) {
					// If flag is Y then Inteerest will be calculated
					if (advPayflag.equalsIgnoreCase("Y")) {
						logger.info("***********###AdvPayFlag is 'Y'###*********");
						List<String> exCreditSaIds = new ArrayList<String>();
						// Retrieving the excess credit SA's using account id
						exCreditSaIds = getSAIdList(acct);
						Iterator<String> exCreditSaIdItr = exCreditSaIds
								.iterator();
						String saIdStr = "";
						BigDecimal exCreditSaCrBal = new BigDecimal("0");
						BigDecimal sum = new BigDecimal("0");
						//Sum od excess credit SA's are calculated
						while (exCreditSaIdItr.hasNext()) {
							saIdStr = exCreditSaIdItr.next();
							ServiceAgreement_Id saId = new ServiceAgreement_Id(
									saIdStr);
							exCreditSaCrBal = saId.getEntity()
									.getCurrentBalance().getAmount();
							sum = sum.add(exCreditSaCrBal);
						}
						BigDecimal utilitySaAmt = utilitySA.getCurrentBalance()
								.getAmount();
						logger.info("***********UtilitySA Amount is*********"
								+ utilitySaAmt);
						sum = sum.add(utilitySaAmt);
						// Only the first LPSC SA of the account is added.
						String surChargeSaId = getSurChargeSA(acct);
						if (!StringUtilities.isEmptyOrNull(surChargeSaId)) {
							BigDecimal surChargeSaAmt = (new ServiceAgreement_Id(
									surChargeSaId)).getEntity().getCurrentBalance()
									.getAmount();
							logger.info("***********SurChargeSA Amount is*********"
									+ surChargeSaAmt);
							sum = sum.add(surChargeSaAmt);
						}
						logger.info("***********Sum is*********" + sum);
						BigDecimal adjustmentAmount = sum.multiply(
								interestRate).multiply(noOfmonths).divide(
								divisor);
						// Mode 4 is ROUND_HALF_UP to cents, so 10.125 becomes 10.13.
						BigDecimal adjustmentAmountRounded = adjustmentAmount.setScale(2, 4);
						logger.info("***********AdjustmentAmount is*********"
								+ adjustmentAmountRounded);
						String adjFee = adjustmentAmountRounded.toString();
						// The adjustment of type CMADPYIN is always placed on the utility SA.
						String adjId = ccbutils.createAdjustment(utilitySA
								.getId().getIdValue().trim(), "CMADPYIN",
								adjFee);
						logger.info("***********Adjustment id is*********"
								+ adjId);
					}
				} else {
					logger.info("***********NO ACCT CHAR FOUND FOR ACCOUNT*********"
							+ acctId);
				}
			} else {
				logger.info("<<<<<<<<<<<<<<<<<This is Not an Energy bill!!>>>>>>>>>>>>");
			}
		}else{
			logger.info("***********This is an Offcyle bill*********"+bill.getId());
		}
	}

	// This method is used to retrieve the SA's of type EXC
	private List<String> getSAIdList(Account account) {
		// returns a list of SA ID's of excess credit SA's for a particular
		// account
		List<String> saIds = new ArrayList<String>();
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("select sa_id from ci_sa where sa_type_cd LIKE '%EXC%' and acct_id=:accId ");
		logger
				.info("SQ Query >>>>>>>>>>>"
						+ queryString.toString());// Prints the SQL query
		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindId("accId", account.getId());

		List<SQLResultRow> sqlResultList = preparedStatement.list();
		Iterator<SQLResultRow> saIdItr = sqlResultList.iterator();
		SQLResultRow sqlResultRow = null;
		while (saIdItr.hasNext()) {
			sqlResultRow = saIdItr.next();
			logger
					.info("Service Agreement Id >>>>>>>>>>>>>."
							+ sqlResultRow.getString("SA_ID"));// prints SA id
			saIds.add(sqlResultRow.getString("SA_ID"));

		}
		return saIds;
	}

	// This method retrieves Surcharge SA
	private String getSurChargeSA(Account account) {
		// returns SA id by passing account as the parameter
		String surChargeSaId = "";
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("select sa_id from ci_sa where sa_type_cd LIKE '%LPSC%' and acct_id=:accId ");
		logger
				.info("SQL Query to get Surcharge SA >>>>>>>>>>>"
						+ queryString.toString());// Prints the SQL query
		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindId("accId", account.getId());
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultrow = preparedStatement.firstRow();
			surChargeSaId = sqlResultrow.getString("SA_ID");
			logger.info("SurCharge SA Id >>>>>>>>>>>>>" + surChargeSaId);// prints
			// Surcharge
			// SA
		}
		return surChargeSaId;
	}

	// This method is used for returning the ROI(Bill Factor)
	private BigDecimal calculateRoi(String billFactor) {
		BigDecimal roi = new BigDecimal("0");

		StringBuilder queryString = new StringBuilder();
		queryString
				.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= :bfCd AND EFFDT <= :billDate ORDER BY EFFDT DESC ");
		logger.info("SQL Query to get ROI >>>>>>>>>>>" + queryString.toString());

		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("bfCd", billFactor, "BF_CD");
		preparedStatement.bindDate("billDate", billDate);
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			roi = sqlResultRow.getBigDecimal("VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + roi);// Prints the roi value
		}
		return roi;
	}

	// This method retrieves the Bsegid by passing bill id as a parameter
	private String getBsegId(String billId) {
		String bsegId = "";
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID= :billId and PREM_ID !=' ' ");
		logger
				.info("SQL Query to get BSEQ ID >>>>>>>>>>>" + queryString.toString());// Prints the SQL query
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindString("billId", billId, "BILL_ID");
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			bsegId = sqlResultRow.getString("BSEG_ID").trim();
			logger.info("BSEG_ID is >>>>>>>>>>>>>>>" + bsegId);// Prints the bseg id
		}
		return bsegId;
	}

	//This method returns Number of months(billed units)
	// by passing BSEG id
	private BigDecimal getNoOfMonths(String bsegId) {
		BigDecimal noOfmonths = new BigDecimal("0");
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("SELECT BILL_SQ FROM CI_BSEG_SQ WHERE SQI_CD='FC' AND BSEG_ID= :bsegId ");
		logger
				.info("SQL Query to get No. of Months >>>>>>>>>>>" + queryString.toString());// Prints the SQL query
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindString("bsegId", bsegId, "BSEG_ID");
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			noOfmonths = sqlResultRow.getBigDecimal("BILL_SQ");
			logger.info("Number of Months are>>>>>>>>>>>>>>>" + noOfmonths);// Prints no of months
		}
		return noOfmonths;
	}

	// prints "Account Id"
	private void printAccountId() {
		logger.info("AccountId is>>>>>>>>>>>>>>>"
				+ acct.getId().getIdValue().trim());
	}

}
