/*
 * Decides whether an account may start a new bill revision, and builds the response element with
 * the bill to revise, the meter register details and the arrear, LPSC and TCS amounts. read is the
 * entry point. It resolves the account from the header and checks data access and an account
 * characteristic. It then calls checkForExistingBRBO, validateSA, validateBillType and
 * fetchRegisterDetails, applies a load and category rule for one user group, and runs a stored
 * procedure. The order matters because the steps share instance fields: validateSA sets saIdMain
 * for fetchRegisterDetails, and validateBillType sets bill_Id and bsegIdList. Problems are
 * reported through addError.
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The fields hold state for one read call and are passed between the validation steps, so the
 * steps must run in the order read uses.
 */
public class CmValidateNewBillRevision extends CmValidateNewBillRevision_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmValidateNewBillRevision.class);
	String accId;
	Account account;
	List<ServiceAgreement> saList;
	Bill_Id bill_Id = null;
	Bill bill = null;
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * This status filter is appended to the SQL that ccbUtils.getSAId runs when read looks up the
	 * utility service agreement; it is wider than the one validateSA uses.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Filled only by validateNoOfBseg, which clears it and stores the first segment of the last
	 * bill it checked; validateBillType then reads it.
	 */
	List<BillSegment_Id> bsegIdList = new ArrayList<>();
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
	 * These three amounts stay zero unless validateUtilityArrearAmount sets them from the
	 * procedure's out parameters.
	 */
	Money lpscBillSaCurrentAmt = Money.ZERO;
	Money tcsBillSaCurrentAmt = Money.ZERO;
	Money arrearBalance = Money.ZERO;
	/**
	 * Set by validateSA only when exactly one matching service agreement exists;
	 * fetchRegisterDetails does nothing while it is null.
	 */
	String saIdMain = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// The root element must exist before fetchRegisterDetails adds the meter list to it.
		this.rootElement = new DataElement();
		this.accId = this.getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		// An unknown account id gives a null entity and an invalidAccount error; the later steps
		// still use this field.
		this.account = new Account_Id(this.accId).getEntity();
		ccbUtils = new CCBUtils();
		if (isNull(account))
			addError(MessageRepository.invalidAccount());
		// DAS
		logger.info(" ********** Validating Account ID " + accId + " as per User's Data Access Security. *********");
		HashMap<String, String> acctIdHM = new HashMap<String, String>();
		acctIdHM.put("accountID", accId);
		ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();
		// Runs the named business service with the account id; false means the search gave nothing
		// back for this user, which is reported as an invalid account.
		boolean result1 = eBS.ifAcctIDExists("CM-AccountSearchByAccountId", acctIdHM);
		if (!result1) {
			logger.info(" ************ Account ID " + accId + " is not valid as per User's Data Access Security. *********");
			addError(MessageRepository.pleaseEnterValidAccount());

		} else {
			logger.info(" ************ Account ID " + accId + " is  Valid as per User's Data Access Security. *********");
		}
		logger.info("***Checking Characteristic****");
		// Only the value "N" on the CM_BRELI characteristic blocks the revision; a missing or
		// empty value passes.
		CharacteristicType_Id chrtype = new CharacteristicType_Id("CM_BRELI");
		String charVal = ccbUtils.retrieveAccountCharacteristicValues(account, chrtype.getEntity());
		logger.info("***Char Value****" + charVal);
		if (!StringUtilities.isEmptyOrNull(charVal)) {
			if (charVal.equals("N"))
				addError(MessageRepository.unableIntitiatingBR());
		}
		// validateSA must run before fetchRegisterDetails, which needs saIdMain.
		checkForExistingBRBO();
		validateSA();
		validateBillType();
		fetchRegisterDetails();
		// The utility service agreement is found with the sqQueryCon status filter and trimmed,
		// because it is used as a key in the load query and the entity lookup.
		String utilitySaStr = ccbUtils.getSAId(account, sqQueryCon).trim();
		logger.info("utility sa is >>>>" + utilitySaStr);
		// Total sanctioned load in kW across all contract quantities of that agreement.
		BigDecimal load = getSanctionLoad(utilitySaStr);
		logger.info("load is >>>>" + load);
		String purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(
				new ServiceAgreement_Id(utilitySaStr).getEntity(),
				new CharacteristicType_Id("PUROFSUP").getEntity()).trim();
		logger.info("category is >>>>" + purposeOfSupply);
		UserGroups usergrp = this.getActiveContextUser().getGroups();
		// compareTo returning 1 means the load is above 9. For example, 10 kW with LMV1 triggers
		// the group check, 9 kW with LMV1 skips it, and 5 kW with a category other than LMV1 or
		// LMV2 triggers it.
		if (load.compareTo(new BigDecimal("9")) == 1 || (!purposeOfSupply.equalsIgnoreCase("LMV1") && !purposeOfSupply.equalsIgnoreCase("LMV2"))) {

		// Any group of the user whose code is SDO adds notValidLoad; other groups pass.
		for (UserGroupUser ugu : usergrp) {
			String ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
			logger.info("User Group Cd is " + ug);
			if (ug.equalsIgnoreCase("SDO")) {
				logger.info("LOAD IS GREATER THAN 9KW>>>>>>>>>>>>>>>");
				addError(MessageRepository.notValidLoad());
			}
		  }
		}

		// bill_Id is only set when validateBillType found a bill with a frozen segment, so the
		// revision bill id may be absent from the response.
		if (notNull(this.bill_Id))
			rootElement.put(STRUCTURE.REVISION_BILL_ID, this.bill_Id.getIdValue());

		// Must run after the earlier checks have resolved the account, because the procedure is
		// called with its id.
		validateUtilityArrearAmount();
		rootElement.put(STRUCTURE.ARR_AMT_BR, this.arrearBalance.getAmount());

		rootElement.put(STRUCTURE.LPSC_AMT_BR, this.lpscBillSaCurrentAmt.getAmount());

		rootElement.put(STRUCTURE.TCS_AMT_BR, this.tcsBillSaCurrentAmt.getAmount());

		return this.rootElement;
	}

	/**
	 * Kept as a field, but opened and closed inside one validateUtilityArrearAmount call and reset
	 * to null afterwards.
	 */
	CallableStatement proc_stmt = null;

	/**
	 * Calls CM_ACCT_BR_PROC on the session's connection with the account id as input and three
	 * VARCHAR outputs. Each output is turned into Money, with a null output read as "0". The
	 * connection belongs to the session and is not closed here.
	 */
	private void validateUtilityArrearAmount() {

		FrameworkSession session = (FrameworkSession) SessionHolder
				.getSession();
		Connection con = session.getConnection();
		String arrearBalanceStr,lpscBillSaCurrentAmtStr,tcsBillSaCurrentAmtStr;
		try {
			logger.info("Start procedure call  CM_ACCT_BR_PROC >>>>>>>>>> ");
			// Out parameters: arrear, LPSC and TCS amounts; null is read as zero
			proc_stmt = con.prepareCall(
					"{ call CM_ACCT_BR_PROC(? ,?, ?, ?) }");
			// Needs a non-null account; a null one would fail here before the procedure runs.
			proc_stmt.setString(1, this.account.getId().getIdValue());
			proc_stmt.registerOutParameter(2, Types.VARCHAR);
			proc_stmt.registerOutParameter(3, Types.VARCHAR);
			proc_stmt.registerOutParameter(4, Types.VARCHAR);
			proc_stmt.execute();
		if(isNull(proc_stmt.getString(2)))
				 arrearBalanceStr = "0";
		else
				 arrearBalanceStr = proc_stmt.getString(2);
		if(isNull(proc_stmt.getString(3)))
			lpscBillSaCurrentAmtStr = "0";
	else
			lpscBillSaCurrentAmtStr = proc_stmt.getString(3);
		if(isNull(proc_stmt.getString(4)))
			tcsBillSaCurrentAmtStr = "0";
		else
			tcsBillSaCurrentAmtStr = proc_stmt.getString(4);
		logger.info("End procedure call  CM_ACCT_BR_PROC >>>>>>>>>> ");
	
				// Each string is parsed into Money; a procedure that returns 125.50 as text
				// becomes an arrear of 125.50.
				this.arrearBalance = new Money(arrearBalanceStr);
				this.lpscBillSaCurrentAmt = new Money(lpscBillSaCurrentAmtStr);
				this.tcsBillSaCurrentAmt = new Money(tcsBillSaCurrentAmtStr);
				logger.debug("**Arrear Amount**" + this.arrearBalance);
				logger.debug("**LPSC Amount**" + this.lpscBillSaCurrentAmt);
				logger.info("**TCS  Amount**" + this.tcsBillSaCurrentAmt);
		} catch (SQLException e) {
			e.printStackTrace();
			// A SQL failure is rethrown unchecked, so read ends without returning a root element.
			throw new RuntimeException(e);
		} finally {
			// Closes the statement on success and on failure, then clears the field so no closed
			// statement is left behind.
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

	/**
	 * Builds an HQL query on financial transactions of two types for one bill, parent and service
	 * agreement; all five named parameters must be bound before it is listed.
	 */
	private void retrieveFinancialTransactionQuery() {
		this.ftQuery = null;
		this.ftQuery = (Query<FinancialTransaction>) this.createQuery(
				" from FinancialTransaction ft  where ft.financialTransactionType in ( :financialTransactionType1, :financialTransactionType2)  and ft.billId=:billId   and ft.parentId=:parentId  and ft.serviceAgreement=:serviceAgreement ");
	}

	/**
	 * Builds an HQL query on the balance snapshot of one bill and one service agreement; both
	 * parameters must be bound by the caller.
	 */
	private void retrieveBillSaQuery() {
		this.billSaQuery = null;
		this.billSaQuery = (Query<BillSaBalanceSnapshot>) this.createQuery(
				" from BillSaBalanceSnapshot billSa   where billSa.id.bill=:bill  and billSa.id.serviceAgreement=:serviceAgreement ");
	}

	/**
	 * Looks for a fact whose characteristic points at this account and whose status is not REJECT,
	 * EXPIRED or COMPLETE. The newest such row is read, but only the fact that a row exists
	 * matters: any match adds brExists.
	 */
	public void checkForExistingBRBO() {
		logger.info("***---Start of checkForExistingBRBO Function ---***");
		Query<QueryResultRow> billRevQuery = createQuery(
				" from FactCharacteristic factChar , Fact fact where factChar.characteristicValueForeignKey1=:accountId"
						+ " and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");
		billRevQuery.bindEntity("accountId", account);
		billRevQuery.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery.addResult("factId", "fact.id");
		billRevQuery.orderBy("statusUpdateTime", -1);
		if (notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery.firstRow();
			Fact_Id factId = (Fact_Id) resultRow.get("factId");
			Fact fact = factId.getEntity();
			resultRow.getDateTime("statusUpdateTime");
			addError(MessageRepository.brExists());
		}
		logger.info("***---End of checkForExistingBRBO Function ---***");
	}

	/**
	 * Considers only the most recently created PENDING, SENT or APPROVED bill revision. It blocks
	 * only if that revision was created in the same calendar month and year as the system date.
	 * For example, a revision created in March blocks a new one in March of the same year but not
	 * in April.
	 */
	public void checkForExistingBR() {
		Query<QueryResultRow> billRevQuery = createQuery(
				" from BillRevision billRev"
						+ " where billRev.account=:accountId" + " and billRev.brStatus in ( :status1, :status2, :status3 ) "); 
						
		billRevQuery.bindEntity("accountId", account);
		billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
		billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
		billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
		billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
		billRevQuery.addResult("BillRevisionId", "billRev.id");
		billRevQuery.orderBy("billRevCreationDateTime", -1);
		if (notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery.firstRow();
			BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
			BillRevision billRevision = billRevision_Id.getEntity();
			if ((billRevision.getCreDateTime().getYear()) == getSystemDateTime().getYear()
					&& (billRevision.getCreDateTime().getMonth()) == getSystemDateTime().getMonth()) {
				addError(MessageRepository.brExists());
			}
		}
	}

	/**
	 * Requires exactly one service agreement of service type E in status 20, 30 or 50. Zero or
	 * several add noOfSA and leave saIdMain null; with exactly one, the loop stores that single
	 * id.
	 */
	public void validateSA() {
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		List<String> saIdList = ccbUtils.getSAIdList(account, queryCondition);
		if (saIdList.size() != 1) {
			addError(MessageRepository.noOfSA());
		} else if (saIdList.size() == 1) {
			for (Iterator<String> saStringItr = saIdList.iterator(); saStringItr.hasNext();)
				saIdMain = saStringItr.next();
		}
	}

	/**
	 * Chooses the first service point on the agreement that has no stop date, is not abolished and
	 * has a CM_OPAC characteristic that is blank or "N". It then finds a meter installed there
	 * with no removal date and writes one METER_DTLS row per register of that meter.
	 */
	public void fetchRegisterDetails() {
		logger.info("***--- Fetching Register Details ---***");
		ServiceAgreement saId = null;
		if (!isNull(saIdMain)) {
			saId = new ServiceAgreement_Id(saIdMain).getEntity();
			ServicePoint_Id spId = null;
			if (!isNull(saId)) {
				for (Iterator<ServiceAgreementServicePoint> saSpItr = saId.getServicePoints().iterator(); saSpItr
						.hasNext();) {
					ServiceAgreementServicePoint saSpNode = saSpItr.next();
					if (isNull(saSpNode.getStopDateTime())
							&& !saSpNode.getServicePoint().getServicePointStatus().isAbolished()) {
						// A blank or missing CM_OPAC selects the point at once; otherwise the
						// value is read again and only "N" selects it.
						if (StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(
								saSpNode.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity()))) {
							spId = saSpNode.getServicePoint().getId();
							logger.info("***---spId when char not present ---***" + spId);
							break;
						} else {
							String charVal = ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(),
									new CharacteristicType_Id("CM_OPAC").getEntity());
							if (charVal.equalsIgnoreCase("N")) {
								spId = saSpNode.getServicePoint().getId();
								logger.info("***---spId when char present but value n ---***" + spId);
								break;
							}
						}

					}
				}
			}

			logger.info("***--- Latest spId Id ---***" + spId);
			Meter mtrId = null;
			if (!isNull(spId)) {
				StringBuilder str = new StringBuilder("");
				str.append(" from ServicePointMeterHistory saSpHist where ");
				str.append(" saSpHist.servicePoint.id = :spId");
				Query<ServicePointMeterHistory> saSpQuery = createQuery(str.toString());
				saSpQuery.bindId("spId", spId);
				// The first history record with no removal date gives the current meter; the query
				// sets no order, so if several records have no removal date, which one is used
				// depends on the database.
				for (Iterator<ServicePointMeterHistory> saSpItr = saSpQuery.list().iterator(); saSpItr.hasNext();) {
					ServicePointMeterHistory saSpNode = saSpItr.next();
					if (isNull(saSpNode.getRemovalDateTime())) {
						mtrId = saSpNode.getMeterConfiguration().getMeter();
						break;
					}
				}
			}
			logger.info("***--- Latest Meter Id ---***" + mtrId);
			// The list is created before the meter check, so the response carries an empty meter
			// list when no meter is found.
			ItemList<DataElement> mrDetails = rootElement.newList(STRUCTURE.list_METER_DTLS.name);
			if (isNull(mtrId))
				return;
			StringBuilder strReg = new StringBuilder("");
			strReg.append(" select REG_ID from CI_REG REG where REG.MTR_ID=:mtrId  ");
			PreparedStatement preparedStatement = createPreparedStatement(strReg.toString());
			preparedStatement.bindId("mtrId", mtrId.getId());
			for (Iterator<SQLResultRow> saIdItr = preparedStatement.list().iterator(); saIdItr.hasNext();) {
				SQLResultRow sqlResultRow = saIdItr.next();
				String regIdStr = sqlResultRow.getString("REG_ID").trim();
				Register reg = new Register_Id(regIdStr).getEntity();
				DataElement mrDetailsLineElement = mrDetails.newDataElement();
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.MTR_BDG_NBR, mtrId.getBadgeNumber());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.MTR_ID, mtrId.getId().getIdValue().trim());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.READ_SEQ, reg.getSeq());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.TOU_CD, reg.getTimeOfUseId());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.UOM_CD, reg.getUnitOfMeasure().getId());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.REG_ID, reg.getId().getIdValue());

				// Full scale is made by joining the digit counts as text. For example, 5 digits
				// left and 2 right gives "5.2", which becomes the BigDecimal 5.2.
				this.leftDigit = reg.getNumberOfDigitsLeft().toString();
				this.rightDigit = reg.getNumberOfDigitsRight().toString();
				this.fullScale = (new StringBuilder(String.valueOf(this.leftDigit))).append(".")
						.append(this.rightDigit).toString();
				BigDecimal full = new BigDecimal(this.fullScale);
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.FULL_SCALE, full);
			}
		}
	}

	/**
	 * Finds the most recently completed bill that has a frozen segment and checks its segments. If
	 * that bill is off-cycle, it walks the result rows newest first to find a regular bill. Each
	 * regular bill not completed in the current month and year adds brNotAllowed, and the first
	 * one in the current month becomes bill_Id. It then rejects provisional bills and segments
	 * that did not end in the current month.
	 */
	public void validateBillType() {
		Integer currentMonth = getSystemDateTime().getMonth();
		int currentYear = getSystemDateTime().getYear();
		Query<QueryResultRow> query = createQuery(
				"from Bill bill, BillSegment bseg where bill.account=:acct and bill.id=bseg.billId and bseg.billSegmentStatus=:bsegStat");
		query.bindEntity("acct", account);
		query.bindLookup("bsegStat", BillSegmentStatusLookup.constants.FROZEN);
		query.addResult("completeDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		query.addResult("bsegId", "bseg.id");
		query.addResult("offCycleId", "bill.offCycleBillGeneratorId");
		query.orderBy("completeDate", -1);
		// With no frozen segment on the account nothing is checked, and bill_Id stays null.
		if (query.listSize() > 0) {
			QueryResultRow resultRow = query.firstRow();
			bill_Id = (Bill_Id) resultRow.get("billId");
			validateNoOfBseg(bill_Id);
			String offCycleId = (String) resultRow.get("offCycleId");
			if (!isBlankOrNull(offCycleId)) {
				List<Bill_Id> billIdList = new ArrayList<>();
				// The rows are one per frozen segment, so a bill with several frozen segments can
				// appear more than once in this list.
				billIdList = query.list("billId", Bill_Id.class);
				for (Bill_Id billIds : billIdList) {
					bill = billIds.getEntity();
					Integer billMonth = bill.getCompletedDatetime().getMonth();
					if (isBlankOrNull(bill.getOffCycleBillGeneratorId())) {
						if (billMonth.compareTo(currentMonth) != 0
								|| bill.getCompletedDatetime().getYear() != currentYear) {
							addError(MessageRepository.brNotAllowed());
						} else {
							bill_Id = bill.getId();
							validateNoOfBseg(bill_Id);
							break;
						}
					}
				}
			}

			// A BILLTYPE characteristic with value PROV on the chosen bill adds
			// characteristicBillTypeCheck.
			for (BillCharacteristic billCharacteristic : bill_Id.getEntity().getCharacteristics()) {
				if (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase("BILLTYPE")
						&& billCharacteristic.getCharacteristicValue().trim().equalsIgnoreCase("PROV")) {
					addError(MessageRepository.characteristicBillTypeCheck());
				}
			}

			// bsegIdList holds only the first segment of the last bill passed to validateNoOfBseg,
			// so this end-date check covers that single segment.
			for (BillSegment_Id billSegId : bsegIdList) {
				BillSegment bseg = billSegId.getEntity();
				Integer bsegEndDateMonth = bseg.getEndDate().getMonth();
				if (bsegEndDateMonth.compareTo(currentMonth) != 0 || bseg.getEndDate().getYear() != currentYear)
					addError(MessageRepository.brNotAllowed());
			}

		}
		logger.debug("Bill Id is********" + bill_Id);
	}

	/**
	 * Expects a bill with at least one segment; the callers pass bills found through a frozen
	 * segment. It stores the first segment id in bsegIdList. When the bill has more than one
	 * segment, it counts those of service type E and reports an error unless exactly one is found.
	 * For example, three segments with two electric ones give a count of 2, which is an error.
	 */
	void validateNoOfBseg(Bill_Id billId) {
		Query<BillSegment> bSegQuery = createQuery(" from BillSegment bseg "
				+ " where   bseg.billId=:billId");
		bSegQuery.bindId("billId", billId);
		List<BillSegment> bsegIdResultRows = bSegQuery.list();
		if (notNull(bsegIdResultRows)) {
			bsegIdList.clear();
			bsegIdList.add(bsegIdResultRows.get(0).getId());
			if (bsegIdResultRows.size() > 1) {
				// Exactly one electricity segment is expected on the bill
				int count = 0;
				String serviceType;
				for (Iterator<BillSegment> bsegIterate = bsegIdResultRows.iterator(); bsegIterate.hasNext();) {
					serviceType = bsegIterate.next()
							.getServiceAgreement().getServiceAgreementType().getServiceType().getId().getIdValue()
							.trim();
					if (serviceType.equalsIgnoreCase("E"))
						count++;
				}
				if (count != 1) {
					addError(MessageRepository.moreThanOneBseg(billId.getTrimmedValue(),
							bsegIdResultRows.get(0).getId().getIdValue()));
				}
				return;
			}
		}
	}

	/**
	 * Adds up the agreement's contract quantities after converting each to kW. Only positive
	 * results count, and the sum is rounded half up to 2 places after each addition. For example,
	 * SANCKVA 10 gives 9.00, then SANCBHP 2 adds 1.4914, giving 10.49.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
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
			// Quantity types that convertBHPandKVAToKW does not know become zero, so the
			// positive-only check drops them.
			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		logger.info("Sanction Load is >>>>>  " + load);
		return load;
	}

	/**
	 * Converts by the type code: SANCKVA is multiplied by 0.9, SANCBHP by 0.7457, and SANCKW is
	 * kept as is. Any other code returns zero. The code is compared ignoring case.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if (uom.equalsIgnoreCase("SANCKW"))
			amontPerKW = amount;
		return amontPerKW;
	}
}
