package com.norritec.cm.domain.newConnection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.ListFilter;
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
import com.norritec.base.api.sql.SQLResultRow;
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
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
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
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Holds no state apart from the static logger; queries, prepared statements, DTO creation, saves
 * and error reporting all come from methods inherited from GenericBusinessComponent, so each call
 * works inside the caller's current session.
 */
public class CmCommonBusinessComp_Impl extends
        GenericBusinessComponent implements CmCommonBusinessComp {

    /**
       * Logger for this class
       */
      private static final Logger logger = LoggerFactory.getLogger(CmCommonBusinessComp_Impl.class);

    /**
     * This method accepts Account Id and Characteristic Type as arguments and returns the characteristic value
     * associated to the account entity for the specific Characteristic Type passed.This method uses all of the three
     * means:adhoc , predefined and Foreign Key(Table)
     * 
     * @param   Characteristic Type,Account Id
     * @return String (Characteristic Value )
     */

    public String getAccountCharVal(CharacteristicType characteristicType, Account_Id account_Id) {
        // Asks the account for the characteristic of this type currently in effect; the result may
        // be null, which the notNull check below turns into an empty-string result.
        AccountCharacteristic accountCharacteristic = account_Id.getEntity()
                .getEffectiveCharacteristic(characteristicType);
        String charType = null;
        String charValue = "";
        if (notNull(accountCharacteristic)) {
            charType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            // Guards a second time that the returned characteristic really has the requested type,
            // comparing trimmed ids without regard to case.
            if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                // The characteristic type's kind decides which of the three value fields is read;
                // a type that is none of the three kinds leaves the result as the empty string.
                if (characteristicType.getCharacteristicType().isAdhocValue()) {
                    charValue = accountCharacteristic.getAdhocCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                    charValue = accountCharacteristic.getCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                    charValue = accountCharacteristic.getCharacteristicValueForeignKey1().trim();
                }

            }
        }
        // Returns "" rather than null when no effective characteristic exists, so callers can
        // compare or trim the result without a null check.
        return charValue;
    }

    /**
     * This method accepts premise Id and Characteristic Type as arguments and returns the characteristic value
     * associated to the premise entity for the specific Characteristic Type passed. This method uses all of the three
     * means:adhoc , predefined and Foreign Key(Table)
     * 
     * @param Characteristic Type,
     *            Premise Id
     * @return String (Characteristic Value )
     */
    public String getPremiseCharVal(CharacteristicType characteristicType, Premise_Id premise_Id) {
        // Same lookup as getAccountCharVal but on the premise: the premise's effective
        // characteristic for the type, or null if there is none.
        PremiseCharacteristic premiseCharacteristic = premise_Id.getEntity().getEffectiveCharacteristic(
                characteristicType);
        String charType = null;
        String charValue = "";
        if (notNull(premiseCharacteristic)) {
            charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            // Trimmed, case-insensitive comparison of the found characteristic's type with the
            // requested one before any value is read.
            if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                if (characteristicType.getCharacteristicType().isAdhocValue()) {
                    charValue = premiseCharacteristic.getAdhocCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                    charValue = premiseCharacteristic.getCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                    charValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
                }
            }
        }
        // Empty string when the premise has no effective characteristic of this type or its kind
        // matches none of the three branches.
        return charValue;
    }

    /**
     * This method accepts Bill Id and Characteristic Type as arguments and returns the characteristic value associated
     * to the Bill entity for the specific Characteristic Type passed.This method uses all of the three means:adhoc ,
     * predefined and Foreign Key(Table)
     * 
     * @param Characteristic Type,
     *            Bill Id
     * @return String (Characteristic Value )
     */
    public String getBillCharVal(CharacteristicType characteristicType, Bill_Id bill_Id) {
        String charValue = "";
        // Bills are not searched by effective date: every characteristic of the bill is walked and
        // the first one whose type matches is used.
        Set billCharSet = bill_Id.getEntity().getCharacteristics().asSet();
        Iterator billCharItr = billCharSet.iterator();

        while (billCharItr.hasNext()) {
            BillCharacteristic billCharacteristic = (BillCharacteristic) billCharItr.next();

            String charType = billCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();

            // If several bill characteristics share the type, which one is returned depends on the
            // set's iteration order, since the loop stops at the first match.
            if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                if (characteristicType.getCharacteristicType().isAdhocValue()) {
                    charValue = billCharacteristic.getAdhocCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                    charValue = billCharacteristic.getCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                    charValue = billCharacteristic.getCharacteristicValueForeignKey1().trim();
                }
                // Stops after the first match so a later characteristic of the same type cannot
                // overwrite the value.
                break;

            }
        }
        // Empty string when no bill characteristic has the requested type.
        return charValue;
    }

    /**
     * This method accepts Service Agreement Id and Characteristic Type as arguments and returns the characteristic value
     * associated to the SA entity for the specific Characteristic Type passed.This method uses all of the three
     * means:adhoc , predefined and Foreign Key(Table)
     * 
     * @param    Characteristic Type,
     *           Servive Agreement Id
     * @return   String (Characteristic Value )
     */
    public String getServiceAgreementCharVal(CharacteristicType characteristicType,
            ServiceAgreement_Id serviceAgreement_Id) {
        // The service agreement's characteristic of this type currently in effect, or null, which
        // is handled by the notNull check.
        ServiceAgreementCharacteristic serviceAgreementCharacteristic = serviceAgreement_Id.getEntity()
                .getEffectiveCharacteristic(characteristicType);

        String charType = null;
        String charValue = "";

        if (notNull(serviceAgreementCharacteristic)) {
            charType = serviceAgreementCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            // Reads a value only when the found characteristic's trimmed type equals the requested
            // one, ignoring case.
            if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                if (characteristicType.getCharacteristicType().isAdhocValue()) {
                    charValue = serviceAgreementCharacteristic.getAdhocCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                    charValue = serviceAgreementCharacteristic.getCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                    charValue = serviceAgreementCharacteristic.getCharacteristicValueForeignKey1().trim();
                }

            }
        }
        // Empty string when the service agreement has no effective characteristic of this type.
        return charValue;
    }

    /**
     * This method accepts Service Point Id and Characteristic Type as arguments and returns the characteristic value
     * associated to the SP entity for the specific Characteristic Type passed. This method uses all of the three
     * means:adhoc , predefined and Foreign Key(Table)
     * 
     * @param    Characteristic Type,
     *           Service Point Id
     * @return   String (Characteristic Value )
     */
    public String getServicePointCharVal(CharacteristicType characteristicType, ServicePoint_Id servicePoint_Id) {
        // The service point's effective characteristic for the type, or null when none is in
        // effect.
        ServicePointCharacteristic servicePointCharacteristic = servicePoint_Id.getEntity().getEffectiveCharacteristic(
                characteristicType);

        String charType = null;
        String charValue = "";
        if (notNull(servicePointCharacteristic)) {
            charType = servicePointCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            // Same kind-driven choice of ad hoc, predefined or foreign-key value as the other
            // entity getters.
            if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                if (characteristicType.getCharacteristicType().isAdhocValue()) {
                    charValue = servicePointCharacteristic.getAdhocCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                    charValue = servicePointCharacteristic.getCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                    charValue = servicePointCharacteristic.getCharacteristicValueForeignKey1().trim();
                }
            }
        }
        // Empty string when nothing matched.
        return charValue;
    }

    /**
     * This method accepts Person Id and Characteristic Type as arguments and returns the characteristic value
     * associated to the Person entity for the specific Characteristic Type passed.This method uses all of the three
     * means:adhoc , predefined and Foreign Key(Table)
     * 
     * @param   Characteristic Type,
     *          Person Id
     * @return  String (Characteristic Value )
     */

    public String getPersonCharVal(CharacteristicType characteristicType, Person_Id person_Id) {
        // The person's effective characteristic for the type, or null when none is in effect.
        PersonCharacteristic personCharacteristic = person_Id.getEntity()
                .getEffectiveCharacteristic(characteristicType);
        String charType = null;
        String charValue = "";
        if (notNull(personCharacteristic)) {
            charType = personCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            // Compares trimmed type ids ignoring case before reading one of the three value
            // fields.
            if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                if (characteristicType.getCharacteristicType().isAdhocValue()) {
                    charValue = personCharacteristic.getAdhocCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                    charValue = personCharacteristic.getCharacteristicValue().trim();
                } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                    charValue = personCharacteristic.getCharacteristicValueForeignKey1().trim();
                }
            }
        }
        // Empty string when the person has no effective characteristic of this type.
        return charValue;
    }

    /**
     * This method accepts Case Id and Characteristic Type as arguments and returns the characteristic value associated
     * to the ToDoCase entity for the specific Characteristic Type passed.This method uses all of the three
     * means:adhoc , predefined and Foreign Key(Table)
     * 
     * @param   Characteristic Type,
     *          To Do Case Entity
     * @return  String (Characteristic Value )
     */
    public String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase) {
        String charValue = "";
        // Walks every characteristic on the case, like getBillCharVal, instead of asking for an
        // effective one.
        Set caseCharSet = toDoCase.getCharacteristics().asSet();
        Iterator caseCharItr = caseCharSet.iterator();
        while (caseCharItr.hasNext()) {
            CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr.next();
            String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
            // First characteristic with the matching type wins; with several of the same type
            // (different sequences) the set's iteration order decides which.
            if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                if (characteristicType.getCharacteristicType().isAdhocValue()) {
                    // Unlike the other getters, the value is returned as stored, without trimming.
                    charValue = caseCharacteristic.getAdhocCharacteristicValue();
                } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                    charValue = caseCharacteristic.getCharacteristicValue();
                } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                    charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
                }
                break;
            }
        }
        // Empty string when the case has no characteristic of this type.
        return charValue;
    }

    /**
     * This method is used to set the value to Account Characteristic which is coming input of this method.
     * 
     * @param char val,
     *            Characteristic Type,
     *            Account ID,
     *            Effective date.
     */
    public void setDataToAccountChar(String charVal, CharacteristicType charType, Account_Id account_Id,
            Date effectiveDate) {

        AccountCharacteristic_Id accountCharId = null;

        // Key of the new row is the characteristic type (rebuilt from its trimmed id value), the
        // account and the effective date.
        accountCharId = new AccountCharacteristic_Id(new CharacteristicType_Id(charType.getId().getIdValue().toString()
                .trim()), account_Id, effectiveDate);

        AccountCharacteristic_DTO accountCharDTO = new AccountCharacteristic_DTO();

        // Only the one value field matching the type's kind is filled; the other two stay unset on
        // the new DTO.
        accountCharDTO.setId((EntityId) accountCharId);
        if (charType.getCharacteristicType().isAdhocValue()) {
            accountCharDTO.setAdhocCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isPredefinedValue()) {
            accountCharDTO.setCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isForeignKeyValue()) {
            accountCharDTO.setCharacteristicValueForeignKey1(charVal);
        }

        // Always creates a new characteristic row rather than updating an existing one, then
        // flushes with saveChanges so the row is written before returning.
        accountCharDTO.newEntity();
        saveChanges();
    }

    /**
     * This method is used to set the value to Case Characteristic which is coming input of this method.
     * 
     * @param char val,
     *            Characteristic Type,
     *            To Do Case(Case ID) .
     */
    public void setDataToCaseChar(String charVal, CharacteristicType charType, ToDoCase toDoCase) {

        logger.info("----setDataToCaseChar method@Start : " + this.getSystemDateTime().getTime());
        CaseCharacteristic_Id caseChar_Id = null;

        // The sequence is fixed at 1, so each call for the same case and type builds the same key;
        // setDataToCaseCharWithSeqNum computes the next free sequence instead.
        caseChar_Id = new CaseCharacteristic_Id(charType.getId(), toDoCase.getId(), BigInteger.ONE);
        CaseCharacteristic_DTO casChar_DTO = new CaseCharacteristic_DTO();

        casChar_DTO.setId((EntityId) caseChar_Id);
        // Kind of the characteristic type selects whether the value goes into the ad hoc,
        // predefined or foreign-key field.
        if (charType.getCharacteristicType().isAdhocValue()) {
            casChar_DTO.setAdhocCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isPredefinedValue()) {
            casChar_DTO.setCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isForeignKeyValue()) {
            casChar_DTO.setCharacteristicValueForeignKey1(charVal);
        }
        // Creates the case characteristic and flushes it immediately with saveChanges.
        casChar_DTO.newEntity();
        saveChanges();

        logger.info("----setDataToCaseChar method@End : " + this.getSystemDateTime().getTime());
    }

    /**
     * This method fetches the Feature Configuration Option Value for the Option Type at the Configuration Level ( Bill
     * Integration Level, Workforce Management System etc.,) passed
     * 
     * @param Feature
     *            Configuration Level,
     *            Feature Configuration Option Type
     * @return Feature Configuration Option Value
     */
    public String getFeatureConfigOptVal(FeatureConfiguration featureConfiguration, String optionType) {

        String featureConfigOptVal = null;
        StringBuilder queryStr = new StringBuilder();
        // Entity query over feature configuration options keyed by the configuration and the
        // option type.
        queryStr.append(" from FeatureConfigurationOption as featureConfOpt ");
        queryStr.append(" where featureConfOpt.id.workforceManagementSystem =:featureConfigName and ");
        queryStr.append(" featureConfOpt.id.optionType =:featConfigOptType ");

        Query<FeatureConfigurationOption_Id> getOptValueQuery = createQuery(queryStr.toString());
        getOptValueQuery.bindEntity("featureConfigName", featureConfiguration);
        getOptValueQuery.bindStringProperty("featConfigOptType", FeatureConfigurationOption.properties.optionType,
                optionType);
        // The result column is the option's id, so each row is an id whose entity carries the
        // option value.
        getOptValueQuery.addResult("FeatureConfigOptVal", "featureConfOpt.id");

        // Returns null when the configuration has no option of this type; with several, the
        // unordered first row is used.
        if (getOptValueQuery.listSize() > 0) {
            featureConfigOptVal = getOptValueQuery.firstRow().getEntity().getValue();
        }

        return featureConfigOptVal;
    }

    /**
     *This method is used to convert the KVA,BHP to KW
     *
     * @param loadUnit
     * @param apLoad
     * @return totLoadKW
     */
    public BigDecimal convertKVABHPtoKW(String loadUnit, BigDecimal apLoad) {

        BigDecimal totLoadKW = BigDecimal.ZERO;

        // Unit is trimmed and compared ignoring case; any unit other than KVA or BHP, including KW
        // itself, returns zero.
        if (loadUnit.trim().equalsIgnoreCase("KVA")) {
            // KVA is turned into kilowatts with a fixed factor of 0.9; for example an input of 100
            // KVA gives a value equal to 90.
            totLoadKW = apLoad.multiply(new BigDecimal("0.9"));

        } else if (loadUnit.trim().equalsIgnoreCase("BHP")) {
            // BHP is turned into kilowatts with a factor of 0.746, so 100 BHP gives a value equal
            // to 74.6.
            totLoadKW = apLoad.multiply(new BigDecimal("0.746"));

        }
        return totLoadKW;
    }

    /**
     *This method is used to convert the KVA to KW
     *
     * @param apLoad
     * @return totLoadKW
     */
    public BigDecimal convertKVAToKW(BigDecimal apLoad) {

        BigDecimal totLoadKW = BigDecimal.ZERO;
        // Fixed factor of 0.9, the same one used by convertKVABHPtoKW; 50 KVA gives a value equal
        // to 45.
        totLoadKW = apLoad.multiply(new BigDecimal("0.9"));
        return totLoadKW;
    }

    /**
     *This method is used to convert the BHP to KW
     *
     * @param apLoad
     * @return totLoadKW
     */
    public BigDecimal convertBHPToKW(BigDecimal apLoad) {

        BigDecimal totLoadKW = BigDecimal.ZERO;
        // Fixed factor of 0.746, the same one used by convertKVABHPtoKW; 10 BHP gives a value
        // equal to 7.46.
        totLoadKW = apLoad.multiply(new BigDecimal("0.746"));
        return totLoadKW;
    }

    /**
     *This method is used to get the total load by converting the KVA,BHP to KW
     * & Also returns the same KW load.
     *
     * @param loadUnit
     * @param apLoad
     * @return totalLoad
     */
    public BigDecimal getTotalLoad(String loadUnit, BigDecimal apLoad) {

        BigDecimal totalLoad = BigDecimal.ZERO;
        // Unlike convertKVABHPtoKW the unit is not trimmed, so a padded unit such as "KW " matches
        // no branch; a null unit throws NullPointerException.
        if (loadUnit.equalsIgnoreCase("KW")) {
            // KW loads pass through unchanged; KVA and BHP delegate to the single-unit converters.
            totalLoad = apLoad;
        } else if (loadUnit.equalsIgnoreCase("KVA")) {
            totalLoad = convertKVAToKW(apLoad);
        } else if (loadUnit.equalsIgnoreCase("BHP")) {
            totalLoad = convertBHPToKW(apLoad);
        }
        // Zero for any unit other than KW, KVA or BHP.
        return totalLoad;
    }

    /**
     *This method is used to fetch the ServiceAgreement Id based on Service Aagreement type and account
     *
     * @param saType
     * @param account_Id
     * @return serviceAgreement_Id
     */

    public ServiceAgreement_Id getServiceAgreementId(String saType, Account_Id account_Id) {

        ServiceAgreement_Id serviceAgreement_Id = null;
        StringBuilder queryStr = new StringBuilder();
        // Matches service agreements of the account whose SA type code equals saType, in any
        // status.
        queryStr.append(" from ServiceAgreement sa where sa.account =:accountId and ");
        queryStr.append(" sa.serviceAgreementType.id.saType =:saType ");

        Query getSAQuery = createQuery(queryStr.toString());
        getSAQuery.bindId("accountId", account_Id);
        getSAQuery.bindStringProperty("saType", ServiceAgreementType.properties.saType, saType);
        // With a single result column the first row is the id itself, which is why it is cast
        // directly.
        getSAQuery.addResult("serviceAgreement", "sa.id");

        // Null when the account has no SA of this type; with several, the unordered first row is
        // returned.
        if (getSAQuery.listSize() > 0) {
            serviceAgreement_Id = (ServiceAgreement_Id) getSAQuery.firstRow();
        }

        return serviceAgreement_Id;
    }

    /**
     * This method is used to set total amount to bill to the service agreement passed as input to this method
     *
     * @param serviceAgreement_Id
     * @param totalAmount
     */
    public void postAmountToSA(ServiceAgreement_Id serviceAgreement_Id, Money totalAmount) {

        // Reads the entity's DTO, changes only the total amount to bill and writes it back with
        // setDTO; nothing is flushed here.
        ServiceAgreement_DTO saDTO = serviceAgreement_Id.getEntity().getDTO();
        saDTO.setTotalAmountToBill(totalAmount);
        serviceAgreement_Id.getEntity().setDTO(saDTO);

    }

    /**
     *This method is used to retrieve the characteristic value and its description for specific Characteristic Type passed as input to this method.
     *The retrieved characteristic values and its description pair is placed into a Hash Map object.
     * @param CharacteristicType characteristicType
     * @return HashMap<String, String> charValMap
     */

    public HashMap<String, String> getCharValDesc(CharacteristicType characteristicType) {

        String charValDesc = "";

        HashMap<String, String> charValMap = new HashMap<String, String>();
        // Walks the predefined values defined on the characteristic type, not values stored on any
        // entity.
        CharacteristicTypeValues charTypeValues = characteristicType.getValues();
        Set<CharacteristicValue> charValues = charTypeValues.asSet();
        Iterator charValItr = charValues.iterator();

        while (charValItr.hasNext()) {
            CharacteristicValue charVal = (CharacteristicValue) charValItr.next();
            // Description comes from the value's language entity for the session language.
            charValDesc = charVal.fetchLanguageEntity().getDescription();
            // Map key is the trimmed value code; two codes equal after trimming would keep only
            // the later description.
            charValMap.put(charVal.getId().getCharacteristicValue().trim(), charValDesc);
        }

        return charValMap;
    }

    /**
     *This method is used to create To Do Entry for a given ToDoCase object.
     *
     * @param ToDoCase toDoCase
     * @param ToDoType toDoType
     * @param CharacteristicType charType
     * @param User_Id user_Id
     */
    @SuppressWarnings("deprecation")
    public void createToDoEntry(ToDoCase toDoCase, ToDoType toDoType, CharacteristicType charType, User_Id user_Id) {

        // Header of the to-do entry: the given type, status BEING_WORKED_ON, creation time now and
        // assignment to the passed user.
        ToDoEntry_DTO toDoEntry_DTO = (ToDoEntry_DTO) this.createDTO(ToDoEntry.class);
        toDoEntry_DTO.setToDoTypeId(toDoType.getId());
        toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
        toDoEntry_DTO.setCreationDateTime(this.getSystemDateTime());
        toDoEntry_DTO.setAssignedToUserId(user_Id);

        // The entry must exist before the child rows are added, because they attach to its
        // collections and the characteristic key needs its id.
        ToDoEntry toDoEntry = toDoEntry_DTO.newEntity();

        // To set values to ToDoDrillKeyValue
        ToDoDrillKeyValue_DTO drillKey_DTO = toDoEntry.getDrillKeyValues().newChildDTO();
        // Drill key holds the case id, sequence 10.
        drillKey_DTO.setKeyValue(toDoCase.getId().getIdValue().trim());
        toDoEntry.getDrillKeyValues().add(drillKey_DTO, BigInteger.TEN);

        // To set values to ToDoSortKeyValue
        ToDoSortKeyValue_DTO sortKey_DTO = toDoEntry.getSortKeyValues().newChildDTO();
        // Sort key holds the id of the case's account, also at sequence 10.
        sortKey_DTO.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
        toDoEntry.getSortKeyValues().add(sortKey_DTO, BigInteger.TEN);

        // To Set values to TransaciontHistory
        User_Id currentUser_Id = this.getActiveContextUser().getId();
        ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
        transHist_DTO.setLogDateTime(getSystemDateTime());
        transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
        transHist_DTO.setUserId(currentUser_Id);
        toDoEntry.getTransactionHistories().add(transHist_DTO, BigInteger.TEN);

        // To set values to Characteristics
        ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
                charType.getId(), BigInteger.TEN);
        ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
        toDoEntryChar_DTO.setId((EntityId) toDoEntryChar_Id);
        // The case id is always stored in the foreign-key field, whatever kind the passed
        // characteristic type is.
        toDoEntryChar_DTO.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
        toDoEntryChar_DTO.newEntity();
        // One saveChanges at the end flushes the entry, its children and the characteristic
        // together.
        saveChanges();
    }

    /**
     * This method is used to retrieve the user of the user group whose characteristic of the given type has the given value
     * @param non null string -userGroup,charType, non null string charValue
     * @return User
     */

    public User getUser(String userGroup, CharacteristicType charType, String charValue) {

        User user = null;
        // Group id is built directly from the passed string, with no check that the group exists.
        UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup);

        StringBuilder queryStr = new StringBuilder();
        // Joins user characteristics to group memberships on the same user, so only members of the
        // group whose characteristic of this type holds charValue in the foreign-key field match.
        queryStr.append(" from UserCharacteristic as userChar , UserGroupUser as userGrpUser");
        queryStr.append(" where userChar.id.user = userGrpUser.id.user and ");
        queryStr.append(" userChar.id.characteristicType =:charType and ");
        queryStr.append(" userGrpUser.id.userGroup =:userGroup and ");
        queryStr.append(" userChar.characteristicValueForeignKey1 = :charValue ");
        Query getUserIdQuery = createQuery(queryStr.toString());
        getUserIdQuery.bindEntity("charType", charType);
        getUserIdQuery.bindId("userGroup", userGroup_Id);
        getUserIdQuery.bindStringProperty("charValue", UserCharacteristic.properties.characteristicValueForeignKey1,
                charValue);
        // The single result column is the user reference of the matching membership.
        getUserIdQuery.addResult("userId", "userGrpUser.id.user");

        // Null when no member matches; with several, the unordered first row is returned.
        if (getUserIdQuery.listSize() > 0) {
            user = (User) getUserIdQuery.firstRow();
        }

        return user;

    }

    public List<User> getUsers(UserGroup_Id userGroup_Id, CharacteristicType charType, String charValue) {

        List userList = null;

        StringBuilder queryStr = new StringBuilder();
        // Same join and filters as getUser, but every matching row is returned.
        queryStr.append(" from UserCharacteristic as userChar , UserGroupUser as userGrpUser");
        queryStr.append(" where userChar.id.user = userGrpUser.id.user and ");
        queryStr.append(" userChar.id.characteristicType =:charType and ");
        queryStr.append(" userGrpUser.id.userGroup =:userGroup and ");
        queryStr.append(" userChar.characteristicValueForeignKey1 = :charValue ");
        Query getUserIdQuery = createQuery(queryStr.toString());
        getUserIdQuery.bindEntity("charType", charType);
        getUserIdQuery.bindId("userGroup", userGroup_Id);
        getUserIdQuery.bindStringProperty("charValue", UserCharacteristic.properties.characteristicValueForeignKey1,
                charValue);
        // Result column is the user of each matching membership.
        getUserIdQuery.addResult("users", "userGrpUser.id.user");
        // Returns null rather than an empty list when nothing matches.
        if (getUserIdQuery.listSize() > 0) {
            userList = (List) getUserIdQuery.list();
        }

        return userList;

    }

    /**
     *This method is used to get the active users of a specific group whose characteristic of the given type has the given value.
     *
     * @param UserGroup_Id userGroup_Id
     * @param CharacteristicType charType
     * @param String charValue
     */
    public List<User> getActiveUsers(UserGroup_Id userGroup_Id, CharacteristicType charType, String charValue) {

        List<User> userList = null;
        StringBuilder queryStr = new StringBuilder();
        queryStr.append(" from UserCharacteristic as userChar , UserGroupUser as userGrpUser");
        queryStr.append(" where userChar.id.user = userGrpUser.id.user and ");
        queryStr.append(" userChar.id.characteristicType =:charType and ");
        queryStr.append(" userGrpUser.id.userGroup =:userGroup and ");
        // Extra filter keeps only memberships whose expiration date is later than the database's
        // current date, so expired members are left out.
        queryStr.append(" userGrpUser.expirationDate > sysdate and ");
        queryStr.append(" userChar.characteristicValueForeignKey1 = :charValue ");
        // Otherwise identical to getUsers: same join, same characteristic and foreign-key value
        // filters.
        Query<User> getUserIdQuery = createQuery(queryStr.toString());
        getUserIdQuery.bindEntity("charType", charType);
        getUserIdQuery.bindId("userGroup", userGroup_Id);
        getUserIdQuery.bindStringProperty("charValue", UserCharacteristic.properties.characteristicValueForeignKey1,
                charValue);
        getUserIdQuery.addResult("users", "userGrpUser.id.user");
        // Null, not an empty list, when no active member matches.
        if (getUserIdQuery.listSize() > 0) {

            userList = (List) getUserIdQuery.list();
        }
        return userList;

    }

    /**
     *This method is used to return the Case Id for a given To Do Entry Object.
     *
     * @param ToDoEntry toDoEntry
     * @param CharacteristicType characteristicType
     */
    public String getCaseId(ToDoEntry toDoEntry, CharacteristicType characteristicType) {

        String case_Id = null;

        ToDoEntryCharacteristics toDoEntryChars = toDoEntry.getCharacteristics();
        // Compares characteristic type entities for equality rather than trimmed id strings as
        // most other methods do.
        for (ToDoEntryCharacteristic toDoEntryChar : toDoEntryChars) {

            // No break: when several characteristics of this type exist, the last one iterated
            // supplies the result.
            if ((toDoEntryChar.fetchIdCharacteristicType().getId().getEntity()
                    .equals(characteristicType))) {
                case_Id = toDoEntryChar.getCharacteristicValueForeignKey1();
            }
        }
        // Null when the entry has no characteristic of the given type.
        return case_Id;
    }

    /**
     *This method is used to get field activity status for a specified field activity type
     *
     * @param FieldActivityType fieldActivityType
     * @param ServicePoint_Id servicePoint_Id
     */
    public FieldActivityStatusLookup getFieldActivityStatus(FieldActivityType fieldActivityType,
            ServicePoint_Id servicePoint_Id) {

        FieldActivityStatusLookup faStatusLookup = null;
        StringBuilder queryStr = new StringBuilder();
        queryStr.append(" from FieldActivity as fieldActivity ");
        // Field activities on the given service point with the given type, in any status.
        queryStr.append(" where fieldActivity.servicePoint =:spId and ");
        queryStr.append(" fieldActivity.fieldActivityType =:fieldActivityType ");

        Query<QueryResultRow> getFAStatusQuery = createQuery(queryStr.toString());
        getFAStatusQuery.bindId("spId", servicePoint_Id);
        getFAStatusQuery.bindEntity("fieldActivityType", fieldActivityType);
        getFAStatusQuery.addResult("fieldActivityStatus", "fieldActivity.fieldActivityStatus");
        getFAStatusQuery.addResult("creationDateTime", "fieldActivity.creationDateTime");
        // Sorted by creation time descending (-1), so the first row is the most recently created
        // activity.
        getFAStatusQuery.orderBy("creationDateTime", -1);

        // Null when the service point has no activity of this type.
        if (getFAStatusQuery.listSize() > 0) {
            QueryResultRow resultRow = getFAStatusQuery.firstRow();
            faStatusLookup = (FieldActivityStatusLookup) resultRow.get("fieldActivityStatus");
        }

        return faStatusLookup;
    }

    /**
     *This method is used to create Adjustment for a given ServiceAgreement object via C1-CreateAdjustmentWithAppr Service Command.
     *
     * @param AdjustmentType adjustmentType
     * @param ServiceAgreement_Id serviceAgreement_Id
     * @param String adjAmount
     */
    public String createAdjustment(AdjustmentType adjustmentType, ServiceAgreement_Id serviceAgreement_Id,
            String adjAmount) {

        // Creating a XML Document Object
        Document request = DocumentHelper.createDocument();

        // create the payload element "Service Command"
        Element root = request.addElement("C1-CreateAdjustmentWithAppr");

        // To add values to service command payload
        root.addElement("saId").addText(serviceAgreement_Id.getIdValue().trim());
        root.addElement("adjustmentType").addText(adjustmentType.getId().getIdValue().trim());
        // Amount string is parsed and rounded to two decimals toward positive infinity: "10.341"
        // becomes "10.35" and "-10.349" becomes "-10.34"; a non-numeric string throws
        // NumberFormatException.
        root.addElement("adjustmentAmount").addText(new BigDecimal(adjAmount).setScale(2, BigDecimal.ROUND_CEILING)
                .toString());

        // Execute the Service Command
        Document result = BusinessServiceDispatcher.execute(request);

        Element rootResult = result.getRootElement();
        // Adjustment id is read from the response root's adjustmentId element; dom4j returns null
        // if that element is absent.
        String adjId = rootResult.elementText("adjustmentId");
        return adjId;
    }

    /**
     *This method is used to create Frozen Adjustment for a given ServiceAgreement object .
     *
     * @param serviceAgreement
     * @param adjustmentType
     * @param adjAmount
     * @return AdjustmentId
     */
    public Adjustment_Id createFrozenAdjData(ServiceAgreement serviceAgreement, AdjustmentType adjustmentType,
            Money adjAmount) {

        // Parameter object for the service agreement's frozen-adjustment operation; it is filled
        // here and read back afterwards.
        CreateFrozenAdjustmentData frozenAdjData = CreateFrozenAdjustmentData.Factory.newInstance();
        frozenAdjData.setServiceAgreement(serviceAgreement);
        frozenAdjData.setAdjustmentType(adjustmentType);
        frozenAdjData.setAdjustmentAmount(adjAmount);
        // Adjustment date is the date part of the current system date-time.
        frozenAdjData.setAdjustmentDate(this.getSystemDateTime().getDate());
        // Zero amounts are allowed here, unlike createTransferAdjustment.
        frozenAdjData.setAllowZeroAmount(Bool.TRUE);
        serviceAgreement.createFrozenAdjustment(frozenAdjData);

        // createFrozenAdjustment sets the created adjustment on the parameter object, so it must
        // run before this line reads it.
        return frozenAdjData.getAdjustment().getId();

    }

    /**
     * This method returns the next possible case status for a given passed status and to do case
     *
     * @param ToDoCase toDoCase
     * @param nextCaseStatus
     * @return Case Status
     */
    public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String nextCaseStatus) {

        CaseStatus_Id caseStatusId = null;
        CaseStatus caseStatus = null;

        // Case type comes from the case's current status, since a case status key is the pair of
        // case type and status code.
        String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();

        CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
        // Builds the key for the requested status within that same case type.
        caseStatusId = new CaseStatus_Id(caseType_Id, nextCaseStatus);

        // Null when the case type defines no such status; the case itself is not moved, only the
        // status entity is returned.
        if (notNull(caseStatusId.getEntity())) {
            caseStatus = caseStatusId.getEntity();
        }
        return caseStatus;
    }

    /**
     * This method checks whether case characteristic type is existing or not in the given input case id
     *
     * @param case_Id
     * @param characteristicType
     * @return true if exists
     *         otherwise false
     */
    public Boolean checkCaseCharTypeStatus(String case_Id, CharacteristicType characteristicType) {

        Boolean caseCharStatusFlg = false;
        // Loads the case from its id string, then walks all its characteristics.
        Iterator caseIterator = new ToDoCase_Id(case_Id).getEntity().getCharacteristics().asSet().iterator();

        while (caseIterator.hasNext()) {
            CaseCharacteristic caseChar = (CaseCharacteristic) caseIterator.next();
            // Trimmed, case-insensitive type comparison; the first match ends the loop with true.
            if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
                    .equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                caseCharStatusFlg = true;
                break;
            }

        }

        return caseCharStatusFlg;

    }

    /**
     * This method is useful for adding new case characteristic or update existing one
     * @param toDoCase
     * @param characteristicType
     * @param charTypeValue
     */
    public void addUpdateCaseCharacteristic(ToDoCase toDoCase, CharacteristicType characteristicType,
            String charTypeValue) {
        logger.info("---------addUpdateCaseCharacteristic@Start ---> "
                + this.getSystemDateTime().getTime());
        CaseCharacteristic_DTO caseCharacteristic_DTO = null;
        CaseCharacteristic caseCharacteristic = null;
        String caseCharType = null;
        CaseCharacteristic_Id caseCharacteristic_Id = null;
        Boolean caseCharStatusFlg = false;

        // Step one searches the case's characteristics for one of the requested type; only the
        // first match in set order is kept.
        Set caseCharSet = toDoCase.getCharacteristics().asSet();
        Iterator caseCharItr = caseCharSet.iterator();
        while (caseCharItr.hasNext()) {
            caseCharacteristic = (CaseCharacteristic) caseCharItr.next();
            caseCharacteristic.getCharacteristicValue();
            caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            if (caseCharType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
                caseCharStatusFlg = true;
                caseCharacteristic_Id = caseCharacteristic.getId();
                break;
            }

        }
        // No match: a new characteristic is created with sequence 1 and the value placed in the
        // field chosen by the type's kind.
        if (!caseCharStatusFlg) {
            caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType, toDoCase, BigInteger.ONE);
            caseCharacteristic_DTO = new CaseCharacteristic_DTO();
            caseCharacteristic_DTO.setId((EntityId) caseCharacteristic_Id);
            if (characteristicType.getCharacteristicType().isAdhocValue()) {
                caseCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
            } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                caseCharacteristic_DTO.setCharacteristicValue(charTypeValue);
            } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                caseCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
            }
            caseCharacteristic_DTO.newEntity();
        } else {
            // Match found: the existing row's DTO is changed and written back with setDTO, so its
            // key and sequence stay the same.
            caseCharacteristic_DTO = caseCharacteristic_Id.getEntity().getDTO();
            if (characteristicType.getCharacteristicType().isAdhocValue()) {
                caseCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
            } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
                caseCharacteristic_DTO.setCharacteristicValue(charTypeValue);
            } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
                caseCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
            }
            caseCharacteristic_Id.getEntity().setDTO(caseCharacteristic_DTO);
        }
        // No saveChanges here, so the created or updated row is flushed when the caller's
        // transaction commits.
        logger.info("---------addUpdateCaseCharacteristic@END ---> "
                + this.getSystemDateTime().getTime());
    }

    /**
     * This method returns Case Characteristic value
     * @param caseCharacteristic
     * @param characteristicType
     * @return case_char_val
     */
    public String getCharTypeVal(CaseCharacteristic caseCharacteristic, CharacteristicType characteristicType) {
        String caseCharVal = "";
        // Reads the value field that matches the type's kind and trims it; a type of no known kind
        // gives "".
        if (characteristicType.getCharacteristicType().isAdhocValue()) {
            caseCharVal = caseCharacteristic.getAdhocCharacteristicValue().trim();
        } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
            caseCharVal = caseCharacteristic.getCharacteristicValue().trim();
        } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
            caseCharVal = caseCharacteristic.getCharacteristicValueForeignKey1().trim();
        }
        return caseCharVal;
    }

    /**
     * This method returns list of account ids held in foreign key case characteristics whose type starts with the
     * passed char type
     *
     * @param ToDoCase toDoCase
     * @param charType
     * @return acctList collection of account id.
     */
    public List<String> getAccountIdToMonitor(ToDoCase toDoCase, String charType) {

        List<String> acctList = new ArrayList<String>();

        // Collects foreign-key values of case characteristics whose type code starts with
        // charType.
        Iterator caseIterator = toDoCase.getCharacteristics().asSet().iterator();

        while (caseIterator.hasNext()) {
            CaseCharacteristic caseChar = (CaseCharacteristic) caseIterator.next();
            String caseCharType = caseChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim();
            // Types shorter than the prefix are skipped so the substring below cannot run past the
            // end of the string.
            if (caseCharType.length() < charType.length()) {
                continue;
            }
            // Prefix match ignoring case: with charType "ABC", types "ABC1" and "abc2" match, "AB"
            // is skipped and "XABC" does not match.
            caseCharType = caseCharType.substring(0, charType.length());
            if (caseCharType.equalsIgnoreCase(charType.trim())) {
                // Only foreign-key kind types contribute; matching ad hoc or predefined
                // characteristics are ignored.
                if (caseChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                    acctList.add(caseChar.getCharacteristicValueForeignKey1().toString().trim());
                }
            }
        }
        // Empty list, never null, when nothing matches.
        return acctList;
    }

    /**
     * This method is used to get the Adjustment Amount
     * @param adjustmentType_Id
     * @param serviceAgreement_Id
     * @return adjAmt
     */
    public Money getAdjustmentAmount(AdjustmentType_Id adjustmentType_Id, ServiceAgreement_Id serviceAgreement_Id) {

        Money adjAmt = Money.ZERO;
        StringBuilder queryStr = new StringBuilder();
        // Adjustments of the given type on the given SA, in any status.
        queryStr.append(" from Adjustment adj ");
        queryStr.append(" where adj.adjustmentType = :adjType ");
        queryStr.append(" and adj.serviceAgreement = :saId ");

        Query<QueryResultRow> adjAmtQuery = createQuery(queryStr.toString());
        adjAmtQuery.bindId("adjType", adjustmentType_Id);
        adjAmtQuery.bindId("saId", serviceAgreement_Id);
        adjAmtQuery.addResult("adjAmount", "adj.currentAmount");
        adjAmtQuery.addResult("creationDate", "adj.creDt");
        // Descending creation date, so the first row is the newest adjustment.
        adjAmtQuery.orderBy("creationDate", -1);

        if (adjAmtQuery.listSize() > 0) {
            QueryResultRow resultRow = adjAmtQuery.firstRow();
            // Returns that adjustment's current amount, or Money.ZERO when there is none.
            adjAmt = ((Money) resultRow.get("adjAmount"));
        }
        return adjAmt;
    }

    /**
     * This method checks frozen adjustment is existing for passed SA.
     *
     * @param adjustmentType
     * @param serviceAgreement_Id
     * @return latest frozen adjustment id, or null
     */
    public Adjustment_Id checkFrozenAdjustment(AdjustmentType adjustmentType, ServiceAgreement_Id serviceAgreement_Id) {

        Adjustment_Id adj_Id = null;
        StringBuilder queryStr = new StringBuilder();
        queryStr.append(" from Adjustment adj ");
        queryStr.append(" where adj.adjustmentType = :adjType ");
        queryStr.append(" and adj.serviceAgreement = :saId ");
        // Same as getAdjustmentAmount but restricted to adjustments in FROZEN status and returning
        // the id instead of the amount.
        queryStr.append(" and adj.adjustmentStatus = :adjStatusLookup ");
        Query<QueryResultRow> adjAmtQuery = createQuery(queryStr.toString());
        adjAmtQuery.bindEntity("adjType", adjustmentType);
        adjAmtQuery.bindId("saId", serviceAgreement_Id);
        adjAmtQuery.bindLookup("adjStatusLookup", AdjustmentStatusLookup.constants.FROZEN);
        adjAmtQuery.addResult("adjId", "adj.id");
        adjAmtQuery.addResult("creationDate", "adj.creDt");
        // Newest first, so the most recently created frozen adjustment is returned.
        adjAmtQuery.orderBy("creationDate", -1);

        if (adjAmtQuery.listSize() > 0) {
        	QueryResultRow resultRow = adjAmtQuery.firstRow();
            adj_Id =   (Adjustment_Id)resultRow.get("adjId");
        }

        // Null when the SA has no frozen adjustment of this type.
        return adj_Id;
    }
    
    /**
     * This method gets frozen adjustment which is not used in
     * OffCycleBillGeneratorAdjustment for passed SA.
     * 
     * @param adjustmentType
     * @param serviceAgreement_Id
     * @return latest such adjustment id, or null
     */
    public Adjustment_Id getAdjForOffCycleBillGen(
            AdjustmentType adjustmentType,
            ServiceAgreement_Id serviceAgreement_Id) {
        Adjustment_Id adj_Id = null;
        StringBuilder queryStr = new StringBuilder();
        queryStr.append(" from Adjustment adj "); 
        // Leaves out adjustments already referenced by an off-cycle bill generator adjustment row,
        // so one adjustment is not handed out twice.
        queryStr.append(" where NOT EXISTS " +
        		"(from OffCycleBillGeneratorAdjustment ocbg WHERE " +
        		"ocbg.id.adjustment = adj.id)");
        queryStr.append(" and adj.adjustmentType = :adjType ");
        queryStr.append(" and adj.serviceAgreement = :saId ");
        // Only FROZEN adjustments of the given type on the given SA qualify.
        queryStr.append(" and adj.adjustmentStatus = :adjStatusLookup ");
        Query<QueryResultRow> adjAmtQuery = createQuery(queryStr.toString());
        adjAmtQuery.bindEntity("adjType", adjustmentType);
        adjAmtQuery.bindId("saId", serviceAgreement_Id);
        adjAmtQuery.bindLookup("adjStatusLookup",
                AdjustmentStatusLookup.constants.FROZEN);
        adjAmtQuery.addResult("adjId", "adj.id");
        adjAmtQuery.addResult("creationDate", "adj.creDt");
        // Newest qualifying adjustment comes first.
        adjAmtQuery.orderBy("creationDate", -1);
        if (adjAmtQuery.listSize() > 0) {
            QueryResultRow resultRow = adjAmtQuery.firstRow();
            adj_Id = (Adjustment_Id) resultRow.get("adjId");
        }

        // Null when every frozen adjustment of this type is already referenced, or there are none.
        return adj_Id;
    }

    /**
     * This method is to get the sum of all the sa current Amounts for passed list of service agreements
     *
     * @param List saList
     * @return totOutstandingAmt
     */
    public Money getOutstandingAmount(List<ServiceAgreement_Id> saList) {
        Money totOutstandingAmt = Money.ZERO;
        // Null or empty list gives Money.ZERO.
        if (notNull(saList)) {
            for (Iterator saIter = saList.iterator(); saIter.hasNext();) {
                ServiceAgreement_Id saId = (ServiceAgreement_Id) saIter.next();
                // Each SA's current balance is summed; for example balances 100.00 and -30.00 give
                // 70.00.
                ServiceAgreementBalanceData saBalanceData = saId.getEntity()
                        .getFinancialBalances();
                totOutstandingAmt = totOutstandingAmt.add(saBalanceData.getCurrentAmount());
            }
            return totOutstandingAmt;
        }
        return totOutstandingAmt;
    }

    /**
     * This method is to get the account ids which are suspected to have tampered, keyed by case characteristic type
     *
     * @param ToDoCase toDoCase
     * @param charTypePattern
     * @return susAcctIdMap characteristic type to account id.
     */
    public HashMap<String, String> getSuspectedAccountId(ToDoCase toDoCase, String charTypePattern) {

        HashMap<String, String> susAcctIdMap = new HashMap<String, String>();

        // Same prefix matching as getAccountIdToMonitor, but results are keyed by the full
        // characteristic type code.
        Iterator caseIterator = toDoCase.getCharacteristics().asSet().iterator();

        while (caseIterator.hasNext()) {
            CaseCharacteristic caseChar = (CaseCharacteristic) caseIterator.next();
            String caseCharType = caseChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim();
            // Skips types shorter than the pattern so substring stays within bounds.
            if (caseCharType.length() < charTypePattern.length()) {
                continue;
            }
            String charType = caseCharType.substring(0, charTypePattern.length());
            if (charType.equalsIgnoreCase(charTypePattern.trim())) {
                if (caseChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                    // Several characteristics of the same type (different sequences) write the
                    // same key, so the last one iterated wins.
                    susAcctIdMap.put(caseCharType, caseChar.getCharacteristicValueForeignKey1().toString().trim());
                }
            }
        }
        // Empty map, never null, when no foreign-key characteristic matches the pattern.
        return susAcctIdMap;
    }

    /**
     * This method wraps each of the comma separated values in single quotes
     * @param   oldData comma separated values
     * @return  quoted values, comma separated
     */
    public String getSplitData(String oldData) {

        String data = "";
        String newData = "";

        if (oldData != null) {
            // String.split drops trailing empty fields, so "A,B," splits into two values.
            String[] arrayObj = oldData.split(",");
            for (int i = 0; i < arrayObj.length; i++) {
                data = arrayObj[i];
                // Values are quoted as they are, without trimming: "A, B" becomes "'A',' B'".
                newData = newData + "'" + data + "',";
            }
            // Removes the trailing comma; "A,B" ends as "'A','B'" and an empty input becomes "''".
            newData = newData.substring(0, newData.length() - 1);
            return newData;
        }
        // A null input returns the empty string.
        return newData;
    }

    /**
     *  This method is useful for setting meter read sequence to respective account level.
     *  The sequence is set to one more than the highest sequence in the bill cycle.
     * @param BillCycle_Id
     * @param Account_Id
     * @param meterReadSeq
     */
    public void setMeterReadSequence(BillCycle_Id billCycleId, Account_Id accountId, CharacteristicType meterReadSeq) {

        int adhocValueCount = 0;
        AccountCharacteristic accountCharacteristic = null;
        String accCharType = null;
        String accCharValue = null;
        AccountCharacteristic_DTO acctCharDto = null;

        // Native SQL reads every ad hoc value of this characteristic type on accounts in the bill
        // cycle, cast to an integer and sorted highest first.
        PreparedStatement accountQuery = this
                .createPreparedStatement("select cast(actchar.adhoc_char_val as int) as adhoc "
                        + " from ci_acct act , ci_acct_char actchar  "
                        + " where act.acct_id=actchar.acct_id   "
                        + " and  act.bill_cyc_cd=:billCyId   "
                        + " and actchar.char_type_cd=:materReadSeq   "
                        + "  order by adhoc desc       ");

        accountQuery.bindString("billCyId", billCycleId.getIdValue().trim(), "BILL_CYC_CD");
        accountQuery.bindString("materReadSeq", meterReadSeq.getId().getIdValue().trim(), "CHAR_TYPE_CD");

        // Highest existing value plus one: if the largest is 41 the new sequence is 42; with no
        // rows the sequence starts at 1.
        if (accountQuery.list().size() > 0) {
            BigInteger adhocValue = accountQuery.firstRow().getInteger("ADHOC");
            adhocValueCount = adhocValue.intValue();
            adhocValueCount++;
        } else {
            adhocValueCount++;
        }

        // The account's own characteristics are searched for one of the sequence type;
        // accCharValue only serves as a found flag.
        Set accountSet = accountId.getEntity().getCharacteristics().asSet();
        Iterator accountIterator = accountSet.iterator();
        while (accountIterator.hasNext()) {
            accountCharacteristic = (AccountCharacteristic) accountIterator.next();
            accountCharacteristic.getCharacteristicValue();
            accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            if (accCharType.equalsIgnoreCase(meterReadSeq.getId().getIdValue().trim())) {
                accCharValue = "Y";
                // Breaking keeps accountCharacteristic pointing at the matching row for the update
                // below.
                break;
            }

        }
        // Existing row: its ad hoc value is overwritten. Because the SQL above includes this
        // account too, running it twice on the account holding the highest value raises it again,
        // 42 then 43.
        if (!isNull(accCharValue)) {
            acctCharDto = accountCharacteristic.getId().getEntity().getDTO();
            acctCharDto.setAdhocCharacteristicValue(String.valueOf(adhocValueCount));
            accountCharacteristic.getId().getEntity().setDTO(acctCharDto);
        } else {
            // No existing row: a new one is created, effective from the process date.
            AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(meterReadSeq,
                    accountId.getEntity(), this.getProcessDateTime().getDate());
            acctCharDto = new AccountCharacteristic_DTO();
            acctCharDto.setId((EntityId) acctCharId);
            acctCharDto.setAdhocCharacteristicValue(String.valueOf(adhocValueCount));
            // No saveChanges; the change is flushed with the caller's transaction.
            acctCharDto.newEntity();
        }

    }

    /**
     * This method is to split the comma separated value in to list to iterate
     * @param   oldData
     * @return  List
     */
    public List getSplitDataToList(String oldData) {

        List listData = new ArrayList();
        if (oldData != null) {
            // Splits on commas; trailing empty fields are dropped by String.split.
            String[] arrayObj = oldData.split(",");
            for (int i = 0; i < arrayObj.length; i++) {
                // Each element is trimmed, unlike getSplitData, so "A, B" gives "A" and "B".
                listData.add(arrayObj[i].trim());
            }
            return listData;
        }
        // A null input gives an empty list.
        return listData;
    }

    public ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
        ServiceAgreement_Id saId = null;
        ServiceAgreement_Id eligibleSAId = null;
        int count = 0;
        String serviceType = null;

        // Every service agreement of the account, in any status.
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");

        saQuery.bindId("accountID", accId);
        saQuery.addResult("sa_id", "sa.id");
        saQuery.addResult("start_date", "sa.startDate");
        // Newest start date first, so the loop meets the most recent agreements first.
        saQuery.orderBy("start_date", -1);
        if (saQuery.listSize() > 0) {
            List<QueryResultRow> rows = saQuery.list();
            for (QueryResultRow row : rows) {

                saId = (ServiceAgreement_Id) row.get("sa_id");

                serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();

                // Candidates must have service type "E" and an SA type flagged "Y" for the passed
                // characteristic type, checked by isValidSAType.
                if ("E".equalsIgnoreCase(serviceType) && this.isValidSAType(saId, masterSA)) {
                    eligibleSAId = saId;
                    // The first active candidate is returned at once.
                    if (eligibleSAId.getEntity().getStatus().isActive()) {
                        count++;
                        return eligibleSAId;
                    }
                }
            }

        }

        // If no candidate is active, the last candidate seen, the one with the oldest start date,
        // is returned; for example two stopped candidates A newer and B older give B. Null when no
        // candidate exists.
        return eligibleSAId;
    }

    public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
        // Looks at characteristics of the SA's type, not of the SA itself.
        Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType()
                .getCharacteristics().asSet().iterator();

        while (saTypeCharItr.hasNext()) {
            ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
            // True when the type carries the given characteristic with a predefined value "Y";
            // both comparisons trim and ignore case.
            if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
                    .equalsIgnoreCase(charType.getId().getIdValue().trim())
                    && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
                return true;
            }
        }

        // False when the SA type lacks the characteristic or its value is anything other than "Y".
        return false;

    }
    
    /**
     * This method creates a frozen transfer adjustment on the passed SA towards the transfer SA.
     * 
     * @param adjSA
     * @param adjType
     * @param adjFee
     * @param tradjSA
     * @return Adjustment
     */
    public Adjustment createTransferAdjustment(ServiceAgreement adjSA,
            String adjType, String adjFee, ServiceAgreement tradjSA) {
        // Parameter object for a frozen adjustment on adjSA that also names the SA the amount is
        // transferred to.
        CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory
                .newInstance();
        frozenAdj.setServiceAgreement(adjSA);
        // Adjustment type is looked up from its id string.
        frozenAdj.setAdjustmentType(new AdjustmentType_Id(
                adjType).getEntity());
        // Fee string is converted to Money.
        frozenAdj.setAdjustmentAmount(new Money(adjFee));
        frozenAdj.setAdjustmentDate(this.getSystemDateTime().getDate());
        // Zero amounts are not allowed here, unlike createFrozenAdjData.
        frozenAdj.setAllowZeroAmount(Bool.FALSE);
        frozenAdj.setTransferServiceAgreement(tradjSA);
        adjSA.createFrozenAdjustment(frozenAdj);
        // The created adjustment is read back from the parameter object after
        // createFrozenAdjustment has filled it.
        return frozenAdj.getAdjustment();
    }
    
    /**This method is used to check whether the To do Case has ever been in the given status
    *
    *  @param String caseStatus,ToDoCase toDoCase
    *  @return true if a case log has the status
    */
    public Boolean checkCaseStatus(String caseStatus, ToDoCase toDoCase) {
        logger.info("----checkCaseStatus method@Start : " + this.getSystemDateTime().getTime());
        // Walks the case's log, so a status the case held at any earlier time counts, not only its
        // current one.
        Iterator<CaseLog> it = toDoCase.getLogs().iterator();
        while (it.hasNext()) {
            CaseLog caselog = it.next();
            // Compares the string form of each log's status, trimmed, with the requested status
            // ignoring case.
            if (caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(caseStatus)) { 
                // Returns on the first match, so the end log line below is written only when no
                // log has the status.
                return true;
            }
        }
        logger.info("----checkCaseStatus method@End : " + this.getSystemDateTime().getTime());
        return false;
    }
    
    /* Get WIP Load for the DT GIS value from the database function */

    public BigDecimal getWIPLoad(String dtGISValue) {

        String wipLoadString = null;
        BigDecimal wipLoad = new BigDecimal(0);
        PreparedStatement preparedStatement = null;

        /* calling WIP load db function */

        preparedStatement = this.createPreparedStatement("Select cisadm.HR_FUN_CCB_LOAD(:dtGisVal) "
                + "as WIP_VAL from dual");
        preparedStatement.bindString("dtGisVal", dtGISValue, null);
        // Function result is read as a string and parsed into the decimal returned.
        wipLoadString = preparedStatement.firstRow().getString("WIP_VAL");
        wipLoad = new BigDecimal(wipLoadString);

        return wipLoad;
    }
    
    /**This method is used to check the Case Char type is PreDefined or not at case type level
     * 
     *  * @param CharacteristicType characteristicType,ToDoCase toDoCase
     * 
     **/
    public Bool checkCharOnCaseType(CharacteristicType characteristicType, ToDoCase toDoCase) {
                Bool charValueFlag = Bool.FALSE;
               
                // Walks the characteristic types configured on the case's type, reached through
                // the case's current status.
                Iterator<CharacteristicTypeCaseType> caseTypeChar= toDoCase.getCaseStatus().fetchIdCaseType().getCharacteristicTypeCaseTypes().iterator();
            
                while (caseTypeChar.hasNext()){
                             CharacteristicTypeCaseType chartypeCase =caseTypeChar.next();
                             CharacteristicType characteristicTypeCase=chartypeCase.fetchIdCharacteristicType().getId().getEntity();
                             String charType =characteristicTypeCase.getId().getTrimmedValue();
                                 // Flag becomes true when the case type lists the requested
                                 // characteristic type and that type is of predefined kind; the
                                 // loop has no break but never resets the flag.
                                 if(charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim()) &&
                                     characteristicTypeCase.getCharacteristicType().isPredefinedValue()){
                                     charValueFlag = Bool.TRUE;
                                 }
                        
                }
            
                // Bool.FALSE when the case type does not list the characteristic type or lists it
                // with another kind.
                return charValueFlag;
    }


