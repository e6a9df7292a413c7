/*
 * Deletes a bill's freezable annual minimum charge rows as part of deleting the bill.
 * aboutToDelete takes the bill id from the item's primary row and gets the matching row ids from
 * getAnnualMinChargeIdList. It deletes each entity and then passes the item on to the superclass.
 * Unlike the bill segment handler, the query is not narrowed to one service agreement, so
 * freezable rows of every service agreement on the bill are deleted.
 */
package com.norritec.cm.domain.billing.amc.maintenanceExt;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmDeleteAmcEntityAtBillMaintenanceExt_Impl extends CmDeleteAmcEntityAtBillMaintenanceExt_Impl_Gen {

	Logger logger = LoggerFactory.getLogger(com.norritec.cm.domain.billing.amc.maintenanceExt.CmDeleteAmcEntityAtBillMaintenanceExt_Impl.class);
	
	/*
	 * While BILL is getting delete, AMC entity needs to be get deleted.
	 */
	@Override
	public void aboutToDelete(DataElement item) {
		Bill_DTO bill_DTO = (Bill_DTO) item.getPrimaryRow();
		Bill_Id billId = bill_DTO.getEntity().getId();
		List<CmAnnualMinCharge_Id> amcList = null;
		CmAnnualMinCharge_Id cmAmcId = null;

		
		amcList = getAnnualMinChargeIdList(billId);
		if (notNull(amcList)) {
			for (Iterator<CmAnnualMinCharge_Id> amcListItr = amcList
					.iterator(); amcListItr.hasNext();) {
				cmAmcId = amcListItr.next();
				cmAmcId.getEntity().delete();
			}
		} else {
			logger.info("No Record found in AMC table ..... against billId:::"+ billId);
		}
		// Called only after the charge rows have been deleted, so the superclass handling sees the
		// bill without them.
		super.aboutToDelete(item);
	}
	
	/*
	 * Fetches the ids of the freezable AMC records of the bill; null when there are none.
	 */
	public List<CmAnnualMinCharge_Id> getAnnualMinChargeIdList(Bill_Id billId) {
		List<CmAnnualMinCharge_Id> amcList = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from CmAnnualMinCharge cmAmc where");
		queryStr.append(" cmAmc.billSegmentStatus =:bsegStatus and");
		queryStr.append(" cmAmc.billId=:billId");
		Query<CmAnnualMinCharge_Id> getAmcList = createQuery(queryStr
				.toString());
		// The status is fixed to freezable here, so rows under any other status are left in place.
		getAmcList.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FREEZABLE);
		getAmcList.bindId("billId", billId);
		getAmcList.addResult("amcId", "cmAmc.id");
		if (getAmcList.listSize() > 0)
			amcList = getAmcList.list();
		return amcList;
	}

}
