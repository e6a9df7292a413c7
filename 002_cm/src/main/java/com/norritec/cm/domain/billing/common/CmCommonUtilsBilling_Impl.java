/*
 * Checks the SDO and binder level flags for a billing run, builds the query that selects open
 * binders (Cmchkpradt rows) for a date, lists a binder's read rows (CmChkPradtRd) in two bill
 * statuses, and writes bill and binder statuses back. Failures in the checks are reported through
 * addError, and each method returns a Boolean or an empty result rather than throwing on its own.
 * getBinderList calls equalsIgnoreCase on both flags without checking them first, so it expects
 * the non-null Y/N values that validateParams enforces. validateParams rejects both flags Y, and
 * getBinderList builds its query only for the other three combinations. Bill status changes go
 * through a direct SQL update, while binder status changes go through the entity DTO and
 * saveChanges.
 */
package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/*===============================================================
 *This class will provide the common methods to validate BillParms,
 *query Eligible Bill and Binders. 
 ***************************************************************** */

public class CmCommonUtilsBilling_Impl extends GenericBusinessComponent implements CmCommonUtilsBilling {
// Logger object
    private final static Logger logger = LoggerFactory.getLogger(CmCommonUtilsBilling_Impl.class);

    
    /**
    **@param binder
     *param sdo
     * sdoLevel
     * binderLevel
    **@return
    *Comment : This method will validate the Bill cycle and SDO input parameters
    **
    */
    
	public Boolean validateParams(BillCycle binder, String sdo, String binderLevel,
		String sdoLevel) {
		logger.info("Inside CmCommonUtilsBilling_Impl@validateParams");

		// Checks run in a fixed order and stop at the first failure, each adding one error and
		// returning false. For example, sdoLevel "X" with a null binderLevel reports the Y/N
		// message for SDO Level, not the missing binder level.
		if (isBlankOrNull(sdoLevel)) {
			addError(MessageRepository.validateSdoLevel());
			return false;
		} else if (!(sdoLevel.equalsIgnoreCase("Y") || sdoLevel
				.equalsIgnoreCase("N"))) {
			addError(MessageRepository.notYorN("SDO Level"));
			return false;
		} else if (isBlankOrNull(binderLevel)) {
			addError(MessageRepository.validateBinderLevel());
			return false;
		} else if (!(binderLevel.equalsIgnoreCase("Y") || binderLevel
				.equalsIgnoreCase("N"))) {
			addError(MessageRepository.notYorN("Binder Level"));
			return false;
		} else if ((sdoLevel.equalsIgnoreCase("Y") && isBlankOrNull(sdo))) {
			addError(MessageRepository.validateSdo());
			return false;
		} else if ((binderLevel.equalsIgnoreCase("Y") && isNull(binder))) {
			addError(MessageRepository.validateBinder());
			return false;
		}

		else if ((sdoLevel.equalsIgnoreCase("Y") && binderLevel
				.equalsIgnoreCase("Y"))) {
			addError(MessageRepository.validateSdoBinderLevel());
			return false;
		}

		return true;
	}