private BigDecimal disconnectionLoad(String param, String dtGISValue){
    logger.info("Start ****************************************************Method:disconnectionLoad");

    BigDecimal disLoad = new BigDecimal(0);
    Set<Account_Id> setData = null;
    // Joins cases, their logs and their status definitions in one entity query.
    StringBuilder getLoadQuery = new StringBuilder(" from ToDoCase case, CaseLog log , CaseStatus cs where  ");

    // Only cases carrying the DTGIS characteristic with the given ad hoc value qualify.
    getLoadQuery.append("  case.id in"
            + "(select chr.id.toDoCase from CaseCharacteristic chr where chr.id.characteristicType=:dtGIS and chr.adhocCharacteristicValue=:dtGisVal )   ");

    getLoadQuery.append("  and case.id=   " + "log.id.toDoCase  ");
    // Cases whose condition is 'CLSD' are excluded.
    getLoadQuery.append("  and case.caseCondition<> 'CLSD'   ");
    getLoadQuery.append("  and case.caseStatus.id.caseType.id = cs.id.caseType    ");
    getLoadQuery.append("  and case.caseStatus.id.status = cs.id.status    ");
    // param is spliced into the IN list as text, so it must already be a comma list of quoted case
    // type codes, the form getSplitData produces.
    getLoadQuery.append("  and cs.id.caseType in(" + param + ")     ");
    Query caseQuery = createQuery(getLoadQuery.toString());
    caseQuery.bindId("dtGIS", new CharacteristicType_Id("DTGIS"));
    caseQuery.bindStringProperty("dtGisVal", CaseCharacteristic.properties.adhocCharacteristicValue,
            dtGISValue);
    // Joining logs yields one row per log, so the same account can appear many times.
    caseQuery.addResult("acct_id", "case.accountId");
    @SuppressWarnings("unchecked")
    List<Account_Id> listAcct = caseQuery.list();
    // The set removes repeats, so a case with three log rows adds its account's load once, not
    // three times.
    setData = new HashSet<Account_Id>(listAcct);
    for (Account_Id acctId : setData) {

        // Adds each distinct account's sanctioned KW load from getSanctionLoad.
        disLoad = disLoad.add(getSanctionLoad(acctId));

    }
    logger.info("End *********************************************Method:disconnectionLoad");
    return disLoad;
}


