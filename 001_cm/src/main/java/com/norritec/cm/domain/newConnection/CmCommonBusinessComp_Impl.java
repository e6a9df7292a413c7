/*
 * Reads and writes characteristic values on accounts, premises, bills, service agreements, service
 * points, persons, to-do cases and to-do entries, and runs lookups for users, adjustments, field
 * activity status, master service agreements and load totals. Most readers take the column that
 * matches the characteristic type's kind (adhoc text, predefined value or first foreign key) and
 * fall back to an empty string. Most writers build a characteristic DTO keyed by type, owner and
 * an effective date or sequence, fill the same kind-chosen column, then call newEntity, and some
 * also call saveChanges. Query helpers build HQL text, bind parameters, add result columns and
 * take the first row. getSanctionLoad calls getMasterSA, which calls isValidSAType, and
 * disconnectionLoad calls getSanctionLoad once per distinct account.
 */
package com.norritec.cm.domain.newConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CharacteristicTypeCaseType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Inherits createQuery, createPreparedStatement, saveChanges, notNull, isNull, isBlankOrNull and
 * the system and process date accessors from GenericBusinessComponent, and keeps no per-instance
 * state of its own.
 */
public class CmCommonBusinessComp_Impl extends GenericBusinessComponent
		implements CmCommonBusinessComp {
	/**
	 * Static logger, used here only for start and end marker messages, several of which carry the
	 * system time.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(CmCommonBusinessComp_Impl.class);

	/**
	 * Asks the account for its effective characteristic of the given type, then reads the column
	 * chosen by the type's kind, trimmed. The result is "" when the account has no effective
	 * characteristic, when the stored type differs, or when the kind is none of adhoc, predefined
	 * or foreign key. The account id must resolve to an entity, because getEntity is dereferenced
	 * without a check.
	 */
	public String getAccountCharVal(
			CharacteristicType characteristicType, Account_Id account_Id) {
		AccountCharacteristic accountCharacteristic = account_Id.getEntity()
				.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		// Starts as "" so every no-match path returns an empty string rather than null.
		String charValue = "";
		if (notNull(accountCharacteristic)) {
			charType = accountCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim();
			// Both ids are trimmed and compared without regard to case, so a stored id "ABC  "
			// matches a requested "abc".
			if (charType
					.equalsIgnoreCase(characteristicType.getId()
							.getIdValue().trim())) {
				// The type's kind picks the column. For example, a predefined-value type returns
				// getCharacteristicValue and never looks at the adhoc or foreign key fields.
				if (characteristicType.getCharacteristicType()
						.isAdhocValue())
					charValue = accountCharacteristic
							.getAdhocCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isPredefinedValue())
					charValue = accountCharacteristic
							.getCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue())
					charValue = accountCharacteristic
							.getCharacteristicValueForeignKey1().trim();
			}
		}
		return charValue;
	}

	/**
	 * Same lookup as getAccountCharVal, applied to the premise's effective characteristic. It
	 * returns "" when there is no match or when the kind is unrecognised.
	 */
	public String getPremiseCharVal(CharacteristicType characteristicType,
			Premise_Id premise_Id) {
		PremiseCharacteristic premiseCharacteristic = premise_Id
				.getEntity().getEffectiveCharacteristic(
						characteristicType);
		String charType = null;
		String charValue = "";
		if (notNull(premiseCharacteristic)) {
			charType = premiseCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			if (charType
					.equalsIgnoreCase(characteristicType.getId()
							.getIdValue().trim())) {
				if (characteristicType.getCharacteristicType()
						.isAdhocValue())
					charValue = premiseCharacteristic
							.getAdhocCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isPredefinedValue())
					charValue = premiseCharacteristic
							.getCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue())
					charValue = premiseCharacteristic
							.getCharacteristicValueForeignKey1()
							.trim();
			}
		}
		return charValue;
	}

	/**
	 * Unlike the account and premise readers, this scans every characteristic on the bill instead
	 * of asking for an effective one. It keeps the first row whose trimmed type id matches in the
	 * set's iteration order. If a bill holds several rows of the same type, which one is read
	 * depends on that order.
	 */
	public String getBillCharVal(CharacteristicType characteristicType,
			Bill_Id bill_Id) {
		String charValue = "";
		Set billCharSet = bill_Id.getEntity().getCharacteristics().asSet();
		Iterator billCharItr = billCharSet.iterator();
		while (billCharItr.hasNext()) {
			BillCharacteristic billCharacteristic = (BillCharacteristic) billCharItr
					.next();
			String charType = billCharacteristic.getId()
					.getCharacteristicType().getId().getIdValue().trim();
			// Types that differ are skipped, so "" survives only when no row of the requested type
			// exists or its kind is unrecognised.
			if (!charType.trim().equalsIgnoreCase(
					characteristicType.getId().getIdValue().trim()))
				continue;
			if (characteristicType.getCharacteristicType()
					.isAdhocValue())
				charValue = billCharacteristic
						.getAdhocCharacteristicValue().trim();
			else if (characteristicType.getCharacteristicType()
					.isPredefinedValue())
				charValue = billCharacteristic.getCharacteristicValue()
						.trim();
			else if (characteristicType.getCharacteristicType()
					.isForeignKeyValue())
				charValue = billCharacteristic
						.getCharacteristicValueForeignKey1().trim();
			// Stops at the first matching row even if the kind matched none of the three branches,
			// and in that case leaves "".
			break;
		}
		return charValue;
	}

	/**
	 * Effective-characteristic read for a service agreement, with the same type re-check,
	 * kind-chosen column and "" fallback as the account version.
	 */
	public String getServiceAgreementCharVal(
			CharacteristicType characteristicType,
			ServiceAgreement_Id serviceAgreement_Id) {
		ServiceAgreementCharacteristic serviceAgreementCharacteristic = serviceAgreement_Id
				.getEntity().getEffectiveCharacteristic(
						characteristicType);
		String charType = null;
		String charValue = "";
		if (notNull(serviceAgreementCharacteristic)) {
			charType = serviceAgreementCharacteristic
					.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (charType
					.equalsIgnoreCase(characteristicType.getId()
							.getIdValue().trim())) {
				if (characteristicType.getCharacteristicType()
						.isAdhocValue())
					charValue = serviceAgreementCharacteristic
							.getAdhocCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isPredefinedValue())
					charValue = serviceAgreementCharacteristic
							.getCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue())
					charValue = serviceAgreementCharacteristic
							.getCharacteristicValueForeignKey1().trim();
			}
		}
		return charValue;
	}

	/**
	 * Effective-characteristic read for a service point; the result is the kind-chosen value
	 * trimmed, or "" when nothing applies.
	 */
	public String getServicePointCharVal(
			CharacteristicType characteristicType,
			ServicePoint_Id servicePoint_Id) {
		ServicePointCharacteristic servicePointCharacteristic = servicePoint_Id
				.getEntity().getEffectiveCharacteristic(
						characteristicType);
		String charType = null;
		String charValue = "";
		if (notNull(servicePointCharacteristic)) {
			charType = servicePointCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			if (charType
					.equalsIgnoreCase(characteristicType.getId()
							.getIdValue().trim())) {
				if (characteristicType.getCharacteristicType()
						.isAdhocValue())
					charValue = servicePointCharacteristic
							.getAdhocCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isPredefinedValue())
					charValue = servicePointCharacteristic
							.getCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue())
					charValue = servicePointCharacteristic
							.getCharacteristicValueForeignKey1().trim();
			}
		}
		return charValue;
	}

	/**
	 * Effective-characteristic read for a person, following the same rules as getAccountCharVal.
	 */
	public String getPersonCharVal(CharacteristicType characteristicType,
			Person_Id person_Id) {
		PersonCharacteristic personCharacteristic = person_Id.getEntity()
				.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String charValue = "";
		if (notNull(personCharacteristic)) {
			charType = personCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			if (charType
					.equalsIgnoreCase(characteristicType.getId()
							.getIdValue().trim())) {
				if (characteristicType.getCharacteristicType()
						.isAdhocValue())
					charValue = personCharacteristic
							.getAdhocCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isPredefinedValue())
					charValue = personCharacteristic
							.getCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue())
					charValue = personCharacteristic
							.getCharacteristicValueForeignKey1().trim();
			}
		}
		return charValue;
	}

	/**
	 * Scans the case's characteristics and reads the first row of the requested type, like
	 * getBillCharVal. Unlike every other reader here, it returns the stored value without
	 * trimming, so any padding is kept.
	 */
	public String getCaseCharVal(CharacteristicType characteristicType,
			ToDoCase toDoCase) {
		String charValue = "";
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr
					.next();
			String charType = caseCharacteristic.getId()
					.getCharacteristicType().getId().getIdValue().trim();
			if (!charType.trim().equalsIgnoreCase(
					characteristicType.getId().getIdValue().trim()))
				continue;
			if (characteristicType.getCharacteristicType()
					.isAdhocValue())
				charValue = caseCharacteristic
						.getAdhocCharacteristicValue();
			else if (characteristicType.getCharacteristicType()
					.isPredefinedValue())
				charValue = caseCharacteristic
						.getCharacteristicValue();
			else if (characteristicType.getCharacteristicType()
					.isForeignKeyValue())
				charValue = caseCharacteristic
						.getCharacteristicValueForeignKey1();
			// Leaves the loop after the first type match, whichever branch ran.
			break;
		}
		return charValue;
	}

	/**
	 * Always builds a new account characteristic keyed by the trimmed type id, the account and
	 * effectiveDate, places charVal in the column for the type's kind, creates it and then calls
	 * saveChanges. A kind outside the three leaves every value field unset on the new row.
	 */
	public void setDataToAccountChar(String charVal,
			CharacteristicType charType, Account_Id account_Id,
			Date effectiveDate) {
		AccountCharacteristic_Id accountCharId = null;
		// The characteristic type id is rebuilt from the trimmed id text rather than reusing
		// charType.getId() directly.
		accountCharId = new AccountCharacteristic_Id(
				new CharacteristicType_Id(charType.getId().getIdValue()
						.toString().trim()), account_Id, effectiveDate);
		AccountCharacteristic_DTO accountCharDTO = new AccountCharacteristic_DTO();
		accountCharDTO.setId((EntityId) accountCharId);
		if (charType.getCharacteristicType().isAdhocValue())
			accountCharDTO.setAdhocCharacteristicValue(charVal);
		else if (charType.getCharacteristicType().isPredefinedValue())
			accountCharDTO.setCharacteristicValue(charVal);
		else if (charType.getCharacteristicType().isForeignKeyValue())
			accountCharDTO.setCharacteristicValueForeignKey1(charVal);
		// newEntity creates the row from the DTO, and the saveChanges call that follows comes
		// before the method returns.
		accountCharDTO.newEntity();
		saveChanges();
	}

	/**
	 * Inserts a case characteristic with sequence fixed at 1, so two calls for the same case and
	 * type build the same key. Use addUpdateCaseCharacteristic when a row of that type may already
	 * exist. The value goes into the kind-chosen column and saveChanges follows.
	 */
	public void setDataToCaseChar(final String charVal,
			final CharacteristicType charType, final ToDoCase toDoCase) {
		logger.info("----setDataToCaseChar method@Start : "
				+ getSystemDateTime().getTime());
		CaseCharacteristic_Id caseChar_Id = null;
		// The key uses the type's own id and the case id as given, with no trimming.
		caseChar_Id = new CaseCharacteristic_Id(charType.getId(),
				toDoCase.getId(), BigInteger.ONE);
		CaseCharacteristic_DTO casChar_DTO = new CaseCharacteristic_DTO();
		casChar_DTO.setId((EntityId) caseChar_Id);
		if (charType.getCharacteristicType().isAdhocValue())
			casChar_DTO.setAdhocCharacteristicValue(charVal);
		else if (charType.getCharacteristicType().isPredefinedValue())
			casChar_DTO.setCharacteristicValue(charVal);
		else if (charType.getCharacteristicType().isForeignKeyValue())
			casChar_DTO.setCharacteristicValueForeignKey1(charVal);
		casChar_DTO.newEntity();
		saveChanges();
		logger.info("----setDataToCaseChar method@End : "
				+ getSystemDateTime().getTime());
	}

	/**
	 * Finds the option rows whose feature configuration equals featureConfiguration and whose
	 * option type equals optionType, and returns the value of the first one. It returns null when
	 * no row matches. The query has no ordering, so when several options share the type, which
	 * value comes back is not fixed by this code.
	 */
	public String getFeatureConfigOptVal(FeatureConfiguration featureConfiguration, String optionType) {
		String featureConfigOptVal = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from FeatureConfigurationOption as featureConfOpt ");
		queryStr.append(" where featureConfOpt.id.workforceManagementSystem =:featureConfigName and ");
		queryStr.append(" featureConfOpt.id.optionType =:featConfigOptType ");
		Query<FeatureConfigurationOption_Id> getOptValueQuery = createQuery(queryStr.toString());
		getOptValueQuery.bindEntity("featureConfigName",featureConfiguration);
		getOptValueQuery.bindStringProperty("featConfigOptType", FeatureConfigurationOption.properties.optionType, optionType);
		// Only the option id is selected, so firstRow yields an id, and getEntity loads the option
		// to read its value.
		getOptValueQuery.addResult("FeatureConfigOptVal", "featureConfOpt.id");
		if(getOptValueQuery.listSize()>0){ 
			featureConfigOptVal = getOptValueQuery.firstRow().getEntity().getValue();
		}
		return featureConfigOptVal;
	}
	


	/**
	 * Multiplies the input by 0.9 with ICU BigDecimal, whose plain multiply adds the scales. For
	 * example, 100 gives 90.0, and 12.5 gives 11.25.
	 */
	public BigDecimal convertKVAToKW(BigDecimal apLoad){
		BigDecimal totLoadKW = BigDecimal.ZERO;
		totLoadKW = apLoad.multiply(new BigDecimal("0.9"));
		return totLoadKW;

	}

	/**
	 * Multiplies the input by 0.746. For example, 10 gives 7.460 (scale 0 plus 3), and 2.5 gives
	 * 1.8650.
	 */
	public BigDecimal convertBHPToKW(BigDecimal apLoad){
		BigDecimal totLoadKW = BigDecimal.ZERO;
		totLoadKW = apLoad.multiply(new BigDecimal("0.746"));
		return totLoadKW;

	}

	/**
	 * Returns the id of a service agreement on the account whose SA type code equals saType, or
	 * null when none exists. No ordering is applied, so an account with several such agreements
	 * yields whichever row comes first.
	 */
	public ServiceAgreement_Id getServiceAgreementId(String saType,Account_Id account_Id){
		ServiceAgreement_Id serviceAgreement_Id = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from ServiceAgreement sa where sa.account =:accountId and ");
		queryStr.append(" sa.serviceAgreementType.id.saType =:saType ");
		Query getSAQuery = createQuery(queryStr.toString());
		// bindId takes a StringId, hence the cast of the account id.
		getSAQuery.bindId("accountId",(StringId) account_Id);
		getSAQuery.bindStringProperty("saType", ServiceAgreementType.properties.saType, saType);
		getSAQuery.addResult("serviceAgreement", "sa.id");
		if(getSAQuery.listSize()>0)
			serviceAgreement_Id = (ServiceAgreement_Id)getSAQuery.firstRow();
		return serviceAgreement_Id;
	}

	/**
	 * Read-modify-write on the service agreement: the current DTO is fetched, its total amount to
	 * bill is replaced and the DTO is written back, so every other field keeps its value. The
	 * method itself does not call saveChanges.
	 */
	public void postAmountToSA(ServiceAgreement_Id serviceAgreement_Id,Money totalAmount){
		ServiceAgreement_DTO saDTO = serviceAgreement_Id.getEntity().getDTO();
		saDTO.setTotalAmountToBill(totalAmount);
		serviceAgreement_Id.getEntity().setDTO(saDTO);
	}

	
	/**
	 * Maps each predefined value of the characteristic type to its language description, keyed by
	 * the trimmed value code. For example, a value "Y  " described as "Yes" becomes the entry Y to
	 * Yes. A type with no values gives an empty map, and codes that trim to the same text keep the
	 * last description seen.
	 */
	public HashMap<String, String> getCharValDesc(CharacteristicType characteristicType){
		String charValDesc="";
		HashMap<String,String> charValMap = new HashMap<String,String>();

		CharacteristicTypeValues charTypeValues = characteristicType.getValues();
		Set<CharacteristicValue> charValues = charTypeValues.asSet();
		Iterator charValItr= charValues.iterator();
		while(charValItr.hasNext()){
			CharacteristicValue charVal = (CharacteristicValue)charValItr.next();
			charValDesc = charVal.fetchLanguageEntity().getDescription();
			charValMap.put(charVal.getId().getCharacteristicValue().trim(), charValDesc);
		}
		return charValMap;
	}
	
	public void createToDoEntry(ToDoCase toDoCase,ToDoType toDoType,CharacteristicType charType,User_Id user_Id){

		ToDoEntry_DTO toDoEntry_DTO = createDTO(ToDoEntry.class);
		toDoEntry_DTO.setToDoTypeId(toDoType.getId());
		toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
		toDoEntry_DTO.setAssignedToUserId(user_Id);

		// The entry must exist before the child rows, because the drill keys, sort keys and
		// history are added through its collections and its id forms the characteristic key.
		ToDoEntry toDoEntry = toDoEntry_DTO.newEntity();


		// The drill key value is the trimmed case id, added with sequence 10.
		ToDoDrillKeyValue_DTO drillKey_DTO = toDoEntry.getDrillKeyValues().newChildDTO();
		drillKey_DTO.setKeyValue(toDoCase.getId().getIdValue().trim());
		toDoEntry.getDrillKeyValues().add(drillKey_DTO,BigInteger.TEN);


		ToDoSortKeyValue_DTO sortKey_DTO = toDoEntry.getSortKeyValues().newChildDTO();
		// The sort key is the case's account id, obtained through getEntity, so the case must
		// point to an existing account.
		sortKey_DTO.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
		toDoEntry.getSortKeyValues().add(sortKey_DTO,BigInteger.TEN);

		
		// The history line records the active context user, which can differ from the assignee
		// passed in.
		User_Id currentUser_Id= getActiveContextUser().getId();
				ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
				transHist_DTO.setLogDateTime(getSystemDateTime());
				transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
				transHist_DTO.setUserId(currentUser_Id);
				toDoEntry.getTransactionHistories().add(transHist_DTO,BigInteger.TEN);


				// Built as a separate DTO keyed by entry id, type and sequence 10. The case id is
				// always stored in the first foreign key field, whatever the type's kind is.
				ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
						charType.getId(),BigInteger.TEN);
				ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
				toDoEntryChar_DTO.setId((EntityId)toDoEntryChar_Id);
				toDoEntryChar_DTO.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
				toDoEntryChar_DTO.newEntity();
				// saveChanges is called once, after every child row and the characteristic have
				// been created.
				saveChanges();
	}

	/**
	 * Joins user characteristics with user group membership to find a user in the named group
	 * whose characteristic of charType has a first foreign key equal to charValue. The result is
	 * the user from the first row, or null when no user matches; with several matches the query
	 * has no ordering.
	 */
	public User getUser(String userGroup,CharacteristicType charType,String charValue){

		User user_Id = null;
		// The group id is built from the plain group code text.
		UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup);
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from UserCharacteristic as userChar , UserGroupUser as userGrpUser");
		queryStr.append(" where userChar.id.user = userGrpUser.id.user and ");
		queryStr.append(" userChar.id.characteristicType =:charType and ");
		queryStr.append(" userGrpUser.id.userGroup =:userGroup and ");
		queryStr.append(" userChar.characteristicValueForeignKey1 = :charValue ");
		Query getUserIdQuery = createQuery(queryStr.toString());
		getUserIdQuery.bindEntity("charType" ,charType);
		getUserIdQuery.bindId("userGroup",userGroup_Id);
		getUserIdQuery.bindStringProperty("charValue", UserCharacteristic.properties.characteristicValueForeignKey1, charValue);
		getUserIdQuery.addResult("userId","userGrpUser.id.user");
		if(getUserIdQuery.listSize()>0)
			user_Id = (User)getUserIdQuery.firstRow();
		return user_Id;
	}
	
	