	/**
	 **@param bnsOrSysDate
	 *@return
	 *Comment : This method will fetch the eligible Binders for billing based on the system date provided
	 **
	 */
	public Query<Cmchkpradt> getBinderList(Date bnsOrSysDate,
			BinderStatusLookup cmBinderStatusLol,
			BinderStatusLookup cmBinderStatusLol2, BillCycle binder,
			String sdo, String binderLevel, String sdoLevel,
			BinderStatusLookup cmBinderStatusLol3, String byPassForBinder) {
		logger.info("Inside  CmCommonUtilsBilling_Impl@getBinderList ");

		StringBuilder qrySring = new StringBuilder();
		Query<Cmchkpradt> getBillSentBinderDetail = null;
		StringBuilder mmyyyyStr = new StringBuilder(bnsOrSysDate.getMonth()
				+ "");
		if (mmyyyyStr.length() == 1)
			mmyyyyStr.insert(0, "0");
		mmyyyyStr.append(bnsOrSysDate.getYear() + "");
		qrySring.append("from Cmchkpradt pradt");
		// A binder qualifies when bnsOrSysDate falls inside its window, with both ends inclusive.
		// Its issue date is compared with bnsOrSysDate1, which is bound to today's system date
		// rather than the passed date.
		qrySring.append(" where pradt.windowStartDate <= :bnsOrSysDate ");
		qrySring.append(" and pradt.windowEndDate >=:bnsOrSysDate ");
		
		// A byPassForBinder of Y in any case widens the status filter to three statuses. Any other
		// value, including null or empty, keeps two. The same test is repeated before bStatus3 is
		// bound, and the two tests must stay identical so that the bound names match the
		// placeholders in the text.
		if(!isEmptyOrNull(byPassForBinder)&&byPassForBinder.equalsIgnoreCase("Y")){
			qrySring.append(" and pradt.binderStatus in (:bStatus1,:bStatus2,:bStatus3) ");
		}else{
			qrySring.append(" and pradt.binderStatus in (:bStatus1,:bStatus2) ");
		}
		qrySring.append(" and pradt.issueDate <=:bnsOrSysDate1");

		// All where-clauses are appended before createQuery, because the query is built from the
		// final text. SDO level restricts the result to one service point id built from sdo, and
		// binder level restricts it to the given bill cycle.
		if (sdoLevel.equalsIgnoreCase("N")
				&& binderLevel.equalsIgnoreCase("N")) {
			getBillSentBinderDetail = createQuery(qrySring
					.toString());

			logger
					.info("CmBillGeneration@getJobWork if SDO Level is 'N' and Binder Level is 'N' Query:- "
							+ qrySring.toString());

		} else if (sdoLevel.equalsIgnoreCase("Y")
				&& binderLevel.equalsIgnoreCase("N")) {
			qrySring.append(" and pradt.servicePointId=:spId");
			getBillSentBinderDetail =  createQuery(qrySring
					.toString());
			getBillSentBinderDetail
					.bindId("spId", new ServicePoint_Id(sdo));

			logger
					.info("CmBillGeneration@getJobWork if SDO Level is 'Y' and Binder Level is 'N' Query:- "
							+ qrySring.toString());

		} else if (sdoLevel.equalsIgnoreCase("N")
				&& binderLevel.equalsIgnoreCase("Y")) {
			qrySring.append(" and pradt.billCycle=:bcycId");
			getBillSentBinderDetail =  createQuery(qrySring
					.toString());
			getBillSentBinderDetail.bindEntity("bcycId", binder);

			logger
					.info("CmBillGeneration@getJobWork if SDO Level is 'N' and Binder Level is 'Y' Query:- "
							+ qrySring.toString());

		}
		// These bindings are shared by every branch's query. Only the parameter names that branch
		// added (spId or bcycId) are bound inside the branches.
		getBillSentBinderDetail.bindDate("bnsOrSysDate", bnsOrSysDate);
		getBillSentBinderDetail.bindDate("bnsOrSysDate1",getSystemDateTime().getDate());
		getBillSentBinderDetail.bindLookup("bStatus1", cmBinderStatusLol);
		getBillSentBinderDetail.bindLookup("bStatus2", cmBinderStatusLol2);
		if(!isEmptyOrNull(byPassForBinder)&&byPassForBinder.equalsIgnoreCase("Y")){
		getBillSentBinderDetail.bindLookup("bStatus3",cmBinderStatusLol3);
		}
		// The query is returned unexecuted, so the caller chooses how to list or iterate it.
		return getBillSentBinderDetail;
	}// End getBinderList
    
    /**
    **@param preChkId
    **@return
    *Comment : This method will fetch Eligible Bills based on the two given bill statuses
    **
    */
   
 public List<CmChkPradtRd> getEligibleBills(Cmchkpradt preChkId,String billStatus1, String billStatus2) {
	 logger.info("Inside CmCommonUtilsBilling_Impl@getEligibleBills");
	 List<CmChkPradtRd> cmChkPradtRdList = new ArrayList<CmChkPradtRd>();
	// Returns an empty list, never null, when the binder or either status is null or blank.
	// Otherwise it lists that binder's read rows whose billStatus equals either value. The
	// statuses are written into the query text in quotes, while the binder id is bound as a
	// parameter.
	if(!isNull(preChkId) && !isBlankOrNull(billStatus1) && !isBlankOrNull(billStatus2)){
		Query<CmChkPradtRd>getEligibleBills=createQuery("from CmChkPradtRd ccprd where ccprd.id.preChkID=:prechk "
        		+ " and ccprd.billStatus in ('"+ billStatus1 +"','"+ billStatus2 +"')");	 
		 getEligibleBills.bindId("prechk", preChkId.getId());
		 cmChkPradtRdList = getEligibleBills.list(); 
		}
     return cmChkPradtRdList;
 }


