/*
 * Looks up the division code of the account named in header field CHAR_FLD1 and returns it in
 * CHAR_FLD3, together with the substation and division names that CM_Geo_dtl records for that
 * division. When header field CHAR_FLD2 carries a substation name, it also returns the feeder
 * codes and names recorded for that substation. The only entry point is read. It fills the
 * instance's root element and the two lists created from it, then returns root. The field and list
 * constants come from the generated parent class.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CMGeoDetails extends CMGeoDetails_Gen {

    Logger logger = LoggerFactory.getLogger(CMGeoDetails.class);
    /**
     * Response element that read returns; both lists below are created from it when the instance
     * is built, before read runs.
     */
    DataElement root = new DataElement();

    PreparedStatement preparedstatement;
    PreparedStatement preparedstatement1;
    PreparedStatement preparedstatement2;
    String usersubStaselectValue = null;
    String userFeederselectValue = null;
    List<SQLResultRow> sqlRowList = new ArrayList<>();

    /**
     * Filled only in the second half of read, and only when CHAR_FLD2 is non-blank after trimming.
     */
    ItemList<DataElement> feederList = root.newList(STRUCTURE.list_feederList.name);
    ItemList<DataElement> subStationList = root.newList(STRUCTURE.list_subStationList.name);

    /**
     * Override this method to add business functionality to read logic.
     * 
     * @param header
     *            - page header
     * @throws ApplicationError
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {

        // Trimmed so that padding in the header value does not stop the acct_id match.
        String accountId = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD1).trim();

        logger.info(new StringBuilder().append("accountId value fetched").append("*****").append(accountId).toString());

        // Only the first matching row is used; if the account has no row here, CHAR_FLD3 stays
        // unset and the substation list stays empty, but the feeder lookup below still runs.
        preparedstatement = createPreparedStatement("select div_code from cm_acct_master WHERE acct_id=:acct");
        preparedstatement.bindId("acct", new Account_Id(accountId));
        SQLResultRow sqllist = preparedstatement.firstRow();

        if (notNull(sqllist)) {
            String divCd = sqllist.getString("DIV_CODE");
            logger.info(new StringBuilder().append("divCd").append("*******").append(divCd).toString());
            root.put(STRUCTURE.CHAR_FLD3, divCd);

            // DISTINCT applies to the whole select list, so the parentheses do not narrow it to
            // sub_stn_name: one substation recorded under two division names yields two rows and
            // two list elements.
            preparedstatement1 = createPreparedStatement("select distinct(sub_stn_name),div_name from CM_Geo_dtl where DIV_CODE=:dname");
            preparedstatement1.bindString("dname", divCd, "DIV_CODE");

            List<SQLResultRow> sqlrows = preparedstatement1.list();
            if (sqlrows.size() > 0) {
                for (SQLResultRow sqllist2 : sqlrows) {
                    // Both columns are trimmed before they are stored, so fixed-width padding from
                    // the table is not passed to the caller.
                    String subStaion = sqllist2.getString("SUB_STN_NAME").trim();
                    logger.info(new StringBuilder().append("**substaions").append(" ******").append(subStaion).toString());
                    String divName = sqllist2.getString("DIV_NAME").trim();
                    logger.info(new StringBuilder().append("**divName").append(" ******").append(divName).toString());

                    DataElement pAltLineElement = subStationList.newDataElement();
                    pAltLineElement.put(STRUCTURE.list_subStationList.CHAR_FLD7, subStaion);
                    pAltLineElement.put(STRUCTURE.list_subStationList.CHAR_FLD4, divName);

                }
            }

        }

        // *****************************************************************Sub Station and Feeder Value
        // Fetching

        if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD2).trim())) {

            // The check above trims before it tests, so a value made only of spaces counts as
            // empty and skips the feeder lookup.
            usersubStaselectValue = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD2).trim();
            logger.info(new StringBuilder().append("userDivselectValue").append(">>>>>>>>>>>>").append(usersubStaselectValue).toString());

            // Filters on substation name alone and has no DISTINCT, so each matching CM_Geo_dtl
            // row, from any division, becomes its own feeder element.
            preparedstatement2 = createPreparedStatement("select feeder_code,feeder_name from CM_Geo_dtl where SUB_STN_NAME=:subSta");
            preparedstatement2.bindString("subSta", usersubStaselectValue, "SUB_STN_NAME");

            List<SQLResultRow> sqlrows = preparedstatement2.list();
            if (sqlrows.size() > 0) {
                for (SQLResultRow sqllist3 : sqlrows) {
                    String FeederCd = sqllist3.getString("FEEDER_CODE").trim();
                    logger.info(new StringBuilder().append("**feederCd").append(" ******").append(FeederCd).toString());
                    String feederName = sqllist3.getString("FEEDER_NAME").trim();
                    logger.info(new StringBuilder().append("**feederName").append(" ******").append(feederName).toString());
                    {
                        DataElement pAltLineElement = feederList.newDataElement();
                        pAltLineElement.put(STRUCTURE.list_feederList.CHAR_FLD7, FeederCd);
                        pAltLineElement.put(STRUCTURE.list_feederList.CHAR_FLD8, feederName);
                    }
                }
            }
        }
        return root;
    }

}