public BigDecimal getSanctionLoad(Account_Id acctId){
    logger.info("Start **************************************************Method:getSanctionLoad");

    BigDecimal loadValue = new BigDecimal(0);

    /* Getting Master SA for Account */

    ServiceAgreement_Id masterSA = getMasterSA(acctId, new CharacteristicType_Id("MASTERSA").getEntity());

    /* Getting Contract Value for Master SA */

    StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
    // Contract terms of the master SA for the KW bill factor whose term type is contract value.
    getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
    getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
    getBfQuery.append(" and sac.id.contractTermType=:contFlag ");
    Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());
    bfQuery.bindId("saId", masterSA);
    // The bill factor is loaded from its id and its id read back for binding.
    bfQuery.bindId("billFactor", new BillFactor_Id("KW").getEntity().getId());
    bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);

    bfQuery.addResult("val", "sac.value");
    bfQuery.addResult("start_date", "sac.id.startDate");
    // Newest start date first, so the latest contract value is used.
    bfQuery.orderBy("start_date", -1);

    // firstRow is null when there are no terms; then an error is added through addError and zero
    // is returned.
    if (bfQuery.firstRow() != null) {


            QueryResultRow resultRow = bfQuery.firstRow();
        // Contract term value is returned as the sanctioned load.
        loadValue = ((BigDecimal) resultRow.get("val"));
    } else {
        logger.info("Bill Factor on old Account does not exist *******************");
        String arg = " Bill Factor on old Account ";
        this.addError(MessageRepository.requiredValues(arg));
    }
    logger.info("End **************************************************Method:getSanctionLoad");
    return loadValue;
}

