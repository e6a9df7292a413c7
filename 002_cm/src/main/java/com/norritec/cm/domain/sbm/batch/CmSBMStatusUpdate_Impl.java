/*
 * Runs a batch that moves binders from the initial status to the bill-sent status. getJobWork
 * fetches pre-check ids for binders in INIT_BINDER status with proposed-ops-list status "I", using
 * the process date as the cutoff, and makes one thread work unit per id. Each Worker thread casts
 * the unit's primary id back to a pre-check id and updates that binder to BILL_SEND through the
 * shared SBM business component. If no ids come back, an error is added and a single unit keyed by
 * the batch control id is queued instead.
 */
package com.norritec.cm.domain.sbm.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.bussComp.CmSBMCommonBusinessComp;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmSBMStatusUpdate_Impl extends CmSBMStatusUpdate_Impl_Gen
{
	/**
	 * Static, so the job and its nested Worker log through the same logger.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(CmSBMStatusUpdate_Impl.class);
	public JobWork getJobWork() 
    {
		logger.info(new StringBuilder("In Cm_SBMStatuUpdate_Impl@getjobWork.......START......").append(getSystemDateTime().getTime()).toString());
		
		Date currentDttm = null;
		Date uploadDttm = null;
		currentDttm = getSystemDateTime().getDate();
		// Uses the submitted process date when one is given, otherwise today's system date; this
		// date is the cutoff passed to the pre-check id fetch.
		uploadDttm = (isNull(getProcessDateTime().getDate())) ? currentDttm: getProcessDateTime().getDate();
		
		List<SQLResultRow> preChkIdList = CmSBMCommonBusinessComp.Factory.newInstance().fetchPreCheckIds(BinderStatusLookup.constants.INIT_BINDER,"I",uploadDttm);
		List <ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		
		// A null result and an empty list are handled the same way.
		if(isNull(preChkIdList) || (notNull(preChkIdList) && preChkIdList.size() == 0)){
			addError(MessageRepository.notValidPreCheckIdType());
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			// With nothing to process, the job still gets one work unit, keyed by the batch
			// control id rather than a pre-check id.
			threadWorkUnit.setPrimaryId(getBatchControlId());
			threadWorkUnitList.add(threadWorkUnit);
			logger.error("*** No Records are found  ***");
		}
		else{
			for(SQLResultRow id : preChkIdList){
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// Each row's PRE_ID column becomes the unit's key, so a repeated id in the result
				// yields repeated units.
				Cmchkpradt_Id preChkId = new Cmchkpradt_Id(id.getString("PRE_ID"));
				threadWorkUnit.setPrimaryId(preChkId);
				threadWorkUnitList.add(threadWorkUnit);
			}
		}
		
		logger.info(new StringBuilder("In Cm_SBMStatuUpdate_Impl@getjobWork.......END......").append(getSystemDateTime().getTime()).toString());
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Tells the framework which class to create for each worker thread.
	 */
	public Class<Worker> getThreadWorkerClass() 
	{
		return Worker.class;
	}

    public static class Worker extends CmSBMStatusUpdate_Impl_Gen.CmSBMStatusUpdate_ImplWorker_Gen
    {

		public ThreadExecutionStrategy createExecutionStrategy() 
		{
			// Units run under a per-unit commit strategy, so each binder's status change commits
			// on its own.
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException 
		{
			logger.info(new StringBuilder("In Cm_SBMStatuUpdate_Impl@executeWorkUnit.......START......").append(getSystemDateTime().getTime()).toString());
			
			// The cast relies on getJobWork having keyed the unit with a pre-check id.
			Cmchkpradt_Id preChkId=(Cmchkpradt_Id)unit.getPrimaryId();  
			// Stamps the change with the current system date, not the process date used to select
			// the binders; the returned Boolean is not checked.
			CmSBMCommonBusinessComp.Factory.newInstance().updateBinderStatus(preChkId.getEntity(), BinderStatusLookup.constants.BILL_SEND,getSystemDateTime().getDate());
			logger.info(new StringBuilder("In Cm_SBMStatuUpdate_Impl@executeWorkUnit.......END......").append(getSystemDateTime().getTime()).toString());
			// Reports success whenever the update call returns without throwing.
			return true;
		}

    }
}
