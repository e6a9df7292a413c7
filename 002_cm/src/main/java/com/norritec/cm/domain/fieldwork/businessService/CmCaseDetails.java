/*
 * Builds the case-details page for a user ID taken from the request header. It lists cases linked
 * to that user through the JECODE characteristic that are in status INVOKEMCOUI and of case type
 * DEPRT_MCO or MTR_CMPLNT, with each case's account ID and primary person name. read runs
 * getCaseId and then drops three kinds of case: those whose MTYPE characteristic is HT-MTR or
 * EHT-MTR, those created more than 60 days before the system date, and those whose account fails
 * isAllow. isAllow looks at the bill cycle's binder type and latest binder status, and may call
 * isRecentBillExist, isErrStsEAcct or the common business component. REMARK is PASS when at least
 * one row remains, and a no-record message otherwise.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This service work on User ID and Returns account name, account number and case ID.
 */
public class CmCaseDetails extends CmCaseDetails_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmCaseDetails.class);

	/**
	 * rootElement, caseDetails, acctId and personName are instance fields that are reassigned on
	 * each read call and for each kept row, so they hold no state between requests.
	 */
	DataElement rootElement;
	String userId;
	ItemList<DataElement> caseDetails;
	String acctId;
	String personName;
	// noOfDays is Number of Days between Current Date and Case Creation
	// Date
	int noOfDays = 0;
	/**
	 * Created anew at the start of each read, and used by isAllow only for the SBM binder type, so
	 * isAllow relies on read having run first.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Rows are added only through caseDetails.newDataElement(), so the size of this list later
		// decides which REMARK is written.
		caseDetails = rootElement.newList(STRUCTURE.list_CASEDTLS.name);
		userId = (String) getInputHeader().get(STRUCTURE.HEADER.USER_ID);
		List<SQLResultRow> sqlResultList = null;
		sqlResultList = getCaseId(userId);
		logger.info("Total no of Records ..........:" + sqlResultList.size());

		if (!sqlResultList.isEmpty()) {
			DataElement getCasedtls = null;
			for (SQLResultRow row : sqlResultList) {
				String caseId = row.getString("CASE_ID");
				logger.info("***CaseId  = " + caseId);
				ToDoCase todocase = new ToDoCase_Id(caseId).getEntity();
				// getCaseCharVal returns "" when the case has no MTYPE characteristic, so such
				// cases are not skipped here and go on to the age check.
				CharacteristicType mrType = new CharacteristicType_Id("MTYPE").getEntity();
				String mtrType = getCaseCharVal(todocase, mrType);
				logger.info("Meter Type ********" + mtrType);
				// The comparison ignores letter case and surrounding spaces, so a value such as "
				// ht-mtr " is skipped as well.
				if ("HT-MTR".equalsIgnoreCase(mtrType.trim()) || "EHT-MTR".equalsIgnoreCase(mtrType.trim())) {
					continue;
				} else {
					Date caseCreDt = todocase.getLogCreateDateTime().getDate();
					// Whole days from the case's creation date to the system date: a case logged
					// 45 days ago gives 45 and is kept, while one logged 61 days ago gives 61 and
					// is only logged.
					noOfDays = (int) getSystemDateTime().getDate().difference(caseCreDt).getDays();
					if (noOfDays <= 60) {
						// Time to check for Recent Bill Exist or not
						Boolean isAllowflag = isAllow(todocase.getAccountId());
						logger.info("***isAllowflag***" + isAllowflag);
						if (isAllowflag) {
							// An element is created only for a case that passes every check, and
							// the case ID, account ID and person name are trimmed before they are
							// stored.
							getCasedtls = caseDetails.newDataElement();
							getCasedtls.put(STRUCTURE.list_CASEDTLS.CASE_ID, caseId.trim());

							acctId = todocase.getAccountId().getIdValue().toString().trim();
							getCasedtls.put(STRUCTURE.list_CASEDTLS.ACCT_ID, acctId.trim());

							personName = todocase.getPersonId().getEntity().getPersonPrimaryName().toString().trim();
							getCasedtls.put(STRUCTURE.list_CASEDTLS.NAME, personName.trim());
						} else {
							logger.info("**** No Recent Bill Exist for this Case Id****:" + caseId);
						}
					} else {
						logger.info("**** Number of days is Greater than 60 for this CaseID:" + caseId);
					}
				}
			}
			logger.info("Total no of Records without HT-MTR and EHT-MTR :" + caseDetails.getList().size());
			// An empty list can also mean that every matching case was filtered out, and that case
			// gets the same remark as having no matching cases at all.
			if (caseDetails.getList().size() == 0) {
				rootElement.put(STRUCTURE.REMARK, "No Record Found Against this User ID ");
			} else {
				rootElement.put(STRUCTURE.REMARK, "PASS");
			}
		} else {
			rootElement.put(STRUCTURE.REMARK, "No Record Found Against this User ID ");
		}
		return rootElement;
	}

	/* Get the characteristic value */
	public String getCaseCharVal(ToDoCase toDoCase, CharacteristicType characteristicType) {
		// Walks the case's characteristics and stops at the first one whose type code equals the
		// given type, ignoring letter case and spaces. It returns the adhoc, predefined or
		// foreign-key-1 value according to how that type is defined. The result is "" when nothing
		// matches or when the type is none of those three kinds.
		String charValue = "";
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {

			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr.next();
			String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = caseCharacteristic.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = caseCharacteristic.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}
		return charValue;
	}

	/* Getting Case ID's based on User ID */
	public List<SQLResultRow> getCaseId(String userId) {
		// Binds the user ID to CHAR_VAL_FK1 of the JECODE characteristic. A case appears once for
		// each of its JECODE rows that matches.
		List<SQLResultRow> sqlResultList = null;
		String caseQuery = " select cse.case_id from ci_case_char cschr, ci_case cse where cse.case_id=cschr.case_id "
				+ "and cschr.char_type_cd='JECODE' and cschr.char_val_fk1=:userId and cse.case_status_cd='INVOKEMCOUI' "
				+ "and cse.case_type_cd in('DEPRT_MCO','MTR_CMPLNT')";

		PreparedStatement caseId = createPreparedStatement(caseQuery);
		caseId.bindString("userId", userId, "CHAR_VAL_FK1");
		sqlResultList = (List<SQLResultRow>) caseId.list();
		return sqlResultList;
	}

	/**
	 * Decides whether a case's account may be listed. The answer is true when the account has no
	 * bill cycle or when CM_CHK_PRADT has no row for the cycle. Otherwise the latest binder row is
	 * read, and status BLCM allows the account at once. For binder types AMR, MDM and EBILL, a
	 * recent bill allows it, and for EBILL alone, an error-flagged e-bill extract also does. For
	 * SBM the common component decides, and any other type is refused.
	 */
	private boolean isAllow(Account_Id acctID) {
		PreparedStatement getBinderStatus = null;
		String binderStatus = null;
		DateTime binderinitdt = null;
		boolean flag = false;
		boolean isAllow = false;
		BillCycle_Id billcyc = acctID.getEntity().getBillCycleId();
		if (!isNull(billcyc)) {
			String billCycCode = billcyc.getIdValue().trim();
			logger.info("BILL_CYC_CD= " + billCycCode);

			Query<CmBinderDetail> getBinderType = createQuery("from CmBinderDetail bdetail where bdetail.id =:Id");
			getBinderType.bindId("Id", new BillCycle_Id(billCycCode));
			CmBinderDetail binderDetail = getBinderType.firstRow();
			// A missing CmBinderDetail row or a missing type becomes "", which matches none of the
			// type branches below.
			String binderType = (isNull(binderDetail) || isNull(binderDetail.getBinderType())) ? "" : binderDetail.getBinderType().trim();
			logger.info("***Binder Type***" + binderType);
			/* Getting the latest initialize binder and checking for status */
			getBinderStatus = createPreparedStatement("SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM"
					+ " FROM CM_CHK_PRADT PRADT" + " WHERE "
					+ " PRADT.BINDER_INIT_DTTM= (SELECT MAX(PRADT.BINDER_INIT_DTTM ) "
					+ " FROM CM_CHK_PRADT PRADT " + " WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD) "
					+ " AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");

			// The same cycle code fills both BILL_CYC_CD placeholders, so the subquery's maximum
			// init time and the outer filter refer to one cycle; if two rows share that maximum,
			// firstRow takes whichever comes first.
			getBinderStatus.bindString("BILL_CYC_CD", billCycCode, "BILL_CYC_CD");
			SQLResultRow getBinderStatusResult = getBinderStatus.firstRow();
			if (getBinderStatusResult != null) {
				binderStatus = getBinderStatusResult.getString("BINDER_STATUS");
				binderinitdt = getBinderStatusResult.getDateTime("BINDER_INIT_DTTM");
				logger.info("BINDER STATUS= " + binderStatus);
				logger.info("BINDER INIT DTTM= " + binderinitdt);
				// The status check runs before the type checks, so a BLCM cycle is allowed without
				// looking for any bill.
				if (binderStatus.equalsIgnoreCase("BLCM")) {
					isAllow = true;
				} else if (binderType.equalsIgnoreCase("AMR") || binderType.equalsIgnoreCase("MDM")
						|| binderType.equalsIgnoreCase("EBILL")) {
					// binderinitdt is the latest binder's init time, and a bill created at or
					// after it counts as recent.
					flag = isRecentBillExist(acctID.getEntity(), binderinitdt);
					if (flag) {
						logger.info("***isAllow True***");
						isAllow = true;
					} else if (binderType.equalsIgnoreCase("EBILL") && isErrStsEAcct(acctID.getEntity())) {
						logger.info("***isAllow True***");
						isAllow = true;
					} else {
						isAllow = false;
					}

				} else if (binderType.equalsIgnoreCase("SBM")) {
					// The account ID and binder type are passed as trimmed strings, and the
					// component's answer becomes the result unchanged.
					flag = commomBusinessComp.checkIfBinderStatusSBM(acctID.getIdValue().toString().trim(), binderType);
					if (!flag) {
						isAllow = false;
					} else {
						isAllow = true;
					}
				} else if (binderStatus.equalsIgnoreCase("BLCM")) {
					logger.info("***isAllow True BLCM***");
					isAllow = true;
				}
			} else {
				// The cycle has no recorded binder run, so the account is allowed.
				isAllow = true;
			}
		} else {
			// The account has no bill cycle, so it is allowed without any binder lookup.
			isAllow = true;
		}
		return isAllow;
	}

	/**
	 * @param acct
	 * @param dttm
	 * @return
	 */
	private Boolean isRecentBillExist(Account acct, DateTime dttm) {
		// Returns true when the account has at least one COMPLETE bill created at or after dttm,
		// whose off-cycle generator equals OffCycleBillGenerator_Id.NULL, and which has a FROZEN
		// segment. The ordering and the result columns do not change the answer, which depends
		// only on whether firstRow is non-null.
		logger.info("*** isRecentBillExist( " + acct + " / " + dttm + ")");
		Boolean flag = false;
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill, BillSegment bseg "
						+ "where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bill.creationDateTime >=:Date AND "
						+ "bseg.billSegmentStatus = :bsegStatus AND bill.offCycleBillGeneratorId = :blankOffCycleGenId ");

		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindDateTime("Date", dttm);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.bindId("blankOffCycleGenId", OffCycleBillGenerator_Id.NULL);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		logger.info("Query List Size =" + getLatestBillId.listSize());
		if (!isNull(getLatestBillId.firstRow())) {
			flag = true;
		}

		logger.info("isRecentBillExist= " + flag);

		return flag;
	}

	/**
	 * @param acct
	 * @return
	 */
	public Boolean isErrStsEAcct(Account acct) {
		// Reads the account's CmEbillExtr rows newest first by creationDateTime and returns true
		// only when the newest row's statusFlag is E, ignoring letter case. For example, a newest
		// row of E returns true, while a newest row other than E returns false even if an older
		// row is E. An account with no rows returns false.
		logger.info("***isErrStsEAcct()***" + acct);
		Boolean flag = false;
		Query<QueryResultRow> getLatestBillId = createQuery("FROM CmEbillExtr ebillextr where ebillextr.accountId= :acct ");

		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.addResult("statusFlag", "ebillextr.statusFlag");
		getLatestBillId.addResult("creationDateTime", "ebillextr.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		QueryResultRow row = getLatestBillId.firstRow();
		if (!isNull(row) && "E".equalsIgnoreCase(row.getString("statusFlag"))) {
			flag = true;
		}

		logger.info("isErrStsEAcct = " + flag);

		return flag;

	}
}
