/*
 * Works out interest on an account's advance payments when a regular bill completes, and books its
 * negation as an adjustment on the account's service agreement. invoke runs the flow. It checks
 * the account's CM_ADPAY characteristic and any recent bill revision fact, finds the previous
 * frozen regular electric bill and the first qualifying frozen payment, then picks a base amount
 * and start date: the bill's CM_ADVPA value from bill creation, or the payment amount from its
 * effective date. calculateInterest, getCalRoi and getfinalPayDttm then price that base and each
 * later qualifying payment up to the process date. Working state lives in instance fields that
 * invoke overwrites on each run, and getPaymentValidDate hands its results back through
 * paymentList.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Bill completion algorithm: setBillData must be called before invoke. The accounting date, bill
 * date and currency setters accept their values but do not store them, so invoke reads its dates
 * from the process date time and the bill entity.
 */
public class CmAdvancePaymentInterest_Impl extends CmAdvancePaymentInterest_Gen implements CustomerClassBillCompletionAlgorithmSpot{


	/**
	 * Bill being completed. It must be non-null before invoke, which dereferences it on its first
	 * line.
	 */
	BillData billData = null;

	public static Logger logger = LoggerFactory.getLogger(CmAdvancePaymentInterest_Impl.class);

	/**
	 * Sum of the account's -EXC service agreement balances from getExcessSA. It is computed only
	 * when the advance-payment flag is Y and is only logged here.
	 */
	BigDecimal exCreditSaCrBal = new BigDecimal("0");
	
	CCBUtils ccbUtils = new CCBUtils();

	Money lastpayAmt =null;

	String account = null;

	Account accountId = null;

	DateTime fromDate = null;

	Date latestAdvPayDate = null;

	String lastBill=null;

	DateTime billDateTime = null;

	Payment_Id paymentId = null;

	DateTime payDateTime = null;

	/**
	 * Amount of the first qualifying payment. When getLastPaymentId returns null it keeps its
	 * previous value, but it is read only in branches that first check paymentId.
	 */
	BigDecimal payAmt = new BigDecimal("0");

	String billAdvpayAmt = "";

	/**
	 * Interest total for the current invoke. Each branch that books an adjustment assigns it
	 * afresh before adding per-payment amounts, so nothing carries over from a previous bill.
	 */
	BigDecimal interest = BigDecimal.ZERO;

	BigDecimal billAdvpayAmtBg = new BigDecimal("0");

	/**
	 * SQL fragment handed to CCBUtils.getSAId. It limits the service agreement search to status
	 * flags 10, 20, 30, 40 and 50.
	 */
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	/**
	 * Day count from the most recent getDiffDays call, overwritten on every calculateInterest
	 * call.
	 */
	BigDecimal noOfDays = null;

	String utilitySaid = "";

	String adjId = "";

	/**
	 * Filled by getPaymentValidDate and read by invoke; it is cleared at the start of each
	 * getPaymentValidDate call.
	 */
	List<String> paymentList = new ArrayList<String>();

	@Override
	public Bool getAllowBillReopen() {

		return null;
	}


