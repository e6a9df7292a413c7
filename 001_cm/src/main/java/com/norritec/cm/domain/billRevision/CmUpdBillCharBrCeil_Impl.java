/*
 * Sets an account's ceiling flag to N when a chosen earlier bill is marked as a ceiling bill.
 * invoke reads the CM_BILLREVISION object for the key's factId and takes the account id and
 * prevBillList from factDataArea. It picks one bill id from that list and loads the bill. For each
 * BILLTYPE characteristic valued CEIL, getActiveUtilitySA finds the account's active electricity
 * SA and CCBUtils writes N into its CEILLIMT characteristic. The key must be set before invoke.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmUpdBillCharBrCeil_Impl extends CmUpdBillCharBrCeil_Gen
        implements BusinessObjectEnterStatusAlgorithmSpot {

    private final static Logger logger = LoggerFactory
            .getLogger(CmUpdBillCharBrCeil_Impl.class);
    BusinessObject factBusinessObj = null;
    /**
     * Set by setBusinessObjectKey; invoke reads factId from it immediately, so the setter has to
     * run first.
     */
    BusinessObjectInstanceKey boInstanceKey = null;
    /**
     * Overwritten on each invoke with the trimmed fact id.
     */
    String factId;
    /**
     * Does every CEILLIMT read, insert and update on the SA.
     */
    private CCBUtils ccbUtils = new CCBUtils();

    /**
     * A null status, a null condition and a false default flag mean the algorithm names no next
     * status.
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

        factId = boInstanceKey.getString(
                "factId").toString().trim();
        // The instance starts with only factId filled in; the dispatcher read returns the full
        // instance, which replaces the local one.
        BusinessObjectInstance boInstance = BusinessObjectInstance
                .create("CM_BILLREVISION");
        boInstance.getFieldAndMD("factId").setXMLValue(factId);
        boInstance = BusinessObjectDispatcher.read(boInstance);

        // Read the fact data area of the BO
        COTSInstanceNode factDataGroup = boInstance
                .getGroup("factDataArea");

        // The account id is used only when a matching CEIL characteristic is found further down.
        String acctId = factDataGroup.getFieldAndMD("acctId")
                .getXMLValue().trim();
        logger.info("***--- acctId Fetched From Bo ---***" + acctId);

        // Pick a previous bill id by comparing the completion times in the list
        DateTime compDateTime = null;
        // Stays null when prevBillList is empty; then there is no previous bill to check.
        String prevbillIdStr = null;
        // The outer loop takes each list entry in turn as the candidate.
        Iterator<COTSInstanceListNode> prevBillIterate = factDataGroup
                .getList("prevBillList").iterator();
        while (prevBillIterate.hasNext()) {
            COTSInstanceNode prevBillNode = (COTSInstanceNode) prevBillIterate
                    .next();
            compDateTime = prevBillNode.getDateTime("completeDttm");
            // A fresh iterator walks the whole list again for every outer entry, so n entries cost
            // n times n comparisons.
            Iterator<COTSInstanceListNode> prevBillIterateSecond = factDataGroup
                    .getList("prevBillList").iterator();
            while (prevBillIterateSecond.hasNext()) {
                COTSInstanceNode prevBillNode2 = (COTSInstanceNode) prevBillIterateSecond
                        .next();
                DateTime compDateTime2 = prevBillNode2.getDateTime("completeDttm");
                // Every pass overwrites prevbillIdStr, so only the last one counts. On that pass
                // the outer and inner entries are both the final list entry, and its time compared
                // with itself is not less than zero. The else branch therefore keeps the last
                // entry's billId. Example: list [B1 at 10:00, B2 at 09:00] yields B2.
                if(compDateTime2.compareTo(compDateTime) < 0) {
                    prevbillIdStr = prevBillNode.getFieldAndMD("billId").getXMLValue().trim();
                } else {
                    prevbillIdStr = prevBillNode2.getFieldAndMD("billId").getXMLValue().trim();
                }
            }            
        }
        
        logger.info("***--- prevbillIdStr Fetched From Bo ---***"
                + prevbillIdStr);
        // With an empty list no bill is read and the SA is left untouched.
        if (isNull(prevbillIdStr))
            return;
        // Loads the chosen bill so its characteristics can be scanned.
        Bill bill = new Bill_Id(prevbillIdStr).getEntity();
        Iterator<BillCharacteristic> billCharCharIterate = bill
                .getCharacteristics().iterator();
        while (billCharCharIterate.hasNext()) {
            BillCharacteristic billCharNode = billCharCharIterate.next();
            String charType = billCharNode.fetchIdCharacteristicType().getId()
                    .getIdValue();
            // The value is trimmed but the type is not, and both checks below ignore case.
            String charValue = billCharNode.getCharacteristicValue().trim();
            // Only the pair BILLTYPE with value CEIL triggers the SA update; other characteristics
            // are skipped.
            if (charType.equalsIgnoreCase("BILLTYPE")
                    && charValue.equalsIgnoreCase("CEIL")) {
                ServiceAgreement_Id saId;

                // The SA search runs again for every matching characteristic on the bill.
                saId = getActiveUtilitySA(new Account_Id(acctId));
                logger.info("***---saId fetched for the Values for CEIL ---***"
                        + saId.getIdValue());
                // A blank or missing CEILLIMT value is added with the process date as its
                // effective date. Otherwise the stored value is overwritten with N, and no date is
                // passed.
                if (StringUtilities
                        .isBlankOrNull(ccbUtils
                                .getServiceAgreementCharacteristicValue(
                                        saId.getEntity(),
                                        new CharacteristicType_Id(
                                                "CEILLIMT")
                                                .getEntity()))) {
                    ccbUtils.addServiceAgreementChar(saId.getEntity(),
                            new CharacteristicType_Id("CEILLIMT")
                                    .getEntity(), getProcessDateTime()
                                    .getDate(), "N");
                } else {
                    ccbUtils.updateServiceAgreementCharVal(saId.getEntity(),
                        new CharacteristicType_Id("CEILLIMT")
                                .getEntity(), "N");
                }
            }
        }
    }

    protected ServiceAgreement_Id getActiveUtilitySA(Account_Id accountId) {
        // Fetches every SA of the account without ordering, whatever its type or status.
        Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
        SAQuery.bindId("accId", accountId);
        List<ServiceAgreement> saList = SAQuery.list();
        ServiceAgreement_Id saId = null;
        // First electricity SA that is active or reactivated
        for (ServiceAgreement sa : saList) {
            ServiceType serviceType = sa.getServiceAgreementType().getServiceType();
            // The service type id is trimmed and compared case-insensitively. The status must
            // equal the ACTIVE or REACTIVATED lookup value. Example: given a reactivated
            // electricity SA and a pending one, the reactivated SA is returned.
            if (serviceType.getId().getIdValue().trim().equalsIgnoreCase("E")
                    && (sa.getStatus().getLookupValue()
                            .equals(ServiceAgreementStatusLookup.constants.ACTIVE.getLookupValue()) || sa
                            .getStatus()
                            .getLookupValue()
                            .equals(ServiceAgreementStatusLookup.constants.REACTIVATED.getLookupValue()))) {
                saId = sa.getId();
                // Keeps the first qualifying SA. Which one that is among several depends on the
                // list order, which the query leaves unspecified.
                break;
            }
        }
        
        // When none qualifies, the utilSANotFound message is added and null is returned.
        if (isNull(saId))
            addError(MessageRepository.utilSANotFound());
        return saId;
    }

}
