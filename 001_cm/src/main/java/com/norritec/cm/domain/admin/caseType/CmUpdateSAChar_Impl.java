/*
 * Keeps the EDEXMFLG characteristic of an account's service agreement in line with the value held
 * on a to-do case when the case enters a status. invoke reads the case's account and finds that
 * account's single active service agreement of service type E. It then looks for an existing
 * EDEXMFLG row on that agreement. An existing row gets the case value, and its effective date is
 * then moved to the SA start date by a direct SQL update. A missing row is created with the SA
 * start date as its effective date. setCase must run before invoke, since every step reads the
 * stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Enter-status algorithm whose whole effect is the characteristic change made in invoke.
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused" })
/**
 * 
 * @include .CmUpdateSAChar
 */
public class CmUpdateSAChar_Impl extends CmUpdateSAChar_Gen implements EnterStatusAlgorithmSpot{

	
	// Holds the case passed to setCase and stays null until that call. invoke and
	// getCharactersticValue both read it.
	ToDoCase toDoCase = null;
	private static final Logger logger = LoggerFactory.getLogger(CmUpdateSAChar_Impl.class);
	
	/**
	 * This class - UpdateSAChar - updates characteristics of SA based on customer change in TO DO CASE.
	 * It will insert the characteristic on Service agreement if not already exist.
	 * If the characteristic is present, it will update it.
	 */
	
    @Override
    public String getNextCaseStatus() {
    	// This getter and the next two return null, so the algorithm proposes no next status, no
    	// transition condition and no auto-transition value.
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
    public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
    }
    
