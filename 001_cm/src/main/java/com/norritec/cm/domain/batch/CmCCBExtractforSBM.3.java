package com.norritec.cm.domain.batch;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseGeographicLocation;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.cm.api.lookup.SortFlgLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;

public class CmCCBExtractforSBM extends CmCCBExtractforSBM_Gen {

	private static Logger logger = LoggerFactory
			.getLogger(CmCCBExtractforSBM.class);

	public static class Worker extends CmCCBExtractforSBM_Gen.CmCCBExtractforSBMWorker_Gen {
    	
    			SortFlgLookup persistSortFlg = null;
    			String persistSortValue = "";
    	
    		
    			
    	     /**
    	     * Fetch ED account value.
    	     * 
    	     * @param  sa  service agreement.
    	     * @return The Ed value on SA, or "0" when none is configured.
    	     */
    			private String fetchEDValue(ServiceAgreement sa ){
    				CharacteristicType_Id saCharastictype = null ;
    				String charasticValue = null ;
    				try{
    					CharacteristicType_Id  saCharastictypeEdExmFlg = new CharacteristicType_Id ("EDEXMFLG") ;
    						ServiceAgreementCharacteristics sch = sa.getCharacteristics() ;
    						 Iterator itr = sch.iterator();
    						 ServiceAgreementCharacteristic serviceAgreementCharacteristic = null ;
          	    	          while (itr.hasNext()){
          	    	 	serviceAgreementCharacteristic = (ServiceAgreementCharacteristic)itr.next();
          	    	 	  if( serviceAgreementCharacteristic.getId().getCharacteristicTypeId().compareTo(saCharastictypeEdExmFlg) == 0 ){
          	    			saCharastictype = serviceAgreementCharacteristic.getId().getCharacteristicTypeId() ;
          	    			// A matching characteristic with a null value throws here, and the
          	    			// catch then yields "0", the same result as no match.
          	    			charasticValue = serviceAgreementCharacteristic.getCharacteristicValue().trim() ;
          	    			logger.info(new StringBuilder().append("charasctic Value ").append(charasticValue).append(" for account : ").
          	    					append(sa.getAccount()).append(" and sa ID : ").append(sa.getId().toString()).toString() ) ;
          	    			// Only the first characteristic of this type is used; later ones are
          	    			// ignored.
          	    			break ;
          	    	 	  }
          	    	      }
                            // The type is set only on a match, so this returns the value only when
                            // a match has a non-blank value.
                            if( (notNull(saCharastictype) && notNull(charasticValue) && notBlank(charasticValue))) 
          	    	               return charasticValue ;
          	    	      else{
          	    	 		logger.info(new StringBuilder().append(" No Ed Value is configured for the SA :  ").append(sa.getId().toString()).
          	    			append(" of account : ").append(sa.getAccount()).append(" so EdValue  : 0").toString()) ;
          	    	 		return "0" ; 
          	    	      }
    				}catch(Exception e){
    					 // Any failure falls through to the "0" below, so callers get "0" instead
    					 // of an exception.
    					 logger.error("Error in fetchEDValue") ;
    				}
    				return "0" ;
    			}
    			
    			/**
    	     * Fetch GIS Pole value.
    	     * 
    	     * @param  accountId  accountId.
    	     * @return The GIS Pole value of the account's mailing premise, or an empty string.
    	     */
    			private String fetchGISPoleValue(Account_Id accountId){
    				logger.debug("Inside fetchGISPoleValue() .........");
    				String premiseValue = "" ;
    				Premise_Id premiseId = null;
    				GeographicType_Id geoTypeId = null ;
    				PremiseGeographicLocation_Id premiseGeoId=null ;
    				try {
    				// Only the account's mailing premise is consulted; without one the result
    				// stays the empty string.
    				premiseId = ((Account)accountId.getEntity()).getMailingPremiseId();
    				if(premiseId!=null){
    				 geoTypeId = new GeographicType_Id("DT");
    				 // The key pairs the premise with geographic type "DT", so the query can match
    				 // at most that one location row.
    				 premiseGeoId = new PremiseGeographicLocation_Id(premiseId,geoTypeId);
    				Query<PremiseGeographicLocation> spQuery=createQuery(" from PremiseGeographicLocation pgl "
    						+ "where pgl.id=:premId ");
    				spQuery.bindId("premId",(EntityId) premiseGeoId);
    				// When no row exists, the value stays the empty string.
    				PremiseGeographicLocation premise = spQuery.firstRow();
    				if(premise!=null)
    				premiseValue = premise.getGeographicValue();
    				}else{
    					logger.warn(new StringBuilder().append("PremiseId for the accountId:").append(accountId).
    					append(" is null").toString());
    				}
    				}catch (Exception e) {
    					logger.error(new StringBuilder().append("Error in getting the GIS Pole Id for the premiseId:").
    							append(premiseId).toString());
    					}
    					 // This runs on every path, including after an error, when premiseId may
    					 // still be null.
    					 logger.info(new StringBuilder().append("GIS PoleId for the premiseId:").append(premiseId).
    					append(" is ").append(premiseValue).toString());
    				// The result is empty when there is no mailing premise, no matching row, or
    				// any exception.
    				return premiseValue ;
    			}
	}
}
