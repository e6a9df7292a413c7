/*
 * Adds an activation-date characteristic to a service agreement when it is activated.
 * setServiceAgreement must be called before invoke, because invoke reads the stored agreement.
 * invoke scans the agreement's characteristics for the type "SAACT-DT" and creates one only when
 * none exists. The new characteristic is keyed by the agreement, that type and the system date,
 * and holds the same date as its text value.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.saActivation.SaTypeSaActivationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmSAActiveDateOnSaChars_Impl extends
		CmSAActiveDateOnSaChars_Gen implements SaTypeSaActivationAlgorithmSpot{
	
	Logger logger = LoggerFactory.getLogger(CmSAActiveDateOnSaChars_Impl.class);

	/**
	 * Null until setServiceAgreement runs; invoke uses it without a check.
	 */
	ServiceAgreement serviceAgreement;
	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement) {
		this.serviceAgreement = serviceAgreement; 
	}

	@Override
	public void invoke() {
		// Stays TRUE only if no characteristic of type "SAACT-DT" is found; one match is enough to
		// set it to FALSE, so an agreement that already has the date is never given a second one.
		Bool isSANothavingActiveDate = Bool.TRUE;
		logger.info(serviceAgreement +"activated by user:"+ getActiveContextUser().getId());
		 Iterator saCharIter=  serviceAgreement.getCharacteristics().asSet().iterator();
		 while(saCharIter.hasNext())
		 {
			 ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic) saCharIter.next();
			// The type code is trimmed before comparing, so a stored value padded with spaces,
			// such as "SAACT-DT  ", still counts as a match.
			if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("SAACT-DT"))
			{
				isSANothavingActiveDate = Bool.FALSE;
			}
		 }
		 if(isSANothavingActiveDate.equals(Bool.TRUE))
		 {
			 ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO();
			 // The system date is both the effective date in the key and, on the next line, the
			 // text value, so the two always agree.
			 saCharDto.setId(new ServiceAgreementCharacteristic_Id(serviceAgreement.getId(), new CharacteristicType_Id("SAACT-DT"), getSystemDateTime().getDate()));
			 saCharDto.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString());
			 try
			 {							
				 saCharDto.newEntity(); 
				 
			 }
			 catch(Exception e)
			 {
				 e.printStackTrace();
			 }
		 }
		
	}


}