public void setDataToSAChar(String charVal, CharacteristicType charType, ServiceAgreement_Id sa_Id, Date effectiveDate) {

    ServiceAgreementCharacteristic_Id saCharId = null;
    // Key order for SA characteristics is agreement, characteristic type (rebuilt from its trimmed
    // id), then effective date.
    saCharId = new ServiceAgreementCharacteristic_Id(sa_Id, new CharacteristicType_Id(charType.getId().getIdValue()
            .toString().trim()), effectiveDate);
    ServiceAgreementCharacteristic_DTO saCharDTO = new ServiceAgreementCharacteristic_DTO();
    saCharDTO.setId((EntityId) saCharId);
    // The value goes into the field chosen by the type's kind; the other two are left unset.
    if (charType.getCharacteristicType().isAdhocValue()) {
        saCharDTO.setAdhocCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
        saCharDTO.setCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
        saCharDTO.setCharacteristicValueForeignKey1(charVal);
    }

    // Always inserts a new characteristic and flushes it with saveChanges.
    saCharDTO.newEntity();
    saveChanges();
}

/**
 * This method would update (if required) the effective date of an existing service agreement characteristic.
 * @param saId
 * @param characteristicType
 * @param newEffectiveDate
 * @param oldEffectiveDate
 */
public void updateSACharEffectiveDate(ServiceAgreement_Id saId, CharacteristicType characteristicType, Date newEffectiveDate, Date oldEffectiveDate) {
	// Native update that moves rows of this SA and characteristic type from the old effective date
	// to the new one, changing a key column directly in the table.
	String theSql = "UPDATE CI_SA_CHAR SET EFFDT=:newEffectiveDate WHERE SA_ID = :saId" +
			" AND CHAR_TYPE_CD = :characteristicTypeId" + 
			" AND EFFDT = :oldEffectiveDate";
	PreparedStatement statement = createPreparedStatement(theSql);
	statement.bindDate("newEffectiveDate", newEffectiveDate);
	statement.bindId("saId", saId);
	statement.bindId("characteristicTypeId", characteristicType.getId());
	statement.bindDate("oldEffectiveDate", oldEffectiveDate);
	// Runs at once; when no row has the old effective date nothing changes.
	statement.execute();
}
public BigDecimal amountOnBill(String bill_id) {
	   BigDecimal currentBillingCharges=BigDecimal.ZERO;
	   logger.info("Charge calulation for bill----------"+bill_id);
	  
	   	 
	// Financial transactions linked to the bill id whose frozen flag is true.
	Query<Money> saCurrentBillChargs = createQuery("from FinancialTransaction ft  where ft.isFrozen=:isFrz  and ft.billId=:bill ");
	saCurrentBillChargs.bindId("bill", new Bill_Id(bill_id));
	saCurrentBillChargs.bindBoolean("isFrz", Bool.TRUE);
	// Aggregate result column: the sum of their current amounts, so the query returns a single
	// row.
	saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
		
		// That summed amount is returned as the bill's charges.
		currentBillingCharges = saCurrentBillChargs.firstRow().getAmount();
		logger.info("Charges on bill"+currentBillingCharges);
			

		return currentBillingCharges;
		
}

