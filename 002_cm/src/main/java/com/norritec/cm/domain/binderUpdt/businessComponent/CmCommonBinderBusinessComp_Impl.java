/*
 * Checks whether an account can be moved to a new binder (bill cycle) and then applies the move.
 * Each Validate method tests one condition: entity existence, characteristics on the account's
 * mailing premise, or the latest rows from deposit control, case, due date extension, batch and
 * binder status queries. Many of them take a CmBinderUpdate_Id, and on failure they write a
 * two-letter error code into that record through a getDTO, setErrorFlag, setDTO round trip.
 * updateCmBinderUpdate applies the move: it updates the account, the premise TOWN and SDO
 * characteristics, and the meter read route of the premise's service points, then calls
 * setMeterReadSequence and records the result on the update record. The class keeps no fields; all
 * state is read and written through the entities and ids passed in.
 */
package com.norritec.cm.domain.binderUpdt.businessComponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRoute_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate;
import com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_DTO;
import com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_Id;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every Boolean method returns true when its check passes; only the methods that take a
 * CmBinderUpdate_Id can leave an error code behind.
 */
public class CmCommonBinderBusinessComp_Impl extends GenericBusinessComponent implements CmCommonBinderBusinessComp {

	/*
	 * public Local method call to check if Account Id is Valid or Not.
	 * 
	 */

	public Boolean ValidateAccount(Account_Id id, CmBinderUpdate_Id ide) {

		// Local Variable Declaration.
		Boolean acctValid = false;

		/*
		 * Check for Account Id.
		 */
		if (notNull(id.getEntity())) {
			// The account is valid only when its id resolves to an existing entity.
			acctValid = true;
		} else {

			// A missing account marks the update record with AI; the DTO is read, changed and
			// written back with setDTO so the flag reaches the entity.
			CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
			CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();
			cmBinderUpdate_DTO.setErrorFlag("AI");
			cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
		}

		return acctValid;

	}

	/*
	 * Local method call to check if Access Group Id is Valid or Not.
	 * 
	 */

	public Boolean ValidateAccessGroup(AccessGroup_Id accessGroupId, Account_Id id, CmBinderUpdate_Id ide) {

		// Local Variable Declaration.
		CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
		// The DTO is read before the check, but it is only written back when the access group is
		// missing.
		CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();
		Boolean accessGrpValid = false;
		// Only the access group's existence is tested; the account id is not used in the decision.
		if (notNull(accessGroupId.getEntity())) {
			accessGrpValid = true;
		} else {
			cmBinderUpdate_DTO.setErrorFlag("AG");
			cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
		}
		return accessGrpValid;
	}

	/*
	 * Local method call to check if Service Delivery Office is Valid or Not.
	 * 
	 */
	public Boolean ValidateSdo(ServicePoint_Id sdo) {

		// Passes only when the service point type id, trimmed, equals ADMIN exactly; for example
		// "ADMIN  " passes, but "admin" fails because equals is case sensitive.
		ServicePointType spType = sdo.getEntity().getSpType();

		if (notNull(spType) && spType.getId().getIdValue().trim().equals("ADMIN")) {
			return true;
		}
		return false;
	}

	/*
	 * Local method call to check if Service Delivery Office Link to Account Id.
	 * 
	 */

