/*
 * Copies values held as characteristics on a to-do case onto the case's account and premise, for
 * use as an exit-status algorithm. setCase must be called before invoke, because invoke reads the
 * stored case without a null check. invoke reads each characteristic type from the soft-parameter
 * getters of CmPostCharToNewMasterServiceAgreement_Gen and fetches the case's value for it through
 * CmCommonBusinessComp.getCaseCharVal. Account values are written by
 * CmCommonBusinessComp.setDataToAccountChar, and premise values by this class's
 * setDataToPremiseChar, which saves after each row. The TCON value also replaces the account's
 * customer class.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Algorithm to Post Data to New Master SA
 */
public class CmPostCharToNewMasterServiceAgreement_Impl
        extends
            CmPostCharToNewMasterServiceAgreement_Gen
        implements
            ExitStatusAlgorithmSpot {
    public static Logger logger =
            LoggerFactory.getLogger(CmPostCharToNewMasterServiceAgreement_Impl.class);

    /**
     * Case set by setCase and read throughout invoke; it stays null until setCase runs.
     */
    ToDoCase toDoCase = null;

    /**
     * Copies the case characteristic values named by the soft parameters to the case's account and premise.
     */
    public void invoke() {

        String charTcon = null;
        String charLtHt = null;
        String charValUsageType = null;
        String charValTypeOfPhase = null;
        String charValBillingOption = null;
        String forceAverageKW = null;
        String forceAverageKV = null;
        String acctChar1 = null;
        String acctChar2 = null;
        String premChar1 = null;
        String premChar2 = null;

        // A new business component is made on each invoke and handles both the case lookups and
        // the account characteristic writes.
        CmCommonBusinessComp combusscomp = CmCommonBusinessComp.Factory.newInstance();

        logger.info(
                " setting of softchars starting" + getSystemDateTime().getTime());

        charTcon = combusscomp.getCaseCharVal(getTCon(),toDoCase);

        // A blank or null case value skips the step, so the account keeps its current class and
        // characteristics.
        if (!isBlankOrNull(charTcon)) {


            // The same case value is used twice: here as the new customer class id, and below as
            // the value of the new TCON account characteristic.
            CustomerClass_Id cusClass = new CustomerClass_Id(charTcon);

            Account account = toDoCase.getAccountId().getEntity();
            Account_DTO account_DTO = account.getDTO();

            // The class is changed on the DTO copy, and that copy is written back to the account
            // entity with setDTO on the next line.
            account_DTO.setCustomerClassId(cusClass);

            toDoCase.getAccountId().getEntity().setDTO(account_DTO);


            // Drops the existing account characteristic whose trimmed type id equals "TCON",
            // ignoring case, before the new one is added. The check is on that literal text, not
            // on the id from getTCon.
            for (AccountCharacteristic acchar : toDoCase.getAccountId().getEntity().getCharacteristics()) {

                if (acchar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TCON")) {

                    // The loop breaks right after the remove, so iteration does not go on over the
                    // changed collection and at most one matching entry is removed.
                    toDoCase.getAccountId().getEntity().getCharacteristics().remove(acchar);
                    break;
                }
            }

            combusscomp.setDataToAccountChar(charTcon,
                    getTCon(), toDoCase.getAccountId(), getSystemDateTime().getDate());


        }

        charLtHt = combusscomp.getCaseCharVal(getLthtChar(),toDoCase);

        if (!isBlankOrNull(charLtHt)) {
            combusscomp.setDataToAccountChar(charLtHt,
                    getLthtChar(), toDoCase.getAccountId(), getSystemDateTime().getDate());
        }

        // The premise id is read once and reused for every premise write below.
        Premise_Id premiseId = toDoCase.getPremiseId();

        charValUsageType = combusscomp.getCaseCharVal(getUsageType(),toDoCase);

        if (!isBlankOrNull(charValUsageType)) {


            setDataToPremiseChar(charValUsageType,
                    getUsageType(), premiseId, getSystemDateTime().getDate());
        }

        charValTypeOfPhase = combusscomp.getCaseCharVal(getTypeOfPhase(),toDoCase);

        if (!isBlankOrNull(charValTypeOfPhase)) {

            setDataToPremiseChar(charValTypeOfPhase,
                    getTypeOfPhase(), premiseId, getSystemDateTime().getDate());
        }

        // The optional premise and account parameters are looked up only when they are configured;
        // an unset parameter skips the whole step.
        if (!isNull(getPremChar1())) {
            premChar1 =
                    combusscomp.getCaseCharVal(getPremChar1(),toDoCase);

            if (!isBlankOrNull(premChar1)) {
                setDataToPremiseChar(premChar1,
                        getPremChar1(), premiseId, getSystemDateTime().getDate());
            }
        }

        if (!isNull(getPremChar2())) {

            premChar2 =
                    combusscomp.getCaseCharVal(getPremChar2(),toDoCase);

            if (!isBlankOrNull(premChar2)) {
                setDataToPremiseChar(premChar2,
                        getPremChar2(), premiseId, getSystemDateTime().getDate());
            }
        }

        logger.info(" setting of softchars between" + getSystemDateTime().getTime());

        charValBillingOption = combusscomp.getCaseCharVal(getBillingOption(),toDoCase);
        // The billing option value is written twice, as an account characteristic and as a premise
        // characteristic, both with today's system date.
        if (!isBlankOrNull(charValBillingOption)) {
            combusscomp.setDataToAccountChar(charValBillingOption,
                    getBillingOption(), toDoCase.getAccountId(), getSystemDateTime().getDate());
            setDataToPremiseChar(charValBillingOption,
                    getBillingOption(), premiseId, getSystemDateTime().getDate());
        }

        forceAverageKW = combusscomp.getCaseCharVal(getForceAverageKW(),toDoCase);

        if (!isBlankOrNull(forceAverageKW)) {
            combusscomp.setDataToAccountChar(forceAverageKW,
                    getForceAverageKW(), toDoCase.getAccountId(), getSystemDateTime().getDate());
        }

        forceAverageKV = combusscomp.getCaseCharVal(getForceAverageKV(),toDoCase);
        if (!isBlankOrNull(forceAverageKV)) {
            combusscomp.setDataToAccountChar(forceAverageKV,
                    getForceAverageKV(), toDoCase.getAccountId(), getSystemDateTime().getDate());
        }

        if (!isNull(getAcctChar1())) {
            acctChar1 =
                    combusscomp.getCaseCharVal(getAcctChar1(),toDoCase);
            if (!isBlankOrNull(acctChar1)) {
                combusscomp.setDataToAccountChar(
                        acctChar1, getAcctChar1(), toDoCase.getAccountId(), getSystemDateTime().getDate());
            }
        }

        if (!isNull(getAcctChar2())) {
            acctChar2 =
                    combusscomp.getCaseCharVal(getAcctChar2(),toDoCase);
            if (!isBlankOrNull(acctChar2)) {
                combusscomp.setDataToAccountChar(acctChar2,
                        getAcctChar2(), toDoCase.getAccountId(), getSystemDateTime().getDate());
            }
        }
        logger.info(
                " setting of softchars ending" + getSystemDateTime().getTime());
    }

    /**
     * Inserts one premise characteristic keyed by the trimmed premise id, the trimmed
     * characteristic type id and effectiveDate, then saves. The calls in invoke always pass
     * today's system date.
     */
    public void setDataToPremiseChar(String charVal, CharacteristicType charType,
                                     Premise_Id premise_Id, Date effectiveDate) {

        // A null value writes nothing. The callers in invoke already skip blank values, so this
        // guard only matters for other callers.
        if (!isNull(charVal)) {

            PremiseCharacteristic_DTO premCharDto = new PremiseCharacteristic_DTO();
            PremiseCharacteristic_Id premCharId = null;
            premCharId = new PremiseCharacteristic_Id(
                    new Premise_Id(premise_Id.getIdValue().trim()),
                    new CharacteristicType_Id(charType.getId().getIdValue().trim()), effectiveDate);

            premCharDto.setId(premCharId);
            // The characteristic type decides which field holds the value. For an ad hoc type, "3"
            // is stored as the ad hoc value; for a predefined type, as the characteristic value;
            // for a foreign-key type, as the first foreign key. Any other kind leaves every value
            // field unset, but the row is still created.
            if (charType.getCharacteristicType().isAdhocValue()) {
                premCharDto.setAdhocCharacteristicValue(charVal);
            } else if (charType.getCharacteristicType().isPredefinedValue()) {
                premCharDto.setCharacteristicValue(charVal);
            } else if (charType.getCharacteristicType().isForeignKeyValue()) {
                premCharDto.setCharacteristicValueForeignKey1(charVal);
            }
            // The new row is created from the DTO, and the save runs on each call, so every
            // characteristic written is flushed on its own.
            premCharDto.newEntity();
            saveChanges();
        }
    }

    /**
     * Sets the case to be operated on.
     *
     * @param toDoCase
     *            The case to be operated on.
     */
    public void setCase(ToDoCase toDoCase) {
        // Must run before invoke, which dereferences this case throughout.
        this.toDoCase = toDoCase;
    }

    /**
     * Receives the next case status; not used by this algorithm.
     *
     * @param caseStatus
     *            Next case status.
     */
    public void setNextCaseStatus(CaseStatus caseStatus) {
    }

}
