/*
 * Decides whether an account may register a scheme case, and returns a result element whose
 * ERROR_LBL is "S" on success or "F" with a reason in ERROR_DTL. read runs the checks in a fixed
 * order and returns at the first failure: no open case of six scheme case types, then an allowed
 * supply type code on the utility service agreement, then today inside a registration window, then
 * LPSC and balance amounts from CM_ACCT_BALANCE, then no settled scheme case, and last the bill,
 * pending-case and service-point checks. The helpers share instance fields. read fills the supply
 * type fields before validateCategory reads them, getPrinciplaAndLpscAmt fills the balance fields
 * that read parses, and two validators leave their failure text in message fields that read copies
 * into the result.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Class for object based business service.
 */
public class CmOtsSchemValidations extends CmOtsSchemValidations_Gen {
  public static Logger logger = LoggerFactory.getLogger(CmOtsSchemValidations.class);
  /**
   * Pattern used by validateRegistrationDate to parse both window bounds, in day, month,
   * four-digit year order.
   */
  private static final String DATEFORMATTER = "dd-MM-yyyy";

  /**
   * Result element that read fills and returns. Each exit path writes ERROR_LBL and ERROR_DTL into
   * it, and the open-case path also writes the case id into CHAR_FLD9.
   */
  DataElement root = new DataElement();
  CCBUtils ccbUtils = new CCBUtils();
  ServiceAgreement utilitySA;

  /**
   * Set by read from the utility service agreement's characteristics before validateCategory runs.
   * validateCategory reads supplyTypeCode, so calling it earlier would test the empty default.
   */
  String purposeOfSupply = "";
  String supplyTypeCode = "";
  String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
  /**
   * Balance values stored as strings by getPrinciplaAndLpscAmt from the last CM_ACCT_BALANCE row
   * for the account. They stay null when no row exists.
   */
  String principalAmt = null;
  String lpscAmt = null;
  String principalAmt31Dec = null;
  String lpscAmt31Dec = null;
  String outStandingAmt = null;
  Date brDate = null;
  /**
   * Numeric amounts that read parses from the 31DEC strings. They stay zero when no balance row is
   * found, and a zero LPSC amount fails the check in read.
   */
  BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
  BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
  BigDecimal sanctionLoad = BigDecimal.ZERO;
  /**
   * Result flag: "S" until a check fails, then "F". read writes it to ERROR_LBL on every exit.
   */
  String flg = "S";
  /**
   * Failure texts set by OTSCaseAmountVal and ValAcctBillCharForCaseReg. read copies them into
   * ERROR_DTL when those methods return false. When several checks fail, the text of the last
   * failing one remains.
   */
  String otsAmtMsg = "";
  String AcctBillCharMsg = "";
  String checkLoadMsg = "";

  /**
   * Each failing step writes its own message and returns, so a later check never replaces an
   * earlier failure message. When every check passes, the result carries "S" and "Validation
   * true".
   */
  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    logger.info("****Latest changes made on 26/2/21 as per TI-993****");
    // The header account id is trimmed before use. The string form goes to the SQL-based helpers
    // and the Account_Id to the entity queries.
    String actId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
    Account_Id acctId = new Account_Id(actId);

    logger.info("account ID  " + acctId);
    logger.info("****Data Correction Case Register Validation starts****");
    // Each call returns true only when the account has no open case of that type. The empty branch
    // therefore means none of the six types is open, and any open one leads to the failure branch.
    if (DataCorrectionCaseRegVal(acctId, "CM_OTS20WSS") && DataCorrectionCaseRegVal(acctId, "CM_OTS2020")
        && DataCorrectionCaseRegVal(acctId, "CM_OTS21WSS") && DataCorrectionCaseRegVal(acctId, "CM_OTS2021")
        && DataCorrectionCaseRegVal(acctId, "CM_AKY") && DataCorrectionCaseRegVal(acctId, "CM_INTSCHEME")) {
    } else {
      flg="F";
      // fetchCaseId uses the same joins and open-condition filter as DataCorrectionCaseRegVal,
      // across all six types at once. It returns key 1 as the case id and key 2 as the case type
      // code of the first matching row.
      Map<Integer, String> caseInfo = fetchCaseId(acctId, "CM_OTS20WSS", "CM_OTS2020","CM_OTS21WSS", "CM_OTS2021","CM_AKY","CM_INTSCHEME");
      String caseId = caseInfo.get(1);
      String caseType = caseInfo.get(2);
      root.put(STRUCTURE.CHAR_FLD9, caseId);
      root.put(STRUCTURE.ERROR_LBL, flg);
      String msg = "Case exist in Open status for the Case Type ".concat(caseType);
      root.put(STRUCTURE.ERROR_DTL, msg);
      return root ;    
    }
    logger.info("****Data Correction Case Register Validation ends****");

