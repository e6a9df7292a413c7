/*
 * Service read that sets a language characteristic on the main-customer person of an account and
 * reports the outcome only through STATUS_FLG, "Y" or "N". read takes ACCT_ID and LANGUAGE_CD from
 * the input header and trims them. It answers "N" when either value is blank or "?", when the
 * account is not found, when no main customer is found, or when the update throws. Otherwise it
 * calls addLanguageCharacteristic. That method reads the language from the langCd field rather
 * than from a parameter, so read must set langCd before the call. It then either adds a new LANGCD
 * characteristic dated with the system date or rewrites the person's effective one.
 */
package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;

/**
 * Serviceprogram to update customer's language characteristic
 * 
 * 
 */
public class CM_UpdatePersonLanguage extends CM_UpdatePersonLanguage_Gen {

    private String acctId;

    /**
     * Trimmed language code from the header; set in read and used by addLanguageCharacteristic,
     * which has no parameter for it.
     */
    private String langCd;

    /**
     * Main-customer person id found by the loop in read; checked for null before the update is
     * tried.
     */
    private Person_Id perId;

    private final static Logger logger = LoggerFactory.getLogger(CM_UpdatePersonLanguage.class);

    @Override
    protected DataElement read(PageHeader pg) throws ApplicationError {

        logger.info(new StringBuilder("*** Start TimeStamp- read() ***").append(new Timestamp(System.currentTimeMillis())).toString());

        DataElement root = new DataElement();
        Account_Id accId;

        acctId = getInputHeader().get(CM_UpdatePersonLanguage_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
        langCd = getInputHeader().get(CM_UpdatePersonLanguage_Gen.STRUCTURE.HEADER.LANGUAGE_CD).trim();
        logger.info(new StringBuilder("*** acctId ***").append(acctId).toString());
        logger.info(new StringBuilder("*** langCd ***").append(langCd).toString());
        // A null, empty or "?" account id ends with "N" before any lookup; for example ACCT_ID "
        // ? " trims to "?" and gives "N".
        if (!notNull(acctId) || acctId.equals("?") || acctId.equals("")) {
            root.put(CM_UpdatePersonLanguage_Gen.STRUCTURE.STATUS_FLG, "N");
        } else if (!notNull(langCd) || langCd.equals("?") || langCd.equals("")) {
            root.put(CM_UpdatePersonLanguage_Gen.STRUCTURE.STATUS_FLG, "N");
        } else {
            accId = new Account_Id(acctId);
            // getEntity gives null when no account has this id, which leads to "N".
            if (notNull(accId.getEntity())) {
                AccountPersons accPers = accId.getEntity().getPersons();
                // The loop never breaks, so if more than one person is flagged main customer, the
                // id of the last one visited is kept.
                for (AccountPerson accPer : accPers) {
                    if (accPer.getIsMainCustomer().isTrue()) {
                        perId = accPer.fetchIdPerson().getId();
                    }
                }
                logger.info(new StringBuilder("*** perId ***").append(perId).toString());
                if (notNull(perId)) {
                    // Any exception from the update is caught and turned into "N", so the caller
                    // sees only the flag and no error is raised.
                    try {
                        addLanguageCharacteristic(perId);
                        root.put(CM_UpdatePersonLanguage_Gen.STRUCTURE.STATUS_FLG, "Y");
                    } catch (Exception ex) {
                        root.put(CM_UpdatePersonLanguage_Gen.STRUCTURE.STATUS_FLG, "N");
                    }

                } else {
                    root.put(CM_UpdatePersonLanguage_Gen.STRUCTURE.STATUS_FLG, "N");
                }
            } else {
                root.put(CM_UpdatePersonLanguage_Gen.STRUCTURE.STATUS_FLG, "N");
            }
        }
        logger.info(new StringBuilder("*** End TimeStamp- read() ***").append(new Timestamp(System.currentTimeMillis())).toString());
        return root;
    }

    private void addLanguageCharacteristic(Person_Id perId) {
        logger.info(new StringBuilder("*** Start TimeStamp- addLanguageCharacteristic() ***").append(
                new Timestamp(System.currentTimeMillis())).toString());
        // The system date becomes the effective date of a newly added characteristic.
        Date date = getSystemDateTime().getDate();
        CharacteristicType_Id languageCode = new CharacteristicType_Id("LANGCD");
        // The lookup tells which value column the LANGCD type uses, and it picks the setter in
        // both branches below.
        CharacteristicTypeLookup charTypeLookup = languageCode.getEntity().getCharacteristicType();
        // The person's current LANGCD characteristic, or null when there is none, which selects
        // add or update.
        PersonCharacteristic perChar = perId.getEntity().getEffectiveCharacteristic(languageCode.getEntity());
        logger.info(new StringBuilder("*** Person Characteristic ***").append(perChar).toString());
        if (isNull(perChar)) {
            PersonCharacteristic_DTO personChar_DTO = perId.getEntity().getCharacteristics().newChildDTO();
            // The code goes into exactly one value column, chosen by the type; if the lookup
            // matches none of the three kinds, the row is added with no value set.
            if (charTypeLookup.isAdhocValue() || charTypeLookup.isFileLocationValue()) {
                personChar_DTO.setAdhocCharacteristicValue(langCd);
            } else if (charTypeLookup.isPredefinedValue()) {
                personChar_DTO.setCharacteristicValue(langCd);
            } else if (charTypeLookup.isForeignKeyValue()) {
                personChar_DTO.setCharacteristicValueForeignKey1(langCd);
            }
            // Adds the new row under the person, keyed by the characteristic type id and the
            // system date.
            perId.getEntity().getCharacteristics().add(personChar_DTO, languageCode.getEntity().getId(), date);
        } else {
            // Update path: the value is changed on a DTO of the existing row and written back with
            // setDTO, and its date is not touched.
            PersonCharacteristic_DTO personChar_DTO = perChar.getDTO();
            if (charTypeLookup.isAdhocValue() || charTypeLookup.isFileLocationValue()) {
                personChar_DTO.setAdhocCharacteristicValue(langCd);
            } else if (charTypeLookup.isPredefinedValue()) {
                personChar_DTO.setCharacteristicValue(langCd);
            } else if (charTypeLookup.isForeignKeyValue()) {
                personChar_DTO.setCharacteristicValueForeignKey1(langCd);
            }
            perChar.setDTO(personChar_DTO);
        }
        logger.info(new StringBuilder("*** End TimeStamp- addLanguageCharacteristic() ***").append(
                new Timestamp(System.currentTimeMillis())).toString());
    }
}
