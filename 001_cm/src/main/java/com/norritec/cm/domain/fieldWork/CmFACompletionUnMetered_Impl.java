/*
 * Completes field activities of types MCUTUNM, MMRCNUNM and MMRMDUNM by changing the service point
 * they belong to. setFieldActivity stores the activity and caches its type, and must run before
 * invoke. invoke returns with only a log line for other types, then checks required parameters
 * through validate and reports a failure with addError. MCUTUNM and MMRCNUNM both use setSpChar to
 * record the configured characteristic plus a dated disconnect/reconnect characteristic, then set
 * the status to TEMP_DISCONNECTED or RECONNECTED. MMRMDUNM may raise an SA_AGE account alert, then
 * abolishes the service point and sets its TEMPDISC characteristic to N, all through entity DTOs.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType_Id;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * 
 * Descr.: Unmetered FA completion code written for MCUTUNM, MMRCNUNM and MMRMDUNM.
 */
public class CmFACompletionUnMetered_Impl extends CmFACompletionUnMetered_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot{
	
	  Logger                  logger                  = LoggerFactory.getLogger(CmFACompletionUnMetered_Impl.class);
	  FieldActivity           fieldActivity;
	  /**
	   * Filled by setFieldActivity and read by ValidateFAType, validate and each branch of invoke.
	   */
	  FieldActivityType       fieldActivityType;
	  CustomerContactType     customerContactType;
	  CustomerContactClass    customerContactClass;
	  Person_Id               perId;
	
	/**
	 * Obtains the Field Activity instance
	 */
	
	public void setFieldActivity(FieldActivity paramFieldActivity) {
		this.fieldActivity = paramFieldActivity;
		this.fieldActivityType = fieldActivity.getFieldActivityType();

	}

	/**
	 * invoke method for Unmetered FA. 
	 */
	
	public void invoke() {
		// The type check must run before validate. validate returns FALSE for any other type, so
		// running it first would report a parameter error for activities that should just be
		// skipped.
		if (ValidateFAType().equals(Bool.FALSE)) {
			
			logger.info("Field Activity doesn't belong to any of 3 FATypes.");
			return;
			
		} else if(validate().equals(Bool.FALSE)) {
			addError(MessageRepository.softParameterValidationFail());
			return;
		}
		else if(fieldActivityType.getId().getIdValue().trim().equalsIgnoreCase("MCUTUNM")){
			fieldActivity.getRemarks();
			ServicePoint   sp = fieldActivity.getServicePoint();            
			setSpChar(sp);
			// update sp status as Temporarily Disconnected
			setSPStatus(sp, ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
		}
		else if(fieldActivityType.getId().getIdValue().trim().equalsIgnoreCase("MMRCNUNM")){
			ServicePoint   sp = fieldActivity.getServicePoint();            
			setSpChar(sp);
			// update sp status as Reconnected.
			setSPStatus(sp, ServicePointStatusLookup.constants.RECONNECTED);
		}
		else if(fieldActivityType.getId().getIdValue().trim().equalsIgnoreCase("MMRMDUNM")){
		
			 // Selects the service agreements linked to the activity's service point through
			 // ServiceAgreementServicePoint. No order is given, so when several agreements are
			 // linked, firstRow may return any one of them.
			 Query<ServiceAgreement> saQry= createQuery("from ServiceAgreement sa where sa.id " +
			         "in (select sasp.serviceAgreement.id " +
			         "	from ServiceAgreementServicePoint sasp, FieldActivity fa   " +
			         "	where sasp.servicePoint=fa.servicePoint" +
			         "	and fa.id=:fieldActivity)");
			 saQry.bindId("fieldActivity", fieldActivity.getId());
			 ServiceAgreement sa= saQry.firstRow();
			 // When no agreement is found, the age check and alert are skipped; the service point
			 // is still abolished below.
			 if (sa != null) {
			 Date startDate= sa.getStartDate();
			 
			 @SuppressWarnings("deprecation")
			 DateInterval saAge=getSystemDateTime().difference(startDate);
			 // The agreement's age in days from its start date to now is compared with
			 // getAgeOfSA(). An agreement started 20 days ago with a parameter of 30 gives 20 <
			 // 30, so an alert is created; at 30 days or more, none is created.
			 long saAgeDays= saAge.getDays();
			 long prmSaAge= getAgeOfSA().longValue();
			 if (saAgeDays< prmSaAge) {
				 logger.info("Age of SA is less than the required period please post the required adjustments");
			      // create account alert
				 Account_Id acct_Id= sa.getAccount().getId();
				 // The alert key combines the fixed type SA_AGE, the agreement's account and
				 // today's date.
				 AlertType_Id alertType_Id = new AlertType_Id("SA_AGE");
				 AccountAlert_Id acAlertid= new AccountAlert_Id(alertType_Id, acct_Id, getSystemDateTime().getDate());
				 AccountAlert_DTO accountAlert_DTO = new AccountAlert_DTO();
				 accountAlert_DTO.setId(acAlertid);
				 // newEntity creates the alert from a DTO that carries only this id.
				 accountAlert_DTO.newEntity();
			 }
			 }
			 ServicePoint servicePoint = fieldActivity.getServicePoint();
			 // update sp status as Abolished
			setSPStatus(servicePoint, ServicePointStatusLookup.constants.ABOLISHED);
			// update the tmporary disconnect char as N
			
			 ServicePointCharacteristic_Id spChar_Id = null;
             @SuppressWarnings("unchecked")
             Iterator<ServicePointCharacteristic> spCharIter= servicePoint.getCharacteristics().asSet().iterator();
             while (spCharIter.hasNext()){
                 ServicePointCharacteristic spChar = spCharIter.next();
                 // This is an exact, case-sensitive match on TEMPDISC. The loop has no break, so
                 // the last match in the set's iteration order is the one changed.
                 if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("TEMPDISC")){
                     spChar_Id= spChar.getId();
                 }
             
             }

             // If the service point has no TEMPDISC characteristic, nothing is added in its place.
             if(spChar_Id != null){
                 ServicePointCharacteristic spChar = spChar_Id.getEntity();
                 ServicePointCharacteristic_DTO spChar_Dto= spChar.getDTO();
                 spChar_Dto.setId(spChar_Id);
                 spChar_Dto.setCharacteristicValue("N");
                 
                 // setDTO writes the new value back to the existing characteristic, which keeps
                 // its id and effective date.
                 spChar.setDTO(spChar_Dto);
             } 
				
		}

	}
    
