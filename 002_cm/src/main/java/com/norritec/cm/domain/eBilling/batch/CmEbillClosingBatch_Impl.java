/*
 * Closes binders whose pre-audit checks are still in INIT status, one bill cycle at a time.
 * getJobWork selects each binder detail and pre-audit check pair that shares a bill cycle and
 * matches the trimmed Binder_Type parameter. It turns each row into a work unit keyed by bill
 * cycle, with the pre-check id in supplemental slot 1. Each worker counts the extract rows for
 * that pre-check id, both in total and with status C or E, and sets the check's binder status to
 * BILL_COMP when the counts are equal. Otherwise it closes the check only when isByPass is Y and
 * Bill_Cyc_Cd names this unit's bill cycle.
 */
package com.norritec.cm.domain.eBilling.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmEbillClosingBatch_Impl extends CmEbillClosingBatch_Impl_Gen {

	/**
	 * Logger instance.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(CmEbillClosingBatch_Impl.class);
	Bill bill = null;
	Bill_Id bill_Id = null;
	List<Cmchkpradt_Id> preAuditChkIdList = null;
	/**
	 * These instance fields are evaluated when the job object is constructed, so they hold the
	 * system and process dates at that moment.
	 */
	Date sysDate = getSystemDateTime().getDate();
	Date businessDate = getProcessDateTime().getDate();
	/**
	 * Static, so every instance of this class shares these; each getJobWork call overwrites both.
	 */
	private static PreparedStatement preparedStatement = null;
	private static List<SQLResultRow> sqlResultList = null;

	/**
	 * Returns the set of work to be done: one unit per bill cycle whose
	 * pre-audit check is still in INIT status for the given binder type.
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("In CmEbillClosingBatch_Impl @getjobWork.......START......");
		BillCycle_Id bcyc;
		String billCycCd = "";
		String prechkid = "";
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		StringBuilder strQuery = new StringBuilder();
		String bintyp = getParameters().getBinder_Type().trim();
		// The join gives one row per matching pair, so a bill cycle with two INIT pre-audit checks
		// produces two work units.
		strQuery.append(" select bd.bill_cyc_cd,chp.pre_chk_id from cm_binder_detail bd,cm_chk_pradt chp");
		strQuery.append(" where chp.bill_cyc_cd=bd.bill_cyc_cd");
		strQuery.append(" and chp.binder_status='INIT'");
		// The column is trimmed here and the parameter is trimmed above, so blank padding on
		// either side does not stop a match.
		strQuery.append(" and trim(bd.binder_type)=:bindrtyp");
		logger.info("Query:::::"+strQuery.toString());
		preparedStatement = createPreparedStatement(strQuery.toString());
		preparedStatement.bindString("bindrtyp", bintyp, "BINDER_TYPE");
		sqlResultList = preparedStatement.list();

		if (!sqlResultList.isEmpty()) {
			logger.info("Total no of Records..........:"+ sqlResultList.size());
			for (SQLResultRow result : sqlResultList) {
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				billCycCd = result.getString("BILL_CYC_CD");
				prechkid = result.getString("PRE_CHK_ID");
				bcyc = new BillCycle_Id(billCycCd);
				// The bill cycle is the primary id, and the pre-check id travels in slot 1;
				// executeWorkUnit reads it back with the same key.
				threadWorkUnit.setPrimaryId(bcyc);
				threadWorkUnit.addSupplementalData(1, prechkid);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				result = null;
			}

		} else {
			logger.info("There is no binder in INIT status for binder_type....:"+ bintyp);
		}
		logger.info("-----In CmEbillClosingBatch_Impl @getjobWork.......END...... "+ getSystemDateTime().getTime());
		// An empty list still yields a JobWork, just with no units to run.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Returns the Worker class that will process each unit of work.
	 * The Worker class must be a concrete subclass of the abstract Worker
	 * associated with the current class.
	 */
	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmEbillClosingBatch_ImplWorker_Gen {

		/**
		 * Returns the ThreadExecutionStrategy that will be used by the current
		 * ThreadWorker: commit after every unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Committing after each unit keeps one bill cycle's status change even if a later unit
			// fails.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Performs the work for each work unit.
		 */
		
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("In CmEbillClosingBatch_Impl @executeWorkUnit.......START......"+ getSystemDateTime().getTime());
			
			BillCycle_Id bcyc = (BillCycle_Id) unit.getPrimaryId();
			 
			// Key 1 must match the slot used by addSupplementalData in getJobWork.
			String preChkId = (String) unit.getSupplementallData(1);
			try{
				logger.info("BILL_CYC_CD=" + bcyc.getIdValue());
				logger.info("PRE_CHK_ID=" + preChkId);
				
				Integer numberOfAccountsDownloaded = 0;
				Integer numberOfAccountsComplete = 0;
				
				Cmchkpradt_Id chkid = new Cmchkpradt_Id(preChkId);
				
				numberOfAccountsDownloaded = fetchTotDwndRcds(chkid);	
					
				numberOfAccountsComplete = fetchTotCompRcds(chkid);
		
				// Integer.equals compares values. For example, 120 downloaded and 120 completed
				// closes the binder, while 120 against 118 falls through to the bypass check. Zero
				// against zero also closes it.
				if(numberOfAccountsDownloaded.equals(numberOfAccountsComplete)){
					updateBinderStatus(chkid.getEntity(), BinderStatusLookup.constants.BILL_COMP);
					logger.info("---status is updated(via if) to BLCM for binder--"+bcyc.getIdValue());
				}
				else if(notNull(getParameters().getIsByPass()) && notNull(getParameters().getBill_Cyc_Cd())){
					
					String byPass = getParameters().getIsByPass();
					String bindr =getParameters().getBill_Cyc_Cd();
					logger.info(" ---For byPass value =" + byPass + " and binder =" + bindr);
					// isByPass is compared case-insensitively, so "y" works too. Only the unit's
					// bill cycle is trimmed, so "BC01" matches a stored "BC01  ", but a padded
					// parameter would not.
					if("Y".equalsIgnoreCase(byPass) && bindr.equalsIgnoreCase(bcyc.getIdValue().trim())){
						updateBinderStatus(chkid.getEntity(), BinderStatusLookup.constants.BILL_COMP);
						logger.info("---status is updated (via else if's if) to BLCM for binder--"+bcyc.getIdValue());
					}
				}
			}catch(Exception e){
				logger.info("*** Error in executeWorkUnit for Bill_cyc_cd =" + bcyc.getIdValue());
				logger.info("*** Error in executeWorkUnit ***" + e.getMessage());
				return false;
			}
			
			logger.info("In CmEbillClosingBatch_Impl @executeWorkUnit.......END......" + getSystemDateTime().getTime());
			return true;
		}
		
		/*
		 *To Get Total Records anounts downloaded 
		 *get:Downloaded acct count
		 * */ 
		private Integer fetchTotDwndRcds(Cmchkpradt_Id preChkId){
			
			Integer numberOfAccountsDownloaded = new Integer("0");
			
			// The count is the size of the returned list. It stays 0 when no extract row carries
			// this pre-check id.
			Query<SQLResultRow> acctDwnQuery = createQuery(" from CmEbillExtr eBill where eBill.preChkID=:preChkId ");
			acctDwnQuery.bindId("preChkId", preChkId);
			if(acctDwnQuery.list().size() > 0)
				numberOfAccountsDownloaded = acctDwnQuery.list().size();
				
			logger.info("Total record dwnld-----=" + numberOfAccountsDownloaded);
			return numberOfAccountsDownloaded;
		}
		/*
		 *To Get Total Records anounts Consumed
		 *get:completed acct count
		 * */
		private Integer fetchTotCompRcds(Cmchkpradt_Id preChkId){
			Integer numberOfAccountsCompleted = new Integer("0");
			
			// Only flags C and E count as completed, so a row with any other flag keeps the two
			// counts apart and blocks the normal close.
			Query<SQLResultRow> acctComQuery = createQuery(" from CmEbillExtr eBill where eBill.preChkID=:preChkId and eBill.statusFlag in('C','E')");
			acctComQuery.bindId("preChkId", preChkId);
			if(acctComQuery.list().size() > 0)
				numberOfAccountsCompleted = acctComQuery.list().size();
			
			logger.info("Total record Completed-----=" + numberOfAccountsCompleted);
			return numberOfAccountsCompleted;		
			}
		/*
		 * To update the Binder Status to the given status
		 */
		public Boolean updateBinderStatus(Cmchkpradt cmchkpradt, BinderStatusLookup binderStatusLookup) {
			logger.info("Inside updateBinderStatus");
			// When the pre-audit check entity is absent, nothing is changed and FALSE is returned.
			if (!isNull(cmchkpradt)) {
				// The status is changed on a DTO copy, and setDTO writes it back to the entity
				// before saveChanges persists it.
				Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
				cmchkpradt_DTO.setBinderStatus(binderStatusLookup);
				cmchkpradt.setDTO(cmchkpradt_DTO);
				saveChanges();
			} else {
				return Boolean.FALSE;
			}
			return Boolean.TRUE;
		}
	}
}
