/*
 * Fills in the digit counts of a meter register on a to-do case. invoke takes the value of the
 * case characteristic whose type equals getRegValue(). It then walks the case account's service
 * agreements to pick a service point, finds the meter configuration installed there, and looks for
 * a register whose unit of measure matches that value. The matched register's digits left and
 * right are written back to the case as DIGLEFT and DIGRIGHT characteristics through
 * writeDigitCount. setCase must run before invoke, and the lookups pass their results from step to
 * step through instance fields.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * Register Correction
 */
public class CmRegisterCorrection_Impl extends CmRegisterCorrection_Gen
		implements EnterStatusAlgorithmSpot {

	
	
	private static final Logger logger = LoggerFactory
			.getLogger(CmRegisterCorrection_Impl.class);

	

	
	/**
	 * Case given by setCase; invoke dereferences it at once, so it must be set before invoke runs.
	 */
	ToDoCase toDoCase		 	= null;

	MeterConfiguration_Id meterConfiguration_Id;
	String 					sbmUnitOfMeasure ;
	
	BigInteger registerKVASeqNo;
	BigInteger registerKVAHSeqNo;
	BigInteger registerKWSeqNo;
	BigInteger registerKWHSeqNo;
	Register				register;
	
	
	
	
	ToDoCase_Id 			case_Id;
	
	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	
	ServiceAgreementServicePoint sasp;
    ServicePoint servicePoint;
    /**
     * Service point chosen by invoke: the last one seen on the last qualifying service agreement,
     * used afterwards to find the installed meter.
     */
    ServicePoint_Id servicePoint_Id;
    ServicePointType_Id servicePointType_Id;
    FieldActivityType_Id faType_Id;
    CaseCharacteristic caseChar = null;
    CharacteristicType_Id caseCharId = null;
    String characteristicType = null;
    /**
     * Starts false and is set true by invoke once a register matches; invoke never sets it back to
     * false.
     */
    Boolean registerFlag=false;
    String rignt;
	
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {
		
		// Digit counts start at 0 and stay 0 when no register matches.
		int leftDigit=0;
		int rightDigit=0;
		 String regValue = null;
		 String uomID = null;
		 case_Id = toDoCase.getId();
		 CaseCharacteristic_DTO adhocCaseCharacteristic_DTO = null;
		 
		
		 account_Id = toDoCase.getAccountId();
		 
		// Scans the case characteristics for the first whose type code equals getRegValue(),
		// ignoring case and surrounding blanks. If none matches, regValue stays null, and no
		// register can match later because equalsIgnoreCase returns false for null.
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		for(Iterator i=casechars.iterator();i.hasNext();){
			caseChar = (CaseCharacteristic) i.next();
			
			this.caseCharId= caseChar.getDTO().getId().getCharacteristicType().getId();
			characteristicType = this.caseCharId.getIdValue().trim();
			if((this.getRegValue() !=null) && ((getRegValue().trim()).equalsIgnoreCase(characteristicType))){
				regValue = caseChar.getCharacteristicValue().trim();
				
				break;
			}
		
		}
		
		// Lists every service agreement of the case account; only those of service type "E" with a
		// blank special role are used below.
		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
		
		query.bindEntity("accountId", (SimpleKeyedBusinessEntity)account_Id.getEntity());
		 if (query != null) {
			 for (Iterator saIterator = query.list().iterator(); saIterator.hasNext();) {
				 serviceAgreement = (ServiceAgreement)saIterator.next();
				 if (((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()).toString().trim()).equalsIgnoreCase("E") 
						 && (serviceAgreement.getServiceAgreementType().getSpecialRole()).isBlankLookupValue() ){
					 serviceAgreement_Id = serviceAgreement.getId();
					 Set sps = serviceAgreement.getServicePoints().asSet();
					 // Each service point overwrites servicePoint_Id, so with several agreements
					 // or points the last one visited wins; if no agreement qualifies, the field
					 // keeps its earlier value.
					 for (Iterator iterator = sps.iterator(); iterator.hasNext();) {
						 
						sasp = (ServiceAgreementServicePoint)iterator.next();
						servicePoint = sasp.getServicePoint();
						servicePoint_Id = servicePoint.getId();
						
					}
				 }
			 }
		 }
		 
		
		// Finds meter configurations still installed at the chosen service point, that is, history
		// rows with no removal date-time; each row yields only the configuration id.
		Query mtrQuery =  createQuery("from ServicePointMeterHistory hist, MeterConfiguration config where hist.meterConfiguration = config.id"
		+ " and hist.servicePoint=:servicePoint_Id " + " and hist.removalDateTime is  null ");


		mtrQuery.bindId("servicePoint_Id", (StringId) servicePoint_Id);
		
		mtrQuery.addResult("configuration_Id","config.id");


		// Only the first row is used; with no installed meter, nothing further happens and no
		// characteristic is written.
		if (mtrQuery.listSize() > 0l){
			MeterConfiguration_Id mtrConfigId = (MeterConfiguration_Id) mtrQuery.firstRow();
			
			mtrConfigId.getEntity().getRegisters().asSet();
			Iterator<Register> regItr= mtrConfigId.getEntity().getRegisters().asSet().iterator();
			while(regItr.hasNext()){
				Register reg = regItr.next();
				uomID= reg.getUnitOfMeasure().getId().getIdValue();
				// Compares each register's unit-of-measure code with regValue, ignoring case; when
				// several match, the last one supplies the digit counts. Example: a match with 6
				// digits left and 2 right gives DIGLEFT "6" and DIGRIGHT "2".
				if(uomID.trim().equalsIgnoreCase(regValue)){
					
					registerKVASeqNo=reg.getSeq();
					 leftDigit = reg.getNumberOfDigitsLeft().intValue();
					rightDigit = reg.getNumberOfDigitsRight().intValue() ;
					registerFlag=true;
				
				}
			}
			if(registerFlag.equals(false)){
				addError(MessageRepository.selectedRegister());
			}
			
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
		            "DIGLEFT");

			// Sequence zero keys a single DIGLEFT value per case, so a later run finds and updates
			// that same row instead of adding another.
			CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
		            characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);

			adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();

			adhocCaseCharacteristic_DTO.setId(caseCharId);
			adhocCaseCharacteristic_DTO.setAdhocCharacteristicValue(String
		            .valueOf(leftDigit));
			
			// An existing value from an earlier entry is updated; any other failure is printed and passed
			// on to the caller, so the DIGRIGHT step does not run.
			writeDigitCount(caseCharId, adhocCaseCharacteristic_DTO);
			CharacteristicType_Id characteristicType_IdRight = new CharacteristicType_Id(
		            "DIGRIGHT");

			CaseCharacteristic_Id caseCharIdRight = new CaseCharacteristic_Id(
					characteristicType_IdRight, toDoCase.getId(), BigInteger.ZERO);

			adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();

			adhocCaseCharacteristic_DTO.setId(caseCharIdRight);
			adhocCaseCharacteristic_DTO.setAdhocCharacteristicValue(String
		            .valueOf(rightDigit));
			writeDigitCount(caseCharIdRight, adhocCaseCharacteristic_DTO);
		}
	}

	/**
	 * Stores the characteristic DTO under its id. An existing value from an earlier entry is
	 * updated, otherwise the row is added; any failure is printed and passed on.
	 */
	private void writeDigitCount(CaseCharacteristic_Id digitCharId, CaseCharacteristic_DTO digitCharDto) {
		try {
			// A row found under this id was written earlier, so only its value is copied onto the
			// stored DTO and saved back.
			if (notNull(digitCharId.getEntity())) {
				CaseCharacteristic_DTO existingDto = digitCharId.getEntity().getDTO();
				existingDto.setAdhocCharacteristicValue(digitCharDto.getAdhocCharacteristicValue());
				digitCharId.getEntity().setDTO(existingDto);
			} else {
				// No row yet: the DTO built by invoke is inserted as a new entity.
				digitCharDto.newEntity();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Runtime exceptions are rethrown unchanged; checked ones are wrapped so the method
			// needs no throws clause.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

}
