/*
 * Runs when a to-do case enters a status and records an open postal customer contact for the
 * case's person, tagged with details gathered from the case's account. invoke first resolves the
 * contact class and type from soft parameters and reads the account's BOOKNO characteristic. It
 * then walks the account's service agreements whose service type is E, summing two totals of
 * frozen financial transactions per agreement and reading DIVISION and SDO values from each linked
 * premise. Next it finds the latest completed bill for the account that has a segment on an LV or
 * HV agreement type. Finally it creates the contact, adds a log entry, and attaches up to eight
 * characteristics whose types come from soft parameters. All gathered values are kept in instance
 * fields, so these steps must run in this order within one invoke.
 */
package com.norritec.cm.domain.creditCollection.customerContact;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.CustomerContactStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactLog_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmDisconnectedCustomerContactForUtilitySAAlgComp_Impl extends CmDisconnectedCustomerContactForUtilitySAAlgComp_Gen
        implements EnterStatusAlgorithmSpot {
    private final static Logger logger = LoggerFactory.getLogger(CmDisconnectedCustomerContactForUtilitySAAlgComp_Impl.class);
    /**
     * Set by setCase before invoke runs; invoke dereferences it straight away to reach the account
     * and person.
     */
    ToDoCase toDoCase;
    Account account;
    ServiceAgreement serviceAgreement;
    ServiceAgreementServicePoint serviceAgreementServicePoint;
    ServicePoint servicePoint;
    Premise premise;
    /**
     * These two fields only hold the element most recently visited by the loops in invoke and
     * retrievePremiseCharacteristicValues.
     */
    AccountCharacteristic accountCharacteristic;
    PremiseCharacteristic premiseCharacteristic;
    /**
     * The empty defaults mean a characteristic that is never found is stored on the contact as an
     * empty string, not skipped.
     */
    String bookNo = "";
    String division = "";
    String divisionDescription = "";
    String subDivision = "";
    String subDivisionDescription = "";
    CisDivision cisDivision;
    Bill_Id bill_Id;
    DateTime billCompletedDatetime;
    String billCompletedDate;
    /**
     * Running totals that start at zero and are added to once for each E-type service agreement.
     */
    Money dnCurrentAmount = Money.ZERO;
    Money payableCurrentAmount = Money.ZERO;
    CharacteristicType_Id acctCharacteristicType_Id;
    CharacteristicType_Id caseCharacteristicType_Id;
    CharacteristicType_Id divisionCharacteristicType_Id;
    CharacteristicType_Id subDivisionCharacteristicType_Id;
    CharacteristicType_Id bookNoCharacteristicType_Id;
    CharacteristicType_Id dnAmountCharacteristicType_Id;
    CharacteristicType_Id payAmountCharacteristicType_Id;
    CharacteristicType_Id compDateCharacteristicType_Id;
    Person_Id person_Id;
    CustomerContact customerContact;
    CustomerContactClass_Id customerContactClass_Id;
    CustomerContactClass customerContactClass;
    CustomerContactType customerContactType;
    CustomerContactType_Id customerContactType_Id;

    /**
     * All three status callbacks return null, so this algorithm does not choose a next status, a
     * transition condition or an auto-transition.
     */
    public String getNextCaseStatus() {
        return null;
    }

    public String getNextTransCondition() {
        return null;
    }

    public Bool getShouldAutoTransition() {
        return null;
    }

    public void setCase(ToDoCase theCase) {
        this.toDoCase = theCase;
    }

    /**
     * The original status is accepted but not used.
     */
    public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
    }

    /**
     * The order matters. validateSoftparameter must run before createCustomerContactRecord, which
     * needs the contact type. retrieveBillCompletionDateTime reads the account field that is
     * assigned on the next line.
     */
    public void invoke() {
        validateSoftparameter();
        account = toDoCase.getAccountId().getEntity();
        Set<AccountCharacteristic> acctCharSet = account.getCharacteristics().asSet();
        Iterator<AccountCharacteristic> acctCharIterator = acctCharSet.iterator();
        // The type id is trimmed and compared case-insensitively, so "bookno " also matches. If
        // the account holds several BOOKNO rows, the one visited last wins.
        while (acctCharIterator.hasNext()) {
            accountCharacteristic = acctCharIterator.next();
            if (accountCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("BOOKNO"))
                this.bookNo = accountCharacteristic.getAdhocCharacteristicValue().trim();
        }
        retrievePremiseCharacteristicValues(account);
        // Uses the account field rather than a parameter, so it depends on the assignment at the
        // top of invoke.
        retrieveBillCompletionDateTime();

        createCustomerContactRecord();
    }

    /**
     * Resolves the contact class first because the type id is keyed by class. If the class
     * parameter is absent or does not resolve, customerContactClass stays at whatever it held
     * before (null on a fresh instance), and that value is passed into the type id.
     */
    private void validateSoftparameter() {
        if (notNull(this.getCustomerCcontactClass())) {
            customerContactClass_Id = new CustomerContactClass_Id(getCustomerCcontactClass().trim());
            if (notNull(customerContactClass_Id.getEntity())) {
                customerContactClass = customerContactClass_Id.getEntity();
            }
        }
        if (notNull(this.getCustomerContactType())) {
            // The type parameter is used untrimmed, unlike the class parameter. If this id does
            // not resolve, customerContactType stays unset and createCustomerContactRecord builds
            // no contact.
            customerContactType_Id = new CustomerContactType_Id(this.customerContactClass, this.getCustomerContactType());
            if (notNull(customerContactType_Id.getEntity())) {
                customerContactType = customerContactType_Id.getEntity();
            }
        }
    }

    /**
     * The division, sub-division and their descriptions are overwritten for every premise that
     * carries those characteristics. With two premises, the values from the premise visited last
     * are the ones stored.
     */
    private void retrievePremiseCharacteristicValues(Account account) {
        // retrieving service agreement for electricity
        Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:account ");
        saQuery.bindEntity("account", account);
        List<ServiceAgreement> saList = saQuery.list();

        Iterator<ServiceAgreement> saIterator = saList.iterator();

        while (saIterator.hasNext()) {
            ServiceAgreement agreement = saIterator.next();
            // The service type code is trimmed and compared case-insensitively with E. Agreements
            // of any other type add nothing to the totals and contribute no premises.
            if ((agreement.getServiceAgreementType().getServiceType().getId().getIdValue()).trim()
                    .equalsIgnoreCase("E")) {
                // After the loop this field holds the last E agreement visited.
                serviceAgreement = agreement;

                // Retrieving DN amount
                dnCurrentAmount = dnCurrentAmount.add(retrieveDnAmount(serviceAgreement));
                // The DN and payable amounts are queried separately for each agreement and
                // accumulated across all E agreements of the account.
                payableCurrentAmount = payableCurrentAmount.add(retrievePayableAmount(serviceAgreement));
                // Every service point of the agreement is visited, so a premise linked through two
                // service points is read twice, with the same outcome.
                Set<ServiceAgreementServicePoint> saspSet = agreement.getServicePoints().asSet();
                Iterator<ServiceAgreementServicePoint> saspIterator = saspSet.iterator();

                while (saspIterator.hasNext()) {
                    serviceAgreementServicePoint = saspIterator.next();
                    servicePoint = serviceAgreementServicePoint.getServicePoint();
                    premise = servicePoint.getPremise();

                    Set<PremiseCharacteristic> premCharSet = premise.getCharacteristics().asSet();
                    Iterator<PremiseCharacteristic> premCharIterator = premCharSet.iterator();
                    while (premCharIterator.hasNext()) {
                        premiseCharacteristic = premCharIterator.next();
                        if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
                                .equalsIgnoreCase("DIVISION")) {
                            this.division = premiseCharacteristic.getCharacteristicValue().trim();
                            // divisionDescription takes the description of the DIVISION type's
                            // value that the premise holds.
                            Set<CharacteristicValue> divSet = premiseCharacteristic.fetchIdCharacteristicType().getValues()
                                    .asSet();
                            Iterator<CharacteristicValue> divIterator = divSet.iterator();
                            while (divIterator.hasNext()) {
                                CharacteristicValue divCharacteristicValue = divIterator.next();
                                // The match is exact and case-sensitive after trimming. If no
                                // value of the type matches, divisionDescription keeps its earlier
                                // value, which starts out empty.
                                if (divCharacteristicValue.getId().getCharacteristicValue().trim().equals(this.division)) this.divisionDescription = divCharacteristicValue.fetchLanguageDescription().trim();
                            }
                        }
                        if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
                                .equalsIgnoreCase("SDO")) {
                            this.subDivision = premiseCharacteristic.getCharacteristicValue().trim();
                            // Same rule as DIVISION: the premise's SDO value supplies the
                            // description.
                            Set<CharacteristicValue> subDivSet = premiseCharacteristic.fetchIdCharacteristicType().getValues()
                                    .asSet();
                            Iterator<CharacteristicValue> subDivIterator = subDivSet.iterator();
                            while (subDivIterator.hasNext()) {
                                CharacteristicValue subDivCharacteristicValue = subDivIterator.next();
                                // As with the division, a sub-division with no matching predefined
                                // value leaves the description unchanged.
                                if (subDivCharacteristicValue.getId().getCharacteristicValue().trim().equals(this.subDivision)) this.subDivisionDescription = subDivCharacteristicValue.fetchLanguageDescription().trim();
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Ordering by COMPLETE_DTTM descending makes the first row the most recently completed bill.
     * The LIKE patterns accept any agreement type code that contains LV or HV anywhere.
     */
    private void retrieveBillCompletionDateTime() {
        PreparedStatement billQuery = createPreparedStatement(" "
                + "SELECT BILL_ID, COMPLETE_DTTM  FROM CI_BILL BILL  WHERE BILL.ACCT_ID =:account  AND EXISTS (SELECT 1 FROM CI_BSEG BSEG, CI_SA SA  WHERE BSEG.SA_ID = SA.SA_ID  AND BSEG.BILL_ID = BILL.BILL_ID  AND (SA.SA_TYPE_CD LIKE '%LV%' OR SA.SA_TYPE_CD LIKE '%HV%'))"
                + " AND BILL.COMPLETE_DTTM IS NOT NULL  ORDER BY BILL.COMPLETE_DTTM DESC ");
        billQuery.bindId("account", account.getId());
        // When no bill qualifies, bill_Id and both completion fields stay null, and the
        // completion-date characteristic is skipped in createCustomerContactRecord.
        if (notNull(billQuery.firstRow())) {
            SQLResultRow resultRow = billQuery.firstRow();
            String billId = resultRow.getString("BILL_ID");
            billCompletedDatetime = resultRow.getDateTime("COMPLETE_DTTM");
            // Formats as two-digit day, two-digit month and four-digit year separated by dashes.
            // Only the date part of the completion timestamp is used.
            DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
            billCompletedDate = dateFormat.format(billCompletedDatetime.getDate());
            this.bill_Id = new Bill_Id(billId);
        }
    }

    /**
     * AND binds tighter than OR inside the outer brackets. So a row qualifies if it is a pay
     * segment with any arrears date, or a bill segment or adjustment whose arrears date is
     * strictly before today. In both cases it must also be frozen, flagged not-in-arrears false,
     * and belong to the agreement. A bill segment whose arrears date is today is therefore left
     * out.
     */
    private Money retrieveDnAmount(ServiceAgreement serviceAgreement2) {

        Money returnMoney = Money.ZERO;
        // A null agreement yields zero without running the query.
        if (notNull(serviceAgreement2)) {
            Query<FinancialTransaction> ftQuery = createQuery(" from FinancialTransaction ft where"
                    + " ft.isNotInArrears=:isNotInArrears  and ft.isFrozen=:isFrozen"
                    + "  and ((ft.financialTransactionType=:financialTransactionType_1) "
                    + " or ft.financialTransactionType in(:financialTransactionType_2,:financialTransactionType_3) "
                    + " and ft.arrearsDate<:sysDate) "
                    + " and ft.serviceAgreement=:serviceAgreement ");
            ftQuery.bindBoolean("isNotInArrears", Bool.FALSE);
            ftQuery.bindBoolean("isFrozen", Bool.TRUE);
            ftQuery.bindLookup("financialTransactionType_1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
            ftQuery.bindLookup("financialTransactionType_2", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
            ftQuery.bindLookup("financialTransactionType_3", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
            // Only the date part of the system date-time is compared, so time of day plays no
            // role.
            ftQuery.bindDate("sysDate", getSystemDateTime().getDate());
            ftQuery.bindEntity("serviceAgreement", serviceAgreement2);
            List<FinancialTransaction> ftList = ftQuery.list();
            Iterator<FinancialTransaction> ftIterator = ftList.iterator();

            while (ftIterator.hasNext()) {
                FinancialTransaction transaction = ftIterator.next();
                Money dnMoney = transaction.getCurrentAmount();
                returnMoney = returnMoney.add(dnMoney);
            }
            return returnMoney;
        } else
            return returnMoney;
    }

    /**
     * Uses the same frozen and not-in-arrears filter as retrieveDnAmount but without the type and
     * arrears-date terms, so every row counted there is counted here too. For example, a pay
     * segment of -40, a bill segment of 100 with a past arrears date and an adjustment of 20 with
     * a future arrears date give DN 60 and payable 80.
     */
    private Money retrievePayableAmount(ServiceAgreement serviceAgreement) {

        Money returnMoney = Money.ZERO;

        if (notNull(serviceAgreement)) {

            Query<FinancialTransaction> ftQuery = createQuery(
                    " from FinancialTransaction ft where" + " ft.isNotInArrears=:isNotInArrears  and ft.isFrozen=:isFrozen"
                            + "  and ft.serviceAgreement=:serviceAgreement ");
            ftQuery.bindBoolean("isNotInArrears", Bool.FALSE);
            ftQuery.bindBoolean("isFrozen", Bool.TRUE);
            ftQuery.bindEntity("serviceAgreement", serviceAgreement);
            List<FinancialTransaction> ftList = ftQuery.list();
            Iterator<FinancialTransaction> ftIterator = ftList.iterator();

            while (ftIterator.hasNext()) {
                FinancialTransaction transaction = ftIterator.next();
                Money payMoney = transaction.getCurrentAmount();
                returnMoney = returnMoney.add(payMoney);
            }
            return returnMoney;
        } else
            return returnMoney;

    }

    /**
     * The contact is built only when a contact type was resolved. The characteristic steps still
     * run afterwards and do nothing if no contact exists.
     */
    private void createCustomerContactRecord() {
        System.out.println();
        person_Id = toDoCase.getPersonId();
        CustomerContact_DTO customerContact_DTO = new CustomerContact_DTO();

        if (notNull(customerContactType)) {
            customerContact_DTO.setPersonId(person_Id);
            // Contact method, status, time and user are fixed values (postal, open, system time,
            // current user) rather than parameters.
            customerContact_DTO.setPreferredContactMethod(ContactMethodLookup.constants.POSTAL);
            customerContact_DTO.setContactDateTime(getSystemDateTime());
            customerContact_DTO.setCustomerContactTypeId(customerContactType.getId());
            customerContact_DTO.setCustomerContactStatus(CustomerContactStatusLookup.constants.OPEN);
            customerContact_DTO.setUserId(getActiveContextUser().getId());

            // A failure here is only printed. customerContact then keeps whatever it held before,
            // and the characteristic steps below add nothing while it is null.
            try {
                customerContact = customerContact_DTO.newEntity();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The log entry is stamped with the system time, triggers the business process from today,
        // and is both created by and assigned to the current user. A failed add is printed and the
        // characteristics are still attempted.
        if (notNull(customerContact)) {
            CustomerContactLog_DTO customerContactLog_DTO = new CustomerContactLog_DTO();
            customerContactLog_DTO.setCreationDateTime(getSystemDateTime());
            customerContactLog_DTO.setCustomerContactId(customerContact.getId());
            customerContactLog_DTO.setTriggerBusinessProcess(Bool.TRUE);
            customerContactLog_DTO.setTriggerDate(getSystemDateTime().getDate());
            customerContactLog_DTO.setUserId(getActiveContextUser().getId());
            customerContactLog_DTO.setAssignedToUserId(getActiveContextUser().getId());

            try {
                customerContact.getLogs().add(customerContactLog_DTO);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // validateParameters must run before the checks below, because it is what builds the
        // characteristic type ids they read.
        validateParameters();
        // Each characteristic is added only when its configured type exists.
        if (notNull(this.acctCharacteristicType_Id.getEntity())) {
            // Each block below passes customerContact straight through, and
            // createCustomerContactCharacteristic reads its id. Nothing is added when no contact
            // exists.
            createCustomerContactCharacteristic(customerContact,
                    this.acctCharacteristicType_Id.getEntity(), account.getId().getIdValue().trim());
        }

        if (notNull(this.caseCharacteristicType_Id.getEntity())) {
            createCustomerContactCharacteristic(customerContact,
                    this.caseCharacteristicType_Id.getEntity(), toDoCase.getId().getIdValue().trim());
        }

        // The stored value is the division's language description, not the division code held on
        // the premise. The same applies to the sub-division below.
        if (notNull(this.divisionCharacteristicType_Id.getEntity())) {
            createCustomerContactCharacteristic(customerContact,
                    this.divisionCharacteristicType_Id.getEntity(), this.divisionDescription.trim());
        }

        if (notNull(this.subDivisionCharacteristicType_Id.getEntity())) {
            createCustomerContactCharacteristic(customerContact,
                    this.subDivisionCharacteristicType_Id.getEntity(), this.subDivisionDescription.trim());
        }

        if (notNull(this.bookNoCharacteristicType_Id.getEntity())) {
            createCustomerContactCharacteristic(customerContact,
                    this.bookNoCharacteristicType_Id.getEntity(), this.bookNo.trim());
        }

        // The amount is stored as the text form of the summed money value, for example 60 for the
        // DN total in the retrievePayableAmount example.
        if (notNull(this.dnAmountCharacteristicType_Id.getEntity())) {
            createCustomerContactCharacteristic(customerContact,
                    this.dnAmountCharacteristicType_Id.getEntity(),
                    String.valueOf(this.dnCurrentAmount.getAmount()).trim());
        }

        if (notNull(this.payAmountCharacteristicType_Id.getEntity())) {
            createCustomerContactCharacteristic(customerContact,
                    this.payAmountCharacteristicType_Id.getEntity(),
                    String.valueOf(this.payableCurrentAmount.getAmount()).trim());
        }

        // Also requires a completion date, which is only set when retrieveBillCompletionDateTime
        // found a bill.
        if (notNull(this.compDateCharacteristicType_Id.getEntity()) && notNull(billCompletedDate)) {
            createCustomerContactCharacteristic(customerContact,
                    this.compDateCharacteristicType_Id.getEntity(), billCompletedDate.trim());
        }

    }

    /**
     * The characteristic is keyed by type and contact, with version 1. The value goes into the
     * adhoc, predefined or foreign-key field depending on which kinds the type's lookup reports. A
     * null value leaves all three fields unset.
     */
    private void createCustomerContactCharacteristic(CustomerContact customerContact,
            CharacteristicType characteristicType, String charValue) {

        // No contact means nothing to attach to, so callers can pass a null contact safely here.
        if (!notNull(customerContact)) return;
        CustomerContactCharacteristic_Id customerContactCharacteristic_Id = new CustomerContactCharacteristic_Id(
                characteristicType.getId(), customerContact.getId());
        CharacteristicTypeLookup characteristicTypeLookup = (CharacteristicTypeLookup) characteristicType
                .getCharacteristicType();
        int version = 1;
        CustomerContactCharacteristic_DTO customerContactCharacteristic_DTO = new CustomerContactCharacteristic_DTO();
        customerContactCharacteristic_DTO.setId((EntityId) customerContactCharacteristic_Id);
        customerContactCharacteristic_DTO.setVersion(version);

        if (notNull(charValue) && characteristicTypeLookup.isAdhocValue()) {
            customerContactCharacteristic_DTO.setAdhocCharacteristicValue(charValue);
        }

        if (notNull(charValue) && characteristicTypeLookup.isPredefinedValue()) {
            customerContactCharacteristic_DTO.setCharacteristicValue(charValue);
        }

        if (notNull(charValue) && characteristicTypeLookup.isForeignKeyValue()) {
            customerContactCharacteristic_DTO.setCharacteristicValueForeignKey1(charValue);
        }

        try {
            // The characteristic is added under its type id. A failure is printed and does not
            // stop the remaining characteristics.
            customerContact.getCharacteristics().add(customerContactCharacteristic_DTO, characteristicType.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each id is built only when its soft parameter is present, and the value is trimmed. An
     * absent parameter leaves that field at its previous value, which is null on a fresh instance.
     */
    private void validateParameters() {
        if (notNull(this.getAccountCharType()))
            acctCharacteristicType_Id = new CharacteristicType_Id(this.getAccountCharType().trim());

        if (notNull(this.getCaseCharType()))
            caseCharacteristicType_Id = new CharacteristicType_Id(this.getCaseCharType().trim());

        if (notNull(this.getCustomerDivisionCharType()))
            divisionCharacteristicType_Id = new CharacteristicType_Id(this.getCustomerDivisionCharType().trim());

        if (notNull(this.getCustomerSubDivisionCharType()))
            subDivisionCharacteristicType_Id = new CharacteristicType_Id(this.getCustomerSubDivisionCharType().trim());

        if (notNull(this.getBookNoCharType()))
            bookNoCharacteristicType_Id = new CharacteristicType_Id(this.getBookNoCharType().trim());

        if (notNull(this.getDnAmountCharType()))
            dnAmountCharacteristicType_Id = new CharacteristicType_Id(this.getDnAmountCharType().trim());

        if (notNull(this.getPaybleAmountCharType()))
            payAmountCharacteristicType_Id = new CharacteristicType_Id(this.getPaybleAmountCharType().trim());

        if (notNull(this.getCompleteDateCharType()))
            compDateCharacteristicType_Id = new CharacteristicType_Id(this.getCompleteDateCharType().toString().trim());
    }
}
