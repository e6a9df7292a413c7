/*
 * Finds, for the account named in the input header, its most recently created completed bill and
 * that bill's due date moved back by an interval. It does this only when the active user's SDO
 * characteristic matches the service point on the pre-audit check record of the account's bill
 * cycle. read walks the user's characteristics. For each SDO one, it loads the account, resolves
 * its bill cycle, fetches the pre-audit check through CmBinderComponent_Impl and compares service
 * points before running the bill query. Results go into one DataElement, and a mismatch or an
 * empty result is reported with addError.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.billing.businessComp.CmBinderComponent_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmGetBillIdAndOldDueDate extends CmGetBillIdAndOldDueDate_Gen {
  private final static Logger logger = LoggerFactory.getLogger(CmGetBillIdAndOldDueDate.class);
  /**
   * These four fields are written by each read call and keep the values it last set, so they live
   * on the instance rather than per call.
   */
  String acctId = null;
  String billId = null;
  Date dueDate;
  User	user;

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {

    logger.info("Enter in CmGetBillIdAndOldDueDate:read...");
    DataElement dataElement = new DataElement();
    acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
    
    user = getActiveContextUser();
	  Set userCharSet = user.getCharacteristics().asSet();
	  Iterator userCharIterator = userCharSet.iterator();
     int i = Integer.parseInt("1");
    // i is 1, so this interval holds 1 in its second position; it is subtracted from the fetched
    // due date before the date is returned.
    TimeInterval days = new TimeInterval(0, i, 0L, 0L, 0L);
	
	     while (userCharIterator.hasNext()) {
	            
	    	 UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
	            
	    	  // Only characteristics of type SDO, compared trimmed and ignoring case, drive the
	    	  // lookup; a user with none gets back an empty DataElement and no error.
	    	  if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")) {
	    		  String userSdoValue = userCharacteristic.getSearchCharacteristicValue();
	    		  
	    	   
	    		Account account = new Account_Id(acctId).getEntity();
	    		BillCycle_Id billCycle_Id = isNull(account.fetchBillCycle()) ? null : account.fetchBillCycle().getId();

	    		if (isNull(billCycle_Id)) {

	    			logger.info("no Bill Cycle Code Identified...");
	    			addError(MessageRepository.noBillCycCodeDef(account.getId().getIdValue()));
	    		}

	    		Cmchkpradt_Id cmchkpradt_Id = new CmBinderComponent_Impl().getPreAdtChkIdList(billCycle_Id);
	    		Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();

	    		cmchkpradt.getServicePointId();
	    		// The user's SDO search value must equal the pre-audit check's service point id,
	    		// compared trimmed and case-insensitively; otherwise the invalid-SDO error is
	    		// added.
	    		if (cmchkpradt.getServicePointId().getIdValue().trim().equalsIgnoreCase(userSdoValue)) {
	    			StringBuilder qryBuffer = new StringBuilder();
	          qryBuffer.append("SELECT DISTINCT BSEG.BILL_ID  billId ");
	          qryBuffer.append(",TRUNC(BSEG.CRE_DTTM)  ");
	          qryBuffer.append(",TRUNC(BILL.late_pay_charge_dt) dueDate ");
	          qryBuffer.append(",ACCT.BILL_CYC_CD billCycCd ");
	          qryBuffer.append("FROM CI_BSEG BSEG,CI_BILL BILL,CI_ACCT ACCT ");
	          qryBuffer.append("where BILL.BILL_ID=BSEG.BILL_ID ");
	          // The filters keep completed bills ('C') that no off-cycle generator produced, with
	          // segments in status '50' that have a master segment and a premise and are not
	          // closing segments.
	          qryBuffer.append("and BILL.BILL_STAT_FLG='C' ");
	          qryBuffer.append("and TRIM(BILL.OFFCYC_BGEN_ID) is null ");
	          qryBuffer.append("and  BSEG.BSEG_STAT_FLG='50' ");
	          qryBuffer.append("and TRIM(BSEG.MASTER_BSEG_ID) is not null ");
	          qryBuffer.append("and TRIM(BSEG.PREM_ID) is not null ");
	          qryBuffer.append("and BSEG.CLOSING_BSEG_SW !='Y' ");
	          qryBuffer.append("and BILL.ACCT_ID = ACCT.ACCT_ID ");
	          qryBuffer.append("and BILL.ACCT_ID= :acctId ");
	          // Newest creation date comes first, so firstRow below gives the most recently
	          // created qualifying bill.
	          qryBuffer.append("ORDER BY trunc(BSEG.CRE_DTTM) DESC");
	   

	          PreparedStatement selectStatement = createPreparedStatement(qryBuffer.toString());
	          selectStatement.bindId("acctId", new Account_Id(acctId));
	          if (selectStatement.list().size() > 0) {
	            // The aliases billId and dueDate are read back under the upper-case names BILLID
	            // and DUEDATE.
	            billId = selectStatement.firstRow().getString("BILLID");
	            dueDate = selectStatement.firstRow().getDate("DUEDATE");
	            dataElement.put(STRUCTURE.BILL_ID, billId);
	            dataElement.put(STRUCTURE.ACCT_ID, acctId);
	            // A null due date is returned as null rather than shifted.
	            dataElement.put(STRUCTURE.CURRENT_DUE_DT, isNull(dueDate) ? null : dueDate.subtract(days));
	            
	          }

	          else {
	            // An account with no qualifying bill gets the not-extended-due-date error.
	            addError(MessageRepository.notExtendedDueDt());           
          
	          }
	    	}else {
            addError(MessageRepository.invalidSDO());           
      
          }
        }
	     }
    return dataElement;
  }
}
