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

import java.util.List;

/**
 * Description: This business component contains different methods used across the project. 
 				Following are the methods used across project.
	 			validateParams: It validates different parameters specify for batch job
	 			getBinderList: This method is used to build the query on Cmchkpradt 
	 				according to SDO, Binder, SDO Level and Binder level override
	 			getEligibleBills: This method fetch records from CM_CHK_PRADT_RD table having the given bill statuses
	 			updateBillStatus: This method update bill status as well as bill id at Bill Preparation reading level
	 			updateBinderStatus: This method is used to update the status of the binder
	 			isGhostBill: This method us used to check whether the bill is ghost or not
 */
 
public interface CmCommonUtilsBilling extends BusinessComponent {

	/**************************************************
     *	Parameters:
     *        BillCycle      Billing Cycle 
     *        String         SDO
     *        String         Binder Level Override
     *        String         SDO Level
     *  Returns:
     *               True/False
	 **************************************************/
	Boolean validateParams(BillCycle billCycle, String sdo, String binderLevel, String sdoLevel);
	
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
	 * Return type: Query
	 ***************************************/
	Query<Cmchkpradt> getBinderList(Date businessDate, BinderStatusLookup binderStatusLookup1,
			BinderStatusLookup binderStatusLookup2, BillCycle billCycle, String sdo, String binderLevel, String sdoLevel,
			BinderStatusLookup binderStatusLookup3, String byPassFlag);
	
	/**************************************************
	 *	Parameters:
	 *        Cmchkpradt      Binder cmchkpradt 
	 *        billStatus1     Bill status which goes into CM_CHK_PRADT_RD 1
	 *        billStatus2     Bill status which goes into CM_CHK_PRADT_RD 2
	 *        
	 *  Returns:
	 *                List of CmChkPradtRd entities
	 *                
	 **************************************************/
    List<CmChkPradtRd> getEligibleBills(Cmchkpradt binder, String billStatus1, String billStatus2);
    
    /**************************************************
	 *	Parameters:
	 *        cmChkPradtRd      CmChkPradtRd Entity which gets updated 
	 *        billSts           Bill status which goes into CM_CHK_PRADT_RD
	 *  Returns:
	 *                True/False
	 **************************************************/
    Boolean updateBillStatus(CmChkPradtRd cmChkPradtRd, String billSts, Bill bill) ;
	
    /**************************************************
	 *	Parameters:
	 *        cmchkpradt          CmChkPradt Entity
	 *        binderStatusLookup  Binder status
	 *  Returns:
	 *                True/False
	 **************************************************/
    Boolean updateBinderStatus(Cmchkpradt cmchkpradt, BinderStatusLookup binderStatusLookup);
    
    /**************************************************
	 *	Parameters:
	 *        cmchkpradt          CmChkPradt Entity
	 *        binderStatusLookup  Binder status
	 *        billCompDttm        Bill completion date
	 *  Returns:
	 *                True/False
	 **************************************************/
    Boolean updateBinderStatus(Cmchkpradt binder, BinderStatusLookup lookup, DateTime billCompDttm);
    
    /**************************************************
	 *	Parameters:
	 *        bill             Bill
	 *  Returns:
	 *                True/False
	 **************************************************/
    public Boolean isGhostBill(Bill bill);
    
    
    /**
     * Gives callers an instance without naming the implementation class. The session decides which
     * component is returned.
     */
    public class Factory
	{
		/**
		 * Call this inside an active session. The component comes from the session in effect for
		 * the calling thread.
		 */
		public static CmCommonUtilsBilling newInstance()
	    {
		  // The cast works only if the session registers an implementation of this interface. It
		  // fails at runtime otherwise.
		  return 
		   		(CmCommonUtilsBilling) SessionHolder.getSession().getBusinessComponent(CmCommonUtilsBilling.class);
		}
	  }	

}
