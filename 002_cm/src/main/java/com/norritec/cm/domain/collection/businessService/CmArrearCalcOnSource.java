/*
 * Reads arrears for an account, a service agreement, or a debt class within an account, choosing
 * the source from which input header fields are filled. It returns the result as a list of service
 * agreements, each holding its arrears rows. read builds one ArrearsInfoParameters object and
 * records the chosen source in three Bool flag fields. It then calls the matching fetch method on
 * the account or service agreement and passes the results to processArrear once for each flag that
 * is set. checkNull converts the header's Y/N request switches into Bool options. The flags start
 * FALSE, and read does not reset them.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ArrearsCollectionLimitOptionLookup;
import com.norritec.ccb.api.lookup.ArrearsInformationSourceLookup;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters_Impl;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoResults;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmArrearCalcOnSource extends CmArrearCalcOnSource_Gen {
	Logger logger = LoggerFactory.getLogger(CmArrearCalcOnSource.class);
	private Account_Id accountId;
	/**
	 * One flag per arrears source. Each branch of read sets at most one of them, and the flags are
	 * tested afterwards both to choose the fetch call and to decide how processArrear writes the
	 * results.
	 */
	private Bool checkByDebitClassFlg = Bool.FALSE;
	private Bool checkByAccountFlg = Bool.FALSE;
	private Bool checkBySAFlg = Bool.FALSE;
	/**
	 * Source tags passed to processArrear to select which branch formats the output rows.
	 */
	private final String ACCOUNT_SOURCE = "ACCOUNT";
	private final String SA_SOURCE = "SA";
	private final String DEBTCLASS_SOURCE = "DEBTCLASS";
	private DebtClass debtClass;
	private ServiceAgreement_Id saId;
	/**
	 * Overwritten from the OLDESTBUCKETAGE header field on each read and passed on as the
	 * oldest-bucket-age parameter.
	 */
	private BigInteger oldestBucketAge;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		String account_Id = this.getInputHeader()
				.get(STRUCTURE.HEADER.ACCT_ID);
		String sa_Id = this.getInputHeader().get(STRUCTURE.HEADER.SA_ID);
		String debt_Class = this.getInputHeader().get(STRUCTURE.HEADER.DEBT_CL_CD);
		Date refDate = this.getInputHeader().get(STRUCTURE.HEADER.REFERENCEDATE);
		String cumulativeAmountSet = this.getInputHeader().get(STRUCTURE.HEADER.CUMULATIVE_REQ);
		String totalAmountSet = this.getInputHeader().get(STRUCTURE.HEADER.TOTALAMOUNT_REQ);
		String newDebtSet = this.getInputHeader().get(STRUCTURE.HEADER.NEWDEBIT_REQ);
		BigInteger oldestbucketAge = this.getInputHeader().get(STRUCTURE.HEADER.OLDESTBUCKETAGE);
		oldestBucketAge = oldestbucketAge;

		// All branches below fill this one parameter object. The shared options after the branches
		// are set whichever branch ran, even when no branch matched.
		ArrearsInfoParameters parameter = new ArrearsInfoParameters_Impl();

		// The order of the branches decides the source. With account, SA and debt class all given,
		// the account is used and the other two are ignored. A debt class with an account but no
		// SA takes the debt class path. An SA without both of the others uses the SA, and an
		// account alone uses the account. For example, ACCT_ID and SA_ID without DEBT_CL_CD skip
		// the first two tests and land in the SA branch.
		if (!isBlankOrNull(account_Id) && !isBlankOrNull(debt_Class) && !isBlankOrNull(sa_Id)) {

			this.accountId = new Account_Id(account_Id);

			if (notNull(this.accountId)) {

				this.checkByAccountFlg = Bool.TRUE;
				parameter.setArrearsSource(ArrearsInformationSourceLookup.constants.ACCOUNT);
				parameter.setAccount(accountId.getEntity());
			}

		} else if (!isBlankOrNull(debt_Class) && !isBlankOrNull(account_Id)) {
			DebtClass_Id debtId = new DebtClass_Id(debt_Class);
			
			if (notNull(debtId)) {

				// Cleared before the search, so the debt class source is only chosen if one of the
				// account's service agreements matches.
				this.checkByDebitClassFlg = Bool.FALSE;
				this.debtClass = debtId.getEntity();
				this.accountId = new Account_Id(account_Id);
				
				// Asks the C1-RetrieveActiveSa business service for the account's service
				// agreements, keyed by the trimmed account id; saStatus and rowCount are sent as
				// empty elements.
				Document requestDoc = DocumentHelper.createDocument();
				Element requestRoot = requestDoc.addElement("C1-RetrieveActiveSa");
				requestRoot.addElement("accountId").addText(accountId.getIdValue().trim());
				requestRoot.addElement("saStatus");
				requestRoot.addElement("rowCount");

				Document resultDoc = BusinessServiceDispatcher.execute(requestDoc);
				
				Element resultRoot = resultDoc.getRootElement();
				// Each results element carries one SA id. The first SA whose SA type's debt class
				// equals the requested one (both ids trimmed before comparing) sets the debt class
				// source, and the loop stops there. If none matches and the other flags are still
				// FALSE, no fetch runs and read returns an empty element.
				List elementList = resultRoot.elements("results");
				for (Iterator iterator = elementList.iterator(); iterator.hasNext();) {
					Element listElement = (Element) iterator.next();
					String saId = listElement.element("saId").getData().toString();

					ServiceAgreement_Id serviceAgreement_Id = new ServiceAgreement_Id(saId.trim());
					ServiceAgreement serviceAgreement = serviceAgreement_Id.getEntity();

					DebtClass saDebtClass = serviceAgreement.getServiceAgreementType().getDebtClass();
					if(debtClass.getId().getIdValue().trim().equals(saDebtClass.getId().getIdValue().trim())) {
						this.checkByDebitClassFlg = Bool.TRUE;
						parameter.setArrearsSource(ArrearsInformationSourceLookup.constants.DEBT_CLASS);
						parameter.setDebtClass(this.debtClass);
						break;
					}
				}
				
			}

		} else if (!isBlankOrNull(sa_Id)) {

			this.saId = new ServiceAgreement_Id(sa_Id);

			if (notNull(this.saId)) {

				this.checkBySAFlg = Bool.TRUE;
				logger.info("Retriving sa from said  ------ >>>>>>>>>>>>>>>   " +this.saId.getEntity());

				parameter.setArrearsSource(ArrearsInformationSourceLookup.constants.SERVICE_AGREEMENT);
				parameter.setServiceAgreement(new ServiceAgreement_Id(sa_Id).getEntity());
			}

		} else if (!isBlankOrNull(account_Id)) {

			this.accountId = new Account_Id(account_Id);
			this.checkByAccountFlg = Bool.TRUE;
			if (notNull(this.accountId)) {

				parameter.setArrearsSource(ArrearsInformationSourceLookup.constants.ACCOUNT);
				parameter.setAccount(accountId.getEntity());
			}
		}

		// Arrears are always requested as lump arrears, whatever the source; the three output
		// switches come from the header's Y/N fields through checkNull.
		parameter.setCollectionLimitOption(ArrearsCollectionLimitOptionLookup.constants.LUMP_ARREARS);
		parameter.setMustReturnCumulativeArrears(checkNull(cumulativeAmountSet));
		parameter.setMustReturnNewDebits(checkNull(newDebtSet));
		parameter.setMustReturnTotalAmount(checkNull(totalAmountSet));
		parameter.setOldestBucketAgeDays(oldestBucketAge);
		parameter.setReferenceDate(refDate);

		// The first test needs all three flags TRUE. Otherwise the debt class flag fetches through
		// the account's debt class method, and the SA flag fetches through the service agreement.
		ArrearsInfoResults results = null;
		DataElement returnDataElement = new DataElement();
		if (this.checkByAccountFlg == Bool.TRUE && this.checkByDebitClassFlg == Bool.TRUE && this.checkBySAFlg == Bool.TRUE) {
			results = accountId.getEntity().fetchArrearsInfo(parameter);
		} else if (this.checkByDebitClassFlg == Bool.TRUE) {
			results = this.accountId.getEntity().fetchArrearsInfoForDebtClass(parameter);
		} else if (this.checkBySAFlg == Bool.TRUE) {
			results = this.saId.getEntity().fetchArrearsInfo(parameter);
		} 
		// Runs after the chain above and independently of it, so whenever the account flag is set,
		// the account's fetchArrearsInfo result is the one that gets kept.
		if (this.checkByAccountFlg == Bool.TRUE) {
			results = accountId.getEntity().fetchArrearsInfo(parameter);
		}

		// Each set flag writes the results once in its own format. If results stayed null, nothing
		// is written and the returned element has no lists.
		if (notNull(results) && this.checkByAccountFlg == Bool.TRUE) {

			this.processArrear(results, ACCOUNT_SOURCE, returnDataElement);

		}

		if (notNull(results) && this.checkBySAFlg == Bool.TRUE) {
			this.processArrear(results, SA_SOURCE, returnDataElement);

		}

		if (notNull(results) && this.checkByDebitClassFlg == Bool.TRUE) {

			this.processArrear(results, DEBTCLASS_SOURCE, returnDataElement);

		}
		return returnDataElement;
	}

	/**
	 * Maps a request switch to Bool. Only Y or y gives TRUE; null, blank, N or any other text
	 * gives FALSE. For example, a CUMULATIVE_REQ of "y" returns TRUE, while "YES" returns FALSE.
	 */
	public Bool checkNull(String value) {
		Bool retVal= Bool.FALSE;
		if (!isBlankOrNull(value) && value.equalsIgnoreCase("Y")) {

			return Bool.TRUE;
		}
		return retVal;
	}

	/**
	 * Adds one SA row to a new SA_LIST on root, holding the result's SA id, its arrears detail
	 * count and a nested ARREARLIST. That list has one row per arrears entry, with amount, date
	 * and days aged. All three branches write the same fields. They differ only in that the
	 * ACCOUNT and DEBTCLASS branches store an empty SA id when the result has no service
	 * agreement.
	 */
	private void processArrear(ArrearsInfoResults results, String checkSource, DataElement root) {
		DataElement saListDataElement = null;
		DataElement arrearListElement = null;

		// The list is created before the source is checked, so a tag that matches none of the
		// three branches still leaves an empty SA_LIST on root.
		ItemList<DataElement> saList = root.newList(STRUCTURE.list_SA_LIST.name);
		if(checkSource.equals(ACCOUNT_SOURCE)) {
			saListDataElement = saList.newDataElement();
			if(notNull(results.getServiceAgreement())) {
				saListDataElement.put(STRUCTURE.list_SA_LIST.SA_ID2, results.getServiceAgreement().getId().getIdValue());
			}else {
				saListDataElement.put(STRUCTURE.list_SA_LIST.SA_ID2, "");
			}
			saListDataElement.put(STRUCTURE.list_SA_LIST.ARREARDETAILCOUNT, results.getArrearsDetailsCount());

			ItemList<DataElement> arrearList = saListDataElement.newList(STRUCTURE.list_ARREARLIST.name);

			List<ArrearsInfoArrearsCollection> arrearListNew = results.getArrearsDetails();

			// Rows are added in the order getArrearsDetails returns them, and the count written
			// above comes from the results rather than from this loop.
			for (ArrearsInfoArrearsCollection arrear : arrearListNew) {
				arrearListElement = arrearList.newDataElement();
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARS_AMT, arrear.getArrearsAmount());
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARS_DT, arrear.getArrearsDate());
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARREARDAYSAGED, arrear.getDaysAged());
			}

		} 
		if(checkSource.equals(SA_SOURCE)) {		
			saListDataElement = saList.newDataElement();
			saListDataElement.put(STRUCTURE.list_SA_LIST.SA_ID2, results.getServiceAgreement().getId().getIdValue());
			saListDataElement.put(STRUCTURE.list_SA_LIST.ARREARDETAILCOUNT, results.getArrearsDetailsCount());

			ItemList<DataElement> arrearList = saListDataElement.newList(STRUCTURE.list_ARREARLIST.name);

			List<ArrearsInfoArrearsCollection> arrearListNew = results.getArrearsDetails();

			for (ArrearsInfoArrearsCollection arrear : arrearListNew) {
				arrearListElement = arrearList.newDataElement();
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARS_AMT, arrear.getArrearsAmount());
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARS_DT, arrear.getArrearsDate());
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARREARDAYSAGED, arrear.getDaysAged());
			}	
		}
		if(checkSource.equals(DEBTCLASS_SOURCE)) {
			saListDataElement = saList.newDataElement();
			if(notNull(results.getServiceAgreement())) {
				saListDataElement.put(STRUCTURE.list_SA_LIST.SA_ID2, results.getServiceAgreement().getId().getIdValue());
			}else {
				saListDataElement.put(STRUCTURE.list_SA_LIST.SA_ID2, "");
			}
			saListDataElement.put(STRUCTURE.list_SA_LIST.ARREARDETAILCOUNT, results.getArrearsDetailsCount());

			ItemList<DataElement> arrearList = saListDataElement.newList(STRUCTURE.list_ARREARLIST.name);

			List<ArrearsInfoArrearsCollection> arrearListNew = results.getArrearsDetails();

			for (ArrearsInfoArrearsCollection arrear : arrearListNew) {
				arrearListElement = arrearList.newDataElement();
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARS_AMT, arrear.getArrearsAmount());
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARS_DT, arrear.getArrearsDate());
				arrearListElement.put(STRUCTURE.list_ARREARLIST.ARREARDAYSAGED, arrear.getDaysAged());
			}
		}
		return;
	}
}
