package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillExceptionTypeLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillException;
import com.norritec.ccb.domain.billing.bill.entity.BillException_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillException_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing helpers shared by batch jobs. Errors from validation and reads are added to the current
 * context with addError; they are not thrown.
 */
public class CmCommonUtilsBillingOne_Impl	extends GenericBusinessComponent implements CmCommonUtilsBilling{
	
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsBillingOne_Impl.class);

	/**
     * Description: This method validates all the parameters at binder level, SDO level,
     * 	            allow to execute based on combination of parameter values
     * Input param: Billing Cycle, SDO, Binder Level Override, SDO Level Override
     * Output: True/False
     */
	public Boolean validateParams(BillCycle billCycle, String sdo,
			String binderLevel, String sdoLevel) {
		
		logger.info("Inside CmCommonUtilsBillingOne_Impl@validateParams");
		// The flag checks come first, because the later checks call equalsIgnoreCase on both flags
		// and need them to be non-null Y or N. Only the first failure is reported.
		if (isBlankOrNull(sdoLevel)) {
			addError(MessageRepository.validateSdoLevel());
			return Boolean.FALSE;
		} else if (!sdoLevel.equalsIgnoreCase(CmBillingConstants.YES)&& !sdoLevel.equalsIgnoreCase(CmBillingConstants.NO)) {
			addError(MessageRepository.notYorN("SDO Level"));
			return Boolean.FALSE;
		}
		
		if (isBlankOrNull(binderLevel)) {
			addError(MessageRepository.validateBinderLevel());
			return Boolean.FALSE;
		} else if (!binderLevel.equalsIgnoreCase(CmBillingConstants.YES)&& !binderLevel.equalsIgnoreCase(CmBillingConstants.NO)) {
			addError(MessageRepository.notYorN("Binder Level"));
			return Boolean.FALSE;
		}
		
		// An SDO value is required only when SDO level is Y. With N it is ignored.
		if(sdoLevel.equalsIgnoreCase(CmBillingConstants.YES) && isBlankOrNull(sdo) ){
			addError(MessageRepository.validateSdo());
			return Boolean.FALSE;
		}
		
		// A bill cycle is required only when binder level is Y.
		if(binderLevel.equalsIgnoreCase(CmBillingConstants.YES) && isNull(billCycle) ){
			addError(MessageRepository.validateBinder());
			return Boolean.FALSE;
		}
		
		// Both levels set to Y is rejected. The combinations that pass are N/N, Y/N and N/Y, which
		// are the three branches getBinderList handles.
		if(sdoLevel.equalsIgnoreCase(CmBillingConstants.YES) && binderLevel.equalsIgnoreCase(CmBillingConstants.YES)){
			addError(MessageRepository.validateSdoBinderLevel());
			return Boolean.FALSE;
		}
	
		return Boolean.TRUE;
	}

	/**
     * Description: This method creates the query on the basis of parameters value and binds its parameters
     * Input param: Bill cycle, SDO, Binder Level Override, SDO Level Override
     * Output: Query
     */
	public Query<Cmchkpradt> getBinderList(Date businessDate,
			BinderStatusLookup binderStatusLookup1,
			BinderStatusLookup binderStatusLookup2, BillCycle billCycle,
			String sdo, String binderLevel, String sdoLevel,
			BinderStatusLookup binderStatusLookup3, String byPassForBinder) {
		
		 logger.info("Inside  CmCommonUtilsBillingOne_Impl@getBinderList");
		 StringBuilder qrySring = new StringBuilder();
		 Query<Cmchkpradt> getBillSentBinderDetail = null;
		 StringBuilder mmyyyyStr = new StringBuilder(""+businessDate.getMonth());
		 if (mmyyyyStr.length() == 1) {
			 mmyyyyStr.insert(0, "0");
		 }
		 mmyyyyStr.append(""+businessDate.getYear());
		 qrySring.append("from Cmchkpradt pradt");
		 // The binder's window must contain businessDate, with both ends inclusive.
		 qrySring.append(" where pradt.windowStartDate <= :bnsOrSysDate ");
		 qrySring.append(" and pradt.windowEndDate >=:bnsOrSysDate ");
		 qrySring.append(" and pradt.binderStatus in (:bStatus1,:bStatus2) ");
         // Issue date is compared with the system date (bnsOrSysDate1), not with businessDate, so
         // these two can differ.
         qrySring.append(" and pradt.issueDate <=:bnsOrSysDate1");
		 
		 // sdoLevel and binderLevel must be non-null here, so call validateParams first. The N/N
		 // branch adds no filter and returns binders for every SDO and cycle.
		 if (sdoLevel.equalsIgnoreCase(CmBillingConstants.NO) && binderLevel.equalsIgnoreCase(CmBillingConstants.NO)){
			   getBillSentBinderDetail = createQuery(qrySring.toString());
			   logger.info("CmBillGeneration@getJobWork if SDO Level is 'N' and Binder Level is 'N' Query:- "+ qrySring.toString());
		 } else if(sdoLevel.equalsIgnoreCase(CmBillingConstants.YES) && binderLevel.equalsIgnoreCase(CmBillingConstants.NO)){
				 qrySring.append(" and pradt.servicePointId=:spId");
				 getBillSentBinderDetail = createQuery(qrySring.toString());
				 // The SDO value is bound as a service point id.
				 getBillSentBinderDetail.bindId("spId", new ServicePoint_Id(sdo));
				 logger.info("CmBillGeneration@getJobWork if SDO Level is 'Y' and Binder Level is 'N' Query:- "+ qrySring.toString());
         }
		     else if(sdoLevel.equalsIgnoreCase(CmBillingConstants.NO) && binderLevel.equalsIgnoreCase(CmBillingConstants.YES)){
			     qrySring.append(" and pradt.billCycle=:bcycId");
			     getBillSentBinderDetail = createQuery(qrySring.toString());
			     getBillSentBinderDetail.bindEntity("bcycId", billCycle);
			     logger.info("CmBillGeneration@getJobWork if SDO Level is 'N' and Binder Level is 'Y' Query:- "+ qrySring.toString());
	    }
		 
		 // These parameters are used in every branch, so they are bound once after the query has
		 // been built.
		 getBillSentBinderDetail.bindDate("bnsOrSysDate", businessDate);
		 getBillSentBinderDetail.bindLookup("bStatus1", binderStatusLookup1);
		 getBillSentBinderDetail.bindLookup("bStatus2", binderStatusLookup2);
		 getBillSentBinderDetail.bindDate("bnsOrSysDate1", getSystemDateTime().getDate());
		 
		return getBillSentBinderDetail;
	}

	 /**
	     * Description: This method creates the query string on the basis of parameters value and then executes the query
	     * Input param: Binder, Bill Status1, Bill Status2
	     * Output: List of bill preparation reading entities
	     */
	public List<CmChkPradtRd> getEligibleBills(Cmchkpradt binder,
			String billStatus1, String billStatus2) {
		
		logger.info("Inside CmCommonUtilsBillingOne_Impl@getEligibleBills");
    	List<CmChkPradtRd> preCheckIdList = new ArrayList<CmChkPradtRd>();
		PreparedStatement preparedStatement = null;
		StringBuffer qryBuff = new StringBuffer("");
		SQLResultRow prechkId = null;
		QueryIterator<SQLResultRow> iterator = null;
		
		// The binder id is trimmed before matching. Each row found is returned as a CmChkPradtRd
		// entity of that binder.
		qryBuff
		.append("select PRE_CHK_RD_ID from CM_CHK_PRADT_RD rd where rd.PRE_CHK_ID='"
				+ binder.getId().getIdValue().trim() + "'");
		qryBuff.append(" and rd.BILL_STATUS in ('" + billStatus1 + "','" + billStatus2 + "')");
				
		logger.info("before prepare statement:::::");
		
		try {
			iterator = null;
			preparedStatement = createPreparedStatement(qryBuff.toString());
			iterator = preparedStatement.iterate();
			logger.info("Start of iteratio precheck  read id:::::");
			 // If no row matches, the list is empty, never null.
			 while (iterator.hasNext()) {
				 prechkId =iterator.next();
				 preCheckIdList.add(new CmChkPradtRd_Id(binder, prechkId.getString("PRE_CHK_RD_ID")).getEntity());	
			    } 
			logger.info("END of iteratio precheck  read id:::::");
		} catch (Exception e) {
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
			
		} finally {
			// Resources are closed only when a statement was created.
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}
		return preCheckIdList;
	}

	/**
     * Description: This method updates the bill status as well as bill id at bill read reading level
     * Input param: cmChkPradtRd, Bill status, bill entity
     * Output: Boolean value
     * True: If update successfully
     * False: If update fails
     */
	public Boolean updateBillStatus(CmChkPradtRd cmChkPradtRd, String billSts, Bill bill) {
		
		logger.info("Inside CmCommonUtilsBillingOne_Impl@updateBillStatus");
        // i stays 0 when the record is null, so the method then returns FALSE and runs no update.
        int i = 0;
        if(!isNull(cmChkPradtRd)){
		     PreparedStatement preparedStatement = null;
		     // With a bill, BILL_ID is set as well and the row must also match the bill's account.
		     // Without a bill, only BILL_STATUS changes and BILL_ID keeps its old value.
		     if(!isNull(bill)){
		    	 preparedStatement = createPreparedStatement("update cm_chk_pradt_rd set BILL_STATUS='"+ billSts
					+ "',BILL_ID='"+ bill.getId().getIdValue().trim()
					+ "' where PRE_CHK_RD_ID='"+ cmChkPradtRd.getId().getPreChkRdId().trim() + "' and acct_id='" + bill.getAccount().getId().getIdValue().trim()
					+ "'");
		      }  else{
				  preparedStatement = createPreparedStatement("update cm_chk_pradt_rd set BILL_STATUS='"+ billSts
					+ "' where PRE_CHK_RD_ID='"+ cmChkPradtRd.getId().getPreChkRdId().trim() + "'");
				}
		   i = preparedStatement.executeUpdate();
        }
        // TRUE only when exactly one row changed. If no rows or several rows changed, the result
        // is FALSE, but the update has still been executed.
        if(i==1){
	        return Boolean.TRUE;
         }else{
	        return Boolean.FALSE;
         }
	}

	/**
     * Description: This method updates the bill status as well as bill id at bill read reading level,
     *              restricted to the given binder
     * Input param: cmChkPradtRd, Bill status, bill entity, binder
     * Output: Boolean value
     * True: If update successfully
     * False: If update fails
     */
	public Boolean updateBillStatusLatest(CmChkPradtRd cmChkPradtRd, String billSts, Bill bill, Cmchkpradt cmChkPradt){
		
		logger.info("Inside CmCommonUtilsBillingOne_Impl@updateBillStatus");
        int i = 0;
        if(!isNull(cmChkPradtRd)){
		     PreparedStatement preparedStatement = null;
		     if(!isNull(bill)){
		    	 // Same as updateBillStatus, but the row must also belong to the given binder
		    	 // (PRE_CHK_ID). cmChkPradt must be non-null whenever the record is non-null.
		    	 preparedStatement = createPreparedStatement("update cm_chk_pradt_rd set BILL_STATUS='"+ billSts
					+ "',BILL_ID='"+ bill.getId().getIdValue().trim()
					+ "' where PRE_CHK_RD_ID='"+ cmChkPradtRd.getId().getPreChkRdId().trim() + "' and PRE_CHK_ID='"+cmChkPradt.getId().getIdValue().trim()+"' and acct_id='" + bill.getAccount().getId().getIdValue().trim()
					+ "'");
		      }  else{
				  preparedStatement = createPreparedStatement("update cm_chk_pradt_rd set BILL_STATUS='"+ billSts
					+ "' where PRE_CHK_ID='"+ cmChkPradt.getId().getIdValue().trim()+ "' and PRE_CHK_RD_ID='"+ cmChkPradtRd.getId().getPreChkRdId().trim() + "'");
				}
		   i = preparedStatement.executeUpdate();
        }
        // TRUE only when exactly one row changed. Zero rows means the record, binder or account
        // did not match.
        if(i==1){
	        return Boolean.TRUE;
         }else{
	        return Boolean.FALSE;
         }
		
	}
	/**
     * Description: This method is used to update the status of the binder
     * Input param: cmchkpradt (Binder), Binder status
     * Output: Boolean value
     * True: If update successfully
     * False: If update fails
     */
    public Boolean updateBinderStatus(Cmchkpradt cmchkpradt,
			BinderStatusLookup binderStatusLookup) {
		
		logger.info("Inside CmCommonUtilsBillingOne_Impl@updateBinderStatus");
		if(!isNull(cmchkpradt)){
			 // The status is changed on a DTO copy and written back with setDTO. saveChanges then
			 // persists it. A null binder returns FALSE and saves nothing.
			 Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO(); 
			 cmchkpradt_DTO.setBinderStatus(binderStatusLookup);
			 cmchkpradt.setDTO(cmchkpradt_DTO);  
			 saveChanges();
			 return Boolean.TRUE;
		}else{
			return Boolean.FALSE;
		}
	}
    
    /**
     * Description: This method is used to update the status and bill completion date time of the binder
     * Input param: cmchkpradt (Binder), Binder status, Bill completion date
     * Output: Boolean value
     * True: If update successfully
     * False: If update fails
     */
    public Boolean updateBinderStatus(Cmchkpradt binder, BinderStatusLookup lookup, DateTime billCompDttm){
    	
    	logger.info("Inside CmCommonUtilsBilling_Impl@updateBinderStatus with sytem Date Time");
		if(!isNull(binder)){
			 Cmchkpradt_DTO cmchkpradt_DTO = binder.getDTO(); 
			 cmchkpradt_DTO.setBinderStatus(lookup);
			 // The completion time is stored exactly as passed, including null.
			 cmchkpradt_DTO.setBillCompDateTime(billCompDttm);
			 binder.setDTO(cmchkpradt_DTO);  
			 saveChanges();
			 return Boolean.TRUE;
		}else{
			return Boolean.FALSE;
		}
		
    }

	/**
	* Description: This method is to check whether its a ghost bill or not
	* Input param: Bill Entity
	* Output: Boolean value
	* True: If ghost bill
	* False: If not a ghost bill
	*/
	public Boolean isGhostBill(Bill bill) {
		
		logger.info("Inside CmCommonUtilsBillingOne_Impl@isGhostBill");
		if(!isNull(bill)){
			Query<BillSegment> getBillSegments = null;
			getBillSegments = createQuery(" from BillSegment bseg WHERE bseg.billId = :bilId");
			getBillSegments.bindId("bilId", bill.getId());
			
			// A bill with no bill segments counts as ghost. A null bill is never ghost.
			if(getBillSegments.listSize()==0){
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	/**
	* Description: This method is used to put error record in BILL_EXCP table for bill
	* Input param: application error, bill entity
	* Output: NA
	*/
	public void errorBillGenerationUpdateException(ApplicationError ae, Bill bill) {
	    
	    logger.info("Inside CmCommonUtilsBillingOne_Impl@errorBillGenerationUpdateException Start :"
					+ getSystemDateTime().getTime());
		BillException billException = null;
		BillException_DTO billExceptionDTO = null;
		
		try {
			//Adding or updating the bill exception record.
			startChanges();
			BillException_Id billExceptionId = new BillException_Id(bill);
			
			// The exception id is built from the bill, so each bill has at most one exception row.
			// An existing row is overwritten and stamped with the reviewer and review date.
			if (notNull(billExceptionId.getEntity())) {
				logger.info("Inside CmCommonUtilsBillingOne_Impl@errorBillGenerationUpdateException Data exist for bill id :"+bill.getId().getIdValue());
				billException = billExceptionId.getEntity();
				billExceptionDTO = billException.getDTO();
				billExceptionDTO.setReviewUserId(getActiveContextUser().getId());
				billExceptionDTO.setMessageId(ae.getServerMessage().getMessageId());
				billExceptionDTO.setBillExceptionType(BillExceptionTypeLookup.constants.BILLING_ERROR);
				billExceptionDTO.setExpandedMessage(ae.getServerMessage().getMessageText());
				// Takes the first message parameter. A message without parameters fails here and
				// ends up in the catch below.
				billExceptionDTO.setMessageParameter1(ae.getServerMessage().getMessageParameters().getParameterTypes().get(0).toLocalizedString());
				billExceptionDTO.setReviewedDate(getSystemDateTime().getDate());
				billException.setDTO(billExceptionDTO);
			} else {
				logger.info("Inside CmCommonUtilsBillingOne_Impl@errorBillGenerationUpdateException No data exist");
				billExceptionDTO = new BillException_DTO();
				// A new row records the creator and creation time, with an empty first parameter.
				billExceptionDTO.setId((EntityId)billExceptionId);
				billExceptionDTO.setCreationDateTime(getSystemDateTime());
				billExceptionDTO.setUserId(getActiveContextUser().getId());
				billExceptionDTO.setMessageId(ae.getServerMessage().getMessageId());
				billExceptionDTO.setBillExceptionType(BillExceptionTypeLookup.constants.BILLING_ERROR);
				billExceptionDTO.setExpandedMessage(ae.getServerMessage().getMessageText());
				billExceptionDTO.setMessageParameter1("");
				billExceptionDTO.newEntity();
			}
			saveChanges();
		} catch (Exception e) {
			logger.info("CmCommonUtilsBillingOne_Impl@errorBillGenerationUpdateException :: Exception :: Occurred during Add/Update data in table ci_bill_excp Exception message: "
							+ e.getMessage());
		}
		
		logger.info("Inside CmCommonUtilsBillingOne_Impl@errorBillGenerationUpdateException End :"
					+ getSystemDateTime().getTime());
		
	}

}
