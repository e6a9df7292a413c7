package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.shared.common.ApplicationError;

import java.util.List;

/**
 * Extends CmCommonUtilsBilling and restates its methods. Adds updateBillStatusLatest, which also
 * matches on the binder, and errorBillGenerationUpdateException, which records a billing error
 * against a bill. Code holding only the base interface cannot reach these two methods.
 */
public interface CmCommonUtilsBillingOne extends BusinessComponent,
		CmCommonUtilsBilling {

	/**************************************************
	 *	Parameters:
	 *        BillCycle      Billing Cycle 
	 *        String         SDO
	 *        String         Binder Level Override
	 *        String         SDO Level
	 *  Returns:
	 *               True/False
	 **************************************************/
	public Boolean validateParams(BillCycle billCycle, String sdo,
			String binderLevel, String sdoLevel);

	/********************************************
	 * 	Parameter: 
	 * 	       businessDate - System Date/Business Date
	 * 	       binderStatusLookup1 - Binder status to include
	 * 	       binderStatusLookup2 - Binder status to include
	 *         billCycle - Billing Cycle
	 * 	       sdo - SDO
	 * 		   binderLevel - Binder Level Override
	 * 		   sdoLevel - SDO Level Override
	 *         binderStatusLookup3 - Binder status
	 *         byPassForBinder - Bypass flag for the binder
	 * Return type: Query
	 ***************************************/
	public Query<Cmchkpradt> getBinderList(Date businessDate,
			BinderStatusLookup binderStatusLookup1,
			BinderStatusLookup binderStatusLookup2, BillCycle billCycle,
			String sdo, String binderLevel, String sdoLevel,
			BinderStatusLookup binderStatusLookup3, String byPassForBinder);

	/**************************************************
	 *	Parameters:
	 *        Cmchkpradt      Binder cmchkpradt 
	 *        billStatus1     Bill status which goes into CM_CHK_PRADT_RD 1
	 *        billStatus2     Bill status which goes into CM_CHK_PRADT_RD 2
	 *        
	 *       
	 *  Returns:
	 *                List of CmChkPradtRd entities
	 *                
	 **************************************************/
	public List<CmChkPradtRd> getEligibleBills(Cmchkpradt binder,
			String billStatus1, String billStatus2);

	/**************************************************
	 *	Parameters:
	 *        cmChkPradtRd      CmChkPradtRd Entity which gets updated 
	 *        billSts           Bill status which goes into CM_CHK_PRADT_RD
	 *  Returns:
	 *                True/False
	 **************************************************/
	public Boolean updateBillStatus(CmChkPradtRd cmChkPradtRd, String billSts, Bill bill);

	/**************************************************
	 *	Parameters:
	 *        cmChkPradtRd      CmChkPradtRd Entity which gets updated 
	 *        billSts           Bill status which goes into CM_CHK_PRADT_RD
	 *        bill              Bill entity
	 *        cmChkPradt        CM_CHK_PRADT
	 *  Returns:
	 *                True/False
	 **************************************************/
	public Boolean updateBillStatusLatest(CmChkPradtRd cmChkPradtRd, String billSts, Bill bill, Cmchkpradt cmChkPradt);
	
	/**************************************************
	 *	Parameters:
	 *        cmchkpradt          CmChkPradt Entity
	 *        binderStatusLookup  Binder status
	 *  Returns:
	 *                True/False
	 **************************************************/
	public Boolean updateBinderStatus(Cmchkpradt cmchkpradt,
			BinderStatusLookup binderStatusLookup);

	/**************************************************
	 *	Parameters:
	 *        bill             Bill entity
	 *  Returns:
	 *                True/False
	 **************************************************/
	public Boolean isGhostBill(Bill bill);

	/**************************************************
	 *	Parameters:
	 *        ae             Application Error
	 *        bill           Bill entity
	 *  Returns:
	 *                void
	 **************************************************/
	public void errorBillGenerationUpdateException(ApplicationError ae, Bill bill);

	/**************************************************
	 *	Parameters:
	 *        cmchkpradt          CmChkPradt Entity
	 *        binderStatusLookup  Binder status
	 *        billCompDttm        Bill completion date
	 *  Returns:
	 *                True/False
	 **************************************************/
	public Boolean updateBinderStatus(Cmchkpradt binder, BinderStatusLookup lookup, DateTime billCompDttm);
	
	/**
	 * Separate factory so callers can get this wider interface directly, without casting a base
	 * instance.
	 */
	public static class Factory {
		/**
		 * Needs an active session, just like the base factory.
		 */
		public static CmCommonUtilsBillingOne newInstance() {
			// The session must have a component registered under this interface. Otherwise the
			// lookup or the cast fails at runtime.
			return (CmCommonUtilsBillingOne) SessionHolder.getSession()
					.getBusinessComponent(CmCommonUtilsBillingOne.class);
		}
	}

}
