package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates one adjustment from the header fields and returns its id in ADJ_ID. It makes a transfer
 * adjustment when a source SA is given and the adjustment type is listed in feature configuration
 * AXFV_ADJ_TYP. Otherwise it goes through the create-with-approval business service.
 */
public class CmAdjustmentPostService extends CmAdjustmentPostService_Gen {

    /**
     * These fields hold per-call state. read fills them before setAdjustment reads them, so that
     * order must be kept.
     */
    Logger logger = LoggerFactory.getLogger(CmAdjustmentPostService.class);
    DataElement dataElement;
    String saId;
    String srcSaId;
    String adjTypeCd;
    String amount;
    String adjId;

    /**
     * Entry Point of Service
     */
    @Override
    protected DataElement read(PageHeader paramPageHeader) throws ApplicationError {

        dataElement = new DataElement();

        // Fetching values from Input Fields.
        saId = getInputHeader().get(STRUCTURE.HEADER.SA_ID);
        adjTypeCd = getInputHeader().get(STRUCTURE.HEADER.ADJ_TYPE_CD);
        // Only the decimal amount is passed on as text, not the currency of the header money.
        amount = getInputHeader().get(STRUCTURE.HEADER.AMOUNT_LBL).getAmount().toString();
        srcSaId = getInputHeader().get(STRUCTURE.HEADER.SRC_SA_ID);

        /********************
         * Method to Create Adjustment and return its id.
         *******************/
        setAdjustment(this.saId, this.adjTypeCd, this.amount);

        // Inserting Adjustment Id back into Data Element.
        dataElement.put(STRUCTURE.ADJ_ID, this.adjId);
        // ADJ_ID is only assigned in this call when creation returns a result; if creation throws,
        // it is logged and rethrown in setAdjustment.
        return dataElement;
    }

    /******************
     * Setting Adjustment using Java API and getting return value of Adjustment Id.
     *****************/

    private void setAdjustment(String adjSA, String adjType, String adjFee) {

        try {
            logger.debug("Inside setAdjustment()");
            // This reads this.saId, which read set just before; the adjSA parameter carries the
            // same value.
            ServiceAgreement_Id serviceAgreementId = new ServiceAgreement_Id(this.saId);
            ServiceAgreement sa = serviceAgreementId.getEntity();

            // if Source SA Id is not null then creating transfer adjustment.
            // retrieveFeatureConfiguration(adjType) to check whether this adjustment type is
            // configured in custom feature config or not

            if (srcSaId != null && retrieveFeatureConfiguration(adjType)) {

                ServiceAgreement_Id srcServiceAgreementId = new ServiceAgreement_Id(this.srcSaId);
                ServiceAgreement srcSa = srcServiceAgreementId.getEntity();

                // The adjustment is created on the source SA, and sa becomes the transfer target.
                Adjustment adj = createTransferAdjustment(srcSa, adjType, adjFee, sa);
                this.adjId = adj.getId().getIdValue();

            } else {

                Document request = DocumentHelper.createDocument();
                // The root element name selects the dispatched business service, and the child
                // names must match its request fields.
                Element root = request.addElement("C1-CreateAdjustmentWithAppr");
                root.addElement("saId").addText(adjSA);
                root.addElement("adjustmentType").addText(adjType);
                root.addElement("adjustmentAmount").addText(adjFee);

                Document result = (Document) BusinessServiceDispatcher.execute(request);
                // With a null result, adjId keeps whatever value it already had.
                if (result != null) {
                    root = result.getRootElement();
                    this.adjId = root.valueOf("adjustmentId").toString();
                }
            }

        } catch (Exception e) {
            // Exceptions are logged and rethrown, so read does not return a response.
            logger.error(e);
            throw new RuntimeException(e);
        }

    }

    // To create transfer adjustment
    public Adjustment createTransferAdjustment(ServiceAgreement fromTransSA, String adjType,
        String adjFee, ServiceAgreement toTrasSA) {

        CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
        frozenAdj.setServiceAgreement(fromTransSA);
        frozenAdj.setAdjustmentType(
            new AdjustmentType_Id(adjType).getEntity());
        // adjFee must be decimal text; for example, "150.00" becomes 150.00 in INR, whatever the
        // SA's own currency.
        frozenAdj.setAdjustmentAmount(new Money(adjFee, new Currency_Id("INR")));
        frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
        frozenAdj.setAllowZeroAmount(Bool.FALSE);
        frozenAdj.setTransferServiceAgreement(toTrasSA);
        fromTransSA.createFrozenAdjustment(frozenAdj);

        // createFrozenAdjustment fills the adjustment into frozenAdj, so it is read back from
        // there.
        return frozenAdj.getAdjustment();
    }

    // retrieveFeatureConfiguration(adjType) to check whether this adjustment type is configured in
    // custom feature config or not
    private boolean retrieveFeatureConfiguration(String key) {
        FeatureConfiguration_Id featureConf_Id =
            new FeatureConfiguration_Id("AXFV_ADJ_TYP");

        Set<FeatureConfigurationOption> setOptions =
            featureConf_Id.getEntity().getOptions().asSet();
        Iterator<FeatureConfigurationOption> iteratorOptions = setOptions.iterator();
        FeatureConfigurationOption featureConfigurationOption = null;
        while (iteratorOptions.hasNext()) {
            featureConfigurationOption = iteratorOptions.next();
            if (featureConfigurationOption.fetchOptionTypeLookupValue().getDTO().getValueName()
                .trim().equalsIgnoreCase(key)) {
                return true;
            }
        }

        return false;
    }

}
