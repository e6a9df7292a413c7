/*
 * Runs as an enter-status algorithm on a to-do case and creates a new service agreement for a
 * category change. `invoke` finds the account's active or reactivated agreement whose service type
 * is "E" and has a blank special role. It reads that agreement's sanctioned load and maps the
 * case's proposed-category characteristic to a configured SA type, prefixed by division. For
 * unmetered cases it also creates a new metered service point. It then builds a pending-start
 * agreement, copies contract quantities and most characteristics from the old one, records both
 * agreement IDs on the case and links the service point at 100 percent. The fields carry state
 * between `invoke` and its helpers, so `setCase` must run before `invoke`.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeSpType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;

public class CmServiceAgreementCreationForCatChange_Impl extends CmServiceAgreementCreationForCatChange_Gen implements EnterStatusAlgorithmSpot{

	/**
	 * Set by `setCase`; every path in `invoke` and the helpers reads the account, premise and ID
	 * from it.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Used as the new agreement's start option; its only assignment is in `getSATypeStartOption`.
	 */
	String sast = null;
	String proposedSAType = null;
	/**
	 * Cursor for the account query in `invoke`; after the loop it holds the last agreement
	 * examined.
	 */
	ServiceAgreement serviceAgreement = null;
	/**
	 * The matched old agreement; assigned only when the loop in `invoke` finds a match, and the
	 * source of the copied quantities, characteristics and old account ID.
	 */
	ServiceAgreement utilitySA = null;
	/**
	 * Starts as the last service point found on the premise; `createSP` replaces it with the newly
	 * created one, and `invoke` links whichever it holds to the new agreement.
	 */
	ServicePoint sp = null;
	/**
	 * Sanctioned load in kW, as computed by `getSanctionLoad` for the matched agreement.
	 */
	BigDecimal sanLoad = null; 
	/**
	 * Becomes TRUE when the case has `UNMTR-CC` set to `YES`; nothing in this class sets it back
	 * to FALSE.
	 */
	Bool isUnmetered = Bool.FALSE;
	
	@Override
	public String getNextCaseStatus() {
		// Returns null, so this algorithm chooses no next status itself.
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
	public void setCase(ToDoCase toDoCase) {
		// Must be called before `invoke`, which dereferences this field throughout.
		this.toDoCase = toDoCase;
		
	}

	/**
	 * Ignored; the original status is not kept.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		ServiceAgreement sa = null;
		String proposedSA = null;
		String proposedSAType = null;
		String saTypeforChkHV= null;

		// Account and division are checked first because every later step reads the account's ID
		// and division.
		if(isNull(toDoCase.fetchAccount())){
			addError(MessageRepository.dataRequired(" Account"));
		}
		if(isNull(toDoCase.fetchAccount().getDivisionId())){
			addError(MessageRepository.dataRequired(" Division"));
		}
		
		// Loads every agreement on the case's account, then keeps the first one that passes the
		// three-part test below.
		Query saQuery =  createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity)toDoCase.fetchAccount().getId().getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while(saIterator.hasNext() ){
			serviceAgreement = (ServiceAgreement) saIterator.next();
						
			//Find the active utility SA
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
					&& (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()))
			{				
				// The `break` makes the first matching agreement win, so the sanctioned load and
				// `CC-OLDSA` both come from that one agreement.
				utilitySA = serviceAgreement;
				sanLoad = getSanctionLoad(utilitySA);
				
				//Add the old SA to the case
				setCaseCharvalue("CC-OLDSA",serviceAgreement.getId().getIdValue().trim());
				break;
			}
		}
		// A single pass over the case characteristics sets the unmetered flag and picks up the
		// proposed category.
		for(CaseCharacteristic caseChar:toDoCase.getCharacteristics() ){
			//Flag unmetered cases
			if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("UNMTR-CC".trim())){
				// Both the type and the value are compared without regard to case, so "yes" also
				// flags the case.
				if(caseChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")){
					isUnmetered = Bool.TRUE;
				}
			}
			
			if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getProposedCategoryCharTypeName().getId().getIdValue().trim())){
				// If several characteristics have the configured type, the last one seen wins.
				proposedSA =  caseChar.getCharacteristicValue().trim();
			}

		}
		
		//Check that the purchase type category has been provided
		if(isEmptyOrNull(proposedSA))
		{
			addError(MessageRepository.purphaseofSupplyRequired());
		}
		
		//Assign the SA type based on the category
		
		if(proposedSA.trim().equalsIgnoreCase("LMV1"))
		{
			// Each category is tested in its own `if`, case-insensitively, against a configured
			// parameter; for example "lmv3" maps to the trimmed `getLmv3Meter()` value. A category
			// matching none of these leaves `proposedSAType` null.
			proposedSAType = getLmv1Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV2"))
		{
			proposedSAType = getLmv2Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV3"))
		{
			proposedSAType = getLmv3Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV4"))
		{
			proposedSAType = getLmv4Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV5"))
		{
			proposedSAType = getLmv5Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV6"))
		{
			proposedSAType = getLmv6Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV7"))
		{
			proposedSAType = getLmv7Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV8"))
		{
			proposedSAType = getLmv8Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV9"))
		{
			proposedSAType = getLmv9Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("LMV10"))
		{
			proposedSAType = getLmv10nmeter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("HV1"))
		{
			proposedSAType = getHv1Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("HV2"))
		{
			proposedSAType = getHv2Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("HV3"))
		{
			proposedSAType = getHv3Meter().trim();
		}
		
		if(proposedSA.trim().equalsIgnoreCase("HV4"))
		{
			proposedSAType = getHv4Meter().trim();
		}
		if(proposedSA.trim().equalsIgnoreCase("LMV11"))
		{
			proposedSAType = getLmv11meter().trim();
		}
		
		// The mapped SA type, before the division prefix, for the estimate rule further down.
		saTypeforChkHV = proposedSAType;
		//Prefix the SA type by division
		if(toDoCase.fetchAccount().getDivisionId().getIdValue().trim().equalsIgnoreCase("MVVNL"))
		{
			// For example, a mapped type T on a division with ID "MVVNL" becomes "MV-" followed by
			// T. A division matching none of the four codes leaves the type unprefixed.
			proposedSAType = "MV-".concat(proposedSAType);
		}
		
		if(toDoCase.fetchAccount().getDivisionId().getIdValue().trim().equalsIgnoreCase("DVVNL"))
		{
			proposedSAType = "DV-".concat(proposedSAType);
		}
		
		if(toDoCase.fetchAccount().getDivisionId().getIdValue().trim().equalsIgnoreCase("PUVNL"))
		{
			proposedSAType = "PU-".concat(proposedSAType);
		}
		
		if(toDoCase.fetchAccount().getDivisionId().getIdValue().trim().equalsIgnoreCase("PVVNL"))
		{
			proposedSAType = "PV-".concat(proposedSAType);
		}
		
	//Take the premise's last service point; for unmetered cases create a metered one
				if(toDoCase.getPremiseId() != null)
				{
										
					// Iterating to the end leaves `sp` holding whichever service point the query
					// returns last.
					Query spQuery =  createQuery("from ServicePoint sp where sp.premise=:PremiseID");
					spQuery.bindEntity("PremiseID", (SimpleKeyedBusinessEntity)toDoCase.fetchPremise().getId().getEntity());
					Iterator spIterator = spQuery.list().iterator();
					while(spIterator.hasNext() ){
						sp = (ServicePoint) spIterator.next();	
					}
					if(isUnmetered.isTrue())
					{
						// The unmetered path needs the sanctioned load because `createSP` picks
						// the new service point's type from it.
						if(isNull(sanLoad)){
							addError(MessageRepository.sanctionLoadRequired());
						}
						// Passes the prefixed SA type, so the allowed service point types come
						// from the division-specific agreement type.
						createSP(sanLoad.doubleValue(),proposedSAType,sp);
					}
				}
				else
				{
					// Premise is required because both the service point and the new agreement are
					// tied to it.
					addError(MessageRepository.premiseRequired());
				}
		ServiceAgreement_DTO sadto = null;

		try{
			// All setters below fill one DTO; `newEntity()` at the end creates the agreement.
			sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
			sadto.setAccountId(toDoCase.getAccountId());
			//Estimate allowed, except for HV categories
			
			if(saTypeforChkHV.trim().equalsIgnoreCase(getHv1Meter().trim()) || 
			   saTypeforChkHV.trim().equalsIgnoreCase(getHv1Unmeter().trim()) ||
			   saTypeforChkHV.trim().equalsIgnoreCase(getHv2Meter().trim())  ||
			   saTypeforChkHV.trim().equalsIgnoreCase(getHv2Unmeter().trim()) ||
			   saTypeforChkHV.trim().equalsIgnoreCase(getHv3Meter().trim())  ||
			   saTypeforChkHV.trim().equalsIgnoreCase(getHv3Unmeter().trim()) ||
			   saTypeforChkHV.trim().equalsIgnoreCase(getHv4Meter().trim())   ||
			   saTypeforChkHV.trim().equalsIgnoreCase(getHv4Unmeter().trim())
			   )
			{
				// The test uses the unprefixed mapped type, and compares it against both the
				// metered and unmetered HV parameters.
				sadto.setAreEstimatesAllowed (Bool.FALSE);
			}
			else
			{
				sadto.setAreEstimatesAllowed (Bool.TRUE);
			}
			
			
			sadto.setBusinessActivityDescription("TEST");
			// The review date and start date are both the system date at invocation time.
			sadto.setCiacReviewDate(getSystemDateTime().getDate());
			sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
			sadto.setCustomerRead(CustomerReadLookup.constants.YES);
			sadto.setStartDate(getSystemDateTime().getDate());
			sadto.setStartOption(sast);
			sadto.setPremiseId(toDoCase.getPremiseId());
			sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
			
			// The type ID pairs the account's division with the prefixed SA type.
			sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id (toDoCase.getAccountId().getEntity().getDivisionId(),proposedSAType));
			
			sadto.setPremiseId(toDoCase.getPremiseId());
			// The old account ID is carried over only when the matched agreement has one.
			if(notNull(utilitySA.getOldAccountId())){
				sadto.setOldAccountId(utilitySA.getOldAccountId().trim());
			}
			// Any failure while building the SA is printed and rethrown, so the copy and link
			// steps below are not reached.
			sa = sadto.newEntity();
		}

		catch(Exception e){
			e.printStackTrace();
			// Runtime exceptions are rethrown as they are; checked ones are wrapped, so callers
			// see only unchecked exceptions.
			if(e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}

		if(notNull(sa)){
			//Copy contract quantities and characteristics from the utility SA
			for(ServiceAgreementContractQuantity sacontQty : utilitySA.getContractQuantities()){
				// Each contract quantity type and amount of the old agreement is recreated on the
				// new one, effective from today.
				setServiceAgreementConQtyType(sa,sacontQty.fetchIdContractQuantityType().getId(),sacontQty.getContractQuantity());
			}

			for(ServiceAgreementCharacteristic saChar : utilitySA.getCharacteristics()){
				// Three characteristic types are excluded from the copy: `CMSTCD`, `PUROFSUP` and
				// `SAACT-DT`. All other types go through `setServiceAgreementCharValue`.
				if(!(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD"))){
					if(!(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")))
					{
						if(!(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SAACT-DT")))
						{setServiceAgreementCharValue(sa,saChar.fetchIdCharacteristicType().getId(),saChar);}
					}
				}
			}

			//Add the new SA to the case
			setCaseCharvalue("CC-NEWSA",sa.getId().getIdValue().trim());
			
			try{

				// Links `sp` to the new agreement; in the unmetered case this is the service point
				// `createSP` just made.
				ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO)createDTO(ServiceAgreementServicePoint.class);
				saspdto.setServiceAgreementId(sa.getId());
				saspdto.setServicePointId(sp.getId()); //Link the service point with the new SA
				saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
				saspdto.setStartDateTime(getSystemDateTime());
				// A 100 percent use share gives the new agreement all of the service point's
				// consumption.
				saspdto.setUsePercent(BigInteger.valueOf(100));
				saspdto.newEntity();
				// Saves everything created in this run: the agreement, its quantities,
				// characteristics, case characteristics and the link.
				this.saveChanges();
			}
			catch(Exception e){
				e.printStackTrace();
				if(e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}

		}
		
	
	}
	/**
	 * Reads the start options configured for the SA type and keeps the first as `sast`.
	 */
	void getSATypeStartOption(){
		
		String saStart = "from ServiceAgreementTypeStartOption saopt where saopt.id.serviceAgreementType.id.saType = :sa ";
		Query qry = createQuery(saStart);
		// The type is looked up by the account's division and the `proposedSAType` field, and the
		// query binds only its `saType` part.
		qry.bindStringProperty("sa", ServiceAgreementType.properties.saType, new ServiceAgreementType_Id (toDoCase.getAccountId().getEntity().getDivisionId(),proposedSAType).getEntity().fetchIdSaType());
		qry.addResult("spstart", "saopt.id.startOption");
		// Zero rows raises an error before `firstRow()` is read.
		if(qry.listSize() == 0)
		{
			addError(MessageRepository.noSAStartOption());
		}
		sast = (String) qry.firstRow();
		
	}
		/**
		 * Creates one contract quantity row keyed by the new agreement, the quantity type and the
		 * system date, with version 1. Exceptions are printed and not rethrown, so one failed row
		 * does not stop the copy loop.
		 */
		private void setServiceAgreementConQtyType(ServiceAgreement newSA, ContractQuantityType_Id contQType, BigDecimal load){
		
		try{
			ServiceAgreementContractQuantity_Id serAgreConQty = null;
			ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();
			serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(newSA.getId().getIdValue()),contQType,getSystemDateTime().getDate());

			serAgreConDto.setId(serAgreConQty);
			serAgreConDto.setContractQuantity(load);
			serAgreConDto.setVersion(Long.valueOf(1));
			serAgreConDto.newEntity();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Copies one characteristic by the value kind its type declares: predefined, ad hoc or foreign
	 * key. Each kind uses its own DTO and its own value field.
	 */
	private void setServiceAgreementCharValue(ServiceAgreement newSA, CharacteristicType_Id charTypeId,ServiceAgreementCharacteristic saChar){
		ServiceAgreementCharacteristic_Id serAgreeCharId = null;
		ServiceAgreementCharacteristic_DTO saCharDto1 = new ServiceAgreementCharacteristic_DTO();
		ServiceAgreementCharacteristic_DTO saCharDto2 = new ServiceAgreementCharacteristic_DTO();
		ServiceAgreementCharacteristic_DTO saCharDto3 = new ServiceAgreementCharacteristic_DTO();


		// The effective date of the copied characteristic is the system date, not the date on the
		// source row.
		serAgreeCharId = new ServiceAgreementCharacteristic_Id(new ServiceAgreement_Id(newSA.getId().getIdValue()),charTypeId,getSystemDateTime().getDate());
		// The three checks are independent `if`s, so any kind the type reports gets a row of its
		// own.
		if(charTypeId.getEntity().getCharacteristicType().isPredefinedValue()){
			saCharDto1.setId(serAgreeCharId);
			saCharDto1.setCharacteristicValue(saChar.getCharacteristicValue());
			saCharDto1.newEntity();
		}
		if(charTypeId.getEntity().getCharacteristicType().isAdhocValue())
		{
			saCharDto2.setId(serAgreeCharId);
			saCharDto2.setAdhocCharacteristicValue(saChar.getAdhocCharacteristicValue());
			saCharDto2.newEntity();
		}
		if(charTypeId.getEntity().getCharacteristicType().isForeignKeyValue())
		{
			saCharDto3.setId(serAgreeCharId);
			saCharDto3.setCharacteristicValueForeignKey1(saChar.getCharacteristicValueForeignKey1());
			saCharDto3.newEntity();
		}
	}
	
	/**
	 * Creates a metered service point on the case premise whose type fits `load`. It records the
	 * new and old service points on the case and copies the old point's operation areas.
	 */
	private void createSP(double load,String saType,ServicePoint servicePoint){
	
		boolean found = false;
		String spType = null;

		// The allowed service point types come from the SA type for the account's division and
		// `saType`.
		ServiceAgreementType_Id sat = new ServiceAgreementType_Id(toDoCase.fetchAccount().fetchDivision(), saType);
		Iterator itr = sat.getEntity().getSpTypes().iterator();
		// An agreement type with no allowed service point types raises an error.
		if(sat.getEntity().getSpTypes().asSet().size() == 0)
		{
			addError(MessageRepository.noSASPOption());
		}

		while(itr.hasNext()) {
			ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();
			spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();

			// Bands are (0,4], (4,8], (8,25], (25,50] and above 50. For example, a load of 6
			// checks each allowed type against `getMetSPTypUp5()` and stops at the first match; a
			// load of 0 or less matches no band.
			if(load > 0 && load <= 4) {
				if(spType.equalsIgnoreCase(getMetSPTypUp2().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp2().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}else if(load > 4 && load <= 8) {
				if(spType.equalsIgnoreCase(getMetSPTypUp5().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp5().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}else if(load > 8 && load <= 25) {
				if(spType.equalsIgnoreCase(getMetSPTypUp25().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp25().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}else if(load > 25 && load <= 50) {
				if(spType.equalsIgnoreCase(getMetSPTypUp50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp50().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}else if(load > 50){
				if(spType.equalsIgnoreCase(getMetSPTypAb50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypAb50().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}
		}

		// When no type matched, `spType` still holds the last allowed type examined.
		if(!found) {
			addError(MessageRepository.spTypeInvalidOnSA());
		}

		// The new service point is created connected and in service from today, with the chosen
		// type.
		ServicePoint_DTO spdto = (ServicePoint_DTO)createDTO(ServicePoint.class);
		spdto.setPremiseId(toDoCase.getPremiseId());
		spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
		spdto.setInstallationDate(getSystemDateTime().getDate());
		spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
		spdto.setSpTypeId(new ServicePointType_Id(spType));
		sp = spdto.newEntity();
		
		//Add the metered and unmetered SP to the case
		setCaseCharvalue(getMeteredNewServicePointCharType().getId().getIdValue().trim(),sp.getId().getIdValue().trim());
		// Both case characteristic types come from parameters; `servicePoint` is the premise's
		// previous point.
		setCaseCharvalue(getUnmeteredOldServicePointCharType().getId().getIdValue().trim(),servicePoint.getId().getIdValue().trim());
				
		if(notNull(sp)){
			ServicePointOperationArea_Id spOperAreaId = null;
			for(ServicePointOperationArea spOperArea : servicePoint.getOperationAreas())
			{
				// Each operation area of the old point is recreated on the new point, with the
				// same field service class and area.
				setOpArea(new ServicePointOperationArea_Id(sp.getId(),spOperArea.fetchIdFieldServiceClass().getId()),spOperArea.getOperationsArea().getId());
			}
		}
	}

	/**
	 * Returns the agreement's sanctioned load in kW, from the contract quantities of types
	 * `SANCKW`, `SANCKVA` and `SANCBHP`.
	 */
	private BigDecimal getSanctionLoad(ServiceAgreement utilitySA){
		// Stays 0 when rows exist but none has one of the three types with a positive quantity.
		BigDecimal sanctionLoad = new BigDecimal(0);
		int	oldLoad = 0;
		Query saQuery =  createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity)utilitySA);
		Iterator saIterator = saQuery.list().iterator();
		if(saQuery.list().size()>0)
			while(saIterator.hasNext())
			{
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator.next();
				// `SANCKW` is used as it is, while the other two types are converted. Only
				// positive quantities count, and a later qualifying row overwrites an earlier one.
				if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKW"))
				{
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0)
						sanctionLoad = serAgreeContQty.getContractQuantity();
				}
				else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKVA"))
				{
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0)
					{
						BigDecimal sanctionLoadKVA = serAgreeContQty.getContractQuantity();
						// For example, a `SANCKVA` quantity of 10 becomes 9.0.
						sanctionLoad =	new BigDecimal(convertKVABHPtoKW("KVA", sanctionLoadKVA.toString()));
					}
				}
				else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCBHP".trim()))
				{
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0)
					{
						BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", sanctionLoadBHP.toString()));
					}
				}
			}	
		else{
			// An agreement with no contract quantities at all raises the sanctioned-load error.
			addError(MessageRepository.sanctionLoadRequired());
		}
		return sanctionLoad;
	}

	/**
	 * Converts `load` by a fixed factor for the unit: 10 `KVA` gives 9.0 and 10 `BHP` gives 7.46.
	 * Any other unit returns 0.
	 */
	private double convertKVABHPtoKW(String UType, String load)
	{
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0;

		if (UType.trim().equalsIgnoreCase("KVA"))
		{
			totLoadKW = tLoad*.90;
		}
		if (UType.trim().equalsIgnoreCase("BHP"))
		{
			totLoadKW = tLoad*.746;
		}		

		return totLoadKW;
	}
	
	/**
	 * Creates one operation area row for the given service point and field service class.
	 */
	void setOpArea(ServicePointOperationArea_Id spOperAreaId, OperationalArea_Id opValue)
	{
		ServicePointOperationArea_DTO spOperAreaDto = new 	ServicePointOperationArea_DTO();
		spOperAreaDto.setId(spOperAreaId);
		spOperAreaDto.setOperationsAreaId(opValue);
		spOperAreaDto.newEntity();
	}
	
	//Add a characteristic to the case
	void setCaseCharvalue(String charType, String value)
	{
		// Uses sequence zero, so each call adds a characteristic of `charType` at sequence 0 on
		// the case. The value goes into the first foreign-key value field.
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charType);			
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
				characteristicType_Id,
				toDoCase.getId(),
				BigInteger.ZERO
				);
		
		CaseCharacteristic_DTO caseCharDto= new CaseCharacteristic_DTO(); 
		caseCharDto.setId(caseCharId);
		caseCharDto.setCharacteristicValueForeignKey1(value);
		caseCharDto.newEntity();
	}
}
