/*
 * Resets an account's ceiling flag whenever the algorithm runs. invoke takes factId from the
 * instance key and reads the CM_BILLREVISION business object. It takes the account id from
 * factDataArea and asks getActiveUtilitySA for that account's first active or reactivated
 * electricity SA. It then writes N to the SA's CEILLIMT characteristic through CCBUtils. The key
 * must be set before invoke, and no status transition is requested.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmUpdBillCharBrCeilUpdated_Impl extends
        CmUpdBillCharBrCeilUpdated_Gen implements
        BusinessObjectEnterStatusAlgorithmSpot {

private final static Logger logger = LoggerFactory.getLogger(CmUpdBillCharBrCeilUpdated_Impl.class);
BusinessObject factBusinessObj = null;
/**
 * Set by setBusinessObjectKey; invoke dereferences it at once, so the setter has to run first.
 */
BusinessObjectInstanceKey boInstanceKey = null;
/**
 * Overwritten on every invoke with the trimmed id read from the key.
 */
String factId;
/**
 * Does every CEILLIMT read, insert and update on the SA.
 */
private CCBUtils ccbUtils = new CCBUtils();

/**
 * Returning null here, null for the condition and false for the default flag means the algorithm
 * names no next status of its own.
 */
public BusinessObjectStatusCode getNextStatus() {
        return null;
}

public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
        return null;
}

public boolean getUseDefaultNextStatus() {
        return false;
}

public void setBusinessObject(BusinessObject paramBusinessObject) {
        this.factBusinessObj = paramBusinessObject;
}

public void setBusinessObjectKey(
        BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
        this.boInstanceKey = paramBusinessObjectInstanceKey;

}

public void invoke() {
        logger.info("***--- Start of invoke Method ---***");

        // Trimming drops surrounding blanks before the id is used as the read key.
        factId = boInstanceKey.getString(
                        "factId").toString().trim();
        // Creates an empty instance that carries only factId; the dispatcher read returns the
        // populated instance, which replaces the local reference.
        BusinessObjectInstance boInstance = BusinessObjectInstance
                        .create("CM_BILLREVISION");
        boInstance.getFieldAndMD("factId").setXMLValue(factId);
        boInstance = BusinessObjectDispatcher.read(boInstance);

        COTSInstanceNode factDataGroup = boInstance
                        .getGroup("factDataArea");

        // The trimmed account id is the only value taken from the fact data, and it drives the SA
        // search.
        String acctId = factDataGroup.getFieldAndMD("acctId")
                        .getXMLValue().trim();
        logger.info("***--- acctId Fetched From Bo ---***" + acctId);

        
                ServiceAgreement_Id saId;
            
                // getActiveUtilitySA returns null after recording an error when no SA qualifies.
                saId = getActiveUtilitySA(new Account_Id(acctId));
                logger.info("***---saId fetched for the Values for CEIL ---***"
                        + saId.getIdValue());
                // Set the CEILLIMT characteristic of the SA to N, adding it when missing
                if (StringUtilities
                        .isBlankOrNull(ccbUtils
                                .getServiceAgreementCharacteristicValue(
                                        saId.getEntity(),
                                        new CharacteristicType_Id(
                                                "CEILLIMT")
                                                .getEntity()))) {
                    // The new characteristic is made effective on the date part of the process
                    // date-time.
                    ccbUtils.addServiceAgreementChar(saId.getEntity(),
                            new CharacteristicType_Id("CEILLIMT")
                                    .getEntity(), getProcessDateTime()
                                    .getDate(), "N");
                    logger.info("char is added with value N");
                } else {
                    // The update path passes no date and only overwrites the stored value with N.
                    ccbUtils.updateServiceAgreementCharVal(saId.getEntity(),
                        new CharacteristicType_Id("CEILLIMT")
                                .getEntity(), "N");
                    logger.info("char is updated with value N");
                }
            
        
}

    protected ServiceAgreement_Id getActiveUtilitySA(Account_Id accountId) {
        // Returns every SA on the account without any ordering, whatever its type or status.
        Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
        SAQuery.bindId("accId", accountId);
        List<ServiceAgreement> saList = SAQuery.list();
        ServiceAgreement_Id saId = null;
        // First electricity SA that is active or reactivated
        for (ServiceAgreement sa : saList) {
            ServiceType serviceType = sa.getServiceAgreementType().getServiceType();
            // The service type id is trimmed and compared case-insensitively, so "e " matches. The
            // status must equal the ACTIVE or REACTIVATED lookup value. Example: given an active
            // gas SA followed by an active electricity SA, the electricity SA is chosen.
            if (serviceType.getId().getIdValue().trim().equalsIgnoreCase("E")
                    && (sa.getStatus().getLookupValue()
                            .equals(ServiceAgreementStatusLookup.constants.ACTIVE.getLookupValue()) || sa
                            .getStatus()
                            .getLookupValue()
                            .equals(ServiceAgreementStatusLookup.constants.REACTIVATED.getLookupValue()))) {
                saId = sa.getId();
                // Stops at the first match. With several qualifying SAs, the pick depends on the
                // list order, which the query leaves unspecified.
                break;
            }
        }
        
        // When nothing qualifies, the utilSANotFound message is added and null goes back to the
        // caller.
        if (isNull(saId))
            addError(MessageRepository.utilSANotFound());
        return saId;
    }

}
