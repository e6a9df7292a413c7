/*
 * Moves balances from closed or stopped service agreements onto a disconnected one when the
 * SA_TRNS_LIST page is saved. A first pass picks the target: the first row whose SA type is one of
 * four disconnected codes. A second pass looks at each row flagged for transfer. If that row's
 * agreement is closed or stopped, it posts a frozen transfer adjustment for the row's total
 * amount. Flagged rows that are still active are only logged. Any exception is logged and
 * rethrown.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * @BusinessComponent(CMSaToInoperative)
 * @Override
 * 
 */
public class CMSaToInoperativePs extends CMSaToInoperativePs_Gen {

	DataElement root = null;
	ItemList saTransferList = null;

	private static final Logger logger = LoggerFactory.getLogger(CMSaToInoperativePs.class);

	

	@Override
	protected void change(DataElement item) throws ApplicationError {
		String activeSaGroup = "";
		logger.debug("Inside change of Sa Transfer BS - CMSaToInoperativePs.java");
		Money totAmount = new Money("0");
		ServiceAgreement fromSa = null;
		ServiceAgreement toSa = null;

		try {

			saTransferList = new ItemList();
			saTransferList = item.getList(STRUCTURE.list_SA_TRNS_LIST.name);
			Iterator saTransferIter = saTransferList.iterator();
			
			
			String saTypeCd = null;

			// The first disconnected SA in the list is the transfer target
			for (Object obj : saTransferList) {
				DataElement listBody = (DataElement) obj;

				saTypeCd = listBody.get(STRUCTURE.list_SA_TRNS_LIST.SA_TYPE_CD);

				// The match ignores case, so "pv-dis" also selects the target.
				if ((saTypeCd.equalsIgnoreCase("MV-DIS"))
						|| (saTypeCd.equalsIgnoreCase("PV-DIS"))
						|| (saTypeCd.equalsIgnoreCase("DV-DIS")) 
						|| (saTypeCd.equalsIgnoreCase("PU-DIS"))) {
					toSa = new ServiceAgreement_Id(listBody.get(STRUCTURE.list_SA_TRNS_LIST.SA_ID))
							.getEntity();
					break;
				}

			}

			// The target search is a separate full pass, so a disconnected row late in the list is
			// found before any earlier row is transferred.
			while (saTransferIter.hasNext()) {
				DataElement listBody = (DataElement) saTransferIter.next();

				Bool saTransferSw = listBody.get(STRUCTURE.list_SA_TRNS_LIST.SATRANSFER_SW);
				totAmount = listBody.get(STRUCTURE.list_SA_TRNS_LIST.TOT_AMT);
				fromSa = new ServiceAgreement_Id(listBody
							.get(STRUCTURE.list_SA_TRNS_LIST.SA_ID)).getEntity();
				saTypeCd = listBody.get(STRUCTURE.list_SA_TRNS_LIST.SA_TYPE_CD);

				// Rows with the switch off are skipped. When no disconnected row exists, toSa
				// stays null and nothing is transferred.
				if (saTransferSw.isTrue() && toSa != null) {

					// The closed-or-stopped test is the same one the read side uses to set
					// SA_STATUS to "N".
					if (fromSa.getStatus().isClosed()
							|| fromSa.getStatus().isStopped()) {

						createSaTransferAdjustment(totAmount, fromSa, toSa);

					} else {

						logger.info("Invalid Service Agreement : " + fromSa.getId().getIdValue());
						// activeSaGroup starts empty, so the text always begins with a comma, e.g.
						// ",infoA,infoB".
						activeSaGroup = activeSaGroup + (",")+(fromSa
								.getId().getEntity()).getInfo();

					}
				}

			}
			
			// The summary is logged only when at least one flagged active agreement was seen.
			if(!(activeSaGroup.equals(""))){
				logger.info("Invalid Service Agreement : " + activeSaGroup);
			}

		} catch (Exception e) {
			logger.info("Unable to Transfer Service Agreement :" + e.getMessage());
			throw e;
		}
	}

	/**
	 * Builds frozen adjustment data on fromSa using type XFERINP1, the given amount and today's
	 * system date, with toSa as the transfer agreement. Creates the adjustment through fromSa and
	 * returns the adjustment that the data then holds.
	 */
	private Adjustment createSaTransferAdjustment(Money amount, ServiceAgreement fromSa, ServiceAgreement toSa) {

		CreateFrozenAdjustmentData adjustmentData = null;

		AdjustmentType adjustmentType = new AdjustmentType_Id("XFERINP1").getEntity();

		try {

			adjustmentData = CreateFrozenAdjustmentData.Factory.newInstance();

			adjustmentData.setServiceAgreement(fromSa);
			adjustmentData.setAdjustmentType(adjustmentType);
			adjustmentData.setAdjustmentAmount(amount);
			adjustmentData.setAdjustmentDate(getSystemDateTime().getDate());
			// Zero amounts are allowed, so a row whose TOT_AMT is 0 still gets an adjustment.
			adjustmentData.setAllowZeroAmount(Bool.TRUE);
			adjustmentData.setTransferServiceAgreement(toSa);

			fromSa.createFrozenAdjustment(adjustmentData);

		} catch (Exception e) {
			logger.info("Unable to Transfer Service Agreement Adjusment:" + e.getMessage());
			throw e;
		}

		return adjustmentData.getAdjustment();

	}

}
