/*
 * For the bill handed in through setBill, invoke decides whether the bill is skipped from
 * printing, picks a report definition and bumps a counter characteristic on the bill. The bill's
 * CM_PAUDT characteristic drives the skip flag. The report code comes from the most recent bill
 * segment whose service agreement has service type "E": that agreement's characteristic of the
 * configured LMV/HV type is matched against the options of feature configuration STDISPB. Last,
 * the characteristic of the configured Bill Char Type is incremented, or is created with value
 * "0". Only setBill keeps state, so it must come before invoke.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_Id;
import com.norritec.ccb.domain.admin.billRouteType.algorithm.billExtract.BillExtractAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * Will help in negating auto bill print for the bill on which display bill is generated
 */

public class CM_DisplayBillReport_Impl extends CM_DisplayBillReport_Gen implements
    BillExtractAlgorithmSpot {
  Logger logger = LoggerFactory.getLogger(CM_DisplayBillReport_Impl.class);

  /**
   * invoke reads this with no null check, so setBill must be called first.
   */
  private Bill bill;
  /**
   * Stays null when no bill segment has a service agreement of service type "E", which turns off
   * both the characteristic query and the feature option lookup.
   */
  private ServiceAgreement_Id saId;
  /**
   * Only created when saId is set; the later firstRow call sits behind the same saId check.
   */
  private PreparedStatement prestmnt;
  /**
   * Stays null when no STDISPB option matches, and is passed unchanged to ReportDefinition_Id.
   */
  private String reportCode;
  private ReportDefinition rd;
  /**
   * Holds the last incremented counter; after the loop, a value of 0 means no existing
   * characteristic was counted.
   */
  private int intval;
  Bool isBillSkip = Bool.FALSE;
  CCBUtils ccbUtils = null;
  /**
   * The skip check runs only when this characteristic type exists.
   */
  CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM_PAUDT");


  /**
   * Returns the flag from the last invoke, or FALSE if invoke has not run.
   */
  public Bool getIsBillSkipped() {
		
		logger.info("IS Bill Skip");
		return isBillSkip;
	}

  
  /**
   * Null until invoke has run.
   */
  public ReportDefinition getReportDefinition() {
    return rd;
  }

  public BigInteger getReturnCode() {
    return null;
  }

  public Bool getIsXmlFile() {
    return null;
  }

  /**
   * This setter and every other setter here except setBill discard their argument, so no batch,
   * file or copy context reaches invoke.
   */
  public void setBatchControl(BatchControl arg0) {

  }

  public void setBatchNumber(BigInteger arg0) {

  }

  public void setBill(Bill arg0) {
    this.bill = arg0;

  }

  public void setExtractAlgorithm(Algorithm arg0) {

  }

  public void setExtractFileName(String arg0) {

  }

  public void setFileHelper(FileHelper arg0) {

  }

  public void setNumberOfCopies(BigInteger arg0) {

  }

  public void setSequenceNumber(BigInteger arg0) {

  }

  public void setToBill(Bill arg0) {
  }


  public void invoke() {
    logger.info("Bill print Report invoke method called >>>>> ");
    ccbUtils = new CCBUtils();
    Bill_Id billId = bill.getId();
    Account account = bill.getAccount();
    logger.info("***Account is  ***  " + account);
    String billCharVal = "";

    // If CM_PAUDT is not defined, no skip decision is made and isBillSkip keeps its current value.
    if (notNull(charTypeId.getEntity())) {
      billCharVal = getBillCharVal("CM_PAUDT");
      logger.info("*** getting bill char value  ***  " + billCharVal);

      // A blank value or "n" in any case prints the bill; any other value, such as "Y", sets the
      // skip flag and reports the invalAcctForbilldisplay message through addError.
      if ((StringUtilities.isBlankOrNull(billCharVal)) || (billCharVal.equalsIgnoreCase("N"))) {
        logger.info("***Printing the bill **********");
        isBillSkip = Bool.FALSE;
      } else {
        logger.info("Bill Print Skip >>>>> ");
        isBillSkip = Bool.TRUE;
        addError(MessageRepository.invalAcctForbilldisplay());
      }

    }


    // Take the service agreement of service type "E" from the bill segments, latest end date first
    Query<QueryResultRow> bsegQuery = createQuery(" From BillSegment bSeg where bSeg.billId=:billID");
    bsegQuery.bindId("billID", billId);
    bsegQuery.addResult("bSegId", "bSeg.id");
    bsegQuery.addResult("endDate", "bSeg.endDate");
    // Descending end date, so when two segments carry type "E" agreements, the one with the later
    // end date wins.
    bsegQuery.orderBy("endDate", -1);

    if (bsegQuery.listSize() > 0) {
      Iterator<QueryResultRow> itrBSeg = bsegQuery.list().iterator();

      while (itrBSeg.hasNext()) {
        BillSegment_Id bSegId = (BillSegment_Id) itrBSeg.next().get("bSegId");
        BillSegment bSeg = bSegId.getEntity();
        ServiceAgreement_Id sAgreementId = bSeg.getServiceAgreement().getId();
        ServiceAgreement sa = sAgreementId.getEntity();
        logger.info("################## Service Agreement ID is : " + sAgreementId);
        // The service type id is trimmed and compared to "E" regardless of case, and the loop
        // stops at the first match.
        if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
            .equalsIgnoreCase("E")) {
          saId = sAgreementId;
          logger.info("################## Valid Utility Service Agreement_Id for Bill-Display is : "
              + saId);
          break;
        }

      }
    }

    // get characteristic values for SA
    if (saId != null) {
      // Both the agreement id and the LMV/HV type code are trimmed before they are placed in the
      // SQL text.
      prestmnt =
          createPreparedStatement("select distinct CHAR_VAL from CI_SA_CHAR where SA_ID='"
              + saId.getIdValue().trim() + "'and CHAR_TYPE_CD='" + getLmvHvSaCharTypeCode().trim()
              + "'");
      prestmnt.list();
    }

    // get feature settings for Bill display and map the char value with option values
    if (saId != null && prestmnt.firstRow() != null) {

      FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id("STDISPB");


      FeatureConfiguration featureConf = featureConf_Id.getEntity();
      Set<?> setOptions = featureConf.getOptions().asSet();

      Iterator<?> iteratorOptions = setOptions.iterator();
      FeatureConfigurationOption featureConfigurationOption = null;
      while (iteratorOptions.hasNext()) {

        featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();
        // Only the first CHAR_VAL row is compared; when an option type matches it regardless of
        // case and spacing, that option's value becomes the report code.
        if (featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase(
            prestmnt.firstRow().getString("CHAR_VAL").trim())) {
          reportCode = featureConfigurationOption.getValue();
          break;

        }
      }
    }


    logger.info("Report Code: " + reportCode);
    rd = new ReportDefinition_Id(reportCode).getEntity();
    logger.info("Report Definition Id: " + new ReportDefinition_Id(reportCode));

    // Setting Bill Char
    BillCharacteristics billChars = bill.getCharacteristics();
    // Each matching characteristic's ad hoc value is parsed as an integer and stored back one
    // higher, so "3" becomes "4"; a value that is not an integer makes parseInt throw.
    for (BillCharacteristic billChar : billChars) {
      BillCharacteristic_DTO billCharDto = billChar.getDTO();
      if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
          getBillCharType())) {
        String charVal = billCharDto.getAdhocCharacteristicValue();
        intval = Integer.parseInt(charVal.trim());
        intval++;
        String incCharVal = Integer.toString(intval);
        billCharDto.setAdhocCharacteristicValue(incCharVal);
        billChar.setDTO(billCharDto);
      }
    }
    // With no matching characteristic, a new one is created with sequence 1 and value "0" and then
    // saved, so the next display raises it to "1".
    if (intval == 0) {
      BillCharacteristic_Id billCharId =
          new BillCharacteristic_Id(new CharacteristicType_Id(getBillCharType()), bill.getId(),
              BigInteger.ONE);
      BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
      billCharDto.setId(billCharId);
      billCharDto.setAdhocCharacteristicValue("0");
      billCharDto.newEntity();
      saveChanges();
    }
    logger.info("Invoke Method Exit >>>>>>> ");

  }

  /**
   * Returns the trimmed value of the first bill characteristic whose type code equals the argument
   * exactly, with case counting, or "" if none does.
   */
  private String getBillCharVal(String charTypeId) {
    BillCharacteristics billChars = bill.getCharacteristics();
    Iterator<BillCharacteristic> itr = billChars.iterator();
    String billcharV = "";
    BillCharacteristic billChar = null;

    while (itr.hasNext()) {
      billChar = itr.next();
      if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charTypeId)) {
        billcharV = billChar.getCharacteristicValue().trim();
        break;
      }

    } // while
    return billcharV;
  }

}
