/*
 * Collects service-agreement data in three ways. Both arrears methods fill ArrearsInfoParameters
 * the same way and call fetchArrearsInfo on the agreement. getActiveSA sends an XML request to the
 * C1-RetrieveActiveSa business service. getSAwithPendingPendingStopStopped runs an entity query.
 * checkNull turns absent Bool flags into Bool.FALSE before they reach the parameters. The class
 * has no fields, so each call stands alone.
 */
package com.norritec.cm.domain.cac.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.ArrearsCollectionLimitOptionLookup;
import com.norritec.ccb.api.lookup.ArrearsInformationSourceLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters_Impl;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoResults;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSaUtil_Impl extends GenericBusinessComponent implements CmSaUtil{
	
	public List<ArrearsInfoArrearsCollection> getArrearsInfoOnSA(ServiceAgreement sa,Bool MustReturnCumulativeArrears,Bool MustReturnTotalAmount,
			Bool MustExcludeSaInSeverance,Bool MustReturnNewDebits,BigInteger oldestBucketAge, Date referenceDate) {
		ArrearsInfoParameters parameter = new ArrearsInfoParameters_Impl();
		parameter.setServiceAgreement(sa);
		// The source is fixed to service agreement, so arrears are gathered for this one
		// agreement, not for its whole account.
		parameter.setArrearsSource(ArrearsInformationSourceLookup.constants.SERVICE_AGREEMENT);
		// Each flag goes through checkNull, so a null argument is sent as Bool.FALSE rather than
		// null.
		parameter.setMustReturnCumulativeArrears(checkNull(MustReturnCumulativeArrears));
		parameter.setMustReturnTotalAmount(checkNull(MustReturnTotalAmount));
		parameter.setMustExcludeSaInSeverance(checkNull(MustExcludeSaInSeverance));
		parameter.setMustReturnNewDebits(checkNull(MustReturnNewDebits));
		// oldestBucketAge and referenceDate are passed on as given, with no null handling.
		parameter.setOldestBucketAgeDays(oldestBucketAge);
		parameter.setCollectionLimitOption(ArrearsCollectionLimitOptionLookup.constants.LUMP_ARREARS);
		parameter.setReferenceDate(referenceDate);
		// The method is called on sa itself, so a null sa throws a NullPointerException here.
		ArrearsInfoResults arrearResults = sa.fetchArrearsInfo(parameter);
		List<ArrearsInfoArrearsCollection> arrearList = arrearResults.getArrearsDetails();
		return arrearList;
	}
	
	
	/**
	 * Builds the same parameters as getArrearsInfoOnSA, then sums the results starting from zero
	 * in INR. For example, details of 100 and 50 plus new total debits of 20 give 170.
	 */
	public Money getTotArrearAndDebtAmt(ServiceAgreement sa,Bool MustReturnCumulativeArrears,Bool MustReturnTotalAmount,
			Bool MustExcludeSaInSeverance,Bool MustReturnNewDebits,BigInteger oldestBucketAge, Date referenceDate){
		//initializing value to zero.
		Money arearAmount = new Money(BigDecimal.ZERO,new Currency_Id("INR")); 
		ArrearsInfoParameters parameter = new ArrearsInfoParameters_Impl();
		parameter.setServiceAgreement(sa);
		parameter.setArrearsSource(ArrearsInformationSourceLookup.constants.SERVICE_AGREEMENT);
		parameter.setMustReturnCumulativeArrears(checkNull(MustReturnCumulativeArrears));
		parameter.setMustReturnTotalAmount(checkNull(MustReturnTotalAmount));
		parameter.setMustExcludeSaInSeverance(checkNull(MustExcludeSaInSeverance));
		parameter.setMustReturnNewDebits(checkNull(MustReturnNewDebits));
		parameter.setOldestBucketAgeDays(oldestBucketAge);
		parameter.setCollectionLimitOption(ArrearsCollectionLimitOptionLookup.constants.LUMP_ARREARS);
		parameter.setReferenceDate(referenceDate);
		
		ArrearsInfoResults arrearResults = sa.fetchArrearsInfo(parameter);
		// If the details list is null, both the loop and the new-debit step are skipped, so the
		// result is zero even when new debits exist.
		if(notNull(arrearResults.getArrearsDetails())){ 
		List<ArrearsInfoArrearsCollection> arrearList = arrearResults.getArrearsDetails();
		for(ArrearsInfoArrearsCollection arrrow : arrearList ){
			arearAmount = arearAmount.add(arrrow.getArrearsAmount());
		}
		// New total debits are added only when present, so a null value leaves the sum of the
		// details unchanged.
		if(notNull(arrearResults.getNewTotalDebits())) 
		arearAmount = arearAmount.add(arrearResults.getNewTotalDebits());
		return arearAmount;
		}
		else{
			return arearAmount;
		}
	}
	
	/**
	 * Used for the arrears flags. A null argument gives Bool.FALSE. An argument that is not a Bool
	 * throws a ClassCastException at the cast.
	 */
	public Bool checkNull(Object obj){
		Bool retVal = Bool.FALSE;
		Bool value = (Bool) obj;
		if(notNull(value))
		return value;
		return retVal;
	}
	
	public List getActiveSA(Account_Id acct_Id) {
		// The root element names the business service. Only accountId is filled; saStatus and
		// rowCount are sent empty.
		Document bo = DocumentHelper.createDocument();      
        Element boName = bo.addElement("C1-RetrieveActiveSa");
        // acct_Id and its id value must be non-null, or the call throws before the service runs.
        boName.addElement("accountId").addText(acct_Id.getIdValue().trim());
        boName.addElement("saStatus");
        boName.addElement("rowCount");
        Document resultRes = BusinessServiceDispatcher.execute(bo);
        Element result = resultRes.getRootElement();
		// Returns the raw dom4j "results" child elements of the response root, as an untyped List
		// of Elements rather than ids.
		return result.elements("results");	
		
	}

	public List<ServiceAgreement_Id> getSAwithPendingPendingStopStopped(
			Account_Id acct_Id) {
		List<ServiceAgreement_Id> saList = new ArrayList<ServiceAgreement_Id>();
		if(notNull(acct_Id)) {
			// Joins each agreement to its type on saType and division. It keeps only agreements of
			// service type "E" for this account whose status is active, pending stop or stopped.
			Query<ServiceAgreement_Id> query = createQuery(" from ServiceAgreement sa, ServiceAgreementType satype where "
					+ "sa.serviceAgreementType.id.saType=satype.id.saType and sa.serviceAgreementType.id.division=satype.id.division "
					+ " and satype.serviceType=:serviceType and sa.status in (:active,:pendingStop,:stopped) and sa.account.id=:accountId");
			query.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
			query.bindLookup("active", ServiceAgreementStatusLookup.constants.ACTIVE);
			query.bindLookup("pendingStop", ServiceAgreementStatusLookup.constants.PENDING_STOP);
			query.bindLookup("stopped", ServiceAgreementStatusLookup.constants.STOPPED);
			query.bindId("accountId", acct_Id);
			// Only the agreement id is selected, which matches the ServiceAgreement_Id element
			// type of the list.
			query.addResult("sa_Id", "sa.id");
			// When the query finds nothing, or acct_Id is null, the empty ArrayList created above
			// is returned.
			if(query.list().size()>0)
			saList = query.list();
		}
		return saList;
	}

}
