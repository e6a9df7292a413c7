/*
 * Tests whether a bill counts as migrated: when the bill entity exists, its trimmed document id
 * must be non-blank and start with P or H, so "P1203" gives true and "X1203" false.
 */
package com.norritec.cm.domain.interfaces.common.bussinessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class InterfaceUtil_Impl extends GenericBusinessComponent {

	Logger logger = LoggerFactory.getLogger(InterfaceUtil_Impl.class);

	public boolean isMigratedBill(Bill_Id billId) {
		Boolean returnValue = false;
		if (notNull(billId.getEntity())) {
			String doc_Id = billId.getEntity().getDocumentId().trim();
			if (!isBlankOrNull(doc_Id)
					&& (doc_Id.charAt(0) == 'P' || doc_Id.charAt(0) == 'H')) {
				returnValue = true;
			}
		}
		return returnValue;

	}

}
