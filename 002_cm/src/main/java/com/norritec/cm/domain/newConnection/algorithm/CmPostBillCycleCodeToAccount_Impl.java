/*
 * Runs when a to-do case enters a status. It reads the binder characteristic from the case and
 * treats it as a bill cycle code for the case's account. It looks up the newest binder status for
 * that cycle and sets the account's pre-audit characteristic to N or Y, depending on whether that
 * status matches the configured binder status. It also builds an access group code from the binder
 * detail, assigns the bill cycle and access group to the account, and sets the meter read
 * sequence. setCase must be called before invoke, because invoke reads the stored case throughout.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPostBillCycleCodeToAccount_Impl extends
		CmPostBillCycleCodeToAccount_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and read by invoke, which dereferences it, so it must be assigned before
	 * invoke runs.
	 */
	ToDoCase toDoCase;
	/**
	 * A new instance is created at the start of each invoke call.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * Set the logger for this class.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(CmPostBillCycleCodeToAccount_Impl.class);

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	public void invoke() {
		String sdoId = "";
		String groupCd = "";
		String binderDesc = "";
		String newAccessGrpCd = "";
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		String binderCharValue = commomBusinessComp.getCaseCharVal(
				getBinderCharType(), toDoCase);

		// An empty or null characteristic value stops processing: only the error is added, and the
		// account is not changed.
		if (isEmptyOrNull(binderCharValue)) {
			logger.info(":::::::::::Binder char missing at Case.");
			addError(MessageRepository.missingCaseChar("Binder"));
		} else {
			BillCycle_Id billCycle_Id = new BillCycle_Id(binderCharValue);
			if (isNull(billCycle_Id.getEntity())) {
				addError(MessageRepository.invalidEntity(new StringBuilder(
						"Binder Code : ").append(binderCharValue).toString()));
			}
				BinderStatusLookup binderStatusLookup = getLatestBinderStatus(billCycle_Id);
				// A latest status that differs from the configured binder status marks pre-audit
				// as N. When no status row exists, neither N nor Y is written.
				if(notNull(binderStatusLookup)&& !getBinderStatus().trim().equalsIgnoreCase(binderStatusLookup.value().trim())){
				logger.info(":::::::::::Binder IN-TRANSIT, Case cannot be completed, Please Try Later......");
				commomBusinessComp.setDataToAccountChar("N", getPreAuditChar(),
						toDoCase.getAccountId(), getSystemDateTime().getDate());
				logger.info("PREAUDIT= N added");
				}
			
			Account account = toDoCase
					.getAccountId().getEntity();

			CmBinderDetail_Id binderDetail_Id = getBinderDetails(billCycle_Id);
			if (notNull(binderDetail_Id) && notNull(binderDetail_Id.getEntity())) {
				CmBinderDetail binderDetail = binderDetail_Id
						.getEntity();
				// SdoID, GroupCd and BinderDesc2 are each trimmed before they are combined.
				sdoId = binderDetail.getSdoID().trim();
				groupCd = binderDetail.getGroupCd().trim();
				binderDesc = binderDetail.getBinderDesc2().trim();
				// Only characters 3 to 7 of the trimmed SDO id are kept, so an id shorter than 8
				// characters throws StringIndexOutOfBoundsException. Example: SDO id "ABC12345X",
				// group "G1" and desc "D" give "12345G1D".
				newAccessGrpCd = new StringBuilder(String.valueOf(sdoId.substring(
						3,8))).append(groupCd).append(binderDesc).toString().trim();
				logger.info(new StringBuilder(
						".....New Access Group Id (Combination of SDOId, Group Cd and Binder Desc2)........")
						.append(newAccessGrpCd).toString());
					AccessGroup_Id accessGroup_Id =new AccessGroup_Id(newAccessGrpCd);
				// The bill cycle and access group are assigned only when the built access group
				// exists; otherwise the account is left unchanged and an error is added.
				if(notNull(accessGroup_Id.getEntity())){
					setAccountBillCycAccessGrp(account, billCycle_Id, accessGroup_Id);
				}else{
					logger.info(new StringBuilder("::::::::::Invalid Access Group Entity :")
					.append(newAccessGrpCd).toString());
					addError(MessageRepository.invalidEntity(new StringBuilder("Access Group Entity : ")
					.append(newAccessGrpCd).toString()));
				}
			} else {
				logger.info(".........Invalid Entity CmBinderDetail....");
				addError(MessageRepository
						.invalidEntity(new StringBuilder("binderDetail_Id against Bill Cycle :"
								).append(billCycle_Id.getIdValue().trim()).toString()));
			}

			// Runs whether or not the binder detail and access group were found.
			commomBusinessComp.setMeterReadSequence(billCycle_Id,
					toDoCase.getAccountId(), getMeterReadSeqNumber());
			// Uses the same comparison as above; a match marks pre-audit as Y, dated with the
			// system date.
			if(notNull(binderStatusLookup) && getBinderStatus().trim().equalsIgnoreCase(binderStatusLookup.value().trim())){
				commomBusinessComp.setDataToAccountChar("Y", getPreAuditChar(),
					toDoCase.getAccountId(), getSystemDateTime().getDate());
			}
			
			
		}
	}

	public void setAccountBillCycle(Account account,
			BillCycle_Id billCycle_Id) {
		// Edits the account's DTO and applies the change only through setDTO. It also sets the
		// flag that protects the bill cycle.
		Account_DTO account_DTO = account.getDTO();
		account_DTO.setBillCycleId(billCycle_Id);
		account_DTO.setShouldProtectBillCycle(Bool.TRUE);
		account.setDTO(account_DTO);
	}
	/**
	 * Does the same as setAccountBillCycle, and also sets the access group in the same DTO update.
	 */
	public void setAccountBillCycAccessGrp(Account account,
			BillCycle_Id billCycle_Id,AccessGroup_Id accessGroup_Id) {
		Account_DTO account_DTO = account.getDTO();
		account_DTO.setAccessGroupId(accessGroup_Id);
		account_DTO.setBillCycleId(billCycle_Id);
		account_DTO.setShouldProtectBillCycle(Bool.TRUE);
		account.setDTO(account_DTO);
	}

	/**
	 * Returns the id from the first matching binder detail row, or null when the cycle has none.
	 * The query has no ordering, so when several rows match, this code does not fix which one is
	 * returned.
	 */
	public CmBinderDetail_Id getBinderDetails(BillCycle_Id billCycle_Id) {
		CmBinderDetail_Id binderDetail_Id = null;
		Query<CmBinderDetail_Id> binderDetailQuery = createQuery(" from CmBinderDetail binder  where binder.id.billCycle.id =:billCycCd ");
		binderDetailQuery.bindId("billCycCd", billCycle_Id);
		binderDetailQuery.addResult("binderId", "binder.id");

		logger.info(new StringBuilder("getBinderDetails Size:::")
				.append(binderDetailQuery.listSize()).toString());
		if (binderDetailQuery.listSize() > 0) {
			binderDetail_Id = binderDetailQuery
					.firstRow();
		}
		return binderDetail_Id;
	}
	
	/**
	 * Returns the status from the row with the latest binderInitDttm for the cycle, or null when
	 * there are no rows.
	 */
	public BinderStatusLookup getLatestBinderStatus(BillCycle_Id billCycle_Id) {
		BinderStatusLookup binderStatusLookup = null;
		Query<QueryResultRow> binderStatusQuery = createQuery(" from Cmchkpradt chkpradt where chkpradt.billCycle =:billCycCd");
		binderStatusQuery.bindId("billCycCd", billCycle_Id);
		binderStatusQuery.addResult("binderStatus", "chkpradt.binderStatus");
		binderStatusQuery.addResult("binderInitDttm",
				"chkpradt.binderInitDttm");
		// newest binder status first
		binderStatusQuery.orderBy("binderInitDttm", -1);
		logger.info(new StringBuilder("getBinderStatus Size:::")
				.append(binderStatusQuery.listSize()).toString());
		if (binderStatusQuery.listSize() > 0) {
			QueryResultRow row = binderStatusQuery
					.firstRow();
			// The cast relies on binderStatus being mapped to the BinderStatusLookup type.
			binderStatusLookup = (BinderStatusLookup) row.get("binderStatus");
		}
		return binderStatusLookup;
	}
}
