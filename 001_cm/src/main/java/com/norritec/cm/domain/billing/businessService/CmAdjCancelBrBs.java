/*
 * Cancels selected adjustments on each bill passed in. change walks the billIdList rows in order,
 * and for each bill id cancelCreateAdustmentId lists the frozen financial transactions of type
 * 'AD' on that bill. Where a transaction's parent id is one of six listed adjustment type codes,
 * the adjustment named by its sibling id is cancelled with cancel reason "BR"; other transactions
 * are left alone. Nothing is written back to the element.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmAdjCancelBrBs extends CmAdjCancelBrBs_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmAdjCancelBrBs_Gen.class);
	DataElement root = new DataElement();
	CCBUtils ccbUtils = null;

	@Override
	protected void change(DataElement item) throws ApplicationError {		
		logger.info("***--- Into Change Function ---***");

		ccbUtils = new CCBUtils();
		BusinessObjectInstance boInstance = null;
		COTSInstanceNode mtrDetailsGroup = null;

		MeterConfiguration mtrConfig = null;

		ItemList<DataElement> billIdList = item.getList(CmAdjCancelBrBs_Gen.STRUCTURE.list_billIdList.name);
		Iterator<DataElement> billIdListIterate = billIdList.iterator();

		while (billIdListIterate.hasNext()) {
			DataElement data = billIdListIterate.next();
			// The bill id is trimmed before binding, so padded input still matches.
			String billId = data.getString(CmAdjCancelBrBs_Gen.STRUCTURE.list_billIdList.BILL_ID).trim();
			logger.info(new StringBuilder("***--- billId Fetched --***").append(billId).toString());
			
			// Each bill, including all its cancels, is handled before the next row is read.
			cancelCreateAdustmentId(billId);

		}
	}

	public Query<FinancialTransaction> cancelCreateAdustmentId(String billId) {
		logger.info("***--- Start Of getAdustmentId ---***");
		StringBuilder queryBuilder = new StringBuilder("");

		// Only transactions with isFrozen 'Y' and type 'AD' for this bill are returned.
		queryBuilder.append(new StringBuilder("from FinancialTransaction ft where ft.isFrozen = 'Y' and ft.billId = :billId ")
				.append("and ft.financialTransactionType = 'AD' ").toString());
		
		Query<FinancialTransaction> query = createQuery(queryBuilder.toString());
		query.bindStringProperty("billId", FinancialTransaction.properties.billId, billId);

		List<FinancialTransaction> ftList = query.list();
		Iterator<FinancialTransaction> ftIterate = ftList.iterator();

		while (ftIterate.hasNext()) {
			FinancialTransaction ft = ftIterate.next();
			
			// The sibling id serves as the adjustment id, and the parent id as the type tested
			// below.
			String adjId = ft.getSiblingId().trim();
			logger.info(new StringBuilder("***--- Adjustment Id to be Canceled ---***").append(adjId).toString());

			ft.getServiceAgreement();
			String adjType = ft.getParentId().trim();
			ft.getCurrentAmount().getAmount().toString();

			Adjustment adjNode = new Adjustment_Id(adjId).getEntity();
			
			// Case is ignored, so a parent id of "lpc" matches "LPC"; for any type not listed, the
			// adjustment is loaded but not cancelled.
			if(adjType.equalsIgnoreCase("LPC") || adjType.equalsIgnoreCase("LPCCY")
					|| adjType.equalsIgnoreCase("LPCPY") || adjType.equalsIgnoreCase("BRARRFC")
					|| adjType.equalsIgnoreCase("BRARREDC") || adjType.equalsIgnoreCase("BRARRMMC")) {
			
			logger.info(new StringBuilder("***---Canceling Adjustment with The Id Value ---***").append(adjId).toString());
			
			(adjNode).cancel(new AdjustmentCancelReason_Id("BR").getEntity());
			}

			
		}
				logger.info("***--- End Of getAdustmentId ---***");

		// Returns the query that has already been listed; change ignores this value.
		return query;
	}
}