public Date getLatestEffectiveSACharQuery(ServiceAgreement_Id saId,CharacteristicType characteristicType){
	

	// Characteristics of this type on the SA, reduced below to their latest effective date.
	Query saCharValueQuery=createQuery("from ServiceAgreementCharacteristic saChar where saChar.id.serviceAgreement.id = :saId and saChar.id.characteristicType = :characteristicType");
	saCharValueQuery.bindId("saId", saId);
	saCharValueQuery.bindEntity("characteristicType", characteristicType);
	// max() makes this an aggregate query with one row holding the latest effective date.
	saCharValueQuery.addResult("effectiveDate","max(saChar.effectiveDate)");
	
	Date latestEffectiveDate=(Date)saCharValueQuery.firstRow();
	
return    latestEffectiveDate;	
}
public String getSpIdUsingMasterSa(String casId)
{
	 
  ToDoCase_Id caseID=new ToDoCase_Id(casId); 
  ServiceAgreement_Id masterSA=null;
  String spId=null;

	  
	   // Case id leads to the case's account, whose master SA is found with getMasterSA.
	   masterSA=getMasterSA(caseID.getEntity().getAccountId(),new CharacteristicType_Id(
				 "MASTERSA").getEntity());
	   // No master SA means no service point id: returns null.
	   if (masterSA == null) {
		   return spId;
	   }
	   
	   Set set = masterSA.getEntity().getServicePoints().asSet();
       Iterator iterator = set.iterator();
       ServicePoint servicePoint = null;
       ServicePoint utilitySP = null;
       ServiceAgreementServicePoint sasp = null;
       // Only the first service point in the SA's set is taken; with several linked service
       // points, set iteration order decides which.
       if (iterator.hasNext()) {
           sasp = (ServiceAgreementServicePoint) iterator.next();
           servicePoint = sasp.getServicePoint();
           utilitySP = servicePoint;
       }
       if (utilitySP != null) {
           spId= utilitySP.getId().getIdValue();
       }
	// Null when the master SA has no linked service point.
	return spId;
}