	@Override
	public BillData getBillData() {

		return this.billData;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {

	}

	@Override
	public void setBillData(BillData billData) {
		this.billData = billData;

	}

	@Override
	public void setBillDate(Date billDate) {

	}

	@Override
	public void setCurrency(Currency currency) {

	}

	@Override
	public void invoke() {
		logger.info("Inside invoke method******");
		// The id string drives the characteristic lookup, the SA lookup and the bill revision SQL.
		// The Account entity drives the bill and payment queries.
		account = billData.getBillDTO().fetchAccount().getId().getIdValue();

		accountId = billData.getBillDTO().fetchAccount();

		logger.info("account*****" + account);
		// Advance-payment flag on the account. Only the value Y, in any case, lets interest be
		// charged further down.
		String charValue = ccbUtils.retrieveAccountCharacteristicValues(
				new Account_Id(account).getEntity(),
				new CharacteristicType_Id("CM_ADPAY").getEntity());

		logger.info("charValue*****" + charValue);

			// Looked up before the bill type check, so it runs even for bills that are then
			// skipped. Every adjustment below is created on this service agreement.
			utilitySaid = ccbUtils.getSAId(
					new Account_Id(account).getEntity(), sqQueryCon);
			logger.info("utilitySaid*****" + utilitySaid);

			// A blank off-cycle generator id marks a regular cycle bill; off-cycle bills get no
			// interest. The id must not be null, since it is trimmed before the emptiness test.
			if(StringUtilities.isEmptyOrNull(billData.getBillDTO().getOffCycleBillGeneratorId().trim())){
				
				logger.info("************bill is energy bill**************");

			// A bill revision fact approved or revised this month for the account suppresses the
			// whole calculation.
			if (!checkForExistingBRBO(account)) {

				if ("Y".equalsIgnoreCase(charValue)) {
					logger.info("Advance Payment flag on acount is true*****");


					exCreditSaCrBal = getExcessSA(new Account_Id(account));
					logger.info("exCreditSaCrBal>>>>"+exCreditSaCrBal);

						// Empty when no earlier frozen regular electric bill exists, which selects
						// the payment-only branch at the end.
						lastBill = getLastBill(accountId.getId());

						if (!StringUtilities.isEmptyOrNull(lastBill)) {


							billDateTime = new Bill_Id(lastBill)
									.getEntity().getCreationDateTime();
							logger.info("bill date is *********" + billDateTime);
							// First frozen payment with match type APCCB or APWSS; may be null.
							paymentId = getLastPaymentId(accountId.getId());
							logger.info("paymentId*****" + paymentId);

							if (notNull(paymentId)) {
							payDateTime = getfinalPayDttm(paymentId);
								logger.info("payDateTime*****" + payDateTime);


							payAmt = paymentId.getEntity()
									.getPaymentAmount().getAmount();
							logger.info("payAmt ************" + payAmt);
							}


							// CM_ADVPA is read as the advance amount carried on that bill. A
							// non-numeric value makes the BigDecimal constructor throw
							// NumberFormatException.
							billAdvpayAmt = getBillCharTypeValue(new Bill_Id(
									lastBill).getEntity());

							if (!StringUtilities.isBlankOrNull(billAdvpayAmt)) {
								logger.info("bill Adv pay Amt is present*******"
										+ billAdvpayAmt);

								billAdvpayAmtBg = new BigDecimal(billAdvpayAmt);
								fromDate = null;
								fromDate = billDateTime;
								String temppayid="";

								// Payments with event time after bill creation and up to the
								// process date are collected into paymentList, and each earns
								// interest from its own effective date on top of the bill amount.
								// Example: 1000 on the bill plus one later payment of 200 gives
								// interest(1000, bill date to process date) + interest(200, pay
								// date to process date).
								if(getPaymentValidDate(fromDate, accountId.getId(), getProcessDateTime()))
								{

									interest = calculateInterest(
											billAdvpayAmtBg,
											getCalRoi(new BillFactor_Id(getBillFactor())),
											fromDate, getProcessDateTime());
										logger.info("*******multiple payment fetched b/w date range*********");
										for(int i=0;i<paymentList.size();i++)
										{
											temppayid=paymentList.get(i);
											logger.info("temppayid>>>>>>."+temppayid);
											BigDecimal payIdAmount= new Payment_Id(temppayid).getEntity()
													.getPaymentAmount().getAmount();

											logger.info("payIdAmount>>>>>>."+payIdAmount);

											DateTime mulPayDate = getfinalPayDttm(new Payment_Id(temppayid));
											logger.info("mulPayDate>>>>>>."+mulPayDate);

											interest=interest.add(calculateInterest(payIdAmount, getCalRoi(new BillFactor_Id(getBillFactor())), mulPayDate, getProcessDateTime()));

											logger.info("interest>>>>>>."+interest);


										}


								}




								else
								{
								logger.info("*******no payment fetched b/w date range*********");

									interest = calculateInterest(
											billAdvpayAmtBg,getCalRoi(new BillFactor_Id(getBillFactor()))
											,
											fromDate, getProcessDateTime());
									logger.info("when char present with no payment >>>interest>>>" +interest);

								}

								// Interest is negated and passed as a string, so the adjustment
								// carries the accrued interest with a minus sign. It is created
								// even when the interest works out to zero.
								adjId = ccbUtils.createAdjustment(
										utilitySaid,
										getAdjustmentType().trim(),
										interest.negate().toString());

							}

							else if (notNull(paymentId)) {
								String temppayid="";

								logger.info("bill Adv pay Amt is not present*******");

								fromDate = null;
								fromDate = payDateTime;

								// The strict lower bound in the query keeps the base payment out
								// of paymentList. Its event time equals fromDate for other tenders
								// and lies three days before fromDate for cheques and drafts.
								if(getPaymentValidDate(fromDate, accountId.getId(), getProcessDateTime()))
								{
									interest = calculateInterest( payAmt,getCalRoi(new BillFactor_Id(getBillFactor())),  fromDate, getProcessDateTime());

									logger.info("*******multiple payment fetched b/w date range*********");
									for(int i=0;i<paymentList.size();i++)
									{
										temppayid=paymentList.get(i);
										logger.info("temppayid>>>>>>."+temppayid);

										BigDecimal payIdAmount= new Payment_Id(temppayid).getEntity()
												.getPaymentAmount().getAmount();

										logger.info("payIdAmount>>>>>>."+payIdAmount);

										DateTime mulPayDate = getfinalPayDttm(new Payment_Id(temppayid));
										logger.info("mulPayDate>>>>>>."+mulPayDate);

										interest=interest.add(calculateInterest(payIdAmount, getCalRoi(new BillFactor_Id(getBillFactor())), mulPayDate, getProcessDateTime()));

										logger.info("final interest>>>>>>."+interest);


									}
								}
								else
								{
									logger.info("*******no payment fetched b/w date range*********");

									interest = calculateInterest( payAmt,getCalRoi(new BillFactor_Id(getBillFactor())),  fromDate, getProcessDateTime());
									logger.info("final interest*******"+interest);
								}

								adjId = ccbUtils.createAdjustment(
										utilitySaid,
										getAdjustmentType().trim(),
										interest.negate().toString());
							}
						}

						else {
							// With no earlier regular electric bill, only the first qualifying
							// payment earns interest; later payments are not added.
							logger.info("if no bill id present>>>>>>>");
							paymentId = getLastPaymentId(accountId.getId());
							if (notNull(paymentId)) {
							payDateTime = getfinalPayDttm(paymentId);
							payAmt = paymentId.getEntity()
									.getPaymentAmount().getAmount();
							interest = calculateInterest( payAmt,getCalRoi(new BillFactor_Id(getBillFactor())),  payDateTime, getProcessDateTime());
							logger.info("final interest*******"+interest);
							adjId = ccbUtils.createAdjustment(
									utilitySaid,
									getAdjustmentType().trim(),
									interest.negate().toString());
							}

						}
				}
			} else {
				logger.info("Handling of adj pay interest adjustment -- bill revision present");
			}
		}
	}


	/**
	 * Adds the current balances of every service agreement on the account whose type code ends in
	 * -EXC, and returns zero when there are none.
	 */
	private BigDecimal getExcessSA(Account_Id account) {
		BigDecimal excessSaIdAmt = BigDecimal.ZERO;
		ServiceAgreement excSa = null;
		Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:account ");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) account.getEntity());
		List<ServiceAgreement> serviceAgreements = saQuery.list();
		BigDecimal tempAmt = null;

		for(ServiceAgreement serviceAgreement :serviceAgreements){

			if(serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-EXC"))
			{

			excSa  = serviceAgreement ;
			tempAmt = excSa.getCurrentBalance().getAmount();
			logger.info("excSa saiD>>>>>>"+excSa+" tempAmt>>>>>>>"+tempAmt);
			// setScale(2) without a rounding mode uses ICU's ROUND_UNNECESSARY, so a balance with
			// more than two decimal places raises ArithmeticException.
			excessSaIdAmt = excessSaIdAmt.add(tempAmt).setScale(2);
			logger.info("excessSaIdAmt>>>>>>>"+excessSaIdAmt);
			}
		}
		logger.info("final excessSaIdAmt>>>>>>>"+excessSaIdAmt);
		return excessSaIdAmt;
	}

	/**
	 * Walks segments of the account's regular bills (those with a blank off-cycle generator id) in
	 * end-date order, direction -1. It returns the bill of the first segment that is frozen, sits
	 * on a service agreement of service type E and is not on the bill being completed. Returns an
	 * empty string when none qualifies.
	 */
	private String getLastBill(Account_Id account) {

		String billId = "";

		BillSegment latestBillSeg = null;

		Query<QueryResultRow> caseQuery = this
				.createQuery(" from BillSegment bseg , Bill bill where bseg.billId=bill.id "
						+ " and bill.account=:acctId and bill.offCycleBillGeneratorId=' ' ");

		caseQuery.bindEntity("acctId",(SimpleKeyedBusinessEntity) account.getEntity());
		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");

		caseQuery.orderBy("endDate", -1);

		List<QueryResultRow> bsegIdResultRows = caseQuery.list();

		if (notNull(bsegIdResultRows)) {
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				logger.info("fectched bseg id is "+latestBillSeg);
				ServiceAgreement sa = latestBillSeg.getServiceAgreement();
				ServiceAgreementType satype = sa.getServiceAgreementType();
				logger.info("fecthed sa type is "+satype);
				// Excluding the current bill stops its own new segments from being taken as the
				// previous bill.
				if ((satype.getServiceType().getId().getIdValue().trim()
						.equals("E") && latestBillSeg.getBillSegmentStatus().isFrozen()
						&& !latestBillSeg.getBillId().getIdValue().trim().equalsIgnoreCase(billData.getBillDTO().getId().getIdValue().trim()) )) {
					logger.info("**** VALID");
					billId = latestBillSeg.getBillId().getIdValue().trim();
					break;
				}
			}
			logger.info("last fectched bill id is********** "+billId);

		}

		return billId;

	}
	@Override
	public Payment_Id getLastPaymentId(Account_Id account) {
		logger.info("into the getLastPaymentDateandAmount funcation");
		Payment_Id lastPayId = null;

		Time tmpTime = new Time(0, 0, 0);

		Query<QueryResultRow> payQuery = this
				.createQuery("from Payment pay,PaymentEvent event  where "
						+ "pay.account=:acct  and pay.paymentEvent=event.id  and pay.paymentStatus=:payStFlg  and pay.matchTypeId IN (:1,:2)");
		payQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account.getEntity());

		payQuery.bindEntity("1",(SimpleKeyedBusinessEntity) new MatchType_Id("APCCB").getEntity());
		payQuery.bindEntity("2", (SimpleKeyedBusinessEntity) new MatchType_Id("APWSS").getEntity());


		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);


