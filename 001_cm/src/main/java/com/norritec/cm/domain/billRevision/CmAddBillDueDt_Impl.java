/*
 * Runs when a business object enters a status. It reads the CM_BILLREVISION record named by the
 * factId in the key, then takes the bill due date and the new bill id from the record's
 * factDataArea group. When a due date is present, it writes that date onto the bill and sets the
 * late payment charge date one day later. setBusinessObjectKey must be called before invoke,
 * because invoke reads the stored key.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;

/**
 * @AlgorithmComponent ()
 */
public class CmAddBillDueDt_Impl extends CmAddBillDueDt_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

	/**
	 * Stored by setBusinessObjectKey and read at the start of invoke, so it has to be set before
	 * invoke runs.
	 */
	BusinessObjectInstanceKey boInstanceKey          = null;
	String                    factId = null;


	 	@Override
		public BusinessObjectStatusCode getNextStatus() {
			// No next status is proposed, and getUseDefaultNextStatus returns false, so this
			// algorithm itself never moves the object to another status.
			return null;
		}
	 
		@Override
		public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
			return null;
		}
	 
		@Override
		public boolean getUseDefaultNextStatus() {
			return false;
		}
	 
		@Override
		public void setBusinessObject(BusinessObject businessObject) {
	 
		}
	 
		@Override
		public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey) {
			boInstanceKey = businessObjectKey;
		}
	 
		@Override
		public void invoke() {

			// The id is trimmed so that padding from the key does not end up in the read request.
			factId     = boInstanceKey.getString("factId").toString().trim();
			
			BusinessObjectInstance  boInstance   = BusinessObjectInstance.create("CM_BILLREVISION");
			boInstance.getFieldAndMD("factId").setXMLValue(factId);
			// The dispatcher returns the populated instance, which replaces the request instance
			// that only carried factId.
			boInstance =  BusinessObjectDispatcher.read(boInstance);
			
		  
		    COTSInstanceNode factDataGroup  = boInstance.getGroup("factDataArea");
		    Date billDueDt = factDataGroup.getDate("billDueDate");
		    // The new bill id is trimmed before it is turned into a Bill_Id.
		    String newBillId= factDataGroup.getFieldAndMD("newBillId").getXMLValue().trim();
		   
		    Bill_Id billId = new Bill_Id(newBillId);
		    // When the record has no due date, the bill is left untouched.
		    if(!isNull(billDueDt))
		    {
		    	// Late payment charges start the day after the new due date
		    	Bill_DTO bill_DTO = billId.getEntity().getDTO();
		    	bill_DTO.setDueDate(billDueDt);
		    	// For example, a due date on day 10 gives a late payment charge date on day 11.
		    	bill_DTO.setLatePaymentChargeDate(billDueDt.addDays(1));
		    	// Changes made on the DTO take effect only once it is set back on the entity.
		    	billId.getEntity().setDTO(bill_DTO);
		    }
		    
		}

}
