/*
 * Runs a batch job that works out the interest on customers' deposits for one financial year and
 * writes one CmDepIntTds record for each account. getJobWork builds one work unit per bill cycle,
 * taken from the bill cycle parameter, from all CmBinderDetail rows of a given SDO, or from every
 * CmBinderDetail row. For each unit, the worker reads the SDO's administrative hierarchy and the
 * interest rate. It then walks the accounts of the bill cycle that have no record with status P
 * yet. For each account with a master SA, it totals principal and interest per deposit SA type,
 * stamps those SAs with the financial year date and inserts the record.
 */
package com.norritec.cm.domain.depositeInterest.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmCalDepositInterest extends CmCalDepositInterest_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmCalDepositInterest.class);
	/**
	 * binder and sdo hold job parameters that getJobWork reads; when binder is set, sdo is not
	 * consulted.
	 */
	BillCycle binder;
	String saSts;
	String sdo;
	Date finyrdt;

	@Override
	public JobWork getJobWork() {


		binder = getParameters().getBillCyclecode();
		sdo = getParameters().getSDO();
		logger.info("CmCalDepositInterest for "+binder+" or "+sdo);
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		// A given bill cycle takes precedence over the SDO parameter: if both are set, only that
		// bill cycle becomes a unit.
		if(!isNull(binder)){

			logger.info("CmCalDepositInterest Through binder");

			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(binder.getId());
			threadWorkUnitList.add(threadWorkUnit);
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);


		}else if(!isNull(sdo)){

			logger.info("CmCalDepositInterest Through sdo");
			// Each CmBinderDetail row of the SDO yields its own unit, so the list size is the unit
			// count.
			List<BillCycle_Id> binderList = getBinderList(sdo);
			for(BillCycle_Id billcyc:binderList){
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(billcyc);
				threadWorkUnitList.add(threadWorkUnit); 
			}	
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			
		}else{
			
			logger.info("CmCalDepositInterest Through default");
			// With neither parameter, every bill cycle in CmBinderDetail is queued; an empty table
			// gives a job with no units.
			List<BillCycle_Id> AllBinderList =  getAllBinderList();
			for(BillCycle_Id billcyc:AllBinderList){
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(billcyc);
				threadWorkUnitList.add(threadWorkUnit); 
			}	
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			
		}
	}

	/**
	 * Binds the SDO as a ServicePoint_Id and projects the bill cycle id of each matching
	 * CmBinderDetail row.
	 */
	public List<BillCycle_Id> getBinderList(String sdo) {

		StringBuilder getAccId = new StringBuilder();
		getAccId.append(" FROM CmBinderDetail bd");
		getAccId.append(" WHERE");
		getAccId.append(" bd.sdoID = :sdoID");
		Query<BillCycle_Id> binderQuery = createQuery(getAccId.toString());
		binderQuery.bindId("sdoID", new ServicePoint_Id(sdo));
		binderQuery.addResult("binder", "bd.id.billCycle.id");
		List<BillCycle_Id> binderList = binderQuery.list();
		logger.info("binderList  size "+binderList.size());
		return binderList;
	}
	
	
	/**
	 * Same projection as getBinderList, without the SDO filter.
	 */
	public List<BillCycle_Id> getAllBinderList() {

		StringBuilder getAccId = new StringBuilder();
		getAccId.append(" FROM CmBinderDetail bd");
		Query<BillCycle_Id> binderQuery = createQuery(getAccId.toString());
		binderQuery.addResult("binder", "bd.id.billCycle.id");
		List<BillCycle_Id> allBinderList = binderQuery.list();
		logger.info("allBinderList  size "+allBinderList.size());
		return allBinderList;
	}

	/**
	 * Names the worker class that the framework runs for the units built in getJobWork.
	 */
	public Class<CmCalDepositInterestWorker> getThreadWorkerClass() {
		return CmCalDepositInterestWorker.class;
	}

	/**
	 * Processes one bill cycle per unit; the helper methods below are only called from
	 * executeWorkUnit, directly or through one another.
	 */
	public static class CmCalDepositInterestWorker extends CmCalDepositInterestWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Uses the framework's commit-every-unit strategy, so each bill cycle is committed as
			// its own unit.
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// These locals live across the account loop: the SA ids and amounts are reset for each
			// account below, while the hierarchy values are filled once per unit.
			String 				sdo 			= null;
			String 				grpcd 			= null;
			// Every money value written by this worker uses this fixed currency.
			Currency_Id 		currency_Id 	= new Currency_Id("RS");
			String 				acdESaId 		= null;
			String 				acdNeSaId 		= null;
			String 				mtSNeSaId 		= null;
			String 				mtSESaId 		= null;
			BigDecimal 			depAcdEAmt 			= BigDecimal.ZERO;
			BigDecimal 			depIntAcdEAmt	 	= BigDecimal.ZERO;
			BigDecimal 			depAcdNeAmt 		= BigDecimal.ZERO;
			BigDecimal 			depIntAcdNeAmt 		= BigDecimal.ZERO;
			BigDecimal 			depMtSEAmt 			= BigDecimal.ZERO;
			BigDecimal 			depIntMtSEAmt 		= BigDecimal.ZERO;
			BigDecimal 			depMtSNeAmt 		= BigDecimal.ZERO;
			BigDecimal 			depIntMtSNeAmt 		= BigDecimal.ZERO;
			BigDecimal 			interestRate 		= BigDecimal.ZERO;
			// 365 is the day count of the year and 100 turns the percentage rate into a fraction;
			// both are passed through getFinalVal to getInterest.
			BigDecimal 			totalDays 			= new BigDecimal(365);
			BigDecimal 			hundred 			= new BigDecimal(100);
			ServiceAgreement_Id masterSaId 			= null;
			String 				sastatus 			= null;
			String 				said 				= null;
			String 				satype 				= null;
			PreparedStatement 	stmnt 				= null;
			String 				discom 				= null;
			String 				zonSpId 			= null;
			String 				zoneName 			= null;
			String 				cirSpId 			= null;
			String 				circleName 			= null;
			String 				divisionCode 		= null;
			String 				divName 			= null;
			String 				town 				= null;
			String 				sdoName 			= null; 
			String 				name 				= " " ; 
			String 				pancdnbr 			= " " ;
			String 				errmsg 				= " " ;
			String 				status 				= " " ;


			// The primary id is the BillCycle_Id that getJobWork placed on the unit.
			final BillCycle_Id billCycCd = (BillCycle_Id) unit.getPrimaryId();
			logger.info(" start CmCalDepositInterest executeWorkUnit  for Bill cycle code " +billCycCd);
			// The master SA status parameter is a comma-separated list that getSaStatus turns into
			// an SQL IN list.
			String 		msasts 	= getParameters().getMasterSAstatus().trim();
			Date 		finyrdate 	= getParameters().getFinancialYear();
			String		depAdjType 	= getParameters().getDepAdjType().trim();
			BillFactor                       billFactor              = getParameters().getBillFactor();
			// tdsAdjType stays a single space on every record this job writes.
			String tdsAdjType = " ";




			try{

				// The bill cycle id is also the CmBinderDetail key, which supplies the SDO and
				// group code copied onto each record.
				CmBinderDetail_Id bindtl =  new CmBinderDetail_Id(billCycCd);
				sdo = bindtl.getEntity().getSdoID().trim();
				grpcd = bindtl.getEntity().getGroupCd().trim();
				
				// Administrative hierarchy of the SDO
				stmnt = createPreparedStatement("SELECT * FROM HR_ADMIN_HIR WHERE SDO_SP_ID=:sdoId ");
				stmnt.bindId("sdoId", new ServicePoint_Id(sdo.trim()));
				// If the SDO has no hierarchy row, the nine hierarchy values stay null, and
				// records are still written with them null.
				if(stmnt.list().size() > 0){
					discom 			= stmnt.firstRow().getString("DISCOM");
					zonSpId 		= stmnt.firstRow().getString("ZON_SP_ID");
					zoneName 		= stmnt.firstRow().getString("ZONE_NAME");
					cirSpId 		= stmnt.firstRow().getString("CIR_SP_ID");
					circleName 		= stmnt.firstRow().getString("CIRCLE_NAME");
					divisionCode 	= stmnt.firstRow().getString("DIV_SP_ID");
					divName 		= stmnt.firstRow().getString("DIV_NAME");
					town 			= stmnt.firstRow().getString("TOWN");
					sdoName 		= stmnt.firstRow().getString("SDO_NAME");
				}


				// The IN list and the interest rate are built once per unit and reused for every
				// account.
				String 		saSts = getSaStatus(msasts);
				interestRate 				= getInterestRate( billFactor);
				List<Account_Id> acctIdList = getAccountIdList(billCycCd);
				// With no accounts the unit logs and falls through to the final return, so an
				// empty bill cycle still counts as success.
				if(acctIdList.size()>0){
					for (Account_Id accId : acctIdList) {
						logger.info("accId="+accId);
						
						//check for duplicate entry
						Boolean duplCheck = isRecordExist(accId);
						// An account that already has a record with status P is skipped, so
						// rerunning a bill cycle does not write a second record for it.
						if(!duplCheck){
							// Clear deposit values left over from the previous account
							acdESaId = null;
							acdNeSaId = null;
							mtSNeSaId = null;
							mtSESaId = null;
							depAcdEAmt = BigDecimal.ZERO;
							depIntAcdEAmt = BigDecimal.ZERO;
							depAcdNeAmt = BigDecimal.ZERO;
							depIntAcdNeAmt = BigDecimal.ZERO;
							depMtSEAmt = BigDecimal.ZERO;
							depIntMtSEAmt = BigDecimal.ZERO;
							depMtSNeAmt = BigDecimal.ZERO;
							depIntMtSNeAmt = BigDecimal.ZERO;

							// Person name and PAN card number
							name = " ";
							Person_Id perId = null;
							// Name and PAN come from the account's main customer; getPanCardNo
							// gives NA or INVALID instead of a number when the customer has none
							// or has a malformed one.
							perId 		= getPerson(accId);
							name 		= perId.getEntity().getPersonPrimaryName();
							pancdnbr  	= getPanCardNo(perId);

							// Only accounts with a master SA get a record, and their deposit SAs
							// are read only after one is found.
							masterSaId 	= getEligibleSA( accId, saSts);

							if(!isNull(masterSaId)){

								// The master SA's status is stored on the record as a trimmed
								// string.
								sastatus 	= masterSaId.getEntity().getStatus().toString().trim();

								PreparedStatement preparedStatement = null;
								List<SQLResultRow> rowList = null;
								StringBuffer query = new StringBuffer();
								// The CD special role picks out the account's deposit SAs; the SA
								// type code then decides which of the four column groups receives
								// each one.
								query.append(" select sa.sa_id SAID,sa.sa_type_cd SATYPE from ci_sa sa, ci_sa_type sat where sa.acct_id =:AcctId " 
										+ " and  sa.sa_type_cd=sat.sa_type_cd "
										+ " and  sat.SPECIAL_ROLE_FLG ='CD' ");

								preparedStatement = createPreparedStatement(query.toString());
								preparedStatement.bindId("AcctId",accId);				                        
								rowList = preparedStatement.list();
								preparedStatement.close();


								if (rowList.size() > 0) {
									// If two SAs share a type, the later row overwrites the
									// earlier one's id and amounts; SAs of any other type are
									// ignored.
									for (SQLResultRow row : rowList) {
										
										said = row.getString("SAID").trim();
										satype = row.getString("SATYPE").trim();

										if (satype.trim().equalsIgnoreCase("ACD-E")){
											HashMap<String, BigDecimal> map = new HashMap<String,BigDecimal>();
											// getFinalVal returns the summed principal and
											// interest of the SA's postings up to the year end.
											// Example: postings with TOT_AMT summing to -500
											// become 500 there, and the negation here brings them
											// back to -500 for the record.
											map = getFinalVal(said,finyrdate,interestRate,totalDays,hundred);
											BigDecimal totalInterest = BigDecimal.ZERO;
											BigDecimal totalAmount = BigDecimal.ZERO;
											totalInterest = map.get("TOT_DEP_INTR");
											totalAmount = map.get("TOT_DEP_AMT");
											acdESaId = said;
											// Amounts are stored as negatives
											depAcdEAmt = (totalAmount.negate());
											depIntAcdEAmt = (totalInterest.negate());
											ServiceAgreement sa_id = new ServiceAgreement_Id(said).getEntity();
											ServiceAgreement_DTO saDto =  sa_id.getDTO();
											// Stamping the SA with the financial year date records
											// that its interest was calculated for that year;
											// setDTO writes the changed DTO back to the SA entity.
											saDto.setDepositInterestCalculated(finyrdate);
											sa_id.setDTO(saDto);
										}
										else if (satype.trim().equalsIgnoreCase("ACD-NE")) {


											HashMap<String, BigDecimal> map = new HashMap<String,BigDecimal>();
											// Same steps as the ACD-E branch, filling the ACD-NE
											// columns.
											map = getFinalVal(said,finyrdate,interestRate,totalDays,hundred);
											BigDecimal totalInterest = BigDecimal.ZERO;
											BigDecimal totalAmount = BigDecimal.ZERO;
											totalInterest = map.get("TOT_DEP_INTR");
											totalAmount = map.get("TOT_DEP_AMT");
											acdNeSaId = said;
											// Amounts are stored as negatives
											depAcdNeAmt = (totalAmount.negate());
											depIntAcdNeAmt = (totalInterest.negate());
											ServiceAgreement sa_id = new ServiceAgreement_Id(said).getEntity();
											ServiceAgreement_DTO saDto =  sa_id.getDTO();
											saDto.setDepositInterestCalculated(finyrdate);
											sa_id.setDTO(saDto);

										}
										else if (satype.trim().equalsIgnoreCase("MT-S-E")) {


											HashMap<String, BigDecimal> map = new HashMap<String,BigDecimal>();
											// Same steps as the ACD-E branch, filling the MT-S-E
											// columns.
											map = getFinalVal(said,finyrdate,interestRate,totalDays,hundred);
											BigDecimal totalInterest = BigDecimal.ZERO;
											BigDecimal totalAmount = BigDecimal.ZERO;
											totalInterest = map.get("TOT_DEP_INTR");
											totalAmount = map.get("TOT_DEP_AMT");
											mtSESaId = said;
											// Amounts are stored as negatives
											depMtSEAmt = (totalAmount.negate());
											depIntMtSEAmt = (totalInterest.negate());
											ServiceAgreement sa_id = new ServiceAgreement_Id(said).getEntity();
											ServiceAgreement_DTO saDto =  sa_id.getDTO();
											saDto.setDepositInterestCalculated(finyrdate);
											sa_id.setDTO(saDto);

										}
										else if (satype.trim().equalsIgnoreCase("MT-S-NE")) {


											HashMap<String, BigDecimal> map = new HashMap<String,BigDecimal>();
											// Same steps as the ACD-E branch, filling the MT-S-NE
											// columns.
											map = getFinalVal(said,finyrdate,interestRate,totalDays,hundred);
											BigDecimal totalInterest = BigDecimal.ZERO;
											BigDecimal totalAmount = BigDecimal.ZERO;
											totalInterest = map.get("TOT_DEP_INTR");
											totalAmount = map.get("TOT_DEP_AMT");
											mtSNeSaId = said;
											// Amounts are stored as negatives
											depMtSNeAmt = (totalAmount.negate());
											depIntMtSNeAmt = (totalInterest.negate());
											ServiceAgreement sa_id = new ServiceAgreement_Id(said).getEntity();
											ServiceAgreement_DTO saDto =  sa_id.getDTO();
											saDto.setDepositInterestCalculated(finyrdate);
											sa_id.setDTO(saDto);
										}

									}

								} else {
									logger.info("NO Deposit Sa's found for this acct "+ accId.getIdValue().trim());
								}
								errmsg 		= " "; 
								// Status P is the value isRecordExist looks for, so this record
								// makes later runs skip the account.
								status 		= "P"; 
								
								// An account with no CD SAs, or none of the four types, still gets
								// a record with null SA ids and zero amounts.
								populateDepIntTable(sdo,grpcd,discom,zonSpId,zoneName,cirSpId,circleName,
										divisionCode,divName,town,sdoName,currency_Id,acdESaId,acdNeSaId,mtSNeSaId,mtSESaId,
										depAcdEAmt,depIntAcdEAmt,depAcdNeAmt,depIntAcdNeAmt,depMtSEAmt,depIntMtSEAmt,
										depMtSNeAmt,depIntMtSNeAmt,masterSaId, sastatus,billCycCd,depAdjType,tdsAdjType,accId,name,pancdnbr,status,errmsg);	

								logger.info(" data insert done for "+accId);

							}else{
								logger.info("No Master SA found for this acct: "+accId);
							}
						}else{
							logger.info("Record exist for acct: "+accId);
						}
					}
					// Returning true marks the unit as successful; skipped accounts do not fail
					// it.
					return true;

				}else{
					logger.info("No acct existing against bill CYcle code "+billCycCd);
				}
			}catch(Exception e){
				// The exception is logged and then rethrown, so the framework still sees this unit
				// fail.
				logger.info("Error in executeWorkUnit= "+e.getMessage());
				logger.info("Error in executeWorkUnit= "+e.getStackTrace());
				throw e;
			}

			return true;
		}

		//check for duplicate entry 
		
		public Boolean isRecordExist(Account_Id acctid) {

			// Only rows with status P count; records for the account with any other status do not
			// block it.
			PreparedStatement ps =  createPreparedStatement("select dwnld_id from cm_depint_tds where acct_id=:acct and status_flg='P' ");
			ps.bindId("acct", acctid);
			List<SQLResultRow> lst = ps.list();
			ps.close();
			if(lst.size() > 0){
				return true;
			}
			return false;
		}

		private Person_Id getPerson(Account_Id accId) {
			Person_Id perId = null;
			// Takes the first person on the account flagged as main customer.
			ListFilter<AccountPerson> accountPersonFilter =  accId.getEntity().getPersons().createFilter(" where this.isMainCustomer='Y'");
			perId = accountPersonFilter.firstRow().getId().getPerson().getId(); 
			return perId;
		}

		private String getPanCardNo(Person_Id perId) {
			// Looks up the person's id of type PANCARD. With no such id the result is NA, a stored
			// number that fails isValidPanCardNo gives INVALID, and a valid one is returned
			// trimmed: ABCDE1234F comes back as is, while abcde1234f gives INVALID.
			IdType_Id idtypePAN = new IdType_Id("PANCARD");
			PersonId_Id panperId_Id = new PersonId_Id(perId, idtypePAN);		
			String pannbr = "NA";
			String pancdnbr = " ";
			if(notNull(panperId_Id)){
				if (notNull(panperId_Id.getEntity())) {
					pannbr=panperId_Id.getEntity().getPersonIdNumber().trim();
					if( isValidPanCardNo (pannbr)){
						pancdnbr=pannbr;	
					}else{
						pancdnbr ="INVALID";
					}
				}else{
					pancdnbr=pannbr;
				}
			}else{
				pancdnbr = pannbr;
			}
			return pancdnbr;
		}

		private void populateDepIntTable(String sdo, String grpcd,
				String discom,
				String zonSpId, String zoneName, String cirSpId,
				String circleName, String divisionCode, String divName,
				String town, String sdoName, Currency_Id currency_Id,
				String acdESaId, String acdNeSaId, String mtSNeSaId,
				String mtSESaId, BigDecimal depAcdEAmt, BigDecimal depIntAcdEAmt,
				BigDecimal depAcdNeAmt, BigDecimal depIntAcdNeAmt,
				BigDecimal depMtSEAmt, BigDecimal depIntMtSEAmt,
				BigDecimal depMtSNeAmt, BigDecimal depIntMtSNeAmt,
				ServiceAgreement_Id masterSaId, String sastatus,
				BillCycle_Id billCycCd,String depAdjType,String tdsAdjType,Account_Id accId,String name,String pancdnbr,String status,String errmsg) {
			// The total is the sum of the four unrounded interest values and is rounded only once,
			// so it can differ from the sum of the rounded columns: two values of 1.005 round to
			// 1.01 each, giving 2.02, but their sum 2.010 rounds to 2.01.
			BigDecimal totalDepIntAmt = (depIntAcdEAmt.add(depIntAcdNeAmt).add(depIntMtSEAmt).add(depIntMtSNeAmt));
			CmDepIntTds_DTO depintdto = new CmDepIntTds_DTO();
			// Administrative hierarchy
			depintdto.setDiscom(discom);
			depintdto.setZonSpId(zonSpId);
			depintdto.setZoneName(zoneName);
			depintdto.setCirSpId(cirSpId);
			depintdto.setCircleName(circleName);
			depintdto.setDivisionCode(divisionCode);
			depintdto.setDivName(divName);
			depintdto.setTown(town);
			
			depintdto.setSdoID(sdo);
			depintdto.setSdoName(sdoName);
			depintdto.setGroupCd(grpcd);
			depintdto.setBillCycle(billCycCd.getIdValue().trim());
			depintdto.setAccountId(accId.getIdValue().trim());
			depintdto.setEntityName(name);
			depintdto.setMasterSaId(masterSaId.getIdValue().trim());
			depintdto.setMasteSaStatus(sastatus);
			depintdto.setAcdESaId(acdESaId);
			depintdto.setAcdNeSaId(acdNeSaId);
			depintdto.setMtSESaId(mtSESaId);
			depintdto.setMtSNeSaId(mtSNeSaId);
			// Each amount is rounded to two places, with halves away from zero: 12.345 becomes
			// 12.35 and -12.345 becomes -12.35.
			depintdto.setDepAcdEAmt(new Money(depAcdEAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setDepAcdNeAmt(new Money(depAcdNeAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setDepMtSEAmt(new Money(depMtSEAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setDepMtSNeAmt(new Money(depMtSNeAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setDepIntAcdEAmt(new Money(depIntAcdEAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setDepIntAcdNeAmt(new Money(depIntAcdNeAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setDepIntMtSEAmt(new Money(depIntMtSEAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setDepIntMtSNeAmt(new Money(depIntMtSNeAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setTotalDepIntAmt(new Money(totalDepIntAmt.setScale(2, BigDecimal.ROUND_HALF_UP),currency_Id));
			depintdto.setPanCardNo(pancdnbr.trim());
			depintdto.setDepAdjType(depAdjType);
			depintdto.setTdsAdjType(tdsAdjType);
			// Uses the batch process date-time when one is set, otherwise the system date-time.
			depintdto.setCreationDateTime(isNull(getProcessDateTime()) ? getSystemDateTime() : getProcessDateTime());
			depintdto.setStatusFlag(status);
			depintdto.setErrorMsg(errmsg);
			// newEntity inserts the record, which is committed together with the rest of the unit.
			depintdto.newEntity();
		}

		/**
		 * Sums the SA's PS-type financial transactions and the simple interest on each, counted
		 * from the later of its posting date and the SA's last interest calculation date up to the
		 * financial year end. Returns both totals under the keys TOT_DEP_AMT and TOT_DEP_INTR,
		 * which stay zero when the SA has no such postings.
		 */
		private HashMap<String, BigDecimal> getFinalVal(String said,Date finyrdate,
				BigDecimal interestRate, BigDecimal totalDays,
				BigDecimal hundred) {
			HashMap<String, BigDecimal> map = new HashMap<String,BigDecimal>();

			BigDecimal interest = BigDecimal.ZERO;
			BigDecimal totalInterest = BigDecimal.ZERO;
			BigDecimal totalAmount = BigDecimal.ZERO;
			Date intCalcDt1 = null;
			intCalcDt1 = getIntCalcDt(said);

			StringBuffer fetchQuery = new StringBuffer();
			PreparedStatement preparedStatement1 = null;
			Iterator<SQLResultRow> it = null;
			fetchQuery.append("Select TOT_AMT,CRE_DTTM from CI_FT ");
			fetchQuery.append("where sa_id =:SAID  ");
			fetchQuery.append("and FT_TYPE_FLG ='PS' ");
			preparedStatement1 = createPreparedStatement(fetchQuery.toString());
			preparedStatement1.bindId("SAID", new ServiceAgreement_Id(said));
			it = preparedStatement1.list().iterator(); 
			if(preparedStatement1.list().size() > 0){
				while (it.hasNext()) {
					SQLResultRow node = it.next();
					BigDecimal tot_Amt = BigDecimal.ZERO;
					Date creDttm = null;
					Date interestCalStartDate= null;
					Date interestCalEndDate= null; 
					// TOT_AMT is negated, so both returned totals have the opposite sign of the
					// CI_FT amounts.
					tot_Amt = (node.getBigDecimal("TOT_AMT")).negate();
					creDttm = node.getDate("CRE_DTTM");
					// Postings after the financial year end are not counted for this year.
					if(creDttm.isAfter(finyrdate)){
						continue;
					}
					// If the SA has a last interest calculation date, interest starts the day
					// after the later of that date and the posting date; without one, it starts
					// the day after posting.
					if(notNull(intCalcDt1)){
						if(creDttm.isAfter(intCalcDt1)) {
							interestCalStartDate = creDttm.addDays(1);
							// +1 so that the financial year end date is included
							interestCalEndDate = finyrdate.addDays(1);
							logger.info("interestCalStartDate via if() = "+interestCalStartDate);
						}else{
							interestCalStartDate = intCalcDt1.addDays(1);
							// +1 so that the financial year end date is included
							interestCalEndDate = finyrdate.addDays(1);
							logger.info("interestCalStartDate via else = "+interestCalStartDate);
						}

					}else{
						logger.info("intCalcDt1= null");
						interestCalStartDate = creDttm.addDays(1);
						// +1 so that the financial year end date is included
						interestCalEndDate = finyrdate.addDays(1);
					}

					BigDecimal period = null;
					// Both ends are shifted by one day, so the period equals the year end minus
					// the chosen start date. A posting 100 days before the year end gives 100
					// days, and a posting on the year end gives 0 days and no interest.
					period = BigDecimal.valueOf(interestCalEndDate.difference(interestCalStartDate).getTotalDays());
					interest = getInterest( tot_Amt, interestRate, totalDays, period, hundred);
					totalInterest =totalInterest.add(interest);
					totalAmount = totalAmount.add(tot_Amt);
				}
			}else{
				logger.info("*** NO row in CI_FT for Sa_id :"+said);
			}
			preparedStatement1.close();
			map.put("TOT_DEP_INTR", totalInterest);
			map.put("TOT_DEP_AMT", totalAmount);
			return map;
		}

		/**
		 * Simple interest is amount × rate × days / 365 / 100. Example: 1000 at rate 6 for 73 days
		 * gives 1000 × 6 × 73 / 365 / 100 = 12.
		 */
		private BigDecimal getInterest(BigDecimal totalamt,
				BigDecimal interestRate, BigDecimal totalDays,
				BigDecimal period, BigDecimal hundred) {
			logger.info("getInterest("+totalamt+","+interestRate+","+totalDays+","+period+","+hundred+")");
			BigDecimal interest = BigDecimal.ZERO;
			interest = (totalamt.multiply(interestRate).multiply(period).divide(totalDays).divide(hundred));
			return interest;
		}


		/**
		 * Takes the value with the latest EFFDT, with no filter on the current date. A null bill
		 * factor, or one with no value, gives a rate of zero and so zero interest for every SA.
		 */
		public BigDecimal getInterestRate(BillFactor billFactor) {
			logger.info("getInterestRate("+billFactor+")");
			BigDecimal interestRate = BigDecimal.ZERO;

			if(!(isNull(billFactor))){

				StringBuilder query = new StringBuilder();
				query.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD = :BFACT ORDER BY EFFDT DESC ");
				PreparedStatement prepStament = createPreparedStatement(query.toString());
				prepStament.bindId("BFACT", billFactor.getId());
				SQLResultRow row = prepStament.firstRow();
				prepStament.close();

				if (notNull(row)) {
					interestRate = row.getBigDecimal("VAL");
				}
			}

			return interestRate;
		}

		/**
		 * Returns the id of every account whose bill cycle is the unit's bill cycle.
		 */
		public List<Account_Id> getAccountIdList(BillCycle_Id billCycCd) {

			StringBuilder getAccId = new StringBuilder();
			getAccId.append(" FROM Account acc");
			getAccId.append(" WHERE");
			getAccId.append(" acc.billCycleId = :billCycCd");
			Query<Account_Id> getAccIdQuery = createQuery(getAccId.toString());
			getAccIdQuery.bindId("billCycCd", billCycCd);
			getAccIdQuery.addResult("acctId", "acc.id");
			List<Account_Id> accIdList = getAccIdQuery.list();
			logger.info("accIdList  size "+accIdList.size());
			return accIdList;
		}

		public boolean isValidPanCardNo(String panCardNo) {

			//The  method checks the validity of the pan card
			//Conditions:
			//1. First five characters should be any upper case alphabets
			//2. Next four characters should be any number from 0 to 9
			//3. Last(10th) character should be any upper case alphabet

			String regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
			// matches() requires the whole string to fit the pattern, so any extra character
			// before or after a valid number makes it fail.
			Pattern p = Pattern.compile(regex);

			if (panCardNo == null) {
				return false;
			}
			Matcher m = p.matcher(panCardNo);

			return m.matches();
		}


		// Turns a comma separated status list into a quoted SQL IN list
		public String getSaStatus(String masterSaStatus) {

			String [] saStatusArr = null;
			StringBuffer saStatus = new StringBuffer();

			// Each comma-separated item is quoted as it stands, without trimming, and any quote
			// inside it is doubled. Example: 20,30 becomes '20' , '30', while 20, 30 becomes '20'
			// , ' 30'.
			saStatusArr = masterSaStatus.split(",");
			if (saStatusArr.length > 0) {

				for(String status : saStatusArr) {

					String quotedStatus = status.replace("'", "''");
					if (saStatus.length() == 0) {
						saStatus.append("'"+quotedStatus+"'");
					} else {
						saStatus.append(" , '"+quotedStatus+"'");
					}
				}
			}

			return saStatus.toString();
		}

		/**
		 * Walks the account's SAs in the given statuses, newest start date first, and returns the
		 * first whose service type is E and whose SA type is marked master. Returns null if none
		 * qualifies.
		 */
		public ServiceAgreement_Id getEligibleSA(Account_Id acctId,String saSts ){

			logger.info("getEligibleSA("+acctId+")");
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" select sa_id from ci_sa where acct_id=:acctId and sa_status_flg in ( ");
			qryBuff.append(saSts);
			qryBuff.append(" ) order by start_dt desc ");
			PreparedStatement ps = createPreparedStatement(qryBuff.toString());
			ps.bindId("acctId", acctId);
			List<SQLResultRow> saList = ps.list();
			ps.close();
			ServiceAgreement_Id saId = null;
			ServiceAgreement_Id eligibleSaId = null;

			QueryResultRow qRow = null;
			if( saList.size() > 0){
				Iterator<SQLResultRow> saIterater = saList.iterator();
				while (saIterater.hasNext()) {
					qRow = (QueryResultRow) saIterater.next();
					saId = new ServiceAgreement_Id(qRow.getString("SA_ID").trim());
					if("E".equals((saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim()))) {
						// Check Master SA ID by master SA char type and value
						if (isMasterServiceAgreement(saId))
						{
							eligibleSaId = saId;
							break;
						}
					}
				}     

				if(isNull(eligibleSaId)){
					logger.info("Eligible SA id not Found for Accont Id= "+acctId);
					return eligibleSaId;
				}
				logger.info("Eligible SA id ="+eligibleSaId+"Accont Id= "+acctId);
				return eligibleSaId;

			}else {
				return eligibleSaId;
			}
		}

		/**
		 * Checks the SA's type for a MASTERSA characteristic with value Y, so every SA of such a
		 * type counts as a master SA.
		 */
		public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
			ServiceAgreementTypeCharacteristic saTypeCharistic;

			Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
			while (saTypeCharIterator.hasNext()) {
				saTypeCharistic = saTypeCharIterator.next();
				if ("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())
						&& ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())))
					return true;
			}
			return false;
		}

		/**
		 * Returns the SA's INT_CALC_DT. Returns null when the id is blank, when no row matches, or
		 * when the lookup throws; a failure is logged rather than thrown, and the statement is
		 * closed whenever it was created.
		 */
		public Date  getIntCalcDt(String saID) {  
			logger.info("getIntCalcDt("+saID+")");
			StringBuffer fetchQuery = new StringBuffer();
			PreparedStatement preparedStatement = null;
			Date date = null;
			fetchQuery.append("Select INT_CALC_DT from ci_sa ");
			fetchQuery.append("where sa_id =:SAID");

			try{
				if(notBlank(saID) && notNull(saID)){
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("SAID", new ServiceAgreement_Id(saID));
					Iterator<SQLResultRow> it = preparedStatement.list().iterator();
					while (it.hasNext()) {
						SQLResultRow node = it.next();
						date = node.getDate("INT_CALC_DT");
					}
				}
			}catch(Exception e){
				logger.error("Exception from getIntCalcDt() Function: " + e.getLocalizedMessage() + " For saID: " + saID);
			}finally{
				if(notNull(preparedStatement)){
					preparedStatement.close();
				}
			}
			logger.info("INT_CALC_DT= " +date);
			return date;
		}


	}

}
