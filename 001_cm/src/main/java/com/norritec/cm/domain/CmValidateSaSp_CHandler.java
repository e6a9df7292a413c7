/*
 * Change handler for service agreement service points that validates a pending change and then
 * hands over to the parent prepareToChange.
 */
package com.norritec.cm.domain;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmValidateSaSp_CHandler extends AbstractChangeHandler<ServiceAgreementServicePoint> {

    public static Logger logger = LoggerFactory.getLogger(CmValidateSaSp_CHandler.class);

    /**
     * Adds an error if the use percentage is not 100, if the how-to-use read is not "add",
     * or if the start meter read has changed.
     *
     * @param unchangedEntity - previous state of the Sa Sp
     * @param newDTO          - new state of the Sa Sp
     */

    @Override
    public void prepareToChange(ServiceAgreementServicePoint unchangedEntity,
            DataTransferObject<ServiceAgreementServicePoint> newDTO) {
        logger.info("***---Start of prepareToChange Function ---***");
        ServiceAgreementServicePoint oldSaSp = unchangedEntity;
        ServiceAgreementServicePoint_DTO changedBusinessEntity = (ServiceAgreementServicePoint_DTO) newDTO;
        logger.info("***---Inside OldSaSp use percentage ---***" + changedBusinessEntity.getUsePercent());
        // Any percentage other than exactly 100 fails; for example, 50 or 0 both add the error.
        if (changedBusinessEntity.getUsePercent().compareTo(new BigInteger("100")) != 0) {
            // None of the checks returns early and all use the same message, so one change can
            // collect up to three identical errors.
            addError(MessageRepository.invalidSaSpDetails());
        }
        if (!changedBusinessEntity.getHowToUseRead().isAdd()) {
            addError(MessageRepository.invalidSaSpDetails());
        }
        // The start-read comparison runs only when the existing record already has a start read; a
        // record without one is not checked here.
        if (!isNull(oldSaSp.getStartMeterReadId())) {
            logger.info("***---Inside OldSaSp Date Time ---***" + oldSaSp.getStartMeterReadId().getIdValue());
            logger.info(
                    "***---Inside newSaSp Date Time ---***" + changedBusinessEntity.getStartMeterReadId().getIdValue());
            // Ids are compared after trimming and ignoring case, so " AB1" and "ab1" count as the
            // same read and pass.
            if (!oldSaSp.getStartMeterReadId().getIdValue().trim()
                    .equalsIgnoreCase(changedBusinessEntity.getStartMeterReadId().getIdValue().trim())) {
                addError(MessageRepository.invalidSaSpDetails());
            }
        }
        // The parent step runs after every check, whether or not errors were added.
        super.prepareToChange(unchangedEntity, newDTO);
    }
}
