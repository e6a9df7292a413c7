/*
 * Provides service agreement helpers for collection processing. They fetch lump-sum arrears
 * details for one service agreement, list an account's active service agreements through a
 * business service, and list an account's service agreements in selected statuses whose type
 * carries a particular characteristic. The methods share no state. getArrearsInfoOnSA relies on
 * checkNull to turn missing flags into FALSE before they reach the arrears parameters.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.ArrearsCollectionLimitOptionLookup;
import com.norritec.ccb.api.lookup.ArrearsInformationSourceLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters_Impl;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoResults;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSaUtil_Impl extends GenericBusinessComponent implements CmSaUtil
{
	/**
     * Method to fetch Arrears Information on SA level
     *@param ServiceAgreement, Bool MustReturnCumulativeArrears, Bool MustReturnTotalAmount,
    * 	     Bool MustExcludeSaInSeverance, Bool MustReturnNewDebits, BigInteger oldestBucketAge,
    * 		 Date referenceDate
     * @return List of ArrearsInfoArrearsCollection
     */
	public List<ArrearsInfoArrearsCollection> getArrearsInfoOnSA(ServiceAgreement sa, Bool MustReturnCumulativeArrears, Bool MustReturnTotalAmount,
	    	Bool MustExcludeSaInSeverance,Bool MustReturnNewDebits ,BigInteger oldestBucketAge, Date referenceDate)
	    {
	    	// A new parameter object is built on each call, so no option set for one service
	    	// agreement carries over to the next call.
	    	ArrearsInfoParameters parameter = new ArrearsInfoParameters_Impl();
	    	
	    		parameter.setServiceAgreement(sa);
				// The source is fixed to the service agreement itself and the limit option to lump
				// arrears; callers can vary only the flags, the bucket age and the reference date.
				parameter.setArrearsSource(ArrearsInformationSourceLookup.constants.SERVICE_AGREEMENT);
				// Each flag goes through checkNull, so a null flag is sent as FALSE rather than
				// null; for example, passing MustReturnTotalAmount as null sets it to FALSE.
				parameter.setMustReturnCumulativeArrears(checkNull(MustReturnCumulativeArrears));
				parameter.setMustReturnTotalAmount(checkNull(MustReturnTotalAmount));
				parameter.setMustExcludeSaInSeverance(checkNull(MustExcludeSaInSeverance));
				parameter.setMustReturnNewDebits(checkNull(MustReturnNewDebits));
				// Bucket age and reference date are passed through unchanged, including null.
				parameter.setOldestBucketAgeDays(oldestBucketAge);
				parameter.setCollectionLimitOption(ArrearsCollectionLimitOptionLookup.constants.LUMP_ARREARS);
				parameter.setReferenceDate(referenceDate);
				
				ArrearsInfoResults arrearResults =  sa.fetchArrearsInfo(parameter);
				// The result is the arrears details list taken straight from the fetch result,
				// with no filtering here.
				List<ArrearsInfoArrearsCollection> arrearList = arrearResults.getArrearsDetails();
				
			return 	arrearList;
	    }
	/**
	 * Returns the argument as a Bool when it is not null and Bool.FALSE otherwise. The argument is
	 * cast to Bool before the null check, so any non-null object of another type raises a
	 * ClassCastException.
	 */
	public Bool checkNull(Object obj)
	{
		Bool retVal = Bool.FALSE;
		Bool value = (Bool) obj; 
		if(notNull(value))
		{
			return value;
		}
		return retVal;
	}
	

    /**
     * Method to fetch list of active SA of an account
     * 
     * @param Account_Id
     * @return List
     */

	public List getActiveSA(Account_Id acct_Id) 
	{
		Document bo = DocumentHelper.createDocument();
		// The root element name selects the business service to run, and its child element names
		// form the request fields.
		Element boName = bo.addElement("C1-RetrieveActiveSa");
		
		// The account id is trimmed before it is sent. saStatus and rowCount are added empty, so
		// this method supplies no status filter or row count.
		boName.addElement("accountId").addText(acct_Id.getIdValue().trim());
		boName.addElement("saStatus");
		boName.addElement("rowCount");

		Document resultRes = BusinessServiceDispatcher.execute(bo);
		Element result = resultRes.getRootElement();

		// Returns every results element under the response root as dom4j elements.
		return result.elements("results");
	}

	/**
	* Method to fetch list of SA which are with Status Active, Pending Stop, Pending Start, Stopped and Reactivated
	* and whose SA type has characteristic SAENNEN with value E.
	* @param Account_Id
	* @return List
	*/ 

	public List<ServiceAgreement_Id> getSAwithPendingPendingStopStopped(Account_Id acct_Id) 
	{
	    // newList holds the filtered result and is what every path returns; saList only receives
	    // the raw query rows.
	    List<ServiceAgreement_Id> saList = new ArrayList<ServiceAgreement_Id>();
	    List<ServiceAgreement_Id> newList = new ArrayList<ServiceAgreement_Id>();
	    // A null account id skips the query and returns an empty list without adding an error.
	    if(notNull(acct_Id)) 
	    {
	    	// The join on both saType and division ties each service agreement to its own type
	    	// row; only the service agreement id is selected, through addResult below.
	    	Query<ServiceAgreement_Id> query = createQuery(" from ServiceAgreement sa, ServiceAgreementType satype where sa.serviceAgreementType.id.saType=satype.id.saType and sa.serviceAgreementType.id.division=satype.id.division "
	        							+ " and sa.status in (:active,:pendingStop,:stopped,:reactivated,:pendingStart) " +
	        							"and sa.account.id=:accountId");
			
			query.bindLookup("active",ServiceAgreementStatusLookup.constants.ACTIVE);
			query.bindLookup("pendingStop",ServiceAgreementStatusLookup.constants.PENDING_STOP);
			query.bindLookup("stopped",ServiceAgreementStatusLookup.constants.STOPPED);
			query.bindLookup("reactivated",ServiceAgreementStatusLookup.constants.REACTIVATED);
			query.bindLookup("pendingStart",ServiceAgreementStatusLookup.constants.PENDING_START);
	      
			query.bindId("accountId", acct_Id);
	 		query.addResult("sa_Id", "sa.id");
		 			
		 	
	    	// With no rows, dataNotAvailable is added as an error and the empty list is returned.
	    	if (query.list().size() > 0) 
	    	{
	        	 saList = query.list();	
	        	 for(ServiceAgreement_Id sac : saList) 
	        	 {
	        		 ServiceAgreement saId = sac.getEntity();
	        		 ServiceAgreementType saType = saId.getServiceAgreementType();
	        		 ServiceAgreementTypeCharacteristics saTypeC = saType.getCharacteristics();
	        		 Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeC.iterator();
	        		 // Each type characteristic is checked, with code and value trimmed and
	        		 // compared ignoring case, so 'saennen ' with value 'e' also matches. A type
	        		 // with several matching characteristic rows adds the same service agreement
	        		 // id once per match.
	        		 while(saTypeItr.hasNext()) 
	        		 {
	        			 ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
	        			 if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SAENNEN")
	        					 &&saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("E")) 
	        			 {
	        				 newList.add(sac);
	        			 }
	        		 }
	        		   		 
	        	 }
	        	 return newList;
	        	 
	    	}
	    	else 
	    		addError(MessageRepository.dataNotAvailable());
	    }
	    return newList;
	}
	
}
