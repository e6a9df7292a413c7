/*
 * When a case enters a status, invoke reads up to nine case characteristic values and parses each
 * into a Money amount in INR. The first seven amounts become adjustments on the account's service
 * agreement of the configured SA type. The last two are not adjustments: each sets the total
 * amount to bill on a different service agreement, found by its own SA type. setCase must run
 * before invoke, because invoke reads the case's account and characteristics.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp;

/**
 * Purpose : Below algorithm will create adjustment when NCAdjustments case type enters Create Adjustments
 * 			Adjustments will be created against the service agreement based on input values from case characteristic.
 */
public class CmCreateAdjustmentforNewConnection_Impl
        extends CmCreateAdjustmentforNewConnection_Gen
        implements EnterStatusAlgorithmSpot {


    /**
     * Case supplied by setCase; invoke dereferences it for the account id and for every
     * characteristic read.
     */
    ToDoCase toDoCase;

    /**
     * Parsed amounts, one per characteristic; each stays zero unless its characteristic type
     * parameter is set, and as fields they keep the values from the last invoke.
     */
    Money adjAmount1 = Money.ZERO;
    Money adjAmount2 = Money.ZERO;
    Money adjAmount3 = Money.ZERO;
    Money adjAmount4 = Money.ZERO;
    Money adjAmount5 = Money.ZERO;
    Money adjAmount6 = Money.ZERO;
    Money adjAmount7 = Money.ZERO;
    Money adjAmount8 = Money.ZERO;
    Money adjAmount9 = Money.ZERO;

    /**
     * Raw characteristic strings read from the case, kept so they can be trimmed and parsed into
     * the matching amount field.
     */
    String adjAmnt1 = null;
    String adjAmnt2 = null;
    String adjAmnt3 = null;
    String adjAmnt4 = null;
    String adjAmnt5 = null;
    String adjAmnt6 = null;
    String adjAmnt7 = null;
    String adjAmnt8 = null;
    String adjAmnt9 = null;

    public void setCase(ToDoCase newToDoCase) {
        toDoCase = newToDoCase;
    }

    public void setCaseOriginalStatus(CaseStatus caseStatus) {
    }

    /**
     * Returns null, so this algorithm names no next status; the next two getters likewise return
     * null.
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

    public void invoke() {
        CmCommonBusinessComp commomBusinessComp = CmCommonBusinessComp.Factory.newInstance();
        // The SA type code is trimmed before lookup; saId gates only the seven adjustment blocks,
        // while the ACD and meter-security blocks below run even when it is null.
        ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(getSaTypeCd().trim(), toDoCase.getAccountId());
        if (notNull(saId)) {
            // Each block runs only when its characteristic type parameter is set, and creates an
            // adjustment only for an amount greater than zero, so zero or negative values create
            // nothing; for example, "1500.00" on the processing fee characteristic gives a 1500.00
            // adjustment of the processing fee adjustment type.
            if (notNull(getNCPfChar())) {
                adjAmnt1 = commomBusinessComp.getCaseCharVal(getNCPfChar(), toDoCase);
                adjAmount1 = new Money(adjAmnt1.trim(), new Currency_Id("INR"));
                // The adjustment amount is passed on as the decimal amount's string form, not as
                // Money.
                if (adjAmount1.isGreaterThan(Money.ZERO))
                    commomBusinessComp.createAdjustment(getProcessFeeAdj(), saId, adjAmount1.getAmount().toString());
            }

            if (notNull(getNCAfCHar())) {
                adjAmnt2 = commomBusinessComp.getCaseCharVal(getNCAfCHar(), toDoCase);
                adjAmount2 = new Money(adjAmnt2.trim(), new Currency_Id("INR"));
                if (adjAmount2.isGreaterThan(Money.ZERO))
                    commomBusinessComp.createAdjustment(getApplicationFeeAdj(), saId, adjAmount2.getAmount().toString());
            }

            if (notNull(getNCMiChar())) {
                adjAmnt3 = commomBusinessComp.getCaseCharVal(getNCMiChar(), toDoCase);
                adjAmount3 = new Money(adjAmnt3.trim(), new Currency_Id("INR"));
                if (adjAmount3.isGreaterThan(Money.ZERO))
                    commomBusinessComp.createAdjustment(getMeterInstallFeeAdj(), saId, adjAmount3.getAmount().toString());
            }

            if (notNull(getNCEqCHar())) {
                adjAmnt4 = commomBusinessComp.getCaseCharVal(getNCEqCHar(), toDoCase);
                adjAmount4 = new Money(adjAmnt4.trim(), new Currency_Id("INR"));
                if (adjAmount4.isGreaterThan(Money.ZERO))
                    commomBusinessComp.createAdjustment(getMeterEquipFeeAdj(), saId, adjAmount4.getAmount().toString());
            }

            if (notNull(getNCScChar())) {
                adjAmnt5 = commomBusinessComp.getCaseCharVal(getNCScChar(), toDoCase);
                adjAmount5 = new Money(adjAmnt5.trim(), new Currency_Id("INR"));
                if (adjAmount5.isGreaterThan(Money.ZERO))
                    commomBusinessComp.createAdjustment(getSerConChgAdj(), saId, adjAmount5.getAmount().toString());
            }

            if (notNull(getNCMtCHar())) {
                adjAmnt6 = commomBusinessComp.getCaseCharVal(getNCMtCHar(), toDoCase);
                adjAmount6 = new Money(adjAmnt6.trim(), new Currency_Id("INR"));
                if (adjAmount6.isGreaterThan(Money.ZERO))
                    commomBusinessComp.createAdjustment(getMeterTestingFeeAdj(), saId, adjAmount6.getAmount().toString());
            }

            if (notNull(getNCDvCHar())) {
                adjAmnt7 = commomBusinessComp.getCaseCharVal(getNCDvCHar(), toDoCase);
                adjAmount7 = new Money(adjAmnt7.trim(), new Currency_Id("INR"));
                if (adjAmount7.isGreaterThan(Money.ZERO))
                    commomBusinessComp.createAdjustment(getDevelopChargeAdj(), saId, adjAmount7.getAmount().toString());
            }
        }
        // The ACD amount is applied as the total amount to bill on the account's non-energy ACD
        // service agreement, and nothing happens if no such agreement is found.
        if (notNull(getAcdFeeChar())) {
            adjAmnt8 = commomBusinessComp.getCaseCharVal(getAcdFeeChar(), toDoCase);
            adjAmount8 = new Money(adjAmnt8.trim(), new Currency_Id("INR"));
            if (adjAmount8.isGreaterThan(Money.ZERO)) {

                ServiceAgreement_Id saIdAcd = commomBusinessComp.getServiceAgreementId(getNoNenergySATypeACD().trim(), toDoCase.getAccountId());
                if (saIdAcd != null) {
                    // The DTO is read, changed, and written back with setDTO so the new billing
                    // total reaches the entity.
                    ServiceAgreement_DTO saDtoAcd = saIdAcd.getEntity().getDTO();
                    saDtoAcd.setTotalAmountToBill(adjAmount8);
                    saIdAcd.getEntity().setDTO((DataTransferObject) saDtoAcd);
                }
            }
        }
        if (notNull(getMeterSecurityChar())) {
            adjAmnt9 = commomBusinessComp.getCaseCharVal(getMeterSecurityChar(), toDoCase);
            adjAmount9 = new Money(adjAmnt9.trim(), new Currency_Id("INR"));
            if (adjAmount9.isGreaterThan(Money.ZERO)) {
                // Unlike the ACD lookup, this SA type code is passed without trimming.
                ServiceAgreement_Id saIdMeterSecurity = commomBusinessComp.getServiceAgreementId(getMeterSecuritySAType(), toDoCase.getAccountId());
                if (saIdMeterSecurity != null) {
                    ServiceAgreement_DTO saDto = saIdMeterSecurity.getEntity().getDTO();
                    saDto.setTotalAmountToBill(adjAmount9);
                    saIdMeterSecurity.getEntity().setDTO((DataTransferObject) saDto);
                }
            }
        }
    }

}
