/*
 * Bill completion algorithm that works out a TCS tax amount for a regular bill and posts it as an
 * adjustment. The framework passes in the bill through setBillData, and invoke then runs. invoke
 * skips off-cycle bills, accounts with a CM_GOVTY characteristic, accounts with a BR fact in the
 * current month, and provisional bills. Otherwise it adds the bill's segment calculations to
 * today's unbilled LPSC adjustments and compares that total plus the account's cumulative billed
 * amount from cm_tcs with a 5,000,000 threshold. It takes the rate from a bill factor that depends
 * on whether the main customer has a PAN card, and posts the tax to the division's TCS service
 * agreement, creating that agreement if needed.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Bill completion algorithm that calculates TCS and posts it as an adjustment.
 */
public class CmCalculatingTCSTax_Impl extends CmCalculatingTCSTax_Gen implements CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Holds the bill being completed. It stays null until setBillData is called, so invoke depends
	 * on that call coming first.
	 */
	BillData billData = null;
	/**
	 * The statement fields are reassigned each time they are used. findtcsBigDecimal overwrites
	 * preparedStatement, but invoke has already finished reading its bill segment row by the time
	 * it calls that method.
	 */
	PreparedStatement preparedStatement = null ;
	PreparedStatement preparedStatement1 = null ;
	PreparedStatement preparedStatement2 = null ;
	PreparedStatement preparedStatement3 = null ;

	
	public static Logger logger = LoggerFactory.getLogger(CmCalculatingTCSTax_Impl.class);

	@Override
	public Bool getAllowBillReopen() {
		return null;
	}

	@Override
	public BillData getBillData() {
		return billData;
	}

	/**
	 * The accounting date, bill date and currency are not kept. The algorithm uses today's system
	 * date and the account's own currency instead.
	 */
	@Override
	public void setAccountingDate(Date arg0) {

	}

	@Override
	public void setBillData(BillData billData) {
		this.billData = billData;

	}

	@Override
	public void setBillDate(Date arg0) {

	}

	@Override
	public void setCurrency(Currency arg0) {

	}

	@Override
	public void invoke() {

		logger.info("*******Inside Invoke-4/3/21 *****");

		CCBUtils ccb = new CCBUtils();
		// Set only when the cumulative plus current amount stays within the threshold. It then
		// stops the SA lookup and the adjustment posting.
		Boolean noCalculationFlag = false;
		Date date = (getSystemDateTime().getDate());
		// Threshold on cumulative billing. Amounts up to and including it carry no tax.
		BigDecimal rsvalue =new BigDecimal(5000000);
		Boolean provCheck = false;
		logger.info("*****rsval****"+rsvalue);



		Bill bill = billData.getBillDTO().getEntity();
		String billId = bill.getId().getIdValue();
		logger.info("*******Bill-ID**********"+billId);

		/**
		 *  Only bills without an off-cycle bill generator are processed
		 */
		if(StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId().trim())){
			
			// Reached only when the off-cycle bill generator id trims to empty, so off-cycle bills
			// never get the tax.
			logger.info("Checking the logic");

			/**
			 * Check if account characteristic CM_GOVTY not present
			 */

			Account accountid = bill.getAccount();
			Account_Id account = accountid.getId();
			String acct = accountid.getId().getIdValue();

			CharacteristicType_Id acctCharTypeId = new CharacteristicType_Id("CM_GOVTY");

			// An empty or null value from CCBUtils means the account has no CM_GOVTY value and is
			// taxed.
			String acctCharVal = ccb.retrieveAccountCharacteristicValues(accountid,acctCharTypeId.getEntity());

			if (StringUtilities.isEmptyOrNull(acctCharVal)){	


				logger.info("*******Account Char CM_GOVTY is not present , Calculate TCS tax**********");
				// The utility SA picked here decides which bill segment is checked for estimation
				// below.
				ServiceAgreement sa = ccb.getUtilitySA(account);
				logger.info("**sa**"+sa);

					// The first account person flagged as main customer supplies the person id for
					// the PAN card lookup. perid stays null if no person has the flag.
					Person_Id perid = null ;

						for (AccountPerson acctPer: accountid.getPersons().asSet()) {
							if((acctPer.getIsMainCustomer().isTrue())){
								perid=acctPer.getId().getPersonId();
								break;
							}

						}

	
				logger.info("*******Sa_id**********"+sa.getId().getIdValue());
				logger.info("*******Acct**********"+acct);
				logger.info("*******per**********"+perid);


				/*
				 * If a bill revision was initiated in the current month, TCS is not calculated.
				 */
				if(currentMonthBrCheck(acct)){

					logger.info("*******BR is initiated in current month , Don't calculate TCS tax*****");

				}
				else{

					logger.info("*******BR is not initiated in current month , calculate TCS tax*****");

					/**
					 * Check BSEG is Estimated or not
					 */
					preparedStatement=createPreparedStatement("select BSEG_ID from ci_bseg where BILL_ID =:billId and SA_ID =:saidId");
					preparedStatement.bindString("billId",billId, "BILL_ID");
					preparedStatement.bindString("saidId", sa.getId().getIdValue().trim(), "SA_ID");

					// Only the first segment of this bill on the utility SA is examined. If no
					// segment exists, nothing further runs and no tax is posted.
					SQLResultRow row=preparedStatement.firstRow();

					if(notNull(row)){
						String bsegId = row.getString("BSEG_ID");
						logger.info("*******BsegId*****"+bsegId);

						BillSegment_Id billSegment_Id = new BillSegment_Id(bsegId);

						// Register reads are inspected only for estimated segments. For an actual
						// segment provCheck stays false.
						if(billSegment_Id.getEntity().getIsEstimate().isTrue()){
							for (BillSegmentRegisterRead bsegRead: billSegment_Id.getEntity().getRegisterReads().asSet()) {

								String uom = bsegRead.getUnitOfMeasureId().getIdValue().trim();
								logger.info("Unit of Measure is:"+uom);
								// KW and KVA registers never set provCheck. Any other unit whose
								// end read has read type "30" marks the bill provisional and ends
								// the loop.
								if(uom.equalsIgnoreCase("KW")||uom.equalsIgnoreCase("KVA")){
									logger.info("***** Unit of Measure is KW or KVA skip prov check******");

								}
								else{
									logger.info("***** Unit of Measure is Not KW or KVA, Now check for Read Type Flag ******");

									String readTypeVal=bsegRead.getEndRegisterReadingId().getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim();

									logger.info("read type value is:"+readTypeVal);

									if (readTypeVal.equalsIgnoreCase("30")){
										provCheck = true;
										break;
									}
								}


							}
						}
						// A provisional bill returns at once and no adjustment is posted.
						if (provCheck){
							logger.info("*******Bill is of Provisional Type Exit invoke function*****");
							return ;
						}
						else{

							logger.info("*******Bill is not of Provisional Type *****");


							/**
							 * Fetch the total bill segment calculated amount of the bill, excluding deposit and PA SA types
							 */

							preparedStatement1=createPreparedStatement("select sum(calc.CALC_AMT) as CALC_AMT from ci_sa sa, ci_bill bill, ci_bseg bsg, ci_bseg_calc calc where sa.ACCT_ID = bill.acct_id and bsg.sa_id = sa.sa_id and bsg.bill_id = bill.bill_id and bsg.bseg_id = calc.bseg_id and sa.ACCT_ID =:acctId and bill.bill_id =:billId and sa.sa_type_cd not in ('MV-DEP','PV-DEP','PU-DEP','DV-DEP','DV-PA','MV-PA','PU-PA','PV-PA')");
							// The sum covers every calculation line of every segment on this bill
							// for the account, leaving out the listed deposit and PA SA types.
							preparedStatement1.bindString("acctId",acct, "ACCT_ID");
							preparedStatement1.bindString("billId", billId, "BILL_ID");
							SQLResultRow amt=preparedStatement1.firstRow();
							logger.info("*******BsegId*****"+amt);

							BigDecimal BsegAmt= amt.getBigDecimal("CALC_AMT");
							logger.info("******Current Amount bseg********"+BsegAmt);

							/**
							 * Fetch LPSC Amount of the account
							 */

							preparedStatement2 = createPreparedStatement("select Sum(cur_amt) as cur_amt from ci_ft where sa_id in (select sa_id from ci_sa where acct_id =:acctId and sa_type_cd in ('PV-LPSC','MV-LPSC','DV-LPSC','PU-LPSC')) "+
									" and FT_TYPE_FLG = 'AD' and parent_id in ('LPCCY','LPC','LPCPY') and CRE_DTTM >=:date and trim(bill_id) is null");

							preparedStatement2.bindString("acctId",acct, "acct_id");
							// Midnight of today's system date is the lower bound on CRE_DTTM. Only
							// LPSC adjustments created today and not yet linked to a bill are
							// counted.
							Time time = new Time(0, 0, 0);
							preparedStatement2.bindDateTime("date",new DateTime(date,time));

							logger.info("********cct*****"+preparedStatement2.toString());

							// Stays zero when the query returns no row or a null sum.
							BigDecimal lpscAmt = new BigDecimal("0");
							if(notNull(preparedStatement2.firstRow())){
								SQLResultRow sqlRow = preparedStatement2.firstRow();
								if(notNull(sqlRow.getBigDecimal("CUR_AMT"))){
									lpscAmt = sqlRow.getBigDecimal("CUR_AMT");
								}
							}

							logger.info("*******Sum of all lpsc amount is *****"+lpscAmt);

							// Current taxable amount. For example, segments of 300,000 plus LPSC
							// of 2,000 give 302,000.
							BigDecimal CurAmount1= BsegAmt.add(lpscAmt);

							logger.info("Sum of Ccurrent and LPSC amount"+CurAmount1);


							/**
							 * Fetching cumulative amount on account from table cm_tcs
							 */

							preparedStatement3= createPreparedStatement("select Cum_Billed_amt "+ " from cm_tcs where acct_Id=:acctId");
							preparedStatement3.bindId("acctId",account); 
							// Stays zero when the account has no cm_tcs row. Only the first row is
							// read.
							BigDecimal cumulativeBill = new BigDecimal("0");

							if(notNull(preparedStatement3.firstRow())){
								SQLResultRow cumbill = preparedStatement3.firstRow();
								cumulativeBill = cumbill.getBigDecimal("CUM_BILLED_AMT");
							}
							logger.info("*******Cumulative Bill*****"+cumulativeBill);


							/**
							 * TCS rate depends on whether the main customer has a PAN card
							 */
							BigDecimal getTCS =null;
							
							// The bill factor value is treated as a percentage and is multiplied
							// by 0.01 below.
							getTCS = findtcsBigDecimal(perid);

							logger.info("*****getTCS Bill Factor value*******"+getTCS);



							/**
							 * Conditions if cumulative + current <= TCS Package Value Don't calculate TCS
							 * if cumulative + current > TCS Package Value calculate TCS for amount greater than TCS package value.
							 */
							String tcamtFinal = null;

							// compareTo returns -1, 0 or 1, so exactly one branch runs. Above the
							// threshold the whole current amount is taxed. For example, 302,000 at
							// rate 0.1 gives 302,000 × 0.1 × 0.01 = 302.00.
							if(cumulativeBill.compareTo(rsvalue)==1){


								BigDecimal tCSAmt=CurAmount1.multiply(getTCS).multiply(new BigDecimal(0.01));

								// In this BigDecimal class, rounding mode 4 is ROUND_HALF_UP, so
								// 302.005 becomes 302.01.
								BigDecimal tcsamount1 = tCSAmt.setScale(2, 4);

								tcamtFinal = tcsamount1.toString();

								logger.info("******TCS when CummulativeAmt is >50Lac********"+tcsamount1);


							}else if(cumulativeBill.compareTo(rsvalue)==-1 || cumulativeBill.compareTo(rsvalue)==0){

								BigDecimal value= CurAmount1.add(cumulativeBill);
								logger.info("********value of current and cumulative********"+value);
								if(value.compareTo(rsvalue)==1){

									logger.info("*****getTCS value*******"+getTCS);

									// Only the part above the threshold is taxed. For example,
									// cumulative 4,800,000 plus current 302,000 is 5,102,000. The
									// excess is 102,000, and at rate 0.1 the tax is 102,000 × 0.1
									// × 0.01 = 102.00.
									BigDecimal valueofVal= CurAmount1.add(cumulativeBill).subtract(rsvalue);

									BigDecimal tCSAmt1=valueofVal.multiply(getTCS).multiply(new BigDecimal(0.01));

									BigDecimal tcsamount = tCSAmt1.setScale(2, 4);

									tcamtFinal = tcsamount.toString();
									logger.info("******TCS when CummulativeAmt+Currentamt is >50Lac********"+tcsamount);
								}else{
									logger.info("*****No-Calculation , Exit invoke ********");
									// When the total is at or below the threshold nothing is
									// posted. For example, 4,800,000 plus 150,000 gives 4,950,000.
									noCalculationFlag = true;
								}



							}

							/**
							 * Use or create the TCS Service Agreement of the account's division and post the adjustment.
							 */

							if(!noCalculationFlag){

								logger.info("******* Create SA and Adjustment now*****");
								/**
								 * Fetching DISCOM based on Division
								 */
								CisDivision_Id discomm=accountid.getDivisionId();
								String discom= discomm.getIdValue().trim();
								logger.info("*****discom**********"+discom);

								String satype=null;

								// Division codes map to TCS SA types. Any division other than the
								// three listed falls back to PU-TCS.
								if(discom.equals("PVVNL")){
									satype="PV-TCS";
								}else if(discom.equals("MVVNL")){
									satype="MV-TCS";
								}else if(discom.equals("DVVNL")){
									satype="DV-TCS";
								}else{
									satype="PU-TCS";
								}


								ServiceAgreement tcsSA = null;
								// An existing SA of that type on the account is reused. The match
								// is on SA type code alone.
								ServiceAgreement tcsServiceAgreement = getOneTimeTCSSA(account, satype);
								if(notNull(tcsServiceAgreement)){
									tcsSA = tcsServiceAgreement;
								}else{
									// The new SA is created already stopped, with start and end
									// dates set to today and zero to bill. It serves only as the
									// target for the adjustment.
									ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
									sadto.setAccountId(account);
									sadto.setAreEstimatesAllowed(Bool.FALSE);
									sadto.setBusinessActivityDescription("TEST");
									sadto.setCurrencyId(account.getEntity().getCurrency().getId());
									sadto.setCustomerRead(CustomerReadLookup.constants.NO);
									sadto.setStartDate(date);
									sadto.setEndDate(date);
									sadto.setStartOption("");
									sadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
									sadto.setStopReason(StopReasonLookup.constants.SYSTEM_GENERATED);
									sadto.setTotalAmountToBill(Money.ZERO);
									sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(discomm, satype));
									tcsSA = sadto.newEntity();
								}

								logger.info("Service agreement id" + tcsSA);
								logger.info("<<<<<<<<<<<<<<<<<<<<<final>>>>>>>>>>>>>"+tcamtFinal);
								// Posts an adjustment of type CM_TCS. The amount is passed as the
								// scaled decimal string, for example "102.00".
								String adjId =ccb.createAdjustment(tcsSA.getId().getIdValue().trim(), "CM_TCS", tcamtFinal);

								logger.info("***********Adjustment id is*********"+adjId);

							}

						}
					}

				}

			}

			else
			{
				logger.info("*******Account Char CM_GOVTY is present ,Don't Calculate TCS tax**********"+acctCharVal);
			}

		}

	}
	/**
	 * Returns the TCSPANY factor value when the person has a PANCARD identifier row, and the
	 * TCSPANN value otherwise.
	 */
	private BigDecimal findtcsBigDecimal(Person_Id perid) {
		
		BigDecimal perTCS = new BigDecimal("0");
		
		preparedStatement= createPreparedStatement("select PER_ID from cisadm.ci_per_id where ID_TYPE_CD = 'PANCARD' and PER_ID =:PerId");
		preparedStatement.bindId("PerId",perid); 
		logger.info("***********SQL to check for Pancard is *********"+preparedStatement.toString());
		
		SQLResultRow pan = preparedStatement.firstRow();
		if(notNull(pan)){
			
			perTCS = calculateRoi("TCSPANY");
		}else{
			perTCS = calculateRoi("TCSPANN");
		}
		
		return perTCS;
	}
	/**
	 * Fetches the latest value of the given bill factor.
	 * @param billFactor
	 * @return
	 */
	private BigDecimal calculateRoi(String billFactor) {
		StringBuilder queryString = new StringBuilder();
		BigDecimal roi = new BigDecimal("0");
		// Rows come back newest EFFDT first, so firstRow gives the latest value. Zero is returned
		// when the bill factor has no values.
		queryString.append("SELECT VAL FROM CI_BF_VAL WHERE BF_CD=:bfCd ORDER BY EFFDT DESC");
		logger.info("SQL Query to get ROI >>>>>>>>>>>" +queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindString("bfCd", billFactor.trim(), "BF_CD");
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			roi = sqlResultRow.getBigDecimal("VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" +roi);
		} 
		return roi;
	}
	
	/**
	 * Retrieves the Bill Characteristic values
	 * 
	 * @param bill
	 * @param characteristicType
	 * @return String
	 */
	private String retrieveBillCharacteristicValues(Bill bill, CharacteristicType characteristicType) {
		String charType = null;
		String billCharVal = "";
		// Returns the value of the first characteristic of the given type. The value is read from
		// the column that matches the type's value kind. The result is an empty string when no
		// characteristic matches.
		Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
		for (BillCharacteristic billChar : billCharSet) {
			charType = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.equals(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					billCharVal = billChar.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					billCharVal = billChar.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					billCharVal = billChar.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}
		return billCharVal;
	}
	/**
	 * Get the account's Service Agreement of the given SA type.
	 * @param acct
	 * @param saTypeToCheck
	 * @return
	 */
	private ServiceAgreement getOneTimeTCSSA(Account_Id acct, String saTypeToCheck) {
		ServiceAgreement oneTimeSA = null;
		ServiceAgreement serviceAgreement = null;
		// Loads every SA of the account and stops at the first whose SA type code equals
		// saTypeToCheck. Returns null when none matches.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while(saIterator.hasNext()){
			serviceAgreement = (ServiceAgreement) saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().equals(saTypeToCheck)) {
				oneTimeSA = serviceAgreement;
				break;
			}
		}
		return oneTimeSA;
	}
	
	/*
	 * Checks whether a BR was initiated on the account in the current month;
	 * will return true if initiated otherwise false
	 */
	private boolean currentMonthBrCheck(String accountId){
		logger.info("###Entering currentMonthBrCheck function updated###");
		PreparedStatement preparedStatement = null;
		// Only the newest fact in one of the listed BO statuses, by status update time, whose fk1
		// characteristic equals the account id is considered.
		boolean brflag = false;
		//select all Br on this acct and sort by latest date
		
		preparedStatement=createPreparedStatement("select fact.fact_id FACT,fact.status_upd_dttm DTTM "+ 
					" from f1_fact_char factChar , f1_fact fact "+
					" where factChar.char_val_fk1=:acctId "+
					" and fact.fact_id = factChar.fact_id "+
					" and fact.BO_STATUS_CD IN ('REVIEW','RV1-LOAD2','REVIEW2','RV1-LOAD1','APPROVE','REVAMT','REVAMT1','REVAMT2','REVAMT3','REVAMT4') "+
					" order by fact.status_upd_dttm desc");
			preparedStatement.bindString("acctId", accountId, "CHAR_VAL_FK1");
			
			logger.info("###SQL query to check latest fact ID is###"+preparedStatement.toString());
		
			SQLResultRow sqlRow = preparedStatement.firstRow();
			
			if (notNull(sqlRow)) {
				
				String factid = sqlRow.getString("FACT");
				DateTime dttm = sqlRow.getDateTime("DTTM");
				logger.info("###latest fact id ###"+factid);
				logger.info("###DateTime of latest fact id ###"+dttm);
				
				int factDateMonth = dttm.getMonth(); 
				logger.info("###Month of latest fact id ###"+factDateMonth);
				
				int factDateYear = dttm.getYear(); 
				logger.info("###Year of latest fact id ###"+factDateYear);
				
				int currentMon = getSystemDateTime().getMonth();
				int currentYear = getSystemDateTime().getYear();

				logger.info("***current month ***"+currentMon);
				logger.info("***current year ***"+currentYear);
			// Month and year must both match the system date, so a revision from the same month of
			// an earlier year does not count.
			if((currentYear == factDateYear)&&(currentMon == factDateMonth)) {
			    	logger.info("###Bill Revision initiated in current month###");
			    	brflag = true;
			    } 
			    	
			    
			} else {	
				logger.info("###No Br has initiated on this Account###");	
				brflag = false;
			}

		logger.info("###Exiting currentMonthBrCheck function###");
			return  brflag;
			
		}
	
	
	
}
