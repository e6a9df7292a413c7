package com.norritec.cm.domain.billing;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmBillCycleUpdate_Impl extends CmBillCycleUpdate_Gen
    implements EnterStatusValidationAlgorithmSpot {

  /**
   * Set by setCase before invoke; every helper reads its characteristics, account or premise from
   * it.
   */
  ToDoCase toDoCase;
  /**
   * Holds the premise characteristic currently visited by retrievePremiseCharacteristicValues;
   * only that method reads it.
   */
  PremiseCharacteristic premiseCharacteristic;
  /**
   * Filled by retrievePremiseCharacteristicValues from the SDOFICE premise characteristic and cut
   * down in invoke; if no such characteristic is found it stays empty, and invoke then skips the
   * sub division check.
   */
  String subDivision = "";
  String subDivisionDescription = "";

  /**
   * Characteristic type codes for the book number and the bill cycle; getCharactersticValue
   * compares against these to choose between the ad hoc value and the predefined value.
   */
  String charBookNo = "BOOKNO";
  String charBillCycl = "CMBILCYC";
  /**
   * Account of the case, loaded in invoke and reused by updateValues and the premise lookup;
   * acctId is its key as a string, which updateAcctChar binds.
   */
  Account acct;
  private String acctId = null;

  /**
   * Only ever assigned by updateValues, so a value from an earlier call stays when a later query
   * returns no rows.
   */
  ServicePoint sp;

  private static final String SBMCUST = "SBMCUST";

  private static final Logger logger = LoggerFactory
      .getLogger(CmBillCycleUpdate_Impl.class);

  /**
   * Must run before invoke, which dereferences the case straight away.
   */
  public void setCase(ToDoCase paramToDoCase) {
    this.toDoCase = paramToDoCase;
  }

  public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

  }

  public void invoke() {
    logger.info("Entering CmBillCycleUpdate_Impl, method invoke()");

    // Resolves the BOOKNO type entity for the route query binding and reads the case's ad hoc book
    // number; bkNo is null when the case has no BOOKNO characteristic.
    CharacteristicType_Id bookNo = new CharacteristicType_Id(charBookNo);
    CharacteristicType charType = bookNo.getEntity();
    String mrroute = "";
    String bkNo = getCharactersticValue(bookNo);
    logger.info(" Book No >>>>" + bkNo);
    String divCode = "";

    // The CMBILCYC case value is a meter read cycle code; mtrReadCyl is looked up from it and
    // later supplies both the route filter and the account's bill cycle.
    CharacteristicType_Id billCyc = new CharacteristicType_Id(charBillCycl);
    String billCycl = getCharactersticValue(billCyc);
    MeterReadCycle_Id mtrId = new MeterReadCycle_Id(billCycl);
    MeterReadCycle mtrReadCyl = mtrId.getEntity();

    // Query for service route
    Query<String> mrrcQuery = null;
    try {
      // Sets acct and acctId; updateAcctChar and updateValues depend on them, so an exception
      // before this point leaves them unset.
      acct = this.toDoCase.getAccountId().getEntity();
      acctId = acct.getId().getIdValue();
      // Finds route characteristics of type BOOKNO whose ad hoc value equals the book number,
      // limited to routes of the chosen meter read cycle, and returns only the route code.
      mrrcQuery = createQuery("from MeterReadRouteCharacteristic mrrc where "
          + "mrrc.id.characteristicType=:bookType  and mrrc.adhocCharacteristicValue=:charVal and "
          + "mrrc.id.meterReadRoute.id.meterReadCycle = :billCycl");
      mrrcQuery.bindEntity("bookType", charType);
      mrrcQuery.bindStringProperty("charVal",
          MeterReadRouteCharacteristic.properties.adhocCharacteristicValue,
          bkNo);
      mrrcQuery.bindEntity("billCycl", mtrReadCyl);
      mrrcQuery.addResult("serviceRoute",
          "mrrc.id.meterReadRoute.id.meterReadRoute");
      logger.info("Query to fetch service Route is " + mrrcQuery.toString());
    } catch (Exception ex) {
      // A failure here is logged and swallowed; mrrcQuery can then still be null, which the check
      // below treats the same as no match.
      ex.printStackTrace();
      logger.error(ex.getMessage());
    }
    // With several matching routes, firstRow takes the first; with none, mrroute stays empty and
    // the no-book-number error is added.
    if (notNull(mrrcQuery) && mrrcQuery.listSize() > 0) {
      mrroute = mrrcQuery.firstRow();
      logger.info(" : mrroute is : " + mrroute);
    } else {
      addError(MessageRepository.noBookNumberAvailable());
    }

    // The first six characters form the division code, e.g. "12345678" gives "123456". A shorter
    // book number leaves it unset, so it does not match the sub division.
    if (!isBlankOrNull(bkNo) && bkNo.length() >= 6) {
      divCode = bkNo.substring(0, 6);
    }

    // Fills subDivision and subDivisionDescription as a side effect; the check below reads
    // subDivision.
    retrievePremiseCharacteristicValues(acct);

    if (!isBlankOrNull(subDivision) && subDivision.length() > 3) {
      // Drops the first three characters and the last one, e.g. "ABC123456Z" becomes "123456"; a
      // value of three characters or fewer is never compared.
      subDivision = subDivision.substring(3, subDivision.length() - 1);

      // Compared after trimming; when divCode was left empty, only an empty remainder passes.
      if (!subDivision.trim().equals(divCode)) {
        addError(MessageRepository.invalidBookNoSDO());
      }
    }

    // Changes the values of the Account with new Value.
    updateValues(bkNo, mrroute, mtrReadCyl);
    logger.info("Exiting CmBillCycleUpdate_Impl, method invoke()");

    // Bill cycles other than MVMS, PVMS, DVMS and PUMS mark the account as
    // MRI customer, the others as SBM customer.
    AccountCharacteristic_DTO accountCharacteristic_DTO = null;
    // Only case characteristics of type CMBILCYC drive the flags; each one found runs the branch
    // below against the account's current characteristics.
    for (CaseCharacteristic caseChar : this.toDoCase.getCharacteristics()) {
      if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
          .equalsIgnoreCase("CMBILCYC")) {
        boolean isSBMCustContain = false;
        AccountCharacteristics account =
            this.toDoCase.fetchAccount().getCharacteristics();
        // The nested checks together mean: the value, trimmed and ignoring case, is none of MVMS,
        // PVMS, DVMS or PUMS.
        if (!caseChar.getCharacteristicValue().trim()
            .equalsIgnoreCase("MVMS")) {
          if (!caseChar.getCharacteristicValue().trim()
              .equalsIgnoreCase("PVMS")) {
            if (!caseChar.getCharacteristicValue().trim()
                .equalsIgnoreCase("DVMS")) {
              if (!caseChar.getCharacteristicValue().trim()
                  .equalsIgnoreCase("PUMS")) {
                boolean isMRICustomer = false;

                // updateAcctChar rewrites every row of a type for the account, so it runs once per
                // matching characteristic row; isMRICustomer records whether any MRICUST row
                // exists.
                for (AccountCharacteristic actchar : account) {
                  if (actchar.fetchIdCharacteristicType().getId()
                      .getIdValue().trim()
                      .equalsIgnoreCase(SBMCUST)) {

                    updateAcctChar(SBMCUST, "N");

                  }
                  if (actchar.fetchIdCharacteristicType().getId()
                      .getIdValue().trim()
                      .equalsIgnoreCase("MRICUST")) {
                    isMRICustomer = true;
                    updateAcctChar("MRICUST", "Y");
                  }
                }
                // With no MRICUST row to update, a new one is created with value Y, effective on
                // the current system date.
                if (!isMRICustomer) {
                  accountCharacteristic_DTO =
                      new AccountCharacteristic_DTO();
                  AccountCharacteristic_Id characteristic_Id =
                      new AccountCharacteristic_Id(
                          new CharacteristicType_Id("MRICUST").getEntity(),
                          this.toDoCase.fetchAccount(),
                          getSystemDateTime().getDate());
                  accountCharacteristic_DTO.setId(characteristic_Id);
                  accountCharacteristic_DTO.setCharacteristicValue("Y");
                  accountCharacteristic_DTO.newEntity();
                }

                // Skips the SBM branch below for this characteristic.
                continue;
              }
            }
          }
        }
        // Reached for MVMS, PVMS, DVMS and PUMS: MRICUST rows are set to N and SBMCUST rows to Y.
        for (AccountCharacteristic actchar : account) {
          if (actchar.fetchIdCharacteristicType().getId().getIdValue()
              .trim()
              .equalsIgnoreCase("MRICUST")) {
            updateAcctChar("MRICUST", "N");
          }
          if (actchar.fetchIdCharacteristicType().getId().getIdValue()
              .trim()
              .equalsIgnoreCase(SBMCUST)) {
            isSBMCustContain = true;
            updateAcctChar(SBMCUST, "Y");
          }
        }
        // Creates an SBMCUST characteristic effective on the current system date when the account
        // has none; existing rows are only updated.
        if (!isSBMCustContain) {
          accountCharacteristic_DTO = new AccountCharacteristic_DTO();
          AccountCharacteristic_Id characteristic_Id =
              new AccountCharacteristic_Id(
                  new CharacteristicType_Id(SBMCUST).getEntity(),
                  this.toDoCase.fetchAccount(),
                  getSystemDateTime().getDate());
          accountCharacteristic_DTO.setId(characteristic_Id);
          accountCharacteristic_DTO.setCharacteristicValue("Y");
          accountCharacteristic_DTO.newEntity();
        }
      }
    }
  }

  /**
   * 
   * Changes the values of the Account with new Value.
   */
  private void updateValues(String bkNo, String mrroute,
      MeterReadCycle mtrReadCyl) {
    logger.info("Entering CmBillCycleUpdate_Impl, method updateValues");

    // Takes the case premise; without one, the premise-required error is added and sp keeps
    // whatever value it already held.
    Premise premise = this.toDoCase.fetchPremise();
    if (notNull(premise)) {
      Query spQuery =
          createQuery("from ServicePoint sp where sp.premise=:premise");
      spQuery.bindEntity("premise", premise);
      Iterator spIterator = spQuery.list().iterator();

      // The loop keeps only the last service point the query returns, in whatever order the query
      // yields them.
      while (spIterator.hasNext()) {
        this.sp = ((ServicePoint) spIterator.next());
      }
    } else {
      addError(MessageRepository.premiseRequired());
    }

    if (notNull(this.sp)) {
      logger.info("CI_SP Update Started");
      // Writes the meter read cycle code and the route straight to CI_SP by SQL; mrroute is empty
      // when no route matched in invoke.
      PreparedStatement stmt = createPreparedStatement(
          "update CI_SP set MR_CYC_CD = :mr_cyc_cd , MR_RTE_CD = :mr_rte_cd where SP_ID =:sp_id");

      stmt.bindId("sp_id", this.sp.getId());
      stmt.bindId("mr_cyc_cd", mtrReadCyl.getId());
      stmt.bindString("mr_rte_cd", mrroute, "mr_rte_cd");
      // The count of updated rows is only logged.
      int stmtReturn = stmt.executeUpdate();

      stmt.close();

      logger.info(
          "CI_SP Update Ended - updated rows " + stmtReturn);
    }
    try {
      AccountCharacteristic_DTO accountCharacteristic_DTO = null;
      AccountCharacteristics accChars =
          this.acct.getCharacteristics();
      // Only the first BOOKNO characteristic found gets the new ad hoc value; if the account has
      // none, no row is added.
      for (AccountCharacteristic accChar : accChars) {

        if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim()
            .equalsIgnoreCase(charBookNo)) {
          accountCharacteristic_DTO = accChar.getDTO();
          accountCharacteristic_DTO.setAdhocCharacteristicValue(bkNo);
          accChar.setDTO(
              (DataTransferObject) accountCharacteristic_DTO);

          break;
        }
      }

      Account_DTO acctDto = this.acct.getDTO();
      // The account's bill cycle comes from the meter read cycle's bill cycle, and the book number
      // is reused as the access group code.
      acctDto.setBillCycleId(new BillCycle_Id(
          mtrReadCyl.getBillCycle().getId().getIdValue()));
      acctDto.setAccessGroupId(new AccessGroup_Id(bkNo));
      // Saves through the entity fetched from the case's account id, the same id acct was loaded
      // from in invoke.
      this.toDoCase.getAccountId().getEntity()
          .setDTO((DataTransferObject) acctDto);
    } catch (Exception ex) {

      // Any failure is logged and passed on, so the case does not proceed.
      logger.error(ex);
      // Runtime exceptions are rethrown unchanged; checked ones are wrapped in a RuntimeException.
      if (ex instanceof RuntimeException) {
        throw (RuntimeException) ex;
      }
      throw new RuntimeException(ex);
    }

    logger.info("Exiting CmBillCycleUpdate_Impl, method updateValues");
  }

  /**
   * 
   * fetch the Case Characteristic values for the given case characteristic
   * type
   */
  private String getCharactersticValue(CharacteristicType_Id charType) {
    // Stays null when no case characteristic has the requested type, or when the type is neither
    // BOOKNO nor CMBILCYC.
    String charValue = null;
    try {

      Iterator<CaseCharacteristic> charIterator =
          this.toDoCase.getCharacteristics().iterator();
      while (charIterator.hasNext()) {
        CaseCharacteristic caseCharacterstic = charIterator.next();
        String caseChar =
            caseCharacterstic.fetchIdCharacteristicType().getId().getIdValue()
                .trim();
        // Type codes are trimmed on both sides and compared case-sensitively, unlike the
        // case-insensitive checks in invoke.
        if (caseChar.equals(charType.getIdValue().toString().trim())) {

          if (caseChar.equals(charBookNo)) {
            // The book number is read from the ad hoc value without trimming; the bill cycle is
            // read from the predefined value and trimmed. The first match ends the search.
            charValue = caseCharacterstic.getAdhocCharacteristicValue();
            break;
          } else if (caseChar.equals(charBillCycl)) {
            charValue =
                caseCharacterstic.getCharacteristicValue().toString().trim();

            break;
          }
        }
      }
    } catch (Exception ex) {

      // Exceptions are only logged; a value is never assigned before a failure, so the method then
      // returns null.
      logger.error(ex);
    }
    return charValue;
  }

  /**
   * 
   * Retrieves the Premise Charteristic value Subdivision description from
   * the given account.
   */
  private void retrievePremiseCharacteristicValues(Account account) {
    ServicePoint servicePoint = null;
    Premise premise = null;
    // The query runs outside the try, so its failures reach invoke; failures during the walk below
    // are only logged.
    Query<ServiceAgreement> saQuery =
        createQuery(" from ServiceAgreement sa where sa.account=:account ");
    saQuery.bindEntity("account", account);
    List<ServiceAgreement> saList = saQuery.list();
    try {

      for (ServiceAgreement agreement : saList) {
        // Only agreements whose service type code is E are examined.
        if (agreement.getServiceAgreementType().getServiceType().getId()
            .getIdValue().trim().equalsIgnoreCase("E")) {
          Set saspSet = agreement.getServicePoints().asSet();
          Iterator saspIterator = saspSet.iterator();
          while (saspIterator.hasNext()) {
            ServiceAgreementServicePoint serviceAgreementServicePoint =
                (ServiceAgreementServicePoint) saspIterator.next();

            servicePoint = serviceAgreementServicePoint.getServicePoint();
            if (notNull(servicePoint)) {
              premise = servicePoint.getPremise();
              if (notNull(premise)) {
                Set premCharSet = premise.getCharacteristics().asSet();
                Iterator premCharIterator = premCharSet.iterator();
                // Each SDOFICE characteristic on each premise overwrites both fields, so the last
                // one visited wins, as set iteration order decides.
                while (premCharIterator.hasNext()) {
                  this.premiseCharacteristic =
                      (PremiseCharacteristic) premCharIterator.next();
                  if (this.premiseCharacteristic.getId()
                      .getCharacteristicTypeId().getIdValue().trim()
                      .equalsIgnoreCase("SDOFICE")) {
                    // subDivision is foreign key value 1 of the characteristic, trimmed.
                    subDivision = this.premiseCharacteristic
                        .getCharacteristicValueForeignKey1().trim();

                    Set subDivSet = this.premiseCharacteristic
                        .fetchIdCharacteristicType().getValues().asSet();
                    Iterator subDivIterator = subDivSet.iterator();
                    // The description is taken from whichever value the characteristic type's
                    // value set yields first.
                    if (subDivIterator.hasNext()) {
                      CharacteristicValue subDivCharacteristicValue =
                          (CharacteristicValue) subDivIterator.next();

                      subDivisionDescription = subDivCharacteristicValue
                          .fetchLanguageDescription().trim();
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch (Exception ex) {
      logger.error(ex);
    }
  }

  /**
   * 
   * Updates the Account Charcteristic value for the given account id keep
   * single value for MRICUST and SBMCUST
   */
  private void updateAcctChar(String custType, String charVal) {
    try {
      // Updates every row of the given type for acctId across all effective dates; acctId must
      // already be set by invoke.
      PreparedStatement stmt = createPreparedStatement(
          "update ci_acct_char set char_val = :char_val"
              + " where acct_id = :acct_id"
              + " and char_type_cd = :char_type_cd ");
      stmt.bindString("char_val", charVal, "CHAR_VAL");
      stmt.bindString("acct_id", acctId, "ACCT_ID");
      stmt.bindString("char_type_cd", custType, "CHAR_TYPE_CD");
      int stmtReturn = stmt.executeUpdate();
      stmt.close();
      logger.info(stmtReturn + " Account Char updated for char "
          + custType);
    } catch (Exception e) {
      // Errors are printed and swallowed, so a failed update does not stop invoke.
      e.printStackTrace();
    }

  }

}
