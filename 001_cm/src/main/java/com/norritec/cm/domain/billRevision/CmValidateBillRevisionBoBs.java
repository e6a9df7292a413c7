/*
 * Validates whether an account may start a bill revision and returns its details: the bill to
 * revise, the current meter's registers, and arrear amounts from a stored procedure. read drives a
 * fixed sequence of checks, each adding errors through addError. The checks share state in
 * instance fields: validateSA sets saIdMain for fetchRegisterDetails, validateNoOfBseg fills
 * bsegIdList for validateBillType, and validateBillType sets bill_Id for read.
 * validateUtilityArrearAmount fills the amount fields that read copies into the output last, so
 * this order of calls has to be kept.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CmValidateBillRevisionBoBs 
			extends
			CmValidateBillRevisionBoBs_Gen {

	/**
	 * Shared by every instance; the class-literal argument ties log output to this class.
	 */
	public static Logger logger= LoggerFactory.getLogger(CmValidateBillRevisionBoBs.class);

	String accId;
	Account account;
	List<ServiceAgreement> saList ;
	Bill_Id bill_Id =null;
	Bill bill =null;
	/**
	 * Filled only by validateNoOfBseg, which replaces its contents on each call. It ends up
	 * holding just the first segment of the last bill checked.
	 */
	List<BillSegment_Id> bsegIdList = new ArrayList<BillSegment_Id>();
	/**
	 * leftDigit, rightDigit and fullScale are scratch values that are overwritten for each
	 * register row in fetchRegisterDetails.
	 */
	String leftDigit ;
	String rightDigit;
	String fullScale;
	DataElement rootElement;
	Query<BillSaBalanceSnapshot> billSaQuery;
	Query<FinancialTransaction> ftQuery;
	/**
	 * The amounts that validateUtilityArrearAmount and read use start at zero.
	 * validateUtilityArrearAmount replaces each of them, so a missing procedure output still ends
	 * up as zero in the response.
	 */
	Money billSaCurrentAmt = Money.ZERO;
	Money sumOfFtBsegCurrAmt = Money.ZERO;
	Money sumOfFtAdjCurrAmt = Money.ZERO;
	Money lpscBillSaCurrentAmt = Money.ZERO;
	Money tcsBillSaCurrentAmt = Money.ZERO;
	Money fixedChargesAmt = Money.ZERO;
	Money electricityDutyAmt = Money.ZERO;
	Money minimumChargesAmt = Money.ZERO;
	Money arrearBalance = Money.ZERO;
	
	CCBUtils ccbUtils = null;
	
	/**
	 * Set only when the account has exactly one qualifying SA. It stays null otherwise, and
	 * fetchRegisterDetails then skips its lookups and adds no meter list.
	 */
	String saIdMain = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// A fresh root is made per read, because fetchRegisterDetails and the amount puts below
		// write into this field rather than a local.
		rootElement= new DataElement();

		accId = getInputHeader().get(CmValidateBillRevisionBoBs_Gen.STRUCTURE.HEADER.ACCT_ID);
		// A null entity here means the id matched no account. The checks that follow still receive
		// this value.
		account = new Account_Id(accId).getEntity();

		ccbUtils = new CCBUtils();

		if(isNull(account)) {
			addError(MessageRepository.invalidAccount());
		}

		logger.info(" ********** Validating Account ID "+accId+" as per User's Data Access Security. *********");

		HashMap<String, String> acctIdHM = new HashMap<String, String>();
		acctIdHM.put("accountID", accId);
		ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl(); 
		// Account existence is checked a second time through the search business service, so the
		// result reflects the calling user's data access rather than just the database.
		boolean isAcctIDExist = eBS.ifAcctIDExists("CM-AccountSearchByAccountId", acctIdHM);

		if(!isAcctIDExist){
			logger.info(" ************ Account ID "+accId+" is not valid as per User's Data Access Security. *********");
			addError(MessageRepository.pleaseEnterValidAccount());
		}
		else{
			logger.info(" ************ Account ID "+accId+" is  Valid as per User's Data Access Security. *********");
		}


		//Checking if Account is Eligible for Bill revision

		logger.info("***Checking Characteristic****");
		CharacteristicType_Id chrtype =new CharacteristicType_Id("CM_BRELI");
		String charVal=ccbUtils.retrieveAccountCharacteristicValues(account,chrtype.getEntity());
		logger.info("***Char Value****"+charVal);

		// Only an explicit "N" blocks initiation; a blank or missing CM_BRELI value lets the
		// account through.
		if(!StringUtilities.isEmptyOrNull(charVal) && charVal.equals("N")){
			addError(MessageRepository.unableIntitiatingBR());
		}
		checkForExistingBRBO();
		validateSA();
		validateBillType();
		fetchRegisterDetails();
		// bill_Id is non-null only when validateBillType found a bill with a frozen segment.
		if(notNull(bill_Id)) {
			rootElement.put(STRUCTURE.REVISION_BILL_ID,bill_Id.getIdValue() );
		}
		
	    // Called after the bill checks so the arrear amounts are read last and copied into the
	    // response on the lines below.
	    validateUtilityArrearAmount();

		rootElement.put(STRUCTURE.ARR_AMT_BR, arrearBalance.getAmount());
		rootElement.put(STRUCTURE.LPSC_AMT_BR, lpscBillSaCurrentAmt.getAmount());
		rootElement.put(STRUCTURE.TCS_AMT_BR, tcsBillSaCurrentAmt.getAmount());
		rootElement.put(STRUCTURE.FC_ARREAR, fixedChargesAmt.getAmount());
		rootElement.put(STRUCTURE.ED_ARREAR, electricityDutyAmt.getAmount());
		rootElement.put(STRUCTURE.MCC_ARREAR, minimumChargesAmt.getAmount());

		return rootElement;
	}
	
	/**
	 * Kept as a field and closed in the finally block of validateUtilityArrearAmount after each
	 * call.
	 */
	CallableStatement proc_stmt =null;
    
	/*
	 * procedure call
	 */
	private void validateUtilityArrearAmount() {

		FrameworkSession session= (FrameworkSession) SessionHolder.getSession();

		Connection con = session.getConnection();
		try {

			logger.info("Start procedure call  CM_ACCT_BR_PROC >>>>>>>>>> ");
			// The first placeholder takes the account id. The other six are VARCHAR outputs, read
			// back in order as arrear, LPSC, TCS, fixed charges, electricity duty and minimum
			// charges.
			proc_stmt= con.prepareCall("{ call CM_ACCT_BR_PROC(? ,?, ?, ? ,?, ?, ?) }");

			proc_stmt.setString(1, account.getId().getIdValue());
			proc_stmt.registerOutParameter(2,Types.VARCHAR);
			proc_stmt.registerOutParameter(3,Types.VARCHAR);
			proc_stmt.registerOutParameter(4,Types.VARCHAR);
			proc_stmt.registerOutParameter(5,Types.VARCHAR);
			proc_stmt.registerOutParameter(6,Types.VARCHAR);
			proc_stmt.registerOutParameter(7,Types.VARCHAR);

			proc_stmt.execute();

			String arrearBalanceStr ;
			String lpscBillSaCurrentAmtStr ;
			String tcsBillSaCurrentAmtStr ;
			String fixedChargesAmtStr ;
			String electricityDutyAmtStr ;
			String minimumChargesAmtStr ;
			// Each output falls back to "0" when the procedure leaves it null. For example, a null
			// third output gives lpscBillSaCurrentAmtStr "0", and then a zero Money on the Money
			// lines below.
			if(isNull(proc_stmt.getString(2))){
			     arrearBalanceStr = "0";
			}
			else{
				 arrearBalanceStr = proc_stmt.getString(2);
				} 
			
			if(isNull(proc_stmt.getString(3))){
				lpscBillSaCurrentAmtStr ="0" ;
			}
			else{
				lpscBillSaCurrentAmtStr = proc_stmt.getString(3);
			}
		
			if(isNull(proc_stmt.getString(4))){
				tcsBillSaCurrentAmtStr = "0";
			}
			else{
				tcsBillSaCurrentAmtStr = proc_stmt.getString(4);
			}
			
			if(isNull(proc_stmt.getString(5))){
				fixedChargesAmtStr = "0";
			}
			else{
				fixedChargesAmtStr = proc_stmt.getString(5);
			}
			
			if(isNull(proc_stmt.getString(6))){
				electricityDutyAmtStr = "0";
			}
			else{
				electricityDutyAmtStr = proc_stmt.getString(6);
			}
			
			if(isNull(proc_stmt.getString(7))){
				minimumChargesAmtStr = "0";
			}
			else{
				minimumChargesAmtStr = proc_stmt.getString(7);
			}
			
			
			logger.info("End procedure call  CM_ACCT_BR_PROC >>>>>>>>>> ");

			 // The strings are parsed only after all six are read, so each amount field is either
			 // set from this call or keeps its previous value.
			 arrearBalance = new Money(arrearBalanceStr);
			 lpscBillSaCurrentAmt = new Money(lpscBillSaCurrentAmtStr);
			 tcsBillSaCurrentAmt = new Money(tcsBillSaCurrentAmtStr);
			 fixedChargesAmt = new Money(fixedChargesAmtStr);
			 electricityDutyAmt = new Money(electricityDutyAmtStr);
			 minimumChargesAmt = new Money(minimumChargesAmtStr);

			logger.debug("**Arrear Amount**"+arrearBalance);
			logger.debug("**LPSC Amount**"+lpscBillSaCurrentAmt);
			 logger.info("**TCS  Amount**"+tcsBillSaCurrentAmt);
			 logger.info("**Fixed charges Amount**"+fixedChargesAmt);
			 logger.info("**Electricity duty Amount**"+electricityDutyAmt);
			 logger.info("**Minimum cahrges Amount**"+minimumChargesAmt);

		}catch (SQLException e) {
			// A SQL error is printed and rethrown, so no amounts are returned as if valid.
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			// The statement is closed whether or not execute succeeded. A failure to close is only
			// printed, so it does not hide an exception from the try block.
			if (proc_stmt != null) {
				try {
					proc_stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}                         
       
	}

	private void retrieveFinancialTransactionQuery() {

		//Fetch the Financial Transaction for the respective SA
		ftQuery = null;
		// The query is only built here. A caller must bind all five named parameters, the two
		// transaction types, billId, parentId and serviceAgreement, before running it.
		ftQuery = createQuery(" from FinancialTransaction ft "+ 
				" where ft.financialTransactionType in ( :financialTransactionType1, :financialTransactionType2) "+
				" and ft.billId=:billId  "+
				" and ft.parentId=:parentId "+
				" and ft.serviceAgreement=:serviceAgreement ");
	}

	private void retrieveBillSaQuery() {
		//Fetch the bill SA balance snapshot for the respective bill and SA
		billSaQuery = null;
		// The caller must bind bill and serviceAgreement. The result is the snapshot rows for that
		// pair.
		billSaQuery = createQuery(" from BillSaBalanceSnapshot billSa  "+
				" where billSa.id.bill=:bill "+
				" and billSa.id.serviceAgreement=:serviceAgreement ");
			}

	public void checkForExistingBRBO() {
		logger.info("***---Start of checkForExistingBRBO Function ---***");

		// Matches any fact whose characteristic points at this account through its first
		// foreign-key value and whose status is not REJECT, EXPIRED or COMPLETE. Any such fact
		// counts as an open revision case.
		Query<QueryResultRow> billRevQuery1 = createQuery(" from FactCharacteristic factChar"
				+ " , Fact fact"
				+ " where factChar.characteristicValueForeignKey1=:accountId"
				+ " and fact.id = factChar.id.fact.id"
				+ " and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')");

		billRevQuery1.bindEntity("accountId", account);

		billRevQuery1.addResult("statusUpdateTime", "fact.statusDateTime");
		billRevQuery1.addResult("factId", "fact.id");

		// The order is newest status change first. Only whether a first row exists matters for the
		// error.
		billRevQuery1.orderBy("statusUpdateTime", -1);


		if(notNull(billRevQuery1.firstRow())) {
			QueryResultRow resultRow = billRevQuery1.firstRow();
			Fact_Id factId = resultRow.get("factId");
			Fact fact= factId.getEntity();
			resultRow.getDateTime("statusUpdateTime");
			// One open matching fact is enough to add brExists.
			addError(MessageRepository.brExists());
		}

		logger.info("***---End of checkForExistingBRBO Function ---***");

	}
	
	public void checkForExistingBR() {

		// Looks only at revisions in PENDING, SENT or APPROVED status, newest creation time first.
		Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev "+
				" where billRev.account=:accountId "+
				" and billRev.brStatus in ( :status1, :status2, :status3 ) ");

		billRevQuery.bindEntity("accountId", account );
		billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING); 
		billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT); 
		billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED); 

		billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
		billRevQuery.addResult("BillRevisionId", "billRev.id");

		billRevQuery.orderBy("billRevCreationDateTime", -1 );

		if(notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery.firstRow();
			BillRevision_Id billRevision_Id = resultRow.get("BillRevisionId");
			BillRevision billRevision = billRevision_Id.getEntity();
			// Only the newest open revision is checked. It blocks a new one only when it was
			// created in the same year and month as the system date, so an open revision from an
			// earlier month adds no error here.
			if(billRevision.getCreDateTime().getYear() == getSystemDateTime().getYear() && 
					billRevision.getCreDateTime().getMonth() == getSystemDateTime().getMonth()) {
				addError(MessageRepository.brExists());
			}
		}
	}

	public void validateSA() {
		// Extra SQL passed to getSAIdList. It limits the SAs to status flags 20, 30 or 50 with
		// service type 'E'.
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		List<String> saIdList = ccbUtils.getSAIdList(account, queryCondition);
		// Zero SAs and two or more SAs both add noOfSA. Only a list of exactly one sets saIdMain.
		if (saIdList.size() != 1 ) {
			addError(MessageRepository.noOfSA());
		} else if(saIdList.size() == 1){
			Iterator<String> saStringItr = saIdList.iterator();
			if(saStringItr.hasNext()){
				saIdMain = saStringItr.next();
			}
		}
	}


	//Method used for retrieving Register details associated to latest meter

	public void fetchRegisterDetails(){
		logger.info("***--- Fetching Register Details ---***");
		
		ServiceAgreement saId = null;
		
		// Every step below, including creating the METER_DTLS list, runs only when validateSA
		// chose a single SA.
		if(!isNull(saIdMain)){
			saId = new ServiceAgreement_Id(saIdMain).getEntity();
		
		ServicePoint_Id spId = null;
		
		if(!isNull(saId)){
			Iterator<ServiceAgreementServicePoint> saSpItr = saId.getServicePoints().iterator();
			while (saSpItr.hasNext()) {
				ServiceAgreementServicePoint saSpNode =  saSpItr.next();
				
				// Takes the first service point still linked to the SA, with no stop date, that is
				// not abolished and whose CM_OPAC value is blank, null or "N" in any case. A
				// linked point with any other CM_OPAC value is skipped.
				if(isNull(saSpNode.getStopDateTime())&& !saSpNode.getServicePoint().getServicePointStatus().isAbolished()){
					if(StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity()))){
						spId = saSpNode.getServicePoint().getId();
						logger.info("***---spId when char not present ---***"+spId);
						break;
					}
					else{
						String charVal = ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity());
						
						if(charVal.equalsIgnoreCase("N")){
							spId = saSpNode.getServicePoint().getId();
							logger.info("***---spId when char present but value n ---***"+spId);
							break;
						}
					}
					
				}
			}
		}
		
		logger.info("***--- Latest spId Id ---***"+spId);
		Meter mtrId = null;
		if(!isNull(spId)){
			StringBuilder queryBuilder = new StringBuilder("");
			queryBuilder.append(" from ServicePointMeterHistory saSpHist ");
			queryBuilder.append("where saSpHist.servicePoint.id = :spId");

			Query<ServicePointMeterHistory> saSpQuery = this.createQuery(queryBuilder.toString());

			saSpQuery.bindId("spId", spId);

			// The history rows are not ordered, so the meter taken is from the first row in list
			// order that has no removal date.
			Iterator<ServicePointMeterHistory> saSpItr = saSpQuery.list().iterator();
			while (saSpItr.hasNext()) {
				ServicePointMeterHistory saSpNode =  saSpItr.next();

				if(isNull(saSpNode.getRemovalDateTime())){
					mtrId = saSpNode.getMeterConfiguration().getMeter();
					break;
				}
			}
		}
		
		logger.info("***--- Latest Meter Id ---***"+mtrId);
		ItemList<DataElement> mrDetails= rootElement.newList(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.name);
		// With no current meter, the METER_DTLS list stays empty in the output.
		if(isNull(mtrId)) {
			return;
		}
		StringBuilder strReg = new StringBuilder("");
		strReg.append(" select REG_ID from CI_REG REG where REG.MTR_ID=:mtrId  ");
		
		PreparedStatement preparedStatement =createPreparedStatement(strReg.toString());
		preparedStatement.bindId("mtrId", mtrId.getId());
		Iterator<SQLResultRow> saIdItr = preparedStatement.list().iterator();
		// Adds one output line per register on the meter. Each line repeats the meter's badge
		// number and id.
		while (saIdItr.hasNext()) {
			SQLResultRow  sqlResultRow = saIdItr.next();
			String regIdStr = sqlResultRow.getString("REG_ID").trim();
			Register reg = new Register_Id(regIdStr).getEntity();
			DataElement mrDetailsLineElement = mrDetails.newDataElement();
			mrDetailsLineElement.put(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.MTR_BDG_NBR, mtrId.getBadgeNumber());
			mrDetailsLineElement.put(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.MTR_ID, mtrId.getId().getIdValue().trim());
			mrDetailsLineElement.put(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.READ_SEQ, reg.getSeq());
			mrDetailsLineElement.put(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.TOU_CD, reg.getTimeOfUseId());
			mrDetailsLineElement.put(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.UOM_CD, reg.getUnitOfMeasure().getId());
			mrDetailsLineElement.put(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.REG_ID, reg.getId().getIdValue());
			leftDigit =reg.getNumberOfDigitsLeft().toString();
			rightDigit = reg.getNumberOfDigitsRight().toString();
			// The two digit counts are joined into a decimal. For example, 5 left and 2 right
			// digits give "5.2" and the value 5.2, while 5 and 10 give 5.10.
			fullScale = leftDigit+"."+rightDigit;
			BigDecimal full = new BigDecimal(fullScale);
			 
			mrDetailsLineElement.put(CmValidateBillRevisionBoBs_Gen.STRUCTURE.list_METER_DTLS.FULL_SCALE, full);
		}
		return;
		}
	}

	//Validates the bill type of the latest frozen bill

	public void validateBillType() {

		// Month checks below compare the month and the year.
		Integer currentMonth = getSystemDateTime().getMonth();
		int currentYear = getSystemDateTime().getYear();
		// find the billId and bill segment id associated with that bill id
		Query<QueryResultRow> query = createQuery("from Bill bill, BillSegment bseg where bill.account=:acct and bill.id=bseg.billId and bseg.billSegmentStatus=:bsegStat");
		query.bindEntity("acct", this.account);
		query.bindLookup("bsegStat", BillSegmentStatusLookup.constants.FROZEN);
		query.addResult("completeDate", "bill.completedDatetime");	
		query.addResult("billId", "bill.id");
		query.addResult("bsegId", "bseg.id");
		query.addResult("offCycleId", "bill.offCycleBillGeneratorId");
		query.orderBy("completeDate", -1);

		if ( query.listSize() > 0) {

			QueryResultRow resultRow = query.firstRow();
			bill_Id = resultRow.get("billId");
			// This fills bsegIdList for the latest bill. The off-cycle branch below may replace
			// it.
			validateNoOfBseg(bill_Id);

			String offCycleId=resultRow.get("offCycleId");

			//latest bill is off-cycle: look for the latest regular bill instead
			if (!isBlankOrNull(offCycleId)) {
				List<Bill_Id> billIdList=new ArrayList<Bill_Id>();
				billIdList=query.list("billId", Bill_Id.class);

				for(Bill_Id billIds: billIdList){
					bill=billIds.getEntity();

					Integer billMonth= bill.getCompletedDatetime().getMonth();

					if(isBlankOrNull(bill.getOffCycleBillGeneratorId())){	
						// Each regular bill completed in another month or year adds an error and is
						// skipped; the first one completed in the current month becomes bill_Id.
						if(!(billMonth.compareTo(currentMonth)==0) || bill.getCompletedDatetime().getYear() != currentYear)	{
							addError(MessageRepository.brNotAllowed());
							continue;
						}
						bill_Id=bill.getId(); 
						validateNoOfBseg(bill_Id);
						break;
					}

				}
			}
			// Uses either the latest bill or the regular bill chosen above. A BILLTYPE
			// characteristic valued PROV, compared in any case, blocks the revision.
			Bill billAss =bill_Id.getEntity();
			for (BillCharacteristic billCharacteristic: billAss.getCharacteristics()) {
				if(billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase("BILLTYPE") &&
						billCharacteristic.
						getCharacteristicValue().trim().equalsIgnoreCase("PROV")){
					addError(MessageRepository.characteristicBillTypeCheck());

				}

			}	
			// bsegIdList holds only the first segment of the last bill passed to validateNoOfBseg,
			// so only that segment's end month and year are compared.
			for (BillSegment_Id billSegId : bsegIdList ) {
				BillSegment bseg1 = billSegId.getEntity();

				Integer bsegEndDateMonth = bseg1.getEndDate().getMonth();

				if(!(bsegEndDateMonth.compareTo(currentMonth)==0) || bseg1.getEndDate().getYear() != currentYear) { 
					addError(MessageRepository.brNotAllowed());
				} 
			}
		}
		logger.debug("Bill Id is********"+bill_Id);


	}

	void validateNoOfBseg(Bill_Id billId){

		
		// Reads every segment of the bill whatever its status, unlike the frozen-only join in
		// validateBillType.
		Query<BillSegment> bSegQuery = createQuery(" from BillSegment bseg "+  " where   bseg.billId=:billId" );
		bSegQuery.bindId("billId", billId);
		List<BillSegment> bsegIdResultRows = bSegQuery.list();

		if(notNull(bsegIdResultRows) ){

			// The list is cleared first, so validateBillType only ever sees the segment stored by
			// the most recent call.
			bsegIdList.clear();   
			bsegIdList.add( bsegIdResultRows.get(0).getId());

			// The service-type count only runs for bills with several segments. A bill with a
			// single segment passes whatever its type.
			if( bsegIdResultRows.size() > 1) {

				Iterator<BillSegment> bsegIterate = bsegIdResultRows.iterator();
				int count =0;
				while(bsegIterate.hasNext()){
					String serviceType =bsegIterate.next().getServiceAgreement().getServiceAgreementType().getServiceType().getId().getIdValue().trim();

					if(serviceType.equalsIgnoreCase("E")){
						count++;
					}
				}

				// Exactly one 'E' segment is required. For example, three segments with two of
				// type E give a count of 2 and add moreThanOneBseg with the bill id and the first
				// segment id.
				if(!(count ==1)){

					addError(MessageRepository.moreThanOneBseg(
							billId.getTrimmedValue(),
							bsegIdResultRows.get(0).getId().getIdValue()));
				}
			}

		}


	}


}