/**
 * Runs the same join as getUser but returns every matching row as a list of users. It returns
 * null, not an empty list, when nothing matches, so callers must check for null.
 */
public  List<User> getUsers(UserGroup_Id userGroup_Id,CharacteristicType charType,String charValue){

		List<User> userList = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from UserCharacteristic as userChar , UserGroupUser as userGrpUser");
		queryStr.append(" where userChar.id.user = userGrpUser.id.user and ");
		queryStr.append(" userChar.id.characteristicType =:charType and ");
		queryStr.append(" userGrpUser.id.userGroup =:userGroup and ");
		queryStr.append(" userChar.characteristicValueForeignKey1 = :charValue ");
		Query<User> getUserIdQuery = createQuery(queryStr.toString());
		getUserIdQuery.bindEntity("charType" ,charType);
		getUserIdQuery.bindId("userGroup",userGroup_Id);
		getUserIdQuery.bindStringProperty("charValue", UserCharacteristic.properties.characteristicValueForeignKey1, charValue);
		getUserIdQuery.addResult("users","userGrpUser.id.user");
		if(getUserIdQuery.listSize()>0)
			userList = (List)getUserIdQuery.list();
		return userList;
	}
	
	/**
	 * Scans every characteristic on the to-do entry and returns the first foreign key value of one
	 * whose type entity equals characteristicType, or null when none does. The loop has no break,
	 * so with several matches the last one in iteration order wins. It pairs with createToDoEntry,
	 * which stores the case id this way.
	 */
	public String getCaseId(ToDoEntry toDoEntry,CharacteristicType characteristicType){
		String case_Id=null;
		ToDoEntryCharacteristics toDoEntryChars = toDoEntry.getCharacteristics();
				for(ToDoEntryCharacteristic toDoEntryChar : toDoEntryChars){
				// The characteristic type is loaded as an entity, so the comparison uses entity
				// equals rather than trimmed id text.
				CharacteristicType charType = toDoEntryChar.fetchIdCharacteristicType().getId().getEntity();
						if(charType.equals(characteristicType)){
						 case_Id = toDoEntryChar.getCharacteristicValueForeignKey1();						
						}
				}
		return case_Id;
	}
	
	
	/**
	 * Looks up field activities of the given type on the service point, orders them by creation
	 * time with direction -1 and returns the status from the first row. It returns null when the
	 * service point has no such activity.
	 */
	public FieldActivityStatusLookup getFieldActivityStatus(FieldActivityType fieldActivityType, ServicePoint_Id servicePoint_Id){
		FieldActivityStatusLookup faStatusLookup = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from FieldActivity as fieldActivity ");
		queryStr.append(" where fieldActivity.servicePoint =:spId and ");
		queryStr.append(" fieldActivity.fieldActivityType =:fieldActivityType ");
		Query<QueryResultRow> getFAStatusQuery = createQuery(queryStr.toString());
		getFAStatusQuery.bindId("spId",(StringId)servicePoint_Id);
		getFAStatusQuery.bindEntity("fieldActivityType", fieldActivityType);
		// Creation time is added as a second result column only so that orderBy can refer to it by
		// name.
		getFAStatusQuery.addResult("fieldActivityStatus", "fieldActivity.fieldActivityStatus");
		getFAStatusQuery.addResult("creationDateTime","fieldActivity.creationDateTime");
		getFAStatusQuery.orderBy("creationDateTime", -1);
		if(getFAStatusQuery.listSize()>0){
			QueryResultRow resultRow = getFAStatusQuery.firstRow();
			faStatusLookup =(FieldActivityStatusLookup)resultRow.get("fieldActivityStatus");
		}
		return faStatusLookup ;
	}

	/**
	 * Creates an adjustment by calling the C1-CreateAdjustmentWithAppr business service with an
	 * XML request. The request carries the trimmed service agreement id, the adjustment type code
	 * and the amount. The method returns the text of the adjustmentId element in the response,
	 * which dom4j gives as null when that element is missing.
	 */
	public String createAdjustment(AdjustmentType adjustmentType,ServiceAgreement_Id serviceAgreement_Id,String adjAmount){
		
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(serviceAgreement_Id.getIdValue().trim());
		root.addElement("adjustmentType").addText(adjustmentType.getId().getIdValue().trim());
		// adjAmount must parse as a decimal, and non-numeric text raises NumberFormatException. It
		// is rounded to two places toward positive infinity, so "12.341" becomes 12.35 and
		// "-12.349" becomes -12.34.
		root.addElement("adjustmentAmount").addText(new BigDecimal (adjAmount).setScale(2, BigDecimal.ROUND_CEILING).toString());
		// The dispatcher runs the service synchronously, and its response document is read
		// straight away.
		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		return rootResult.elementText("adjustmentId");
		}
	
	
	/**
	 * Fills a frozen-adjustment request with the agreement, type, amount and today's date from the
	 * system date-time, allows a zero amount, and asks the agreement to create the adjustment. It
	 * then returns the new adjustment's id, read back from the same request object.
	 */
	public Adjustment_Id createFrozenAdjData(ServiceAgreement serviceAgreement, AdjustmentType adjustmentType, Money adjAmount){
		CreateFrozenAdjustmentData frozenAdjData = CreateFrozenAdjustmentData.Factory.newInstance();
		frozenAdjData.setServiceAgreement(serviceAgreement);
		frozenAdjData.setAdjustmentType(adjustmentType);
		frozenAdjData.setAdjustmentAmount(adjAmount);
		frozenAdjData.setAdjustmentDate(getSystemDateTime().getDate());
		// A zero amount is explicitly allowed here, unlike createTransferAdjustment.
		frozenAdjData.setAllowZeroAmount(Bool.TRUE);
		serviceAgreement.createFrozenAdjustment(frozenAdjData);
		// The created adjustment is read from frozenAdjData after createFrozenAdjustment has run
		// on it.
		return frozenAdjData.getAdjustment().getId(); 
	}
		
	
	/**
	 * Leaves the case untouched. It builds a status id from the case's current case type and the
	 * nextCaseStatus code, and returns that status entity, or null if that code is not defined for
	 * the case type. For example, a case of type T with nextCaseStatus "S" yields status S of T.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,String nextCaseStatus){
		CaseStatus_Id caseStatusId=null;
		CaseStatus caseStatus = null;
		// The case type is taken from the case's current status, so the case must already have a
		// status.
		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
		caseStatusId = new CaseStatus_Id(caseType_Id,nextCaseStatus);
		// The notNull check is what produces null for an undefined status code instead of
		// returning a missing entity.
		if (notNull(caseStatusId.getEntity()))
			caseStatus = caseStatusId.getEntity();
		return caseStatus;
		
	}
	
	/**
	 * Loads the case by its id text and reports whether any of its characteristics has the given
	 * type, comparing trimmed ids without regard to case and ignoring the value. It returns false
	 * for a case with no characteristics. case_Id must name an existing case, because the loaded
	 * entity is dereferenced directly.
	 */
	public Boolean checkCaseCharTypeStatus(String case_Id,CharacteristicType characteristicType){
		Boolean caseCharStatusFlg = false;
		CaseCharacteristic caseChar;
		ToDoCase toDoCase = new ToDoCase_Id(case_Id).getEntity();
		Iterator caseIterator = toDoCase.getCharacteristics().asSet().iterator();
		while(caseIterator.hasNext()) {
			caseChar = (CaseCharacteristic)caseIterator.next();
			String caseCharType = (caseChar.fetchIdCharacteristicType()).getId().getIdValue().trim();
			if(caseCharType.equalsIgnoreCase((characteristicType.getId().getIdValue().trim()))){
			caseCharStatusFlg = true;
			break;
			}	
		}

		return caseCharStatusFlg;
	}
	
	/**
	 * Inserts or updates a case characteristic. It looks for the first existing row of the given
	 * type; if one is found, that row's kind-chosen value is overwritten, and otherwise a new row
	 * with sequence 1 is created. It does not call saveChanges, unlike setDataToCaseChar.
	 */
	public void addUpdateCaseCharacteristic(ToDoCase toDoCase,CharacteristicType characteristicType,String charTypeValue){
		logger.info("---------addUpdateCaseCharacteristic@Start ---> "+getSystemDateTime().getTime());
		CaseCharacteristic_DTO caseCharacteristic_DTO=null;
		CaseCharacteristic caseCharacteristic=null;
		String caseCharType = null;
		CaseCharacteristic_Id caseCharacteristic_Id = null;
		Boolean caseCharStatusFlg = false;
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		while(caseCharItr.hasNext()){
			caseCharacteristic = (CaseCharacteristic)caseCharItr.next();
         		caseCharacteristic.getCharacteristicValue();
         		caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
				if(caseCharType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())){
					caseCharStatusFlg = true;
					// Keeps the id of the matching row so the update branch below can reload it.
					caseCharacteristic_Id = caseCharacteristic.getId();				
					break;
				}
		}
		
		// The insert branch keys the new row by the type and case entities with sequence 1.
		if(!caseCharStatusFlg){
			caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType,toDoCase,BigInteger.ONE);
			caseCharacteristic_DTO = new CaseCharacteristic_DTO();
			caseCharacteristic_DTO.setId((EntityId)caseCharacteristic_Id);			
			if(characteristicType.getCharacteristicType().isAdhocValue())
				caseCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
			else if(characteristicType.getCharacteristicType().isPredefinedValue())
				caseCharacteristic_DTO.setCharacteristicValue(charTypeValue);
			else if(characteristicType.getCharacteristicType().isForeignKeyValue()) 
				caseCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
			caseCharacteristic_DTO.newEntity();
		}
		else{
			// The update goes through getDTO and setDTO, so only the chosen value column changes
			// and the row's other fields keep their values.
			caseCharacteristic_DTO=caseCharacteristic_Id.getEntity().getDTO();
			if(characteristicType.getCharacteristicType().isAdhocValue())
				caseCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
			else if(characteristicType.getCharacteristicType().isPredefinedValue())
				caseCharacteristic_DTO.setCharacteristicValue(charTypeValue);
			else if(characteristicType.getCharacteristicType().isForeignKeyValue()) 
				caseCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
			caseCharacteristic_Id.getEntity().setDTO(caseCharacteristic_DTO);
		}
		logger.info("---------addUpdateCaseCharacteristic@END ---> "+getSystemDateTime().getTime());
	}
	
	/**
	 * Reads the kind-chosen column from the given case characteristic, trimmed, or returns "" for
	 * an unrecognised kind. It does not check that the characteristic actually has
	 * characteristicType as its type; the argument only decides which column is read.
	 */
	public String getCharTypeVal(CaseCharacteristic caseCharacteristic, CharacteristicType characteristicType ){
		String caseCharVal="";
		if (characteristicType.getCharacteristicType().isAdhocValue())
			caseCharVal = caseCharacteristic.getAdhocCharacteristicValue().trim();
		else if (characteristicType.getCharacteristicType().isPredefinedValue()) 
			caseCharVal = caseCharacteristic.getCharacteristicValue().trim();
		else if (characteristicType.getCharacteristicType().isForeignKeyValue())
			caseCharVal = caseCharacteristic.getCharacteristicValueForeignKey1().trim();
		return caseCharVal;		
	}

	/**
	 * Collects the first foreign key values of the case characteristics whose type id starts with
	 * charType, ignoring case, and only for foreign-key types. For example, with charType "ACCT",
	 * the types ACCT1 and ACCT2 are kept and ACC is skipped. charType should have no padding,
	 * because the prefix length comes from the untrimmed text while the comparison uses the
	 * trimmed text.
	 */
	public List<String> getAccountIdToMonitor(ToDoCase toDoCase, String charType) {
		CaseCharacteristic caseChar;
		String caseCharType;
		List<String> acctList = new ArrayList<String>();
		Iterator caseIterator = toDoCase.getCharacteristics().asSet().iterator();
		while(caseIterator.hasNext()) {
			caseChar = (CaseCharacteristic)caseIterator.next();
			caseCharType = (caseChar.fetchIdCharacteristicType()).getId().getIdValue().toString().trim();

			// Type ids shorter than the prefix are skipped, which also keeps substring within
			// bounds.
			if(caseCharType.length() >= charType.length()) {
				caseCharType = caseCharType.substring(0, charType.length());

				if(caseCharType.equalsIgnoreCase(charType.trim())) {
					// Types of other kinds are ignored even when the prefix matches.
					if(caseChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
						acctList.add(caseChar.getCharacteristicValueForeignKey1().toString().trim());
				}
			}
		}

		return acctList;
	}
	
	/**
	 * Finds adjustments of the given type on the service agreement, whatever their status, orders
	 * them by creation date with direction -1 and returns the current amount of the first row. It
	 * returns Money.ZERO when none exists.
	 */
	public Money getAdjustmentAmount(AdjustmentType_Id adjustmentType_Id, ServiceAgreement_Id serviceAgreement_Id){
		Money adjAmt = Money.ZERO;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from Adjustment adj ");
		queryStr.append(" where adj.adjustmentType = :adjType ");
		queryStr.append(" and adj.serviceAgreement = :saId ");
		Query<QueryResultRow> adjAmtQuery = createQuery(queryStr.toString());
		adjAmtQuery.bindId("adjType", (StringId)adjustmentType_Id);
		adjAmtQuery.bindId("saId", (StringId) serviceAgreement_Id);
		adjAmtQuery.addResult("adjAmount", "adj.currentAmount");
		adjAmtQuery.addResult("creationDate", "adj.creDt");
		adjAmtQuery.orderBy("creationDate", -1);
		if(adjAmtQuery.listSize()>0){
			QueryResultRow resultRow = adjAmtQuery.firstRow();
			adjAmt = (Money) resultRow.get("adjAmount");
		}
		return adjAmt;
	}
		
	/**
	 * Like getAdjustmentAmount, but it only considers adjustments in FROZEN status and returns the
	 * id instead of the amount, or null when none exists. The type is bound as an entity here
	 * rather than as an id.
	 */
	public Adjustment_Id checkFrozenAdjustment(AdjustmentType adjustmentType, ServiceAgreement_Id serviceAgreement_Id) {
		Adjustment_Id adj_Id = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from Adjustment adj ");
		queryStr.append(" where adj.adjustmentType = :adjType ");
		queryStr.append(" and adj.serviceAgreement = :saId ");
		queryStr.append(" and adj.adjustmentStatus = :adjStatusLookup ");
		Query<QueryResultRow> adjAmtQuery = createQuery(queryStr.toString());
		adjAmtQuery.bindEntity("adjType", adjustmentType);
		adjAmtQuery.bindId("saId",(StringId) serviceAgreement_Id);
		adjAmtQuery.bindLookup("adjStatusLookup", AdjustmentStatusLookup.constants.FROZEN);
		adjAmtQuery.addResult("adjId", "adj.id");
		adjAmtQuery.addResult("creationDate", "adj.creDt");
		adjAmtQuery.orderBy("creationDate", -1);
		if(adjAmtQuery.listSize()>0){
			QueryResultRow resultRow = adjAmtQuery.firstRow();
			adj_Id = (Adjustment_Id) resultRow.get("adjId");
		}
		return adj_Id;
	}

	/**
	 * Same search as checkFrozenAdjustment, but it leaves out any adjustment that already has an
	 * OffCycleBillGeneratorAdjustment row. That way an adjustment already attached to an off-cycle
	 * bill generator is not handed out again.
	 */
	public Adjustment_Id getAdjForOffCycleBillGen(AdjustmentType adjustmentType, ServiceAgreement_Id serviceAgreement_Id) {
		Adjustment_Id adj_Id = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from Adjustment adj ");
		// The correlated NOT EXISTS tests each candidate adjustment's id against the generator
		// link rows.
		queryStr.append(" where NOT EXISTS (from OffCycleBillGeneratorAdjustment ocbg WHERE ocbg.id.adjustment = adj.id)");
		queryStr.append(" and adj.adjustmentType = :adjType ");
		queryStr.append(" and adj.serviceAgreement = :saId ");
		queryStr.append(" and adj.adjustmentStatus = :adjStatusLookup ");
		Query<QueryResultRow> adjAmtQuery = createQuery(queryStr.toString());
		adjAmtQuery.bindEntity("adjType", adjustmentType);
		adjAmtQuery.bindId("saId", (StringId) serviceAgreement_Id);
		adjAmtQuery.bindLookup("adjStatusLookup", AdjustmentStatusLookup.constants.FROZEN);
		adjAmtQuery.addResult("adjId", "adj.id");
		adjAmtQuery.addResult("creationDate", "adj.creDt");
		adjAmtQuery.orderBy("creationDate", -1);
		if(adjAmtQuery.listSize()>0){
			QueryResultRow resultRow = adjAmtQuery.firstRow();
			adj_Id = (Adjustment_Id) resultRow.get("adjId");
		}
		return adj_Id;
	}

	/**
	 * Adds up the current amount of each listed service agreement's financial balance. For
	 * example, balances of 100.00 and -25.50 give 74.50. A null or empty list gives Money.ZERO.
	 */
	public Money moneyndingAmount(List<ServiceAgreement_Id> saList) {
		Money totOutstandingAmt = Money.ZERO;
		ServiceAgreementBalanceData saBalanceData;
		ServiceAgreement_Id saId;
		if(notNull(saList)) {
			Iterator saIter = saList.iterator();
			while(saIter.hasNext()) {
				saId = (ServiceAgreement_Id) saIter.next();
				saBalanceData=saId.getEntity().getFinancialBalances();
				totOutstandingAmt = totOutstandingAmt.add(saBalanceData.getCurrentAmount());
			}
			return totOutstandingAmt;
		}
		else
			return totOutstandingAmt;
	}

	/**
	 * Works like getAccountIdToMonitor, but returns a map from the full characteristic type id to
	 * its trimmed first foreign key value. For example, the pattern "SUS" with SUS1 holding A1 and
	 * SUS2 holding A2 gives {SUS1=A1, SUS2=A2}. If the case holds two rows of the same type, the
	 * one iterated last replaces the earlier value.
	 */
	public HashMap<String, String> getSuspectedAccountId(ToDoCase toDoCase,String charTypePattern) {
		CaseCharacteristic caseChar;
		String caseCharType;
		HashMap<String, String> susAcctIdMap = new HashMap<String,String>();
		Iterator caseIterator = toDoCase.getCharacteristics().asSet().iterator();
		while(caseIterator.hasNext()) {
			caseChar = (CaseCharacteristic)caseIterator.next();
			caseCharType = (caseChar.fetchIdCharacteristicType()).getId().getIdValue().toString().trim();

			if(caseCharType.length() >= charTypePattern.length()) {
				String charType = caseCharType.substring(0, charTypePattern.length());

				if(charType.equalsIgnoreCase(charTypePattern.trim())) {
					if(caseChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
						susAcctIdMap.put(caseCharType,caseChar.getCharacteristicValueForeignKey1().toString().trim());
				}
			}
		}

		return susAcctIdMap;
	}
	
	/**
	 * Turns comma-separated text into a list of single-quoted items, such as "A,B" becoming
	 * 'A','B'. Items are not trimmed, so "A, B" becomes 'A',' B'. Null input returns "", and an
	 * empty string returns ''.
	 */
	public String getSplitData(String oldData){
		String data="";
		String newData="";
		if(oldData!=null){
		String[] arrayObj=oldData.split(",");
		for(int i=0; i<arrayObj.length ; i++){
			data=arrayObj[i];
			newData=newData+"'"+data+"',";
			
		}
		// Drops the comma left after the last quoted item.
		newData=newData.substring(0,newData.length()-1);
		return newData;
		}
		return newData;
	}
	
	
	
	/**
	 * Gives the account the next meter-read sequence number in its bill cycle. It reads the
	 * highest adhoc value of that characteristic type among the accounts in the cycle and adds 1,
	 * or uses 1 when there is none. It then updates the account's existing characteristic of that
	 * type, or creates one effective on the process date. For example, cycle values 3, 7 and 5
	 * give the account 8.
	 */
	public void setMeterReadSequence(BillCycle_Id billCycleId,Account_Id accountId,	CharacteristicType meterReadSeq){
		int adhocValueCount=0;
		AccountCharacteristic accountCharacteristic=null;
		String accCharType=null;
		String accCharValue=null;
		AccountCharacteristic_DTO acctCharDto=null;
		// Native SQL casts the adhoc text to an integer and sorts it descending, so every such
		// value in the cycle must be numeric, and the first row holds the largest.
		PreparedStatement accountQuery = createPreparedStatement("select cast(actchar.adhoc_char_val as int) as adhoc " 
							+ " from ci_acct act , ci_acct_char actchar "    
							+ "  where act.acct_id=actchar.acct_id" + "    and  act.bill_cyc_cd=:billCyId"
							+ "    and actchar.char_type_cd=:materReadSeq" + "     order by adhoc desc" + "       ");
				accountQuery.bindString("billCyId", billCycleId.getIdValue().trim(), "BILL_CYC_CD");
				accountQuery.bindString("materReadSeq", meterReadSeq.getId().getIdValue().trim(), "CHAR_TYPE_CD");
				if (accountQuery.list().size() > 0) {
					// The column is read by its alias in upper case, ADHOC.
					BigInteger adhocValue = accountQuery.firstRow().getInteger("ADHOC");
					adhocValueCount = adhocValue.intValue();
					adhocValueCount++;
				} else {
					adhocValueCount++;
				}
				Set accountSet = accountId.getEntity().getCharacteristics().asSet();
				Iterator accountIterator = accountSet.iterator();

				while (accountIterator.hasNext()) {
					accountCharacteristic = (AccountCharacteristic) accountIterator.next();
					accountCharacteristic.getCharacteristicValue();
					accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
					// Only the first characteristic of the type found in set order is kept; "YES"
					// here simply records that a match was found.
					if (accCharType.equalsIgnoreCase(meterReadSeq.getId().getIdValue().trim())) {
						accCharValue = "YES";
						break;
					}
				}

				// The update branch rewrites the adhoc value through getDTO and setDTO, so any
				// other rows of the same type with different effective dates are left as they are.
				if (!(isNull(accCharValue))) {
					acctCharDto = (accountCharacteristic.getId()
							.getEntity()).getDTO();
					acctCharDto.setAdhocCharacteristicValue(String.valueOf(adhocValueCount));
					accountCharacteristic.getId().getEntity()
							.setDTO(acctCharDto);
				} else {
					// A new row uses the process date, not the system date, as its effective date.
					AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(meterReadSeq,
							accountId.getEntity(), getProcessDateTime().getDate());
					acctCharDto = new AccountCharacteristic_DTO();
					acctCharDto.setId((EntityId) acctCharId);
					acctCharDto.setAdhocCharacteristicValue(String.valueOf(adhocValueCount));

					acctCharDto.newEntity();
				}	
	}
	
	/**
	 * Splits comma-separated text into a list of trimmed items, so " A, B " gives [A, B]. Null
	 * input gives an empty list.
	 */
	public List getSplitDataToList(String oldData){
		List listData=new ArrayList();
		if(oldData!=null){
			String[] arrayObj=oldData.split(",");
			for(int i=0; i<arrayObj.length ; i++){				
				listData.add(arrayObj[i].trim());				
			}
			
			return listData;
			}
			return listData;
	}
	
	/**
	 * Lists the account's service agreements, ordered by start date with direction -1, and returns
	 * the first whose service type is CmMeterReadConstants.SERVICE_TYPE_E and whose SA type
	 * carries the masterSA characteristic set to YES. It returns null when none qualifies. The
	 * first qualifying agreement is returned whether or not it is active.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accId,
			CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId=null;
		int count=0;		
		String serviceType = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		if(saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType=saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				// The && short-circuits, so isValidSAType is only consulted for agreements of the
				// matching service type.
				if((CmMeterReadConstants.SERVICE_TYPE_E.equals(serviceType)) && (isValidSAType(saId,masterSA))){
					eligibleSAId=saId;
					if(eligibleSAId.getEntity().getStatus().isActive()) {
						count++;						
					}					
				// The loop ends at the first qualifying agreement, so later rows are never
				// examined.
				break;
				}				
			}
		}
		return eligibleSAId;
	}
	
	/**
	 * Returns true when the agreement's SA type has a characteristic of charType whose trimmed
	 * predefined value equals CmMeterReadConstants.YES. The type id comparison ignores case, but
	 * the value comparison is case-sensitive. It returns false when no row matches.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while(saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim()) 
					&& saTypeChar.getCharacteristicValue().trim().equals(CmMeterReadConstants.YES)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates a frozen transfer adjustment on adjSA toward tradjSA and returns the new adjustment
	 * entity rather than its id. The adjustment type is looked up by its code, the amount is built
	 * from the text adjFee, and the date is today's date from the system date-time.
	 */
	public Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType,
			String adjFee, ServiceAgreement tradjSA) {
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		frozenAdj.setServiceAgreement(adjSA);
		frozenAdj.setAdjustmentType(new AdjustmentType_Id(adjType).getEntity());
		frozenAdj.setAdjustmentAmount(new Money(adjFee));
		frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
		// Unlike createFrozenAdjData, a zero amount is not allowed here.
		frozenAdj.setAllowZeroAmount(Bool.FALSE);
		frozenAdj.setTransferServiceAgreement(tradjSA);
		adjSA.createFrozenAdjustment(frozenAdj);
		return frozenAdj.getAdjustment();
	}
	
	/**
	 * Returns true as soon as any log entry on the case has a status whose trimmed text matches
	 * caseStatus, ignoring case; caseStatus itself is not trimmed. The end log line is only
	 * written when no entry matches.
	 */
	public Boolean checkCaseStatus(String caseStatus,ToDoCase toDoCase) {
		logger.info("----checkCaseStatus method@Start : "+getSystemDateTime().getTime());
		CaseLog caselog;
		for(Iterator<CaseLog> it= toDoCase.getLogs().iterator();it.hasNext();){
			caselog= it.next();
			if( caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(caseStatus)){
				return true;
			}
		}
		logger.info("----checkCaseStatus method@End : "+getSystemDateTime().getTime());
		return false;
	}

	
	/**
	 * Adds up the TOTLOAD adhoc values of open cases, meaning those whose condition is not CLSD,
	 * that have a DTGIS characteristic equal to dtGISValue and at least one log entry. It returns
	 * the sum parsed as BigDecimal, or zero when the query gives a blank or null result.
	 */
	public BigDecimal getWIPLoad(String dtGISValue){
		logger.info("Start **************************************************Method:getWIPLoad");
		BigDecimal newConnLoad= new BigDecimal(0);
		BigDecimal disnewConnLoad= new BigDecimal(0);
		BigDecimal wipProjLoad= new BigDecimal(0);
		BigDecimal disLoad= new BigDecimal(0);
		BigDecimal wipAcctLoad = new BigDecimal(0);
		BigDecimal totWipLoad= new BigDecimal(0);
		StringBuilder getLoadQuery = new StringBuilder(" from ToDoCase case, CaseCharacteristic caseChar, CaseStatus cs where   ");
		// The subquery picks the cases by their DTGIS value, and the outer join then reads each
		// such case's TOTLOAD row.
		getLoadQuery.append("  case.id in(select chr.id.toDoCase from CaseCharacteristic chr where chr.id.characteristicType=:dtGIS and chr.adhocCharacteristicValue=:dtGisVal )   ");
		// EXISTS requires at least one log entry without adding a row per log, so each TOTLOAD
		// value is counted once per case.
		getLoadQuery.append("  and EXISTS (from CaseLog log WHERE log.id.toDoCase = case.id)    ");
		getLoadQuery.append("  and case.caseCondition<> 'CLSD'   ");
		getLoadQuery.append("  and case.caseStatus.id.caseType.id = cs.id.caseType   ");
		getLoadQuery.append("  and case.caseStatus.id.status = cs.id.status    ");
		getLoadQuery.append("  and case.id=  caseChar.id.toDoCase    ");
		getLoadQuery.append("  and caseChar.id.characteristicType=:apLoad        ");
		Query caseQuery = createQuery(getLoadQuery.toString());
		// The characteristic type codes DTGIS and TOTLOAD are fixed here, not passed in.
		caseQuery.bindId("dtGIS", (StringId) new CharacteristicType_Id("DTGIS"));
		caseQuery.bindStringProperty("dtGisVal", CaseCharacteristic.properties.adhocCharacteristicValue, dtGISValue);
		caseQuery.bindId("apLoad", (StringId) new CharacteristicType_Id("TOTLOAD"));  
		caseQuery.addResult("totalAmt" , "sum(caseChar.adhocCharacteristicValue)");
		int rowCount = caseQuery.list().size();
		// The aggregate row is taken as a string and parsed below after trimming.
		String newConnectionLoad = (String) caseQuery.firstRow();
		if(!isBlankOrNull(newConnectionLoad)){
			newConnLoad = new BigDecimal(newConnectionLoad.trim());
		}
		logger.info("End **************************************************Method:getWIPLoad");
		return newConnLoad;
	}
	
	/**
	 * Returns TRUE when the case's case type lists a characteristic type whose trimmed id matches
	 * characteristicType, ignoring case, and that type is of the predefined-value kind. Otherwise
	 * it returns FALSE. The loop has no break, but the flag is only ever set to TRUE, so extra
	 * iterations cannot undo a match.
	 */
	public Bool checkCharOnCaseType(CharacteristicType characteristicType, ToDoCase toDoCase) {
		CharacteristicTypeCaseType chartypeCase;
		Bool charValueFlag=Bool.FALSE;
		Iterator<CharacteristicTypeCaseType> caseTypeChar = toDoCase.getCaseStatus().fetchIdCaseType().getCharacteristicTypeCaseTypes().iterator();	
		while (caseTypeChar.hasNext()) {
			chartypeCase = caseTypeChar.next();
			CharacteristicType characteristicTypeCase = chartypeCase.fetchIdCharacteristicType()
					.getId().getEntity();	
			String charType = characteristicTypeCase.getId().getTrimmedValue();
			if (charType.trim().equalsIgnoreCase((characteristicType.getId().getIdValue().trim())) 
					&& (characteristicTypeCase.getCharacteristicType().isPredefinedValue())) {
				charValueFlag = Bool.TRUE;
			}
		}
		
		return charValueFlag;
	}
	
	/**
	 * Adds up the sanction load of every distinct account that owns an open case (condition not
	 * CLSD) with DTGIS equal to dtGISValue and a case type in param. param is placed into the
	 * query text as it is, so it must already be a quoted comma list such as 'T1','T2', which is
	 * the form getSplitData produces.
	 */
	private BigDecimal disconnectionLoad(String param, String dtGISValue){
		logger.info("Start ****************************************************Method:disconnectionLoad");
		BigDecimal disLoad= new BigDecimal(0);
		Account_Id acctId = null;
		Set<Account_Id> setData = null;
		
		StringBuilder getLoadQuery = new StringBuilder(" from ToDoCase case, CaseLog log , CaseStatus cs where  ");
		getLoadQuery.append("  case.id in(select chr.id.toDoCase from CaseCharacteristic chr where chr.id.characteristicType=:dtGIS and chr.adhocCharacteristicValue=:dtGisVal )   ");
		getLoadQuery.append("  and case.id=   log.id.toDoCase  ");
		getLoadQuery.append("  and case.caseCondition<> 'CLSD'   ");
		getLoadQuery.append("  and case.caseStatus.id.caseType.id = cs.id.caseType    ");
		getLoadQuery.append("  and case.caseStatus.id.status = cs.id.status    ");
		getLoadQuery.append("  and cs.id.caseType in(" + param+ ")     ");
		Query caseQuery = createQuery(getLoadQuery.toString());
		caseQuery.bindId("dtGIS", (StringId) new CharacteristicType_Id("DTGIS"));
		caseQuery.bindStringProperty("dtGisVal", CaseCharacteristic.properties.adhocCharacteristicValue, dtGISValue);
		caseQuery.addResult("acct_id", "case.accountId");
		// Joining on CaseLog gives one row per log entry, so the same account can repeat in the
		// list.
		List<Account_Id> listAcct = caseQuery.list();
		// Copying into a HashSet counts each account's load once, however many log rows it had.
		setData = new HashSet<Account_Id>(listAcct);
		Iterator itr = setData.iterator();
		
		while(itr.hasNext()) {
			acctId=(Account_Id) itr.next();
			disLoad = disLoad.add(getSanctionLoad(acctId));
		}

		logger.info("End *********************************************Method:disconnectionLoad");
		return disLoad;
	}
	
	/**
	 * Finds the account's master service agreement through getMasterSA using the MASTERSA
	 * characteristic type. It then returns the contract value of the KW bill factor with the
	 * contract-value term type, taken from the first row ordered by start date with direction -1.
	 * It returns 0 when no such term exists.
	 */
	private BigDecimal getSanctionLoad(Account_Id acctId){
		logger.info("Start **************************************************Method:getSanctionLoad");
		BigDecimal loadValue= new BigDecimal(0);
		ServiceAgreement_Id masterSA = getMasterSA(acctId,new CharacteristicType_Id("MASTERSA").getEntity());
		StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
		getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
		getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
		getBfQuery.append(" and sac.id.contractTermType=:contFlag ");
		Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());
		bfQuery.bindId("saId", (StringId) masterSA);
		bfQuery.bindId("billFactor",(StringId) (new BillFactor_Id("KW").getEntity()).getId());
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		// When the query gives no row, the zero default is kept and a message is logged.
		if(bfQuery.firstRow() != null){
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");
		} 
		else
			logger.info("Bill Factor on old Account does not exist *******************");
		logger.info("End **************************************************Method:getSanctionLoad");
		return loadValue;
	}

	/**
	 * This method will set the data into the sa characteristics. 
	 */
	public void setDataToSAChar(String charVal, CharacteristicType charType, ServiceAgreement_Id sa_Id, Date effectiveDate) {
		// Set the value to SA Characteristic
		ServiceAgreementCharacteristic_Id saCharId = null;
		// The key order is agreement, type and then date, unlike the account version, which takes
		// the type first; the type id is rebuilt from its trimmed text.
		saCharId = new ServiceAgreementCharacteristic_Id(sa_Id, new CharacteristicType_Id(charType.getId().getIdValue().toString().trim()),effectiveDate);
		ServiceAgreementCharacteristic_DTO saCharDTO = new ServiceAgreementCharacteristic_DTO();
		saCharDTO.setId((EntityId) saCharId);
		// The kind of the characteristic type chooses which of the three value fields receives
		// charVal.
		if (charType.getCharacteristicType().isAdhocValue())
			saCharDTO.setAdhocCharacteristicValue(charVal);
		else if (charType.getCharacteristicType().isPredefinedValue()) 
			saCharDTO.setCharacteristicValue(charVal);
		else if (charType.getCharacteristicType().isForeignKeyValue())
			saCharDTO.setCharacteristicValueForeignKey1(charVal);
		// Always creates a new row and then calls saveChanges, so an existing row with the same
		// agreement, type and date is not looked for first.
		saCharDTO.newEntity();
		saveChanges();
	}
	/**
	 * Native SQL moves one characteristic row of the agreement from oldEffectiveDate to
	 * newEffectiveDate by rewriting its EFFDT column. Only rows matching the agreement, type and
	 * old date exactly are touched, and when none matches the statement changes nothing.
	 */
	@Override
	public void updateSACharEffectiveDate(ServiceAgreement_Id saId, CharacteristicType characteristicType, final Date newEffectiveDate, final Date oldEffectiveDate) {
		final String theSql = "UPDATE CI_SA_CHAR SET EFFDT=:newEffectiveDate WHERE SA_ID = :saId AND CHAR_TYPE_CD = :characteristicTypeId AND EFFDT = :oldEffectiveDate";
		final PreparedStatement statement = createPreparedStatement(theSql);
		statement.bindDate("newEffectiveDate", newEffectiveDate);
		statement.bindId("saId", (StringId) saId);
		statement.bindId("characteristicTypeId", (StringId) characteristicType.getId());
		statement.bindDate("oldEffectiveDate", oldEffectiveDate);
		statement.execute();
	}
	
	/**
	 * Returns the latest effective date among the agreement's characteristics of the given type,
	 * using the max aggregate as the single result. That date can be passed as oldEffectiveDate to
	 * updateSACharEffectiveDate to move the newest row.
	 */
	@Override
	public Date getLatestEffectiveSACharQuery(
			ServiceAgreement_Id saId,
			CharacteristicType characteristicType) {
		final Query saCharValueQuery = createQuery("from ServiceAgreementCharacteristic saChar where saChar.id.serviceAgreement.id = :saId and saChar.id.characteristicType = :characteristicType");
		saCharValueQuery.bindId("saId", (StringId)saId);
		saCharValueQuery.bindEntity("characteristicType", characteristicType);
		saCharValueQuery.addResult("effectiveDate", "max(saChar.effectiveDate)");
		final Date latestEffectiveDate = (Date) saCharValueQuery.firstRow();
		return latestEffectiveDate;
		
	}

}
