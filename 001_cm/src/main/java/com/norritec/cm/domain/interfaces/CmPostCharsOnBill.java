/*
 * Attaches characteristics to an existing bill and records site details for it. change reads a
 * bill id, two characteristic type/value pairs and four site fields from the request item. If the
 * bill resolves, it adds up to three bill characteristics through createBillChar, one for each
 * pair plus a MOBBILL type valued "MOBBILL", all at sequence 10. It then writes a site-info record
 * keyed by the bill through setExceptionCOde when any site field is non-blank.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.domain.CmSbmSiteInfo.CmSbmSiteInfo_DTO;
import com.norritec.cm.domain.CmSbmSiteInfo.CmSbmSiteInfo_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmPostCharsOnBill extends CmPostCharsOnBill_Gen {
  private Logger logger = LoggerFactory.getLogger(CmPostCharsOnBill.class);

  @Override
  protected void change(DataElement item) throws ApplicationError {

    logger.info("into the change method of the CmPostCharsOnBill ");
    String billId = item.get(STRUCTURE.BILL_ID);
    final String charTypeName = item.get(STRUCTURE.CHAR_TYPE);
    final String charTypeCode = item.get(STRUCTURE.CHAR_TYPE_CD);
    final String charAdhocVal = item.get(STRUCTURE.CHAR_ADHOC_VAL);
    final String adhocCharVal = item.get(STRUCTURE.ADHOC_CHAR_VAL);
    final String mobBillCharVal = "MOBBILL";
    // Ids are built from whatever the request supplied; each characteristic below is added only
    // when its type id resolves to an entity, so an unknown type is skipped rather than reported.
    final CharacteristicType_Id charTypeId = new CharacteristicType_Id(charTypeName);
    final CharacteristicType_Id charTypeCodeId = new CharacteristicType_Id(charTypeCode);
    final CharacteristicType_Id mobBillTypeId = new CharacteristicType_Id("MOBBILL");
    final String exceptionCode = item.get(STRUCTURE.EXCEPTION);
    final String mobNo = item.get(STRUCTURE.MOB_NUM);
    final String newMeterSerialNo = item.get(STRUCTURE.NEW_MTRSRLNO);
    final String gisPoleNo = item.get(STRUCTURE.GIS_POLE_ID);

    final Bill_Id bill_Id = new Bill_Id(billId);

    // When the bill id does not resolve, the method does nothing further and raises no error.
    if (notNull(bill_Id.getEntity())) {
      if (notNull(charTypeId.getEntity())) {
        // All three characteristics use sequence "10" (BigInteger.TEN as a string); their keys
        // stay distinct only while the three type codes differ.
        createBillChar(charTypeId.getEntity(),
            bill_Id.getEntity(), BigInteger.TEN.toString(), charAdhocVal);
      }
      if (notNull(charTypeCodeId.getEntity())) {
        createBillChar(charTypeCodeId.getEntity(),
            bill_Id.getEntity(), BigInteger.TEN.toString(), adhocCharVal);
      }
      if (notNull(mobBillTypeId.getEntity())) {
        createBillChar(mobBillTypeId.getEntity(),
            bill_Id.getEntity(), BigInteger.TEN.toString(), mobBillCharVal);
      }
      // One non-blank field is enough to write the site record; the other fields are passed
      // through as they came, blank or not.
      if (StringUtilities.notEmptyOrBlank(exceptionCode)
          || StringUtilities.notEmptyOrBlank(mobNo) || StringUtilities.notEmptyOrBlank(gisPoleNo)
          || StringUtilities.notEmptyOrBlank(newMeterSerialNo)) {

        setExceptionCOde(bill_Id.getEntity(), exceptionCode, mobNo, gisPoleNo,
            newMeterSerialNo);
      }

    }

  }

  /**
   * Builds the key from type, bill and sequence, parsing the sequence string with new BigInteger,
   * so a non-numeric sequence throws NumberFormatException. The value goes into the adhoc,
   * predefined or first foreign-key slot according to the type's value kind. If the type is none
   * of these, the characteristic is created with no value.
   */
  public void createBillChar(final CharacteristicType charType, final Bill bill,
      final String sequnce, final String charVal) {

    final BillCharacteristic_Id billCharacteristic_Id =
        new BillCharacteristic_Id(charType.getId(), bill.getId(), new BigInteger(sequnce));

    final BillCharacteristic_DTO billCharacteristic_DTO = new BillCharacteristic_DTO();
    billCharacteristic_DTO.setId((EntityId) billCharacteristic_Id);
    if (charType.getCharacteristicType().isAdhocValue()) {
      billCharacteristic_DTO.setAdhocCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
      billCharacteristic_DTO.setCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
      billCharacteristic_DTO.setCharacteristicValueForeignKey1(charVal);
    }
    billCharacteristic_DTO.newEntity();
    // Runs once per characteristic, so each add is followed by its own save.
    this.saveChanges();

  }

  /**
   * The site record's id is the bill's id value, giving one site-info key per bill. All four
   * fields are set even when some are blank.
   */
  public void setExceptionCOde(final Bill bill, final String ExcepCd, final String mobileNo,
      final String gisPoleId, final String newMeterNo) {

    final CmSbmSiteInfo_Id cmSbmSiteInfo_Id = new CmSbmSiteInfo_Id(bill.getId().getIdValue());
    final CmSbmSiteInfo_DTO cmSbmSiteInfo_DTO = new CmSbmSiteInfo_DTO();
    cmSbmSiteInfo_DTO.setId(cmSbmSiteInfo_Id);
    cmSbmSiteInfo_DTO.setExceptionNo(ExcepCd);
    cmSbmSiteInfo_DTO.setGisPoleId(gisPoleId);
    cmSbmSiteInfo_DTO.setMobileNumber(mobileNo);
    cmSbmSiteInfo_DTO.setNewMtrSrlNo(newMeterNo);
    cmSbmSiteInfo_DTO.newEntity();
  }

}
