/*
 * Lists the binders, identified by bill cycle id, that the current user may work on, each with a
 * due date. read takes the binder id from the hidden header field and finds the user's SDO
 * characteristic. It requires that the service point of the pre-audit record for that binder
 * equals the SDO value, then asks CmBinderComponent_Impl for the approved binder ids. For each id
 * it reads the latest late payment charge date among that cycle's bills and stores it, less one
 * day, in the IND_BINDER list. A missing binder id, a service point mismatch or no approved
 * binders each add an error.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.billing.businessComp.CmBinderComponent_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmBinderSearchBs extends CmBinderSearchBs_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmBinderSearchBs.class);

	String binderId = null;
	String bindrId = null;
	DataElement dataElement = null;
	DataElement listBody;
	ItemList<DataElement> binderIdList;
	com.norritec.base.api.datatypes.Date currentDueDate;

	@Override
	protected DataElement read(PageHeader item) throws ApplicationError {
		logger.info("Enter in CmBinderSearchBs:read...");
		dataElement = new DataElement();

		// dday parses to 1; days is built from it and subtracted from each due date below.
		int dday = Integer.parseInt("1");

		com.norritec.base.api.datatypes.TimeInterval days = new TimeInterval(0, dday, 0, 0, 0);
		binderId = getInputHeader().get(STRUCTURE.HEADER.HIDDEN_BINDER_ID);
		binderIdList = dataElement.newList(STRUCTURE.list_IND_BINDER.name);

		// Check the SDO characteristic of the current user
		User user = getActiveContextUser();
		Set<UserCharacteristic> userCharSet = user.getCharacteristics().asSet();
		Iterator<UserCharacteristic> userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = userCharIterator.next();
			// Each characteristic of type SDO, matched trimmed and ignoring case, reruns the whole
			// check, so two such characteristics add rows twice; a user with none gets an empty
			// list and no error.
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDO")) {

				String userSdoValue = userCharacteristic.getSearchCharacteristicValue();

				if (isNull(binderId)) {
					logger.info("no Bill Cycle Code Identified...");
					addError(MessageRepository.noBillCycCodeDef(binderId));
				}

				// The binder's service point must match the user's SDO
				Cmchkpradt_Id cmchkpradt_Id = new CmBinderComponent_Impl()
						.getPreAdtChkIdList(new BillCycle_Id(binderId));
				if (cmchkpradt_Id.getEntity().getServicePointId().getIdValue().trim()
						.equalsIgnoreCase(userSdoValue)) {

					List<String> binderIds = new ArrayList<String>();
					binderIds = new CmBinderComponent_Impl().approveBinderSelection(binderId);
					if (binderIds.size() > 0) {
						logger.info("Enter in CmBinderSearchBs:!isNull(binderIds1)...");
						// Created once outside the loop and rebound to each binder id in turn.
						PreparedStatement stmt = this.createPreparedStatement(
								"select  max(cb.late_pay_charge_dt) DUEDATE from ci_bill cb where cb.bill_cyc_cd =:binderId ");
						for (String binderId : binderIds) {

							stmt.bindId("binderId", (StringId) new BillCycle_Id(binderId));
							// max gives one row per binder; when that cycle has no bills with a
							// late payment charge date the date is null and is stored as null
							// instead of being shifted.
							currentDueDate = stmt.firstRow().getDate("DUEDATE");
							listBody = binderIdList.newDataElement();
							listBody.put(STRUCTURE.list_IND_BINDER.BINDER_ID, binderId);
							listBody.put(STRUCTURE.list_IND_BINDER.CURRENT_DUE_DT,
									currentDueDate == null ? null : currentDueDate.subtract(days));

						}
					} else
						addError(MessageRepository.binderNotExist());
				} else
					addError(MessageRepository.invalidSDO());
			}
		}
		return dataElement;
	}
}