public void addUpdateMeterCharacteristic(Meter meter, CharacteristicType charType, Date effectiveDate,
        String charVal) {
    logger.info("---------addUpdateMeterCharacteristic@Start ---> "
            + this.getSystemDateTime().getTime());
    MeterCharacteristic_DTO meterCharDto = null;
    MeterCharacteristic meterCharacteristic = null;
    String meterCharType = null;
    MeterCharacteristic_Id meterCharacteristic_Id = null;
    Boolean meterCharStatusFlg = false;
    // Searches the meter's characteristics for the first one of the requested type, in set order.
    Set meterCharSet = meter.getCharacteristics().asSet();
    Iterator meterCharItr = meterCharSet.iterator();
    while (meterCharItr.hasNext()) {
        meterCharacteristic = (MeterCharacteristic) meterCharItr.next();
        meterCharacteristic.getCharacteristicValue();
        meterCharType = meterCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
        if (meterCharType.equalsIgnoreCase(charType.getId().getIdValue().trim())) {
            meterCharStatusFlg = true;
            meterCharacteristic_Id = meterCharacteristic.getId();
            break;
        }
    }
    // No match: a new characteristic is created keyed by meter, type and the given effective date.
    if (!meterCharStatusFlg) {
        MeterCharacteristic_Id meterCharId = new MeterCharacteristic_Id(meter.getId(), charType.getId(),
                effectiveDate);
        meterCharDto = new MeterCharacteristic_DTO();
        meterCharDto.setId((EntityId) meterCharId);
        if (charType.getCharacteristicType().isAdhocValue()) {
            meterCharDto.setAdhocCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isPredefinedValue()) {
            meterCharDto.setCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isForeignKeyValue()) {
            meterCharDto.setCharacteristicValueForeignKey1(charVal);
        }
        meterCharDto.newEntity();
    } else {
        // Match found: its value is updated in place; effectiveDate is not used in this branch, so
        // the row keeps its own date.
        meterCharDto = meterCharacteristic_Id.getEntity().getDTO();
        if (charType.getCharacteristicType().isAdhocValue()) {
            meterCharDto.setAdhocCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isPredefinedValue()) {
            meterCharDto.setCharacteristicValue(charVal);
        } else if (charType.getCharacteristicType().isForeignKeyValue()) {
            meterCharDto.setCharacteristicValueForeignKey1(charVal);
        }
        meterCharacteristic_Id.getEntity().setDTO(meterCharDto);
    }
    // No saveChanges here; the write is flushed with the caller's transaction.
    logger.info("---------addUpdateMeterCharacteristic@END ---> "
            + this.getSystemDateTime().getTime());
}