    // The original status is not kept, and nothing here depends on it.
    @Override
    public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
    }
    
    @Override
    public void invoke() {
    		
    	// The characteristic type is fixed in code, not taken from a soft parameter.
    	CharacteristicType_Id charTypeId = new CharacteristicType_Id("EDEXMFLG");
    	Account_Id acctId = toDoCase.getAccountId();
    	ServiceAgreement sa = getActiveServiceAgreement(acctId);
    	ServiceAgreementCharacteristic saChar = getSaChar(sa,charTypeId);
    	
    	// The path is chosen only by whether the SA already has a row of this type, whatever that
    	// row's effective date.
    	if(!isNull(saChar))
    		updateCharValue(saChar,charTypeId, sa);
    	else 
    		insertCharValue(sa,charTypeId.getEntity());
    }

	// Returns the first characteristic whose type code matches, or null when none does. Both codes
	// are trimmed, so padding does not stop a match. If several dated rows of the type exist, the
	// one the iterator yields first is used.
	private ServiceAgreementCharacteristic getSaChar(ServiceAgreement sa, CharacteristicType_Id charTypeId) {
		
		ServiceAgreementCharacteristics sch = sa.getCharacteristics();
		Iterator<ServiceAgreementCharacteristic> saCharIterator = sch.iterator();
		ServiceAgreementCharacteristic saChar = null;
		while(saCharIterator.hasNext()) {
			saChar = saCharIterator.next();
			if(saChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim().equals
				(charTypeId.getIdValue().toString().trim())) {
				return saChar;
			}
		} 
		return null;
	}
	
	// Joins SA and SA type on type code and division, and filters by the account, the account's
	// division, active status and service type E. Exactly one row is expected; any other count is
	// logged and raised through addError with the notValidNoOfSa message. The service agreement is
	// then taken from the first row.
	private ServiceAgreement getActiveServiceAgreement(Account_Id acctId) {
		
		StringBuilder fetchServiceAgreement = new StringBuilder();
		fetchServiceAgreement
			.append("  from ServiceAgreement sa , ServiceAgreementType sat  ")
				.append("where sa.account= :account  ")
					.append("and sa.serviceAgreementType.id.division=:division   ").
						append("and sat.id.saType=sa.serviceAgreementType.id.saType  ")
					.append("and sat.id.division=sa.serviceAgreementType.id.division  ")
						
				.append(" and sa.status = :saStatus   ")
					.append(" and sat.serviceType=:serviceType "); //Service Type 'E' for Energy Service. 
		Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement.toString());
		
		fetchSaForAccount.bindEntity("account", (SimpleKeyedBusinessEntity)acctId.getEntity());
		fetchSaForAccount.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
		fetchSaForAccount.bindId("division", (StringId)(acctId.getEntity().getDivisionId()));
		fetchSaForAccount.bindEntity("serviceType", (SimpleKeyedBusinessEntity)(new ServiceType_Id("E")).getEntity());
		fetchSaForAccount.addResult("serviceAgreementId", "sa.id");
		fetchSaForAccount.addResult("endDate", "sa.endDate");
		// Latest end date first
		fetchSaForAccount.orderBy ("endDate",-1);
		logger.info(" Numner Of Active Service Agreement for account id : " 
				+ acctId + " is : " + fetchSaForAccount.listSize());
		if(fetchSaForAccount.listSize() != 1){
			logger.info("Unique Active and Energy type Service Agreement does not exists for account : " 
					+ acctId.getIdValue().trim());
			addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));
		}
		QueryResultRow activeServiceAgreement = fetchSaForAccount.firstRow();
		ServiceAgreement_Id saId = (ServiceAgreement_Id)activeServiceAgreement.get("serviceAgreementId");		
		return saId.getEntity();
	}
	
	// Sets the value from the case only when the case has one, and saves it. The effective date is
	// then rewritten either way, so an existing row is always realigned to the SA start date.
	private void updateCharValue(ServiceAgreementCharacteristic saChar,CharacteristicType_Id charTypeId,
			ServiceAgreement sa) {
		
		String newCharValue = getCharactersticValue(charTypeId);
		Date effectiveDate = getSaStartDate(sa);
		
		if(!isNull(newCharValue)) {
			// SA Char Update.
			ServiceAgreementCharacteristic_DTO serviceAgreementDTO = saChar.getDTO();
			serviceAgreementDTO.setCharacteristicValue(newCharValue);
			saChar.setDTO(serviceAgreementDTO);
			saveChanges();
		}
		
		// Set the effective date to the SA start date directly in CI_SA_CHAR
		// via createPreparedStatement().
		
		StringBuilder updateEffectiveDate = new StringBuilder();
		// This statement changes only the CI_SA_CHAR row updated through the DTO.
		updateEffectiveDate.append("update CI_SA_CHAR set ");
		updateEffectiveDate.append("EFFDT = :effectiveDate ");
		// The old effective date from the row's id pins the statement to that one row, because
		// SA_ID and CHAR_TYPE_CD alone could match other dated rows of the same type.
		updateEffectiveDate.append("where SA_ID = :saId and CHAR_TYPE_CD = :charTypeCode and EFFDT = :oldEffectiveDate");
		PreparedStatement updateEffectiveDateQuery = createPreparedStatement(updateEffectiveDate.toString());
		updateEffectiveDateQuery.bindEntity("saId", (SimpleKeyedBusinessEntity)sa);
		updateEffectiveDateQuery.bindEntity("charTypeCode", (SimpleKeyedBusinessEntity)charTypeId.getEntity());
		updateEffectiveDateQuery.bindDate("effectiveDate",effectiveDate);
		updateEffectiveDateQuery.bindDate("oldEffectiveDate",saChar.getId().getEffectiveDate());
		// A count other than one is neither logged nor treated as an error.
		if(updateEffectiveDateQuery.executeUpdate() == 1) {
			logger.info("Effective Date updated forcefully to : " + effectiveDate.toString());
		}
	}

	// Returns the trimmed case value for the matching type, or null when the case has none. The
	// loop does not stop at a match, so when several rows share the type, the last one the
	// iterator yields wins.
	private String getCharactersticValue(CharacteristicType_Id charType) {
		String charValue = null;
		Iterator<CaseCharacteristic> charIterator = toDoCase.getCharacteristics().iterator();
		
		while(charIterator.hasNext()) {
			CaseCharacteristic caseCharacterstic = charIterator.next();
			if(caseCharacterstic.fetchIdCharacteristicType().getId().getIdValue().toString().trim().
						equals(charType.getIdValue().toString().trim())) {
				charValue = caseCharacterstic.getCharacteristicValue().toString().trim();
			}
		}
		return charValue;		
	}

	// Creates a row keyed by SA, type and SA start date, valued from the case, and saves it.
	private void insertCharValue(ServiceAgreement sa, CharacteristicType characteristicType) {
		
		Date effectiveDate = getSaStartDate(sa);
		ServiceAgreementCharacteristic_Id saCharId = new ServiceAgreementCharacteristic_Id(sa, characteristicType, effectiveDate);
		
		String charValue = getCharactersticValue(characteristicType.getId());
		ServiceAgreementCharacteristic_DTO newServiceAgreementChar = new ServiceAgreementCharacteristic_DTO();
		newServiceAgreementChar.setId(saCharId);
		newServiceAgreementChar.setCharacteristicValue(charValue);
		newServiceAgreementChar.newEntity();
		saveChanges();
	}

	// Both the insert and the update path take their effective date from here.
	private Date getSaStartDate(ServiceAgreement sa) {
		return sa.getStartDate();
	}
}
