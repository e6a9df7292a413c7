package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * 
 * Algorithm to update SA Chars on Customer Registration change case.
 * 
 * Algorithm - BEGIN
 * 
 */
public class CmUpdateChars_Impl extends CmUpdateChars_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * All state lives in instance fields, so setRateSchedule and setnewSARateSchedule read the
	 * values invoke leaves here.
	 */
	Logger logger = LoggerFactory.getLogger(CmUpdateChars_Impl.class);
	ToDoCase toDoCase = null;
	
	Bool isSTTypeCodeChange	= Bool.FALSE;
	Bool isSAChange 		= Bool.FALSE;
	ServiceAgreement newUtltySA = null;
	
	String stTypeCode 	= null;
	String newSA	 	= null;

	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA ;
	
	CMFeatureConfigurationValue_Impl featureConfigValue =null;
	String rateSch = null;
	ServiceAgreementCharacteristic_Id saCharId = null;
	 
	/**
	 * This method will return next case status
	 * 
	 * @return String next case status
	 */
	@Override
	public String getNextCaseStatus() {
		// Always null, so this algorithm never picks a next case status.
		return null;
	}

	/**
	 * This method will return next transition condition
	 * 
	 * @return String next transition condition
	 */
	@Override
	public String getNextTransCondition() {
		// Always null, so no transition condition is supplied.
		return null;
	}

	/**
	 * This method will return if condition status should be updated
	 * 
	 * @return Bool should auto transition value
	 */
	@Override
	public Bool getShouldAutoTransition() {
		// Always null, so no auto-transition flag is supplied.
		return null;
	}

	/**
	 * Sets the case the algorithm works on.
	 * 
	 */
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;
	}

	/**
	 * @param caseStatus
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}
	
	/**
	 * Description -This method will have a flow like 
	 * 1. Read characteristics of the case and check STTypeCode and POS(Point of Supply) change .
	 * 2. If STTypeCode is changed update the utility SA with new STTypeCode and route to Rate Schedule configuration for the new rate schedule.
	 * 3. If POS(Point of Supply) change is set to true perform following tasks :
	 * 		a. Perform Null check on new SA id variable and business rules.
	 * 		b. Set the STTypeCode and purpose of supply chars on the new SA.
	 * 		c. Add a rate schedule to the new SA with mapping in rate schedule configuration.
	 * 
	 */
	public void invoke() 
	{
		String custClass		= null;
		String purphaseSupply 	= null;
		//iterate the case to get details of case characteristics 
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			
			//check if the case is category change case
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getCategoryChangeTypeCharTypeName().getId().getIdValue().trim())) {
				
				//check if the case type is STTypeCode change
				if (caseChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("STTYPECODE")){
					// The category is matched case-insensitively after trimming. Any other
					// category value sets neither flag, and two category rows can set both.
					isSTTypeCodeChange = Bool.TRUE;
				}
				//check if the case type is POS change
				else if (caseChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("POSCHANGE")){
					isSAChange = Bool.TRUE;
				}
			}
			//if PROPOSEDSTTYPECODE changed in case 
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getProposedSTTypeCodeCharTypeName().getId().getIdValue().trim())) {
				stTypeCode = caseChar.getCharacteristicValue().trim();
			}
			
			//if PROPOSEDCUSTOMERCLASS changed in case 
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getProposedCustomerClassCharTypeName().getId().getIdValue().trim())) {
				custClass = caseChar.getCharacteristicValue().trim();
			}
			
			//if characteristic purphaseSupply  changed in case 
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("PROPCAT")) {
				purphaseSupply = caseChar.getCharacteristicValue().trim();
			}
			
			//if characteristic newSA  changed in case 
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("CC-NEWSA")) {
				// The new SA id comes from the first foreign key column, not from the
				// characteristic value.
				newSA = caseChar.getCharacteristicValueForeignKey1().trim();
				logger.info("newSA-------"+newSA.toString());
				}
				
		}// close of for loop
		
				
			//if isSTTypeCodeChange is true, update CMSTCD char and rate schedule of the utility SAs
			
			Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
			// This lookup runs on every case, whatever the flags. It lists every SA on the case's
			// account.
			saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) toDoCase.fetchAccount().getId().getEntity());
			Iterator saIterator = saQuery.list().iterator();
			while (saIterator.hasNext()) 
			{
				serviceAgreement = (ServiceAgreement) saIterator.next();
				
				//if SA is an active or reactivated utility SA of service type E without special role
				if ( (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")
					&&  serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) 
					&&(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())){
						
						// setRateSchedule reads this field, so it must be assigned before that
						// call. When several SAs match, each is processed in turn.
						utilitySA = serviceAgreement; 
						logger.info("utilitySA-------"+utilitySA.toString());
						
				         if (isSTTypeCodeChange.isTrue()){
				        	
				        	/* flow for changing svc agmnt char for CMSTCD*/
				        	for (ServiceAgreementCharacteristic saChar :utilitySA.getCharacteristics()) 
					        {	
				        		
					        	// Only the first CMSTCD characteristic is changed. An SA without
					        	// one gets no new characteristic here.
					        	if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD"))
					        	{
					        		// The value is changed on a copy of the DTO and written back
					        		// with setDTO.
					        		ServiceAgreementCharacteristic_DTO servAgreeCharDto   = saChar.getDTO();  		        	
					        		servAgreeCharDto.setCharacteristicValue(stTypeCode);
					        		saChar.setDTO(servAgreeCharDto);
					        		break;
					        	}
					        }
				        	//setting rate schedule as new utility SA's 
				        	setRateSchedule(stTypeCode);
				        }
					}
		  }  //end of the while block
			             
		// Handling of Point of Supply (POS) change .
		if (isSAChange.isTrue()) 
		{
			// Both the proposed ST type code and the purpose of supply are required for a POS
			// change.
			if(isNull(stTypeCode) || isNull(purphaseSupply))
			{
				addError(MessageRepository.purphaseofSupplyRequired());
			}
			
			if (isNull(newSA)) 
			{
				addError(MessageRepository.dataRequired("Old SA id on Case Char's"));
			}
			
			// The new SA is looked up from the case's foreign key id. Characteristics and rate
			// schedule are only added when it resolves.
			if(notNull(new ServiceAgreement_Id(newSA).getEntity()))
			{
				newUtltySA =  new ServiceAgreement_Id(newSA).getEntity();
				// Both characteristics are added as new rows effective from the new SA's start
				// date, before its rate schedule is added.
				setSacharValue(newUtltySA,"CMSTCD",stTypeCode);
				setSacharValue(newUtltySA,"PUROFSUP",purphaseSupply);
	    		setnewSARateSchedule(newUtltySA);
			}
	
        }
				
	}//end of Invoke method
	
	/**
	 * Maps the ST type code to a rate schedule through the RATEMAPPING option. The mapped schedule
	 * replaces the one on every rate schedule history row of utilitySA. A missing mapping adds an
	 * error instead.
	 */
	private void setRateSchedule(String stCode)
	{
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = null;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		rateSch = featureConfigValue.getOptionValue("RATEMAPPING", stCode);
		
		if (!isEmptyOrNull(rateSch)) 
		{
			RateSchedule_Id rateSchedule = new RateSchedule_Id(rateSch);
	     	for (ServiceAgreementRateScheduleHistory saRateScdHist :utilitySA.getRateScheduleHistories()) 
	        {
				saRsHistory_DTO = saRateScdHist.getDTO();
				saRsHistory_DTO.setRateScheduleId(rateSchedule);
				saRateScdHist.setDTO(saRsHistory_DTO);
	        }
		}else
		{
			addError(MessageRepository.requriedRateScheduleConfig());
		}
	}
	
	/**
	 * Always creates a new characteristic row keyed by SA, characteristic type and the SA start
	 * date; it never updates an existing row.
	 */
	private void setSacharValue(ServiceAgreement sa, String charType,String value)
	{
		ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO();
		CharacteristicType_Id ch = new CharacteristicType_Id(charType);
		
		if(ch != null)
		{
			saCharId = new ServiceAgreementCharacteristic_Id(sa, ch.getEntity(),sa.getStartDate());
			saCharDto.setCharacteristicValue(value);
			saCharDto.setId(saCharId);
			saCharDto.newEntity();
		}
	}
	
	 /**
     * Method to set rate schedule in newUtltySA
     */
    void setnewSARateSchedule(ServiceAgreement newUtltySA)
    { 	
    	// Uses the stTypeCode field read from the case, not a parameter. It adds one rate schedule
    	// history row effective from the SA start date.
    	featureConfigValue = new CMFeatureConfigurationValue_Impl();
		rateSch = featureConfigValue.getOptionValue("RATEMAPPING", stTypeCode);
		
		if (!isEmptyOrNull(rateSch)) 
		{
			RateSchedule_Id rateSchedule = new RateSchedule_Id(rateSch);
			ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(newUtltySA,
                    newUtltySA.getStartDate());
			ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
	        saRsHistory_DTO.setId(saRsHistory_Id);
	        saRsHistory_DTO.setRateScheduleId(rateSchedule);
	        saRsHistory_DTO.newEntity();
	        System.out.println("rateSchedule");
		}else
		{
			addError(MessageRepository.requriedRateScheduleConfig());
		}
		 
    }

}// end of the class

/**
 * #Algorithm - END
 */
