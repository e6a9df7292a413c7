/*
 * Rejects service agreements of types MV-GSUB, PV-GSUB, PU-GSUB and DV-GSUB by adding the
 * govSubSidyNotAllowed message in both the add and the change hook, then calls the matching
 * superclass hook.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Restrict government subsidy service agreement types on add and change
 */
public class CmSubsidyServiceAgreementValidationMain_Ext extends
		CmSubsidyServiceAgreementValidationMain_Ext_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmSubsidyServiceAgreementValidationMain_Ext.class);

	/**
	 * This method implements validation while adding a subsidy service agreement
	 */
	@Override
	public void afterAdd(DataElement originalItem) {

		logger.info("<<<<<<<<Inside the add method>>>>>>>");
		
		// The primary row is cast to ServiceAgreement_DTO, so this hook expects a service
		// agreement row.
		ServiceAgreement_DTO saDto = (ServiceAgreement_DTO)originalItem.getPrimaryRow();
		
		// The type code is trimmed and matched ignoring case, so " mv-gsub" is rejected too.
		String satype = saDto.getServiceAgreementTypeId().getSaType().trim();
		logger.info("Fetched Sa id in add"+saDto.getId().getIdValue());
		logger.info("fetched Sa Type in add "+satype);
		
		if(satype.equalsIgnoreCase("MV-GSUB")||satype.equalsIgnoreCase("PV-GSUB")||satype.equalsIgnoreCase("PU-GSUB")||satype.equalsIgnoreCase("DV-GSUB")) {
			addError(MessageRepository.govSubSidyNotAllowed());
		}
		super.afterAdd(originalItem);
	}
	
	

	/**
	 * This method implements validation while changing a subsidy service agreement
	 */
	@Override
	public void afterChange(DataElement originalItem) {
		
		logger.info("<<<<<<<<Inside the Change method>>>>>>>");
		
		ServiceAgreement_DTO saDto = (ServiceAgreement_DTO)originalItem.getPrimaryRow();
		
		String satype = saDto.getServiceAgreementTypeId().getSaType().trim();
		logger.info("Fetched Sa id in change"+saDto.getId().getIdValue());
		logger.info("fetched Sa Type in change "+satype);
		
		// Keep this list the same as in afterAdd. A type added to only one hook would be blocked
		// on add but not on change, or the reverse.
		if(satype.equalsIgnoreCase("MV-GSUB")||satype.equalsIgnoreCase("PV-GSUB")||satype.equalsIgnoreCase("PU-GSUB")||satype.equalsIgnoreCase("DV-GSUB")) {
			addError(MessageRepository.govSubSidyNotAllowed());
		}
		super.afterChange(originalItem);
	}

}
