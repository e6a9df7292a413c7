/*
 * Batch job that winds up BRs whose status is not 20, 40 or 60: getJobWork queues one work unit
 * per such BR id, and the worker handles each unit in its own transaction. For a BR created on or
 * before the BRCompareDate parameter, the worker undoes pending cancels on the revised bill's
 * segments and deletes the correction note bill, deletes the BR's arrear, misc and LPSC
 * adjustments, and takes its meter reads off the bill, marking the meter FAULTY where it applies.
 * It then restores the utility SA ceiling flag, expires the to-do case and finally sets the BR
 * status to 20. Most steps catch and print their own exceptions, so one failing step does not stop
 * the next. The SA lookup, the ceiling update and the final status update are not wrapped, so an
 * exception there ends the unit.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristics;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.cm.domain.businesscomponent.CMCeilFlgAndMtrStatus;
import com.norritec.cm.domain.businesscomponent.CMCeilFlgAndMtrStatus_Impl;
import com.norritec.cm.domain.businesscomponent.CMMRUpdate;
import com.norritec.cm.domain.businesscomponent.CMMRUpdate_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
*
*CmSetBRStatusCompletedForBRMonthExpired.java
*Batch should run only for those BR statuses that are not in complete state
*
**/


public class CmSetBRStatusCompletedForBRMonthExpired extends CmSetBRStatusCompletedForBRMonthExpired_Gen {

	Query query = null;
	/**
	 * Static, so every instance of the job shares these fields; getJobWork replaces the list on
	 * each call and uses threadWorkUnit only as a holder while filling it.
	 */
	static ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
	static List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
	static QueryResultRow queryResultRow = null;	
	public static Logger logger = LoggerFactory.getLogger(CmSetBRStatusCompletedForBRMonthExpired.class);
	
