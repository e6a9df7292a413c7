/*
 * Decides, as an auto-transition algorithm for a to-do case, which approval status the case moves
 * to by comparing where two premises sit in a service point hierarchy. One premise is the case's
 * own, and the other is the mailing premise of the account named in the case's ACCTID
 * characteristic. Each premise's SDO characteristic names a service point, whose DIV
 * characteristic names another, whose CIR characteristic names another, whose ZON characteristic
 * gives the zone. setCase must run before invoke, which fills shared fields through three lookup
 * helpers and leaves its result in caseStatus and statusTransition for the getters.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

public class CmCACApprovalForACDTransferDEP_SATRAN_Impl extends CmCACApprovalForACDTransferDEP_SATRAN_Gen implements
        AutoTransitionAlgorithmSpot {
    /**
     * Set only by setCase. invoke and getxferAccountFromCaseChar dereference it, so setCase must
     * be called first.
     */
    ToDoCase toDoCase;

    ToDoCase_Id case_Id;

    Account_Id mainAccount_Id;

    Account_Id xferAccount_Id;

    Premise_Id premise_Id;

    CharacteristicType_Id characteristicType_Id;

    CaseCharacteristic caseCharacteristic;

    PremiseCharacteristic premiseCharacteristic;

    ServicePointCharacteristic servicePointCharacteristic;

    String premiseId = null;

    String mailpremiseId = null;

    String caseCharValue = null;

    String premiseSDOCharValue = null;

    String acctCharValue = null;

    String circleCharValue = null;

    /**
     * Value of the SDO characteristic on the case's premise. It is used as a service point id
     * further down.
     */
    String saySDOONE = null;

    /**
     * Same value for the transfer account's mailing premise. Every "One" field below derives from
     * the case's premise, and every "Two" field derives from this mailing premise.
     */
    String saySDOTWO = null;

    String xferAcct_Id = null;

    String divisionOne = null;

    String divisionTwo = null;

    String circleOne = null;

    String circleTwo = null;

    String zoneOne = null;

    String zoneTwo = null;

    /**
     * This is the status chosen by invoke. It is not set when the case has no account or a value
     * needed for the decision is missing.
     */
    public CaseStatus getNextCaseStatus() {
        return caseStatus;
    }

    /**
     * Always null, because this algorithm chooses a status directly and never supplies a
     * transition condition.
     */
    public String getNextTransCondition() {
        return null;
    }

    /**
     * This starts as FALSE. invoke sets it to TRUE once the case has an account and a status is
     * chosen.
     */
    public Bool getShouldAutoTransition() {
        return statusTransition;
    }

    public void setCase(ToDoCase theCase) {
        toDoCase = theCase;

    }

    /**
     * Left unset on every early return in invoke. Only the four approval branches assign it.
     */
    CaseStatus caseStatus;

    CaseType_Id caseTypeId;

    /**
     * Because it starts FALSE, each early return in invoke leaves the case without an automatic
     * transition.
     */
    Bool statusTransition = Bool.FALSE;

    public void invoke() {

        case_Id = toDoCase.getId();

        mainAccount_Id = toDoCase.getAccountId();
        // A case status is keyed by case type plus status code. The type of the current status is
        // kept so the id of the approval status chosen below can be built from it.
        caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();

        // The three characteristic types are rebuilt from their trimmed id strings. Calling the
        // getters also repeats their existence checks.
        CharacteristicType_Id divCharType = new CharacteristicType_Id(getCharTypeDIV().getId().getIdValue().toString()
                .trim());
        CharacteristicType_Id circleCharType = new CharacteristicType_Id(getCharTypeCIR().getId().getIdValue()
                .toString().trim());
        CharacteristicType_Id zoneCharType = new CharacteristicType_Id(getCharTypeZON().getId().getIdValue().toString()
                .trim());

        // Without an account on the case, nothing is decided and no transition is requested.
        if (notNull(mainAccount_Id)) {
            premiseId = toDoCase.getPremiseId().getIdValue();

            // May be null. It is tested only after the second premise's value is known.
            saySDOONE = getPremiseSDOCharValue(premiseId);

            // The case's ACCTID characteristic must hold the transfer account. Without it, the
            // decision stops here.
            xferAcct_Id = getxferAccountFromCaseChar();
            if (xferAcct_Id == null) {
                return;
            }

            xferAccount_Id = new Account_Id(xferAcct_Id);

            // The transfer account's mailing premise is the second location compared. An account
            // without one ends the decision.
            Premise_Id mailPremise_Id = xferAccount_Id.getEntity().getMailingPremiseId();
            if (isNull(mailPremise_Id)) {
                return;
            }
            mailpremiseId = mailPremise_Id.getIdValue();

            saySDOTWO = getPremiseSDOCharValue(mailpremiseId);
            if (saySDOONE == null || saySDOTWO == null) {
                return;
            }

            // Comparisons use equalsIgnoreCase, so values that differ only in letter case count as
            // equal. Equal SDO values choose the SDO approval status and stop there.
            if (saySDOONE.equalsIgnoreCase(saySDOTWO)) {
                CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),
                        getApprovalCaseStatusSDO());
                caseStatus = caseStatusId.getEntity();

                statusTransition = Bool.TRUE;
            }

            else {
                // Each SDO value is taken as a service point id, and that service point's DIV
                // characteristic gives the division. The divisions are not compared; they are only
                // used to reach the circles.
                divisionOne = getSPCharValue(divCharType, saySDOONE);

                divisionTwo = getSPCharValue(divCharType, saySDOTWO);
                if (divisionOne == null || divisionTwo == null) {
                    return;
                }

                // Example: SDO values A and B differ, and their service points point to divisions
                // D1 and D2. If both D1 and D2 point to circle C1, the circles match and the XEN
                // status is chosen.
                circleOne = getSPCharValue(circleCharType, divisionOne);

                circleTwo = getSPCharValue(circleCharType, divisionTwo);
                if (circleOne == null || circleTwo == null) {
                    return;
                }

                if (circleOne.equalsIgnoreCase(circleTwo)) {
                    CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),
                            getApprovalCaseStatusXEN());
                    caseStatus = caseStatusId.getEntity();

                    statusTransition = Bool.TRUE;
                }

                else {
                    // The circles differ, so the zone found on each circle's service point
                    // decides. The same zone gives the SE status, and different zones give the CE
                    // status.
                    zoneOne = getSPCharValue(zoneCharType, circleOne);

                    zoneTwo = getSPCharValue(zoneCharType, circleTwo);
                    if (zoneOne == null || zoneTwo == null) {
                        return;
                    }

                    if (zoneOne.equalsIgnoreCase(zoneTwo)) {
                        CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),
                                getApprovalCaseStatusSE());
                        caseStatus = caseStatusId.getEntity();

                        statusTransition = Bool.TRUE;
                    }

                    else {
                        CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),
                                getApprovalCaseStatusCE());
                        caseStatus = caseStatusId.getEntity();

                        statusTransition = Bool.TRUE;
                    }

                }
            }

        }

    }

    /**
     * Returns the trimmed foreign-key value of the first characteristic of the given type on the
     * service point with the given id. It is null when that type is not foreign-key valued, or the
     * service point or its characteristic is missing.
     */
    private String getSPCharValue(CharacteristicType_Id divorcirCharType, String saySDOorDIV) {
        // Reset first, so a missing service point returns null rather than a value left from an
        // earlier call.
        circleCharValue = null;
        ServicePoint_Id servicePoint_id = new ServicePoint_Id(saySDOorDIV);

        CharacteristicType_Id spCharType = new CharacteristicType_Id(divorcirCharType.getIdValue());

        ServicePoint servicePoint = servicePoint_id.getEntity();
        // Only the service point is checked for absence. The id built from saySDOorDIV is looked
        // up exactly as given.
        if (servicePoint == null)
            return circleCharValue;
        ListFilter spCharValue = servicePoint.getCharacteristics().createFilter(
                "where this.id.characteristicType = :chartype");
        spCharValue.bindEntity("chartype", (SimpleKeyedBusinessEntity) spCharType.getEntity());
        // firstRow takes one characteristic when several of the type exist, so only the first is
        // used.
        servicePointCharacteristic = (ServicePointCharacteristic) spCharValue.firstRow();
        // Only foreign-key valued types are read. For any other kind of value the result stays
        // null.
        if (servicePointCharacteristic != null
                && spCharType.getEntity().getCharacteristicType().isForeignKeyValue())
            circleCharValue = servicePointCharacteristic.getCharacteristicValueForeignKey1().trim();
        return circleCharValue;
    }

    /**
     * Returns the trimmed foreign-key value of the first ACCTID characteristic on the case. It is
     * null when that type is not foreign-key valued or the case has no such characteristic.
     */
    private String getxferAccountFromCaseChar() {

        // Cleared so that a case without the characteristic returns null, not a value from a
        // previous call.
        acctCharValue = null;

        CharacteristicType_Id caseCharType = new CharacteristicType_Id(getCharTypeACCTID().getId().getIdValue()
                .toString().trim());
        ListFilter caseCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :chartype");
        caseCharValue.bindEntity("chartype", (SimpleKeyedBusinessEntity) caseCharType.getEntity());
        caseCharacteristic = (CaseCharacteristic) caseCharValue.firstRow();
        if (caseCharacteristic != null
                && caseCharType.getEntity().getCharacteristicType().isForeignKeyValue())
            acctCharValue = caseCharacteristic.getCharacteristicValueForeignKey1().trim();
        return acctCharValue;

    }

    /**
     * Returns the trimmed foreign-key value of the first SDO characteristic on the given premise.
     * It is null when that type is not foreign-key valued or the premise has no such characteristic.
     */
    private String getPremiseSDOCharValue(String prem_Id) {

        premise_Id = new Premise_Id(prem_Id);
        // Cleared before the lookup so each call reports only the given premise's value. invoke
        // calls this twice, once for the case premise and once for the mailing premise.
        premiseSDOCharValue = null;

        CharacteristicType_Id premcharType = new CharacteristicType_Id(getCharTypeSDO().getId().getIdValue().toString()
                .trim());

        ListFilter premCharValue = premise_Id.getEntity().getCharacteristics().createFilter(
                "where this.id.characteristicType = :chartype");
        premCharValue.bindEntity("chartype", (SimpleKeyedBusinessEntity) premcharType.getEntity());
        premiseCharacteristic = (PremiseCharacteristic) premCharValue.firstRow();

        if (premiseCharacteristic != null
                && premcharType.getEntity().getCharacteristicType().isForeignKeyValue())
            premiseSDOCharValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();

        return premiseSDOCharValue;
    }

}