		payQuery.addResult("creationDateTime", "event.creationDateTime");
		payQuery.addResult("Payment", "pay.id");

		payQuery.orderBy("creationDateTime", 1);
		// The query runs twice, once for the null check and once to read the rows.
		if (notNull(payQuery.list())) {
			List<QueryResultRow> queryResultsRow = payQuery.list();
			Iterator iterator = queryResultsRow.iterator();
			if (iterator.hasNext()) {
				QueryResultRow queryResultRow = (QueryResultRow) iterator.next();
				lastPayId = (Payment_Id) queryResultRow.get("Payment");
				logger.info("payment>>>>>>>>"+ lastPayId);
			}
		}

		return lastPayId;
	}

	@Override
	public BigDecimal getCalRoi(BillFactor_Id billFactor) {
		BigDecimal roi = new BigDecimal("0");
		StringBuilder queryString = new StringBuilder();
		queryString.append("SELECT VAL FROM CI_BF_VAL WHERE BF_CD='"
				+ billFactor.getIdValue().trim() + "' ORDER BY EFFDT DESC");
		logger.info("SQL Query to get ROI >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = this
				.createPreparedStatement(queryString.toString());
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			roi = sqlResultRow.getBigDecimal("VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + roi);
		}
		return roi;
	}


	@Override
	public Boolean getPaymentValidDate(DateTime fromDt,Account_Id account,DateTime endDate) {
		Boolean valid=false;
		paymentList.clear();

		logger.info("process date time"+getProcessDateTime());
		logger.info("into the getPaymentValidDate funcation");
		Payment_Id lastPayId = null;

		Query<QueryResultRow> payQuery = this
				.createQuery("from Payment pay,PaymentEvent event  where "
						+ "pay.account=:acct  and pay.paymentEvent=event.id  and pay.paymentStatus=:payStFlg  and pay.matchTypeId IN (:1,:2) and event.creationDateTime>:3 and event.creationDateTime<=:4");

		payQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account.getEntity());

		payQuery.bindEntity("1",(SimpleKeyedBusinessEntity) new MatchType_Id("APCCB").getEntity());
		payQuery.bindEntity("2", (SimpleKeyedBusinessEntity) new MatchType_Id("APWSS").getEntity());



		payQuery.bindDateTime("3", fromDt);
		payQuery.bindDateTime("4", endDate);
		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);


		payQuery.addResult("creationDateTime", "event.creationDateTime");
		payQuery.addResult("Payment", "pay.id");

		payQuery.orderBy("creationDateTime", -1);

		if ((payQuery.list()).size()>0) {
			valid=true;
			logger.info("previous payment fetched>>>>>>>>"+ payQuery.list().size());
			List<QueryResultRow> queryResultsRow = payQuery.list();

			for (QueryResultRow queryResultRow:queryResultsRow)
			{
					lastPayId = (Payment_Id) queryResultRow.get("Payment");
					logger.info("previous payment>>>>>>>>"+ lastPayId);
					paymentList.add(lastPayId.getIdValue().trim());
			}
		}
		logger.info("final flag value in "+valid);
		return valid;
	}

	@Override
	public BigDecimal getDiffDays(DateTime fromDate, DateTime toDate) {
		DateInterval days = toDate.difference(fromDate);
		logger.info("days>>>>>>>>" + days);
		noOfDays =new BigDecimal(days.getDays());
		logger.info("noOfDays in method>>>>>>>>" + noOfDays);

		return noOfDays;
	}

	@Override
	public DateTime getfinalPayDttm(Payment_Id payId) {

String flag="S";
DateTime lastpayDt=null;
		Iterator spiter = (payId.getEntity().getPaymentEvent().getPaymentTenders()).asSet().iterator();
		while (spiter.hasNext()) {

			PaymentTender tender = (PaymentTender) spiter.next();
			logger.info("tender****"+tender.getTenderType().getId().getIdValue());

		// Cheque and bank draft tenders count from three days after the payment event
		if(("CHEK".equalsIgnoreCase(tender.getTenderType().getId().getIdValue().trim()))|| ("BNKD".equalsIgnoreCase(tender.getTenderType().getId().getIdValue().trim())))
		{
			lastpayDt = (payId.getEntity().getPaymentEvent().getCreationDateTime())
					.addDays(3);
			logger.info("paymentDate after adding 3 days******" + lastpayDt);
			flag="A";
			break;
		}
		}

		// flag is still S when no tender matched, so the plain creation time is used.
		if(flag!="A")
		{ lastpayDt = payId.getEntity().getPaymentEvent().getCreationDateTime();
		logger.info("paymentDate******" + lastpayDt);
		}
		logger.info("Final lastpayDt >>>>>"+lastpayDt);
		return lastpayDt;
	}
	@Override
	public BigDecimal calculateInterest(BigDecimal finalAmtForInterest,
			BigDecimal rateIfInterest, DateTime fromDate, DateTime toDate) {
		BigDecimal interest = BigDecimal.ZERO;
		BigDecimal interestPerDay = BigDecimal.ZERO;
		BigDecimal interestForCalcDate = BigDecimal.ZERO;
		interest=(finalAmtForInterest.multiply(rateIfInterest)).multiply(BigDecimal.ONE).divide((new BigDecimal("100")));
		logger.info("interest>>>>>>>"+interest);
		// The leap-year test uses the process date's year, not the years the period spans, so a
		// period crossing a year end uses one divisor throughout.
		int currentYear = getProcessDateTime().getYear();
		// Gregorian rule: divisible by 400, or by 4 but not by 100. A year divisible by 100 but
		// not by 400 therefore uses 365.
		if((currentYear % 400 == 0) || (currentYear % 4 == 0 && currentYear%100!=0 )){
			logger.info(currentYear + " is a leap year.");
		    // MathContext.DEFAULT limits the daily quotient to nine significant digits.
		    interestPerDay= (interest.divide(new BigDecimal("366"), MathContext.DEFAULT));
		    logger.info(interestPerDay+"interestPerDay if it is a leap year.");
		}else {
			logger.info(currentYear + " is not a leap year.");

			interestPerDay= (interest.divide(new BigDecimal("365"), MathContext.DEFAULT));
		    logger.info(interestPerDay+"interestPerDay if it is a nonleap year.");
		}

		logger.info(interestPerDay+" final interestPerDay>>>>>>>>");
		BigDecimal numberOfDays = getDiffDays(fromDate, toDate);
		logger.info("numberOfDays>>>>>>>>>>"+numberOfDays);
		// ROUND_CEILING rounds toward positive infinity, so any positive fraction of a cent is
		// raised to the next cent.
		interestForCalcDate= (numberOfDays.multiply(interestPerDay)).setScale(2, BigDecimal.ROUND_CEILING);
		logger.info("interestForCalcDate>>>>>>>>>>"+interestForCalcDate);
		return interestForCalcDate;
	}

	@Override
	public  String getBillCharTypeValue(Bill billEntity){
		String billCharAmt="";
		logger.info("############## Inside getBillCharTpeValue Method #############");
			Set<BillCharacteristic> billCharSet = billEntity.getCharacteristics().asSet();
			for (Iterator<BillCharacteristic> billChars=billCharSet.iterator();billChars.hasNext();) {
				BillCharacteristic billChar = billChars.next();
				String billCharTypeCd= billChar.getId().getCharacteristicType().getId().getIdValue().trim();
				if (billCharTypeCd.equalsIgnoreCase("CM_ADVPA") ){
					billCharAmt=billChar.getAdhocCharacteristicValue().trim();
					logger.info("billCharAmt*****"+billCharAmt);
				}
			}

			return billCharAmt;
	}

	@Override
	public boolean checkForExistingBRBO(String accountId){
		logger.info("***---Start of checkForExistingBRBO Function ---***");
		boolean newBeExist = false;
		String factidthree="";
		List<String> statusList = new ArrayList<String>();
		statusList.add("APPROVE");
		statusList.add("REVAMT");
		statusList.add("REVAMT1");
		statusList.add("REVAMT2");
		statusList.add("REVAMT3");
		statusList.add("REVAMT4");
		PreparedStatement preparedStatement3 = this.createPreparedStatement(
				"select fact.fact_id  from f1_fact_char factChar , f1_fact fact "
						+ " where factChar.char_val_fk1='" + accountId + "' "
						+ " and fact.fact_id = factChar.fact_id "
						+ " and fact.BUS_OBJ_CD='CM_BILLREVISION' "
						+ " order by fact.status_upd_dttm desc ");
		SQLResultRow row = preparedStatement3.firstRow();
		if(notNull(row))
		{
			factidthree = row.getString("FACT_ID");
			logger.info("fact id 3 is" + factidthree);

			Fact_Id fact_IdRetreived = new Fact_Id(factidthree);
			int month = fact_IdRetreived.getEntity().getStatusDateTime().getMonth();
			int year = fact_IdRetreived.getEntity().getStatusDateTime().getYear();
			logger.info("BO Status month"+month+"year>>>"+year);

			// Month and year are compared separately, so this is a calendar-month match, not a
			// rolling window.
			if(month== getSystemDateTime().getMonth() && year == getSystemDateTime().getYear() ){
				String factIdStr = fact_IdRetreived.getEntity().getStatus().toString().trim();
				logger.info("BO Status is" + factIdStr);
				if (statusList.contains(factIdStr)) {
					newBeExist = true;
				}
			}
		}
		logger.info("fact id value is>>" + factidthree);

		logger.info("***---End of checkForExistingBRBO Function1 ---***");
		return newBeExist;
	}
}
