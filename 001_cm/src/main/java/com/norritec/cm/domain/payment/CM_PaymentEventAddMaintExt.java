/*
 * Checks the cash tenders of a payment event right after it is added. afterAdd reads the new
 * event's id and queries all of its payment tenders. It counts the tenders whose type id is CASH
 * and whose amount text has no leading minus sign, and adds the cashTenderTwice error when there
 * are two or more. aboutToChange only delegates to the base class.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

/*
 * Enhancement Zone for the Payment Transaction Maintenance
 */
public class CM_PaymentEventAddMaintExt extends CM_PaymentEventAddMaintExt_Gen {

    @Override
    public void aboutToChange(DataElement element) {

        super.aboutToChange(element);
    }

    @Override
    public void afterAdd(DataElement element) {

        PaymentEvent_DTO paymentEvent_DTO =
                (PaymentEvent_DTO) element.getPrimaryRow();
        PaymentEvent_Id paymentEvent_Id = paymentEvent_DTO.getId();

        String ss, am;
        int count = 0;

        // Loads every tender of the event, whatever its status.
        Query<PaymentTender> payTendersQuery = createQuery(" from PaymentTender pt " + 
                                                                        " where pt.paymentEvent = :payEvent ");
        payTendersQuery.bindId("payEvent", paymentEvent_Id);

        List<PaymentTender> pTenders = payTendersQuery.list();

        // Reject the event when it has more than one non-negative cash tender
        for (PaymentTender pTender : pTenders) {

            // The comparison with CASH is exact and case sensitive.
            ss = pTender.getTenderType().getId().getIdValue();
            // The sign is read from the amount's text. For example, "-100" is skipped, while "0"
            // and "20" both count.
            am = pTender.getTenderAmount().getAmount().toString();
            if (ss.equals("CASH") && am.charAt(0) != '-') {
                count++;
            }
        }
        // For example, CASH 100, CASH -100 and CASH 20 give a count of 2, so the error is added.
        if (count >= 2)
            addError(MessageRepository.cashTenderTwice());
    }

}
