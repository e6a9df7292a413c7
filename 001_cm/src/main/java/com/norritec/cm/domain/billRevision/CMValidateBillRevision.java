/*
 * Checks whether an account may get a bill revision and builds the data that revision starts from.
 * read runs every step in a fixed order: it loads the account named in the header and checks the
 * user's data-access rights, refuses when a pending, sent or approved revision was created this
 * month, and requires exactly one matching service agreement. It then picks the bill to revise and
 * lists its meter registers, and finally calls a stored procedure for the arrear and LPSC amounts.
 * The steps share instance fields: account feeds every later query, validateNoOfBseg refills
 * bsegIdList for validateBillType, and rootElement collects all output, while each failed check is
 * recorded through addError where it occurs.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * State lives in instance fields: read reassigns rootElement, accId, account and ccbUtils on each
 * call, while bill_Id, bsegIdList and the amounts keep what an earlier call on the same object
 * left unless a later step overwrites them.
 */
public class CMValidateBillRevision extends CMValidateBillRevision_Gen {

	public static Logger logger = LoggerFactory.getLogger(CMValidateBillRevision.class);

	String accId;
	Account account;
	List<ServiceAgreement> saList;
	/**
	 * Set by validateBillType to the bill chosen for revision; it stays null when the account has
	 * no bill with a frozen segment, and then read writes no REVISION_BILL_ID.
	 */
	Bill_Id bill_Id = null;
	Bill bill = null;
	/**
	 * Shared between the two bill checks: validateNoOfBseg clears it and adds the first segment of
	 * the bill it checks, and validateBillType reads it, so it holds at most one id.
	 */
	List<BillSegment_Id> bsegIdList = new ArrayList<BillSegment_Id>();
	/**
	 * Scratch strings for the register digit counts, overwritten for each meter detail line.
	 */
	String leftDigit;
	String rightDigit;
	String fullScale;
	DataElement rootElement;
	Query<BillSaBalanceSnapshot> billSaQuery;
	Query<FinancialTransaction> ftQuery;
	Money billSaCurrentAmt = Money.ZERO;
	Money sumOfFtBsegCurrAmt = Money.ZERO;
	Money sumOfFtAdjCurrAmt = Money.ZERO;
	/**
	 * Both start at zero and are replaced by the stored procedure's outputs, which read returns as
	 * LPSC_AMT_BR and ARR_AMT_BR.
	 */
	Money lpscBillSaCurrentAmt = Money.ZERO;
	Money arrearBalance = Money.ZERO;
	CCBUtils ccbUtils = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.cm.domain.billRevision.CMValidateBillRevision_Gen#read(com.norritec
	 * .base.api.service.PageHeader)
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		accId = getInputHeader().get(CMValidateBillRevision_Gen.STRUCTURE.HEADER.ACCT_ID);
		account = new Account_Id(accId).getEntity();
		ccbUtils = new CCBUtils();
		if (isNull(account)) {
			addError(MessageRepository.invalidAccount());
		}
		logger.info(" ********** Validating Account ID " + accId + " as per User's Data Access Security. *********");
		// The business service receives the account id under the key accountID; a false answer
		// from ifAcctIDExists means the user's data-access rights do not cover the account and
		// records pleaseEnterValidAccount.
		HashMap<String, String> acctIdHM = new HashMap<String, String>();
		acctIdHM.put("accountID", accId);
		ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();
		// checking for Data access for account
		// CM-AccountSearchByAccountId is the name of business service
		if (!eBS.ifAcctIDExists("CM-AccountSearchByAccountId", acctIdHM)) {
			logger.info(" ************ Account ID " + accId
					+ " is not valid as per User's Data Access Security. *********");
			addError(MessageRepository.pleaseEnterValidAccount());
		} else
			logger.info(" ************ Account ID " + accId + " is  Valid as per User's Data Access Security. *********");

		// validateBillType has to run before bill_Id is written to the result, since it is the
		// step that sets it.
		checkForExistingBR();

		validateSA();

		validateBillType();

		if (notNull(bill_Id)) {
			rootElement.put(CMValidateBillRevision_Gen.STRUCTURE.REVISION_BILL_ID, bill_Id.getIdValue());
		}

		// call procedure
		validateUtilityArrearAmount();

		rootElement.put(CMValidateBillRevision_Gen.STRUCTURE.ARR_AMT_BR, arrearBalance.getAmount());
		rootElement.put(CMValidateBillRevision_Gen.STRUCTURE.LPSC_AMT_BR, lpscBillSaCurrentAmt.getAmount());

		return rootElement;
	}

	/**
	 * Lives only for one procedure call; the finally block closes it and sets it back to null so a
	 * later call starts with no leftover statement.
	 */
	CallableStatement proc_stmt = null;

	/**
	 * Calls CM_ACCT_BR_PROC on the framework session's connection with the account id as input and
	 * two VARCHAR outputs: parameter 2 is the arrear balance and parameter 3 the LPSC amount. Only
	 * the statement is closed here, not the connection.
	 */
	private void validateUtilityArrearAmount() {

		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Connection con = session.getConnection();
		try {
			logger.info("Start procedure call  CM_ACCT_BR_PROC >>>>>>>>>> ");
			proc_stmt = con.prepareCall("{ call CM_ACCT_BR_PROC(? ,?, ?) }");
			proc_stmt.setString(1, account.getId().getIdValue());
			proc_stmt.registerOutParameter(2, Types.VARCHAR);
			proc_stmt.registerOutParameter(3, Types.VARCHAR);
			proc_stmt.execute();
			String arrearBalanceStr = proc_stmt.getString(2);
			String lpscBillSaCurrentAmtStr = proc_stmt.getString(3);
			logger.info("End procedure call  CM_ACCT_BR_PROC >>>>>>>>>> ");
			// The procedure returns both amounts as text, so they are parsed into Money here.
			arrearBalance = new Money(arrearBalanceStr);
			lpscBillSaCurrentAmt = new Money(lpscBillSaCurrentAmtStr);
			logger.debug("**Arrear Amount**" + arrearBalance);
			logger.debug("**LPSC Amount**" + lpscBillSaCurrentAmt);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			if (proc_stmt != null) {
				try {
					proc_stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				proc_stmt = null;
			}
		}
	}

	// FT query
	private void retrieveFinancialTransactionQuery() {
		ftQuery = null;
		ftQuery = createQuery(" from FinancialTransaction " + "ft " + " where ft.financialTransactionType"
				+ " in ( :financialTransactionType1, :financialTransactionType2) "

				+ " and ft.billId=:billId " + " and ft.parentId=:parentId " + " and ft.serviceAgreement=:serviceAgreement ");
	}

	/**
	 * Stores a query for the balance snapshot of one bill and service agreement; bill and
	 * serviceAgreement must be bound before it is run.
	 */
	private void retrieveBillSaQuery() {
		billSaQuery = null;
		billSaQuery = createQuery(" from BillSaBalanceSnapshot " + "billSa " + " where billSa.id.bill=:bill "
				+ " and billSa.id.serviceAgreement=:serviceAgreement ");

	}

	/**
	 * Only the newest matching revision is examined, and brExists is recorded when its creation
	 * month and year both equal the system date's. For example, in the current month a pending
	 * revision created this month fails, while one from last month, or from this month of last
	 * year, passes.
	 */
	public void checkForExistingBR() {

		Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision " + "billRev " + " where billRev.account=:accountId "
				+ " and billRev.brStatus in ( :status1, :status2, :status3 ) ");
		billRevQuery.bindEntity("accountId", account);
		billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
		billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
		billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);

		billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
		billRevQuery.addResult("BillRevisionId", "billRev.id");
		// newest first
		billRevQuery.orderBy("billRevCreationDateTime", -1);
		// A null first row means the account has no pending, sent or approved revision, and the
		// check passes.
		if (notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery.firstRow();
			BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
			BillRevision billRevision = billRevision_Id.getEntity();

			// Check on billRev creation Date
			if (billRevision.getCreDateTime().getYear() == this.getSystemDateTime().getYear()
					&& billRevision.getCreDateTime().getMonth() == this.getSystemDateTime().getMonth()) {
				addError(MessageRepository.brExists());
			}
		}

	}

	/**
	 * Checks for one active electrical SA. Adds an error unless exactly one SA is found.
	 */
	public void validateSA() {

		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CST.svc_type_cd='E'  ";
		List<String> saIdList = ccbUtils.getSAIdList(account, queryCondition);
		// Zero matching agreements and several matching agreements both record the same noOfSA
		// error.
		if (saIdList.size() != 1) {
			addError(MessageRepository.noOfSA());
		}
	}

	/**
	 * Finds the latest bill with frozen bill segments, validates its type and segment end month, and fills the meter
	 * details list from the segment's register reads.
	 */
	public void validateBillType() {

		// Segment end dates and a regular bill replacing an off-cycle one must be of this month of
		// this year.
		Integer currentMonth = this.getSystemDateTime().getMonth();
		// Returns one row per frozen segment, so a bill with several frozen segments appears more
		// than once; only bills with at least one frozen segment qualify, newest completion first.
		Query<QueryResultRow> query = createQuery("from Bill bill, BillSegment bseg"
				+ " where bill.account=:acct and bill.id=bseg.billId and bseg.billSegmentStatus=:bsegStat");
		query.bindEntity("acct", account);
		query.bindLookup("bsegStat", BillSegmentStatusLookup.constants.FROZEN);
		query.addResult("completeDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		query.addResult("bsegId", "bseg.id");
		query.addResult("offCycleId", "bill.offCycleBillGeneratorId");
		query.orderBy("completeDate", -1);

		// With no such bill, nothing below runs and no METER_DTLS list is created.
		if (query.listSize() > 0) {
			QueryResultRow resultRow = query.firstRow();
			bill_Id = (Bill_Id) resultRow.get("billId");
			// The newest bill's first segment is loaded before the off-cycle check, so if no
			// regular bill of this month is found, that off-cycle bill stays in bill_Id and is the
			// one checked below.
			validateNoOfBseg(bill_Id);

			String offCycleId = (String) resultRow.get("offCycleId");
			// When the newest bill is off-cycle, the walk goes newest first and skips off-cycle
			// bills. A regular bill from another month or year raises brNotAllowed and the walk continues.
			// The first regular bill of this month becomes the chosen bill.
			if (!(isBlankOrNull(offCycleId))) {
				List<Bill_Id> billIdList = new ArrayList<Bill_Id>();
				billIdList = query.list("billId", Bill_Id.class);
				// The list keeps the query's duplicates, so a bill with several frozen segments is
				// checked once per row. Example: newest an off-cycle bill, then regular bills from
				// last month and earlier: each regular row records brNotAllowed, the loop reaches
				// the end, and bill_Id stays the off-cycle bill.
				for (Bill_Id billIds : billIdList) {
					bill = billIds.getEntity();
					Integer billMonth = bill.getCompletedDatetime().getMonth();
					if (isBlankOrNull(bill.getOffCycleBillGeneratorId())) {
						if (billMonth.compareTo(currentMonth) != 0
								|| bill.getCompletedDatetime().getYear() != this.getSystemDateTime().getYear()) {
							addError(MessageRepository.brNotAllowed());
						} else {
							bill_Id = bill.getId();
							validateNoOfBseg(bill_Id);
							break;
						}
					}

				}
			}
			// checking if the bill has a characteristic = PROV
			for (BillCharacteristic billCharacteristic : bill_Id.getEntity().getCharacteristics()) {
				if ((billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("BILLTYPE")
						&& (billCharacteristic.getCharacteristicValue().trim()).equalsIgnoreCase("PROV")) {
					addError(MessageRepository.characteristicBillTypeCheck());
				}
			}

			// bsegIdList holds only the chosen bill's first segment, so this loop runs at most
			// once.
			for (BillSegment_Id billSegId : bsegIdList) {
				BillSegment bseg = billSegId.getEntity();
				bseg.getServiceAgreement().getServicePoints();

				// To check if bill-segment end date is in current month
				Integer bsegEndDateMonth = bseg.getEndDate().getMonth();
				if (!(bsegEndDateMonth.compareTo(currentMonth) == 0)
						|| bseg.getEndDate().getYear() != this.getSystemDateTime().getYear()) {
					addError(MessageRepository.brNotAllowed());
				}
				BillSegmentRegisterReads bsRegReads = bseg.getRegisterReads();
				// A METER_DTLS list is created for the segment even when its reads produce no
				// lines.
				ItemList<DataElement> mrDetails = rootElement.newList(CMValidateBillRevision_Gen.STRUCTURE.list_METER_DTLS.name);
				List<Register> regList = new ArrayList<Register>();

				// Collecting registers in a set first gives one line per register even when
				// several reads end on it; the set relies on Register equality, and its iteration
				// order, which a HashSet does not fix, decides the order of the lines.
				Set<Register> registerSet = new HashSet<Register>();
				for (BillSegmentRegisterRead bsRegRead : bsRegReads) {
					registerSet.add(bsRegRead.fetchEndRegisterReading().getRegister());
				}
				// one meter detail line per register, taken from its first matching read
				registerLoop: for (Register r : registerSet) {
					for (BillSegmentRegisterRead bsRegRead : bsRegReads) {
						// Registers are matched by trimmed id ignoring case, and continue
						// registerLoop skips the remaining reads once a line is written, so the
						// first matching read supplies the badge number, TOU and UOM values.
						if (bsRegRead.fetchEndRegisterReading().getRegister().getId().getIdValue().trim()
								.equalsIgnoreCase(r.getId().getIdValue().trim())) {
							RegisterRead rr = bsRegRead.fetchEndRegisterReading();
							MeterRead mr = rr.getMeterRead();
							int i = 0;

							DataElement mrDetailsLineElement = mrDetails.newDataElement();

							mrDetailsLineElement.put(CMValidateBillRevision_Gen.STRUCTURE.list_METER_DTLS.MTR_BDG_NBR, mr
									.getMeterConfiguration().getMeter().getBadgeNumber());
							mrDetailsLineElement.put(CMValidateBillRevision_Gen.STRUCTURE.list_METER_DTLS.TOU_CD, bsRegRead
									.getTimeOfUseId());
							mrDetailsLineElement.put(CMValidateBillRevision_Gen.STRUCTURE.list_METER_DTLS.UOM_CD, bsRegRead
									.getUnitOfMeasureId());

							mrDetailsLineElement.put(CMValidateBillRevision_Gen.STRUCTURE.list_METER_DTLS.REG_ID,
									bsRegRead.fetchEndRegisterReading().getRegister().getId().getIdValue());
							// Full scale joins the two digit counts as text: 5 digits left and 2
							// right give "5.2", which is parsed as the BigDecimal 5.2.
							leftDigit = bsRegRead.fetchEndRegisterReading().getRegister().getNumberOfDigitsLeft().toString();
							rightDigit = bsRegRead.fetchEndRegisterReading().getRegister().getNumberOfDigitsRight().toString();
							fullScale = leftDigit + "." + rightDigit;
							BigDecimal full = new BigDecimal(fullScale);
							mrDetailsLineElement.put(CMValidateBillRevision_Gen.STRUCTURE.list_METER_DTLS.FULL_SCALE, full);
							continue registerLoop;
						}
					}
				}
			}
			logger.debug("Bill Id is********" + bill_Id);
		}

	}

	/**
	 * Reads every segment of the bill whatever its status, replaces bsegIdList with the first
	 * segment returned, and records moreThanOneBseg naming the bill and that segment when there
	 * are two or more. It is called for the newest bill and again for a chosen replacement, so the
	 * list reflects the last bill checked.
	 */
	void validateNoOfBseg(Bill_Id billId) {

		Query<BillSegment> bSegQuery = createQuery(" from " + "BillSegment " + "bseg " + " where  "
				+ " bseg.billId=:billId");
		bSegQuery.bindId("billId", billId);
		List<BillSegment> bsegIdResultRows = bSegQuery.list();
		if (notNull(bsegIdResultRows)) {
			bsegIdList.clear();
			bsegIdList.add(bsegIdResultRows.get(0).getId());
			// checking if the number of bsegs is > 1
			if (bsegIdResultRows.size() > 1) {
				addError(MessageRepository.moreThanOneBseg(billId.getTrimmedValue(), bsegIdResultRows.get(0).getId()
						.getIdValue()));
			}

		}
	}

}
