/*
 * Runs when a case enters a status and rewrites registers on the meter configuration installed at
 * a service point of the case's account. invoke picks the service point, reads the new settings
 * from case characteristics matched against the soft parameters, records the current settings of
 * the register whose unit of measure matches, validates the new digit counts, then writes full
 * scale, digits, how-to-use, consumption type and read-out type to each matching register.
 * createCaseLog then reads the recorded old settings from instance fields to append a log entry
 * and save. setCase must precede invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.readOutType.entity.ReadOutType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * @BusinessComponent
 */
public class CmUpdateRegisterValue_Impl extends CmUpdateRegisterValue_Gen
		implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	CaseCharacteristic caseChar = null;
	CharacteristicType_Id caseCharId = null;
	String characteristicType = null;
	/**
	 * New digit counts from the case's ad hoc characteristic values; they stay null when no
	 * matching characteristic exists and are later parsed as integers.
	 */
	String newLeftValue,newRightValue;
	String howToUse ="";
	String conSub ="";
	String readOutType="";
	
	/**
	 * Settings of the matched register before the change; they keep these defaults when no
	 * register matches and are written as they stand into the case log.
	 */
	String oldhowToUse="";
	String oldconSub="";
	String oldreadOutType="";
	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	ServicePoint_Id servicePoint_Id;
	ServiceAgreementServicePoint sasp;
	ServiceAgreement_Id serviceAgreement_Id ;
	ServicePoint servicePoint;
	BigInteger registerKVASeqNo;
	
	String uomID = null;
	Register reg ;
	int oldleftDigit  =0;
	int oldrightDigit =0;
	int fullscale = 0;
	String newFullScale;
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

	/*
	 * Sets the current case.
	 */
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	/*
	 * Sets the case's original status.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	String regValue = null;
	String updatedFullScale;
	/**
	 * Digit appended once per requested position when building the full scale.
	 */
	String commonValue = "9";
	String updatedLeft = "";
	String updatedRight  ="";
	ReadOutType_Id readOutType_Id;
	
	
	
	@Override
	public void invoke() {
		account_Id = toDoCase.getAccountId();
		ToDoCaseCharacteristics casechar = toDoCase
				.getCharacteristics();
		// All service agreements of the account are read; only those whose service type id is "E"
		// and whose special role is blank supply a service point.
		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
		query.bindEntity("accountId",account_Id.getEntity());
		Iterator saIterator = query.list().iterator(); 
		while (saIterator.hasNext()){
			serviceAgreement = (ServiceAgreement)saIterator.next();
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") 
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() ){
				serviceAgreement_Id = serviceAgreement.getId();
				Set sps = serviceAgreement.getServicePoints().asSet();
				Iterator iterator = sps.iterator();
				// servicePoint_Id is overwritten for each service point visited, so with several
				// qualifying agreements or service points the last one iterated is used.
				while(iterator.hasNext()){
					sasp = (ServiceAgreementServicePoint)iterator.next();
					servicePoint = sasp.getServicePoint();
					servicePoint_Id = servicePoint.getId();
				}
			}
		}
		// Each case characteristic is matched by type code against every soft parameter, ignoring
		// case; digit counts come from the ad hoc value, the other settings from the
		// characteristic value, and settings with no match keep their defaults.
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();
		while (i.hasNext()) {
			caseChar= (CaseCharacteristic)i.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
			characteristicType = caseCharId.getIdValue().trim();
			if(getRegValue() !=null && getRegValue().trim().equalsIgnoreCase(characteristicType)){
				regValue = caseChar.getCharacteristicValue().trim();
			}
			if(getRightValue() !=null && getRightValue().trim().equalsIgnoreCase(characteristicType)){
				newRightValue = caseChar.getAdhocCharacteristicValue().trim();
			}
			if(getLeftValue() !=null && getLeftValue().trim().equalsIgnoreCase(characteristicType)){
				newLeftValue = caseChar.getAdhocCharacteristicValue().trim();
			}
			if(getHowToUse() !=null && getHowToUse().trim().equalsIgnoreCase(characteristicType)){
				howToUse = caseChar.getCharacteristicValue().trim();
			}
			if(getConSub() !=null && getConSub().trim().equalsIgnoreCase(characteristicType)){
				conSub = caseChar.getCharacteristicValue().trim();
			}
			if(getReadOutType() !=null && getReadOutType().trim().equalsIgnoreCase(characteristicType)){
				readOutType = caseChar.getCharacteristicValue().trim();
			}
		}
		Set regSet = toGetMeterConfigID(servicePoint_Id);
		// toGetMeterConfigID returns null when the service point has no installed meter
		// configuration; the empty set then leaves the old values at their defaults.
		if (regSet == null)
			regSet = Collections.emptySet();
		Iterator<Register> regItr = regSet.iterator();
		while(regItr.hasNext()){
			reg = regItr.next();
			uomID = reg.getUnitOfMeasure().getId().getIdValue();
			// The register is chosen by its unit of measure code equalling the case's register
			// value; if several match, the last one iterated sets the old values.
			if(uomID.trim().equalsIgnoreCase(regValue)){
				registerKVASeqNo = reg.getSeq();
				oldleftDigit  = reg.getNumberOfDigitsLeft().intValue();
				oldrightDigit = reg.getNumberOfDigitsRight().intValue();
				oldhowToUse = reg.getHowToUse().toString().trim();
				oldconSub = reg.getConsumptionType().toString().trim();
				if(notNull(reg.getReadOutTypeId()))
					oldreadOutType = reg.getReadOutTypeId().getIdValue().toString().trim();
				else
					addError(MessageRepository.readOutType());
			}
		}
		
		// New digit counts may not shrink: old left 6 with new left 5 adds an error, while a new
		// count of 6 or more passes.
		if(oldleftDigit>Integer.parseInt(newLeftValue)){
			addError(MessageRepository.leftValue());
		}
			
		if(oldrightDigit>Integer.parseInt(newRightValue) ){
			addError(MessageRepository.rightValue());
		}

		// Full scale is all nines for the requested number of digits on each side
		for(int i1=1;i1<= Integer.parseInt(newLeftValue);i1++){
			updatedLeft += commonValue;
		}
		
		for(int i1=1;i1<= Integer.parseInt(newRightValue);i1++){
			updatedRight  += commonValue ;
		}
			// For new left 5 and right 2 the loops give "99999" and "99", so the full scale
			// becomes "99999.99".
			updatedFullScale = updatedLeft+"."+updatedRight;

		// The register set is fetched again for the update pass, using the same service point.
		Set regSetToSave = toGetMeterConfigID(servicePoint_Id);
		if (regSetToSave == null)
			regSetToSave = Collections.emptySet();
		Iterator<Register> registerIterator = regSetToSave.iterator();
		
		BigDecimal bigFullScale = new BigDecimal(updatedFullScale);
		BigInteger bigUpdatedLeft = new BigInteger(newLeftValue);
		BigInteger bigUpdatedRight = new BigInteger(newRightValue);
		// The read-out type written back is the one recorded from the matched register in the scan
		// above.
		readOutType_Id = new ReadOutType_Id(oldreadOutType);
	
		Register regItRegister;
		Register_Id regID;
		Register_DTO register_DTO;
		while(registerIterator.hasNext()){
			regItRegister = registerIterator.next();
			if(regItRegister.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase(regValue)){
				regID = regItRegister.getId();
				// Changes are applied to the register's DTO and written back through setDTO on the
				// same entity.
				register_DTO = regID.getEntity().getDTO();
				register_DTO.setFullScale(bigFullScale);
				register_DTO.setNumberOfDigitsLeft(bigUpdatedLeft);
				register_DTO.setNumberOfDigitsRight(bigUpdatedRight);
				// Case codes map to how-to-use constants: "+" additive, "-" subtractive, "C"
				// check, "P" peak; any other code leaves the register's how-to-use as it was.
				if(howToUse.trim().equalsIgnoreCase("+"))
					register_DTO.setHowToUse(HowToUseLookup.constants.ADDITIVE);
				else if(howToUse.trim().equalsIgnoreCase("-"))
					register_DTO.setHowToUse(HowToUseLookup.constants.SUBTRACTIVE);
				else if(howToUse.trim().equalsIgnoreCase("C"))
					register_DTO.setHowToUse(HowToUseLookup.constants.CHECK);
				else if(howToUse.trim().equalsIgnoreCase("P"))
					register_DTO.setHowToUse(HowToUseLookup.constants.PEAK);
				
				// Likewise "C" sets consumptive and "S" subtractive consumption; other codes
				// change nothing.
				if(conSub.trim().equalsIgnoreCase("C"))
					register_DTO.setConsumptionType(ConsumptionTypeLookup.constants.CONSUMPTIVE);
				else if(conSub.trim().equalsIgnoreCase("S"))
					register_DTO.setConsumptionType(ConsumptionTypeLookup.constants.SUBTRACTIVE);
				
				register_DTO.setReadOutTypeId(readOutType_Id);
				regID.getEntity().setDTO((DataTransferObject)register_DTO);
			}
		}
		// Logging runs after the register updates so the entry can report the old values gathered
		// above.
		createCaseLog(toDoCase);
	}

	
	
	/**
	 * Finds the meter configuration still installed at the service point, meaning a history row
	 * with no removal date, and returns its registers as a set; only the first result row is used,
	 * and null is returned when there is no row.
	 */
	@Override
	public Set toGetMeterConfigID(ServicePoint_Id sp_Id) {
		
		Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config where "
				+ "hist.meterConfiguration = config.id and hist.servicePoint=:servicePointId and hist.removalDateTime is  null ");
		mtrQuery.bindId("servicePointId", sp_Id); 
		mtrQuery.addResult("configuration_Id", "config.id");
		MeterConfiguration_Id mtrConfigId=null;
		Set configIDSet = null;
		
			if (mtrQuery.listSize() > 0) {
				mtrConfigId = (MeterConfiguration_Id) mtrQuery.firstRow();
				configIDSet = mtrConfigId.getEntity().getRegisters().asSet();
		}
		
			return configIDSet;

	}
	
	/**
	 * Appends a log entry numbered one past the last existing entry: if the last iterated log has
	 * sequence 3, the new one gets 4. The case must already have at least one log, since the last
	 * entry's id is read.
	 */
	private void createCaseLog(ToDoCase toDoCase) {
		
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator caseLogIterator  = toDoCaseLogs.iterator();
		CaseLog caseStatus = null;
		while(caseLogIterator.hasNext()){
			 caseStatus  = (CaseLog)caseLogIterator.next();
		}
		
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase,
				caseStatus.getId().getSequence().add(BigInteger.ONE));
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser()
				.getId());

		caseLogDto.setCaseStatusId(toDoCase
				.getCaseStatus().getId());
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		
		// The description lists the old settings, for example "Old left value : 5, Old right value
		// :2, Old how to use data : ..." followed by the consumption and read-out values.
		caseLogDto.setLongDescription(new StringBuilder().append("Old left value : ").append(
		oldleftDigit).append(", Old right value :").append(oldrightDigit)
		.append(", Old how to use data : ").append(
		oldhowToUse).append(", Old Consumptive/Subtractive data :").append(oldconSub)
		.append(", Old Read out Type data : ").append(oldreadOutType).toString());
		
		
		caseLogDto.newEntity(); 

		// saveChanges runs once, after both the register DTO updates and the new log entity.
		saveChanges();
		
	}

}