   /**
  **@param cmChkPradtRd
    *param billSts
    *param bill
  **@return
  *Comment : This method will update the bill Status
  **
  */
 public Boolean updateBillStatus(CmChkPradtRd cmChkPradtRd, String billSts,Bill bill){
	 
	 logger.info("Inside CmCommonUtilsBilling_Impl@updateBillStatus");
	PreparedStatement preparedStatement = null; 
	 int i=0;
		 // Returns true only when exactly one row changed. A null read row leaves i at 0, and zero
		 // or several matched rows also give false.
		 if(!isNull(cmChkPradtRd)){
			 // With a bill, both the status and the bill id are set, and the row must also match
			 // the bill's account id. Without a bill, only the status is set and the row is
			 // matched by read row id alone. All ids are trimmed before use.
			 if(!isNull(bill)){
		 preparedStatement = createPreparedStatement("update cm_chk_pradt_rd set BILL_STATUS='"+billSts+"',BILL_ID='"+bill.getId().getIdValue().trim()+"' where PRE_CHK_RD_ID='"+cmChkPradtRd.getId().getPreChkRdId().trim()+"' and acct_id='"+bill.getAccount().getId().getIdValue().trim()+"'");
		}else{
			 preparedStatement = createPreparedStatement("update cm_chk_pradt_rd set BILL_STATUS='"+billSts+"' where PRE_CHK_RD_ID='"+cmChkPradtRd.getId().getPreChkRdId().trim()+"'");
		}
			 	i=preparedStatement.executeUpdate();
		       }
	 
	 if(i==1)
		 return true;
	 else
		 return false;
 }


  /**
   * **@param cmChkPradtD
   * **@param CmBinderStatusLookup
   * **@return
   * Comment : This method will update the Binder Status
   */

	public Boolean updateBinderStatus(Cmchkpradt cmChkPradtD,
		BinderStatusLookup CmBinderStatusLookup) {
		
		logger.info("Inside CmCommonUtilsBilling_Impl@updateBinderStatus");
		 // Only the binder status is replaced through the DTO, and the change is persisted with
		 // saveChanges. A null binder returns false with nothing saved.
		 if (!isNull(cmChkPradtD)) {
		   Cmchkpradt_DTO dto = cmChkPradtD.getDTO();
		   dto.setBinderStatus(CmBinderStatusLookup);
		   cmChkPradtD.setDTO(dto);
		   saveChanges();
		   return true;
	}
		 return false;
}

/**
 * ***@param cmChkPradtD
 * ***@param CmBinderStatusLookup
 * ***@param billCompDttm
 * ***@return
 * Comment : This method will update the Binder Status and the bill completion date time
 */

public Boolean updateBinderStatus(Cmchkpradt cmChkPradtD,
		BinderStatusLookup CmBinderStatusLookup,DateTime billCompDttm) {
	
	logger.info("Inside CmCommonUtilsBilling_Impl@updateBinderStatus with sytem Date Time");
	 // Works like the two-argument overload, but also stores billCompDttm in the same save.
	 if (!isNull(cmChkPradtD)) {
	   Cmchkpradt_DTO dto = cmChkPradtD.getDTO();
	   dto.setBinderStatus(CmBinderStatusLookup);
	   dto.setBillCompDateTime(billCompDttm);
	   cmChkPradtD.setDTO(dto);
	   saveChanges();
	   return true;
}
	 return false;
}
  /**
 **@param bill
 **@return
 *Comment : This method will check ghost billing (a bill without bill segments)
 **
 */
public Boolean isGhostBill(Bill bill){
	logger.info("Inside CmCommonUtilsBilling_Impl@isGhostBill");
	// A bill counts as ghost when no BillSegment row references its id. A null bill returns false,
	// not true.
	if(!isNull(bill)) {
		Query<BillSegment> getBillSegments = null;
		getBillSegments  = createQuery(" from BillSegment bseg WHERE bseg.billId = :bilId");
		getBillSegments.bindId("bilId", bill.getId());  
		if(getBillSegments.listSize() == 0) {
			return true;
		}     
	} 
	return false;
}
}
