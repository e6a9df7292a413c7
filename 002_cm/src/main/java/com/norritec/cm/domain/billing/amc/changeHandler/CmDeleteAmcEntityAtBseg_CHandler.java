/*
 * Reacts to a change on a bill segment by deleting the annual minimum charge rows tied to it.
 * handleChange reads the segment's bill, service agreement and status. Only when the status is
 * freezable does it ask getAnnualMinChargeIdList for the matching row ids, delete each entity, and
 * then hand the change on to the superclass handler. An empty query result comes back as null
 * rather than an empty list, so the caller tests for null before iterating.
 */
package com.norritec.cm.domain.billing.amc.changeHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmDeleteAmcEntityAtBseg_CHandler extends AbstractChangeHandler<BillSegment> {

	private final static Logger logger = LoggerFactory.getLogger(com.norritec.cm.domain.billing.amc.changeHandler.CmDeleteAmcEntityAtBseg_CHandler.class);	
	
	/*
	 * When the bill segment is freezable, the AMC records of its bill and SA get deleted.
	 */
	@Override
	public void handleChange(BillSegment bseg, DataTransferObject<BillSegment> bsegOldDTO) {
		Bill_Id billId = bseg.getBillId();
		ServiceAgreement_Id saId = bseg.getServiceAgreement().getId();
		List<CmAnnualMinCharge_Id> amcList = null;
		CmAnnualMinCharge_Id cmAmcId = null;

		// Any other status only logs a message, and no charge rows are touched.
		if(bseg.getBillSegmentStatus().isFreezable()) {
			// The segment's current status is bound into the query, so only rows stored as
			// freezable for this bill and service agreement are found; rows held under another
			// status stay.
			amcList = getAnnualMinChargeIdList(bseg.getBillSegmentStatus(), billId, saId);
			if (notNull(amcList)) {
				for (Iterator<CmAnnualMinCharge_Id> amcListItr = amcList
						.iterator(); amcListItr.hasNext();) {
					cmAmcId = amcListItr.next();
					cmAmcId.getEntity().delete();
				}
			} else {
				logger.info("No Record found in AMC table ..... against billId:::"+ billId+"...SaId:::"+saId);
			}
		}
		else {
			logger.info("Inside: CmDeleteAmcEntityAtBseg_CHandler...Pending bseg status is not freezable, it is in status :" + bseg.getBillSegmentStatus());
		}
		// Runs after any deletions, and on both branches, so the base handling always follows.
		super.handleChange(bseg, bsegOldDTO);
	}
	
	/*
	 * Fetches the AMC ids for the given bill segment status, bill and SA; null when there are none.
	 */
	public List<CmAnnualMinCharge_Id> getAnnualMinChargeIdList(BillSegmentStatusLookup bsegStatusLookup, Bill_Id billId, ServiceAgreement_Id saId) {
		List<CmAnnualMinCharge_Id> amcList = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from CmAnnualMinCharge cmAmc where ");
		queryStr.append("cmAmc.billSegmentStatus =:bsegStatus and ");
		queryStr.append("cmAmc.serviceAgreementId=:saId and cmAmc.billId=:billId");
		Query<CmAnnualMinCharge_Id> getAmcList = createQuery(queryStr
				.toString());
		getAmcList.bindLookup("bsegStatus", bsegStatusLookup);
		getAmcList.bindId("billId", billId);
		getAmcList.bindId("saId", saId);
		getAmcList.addResult("amcId", "cmAmc.id");
		// The size is checked first so that zero matches return null instead of an empty list.
		if (getAmcList.listSize() > 0)
			amcList = getAmcList.list();
		return amcList;
	}

}
