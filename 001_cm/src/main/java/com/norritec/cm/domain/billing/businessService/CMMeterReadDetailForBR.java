/*
 * Builds a register list for one account's current meter. read takes the account id from header
 * field ACCT_ID. It scans the account's service agreements whose service type id is "E" for a
 * service point that is not abolished and whose characteristic CM_OPAC equals "Y" in any case. It
 * then finds the meter configuration still installed at that point. getRegIngo returns every
 * ci_reg row of that meter, and each row becomes a list element carrying sequence, register id,
 * unit, TOU code, configuration id and badge number, with the meter id in MR_ID.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CMMeterReadDetailForBR extends CMMeterReadDetailForBR_Gen {

    Logger logger = LoggerFactory.getLogger(CMMeterReadDetailForBR.class);
    DataElement root = new DataElement();
    /**
     * Supplies retrieveServicePointCharaValues, which read calls to get a service point's CM_OPAC
     * value.
     */
    CCBUtils ccbUtils = new CCBUtils();
    ServiceAgreement utilitySa = null;
    PreparedStatement preparedstatement;
    MeterConfiguration_Id mtrconfigId;
    /**
     * Stays null until a qualifying service point is found; each later match overwrites it, so the
     * last qualifying point visited is the one used.
     */
    ServicePoint_Id servicePoint_Id = null;

    ItemList<DataElement> registerReadingList = root.newList(STRUCTURE.list_registerlist.name);

    /**
     * Override this method to add business functionality to read logic.
     * 
     * @param header
     *            - page header
     * @throws ApplicationError
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {

        String accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
        logger.info(new StringBuilder().append(" account Id is").append(" >>>>>>>>>> ").append(accountId).toString());
        Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
        saQry.bindEntity("acct", new Account_Id(accountId).getEntity());
        for (ServiceAgreement sa : saQry.list()) {
            // The service type id is trimmed before it is compared with "E"; agreements of other
            // types are skipped entirely.
            if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E") && notNull(sa)) {
                Iterator spiter = sa.getServicePoints().asSet().iterator();
                while (spiter.hasNext()) {
                    ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
                    // This first lookup only tests for a blank or null value; the value is fetched
                    // again on the next line and compared, so a point with a blank CM_OPAC never
                    // reaches the comparison.
                    if (!sasp.getServicePoint().getServicePointStatus().isAbolished()
                            && !StringUtilities
                                    .isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(
                                            sasp.getServicePoint(),
                                            new CharacteristicType_Id("CM_OPAC")
                                                    .getEntity()))) {
                        String charVal = ccbUtils.retrieveServicePointCharaValues(sasp.getServicePoint(),
                                new CharacteristicType_Id("CM_OPAC").getEntity());
                        // equalsIgnoreCase accepts "y" as well as "Y".
                        if (charVal.equalsIgnoreCase("Y")) {
                            servicePoint_Id = sasp.getServicePoint().getId();
                        }

                    }
                }
            }
        }
        logger.info(new StringBuilder().append("sp id").append(" >>>>>>>>>>>").append(servicePoint_Id).toString());
        logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");

        // Joins meter history, configuration and meter; the removalDateTime is null condition
        // keeps only the configuration still installed at the service point.
        Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is null and config.meter.id=mtr.id ");
        mtrQuery.bindId("servicePoint_Id",servicePoint_Id);
        mtrQuery.addResult("configuration_Id", "config.id");
        mtrQuery.addResult("meter", "mtr");

        // Only the first row is used: with more than one current configuration the others are
        // ignored, and with none the list stays empty.
        if (mtrQuery.listSize() > 0) {
            QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
            mtrconfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
            logger.info(
                    new StringBuilder().append("*******mtrConfigId********").append(mtrconfigId).toString());
            // Badge number and meter id are read by navigating from the configuration entity, not
            // from the meter result column added above.
            String badgeno = mtrconfigId.getEntity().getMeter().getBadgeNumber();

            logger.info(new StringBuilder().append("**badgeno").append(" ******").append(badgeno).toString());

            String mtrid = mtrconfigId.getEntity().getMeter().getId().getIdValue();
            logger.info(new StringBuilder().append("**mtrid").append(" ******").append(mtrid).toString());

            List<SQLResultRow>sqlrow = getRegIngo(mtrid);

            for (SQLResultRow resultrow : sqlrow) {
                // READ_SEQ is read with get and toString rather than getString, and later parsed
                // with new BigInteger: a value that prints as "2" becomes 2, while one printing as
                // "2.0" would make the constructor throw NumberFormatException.
                String seqNo = resultrow.get("READ_SEQ").toString().trim();
                logger.info(new StringBuilder().append("**seqNo").append(" ******").append(seqNo).toString());
                String uom = resultrow.getString("UOM_CD");
                logger.info(new StringBuilder().append("**uom").append(" ******").append(uom).toString());
                String reg_id = resultrow.getString("REG_ID");
                logger.info(new StringBuilder().append("**reg_id").append(" ******").append(reg_id).toString());
                String tou = resultrow.getString("TOU_CD");
                logger.info(new StringBuilder().append("**tou").append(" ******").append(tou).toString());

                // Set again on every row with the same meter id, so MR_ID is present only when the
                // meter has at least one register.
                root.put(STRUCTURE.MR_ID, mtrid);

                DataElement pAltLineElement = registerReadingList.newDataElement();

                pAltLineElement.put(STRUCTURE.list_registerlist.SEQ_NO, new BigInteger(seqNo));
                pAltLineElement.put(STRUCTURE.list_registerlist.REG_ID, reg_id);
                pAltLineElement.put(STRUCTURE.list_registerlist.UOM, uom);
                pAltLineElement.put(STRUCTURE.list_registerlist.TOU_CD, tou);
                // Every element in one response carries the same configuration id and badge
                // number; only the register columns differ.
                pAltLineElement.put(STRUCTURE.list_registerlist.MTR_CONFIG_ID, mtrconfigId);
                pAltLineElement.put(STRUCTURE.list_registerlist.BADGE_NBR, badgeno);

            }

        }

        return root;
    }
    /**
     * Returns all ci_reg rows for the meter id; the SQL has no ORDER BY, so the list comes back in
     * whatever order the database returns.
     */
    private List<SQLResultRow> getRegIngo(String mtrid) {
        PreparedStatement preparedStatement = null;

        preparedStatement = createPreparedStatement(" select reg_id,read_seq,uom_cd,tou_cd from ci_reg where mtr_id=:mtrId ");
        preparedStatement.bindString("mtrId", mtrid, "MTR_ID");
        return preparedStatement.list();
    }

}
