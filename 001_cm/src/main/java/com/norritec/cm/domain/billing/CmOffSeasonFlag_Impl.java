/*
 * Validates and applies off-season settings for a to-do case. invoke reads four values from the
 * case characteristics, matching each against a soft parameter of the algorithm, and then walks
 * every service agreement of the case's account. For each active agreement of service type E, it
 * checks the maximum demand against the contract quantities. When all four values are present, it
 * also checks the date order and writes the values as agreement characteristics, updating existing
 * ones and creating missing ones. setCase must run before invoke, and problems are reported
 * through addError.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmOffSeasonFlag_Impl extends CmOffSeasonFlag_Gen implements EnterStatusValidationAlgorithmSpot {

	/**
	 * Initializes the algorithm for this run.
	 */
	public void setCase(ToDoCase toDoCase) {
		// invoke reads this case's characteristics and account from this field, so setCase has to
		// be called first.
		this.toDoCase =  toDoCase;
	}

	/**
	 * The original case status is not used.
	 */
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
		
	}

	private ToDoCase toDoCase;

	public void invoke() {
		// count tallies active E-type agreements, and saFlag records whether any E-type agreement
		// exists, active or not.
		int count = 0;
		boolean saFlag = false;
		String contractQuantities = null;
		Iterator caseChariterator = null;
		CaseCharacteristic caseChar = null;
		CharacteristicType_Id charId = null;
		String caseCharacterValue = null;
		String offSeasonEndDateStr = null;
		String offSeasonStartDateStr= null;
		String offSeasonBenefitFlag= null ;
		String offSeasonMaximumDemand= null;
		Date offSeasonEndDate = null;
		Date offSeasonStartDate = null;

		//Retrieving the input values from CaseCharacteristic
		caseChariterator = toDoCase.getCharacteristics().asSet().iterator();
		// Each case characteristic type code is trimmed and compared, ignoring case, with every
		// non-blank soft parameter. If two characteristics match the same parameter, the one
		// visited later in set order overwrites the earlier value.
		while(caseChariterator.hasNext()){
			caseChar = (CaseCharacteristic)caseChariterator.next();
			charId=  caseChar.getDTO().getId().getCharacteristicType().getId();
			caseCharacterValue = charId.getIdValue().trim();

			if((!isBlankOrNull(getOFSEASTA())) && (getOFSEASTA().trim()).equalsIgnoreCase(caseCharacterValue) ){
				// The dates and the maximum demand come from the ad hoc value, while the benefit
				// flag below comes from the characteristic value.
				offSeasonStartDateStr = (caseChar.getAdhocCharacteristicValue()).trim();
				// A string not in dd-MM-yyyy form leaves the date null, because
				// stringToDateConversion returns null on failure.
				offSeasonStartDate = stringToDateConversion(offSeasonStartDateStr);
			}
			if((!isBlankOrNull(getOFSEAEND())) && (getOFSEAEND().trim()).equalsIgnoreCase(caseCharacterValue) ){
				offSeasonEndDateStr = (caseChar.getAdhocCharacteristicValue()).trim();
				offSeasonEndDate = stringToDateConversion(offSeasonEndDateStr);

			}
			if((!isBlankOrNull(getSEBENEFT())) && (getSEBENEFT().trim()).equalsIgnoreCase(caseCharacterValue) ){
				offSeasonBenefitFlag =  (caseChar.getCharacteristicValue()).trim();
			}

			if((!isBlankOrNull(getOFMAXDEM())) && (getOFMAXDEM().trim()).equalsIgnoreCase(caseCharacterValue) ){
				offSeasonMaximumDemand =  (caseChar.getAdhocCharacteristicValue()).trim();
			}
		}

		//Retreving service agreement from Account
		Query saQuery = createQuery("from ServiceAgreement serviceagreement where serviceagreement.account=:acctId ");
		// The case's account id is bound to acctId, so saList holds every agreement of that
		// account regardless of type or status.
		saQuery.bindId("acctId", (StringId)toDoCase.getAccountId());
		List<ServiceAgreement> saList = saQuery.list();

		// if number of service agreements are not null for each service agreement
		//we will check if there is atleast one active sa service type "E" 
		if (notNull(saList))
		{
			for(ServiceAgreement txnIn : saList )
			{
				// The service type is reached through the agreement type, and the comparison
				// ignores case, so both e and E match.
				String saServiceType = txnIn.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if(saServiceType.equalsIgnoreCase("E") ){
					saFlag = true;
					// Only active E agreements are counted and processed. An inactive one still
					// sets saFlag, so an account with only inactive E agreements gets the
					// active-not-found error, not the not-found one.
					if(txnIn.getStatus().isActive()){
						count+=1;
						// The demand check runs for every active E agreement, even when the other
						// three values are blank.
						retrieveServiceAgreementContractQuantity(txnIn,offSeasonMaximumDemand);
						// All four case values must be non-blank before anything is written; if
						// any one is blank, the agreement is left unchanged.
						if((!isBlankOrNull(offSeasonStartDateStr)) && (!isBlankOrNull(offSeasonEndDateStr)) && (!isBlankOrNull(offSeasonBenefitFlag)) && (!isBlankOrNull(offSeasonMaximumDemand)) ){
							//Condition to make sure end date is not before the start date
							if(offSeasonEndDate.isBefore(offSeasonStartDate)){

								// Only an end date strictly before the start adds this error, so
								// equal start and end dates pass.
								addError(MessageRepository.offSeasonDateComparison());
								
							}
							// Values are written per agreement inside the loop, so with two active
							// E agreements both are updated before the more-than-one check after
							// the loop is reached.
							setValuestoServiceAgreement(txnIn,offSeasonStartDateStr,offSeasonEndDateStr,offSeasonBenefitFlag,offSeasonMaximumDemand);


						}

					}

				}

			}
			// These checks run only when the query returned a list. A count above one and a count
			// below one each add their own error, so only a count of exactly one passes both.
			if(!saFlag){
				addError(MessageRepository.SaNotFound());
			}
			if(count > 1){
				addError(MessageRepository.moreThanOneUtilitySa());
			}
			if(count < 1){
				addError(MessageRepository.activeSaNotFound());
			}
		} 
	}

	//Converting input String date to app date
	public Date stringToDateConversion(String dateStr) {

		// Parses with the pattern dd-MM-yyyy. Any exception is caught and its stack trace printed,
		// and null is returned instead of the exception propagating.
		Date date = null;
		try {
			DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
			date = Date.fromString(dateStr,dateFormat);

		} catch (Exception e) {
			e.printStackTrace();
		} 
		return date;
	}

	//To retrieve service agreement contract quantities 
	public void retrieveServiceAgreementContractQuantity(ServiceAgreement txnIn,String offSeasonMaximumDemand){

		// actualLoad is recomputed for each positive quantity, so each quantity is compared with
		// the input on its own.
		Double actualLoad = 0.0;

		// Counts the contract quantities above zero on this agreement.
		int loadvalueConut = 0;
		//userInputLoad Value

		if(!isBlankOrNull(offSeasonMaximumDemand)){
			// Double.parseDouble throws NumberFormatException for a non-numeric demand, and that
			// is not caught here.
			Double inputLoad = Double.parseDouble(offSeasonMaximumDemand);

			//Get the Service Agreement Contract Quantity by passing Service Agreement
			Set<ServiceAgreementContractQuantity> sacqSet = txnIn.getContractQuantities().asSet();

			for(ServiceAgreementContractQuantity saContractQuantity :sacqSet ){

				// Zero and negative quantities are skipped. Example: quantities 0 and 400 give one
				// counted quantity with a limit of 400 × 0.25 = 100; an input of 120 adds the
				// input-load error, while 80 does not.
				if (saContractQuantity.getContractQuantity().floatValue() > 0) {
					loadvalueConut += 1;
					actualLoad = (saContractQuantity.getContractQuantity().floatValue())*0.25;
					if (inputLoad > actualLoad)
						addError(MessageRepository.inputLoadErrorValue());

				}
			}
		}
		// More than one positive quantity adds a further error. With a blank demand the loop is
		// skipped, the count stays zero and no error arises.
		if (loadvalueConut > 1)
			addError(MessageRepository.moreThanOneNonZeroValueForLoad());		
	}

	//To save/update the values in Service agreement Characteristics
	public void setValuestoServiceAgreement(ServiceAgreement txnIn,String offSeasonStartDateStr,String offSeasonEndDateStr,String offSeasonBenefitFlag,String offSeasonMaximumDemand){

		Iterator saCharIterator = null;
		Iterator saContractQuantityIterator = null;
		ServiceAgreementCharacteristic saChars = null;
		ServiceAgreementContractQuantity sacontract = null;  
		// Each flag records whether the agreement already has a characteristic of that type; the
		// types still unflagged after the loop are created afterwards.
		Boolean oFSeasonStartDateFlag = false;
		Boolean oFSeasonEndDateFlag = false;
		Boolean offSeasonBenefitFlagvalue = false;
		Boolean offSeasonMaximumDemandSACQFlag =  false;
		Boolean offSeasonMaximumDemandFlag = false;
		String saCharValue = null;
		String saContractQuantityCharValue = null;
		ServiceAgreementCharacteristic_DTO saChar_Dto =null;
		ServiceAgreementContractQuantity_DTO saContractQuantity_Dto = null;
		//Iterate through SA Characteristic
		saCharIterator = txnIn.getId().getEntity().getCharacteristics().asSet().iterator();

		// Matching uses the same trimmed, case-insensitive comparison as invoke. An existing
		// characteristic is overwritten only when the new value is non-blank, so a blank value
		// keeps the stored one.
		while(saCharIterator.hasNext()){
			saChars = (ServiceAgreementCharacteristic)saCharIterator.next();
			saCharValue = (saChars.fetchIdCharacteristicType().getId().getIdValue()).trim();
			if((!isBlankOrNull(getOFSEASTA())) && (getOFSEASTA().trim()).equalsIgnoreCase(saCharValue) ){
				oFSeasonStartDateFlag = true;
				saChar_Dto = saChars.getDTO();
				if(!isBlankOrNull(offSeasonStartDateStr)){
					saChar_Dto.setAdhocCharacteristicValue(offSeasonStartDateStr);
					saChars.setDTO(saChar_Dto);
				}
			}
			if((!isBlankOrNull(getOFSEAEND())) && (getOFSEAEND().trim()).equalsIgnoreCase(saCharValue) ){
				oFSeasonEndDateFlag = true;
				saChar_Dto = saChars.getDTO();
				if(!isBlankOrNull(offSeasonEndDateStr)){
					saChar_Dto.setAdhocCharacteristicValue(offSeasonEndDateStr);
					saChars.setDTO(saChar_Dto);
				}
			}
			if((!isBlankOrNull(getSEBENEFT())) && (getSEBENEFT().trim()).equalsIgnoreCase(saCharValue) ){
				offSeasonBenefitFlagvalue = true;
				saChar_Dto = saChars.getDTO();
				if(!isBlankOrNull(offSeasonBenefitFlag)){
					// The benefit flag is stored as a characteristic value, while the other three
					// are stored as ad hoc values.
					saChar_Dto.setCharacteristicValue(offSeasonBenefitFlag);
					saChars.setDTO(saChar_Dto);
				}
			}
			if((!isBlankOrNull(getOFMAXDEM())) && (getOFMAXDEM().trim()).equalsIgnoreCase(saCharValue) ){
				offSeasonMaximumDemandFlag = true;
				saChar_Dto = saChars.getDTO();
				if(!isBlankOrNull(offSeasonMaximumDemand)){
					saChar_Dto.setAdhocCharacteristicValue(offSeasonMaximumDemand);
					saChars.setDTO(saChar_Dto);
				}

			}

		}
		//Characteristic types not yet on the SA are added with the given values
		if(!oFSeasonStartDateFlag){
			// Creation goes through the helpers below, which create nothing when the value is
			// blank.
			setSaAdhoccharValue(txnIn,getOFSEASTA().trim(),offSeasonStartDateStr);
		}
		if(!oFSeasonEndDateFlag){
			setSaAdhoccharValue(txnIn,getOFSEAEND().trim(),offSeasonEndDateStr);
		}
		if(!offSeasonBenefitFlagvalue){
			setSacharValue(txnIn,getSEBENEFT().trim(),offSeasonBenefitFlag);
		}
		if(!offSeasonMaximumDemandFlag){
			setSaAdhoccharValue(txnIn,getOFMAXDEM().trim(),offSeasonMaximumDemand);
		}
	}
	//To set the value for adhoc characteristics
	public void setSaAdhoccharValue(ServiceAgreement sa, String charType , String value )
	{
		ServiceAgreementCharacteristic_Id saCharId = null ;
		ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO() ;
		// The new characteristic is keyed by the agreement, the characteristic type entity and the
		// agreement's start date as its effective date.
		saCharId = new ServiceAgreementCharacteristic_Id(sa,new CharacteristicType_Id(charType).getEntity(),(Date)sa.getStartDate());
		// With a blank value nothing is created, although the key above has already been built, so
		// the type lookup happens either way.
		if(!isBlankOrNull(value)) {
		saCharDto.setAdhocCharacteristicValue(value);
		saCharDto.setId(saCharId);	
		saCharDto.newEntity();  	
		}	
	}

	
	//To set the value for Non adhoc characteristics
	
	public void setSacharValue(ServiceAgreement sa, String charType, String value){
		ServiceAgreementCharacteristic_Id saCharId = null ;
		ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO() ;
		saCharId = new ServiceAgreementCharacteristic_Id(sa,new CharacteristicType_Id(charType).getEntity(),(Date)sa.getStartDate());
		if(!isBlankOrNull(value)) {
		// Works like the ad hoc helper but sets the predefined characteristic value, as used for
		// the benefit flag.
		saCharDto.setCharacteristicValue(value);
		saCharDto.setId(saCharId);
		saCharDto.newEntity();  
		}
	}
	//To add a contract quantity with the given value
	public void setSaAdhoccharQuantityValue(ServiceAgreement sa, String charType, String value)
	{    
		
		ServiceAgreementContractQuantity_Id saContractId = null ;
		ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO() ;
		ServiceAgreementContractQuantity_DTO saContractDto = new ServiceAgreementContractQuantity_DTO() ;
		// Keyed by the agreement, the contract quantity type looked up from charType, and the
		// agreement's start date.
		saContractId = new ServiceAgreementContractQuantity_Id(sa,new ContractQuantityType_Id(charType).getEntity(),(Date)sa.getStartDate());
		if(!isBlankOrNull(value)) {
		saCharDto.setAdhocCharacteristicValue(value);
		// The value is parsed into a decimal contract quantity before the new entity is created.
		saContractDto.setContractQuantity(new BigDecimal(value));
		saContractDto.setId(saContractId);
		saContractDto.newEntity();		
		}

	}

}
