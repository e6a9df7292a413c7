package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.businesscomponent.CmMeterReplacementBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Service to create a new meter replacement case for an account.
 */
public class CmMeterRepPostCaseService extends CmMeterRepPostCaseService_Gen{
	
	Logger logger = LoggerFactory
			.getLogger(CmMeterRepPostCaseService.class);
	
	/**
	 * Supplies the premise and the person for an account in createCase; it is created once per
	 * service object.
	 */
	CmMeterReplacementBusinessComp_Impl mtrRepComp = new CmMeterReplacementBusinessComp_Impl();
	
	/**
	 * Set by createCaseForAccount and read afterwards by createCaseCharacteristic and by read; it
	 * stays null when read skips createCase.
	 */
	private ToDoCase toDoCase;
	/**
	 * Reading the input header and calling the private method to perform 
	 * case BO posting.
	 */
	@Override
	protected DataElement read(PageHeader header)
			throws ApplicationError {
		logger.info("CmMeterRepPostCaseService.read()");
		DataElement dataElement = new DataElement();
		String acctId = getInputHeader().get(CmMeterRepPostCaseService_Gen.STRUCTURE.HEADER.ACCT_ID);
		String mtrId = getInputHeader().get(CmMeterRepPostCaseService_Gen.STRUCTURE.HEADER.MTR_ID);
		String faId = getInputHeader().get(CmMeterRepPostCaseService_Gen.STRUCTURE.HEADER.FA_ID);
		
		try {
			
			// All three header values must be present: the account id is tested with isEmptyOrNull
			// and the other two with notEmptyOrBlank. When any is missing, no case is created,
			// IN_ERROR_SW is set to false and CASE_ID is not put.
			if(!(StringUtilities.isEmptyOrNull(acctId))&&StringUtilities.notEmptyOrBlank(mtrId)&&
					StringUtilities.notEmptyOrBlank(faId)){
			
			createCase(acctId, mtrId, faId);
			logger.info("Returning from Read() after calling createCase()");
			dataElement.put(CmMeterRepPostCaseService_Gen.STRUCTURE.IN_ERROR_SW, true);
			dataElement.put(CmMeterRepPostCaseService_Gen.STRUCTURE.CASE_ID, toDoCase.getId().getIdValue());
			}else{
				logger.info("Returning from Read() without calling createCase()");
				dataElement.put(CmMeterRepPostCaseService_Gen.STRUCTURE.IN_ERROR_SW, false);
			}
		}
		catch (Exception e) {
			// Exceptions are logged here and passed on to the caller.
			logger.error(e);
			// Runtime exceptions are rethrown as they are, and checked ones are wrapped, so read
			// can pass on any failure without declaring it.
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		
		return dataElement;
	}
	
	/**
	 * Calling private methods to post the Case BO and create the Case Characteristics
	 * 
	 * @param accountId
	 * @param meterId
	 * @param fieldActivityId
	 */
	private void createCase(String accountId, String meterId, String fieldActivityId) {
		logger.info("CmMeterRepPostCaseService.createCase()");
		try{
			
		Account_Id accId= new Account_Id(accountId);
		logger.info("case_type : "+accId.getEntity().getDivisionId().getIdValue());
		// The case type code is the first two characters of the account's division id followed by
		// "MTRREP". For example, division "ABXY" gives "ABMTRREP". A division id shorter than two
		// characters makes substring throw, and the catch below logs that and passes it on.
		String caseType = accId.getEntity().getDivisionId().getIdValue().substring(0,2).concat("MTRREP");
		
			// The business component looks up the premise and the person from the account, and
			// both go into the CM-CASEINIT request.
			Premise_Id premiseId = mtrRepComp.retrievePremiseId(accId);
			Person_Id personId = mtrRepComp.retrievePerson(accId);
			
			Meter_Id mtrId = new Meter_Id(meterId);
			FieldActivity_Id faId = new FieldActivity_Id(fieldActivityId);
			CaseType_Id caseTypeId = new CaseType_Id(caseType);
			// getCaseStatus picks the first status of this case type whose condition is final, and
			// returns null when there is none.
			CaseStatus_Id caseStatus = getCaseStatus(caseTypeId);
			String csStatus = caseStatus.getEntity().fetchIdStatus().trim();
			logger.info("case status>>>>>"+csStatus);
			
			toDoCase = createCaseForAccount(accId, personId, premiseId, csStatus, caseType);
			createCaseCharacteristic(mtrId, faId);
			logger.info("case id generated - "+toDoCase.getId().getIdValue() );
		}catch (Exception ex) {
			logger.error(ex);
			if (ex instanceof RuntimeException) throw (RuntimeException) ex;
			throw new RuntimeException(ex);
		} 
		
	}

	/**
	 * To create a new Case using 'CM-CASEINIT' BO
	 * 
	 * @param accountId
	 * @param personId
	 * @param premiseId
	 * @param caseStatus
	 * @param caseType
	 * @return
	 */
	private ToDoCase createCaseForAccount(Account_Id accountId, Person_Id personId, Premise_Id premiseId, String caseStatus,
			String caseType) {
		logger.info(" ------- invoking of BusinessObject------- ");

		 // The request gets a CM-CASEINIT root holding the account, case type, person, premise, a
		 // fixed status of INITIATE_UI and the trimmed id of the current user. The empty response
		 // document is replaced by whatever BusinessObjectDispatcher.add returns.
		 Document createCaseReq =DocumentHelper.createDocument();
		Document createCaseRes = DocumentHelper.createDocument();
      //adding the caseinit element and adding the required child into it.
        Element reqRoot= createCaseReq.addElement("CM-CASEINIT");
       
		reqRoot.addElement("accountId").addText(accountId.getIdValue()); 
		reqRoot.addElement("caseTypeBO").addText(caseType);
		reqRoot.addElement("personId").addText(personId.getIdValue());
		reqRoot.addElement("premiseId").addText(premiseId.getIdValue());
		reqRoot.addElement("status").addText("INITIATE_UI");
		reqRoot.addElement("user").addText(getActiveContextUser().getId().getIdValue().trim());
		logger.info("request scheme"+createCaseReq.asXML().toString());
		createCaseRes = BusinessObjectDispatcher.add(createCaseReq);
		 	Element requestRoot = createCaseRes.getRootElement();
		 	String caseid = requestRoot.elementText("toDoCaseId");
			logger.info("case ID  "+caseid);
			toDoCase = new ToDoCase_Id(caseid).getEntity();
			logger.info("toDoCase ID  "+toDoCase);
		 	logger.info("++++++end of the program++++++");
			 
			return toDoCase;
	}

	/**
	 * Adding case log to the case
	 * 
	 * @param toDoCase
	 * @param caseTypeId
	 */
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
		// Adds two log entries to the given case: sequence 1 of type CREATED and sequence 10 of
		// type STATUS_TRANSITION. Each is stamped with the system date-time, the current user and
		// the status from getCaseStatus for the case type.
		logger.info("CmMeterRepPostCaseService.createCaseLog()");
		//This will add the First Log.
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
		caseLogDto.newEntity();
		
		//This will add the Second Log.
		CaseLog_DTO caseLogDto2 = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId2 = new CaseLog_Id(toDoCase, BigInteger.TEN);
		caseLogDto2.setId(caseLogId2);
		caseLogDto2.setLogDateTime(getSystemDateTime());
		caseLogDto2.setUserId(getActiveContextUser().getId() );
		caseLogDto2.setCaseStatusId(getCaseStatus(caseTypeId));
		caseLogDto2.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		caseLogDto2.newEntity();
	}

