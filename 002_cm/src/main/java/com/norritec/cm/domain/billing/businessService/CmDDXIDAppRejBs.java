/*
 * Applies a user's approve or reject decision to one or more due date extension records and keeps
 * a single result row for the grid. change() reads a '+'-separated list of extension ids and the
 * extension type flag from the incoming item. It then calls one of four private handlers: account
 * approval, account rejection, binder approval or binder rejection, chosen by the flag and by
 * whether a reject reason was given. Each handler loads each listed extension, updates its status,
 * approver and completion time, and writes a row into the instance field tempRoot, which read()
 * then returns.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.cm.domain.billing.businessComp.CmBinderComponent_Impl;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_DTO;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_Id;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Business Service used to process the Due Date Extension selection made by the user
 * (Approve/Reject option) and update the status of the DDX for further processing.
 */

public class CmDDXIDAppRejBs extends CmDDXIDAppRejBs_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmDDXIDAppRejBs.class);

	ItemList<DataElement> acctDetailList;
	ItemList<DataElement> acctDetailLists;
	ItemList<DataElement> binderDetailList;
	ItemList<DataElement> binderDetailLists;
	String acctId;
	String billId;
	String binderId;
	String days;
	Date currentDueDate;
	Date newDueDate;

	/**
	 * Shared by change() and read(): each handler replaces it with a fresh element per processed
	 * id, and read() hands back whatever it holds at that moment.
	 */
	DataElement tempRoot = null;
	DataElement root = null;
	String dueDateExtId = null;
	String user;
	DateTime sysDateTime;
	Date sysDate;
	Date lpcPreDate;
	Date latePayDate;
	Date dueDateMin;
	Bill_Id bilId;
	Iterator accDellistItr;
	String rejectReason;
	DueDateExtentionFlagLookup dueDateExtType;

	DueDateExtentionStatusLookup dueDateExtStatusFlg;
	String user1;
	DataElement listBodys;
	String narretion;
	DateTime createdDate;
	String checkedDDXId;
	
	DataElement listBodyA;
	DataElement listBodyB;
	
	/**
	 * This is a read method from grid, wherein defer the change.
	 * 
	 * @param pageHeader
	 * @return DataElement
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		root = new DataElement();
		// Returns whatever the most recent change() on this instance left in tempRoot, or null if
		// no change has run yet. The DataElement created on the line above is discarded.
		root = tempRoot;

		return root;
	}

	/**
	 * This is a change method from grid, based on action chosen by user
	 * (approve/reject) for account or binder wise Due date Extension
	 * 
	 */
	protected void change(DataElement item) throws ApplicationError {
		logger.info("-----------Enter in @CmDDXIDAppRejBs:change()-------");

		// FINALSTR carries the selected extension ids joined by '+'; each handler splits this
		// string itself.
		checkedDDXId = item.get(CmDDXIDAppRejBs_Gen.STRUCTURE.FINALSTR);
				acctDetailList = item.getList(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.name);
		binderDetailList = item.getList(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.name);
		// The acting user's id is kept in the user field; approveBinderOption uses this value as
		// approver without fetching it again, while approveAccountOption fetches it again.
		user = this.getActiveContextUser().getId().getIdValue();
		// account

		if (item.get(CmDDXIDAppRejBs_Gen.STRUCTURE.DDEX_TYPE_FLG).trimmedValue().equals("DDX1")) {

			// Account-wise extensions (flag DDX1): a blank or null reject reason means approval,
			// anything else means rejection with that text.
			if (isBlankOrNull(item.get(CmDDXIDAppRejBs_Gen.STRUCTURE.REJECT_REASON))) {

				approveAccountOption(checkedDDXId);

			}
			// rejection
			else {

				rejectAccountOption(checkedDDXId, item.get(CmDDXIDAppRejBs_Gen.STRUCTURE.REJECT_REASON));
			}
		}
		// binder
		if (item.get(CmDDXIDAppRejBs_Gen.STRUCTURE.DDEX_TYPE_FLG).trimmedValue().equals("DDX2")) {

			// rejection
			if (!(isBlankOrNull(item.get(CmDDXIDAppRejBs_Gen.STRUCTURE.REJECT_REASON)))) {

				// Binder-wise extensions (flag DDX2) follow the same rule with the checks in
				// reverse order. The two flag checks are separate ifs, so a flag matching neither
				// value changes no record and leaves tempRoot as it was.
				rejectBinderOption(checkedDDXId, item.get(CmDDXIDAppRejBs_Gen.STRUCTURE.REJECT_REASON));

			}
			// approval
			else {

				approveBinderOption(checkedDDXId);
			}

		}

	}

	// /----------------------------------------Approve Account
	// Option----------------------------------------/

	private void approveAccountOption(String checkedDDXId) {
		logger.info(
				"CmDDXIDAppRejBs:approveAccountOption() inside " + "Start Time :" + getSystemDateTime());
		logger.info(
				"-----------Enter in @CmDDXIDAppRejBs:approveAccountOption() inside Start Time-------"
								+ checkedDDXId);

		// String.split drops trailing empty strings but keeps a leading one, so the filter below
		// is needed: '+101+102+' splits to '', '101', '102' and yields the ids 101 and 102;
		// '101++102' also yields 101 and 102. An input with no ids gives an empty list, and the
		// loop below then does nothing.
		String currentString[] = checkedDDXId.split("\\+");
		List<String> ddxIDList = new ArrayList<String>();
		for (int i = 0; i < currentString.length; i++) {
			if (!currentString[i].equals("")) {

				ddxIDList.add(currentString[i]);

			}
		}
		user = this.getActiveContextUser().getId().getIdValue();
		int dday = Integer.parseInt("1");
		
		// Built once from the fixed count 1 and reused for every id in the loop below.
		TimeInterval days = new TimeInterval(0, dday, 0L, 0L, 0L);
		
		sysDate = this.getSystemDateTime().getDate();
		sysDateTime = this.getSystemDateTime();
		String latest_billId = null;

		for (String ddxid : ddxIDList) {
			CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(ddxid);
			CmDueDateExtension_DTO cmDueDateExtDTO = cmDueDateExtId.getEntity().getDTO();
			Bill bill = null;

			// The latest completed bill is looked up from the extension's account, and it is that
			// bill's id, not the extension's own bill id, that the query below checks for frozen
			// segments.
			bill = new CmAccountIdSearch_Impl().getLatestOffcyleOrNonOffcyleCompletedBill(new Account_Id(cmDueDateExtDTO.getAccountId()), "E");
			latest_billId = bill.getId().getIdValue();
			
			// The latest completed bill must have frozen master segments and match the extension's bill
			bilId = null;
			
			//Query Builder Starts
			StringBuilder qryBuilder = new StringBuilder();
			qryBuilder.append("from BillSegment bseg ");
			qryBuilder.append("where bseg.billId= :billId ");
			qryBuilder.append("and bseg.billSegmentStatus= :bsegStatusFlg ");
			// Only segments whose master bill segment id equals a single space are counted.
			qryBuilder.append("and bseg.masterBillSegmentId = ' ' ");

			Query qry = createQuery(qryBuilder.toString());
			qry.bindLookup("bsegStatusFlg", BillSegmentStatusLookup.constants.FROZEN);
			qry.bindId("billId", (StringId) new Bill_Id(latest_billId));
			// The query returns bill ids; its first row, if there is one, becomes bilId, so
			// approval needs at least one matching frozen segment on the latest bill.
			qry.addResult("bill_Id", "bseg.billId");
			//Query Builder Ends
			
			if (notNull(qry.firstRow()))
			bilId = (Bill_Id) qry.firstRow();
			
			// Approval goes ahead only when that bill id, trimmed and compared ignoring case,
			// equals the extension's bill id. For example, an extension on bill 500 whose
			// account's latest completed bill is 600 falls to the error branch and keeps its
			// status.
			if (notNull(bilId) && cmDueDateExtDTO.getBillId().equalsIgnoreCase(bilId.getIdValue().trim())) {

				bilId = new Bill_Id(cmDueDateExtDTO.getBillId());
				
				// Late payment charge date before the update
				lpcPreDate = bilId.getEntity().getLatePaymentChargeDate();
				
				Bill_Id billIdNew = new Bill_Id(cmDueDateExtDTO.getBillId());
				Bill_DTO billDto = billIdNew.getEntity().getDTO();
				// Late payment charge date moves to the day after the new due date
				billDto.setLatePaymentChargeDate(cmDueDateExtDTO.getNewDueDate().add(days));
			
				// The changed bill DTO is written back to the bill entity before the extension
				// itself is updated, so the late payment charge date is set first.
				billIdNew.getEntity().setDTO((DataTransferObject) billDto);
				cmDueDateExtDTO.setApprovedBy(user);
				cmDueDateExtDTO.setCompletedDatetime(this.getSystemDateTime());
				cmDueDateExtDTO.setCreatedBy(cmDueDateExtDTO.getCreatedBy().trim());
				cmDueDateExtDTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.APPROVED);
				// The reject reason is cleared so that an approved extension carries no leftover
				// text.
				cmDueDateExtDTO.setRejectReason("");

				cmDueDateExtId.getEntity().setDTO(cmDueDateExtDTO);
				// tempRoot belongs to this instance of the service. It is
				// replaced for each id, so after the loop read() returns only the row for the last
				// id processed. If the status check fails, that row is empty.
				tempRoot=new DataElement();
				//checking status and populating in grid
				if ("20".equalsIgnoreCase(cmDueDateExtDTO.getDueDateExtentionStatus().toString())) {
					// The approval row carries the account, both due dates, the bill, the
					// extension id, the status and the type; unlike the rejection row, it has no
					// reject reason.
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.ACCT_ID,
							cmDueDateExtDTO.getAccountId());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT,
							cmDueDateExtDTO.getCurrentDueDate());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.NEW_DUE_DT, cmDueDateExtDTO.getNewDueDate());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.BILL_ID, cmDueDateExtDTO.getBillId());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.DDEX_ID, ddxid.trim());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.DDEX_STATUS_FLG,
							cmDueDateExtDTO.getDueDateExtentionStatus());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.DDEX_TYPE_FLG,
							cmDueDateExtDTO.getDueDateExtentionFlag());

				}

			} else {
				// Reached when no matching frozen segment was found or the bill ids differ. The
				// extension and the bill are not updated, and tempRoot is not reset for this id,
				// so it still holds the previous id's row.
				addError(MessageRepository.billIdMismatchExtDueDt(cmDueDateExtDTO.getAccountId()));

			}
			// The end-time log is written once per id, inside the loop.
			logger.info(
					"CmDDXIDAppRejBs:approveAccountOption() inside " + "End Time :" + getSystemDateTime());
		}
				
	}

	// -----------Reject Account Option----------/

	private void rejectAccountOption(String checkedDDXId, String rejectReason) {
		logger.info(
				"CmDDXIDAppRejBs:rejectAccountOption() inside " + "Start Time :" + getSystemDateTime());
		// Same '+' splitting and empty-token filtering as in the approval path.
		String currentString[] = checkedDDXId.split("\\+");
		List<String> ddxIDList = new ArrayList<String>();
		for (int i = 0; i < currentString.length; i++) {
			if (!currentString[i].equals("")) {

				ddxIDList.add(currentString[i]);

			}
		}

		user = this.getActiveContextUser().getId().getIdValue();
		sysDate = this.getSystemDateTime().getDate();
		sysDateTime = this.getSystemDateTime();

		// Rejection does no bill lookup: each listed extension is marked REJECTED with the given
		// reason, whatever its bill.
		for (String ddxid : ddxIDList) {
			
			CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(ddxid);
			CmDueDateExtension_DTO cmDueDateExtDTO = cmDueDateExtId.getEntity().getDTO();

			sysDate = this.getSystemDateTime().getDate();
			sysDateTime = this.getSystemDateTime();
			logger.info("-----------Enter in @CmDDXIDAppRejBs:rejectAccountOption()-------ddxid::" + ddxid);
			// The approver is the acting user's id, trimmed and fetched again for each id rather
			// than taken from the user field.
			cmDueDateExtDTO.setApprovedBy(this.getActiveContextUser().getId().getIdValue().trim());
			cmDueDateExtDTO.setCompletedDatetime(this.getSystemDateTime());
			cmDueDateExtDTO.setCreatedBy(cmDueDateExtDTO.getCreatedBy().trim());
			cmDueDateExtDTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.REJECTED);
			cmDueDateExtDTO.setRejectReason(rejectReason);

			cmDueDateExtId.getEntity().setDTO(cmDueDateExtDTO);
			// A fresh row is made for each id, so after the loop only the last id's row remains
			// for read().
			tempRoot=new DataElement();
			if ("20".equalsIgnoreCase(cmDueDateExtDTO.getDueDateExtentionStatus().toString())) {
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.ACCT_ID,
						cmDueDateExtDTO.getAccountId());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT,
						cmDueDateExtDTO.getCurrentDueDate());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.NEW_DUE_DT, cmDueDateExtDTO.getNewDueDate());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.BILL_ID, cmDueDateExtDTO.getBillId());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.DDEX_ID, ddxid.trim());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.DDEX_STATUS_FLG,
						cmDueDateExtDTO.getDueDateExtentionStatus());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.DDEX_TYPE_FLG,
						cmDueDateExtDTO.getDueDateExtentionFlag());
				// Rejection rows also carry the stored reject reason.
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_ACCT.REJECT_REASON,
						cmDueDateExtDTO.getRejectReason());
			}
		}
		// Here the end-time log is written once, after the loop.
		logger.info(
				"CmDDXIDAppRejBs:rejectAccountOption() inside " + "End Time :" + getSystemDateTime());
	}

	// -----------Approve Binder Option----------/

	private void approveBinderOption(String checkedDDXId) {
		logger.info(
				"-----------Enter in @CmDDXIDAppRejBs:approveBinderOption() Start Time-------"+ getSystemDateTime());
		
		sysDate = this.getSystemDateTime().getDate();
		sysDateTime = this.getSystemDateTime();

		List<String> binderIds=new ArrayList<String>();
		
		String currentString[] = checkedDDXId.split("\\+");
		List<String> ddxIDList = new ArrayList<String>();
		for (int i = 0; i < currentString.length; i++) {
			if (!currentString[i].equals("")) {

				ddxIDList.add(currentString[i]);

			}
		}

		// Each id is checked against the binder component separately, so one bill cycle not being
		// returned does not affect the others.
		for (String ddxid : ddxIDList) {
			logger.info("-----------Enter in @CmDDXIDAppRejBs:approveBinderOption():ddxid-------"+ ddxid);

			CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(ddxid);
			CmDueDateExtension_DTO cmDueDateExtDTO = cmDueDateExtId.getEntity().getDTO();

			// The binder component is queried with the trimmed bill cycle, but the membership
			// check below uses the untrimmed value, so a padded bill cycle counts as found only if
			// the returned list holds it in that same padded form.
			binderIds = new CmBinderComponent_Impl().approveBinderSelection(cmDueDateExtDTO.getBillCycle().trim());
			if (binderIds.contains(cmDueDateExtDTO.getBillCycle())) {
				
				cmDueDateExtDTO.setCreatedBy(cmDueDateExtDTO.getCreatedBy().trim());
				cmDueDateExtDTO.setRejectReason("");
				// The approver comes from the user field set in change(), not from a fresh lookup.
				cmDueDateExtDTO.setApprovedBy(user);
				cmDueDateExtDTO.setCompletedDatetime(this.getSystemDateTime());
				// Binder approval sets BATCH_PENDING here; if the bill cycle is not in the
				// returned list, the extension keeps its stored status and is not written back.
				cmDueDateExtDTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.BATCH_PENDING);
				cmDueDateExtId.getEntity().setDTO(cmDueDateExtDTO);
			}

			// Both status checks below read the DTO as it stands after any update above, and the
			// status put into the row comes from a lookup constant rather than from the DTO.
			tempRoot=new DataElement();
			//checking status and populating in grid
			if ("20".equalsIgnoreCase(cmDueDateExtDTO.getDueDateExtentionStatus().toString())) {
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.BINDER_ID,
						cmDueDateExtDTO.getBillCycle());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.CURRENT_DUE_DT,
						cmDueDateExtDTO.getCurrentDueDate());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.NEW_DUE_DT,
						cmDueDateExtDTO.getNewDueDate());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_ID, ddxid.trim());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_STATUS_FLG,
						DueDateExtentionStatusLookup.constants.BATCH_PENDING);
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_TYPE_FLG,
						cmDueDateExtDTO.getDueDateExtentionFlag());
			}
			// A record whose status renders as "60" gets a row that reports APPROVED.
			if ("60".equalsIgnoreCase(cmDueDateExtDTO.getDueDateExtentionStatus().toString())) {
				cmDueDateExtDTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.APPROVED);
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.BINDER_ID,
						cmDueDateExtDTO.getBillCycle());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.CURRENT_DUE_DT,
						cmDueDateExtDTO.getCurrentDueDate());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.NEW_DUE_DT,
						cmDueDateExtDTO.getNewDueDate());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_ID, ddxid.trim());
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_STATUS_FLG,
						DueDateExtentionStatusLookup.constants.APPROVED);
				tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_TYPE_FLG,
						cmDueDateExtDTO.getDueDateExtentionFlag());
			}

		}
		logger.info("-----------Enter in @CmDDXIDAppRejBs:approveBinderOption() End Time-------"+ getSystemDateTime());
	}

	// -----------Reject binder Option----------/

	private void rejectBinderOption(String checkedDDXId, String rejectReason) {
		logger.info(
				"-----------Enter in @CmDDXIDAppRejBs:rejectBinderOption() Start Time-------"+ getSystemDateTime());
		
		// With a blank reason no extension is touched; only the mandatory-reason error is added.
		if (!(isBlankOrNull(rejectReason))) {
			
			String currentString[] = checkedDDXId.split("\\+");
			List<String> ddxIDList = new ArrayList<String>();
			for (int i = 0; i < currentString.length; i++) {
				if (!currentString[i].equals("")) {

					ddxIDList.add(currentString[i]);

				}
			}
			
			for (String ddxid : ddxIDList) {
				logger.info("-----------Enter in @CmDDXIDAppRejBs:rejectBinderOption():ddxid-------"+ ddxid);
				CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(ddxid);
				CmDueDateExtension_DTO cmDueDateExtDTO = cmDueDateExtId.getEntity().getDTO();

				// The approver is the acting user's id, trimmed and fetched for each id; unlike
				// the other handlers, created-by is not re-trimmed here.
				cmDueDateExtDTO.setApprovedBy(this.getActiveContextUser().getId().getIdValue().trim());
				cmDueDateExtDTO.setCompletedDatetime(this.getSystemDateTime());
				cmDueDateExtDTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.REJECTED);
				cmDueDateExtDTO.setRejectReason(rejectReason);

				cmDueDateExtId.getEntity().setDTO(cmDueDateExtDTO);

				tempRoot=new DataElement();

				if ("20".equalsIgnoreCase(cmDueDateExtDTO.getDueDateExtentionStatus().toString())) {
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.BINDER_ID,
							cmDueDateExtDTO.getBillCycle());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.CURRENT_DUE_DT,
							cmDueDateExtDTO.getCurrentDueDate());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.NEW_DUE_DT,
							cmDueDateExtDTO.getNewDueDate());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_ID, ddxid.trim());
					// The row status is taken from the REJECTED constant, and the reason is read
					// back from the DTO that was just saved.
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_STATUS_FLG,
							DueDateExtentionStatusLookup.constants.REJECTED);
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.DDEX_TYPE_FLG,
							cmDueDateExtDTO.getDueDateExtentionFlag());
					tempRoot.put(CmDDXIDAppRejBs_Gen.STRUCTURE.list_IND_BINDER.REJECT_REASON,
							cmDueDateExtDTO.getRejectReason());
				}
			}
			} else {
				addError(MessageRepository.rejectReasonMandatory());
			}

		logger.info("-----------Enter in @CmDDXIDAppRejBs:rejectBinderOption() End Time-------"+ getSystemDateTime());

	}

}
