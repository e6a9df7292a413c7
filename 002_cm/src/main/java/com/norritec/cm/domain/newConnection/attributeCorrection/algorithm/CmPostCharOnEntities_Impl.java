/*
 * Copies a to-do case's characteristics onto the customer records linked to the case's account:
 * the account itself, one eligible service agreement, the service points at the account's mailing
 * premise, that premise, one person on the account, and the meter currently installed at each of
 * those service points. invoke() drives everything. For each case characteristic, it checks
 * whether the type appears in the target's comma-separated parameter list and whether
 * CI_CHAR_ENTITY allows the type on that entity. It then compares the value with the target's
 * latest value of that type, ignoring case, and inserts a new characteristic dated today only when
 * they differ or no value exists. The get*CharVal helpers supply the latest values. getEligibleSA,
 * getServicePoint and fetchMeterDetails resolve the target records, and invoke() stores the
 * account, agreement and premise in fields before the loop.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Enter-status algorithm for a to-do case. setCase() must run before invoke(), because invoke()
 * reads the stored case immediately to find its account.
 */
public class CmPostCharOnEntities_Impl extends CmPostCharOnEntities_Gen implements
		EnterStatusAlgorithmSpot {
	
	private final static Logger logger = LoggerFactory.getLogger(CmPostCharOnEntities_Impl.class);
	/**
	 * Set only by setCase(); invoke() dereferences it with no null check.
	 */
	ToDoCase toDoCase;
	/**
	 * Loaded from the case's account at the start of invoke(). The account and person branches use
	 * it for every characteristic.
	 */
	Account account;
	/**
	 * The account's mailing premise, resolved once per invoke(). It is the premise for the premise
	 * branch and the source of service points for the SP and meter branches.
	 */
	Premise_Id premise_Id;
	/**
	 * Result of getEligibleSA(); it stays null when no qualifying agreement exists, and the SA
	 * branch then skips every characteristic.
	 */
	ServiceAgreement_Id serviceAgreement_Id ;
	ServicePoint_Id servicePoint_Id = null;

	@Override
	public String getNextCaseStatus() {
		// Returns null, so this algorithm names no next status; its only effect is the
		// characteristics posted by invoke().
		return null;
	}

	@Override
	public String getNextTransCondition() {
		// Returns null; no transition condition is chosen here.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		// Returns null rather than a Bool value.
		return null;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		// Kept for invoke(); this is the only place the case reference is set.
		toDoCase = arg0;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	

	@Override
	public void invoke() {
		// Only the whole parameter string is trimmed, not each piece, so entries are matched
		// exactly as written between commas: "CT1, CT2" yields "CT1" and " CT2", and a case type
		// "CT2" matches only the first form.
		List<String> acctEntityCharlist = Arrays.asList(getAccountEntityChars().trim().split(","));
		List<String> saEntityCharlist = Arrays.asList(getSAEntityChars().trim().split(","));
		List<String> spEntityCharlist = Arrays.asList(getSPEntityChar().trim().split(","));
		List<String> premEntityCharlist = Arrays.asList(getPremiseEntityChars().trim().split(","));
		List<String> perEntityCharlist = Arrays.asList(getPersonEntityChars().trim().split(","));
		List<String> mtrEntityCharlist = Arrays.asList(getMeterEntityChars().trim().split(","));
		// Every target entity is reached from this account, so a case without an account cannot
		// proceed past here.
		account = toDoCase.getAccountId().getEntity();
		// Resolved once, before the loop, so every SA-targeted characteristic goes to the same
		// agreement.
		serviceAgreement_Id = getEligibleSA(account.getId());
		// Service points and meters are found through this premise, not through the service
		// agreement.
		premise_Id = account.getMailingPremiseId();
		logger.info("acctEntityCharlist= "+acctEntityCharlist);
		logger.info("saEntityCharlist= "+saEntityCharlist);
		logger.info("spEntityCharlist= "+spEntityCharlist);
		logger.info("premEntityCharlist= "+premEntityCharlist);
		logger.info("perEntityCharlist= "+perEntityCharlist);
		logger.info("mtrEntityCharlist= "+mtrEntityCharlist);
		
		logger.info("toDoCase= "+toDoCase);
		logger.info("account= "+account);
		logger.info("serviceAgreement_Id= "+serviceAgreement_Id);
		logger.info("premise_Id= "+premise_Id);
		
		// Each case characteristic is checked against all six target lists independently, so one
		// type listed under several parameters is posted to each of those entities.
		Set<CaseCharacteristic> caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseCharSet.iterator(); 
		while (caseCharItr.hasNext()){
			CaseCharacteristic caseChar =caseCharItr.next();
			CharacteristicType caseCharacteristicType = caseChar.getId().getCharacteristicType();
			// Trimmed so that it matches the parameter-list entries and the CI_CHAR_ENTITY lookup.
			// The original CharacteristicType is still used for building ids and filtering.
			String casecharType=caseCharacteristicType.getId().getIdValue().trim();
			logger.info("caseCharacteristicType= "+casecharType);
			String casecharTypeValue = null;
			// The value field depends on the type's kind: ad hoc, predefined or foreign key. When
			// the type is none of these, the value stays null, and equalsIgnoreCase(null) below
			// then returns false.
			if(caseCharacteristicType.getCharacteristicType().isAdhocValue()){
				casecharTypeValue =caseChar.getAdhocCharacteristicValue().trim();
			} else if(caseCharacteristicType.getCharacteristicType().isPredefinedValue()){
				casecharTypeValue =caseChar.getCharacteristicValue().trim();
			} else if(caseCharacteristicType.getCharacteristicType().isForeignKeyValue()){
				casecharTypeValue =caseChar.getCharacteristicValueForeignKey1().trim();
			}
			logger.info("casecharTypeValue= "+casecharTypeValue);
			// Account branch. It applies when the type is listed in the account parameter and
			// CI_CHAR_ENTITY permits it on "ACCT".
			if(acctEntityCharlist.size() >0 && acctEntityCharlist.contains(casecharType.trim())){
				logger.info(" ACCOUNT ENTITY ");
				String charTypeVal = null;
				String entity="ACCT";
				Boolean charEntity = false;
				// Config check against CI_CHAR_ENTITY; a type listed in the parameter but not
				// defined for the entity is skipped without logging.
				charEntity = isEntityExistOnCharType(entity, casecharType);
				if(charEntity){
					charTypeVal = getAccountCharVal(caseCharacteristicType,account.getId());
					// Case-insensitive comparison with the latest existing value. For example,
					// case "abc" against stored "ABC" inserts nothing, while stored "ABD" or no
					// row at all inserts a new row.
					if(notNull(charTypeVal) && charTypeVal.equalsIgnoreCase(casecharTypeValue)){
						logger.info("AccountChar already have "+caseCharacteristicType+" with value= "+charTypeVal);
					} else {
						// Effective date is today's system date, so the new row becomes the latest
						// one for the next getAccountCharVal() call. This constructor takes type,
						// account, date; the other entities' ids put the entity id first.
						AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(caseCharacteristicType.getId(), account.getId(), getSystemDateTime().getDate());
						AccountCharacteristic_DTO acctchardto = new AccountCharacteristic_DTO();
						acctchardto.setId((EntityId)acctCharId);
						// The value goes into the same kind of field it was read from on the case,
						// mirroring the branch above.
						if (caseCharacteristicType.getCharacteristicType().isAdhocValue()) {
							acctchardto.setAdhocCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isPredefinedValue()) {
							acctchardto.setCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isForeignKeyValue()) {
							acctchardto.setCharacteristicValueForeignKey1(casecharTypeValue);
						}
						// Creates the characteristic from the DTO; nothing is updated or removed,
						// so older rows remain as history.
						acctchardto.newEntity();
						logger.info("On AccountChar adds "+caseCharacteristicType+" with value= "+casecharTypeValue);
					}
				}
			}
			
		// SA branch. It also needs a non-null eligible agreement, because getEligibleSA() can
		// return null.
		if(saEntityCharlist.size() >0 && saEntityCharlist.contains(casecharType.trim())){
				logger.info(" SA ENTITY ");
				String charTypeVal = null;
				String entity="SA";
				Boolean charEntity = false;
				charEntity = isEntityExistOnCharType(entity, casecharType);
				if(charEntity && notNull(serviceAgreement_Id)){
					charTypeVal = getServiceAgreementCharVal(caseCharacteristicType,serviceAgreement_Id);
					if(notNull(charTypeVal) && charTypeVal.equalsIgnoreCase(casecharTypeValue)){
						logger.info("SAChar already have "+caseCharacteristicType+" with value= "+charTypeVal);
					} else {
						// Keyed by agreement, type and today's date, like the account row.
						ServiceAgreementCharacteristic_Id saCharId = new ServiceAgreementCharacteristic_Id(serviceAgreement_Id,caseCharacteristicType.getId(), getSystemDateTime().getDate() );
						ServiceAgreementCharacteristic_DTO sachardto = new ServiceAgreementCharacteristic_DTO();
						sachardto.setId((EntityId)saCharId);
						if (caseCharacteristicType.getCharacteristicType().isAdhocValue()) {
							sachardto.setAdhocCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isPredefinedValue()) {
							sachardto.setCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isForeignKeyValue()) {
							sachardto.setCharacteristicValueForeignKey1(casecharTypeValue);
						}
						sachardto.newEntity();
						logger.info("On SAChar adds "+caseCharacteristicType+" with value= "+casecharTypeValue);
					}
				}
			}
			
			if(spEntityCharlist.size() >0 && spEntityCharlist.contains(casecharType.trim())){
				logger.info(" SP ENTITY ");
				String charTypeVal = null;
				String entity="SP";
				Boolean charEntity = false;
				charEntity = isEntityExistOnCharType(entity, casecharType);
				// Fetched again for each listed characteristic rather than once per invoke(). An
				// empty list (no service points at the premise) skips the branch.
				List<ServicePoint_Id> spIdList = getServicePoint(premise_Id);
				if(charEntity && spIdList.size() > 0){
					// Each service point is compared and updated on its own, so some points may
					// get a new row while others already match.
					for(ServicePoint_Id servicePoint_Id : spIdList){
						charTypeVal = getServicePointCharVal(caseCharacteristicType,servicePoint_Id); 
						if(notNull(charTypeVal) && charTypeVal.equalsIgnoreCase(casecharTypeValue)){
							logger.info("SPChar already have "+caseCharacteristicType+" with value= "+charTypeVal);
						} else {
							// One row per service point that lacks the value, each dated today.
							ServicePointCharacteristic_Id spCharId = new ServicePointCharacteristic_Id(servicePoint_Id, caseCharacteristicType.getId(), getSystemDateTime().getDate());
							ServicePointCharacteristic_DTO spchardto = new ServicePointCharacteristic_DTO();
							spchardto.setId((EntityId)spCharId);
							if (caseCharacteristicType.getCharacteristicType().isAdhocValue()) {
								spchardto.setAdhocCharacteristicValue(casecharTypeValue);
							}
							else if (caseCharacteristicType.getCharacteristicType().isPredefinedValue()) {
								spchardto.setCharacteristicValue(casecharTypeValue);
							}
							else if (caseCharacteristicType.getCharacteristicType().isForeignKeyValue()) {
								spchardto.setCharacteristicValueForeignKey1(casecharTypeValue);
							}
							spchardto.newEntity();
							logger.info("On SPChar adds "+caseCharacteristicType+" with value= "+casecharTypeValue);
						}
					}
					
				}
			}
			// Premise branch. It is skipped when the account has no mailing premise.
			if(premEntityCharlist.size() >0 && premEntityCharlist.contains(casecharType.trim())){
				logger.info(" PREMISE ENTITY ");
				String charTypeVal = null;
				String entity="PREM";
				Boolean charEntity = false;
				charEntity = isEntityExistOnCharType(entity, casecharType);
				if(charEntity && notNull(premise_Id)){
					charTypeVal = getPremiseCharVal(caseCharacteristicType, premise_Id);
					if(notNull(charTypeVal) && charTypeVal.equalsIgnoreCase(casecharTypeValue)){
						logger.info("PremiseChar already have "+caseCharacteristicType+" with value= "+charTypeVal);
					} else {
						// Keyed by premise, type and today's date.
						PremiseCharacteristic_Id premCharId = new PremiseCharacteristic_Id(premise_Id, caseCharacteristicType.getId(), getSystemDateTime().getDate());
						PremiseCharacteristic_DTO premchardto = new PremiseCharacteristic_DTO();
						premchardto.setId((EntityId)premCharId);
						if (caseCharacteristicType.getCharacteristicType().isAdhocValue()) {
							premchardto.setAdhocCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isPredefinedValue()) {
							premchardto.setCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isForeignKeyValue()) {
							premchardto.setCharacteristicValueForeignKey1(casecharTypeValue);
						}
						premchardto.newEntity();
						logger.info("On PremiseChar adds "+caseCharacteristicType+" with value= "+casecharTypeValue);
					}
				}
			}
			
			if(perEntityCharlist.size() >0 && perEntityCharlist.contains(casecharType.trim())){
				logger.info(" PERSON ENTITY ");
				String charTypeVal = null;
				String entity="PERS";
				Boolean charEntity = false;
				charEntity = isEntityExistOnCharType(entity, casecharType);
				// Unlike the SA and premise branches, this branch checks no target id before
				// looking up values.
				if(charEntity){
					Person_Id person_Id = null;
					// Takes only the first AccountPerson the set's iterator returns. Other persons
					// on the account are not considered, and person_Id stays null if the set is
					// empty.
					Set<AccountPerson> acctPrsn =account.getPersons().asSet();
					Iterator iterator = acctPrsn.iterator();
					if(iterator.hasNext()){
						AccountPerson prsn =  (AccountPerson) iterator.next();
						person_Id = prsn.getId().getPersonId();
					}
					// Reads the latest value for the chosen person.
					charTypeVal = getPersonCharVal(caseCharacteristicType,person_Id);
					if(notNull(charTypeVal) && charTypeVal.equalsIgnoreCase(casecharTypeValue)){
						logger.info("PersonChar already have "+caseCharacteristicType+" with value= "+charTypeVal);
					} else {
						// Keyed by the chosen person, type and today's date.
						PersonCharacteristic_Id perCharId = new PersonCharacteristic_Id(person_Id, caseCharacteristicType.getId(), getSystemDateTime().getDate());
						PersonCharacteristic_DTO perchardto = new PersonCharacteristic_DTO();
						perchardto.setId((EntityId)perCharId);
						if (caseCharacteristicType.getCharacteristicType().isAdhocValue()) {
							perchardto.setAdhocCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isPredefinedValue()) {
							perchardto.setCharacteristicValue(casecharTypeValue);
						}
						else if (caseCharacteristicType.getCharacteristicType().isForeignKeyValue()) {
							perchardto.setCharacteristicValueForeignKey1(casecharTypeValue);
						}
						perchardto.newEntity();
						logger.info("On PersonChar adds "+caseCharacteristicType+" with value= "+casecharTypeValue);
					}
					
				}
			}
			
			// Meter branch. It uses the same premise service points as the SP branch and then
			// resolves the installed meter of each.
			if(mtrEntityCharlist.size() >0 && mtrEntityCharlist.contains(casecharType.trim())){
				logger.info(" METER ENTITY ");
				String charTypeVal = null;
				String entity="METR";
				Boolean charEntity = false;
				charEntity = isEntityExistOnCharType(entity, casecharType);
				List<ServicePoint_Id> spIdList = getServicePoint(premise_Id);
				if(charEntity && spIdList.size() > 0){
					for(ServicePoint_Id servicePoint_Id : spIdList){
						Meter_Id mtr_Id = null;
						mtr_Id = fetchMeterDetails(servicePoint_Id);
						// Service points with no currently installed meter are skipped so that
						// getMeterCharVal() is never called with a null id.
						if(isNull(mtr_Id)){ continue; }
						charTypeVal = getMeterCharVal(caseCharacteristicType,mtr_Id);
						if(notNull(charTypeVal) && charTypeVal.equalsIgnoreCase(casecharTypeValue)){
							logger.info("MeterChar already have "+caseCharacteristicType+" with value= "+charTypeVal);
						} else {
							// One row per distinct meter lookup; two service points sharing a
							// meter would each be checked against that meter in turn.
							MeterCharacteristic_Id mtrCharId = new MeterCharacteristic_Id(mtr_Id, caseCharacteristicType.getId(), getSystemDateTime().getDate());
							MeterCharacteristic_DTO mtrchardto = new MeterCharacteristic_DTO();
							mtrchardto.setId((EntityId)mtrCharId);
							if (caseCharacteristicType.getCharacteristicType().isAdhocValue()) {
								mtrchardto.setAdhocCharacteristicValue(casecharTypeValue);
							}
							else if (caseCharacteristicType.getCharacteristicType().isPredefinedValue()) {
								mtrchardto.setCharacteristicValue(casecharTypeValue);
							}
							else if (caseCharacteristicType.getCharacteristicType().isForeignKeyValue()) {
								mtrchardto.setCharacteristicValueForeignKey1(casecharTypeValue);
							}
							mtrchardto.newEntity();
							logger.info(" On MeterChar adds "+caseCharacteristicType+" with value= "+casecharTypeValue);
						}
					
					}
					
				}
			}
		}
	}	
	
	/**
	 * Returns the first agreement of the account, in the query's order, whose service type is "E"
	 * and whose agreement type is flagged as master. It returns null when the account has no
	 * agreements in the listed statuses or none passes both tests.
	 */
	public ServiceAgreement_Id getEligibleSA(final Account_Id acctId){
		logger.info("getEligibleSA() ");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		// Four statuses are accepted: active, pending stop, stopped and pending start. Other
		// statuses are excluded before any type checks run.
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3,:statusFlg4)");

		final Query<QueryResultRow> qry = this.createQuery(qryBuff
				.toString());
		qry.bindId("act_Id", acctId);
		qry.bindLookup("statusFlg4", ServiceAgreementStatusLookup.constants.PENDING_START);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2",ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		// Sorts on the start-date result with direction -1. The loop below picks the first
		// qualifying row, so this order decides which agreement wins when several qualify.
		qry.orderBy("startDttm",-1);
		List<QueryResultRow> saList = qry.list();
		logger.info("sa List size= "+saList.size());
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				// The service type id is trimmed before comparison, so padded codes such as "E "
				// still match.
				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())) {
					// Only the first agreement that meets both conditions is kept; break stops
					// further entity loads.
					if(isMasterServiceAgreement(saId)){
						eligibleSaId= saId;
						break;
					}
				}
			}
			// Both branches return the same value; they differ only in what they log.
			if(isNull(eligibleSaId)){
				logger.info("Eligible SA id not Found for "+acctId);
				return eligibleSaId;
			} else {
				logger.info("Eligible SA id "+eligibleSaId+" for "+acctId);
			}	
		}
		return eligibleSaId;
	}
	
	
	