    logger.info("**** +++++++ Ots Validation starts here +++++++ ****");
    // Window bounds in the DATEFORMATTER pattern, passed to validateRegistrationDate.
    String lmv1Date1 = "01-02-2021";
    String lmv1Date2 = "15-03-2021";
    String purpuseTypeChar = "PUROFSUP";
    String supplyTypeChar = "CMSTCD";

    // The supply type and purpose of supply are read as the CMSTCD and PUROFSUP characteristics of
    // the account's utility service agreement.
    utilitySA = ccbUtils.getUtilitySA(acctId);
    logger.info("utility sa  " + utilitySA);
    supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA,
        new CharacteristicType_Id(supplyTypeChar).getEntity());
    purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA,
        new CharacteristicType_Id(purpuseTypeChar).getEntity());
    logger.info("Supply Type: " + supplyTypeCode);
    logger.info("Purpose of supply : " + purposeOfSupply);

    // A supply type outside the allowed list skips every later check and ends in the
    // expired-registration failure of the final else branch.
    boolean isValidCategory = validateCategory(); // *****************About Category validation**********************
    if (isValidCategory) {
      logger.info("####Dates validation Start####");
     
    
//Condition for Date check ***
      if (!validateRegistrationDate(lmv1Date1, lmv1Date2)) {
        flg = "F";
        root.put(STRUCTURE.ERROR_LBL, flg);
        String msg = "Last Registration Date has been passed";
        root.put(STRUCTURE.ERROR_DTL, msg);
        return root;
      }

//condition for lpscBigDeciAmt ***
      getPrinciplaAndLpscAmt(actId);            //----calling method
      // Both strings of a pair are set in the same loop pass, so a non-null principalAmt means
      // principalAmt31Dec was set as well. The amounts parsed are the 31DEC columns.
      if (notNull(principalAmt)) {
        principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
      }
      if (notNull(lpscAmt)) {
        lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
      }
      logger.info("LPSC Amount " + lpscBigDeciAmt);
      // The LPSC amount must be strictly greater than one: 1.00 fails and 1.01 passes. Zero, the
      // value when no balance row exists, fails.
      if (lpscBigDeciAmt.compareTo(BigDecimal.ONE) > 0) {
        logger.info("case char will be created");
      } else {
        flg = "F";
        root.put(STRUCTURE.ERROR_LBL, flg);
        String msg = "lpsc Amount is less than 1";
        root.put(STRUCTURE.ERROR_DTL, msg);
        return root;
      }
     
      logger.info("ots validation ends here");

     
//condtion for amount validation ***
      logger.info("****OTS Case Amount Validation starts****");
      // OTSCaseAmountVal reads the balance table again on its own and leaves the reason in
      // otsAmtMsg.
      if (!OTSCaseAmountVal(actId)) {
        flg = "F";
        root.put(STRUCTURE.ERROR_LBL, flg);
        root.put(STRUCTURE.ERROR_DTL, otsAmtMsg);
        return root;
      }
      logger.info("****OTS Case Amount Validation ends****");

//condition for Case is in closed status with Case Type OTS
      logger.info("****Case Close Status Validation starts****");
      // Any case of these six types whose status is CM_SETTLE fails the registration, whatever its
      // condition.
      if (CaseCloseStatusVal(acctId, "CM_OTS20WSS") && CaseCloseStatusVal(acctId, "CM_OTS2020")
          && CaseCloseStatusVal(acctId, "CM_OTS2021") && CaseCloseStatusVal(acctId, "CM_OTS21WSS")
          && CaseCloseStatusVal(acctId, "CM_AKY") && CaseCloseStatusVal(acctId, "CM_INTSCHEME")) {
      } else {
        flg = "F";
        root.put(STRUCTURE.ERROR_LBL, flg);
        String msg = "Case exist in closed status for the Case Type(CM_OTS2020 or CM_OTS20WSS or CM_OTS2021 or CM_OTS21WSS or CM_AKY or CM_INTSCHEME )";
        root.put(STRUCTURE.ERROR_DTL, msg);
        return root;
      }
      logger.info("****Close Status Validation ends****");
     
      logger.info("****Validdate Account Bill Char For Case Register starts****");
      // All three checks inside this method run even after one fails, and AcctBillCharMsg keeps
      // the text of the last failed one.
      if (ValAcctBillCharForCaseReg(acctId)) {
      } else {
        flg = "F";
        root.put(STRUCTURE.ERROR_LBL, flg);
        root.put(STRUCTURE.ERROR_DTL, AcctBillCharMsg);
        return root;
      }
      logger.info("****Validdate Account Bill Char For Case Register ends ****");

    } else {
      flg = "F";
      root.put(STRUCTURE.ERROR_LBL, flg);
      String msg = "  OTS scheme registration through WSS has expired now";
      root.put(STRUCTURE.ERROR_DTL, msg);
      return root;
    }

    logger.info(" final flags status ***" + flg);
    root.put(STRUCTURE.ERROR_LBL, flg);
    root.put(STRUCTURE.ERROR_DTL, "Validation true");

    return root;
  }

  /*
   * *****************************************************
   * Method Name: DataCorrectionCaseRegVal()
   * *****************************************************/
  private boolean DataCorrectionCaseRegVal(Account_Id acctId, String caseType) {

    // Returns true when the account has no case of the given type whose condition is open. The
    // join to CaseStatus matches the case's own type and status row, and the case type is trimmed
    // before binding.
    boolean check = true;
    logger.info("***entered account id **** " + acctId);
    Query caseQuery =
        createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
            + " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
            + " and todoCase.caseCondition=:casetypeflag "
            + " and todoCase.caseStatus.id.status = castat.id.status " + " and castat.id.caseType=:caseType1");
    caseQuery.bindId("AccId", acctId);
    caseQuery.bindId("caseType1", new CaseType_Id(caseType.trim()));
    caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
    if (caseQuery.listSize() >= 1) {
      check = false;
      logger.info("***--data Correction cas reg status---***");
    }
    return check;
  }

  /*
   * *****************************************************
   * Method Name: ValAcctBillCharForCaseReg()
   * *****************************************************/
  private boolean ValAcctBillCharForCaseReg(Account_Id acctId) {
    // Starts true and is cleared by any of three independent checks. The first is a latest
    // complete bill with BILLTYPE PROV. The second is an open case of a listed new-connection
    // type. The third is an active or reactivated service agreement of service type E with no
    // service point that is both in service and connected.
    boolean check = true;
    String billBasicChareType = "BILLTYPE";
    ServicePoint_Id servicePoint_Id = null;
    Query<SQLResultRow> query = createQuery(" from Bill bill " + " where bill.account=:acctId "
        + " and bill.billStatus=:billStatus ");
    query.bindId("acctId", acctId);
    query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
    query.addResult("billComptDate", "bill.completedDatetime");
    query.addResult("billId", "bill.id");
    // Ordering by completion time descending makes firstRow the most recently completed bill.
    // Older provisional bills are not examined.
    query.orderBy("billComptDate", -1);

    Bill_Id bill_id = null;

    if (query.listSize() > 0) {
      QueryResultRow resultRow = (QueryResultRow) query.firstRow();
      bill_id = (Bill_Id) resultRow.get("billId");
      if (notNull(bill_id.getEntity())) {
        Query q = createQuery("from BillCharacteristic billChar " + " where billChar.id.bill.id=:billId "
                + " and billChar.id.characteristicType=:billBasicsCType "
                + " and billChar.characteristicValue=:billBasicsValue ");
        q.bindId("billId", bill_id);
        q.bindEntity("billBasicsCType",
        (SimpleKeyedBusinessEntity)new CharacteristicType_Id(billBasicChareType).getEntity());
        // Only the value PROV of characteristic type BILLTYPE on that bill fails the check. Any
        // other value, or no such characteristic, passes.
        q.bindStringProperty("billBasicsValue", BillCharacteristic.properties.characteristicValue,
        "PROV");
       

        if (q.listSize() > 0) {
          check = false;
          AcctBillCharMsg = " Last Bill is Provisional, Case Can Not Be Registered";
          logger.info("***--list fetch against BILLTYPE---***");
        }

      }

    }

    // Any open case of the listed types blocks registration, whatever the bill result was.
    Query caseQuery =
        createQuery(" from ToDoCase todoCase, CaseStatus castat "
            + " where todoCase.accountId=:AccId "
            + " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
            + " and todoCase.caseCondition=:casetypeflag "
            + " and todoCase.caseStatus.id.status = castat.id.status "
            + " and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' ,'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM' ,'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' ,'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE', 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP')");
    caseQuery.bindId("AccId", acctId);
    caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
    if (caseQuery.listSize() > 0) {
      check = false;
      AcctBillCharMsg = " New Case can not be Registered as New Connection Case is in Pending Status ";
      logger.info("***-- list fetch against open casetype---***");
    }
    
    
    Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", acctId.getEntity());
		for(ServiceAgreement sa : saQry.list()) {
			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E") && 
					(sa.getStatus().isActive() || sa.getStatus().isReactivated()) && notNull(sa)) {

				// Stays true when the agreement has no service points, because the loop body never
				// runs. Otherwise it ends true only if some point is in service and connected.
				// Example: the first point is not connected, so the flag becomes false; the second
				// is in service and connected, so the flag becomes true and the loop breaks, and
				// the agreement passes.
				boolean okForLoadEnhancement = true;
				Iterator spiter = sa.getServicePoints().asSet().iterator();
				while (spiter.hasNext()) {
					ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
					servicePoint_Id = sasp.getServicePoint().getId();
					if (servicePoint_Id.getEntity().getServicePointStatus().isInService() && servicePoint_Id.getEntity().getServicePointSourceStatus().isConnected()) {
						okForLoadEnhancement = true;
						break;
					}
					okForLoadEnhancement = false;
				}
				if(!okForLoadEnhancement) {
					check = false;
					AcctBillCharMsg = "account has no records against inservice Service point" ;
					logger.info("***--no sa list fetched against inservice Service point --***");
				}			
				
			} 
		}
    
    return check;
  }

  /*
   * *****************************************************
   * Method Name: CaseCloseStatusVal()
   * *****************************************************/
  private boolean CaseCloseStatusVal(Account_Id acctId, String caseType) {

    // Returns false when the account has any case of the given type whose status code is
    // CM_SETTLE. Unlike DataCorrectionCaseRegVal, it does not filter on case condition.
    boolean check = true;

    Query caseQuery =
        createQuery(" from ToDoCase todoCase, CaseStatus castat " + " where todoCase.accountId=:AccId "
            + " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
            + " and todoCase.caseStatus.id.status = 'CM_SETTLE'" + " and castat.id.caseType=:caseType1");
    caseQuery.bindId("AccId", acctId);
    caseQuery.bindId("caseType1", new CaseType_Id(caseType));
    if (caseQuery.listSize() >= 1) {
      check = false;
      logger.info("***--CaseCloseStatusVal fails---***" + flg);
    }
    return check;
  }

  /*
   * *****************************************************
   * Method Name: OTSCaseAmountVal()
   * *****************************************************/

  private boolean OTSCaseAmountVal(String acctId) {

    // These locals shadow the same-named fields, so this method works on its own copy of the
    // balance row and leaves the fields set by getPrinciplaAndLpscAmt untouched.
    boolean check = true;
    String principalAmt = null;
    String lpscAmt = null;
    String principalAmt31Dec = null;
    String lpscAmt31Dec = null;
    BigDecimal outStandingAmt = null;
    Date brDate = null;
 
    BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
    BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
    BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
    BigDecimal standardPrincipalAmt = new BigDecimal("0");
    StringBuilder query =
        new StringBuilder("SELECT LPSC_AMOUNT_31DEC " + ", LPSC_AMOUNT " + ", UTL_AMOUNT_31DEC " + ", UTL_AMOUNT "
            + ", TOTAL_OUTSTANDING " + ", BR_DATE " + "FROM CM_ACCT_BALANCE " + "WHERE ACCT_ID=:acctId");

    PreparedStatement preparedStatement = null;
    preparedStatement = createPreparedStatement(query.toString());
    preparedStatement.bindString("acctId", acctId, "ACCT_ID");
    List<SQLResultRow> lpscList = preparedStatement.list();

    // When several rows match, the last row's values win. With no rows, the strings stay null and
    // the amounts below remain zero.
    for (SQLResultRow row : lpscList) {
      principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
      lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
      principalAmt = row.getBigDecimal("UTL_AMOUNT").toString();
      lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
      brDate = row.getDate("BR_DATE");
      logger.info("***principalAmt31Dec ***" + principalAmt31Dec);
      logger.info("***lpscAmt31Dec ***" + lpscAmt31Dec);
      logger.info("***principalAmt ***" + principalAmt);
      logger.info("***lpscAmt ***" + lpscAmt);
      logger.info("***brDate ***" + brDate);
    }
    if (notNull(principalAmt31Dec)) {
      principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
    }
    if (notNull(lpscAmt31Dec)) {
      lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
    }
    // The outstanding amount comes from CCBUtils, not from the TOTAL_OUTSTANDING column. A null
    // result leaves it at zero, which passes.
    outStandingAmt = ccbUtils.getOutstngAmnt(acctId);
    if (notNull(outStandingAmt)) {
      outstandingAmtBigDeciAmt = outStandingAmt;
    }

    // Every failing check overwrites otsAmtMsg. With LPSC 0 and principal -5, both checks fail and
    // the principal message is the one returned. This check needs LPSC above zero, which is weaker
    // than the greater-than-one check in read.
    if (lpscBigDeciAmt.compareTo(BigDecimal.ZERO) == -1 || lpscBigDeciAmt.compareTo(BigDecimal.ZERO) == 0) {
      check = false;
      otsAmtMsg = "Amount Validation failed lpscBigDeciAmt";
      logger.info("***--lpsc Amount Val fail---***");
    }

    // Principal and outstanding may be zero but not negative: 0 passes, -0.01 fails.
    if (principalBigDeciAmt.compareTo(standardPrincipalAmt) == -1) {		
      check = false;
      otsAmtMsg = "Amount Validation failed principalBigDeciAmt";
      logger.info("***--principal Amount Val fails---***");
    }

    if (outstandingAmtBigDeciAmt.compareTo(standardPrincipalAmt) == -1) {
      check = false;
      otsAmtMsg = "Amount Validation failed outstanding";
      logger.info("***--outstanding Amount Valfails---***");
    }

    return check;
  }
 

  /*
   * *****************************************************
   * Method Name: validateCategory()
   * *****************************************************/
  private boolean validateCategory() {

    // supplyTypeCode must equal one of these twelve strings exactly. A null or space-padded value
    // does not match and fails.
    List<String> SupplyTypeList = new ArrayList<String>();
    SupplyTypeList.add("10");
    SupplyTypeList.add("11");
    SupplyTypeList.add("12");
    SupplyTypeList.add("13");
    SupplyTypeList.add("14");
    SupplyTypeList.add("15");
    SupplyTypeList.add("16");
    SupplyTypeList.add("17");
    SupplyTypeList.add("18");
    SupplyTypeList.add("50");
    SupplyTypeList.add("51");
    SupplyTypeList.add("52");

    boolean supplyTypeFlagVal = false;
    if (SupplyTypeList.contains(supplyTypeCode)) {
      supplyTypeFlagVal = true;
    }
    if (supplyTypeFlagVal == false) {
      flg = "F";
      logger.info("***--validateCategory status ---***" + flg);
    }
    return supplyTypeFlagVal;
  }

  /*
   * *****************************************************
   * Method Name: validateRegistrationDate()
   * *****************************************************/
  private boolean validateRegistrationDate(String startDateStr, String endDateStr) {

    boolean check = true;
    Date endDate = null;
    Date startDate = null;
    try {
      // A parse failure of either bound makes the window check fail instead of propagating the
      // exception.
      startDate = new DateFormat(DATEFORMATTER).parseDate(startDateStr);
      endDate = new DateFormat(DATEFORMATTER).parseDate(endDateStr);
    } catch (DateFormatParseException e) {
      e.printStackTrace();
      return false;
    }
    // Only the date part of the system date-time is compared, so the start day and the end day
    // themselves are still inside the window.
    if (getSystemDateTime().getDate().isAfter(endDate) || getSystemDateTime().getDate().isBefore(startDate)) {
      check = false;
      logger.info("***--validate RegistrationDate fails---***" + flg);
    }
    return check;
  }

  /*
   * *****************************************************
   * Method Name: getPrinciplaAndLpscAmt()
   * *****************************************************/
  private void getPrinciplaAndLpscAmt(String acctId) {

    // Copies the last matching CM_ACCT_BALANCE row into the instance fields, TOTAL_OUTSTANDING and
    // BR_DATE included. With no row, the fields keep their prior values, which start as null.
    StringBuilder query =
        new StringBuilder("SELECT LPSC_AMOUNT_31DEC " + ", LPSC_AMOUNT " + ", UTL_AMOUNT_31DEC " + ", UTL_AMOUNT "
            + ", TOTAL_OUTSTANDING " + ", BR_DATE " + "FROM CM_ACCT_BALANCE " + "WHERE ACCT_ID=:acctId");
    PreparedStatement preparedStatement = null;
    preparedStatement = createPreparedStatement(query.toString());
    preparedStatement.bindString("acctId", acctId.trim(), "ACCT_ID");
    List<SQLResultRow> lpscList = preparedStatement.list();

    for (SQLResultRow row : lpscList) {
      principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
      lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
      principalAmt = row.getBigDecimal("UTL_AMOUNT").toString();
      lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
      outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
      brDate = row.getDate("BR_DATE");
    }
  }

  /*
   * *****************************************************
   * Method Name: fetchCaseId()
   * *****************************************************/
  private Map<Integer, String> fetchCaseId(Account_Id acctId, String caseType1, String caseType2, String caseType3, String caseType4, String caseType5, String caseType6 ) {
    // Stays empty when no open case of the six types exists. Otherwise key 1 holds the trimmed
    // case id and key 2 the trimmed case type code of the first row; the query sets no ordering.
    Map<Integer, String> caseInfo = new HashMap<Integer, String>();
    logger.info("***entered account id **** " + acctId);
    Query<QueryResultRow> caseQuery =
        createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
            + " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
            + " and todoCase.caseCondition=:casetypeflag "
            + " and todoCase.caseStatus.id.status = castat.id.status "
            + " and castat.id.caseType IN(:caseType1, :caseType2 , :caseType3, :caseType4, :caseType5, :caseType6 )");

    caseQuery.bindId("AccId", acctId);
    caseQuery.bindId("caseType1", new CaseType_Id(caseType1.trim()));
    caseQuery.bindId("caseType2", new CaseType_Id(caseType2.trim()));
    caseQuery.bindId("caseType3", new CaseType_Id(caseType3.trim()));
    caseQuery.bindId("caseType4", new CaseType_Id(caseType4.trim()));
    caseQuery.bindId("caseType5", new CaseType_Id(caseType5.trim()));
    caseQuery.bindId("caseType6", new CaseType_Id(caseType6.trim()));
    caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
    caseQuery.addResult("caseId", "todoCase.id");
    // castat.id is the composite CaseStatus id, and the case type code is extracted from it below.
    caseQuery.addResult("caseType", "castat.id");
    if (!isNull(caseQuery.firstRow())) {
      ToDoCase_Id todocaseid = (ToDoCase_Id) (caseQuery.firstRow()).getId("caseId", ToDoCase.class);
      CaseStatus_Id caseTypeid = (CaseStatus_Id) (caseQuery.firstRow()).getId("caseType", CaseStatus.class);
      String caseId =  todocaseid.getIdValue().trim();
      String caseTypeCd = caseTypeid.getCaseTypeId().getIdValue().trim();
      logger.info("CaseId " +todocaseid+ "CaseType " +caseTypeCd);
      caseInfo.put(1, caseId);
      caseInfo.put(2, caseTypeCd);
    }
    return caseInfo;
  }
}
