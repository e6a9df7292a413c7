/*
 * Exit-status check for a to-do case that acts only if the case log has a CM_BRREQ entry. invoke
 * then takes the date of the case's CM_INITIATE log entry and looks for a bill revision made on or
 * after that date. A CM_BR record with status flag 60 is checked first, and its revised bill id is
 * stored on the case as REBL_ID. Failing that, the newest bill with status flag C is accepted only
 * if it has a segment on a service-type-E agreement and a non-blank CMBRPREV characteristic.
 * Otherwise addError reports the bill-revision message.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class CmOTSNewInstaCaseBRSTatusValidationAlgoComp_Impl extends
		CmOTSNewInstaCaseBRSTatusValidationAlgoComp_Gen implements
		ExitStatusAlgorithmSpot {
	
	// Set by setCase and read throughout invoke.
	ToDoCase toDoCase = null;
	String caseId = null;
	Account_Id account_Id = null;
	PreparedStatement checkBrPstmt = null;
	PreparedStatement checkNewBrPstmt = null;
	String revisedBillId = null;
	String latestBillId = null;
	CCBUtils ccbUtils = null;
	// Set once any case log entry has status CM_BRREQ; while it is false, invoke adds no
	// characteristic and raises no error.
	boolean isBRRequired = false;
	// Characteristic type read from the latest bill. If its entity does not resolve, the new-bill
	// branch adds nothing and raises no error.
	CharacteristicType_Id billRevCharTypeId = new CharacteristicType_Id("CMBRPREV");
	private final static Logger logger = LoggerFactory.getLogger(CmOTSNewInstaCaseBRSTatusValidationAlgoComp_Impl.class);	
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setPreviousCaseStatus(CaseStatus caseStatus) {

	}

	/**
	 * Blocks the exit when a bill revision was required for the case but no
	 * revised bill exists since the case was initiated.
	 */
	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		SQLResultRow row = null;
		SQLResultRow firstRow = null;
		caseId = toDoCase.getId().getIdValue();
		account_Id = toDoCase.getAccountId();
		logger.info("caseId >>>>>>> "+caseId);

		// Set iteration order does not matter here. The loop only asks whether any entry has
		// status CM_BRREQ (trimmed, case-insensitive) and stops at the first one.
		Set<CaseLog> caseLogList = toDoCase.getLogs().asSet();
		Iterator<CaseLog> caseLogItr = caseLogList.iterator();
		CaseLog caseLog = null;
		String caseStatus = null;
		String billRevCharTypeVal ="";
		while (caseLogItr.hasNext()) {
			caseLog = caseLogItr.next();
			caseStatus = caseLog.getCaseStatus().fetchIdStatus().trim();
			logger.info("caseStatus >>>>>>>> "+caseStatus);
			if (caseStatus.equalsIgnoreCase("CM_BRREQ")) {
				isBRRequired = true;
				break;
			}
		}
		if (isBRRequired) {

			// A YYYY-MM-DD string, or null when the case has no CM_INITIATE log entry.
			String caseLogDateTime = getCaseLogDate(caseId);

			// CREATED_DTTM is compared with midnight of the initiation day, so a record created at
			// any time that day or later counts.
			checkBrPstmt = createPreparedStatement("SELECT REVISED_BILL_ID FROM CM_BR WHERE ACCT_ID =:acctId"
					+ " AND BR_STATUS_FLG='60' "
					+ " AND CREATED_DTTM>=  TO_DATE(:logDate"
					+ " ,'YYYY-MM-DD')");
			checkBrPstmt.bindId("acctId", account_Id);
			checkBrPstmt.bindString("logDate", caseLogDateTime, null);

			if(notNull(checkBrPstmt))
			{
				// Only the first matching row is used; the query has no ORDER BY, so when several
				// records match, the database picks which one comes first.
				row=checkBrPstmt.firstRow();

			}			
			if (notNull(row)) {
				logger.info("into the check of the old BR");
				revisedBillId = row.getString("REVISED_BILL_ID");

				// A found record whose revised bill id is null adds no characteristic and raises
				// no error.
				if(notNull(revisedBillId))
				{
					ccbUtils.createCaseChar(
							new CharacteristicType_Id("REBL_ID")
							.getEntity(), toDoCase, "70", revisedBillId);
				}
			} else {
				logger.info("into the check of the new BR");
				// Sorted by CRE_DTTM descending, so firstRow is the most recently created bill
				// with flag C since the initiation date.
				checkNewBrPstmt = createPreparedStatement("SELECT BILL_ID FROM CI_BILL WHERE ACCT_ID =:acctId"
						+ " AND BILL_STAT_FLG='C' "
						+ "AND CRE_DTTM>=  TO_DATE(:logDate"
						+ " ,'YYYY-MM-DD')" + " ORDER BY CRE_DTTM DESC ");
				checkNewBrPstmt.bindId("acctId", account_Id);
				checkNewBrPstmt.bindString("logDate", caseLogDateTime, null);


				if (notNull(checkNewBrPstmt)){
					firstRow = checkNewBrPstmt.firstRow();					
				}  


				if (notNull(firstRow)) {
					latestBillId = firstRow.getString("BILL_ID");
				}				
				logger.info("latest bill id >>>>>>>>>" + latestBillId);

				// A null or blank bill id leads to the bill-revision error in the else branch.
				if(!StringUtilities.isBlankOrNull(latestBillId)){
					if (notNull(billRevCharTypeId.getEntity())) {


						Bill_Id bill_Id = new Bill_Id(latestBillId);
						List<BillSegment> bsegList = fetchBillSegments(bill_Id
								.getEntity());
						boolean energyBillFlg = false;
						// Stops at the first segment whose service agreement has service type E; a
						// bill with no segments leaves the flag false.
						for (BillSegment bsegNode : bsegList) {
							logger.info("***--- BSEG id is ---***" + bsegNode);
							String SVCTYPECD = bsegNode.getServiceAgreement()
									.getServiceAgreementType().getServiceType()
									.getId().getIdValue().toString().trim();

							logger.info("***--- Service Agreement SVC Type Cd ---***"
									+ SVCTYPECD);
							if (SVCTYPECD.equalsIgnoreCase("E")) {
								logger.info("energy bill fetched");
								energyBillFlg = true;
								break;
							}
						}

						if (energyBillFlg) {
							logger.info("energy bill flag is true");

							// Returns an empty string when the bill has no CMBRPREV
							// characteristic, which the blank check below turns into the error.
							billRevCharTypeVal = retrieveBillCharacteristicValues(
									bill_Id.getEntity(),
									billRevCharTypeId.getEntity());


						} else {
							logger.info("energy bill flag is false");
							addError(MessageRepository
									.ncCaseExitMonitor("Please perform bill revision "));
							// Returns right after addError, so no REBL_ID characteristic is
							// created.
							return;
						}

						if (StringUtilities.isBlankOrNull(billRevCharTypeVal)) {
							addError(MessageRepository
									.ncCaseExitMonitor("Please perform bill revision "));

							return;
						} 

						// Reached only when the latest bill has an E segment and a non-blank
						// CMBRPREV value.
						ccbUtils.createCaseChar(
								new CharacteristicType_Id(
										"REBL_ID").getEntity(), toDoCase,
										"70", latestBillId);

					}

				} else{
					logger.info("no bill id found");
					addError(MessageRepository
							.ncCaseExitMonitor("Please perform bill revision "));
				}

			}

		}

	}

	// Reads the log timestamp of the case's CM_INITIATE entry, formatted by TO_CHAR as YYYY-MM-DD,
	// so callers can pass it back into TO_DATE with the same mask.
	private String getCaseLogDate(String caseId) {

		String caseLogDt = null;

		StringBuilder caseLogDate = new StringBuilder();
		caseLogDate
		.append(" SELECT TO_CHAR(LOG_DTTM,'YYYY-MM-DD') LOG_DTTM FROM CI_CASE_LOG WHERE CASE_STATUS_CD='CM_INITIATE' AND  CASE_ID=");
		caseLogDate.append(":caseId");

		PreparedStatement caseLogStmt = createPreparedStatement(caseLogDate
				.toString());
		caseLogStmt.bindString("caseId", caseId, null);

		// If the case has several CM_INITIATE entries, only the first row returned is used.
		SQLResultRow row = caseLogStmt.firstRow();

		if(notNull(row))
		{
			caseLogDt = row.getString("LOG_DTTM");
		}		

		logger.info("Query >>>>>>>>>>>> " + caseLogDate.toString());

		return caseLogDt;
	}

	// Finds the bill characteristic whose trimmed type id matches the given type. It reads the
	// value that fits the type's value kind: adhoc, predefined or first foreign key. Only the
	// first match is read. The result is an empty string when nothing matches or the kind is none
	// of the three.
	private String retrieveBillCharacteristicValues(Bill bill,
			CharacteristicType characteristicType) {

		String charType = null;
		String billCharVal = "";

		Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
		for(BillCharacteristic billChar : billCharSet )
		{
			charType = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
			if(charType.equals(characteristicType.getId().getIdValue().trim()))
			{
				if(characteristicType.getCharacteristicType().isAdhocValue())
				{
					billCharVal = billChar.getAdhocCharacteristicValue();
				}
				else if(characteristicType.getCharacteristicType().isPredefinedValue())
				{
					billCharVal = billChar.getCharacteristicValue();
				}
				else if(characteristicType.getCharacteristicType().isForeignKeyValue())
				{
					billCharVal = billChar.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}
		return billCharVal;
	}

	/**
	 * Fetches the bill segments of the given bill.
	 */
	private List<BillSegment> fetchBillSegments(Bill bill) {
		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		StringBuilder str = new StringBuilder();
		str.append("from BillSegment bseg where bseg.billId = :billId");

		// Entity query on the billId property, bound to the bill's id; the returned list can be
		// empty.
		Query<BillSegment> bsegQuery = createQuery(str.toString());
		bsegQuery.bindId("billId", bill.getId());
		bsegList = bsegQuery.list();
		logger.info("***--- End Of Fetching BillSegment ---***");

		return bsegList;

	}

}