/**
 * Scans the agreement type's characteristics for type "MASTERSA". It returns true on the first one
 * whose predefined value, trimmed, is "Y", and false when none is found.
 */
public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {

		Iterator<ServiceAgreementTypeCharacteristic>  saTypeCharIterator =saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		while(saTypeCharIterator.hasNext()){
			ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator.next();  
			// The type id is compared untrimmed, while the value below is trimmed.
			if("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())){
				if("Y".equals(saTypeCharistic.getCharacteristicValue().trim())){
					return true;
				}
			}
		}
		return false;
	}

/**
 * HQL query returning the ids of all service points whose premise is the given premise. The caller
 * treats an empty list as nothing to update.
 */
public List<ServicePoint_Id> getServicePoint(Premise_Id premise_Id){
	StringBuffer query = new StringBuffer();
	query.append("From ServicePoint sp where sp.premise = :premise_Id ");
	Query<ServicePoint_Id> sp = createQuery(query.toString());
	sp.bindId("premise_Id", premise_Id);
	sp.addResult("id", "sp.id");
	List<ServicePoint_Id> spIdList = sp.list(); 
	return spIdList;
	
}

// Checks whether the characteristic type is allowed on the given characteristic entity.
public boolean  isEntityExistOnCharType(String entity,String CharType){
	// Entity codes come from invoke(): "ACCT", "SA", "SP", "PREM", "PERS" and "METR". Both bound
	// values are trimmed.
	logger.info("isEntityExistOnCharType("+entity+","+CharType+")" );
	boolean flag = false;
	StringBuffer query = new StringBuffer();
	query.append(" SELECT * FROM CI_CHAR_ENTITY WHERE CHAR_TYPE_CD= ");
	query.append(" :charType ");
	query.append(" AND CHAR_ENTITY_FLG= ");
	query.append(" :entity ");
	PreparedStatement preparedStatement = createPreparedStatement(query.toString());
	preparedStatement.bindString("charType", CharType.trim(), "CHAR_TYPE_CD");
	preparedStatement.bindString("entity", entity.trim(), "CHAR_ENTITY_FLG");
	// Only the existence of a row matters; its columns are never read.
	SQLResultRow row = preparedStatement.firstRow();
	if(notNull(row)){
		flag = true;
	}
	logger.info("isEntityExistOnCharType = "+flag);
	return flag;
	
}

