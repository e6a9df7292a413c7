/*
 * Decides whether an account may register a scheme case and reports the outcome in one response
 * element. read() takes the account id from the page header and loads the utility service
 * agreement's supply-type and purpose-of-supply characteristics and its sanction load into fields.
 * It then runs the checks in a fixed order. The first failing check writes a flag and a message
 * into root and returns at once. The helper checks read those fields and also fill the amount
 * fields and the otsAmtMsg and AcctBillCharMsg messages, so read() must set the account data
 * before calling them.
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
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmInstScheVal extends CmInstScheVal_Gen {
	Logger logger = LoggerFactory.getLogger(CmInstScheVal.class);

	private static final String DATEFORMATTER = "dd-MM-yyyy";
	/**
	 * The single response element that every exit path of read() fills and returns; ERROR_LBL
	 * carries the flag and ERROR_DTL the message.
	 */
	DataElement root= new DataElement();	
	CCBUtils ccbUtils=new CCBUtils();
	ServiceAgreement utilitySA ;
	String purposeOfSupply="";
	String supplyTypeCode="";
	String queryCondition=" and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	/**
	 * The amount strings and brDate are filled by getPrinciplaAndLpscAmt from the account's
	 * CM_ACCT_BALANCE row; they stay null when the account has no row.
	 */
	String principalAmt=null;
	String lpscAmt=null;
	String principalAmt31Dec=null;
	String lpscAmt31Dec=null;
	String outStandingAmt=null;
	Date brDate=null;
	/**
	 * Zero defaults mean the amount comparisons in read() still run, and fail the minimum of 1,
	 * when no balance row exists.
	 */
	BigDecimal principalBigDeciAmt=BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt=BigDecimal.ZERO;
	/**
	 * Load in kW summed by getSanctionLoad and compared against the upper limit of 5 in checkLoad2
	 * and checklpscadjustment.
	 */
	BigDecimal sanctionLoad=BigDecimal.ZERO;
	/**
	 * Result label written to ERROR_LBL: "S" for a full pass, "F" for a failed check, "R" when an
	 * open scheme case already exists, "X" when a settled one exists.
	 */
	String flg="S";
	/**
	 * Set by OTSCaseAmountVal and ValAcctBillCharForCaseReg when they fail, and copied into
	 * ERROR_DTL by read().
	 */
	String otsAmtMsg="";
	String AcctBillCharMsg="";
	String checkLoadMsg="";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("****Latest changes made on 10/09/21 as per TI-1061 and 1060 ****");
		// The trimmed string id is kept alongside the Account_Id because the SQL helpers bind the
		// plain string.
		String actId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		Account_Id acctId=new Account_Id(actId);
		logger.info("account ID  "+acctId);

		logger.info("**** +++++++ Ots Validation starts here +++++++ ****");
		// Start and end of the registration window, in DATEFORMATTER's day-month-year pattern,
		// passed to validateRegistrationDate.
		String lmv1Date1 = "30-04-2022";
		String lmv1Date2 = "30-08-2022";
		String purpuseTypeChar="PUROFSUP";
		String supplyTypeChar="CMSTCD";

		// Everything computed next (supply type, purpose of supply, sanction load) comes from this
		// utility service agreement, and the later checks rely on those fields.
		utilitySA=ccbUtils.getUtilitySA(acctId);
		logger.info("utility sa  "+utilitySA);
		supplyTypeCode=ccbUtils.getServiceAgreementCharacteristicValue(utilitySA,new CharacteristicType_Id(supplyTypeChar).getEntity());
		purposeOfSupply=ccbUtils.getServiceAgreementCharacteristicValue(utilitySA,new CharacteristicType_Id(purpuseTypeChar).getEntity());
		// Contract quantities of the agreement converted to kW and summed, e.g. 10 kVA plus 5 BHP
		// gives 12.7.
		sanctionLoad=getSanctionLoad(utilitySA.getId().getIdValue());
		logger.info("Supply Type: "+supplyTypeCode);
		logger.info("Purpose of supply : " +purposeOfSupply);
		logger.info("Saction load : "+sanctionLoad);


		logger.info("pending offCycle bill validation start");
		// A pending off-cycle bill is checked before anything else, so it is reported ahead of any
		// other failure.
		if(!pendingOffCycleBillVal(acctId)){
			flg="F";
			root.put(STRUCTURE.ERROR_LBL,flg);
			String msg="Account has pending offcycle Bill, please contact SDO office";
			root.put(STRUCTURE.ERROR_DTL,msg);
			return root;
		}
		logger.info("pending offCycle bill validation End");

		logger.info("lpscwave off adjument validation starts");
		// Fails when the purpose of supply and load qualify but no suitable frozen LPSC waiver
		// adjustment exists; accounts that do not qualify pass here.
		if(!checklpscadjustment(acctId)){
			flg="F";
			root.put(STRUCTURE.ERROR_LBL,flg);
			String msg="Consumer is not Eligible for Scheme";
			root.put(STRUCTURE.ERROR_DTL,msg);
			return root;
		}
		logger.info("lpscwave off adjument validation END");



		logger.info("****Data Correction Case Register Validation starts****");
		
		// The && chain stops at the first case type with an open case, so a single open case of
		// any of these nine types sends control to the else branch.
		if(DataCorrectionCaseRegVal(acctId,"CM_INTSCHE22")&&DataCorrectionCaseRegVal(acctId,"CM_AKYWSS22")&&DataCorrectionCaseRegVal(acctId,"CM_INTSCHE21")&&DataCorrectionCaseRegVal(acctId,"CM_AKYWSS21")&&DataCorrectionCaseRegVal(acctId,"CM_INTSCHEME")&&DataCorrectionCaseRegVal(acctId,"CM_OTS20WSS")&&DataCorrectionCaseRegVal(acctId,"CM_OTS2020")&&DataCorrectionCaseRegVal(acctId,"CM_OTS21WSS")&&DataCorrectionCaseRegVal(acctId,"CM_OTS2021")){

			logger.info("****Pay Audit char Validation starts ****");
			// Only a pay audit value of "Y", in any case, blocks registration; an empty or missing
			// characteristic lets the flow continue.
			if(!StringUtilities.isEmptyOrNull(ccbUtils.retrieveAccountCharacteristicValues(acctId.getEntity(), new CharacteristicType_Id("CM_PAUDT").getEntity()))){
				String payAuditChar=ccbUtils.retrieveAccountCharacteristicValues(acctId.getEntity(), new CharacteristicType_Id("CM_PAUDT").getEntity());
				logger.info("****Pay Audit char value is ****"+payAuditChar);
				if(payAuditChar.equalsIgnoreCase("Y")){
					logger.info("****Pay Audit char value is Y , cannot register case****");
					String msg ="Pay Audit char value is Y , cannot register case";
					root.put(STRUCTURE.ERROR_LBL,"F");
					root.put(STRUCTURE.ERROR_DTL,msg);
					return root;
				}
			}
			logger.info("****Pay Audit char Validation ends****");			
		}else{
			// An open scheme case already exists: report its id and type
			flg = "F";
			// Key 1 holds the open case's id and key 2 its case type, taken from the first
			// matching row.
			Map<Integer,String> caseInfo=fetchCaseId(acctId,"CM_AKYWSS22","CM_INTSCHE22","CM_INTSCHE21","CM_AKYWSS21","CM_INTSCHEME","CM_OTS20WSS","CM_OTS2020","CM_OTS2021","CM_OTS21WSS");
			String caseId=caseInfo.get(1);
			String caseType=caseInfo.get(2);
			String msg = "Case exist in Open status for the Case Type ".concat(caseType);
			flg = "R";
			msg = "Case Exist In Open Status For The Case Type ".concat(caseType);
			// The existing case id is returned in CHAR_FLD9 with label "R", so the caller can see
			// which case is already open.
			root.put(STRUCTURE.CHAR_FLD9,caseId);
			root.put(STRUCTURE.ERROR_LBL, flg);
			root.put(STRUCTURE.ERROR_DTL, msg);
			return root;
		}
		logger.info("****Data Correction Case Register Validation ends****");


		// Supply type must be one of the listed category codes before any date, load or amount
		// rule is applied.
		boolean isValidCategory=validateCategory();
		if(isValidCategory){
logger.info("####Dates validation Start####");

			if(!validateRegistrationDate(lmv1Date1,lmv1Date2)){
				flg="F";
				root.put(STRUCTURE.ERROR_LBL,flg);
				String msg="Last Registration Date has been passed";
				root.put(STRUCTURE.ERROR_DTL,msg);
				return root;
			}

			logger.info("####Load validation Start####");
			// Purpose-of-supply and load rule: LMV1 and LMV5 always pass, LMV2 only with a
			// sanction load above 0 and up to 5.
			if(!checkLoad2()){
				
				flg="F";
				root.put(STRUCTURE.ERROR_LBL,flg);
				String msg="Consumer is not Eligible for Scheme";
				root.put(STRUCTURE.ERROR_DTL,msg);
				return root;
			}

			// Fills the amount fields from the balance table. The two current-amount strings are
			// set in the same loop as their year-end counterparts, so a non-null test on one shows
			// the row existed.
			getPrinciplaAndLpscAmt(actId);
			if(notNull(principalAmt)) {
				principalBigDeciAmt = new  BigDecimal(principalAmt31Dec); 
			}
			if(notNull(lpscAmt)) {
				lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
			}

			logger.info("LPSC Amount "+lpscBigDeciAmt);
			// compareTo returning -1 means strictly less than 1, so an LPSC amount of 0.99 fails
			// and 1.00 passes.
			if(lpscBigDeciAmt.compareTo(BigDecimal.ONE) == -1){
				logger.info("lpsc Amount is less than 1");
				flg="F";
				root.put(STRUCTURE.ERROR_LBL,flg);
				String msg="lpsc Amount is less than 1";
				root.put(STRUCTURE.ERROR_DTL,msg);
				return root;
			}
			logger.info("ots validation ends here");

			logger.info("****OTS Case Amount Validation starts****");

			// Re-reads the balance row on its own and also checks the outstanding amount;
			// otsAmtMsg holds the reason for the last failing test.
			if(!OTSCaseAmountVal(actId)){

				flg="F";
				root.put(STRUCTURE.ERROR_LBL,flg);
				root.put(STRUCTURE.ERROR_DTL,otsAmtMsg);
				return root;
			}
			logger.info("****OTS Case Amount Validation ends****");

				// A bill-after date later than today blocks registration; a missing date or
				// today's date passes.
				if((notNull(acctId.getEntity().getBillAfter()))){
				Date billAferDate=acctId.getEntity().getBillAfter();
				if(billAferDate.isAfter(getSystemDateTime().getDate())){
				flg="F";
				root.put(STRUCTURE.ERROR_LBL,flg);
			    root.put(STRUCTURE.ERROR_DTL,"Bill after Date is future Date");
				return root;
				}
			}
			
			
			logger.info("****Case Close Status Validation starts****");
			
			
			// A settled case of either scheme type blocks a new registration and returns label "X"
			// instead of "F".
			if(CaseCloseStatusVal(acctId,"CM_INTSCHE22")&&CaseCloseStatusVal(acctId,"CM_AKYWSS22")){
				logger.info("****Close Status Validation ends****");
			} else {
				flg = "X";
				String msg = "Case exist in closed status for the Case Type(CM_INTSCHE22 or CM_AKYWSS22)";
				root.put(STRUCTURE.ERROR_LBL, flg);
				root.put(STRUCTURE.ERROR_DTL, msg);
				return root;
			}
			



			logger.info("****Validdate Account Bill Char For Case Register starts****");


			// Runs three account checks (latest bill type, open new-connection cases, in-service
			// service points) and returns false if any one fails.
			if(!ValAcctBillCharForCaseReg(acctId)){
				flg="F";
			root.put(STRUCTURE.ERROR_LBL,flg);
			root.put(STRUCTURE.ERROR_DTL,AcctBillCharMsg);
			return root;
			}

			logger.info("****Validdate Account Bill Char For Case Register ends ****");


				
				
					// Reached only when every check passed, so flg still holds its initial "S".
					logger.info(" final flags status ***"+flg);
					root.put(STRUCTURE.ERROR_LBL, flg);
					root.put(STRUCTURE.ERROR_DTL,"Validation true");
				
		}else{
			flg="F";
			root.put(STRUCTURE.ERROR_LBL,flg);
			String msg = "Invalid Supply Type";
			root.put(STRUCTURE.ERROR_DTL,msg);
			return root;
		}
		return root;
	}

	/**
	 * Returns false when the account has at least one case of the given type whose status is in
	 * the open condition, and true when there is none. The join on case type and status ties each
	 * case to its CaseStatus row, so the case condition can be checked.
	 */
	private boolean DataCorrectionCaseRegVal(Account_Id acctId,String caseType){
		boolean check=true;
		logger.info("***entered account id **** "+acctId);
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType=:caseType1");
		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1",new CaseType_Id(caseType.trim()));



		caseQuery.bindLookup("casetypeflag",CaseConditionLookup.constants.OPEN);

		if(caseQuery.listSize()>=1){
			check=false;
			logger.info("***--data Correction cas reg status---***");
		}
		return check;
	}

	/**
	 * All three checks always run, each able to set check to false. AcctBillCharMsg ends up with
	 * the message of the last failing check. For example, a provisional last bill together with
	 * only abolished service points reports the service point message.
	 */
	private boolean ValAcctBillCharForCaseReg(Account_Id acctId){
		boolean check=true;
		String billBasicChareType="BILLTYPE";
		ServicePoint_Id servicePoint_Id= null;


		// Ordering by completion time descending makes the first row the account's most recent
		// completed bill; with no completed bill this check is skipped.
		Query<SQLResultRow> query = createQuery(" from Bill bill  where bill.account=:acctId "
				+ " and bill.billStatus=:billStatus ");
		((Query) query).bindId("acctId", acctId);
		((Query) query).bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		query.addResult("billComptDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		query.orderBy("billComptDate", -1);
		Bill_Id bill_id=null;
		if (query.listSize() > 0) {
			QueryResultRow resultRow = (QueryResultRow) query.firstRow();
			bill_id= (Bill_Id) resultRow.get("billId");
			if(notNull(bill_id.getEntity())){
				// Only the latest bill's BILLTYPE characteristic is examined, and only the value
				// "PROV" matches.
				Query q= createQuery("from BillCharacteristic billChar  where billChar.id.bill.id=:billId "
						+ " and billChar.id.characteristicType=:billBasicsCType "  
						+ " and billChar.characteristicValue IN (:billBasicsValue1) ");
				q.bindId("billId", bill_id);
				q.bindEntity("billBasicsCType", (SimpleKeyedBusinessEntity) new CharacteristicType_Id(billBasicChareType).getEntity());
				((Query<QueryResultRow>) q).bindStringProperty("billBasicsValue1", BillCharacteristic.properties.characteristicValue,"PROV");
				if(q.listSize()>0){
					check=false;
					AcctBillCharMsg=" Last Bill is Provisional or Average, Case Can Not Be Registered";

					logger.info("***--list fetch against BILLTYPE---***");
				}
			}

		}

		// An open new connection case blocks registration
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' "
				+ ",'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM' "
				+ ",'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' "
				+ ",'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA'"
				+ ",'MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE', 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP','CM_OLD_TEMP')");
		caseQuery.bindId("AccId", acctId);
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

		if(caseQuery.listSize()>0){
			check=false;
			AcctBillCharMsg=" New Case can not be Registered as New Connection Case is in Pending Status ";

			logger.info("***-- list fetch against open casetype---***");
		}

		// Every electric SA needs at least one service point that is not abolished
		Query<ServiceAgreement> saQry=createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) acctId.getEntity());

		for(ServiceAgreement sa:saQry.list()){
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")){
				if(notNull(sa) ) {
					// Starts true, so an agreement with no linked service points passes. The loop
					// stops at the first service point that is not abolished and fails only when
					// every linked point is abolished. For example, an abolished point followed by
					// an active one passes.
					boolean okForLoadEnhancement = true;
					Iterator spiter  = sa.getServicePoints().asSet().iterator();
					while(spiter.hasNext()) {
						ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
						servicePoint_Id = sasp.getServicePoint().getId();
						if(!servicePoint_Id.getEntity().getServicePointStatus().isAbolished() ) {
							okForLoadEnhancement = true;
							break;
						}else {
							okForLoadEnhancement = false;
						}
					}
					if(!okForLoadEnhancement) {
						check=false;
						AcctBillCharMsg="account has no records against inservice Service point";
						logger.info("***--no sa list fetched against inservice Service point --***");
					}

				}
			}
		}

		return check;

	}

	/**
	 * Returns false when any case of the given type is in status CM_SETTLE, whatever its case
	 * condition; true when there is none.
	 */
	private boolean CaseCloseStatusVal(Account_Id acctId,String caseType) {

		boolean check=true;
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseStatus.id.status = 'CM_SETTLE' "
				+ "and castat.id.caseType=:caseType1");
		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1",new CaseType_Id(caseType));


		if(caseQuery.listSize()>=1){
			check=false;
			logger.info("***--CaseCloseStatusVal fails---***"+flg);
		}
		return check;
	}

	/**
	 * Its local amount variables hide the same-named fields, so it neither reads nor changes the
	 * values set by getPrinciplaAndLpscAmt. It compares the year-end principal and LPSC amounts
	 * against 1 and the outstanding amount from ccbUtils against 0.
	 */
	private boolean OTSCaseAmountVal(String acctId){
		boolean check=true;
		String principalAmt=null;
		String lpscAmt=null;
		String principalAmt31Dec=null;
		String lpscAmt31Dec=null;
		BigDecimal outStandingAmt=null;
		Date brDate=null;
		BigDecimal principalBigDeciAmt=BigDecimal.ZERO;
		BigDecimal lpscBigDeciAmt=BigDecimal.ZERO;	
		BigDecimal outstandingAmtBigDeciAmt=BigDecimal.ZERO;
		BigDecimal standardPrincipalAmt=new BigDecimal("1");

		StringBuilder query1= new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query1.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		List<SQLResultRow> lpscList = preparedStatement.list();
		// With several balance rows the last row read wins; with none, both amounts stay zero and
		// both minimum checks fail.
		for(SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt=row.getBigDecimal("UTL_AMOUNT").toString();
			lpscAmt=row.getBigDecimal("LPSC_AMOUNT").toString();
			brDate=row.getDate("BR_DATE");
			logger.info("***principalAmt31Dec ***"+principalAmt31Dec);
			logger.info("***lpscAmt31Dec ***"+lpscAmt31Dec);
			logger.info("***principalAmt ***"+principalAmt);
			logger.info("***lpscAmt ***"+lpscAmt);
			logger.info("***brDate ***"+brDate);

		}
		if(notNull(principalAmt31Dec)) {
			principalBigDeciAmt = new  BigDecimal(principalAmt31Dec); 
		}
		if(notNull(lpscAmt31Dec)) {
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
		}

		outStandingAmt=ccbUtils.getOutstngAmnt(acctId);
		if( notNull(outStandingAmt)){
			outstandingAmtBigDeciAmt= outStandingAmt;
		}

		// All three tests run, so otsAmtMsg names the last failure. For example, LPSC 0.5,
		// principal 200 and outstanding -10 report the outstanding message.
		if(lpscBigDeciAmt.compareTo(standardPrincipalAmt) == -1){
			check=false;
			otsAmtMsg="Amount Validation failed lpscBigDeciAmt";
			logger.info("***--lpsc Amount Val fail---***");
		}

		if(principalBigDeciAmt.compareTo(standardPrincipalAmt) == -1){
			check=false;
			otsAmtMsg="Amount Validation failed principalBigDeciAmt";
			logger.info("***--principal Amount Val fails---***");
		}

		if(outstandingAmtBigDeciAmt.compareTo(BigDecimal.ZERO) == -1){
			check=false;
			otsAmtMsg="Amount Validation failed outstanding";
			logger.info("***--outstanding Amount Valfails---***");
		}


		return check;
	}

	/**
	 * Passes only when supplyTypeCode exactly matches one of these codes, without trimming and
	 * case-sensitive, so an empty code fails. A failure also sets flg to "F".
	 */
	private boolean validateCategory() {
		List<java.lang.String> SupplyTypeList = new ArrayList<java.lang.String>();
		//Applicable Category Validation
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
		SupplyTypeList.add("20");
		SupplyTypeList.add("22");
		SupplyTypeList.add("23");
		SupplyTypeList.add("24");
		SupplyTypeList.add("24B");
		SupplyTypeList.add("25");
		SupplyTypeList.add("26");
		SupplyTypeList.add("27");
		boolean supplyTypeFlagVal= false;
		if(SupplyTypeList.contains(supplyTypeCode)){
			supplyTypeFlagVal = true;
		}
		if(!supplyTypeFlagVal){
			flg="F";
			logger.info("***--validateCategory status ---***"+flg);
		}
		return supplyTypeFlagVal;
	}
	/**
	 * The window is inclusive: isAfter and isBefore are strict, so today equal to either bound
	 * passes. A bound that cannot be parsed makes the check fail.
	 */
	private boolean validateRegistrationDate(String startDateStr,String endDateStr){
		boolean check=true;
		Date endDate=null;
		Date startDate=null;
		try {
			startDate = new  DateFormat(DATEFORMATTER).parseDate(startDateStr);
			endDate = new  DateFormat(DATEFORMATTER).parseDate(endDateStr);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
			return false;
		}
		if( (getSystemDateTime().getDate().isAfter(endDate) || getSystemDateTime().getDate().isBefore(startDate))){
			check=false;
			logger.info("***--validate RegistrationDate fails---***"+flg);
		}
		return check;
	}
	/**
	 * Writes into the amount fields; with several rows the last one read wins, and with no rows
	 * the fields keep their previous values.
	 */
	private void getPrinciplaAndLpscAmt(String acctId){
		StringBuilder query= new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId.trim(), "ACCT_ID");
		List<SQLResultRow> lpscList = preparedStatement.list();
		for(SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt=row.getBigDecimal("UTL_AMOUNT").toString();
			lpscAmt=row.getBigDecimal("LPSC_AMOUNT").toString();
			outStandingAmt=row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate=row.getDate("BR_DATE");
		}
	}

	/**
	 * Looks for an open case of any of the nine given types and returns the first row's case id
	 * and case type under keys 1 and 2. The map stays empty when no such case exists. No ordering
	 * is set, so when several cases match, the one reported follows the query's row order.
	 */
	private Map<Integer,String> fetchCaseId(Account_Id acctId,String caseType1,String caseType2,String caseType3,String caseType4,String caseType5,String caseType6,String caseType7,String caseType8,String caseType9){
		Map<Integer,String> caseInfo=new HashMap<Integer, String>();

		logger.info("***entered account id **** "+acctId);
		Query<QueryResultRow> caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType IN(:caseType1, :caseType2, :caseType3 , :caseType4, :caseType5, :caseType6, :caseType7, :caseType8, :caseType9)");

		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1",new CaseType_Id(caseType1.trim()));
		caseQuery.bindId("caseType2",new CaseType_Id(caseType2.trim()));
		caseQuery.bindId("caseType3",new CaseType_Id(caseType3.trim()));
		caseQuery.bindId("caseType4",new CaseType_Id(caseType4.trim()));
		caseQuery.bindId("caseType5",new CaseType_Id(caseType5.trim()));
		caseQuery.bindId("caseType6",new CaseType_Id(caseType6.trim()));
		caseQuery.bindId("caseType7",new CaseType_Id(caseType7.trim()));
		caseQuery.bindId("caseType8",new CaseType_Id(caseType8.trim()));
		caseQuery.bindId("caseType9",new CaseType_Id(caseType9.trim()));
		caseQuery.bindLookup("casetypeflag",CaseConditionLookup.constants.OPEN);

		caseQuery.addResult("caseId", "todoCase.id");
		caseQuery.addResult("caseType", "castat.id");

		if (!isNull(caseQuery.firstRow())){

			ToDoCase_Id todocaseid=caseQuery.firstRow().getId("caseId", ToDoCase.class);  
			CaseStatus_Id caseTypeid=caseQuery.firstRow().getId("caseType", CaseStatus.class);
			String caseId=todocaseid.getIdValue().trim();
			String caseTypeCd=caseTypeid.getCaseTypeId().getIdValue().trim();
			logger.info("CaseId "+todocaseid+"CaseType "+caseTypeCd);

			caseInfo.put(1, caseId);
			caseInfo.put(2, caseTypeCd);

		}
		return caseInfo;
	}

	/**
	 * Converts each positive contract quantity to kW and adds it to the total, rounding the
	 * running total to one decimal after each addition. Quantity types other than SANCKW, SANCKVA
	 * and SANCBHP convert to 0 and are skipped.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		
		BigDecimal load=BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery=" SELECT CONT_QTY_TYPE_CD , CONT_QTY "
				+ " FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId "
				+ " ";
		preparedStatement=createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId",  serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult=null;
		BigDecimal contQty=null;
		String constQtyType=null;
		while(iterator.hasNext()) {
			sqlResult=iterator.next();
			contQty=sqlResult.getBigDecimal("CONT_QTY");
			constQtyType=sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if(notNull(constQtyType)) {
				contQty= setValToKVAOrKW(constQtyType,contQty);
				if(notNull(contQty) && contQty.compareTo(BigDecimal.ZERO)>0) {
					// Example: 9.00 from 10 kVA gives 9.0, then adding 3.73 from 5 BHP gives
					// 12.73, rounded to 12.7.
					load=load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}
			}
			
		}
		return load;
    }

	/**
	 * kW values pass through unchanged, kVA values are multiplied by 0.9 and BHP values by 0.746,
	 * and any other type yields 0. The result is rounded half-up to two decimals, e.g. 5 BHP gives
	 * 3.730, which becomes 3.73.
	 */
	private BigDecimal setValToKVAOrKW(String UType,BigDecimal load) {
		
		BigDecimal totLoadKW=BigDecimal.ZERO;
		
		if(UType.trim().equalsIgnoreCase("SANCKW")) {
          totLoadKW=load;
        }
		if(UType.trim().equalsIgnoreCase("SANCKVA")) {
          totLoadKW=load.multiply(new BigDecimal("0.9"));
        }

       if(UType.trim().equalsIgnoreCase("SANCBHP")) {
          totLoadKW=load.multiply(new BigDecimal("0.746"));
        }
		
		return totLoadKW.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	/**
	 * Example: LMV2 with a load of 5.0 passes, while 5.1 or 0 fails; any purpose other than LMV1,
	 * LMV2 and LMV5 fails.
	 */
	private Boolean checkLoad2() {
		Boolean loadCheck = false;
		
		if(purposeOfSupply.equalsIgnoreCase("LMV1")) {
			loadCheck=true;
		} else if (purposeOfSupply.equalsIgnoreCase("LMV2")) {
			if(sanctionLoad.compareTo(BigDecimal.ZERO) > 0 && sanctionLoad.compareTo(new BigDecimal(5)) <= 0) {
				loadCheck=true;
			}
		}else if (purposeOfSupply.equalsIgnoreCase("LMV5")) {
            loadCheck=true;
        } else {
			loadCheck=false;
		}
		return loadCheck;
	}
	
		/**
		 * Applies the same purpose and load rule as checkLoad2; accounts that do not meet it
		 * return true here and are stopped later in read(). Eligible accounts need an LPSC
		 * agreement with frozen LPSCWV22 adjustments created strictly after the fixed start date.
		 */
		private Boolean checklpscadjustment(Account_Id acct) {
			Boolean loadCheck = false;
			Boolean finalFlg=true;
			Date createdate = null;
			BigDecimal adjAmt=BigDecimal.ZERO;
			String lpscSaId = getLPSCSA(acct);
			
			
			try {
				createdate = new  DateFormat(DATEFORMATTER).parseDate("30-04-2022");
			} catch (DateFormatParseException e) {
				e.printStackTrace();
			}
			 if(purposeOfSupply.equalsIgnoreCase("LMV1")) {
		            loadCheck=true;
		           } else if (purposeOfSupply.equalsIgnoreCase("LMV2")) {
		            if(sanctionLoad.compareTo(BigDecimal.ZERO) > 0 && sanctionLoad.compareTo(new BigDecimal(5)) <= 0) {
		                loadCheck=true;
		            } else {
		                    loadCheck=false;
		            }

		           }else if (purposeOfSupply.equalsIgnoreCase("LMV5")) {
		            loadCheck=true;
		           } else {
		            loadCheck=false;
		           }
			if(loadCheck) {
			if (lpscSaId == null) {
				return false;
			}

			Query<Adjustment> qry=createQuery(" from Adjustment adj "
					+ " where adj.adjustmentType = :adjType "
					+ " and adj.serviceAgreement = :saId "
					+ " and adj.creDt > :createDate "
					+ " and adj.adjustmentStatus=:status ");
			qry.bindId("adjType", new AdjustmentType_Id("LPSCWV22"));
			qry.bindId("saId", new ServiceAgreement_Id(lpscSaId));
			qry.bindDate("createDate", createdate);
			qry.bindLookup("status", AdjustmentStatusLookup.constants.FROZEN);

			List<Adjustment> adjList=qry.list();
			// With several adjustments their current amounts are summed, and only a sum of exactly
			// zero fails, e.g. -100 and +100. A single adjustment passes whatever its amount, and
			// none at all fails.
			if(adjList.size() > 1 ) {
				for(Adjustment row:adjList) {
				
					Adjustment_Id resultId=row.getId();
					
					BigDecimal amount=resultId.getEntity().getCurrentAmount().getAmount();
				
					adjAmt=adjAmt.add(amount);
					logger.info("Adjustment is exist and Id :"+resultId);
					logger.info("total adjument amount is "+adjAmt);
				}
				if( adjAmt.compareTo(BigDecimal.ZERO)==0){
					 finalFlg=false;
				}
		return finalFlg;
			}else if (adjList.size() == 1){
				Adjustment adj=qry.firstRow();
				logger.info("Adjustment is exist and Id :"+adj);
				return true;
			}else{
				finalFlg=false;
				logger.info("Adjustment does not exist and Id");
				return finalFlg;
			}
			}
			return finalFlg;
}
		
		 /**
		  * Returns the first service agreement of the account whose type code ends in "-LPSC", in
		  * query order, or null if there is none.
		  */
		 public String getLPSCSA(Account_Id acct) {
		        ServiceAgreement lpscSa = null;
		        ServiceAgreement serviceAgreement = null;
		        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		        saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
		        Iterator saIterator = saQuery.list().iterator();
		        while (saIterator.hasNext()) {
		        	serviceAgreement = (ServiceAgreement) saIterator.next();
		            if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC")) {
		                 lpscSa = serviceAgreement;

		                 	   break;
		            }
		        }
			     // The plain id string is later wrapped in a ServiceAgreement_Id by
			     // checklpscadjustment to bind the adjustment query.
			     return lpscSa == null ? null : lpscSa.getId().getIdValue();
		 }

	/**
	 * Returns false when an off-cycle bill generator exists for the account with status PENDING,
	 * otherwise true.
	 */
	private boolean pendingOffCycleBillVal(Account_Id acct) {
		boolean pendingOffCycleBillFlg = true;

		Query<OffCycleBillGenerator> getBillQuery = createQuery(" from OffCycleBillGenerator offcycbllgen where offcycbllgen.account=:acctId and offcycbllgen.status='PENDING' ");
		((Query) getBillQuery).bindEntity("acctId", (SimpleKeyedBusinessEntity) acct.getEntity());

		if (notNull(getBillQuery.firstRow())) {
			logger.info("this acct "+acct+" "+" has pending offycle bill "
					+getBillQuery.firstRow().getId().getIdValue());
			pendingOffCycleBillFlg = false;
		}
		return pendingOffCycleBillFlg;
	}

}
