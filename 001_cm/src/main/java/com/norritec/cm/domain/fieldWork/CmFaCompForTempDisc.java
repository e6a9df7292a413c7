package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation_Id;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceOperationalArea;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * STRUCTURE, getInputHeader, createQuery, createPreparedStatement, addError and the other helpers
 * used below are not declared here, so they come from the generated superclass chain.
 */
public class CmFaCompForTempDisc extends CmFaCompForTempDisc_Gen {
	
	DataElement rootElement = new DataElement();
	/**
	 * Response element that read() replaces on each call, so it only reflects the latest request.
	 */
	DataElement dataElement;
	/**
	 * Initial status of the TEMPDISC case type, found at the start of read(); it is null when that
	 * type has no status with an initial condition.
	 */
	private CaseStatus_Id caseStatus ;
	/**
	 * createCaseForAccount writes this field and also returns it, and read() then closes and logs
	 * the case it holds.
	 */
	private ToDoCase toDoCase;	
	Premise_Id premise_Id;	
	/**
	 * Status code written both by the SQL update on the case and into the case log entry.
	 */
	private static final String COMPLETE = "CLOSED";
	/**
	 * Case type code used twice: to find the initial status and to key the log entry's status id.
	 */
	private static final String CASE_TYPE = "TEMPDISC";
	Person_Id  person_Id ;
	CCBUtils commonUtils = new CCBUtils();
	/**
	 * Service point types are loaded in read() and paired by number with the field activity types:
	 * servicePointTypeN selects fieldActivityTypeN. A code that does not resolve leaves null in
	 * its slot, so no service point ever matches that slot.
	 */
	ServicePointType servicePointType1, servicePointType2, servicePointType3, servicePointType4, servicePointType5, servicePointType6, servicePointType7;
	FieldActivityType fieldActivityType1, fieldActivityType2, fieldActivityType3, fieldActivityType4, fieldActivityType5, fieldActivityType6, fieldActivityType7;
	/**
	 * Type of the service point being processed in the current loop pass; each pass overwrites it.
	 */
	ServicePointType servicePointType;
	
	Logger logger = LoggerFactory.getLogger(CmFaCompForTempDisc.class);

