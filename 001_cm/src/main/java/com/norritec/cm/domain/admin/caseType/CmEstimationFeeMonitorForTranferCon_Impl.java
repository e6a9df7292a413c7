/*
 * Checks, when a case leaves a status, whether the account named by a case characteristic still
 * has a positive balance on its service agreements. invoke finds the account id among the case
 * characteristics, then getServiceAgreements walks every agreement of that account. Depending on
 * the two YES/NO soft parameters, it adds an error for a cash-deposit agreement or a
 * processing-fee agreement. setCase must be called before invoke, and the next case status is
 * ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import com.ibm.icu.math.BigDecimal;
import java.util.Iterator;

/**
 * Exit status algorithm that raises an error when a security deposit or
 * processing fee service agreement of the new account on the case still
 * carries a positive balance.
 */
public class CmEstimationFeeMonitorForTranferCon_Impl extends CmEstimationFeeMonitorForTranferCon_Gen implements ExitStatusAlgorithmSpot {

    // Case being processed
    private ToDoCase toDoCase = null;
    /**
     * Set by invoke from the first matching case characteristic; stays null when none matches.
     */
    private String newAccountId = null;// new account id
    /**
     * Shared by both balance checks and overwritten for each agreement; intValue truncates toward
     * zero, so a balance of 0.75 becomes 0 and raises no error.
     */
    int curbal = 0;// current balance of perticular service agreement

    private ServiceAgreement serviceAgreement;

    public void setCase(ToDoCase theCase) {

        this.toDoCase = theCase;
    }

    public void setNextCaseStatus(CaseStatus nextCaseStatus) {
    }

    public void invoke() {
        // Need to get Account Id from current case.
        for (CaseCharacteristic caseCharacteristic : toDoCase.getCharacteristics()) {
            // Type ids are compared trimmed and case-insensitively, so padding on either side does
            // not stop a match; only the first match is used.
            if (caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
                    getNewAccountCharTypename().getId().getIdValue().trim())) {
                newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
                break;
            }
        }

        // Without a new account on the case no agreements are checked, and the case gets an error
        // instead.
        if (notNull(newAccountId)) {
            getServiceAgreements(newAccountId);
        } else {
            addError(MessageRepository.nccaseSARequired(" New Acct doesn't Found on Case"));
        }

    }

    private void getServiceAgreements(String newAccountId) {
        // The query has no status filter, so every agreement of the account is returned.
        String saQuery = "from ServiceAgreement sa where sa.account=:account1";
        Query<ServiceAgreement> saQueryResult = createQuery(saQuery);
        ((Query) saQueryResult).bindEntity("account1", (SimpleKeyedBusinessEntity) (new Account_Id(newAccountId)).getEntity());
        for (ServiceAgreement sa : saQueryResult.list()) {
            serviceAgreement = sa;
            // Deposit check: slot 1 must read YES, the service type id must be M, and the
            // agreement type's special role must be cash deposit.
            if ((CommonUtils.CheckNull(this.getSecurityDepositMonitor_YesOrNo_()).trim()).equalsIgnoreCase("YES")
                            && (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
                                    .trim()).equalsIgnoreCase("M")
                            && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
                BigDecimal curBalDecimal = serviceAgreement.getCurrentBalance().getAmount();
                curbal = curBalDecimal.intValue();
                if(curbal >0) {
                    addError(MessageRepository.ncCaseExitMonitor("Estimate Amount not paid"));
                }
            }

            // Runs independently of the deposit check, so one agreement can add both errors.
            if ((CommonUtils.CheckNull(this.getProcessingFeeMonitor_YesOrNo_()).trim()).equalsIgnoreCase("YES")) {  
                // Reloads the agreement type by its division and type id to read its
                // characteristics.
                ServiceAgreementTypeCharacteristics saTypeChars = (
                                new ServiceAgreementType_Id(sa.getServiceAgreementType().fetchIdDivision().getId(),
                                        sa.getServiceAgreementType().fetchIdSaType().toString()).getEntity()).getCharacteristics();

                Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
                while (saTypeItr.hasNext()) {
                    ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
                    // An agreement counts as processing-fee when a characteristic of its type is
                    // PROCFEE with value YES, its service type is M and its special role is blank;
                    // each matching characteristic adds its own error when the balance is
                    // positive.
                    if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
                                    && sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
                                    && sa.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
                                    && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
                    	BigDecimal curBalDecimal = sa.getCurrentBalance().getAmount();
						curbal = curBalDecimal.intValue();
						if(curbal >0) {
							addError(MessageRepository.ncCaseExitMonitor("New Account PF is not paid"));
						}
                    }       
                }
            }
            
        }
    }
}