	/**
	 * validates the FA type against the supported types. 
	 */

	private Bool ValidateFAType() {
		// Starts as FALSE and becomes TRUE when the activity type id equals one of the three
		// listed ids. Id equality applies here, so there is no trimming or case folding.
		Bool retVal = Bool.FALSE;
		FieldActivityType_Id[] faTypes = { new FieldActivityType_Id("MCUTUNM"),
				new FieldActivityType_Id("MMRCNUNM"), new FieldActivityType_Id("MMRMDUNM") };

		FieldActivityType_Id[] ids = faTypes;
		int length = faTypes.length;
		for (int i = 0; i < length; ++i) {
			final FieldActivityType_Id fat = ids[i];
			if (fat.equals(fieldActivityType.getId())) {
				retVal = Bool.TRUE;
				if (retVal.equals(Bool.FALSE)) {
					return retVal;
				}
			}
		}

		return retVal;
	}

	/**
	 * validate PP. 
	 */
	
	private Bool validate() {
		// Starts as FALSE, so a type outside the three returns FALSE. MMRMDUNM requires only the
		// characteristic type and value. The other two types also require the type from
		// getDiscReconDtTm().
		Bool retVal = Bool.FALSE;
		if (fieldActivityType.getId().getIdValue().trim().equalsIgnoreCase("MCUTUNM")) {
			/*
			 * 1. Mandatory check for the below
			 */
			if (notNull(getCharType()) && notNull(getCharValue()) && notNull(getDiscReconDtTm())) {
				retVal = Bool.TRUE;
			} else {
				retVal = Bool.FALSE;
			}

		}
		if (fieldActivityType.getId().getIdValue().trim().equalsIgnoreCase("MMRCNUNM")) {
			/*
			 * 1. Mandatory check for the below.
			 */
			if (notNull(getCharType()) && notNull(getCharValue()) && notNull(getDiscReconDtTm())) {
				retVal = Bool.TRUE;
			} else {
				retVal = Bool.FALSE;
			}
			
		}
		if (fieldActivityType.getId().getIdValue().trim().equalsIgnoreCase("MMRMDUNM")) {
			if (notNull(getCharType()) && notNull(getCharValue())) {
				retVal = Bool.TRUE;
			} else {
				retVal = Bool.FALSE;
			}
		}
		return retVal;
	}
	/**
     * method for adding or updating the service point characteristic.
     * @param sp
     */
    private void setSpChar(ServicePoint sp) {
        ServicePointCharacteristics spChars= sp.getCharacteristics();      
        ServicePointCharacteristic_Id spCharId= null;
        
                try {
            // check if char exist or not.
            @SuppressWarnings("unchecked")
            Iterator<ServicePointCharacteristic> spCharIter= spChars.asSet().iterator();
            while (spCharIter.hasNext()){
                ServicePointCharacteristic spChar = spCharIter.next();
                // This is a suffix match on the type code, so ABC matches XYZABC. The loop has no
                // break, so the last match in iteration order is the one updated.
                if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().endsWith(getCharType())){
                    spCharId= spChar.getId();
                }
                 
            }
            // if char not exist then add else update it.
            if(spCharId== null){
            	// Add new spCHar
            	 ServicePointCharacteristic_DTO spCharDto = new ServicePointCharacteristic_DTO();
                 spCharDto.setCharacteristicValue(getCharValue());
                // The new characteristic is keyed by the activity's service point, the
                // getCharType() type and today's date, and holds getCharValue().
                spCharId = new ServicePointCharacteristic_Id(fieldActivity.getServicePoint().getId(),new CharacteristicType_Id(getCharType()),getSystemDateTime().getDate());
                spCharDto.setId(spCharId);
                ServicePointCharacteristic spChar = spCharDto.newEntity();
                spChars.add(spChar);
            }else{
                // The existing characteristic receives the new value through its DTO and keeps its
                // own effective date.
                ServicePointCharacteristic spChar= spCharId.getEntity();
                ServicePointCharacteristic_DTO spCharDto= spChar.getDTO();
                spCharDto.setCharacteristicValue(getCharValue());
                spChar.setDTO(spCharDto);
                spChars.add(spChar);
            }
            // For adding Disconnection/reconnection Date
            StringBuilder dateStrBuil= new StringBuilder();
            // Day, month and year are joined with hyphens, in that order, to form the date text.
            dateStrBuil.append(getSystemDateTime().getDay());
            dateStrBuil.append("-").append(getSystemDateTime().getMonth());
            dateStrBuil.append("-").append(getSystemDateTime().getYear());
            
            
            //Add new sp char for disc /Recon date
           
                ServicePointCharacteristic_DTO spCharDto_ = new ServicePointCharacteristic_DTO();                
                spCharDto_.setAdhocCharacteristicValue(dateStrBuil.toString()); 
                // The date characteristic has type getDiscReconDtTm() and today's effective date,
                // and stores the text as an adhoc value.
                ServicePointCharacteristic_Id spCharId_ = new ServicePointCharacteristic_Id(fieldActivity.getServicePoint().getId(),new CharacteristicType_Id(getDiscReconDtTm()),getSystemDateTime().getDate());
                spCharDto_.setId(spCharId_);
                ServicePointCharacteristic spChar_ = spCharDto_.newEntity();

                spChars.add(spChar_);
        } catch (Exception e) {
           // A failure while adding or updating characteristics is caught here and passed to
           // addError with the exception's message.
           e.printStackTrace();
            addError(MessageRepository.servicePointCharNotCtrated(e.getMessage()));

        }
        
        
    }
    
    
    /**
     * update the sp status
     * @param servicePoint
     * @param spStatusLookup
     */
    private void setSPStatus(ServicePoint servicePoint, ServicePointStatusLookup spStatusLookup) {
           try {
               ServicePoint_DTO sp_Dto= servicePoint.getDTO();
               sp_Dto.setServicePointStatus(spStatusLookup);
               // Only ABOLISHED also sets the abolished date to today, the source status to
               // DISCONNECTED and the disconnect location to MTR. Any other status changes only
               // the status field.
               if(spStatusLookup.equals(ServicePointStatusLookup.constants.ABOLISHED)){
                   sp_Dto.setAbolishedDate(getSystemDateTime().getDate());
                   sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
                   sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id("MTR"));
               }
               
               // Exceptions here are printed and then raised again, so a failed status change
               // stops invoke.
               servicePoint.setDTO((DataTransferObject) sp_Dto);
           } catch (Exception e) {
             e.printStackTrace();
             // Unchecked exceptions are rethrown unchanged, while checked ones are wrapped in a
             // RuntimeException.
             if (e instanceof RuntimeException) throw (RuntimeException) e;
             throw new RuntimeException(e);
           }
    }
    

}
