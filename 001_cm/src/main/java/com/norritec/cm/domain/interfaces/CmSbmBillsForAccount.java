/*
 * Lists the spot-billing bills of one account over the past year. read validates the account id
 * from the page header and requires an SBMCUST account characteristic equal to "Y". It then
 * queries SBMBILID bill characteristics on completed bills of that account. One list element is
 * added per match, holding the adhoc SBM bill id and, when the SBM header exists, its bill date.
 * Results build up in the instance fields root and sbmBillList, which read returns.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.file.fixedPosition.MessageRepository;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmSbmBillsForAccount extends CmSbmBillsForAccount_Gen {
  Logger logger = LoggerFactory.getLogger(CmSbmBillsForAccount.class);

  String accountId;
  DataElement root = new DataElement();
  ItemList<DataElement> sbmBillList = root.newList(STRUCTURE.list_sbmBillList.name);
  CharacteristicType_Id IS_SBMACCT_CHARTYPE = new CharacteristicType_Id("SBMCUST");
  CharacteristicType_Id SBMBILID_CHARTYPE = new CharacteristicType_Id("SBMBILID");
  /**
   * Field initialisers run at construction, so the window is fixed then. For system date D,
   * startDt is D and endDt is D minus one year, and the query uses endDt as the lower bound and
   * startDt as the upper.
   */
  Date startDt = getSystemDateTime().getDate();
  Date endDt = startDt.addYears(-1);

  @Override
  protected DataElement read(final PageHeader pageHeader) throws ApplicationError {
    accountId = pageHeader.get(STRUCTURE.HEADER.ACCT_ID);
    logger.info("SBM Bills for" + "   AccountId:" + accountId);

    Account_Id acctId = new Account_Id(accountId);
    if (isNull(acctId.getEntity())) {
      logger.info(accountId + " Account Id is Invalid");
      addError(MessageRepository.fieldInvalid("Account Id " + accountId + " "));
    }
    boolean isSBMCustomer = false;

    // Every characteristic is scanned. One SBMCUST entry whose trimmed value is exactly "Y" marks
    // the account, so "y" or "Yes" would not.
    for (AccountCharacteristic acctChar : (acctId.getEntity()).getCharacteristics().asSet()) {
      if (acctChar.fetchIdCharacteristicType().equals((IS_SBMACCT_CHARTYPE).getEntity())
          && acctChar.getCharacteristicValue().trim().equals("Y")) {
        isSBMCustomer = true;
      }
    }
    if (!isSBMCustomer) {
      logger.info(accountId + " Account Id is not a SBM Customer");
      addError(MessageRepository.fieldInvalid(accountId + " SBM Customer "));
    }
    // Selects SBMBILID characteristics of bills that belong to this account, have status COMPLETE
    // and fall inclusively between endDate and startDate.
    Query query = createQuery(
        " from BillCharacteristic bc where bc.id.characteristicType=:charType and bc.id.bill in ( select bil.id from Bill bil where bil.account=:account"
            + " and bil.billStatus=:billStatus " + " and bil.billDate >=:endDate"
            + " and bil.billDate<=:startDate )");
    query.bindEntity("charType", (SimpleKeyedBusinessEntity) SBMBILID_CHARTYPE.getEntity());
    query.bindId("account", (StringId) acctId);
    query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
    query.bindDate("startDate", startDt);
    query.bindDate("endDate", endDt);

    // With no matches the list stays empty and root is returned without elements.
    if (query.list().size() > 0) {
      for (Object billCharObj : query.list()) {
        BillCharacteristic billChar = (BillCharacteristic) billCharObj;
        DataElement sbmBill = sbmBillList.newDataElement();
        // The adhoc value is the SBM bill id, which also keys CmSbmHdr. BILL_DT is filled only
        // when that header exists; otherwise the element carries just the id.
        String sbmBillId = billChar.getAdhocCharacteristicValue();
        sbmBill.put(STRUCTURE.list_sbmBillList.SBM_BILL_ID, sbmBillId);
        final CmSbmHdr_Id sbmHdrId = new CmSbmHdr_Id(sbmBillId);
        if (!isNull(sbmHdrId.getEntity())) {
          Date billDate = sbmHdrId.getEntity().getBillDateTime().getDate();
          sbmBill.put(STRUCTURE.list_sbmBillList.BILL_DT, billDate);
        }

      }

    }
    return root;
  }

}
