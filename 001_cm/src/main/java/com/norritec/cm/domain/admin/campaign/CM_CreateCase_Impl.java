/*
 * Runs as a campaign order-completion step that turns an order into a to-do case. setOrder must be
 * called before invoke. invoke reads the case type from the order field tied to the
 * connection-service characteristic and rejects old case types whose order start date is not in
 * the past. When the type exists, it creates the case with its initial status and a CREATED log.
 * It then checks the premise's SDOFICE service point, copies selected order field values onto the
 * case, tags the account, activates qualifying service agreements and stamps the order's division
 * on the account.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/* This algorithm creates a case based on the Order entries. If there are any characteristics assigned, the characteristic values from the order fields are migrated to the case characteristics. */

public class CM_CreateCase_Impl extends CM_CreateCase_Gen implements CampaignOrderCompletionAlgorithmSpot {
	
	/**
	 * Set by setOrder and read throughout invoke and its helpers, so invoke depends on setOrder
	 * having run first.
	 */
	private Order order;

	CaseStatus_Id caseStatusId;

	/**
	 * Set in invoke from the value getCaseType finds; null when no value was found.
	 */
	CaseType_Id caseTypeId;

	/**
	 * Case created by invoke; stays null when the case type does not resolve to an entity, and
	 * postData then skips both characteristic copying and APPNUM.
	 */
	ToDoCase toDoCase;
	
	PreparedStatement selectStatement;
	
	String charFlg = null;
	BigInteger seqNum;
	OrderField ordField;
	CharacteristicType_Id characteristicType_Id;
	CaseCharacteristic_Id caseCharId;
	
	String typeService = null;
	/**
	 * Initial status of the case type, set in invoke before createCase and createCaseLog, which
	 * both read this field rather than a parameter; null if the case type has no initial status.
	 */
	CaseStatus_Id caseStatus = null;
	/**
	 * Raw case type value from getCaseType; postData reads it again to decide whether supply start
	 * and end dates are copied.
	 */
	String CType = null;
	
	@Override
	public void setOrder(Order newOrder) {
		order = newOrder;

	}

	@Override
	public void invoke() {
		/* old case types must not have a start date on or after today */
		String caseType = getCaseType(order);
		// A null value leaves caseTypeId null, which skips both the old-case check and case
		// creation below.
		caseTypeId = isNull(caseType) ? null : new CaseType_Id(caseType);
		// getEntity must also resolve, so a case type code with no matching entity is treated like
		// no case type at all.
		if (notNull(caseTypeId) && notNull(caseTypeId.getEntity())) { 
			String typeOfConnect = caseTypeId.getIdValue().trim();
			// The comparison trims and ignores case, so a value such as " dv_old_case" still
			// matches.
			if ((typeOfConnect.equalsIgnoreCase("DV_OLD_CASE")) || (typeOfConnect.equalsIgnoreCase("MV_OLD_CASE")) || (typeOfConnect.equalsIgnoreCase("PV_OLD_CASE")) || (typeOfConnect.equalsIgnoreCase("PU_OLD_CASE"))){
				// An order starting today or later raises the error for these types; only a start
				// date before today passes.
				if (order.getStartDate().isSameOrAfter(getSystemDateTime().getDate())) {
					addError(MessageRepository.invalidOldCaseStartDate());
				}
			}
		}
			if(notNull(caseTypeId) && notNull(caseTypeId.getEntity())) {
		 		// The status must be stored before the two calls below, because both read the
		 		// caseStatus field.
		 		caseStatus=getCaseStatus(caseTypeId);
				toDoCase = createCase(order, caseTypeId);
				createCaseLog(toDoCase, caseTypeId);
			}	
				// the premise's SDOFICE service point must carry a DIV characteristic
				String value = null;
				// This check runs whether or not a case was created above.
				CharacteristicType sdOfice = (new CharacteristicType_Id("SDOFICE")).getEntity();
				// When the premise has no effective SDOFICE characteristic, the whole check is
				// skipped and no error is added.
				PremiseCharacteristic premChar = order.getPremiseId().getEntity().getEffectiveCharacteristic(sdOfice);
				if(notNull(premChar)) {
					// Foreign key value 1 of the premise characteristic is used as the service
					// point id.
					value = premChar.getCharacteristicValueForeignKey1();
					ServicePoint sp = (new ServicePoint_Id(value)).getEntity();
					if(notNull(sp)) {
						CharacteristicType div = (new CharacteristicType_Id("DIV")).getEntity();
						ServicePointCharacteristic spChar = sp.getEffectiveCharacteristic(div);
						// A service point that exists but lacks an effective DIV characteristic
						// gets the same error as a missing service point.
						if(isNull(spChar)) {
							addError(MessageRepository.invalidSDOValue());
						}
					}
					else{
						addError(MessageRepository.invalidSDOValue());
					} 
				}
		postData(order);
		
		// Both updates run whether or not a case was created.
		activateSA();
		updateCISDivAcct(order);
		/* Adding a navigation message for the user */
		addWarning(MessageRepository.caseNavigationInfo());
	}
	
