/*
 * Answers a case status enquiry for one account. It reads the account, date range and request type
 * from the input header, and finds the account's cases whose created log falls in that range. Each
 * case whose case type appears in the lookup named by the request type becomes one list entry. An
 * entry holds the case's creation time, description, status label, a BR_WSS comment and a remark
 * history built from its logs. Helpers hand results back through shared fields (caseCreateTime,
 * longComment, caseDescription, caseStatuslbl, rem), so getCaseCreateDate and getCaseRemarks must
 * run for a case before its entry is filled. When no case matches, the list holds one entry
 * carrying an error message.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmCaseStatusEnquiry extends CmCaseStatusEnquiry_Gen {
	Logger logger = LoggerFactory.getLogger(CmCaseStatusEnquiry.class);
	CCBUtils ccbUtils = new CCBUtils();
	DataElement root = new DataElement();
	String accounttId;
	Date toDate = null, fromDate = null;
	String requestType;
	/**
	 * getCaseTypes appends into this list and returns it, so entries build up if the enquiry runs
	 * more than once on the same instance.
	 */
	List<String> caseTypes = new ArrayList<>();
	DateTime caseCreateTime = null, datetime = null;
	/**
	 * Filled by getCaseCreateDate for the current case and read while that case's list entry is
	 * built.
	 */
	String msgtext = null, longComment = null, caseDescription = null, caseStatuslbl = null;
	Account_Id account_Id;
	ItemList<DataElement> dataList;
	String ccId;
	/**
	 * Set to TRUE once any case passes the type filter, and never set back; after the loop it
	 * decides whether the error entry is added.
	 */
	Bool isexitcase = Bool.FALSE;
	/**
	 * Remark history of the current case, replaced for each case by getCaseRemarks.
	 */
	StringBuffer rem = new StringBuffer("");

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// caseStatusEnquiry fills and returns this same root field, so the assignment leaves root
		// pointing at the filled element.
		root = caseStatusEnquiry(header);
		return root;
	}
	
	public DataElement caseStatusEnquiry(PageHeader header) {
		accounttId = getInputHeader().get(CmCaseStatusEnquiry_Gen.STRUCTURE.HEADER.ACCT_ID);
		toDate = getInputHeader().get(CmCaseStatusEnquiry_Gen.STRUCTURE.HEADER.TO_DT);
		fromDate = getInputHeader().get(CmCaseStatusEnquiry_Gen.STRUCTURE.HEADER.FROM_DT);
		requestType = getInputHeader().get(CmCaseStatusEnquiry_Gen.STRUCTURE.HEADER.REQ_TYPE);

		// validateAcctId only records an error for a null, blank, "?" or unknown account, and
		// still returns the id, which may be null.
		account_Id = validateAcctId(accounttId);
		// A missing start date becomes twelve months before the system date, and a missing end
		// date becomes the system date; each defaults independently.
		fromDate = validatefromDate(fromDate);
		toDate = validatetoDate(toDate);
		caseTypes = getCaseTypes(requestType);
		try {
			// Selects the created log of each case on the account, bounded by the start of
			// fromDate's day and the end of toDate's day, so equal dates cover one whole day.
			Query caseQuery = createQuery(" from CaseLog caseLog "
					+ "where  caseLog.logDateTime between :dateFrom and :dateTo " + "and caseLog.logType=:logType "
					+ "and caseLog.id.toDoCase in " + " (select todoCase from ToDoCase todoCase "
					+ " where todoCase.accountId=:AccId)");
			caseQuery.bindId("AccId", account_Id);
			caseQuery.bindDateTime("dateFrom", fromDate.startOfDay());
			caseQuery.bindDateTime("dateTo", toDate.endOfDay());
			caseQuery.addResult("CaseId", "caseLog.id.toDoCase");
			caseQuery.addResult("logdate", "caseLog.logDateTime");
			caseQuery.bindLookup("logType", CaseLogTypeLookup.constants.CREATED);
			caseQuery.orderBy("logdate", -1);
			// The list is created before the size check, so the error entry on the empty path
			// lands in the same list.
			dataList = root.newList(STRUCTURE.list_CASESTATUS.name);
			logger.info("case query>>>>>>>>>>>>" + caseQuery);
			if (caseQuery.listSize() > 0) {
				caseQuery.list();
				Iterator iterator = caseQuery.iterate();
				while (iterator.hasNext()) {
					QueryResultRow queryResultRow = (QueryResultRow) iterator.next();
					ToDoCase toDoCase = (ToDoCase) queryResultRow.get("CaseId");
					logger.info("toDoCase>>>>>>>>>>" + toDoCase);
					String casetype = toDoCase.getCaseStatus().getId().getCaseTypeId().getIdValue().trim();
					// The trimmed case type id is compared with the lookup descriptions gathered
					// by getCaseTypes; with an empty caseTypes list, as for an unlisted request
					// type, no case passes.
					if (caseTypes.contains(toDoCase.getCaseStatus().getId().getCaseTypeId().getIdValue().trim())) {
						isexitcase = Bool.TRUE;
						// Must run before the entry is filled, because it sets the description,
						// status label and create time read below.
						getCaseCreateDate((toDoCase.getId().getIdValue().trim()));
						rem = getCaseRemarks(toDoCase.getId().getIdValue().trim());
					
						// Keeps only the text after the last "[", minus the last two characters.
						// Example: "A;<![CDATA[ok]]$" becomes "ok]", and the REMARK step then
						// trims it to "ok". Any entries before that "[" are dropped.
						if (rem.toString().contains("<![CDATA[")) {

							logger.info(rem.lastIndexOf("[") + "  "+rem.substring(rem.lastIndexOf("[") + 1,rem.length() - 2));
							rem = new StringBuffer(rem.substring(rem.lastIndexOf("[") + 1, rem.length() - 2));

						}
						DataElement item = dataList.newDataElement();
						// Both branches put the same values, so the output does not depend on
						// longComment.
						if (notBlank(longComment)) {
							// getBrComments is called again to produce the value when it is not
							// empty, which repeats its characteristic lookups.
							if (!StringUtilities.isEmptyOrNull(getBrComments(toDoCase.getId().getIdValue().trim()))) {
								item.put(STRUCTURE.list_CASESTATUS.COMMENT_LONG,
										getBrComments(toDoCase.getId().getIdValue().trim()));
							} else {
								item.put(STRUCTURE.list_CASESTATUS.COMMENT_LONG, "");
							}
							item.put(STRUCTURE.list_CASESTATUS.CC_ID, toDoCase.getId().getIdValue().trim());
							item.put(STRUCTURE.list_CASESTATUS.DESCR, caseDescription);
							item.put(STRUCTURE.list_CASESTATUS.LOG_DTTM, caseCreateTime);
							item.put(STRUCTURE.list_CASESTATUS.STATUS_LBL, caseStatuslbl);
							// Drops the trailing "$" that getCaseRemarks appends after each entry.
							// An empty buffer makes substring throw, and the catch below then
							// passes that error on to the caller.
							item.put(STRUCTURE.list_CASESTATUS.REMARK,
									rem.toString().substring(0, (rem.length()) - 1));
						} else {
							if (!StringUtilities.isEmptyOrNull(getBrComments(toDoCase.getId().getIdValue().trim()))) {
								item.put(STRUCTURE.list_CASESTATUS.COMMENT_LONG,
										getBrComments(toDoCase.getId().getIdValue().trim()));
							} else {
								item.put(STRUCTURE.list_CASESTATUS.COMMENT_LONG, "");
							}
							item.put(STRUCTURE.list_CASESTATUS.CC_ID, toDoCase.getId().getIdValue().trim());
							item.put(STRUCTURE.list_CASESTATUS.DESCR, caseDescription);
							item.put(STRUCTURE.list_CASESTATUS.LOG_DTTM, caseCreateTime);
							item.put(STRUCTURE.list_CASESTATUS.STATUS_LBL, caseStatuslbl);
							item.put(STRUCTURE.list_CASESTATUS.REMARK,
									rem.toString().substring(0, (rem.length()) - 1));
						}
					}
				}
				// Reached only when rows existed but none passed the case type filter.
				if (isexitcase.isFalse()) {
					DataElement item = dataList.newDataElement();
					item.put(STRUCTURE.list_CASESTATUS.ERR_MSG, "no such case found for this account");
				}
			} else {
				DataElement item = dataList.newDataElement();
				item.put(STRUCTURE.list_CASESTATUS.ERR_MSG, "no such case found for this account");
			}
		} catch (Exception e) {
			System.out.println("" + e);
			throw e;
		}

		return root;
	}

	
	// collect the case types configured for the request type

	private List getCaseTypes(String requestType) {

		// Only these two request types load anything. The lookup field named by the request type
		// supplies its values' language descriptions, not their codes, as case types.
		if (requestType.trim().equalsIgnoreCase("CM-WSS-SR")) {
			LookupField_Id lookupField_Id = new LookupField_Id(requestType);
			if (notNull(lookupField_Id.getEntity())) {
				for (LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()) {
					caseTypes.add(lookupValue.fetchLanguageDescription().trim());
					logger.info("case types in CM-WSS-SR" + caseTypes);
				}
			}

		}
		if (requestType.trim().equalsIgnoreCase("CM-WSS-CC")) {
			LookupField_Id lookupField_Id = new LookupField_Id(requestType);
			if (notNull(lookupField_Id.getEntity())) {
				for (LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()) {
					caseTypes.add(lookupValue.fetchLanguageDescription().trim());
					logger.info("case types in CM-WSS-CC" + caseTypes);
				}
			}

		}
		logger.info("caseTypes>>>>>>" + caseTypes);
		return caseTypes;
	}

	// capture case create date, long comment, description and status label

	private void getCaseCreateDate(String caseId) {

		ToDoCase toDoCase = null;
		CaseLog caseLog;
		// Looks up the case's created log; the result column is the case itself, not the log.
		Query query = createQuery(
				" from CaseLog caseLog where caseLog.id.toDoCase=:caseId " + "and caseLog.logType=:caseLogType");
		query.bindEntity("caseId", new ToDoCase_Id(caseId).getEntity());
		query.bindLookup("caseLogType", CaseLogTypeLookup.constants.CREATED);
		query.addResult("createdDate", "caseLog.id.toDoCase");
		if (query.listSize() > 0) {
			toDoCase = (ToDoCase) query.firstRow();
			// The log with sequence one is read for the creation time, rather than the created log
			// found by the query.
			caseLog = new CaseLog_Id(toDoCase, BigInteger.ONE).getEntity();
			logger.info("toDoCase>>>>>>>>>>" + toDoCase);
			logger.info("CaseLog>>>>>>>>>>>" + caseLog);
			// When the case has no created log, none of these fields is assigned, so they keep the
			// values set for an earlier case.
			caseCreateTime = caseLog.getLogDateTime();
			longComment = toDoCase.getLongComments();
			caseDescription = toDoCase.getCaseStatus().getId().getCaseTypeId().getEntity()
					.fetchLanguageDescription().trim();
			caseStatuslbl = toDoCase.getCaseStatus().getDTO().getLanguageStatusLabel().trim();
		}
		logger.info("end of getCaseCreateDate >>>>>>>>");
	}

	// capture value base BR WSS comments

	private String getBrComments(String caseId) {
		String comment = "";
		String billId = "";
		String finalValue = "";
		String finalVal = "";
		String depRsn = "";
		String descDepRsn = "";
		ToDoCase todoCase = new ToDoCase_Id(caseId).getEntity();
		String caseType = todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		logger.info("caseType********" + caseType);

		// Only BR_WSS cases get a comment; every other type returns an empty string.
		if ("BR_WSS".equalsIgnoreCase(caseType)) {
			logger.info("caseType matched****");
			depRsn = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CMDEPRSN").getEntity(),
					todoCase);
			logger.info("depRsn*****" + depRsn);
			descDepRsn = getCharVal("CMDEPRSN", depRsn);
			comment = ccbUtils.getCaseCharVal(new CharacteristicType_Id("DPBLCRSN").getEntity(),
					todoCase);
			logger.info("Cancle comment*****" + comment);
			finalVal = getCharVal("DPBLCRSN", comment);
			logger.info("finalVal comment*****" + finalVal);
			billId = ccbUtils.getCaseCharVal(new CharacteristicType_Id("NEWBLID").getEntity(),
					todoCase);
			logger.info("billId*****" + billId);
			// Joins the two descriptions and the bill id with ";". Example: reason description
			// "D", no cancel description, bill id "B" gives "D;;B".
			finalValue = descDepRsn.concat(";").concat(finalVal).concat(";").concat(billId).trim();
			logger.info("finalValue*****" + finalValue);

		}

		return finalValue;
	}

	// validate account id

	private Account_Id validateAcctId(String acctId) {
		Account_Id account_Id = null;
		// A null, "?" or empty id gets the error without an entity lookup; any other id is also
		// rejected when it has no account entity.
		if (isNull(acctId) || acctId.equals("?") || acctId.equals("")) {
			addError(MessageRepository.accountIdInvalid());
		} else {
			account_Id = new Account_Id(acctId);
			if (isNull(account_Id.getEntity())) {
				addError(MessageRepository.accountIdInvalid());
			}
		}

		return account_Id;
	}

	// validate from date

	private Date validatefromDate(Date frmDate) {
		Date dt = null;
		if (notNull(frmDate)) {
			dt = frmDate;
		} else {
			dt = getSystemDateTime().getDate().addMonths(-12);
		}

		return dt;
	}

	private Date validatetoDate(Date todate) {
		Date dt = null;
		if (notNull(todate)) {
			dt = todate;
		} else {
			dt = getSystemDateTime().getDate();
		}

		return dt;
	}

	// collect remarks from the case logs, newest first, skipping exception logs

	private StringBuffer getCaseRemarks(String caseId) {

		String casetypecd = null;
		StringBuffer rem1 = new StringBuffer("");
		// Reads every log of the case, whatever its type.
		Query query = createQuery("from CaseLog caseLog where caseLog.id.toDoCase=:caseId");
		System.out.println("case log");
		query.bindEntity("caseId", new ToDoCase_Id(caseId).getEntity());
		query.addResult("datetime", "caseLog.logDateTime");
		query.addResult("caselogId", "caseLog");
		query.orderBy("datetime", -1);

		if (query.listSize() > 0) {
			logger.info("if list size greater than zer0");
			Iterator caIterator = query.list().iterator();
			while (caIterator.hasNext()) {
				QueryResultRow resultrow = (QueryResultRow) caIterator.next();
				CaseLog caseLog = (CaseLog) resultrow.get("caselogId");
				// Exception and status transition error logs are left out of the remarks and only
				// logged.
				if (!(caseLog.getLogType()).equals(CaseLogTypeLookup.constants.EXCEPTION)
						&& !(caseLog.getLogType()).equals(CaseLogTypeLookup.constants.STATUS_TRANSITION_ERROR)) {
					datetime = caseLog.getLogDateTime();
					// A missing message or status label stays as a single space. With message
					// "Sent" and no label, the text is "Sent" + " " + " ".
					String caseLngMsgTxt = " ";
					String caseLngStatus = " ";
					if (notNull(caseLog.fetchMessage())) {
						if (notNull(caseLog.fetchMessage().fetchLanguageMessageText())) {
							caseLngMsgTxt = caseLog.fetchMessage().fetchLanguageMessageText().trim();
						}
					}
					if (notNull(caseLog.getCaseStatus())) {
						if (notNull(caseLog.getCaseStatus().fetchLanguageStatusLabel())) {
							caseLngStatus = caseLog.getCaseStatus().fetchLanguageStatusLabel().trim();
						}
					}
					casetypecd = caseLngMsgTxt + " " + caseLngStatus;

					// Each entry is "<log time>;<message> <status>" followed by "$"; the enquiry
					// later strips the final "$".
					rem1.append(datetime.toString().concat(";").concat(casetypecd).concat("$"));

					logger.info("final msg " + casetypecd);
				} else {
					logger.info("caseLog>>>>>>>>>>>" + caseLog);
				}
			}
			// Both returns give the same buffer, which is empty when the case has no logs.
			return rem1;
		}
		return rem1;

	}

	// capture value based on charcterstic

	public String getCharVal(String charTp, String charValue) {
		String description = "";
		PreparedStatement preparedStatement = createPreparedStatement(
				"select descr from ci_char_val_l where char_type_cd=:charType and char_val=:charVal");
		preparedStatement.bindString("charType", charTp, "CHAR_TYPE_CD");
		preparedStatement.bindString("charVal", charValue, "CHAR_VAL");
		// Only the first matching row is used; with no row the description stays empty.
		SQLResultRow rowValue = preparedStatement.firstRow();
		if (notNull(rowValue)) {
			description = rowValue.getString("DESCR").trim();
			logger.info("description>>>>>>>" + description);
		}
		return description;
	}
}