public  MeterConfiguration_Id getMeterConfigurationId(ServicePoint_Id servicePoint_Id)
{
 MeterConfiguration_Id meterconfiguration_id=null;	
 
// Meter history rows on the service point with no removal time, meaning the meter configuration
// still installed.
Query query = this.createQuery("FROM ServicePointMeterHistory spmh WHERE spmh.removalDateTime IS null"+
        " AND spmh.servicePoint =:spId");
query.bindId("spId", servicePoint_Id);
query.addResult("meterConfiguration", "spmh.meterConfiguration");
// The single result column is the configuration itself, so the first row is cast directly; with
// several open rows the unordered first is used.
MeterConfiguration meterconfiguration = (MeterConfiguration)query.firstRow();
if (meterconfiguration != null) {
    meterconfiguration_id=meterconfiguration.getId();
}

// Null when no configuration is currently installed on the service point.
return meterconfiguration_id;
}

public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {

    logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");
    StringBuffer qryBuff = new StringBuffer("");

    qryBuff.append(" from ServiceAgreement sa");
    qryBuff.append(" where sa.account = :act_Id");
    // Only agreements in active, pending stop or stopped status are considered.
    qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");

    Query<QueryResultRow> qry = createQuery(qryBuff.toString());
    qry.bindId("act_Id", acctId);
    qry.bindLookup("statusFlg1",ServiceAgreementStatusLookup.constants.ACTIVE);
    qry.bindLookup("statusFlg2",ServiceAgreementStatusLookup.constants.PENDING_STOP);
    qry.bindLookup("statusFlg3",ServiceAgreementStatusLookup.constants.STOPPED);

    qry.addResult("saId", "sa.id");
    qry.addResult("startDttm", "sa.startDate");
    // Newest start date first, so the most recent qualifying agreement is tried first.
    qry.orderBy("startDttm", -1);

    List<QueryResultRow> saList = qry.list();
    logger.info("*** sa List size ***");
    ServiceAgreement_Id saId = null;
    ServiceAgreement_Id eligibleSaId = null;
    QueryResultRow qRow = null;
    if (saList.size() > 0) {
        Iterator<QueryResultRow> saIterater = saList.iterator();

        while (saIterater.hasNext()) {
            qRow = saIterater.next();
            saId = (ServiceAgreement_Id) qRow.get("saId");
            // First agreement with service type "E" that isMasterServiceAgreement accepts wins,
            // whatever its status among the three.
            if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())
                    && isMasterServiceAgreement(saId)) {
                eligibleSaId = saId;
                break;
            }
        }
        // Both outcomes return eligibleSaId; this branch only changes the log text, and the result
        // is null when no agreement qualified.
        if (isNull(eligibleSaId)) {
            logger.info("*** Eligible SA id not Found *** for Accont Id*****" + acctId);
            return eligibleSaId;
        }
        logger.info("*** Eligible SA id ***" + eligibleSaId + "Accont Id*****" + acctId);
        return eligibleSaId;

    }

    // Null when the account has no agreement in the three statuses.
    return eligibleSaId;
}
/**
*This method is useful to check the SA is Master SA or not. Based on SA Type ,It loops through SA Type Characteristics and checks whether
*"MASTERSA" char type is present with value "Y".
* * @param SA ID
*/
public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
    // Walks the characteristics of the agreement's SA type.
    Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType()
            .getCharacteristics().asSet().iterator();

    while (saTypeCharIterator.hasNext()) {
        ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator.next();
        // Unlike isValidSAType, the characteristic type id is compared exactly, without trimming,
        // and the value must be "Y" in upper case after trimming.
        if ("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())) {
            if ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())) {
                return true;
            }
        }
    }

    // False when the SA type lacks a MASTERSA characteristic with value "Y".
    return false;
}

public void setDataToCaseCharWithSeqNum(String charVal, CharacteristicType charType, ToDoCase toDoCase) {
 BigInteger sequence = BigInteger.ZERO;
    
    logger.info("----setDataToCaseCharWithSeqNum method@Start : " + this.getSystemDateTime().getTime());
    CaseCharacteristic caseChar=null;
   // Filters the case's characteristics to those of the requested type.
   ListFilter lf=   toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :cr ");
    lf.bindEntity("cr", charType);
    if(notNull(lf) && lf.listSize()>0){
            List caseCharacteristic= lf.list();   
            ArrayList<Integer> arrayList= new ArrayList<Integer>();
            Iterator it=caseCharacteristic.iterator();
            while(it.hasNext()){
                    // Collects every existing sequence number for this type.
                    caseChar=(CaseCharacteristic)it.next();
                    arrayList.add(caseChar.getId().getSequence().intValue());
            }
            // Highest sequence found; for existing sequences 1, 2 and 5 it is 5.
            sequence=BigInteger.valueOf(Collections.max(arrayList));
    }

    CaseCharacteristic_Id caseChar_Id = null;

    // New row takes the highest sequence plus one, so 6 in the example, or 1 when the case has
    // none of this type.
    caseChar_Id = new CaseCharacteristic_Id(charType.getId(), toDoCase.getId(), sequence.add(BigInteger.ONE));
    CaseCharacteristic_DTO casChar_DTO = new CaseCharacteristic_DTO();

    casChar_DTO.setId((EntityId) caseChar_Id);
    if (charType.getCharacteristicType().isAdhocValue()) {
        casChar_DTO.setAdhocCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
        casChar_DTO.setCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
        casChar_DTO.setCharacteristicValueForeignKey1(charVal);
    }
    // Creates the characteristic and flushes immediately with saveChanges.
    casChar_DTO.newEntity();
    saveChanges();

    logger.info("----setDataToCaseChar method@End : " + this.getSystemDateTime().getTime());
}


/**
* 
* This method is useful to fetch SDO value of logged in user.
* @param userId
* @return the SDO value, or null if not found
*/

public String getLoggedInUserSdo(String userId)
{
	String sqlQueryUserSdo="";
	
	PreparedStatement prepStmtUser=null;
	String retrievedSDO=null;

	// Native query for the search value of the user's characteristic of type 'SDO'.
	sqlQueryUserSdo = "select SRCH_CHAR_VAL from SC_USER_CHAR where CHAR_TYPE_CD='SDO' and USER_ID=:USER";
	try{
		prepStmtUser=createPreparedStatement(sqlQueryUserSdo);
		prepStmtUser.bindString("USER", userId, "USER_ID");
		prepStmtUser.execute();
		
		// Reads and trims the value of the first row.
		retrievedSDO=prepStmtUser.firstRow().getString("SRCH_CHAR_VAL").trim();
	  
	} 
	catch(Exception e)
     {
		// Any exception, including the failure raised when there is no row, makes the method
		// return null.
		return retrievedSDO;
	}
	finally{
		// The statement is closed on both the normal and the exception path.
		if(prepStmtUser!=null){
			prepStmtUser.close();
		}
	}
	return retrievedSDO;
}

