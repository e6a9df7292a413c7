/*
 * Takes an account id and a geographic value from the request header and stores that value as the
 * NETWID geographic location of one service point of the account. The location record is created
 * if absent and updated otherwise. read first finds the account's agreement with service type E,
 * then one service point of that agreement, and only then writes. On every path the reply is the
 * one produced by the parent class's read; nothing is put into a reply here.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmGisCINUploadInCcb extends CmGisCINUploadInCcb_Gen {
	

    public static Logger logger = LoggerFactory.getLogger(CmGisCINUploadInCcb.class);
    DataElement root = new DataElement();
    String accountId=null;
    String cinVal=null;
	private CommonUtils commonUtils				= new CommonUtils();

	
	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.support.pagemaintenance.QueryPageMaintenance#read(com.norritec.base.api.service.PageHeader)
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		cinVal = getInputHeader().get(STRUCTURE.HEADER.GEO_VAL);
		Account_Id account_Id = new Account_Id(commonUtils.CheckNull(accountId).trim()) ;
		// A missing account is reported as a required-field error naming the given id.
		if(account_Id.getEntity() == null || isNull(account_Id.getEntity())){
			addError(MessageRepository.xaiRequiredFiledMissing(accountId));
		}
		//Fetch Service Agreement
		ServiceAgreement_Id saId = null;
		ServicePoint servicePoint = null;
		// All agreements of the account are read regardless of status.
		Query sasQuery = createQuery("from ServiceAgreement as sa where sa.account=:acid");
		sasQuery.bindId("acid", account_Id);
		Iterator saIterator = null;
        saIterator = sasQuery.iterate();

		while(saIterator.hasNext()){
			ServiceAgreement sa = (ServiceAgreement)saIterator.next();
			// The comparison here is case-sensitive after trimming; when several agreements have
			// service type E, the one the iterator returns last is kept.
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")){
				saId = sa.getId();
			}
		}		
		// Without an agreement of service type E nothing is written and the parent's reply is
		// returned.
		if(saId == null){
			return super.read(arg0);
		}
		// The loop keeps whichever service point the set iterator yields last, so with several
		// points the choice follows the set's iteration order.
		Iterator saIter = saId.getEntity().getServicePoints().asSet().iterator();
		while(saIter.hasNext()){
			ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint)saIter.next();
			servicePoint = sasp.getServicePoint();

		}
		
		if(servicePoint == null){
			return super.read(arg0);
		}
		ServicePointGeographicLocation_Id spGeoId = null;
		// A service point location is keyed by the service point id together with a geographic
		// type, here NETWID, so each point has at most one NETWID value.
		spGeoId =new ServicePointGeographicLocation_Id(servicePoint.getId(), new GeographicType_Id("NETWID"));
	  //Checking Service Point Geo Location Existing ..
	  if(spGeoId.getEntity()==null){
    	  // If Record doesn't exists then creating New One
		  ServicePointGeographicLocation_DTO spGeo_Dto = new ServicePointGeographicLocation_DTO();
		  spGeo_Dto.setId(new ServicePointGeographicLocation_Id(servicePoint.getId(), new GeographicType_Id("NETWID")));
		  spGeo_Dto.setGeographicValue(cinVal);
		  // Creates the new location row from the DTO that holds the key and the header value.
		  spGeo_Dto.newEntity();
      }else{
    	// If Record exists then updating with Same
    	 ServicePointGeographicLocation spGeoLoc = null ;
    	  spGeoLoc = spGeoId.getEntity();
    	  // On the update path the existing DTO is changed and written back through setDTO, so the
    	  // entity takes the new value.
    	  ServicePointGeographicLocation_DTO spGeo_Dto = spGeoLoc.getDTO();
    	  spGeo_Dto.setId(spGeoId);
    	  spGeo_Dto.setGeographicValue(cinVal);
    	  spGeoLoc.setDTO(spGeo_Dto);
      }

      return super.read(arg0);

	}

}
