/*
 * Handles due-date extension requests for either individual account bills or whole binders, which
 * are matched against bill-cycle codes. change() copies the request into instance fields, then
 * sends it by extension type and status to a save, approve or reject helper. Each helper checks
 * the acting user's SDO characteristic and user group, then creates or updates CmDueDateExtension
 * records through their DTOs. Each helper also rebuilds the shared tempRoot element, which read()
 * returns. The helpers read the lists, flags and user straight from fields, so they are only
 * meaningful after change() has filled those fields for the current request.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.cm.domain.billing.businessComp.CmBinderComponent_Impl;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_DTO;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_Id;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The instance fields carry state between change(), its helpers and read(). Per-row values are
 * overwritten on every loop pass, so after a loop they hold the values of the last row processed.
 */
public class CmDueDateExtBs extends CmDueDateExtBs_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmDueDateExtBs.class);

	/**
	 * acctDetailList is the incoming account rows from the request. acctDetailLists is the output
	 * list that saveAccountOption attaches to tempRoot, and it holds only the rows that were
	 * saved.
	 */
	ItemList<DataElement> acctDetailList,acctDetailLists ;
	/**
	 * binderDetailList is the incoming binder rows. binderDetailLists is the output list that
	 * saveBinderOption fills with each binder it saved.
	 */
	ItemList<DataElement> binderDetailList, binderDetailLists ;
	/**
	 * These are reassigned for every row. user, by contrast, is set in change() and reused by the
	 * helpers for the user-group lookups.
	 */
	String acctId,billId,binderId,days;
	Date  currentDueDate,newDueDate; 	
	/**
	 * tempRoot is the response element that read() returns. Each save call replaces it once per
	 * request. Approve and reject calls replace it for every matching row, so only the last such
	 * row survives.
	 */
	DataElement tempRoot = null;
	DataElement root = null; 
	String dueDateExtId = null;
	String user;
	DateTime sysDateTime;
	/**
	 * lpcPreDate is the requested bill's late-payment-charge date and is the lower bound in the
	 * account path. maxLatePayDate and minLatePayDate are the bill-cycle bounds used in the binder
	 * path.
	 */
	Date  sysDate,lpcPreDate,maxLatePayDate,minLatePayDate,dueDateMin;
	Bill_Id bilId;
	Iterator accDellistItr;
	String rejectReason,dueDateExtPageId;
	/**
	 * These two lookups are the request's type and status. Together they decide which helper
	 * change() runs, and approveBinderOption branches on the status again.
	 */
	DueDateExtentionFlagLookup dueDateExtType ;
	DueDateExtentionStatusLookup dueDateExtStatusFlg ;
	String user1;
	DataElement listBodys;		
	String narretion;
	DateTime createdDate;
	QueryResultRow firstRow;
	/**
	 * isholiday holds the holiday check result for a proposed date. isgovFlag is reassigned only
	 * when the account's customer class is not null. newValidateDt is the latest date a government
	 * account may move to.
	 */
	Bool isholiday;
	Boolean isgovFlag;
	Date newValidateDt;
	/**
	 * Returns the data element built by the last change.
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		root = new DataElement();
		root = tempRoot;
		
		// Returns the shared tempRoot, so the response is whatever the most recent change() path
		// placed there. It is null if no path has built one on this instance.
		return root;
	}
	
	
	/**
	 * Dispatches on the type code. For DDX1, a blank status saves the request (narration
	 * required), SUBMIT_FOR_APPROVAL with no reject reason approves it, and SUBMIT_FOR_APPROVAL
	 * with a reason rejects it. DDX2 follows the same pattern, except that approval also accepts
	 * BATCH_PENDING and BATCH_PROCESSED. For any other combination, no helper runs and tempRoot
	 * keeps its previous value.
	 */
	protected void change(DataElement item) throws ApplicationError {
		logger.info("-----------Enter in change()-------");
		
		// The request fields are copied into instance fields because the private helpers read them
		// from there rather than taking parameters.
		rejectReason = item.get(STRUCTURE.REJECT_REASON);
		narretion = item.get(STRUCTURE.NARRATION);
		createdDate = item.get(STRUCTURE.CRE_DTTM);
		dueDateExtType = (DueDateExtentionFlagLookup) item.get(STRUCTURE.DDEX_TYPE_FLG);	
		dueDateExtStatusFlg = (DueDateExtentionStatusLookup) item.get(STRUCTURE.DDEX_STATUS_FLG);
		acctDetailList = item.getList(STRUCTURE.list_IND_ACCT.name);
		binderDetailList = item.getList(STRUCTURE.list_IND_BINDER.name);
		
		/* Get User Information Code Start */
		user = getActiveContextUser().getId().getIdValue();
		
		
	
		//check funtion involked
		/*********
		 * DueDateExtType = DDX1 (Account)
		 *********/
		
		if(dueDateExtType.trimmedValue().equals("DDX1")){
			// A blank status means the request has not been saved yet, so this is the initial
			// submission.
			if (dueDateExtStatusFlg.isBlankLookupValue()) {
				if (isBlankOrNull(narretion)) {
					// A missing narration adds an error and skips the save entirely, so no rows
					// are processed.
					addError(MessageRepository.narrationrrMandatory());
				}else {
					saveAccountOption(narretion);
				}
			}
			else if(dueDateExtStatusFlg.isSubmitForApproval() && isBlankOrNull(rejectReason)) {
				// The same SUBMIT_FOR_APPROVAL status means approve or reject depending only on
				// whether a reject reason was supplied.
				approveAccountOption();
			}
			else if(dueDateExtStatusFlg.isSubmitForApproval() && isBlankOrNull(rejectReason)==false) {
				rejectAccountOption(rejectReason);
			}
		}
		
		/*********
		 * DueDateExtType = DDX2 (Binder)
		 *********/
		
		if(dueDateExtType.trimmedValue().equals("DDX2")){
			if (dueDateExtStatusFlg.isBlankLookupValue()) {
				if (isBlankOrNull(narretion)) {
					addError(MessageRepository.narrationrrMandatory());
				}else {
					saveBinderOption(narretion);
				}
			}
			// These are separate if statements, not else-ifs. They stay exclusive because a blank
			// status never matches any of the three statuses here, and the reject-reason tests are
			// opposites.
			if( (dueDateExtStatusFlg.isSubmitForApproval()
					||dueDateExtStatusFlg.isBatchPending() 
					|| dueDateExtStatusFlg.isBatchProcessed()) && isBlankOrNull(rejectReason) ) {
				approveBinderOption();
			}
			
			// Only a submitted request can be rejected. A reason sent with a batch status leads to
			// neither approval nor rejection.
			if(isBlankOrNull(rejectReason)==false && dueDateExtStatusFlg.isSubmitForApproval()) {
				rejectBinderOption();
			}
		}
		
		/*********
		 * DueDateExtType = DDX3 (BILL)
		 *********/
		
		dueDateExtType.trimmedValue().equals("DDX3");
	}
	
	 /**
	  * For each account row, this first checks that no submitted request exists for the same bill
	  * and account. It then checks the user's SDO against the bill cycle's pre-audit record,
	  * requires binder status BLCM and membership of the DUDTSVCH group, and validates the new
	  * date. Each row that passes becomes a new SUBMIT_FOR_APPROVAL record and is echoed in the
	  * output list.
	  */
	 private void saveAccountOption(String narretion) {
		

			// ------------------------Saving the Account data-----------------------
			logger.info("-----------Enter in saveAccountOption()----Start Time---"+getSystemDateTime());
			// Starting a fresh root means a call that saves nothing still returns an empty account
			// list instead of a previous response.
			tempRoot = new DataElement();
			acctDetailLists = tempRoot.newList(STRUCTURE.list_IND_ACCT.name);
			List<String> userCharValueList = new ArrayList<String>();

			// A null list adds the requiredAccountId error. An empty non-null list just produces
			// an empty response.
			if (!isNull(acctDetailList)) {

				Iterator accDellistItr = acctDetailList.iterator();
				int dday = Integer.parseInt("1");
				// This is a one-day interval. It shifts the proposed due date forward before
				// comparing it with the bill's late-payment-charge date.
				TimeInterval days = new TimeInterval(0, dday, 0, 0, 0);
				while (accDellistItr.hasNext()) {
					DataElement listBody = (DataElement) accDellistItr.next();
					acctId = listBody.get(STRUCTURE.list_IND_ACCT.ACCT_ID);
					billId = listBody.get(STRUCTURE.list_IND_ACCT.BILL_ID);
					String userGroup_Id=null;
					currentDueDate = listBody
							.get(STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT);
					newDueDate = listBody.get(STRUCTURE.list_IND_ACCT.NEW_DUE_DT);

					// The characteristic iterator is recreated for every row, because the inner
					// SDO loop consumes it.
					User user1 = getActiveContextUser();
					Set userCharSet = user1.getCharacteristics().asSet();
					Iterator userCharIterator = userCharSet.iterator();

					
					/* Fetching the already available Account for renew and duplicate account error throwing */
					Query<Account_Id> getsavedAccount = null;				
					// This finds extension records for the same bill and account that are still in
					// SUBMIT_FOR_APPROVAL. It is the source for the duplicate-request error below.
					StringBuilder qrySring = new StringBuilder();
					qrySring.append("from CmDueDateExtension cmdudtext");
					qrySring.append(" where cmdudtext.billId= :billId ");
					qrySring.append(" and cmdudtext.accountId= :acctId ");
					qrySring.append(" and cmdudtext.dueDateExtentionStatus= :statusFlg1 ");
					getsavedAccount = createQuery(qrySring.toString());
					getsavedAccount.bindId("acctId", new Account_Id(acctId));
					getsavedAccount.bindId("billId", new Bill_Id(billId));
					getsavedAccount.bindLookup("statusFlg1", DueDateExtentionStatusLookup.constants.SUBMIT_FOR_APPROVAL);
					getsavedAccount.addResult("distinctSaId", "cmdudtext.accountId");
					List<Account_Id> savedAccountList = getsavedAccount.list();
					
				/*Check whether the selected bill Id present with any PENDING for Approval status*/	
				if(!savedAccountList.contains(acctId)) {
					
					bilId = (new Bill_Id(billId));
				 	// The bill's late-payment-charge date is the lower bound for the proposed due
				 	// date in the check further down.
				 	lpcPreDate = bilId.getEntity().getLatePaymentChargeDate();

					sysDate = getSystemDateTime().getDate();
					sysDateTime = getSystemDateTime();
					// The account DTO supplies the bill cycle id. That id is used both for the
					// government date limit and for the billCycle stored on the new record.
					Account_DTO account_DTO = new Account_Id(acctId).getEntity().getDTO();
					
					/*Check the end user wise SDO*/
					while (userCharIterator.hasNext()) {
						UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
						// Only characteristics of type SDO take part. A user with none gets
						// neither a save nor an error for the row, and a user with several runs
						// the full check once per SDO characteristic.
						if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")){
							String userSdoValue = userCharacteristic.getSearchCharacteristicValue();
							Account account = new Account_Id(acctId).getEntity();
							BillCycle_Id billCycle_Id = account.fetchBillCycle().getId();
							
							if ( isNull(billCycle_Id)) {
							   logger.info("no Bill Cycle Code Identified...");
							   addError(MessageRepository.noBillCycCodeDef(account.getId().getIdValue()));
							}
							// The pre-audit check record for the account's bill cycle provides the
							// service point. Its trimmed id must match the user's SDO value,
							// ignoring case.
							Cmchkpradt_Id cmchkpradt_Id = new CmBinderComponent_Impl().getPreAdtChkIdList(billCycle_Id); 
							if(cmchkpradt_Id.getEntity().getServicePointId().getIdValue().trim().equalsIgnoreCase(userSdoValue)){
							/*Check Binder is BLCM*/	
							if("BLCM".equalsIgnoreCase(cmchkpradt_Id.getEntity().getBinderStatus().trimmedValue() )){
								
								/*Check the end user wise Binder Access*/
								logger.info("User Group Check...");
								// The user's group must appear among the values returned for
								// DUDTSVCH. The approve and reject paths check DUDTARCH instead.
								userGroup_Id=(new CmBinderComponent_Impl().getUser(user));
								userCharValueList=(new CmBinderComponent_Impl().getCharValue("DUDTSVCH"));
								if(userCharValueList.contains(userGroup_Id)){
				
						 	// Every check below needs a proposed date, so a missing one adds
						 	// newDueDateMandatory.
						 	if(!isNull(newDueDate)){
						 		// Check whether newDueDate is on Holiday...
								isholiday =new CmBinderComponent_Impl().isDueDtOnHoliday(newDueDate);								
								logger.info("isholiday======saveAccountOption()=========="+isholiday);
								//check the account is gov or not
								if(!isNull(new Account_Id(acctId).getEntity().getCustomerClass()))
									isgovFlag=new CmBinderComponent_Impl().isgovFlag(acctId);
								// setNewDueDate is given the bill cycle, the late-payment-charge
								// date and the proposed date. It returns the cut-off that the
								// government check compares against.
								newValidateDt = new CmBinderComponent_Impl().setNewDueDate(acctId, account_DTO.getBillCycleId().getIdValue(), lpcPreDate, newDueDate) ;
								logger.info("isgovFlag======saveAccountOption()====="+isgovFlag+"===newValidateDt====="+newValidateDt);
								if(isholiday.isTrue()){
								//newDueDate  is not a valid date.
								addError(MessageRepository.isHolidayError(acctId));	
								}else{
				
								// Example: with a late-payment-charge date of the 10th, a new due
								// date of the 8th gives the 9th, which is before the 10th, so it
								// is rejected. A due date of the 9th gives exactly the 10th and
								// passes.
								if( newDueDate.add(days).isBefore(lpcPreDate)
										&& !newDueDate.add(days).equals(lpcPreDate)){
									addError(MessageRepository.dueDtMismatchExtDueDt(acctId));
									}else{
								// Submitting the current due date unchanged is treated as invalid.
								if(newDueDate.equals(currentDueDate)){
									addError(MessageRepository.invalidNewDueDt());
									}
										
								else{
									// Only accounts flagged as government are limited by
									// newValidateDt. Other accounts skip this bound.
									if(isgovFlag && (newDueDate.isAfter(newValidateDt))){
										addError(MessageRepository.validateDayesForGovtError(acctId));
										}else{
							
										/* Validate New due date */
										new CmBinderComponent_Impl().validateNewDuedate(acctId, account_DTO.getBillCycleId().getIdValue(), lpcPreDate, newDueDate) ;
										
											// The new record keeps the account, bill, both dates,
											// the narration and the account's bill cycle, with
											// status SUBMIT_FOR_APPROVAL. The approve and reject
											// paths later load it by its generated id.
											CmDueDateExtension_DTO cmDueDateExtDto = new CmDueDateExtension_DTO();
											cmDueDateExtDto.setCreationDateTime(sysDateTime);
											cmDueDateExtDto.setCreatedBy(user);
											cmDueDateExtDto.setNarration(narretion);
											cmDueDateExtDto.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.SUBMIT_FOR_APPROVAL);
											cmDueDateExtDto.setAccountId(acctId);
											cmDueDateExtDto.setCurrentDueDate(currentDueDate);
											cmDueDateExtDto.setNewDueDate(newDueDate);
											cmDueDateExtDto.setDueDateExtentionFlag(dueDateExtType);
											cmDueDateExtDto.setBillId(billId);
											cmDueDateExtDto.setBillCycle(account_DTO.getBillCycleId().getIdValue());
							
										// newEntity() creates the record. The id read back from
										// the DTO is returned to the caller in the DDEX_ID column,
										// so approval requests can refer to it.
										cmDueDateExtDto.newEntity();
										dueDateExtId = cmDueDateExtDto.getId().getIdValue();														
															
					// ----------------------Saving the Root data-----------------------
										tempRoot.put(STRUCTURE.CREATED_BY, user);
										tempRoot.put(STRUCTURE.NARRATION,narretion);
										tempRoot.put(STRUCTURE.CRE_DTTM,sysDateTime);
										tempRoot.put(STRUCTURE.DDEX_STATUS_FLG,
												DueDateExtentionStatusLookup.constants.SUBMIT_FOR_APPROVAL);

					/*
					 * Displaying the saved data in list
					 */

					listBodys = acctDetailLists.newDataElement();
					listBodys.put(STRUCTURE.list_IND_ACCT.ACCT_ID, acctId);
					listBodys.put(STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT,
							currentDueDate);
					listBodys.put(STRUCTURE.list_IND_ACCT.NEW_DUE_DT,
							newDueDate);
					listBodys.put(STRUCTURE.list_IND_ACCT.BILL_ID,
							bilId);
					listBodys.put(STRUCTURE.list_IND_ACCT.DDEX_ID,
							dueDateExtId.trim());


						}
					}
				 }
								 }
						 	}else{
						 		/*newDueDate  is mandatory.*/
								addError(MessageRepository.newDueDateMandatory());		 		
								}
								}else{
								// The user's group is not among the DUDTSVCH values.
								addError(MessageRepository.unAuthorizedUser());
								}
							}else{
							/*Binder status is not BLCM.*/
							addError(MessageRepository.binderStatusBLCM(acctId));
							}
							}else{
							/*AccountId not is a valid SDO.*/
							addError(MessageRepository.invalidSDO());
								}
							}
						}
				}else {
							/*AccountId and BillId are duplicate*/
							addError(MessageRepository.duplicateAcctId(acctId));
						}
											
					}
			} else {
				/* At least one AccountId is required for bill. */
				addError(MessageRepository.requiredAccountId());
			}
			logger.info("-----------Enter in saveAccountOption()----End Time---"+getSystemDateTime());
		}

	/**
	 * For each row, this repeats the SDO check and requires the DUDTARCH group. It then moves the
	 * bill's late-payment-charge date to one day after the new due date and confirms that the
	 * requested bill is the account's latest completed bill with a frozen top-level segment. Only
	 * then is the extension record marked APPROVED. Unlike the save path, it does not check the
	 * binder status.
	 */
	private void approveAccountOption() {
		// ------------------------On Clicking Approve button start coding
		logger.info("-----------Enter in approveAccountOption()----Start Time---"+getSystemDateTime());
		String latest_billId;
		Iterator accDellistItr2 = acctDetailList.iterator();
		List<String> userCharValueList=new ArrayList<String>();
		String userGroup_Id=null;
		// The acting user id is reread here because the user-group lookup below depends on it.
		user=getActiveContextUser().getId().getIdValue();
		User user1 = getActiveContextUser();
		Set userCharSet = user1.getCharacteristics().asSet();
		while (accDellistItr2.hasNext()) {
			// A fresh iterator over the user's characteristics is needed for each row, since the
			// SDO loop exhausts it.
			Iterator userCharIterator = userCharSet.iterator();

			DataElement listBody = (DataElement) accDellistItr2.next();
			acctId = listBody.get(STRUCTURE.list_IND_ACCT.ACCT_ID);
			billId = listBody.get(STRUCTURE.list_IND_ACCT.BILL_ID);
			dueDateExtPageId = listBody.get(STRUCTURE.list_IND_ACCT.DDEX_ID);
			currentDueDate = listBody
					.get(STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT);
			newDueDate = listBody.get(STRUCTURE.list_IND_ACCT.NEW_DUE_DT);
			latest_billId=null;

			bilId = (new Bill_Id(billId));
		 	lpcPreDate = bilId.getEntity().getLatePaymentChargeDate();

			sysDate = getSystemDateTime().getDate();
			sysDateTime = getSystemDateTime();
			/*Check the end user wise SDO*/
			while (userCharIterator.hasNext()) {
				UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
				if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")){
					String userSdoValue = userCharacteristic.getSearchCharacteristicValue();
					Account account = new Account_Id(acctId).getEntity();
					BillCycle_Id billCycle_Id = account.fetchBillCycle().getId();
					
					if ( isNull(billCycle_Id)) {
					   logger.info("no Bill Cycle Code Identified...");
					   addError(MessageRepository.noBillCycCodeDef(account.getId().getIdValue()));
					}
					Cmchkpradt_Id cmchkpradt_Id = new CmBinderComponent_Impl().getPreAdtChkIdList(billCycle_Id); 
					cmchkpradt_Id.getEntity().getServicePointId(); 
					if(cmchkpradt_Id.getEntity().getServicePointId().getIdValue().trim().equalsIgnoreCase(userSdoValue)){
			
			/*Check the end user wise Binder Access*/
			logger.info("User Group Check...");
			userGroup_Id=(new CmBinderComponent_Impl().getUser(user));
			// Approval is limited to groups listed under DUDTARCH. This is a different list from
			// the DUDTSVCH list used when requests are submitted.
			userCharValueList=(new CmBinderComponent_Impl().getCharValue("DUDTARCH"));
			if(userCharValueList.contains(userGroup_Id)){
		
	
			if(!isNull(newDueDate)){
			int dday = Integer.parseInt("1");
			TimeInterval days = new TimeInterval(0, dday, 0, 0, 0);
	
			// Edit Late Payment Charge Date- CI-Bill
			Bill_Id billIdNew = new Bill_Id(billId);
			
			// Example: an approved new due date of the 15th sets the bill's late-payment-charge
			// date to the 16th. This write happens before the latest-bill comparison below.
			Bill_DTO billDto = billIdNew.getEntity().getDTO();
			billDto.setLatePaymentChargeDate(newDueDate.add(days));
			billIdNew.getEntity().setDTO(billDto);
	
			/* end due date edit-CI_Bill */
	
			Bill bill = null;	
			// The string "E" is passed to the search as it stands. The id of the bill it returns
			// is compared with the requested bill.
			bill=(new CmAccountIdSearch_Impl().getLatestOffcyleOrNonOffcyleCompletedBill(new Account_Id(acctId), "E")); 
			
			latest_billId =bill.getId().getIdValue();
			
			
			bilId = null;
			// This looks for a FROZEN segment of the latest bill whose master segment id is a
			// single space, meaning it has no master segment. The result column is the bill id.
			StringBuilder qryBuilder = new StringBuilder();
			qryBuilder.append("from BillSegment bseg ");
			qryBuilder.append("where bseg.billId= :billId ");
			qryBuilder.append("and bseg.billSegmentStatus= :bsegStatusFlg ");
			qryBuilder.append("and bseg.masterBillSegmentId = ' ' ");
			Query qry = createQuery(qryBuilder.toString());
			qry.bindLookup("bsegStatusFlg", BillSegmentStatusLookup.constants.FROZEN);
			qry.bindId("billId", new Bill_Id(latest_billId));
			qry.addResult("bill_Id", "bseg.billId");
			 // bilId stays null when the latest bill has no such segment, and that case leads to
			 // the mismatch error.
			 if(notNull((qry.firstRow()))){
			 bilId = (Bill_Id)qry.firstRow();
			 }		

			 // Example: the request names bill A, but the account's latest qualifying bill is B,
			 // so billIdMismatchExtDueDt is raised and the record stays submitted. The comparison
			 // trims the query value and ignores case.
			 if(notNull(bilId) && billId.equalsIgnoreCase(bilId.getIdValue().trim())){ 
			 
			 logger
					.info("-----------Enter in approveAccountOption()-------dueDateExtPageId::"
							+ dueDateExtPageId);
	
			CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(dueDateExtPageId);
			CmDueDateExtension_DTO cmDueDateExtDTO = (cmDueDateExtId
					.getEntity()).getDTO();
			cmDueDateExtDTO.setApprovedBy(user);
			cmDueDateExtDTO.setCompletedDatetime(getSystemDateTime());
			// The stored creator is rewritten in trimmed form. The same trimmed value is echoed in
			// the response.
			cmDueDateExtDTO.setCreatedBy(cmDueDateExtDTO.getCreatedBy().trim());
			 
			cmDueDateExtDTO
					.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.APPROVED);
	
			cmDueDateExtId.getEntity()
					.setDTO(cmDueDateExtDTO);
	
			// The root is rebuilt for each approved row, and the row fields go directly on the
			// root instead of into a list. With several rows, only the last approved one is
			// returned.
			tempRoot = new DataElement();
	
			tempRoot.put(STRUCTURE.CREATED_BY, cmDueDateExtDTO.getCreatedBy().trim().trim());
			tempRoot.put(STRUCTURE.CRE_DTTM, cmDueDateExtDTO.getCreationDateTime());
			tempRoot.put(STRUCTURE.APPROVED_BY, user);
			tempRoot.put(STRUCTURE.COMPLETE_DTTM, sysDateTime);
			tempRoot.put(STRUCTURE.DDEX_STATUS_FLG,
					DueDateExtentionStatusLookup.constants.APPROVED);
			tempRoot.put(STRUCTURE.list_IND_ACCT.ACCT_ID, acctId);
			tempRoot.put(STRUCTURE.list_IND_ACCT.BILL_ID, billId);
			tempRoot.put(STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT,
					currentDueDate);
			tempRoot.put(STRUCTURE.list_IND_ACCT.NEW_DUE_DT, newDueDate);
			tempRoot.put(STRUCTURE.list_IND_ACCT.DDEX_ID, dueDateExtPageId);
		 }else{
			/**Bill Id is Mismatch*/
			addError(MessageRepository.billIdMismatchExtDueDt(acctId));
		 }
		 }else{
		 /*newDueDate  is mandatory.*/
		addError(MessageRepository.newDueDateMandatory());		 		
		}
		}else{
		// The user's group is not among the DUDTARCH values.
		addError(MessageRepository.unAuthorizedUser());
		}
	}else{
	/*AccountId not is a valid SDO.*/
	addError(MessageRepository.invalidSDO());
	}
	}
	}
		}
		
		logger.info("-----------Enter in approveAccountOption()----End Time---"+getSystemDateTime());
}

	
	/**
	 * For each row, this applies the same SDO and DUDTARCH checks as approval, but no date or bill
	 * checks. It then marks the record named in DDEX_ID as REJECTED and stores the reason.
	 */
	private void rejectAccountOption(String rejectReason) {
		
		logger.info("-----------Enter in rejectAccountOption()---Start Time---"+getSystemDateTime());
		Iterator accDellistItr3 = acctDetailList.iterator();
		List<String> userCharValueList=new ArrayList<String>();
		String userGroup_Id=null;
		User user1 = getActiveContextUser();
		Set userCharSet = user1.getCharacteristics().asSet();
		while (accDellistItr3.hasNext()) {
			Iterator userCharIterator = userCharSet.iterator();

			DataElement listBody = (DataElement) accDellistItr3.next();
			acctId = listBody.get(STRUCTURE.list_IND_ACCT.ACCT_ID);
			billId = listBody.get(STRUCTURE.list_IND_ACCT.BILL_ID);
			dueDateExtPageId = listBody.get(STRUCTURE.list_IND_ACCT.DDEX_ID);
			currentDueDate = listBody
					.get(STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT);
			newDueDate = listBody.get(STRUCTURE.list_IND_ACCT.NEW_DUE_DT);

			sysDate = getSystemDateTime().getDate();
			 sysDateTime = getSystemDateTime();
			/*Check the end user wise SDO*/
			while (userCharIterator.hasNext()) {
				UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
				if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")){
					String userSdoValue = userCharacteristic.getSearchCharacteristicValue();
					Account account = new Account_Id(acctId).getEntity();
					BillCycle_Id billCycle_Id = account.fetchBillCycle().getId();
					
					if ( isNull(billCycle_Id)) {
					   logger.info("no Bill Cycle Code Identified...");
					   addError(MessageRepository.noBillCycCodeDef(account.getId().getIdValue()));
					}
					Cmchkpradt_Id cmchkpradt_Id = new CmBinderComponent_Impl().getPreAdtChkIdList(billCycle_Id); 
					cmchkpradt_Id.getEntity().getServicePointId(); 
					if(cmchkpradt_Id.getEntity().getServicePointId().getIdValue().trim().equalsIgnoreCase(userSdoValue)){
			
			
			logger.info("-----------Enter in rejectAccountOption()-------dueDateExtPageId::"+ dueDateExtPageId);
			/*Check the end user wise Binder Access*/
			logger.info("User Group Check...");
			// user was set by change() for this request and is used here for the group lookup.
			userGroup_Id=(new CmBinderComponent_Impl().getUser(user));
			userCharValueList=(new CmBinderComponent_Impl().getCharValue("DUDTARCH"));
			if(userCharValueList.contains(userGroup_Id)){
			
			CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(dueDateExtPageId);
			CmDueDateExtension_DTO cmDueDateExtDTO = cmDueDateExtId.getEntity().getDTO();
			// The rejecting user is stored in the approvedBy column, just as an approval stores
			// its approver there.
			cmDueDateExtDTO.setApprovedBy(getActiveContextUser().getId().getIdValue().trim());
			cmDueDateExtDTO.setCompletedDatetime(getSystemDateTime());

			cmDueDateExtDTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.REJECTED);
			cmDueDateExtDTO.setRejectReason(rejectReason);

			// setDTO writes the rejected status, timestamp and reason back onto the existing
			// record. No new record is created.
			cmDueDateExtId.getEntity().setDTO(cmDueDateExtDTO);

			tempRoot = new DataElement();
			// In this response, CREATED_BY is the acting user. Approval instead echoes the
			// record's original creator.
			tempRoot.put(STRUCTURE.CREATED_BY, user);
			tempRoot.put(STRUCTURE.COMPLETE_DTTM, sysDateTime);
			tempRoot.put(STRUCTURE.CRE_DTTM, cmDueDateExtDTO.getCreationDateTime());
		
			tempRoot.put(STRUCTURE.APPROVED_BY, user);
			tempRoot.put(STRUCTURE.DDEX_STATUS_FLG,DueDateExtentionStatusLookup.constants.REJECTED);
			tempRoot.put(STRUCTURE.list_IND_ACCT.ACCT_ID, acctId);
			tempRoot.put(STRUCTURE.list_IND_ACCT.BILL_ID, billId);
			tempRoot.put(STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT,currentDueDate);
			tempRoot.put(STRUCTURE.list_IND_ACCT.NEW_DUE_DT, newDueDate);
			tempRoot.put(STRUCTURE.list_IND_ACCT.DDEX_ID,dueDateExtPageId);
			tempRoot.put(STRUCTURE.REJECT_REASON, rejectReason);
		}else{
			addError(MessageRepository.unAuthorizedUser());
		}
	}else{
	/*AccountId not is a valid SDO.*/
	addError(MessageRepository.invalidSDO());
	}
	}
	}
	// If no row passes the checks, tempRoot keeps whatever an earlier call on this instance put
	// there.
	logger.info("-----------Enter in rejectAccountOption()---End Time---"+getSystemDateTime());
	}
		
}
	

	
	/**
	 * For each binder row, this rejects duplicates that are still submitted or batch-pending. It
	 * reads the bill cycle's late-payment-charge bounds, requires the DUDTSVCH group and a binder
	 * id found in approveBinderSelection, and validates the new date. Each row that passes becomes
	 * a SUBMIT_FOR_APPROVAL record keyed only by bill cycle.
	 */
	private void saveBinderOption( String narretion) {

		// ------------------------Saving the Binder data-----------------------
		logger.info("-----------Enter in saveBinderOption()---Start Time---"+getSystemDateTime());
		
		List<String> userCharValueList=new ArrayList<String>();
		String userGroup_Id=null;
		tempRoot = new DataElement();

		// The output binder list is attached to the fresh root, and only rows that reach the save
		// step are added to it.
		binderDetailLists = tempRoot.newList(STRUCTURE.list_IND_BINDER.name);

		    int dday = Integer.parseInt("1");
			// The same one-day shift as in the account path. Here it is compared with the earliest
			// late-payment-charge date of the cycle's newest billing window.
			TimeInterval days = new TimeInterval(0, dday, 0, 0, 0);
			sysDate = getSystemDateTime().getDate();
			sysDateTime = getSystemDateTime();
			List<String> binderIds = new ArrayList<String>();

			if (!isNull(binderDetailList)) {

				Iterator binderDellistItr = binderDetailList.iterator();

				while (binderDellistItr.hasNext()) {
					DataElement listBody = (DataElement) binderDellistItr
							.next();
					binderId = listBody
							.get(STRUCTURE.list_IND_BINDER.BINDER_ID);
					// The list returned for the trimmed binder id must contain the row's binder
					// id. Otherwise the row ends with the invalidSDO error.
					binderIds = new CmBinderComponent_Impl().approveBinderSelection(binderId.trim());					
					newDueDate = listBody.get(STRUCTURE.list_IND_BINDER.NEW_DUE_DT);
					currentDueDate=listBody.get(STRUCTURE.list_IND_BINDER.CURRENT_DUE_DT);
					
					/* Fetching the already available Binder for renew and duplicate binder error throwing */
					Query<BillCycle_Id> getsavedBinder = null;				
					StringBuilder qrySring = new StringBuilder();
					qrySring.append("from CmDueDateExtension cmdudtext");
					qrySring.append(" where cmdudtext.billCycle= :binderId ");
					// Both SUBMIT_FOR_APPROVAL and BATCH_PENDING count as open, so a binder cannot
					// be requested again until its earlier request leaves those states.
					qrySring.append(" and cmdudtext.dueDateExtentionStatus in (:statusFlg1, :statusFlg2)");
					getsavedBinder = createQuery(qrySring.toString());
					getsavedBinder.bindId("binderId", new BillCycle_Id(binderId));
					getsavedBinder.bindLookup("statusFlg1", DueDateExtentionStatusLookup.constants.SUBMIT_FOR_APPROVAL);
					getsavedBinder.bindLookup("statusFlg2", DueDateExtentionStatusLookup.constants.BATCH_PENDING);
					getsavedBinder.addResult("distinctBiId", "cmdudtext.billCycle");					
					List<BillCycle_Id> savedBinderList = getsavedBinder.list();
					
					if (!savedBinderList.contains(binderId)) {
										
					// Gets the latest late-payment-charge date across all bills of the bill cycle.
					// It is the base of the upper limit checked below. If no row comes back, the
					// field keeps its previous value.
					PreparedStatement stmt = createPreparedStatement("select  max(cb.late_pay_charge_dt) LATEPAYCHARGEDATE from ci_bill cb where cb.bill_cyc_cd =:binderId ");
					stmt.bindId("binderId", new BillCycle_Id(binderId));
					if(stmt.list().size() > 0){
					 maxLatePayDate = stmt.firstRow().getDate("LATEPAYCHARGEDATE");					 
					}
					
					// Gets the earliest late-payment-charge date among bills whose window start
					// date is the cycle's most recent one. It is the lower bound for the proposed
					// date.
					stmt = createPreparedStatement(" SELECT MIN(LATE_PAY_CHARGE_DT) LATE_PAY_CHARGE_DT FROM CI_BILL WHERE BILL_CYC_CD=:binderId "
							+ " AND WIN_START_DT=(SELECT MAX(WIN_START_DT) FROM CI_BILL WHERE  BILL_CYC_CD = :binderId )");
					stmt.bindId("binderId", new BillCycle_Id(binderId));
					if(stmt.list().size() > 0){
					minLatePayDate = stmt.firstRow().getDate("LATE_PAY_CHARGE_DT");					
					}	
					
					/*Check the end user wise Binder Access*/
					userGroup_Id=(new CmBinderComponent_Impl().getUser(user));
					userCharValueList=(new CmBinderComponent_Impl().getCharValue("DUDTSVCH"));
					// Only groups listed under DUDTSVCH may submit binder extensions.
					if(userCharValueList.contains(userGroup_Id))	{
											
				
					if (binderIds.contains(listBody.get(STRUCTURE.list_IND_BINDER.BINDER_ID))) {
					if (!isNull(newDueDate)){
						
						// Check whether newDueDate is on Holiday...
						isholiday =new CmBinderComponent_Impl().isDueDtOnHoliday(newDueDate);
						logger.info("isholiday======saveAccountOption()=========="+isholiday);
						// A proposed date on a holiday is refused before any range checks run.
						if(isholiday.isTrue()){
						//newDueDate  is not a valid date.
						addError(MessageRepository.isHolidayError(binderId));	
						}else{
						// Example: with a minimum of the 10th, a due date of the 8th gives the
						// 9th, which is before the 10th, so it is rejected.
						if (newDueDate.add(days).isBefore(minLatePayDate)) {
								addError(MessageRepository.dueDtMismatchExtDueDt(binderId));
								}else{
										
							// Unlike the account path, a shifted date equal to the minimum is
							// refused here. With a minimum of the 10th, the 9th fails and the 10th
							// is the earliest accepted date.
							if(newDueDate.equals(currentDueDate) || newDueDate.add(days).equals(minLatePayDate)){
							/*Same due date can't be entered*/
							addError(MessageRepository.invalidNewDueDt());
							}
							else{
								// The upper limit is the maximum late-payment-charge date plus 29
								// days. With a maximum on the 1st of a 31-day month, the 30th
								// passes and the 31st is rejected.
								if(newDueDate.isAfter(maxLatePayDate.addDays(Integer.parseInt("29")))){
									addError(MessageRepository.validateDayesForBinderError());
									}
								else{
								
								//	Save Due Date ExtentionDB		
								
								CmDueDateExtension_DTO cmDueDateExtDto = new CmDueDateExtension_DTO();
								cmDueDateExtDto.setCreationDateTime(sysDateTime);
								cmDueDateExtDto.setCreatedBy(user);
								cmDueDateExtDto.setNarration(narretion);
								cmDueDateExtDto.setCurrentDueDate(currentDueDate);									
								cmDueDateExtDto.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.SUBMIT_FOR_APPROVAL);								
								// Binder records store the binder id as the bill cycle and leave
								// account and bill empty. The binder duplicate query relies on
								// this column.
								cmDueDateExtDto.setBillCycle(binderId);							
								cmDueDateExtDto.setDueDateExtentionFlag(dueDateExtType);
								cmDueDateExtDto.setNewDueDate(newDueDate);
								// Creating the entity generates the id that is returned in DDEX_ID
								// for the later approve or reject request.
								cmDueDateExtDto.newEntity();
								dueDateExtId = cmDueDateExtDto.getId().getIdValue();							
		
								// ----------------------Saving the Root data-----------------------
								tempRoot.put(STRUCTURE.CREATED_BY, user);
								tempRoot.put(STRUCTURE.CRE_DTTM, sysDateTime);
								tempRoot.put(STRUCTURE.NARRATION, narretion);
								tempRoot.put(STRUCTURE.DDEX_STATUS_FLG,
										DueDateExtentionStatusLookup.constants.SUBMIT_FOR_APPROVAL);

								// ---------Displaying the saved data in list
								listBodys = binderDetailLists.newDataElement();
								listBodys.put(STRUCTURE.list_IND_BINDER.BINDER_ID, binderId);
								listBodys.put(STRUCTURE.list_IND_BINDER.CURRENT_DUE_DT, currentDueDate);
								listBodys.put(STRUCTURE.list_IND_BINDER.NEW_DUE_DT, newDueDate);
								listBodys.put(STRUCTURE.list_IND_BINDER.DDEX_ID, dueDateExtId.trim());
								} }
							} }
					} else {
					/* New due date is mandatory */
					addError(MessageRepository.newDueDateMandatory());
					}
				}	else{
					// This error is used when the binder id is missing from the selection list.
					addError(MessageRepository.invalidSDO());
				} }else{
				addError(MessageRepository.unAuthorizedUser());
					}
				}else{
				//BinderId already exists.
				addError(MessageRepository.duplicateBinderError());
				}
				}
			} else {
				/* at least one binderId is required for bill. */
				addError(MessageRepository.requiredBinderId());
			}
		// ----------------End Coding Of saving the Binder data------------------
		logger.info("-----------Exiting saveBinderOption()---End Time---"+getSystemDateTime());
	}

	/**
	 * This checks the DUDTARCH group and the selection list for each row, then acts on the
	 * request's status. SUBMIT_FOR_APPROVAL moves the record to BATCH_PENDING, BATCH_PENDING only
	 * logs, and BATCH_PROCESSED sets APPROVED. The status comes from the request header, so every
	 * row is handled the same way.
	 */
	private void approveBinderOption() {
		logger.info("-----------Enter in approveBinderOption()---Start Time---"+getSystemDateTime());
		List<String> binderIds = new ArrayList<String>();		
		List<String> userCharValueList=new ArrayList<String>();
		String userGroup_Id=null;
		Iterator binderDellistItr2 = binderDetailList.iterator();	

		sysDate = getSystemDateTime().getDate();
		sysDateTime = getSystemDateTime();
		while (binderDellistItr2.hasNext()) {
			DataElement listBody = (DataElement) binderDellistItr2.next();
			dueDateExtPageId = listBody.get(STRUCTURE.list_IND_BINDER.DDEX_ID);
			newDueDate = listBody
					.get(STRUCTURE.list_IND_ACCT.NEW_DUE_DT);
			binderId=listBody.get(STRUCTURE.list_IND_BINDER.BINDER_ID);
			// The same selection list as the save path decides whether the approver may act on
			// this binder.
			binderIds = new CmBinderComponent_Impl().approveBinderSelection(binderId.trim());			
			/*Check the end user wise Binder Access*/
			userGroup_Id=(new CmBinderComponent_Impl().getUser(user));
			userCharValueList=(new CmBinderComponent_Impl().getCharValue("DUDTARCH"));
			if(userCharValueList.contains(userGroup_Id)){
				logger.info("-----------Enter in User Group Check:approveBinderOption()-------");
					
					if (binderIds.contains(listBody.get(STRUCTURE.list_IND_BINDER.BINDER_ID))) {
						logger.info("-----------Enter in SDO Check:approveBinderOption()-------");
	
						// The first approval does not set APPROVED. It stamps the approver and
						// time, then parks the record in BATCH_PENDING.
						if (dueDateExtStatusFlg.isSubmitForApproval()) {
	
							CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(
									dueDateExtPageId);
							CmDueDateExtension_DTO cmDueDateExtDTO = (cmDueDateExtId
									.getEntity()).getDTO();
							cmDueDateExtDTO.setApprovedBy(user);
							cmDueDateExtDTO
									.setCompletedDatetime(getSystemDateTime());
							// Because BATCH_PENDING counts as open in saveBinderOption, the binder
							// stays blocked from new requests after this step.
							cmDueDateExtDTO
									.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.BATCH_PENDING);
	
							cmDueDateExtId.getEntity()
									.setDTO(cmDueDateExtDTO);
	
							tempRoot = new DataElement();
							tempRoot.put(STRUCTURE.DDEX_STATUS_FLG,
									DueDateExtentionStatusLookup.constants.BATCH_PENDING);
							tempRoot.put(STRUCTURE.CREATED_BY, user);
							tempRoot.put(STRUCTURE.APPROVED_BY, user);

							tempRoot.put(STRUCTURE.CRE_DTTM, cmDueDateExtDTO.getCreationDateTime());
							tempRoot.put(STRUCTURE.COMPLETE_DTTM, sysDateTime);
							tempRoot.put(STRUCTURE.list_IND_BINDER.BINDER_ID,
									binderId);
							tempRoot.put(STRUCTURE.list_IND_BINDER.NEW_DUE_DT,
									newDueDate);
							tempRoot.put(STRUCTURE.list_IND_BINDER.DDEX_ID,
									dueDateExtPageId);
	
						}
	
						// A request arriving with BATCH_PENDING changes no record and leaves
						// tempRoot as it was.
						if (dueDateExtStatusFlg.isBatchPending()) {
							logger.info("-----------Enter in batch pending:approveBinderOption()-------");
						}
	
						// The final APPROVED status is set only when the request comes back with
						// BATCH_PROCESSED. The approver and timestamp from the first step are left
						// unchanged.
						if (dueDateExtStatusFlg.isBatchProcessed()) {
							logger.info("-----------Enter in batch processed:approveBinderOption()-------");
							CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(
									dueDateExtPageId);
							CmDueDateExtension_DTO cmDueDateExtDTO = (cmDueDateExtId
									.getEntity()).getDTO();
							cmDueDateExtDTO
									.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.APPROVED);
							cmDueDateExtId.getEntity()
									.setDTO(cmDueDateExtDTO);
							// This response contains only the status.
							tempRoot = new DataElement();
							tempRoot.put(STRUCTURE.DDEX_STATUS_FLG,
									DueDateExtentionStatusLookup.constants.APPROVED);
						}
					} else {
						/* Entered binder not is a valid list of binder. */
						addError(MessageRepository.invalidSDO());
					}
				
			}else{
				// The user's group is not among the DUDTARCH values.
				addError(MessageRepository.unAuthorizedUser());
				
			}
			}
		// ------------------------On Clicking Approve button end coding
		logger.info("-----------Enter in approveBinderOption()---End Time---"+getSystemDateTime());
	}
	
	/**
	 * For each row, this requires the DUDTARCH group and a binder id in the selection list. It
	 * then sets a still-submitted record to REJECTED with the reason, and leaves records in either
	 * batch status alone.
	 */
	private void rejectBinderOption() {

		// ------------------------On Clicking Rejectbutton start coding
		logger.info("-----------Enter in rejectBinderOption()---Start Time---"+getSystemDateTime());
		List<String> userCharValueList=new ArrayList<String>();
		String userGroup_Id=null;
		// The request must carry a reject reason. Otherwise rejectReasonMandatory is added and no
		// rows are read.
		if (!isBlankOrNull(rejectReason)) {
			logger.info("Else-----------Enter in rejectBinderOption()-------");
	
			List<String> binderIds = new ArrayList<String>();
	
			Iterator binderDellistItr3 = binderDetailList.iterator();
	
			sysDate = getSystemDateTime().getDate();
			sysDateTime = getSystemDateTime();
	
			while (binderDellistItr3.hasNext()) {
	
				DataElement listBody = (DataElement) binderDellistItr3.next();
				dueDateExtPageId = listBody.get(STRUCTURE.list_IND_BINDER.DDEX_ID);
				newDueDate = listBody.get(STRUCTURE.list_IND_ACCT.NEW_DUE_DT);
				binderId = listBody.get(STRUCTURE.list_IND_BINDER.BINDER_ID);
				binderIds = new CmBinderComponent_Impl().approveBinderSelection(binderId.trim());
				userGroup_Id=(new CmBinderComponent_Impl().getUser(user));
				userCharValueList=(new CmBinderComponent_Impl().getCharValue("DUDTARCH"));
				if(userCharValueList.contains(userGroup_Id)){
	
				if (binderIds.contains(listBody.get(STRUCTURE.list_IND_BINDER.BINDER_ID))) {
	
					// Binders already moved to a batch status are not rejected here, even if the
					// request carries a reason.
					if (dueDateExtStatusFlg.isSubmitForApproval()) {
	
						CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(
								dueDateExtPageId);
						CmDueDateExtension_DTO cmDueDateExtDTO = (cmDueDateExtId
								.getEntity()).getDTO();
						cmDueDateExtDTO.setApprovedBy(
								getActiveContextUser().getId().getIdValue()
								.trim());
						// The completion time and the rejecting user are stored together with the
						// REJECTED status.
						cmDueDateExtDTO.setCompletedDatetime(getSystemDateTime());
						cmDueDateExtDTO
								.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.REJECTED);
	
						cmDueDateExtDTO.setRejectReason(rejectReason);
	
						cmDueDateExtId.getEntity()
								.setDTO(cmDueDateExtDTO);
						tempRoot = new DataElement();
						tempRoot.put(STRUCTURE.CREATED_BY, user);
						// CRE_DTTM in this response is the current time, not the record's creation
						// time that the account reject path returns.
						tempRoot.put(STRUCTURE.CRE_DTTM, sysDateTime);
						tempRoot.put(
								STRUCTURE.DDEX_STATUS_FLG,
								DueDateExtentionStatusLookup.constants.REJECTED);
						tempRoot.put(STRUCTURE.list_IND_BINDER.BINDER_ID,
								binderId);
						tempRoot.put(STRUCTURE.list_IND_BINDER.NEW_DUE_DT,
								newDueDate);
						tempRoot.put(STRUCTURE.REJECT_REASON, rejectReason);
							} 
					 	
				} else {
					/* Entered binder not is a valid list of binder. */
					addError(MessageRepository.invalidSDO());
				} }else{
					// The user's group is not among the DUDTARCH values.
					addError(MessageRepository.unAuthorizedUser());
				
				}
			}

		} else {
			addError(MessageRepository.rejectReasonMandatory());
		}
		logger.info("-----------Enter in rejectBinderOption()---End Time---"+getSystemDateTime());
	
	}
	
}