	public Boolean ValidateSdoLinkToAcct(Account_Id id, ServicePoint_Id sdoOld) {

		String charValue = null;
		Boolean sdolink = false;
		// The SDO linked to the account is taken from the first characteristic of type SDO
		// (matched case-insensitively) on the account's mailing premise, read from its first
		// foreign-key value.
		Premise_Id premId = id.getEntity().getMailingPremiseId();
		Set col = premId.getEntity().getCharacteristics().asSet();
		for (Iterator i = col.iterator(); i.hasNext();) {
			PremiseCharacteristic premChar = (PremiseCharacteristic) i.next();
			if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")) {
				charValue = premChar.getCharacteristicValueForeignKey1().trim();
				break;
			}
		}
		// Returns false when the premise has no SDO characteristic or sdoOld is null; otherwise
		// returns true only when the trimmed sdoOld id equals the stored value.
		if (notNull(charValue) && notNull(sdoOld)) {
			if (sdoOld.getIdValue().trim().equals(charValue)) {
				sdolink = true;
			} else {
				sdolink = false;
			}
		}
		return sdolink;
	}

	/*
	 * Local method call to check Deposit Control for Old SDO.
	 * 
	 */

	public Boolean ValidateDepositCntrlForOldSdo(ServicePoint_Id sdo, Account_Id id, CmBinderUpdate_Id ide) {
		// Starts as true, so an SDO with no matching deposit control passes.
		Boolean validatedDepositCntrlOldSdo = true;
		DateTime date = null;
		CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
		CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();
		StringBuilder query = new StringBuilder("");
		// The first query orders deposit controls whose ad hoc characteristic value is the SDO by
		// creation time, newest first; only the first row's timestamp is used.
		query.append(" select dc.CRE_DTTM  CRE_DTTM  from CI_DEP_CTL dc,CI_DEP_CTL_CHAR dcc ");
		query.append("  where dc.DEP_CTL_ID=dcc.DEP_CTL_ID  ");
		query.append("  and dcc.ADHOC_CHAR_VAL=:sdo   order by dc.CRE_DTTM desc ");
		PreparedStatement prepStament = createPreparedStatement(query.toString());
		prepStament.bindString("sdo", sdo.getIdValue().trim(), "ADHOC_CHAR_VAL");
		prepStament.execute();
		SQLResultRow row = prepStament.firstRow();
		if (notNull(row)) {
			date = row.getDateTime("CRE_DTTM");
		}
		if (notNull(date)) {
			// The second query collects the statuses of the SDO's deposit controls that were
			// created on the same date as that newest one.
			query = new StringBuilder("");
			query.append(" select dc.DEP_CTL_STATUS_FLG  DEP_CTL_STATUS_FLG  from CI_DEP_CTL dc,CI_DEP_CTL_CHAR dcc ");
			query.append("  where dc.CRE_DTTM like '%" + date.getDate().toString().trim() + "%'");
			query.append("  and dc.DEP_CTL_ID=dcc.DEP_CTL_ID  ");
			query.append("  and dcc.ADHOC_CHAR_VAL=:sdo");
			prepStament = createPreparedStatement(query.toString());
			prepStament.bindString("sdo", sdo.getIdValue().trim(), "ADHOC_CHAR_VAL");
			prepStament.execute();
		} else {
			return true;
		}

		QueryIterator<SQLResultRow> iterator = null;
		try {
			iterator = prepStament.iterate();
			String depCtrlStatusFlag = null;
			prepStament.list().size();
			// The first status that is not BALANCED fails the check with DC and stops the loop;
			// for example BALANCED followed by another status gives false.
			while (iterator.hasNext()) {
				row = iterator.next();
				depCtrlStatusFlag = row.getString("DEP_CTL_STATUS_FLG");

				if (!(depCtrlStatusFlag.trim().equals(DepositControlStatusLookup.constants.BALANCED.value().trim()))) {
					validatedDepositCntrlOldSdo = false;
					cmBinderUpdate_DTO.setErrorFlag("DC");
					cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
					break;
				} else {
					validatedDepositCntrlOldSdo = true;
				}
			}

		} finally {
			// The iterator and the statement are closed in finally, so they are released even when
			// reading a row throws.
			if (notNull(prepStament)) {
				iterator.close();
				prepStament.close();
			}
		}
		return validatedDepositCntrlOldSdo;
	}

	/*
	 * Local method call to check Pending Part Payment Activity.
	 * 
	 */

	public Boolean ValidateNoPartPayment(Account_Id id, String caseTypeCd, CmBinderUpdate_Id ide) {
		// Fails when the account has any open case of the given case type.
		Boolean validatedPartPayment = true;
		CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
		CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();
		// Counts cases for the account whose condition is not CLSD and whose case type equals
		// caseTypeCd, joined to CaseStatus on both type and status.
		Query caseQuery = createQuery(
				" from ToDoCase Case, CaseStatus castat  where Case.accountId =:AccId  and Case.caseStatus.id.caseType.id = castat.id.caseType  and Case.caseStatus.id.status = castat.id.status  and Case.caseCondition <>'CLSD'  and castat.id.caseType =:caseTypeCd ");

		caseQuery.bindId("AccId", id);
		caseQuery.bindId("caseTypeCd", new CaseType_Id(caseTypeCd));

		// Any matching case, even one, fails the check with PP.
		if (caseQuery.list().size() > 0) {
			validatedPartPayment = false;
			cmBinderUpdate_DTO.setErrorFlag("PP");
			cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
		} else {
			validatedPartPayment = true;
		}
		return validatedPartPayment;
	}

	/*
	 * Local method call to check Case Status.
	 * 
	 */

	public Boolean ValidateCaseStatus(Account_Id id, String caseTypeCd, String caseStatusCd) {

		String statusCd = null;
		Boolean ValidatedCaseStatus = true;
		// Joining the case log gives one row per log entry; ordering by log time descending puts
		// the status of the most recently logged open case first.
		Query<QueryResultRow> caseQuery = createQuery(
				" from ToDoCase Case, CaseStatus castat, CaseLog cl  where Case.accountId=:AccId  and Case.id = cl.id.toDoCase  and Case.caseStatus.id.caseType.id = castat.id.caseType  and Case.caseStatus.id.status = castat.id.status  and Case.caseCondition <>'CLSD'  and castat.id.caseType =:caseTypeCd ");
		caseQuery.bindId("AccId", id);
		caseQuery.bindId("caseTypeCd", new CaseType_Id(caseTypeCd));
		caseQuery.addResult("caseStatus", "Case.caseStatus.id.status");
		caseQuery.addResult("logDateTime", "cl.logDateTime");
		caseQuery.orderBy("logDateTime", -1);
		if (caseQuery.list().size() > 0) {
			QueryResultRow resultRow = caseQuery.firstRow();
			statusCd = (String) resultRow.get("caseStatus");
			// Fails only when that latest status equals caseStatusCd. No error flag is written
			// here, so the caller must act on a false result itself.
			if (notNull(statusCd) && statusCd.trim().equals(caseStatusCd)) {
				ValidatedCaseStatus = false;
			}
		} else {
			ValidatedCaseStatus = true;
		}
		return ValidatedCaseStatus;
	}

	/*
	 * Local method call to check Due Date Status for current Binder.
	 * 
	 */

	public Boolean ValidateDueDateStatus(Account_Id id, BillCycle_Id oldBinder, CmBinderUpdate_Id ide) {

		Boolean validateDueDateStatus = true;
		CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
		CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();
		DueDateExtentionStatusLookup ddexStatFlag = null;
		StringBuilder queryBuff = new StringBuilder();
		// Reads the due date extensions for the old binder, newest creation time first; only the
		// first row decides.
		queryBuff.append("from CmDueDateExtension dde where dde.billCycle= :oldBinder");
		Query<QueryResultRow> getDueDateStatusQuery = createQuery(queryBuff.toString());
		getDueDateStatusQuery.bindId("oldBinder", oldBinder);
		getDueDateStatusQuery.addResult("dueDateExtentionStatus", "dde.dueDateExtentionStatus");
		getDueDateStatusQuery.addResult("creationDateTime", "dde.creationDateTime");
		getDueDateStatusQuery.orderBy("creationDateTime", -1);
		// First Row Query.
		if (getDueDateStatusQuery.list().size() > 0) {
			QueryResultRow resultRow = getDueDateStatusQuery.firstRow();

			ddexStatFlag = (DueDateExtentionStatusLookup) resultRow.get("dueDateExtentionStatus");
			// The lookup value is parsed as a number; a value below 70 fails with DX, so for
			// example "50" fails and "70" passes.
			Integer statFlagVal = Integer.parseInt(ddexStatFlag.value());

			if (notNull(ddexStatFlag) && statFlagVal < 70) {
				validateDueDateStatus = false;
				cmBinderUpdate_DTO.setErrorFlag("DX");
				cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
			} else {
				validateDueDateStatus = true;
			}
		}
		// An old binder with no due date extension passes.
		return validateDueDateStatus;
	}

	/*
	 * Local method call to check if Stub Punching Initiated or Not.
	 * 
	 */

	public Boolean ValidateStubPunchInitiated(Account_Id id, ServicePoint_Id oldSdo, CmBinderUpdate_Id ide) {

		Boolean validateStubPunchInitiated = true;
		PreparedStatement prepareStatement = null;
		String sdo = null;
		String sqlQuery = null;
		CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
		CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();
		// SDO code part of the service point id
		sdo = oldSdo.getIdValue().substring(3, 8);
		String batchType = null;
		sqlQuery = new StringBuilder(" SELECT DISTINCT(BATCH_TYPE) FROM OLPS_BATCH_DETAILS WHERE SDO_SP_ID = :sdo ")
				.toString();
		prepareStatement = createPreparedStatement(sqlQuery);
		prepareStatement.bindString("sdo", sdo, "SDO_SP_ID");
		prepareStatement.execute();
		List<SQLResultRow> rows = prepareStatement.list();
		// Any non-null batch type other than C fails the check with SP. Null batch types are
		// skipped, and an SDO with no batch rows passes.
		if (rows.size() > 0) {
			for (SQLResultRow row : rows) {
				batchType = row.getString("BATCH_TYPE");
				if (notNull(batchType)) {
					if (!(batchType.equals("C"))) {
						validateStubPunchInitiated = false;
						cmBinderUpdate_DTO.setErrorFlag("SP");
						cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
						break;
					} else {
						validateStubPunchInitiated = true;
					}
				}
			}
		}
		return validateStubPunchInitiated;
	}

	/*
	 * Local method call to check If Current Batch Closed or not.
	 * 
	 */
	public Boolean ValidateBatchNum(Account_Id id, CmBinderUpdate_Id ide) {

		Boolean validateBatchNum = true;
		CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
		CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();
		CmPayStagHdr batchNum = null;
		String batchStatus = null;
		StringBuilder queryBuff = new StringBuilder();
		// Reads the payment staging rows for the account, latest payment date first, and only the
		// first row decides.
		queryBuff.append("from CmPaymentStaging cps where cps.id.accountId= :acctId");
		Query<QueryResultRow> getBatchNumQuery = createQuery(queryBuff.toString());
		getBatchNumQuery.bindId("acctId", id);
		getBatchNumQuery.addResult("batchNumber", "cps.id.batchNumber");
		getBatchNumQuery.addResult("paymentDate", "cps.paymentDate");
		getBatchNumQuery.orderBy("paymentDate", -1);

		QueryResultRow resultRow = getBatchNumQuery.firstRow();

		if (notNull(resultRow)) {
			// The batchNumber result is a CmPayStagHdr; its batch status, trimmed, must be C, or
			// the check fails with BS.
			batchNum = (CmPayStagHdr) resultRow.get("batchNumber");
			batchStatus = batchNum.getId().getEntity().getDTO().getBatchStatus().trim();
			if (notNull(batchStatus)) {
				if (!(batchStatus.equals("C"))) {
					validateBatchNum = false;
					cmBinderUpdate_DTO.setErrorFlag("BS");
					cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
				} else {
					validateBatchNum = true;
				}
			}
		} else {
			// An account with no staged payments passes.
			validateBatchNum = true;
		}

		return validateBatchNum;
	}

	/*
	 * Local method call to check if Binder Id is Valid or Not.
	 * 
	 */

	public Boolean ValidateBinder(BillCycle_Id binder) {

		// The binder is valid only when its bill cycle entity exists.
		if (notNull(binder.getEntity())) {
			return true;
		}
		return false;
	}

	/*
	 * Local method call to check Binder Status
	 * 
	 */
	public Boolean ValidateBinderStatus(BillCycle_Id Binder) {

		Boolean flag = true;
		BinderStatusLookup binderStatus = null;
		StringBuilder queryBuff = new StringBuilder();
		// Reads the Cmchkpradt rows for the binder, latest window end date first.
		queryBuff.append("from Cmchkpradt as chkpradt where chkpradt.billCycle= :id");
		Query<QueryResultRow> getBinderStatusQuery = createQuery(queryBuff.toString());
		getBinderStatusQuery.bindId("id", Binder);
		getBinderStatusQuery.addResult("binderStatus", "chkpradt.binderStatus");
		getBinderStatusQuery.addResult("windowEndDate", "chkpradt.windowEndDate");
		getBinderStatusQuery.orderBy("windowEndDate", -1);
		// First Row Query.
		if (getBinderStatusQuery.list().size() > 0) {
			QueryResultRow row = getBinderStatusQuery.firstRow();
			binderStatus = (BinderStatusLookup) row.get("binderStatus");
			// Only the latest row decides: it passes when the status is BLCM (case-insensitive),
			// and a binder with no rows also passes.
			if (binderStatus.trimmedValue().equalsIgnoreCase("BLCM")) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	/*
	 * Local method call to check Binder Status Old Binder
	 * 
	 */

	public Boolean ValidateBinderStatusOldBinder(BillCycle_Id Binder) {

		Boolean flag = true;
		String printFlg = null;
		BinderStatusLookup binderStatus = null;
		StringBuilder queryBuff = new StringBuilder();
		queryBuff.append("from Cmchkpradt as chkpradt where chkpradt.billCycle= :id");
		Query<QueryResultRow> getBinderStatusQuery = createQuery(queryBuff.toString());
		getBinderStatusQuery.bindId("id", Binder);
		getBinderStatusQuery.addResult("binderStatus", "chkpradt.binderStatus");
		getBinderStatusQuery.addResult("printFlg", "chkpradt.printFlg");
		getBinderStatusQuery.addResult("windowEndDate", "chkpradt.windowEndDate");
		getBinderStatusQuery.orderBy("windowEndDate", -1);
		// First Row Query.
		if (getBinderStatusQuery.list().size() > 0) {
			QueryResultRow row = getBinderStatusQuery.firstRow();
			binderStatus = (BinderStatusLookup) row.get("binderStatus");
			printFlg = (String) row.get("printFlg");
			// For the old binder, the latest row must also have printFlg Y besides the BLCM
			// status. As above, no rows gives true.
			if (binderStatus.trimmedValue().equalsIgnoreCase("BLCM") && printFlg.trim().equalsIgnoreCase("Y")) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	/*
	 * Local method call to check binder type.
	 * 
	 */

	public String ValidateBinderType(BillCycle_Id Binder) {
		String binderType = null;

		// Reads the CmBinderDetail keyed by the bill cycle and returns its binder type as trimmed
		// text, not a pass or fail result.
		CmBinderDetail_Id bindDetailId = new CmBinderDetail_Id(Binder);
		binderType = bindDetailId.getEntity().getBinderType().toString().trim();

		return binderType;
	}

	/*
	 * Common method call to check if Town is Valid or Not.
	 * 
	 */

	public Boolean ValidateTown(String Town) {
		// A town is valid when a TOWN characteristic value with exactly this text exists.
		CharacteristicType_Id charType_Id = new CharacteristicType_Id("TOWN");
		CharacteristicValue_Id charValId = new CharacteristicValue_Id(charType_Id, Town);
		if (notNull(charValId.getEntity())) {
			return true;
		}

		return false;
	}

	/*
	 * Local method call to check if Town Link to Account Id is Valid or Not.
	 * 
	 */

	public Boolean ValidateTownLinkToAcct(Account_Id id, String Town) {

		String charValue = null;
		Premise_Id premId = id.getEntity().getMailingPremiseId();
		Set col = premId.getEntity().getCharacteristics().asSet();
		for (Iterator i = col.iterator(); i.hasNext();) {
			PremiseCharacteristic premChar = (PremiseCharacteristic) i.next();
			// Takes the value of the first TOWN characteristic on the mailing premise. If there is
			// none, charValue stays null and the equals below returns false.
			if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("TOWN")) {
				charValue = premChar.getCharacteristicValue().trim();
				break;
			}
		}
		if (Town.trim().equals(charValue)) {
			return true;
		}

		return false;
	}

	/*
	 * Local method call to check if Meter Read Cycle Code is Valid or Not.
	 * 
	 */

	public Boolean ValidateMeterCycleCode(MeterReadCycle_Id MrCycleCode) {

		if (notNull(MrCycleCode.getEntity())) {
			return true;
		}

		return false;
	}

	/*
	 * Local method call to check if Meter Read Route Code is Valid or Not.
	 * 
	 */

	public Boolean ValidateMeterRateCode(String MrRteCd, MeterReadCycle_Id MrCycCd) {

		// A route is looked up by its cycle together with the trimmed route code, so the same
		// route code under another cycle does not count.
		MeterReadRoute_Id mrRouteId = new MeterReadRoute_Id(MrCycCd, MrRteCd.trim());
		if (notNull(mrRouteId.getEntity())) {
			return true;
		}
		return false;
	}

	/*
	 * Local method call to Set Meter Read Sequence.
	 * 
	 */

	public int setMeterReadSequence(BillCycle_Id billCycleId, Account_Id accountId,
			CharacteristicType meterReadSeq) {
		// The new sequence is one more than the highest sequence already used in the bill cycle.
		int adhocValueCount = 0;
		AccountCharacteristic accountCharacteristic = null;
		String accCharType = null;
		String accCharValue = null;
		AccountCharacteristic_DTO acctCharDto = null;
		// Takes the highest integer ad hoc value of the sequence characteristic among accounts in
		// the given bill cycle. For example, values 3, 12 and 7 put 12 first and the method
		// returns 13; with no values it returns 1.
		PreparedStatement accountQuery = createPreparedStatement("select cast(actchar.adhoc_char_val as int) as adhoc "
				+ " from ci_acct act , ci_acct_char actchar  " + " where act.acct_id=actchar.acct_id   "
				+ " and  act.bill_cyc_cd=:billCyId   " + " and actchar.char_type_cd=:meterReadSeq    "
				+ " order by adhoc desc       ");
		accountQuery.bindString("billCyId", billCycleId.getIdValue().trim(), "BILL_CYC_CD");
		accountQuery.bindString("meterReadSeq", meterReadSeq.getId().getIdValue().trim(), "CHAR_TYPE_CD");

		if (accountQuery.list().size() > 0) {
			BigInteger adhocValue = accountQuery.firstRow().getInteger("ADHOC");
			adhocValueCount = adhocValue.intValue();
			++adhocValueCount;
		} else {
			++adhocValueCount;
		}

		Set accountSet = accountId.getEntity().getCharacteristics().asSet();
		Iterator<AccountCharacteristic> accountIterator = accountSet.iterator();
		// This loop is used to check if the characteristic type existence in A/C.
		while (accountIterator.hasNext()) {
			accountCharacteristic = accountIterator.next();
			accountCharacteristic.getCharacteristicValue();
			accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (accCharType.equalsIgnoreCase(meterReadSeq.getId().getIdValue().trim())) {
				accCharValue = "Y";
				break;
			}
		}
		// If characteristic type exist in A/C value is set OR u can add the characteristic.
		if (!isNull(accCharValue)) {

			acctCharDto = accountCharacteristic.getId().getEntity().getDTO();
			acctCharDto.setAdhocCharacteristicValue(String.valueOf(adhocValueCount));
			accountCharacteristic.getId().getEntity().setDTO(acctCharDto);
		} else {
			AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(meterReadSeq,
					accountId.getEntity(), getProcessDateTime().getDate());
			acctCharDto = new AccountCharacteristic_DTO();
			acctCharDto.setId(acctCharId);
			acctCharDto.setAdhocCharacteristicValue(String.valueOf(adhocValueCount));
			acctCharDto.newEntity();
		}
		return adhocValueCount;

	}

	/*
	 * Local method call to Update CM Binder Table.
	 * 
	 */

	public Boolean updateCmBinderUpdate(Account_Id id, AccessGroup_Id accessGroupId, BillCycle_Id binderNew,
			ServicePoint_Id sdoNew, String townNew, MeterReadCycle_Id mrCycCdNew, String mrRteCdNew,
			BigInteger mrCycRteSeqNew, String meterSeq, CmBinderUpdate_Id ide) {

		// Local Variable Declaration
		int mrSeqNewVal = 0;
		StringBuilder strQuery = null;
		PremiseCharacteristic_DTO prmCharDto = null;
		CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
		CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();

		// Update Account - Bill Cycle - Access Group of Account Table.
		Account_DTO accountDto = id.getEntity().getDTO();
		accountDto.setAccessGroupId(accessGroupId);
		accountDto.setBillCycleId(binderNew);
		id.getEntity().setDTO(accountDto);

		// Update Town Characteristic Value.
		Premise_Id premId = id.getEntity().getMailingPremiseId();
		// Only the first TOWN characteristic on the mailing premise is overwritten; if the premise
		// has none, nothing is added.
		Set col = premId.getEntity().getCharacteristics().asSet();
		for (Iterator i = col.iterator(); i.hasNext();) {
			PremiseCharacteristic premCharSdo = (PremiseCharacteristic) i.next();
			if (premCharSdo.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("TOWN")) {
				prmCharDto = premCharSdo.getId().getEntity().getDTO();
				prmCharDto.setCharacteristicValue(townNew);
				premCharSdo.getId().getEntity().setDTO(prmCharDto);
				break;
			}
		}

		// Update SDO Characteristic Value.
		Set sdoCol = premId.getEntity().getCharacteristics().asSet();
		for (Iterator i = sdoCol.iterator(); i.hasNext();) {
			PremiseCharacteristic premCharTown = (PremiseCharacteristic) i.next();
			if (premCharTown.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")) {
				prmCharDto = premCharTown.getId().getEntity().getDTO();
				prmCharDto.setCharacteristicValueForeignKey1(sdoNew.getIdValue().trim());
				premCharTown.getId().getEntity().setDTO(prmCharDto);
				break;
			}
		}
		// Update Meter Read Routes in Service Point.
		StringBuilder queryBuff = new StringBuilder();
		// Every service point on the mailing premise is updated by direct SQL with the new meter
		// read cycle, route and sequence.
		queryBuff.append("from ServicePoint sp where sp.premise= :id ");
		Query<ServicePoint_Id> getBinderStatusQuery = createQuery(queryBuff.toString());
		getBinderStatusQuery.bindId("id", premId);
		getBinderStatusQuery.addResult("spId", "sp.id");
		List<ServicePoint_Id> bsList = getBinderStatusQuery.list();
		if (bsList.size() > 0) {
			for (ServicePoint_Id binderStatList : bsList) {
				String spId = binderStatList.getIdValue().trim();
				if (notNull(spId)) {
					strQuery = new StringBuilder();
					strQuery.append(
							"update ci_sp set MR_CYC_CD =:mrCycCdNew ,MR_RTE_CD =:mrRteCdNew ,MR_CYC_RTE_SEQ =:mrCycRteSeqNew where SP_ID =:spId");
					PreparedStatement updateRecords = createPreparedStatement(strQuery.toString());
					updateRecords.bindString("mrCycCdNew", mrCycCdNew.getIdValue().trim(), "MR_CYC_CD");
					updateRecords.bindString("mrRteCdNew", mrRteCdNew, "MR_RTE_CD");
					// A null route sequence is written as "0".
					if (isNull(mrCycRteSeqNew)) {
						updateRecords.bindString("mrCycRteSeqNew", "0", "MR_CYC_RTE_SEQ");
					} else {
						updateRecords.bindString("mrCycRteSeqNew", mrCycRteSeqNew.toString().trim(),
								"MR_CYC_RTE_SEQ");
					}
					updateRecords.bindString("spId", spId.toString().trim(), "SP_ID");
					updateRecords.executeUpdate();
					// Each update statement is closed inside the loop, so the next service point
					// gets a fresh statement.
					if (notNull(updateRecords)) {
						updateRecords.close();
						updateRecords = null;
					}
				}
			}
		}
		// Update Meter Read Sequence - Old and New.
		cmBinderUpdate_DTO.setMrSeqOld(meterSeq);
		CharacteristicType_Id ctId = new CharacteristicType_Id("MRSEQN");
		CharacteristicType charType = ctId.getEntity();
		mrSeqNewVal = setMeterReadSequence(binderNew, id, charType);
		cmBinderUpdate_DTO.setMrSeqNew(String.valueOf(mrSeqNewVal));
		cmBinderUpdate_DTO.setDate(this.getProcessDateTime().getDate());
		cmBinderUpdate_DTO.setAcctStatusFlag("Y");
		// On success the record gets the process date, status flag Y and a cleared error flag.
		// This method returns true on every path that completes.
		cmBinderUpdate_DTO.setErrorFlag(null);
		cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);

		return true;
	}

}
