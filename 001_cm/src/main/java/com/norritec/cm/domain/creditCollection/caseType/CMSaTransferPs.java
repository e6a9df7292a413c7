/*
 * Builds the SA_TRNS_LIST rows for the account id in the page header, one row per service
 * agreement of that account. Each row holds the agreement id, SA type, trimmed service type, info
 * text and the sum of its CI_FT amounts. It also holds a Y/N status, which is "N" only for closed
 * or stopped agreements. These field names are the ones CMSaToInoperativePs reads when the list is
 * changed.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.payment.depositControl.CMGetTendersInfo;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @BusinessComponent(CMSaTransfer)
 * @Override
 * 
 */
public class CMSaTransferPs extends CMSaTransferPs_Gen {

	public static Logger logger = LoggerFactory.getLogger(CMGetTendersInfo.class);
	ItemList satrnsList = null;
	String acctId = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.debug("Inside read Service Agreement by Account Id BS - CMSaTransferPs.java");

		DataElement rootElement = new DataElement();
		ItemList<DataElement> listSaTransferInfo = rootElement
				.newList(CMSaTransferPs_Gen.STRUCTURE.list_SA_TRNS_LIST.name);
		// A null or empty account id skips the query, and a root with an empty list is returned.
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);

		try {
			if (acctId != null && !"".equals(acctId)) {
				Account_Id account_Id = new Account_Id(acctId);

				Query sAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
				sAQuery.bindId("accId", account_Id);

				List<ServiceAgreement> saList = sAQuery.list();

				Money totAmount = new Money("0");
				
				String saTypeCd = null;
				String saStatus = "";
				String sType = null;
				String infoDescr = null;
				List<String> saTypeCdList = new ArrayList<String>();

				for (ServiceAgreement sa : saList) {

					saTypeCd = (sa.getServiceAgreementType().getId().getSaType());
					sType = sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
					infoDescr = sa.getInfo();
					
					saTypeCdList.add(saTypeCd);
					
					// Sums CI_FT.TOT_AMT for this one agreement. With no matching rows the SQL sum
					// is NULL, not zero.
					String satotamtQuery = "select sum(TOT_AMT)as TOTAMT from CI_FT where SA_ID=:said";

					PreparedStatement satotamtPs = createPreparedStatement(satotamtQuery);
					satotamtPs.bindId("said", sa.getId());
					SQLResultRow firstRow = satotamtPs.firstRow();

					// Example: an agreement with no financial transactions yields a null TOTAMT,
					// which becomes Money 0 here.
					if (notNull(firstRow)) {
						totAmount = firstRow.getMoney("TOTAMT");
						if (isNull(totAmount)) {
							totAmount = new Money("0");
						}

					}


					// "Y" marks an agreement that is neither closed nor stopped.
					if (sa.getStatus().isClosed() || sa.getStatus().isStopped()) {
						saStatus = "N";
					} else {
						saStatus = "Y";
					}

					DataElement saTransferDetailsElement = listSaTransferInfo.newDataElement();
					saTransferDetailsElement.put(STRUCTURE.list_SA_TRNS_LIST.SA_ID, sa.getId().getIdValue());
					saTransferDetailsElement.put(STRUCTURE.list_SA_TRNS_LIST.SA_TYPE_CD, saTypeCd);
					saTransferDetailsElement.put(STRUCTURE.list_SA_TRNS_LIST.SA_STATUS, saStatus);
					saTransferDetailsElement.put(STRUCTURE.list_SA_TRNS_LIST.SVC_TYPE_CD, sType);
					saTransferDetailsElement.put(STRUCTURE.list_SA_TRNS_LIST.INFO_DESCR, infoDescr);
					saTransferDetailsElement.put(STRUCTURE.list_SA_TRNS_LIST.TOT_AMT, totAmount);
					
					// Reinitialization to avoid carried values for next iteration.
					totAmount = new Money("0");
				}

			}

		} catch (Exception e) {
			// The error is logged but not rethrown, so rows added before the failure are still
			// returned.
			logger.info("Unable to read Service Agreement :" + e.getMessage());

		}
		
		
		logger.info("List size SA Transfer Info   "+listSaTransferInfo.size());

		return rootElement;
	}

}
