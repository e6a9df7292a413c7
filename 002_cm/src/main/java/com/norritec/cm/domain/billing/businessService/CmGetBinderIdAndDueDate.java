/*
 * Returns, for the binder id given in the input header, a binder id and the latest
 * late-payment-charge date of its bills, moved back by an interval. It does this only when the
 * active user's SDO characteristic matches the service point on the binder's pre-audit check
 * record. read loops over the user's characteristics. For each SDO one, it fetches the pre-audit
 * check through CmBinderComponent_Impl, asks the same component which binder ids pass
 * approveBinderSelection, and queries the due date of each. Failures are reported through
 * addError.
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
import com.norritec.cm.domain.billing.businessComp.CmBinderComponent_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmGetBinderIdAndDueDate extends CmGetBinderIdAndDueDate_Gen {
  private final static Logger logger = LoggerFactory.getLogger(CmGetBinderIdAndDueDate.class);

  String binderId = null;
  Date currentDueDate;

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {

    logger.info("Enter in CmGetBinderIdAndDueDate:read...Start Time..." + getSystemDateTime());
    DataElement dataElement = new DataElement();
    binderId = getInputHeader().get(STRUCTURE.HEADER.BINDER_ID);
    
    // noOfDays is 1, so the interval holds 1 in its second position; it is subtracted from each
    // due date found.
    int noOfDays = Integer.parseInt("1");
    TimeInterval days = new TimeInterval(0, noOfDays, 0L, 0L, 0L);
    
    User	user;
    user = getActiveContextUser();
	Set userCharSet = user.getCharacteristics().asSet();
	Iterator userCharIterator = userCharSet.iterator();
    while (userCharIterator.hasNext()) {
        
    UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
  
	  if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")) {
		  String userSdoValue = userCharacteristic.getSearchCharacteristicValue();
		  // A missing binder id is reported with the no-bill-cycle-code error, and the null id
		  // itself is passed as the message argument.
		  if (isNull(binderId)) {
			  logger.info("no Bill Cycle Code Identified...");
			  addError(MessageRepository.noBillCycCodeDef(binderId));

		  }
		  Cmchkpradt_Id cmchkpradt_Id = new CmBinderComponent_Impl().getPreAdtChkIdList(new BillCycle_Id(binderId));
		  Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
		  // The SDO search value must equal the pre-audit check's service point id, trimmed and
		  // ignoring case, or the invalid-SDO error is added.
		  if (cmchkpradt.getServicePointId().getIdValue().trim().equalsIgnoreCase(userSdoValue)) {

			  List<String> binderIds1 = new ArrayList<>();
			  // The empty list built above is replaced by the component's result; an empty result
			  // leads to the binder-not-exist error.
			  binderIds1 = new CmBinderComponent_Impl().approveBinderSelection(binderId);
			  if (binderIds1.size() > 0) {

				  logger.info("Enter in CmGetBinderIdAndDueDate:!isNull(binderIds1)...");

				  // The statement is prepared once and rebound for each binder; max over
				  // late_pay_charge_dt picks the latest due date among that bill cycle's bills.
				  PreparedStatement stmt = createPreparedStatement(
						  "select  max(cb.late_pay_charge_dt) DUEDATE from ci_bill cb where cb.bill_cyc_cd =:binderId ");

				  for (String binId : binderIds1) {

					  stmt.bindId("binderId", new BillCycle_Id(binId));
					  currentDueDate = stmt.firstRow().getDate("DUEDATE");
					  // Each iteration writes the same two output fields rather than adding a row
					  // per binder.
					  dataElement.put(STRUCTURE.BINDER_ID, binId);
					  dataElement.put(STRUCTURE.CURRENT_DUE_DT, currentDueDate == null ? null : currentDueDate.subtract(days));

				  }
			  } else {

				  addError(MessageRepository.binderNotExist());

			  }
		  }else {
			  addError(MessageRepository.invalidSDO());           

		  }
	  }
    }
    logger.info("Enter in CmGetBinderIdAndDueDate:read...End Time..." + getSystemDateTime());

    return dataElement;

  }

}