	/**
	 * To get the case status depending on Case Type.
	 * 
	 * @param caseTypeId
	 * @return
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId){
		logger.info("CmMeterRepPostCaseService.getCaseStatus()");
		CaseStatus_Id csId = null;
		// Walks the statuses of the case type in the collection's iteration order and stops at the
		// first whose status condition is final. If every status is non-final, csId stays null and
		// null is returned.
		CaseTypeCaseStatues caseStatues =caseTypeId.getEntity().getCaseStatues();
		Iterator caseStatusIterator= caseStatues.iterator();
		while(caseStatusIterator.hasNext()){
			CaseStatus caseStatus = (CaseStatus) caseStatusIterator.next();
				if(caseStatus.getStatusCondition().isFinal()){
				csId =  new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
				break;
			}
		}
		return csId;
	}
	
	/**
	 * To create Case Characteristics.
	 * 
	 * @param meterId
	 * @param fieldActivityId
	 */
	private void createCaseCharacteristic(Meter_Id meterId, FieldActivity_Id fieldActivityId ) {
		logger.info("CmMeterRepPostCaseService.createCaseCharacteristic()");
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		CharacteristicType_Id characteristicType_Id_Mtr = new CharacteristicType_Id("METERID");
		CaseCharacteristic_Id caseCharacteristic_Id_Mtr = new CaseCharacteristic_Id(characteristicType_Id_Mtr,
				toDoCase.getId(), new BigInteger("30"));
		characteristic_DTO.setId(caseCharacteristic_Id_Mtr);
		// The characteristic value is the trimmed id, stored as foreign key value 1.
		characteristic_DTO.setCharacteristicValueForeignKey1(meterId.getIdValue().trim());
		characteristic_DTO.setVersion(BigInteger.ONE.intValue());
		try {
			// A failure here is only logged and not rethrown, so the FAID characteristic is still
			// attempted and createCase carries on.
			toDoCase.getCharacteristics().add(characteristic_DTO, characteristicType_Id_Mtr, new BigInteger("30"));
		} catch (Exception e) {
			logger.error(e);
		}
		CharacteristicType_Id characteristicType_Id_FA = new CharacteristicType_Id("FAID");
		CaseCharacteristic_Id caseCharacteristic_Id_FA = new CaseCharacteristic_Id(characteristicType_Id_FA,
				toDoCase.getId(), new BigInteger("20"));
		characteristic_DTO.setId(caseCharacteristic_Id_FA);
		characteristic_DTO.setCharacteristicValueForeignKey1(fieldActivityId.getIdValue().trim());
		characteristic_DTO.setVersion(BigInteger.ONE.intValue());
		try {
			toDoCase.getCharacteristics().add(characteristic_DTO, characteristicType_Id_FA, new BigInteger("20"));
		} catch (Exception e) {
			logger.error(e);
		}
	}
	
}