/**
 * Returns the trimmed value of the given type's latest premise characteristic, or null when the
 * premise has none of that type. invoke() compares this with the case value to decide whether to
 * insert.
 */
public String getPremiseCharVal(final CharacteristicType characteristicType,final Premise_Id premise_Id){
	logger.info("getPremiseCharVal("+characteristicType+","+premise_Id+")" );
	String charValue = null;
	// Sorted by effective date descending, so firstRow() is the most recently effective row of
	// this type.
	ListFilter<PremiseCharacteristic> premCharFilter = premise_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
	premCharFilter.bindEntity("charTypeCd", characteristicType);
	// Reads the field that matches the type's value kind, the same rule invoke() uses for case
	// values.
	if(! isNull(premCharFilter.firstRow())){
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			charValue = premCharFilter.firstRow().getAdhocCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			charValue = premCharFilter.firstRow().getCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			charValue = premCharFilter.firstRow().getCharacteristicValueForeignKey1().trim();
		}
	}
	logger.info("getPremiseCharVal= "+charValue);
	return charValue;
}

/**
 * Same lookup as getPremiseCharVal(), applied to the account's characteristics: latest effective
 * value of the type, trimmed, or null if absent.
 */
public String getAccountCharVal(final CharacteristicType characteristicType,final Account_Id account_Id){
	logger.info("getAccountCharVal("+characteristicType+","+account_Id+")" );
	String charValue = null;
	ListFilter<AccountCharacteristic> acctCharFilter = account_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
	acctCharFilter.bindEntity("charTypeCd", characteristicType);
	if(! isNull(acctCharFilter.firstRow())){
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			charValue = acctCharFilter.firstRow().getAdhocCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			charValue = acctCharFilter.firstRow().getCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			charValue = acctCharFilter.firstRow().getCharacteristicValueForeignKey1().trim();
		}
	}
	logger.info("getAccountCharVal= "+charValue);
	return charValue;
}

