/*
 * Completes a field activity according to its activity type code. setFieldActivity must run first,
 * because invoke reads the stored activity and its type. invoke requires a comment for MMRMD-type
 * codes, checks that the soft parameters needed by the type are present, then takes one branch.
 * MCUT resolves the account person and the contact class and type into shared fields, writes
 * service point characteristics, marks the point temporarily disconnected and opens a customer
 * contact. MMRCN writes characteristics and marks the point reconnected, and MMRMD may raise an
 * SA_AGE account alert before abolishing the point.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerContactStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType_Id;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountAlert_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityStepUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload_Id;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Completion algorithm for the field activity type's FA completion spot; the soft parameters come
 * from the generated superclass getters.
 */
public class CmFieldActivityCompletion_Impl extends
	CmFieldActivityCompletion_Gen implements
	FieldActivityTypeFaCompletionAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmFieldActivityCompletion_Impl.class);
	CCBUtils ccbUtils = new CCBUtils();
	
	/**
	 * Set only by setFieldActivity; every other method dereferences it, so the setter must run
	 * before invoke.
	 */
	FieldActivity fieldActivity;
	FieldActivityType fieldActivityType;
	/**
	 * Filled by the first MCUT block of invoke and read by the second MCUT block when the customer
	 * contact is built.
	 */
	CustomerContactType customerContactType ;
	CustomerContactClass customerContactClass;
	/**
	 * Person found from the service point's accounts in the first MCUT block, then used as the
	 * contact's person.
	 */
	Person_Id perId;

	/**
	 * Interface method which assign the field activity
	 */
	@Override
	public void setFieldActivity(FieldActivity fieldActivity) {
		
		this.fieldActivity = fieldActivity;
		// The type is cached here because invoke, validate and the ValidateFAType check read this
		// field rather than the activity's type.
		this.fieldActivityType = fieldActivity.getFieldActivityType();
		
	}
	
	/**
	 * Interface method invoked
	 */
	@Override
	public void invoke() {
	
		/*
		 * If activity type code contains MMRMD then comment cannot be empty.
		 */
		if((fieldActivity.getFieldActivityType().getId().getIdValue().trim().contains("MMRMD") 
				|| fieldActivity.getFieldActivityType().getId().getIdValue().trim().contains("MMRMD25")
				|| fieldActivity.getFieldActivityType().getId().getIdValue().trim().contains("MMRMD50"))
				&& (fieldActivity.getLongDescription().trim().equalsIgnoreCase(""))){
			// The error is added but invoke does not return here, so soft parameter validation and
			// the type branches still run.
			logger.error("Comment cannot be empty.");
			addError(MessageRepository.fieldDescCheck());
			logger.error("Comment is a mandatory.");
		}
		
		/*
		 * check the soft parameters
		 */
		Bool isValid = validate();
		// Types whose code contains none of MCUT, MMRCN or MMRMD also end here, because validate
		// starts from FALSE and only those three codes can set it to TRUE.
		if(isValid.equals(Bool.FALSE)){
			addError(MessageRepository.softParameterValidationFail());
			return;
		}
		if(fieldActivityType.getId().getIdValue().trim().contains("MCUT")){

			logger.info("Into the first block of Field activity type: MCUT"+getSystemDateTime().getTime());
			
			logger.info("start time for the query to get the person if from sp id : "+getSystemDateTime().getTime());
			
			// Finds AccountPerson rows for any account that has a service agreement linked to the
			// activity's service point. Only the first row returned is used, so with several
			// accounts or persons the choice depends on the row order.
			Query<AccountPerson> qry = createQuery("from AccountPerson acctper "
					+ "	where acctper.id.account	"
					+ "in ( select sa.account  "
					+ "		from ServiceAgreementServicePoint sasp, ServiceAgreement sa "
					+ "		where sa.id = sasp.serviceAgreement.id "
					+ "		and sasp.servicePoint=:spId)");
			qry.bindId("spId", (StringId)fieldActivity.getServicePoint().getId());
			// With no account person there is no one to attach the contact to, so the activity
			// fails with the soft parameter error.
			if(isNull(qry.firstRow())){
				addError(MessageRepository.softParameterValidationFail());
				return;
			}
			AccountPerson acctPer = qry.firstRow();
 
			perId = acctPer.getId().getPersonId();
			logger.info("end time for the query to get the person if from sp id : "+getSystemDateTime().getTime());
			
			logger.info("start time for the block to validate the customer contact type and class entiry : "+getSystemDateTime().getTime());

			// Any exception thrown while resolving the class or type is printed and swallowed, and
			// processing continues with the second MCUT block.
			try{
				
				// verify whether the passed in customerContactClass exists or not
				CustomerContactClass_Id custConClass = null;
				CustomerContactType_Id custContType = null;
				if( notNull(getCustomerContactClass()) ){
					logger.info("customer contact class retreived from soft param : "+ getCustomerContactClass());
					// The class code comes straight from the soft parameter. getEntity returning
					// null means no such class is defined.
					custConClass = new CustomerContactClass_Id(getCustomerContactClass());
					if (isNull(custConClass.getEntity())){//does not exist
						// generate error that class does not exist.
						logger.info("customer contact class does not exist:");
						addError(MessageRepository.customerContactTypeNotFound(getCustomerContactClass(), getCustomerContactType()));
					}
					else if ( notNull(getCustomerContactType()) ){
						customerContactClass = custConClass.getEntity();
						logger.info("customer contact type retreived from soft param : "+ getCustomerContactType());
						// A contact type key is the pair of class and type code, so the type can
						// be checked only after the class entity has been found.
						custContType = new CustomerContactType_Id(customerContactClass, getCustomerContactType());
						// check if this exists
						if (isNull(custContType.getEntity())){//does not exist
							// generate error that type does not exist.
							logger.info("customer contact type does not exist:");
							addError(MessageRepository.customerContactTypeNotFound(getCustomerContactClass(), getCustomerContactType()));
							// Unlike a missing class, a missing type stops invoke before any
							// service point or contact changes are made.
							return;
						}else {
							customerContactType = custContType.getEntity();
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			logger.info("end time for the block to validate the customer contact type and class entiry : "+getSystemDateTime().getTime());
			logger.info("End of the first block of Field activity type: MCUT"+getSystemDateTime().getTime());
		}
		
		/*
		 * if the FA type is MCUT.
		 */
		if(fieldActivityType.getId().getIdValue().trim().contains("MCUT")){
			
			logger.info("Into the second block of Field activity type: MCUT"+getSystemDateTime().getTime());
			
			fieldActivity.getRemarks();
			ServicePoint sp = fieldActivity.getServicePoint();
			logger.info("sp id:"+sp.getId().getIdValue());
			setSpChar(sp);
			setSPStatus(sp, ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
			
			logger.info("customer contact create method start"+getSystemDateTime().getTime());
			// The new contact is OPEN, stamped with the current system time, and uses the type and
			// person resolved in the first block.
			CustomerContact_DTO custConDto = new CustomerContact_DTO();
			custConDto.setCustomerContactTypeId(customerContactType.getId());
			custConDto.setContactDateTime(getSystemDateTime());
			custConDto.setCustomerContactStatus(CustomerContactStatusLookup.constants.OPEN);
			custConDto.setPersonId(perId);
			// A failure while creating the contact is turned into an error that carries the
			// exception message.
			try{
				custConDto.newEntity();
			}catch(Exception e){
				e.printStackTrace();
				addError(MessageRepository.customerContactNotCreated(e.getMessage()));
			}
			
			logger.info("customer contact create method end"+getSystemDateTime().getTime());
			logger.info("End of the second block of Field activity type: MCUT"+getSystemDateTime().getTime());
			
		}
		
		/*
		 * if the FA type is MMRCN.
		 */
		else if(fieldActivityType.getId().getIdValue().trim().contains("MMRCN")){
			ServicePoint sp = fieldActivity.getServicePoint();
			setSpChar(sp);
			setSPStatus(sp, ServicePointStatusLookup.constants.RECONNECTED);
			
		}
		/*
		 * if the FA type is activity type - MMRMD
		 */
		else if(fieldActivityType.getId().getIdValue().trim().contains("MMRMD")){
			
			// Selects agreements linked to the same service point as this activity. Only the first
			// row is used.
			Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.id in (select sasp.serviceAgreement.id "
					+ "	from ServiceAgreementServicePoint sasp, FieldActivity fa   "
					+ "	where sasp.servicePoint=fa.servicePoint"
					+ "	and fa.id=:fieldActivity)");
			
			saQry.bindId("fieldActivity", (StringId)fieldActivity.getId());
			ServiceAgreement sa = saQry.firstRow();
			
			if(notNull(sa)){
			Date startDate = sa.getStartDate();
			// Age is measured in whole days from the agreement start to now. For example, a start
			// 10 days ago with an AgeOfSA parameter of 30 gives 10 < 30, so the alert is raised.
			DateInterval saAge = getSystemDateTime().difference(startDate);
			long saAgeDays = saAge.getTotalDays();
			long prmSaAge = getAgeOfSA().longValue();

			if(saAgeDays < prmSaAge){
				logger.info("Age of SA is less than the required period please post the required adjustments");
				
				Account_Id acct_Id = sa.getAccount().getId();
				// The alert key combines type SA_AGE, the agreement's account and today's date.
				AlertType_Id alertType_Id = new AlertType_Id("SA_AGE");
				AccountAlert_Id acAlertid = new AccountAlert_Id(alertType_Id, acct_Id , getSystemDateTime().getDate());
				
				AccountAlert_DTO accountAlert_DTO = new AccountAlert_DTO();
				accountAlert_DTO.setId(acAlertid);
				accountAlert_DTO.newEntity();
			}
			}
			
			// The point is abolished whether or not an agreement was found or an alert was raised.
			ServicePoint servicePoint = fieldActivity.getServicePoint();
			setSPStatus(servicePoint, ServicePointStatusLookup.constants.ABOLISHED);
				
		}
	}
	/**
	 * To check whether this  activity type is correct.
	 * @return
	 */
	private Bool ValidateFAType(){
		Bool retVal = Bool.FALSE;
		// Uses exact id equality, unlike the contains tests in invoke. A code such as MMRMD25
		// therefore does not match here.
		FieldActivityType_Id[] faTypes = {new FieldActivityType_Id("MCUT"),new FieldActivityType_Id("MMRCN"), new FieldActivityType_Id("MMRMD")};
		for(FieldActivityType_Id fat : faTypes){
			
			if(fat.equals(fieldActivityType.getId())){
				retVal = Bool.TRUE;
			if(retVal.equals(Bool.FALSE)) { return retVal;  }
			}
		}
		return retVal;
	}

	
	
	/**
	 * To verify the soft parameters passed by BA.
	 * @return
	 */
	private Bool validate(){
		
		// The checks run in sequence and each matching block overwrites retVal, so for a code that
		// contains several of the keys, the last matching block decides.
		Bool retVal = Bool.FALSE;
		// MCUT needs all five parameters: characteristic type and value, contact class and type,
		// and the disconnect/reconnect date characteristic type.
		if(fieldActivityType.getId().getIdValue().trim().contains("MCUT")){
		if(notNull(getCharType()) && notNull(getCharValue()) && notNull(getCustomerContactClass()) 
				&& notNull(getCustomerContactType()) && notNull(getDiscReconDtTm())){
			retVal = Bool.TRUE;
		}
		else
			retVal = Bool.FALSE;
		}
		if(fieldActivityType.getId().getIdValue().trim().contains("MMRCN")){
			// MMRCN needs no contact parameters, only the characteristic type, the value and the
			// date characteristic type.
			if(notNull(getCharType()) && notNull(getCharValue()) && notNull(getDiscReconDtTm())){
				retVal = Bool.TRUE;
			}
			else
				retVal = Bool.FALSE;
			}
		if(fieldActivityType.getId().getIdValue().trim().contains("MMRMD")){
			// MMRMD needs only the characteristic type and value, because its branch never calls
			// setSpChar.
			if(notNull(getCharType()) && notNull(getCharValue())){
				retVal = Bool.TRUE;
			}
			else
				retVal = Bool.FALSE;
			}
		
		return retVal;
	}
	
	
	/**
	 * Posts the characteristic value from the soft parameters on the service point
	 * (adding or updating it) and adds the disconnect/reconnect date characteristic.
	 */
	private void setSpChar(ServicePoint sp){
		logger.info("Into the method setSpChar for setting char on service point start-->:"+getSystemDateTime().getTime());
		CharacteristicType_Id charTypeId1 = new CharacteristicType_Id(getCharType());
		// The DiscReconDtTm parameter is used as a characteristic type code, not as a date.
		CharacteristicType_Id charTypeId2 = new CharacteristicType_Id(getDiscReconDtTm());
		String charValtoPostOnSp = getCharValue();
		CharacteristicType characteristicTypeToCheck1 = charTypeId1.getEntity();
		CharacteristicType characteristicTypeToCheck2 = charTypeId2.getEntity();
		String charVal1 = ccbUtils.getServicePointCharacteristicValue(sp, characteristicTypeToCheck1);
		logger.info("char val retreived from SP is:"+charVal1);
		// No current value means the characteristic is added, effective today. Otherwise the
		// existing characteristic gets the new value.
		if(StringUtilities.isEmptyOrNull(charVal1)){
			// create char
			
			ccbUtils.addServicePointChar(sp, characteristicTypeToCheck1, 
					getSystemDateTime().getDate(), charValtoPostOnSp);
		}
		else{
			// update char val
			ccbUtils.updateSPChar(sp, characteristicTypeToCheck1, charValtoPostOnSp);
		}
		
		// The date characteristic is always added, never updated. Its effective date is today, and
		// its value is today's date as a string.
		ccbUtils.addServicePointChar(sp, characteristicTypeToCheck2, getSystemDateTime().getDate(), getSystemDateTime().getDate().toString());

		
		logger.info("End of the method setting char on service point end-->:"+getSystemDateTime().getTime());

		
	}
	
	/**
	 * To set the SP status to a correct lookup value.
	 * @param servicePoint
	 * @param spStatusLookup
	 */
	private void setSPStatus(ServicePoint servicePoint, ServicePointStatusLookup spStatusLookup) {

		logger.info("Into the method setSPStatus for setting service point status start-->:"+getSystemDateTime().getTime());

		// Stays null when no upload record exists or no upload step is a remove-meter action.
		// Later agreement end dates are then set to null.
		Date discDate = null;
		FieldActivityUpload_Id faUploadId=new FieldActivityUpload_Id(fieldActivity.getId());
		FieldActivityUpload fieldActivityUpload= faUploadId.getEntity();
		if(notNull(fieldActivityUpload)){
		Iterator<FieldActivityStepUpload> faStepUploadIterator= fieldActivityUpload.getFieldActivityStepUploads().iterator();

		while(faStepUploadIterator.hasNext()){
			FieldActivityStepUpload faStepUpload= faStepUploadIterator.next();
			// Only the first remove-meter step counts. Its read date becomes the disconnect date.
			if(faStepUpload.getFaStepTypeAction().isRemoveMeter()){
				discDate = faStepUpload.getReadDateTime().getDate();
				break;
			}
		}
		}

		String tempCd = " ";
		MeterReadCycle_Id mrcd = new MeterReadCycle_Id(tempCd);
		logger.info("mrcd is :"+mrcd.getIdValue());
		logger.info("starting setting sp status-->:"+getSystemDateTime().getTime());
    	 // The update is written directly to the table. ABOLISH_DT is set to today whatever status
    	 // is passed, and the source status flag and disconnect location get fixed values.
    	 PreparedStatement ps = createPreparedStatement("UPDATE CI_SP SET SP_STATUS_FLG=:spStatus ,ABOLISH_DT = :abolishDt ,SP_SRC_STATUS_FLG = 'D' ,DISCON_LOC_CD='MTR' WHERE SP_ID=:spId");
		System.out.println("Hello   ");
		ps.bindLookup("spStatus", spStatusLookup);
		ps.bindDate("abolishDt", getSystemDateTime().getDate());
		ps.bindId("spId", (StringId)servicePoint.getId());
		ps.executeUpdate();
		// The statement is closed right after the single update, before the agreement query opens
		// its own iterator.
		ps.close();
		logger.info("ending setting sp status-->:"+getSystemDateTime().getTime());
		
		logger.info("starting setting sa end date-->:"+getSystemDateTime().getTime());
		
		// Joins the point to its agreements and keeps only those in PENDING STOP status.
		String saRetreivalQuery="from ServicePoint sp,ServiceAgreementServicePoint sasp,ServiceAgreement sa where sp.id=sasp.servicePoint and sasp.serviceAgreement=sa.id and sp.id=:servicePoint and sa.status=:status";
		Query query = createQuery(saRetreivalQuery);
		query.bindId("servicePoint", (StringId)servicePoint.getId());
		query.bindLookup("status", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		// Only the agreement is returned per row, which is why each element is cast to
		// ServiceAgreement below.
		query.addResult("saId","sasp.serviceAgreement");
		
		QueryIterator queryIterator = query.iterate();

		while (queryIterator.hasNext()) {
			ServiceAgreement serviceAgreement = (ServiceAgreement) queryIterator.next();
			ServiceAgreement_DTO serviceAgreement_DTO = serviceAgreement.getDTO();
			// The end date comes from the remove-meter read date found above, not from the current
			// date.
			serviceAgreement_DTO.setEndDate(discDate);
			serviceAgreement.setDTO(serviceAgreement_DTO);
			// Only agreements whose service type code is E also get stop times on their service
			// point links.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
				updateSaSpStopDateTime(serviceAgreement,discDate);
			}
		}
		logger.info("End of setting sa end date-->:"+getSystemDateTime().getTime());
		queryIterator.close();
		logger.info("Ending the method setSPStatus for setting service point status end-->:"+getSystemDateTime().getTime());
    }

    /**
     * Acts only when the agreement is still pending stop and the stop date is present and not
     * blank. An agreement with no service points raises an error. Otherwise every service point
     * link gets a stop date-time built from the stop date's year, month and day.
     */
    private void updateSaSpStopDateTime(ServiceAgreement serviceAgreement,Date stopDate){
	logger.info("Into the method updateSaSpStopDateTime for setting sa sp stop date time start-->:"+getSystemDateTime().getTime());
    	if(serviceAgreement.getStatus().isPendingStop() && notNull(stopDate) && !stopDate.toString().trim().equals("")) {
			Set spSet= serviceAgreement.getServicePoints().asSet();
			if(spSet.size()==0) {
				addError(MessageRepository.requiredServicePoint(serviceAgreement.getId().getIdValue()));
			}
			else {
				Iterator spIterator= spSet.iterator();
				while(spIterator.hasNext()){
					ServiceAgreementServicePoint serviceAgreementServicePoint=(ServiceAgreementServicePoint)spIterator.next();
					ServiceAgreementServicePoint_DTO serviceAgreementServicePoint_DTO=serviceAgreementServicePoint.getDTO();
					serviceAgreementServicePoint_DTO.setStopDateTime(new DateTime(stopDate.getYear(), stopDate.getMonth(), stopDate.getDay()));
					serviceAgreementServicePoint.setDTO(serviceAgreementServicePoint_DTO);
					logger.info("Stop Date of Utility SA updated successfully.");
				}
			}
		}logger.info("Ending the method setting sa sp stop date time end-->:"+getSystemDateTime().getTime());
	}
	
}
