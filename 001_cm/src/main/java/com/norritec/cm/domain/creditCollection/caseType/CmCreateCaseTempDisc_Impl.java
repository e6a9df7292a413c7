package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * <p>
 * This class creates a case of the configured case type.
 */
public class CmCreateCaseTempDisc_Impl extends
        CmCreateCaseTempDisc_Gen implements EnterStatusAlgorithmSpot {

    /**
     * Holds the case given through setCase. invoke replaces it with the newly created case, so the
     * triggering case must be read before that happens.
     */
    ToDoCase toDoCase = null;
    /**
     * The initial status of the configured case type. invoke fills it before createCase copies it
     * into the new case.
     */
    CaseStatus_Id caseStatus = null;

    /**
     * Returns the next case status of the case.
     */
    public String getNextCaseStatus() {
        // Returning null here and in the two getters below names no next status, no transition
        // condition and no auto-transition flag.
        return null;
    }

    /**
     * <p>
     * This method returns the transition condition of the case which is used
     * for transitioning.
     * </p>
     */
    public String getNextTransCondition() {
        return null;
    }

    /**
     * <p>
     * This method tells whether the case should be automatically transition or
     * not. Based on this value, auto forwarding of the case to another state
     * happens.
     * </p>
     */
    public Bool getShouldAutoTransition() {
        return null;
    }

    /**
     * <p>
     * This method is used to set the case to be used in subsequent processing
     * if need be.
     * </p>
     */
    public void setCase(ToDoCase toDoCase) {
        this.toDoCase = toDoCase;
    }

    /**
     * <p>
     * This method is used to set the CaseOriginalStatus to be used in
     * subsequent processing if need be.
     * </p>
     * 
     */
    public void setCaseOriginalStatus(CaseStatus originalStatus) {
    }

    /**
     * <p>
     * This method creates a new case of the configured case type in its
     * initial status and records a creation log for it.
     * </p>
     * 
     */
    public void invoke() {
        // The parameter is trimmed before building the key, so padding in the configured value
        // does not become part of the case type ID.
        CaseType_Id caseTypeId = new CaseType_Id(getCaseTypeName().trim());
        /**
         * Create case.
         */
        caseStatus = getCaseStatus(caseTypeId);
        // The status must be resolved first because createCase puts caseStatus into the new case.
        // The account and contact person are taken from the triggering case.
        toDoCase = createCase(caseTypeId);
        // The creation log is written for the case returned by createCase.
        createCaseLog(toDoCase, caseTypeId);
    }

    /**
     * This method creates a CaseDTO and populates case attributes as required
     * and creates a new Case and returns.
     * 
     * @return ToDoCase
     */
    private ToDoCase createCase(CaseType_Id caseTypeId) {

        ToDoCase_DTO caseDto = null;
        PersonPhone saChar = null;
        PersonPhones pp;
        Iterator<PersonPhone> saItr;
        try {
            caseDto = new ToDoCase_DTO();
            caseDto.setAccountId((toDoCase.fetchAccount().getId()));
            caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
            caseDto.setCaseStatusId(caseStatus);
            caseDto.setUserId(getActiveContextUser().getId());
            caseDto.setContactPersonId(toDoCase.getPersonId());
            caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
            pp = toDoCase.getPersonId().getEntity().getPhones();
            saItr = pp.iterator();
            // Each phone overwrites the previous one, so the case keeps the last phone the
            // iterator yields. If the person has no phones, phone and phone type stay unset.
            while (saItr.hasNext()) {
                saChar = saItr.next();
                caseDto.setPhone(saChar.getPhone());
                caseDto.setPhoneTypeId(saChar.getPhoneType().getId());
            }

            toDoCase = caseDto.newEntity();
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            throw new RuntimeException(e);
        }
        return toDoCase;
    }

    /**
     * This method create case log for the case.
     * 
     * @param toDoCase
     * @param caseTypeId
     */
    private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {

        /**
         * fetching case logs iterator.
         */
        ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
        Iterator caseLogIterator = toDoCaseLogs.iterator();
        while (caseLogIterator.hasNext()) {
            CaseLog log = (CaseLog) caseLogIterator.next();

        }
        /**
         * Creating a CaseLogDto and ID to record the CaseLogDto.
         */

        CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
        // The log is keyed with sequence 1 as the first entry for this case.
        CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
        caseLogDto.setId(caseLogId);

        /**
         * set the log values.
         */
        caseLogDto.setLogDateTime(getSystemDateTime());
        caseLogDto.setUserId(getActiveContextUser().getId());
        // This reads the case type again and yields the same initial status that invoke stored in
        // caseStatus.
        caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
        caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
        /**
         * Creating new Entity for the case log.
         */
        caseLogDto.newEntity();
    }

    /**
     * Returns the initial status of the case type, or null if it has none.
     */
    private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {

        CaseType caseType = caseTypeId.getEntity();
        CaseTypeCaseStatues caseStatues = caseType.getCaseStatues();
        Iterator caseStatusIterator = caseStatues.iterator();
        while (caseStatusIterator.hasNext()) {
            CaseStatus caseStatus = (CaseStatus) caseStatusIterator.next();
            // The first status in iteration order whose condition is initial wins. If there is
            // none, null is returned and placed into the case DTO as it is.
            if (caseStatus.getStatusCondition().isInitial()) {
                return new CaseStatus_Id(caseTypeId, caseStatus.getId()
                        .getStatus());
            }

        }
        return null;
    }
}