/**
 * Same lookup for the service agreement's characteristics. invoke() calls it only with a non-null
 * agreement id.
 */
public String getServiceAgreementCharVal(final CharacteristicType characteristicType,final ServiceAgreement_Id serviceAgreement_Id){
	logger.info("getServiceAgreementCharVal("+characteristicType+","+serviceAgreement_Id+")" );
	String charValue = null;
	ListFilter<ServiceAgreementCharacteristic> saCharFilter = serviceAgreement_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
	saCharFilter.bindEntity("charTypeCd", characteristicType);
	if(! isNull(saCharFilter.firstRow())){
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			charValue = saCharFilter.firstRow().getAdhocCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			charValue = saCharFilter.firstRow().getCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			charValue = saCharFilter.firstRow().getCharacteristicValueForeignKey1().trim();
		}
	}
	logger.info("getServiceAgreementCharVal= "+charValue);
	return charValue;
}

/**
 * Same lookup for a single service point's characteristics; invoke() calls it once per service
 * point at the premise.
 */
public String getServicePointCharVal(final CharacteristicType characteristicType,final ServicePoint_Id servicePoint_Id){
	logger.info("getServicePointCharVal("+characteristicType+","+servicePoint_Id+")" );
	String charValue = null;
	ListFilter<ServicePointCharacteristic> spCharFilter = servicePoint_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
	spCharFilter.bindEntity("charTypeCd", characteristicType);
	if(! isNull(spCharFilter.firstRow())){
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			charValue = spCharFilter.firstRow().getAdhocCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			charValue = spCharFilter.firstRow().getCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			charValue = spCharFilter.firstRow().getCharacteristicValueForeignKey1().trim();
		}
	}
	logger.info("getServicePointCharVal= "+charValue);
	return charValue;
}