	/**
	 * Runs the whole disconnection: resolves lookups, creates and closes the case, then processes
	 * service points. It returns early with an error description on an empty account id or on the
	 * first failing service point.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		dataElement = new DataElement();
		// Each lookup trims the code and returns null when no entity exists, so a missing type
		// just drops out of the matching below.
		servicePointType1 = validateServicePointType("METLTU2");
		servicePointType2 = validateServicePointType("METLTU5");
		servicePointType3 = validateServicePointType("METLTU25");
		servicePointType4 = validateServicePointType("MET-LT50");
		servicePointType5 = validateServicePointType("MET-HT");
		servicePointType6 = validateServicePointType("ADMIN");
		servicePointType7 = validateServicePointType("UNMETRED");
		
		// Order matters: the Nth activity type is used for service points of the Nth service point
		// type. For example, a point of type "MET-LT50" matches slot 4 and gets activity type
		// "MCUT50".
		fieldActivityType1 = validateFieldActivityType("MCUT");
		fieldActivityType2 = validateFieldActivityType("MCUT25");
		fieldActivityType3 = validateFieldActivityType("MCUT25");
		fieldActivityType4 = validateFieldActivityType("MCUT50");
		fieldActivityType5 = validateFieldActivityType("MCUTHT");
		fieldActivityType6 = validateFieldActivityType("MCUT");
		fieldActivityType7 = validateFieldActivityType("MCUTUNM");
		FieldActivity_Id faId=null ;
		// An empty or null account id skips all work and ends in the "ACCT_ID NOT VALID" branch.
		String  acct = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		CaseType_Id caseTypeId = new CaseType_Id(CASE_TYPE);
		// Resolved before the account check, so the case type is read even for requests that then
		// fail validation.
		caseStatus = getCaseStatus(caseTypeId);
		 if(!StringUtilities.isEmptyOrNull(acct)){
			Account_Id acctId =new  Account_Id(acct);
			// Premise and person are looked up first because the case DTO built next needs both.
			premise_Id= retrievePremise_Id(acctId);
			person_Id = retrievePerson(acctId);
			// The case is created in its initial status, then the direct SQL update moves it to
			// CLOSED and a log entry records that transition. The update needs the case id, so
			// creation must come first.
			toDoCase = createCaseForAccount( acctId, person_Id ,premise_Id, caseStatus);
			updateCaseStatus(toDoCase.getId().getIdValue(), COMPLETE);	
			createCaseLog(toDoCase,new CaseType_Id(CASE_TYPE), COMPLETE);			
			// Only ACTIVE agreements are processed here, whereas retrievePremise_Id looks at
			// agreements of any status.
			Query SAQuery=createQuery("from ServiceAgreement sa WHERE sa.account = :accId and sa.status = :stat");	    		
			SAQuery.bindId("accId", acctId);  			
    		SAQuery.bindLookup("stat",ServiceAgreementStatusLookup.constants.ACTIVE); 
    		List<ServiceAgreement> saList = SAQuery.list();    	               
            for(ServiceAgreement sa : saList){
            	// Service type id is trimmed and compared without regard to case, so "e" and "E "
            	// both qualify.
            	if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
            		ServiceAgreementServicePoints saSPs = sa.getServicePoints();
            		for(ServiceAgreementServicePoint saSP : saSPs){
            			ServicePoint_Id spId = saSP.getServicePoint().getId();            			
            			// Abolished points are skipped and keep their current status.
            			if(!spId.getEntity().getServicePointStatus().isAbolished()){

            			    servicePointType = spId.getEntity().getSpType();
            			    // The try covers one service point. Any exception logs the error and
            			    // returns at once with "FA Not Created", so later service points in
            			    // the loop are not processed.
            			    try {
                    			// Each branch has the same steps: create a pending activity with
                    			// its step rows, read its DTO back, set it to COMPLETED, write it
                    			// back, then mark the point temporarily disconnected. Only the
                    			// first matching type acts, and a point whose type matches none is
                    			// left untouched.
                    			if(servicePointType.equals(servicePointType1)){
                    				faId = getFieldActivityId(servicePointType1.getId(),fieldActivityType1.getId(),spId);
    							    FieldActivity_DTO fieldActivityDTO = faId.getEntity().getDTO();
    							    fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
    							    faId.getEntity().setDTO(fieldActivityDTO);
    							    setSPStatus(spId.getEntity(),ServicePointStatusLookup.constants.TEMP_DISCONNECTED);  
    							}
                    			else if(servicePointType.equals(servicePointType2)){
                    				faId = getFieldActivityId(servicePointType2.getId(),fieldActivityType2.getId(),spId);
                    				FieldActivity_DTO fieldActivityDTO = faId.getEntity().getDTO();
                    				fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
                     			    faId.getEntity().setDTO(fieldActivityDTO);
                    				setSPStatus(spId.getEntity(),ServicePointStatusLookup.constants.TEMP_DISCONNECTED);	
    							}
                    			else if(servicePointType.equals(servicePointType3)){
                    				faId = getFieldActivityId(servicePointType3.getId(),fieldActivityType3.getId(),spId);
                    				FieldActivity_DTO fieldActivityDTO = faId.getEntity().getDTO();
                    				fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
                     			    faId.getEntity().setDTO(fieldActivityDTO);
                    				setSPStatus(spId.getEntity(),ServicePointStatusLookup.constants.TEMP_DISCONNECTED);	
    							}
                    			else if(servicePointType.equals(servicePointType4)){
                    				faId = getFieldActivityId(servicePointType4.getId(),fieldActivityType4.getId(),spId);
                					FieldActivity_DTO fieldActivityDTO = faId.getEntity().getDTO();
                					fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
                					faId.getEntity().setDTO(fieldActivityDTO);
                    				setSPStatus(spId.getEntity(),ServicePointStatusLookup.constants.TEMP_DISCONNECTED);	
    							}
                    			else if(servicePointType.equals(servicePointType5)){
                    				faId = getFieldActivityId(servicePointType5.getId(),fieldActivityType5.getId(),spId);
                    				FieldActivity_DTO fieldActivityDTO = faId.getEntity().getDTO();
                    				fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
                    				faId.getEntity().setDTO(fieldActivityDTO);
                    				setSPStatus(spId.getEntity(),ServicePointStatusLookup.constants.TEMP_DISCONNECTED);	
    							}
                    			else if(servicePointType.equals(servicePointType6)){
                    				faId = getFieldActivityId(servicePointType6.getId(),fieldActivityType6.getId(),spId);
                    				FieldActivity_DTO fieldActivityDTO = faId.getEntity().getDTO();
                    				fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
                    				faId.getEntity().setDTO(fieldActivityDTO);
                    				setSPStatus(spId.getEntity(),ServicePointStatusLookup.constants.TEMP_DISCONNECTED);	                    				
    							} 
                    			else if(servicePointType.equals(servicePointType7)){
                    				faId = getFieldActivityId(servicePointType7.getId(),fieldActivityType7.getId(),spId);
                    				FieldActivity_DTO fieldActivityDTO = faId.getEntity().getDTO();
                    				fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
                    				faId.getEntity().setDTO(fieldActivityDTO);
                    				setSPStatus(spId.getEntity(),ServicePointStatusLookup.constants.TEMP_DISCONNECTED);                  				
    							}
                			}
                			catch (Exception e) {
                				logger.error(e);
                				dataElement.put(STRUCTURE.ERROR_DESCR, "FA Not Created");	
                				return dataElement;
                			}
            			}
            		}
            	}
            }
         		// Reached when no service point threw, including when the account has no active
         		// "E" agreements at all.
         		dataElement.put(STRUCTURE.STATUS_FLG, "SUCCESS");

		    logger.info("Returning from Read() after calling createCaseForAccount()");
		    return dataElement;
		 }else{
		     logger.info("Returning from Read() without calling createCaseForAccount()");
	   		// The error branch writes no status flag, only the description.
	   		dataElement.put(STRUCTURE.ERROR_DESCR, "ACCT_ID NOT VALID");
		   	return dataElement;
		}			
	}		
	
	private ToDoCase createCaseForAccount(Account_Id accountId, Person_Id person_Id,Premise_Id premise_Id, 
			CaseStatus_Id caseStat) {
		   
			try {
				ToDoCase_DTO caseDto = new ToDoCase_DTO();
				caseDto.setAccountId(accountId);			
				caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN); 
				caseDto.setCaseStatusId(caseStat);
				caseDto.setUserId(getActiveContextUser().getId()); 
				// The same person is used as both contact person and case person.
				caseDto.setContactPersonId(person_Id);
				caseDto.setPersonId(person_Id);
				caseDto.setPremiseId(premise_Id);
				toDoCase = caseDto.newEntity();			
			} catch (Exception e) {
				e.printStackTrace();
			}
				return toDoCase;
		  }
	
	/**
	 * Walks the case type's statuses and returns the first one whose condition is initial, rebuilt
	 * as an id from the case type and its status code. It returns null when none is initial.
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
		
		   CaseTypeCaseStatues caseStatues = caseTypeId.getEntity()
		    .getCaseStatues();
		   Iterator<CaseStatus> iterator = caseStatues.iterator();
		   
		   while (iterator.hasNext()) {
		  
		   CaseStatus caseStatus = iterator.next();
		   if (caseStatus.getStatusCondition().isInitial()) {
		 
		   CaseStatus_Id caseStatus_Id = new CaseStatus_Id(caseTypeId,
		    caseStatus.getId().getStatus());
		 
		   return caseStatus_Id;
		   }
			   
		   } 
		return null;
		   }
			
	/**
	 * Scans every account person, so when several are flagged as main customer the last one
	 * iterated wins. When none is flagged, the person_Id field is returned as it already stood.
	 */
	public Person_Id retrievePerson(Account_Id account_Id){
		AccountPersons accPers = account_Id.getEntity().getPersons();
		Iterator<AccountPerson> iterator = accPers.iterator();
		while(iterator.hasNext()){
			AccountPerson accPer = iterator.next();
			if(accPer.getIsMainCustomer().isTrue()){
				person_Id = accPer.fetchIdPerson().getId();
			}
		}
		
		return person_Id;
	}
	/**
	 * Takes agreements of any status for the account. The last one with service type exactly "E"
	 * (trimmed, case-sensitive) supplies the premise, and with no match the premise_Id field is
	 * returned as it already stood.
	 */
	private Premise_Id retrievePremise_Id(Account_Id account_Id){
		ServiceAgreement sa=null;
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
    	// bindEntity needs the account entity itself, hence the lookup and cast rather than
    	// binding the id.
    	saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) account_Id.getEntity());
    	List <ServiceAgreement> saList = saQry.list();
    	for(ServiceAgreement agreement :saList){
    		if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")){	 
    	   		sa=agreement;
	    		premise_Id = sa.getPremiseId();
    		}
    	}
    	return premise_Id;
	
	}
	
		/**
		 * The first parameter, named spId, is a service point type id, and spId1 is the service
		 * point. The method looks up the field service control keyed by (type, operational area,
		 * activity type) to get a dispatch group. It then creates a pending, dispatch-eligible
		 * activity on the point and inserts its step rows.
		 */
		private FieldActivity_Id getFieldActivityId(ServicePointType_Id spId, FieldActivityType_Id faType_Id,ServicePoint_Id spId1){
		FieldActivity_DTO newFaDto=null;
		DispatchGroup_Id dispgpid=null;
		Set opareas=spId1.getEntity().getOperationAreas().asSet();
		OperationalArea_Id oparea_id = getOpAreaId(opareas,faType_Id,spId1);

		  try{
			  FieldServiceControl_Id fsc = new FieldServiceControl_Id(spId, oparea_id, faType_Id);
			  logger.info(new StringBuilder().append("SP Field service control").append(fsc).toString());
			  logger.info(new StringBuilder().append("SP fatype_id service control").append(faType_Id).toString());
			  // A missing control record surfaces as an exception here. The catch logs it, calls
			  // addError, and leaves the dispatch group null on the new activity.
			  dispgpid = fsc.getEntity().getDispatchGroup().getId(); 
			  
		  }
		  catch(Exception e)
		  {
			  logger.info(new StringBuilder().append("No Field Service Control for").append(oparea_id).append(",").append(faType_Id).append(",").append(spId).toString());
			  addError(MessageRepository.requiredFSC(spId1.getIdValue(), faType_Id.getIdValue()));
		  }
		  newFaDto= new FieldActivity_DTO();
		  newFaDto= new FieldActivity_DTO();
		  newFaDto.setServicePointId(spId1);
		  newFaDto.setFieldActivityTypeId(faType_Id);
		  // Creation and schedule start both come from the system time, through separate calls.
		  newFaDto.setCreationDateTime(getSystemDateTime());
		  newFaDto.setScheduleDateTimeStart(getSystemDateTime());
		  newFaDto.setDispatchGroupId(dispgpid);
		  newFaDto.setIsEligibleForDispatch(Bool.TRUE);
		  // The activity starts as PENDING, and read() changes it to COMPLETED right after this
		  // method returns.
		  newFaDto.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);
		  FieldActivity fieldActivity = newFaDto.newEntity();		
		  // Step rows are written right after the entity exists, because the insert needs the new
		  // activity id.
		  createFieldActivityStep(fieldActivity);
		  return newFaDto.getId();
	}
	
	
	/**
	 * Prefers the service point's own operational areas and falls back to those of the activity
	 * type's field service class. In both cases the last area the iterator yields wins.
	 */
	private OperationalArea_Id getOpAreaId(Set opareas,FieldActivityType_Id faType_Id,ServicePoint_Id spId1){
		OperationalArea_Id oparea_id =null;
	  
		  if(opareas.size()>0)
		  {
			  Iterator opiter = opareas.iterator();
			  while(opiter.hasNext())
			  {
				  ServicePointOperationArea oparea = (ServicePointOperationArea)opiter.next(); 
				  // The area id is reached through the area entity to its operations area, not
				  // read from the link key directly.
				  oparea_id=oparea.getId().getEntity().getOperationsArea().getId();
				  logger.info(spId1 + "'s OP AREA ID:" + oparea_id);  
			  }
			  return oparea_id;
		  }
		  else 
		  {
			  opareas = faType_Id.getEntity().getFieldServiceClass().getFieldServiceOperationalAreas().asSet();
			  // With no areas on either side an error is added, the empty loop runs zero times,
			  // and null is returned.
			  if(opareas.size()==0)
			  {
				  addError(MessageRepository.forSPAtleastOneOPAREARequired(spId1.getIdValue()));  
			  }
			  Iterator opiter = opareas.iterator();
			  while(opiter.hasNext())
			  {
				  FieldServiceOperationalArea oparea = (FieldServiceOperationalArea)opiter.next();
					  oparea_id = oparea.getId().getOperationsArea().getId();
					  logger.info(new StringBuilder().append("OP AREA ID for SP").append(spId1).append("is:").append(oparea_id).toString());  
				  }
			  }
	  return oparea_id;
	}  
	    
	/**
	 * Closes the case by direct SQL on ci_case: it sets the status code to the given value and the
	 * condition flag to 'CLSD', matched by case id through named binds.
	 */
	private void updateCaseStatus(String caseId, String caseStatus) {
		String sqlCaseUpdate = new StringBuilder()
		    .append("update ci_case set case_status_cd = :caseStatus")
		    .append(" , CASE_COND_FLG ='CLSD' where case_id = :caseId  ")
		    .toString();
		  PreparedStatement prepareStatement = createPreparedStatement(sqlCaseUpdate);
		    prepareStatement.bindString("caseStatus", caseStatus, "CASE_STATUS_CD");
		    prepareStatement.bindString("caseId", caseId, "CASE_ID");
		    prepareStatement.executeUpdate();
		  }
		  
		  /**
		   * Adds a status-transition log to the case, dated now and attributed to the active user.
		   * Its status id is keyed by the case type and the given status code.
		   */
		  private void createCaseLog(ToDoCase toDoCase,CaseType_Id caseType, String caseStatus) {
			  logger.info("************* Inside createCaseLog Start *********************");
		  CaseLog_DTO caseLogDto =toDoCase.getLogs().newChildDTO();	
		  // The log id always uses sequence number 1.
		  CaseLog_Id caseLogId =new CaseLog_Id(toDoCase, BigInteger.ONE);
		  caseLogDto.setId(caseLogId);
		  		 
		  caseLogDto.setLogDateTime(getSystemDateTime());	
		
		  caseLogDto.setUserId(getActiveContextUser().getId());
		  caseLogDto.setCaseStatusId(new CaseStatus_Id(caseType, caseStatus));		
		  caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);			  		  
		  caseLogDto.newEntity();
		  logger.info("************* Inside createCaseLog End *********************");
		  }
		
		  /**
		   * Trims the code and returns the service point type entity, or null when none exists.
		   */
		  private ServicePointType validateServicePointType(String spType){		
			  ServicePointType sp_Type  = null;
			  ServicePointType_Id servicePointType_Id  = new ServicePointType_Id(spType.trim()); 
					if(notNull(servicePointType_Id.getEntity())){
						sp_Type=servicePointType_Id.getEntity();
				}
					return (sp_Type);
		  }
		  
		  /**
		   * Trims the code and returns the field activity type entity, or null when none exists.
		   */
		  private FieldActivityType validateFieldActivityType(String faType){		
			  FieldActivityType fa_Type  = null;
			  FieldActivityType_Id fieldActivityType_Id  = new FieldActivityType_Id(faType.trim()); 
					if(notNull(fieldActivityType_Id.getEntity())){
						fa_Type=fieldActivityType_Id.getEntity();
				}
					return (fa_Type);
		  }
		  public OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id)
		  {
			  // Returns null for any argument.
			  return null;
		  }
		  
		 /**
		  * Exceptions are printed and rethrown, so a failed status change stops read() and is
		  * reported as an error.
		  */
		 private void setSPStatus(ServicePoint servicePoint, ServicePointStatusLookup spStatusLookup){
				  try {
					// Every status change goes through the DTO and is written back with setDTO.
					// Only TEMP_DISCONNECTED also sets today's date as abolished date,
					// DISCONNECTED as source status and "MTR" as disconnect location.
					ServicePoint_DTO sp_Dto=servicePoint.getDTO();
					sp_Dto.setServicePointStatus(spStatusLookup);
					if(spStatusLookup.equals(ServicePointStatusLookup.constants.TEMP_DISCONNECTED)){
					sp_Dto.setAbolishedDate(getSystemDateTime().getDate());
					sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
					sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id("MTR"));
					}
					servicePoint.setDTO(sp_Dto);
				} catch (Exception e) {
					e.printStackTrace();
					// Runtime exceptions are rethrown as they are, and checked ones are wrapped,
					// so callers only see unchecked exceptions.
					if (e instanceof RuntimeException) throw (RuntimeException) e;
					throw new RuntimeException(e);
				}			  
		}
	  /**
	   * Inserts one CI_FA_STEP row for each step type of the activity's type. The insert uses
	   * positional VALUES, so the named parameters must stay in the table's column order. Sequence
	   * numbers start at 1 for each activity.
	   */
	  public void createFieldActivityStep(FieldActivity fa){
		  PreparedStatement preparedStatement = null;
		  String sqlQuery=null;
		  int seqNum = 1;
		  FieldActivityType_Id faType = fa.getFieldActivityType().getId();
		  FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();
		  for(FieldActivityStepType faStepType:faStepTypes){
			  FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
			  String faId = fa.getId().getIdValue();
			  String faStepTypActFlg = "  ";
			  // Unused key columns get blank-padded strings of fixed width (ten spaces, twelve for
			  // mrId, four for the entity flag) rather than nulls.
			  String spwanedFaId = "          ",
					  acctId = "          ",
					  ccId = "          ",
					  stepEntityFlg = "    ",
					  spItemHisId = "          ",
					  spMtrHisId = "          ",
					  spId = "          ",
					  itemId = "          ",
					  mrId = "            ",
					  mtrCfgMtrId = "          ",
					  mtrId = "          ",
					  dvTestId = "          ";
			  int version = 1;
			  
			  // Only disconnect steps get the service point entity flag. Other steps keep the
			  // blank flag, and spId stays blank in every case.
			  if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)){
				  stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			  }
			  // The action flag column takes the lookup's string form, replacing the two-space
			  // default.
			  faStepTypActFlg = actionLookUp.toString();
			  sqlQuery="INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";		  
			  try {
				  preparedStatement = createPreparedStatement(sqlQuery);
				  	preparedStatement.bindString("faId", faId, "FA_ID");
				  	// Sequence number and version are bound as strings against their
				  	// numeric-looking columns.
				  	preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
				  	preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
				  	preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
				  	preparedStatement.bindString("acctId", acctId, "ACCT_ID");
				  	preparedStatement.bindString("ccId", ccId, "CC_ID");
				  	preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
				  	preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");
				  	preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");	
				  	preparedStatement.bindString("spId", spId, "SP_ID");
				  	preparedStatement.bindString("itemId", itemId, "ITEM_ID");
				  	preparedStatement.bindString("mrId", mrId, "MR_ID");
				  	preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
				  	preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
				  	preparedStatement.bindString("version", String.valueOf(version), "VERSION");
				  	preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
				  	int i = preparedStatement.executeUpdate();
				  	// The sequence only advances after a row is written. An insert that writes no
				  	// row lets the next step reuse the same number.
				  	if(i>0){
				  		seqNum ++;
				 }
				  
			  } catch (Exception e) {
				  // Insert failures are printed and passed on to the caller, so no further steps
				  // are written.
				  e.printStackTrace();
				  throw e;
			  }
		  }
	  }
}
