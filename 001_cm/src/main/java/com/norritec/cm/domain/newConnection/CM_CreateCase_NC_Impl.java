/*
 * Turns a completed campaign order into a case and related records through the completion hook
 * this class implements. setOrder must run before invoke, which does all the work using the order
 * it stored. invoke first checks the order's start date and reads a town value from the order
 * fields. It then resolves a case type with getCaseType, creates the case and its first log, and
 * checks the premise's SDO office and the town. Finally it copies the order fields onto the case
 * in postData, activates qualifying service agreements and updates the account's division.
 * getCaseType must run before postData, because typeService is set only there.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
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
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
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

public class CM_CreateCase_NC_Impl extends CM_CreateCase_NC_Gen implements CampaignOrderCompletionAlgorithmSpot{
	
	/**
	 * Set only by setOrder; invoke and the helpers that read this field all assume it is non-null.
	 */
	private Order order;
	CaseStatus_Id caseStatusId;
	CaseType_Id caseTypeId;
	/**
	 * Created in invoke; postData and setCharValue key every case characteristic they create on
	 * this case's id, so it must exist before they run.
	 */
	ToDoCase toDoCase;
	/**
	 * A single statement field shared by getCaseType and postData; each one reassigns it before
	 * binding and listing.
	 */
	PreparedStatement selectStatement;
	/**
	 * charFlg and seqNum are overwritten for each result row in postData and passed straight on to
	 * setCharValue.
	 */
	String charFlg = null;
	BigInteger seqNum;
	/**
	 * ordField, characteristicType_Id and caseCharId are scratch values that setCharValue
	 * overwrites on every call.
	 */
	OrderField ordField;
	CharacteristicType_Id characteristicType_Id;
	CaseCharacteristic_Id caseCharId;
	/**
	 * Holds the trimmed connection-service value that getCaseType finds; postData reads it to
	 * decide whether the supply start and end date fields apply.
	 */
	String typeService = null;
	/**
	 * Read from an order field in invoke (sequence 54 or 52, depending on the campaign) and
	 * checked later against the service point's TOWN1 to TOWN5 values.
	 */
	String town = null;
	

	/**
	 * Must be called before invoke; no other method assigns the order.
	 */
	public void setOrder(Order order) {
		this.order = order;
	}
	
	/**
	 * Runs the steps in a fixed order: validation, case type lookup, case and log creation, SDO
	 * and town checks, postData, then activateSA and the account division update. Both the case
	 * and typeService have to exist before postData runs.
	 */
	public void invoke() {
		// Campaigns other than the five listed codes use a single date rule and read the town from
		// field 54. The listed campaigns let field 44 choose the date rule and read the town from
		// field 52.
		if(!order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-DVVNL") && !order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-MVVNL") 
				&& !order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-PVVNL") && !order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-PUVNL")
				&& !order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-MVINT")){
			// The two tests together reject any start date except today. For example, with today
			// as the system date, both yesterday and tomorrow add the error.
			if(order.getStartDate().isAfter(getSystemDateTime().getDate()) || order.getStartDate().isBefore(getSystemDateTime().getDate())){
				this.addError(MessageRepository.invalidOrderStartDate());
			}
			for (OrderField orderField : order.getFields()) {
					if(orderField.getId().getSequence().toString().equalsIgnoreCase("54")){
						town = orderField.getCharacteristicValue().trim();
					}
				}
			}else{
			// The field-44 check and the field-52 town read happen in the same pass over the order
			// fields.
			for (OrderField orderField : order.getFields()) {
				
				if(orderField.getId().getSequence().toString().equalsIgnoreCase("44")){
					String typeOfConnect = null;
					typeOfConnect = orderField.getCharacteristicValue();
					// A blank or missing connection type in field 44 skips the date check entirely
					// for these campaigns.
					if(notNull(typeOfConnect)){
						// Old cases must have a start date in the past; all others must start today
						if(typeOfConnect.trim().equalsIgnoreCase("DV_OLD_CASE") || typeOfConnect.trim().equalsIgnoreCase("MV_OLD_CASE") || typeOfConnect.trim().equalsIgnoreCase("PV_OLD_CASE") || typeOfConnect.trim().equalsIgnoreCase("PU_OLD_CASE")){
						if(order.getStartDate().isSameOrAfter(getSystemDateTime().getDate())){
							this.addError(MessageRepository.invalidOldCaseStartDate());
						}
						}else if(order.getStartDate().isAfter(getSystemDateTime().getDate()) || order.getStartDate().isBefore(getSystemDateTime().getDate())){
							this.addError(MessageRepository.invalidOrderStartDate());
						}
					}
				}
				if(orderField.getId().getSequence().toString().equalsIgnoreCase("52")){
				town = orderField.getCharacteristicValue().trim();
				}
			}
			}
		
			
		String caseType = getCaseType(order);
		// An order without the connection-service field, or whose value names none of the
		// configured case types, has no case type to create.
		if(isNull(caseType)) {
			this.addError(MessageRepository.noConnectionType());
		}
		// caseTypeId is also used by createCaseLog to pick the same initial status for the log
		// that the case gets.
		caseTypeId = new CaseType_Id(caseType);
		toDoCase = createCase(order, caseTypeId);
		createCaseLog(toDoCase, caseTypeId);	
		String value = null;
		ServicePointCharacteristic town2SPChar = null;
		ServicePointCharacteristic town1SPChar = null;
		ServicePointCharacteristic town3SPChar = null;
		ServicePointCharacteristic town4SPChar = null;
		ServicePointCharacteristic town5SPChar = null;
		// The premise's SDO office points to a service point holding the allowed towns
		CharacteristicType sdOfice = new CharacteristicType_Id("SDOFICE").getEntity();
		// The SDOFICE characteristic is read from the new case's premise, and its first
		// foreign-key value is used as a service point id.
		PremiseCharacteristic premChar = (PremiseCharacteristic)(toDoCase.getPremiseId().getEntity()).getEffectiveCharacteristic(sdOfice);
		if(notNull(premChar)){
			value = premChar.getCharacteristicValueForeignKey1();
			ServicePoint sp = new ServicePoint_Id(value).getEntity();
			// Town characteristics are read only when that service point exists. Otherwise all
			// five stay null, so a non-null town can never match.
			if(notNull(sp)) {
				CharacteristicType town1 = new CharacteristicType_Id("TOWN1").getEntity();
				CharacteristicType town2 = new CharacteristicType_Id("TOWN2").getEntity();
				CharacteristicType town3 = new CharacteristicType_Id("TOWN3").getEntity();
				CharacteristicType town4 = new CharacteristicType_Id("TOWN4").getEntity();
				CharacteristicType town5 = new CharacteristicType_Id("TOWN5").getEntity();			
				town1SPChar = (ServicePointCharacteristic)sp.getEffectiveCharacteristic(town1);
				town2SPChar = (ServicePointCharacteristic)sp.getEffectiveCharacteristic(town2);
				town3SPChar = (ServicePointCharacteristic)sp.getEffectiveCharacteristic(town3);
				town4SPChar = (ServicePointCharacteristic)sp.getEffectiveCharacteristic(town4);
				town5SPChar = (ServicePointCharacteristic)sp.getEffectiveCharacteristic(town5);
				// A service point without a DIV characteristic is treated as an invalid SDO value,
				// just like a missing service point.
				CharacteristicType div = new CharacteristicType_Id("DIV").getEntity();
				ServicePointCharacteristic spChar = (ServicePointCharacteristic)sp.getEffectiveCharacteristic(div);
				if(isNull(spChar)) {
					this.addError(MessageRepository.invalidSDOValue());
				}
				
			} else {
				this.addError(MessageRepository.invalidSDOValue());
			}
						
		}
		
		// Validation only runs when a town was read from the order. The town is valid if it
		// matches, after trimming and ignoring case, any of the five town characteristics that are
		// present. For example, a town of " town a " matches TOWN3 = "TOWN A".
		Bool isValidTown = Bool.FALSE;
		if(notNull(town)) {
			if(notNull(town1SPChar) && town.trim().equalsIgnoreCase(town1SPChar.getCharacteristicValue().trim())) {
				isValidTown = Bool.TRUE;
			}
			if(notNull(town2SPChar) && town.trim().equalsIgnoreCase(town2SPChar.getCharacteristicValue().trim())) {
				isValidTown = Bool.TRUE;
			}
			if(notNull(town3SPChar) && town.trim().equalsIgnoreCase(town3SPChar.getCharacteristicValue().trim())) {
				isValidTown = Bool.TRUE;
			}
			if(notNull(town4SPChar) && town.trim().equalsIgnoreCase(town4SPChar.getCharacteristicValue().trim())) {
				isValidTown = Bool.TRUE;
			}
			if(notNull(town5SPChar) && town.trim().equalsIgnoreCase(town5SPChar.getCharacteristicValue().trim())) {
				isValidTown = Bool.TRUE;
			}
			if(isValidTown.isFalse()) {
				this.addError(MessageRepository.invalidTown());
			}
		}
		
		postData(order);
		activateSA();
		//sets the CIS Division to the Account's Division
		updateCISDivAcct(order);
		this.addWarning(MessageRepository.caseNavigationInfo());
	}
		
	/**
	 * Walks the case type's statuses in iteration order and returns the first one whose condition
	 * is initial, tied to this case type. It returns null if no status is initial.
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId){
		
		CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
		Iterator caseStatusIterator = caseStatues.iterator();
		while(caseStatusIterator.hasNext()){
			CaseStatus caseStatus = (CaseStatus)caseStatusIterator.next();
			if(caseStatus.getStatusCondition().isInitial()){
				return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
				
			}			
		}
		return null;
	}


	
	
	/**
	 * Fills a new open case from the order: account, person as both subject and contact, premise,
	 * the case type's initial status, and the current user. The case is created from the DTO when
	 * the method returns.
	 */
	private ToDoCase createCase(Order order, CaseType_Id caseTypeId) {
		ToDoCase_DTO caseDto = new ToDoCase_DTO();
		caseDto.setAccountId(order.fetchAccount().getId());
		caseDto.setPersonId(order.getPersonId());
		caseDto.setPremiseId(order.getPremiseId());
		caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
		caseDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseDto.setUserId(getActiveContextUser().getId());
		caseDto.setContactPersonId(order.getPersonId());
		caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
		PersonPhones pp = order.getPersonId().getEntity().getPhones();
		Iterator<PersonPhone> saItr = pp.iterator();
		
		// Each phone overwrites the previous one, so the case keeps the last phone in iteration
		// order. A person with no phones leaves the phone fields unset.
		while(saItr.hasNext()){
			PersonPhone saChar = saItr.next();
			caseDto.setPhone(saChar.getPhone());
			caseDto.setPhoneTypeId(saChar.getPhoneType().getId());
		}
		return caseDto.newEntity();
	
	}

	/**
	 * Adds the single CREATED log entry for a new case, using the same initial status as the case
	 * itself.
	 */
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		while(caseLogIterator.hasNext()){
			CaseLog caseStatus = (CaseLog)caseLogIterator.next();
			System.out.println(caseStatus.getId());			
		}
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		
		// The log sequence is fixed at 1, because this is the first entry written for a freshly
		// created case.
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
		caseLogDto.newEntity();
				
	}


	/**
	 * Looks up the sequence number and characteristic type of each campaign field that the order
	 * has a value for. On the row whose type is the configured connection-service type, it
	 * compares the field's value against the seven configured case types and returns the matching
	 * id, or null when nothing matches.
	 */
	private String getCaseType(Order order) {

		String CType = null;
		System.out.println("");
		
		selectStatement = createPreparedStatement("SELECT SEQ_NUM,CHAR_TYPE_CD FROM CI_CAMP_FLD_TYPE WHERE CAMPAIGN_CD=:campaign_cd and SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
		selectStatement.bindString("campaign_cd",order.getCampaign().getId().getIdValue(),"CAMPAIGN_CD");
		selectStatement.bindString("orderId",order.getId().getIdValue(),"ENRL_ID");
		List<SQLResultRow> rows = selectStatement.list();
		System.out.println("list size ----" + rows.size());
		for(SQLResultRow seqrow1 : rows) {
			// Only the connection-service field is examined; rows for all other characteristic
			// types are ignored here.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(getTypeConnectionService().getId().getIdValue().trim())) {
				OrderField ordField = new OrderField_Id(order.getId(), seqrow1.getInteger("SEQ_NUM")).getEntity();
				// Stored as a side effect for postData, even when the value matches no case type.
				typeService = ordField.getCharacteristicValue().toString().trim();
				
				// Comparisons ignore case and surrounding spaces, but the value returned is the
				// configured id itself, not the order's text. If several configured types share
				// the same value, the last test that matches wins.
				if(ordField.getCharacteristicValue().toString().trim().equalsIgnoreCase(getNewConnPermCaseType().getId().getIdValue().trim())) {
					CType = getNewConnPermCaseType().getId().getIdValue();
					
				}
				

				if(ordField.getCharacteristicValue().trim().equalsIgnoreCase(getNewConnTempCaseType().getId().getIdValue().trim())) {
					CType = getNewConnTempCaseType().getId().getIdValue();
				}
				if(ordField.getCharacteristicValue().toString().trim().equalsIgnoreCase(getNewConnPermTatkalCaseType().getId().getIdValue().trim())) {
					CType = getNewConnPermTatkalCaseType().getId().getIdValue();
				}
				if(ordField.getCharacteristicValue().toString().trim().equalsIgnoreCase(getNewConnTempTatkalCaseType().getId().getIdValue().trim())) {
					CType = getNewConnTempTatkalCaseType().getId().getIdValue();
				}
				if(ordField.getCharacteristicValue().trim().equalsIgnoreCase(getNewConnCampType().getId().getIdValue().trim())) {
					CType = getNewConnCampType().getId().getIdValue();
				}

				if(ordField.getCharacteristicValue().trim().equalsIgnoreCase(getNewConnOldCaseType().getId().getIdValue().trim())) {
					CType = getNewConnOldCaseType().getId().getIdValue();
				}
				if(ordField.getCharacteristicValue().trim().equalsIgnoreCase(getNewCaseType().getId().getIdValue().trim())) {
					CType = getNewCaseType().getId().getIdValue();
				}
			}			
		}
		
	return CType;
	}
	/**
	 * Copies selected order fields onto the case as case characteristics. The query joins in each
	 * field's characteristic type flag, which setCharValue uses to choose which value to copy.
	 * After that it adds two account characteristics and the application-number link.
	 */
	private void postData(Order order) {
		selectStatement = createPreparedStatement("SELECT CT.SEQ_NUM,CT.CHAR_TYPE_CD,CTF.CHAR_TYPE_FLG FROM CI_CAMP_FLD_TYPE CT,CI_CHAR_TYPE CTF  WHERE (ctf.char_type_cd = ct.char_type_cd and CT.CAMPAIGN_CD=:campaign_cd) and CT.SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
		selectStatement.bindString("campaign_cd",order.getCampaign().getId().getIdValue(),"CAMPAIGN_CD");
		selectStatement.bindString("orderId",order.getId().getIdValue(),"ENRL_ID");
		List<SQLResultRow> rows = selectStatement.list();
		for(SQLResultRow seqrow1 : rows) {
			String cValue = null;
			seqNum =  seqrow1.getInteger("SEQ_NUM");
			charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			// The assignment inside each condition leaves cValue holding the configured code just
			// compared. When the test matches, that code becomes the case characteristic type.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTotalLoad().getId().getIdValue().trim()))
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypePlace().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypePhase().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getPurphaseSupply().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getLoadUnit().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getTypeConnectionService().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getNearSubstation().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStCode().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getCapacity().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStartProduction().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getRatio().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
			// These six types are matched by literal code rather than through configured
			// parameters.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDOFICE")) 
			{
				setCharValue(charFlg, seqNum, "SDOFICE");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCL-ID")) 
			{
				setCharValue(charFlg, seqNum, "ENCL-ID");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCWORKC")) 
			{
				setCharValue(charFlg, seqNum, "ENCWORKC");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCNOC")) 
			{
				setCharValue(charFlg, seqNum, "ENCNOC");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCOWNER")) 
			{
				setCharValue(charFlg, seqNum, "ENCOWNER");
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NUMOFENC")) 
			{
				setCharValue(charFlg, seqNum, "NUMOFENC");
			}
			
		// Supply start and end dates only apply to temporary connections
		if(typeService.trim().equalsIgnoreCase(getNewConnTempCaseType().getId().getIdValue().trim()) || typeService.trim().equalsIgnoreCase(getNewConnTempTatkalCaseType().getId().getIdValue().trim())){
			// Runs per row, so the supply start and end date fields are copied only for orders
			// whose connection-service value is one of the two temporary case types.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getStartDateSupply().getId().getIdValue().trim())) 
			{
				
				setCharValue(charFlg, seqNum, cValue);
			}
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cValue = getEndDateSupply().getId().getIdValue().trim())) 
			{
				setCharValue(charFlg, seqNum, cValue);
			}
		}
			
			
		}
		// MIGCUST = "NC" and ADMFLG = "N" are added to the order's account, effective from today's
		// date.
		AccountCharacteristic_DTO acctCharDTO = (AccountCharacteristic_DTO)(order.getAccountId().getEntity()).getCharacteristics().newChildDTO();
		acctCharDTO.setCharacteristicValue("NC");
		order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO,new CharacteristicType_Id("MIGCUST"),getSystemDateTime().getDate());
		
		acctCharDTO = (AccountCharacteristic_DTO)(order.getAccountId().getEntity()).getCharacteristics().newChildDTO();
		acctCharDTO.setCharacteristicValue("N");
		order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO,new CharacteristicType_Id("ADMFLG"),getSystemDateTime().getDate());
		
		// Link the order to the case as its application number
		CaseCharacteristic_Id appNumChar_Id = new CaseCharacteristic_Id(new CharacteristicType_Id("APPNUM"), toDoCase.getId(), BigInteger.ZERO);
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		characteristic_DTO.setId(appNumChar_Id);
		characteristic_DTO.setCharacteristicValueForeignKey1(order.getId().getIdValue().trim());
		characteristic_DTO.newEntity();
	}
	
	/**
	 * Creates one case characteristic, with sequence 0 and type cValue, from the order field at
	 * seqNum. The flag selects the source: "ADV" copies the ad hoc value, "DFV" the characteristic
	 * value, and "FKV" the first foreign-key value. Any other flag creates nothing.
	 */
	void setCharValue(String charFlg,BigInteger seqNum, String cValue){
		CaseCharacteristic_DTO adhocCaseCharacteristic_DTO = null;
		CaseCharacteristic_DTO caseCharacteristic_DTO  = null;
		ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
		characteristicType_Id =new CharacteristicType_Id(cValue);
		caseCharId = new CaseCharacteristic_Id(characteristicType_Id,toDoCase.getId(),BigInteger.ZERO);
		if(charFlg.equalsIgnoreCase("ADV")){
			adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();					
			adhocCaseCharacteristic_DTO.setId(caseCharId);
			adhocCaseCharacteristic_DTO.setAdhocCharacteristicValue(ordField.getAdhocCharacteristicValue());
			adhocCaseCharacteristic_DTO.newEntity();
		}
		if(charFlg.equalsIgnoreCase("DFV")){
			caseCharacteristic_DTO = new CaseCharacteristic_DTO();					
			caseCharacteristic_DTO.setId(caseCharId);
			caseCharacteristic_DTO.setCharacteristicValue(ordField.getCharacteristicValue());
			caseCharacteristic_DTO.newEntity();
		}	
		if(charFlg.equalsIgnoreCase("FKV")){
			caseCharacteristic_DTO = new CaseCharacteristic_DTO();					
			caseCharacteristic_DTO.setId(caseCharId);
			caseCharacteristic_DTO.setCharacteristicValueForeignKey1(ordField.getForeignKeyCharValue());
			caseCharacteristic_DTO.newEntity();
		}
	}
	
	//activates the account's metered SAs whose SA type has no special role and PROCFEE set to YES
	void activateSA(){
		// Loads every service agreement of the order's account. Each one is then tested against
		// its own SA type's characteristics.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", order.fetchAccount().getId().getEntity());
		ServiceAgreement serviceAgreement;
		Iterator<ServiceAgreement> SAitr = saQuery.list().iterator();
		 loop1:
		while(SAitr.hasNext()){
			serviceAgreement = SAitr.next();
			// The SA type is re-read by its division and type code so that its characteristic
			// collection can be walked.
			ServiceAgreementType_Id sa_type_id =  new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(), serviceAgreement.getServiceAgreementType().fetchIdSaType().toString());		
			ServiceAgreementType saType = sa_type_id.getEntity();
			ServiceAgreementTypeCharacteristics saTypeChars = saType.getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
			ServiceAgreementTypeCharacteristic saTypeChar;			
			while(saTypeItr.hasNext()){
				saTypeChar = saTypeItr.next();
				// Only the PROCFEE characteristic matters. The agreement is activated when that
				// value is YES, its service type is "M" and its SA type has no special role. For
				// example, a service type of "M" with PROCFEE = "yes" and a blank role becomes
				// ACTIVE.
				if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")){
					if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") 
							&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")){
						ServiceAgreement_DTO sadto = serviceAgreement.getId().getEntity().getDTO();
						sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
						// The status change reaches the entity only when the edited DTO is written
						// back through setDTO.
						sadto.getEntity().setDTO(sadto);						
						// Moves to the next agreement once this one is activated, so the remaining
						// characteristics of its type are not checked.
						continue loop1;
					}
				}
			}
			
		}
	}
	
	//sets the CIS Division to the Account's Division
	void updateCISDivAcct(Order order){
		 // Copies the order's division onto its account and sets the protect-division flag. The
		 // account changes only once setDTO writes the edited DTO back.
		 Account_DTO actDTO = order.getAccountId().getEntity().getDTO();
		 actDTO.setDivisionId(order.getDivisionId());
		 actDTO.setShouldProtectDivision(Bool.TRUE);
		 actDTO.getEntity().setDTO(actDTO);
	}
	
}