/**
 * Same lookup for the person's characteristics. The person is the first one found on the account.
 */
public String getPersonCharVal(final CharacteristicType characteristicType,final Person_Id person_Id){
	logger.info("getPersonCharVal("+characteristicType+","+person_Id+")" );
	String charValue = null;
	ListFilter<PersonCharacteristic> perCharFilter = person_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
	perCharFilter.bindEntity("charTypeCd", characteristicType);
	if(! isNull(perCharFilter.firstRow())){
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			charValue = perCharFilter.firstRow().getAdhocCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			charValue = perCharFilter.firstRow().getCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			charValue = perCharFilter.firstRow().getCharacteristicValueForeignKey1().trim();
		}
	}
	logger.info("getPersonCharVal= "+charValue);
	return charValue;
}

/**
 * Native SQL that finds the meter currently installed at a service point through its meter
 * configuration. It returns the first matching meter id, or null if none.
 */
public Meter_Id fetchMeterDetails(ServicePoint_Id servicePoint_Id){ 
	logger.info("fetchMeterDetails("+servicePoint_Id+")" );
	Meter_Id mtr_Id=null;
	StringBuffer fetchMeterDetailsQuery = new StringBuffer();
	
	fetchMeterDetailsQuery.append("Select mtr.mtr_id ");
	fetchMeterDetailsQuery.append("from ci_sp sp, ci_sp_mtr_hist his, ci_mtr_config con, ci_mtr mtr ");
	fetchMeterDetailsQuery.append("where ");
	fetchMeterDetailsQuery.append("1=1 ");
	fetchMeterDetailsQuery.append("and mtr.mtr_id=con.mtr_id ");
	// A null removal date restricts the history to installations that are still in place, so
	// removed meters are ignored.
	fetchMeterDetailsQuery.append("and his.removal_dttm is null ");
	fetchMeterDetailsQuery.append("and his.mtr_config_id=con.mtr_config_id ");
	fetchMeterDetailsQuery.append("and sp.sp_id=his.sp_id ");
	fetchMeterDetailsQuery.append("and sp.sp_id=:servicePoint_Id ");
	
	PreparedStatement preparedStatement = this.createPreparedStatement(fetchMeterDetailsQuery.toString());
	preparedStatement.bindId("servicePoint_Id",servicePoint_Id );

	// Only the first row is used. If several configurations are installed at once, the database's
	// row order decides which meter is returned.
	SQLResultRow row = preparedStatement.firstRow();
	if(notNull(row)){
		mtr_Id = row.getId("MTR_ID",Meter.class);
	}
	logger.info("mtr_Id= "+mtr_Id);
	return mtr_Id;
}

/**
 * Same latest-value lookup for a meter's characteristics. invoke() calls it only after
 * fetchMeterDetails() returned a non-null meter.
 */
public String getMeterCharVal(final CharacteristicType characteristicType,final Meter_Id mtr_Id){
	logger.info("getMeterCharVal("+characteristicType+","+mtr_Id+")" );
	String charValue = null;
	ListFilter<MeterCharacteristic> mtrCharFilter = mtr_Id.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
	mtrCharFilter.bindEntity("charTypeCd", characteristicType);
	if(! isNull(mtrCharFilter.firstRow())){
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			charValue = mtrCharFilter.firstRow().getAdhocCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			charValue = mtrCharFilter.firstRow().getCharacteristicValue().trim();
		}
		else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			charValue = mtrCharFilter.firstRow().getCharacteristicValueForeignKey1().trim();
		}
	}
	logger.info("getMeterCharVal= "+charValue);
	return charValue;
}

}
