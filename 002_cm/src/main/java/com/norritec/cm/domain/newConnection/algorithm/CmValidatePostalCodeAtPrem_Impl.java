/*
 * Fills in postal details on the case's premise when its postal code is blank. A default code is
 * taken from the UH parameter, falling back to DH, and looked up as a postal code default under
 * country IND. The premise then takes that default's to-postal code, city, division and state,
 * plus the configured trend area, written back through its DTO. A premise that already has a
 * postal code is left unchanged, though the warning and the trend-area check still run.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.postalCodeDefault.PostalCodeDefault_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidatePostalCodeAtPrem_Impl extends CmValidatePostalCodeAtPrem_Gen implements EnterStatusValidationAlgorithmSpot {


	ToDoCase toDoCase;
	String dtLoad;
	Premise_Id premise_Id;
	String postal = "";
	PostalCodeDefault_Id postalCodeDefault_Id=null;
	private static final Logger logger;
	static {
		logger = LoggerFactory.getLogger(CmValidatePostalCodeAtPrem_Impl.class);
	}

	public void setCase(final ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * The original status is not used by this validation.
	 */
	public void setOriginalCaseStatus(final CaseStatus caseStatus) {
	}


	public void invoke()
	{
		premise_Id = toDoCase.getPremiseId();

		// This warning is added on every invocation, whether or not the premise is updated.
		addWarning(MessageRepository.AugWarning());

		logger.info("------UHDivision --"+getDEFAULT_UH()+" ----------- DHDivision--"+getDEFAULT_DH());

		if(isNull(getTrendArea()))
		{
			addError(MessageRepository.requiredValues("TrensArea"));
		}


		if(isEmptyOrNull(premise_Id.getEntity().getPostal().trim()))
		{

			// UH takes priority: with UH empty and DH set, the trimmed DH value is used; with both
			// empty, an error names both parameters.
			if(!isEmptyOrNull(getDEFAULT_UH()))
			{
				this.postal=getDEFAULT_UH().trim();
				logger.info("--DEFAULT_UH Postal Code--" + postal);
			}

			else if(!isEmptyOrNull(getDEFAULT_DH())){

				this.postal=getDEFAULT_DH().trim();
				logger.info("--DEFAULT_DH Postal Code--" + postal);
			}

			else
			{
				addError(MessageRepository.uHORDHDivisionRequired("DFLT_DH", "DFLT_UH"));
			}
			
			
			if(isNull(getTrendArea().getId().getEntity()))
			{
				addError(MessageRepository.invalidEntity("TrendArea "+getTrendArea().getId().getIdValue()));		
			}

			Country_Id country_Id= new Country_Id("IND");
			if(isNull(country_Id.getEntity()))
			{
				addError(MessageRepository.invalidEntity("IND"));		
			}

			postalCodeDefault_Id= new PostalCodeDefault_Id(country_Id,postal);

			if(isNull(postalCodeDefault_Id.getEntity()))
			{
				addError(MessageRepository.invalidEntity("postalCdDfltId :IND,"+postal));		
			}
			// The chosen parameter value is replaced by the default's to-postal code, so the
			// premise receives that code rather than the parameter itself.
			this.postal=postalCodeDefault_Id.getEntity().getToPostalCode().trim();

			logger.info("ToPostalCode--" + postal + " at DefaultPostalCodeId--" + postalCodeDefault_Id );

			Premise_DTO premise_DTO=premise_Id.getEntity().getDTO();
			premise_DTO.setPostal(postal);
			premise_DTO.setCity(postalCodeDefault_Id.getEntity().getCity().trim());
			premise_DTO.setTrendAreaId(getTrendArea().getId());
			premise_DTO.setDivisionId(postalCodeDefault_Id.getEntity().getDivisionId());
			premise_DTO.setState(postalCodeDefault_Id.getEntity().getState().trim());
			premise_Id.getEntity().setDTO(premise_DTO);

			logger.info("update Succesfully toDoCase PremiseId--" +premise_Id+ " -- Postal --"+postal+" TrendArea--"+getTrendArea().getId().getIdValue().trim());
		}
	}

}