public boolean checkIfBinderStatusSBM(String acctId) 
{
	  logger.info("*** Start TimeStamp- checkIfBinderStatusSBM() ***" +this.getSystemDateTime().getTime());   
	  boolean allowBr  = false;
	  String binderStatus=null;
	  PreparedStatement getBinderStatus=null;

	Account_Id acctID=new Account_Id(acctId);
	// Bill cycle code of the account, bound into both queries below.
	String billCycCode= acctID.getEntity().getBillCycleId().getIdValue().trim();
	  
   // First check: an SBM header row for this account whose bill and master bill segment have fixed
   // status codes and whose pre-check comes from an SBM binder of the account's bill cycle that is
   // not in status 'BLCM'.
   getBinderStatus = createPreparedStatement(" SELECT SBM.* " +
   		"FROM CISADM.CM_SBM_HDR SBM, CI_BILL BILL, CI_BSEG BSEG " +
   		" WHERE SBM.CCB_BILL_ID =BILL.BILL_ID "+
   		"    AND BILL.BILL_ID=BSEG.BILL_ID " +
   		"AND BILL.BILL_STAT_FLG='C' " +
   		" AND BSEG.BSEG_STAT_FLG='50' " +
   		" AND BSEG.BSEG_ID= " +
   		"(SELECT DISTINCT BSEG2.MASTER_BSEG_ID FROM CI_BSEG BSEG2 "+
   		"    WHERE BSEG2.BILL_ID=BILL.BILL_ID AND TRIM(BSEG2.MASTER_BSEG_ID) IS NOT NULL) AND TRIM (SBM.CCB_BILL_ID) IS NOT NULL " +
   		"AND SBM.PRE_CHK_ID= " +
   		"(SELECT PRADT.PRE_CHK_ID "+
   		"    FROM CM_CHK_PRADT PRADT,CM_BINDER_DETAIL DETAIL WHERE PRADT.BILL_CYC_CD =DETAIL.BILL_CYC_CD "+
   		"  AND DETAIL.BINDER_TYPE='SBM' "+
   		"  AND PRADT.BINDER_STATUS <>'BLCM' "+
   		"    AND PRADT.BILL_CYC_CD =:BILL_CYC_CD) "+
   		" AND SBM.ACCT_ID =:acct ");
   
   getBinderStatus.bindString("BILL_CYC_CD",billCycCode.trim(),"BILL_CYC_CD");
   getBinderStatus.bindString("acct",acctId.trim(),"ACCT_ID");
   
   SQLResultRow  getBinderStatusResult=getBinderStatus.firstRow();
   // Any such row allows the request and the second query is skipped.
   if(getBinderStatusResult!=null){
	   logger.info(" within if ");
	   allowBr=true;
   }else{
	   
	   PreparedStatement getStatus=null;
	   // Second check: bill review records of the listed types in a fixed status tied to bills on
	   // the account's SBM headers from that same pre-check.
	   getStatus = createPreparedStatement(
	   		" SELECT BR_TYPE_FLG "+
	   		"FROM CM_BREV BREV,CM_BREV_BILLS BILLS "+
	   		"WHERE BREV.BR_ID=BILLS.BR_ID "+
	   		" AND BREV.BR_STATUS_FLG='50' "+
	   		"  AND BREV.BR_TYPE_FLG IN ('BR3','BR4') "+
	   		" AND BILLS.BILL_ID IN "+
	   		"(SELECT CCB_BILL_ID FROM CM_SBM_HDR WHERE ACCT_ID "+
	   		" =:acct "+
	   		" AND TRIM (CCB_BILL_ID) IS NOT NULL "+ 
	  		"  AND PRE_CHK_ID="+
	   		"(SELECT PRADT.PRE_CHK_ID "+
	   		"FROM CM_CHK_PRADT PRADT,CM_BINDER_DETAIL DETAIL "+
	   		" WHERE PRADT.BILL_CYC_CD=DETAIL.BILL_CYC_CD "+
	   		"AND DETAIL.BINDER_TYPE='SBM' "+ 
	   		"   AND PRADT.BINDER_STATUS <>'BLCM' "+
	   		" AND PRADT.BILL_CYC_CD=:BILL_CYC_CD)) ");
	   
	   getStatus.bindString("BILL_CYC_CD",billCycCode,"BILL_CYC_CD");
	   getStatus.bindString("acct",acctId.trim(),"ACCT_ID");
	   SQLResultRow  getBinderStatusResult1=getStatus.firstRow();
	   
				
		// A row here also allows it; otherwise the result is false.
		if(getBinderStatusResult1!=null){
		   logger.info(" within else' if ");
		   allowBr=true;
	   }else{
		   
		   allowBr=false;
		      
	   }
   }
return allowBr;
}

public boolean checkIfBinderStatusSBM(String acctId,String binderType) 
{
	
	logger.info(" checkIfBinderStatusSBM("+acctId+","+binderType+")");
	
	  boolean allowBr  = false;
	  PreparedStatement getBinderStatus=null;
	  Account_Id acctID=new Account_Id(acctId);
	  String billCycCode= acctID.getEntity().getBillCycleId().getIdValue().trim();
	  
	  // Same first query as the one-argument overload: an SBM header for this account tied to a
	  // pre-check of an SBM binder of its bill cycle not in status 'BLCM'.
	  getBinderStatus = createPreparedStatement(" SELECT SBM.* " +
	    		"FROM CISADM.CM_SBM_HDR SBM, CI_BILL BILL, CI_BSEG BSEG " +
	    		" WHERE SBM.CCB_BILL_ID =BILL.BILL_ID "+
	    		"    AND BILL.BILL_ID=BSEG.BILL_ID " +
	    		"AND BILL.BILL_STAT_FLG='C' " +
	    		" AND BSEG.BSEG_STAT_FLG='50' " +
	    		" AND BSEG.BSEG_ID= " +
	    		"(SELECT DISTINCT BSEG2.MASTER_BSEG_ID FROM CI_BSEG BSEG2 "+
	    		"    WHERE BSEG2.BILL_ID=BILL.BILL_ID AND TRIM(BSEG2.MASTER_BSEG_ID) IS NOT NULL) AND TRIM (SBM.CCB_BILL_ID) IS NOT NULL " +
	    		"AND SBM.PRE_CHK_ID= " +
	    		"(SELECT PRADT.PRE_CHK_ID "+
	    		"    FROM CM_CHK_PRADT PRADT,CM_BINDER_DETAIL DETAIL WHERE PRADT.BILL_CYC_CD =DETAIL.BILL_CYC_CD "+
	    		"  AND DETAIL.BINDER_TYPE='SBM' "+       
	    		"  AND PRADT.BINDER_STATUS <>'BLCM' "+
	    		"    AND PRADT.BILL_CYC_CD =:BILL_CYC_CD) "+
	    		" AND SBM.ACCT_ID =:acct ");
	   
	   getBinderStatus.bindString("BILL_CYC_CD",billCycCode.trim(),"BILL_CYC_CD");
	   getBinderStatus.bindString("acct",acctId.trim(),"ACCT_ID");
	   
	   SQLResultRow  getBinderStatusResult=getBinderStatus.firstRow();
	   // A matching header row gives true without running the further checks.
	   if(getBinderStatusResult!=null){
		   logger.info(" within if ");
		   allowBr=true;
	   }else{
		   
		   PreparedStatement getStatus=null;
		   // Same second query as the overload: bill review records of the listed types tied to
		   // the account's SBM bills.
		   getStatus = createPreparedStatement(
		    		" SELECT BR_TYPE_FLG "+
		    		"FROM CM_BREV BREV,CM_BREV_BILLS BILLS "+
		    		"WHERE BREV.BR_ID=BILLS.BR_ID "+
		    		" AND BREV.BR_STATUS_FLG='50' "+
		    		"  AND BREV.BR_TYPE_FLG IN ('BR3','BR4') "+
		    		" AND BILLS.BILL_ID IN "+
		    		"(SELECT CCB_BILL_ID FROM CM_SBM_HDR WHERE ACCT_ID "+
		    		" =:acct "+
		    		" AND TRIM (CCB_BILL_ID) IS NOT NULL "+
		   		"  AND PRE_CHK_ID="+
		    		"(SELECT PRADT.PRE_CHK_ID "+
		    		"FROM CM_CHK_PRADT PRADT,CM_BINDER_DETAIL DETAIL "+
		    		" WHERE PRADT.BILL_CYC_CD=DETAIL.BILL_CYC_CD "+
		    		"AND DETAIL.BINDER_TYPE='SBM' "+
		   		"   AND PRADT.BINDER_STATUS <>'BLCM' "+
		    		" AND PRADT.BILL_CYC_CD=:BILL_CYC_CD)) ");

		   getStatus.bindString("BILL_CYC_CD",billCycCode,"BILL_CYC_CD");
		   getStatus.bindString("acct",acctId.trim(),"ACCT_ID");
					   SQLResultRow  getBinderStatusResult1=getStatus.firstRow();
					   
		   			if(getBinderStatusResult1!=null){
				   logger.info(" within else' if ");
				   allowBr=true
						   ;
			   }else{
				   
				   // Third fallback only in this overload: when binderType is "SBM" (any case),
				   // true if the account has an extract row, from isAcctExistInSBM.
				   boolean isExist = false;
				   
				   if(binderType.equalsIgnoreCase("SBM")){
					   
					   isExist=isAcctExistInSBM(acctID.getEntity());
					   if(isExist)
					   {
						   allowBr=true;
					   }
					   else
					   {
						   allowBr=false;
					   }
				   }else{
					   // Any other binder type ends with false here.
					   allowBr=false;
				   }
					   
			   }
		   }
	return allowBr;
}

public boolean isAcctExistInSBM(Account account) {

    boolean flag = false;
    StringBuffer query = new StringBuffer();

    // Native query for rows of the account in cm_sbm_extr whose extract flag is 'E'.
    query.append(" Select * from cm_sbm_extr  where SBM_EXTR_FLG = 'E' and acct_id = ");
    query.append(" :acct");

    PreparedStatement preparedStatement = this.createPreparedStatement(query.toString());
    preparedStatement.bindId("acct", account.getId());
    SQLResultRow row = preparedStatement.firstRow();
    // Returns true as soon as one such row exists.
    if(notNull(row)){
             flag = true;
    }
    logger.info("isAcctExistInSBM = " +flag);
    return flag;
}

/**
 * This method is useful to get Eligible SA from their respective account. The SAs in pending start, active,
 * pending stop or stopped status are checked from the latest start date on, and the first electric master SA
 * is considered as eligible.
 * 
 * @param Account_id
 * @return eligibleSaId
 */
public ServiceAgreement_Id getEligibleSAforTempAcct(Account_Id acctId) {

   
    StringBuffer qryBuff = new StringBuffer("");

    qryBuff.append(" from ServiceAgreement sa");
    qryBuff.append(" where sa.account = :act_Id");
    // Adds pending start to the statuses accepted by getEligibleSA; binding order does not matter
    // because parameters are bound by name.
    qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3,:statusFlg4)");

    Query<QueryResultRow> qry = createQuery(qryBuff.toString());
    qry.bindId("act_Id", acctId);
    qry.bindLookup("statusFlg4", ServiceAgreementStatusLookup.constants.PENDING_START);
    qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
    qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
    qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);

    qry.addResult("saId", "sa.id");
    qry.addResult("startDttm", "sa.startDate");
    // Newest start date first.
    qry.orderBy("startDttm", -1);

    List<QueryResultRow> saList = qry.list();
    ServiceAgreement_Id saId = null;
    ServiceAgreement_Id eligibleSaId = null;
    QueryResultRow qRow = null;
    if (saList.size() > 0) {
        Iterator<QueryResultRow> saIterater = saList.iterator();

        while (saIterater.hasNext()) {
            qRow = saIterater.next();
            saId = (ServiceAgreement_Id) qRow.get("saId");
            // First agreement with service type "E" that isMasterServiceAgreement accepts is
            // taken.
            if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())
                    && isMasterServiceAgreement(saId)) {
                eligibleSaId = saId;
                break;
            }
        }
        // Null when no agreement qualified; both branches return the same value and differ only in
        // the log text.
        if (isNull(eligibleSaId)) {
        	logger.info("Eligible SA id not Found for Accont Id= "+acctId.getIdValue());
            return eligibleSaId;
        }
        logger.info("Eligible SA id ="  + eligibleSaId.getIdValue() + " for Accont Id= " + acctId.getIdValue());
       
        return eligibleSaId;

    }

    // Null when the account has no agreement in the four statuses.
    return eligibleSaId;
}
public Bool isTempAcct(ServiceAgreement_Id saId)
{
PreparedStatement selectPrepStatement=null;
// A null SA skips the query and yields Bool.FALSE.
if(!isNull(saId)){                
	// Rate schedule history of the SA with any code whose trimmed value ends in T.
	selectPrepStatement=this.createPreparedStatement("SELECT RS_CD FROM CI_SA_RS_HIST WHERE "+
			"SA_ID=:saId AND TRIM(RS_CD) LIKE '%T'");
	selectPrepStatement.bindId("saId", saId);
	SQLResultRow getTempAcct=selectPrepStatement.firstRow();
	// Any such history row makes the result Bool.TRUE.
	if(getTempAcct!=null){
		return Bool.TRUE;
	}
}
return Bool.FALSE;
}
}
