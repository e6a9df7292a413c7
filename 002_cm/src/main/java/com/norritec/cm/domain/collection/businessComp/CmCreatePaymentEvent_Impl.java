/*
 * Creates a payment event for an account by building a C1-AddPayEvent request and running it
 * through BusinessServiceDispatcher, then adds details to the stored tenders. createPayment copies
 * its arguments into instance fields that addTenders reads, so the copy must happen before the
 * request is built. addTenders validates those values, appends one tender element and, for CHEK or
 * BNKD tenders, fills bankNameHmap. After dispatch, createPayment uses that map to write a
 * BANKNAME characteristic and a MICR id onto the matching tenders. It also stores the id of the
 * account's latest completed bill in a BILLIDAP characteristic on the event.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreatePaymentEvent_Impl extends GenericBusinessComponent
    implements CmCreatePaymentEvent {
  /**
   * These fields hold the current call's arguments so that addTenders can read them without
   * parameters; each createPayment call overwrites them.
   */
  String gAcctId = null;
  String gPayAmt = null;
  String gTenderType = null;
  String gTenderedAmt = null;
  String gPayEventAction = null;
  String gBankCode = null;
  String gBillId = null;
  String gchekNo = null;
  String gmicr = null;
  Date gPayDate;
  /**
   * Maps trimmed check number to bank code, plus the fixed key "MICRCODE" to the MICR value. It is
   * filled only for BNKD and CHEK tenders.
   */
  HashMap<String, String> bankNameHmap = new HashMap<String, String>();
  private static final Logger logger = LoggerFactory.getLogger(CmCreatePaymentEvent_Impl.class);

  /**
   * Returns the payment event whose id comes back in the payEventId element of the business
   * object's response.
   */
  public PaymentEvent createPayment(String acctId, String payAmt, String tenderType,
      String tenderedAmt, String payEventAction, String bankCode, Date payDate, String billId,
      String chekNo, String micr) {
    gAcctId = acctId;
    gPayAmt = payAmt;
    gTenderType = tenderType;
    gTenderedAmt = tenderedAmt;
    gPayEventAction = payEventAction;
    gBankCode = bankCode;
    gBillId = billId;
    gPayDate = payDate;
    gchekNo = chekNo;
    gmicr = micr;

    // The request document is built in memory here and sent only after addTenders has added the
    // tender element.
    Document request = DocumentHelper.createDocument();

    // Validation For Mandatory fields

    if (isBlankOrNull(acctId) || isBlankOrNull(payAmt) || isBlankOrNull(tenderedAmt)) {
      addError(MessageRepository.dataRequiredcmCreatePayment());
    }
    logger.info(new StringBuilder("NonEnegry@createPayment").append(" --- Start---")
        .append(getSystemDateTime()).toString());
    Element root = request.addElement("C1-AddPayEvent");
    root.addElement("payorAccountId").addText(acctId);
    root.addElement("paymentAmount").addText(payAmt);
    // payDate is sent as its toString form, trimmed; a null payDate throws here.
    root.addElement("paymentDate").addText(payDate.toString().trim());
    root.addElement("payEventAction").addText(payEventAction);
    // Validation errors for the tender are raised inside addTenders, before the request is
    // dispatched.
    addTenders(root);

    // Execute BO

    try {
      // On success root is replaced by the response root, which is where payEventId is read from.
      Document result = BusinessServiceDispatcher.execute(request);
      root = result.getRootElement();
    } catch (Exception e) {
      logger.info(new StringBuilder("Exception>>>>>>").append(e).toString());
    }
    // If the dispatch threw, root is still the request element, which has no payEventId child, so
    // dom4j returns null and the check below applies.
    String paymentEventId = root.elementText("payEventId");

    // Errorout if payEventID is null

    if (isNull(paymentEventId)) {
      // The error is raised when the payEventId element is missing; an empty payEventId text is
      // not checked here.
      addError(MessageRepository.paymentEventIdRequired());
    }
    logger.info(new StringBuilder("NonEnegry@createPayment").append(" --- Generated paymentEventId[")
        .append(paymentEventId).append("]---").append(getSystemDateTime()).toString());
    // pe is the object returned at the end; payEvt below loads the same event again for the tender
    // checks.
    PaymentEvent_Id pe_Id = new PaymentEvent_Id(paymentEventId);
    PaymentEvent pe = pe_Id.getEntity();

    /*><-----PaymentTender Checkbox Validation Starts-----><>*/
    PaymentEvent payEvt = new PaymentEvent_Id(paymentEventId).getEntity();
    payEvt.getPaymentTenders();
    PaymentTenderCharacteristic_DTO dto = new PaymentTenderCharacteristic_DTO();

    if (notNull(payEvt)) {
      /* >Validate the PaymentEvent has generated with the Tender Type<--- */
      /* Checking the Tender when it generated through BO Query and Status has saved */
      TenderType_Id tenderType_Id = new TenderType_Id("CHEK");
      TenderType_Id tenderType_Id2 = new TenderType_Id("BNKD");

      // Bind the Entity Object with Query Interface
      Query<PaymentTender> getQuery = createQuery(
          "from PaymentTender pt where pt.paymentEvent=:peid and (pt.tenderType=:tentype or pt.tenderType=:tentype2)");
      getQuery.bindId("tentype", tenderType_Id);
      getQuery.bindId("tentype2", tenderType_Id2);
      getQuery.bindId("peid", new PaymentEvent_Id(paymentEventId));
      // Lists the event's tenders of type CHEK or BNKD, ready for the map lookups below.
      List<PaymentTender> ptList = getQuery.list();

      // Iterate the Query to get the List of Entity Object
      for (PaymentTender pt2List : ptList) {

        // Creating Entity Id Object to Write Data from the Wrapper Entity Object
        String payTenderID = pt2List.getId().getIdValue();
        // The stored check number is trimmed so that it can match the trimmed keys that addTenders
        // put in the map.
        String chkNmr = pt2List.getCheckNumber().toString().trim();
        PaymentTender_Id paymentTender_Id = new PaymentTender_Id(payTenderID);
        CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("BANKNAME");
        try {
          Iterator it = bankNameHmap.entrySet().iterator();

          // Iterate HashMap using Entry for Bank Name & Check Number
          while (it.hasNext()) {
            Map.Entry me = (Map.Entry) it.next();
            String tmpChkNbr = me.getKey().toString();
            String tmpBnkNm = me.getValue().toString();
            // A case-insensitive key match creates a BANKNAME characteristic, sequence 1, holding
            // the bank code for this tender. Example: tender check number "001234" matches key
            // "001234" and gets the mapped bank code.
            if (chkNmr.equalsIgnoreCase(tmpChkNbr)) {
              PaymentTenderCharacteristic_DTO paymentTenderCharacteristic_DTO =
                  new PaymentTenderCharacteristic_DTO();
              PaymentTenderCharacteristic_Id paymentTenderCharacteristic_Id =
                  new PaymentTenderCharacteristic_Id(paymentTender_Id, characteristicType_Id,
                      BigInteger.ONE);
              paymentTenderCharacteristic_DTO.setId(paymentTenderCharacteristic_Id);

              // Write the Bank Name for Specific Tender ID
              paymentTenderCharacteristic_DTO.setAdhocCharacteristicValue(tmpBnkNm);
              paymentTenderCharacteristic_DTO.newEntity();
            }
            // micr Code Starts
            if (me.getKey().equals("MICRCODE")) {
              // The tender's DTO is read, its MICR id set, and the DTO written back, because only
              // setDTO stores the change on the entity.
              PaymentTender_DTO paymentTender_DTO = paymentTender_Id.getEntity().getDTO();

              // Write the MICRCODE for Specific Tender ID
              paymentTender_DTO.setMicrId(me.getValue().toString().trim());
              paymentTender_Id.getEntity().setDTO(paymentTender_DTO);

            }
          }
        } catch (Exception e) {
          logger.info(new StringBuilder("Exception>>>>>>").append(e).toString());
        }
      }
    } else
      addError(
          MessageRepository.paymentEventIdRequired());/*><-----PaymentTender Checkbox Validation Ends-----><>*/
    /*><-----adhoc charc starts-----><>*/

    if (!isEmptyOrNull(acctId)) {
      // Looks up the account's latest completed bill, off-cycle or not, passing "NE", and writes
      // its trimmed id to the BILLIDAP characteristic of the event.
      CmAccountIdSearch_Impl search_Impl = new CmAccountIdSearch_Impl();
      com.norritec.ccb.domain.billing.bill.entity.Bill bill =
          search_Impl.getLatestOffcyleOrNonOffcyleCompletedBill(new Account_Id(acctId), "NE");
      CmPostCaseCharToEntityCharBusinessComp_Impl businessComp =
          new CmPostCaseCharToEntityCharBusinessComp_Impl();
      businessComp.setBillIdToPayEventChar(
          new CharacteristicType_Id("BILLIDAP").getEntity(), pe,
          bill.getId().getIdValue().trim());
    }
    /*><-----adhoc charc ends-----><>*/

    logger.info(new StringBuilder("NonEnegry@createPayment").append(" --- END").append("--")
        .append("Generated NonEnergy PayEvent Id :").append(pe).append("----")
        .append(getSystemDateTime()).toString());
    // The event is returned even when no tender matched the map or the characteristic steps logged
    // an exception.
    return pe;

  }

  /**
   * All validations run before any tender element is built. CASH, BNKD and CHEK, in any case,
   * produce a tendersUI element with the tender type in upper case.
   */
  private void addTenders(Element root) {
    // Stays null for any tender type other than CASH, BNKD or CHEK, so no tender element is added.
    Element tendersList = null;

    // Both CHEK and BNKD tenders need a bank code.
    if ((gTenderType.trim().equalsIgnoreCase("CHEK") && isBlankOrNull(gBankCode))
        || (gTenderType.trim().equalsIgnoreCase("BNKD") && isBlankOrNull(gBankCode))) {
      addError(MessageRepository.bankNameRequired());
    }

    // A bank code that parses as an integer is rejected, so bank codes must contain non-numeric
    // characters.
    if (notBlank(gBankCode) && CommonUtils.isInteger(gBankCode.trim())) {
      addError(MessageRepository.bankCodeNoNumeric());
    }

    if ((gTenderType.trim().equalsIgnoreCase("CHEK") && isBlankOrNull(gchekNo))
        || (gTenderType.trim().equalsIgnoreCase("BNKD") && isBlankOrNull(gchekNo))) {
      addError(MessageRepository.draftNumberRequired());
    }

    // The check number must be numeric; the separate length rule below then requires exactly six
    // characters after trimming.
    if (notBlank(gchekNo) && !(CommonUtils.isInteger(gchekNo.trim()))) {
      addError(MessageRepository.draftNumberNumeric());
    }
    // A non-blank MICR must be nine characters long and numeric after trimming. Example:
    // "12345678" fails the length rule, and "12345678A" fails the numeric rule.
    if (!isBlankOrNull(gmicr)) {
      if (gmicr.trim().length() != 9) {
        addError(MessageRepository.micrIdValidation());
      }
      if (!CommonUtils.isInteger(gmicr.trim())) {
        addError(MessageRepository.micrIdNumeric());
      }
    }

    // This rule applies to any tender type, so a CASH payment that carries a check number of
    // another length also fails.
    if (!isBlankOrNull(gchekNo) && gchekNo.trim().length() != 6) {
      addError(MessageRepository.chequeNumValidation());
    }

    // Only CASH, BNKD and CHEK, ignoring case, produce a tender element, and the tender type is
    // written in upper case.
    if (!gTenderType.equalsIgnoreCase("CASH") && !gTenderType.equalsIgnoreCase("BNKD")
        && !gTenderType.equalsIgnoreCase("CHEK")) {
      addError(MessageRepository.invalidTenderType());
    } else if (gTenderType.equalsIgnoreCase("CASH")) {
      tendersList = root.addElement("tendersUI");
      tendersList.addElement("tenderType").addText(gTenderType.toUpperCase());
      tendersList.addElement("tenderedAmount").addText(gTenderedAmt);
    } else if (gTenderType.equalsIgnoreCase("BNKD") || gTenderType.equalsIgnoreCase("CHEK")) {
      tendersList = root.addElement("tendersUI");
      tendersList.addElement("tenderType").addText(gTenderType.toUpperCase());
      tendersList.addElement("tenderedAmount").addText(gTenderedAmt);
      tendersList.addElement("checkNumber").addText(gchekNo);
      tendersList.addElement("bankName").addText(gBankCode);
      // A blank or null MICR is sent as an empty micrCode element.
      tendersList.addElement("micrCode").addText(isBlankOrNull(gmicr) ? "" : gmicr);
      try {
        // If gmicr is null, the trim throws after the check-number entry has been stored, so the
        // map holds no MICRCODE entry and no MICR id is set later.
        bankNameHmap.put(gchekNo.trim(), gBankCode.trim());
        bankNameHmap.put("MICRCODE", gmicr.trim());
      } catch (Exception e) {
        logger.info(new StringBuilder("Exception>>>>>>").append(e).toString());
      }
    }
  }

}
