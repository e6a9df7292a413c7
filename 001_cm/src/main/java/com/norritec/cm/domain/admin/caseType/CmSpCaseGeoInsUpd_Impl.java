/*
 * Writes the case's latitude and longitude characteristic values onto the account's service point
 * as geographic locations. invoke finds the service point through CCBUtils and reads both values
 * as ad hoc characteristics of the case. For each geographic type it then inserts a row when that
 * service point has none for the type, or updates the existing row. setCase must be called first,
 * because invoke reads the account from the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This algorithm inserts or updates the 'LATITUDE' & 'LONGITUD' geographic values
 * of the account's service point based on the characteristics of the case.
 *
 */

public class CmSpCaseGeoInsUpd_Impl extends CmSpCaseGeoInsUpd_Gen implements EnterStatusValidationAlgorithmSpot {
  ToDoCase toDoCase = null;
  private final static Logger logger = LoggerFactory.getLogger(CmSpCaseGeoInsUpd_Impl.class);
  String meterId = null;
  CCBUtils ccbUtils = null;
  /**
   * Extra condition passed to getSPId with the account id; by its text it narrows the lookup on
   * the service agreement status flag and service point status flag columns.
   */
  private String spQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C','R')";

  @Override
  public void setCase(ToDoCase todoCase) {
    this.toDoCase = todoCase;

  }

  /**
   * The original status is not needed here, so the call is ignored.
   */
  @Override
  public void setOriginalCaseStatus(CaseStatus caseStatus) {

  }

  @Override
  public void invoke() {
    ccbUtils = new CCBUtils();
    Account acct = toDoCase.getAccountId().getEntity();
    String spId = ccbUtils.getSPId(acct.getId().getIdValue().trim(), spQueryCon);
    logger.info("***---Service Point Id Fetched---***" + spId);
    String latValue = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("LATITUDE"), toDoCase);
    String longValue = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("LONGITUD"), toDoCase);
    logger.info("***--- LATITUDE char Value Fetched---***" + latValue);
    logger.info("***--- LONGITUD char Value Fetched---***" + longValue);
    // lat insert/upd
    GeographicType_Id geoTypeLat_Id = new GeographicType_Id("LATITUDE");
    // The geographic location key is the pair of service point and geographic type, so its entity
    // lookup tells whether a latitude row exists: null means insert, otherwise update.
    ServicePointGeographicLocation_Id spGeoLat_Id = new ServicePointGeographicLocation_Id(
        new ServicePoint_Id(spId), geoTypeLat_Id);
    if (isNull(spGeoLat_Id.getEntity())) {
      logger.info("***--- Inserting Latitude Values ---***");
      ccbUtils.insertSpGeoChars(spId, "LATITUDE", latValue, "1");
    } else {
      logger.info("***--- Updating Latitude Values ---***");
      ccbUtils.updateSpGeoChars(spId, "LATITUDE", latValue, "1");
    }
    // long insert/upd
    GeographicType_Id geoTypeLong_Id = new GeographicType_Id("LONGITUD");
    // Longitude makes the same insert-or-update choice on its own, so one type can be inserted
    // while the other is updated.
    ServicePointGeographicLocation_Id spGeoLong_Id = new ServicePointGeographicLocation_Id(
        new ServicePoint_Id(spId), geoTypeLong_Id);
    if (isNull(spGeoLong_Id.getEntity())) {
      logger.info("***--- Inserting Longitude Values ---***");
      ccbUtils.insertSpGeoChars(spId, "LONGITUD", longValue, "1");
    } else {
      logger.info("***--- Updating Lomgitude Values ---***");
      ccbUtils.updateSpGeoChars(spId, "LONGITUD", longValue, "1");
    }

  }

}
