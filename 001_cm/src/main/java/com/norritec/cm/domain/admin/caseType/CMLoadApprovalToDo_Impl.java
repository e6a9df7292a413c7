/*
 * Enter-status case algorithm that, for a load-approval case, works out the connected load in kW,
 * picks the JE or SDO user group, and gives each matching user a to-do entry and an SMS alert. The
 * host calls setCase first. invoke then reads the case characteristics into fields and converts
 * the load. Next it runs the user query, which creates and saves one to-do per result row as it
 * goes. It then looks up the main customer's name and address, and dispatches one SMS request per
 * user who has a phone number. The steps hand data to each other through instance fields, chiefly
 * load, loadUnit, user_Id, userList and personName.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMLoadApprovalToDo_Impl extends CMLoadApprovalToDo_Gen
        implements EnterStatusAlgorithmSpot {

    /**
     * Case being processed, set by setCase and read by every later step, so setCase must run
     * before invoke.
     */
    ToDoCase toDoCase;
    ToDoType toDoType;
    /**
     * Statement used by getCaseCharData, replaced with a new prepared statement on each call.
     */
    PreparedStatement preparedStatement;
    /**
     * Statement used by getUsers, likewise replaced on each call.
     */
    PreparedStatement selectStatement;

    String pursofsupply;
    String jeUserVal;
    /**
     * Raw unit and amount of the load from the case characteristics; load is parsed as a decimal
     * number whichever of the three units is set.
     */
    String loadUnit;
    String load;
    String caseId;
    /**
     * Connected load in kW set by invoke; it keeps its previous value (0.0 on a new instance) when
     * the unit is missing or is none of KVA, BHP and KW.
     */
    double convertKVABHPtoKW;
    CaseCharacteristic caseCharacteristic;
    String jeUser ="";
    /**
     * User of the current result row in getUsers; createToDo reads it as the assignee, so it must
     * be set before each createToDo call.
     */
    User_Id user_Id;
    /**
     * SMS recipients, rebuilt by each getUsers call, so invoke must call getUsers before iterating
     * it.
     */
    List<User_Id> userList  = null;
    Account_Id acctId = null;
    /**
     * Main customer's address, built by getPerNameAdd from comma-terminated parts; it starts as a
     * single space.
     */
    String personAddress = " ";
    /**
     * Applicant name used in the SMS text; it stays null when the account has no main customer.
     */
    String personName = null;
    /**
     * Separator appended after each address part except the country.
     */
    String forSpace = ",";
    private static final Logger logger = LoggerFactory.getLogger(CMLoadApprovalToDo_Impl.class);

    /**
     * Returns null, so this algorithm names no next status; the two getters below also return
     * null.
     */
    public String getNextCaseStatus()
    {
        return null;
    }

    public String getNextTransCondition()
    {
        return null;
    }

    public Bool getShouldAutoTransition()
    {
        return null;
    }

    /**
     * Must be called before invoke, which reads the account id and the characteristics from this
     * case.
     */
    public void setCase(ToDoCase currentCase)
    {
        this.toDoCase = currentCase;

    }

    /**
     * Does nothing; no step in this class reads the original status.
     */
    public void setCaseOriginalStatus(CaseStatus caseStatus)
    {

    }

    public void invoke()
    {

        logger.info("invoked CMLoadApprovalToDo_Impl..... ");

        // Kept for the SMS text built at the end of this method.
        this.acctId = toDoCase.getAccountId();
        // Fills loadUnit, load and pursofsupply before the unit check below needs them.
        retrieveCaseCharacteristicValues();

        // Unit matching ignores case and surrounding spaces. Worked example: load 10 with KVA
        // gives 10 × 0.90 = 9.0 kW, and load 5 with BHP gives 5 × 0.74 = 3.7 kW.
        if (notNull(loadUnit))
        {
            if (loadUnit.trim().equalsIgnoreCase("KVA"))
            {
                convertKVABHPtoKW = convertKVABHPtoKW("KVA", load);
                System.out.println("convertKVABHPtoKW-->" + convertKVABHPtoKW);
            }
            else if (loadUnit.trim().equalsIgnoreCase("BHP"))
            {
                convertKVABHPtoKW = convertKVABHPtoKW("BHP", load);
                System.out.println("convertKVABHPtoKW-->" + convertKVABHPtoKW);
            }
            else if (loadUnit.trim().equalsIgnoreCase("KW"))
            {
                // KW needs no conversion; the load string is parsed and used as is.
                convertKVABHPtoKW = new BigDecimal(load).doubleValue();
            }
        }

        // --Error message on null sdo value on case
        String sdoValue = getCaseCharData(getCharTypeSDO().getId().getIdValue().trim());
        if (isNull(sdoValue))
            addError(MessageRepository.sdovalueReqdonCase());

        // Loads up to and including 4.0 kW go to the JE group, larger ones to SDO. For example,
        // 3.7 kW picks JE and 9.0 kW picks SDO.
        if (convertKVABHPtoKW <= 4.0)
        {

            // Besides filling userList, getUsers creates and saves one to-do entry for each
            // matching row.
            getUsers("JE");
        }
        else {

            getUsers("SDO");
        }

        // Sets personName for the message below, and also builds personAddress.
        getPerNameAdd(toDoCase.getAccountId().getIdValue());
        logger.info("got users  ............... ");

        // One SMS per listed user. Users without a phone characteristic are skipped, but their
        // to-do entries already exist by this point.
        for (Iterator<User_Id> users = userList.iterator(); users.hasNext();)
        {
            logger.info("ENTERED IN WHILE LOOP FOR SENDING SMS ............... ");

            String phoneNumber = null;
            User_Id userId = null;
            userId = users.next();
            phoneNumber = getPhoneNumber(userId);
            if (notNull(phoneNumber))
            {
                // Request XML whose root element names the CmEmailAndSmsSenderOTS service, with
                // the send mode, phone, subject and message as child elements.
                Document request = DocumentHelper.createDocument();
                Element root = request.addElement("CmEmailAndSmsSenderOTS");

                root.addElement("emailOrSMS").addText("SMS");
                // The stored number gets 91 put in front, so a stored 10-digit number is sent as
                // 91 followed by those digits.
                root.addElement("phone").addText("91" + phoneNumber);
                root.addElement("subject").addText("NORTHGRID ALERT");
                root.addElement("content").addText(
                        "Load Approval TO DO has been created for account id  "
                                + acctId.getIdValue() + " and applicant name "
                                + personName
                                + ". Now it is pending with you for your approval, please take action and proceed the case.");
                BusinessServiceDispatcher.execute(request);
                logger.info("SMS Service Invoked ");
            }
        }
    }

    /**
     * Collects users in the given group who hold a role allowed for the configured to-do type and
     * whose membership expiry is on or after today's date. Each must also carry the same SDO
     * characteristic value as the case. Every matching row also gets a to-do entry.
     */
    private void getUsers(String userGroup)
    {
        userList = new ArrayList<User_Id>();

        selectStatement = createPreparedStatement(
                " SELECT SC_USER_CHAR.CHAR_VAL_FK1 ,SC_USR_GRP_USR.USER_ID "
                        +
                        "FROM SC_USR_GRP_USR, SC_USER_CHAR  "
                        +
                        "WHERE SC_USR_GRP_USR.USER_ID IN ( "
                        +
                        "SELECT USER_ID "
                        +
                        "FROM CI_ROLE_USER  "
                        +
                        "WHERE ROLE_ID IN (SELECT ROLE_ID FROM CI_TD_VAL_ROLE    "
                        +
                        "WHERE TD_TYPE_CD=:toDoType))"
                        +
                        "AND SC_USER_CHAR.USER_ID = SC_USR_GRP_USR.USER_ID  "
                        +
                        "AND USR_GRP_ID =:userGrupId "
                        +
                        "AND EXPIRATION_DT>=:expDate "
                        +
                        "AND SC_USER_CHAR.CHAR_TYPE_CD =:scUserCharType "
                        +
                        "AND  SC_USER_CHAR.CHAR_VAL_FK1 =:scUserCharVal ");

        // Bind values are the to-do type from getToDOType(), the group code, today's date, and the
        // SDO characteristic type with this case's value for it, all trimmed.
        selectStatement.bindString("toDoType", getToDOType().getId()
                .getIdValue().trim(), "TD_TYPE_CD");
        selectStatement.bindString("userGrupId", userGroup.trim(),
                "USR_GRP_ID");
        selectStatement.bindDate("expDate", getSystemDateTime().getDate());
        selectStatement.bindString("scUserCharType", this.getCharTypeSDO()
                .getId().getIdValue().trim(), "CHAR_TYPE_CD");
        selectStatement.bindString("scUserCharVal", (this
                .getCaseCharData(this.getCharTypeSDO().getId().getIdValue()
                        .trim()).trim()), "CHAR_VAL_FK1");

        List<SQLResultRow> rows = selectStatement.list();

        // For each row, the user_Id field is assigned before createToDo because createToDo reads
        // it as the assignee. A user that appears in several rows is added and given a to-do once
        // per row.
        for (SQLResultRow seqrow1 : rows)
        {

            user_Id = new User_Id(seqrow1.getString("USER_ID"));
            userList.add(user_Id);
            logger.info("user id is  :" + user_Id);

            createToDo();
        }
        logger.info("Users >>>>>>>>>>" + userList);

    }

    /**
     * Returns this case's value for the given characteristic type, reading the column that matches
     * the type's flag: FKV reads CHAR_VAL_FK1, ADV reads ADHOC_CHAR_VAL and DFV reads CHAR_VAL. It
     * returns null when there is no row or no known flag. With several rows, the last recognised
     * one wins.
     */
    private String getCaseCharData(String charType)
    {
        System.out.println();
        String cValue = null;

        preparedStatement = createPreparedStatement(
                "select charType.CHAR_TYPE_FLG,case.CHAR_VAL_FK1,case.CHAR_VAL,case.ADHOC_CHAR_VAL" +
                        " ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType "
                        +
                        "where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");

        preparedStatement.bindId("caseId", (StringId)toDoCase.getId());
        preparedStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");

        List<SQLResultRow> rows = preparedStatement.list();

        if (rows.size() > 0)
        {

            for (SQLResultRow seqrow1 : rows)
            {

                String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

                if (charFlg.equalsIgnoreCase("FKV"))
                    cValue = seqrow1.getString("CHAR_VAL_FK1");

                if (charFlg.equalsIgnoreCase("ADV"))
                    cValue = seqrow1.getString("ADHOC_CHAR_VAL");

                if (charFlg.equalsIgnoreCase("DFV"))
                    cValue = seqrow1.getString("CHAR_VAL");
            }

            return cValue;

        }
        return cValue;
    }

    /**
     * Walks the case characteristics and copies three values into fields, comparing trimmed type
     * codes case-insensitively with the configured types. A type that is absent leaves its field
     * unchanged.
     */
    private void retrieveCaseCharacteristicValues()
    {

        // providing case chars
        Set caseCharSet = toDoCase.getCharacteristics().asSet();
        Iterator caseCharIterator = caseCharSet.iterator();

        while (caseCharIterator.hasNext())
        {
            caseCharacteristic = (CaseCharacteristic)caseCharIterator.next();
            // Purposes of Supply.
            if (caseCharacteristic.getId().getCharacteristicType().getId()
                    .getIdValue().trim().equalsIgnoreCase(getLMV().getId().getIdValue().trim()))
            {
                pursofsupply = caseCharacteristic.getCharacteristicValue().trim();

            }
            if (caseCharacteristic.getId().getCharacteristicType().getId()
                    .getIdValue().trim().equalsIgnoreCase(getLoadUnit().getId().getIdValue().trim()))
            {
                loadUnit = caseCharacteristic.getCharacteristicValue().trim();
            }
            if (caseCharacteristic.getId().getCharacteristicType().getId()
                    .getIdValue().trim().equalsIgnoreCase(getLoadChar().getId().getIdValue().trim()))
            {
                // Load comes from the ad hoc value, unlike the other two fields, which use the
                // characteristic value.
                load = caseCharacteristic.getAdhocCharacteristicValue().trim();
            }
        }

    }

    /**
     * Converts a load to kW: KVA is multiplied by 0.90 and BHP by 0.74, and any other unit returns
     * 0.0. The string is parsed with the ICU BigDecimal and read as a double, so "12.5" in KVA
     * gives 11.25.
     */
    private double convertKVABHPtoKW(String UType, String load)
    {

        BigDecimal biglod = null;
        double totLoadKW = 0.0, tLoad = 0.0;
        biglod = new BigDecimal(load);

        tLoad = biglod.doubleValue();
        if (UType.trim().equalsIgnoreCase("KVA"))
            totLoadKW = tLoad * .90;
        System.out.println("totLoadKW-->" + totLoadKW);

        if (UType.trim().equalsIgnoreCase("BHP"))
            totLoadKW = tLoad * 0.74;
        System.out.println("totLoadKW-->" + totLoadKW);

        return totLoadKW;

    }

    /**
     * Creates and saves one to-do entry of the configured type for the user held in user_Id, with
     * status being worked on and the current date and time as creation time.
     */
    void createToDo()
    {

        ToDoEntry_DTO dto;
        ToDoDrillKeyValue_DTO newChild;
        ToDoSortKeyValue_DTO newChild1;
        ToDoEntryTransactionHistory_DTO newChild2;
        ToDoEntryCharacteristic_DTO toDoEntryCharDto;

        ToDoType_Id toDoType = new ToDoType_Id(
                getToDOType().getId().getIdValue());
        dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
        dto.setToDoTypeId(toDoType.getEntity().getId());
        dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
        dto.setCreationDateTime(getSystemDateTime());
        dto.setAssignedToUserId(this.user_Id);

        // The entry must exist before its child rows are added, because each child collection is
        // reached through the new entity.
        ToDoEntry toDoEntry = dto.newEntity();

        // Drill key holds the case id and sort key the account id, each added with sequence 10.
        newChild = toDoEntry.getDrillKeyValues().newChildDTO();
        newChild.setKeyValue(toDoCase.getId().getIdValue().trim());
        toDoEntry.getDrillKeyValues().add(newChild, BigInteger.TEN);

        newChild1 = toDoEntry.getSortKeyValues().newChildDTO();
        newChild1.setKeyValue(toDoCase.getAccountId().getEntity().getId()
                .getIdValue().toString());
        toDoEntry.getSortKeyValues().add(newChild1, BigInteger.TEN);

        // History row logs the creation and credits it to the assigned user.
        newChild2 = toDoEntry.getTransactionHistories().newChildDTO();

        newChild2.setLogType(LogTypeLookup.constants.CREATED);

        newChild2.setUserId(this.user_Id);
        toDoEntry.getTransactionHistories().add(newChild2,
                BigInteger.TEN);
        // Links the entry to the case through a characteristic of type CASE with sequence 10,
        // whose foreign-key value is the case id. saveChanges runs once per entry, after this
        // characteristic is added.
        CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
                "CASE");

        ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(
                toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);

        toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
        toDoEntryCharDto.setId((EntityId) toDoEntryCharId);

        toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());

        toDoEntryCharDto.newEntity();
        saveChanges();

    }

    /**
     * Returns the ad hoc value of the user's USERPHNR characteristic from the first matching row.
     * It returns null when the user id is null or the user has no such characteristic.
     */
    private String getPhoneNumber(User_Id user_Id1)
    {
        CharacteristicType_Id phoneNumCharId = new CharacteristicType_Id("USERPHNR");
        ListFilter<UserCharacteristic> userFilter;
        String phoneNumber = null;
        if (notNull(user_Id1))
        {
            userFilter = user_Id1.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType = :phoneNum");
            userFilter.bindEntity("phoneNum", (SimpleKeyedBusinessEntity) phoneNumCharId.getEntity());

            if (notNull(userFilter.firstRow()))
            {
                phoneNumber = userFilter.firstRow().getAdhocCharacteristicValue();
            }
        }
        logger.info("Phone Number >>>>>>>>>>>>> " + phoneNumber);
        return phoneNumber;
    }

    /**
     * For each main customer on the account, builds personAddress and sets personName. With more
     * than one main customer the last one processed wins; with none, both fields keep their
     * earlier values.
     */
    private void getPerNameAdd(String accountId)
    {
        Account_Id accountId1 = new Account_Id(accountId);

        Account acct = accountId1.getEntity();
        Set<AccountPerson> aptPersons = acct.getPersons().asSet();
        for (AccountPerson acctPer : aptPersons)
        {
            if (acctPer.getIsMainCustomer().isTrue())
            {

                // address stored in person
                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson()
                        .getAddress1()))
                {
                    personAddress = acctPer.fetchIdPerson().getAddress1()
                            .concat(forSpace);
                }
                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson()
                        .getAddress2()))
                {
                    personAddress = personAddress
                            .concat(acctPer.fetchIdPerson().getAddress2())
                            .concat(forSpace);
                }
                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson()
                        .getAddress3()))
                {
                    personAddress = personAddress
                            .concat(acctPer.fetchIdPerson().getAddress3())
                            .concat(forSpace);
                }
                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson()
                        .getAddress4()))
                {
                    personAddress = personAddress
                            .concat(acctPer.fetchIdPerson().getAddress4())
                            .concat(forSpace);
                }
                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson()
                        .getCity()))
                {
                    personAddress = personAddress
                            .concat(acctPer.fetchIdPerson().getCity())
                            .concat(forSpace);
                }
                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson()
                        .getPostal()))
                {
                    personAddress = personAddress
                            .concat(acctPer.fetchIdPerson().getPostal())
                            .concat(forSpace);
                }
                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson()
                        .getState()))
                {
                    personAddress = personAddress
                            .concat(acctPer.fetchIdPerson().getState())
                            .concat(forSpace);
                }
                if (notNull(acctPer.fetchIdPerson().getCountryId())
                        && StringUtilities
                                .notEmptyOrBlank(acctPer.fetchIdPerson()
                                        .getCountryId().getIdValue()))
                {
                    personAddress = personAddress.concat(acctPer
                            .fetchIdPerson().getCountryId().getIdValue());
                }

                // address stored in premise but in account path
                if (StringUtilities.isBlankOrNull(personAddress)
                        && notNull(acctPer.fetchIdAccount().fetchMailingPremise()))
                {
                    if (StringUtilities.notEmptyOrBlank(acctPer
                            .fetchIdAccount().fetchMailingPremise().getAddress1()))
                    {
                        personAddress = acctPer.fetchIdAccount()
                                .fetchMailingPremise().getAddress1().concat(forSpace);
                    }

                    if (StringUtilities.notEmptyOrBlank(acctPer
                            .fetchIdAccount().fetchMailingPremise().getAddress2()))
                    {
                        personAddress = personAddress
                                .concat(acctPer.fetchIdAccount()
                                        .fetchMailingPremise().getAddress2()).concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(acctPer
                            .fetchIdAccount().fetchMailingPremise().getAddress3()))
                    {
                        personAddress = personAddress
                                .concat(acctPer.fetchIdAccount()
                                        .fetchMailingPremise().getAddress3()).concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(acctPer
                            .fetchIdAccount().fetchMailingPremise().getAddress4()))
                    {
                        personAddress = personAddress
                                .concat(acctPer.fetchIdAccount()
                                        .fetchMailingPremise().getAddress4()).concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(acctPer
                            .fetchIdAccount().fetchMailingPremise().getCity()))
                    {
                        personAddress = personAddress
                                .concat(acctPer.fetchIdAccount()
                                        .fetchMailingPremise().getCity())
                                .concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(acctPer
                            .fetchIdAccount().fetchMailingPremise().getPostal()))
                    {
                        personAddress = personAddress
                                .concat(acctPer.fetchIdAccount()
                                        .fetchMailingPremise().getPostal())
                                .concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(acctPer
                            .fetchIdAccount().fetchMailingPremise().getState()))
                    {
                        personAddress = personAddress
                                .concat(acctPer.fetchIdAccount()
                                        .fetchMailingPremise().getState())
                                .concat(forSpace);
                    }
                    if (notNull(acctPer.fetchIdAccount()
                            .fetchMailingPremise().getCountryId())
                            && StringUtilities.notEmptyOrBlank(acctPer
                                    .fetchIdAccount().fetchMailingPremise()
                                    .getCountryId().getIdValue()))
                    {
                        personAddress = personAddress.concat(acctPer
                                .fetchIdAccount().fetchMailingPremise()
                                .getCountryId().getIdValue());
                    }
                }

                // address stored in override
                if (StringUtilities.isBlankOrNull(personAddress))
                {
                    PersonAddressOverride_Id perOver = new PersonAddressOverride_Id(
                                                                                acctPer);
                    PersonAddressOverride perOver1 = perOver.getEntity();

                    if (StringUtilities.notEmptyOrBlank(perOver1
                            .getAddress1()))
                    {
                        personAddress = perOver1.getAddress1().concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(perOver1
                            .getAddress2()))
                    {
                        personAddress = personAddress.concat(perOver1
                                .getAddress2()).concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(perOver1
                            .getAddress3()))
                    {
                        personAddress = personAddress.concat(perOver1
                                .getAddress3()).concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(perOver1
                            .getAddress4()))
                    {
                        personAddress = personAddress.concat(perOver1
                                .getAddress4()).concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(perOver1.getCity()))
                    {
                        personAddress = personAddress.concat(perOver1
                                .getCity()).concat(forSpace);
                    }
                    if (StringUtilities
                            .notEmptyOrBlank(perOver1.getPostal()))
                    {
                        personAddress = personAddress.concat(perOver1
                                .getPostal()).concat(forSpace);
                    }
                    if (StringUtilities.notEmptyOrBlank(perOver1.getState()))
                    {
                        personAddress = personAddress.concat(perOver1
                                .getState()).concat(forSpace);
                    }
                    if (notNull(perOver1.getCountryId()) && StringUtilities
                            .notEmptyOrBlank(perOver1.getCountryId().getIdValue()))
                    {
                        personAddress = personAddress.concat(perOver1
                                .getCountryId().getIdValue());
                    }
                }
                logger.info("Person Address >>>>>>>> " + personAddress);

                // Getting Person Name

                PersonName_Id personName_Id = new PersonName_Id(
                                                                acctPer.fetchIdPerson(),
                                                                BigInteger.ONE);
                personName = personName_Id.getEntity().getEntityName();
                logger.info("Person Name >>>>>>>> " + personName);
            }
        }
    }

}