	/**
	 * Builds one work unit per BR whose status is not 20, 40 or 60. The worker sets status 20 as
	 * its last step, so a BR it has finished is not selected on a later run. If the query throws,
	 * the exception is printed and the job is still created from whatever units were added so far,
	 * possibly none.
	 */
	@Override
	public JobWork getJobWork() {
		
		logger.info("Starts CMBRCAN Batch Jobwork ...........");
		// A fresh list on each call keeps units left in the static list by an earlier call from
		// being submitted again.
		threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		try{
 			Query<BillRevision> query = createQuery(" from BillRevision br where br.brStatus not in ('20','40','60') ");
 			// With zero matching BRs nothing is added and an empty job work is returned.
 			if(query.listSize() > 0)
  		{
 				List<BillRevision> brList = query.list();
 				
 				if(brList.size() > 0)
 				{
 					for(BillRevision br : brList) {
 						BillRevision_Id brId = br.getId();
 	 					threadWorkUnit = new ThreadWorkUnit();
 	 					threadWorkUnit.setPrimaryId(brId);
 	 					threadWorkUnitList.add(threadWorkUnit);
 	 					threadWorkUnit = null;
 					}
 					
  				} 
  	    }
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	
		logger.info("Ends CMBRCAN Batch Jobwork ...........");
 		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
		
	@Override
	public Class<CmSetBRStatusCompletedForBRMonthExpiredWorker> getThreadWorkerClass() {
		return CmSetBRStatusCompletedForBRMonthExpiredWorker.class;
	}

	/**
	 * Named by getThreadWorkerClass, so it receives the units built in getJobWork, one BR id per
	 * executeWorkUnit call.
	 */
	public static class CmSetBRStatusCompletedForBRMonthExpiredWorker extends CmSetBRStatusCompletedForBRMonthExpiredWorker_Gen {	 
			
		public ThreadExecutionStrategy createExecutionStrategy() {
			/* This line of code returns a commit every unit execution strategy which will make
			 * sure every row will be processed as a unit of work, that is in a different
			 * database transaction such that once the data is committed to the database 
			 * any further work that happens in the same thread can be rolled back.
			 */
			return new CommitEveryUnitStrategy(this);
		}
		
		/**
		 * One helper per worker instance, used both to mark meters FAULTY and to set the utility
		 * SA ceiling flag.
		 */
		CMCeilFlgAndMtrStatus mtrStatAndCeil = new CMCeilFlgAndMtrStatus_Impl();
		
		/**
		 * Returns true whenever it completes, whether or not the BR passed the date check. The
		 * steps run in a fixed order: correction bill, adjustments, meter reads, SA ceiling flag,
		 * use-on-bill update, case expiry, then BR status 20. The status update comes last so that
		 * the BR leaves the pending selection only after the cleanup has run.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			
			// badgeNum and mrDate are filled in the meter-read step and read later by the
			// CMMRUpdate call; they stay null if CM_BR_MR has no rows for this BR. mrList collects
			// the ids of reads set to use_on_bill_sw N.
			String badgeNum=null;
			Date mrDate=null;
			Date comPareDate = null;
			List<String> mrList = new ArrayList<String>();
			BillRevision_Id billRevision_Id = (BillRevision_Id)unit.getPrimaryId();
			 
   		    DateFormat dateFormat = new DateFormat("dd-MM-yyyy");  
   		    logger.info("Starts CMBRCAN Batch ExecuteWorkUnit ...........");
   		    // The parameter is parsed as day-month-year separated by dashes. If parsing fails, the
   		    // exception is only printed and comPareDate stays null.
   		    try {
   		    	comPareDate = dateFormat.parseDate(getParameters().getBRCompareDate().trim());  
   		    }
   		    catch(Exception e) {
   		    	e.printStackTrace();
   		    }
   		    // only BRs created on or before the compare date are processed
   		    if(notNull(billRevision_Id.getEntity()) && billRevision_Id.getEntity().getCreDateTime().getDate().isSameOrBefore(comPareDate)) {
   		    	 
   		    	/*
   		    	 * For all the BRs, delete the correction bills if the old bill segments are pending cancel
   		    	 */
   		    	 
   		    	logger.info("CMBRCAN Batch To delete the Correction Note Bill Segments ...........");
   		    	if(notNull(billRevision_Id.getEntity()))
   		    	{	
   		    		BillRevision billRevision = billRevision_Id.getEntity();
   		    		// Trimmed without a blank check, so a BR that passes the date check must carry
   		    		// a revised bill id.
   		    		Bill_Id revisedBill_Id = new Bill_Id(billRevision.getRevisedBillId().trim());
   		    		// A blank revision bill id becomes null, which leads to the crNoteFromBillId
   		    		// lookup below.
   		    		Bill_Id revisionBill_Id = isBlankOrNull(billRevision.getRevisionBillId()) ? null : new Bill_Id(billRevision.getRevisionBillId().trim());
   					
   					/* Without a revision bill id, look up the correction note bill
   					 * that was created from the revised bill.
   					 */
   					
   					if(isNull(revisionBill_Id)) {
   						Query<Bill> newBillQuery = createQuery(" from Bill b where b.crNoteFromBillId=:bId");
   						newBillQuery.bindId("bId", revisedBill_Id);
   						
   						// firstRow takes one bill if several were created from the revised bill.
   						// If there is none, revisionBill_Id stays null and the whole correction
   						// step is skipped.
   						Bill newBill = newBillQuery.firstRow();

   						if(!isNull(newBill)) {
   							revisionBill_Id = newBill.getId();
   						}
   					}					
   					
   		    		try{
   		    			
   						// Both bills must still load as entities; otherwise nothing is undone or
   						// deleted.
   						if(notNull(revisionBill_Id) && notNull(revisionBill_Id.getEntity()) && notNull(revisedBill_Id.getEntity())) 
   						{
   							// get any one of the correction note bill's segments, if it exists
   							Query <BillSegment> bsegQuery = createQuery(" from BillSegment bseg where bseg.billId=:billId ");
   		    				bsegQuery.bindId("billId", revisionBill_Id);
   		    				
   		    				BillSegment billSegment = bsegQuery.firstRow();
   		    				
   		    				// A correction bill with no segments is left alone, and the revised
   		    				// bill's segments are not touched.
   		    				if(notNull(billSegment)) {
   		    				
   		 						logger.info("CMBRCAN Batch get all the bsegs for revised bill id and check if the status is pending cancel, do an undo cancel.");
   		    					Query <BillSegment> oldBsegQuery = createQuery(" from BillSegment bseg where bseg.billId=:oldBillId ");
   		    					oldBsegQuery.bindId("oldBillId", revisedBill_Id); //old bill id is the one that was cancelled.

   		    					List <BillSegment> oldBsegList = oldBsegQuery.list();
   		    					for(BillSegment bs : oldBsegList){
   		    						// Only segments in pending cancel are restored. If none of the
   		    						// revised bill's segments is pending cancel, the correction
   		    						// bill is kept.
   		    						if(bs.getBillSegmentStatus().isPendingCancel()) {
   		    							logger.info("CMBRCAN Batch bs.undoCancel()......");
   		    							bs.undoCancel();
   		    					    	
   		    					    	//delete corr note bill
   		    					    	Query<Bill> billQuery = createQuery(" from Bill bill where bill.id=:billId ");
   		    					    	billQuery.bindId("billId", revisionBill_Id);
   		    					    	logger.info("CMBRCAN Batch billQuery.delete().....");
   		    					    	// Deletes the correction bill by id once a pending cancel
   		    					    	// on the revised bill has been undone.
   		    					    	billQuery.delete();
   		    						}
   		    					}
   		    				}
   						}
   		    		} catch(Exception e){
   						e.printStackTrace();
   					}
   				 }					
   				
				// Arrear adjustment 
				
				try {
					// delete the adjustment unless it is frozen or canceled
					
					if(!isBlankOrNull(billRevision_Id.getEntity().getArrearAdj_Id()))
					{
						logger.info("CMBRCAN Batch Delete the Arrear Adjustment starts.....");
						Adjustment_Id adjustment_Id = new Adjustment_Id(billRevision_Id.getEntity().getArrearAdj_Id().trim());
						
						// Frozen and canceled adjustments are kept; an adjustment in any other
						// status is deleted. Each adjustment type has its own try block, so a
						// failure on one does not stop the other two.
						if(notNull(adjustment_Id.getEntity()) && !adjustment_Id.getEntity().getAdjustmentStatus().isFrozen() && !adjustment_Id.getEntity().getAdjustmentStatus().isCanceled()) {
							adjustment_Id.getEntity().deleteThis();
						}
						logger.info("CMBRCAN Batch Delete the Arrear Adjustment Ends.....");
					}
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				
				// MISC adjustment
				try {
					
					if(!isBlankOrNull(billRevision_Id.getEntity().getMiscAdj_Id())) {
					
						Adjustment_Id adjustment_Id = new Adjustment_Id(billRevision_Id.getEntity().getMiscAdj_Id().trim());
						
						logger.info("CMBRCAN Batch Delete the MISC Adjustment Starts.....");
						// Same rule as for the arrear adjustment: deleted only when it is neither
						// frozen nor canceled.
						if(notNull(adjustment_Id.getEntity()) && !adjustment_Id.getEntity().getAdjustmentStatus().isFrozen() && !adjustment_Id.getEntity().getAdjustmentStatus().isCanceled()) {
						
							adjustment_Id.getEntity().deleteThis();
						}
						logger.info("CMBRCAN Batch Delete the MISC Adjustment Ends.....");
						
					}
					
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				
				// LPSC adjustment 
				try {
					
				if(!isBlankOrNull(billRevision_Id.getEntity().getLpscAdj_Id())) {
					
					Adjustment_Id adjustment_Id = new Adjustment_Id(billRevision_Id.getEntity().getLpscAdj_Id());
					
					logger.info("CMBRCAN Batch Delete the LPSC Adjustment Starts.....");
					// Same frozen or canceled rule as the arrear and misc adjustments.
					if(notNull(adjustment_Id.getEntity()) && !adjustment_Id.getEntity().getAdjustmentStatus().isFrozen() && !adjustment_Id.getEntity().getAdjustmentStatus().isCanceled()) {
					
						adjustment_Id.getEntity().deleteThis();
					}
					logger.info("CMBRCAN Batch Delete the LPSC Adjustment Ends.....");
					
				}
				}
				catch(Exception e) {
					e.printStackTrace();
				}
					
				/*
    			 * For the meter reads on CM_BR_MR, set use on bill to N and set the meter to FAULTY
    			 * if its BRID characteristic is this BR.
    			 * Then set the ceiling flag on the utility sa to Y if it was set to N by this BR.
    			 */
					try {
						//get MR id & badge number from CM_BR_MR
						StringBuilder query = new StringBuilder();
	 				    // Each CM_BR_MR row for this BR gives a meter read id and a meter badge
	 				    // number.
	 				    query.append(" SELECT MR_ID, MTR_BDG_NBR FROM CM_BR_MR  ");
	 				    query.append(" WHERE BR_ID=:brId  ");
	 				    PreparedStatement preparedStatement = null;
	 					preparedStatement = createPreparedStatement(query.toString());
	 				    preparedStatement.bindId("brId", billRevision_Id);
	 				    List<SQLResultRow> sqlRowList = null;
	 				    sqlRowList = preparedStatement.list();						    

	 				    if(!sqlRowList.isEmpty()) { 

	 				    	// Set only when rows exist. Without rows mrDate stays null, and the
	 				    	// later CMMRUpdate call is skipped.
	 				    	mrDate=billRevision_Id.getEntity().getCurMeterReadDttm().getDate();
	 				    	
	 					    	for(SQLResultRow row : sqlRowList) {
	 					    		
	 					    		String badgeNbr = String.valueOf(row.get("MTR_BDG_NBR"));	
	 					    		String mtrId = String.valueOf(row.get("MR_ID"));
	 					    		MeterRead mr = new MeterRead_Id(mtrId.trim()).getEntity();
	 					    		// Overwritten on each row, so after the loop badgeNum holds
	 					    		// the badge from the last row returned. It is set even when
	 					    		// that row's read does not load.
	 					    		badgeNum = badgeNbr.trim();
	 					    		logger.info("CMBRCAN Batch To Delete the Meter Read and set Meter status as FAULTY Starts.....");
	 					    		
	 					    		if(!isNull(mr)) {
	 					    			
	 					    			logger.info("CMBRCAN Batch Line 1 mtr id........."+mtrId +"meter id");
	 					    			logger.info("CMBRRRRRRRRRR Mr info........."+mr.toString());
	 					    			
	 					    			Meter mtr = mr.getMeterConfiguration().getMeter();
	 					    		    MeterCharacteristics mtrChars= mtr.getCharacteristics();
	 					    		    String brIdOnSA = null;
	 					    			// Takes the first BRID characteristic on the meter and
	 					    			// stops looking.
	 					    			for(MeterCharacteristic mtrChar : mtrChars){
	 					    		    	if(mtrChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BRID")){
	 					    		    		brIdOnSA = mtrChar.getAdhocCharacteristicValue().trim();
	 					    		    		break;
	 					    		    	}		    			
	 					    		    }
	 					    		     
	 					    				
	 					    				// The meter is set to FAULTY only when it is active
	 					    				// and its BRID value matches this BR's id after
	 					    				// trimming, ignoring case.
	 					    				if(!isBlankOrNull(brIdOnSA) && mtr.getMeterStatus().isActive() 
	 					    						&& brIdOnSA.equalsIgnoreCase(billRevision_Id.getIdValue().trim())){
	 					    					mtrStatAndCeil.setMtrStatus(mtr.getId(), "FAULTY");
	 					    				}

      
	 					    				// Runs for every read that loads, whether or not its
	 					    				// meter was marked FAULTY; the read id is then kept in
	 					    				// mrList for the CMMRUpdate call.
	 					    				String sqlMrUpdate = "update CI_MR set use_on_bill_sw = 'N' where mr_id = :mr_id  ";
	 					    				PreparedStatement prepareStatementMR = createPreparedStatement(sqlMrUpdate.toString());
	 					    				prepareStatementMR.bindString("mr_id", mr.getId().getIdValue(), "mr_id");
	 					    				prepareStatementMR.executeUpdate();
	 					    				mrList.add(mr.getId().getIdValue());
	 					    				
	 					    				logger.info("CMBRCAN Batch To Delete the Meter Read and set Meter status as FAULTY Ends.....");
	 					    			}
	 					    		}
	 				    	}
	 				    
					}
					catch(Exception e) {
						e.printStackTrace();
					}
					// Not inside a try, so an exception while finding the SA ends this unit before
					// the case and BR status updates run. When no SA qualifies, getActiveUtilitySA
					// has already set the BR to status 20 and returns null, and the ceiling step
					// is skipped.
					ServiceAgreement_Id utilSaId = getActiveUtilitySA(billRevision_Id.getEntity().getAccount().getId(), billRevision_Id);
					
					if(!isNull(utilSaId))
					{	
						ServiceAgreementCharacteristics saChars = utilSaId.getEntity().getCharacteristics();
						String ceilFlgVal = null;
						String brIdOnSA = null;
						
						logger.info("CMBRCAN Batch set ceiling flag on Util sa as N if this was updated by this BR Starts.....");
	 					// There is no break, so if a characteristic type appears more than once,
	 					// the last CEILLIMT value and the last BRID value are the ones kept.
	 					for(ServiceAgreementCharacteristic saChar : saChars){
	 		    		    	if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CEILLIMT")){
	 		    		    		ceilFlgVal = saChar.getCharacteristicValue().trim();
	 		    		    	}	
	 		    		    	if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BRID")){
	 		    		    		brIdOnSA = saChar.getAdhocCharacteristicValue().trim();
	 		    		    	}	
	 		    		    }
	 		    		    
	 				 	// The flag goes back to Y only when it is N and the SA's BRID value names
	 				 	// this BR; when BRID names another BR, the flag is left as it is.
	 				 	if(!isBlankOrNull(ceilFlgVal) && !isBlankOrNull(brIdOnSA) && ceilFlgVal.equalsIgnoreCase("N")
	 				 			&& brIdOnSA.equalsIgnoreCase(billRevision_Id.getIdValue().trim())) {
	 				 		mtrStatAndCeil.setCeilingFlag(utilSaId, "Y");
	 				 	}
					}
					logger.info("CMBRCAN Batch set ceiling flag on Util sa as N if this was updated by this BR Ends.....");

			CMMRUpdate updateMR = new CMMRUpdate_Impl();
			// Needs both a read date and a badge number, which means at least one CM_BR_MR row.
			// The ids of the reads just set to N are passed along with them.
			if(notNull(mrDate) && !isBlankOrNull(badgeNum)) {
				try {
					logger.info("CMBRCAN Batch set use on bill Y starts.....");
					updateMR.setUseOnBillSw(badgeNum, mrDate, mrList);
					logger.info("CMBRCAN Batch set use on bill Y Ends.....");
				}
				catch(Exception e){
					
					e.printStackTrace();
				}
			}
			
			
			try {
				
				// update case status to expired
				if(!isBlankOrNull(billRevision_Id.getEntity().getToDoCaseId())){
					logger.info("CMBRCAN Batch To Move the Case to Expired State starts.....");
					String sqlCaseUpdate = "update ci_case set case_status_cd = 'EXPIRED' where case_id = :case_id  ";
					PreparedStatement prepareStatement = createPreparedStatement(sqlCaseUpdate.toString());
					prepareStatement.bindString("case_id", billRevision_Id.getEntity().getToDoCaseId(), "case_id");
					prepareStatement.executeUpdate();
					
					String sqlBRUpdate = "update CM_BR set case_status_cd = 'EXPIRED' where br_id = :br_id  ";
					PreparedStatement prepareStatement2 = createPreparedStatement(sqlBRUpdate.toString());
					prepareStatement2.bindString("br_id", billRevision_Id.getIdValue(), "br_id");
					prepareStatement2.executeUpdate();
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			
			// at the end, update the br status as 20
			
			String sqlBRUpdate = "update CM_BR set br_status_flg = 20 where br_id = :br_id  ";
			// Status 20 is one of the values getJobWork excludes, so once this update is committed
			// the BR is not selected again. It is outside any try block, so a failure here
			// propagates out of executeWorkUnit.
			PreparedStatement prepareStatement2 = createPreparedStatement(sqlBRUpdate.toString());
			prepareStatement2.bindString("br_id", billRevision_Id.getIdValue(), "br_id");
			prepareStatement2.executeUpdate();
			
			logger.info("CMBRCAN Batch To Move the Case to Expired State starts.....");	
			}
			logger.info("CMBRCAN Batch executeWorkUnit Ends.....");
			return true;
		}
		
		/**
		 * Returns the first SA on the account whose service type id is E and whose status is
		 * active or reactivated. If there is none, it sets the BR to status 20 itself, passes
		 * utilSANotFound to addError and returns null, which takes the BR out of getJobWork's
		 * selection.
		 */
		protected ServiceAgreement_Id getActiveUtilitySA(Account_Id accId,BillRevision_Id billRevision_Id) {
			
			Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
			SAQuery.bindId("accId", accId);
			List<ServiceAgreement> saList = SAQuery.list();
			ServiceAgreement_Id saId = null;
			for(ServiceAgreement sa : saList){
				ServiceType serviceType = sa.getServiceAgreementType().getServiceType();
				if(serviceType.getId().getIdValue().trim().equalsIgnoreCase("E") &&
					((sa.getStatus().getLookupValue()).equals(ServiceAgreementStatusLookup.constants.ACTIVE.getLookupValue()) ||
						((sa.getStatus().getLookupValue()).equals(ServiceAgreementStatusLookup.constants.REACTIVATED.getLookupValue())))){
					saId = sa.getId();
					break;
				}   				
			}    		
			
			// if no utility sa id, set br status to 20 and add error
			if(isNull(saId)) {
				
				
				String sqlBRUpdate = "update CM_BR set br_status_flg = 20 where br_id = :br_id  ";
				PreparedStatement prepareStatement2 = createPreparedStatement(sqlBRUpdate.toString());
				prepareStatement2.bindString("br_id", billRevision_Id.getIdValue(), "br_id");
				prepareStatement2.executeUpdate();
				
				addError(MessageRepository.utilSANotFound());
				
			}
			return saId;
		}	
	}	

}
