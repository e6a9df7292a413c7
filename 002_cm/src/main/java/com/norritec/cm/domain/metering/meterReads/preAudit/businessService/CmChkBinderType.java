/*
 * Looks up the binder detail for the header's BINDER_ID and returns its binder type, lower-cased
 * and trimmed. When no detail matches, the output element is empty.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.shared.common.ApplicationError;

public class CmChkBinderType extends CmChkBinderType_Gen {

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement root = new DataElement();
		String binderId = getInputHeader().get(CmChkBinderType_Gen.STRUCTURE.HEADER.BINDER_ID);
		// Matches on the bill cycle part of the detail's id, so the header value must be a bill
		// cycle id.
		Query<CmBinderDetail> binderRow = createQuery(" from CmBinderDetail binderDtl where binderDtl.id.billCycle=:binderID ");
		binderRow.bindId("binderID", (StringId)new BillCycle_Id(binderId));
		CmBinderDetail binderDetail = binderRow.firstRow();
		if (binderDetail != null) {
			// For example, a stored type " SBM " comes back as "sbm". Callers that compare the
			// result must use the lower-case form.
			root.put(CmChkBinderType_Gen.STRUCTURE.BINDER_TYPE, binderDetail.getBinderType().toLowerCase().trim());
		}
		return root;
	}
	
}