	/**
	 * Returns the first status in the case type's status collection whose condition is initial,
	 * rebuilt as an id from the case type and status code; returns null if none is initial.
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
		CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
		Iterator<CaseStatus> caseStatusIterator = caseStatues.iterator();
		while(caseStatusIterator.hasNext()) {
			CaseStatus caseStatus = caseStatusIterator.next();
			if ((caseStatus.getStatusCondition().isInitial())) {
				return (new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus()));
			}
		}
		return null;
	}
	
	/**
	 * Builds an open case for the order's account, person and premise, owned by the current user,
	 * with phone as the preferred contact method.
	 */
	private ToDoCase createCase(Order order, CaseType_Id caseTypeId) {
		ToDoCase_DTO caseDto = new ToDoCase_DTO();
		caseDto.setAccountId(order.fetchAccount().getId());
		caseDto.setPersonId(order.getPersonId());
		caseDto.setPremiseId(order.getPremiseId());
		caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
		caseDto.setCaseStatusId(caseStatus);
		caseDto.setUserId(getActiveContextUser().getId());
		caseDto.setContactPersonId(order.getPersonId());
		caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
		PersonPhones pp = 
			    order.getPersonId().getEntity().getPhones();
		
		// Each pass overwrites phone and phone type, so the last phone in iteration order ends up
		// on the case; a person with no phones leaves both unset.
		Iterator<PersonPhone> saItr = pp.iterator();
		while(saItr.hasNext()) {
			PersonPhone saChar = saItr.next();
			caseDto.setPhone(saChar.getPhone());
			caseDto.setPhoneTypeId(saChar.getPhoneType().getId());	
		}
		 // newEntity creates the case and returns it for the log and characteristic steps.
		 return caseDto.newEntity();	
	}
	
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator<CaseLog> caseLogIterator = toDoCaseLogs.iterator();
		while(caseLogIterator.hasNext()) {
			CaseLog log = caseLogIterator.next();
		}
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		// Log sequence is fixed at 1, as the first log of a case created moments earlier.
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, new BigInteger("1"));
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(this.getActiveContextUser().getId());
		// Uses the same initial status as the case itself.
		caseLogDto.setCaseStatusId(caseStatus);
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED); 
		caseLogDto.newEntity();
		
	}
	
	/*
	 * Function getCaseType will read campaign field type and characteristic value from Order field to 
	 * get the corresponding case type for a application
	 */	
	private String getCaseType(Order order) {
		// Joins order fields to campaign field types on sequence, limited to this order and
		// campaign and to the field type whose characteristic type is the connection-service type.
		String query = " from OrderField orderField,CampaignFieldType campFtype "
				+ " where orderField.id.sequence=campFtype.id.sequence " 
				+ " and campFtype.characteristicEntityId.characteristicTypeId=:charType " 
				+ " and campFtype.id.campaign=:camp and orderField.id.order=:orderid ";
		Query q = createQuery(query);
		q.bindId("orderid", (StringId) order.getId());
		q.bindId("charType", (StringId) getTypeConnectionService().getId());
		q.bindId("camp", (StringId) order.getCampaign().getId());
		q.addResult("connectType", "orderField.characteristicValue");
		// When several rows match, only the first value is used; with no rows, CType keeps
		// whatever value it already holds.
		if (q.listSize() > 0) {
			// The query has a single result column, so firstRow yields that characteristic value
			// directly as a String.
			CType = (String) (q.firstRow());
		}
		return CType;
	}
	

	/*
	 * Function postData will read campaign field type, & characteristic type from Order field, and input the 
	 * characteristic value with corresponding characteristic type and migrate to case characteristic. 
	 * If there are any characteristic value assigned to case this will be stored in this table.
	 */
	private void postData(Order order) {
		// Same join as getCaseType but without the characteristic type filter, so it covers every
		// field of this order in the campaign.
		String query = " from OrderField orderField,CampaignFieldType campFtype "
				+ " where orderField.id.sequence=campFtype.id.sequence " 
				+ " and campFtype.id.campaign=:camp and orderField.id.order=:orderid ";
		Query<QueryResultRow> q = createQuery(query);
		q.bindId("orderid", (StringId) order.getId());
		q.bindId("camp", (StringId) order.getCampaign().getId());
		q.addResult("charType", "campFtype.characteristicEntityId.characteristicTypeId");
		q.addResult("orderId", "orderField.id");
		// Copying needs a case to attach to, so nothing is copied when no case was created.
		if (notNull(toDoCase) && q.listSize() > 0) {
			List<QueryResultRow> rows = q.list();
			for (QueryResultRow row: rows) {
					CharacteristicType_Id charType = (CharacteristicType_Id) (row.get("charType"));
					OrderField_Id orderFieldId = (OrderField_Id) (row.get("orderId"));
					// A field is copied only when its characteristic type equals one of the
					// configured types; the first match wins, and fields of any other type are
					// ignored.
					if(charType.getEntity().equals(getTotalLoad())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getTypePlace())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getTypePhase())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getPurphaseSupply())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getLoadUnit())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getTypeConnectionService())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getNearSubstation())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getStCode())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getCapacity())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getStartProduction())) {
						setCharValue(orderFieldId, charType);
					}else if(charType.getEntity().equals(getRatio())) {
						setCharValue(orderFieldId, charType);
					}
					else if(charType.getEntity().getId().getIdValue().trim().equalsIgnoreCase("SDOFICE")) {
						setCharValue(orderFieldId, charType);
					}
					else if(charType.getEntity().getId().getIdValue().trim().equalsIgnoreCase("ENCL-ID")) {
						setCharValue(orderFieldId, charType);
					}
					else if(charType.getEntity().getId().getIdValue().trim().equalsIgnoreCase("ENCWORKC")) {
						setCharValue(orderFieldId, charType);
					}
					else if(charType.getEntity().getId().getIdValue().trim().equalsIgnoreCase("ENCNOC")) {
						setCharValue(orderFieldId, charType);
					}
					else if(charType.getEntity().getId().getIdValue().trim().equalsIgnoreCase("ENCOWNER")) {
						setCharValue(orderFieldId, charType);
					}
					else if(charType.getEntity().getId().getIdValue().trim().equalsIgnoreCase("NUMOFENC")) {
						setCharValue(orderFieldId, charType);
					}
				//Additional chars for temp connection
					if(!(isBlankOrNull(CType)) && ((CType.trim().equalsIgnoreCase(getNewConnTempCaseType().getId().getIdValue().trim())) || (CType.trim().equalsIgnoreCase(getNewConnTempTatkalCaseType().getId().getIdValue().trim())))) {
							if(charType.getEntity().equals(getStartDateSupply())) {
								setCharValue(orderFieldId, charType);
							}
							if(charType.getEntity().equals(getEndDateSupply())) {
								setCharValue(orderFieldId, charType);
							}
					}
				
			}
		}
		
		// Runs even when no case exists: adds a MIGCUST characteristic with value NC to the
		// order's account, effective from the system date.
		AccountCharacteristic_DTO acctCharDTO =( order.getAccountId().getEntity().getCharacteristics()).newChildDTO();
		acctCharDTO.setCharacteristicValue("NC");
		order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO, new CharacteristicType_Id("MIGCUST"), getSystemDateTime().getDate());

		
		/* populating application number into the APPNUM characteristic under Case*/
		
		if (notNull(toDoCase)) {
			// Sequence zero; the trimmed order id goes in as the foreign key value, linking the
			// case back to the order.
			CaseCharacteristic_Id appNumChar_Id = new CaseCharacteristic_Id(new CharacteristicType_Id("APPNUM"),toDoCase.getId(), BigInteger.ZERO);
			CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
			characteristic_DTO.setId(appNumChar_Id);
			characteristic_DTO.setCharacteristicValueForeignKey1(order.getId().getIdValue().trim());
			characteristic_DTO.newEntity();
		}
		}
	
	/*
	 * Function setCharValue will read the characteristic type, foreign key value, predefined value & 
	 * adhoc characteristic value and migrate the same to the case entity.
	 */
	
 void setCharValue(OrderField_Id ordFieldId, CharacteristicType_Id cType) {
	 	CaseCharacteristic_DTO adhocCaseCharacteristic_DTO = null;
	 	CaseCharacteristic_DTO caseCharacteristic_DTO = null;
		caseCharId = new CaseCharacteristic_Id(cType, toDoCase.getId(), BigInteger.ZERO);
		
	    // The value kind follows the characteristic type: adhoc types take the order field's adhoc
	    // text, predefined types its predefined value, and all others its foreign key value.
	    if (cType.getEntity().getCharacteristicType().isAdhocValue()){
	    	adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();
	    	adhocCaseCharacteristic_DTO.setId(caseCharId);
			adhocCaseCharacteristic_DTO.setAdhocCharacteristicValue((ordFieldId.getEntity().getAdhocCharacteristicValue()));
			adhocCaseCharacteristic_DTO.newEntity();
		}
	    else if (cType.getEntity().getCharacteristicType().isPredefinedValue()) {
				caseCharacteristic_DTO = new CaseCharacteristic_DTO();
				caseCharacteristic_DTO.setId(caseCharId);
				caseCharacteristic_DTO.setCharacteristicValue((ordFieldId.getEntity().getCharacteristicValue()));
				caseCharacteristic_DTO.newEntity();
		}
		else {
				caseCharacteristic_DTO = new CaseCharacteristic_DTO();
				caseCharacteristic_DTO.setId(caseCharId);
				caseCharacteristic_DTO.setCharacteristicValueForeignKey1((ordFieldId.getEntity().getForeignKeyCharValue()));
				caseCharacteristic_DTO.newEntity();
			}
	}

 	void activateSA() {
		Query<ServiceAgreement> saQuery; 
		// Loads every service agreement of the order's account.
		saQuery = (Query<ServiceAgreement>) this.createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) order.fetchAccount().getId().getEntity());
		L1: for(ServiceAgreement serviceAgreement : saQuery.list()) {
			// The SA type is looked up again by division and SA type code to reach its
			// characteristics.
			ServiceAgreementTypeCharacteristics saTypeChars = ((new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(), serviceAgreement.getServiceAgreementType().fetchIdSaType().toString())).getEntity().getCharacteristics());
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
			while(saTypeItr.hasNext()) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				// Only a PROCFEE characteristic on an SA type with service type M and a blank
				// special role is considered.
				if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE") && 
						serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") &&
						(serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()))  {
					// A value of YES, trimmed and in any case, activates the service agreement.
					if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
						ServiceAgreement_DTO sadto = serviceAgreement.getId().getEntity().getDTO();
						sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
						// Writing the changed DTO back to the entity is what applies the new
						// status.
						sadto.getEntity().setDTO((DataTransferObject) sadto);
						// Once activated, the remaining characteristics of this SA type are
						// skipped and the next service agreement is processed.
						continue L1;
						
					}
				}
			}
			
			
		}
	}
	
	void updateCISDivAcct(Order order) {	
		 // Copies the order's division onto the account and sets the protect-division flag, then
		 // writes the DTO back so the change takes effect.
		 Account_DTO actDTO = order.getAccountId().getEntity().getDTO();
	     actDTO.setDivisionId(order.getDivisionId());
	     actDTO.setShouldProtectDivision(Bool.TRUE);
	     actDTO.getEntity().setDTO((DataTransferObject) actDTO);
		}
	
}
