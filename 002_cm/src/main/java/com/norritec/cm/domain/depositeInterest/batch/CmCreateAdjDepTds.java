/*
 * Creates frozen adjustments from deposit-interest and TDS records that still have status flag
 * 'T', one bill cycle at a time. getJobWork makes one work unit per bill cycle id. The id comes
 * from the billCycle parameter, or from the CmBinderDetail rows of the sdo parameter, or from
 * every CmBinderDetail row. For each record of its bill cycle, the worker posts a deposit-interest
 * adjustment on the master service agreement, posts a TDS adjustment when that amount is non-zero,
 * and sets the flag to 'C'. Records already set to 'C' no longer match the query, so a rerun does
 * not pick them up again.
 */
package com.norritec.cm.domain.depositeInterest.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds;
import com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds_DTO;
import com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmCreateAdjDepTds extends CmCreateAdjDepTds_Gen {

	/**
	 * Logger
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmCreateAdjDepTds.class);
	
	/**
	 * Job-level state that only getJobWork fills and reads, from the job parameters.
	 */
	BillCycle binder;
	String sdo;	
	
	/*
	 * Populate JobWork: one work unit per binder, taken from the binder
	 * parameter, the binders of the sdo, or all binders
	 */	
	public JobWork getJobWork() {
		
		// The bill cycle is checked first, so when both parameters are supplied the sdo is
		// ignored.
		binder =getParameters().getBillCycle();	
		sdo=getParameters().getSdo();
		
		logger.info("CmCreateAdjDepTds for " + binder+ " or " + sdo);
		
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		
		// If Binder is passed in job
		if(!isNull(binder)) {
			logger.info("CmCreateAdjDepTds Through binder");
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(binder.getId());
			threadWorkUnitList.add(threadWorkUnit);
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			
		} else if(!isNull(sdo)) {//If sdo is passed
			logger.info("CmCreateAdjDepTds Through sdo");
			// Every matching CmBinderDetail row adds one unit and no de-duplication is done here;
			// an empty list gives a JobWork with no units.
			List<BillCycle_Id> binderList = getBinderList(sdo);				
			
			for(BillCycle_Id billcyc : binderList) {
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(billcyc);
				threadWorkUnitList.add(threadWorkUnit);
			}	
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);	
		}
		else{
			logger.info("CmCreateAdjDepTds Through default");
			List<BillCycle_Id> AllBinderList = getAllBinderList();				
			
			for(BillCycle_Id billcyc : AllBinderList) {
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(billcyc);
				threadWorkUnitList.add(threadWorkUnit);
			}	
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);	
		}
					
	}	
	
	public List<BillCycle_Id> getBinderList(String sdo) {
		StringBuilder getAccId = new StringBuilder();
		
		getAccId.append(" FROM CmBinderDetail bd");
		getAccId.append(" WHERE");
		getAccId.append(" bd.sdoID = :sdoID");		
		
		//create query
		Query<BillCycle_Id> binderQuery = createQuery(getAccId.toString());
		// The sdo string is wrapped as a ServicePoint_Id because sdoID is bound as an id.
		binderQuery.bindId("sdoID", new ServicePoint_Id(sdo));
		// Only the bill cycle id column is selected, so the list holds BillCycle_Id values and not
		// CmBinderDetail entities.
		binderQuery.addResult("binder", "bd.id.billCycle.id");		
		List<BillCycle_Id> binderList= binderQuery.list();
		
		logger.info("binderList  size " + binderList.size());
		
		return binderList;
	}	
	
	public List<BillCycle_Id> getAllBinderList() {
		StringBuilder getAccId = new StringBuilder();
		
		// With no WHERE clause, each CmBinderDetail row yields one bill cycle id.
		getAccId.append(" FROM CmBinderDetail bd");			
		
		//create query
		Query<BillCycle_Id> binderQuery = createQuery(getAccId.toString());		
		binderQuery.addResult("binder", "bd.id.billCycle.id");		
		List<BillCycle_Id> allBinderList= binderQuery.list();
		
		logger.info("allBinderList  size " + allBinderList.size());
		
		return allBinderList;
	}	
	
	public Class<CmCreateAdjDepTdsWorker> getThreadWorkerClass() {
		return CmCreateAdjDepTdsWorker.class;
	}
	
	public static class CmCreateAdjDepTdsWorker extends CmCreateAdjDepTds_Gen.CmCreateAdjDepTdsWorker_Gen {
				
		
		public ThreadExecutionStrategy createExecutionStrategy() {			
			
			// Each work unit runs under a CommitEveryUnitStrategy instead of one transaction for
			// the whole run.
			return new CommitEveryUnitStrategy(this);
		}
		

		/**
		 * This method provides implementation of processing for each work unit in the thread.	
		 * 
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {	
			
			// The cast holds because getJobWork sets every primary id to a BillCycle_Id.
			BillCycle_Id billCycCd = (BillCycle_Id) unit.getPrimaryId();
			logger.info("start CmCreateAdjDepTds executeWorkUnit for "+billCycCd);
			try{
				
				List<CmDepIntTds_Id> dwnldIdList = getDwnldIdList(billCycCd);
			
				
				// An empty list skips the loop and still returns true.
				if(notNull(dwnldIdList)){
					for (CmDepIntTds_Id dwnldId : dwnldIdList ){					
										
						logger.info ("dwnldId= "+dwnldId);
						
						Money depint = Money.ZERO;
						Money tdsAmnt = Money.ZERO;
						
													
						// Uses the run's process date when one is set, and otherwise today's
						// system date. The same date becomes both the adjustment date and the
						// calculation date.
						Date businessProcessDate = (isNull(getProcessDateTime()))?
								getSystemDateTime().getDate() : getProcessDateTime().getDate();
								
								// The record stores the master service agreement and both
								// adjustment types as plain ids, so each is wrapped in an id class
								// and resolved to its entity.
								ServiceAgreement masSaId = (new ServiceAgreement_Id((dwnldId.
										getEntity()).getMasterSaId())).getEntity();
						
								AdjustmentType depAdjType = (new AdjustmentType_Id((dwnldId.
										getEntity()).getDepAdjType())).getEntity();
								depint = dwnldId.getEntity().getTotalDepIntAmt();
								
								AdjustmentType tdsAdjType = (new AdjustmentType_Id((dwnldId.
										getEntity()).getTdsAdjType())).getEntity();
								tdsAmnt = dwnldId.getEntity().getTdsAmt();
												
								// The deposit-interest adjustment is requested for every record,
								// whatever its amount; how a zero amount is handled is left to
								// CreateFrozenAdjustment.
								Adjustment depadj = createFrozenAdj ( masSaId,
										depAdjType,	depint,businessProcessDate );
								
								Adjustment_DTO depadj_DTO = depadj.getDTO();
								depadj.setDTO(depadj_DTO);
					
								// For example, interest 500 with TDS 50 gives two adjustments,
								// while TDS 0 gives only the interest adjustment.
								if (!tdsAmnt.isZero()) {
									Adjustment tdsadj = createFrozenAdj ( masSaId,
											tdsAdjType,	tdsAmnt,businessProcessDate );
									
									Adjustment_DTO tdsadj_DTO = tdsadj.getDTO();
									
									tdsadj.setDTO(tdsadj_DTO);
								}
								
								// mark the record as completed
								CmDepIntTds_DTO depintdto=dwnldId.getEntity().getDTO();
 								
								// After the flag changes from 'T' to 'C', getDwnldIdList no longer
								// returns this record.
								depintdto.setStatusFlag("C");
								
 								dwnldId.getEntity().setDTO(depintdto);
							
		 					}
	
		 			 	return true;
		 	   }else{
		 		   logger.info("No record exist in T sts for "+billCycCd);
		 	      } 		
	 			   	  	    
		 	   }catch (Exception e){
	
	 		   	// The exception is logged and then rethrown, so a failure ends this unit with an
	 		   	// error and is not reported as success.
	 		   	logger.info("Error in executeWorkUnit= " + e.getMessage());
	 		   	logger.info("Error in executeWorkUnit= " + e.getStackTrace());
	 		   	throw e;
	         }
			
				
			return true;
	        }
		

		  /**
		   * Selects only the ids of this bill cycle's records that have status flag 'T'; each
		   * entity is loaded later through getEntity.
		   */
		  public List<CmDepIntTds_Id> getDwnldIdList(BillCycle_Id billCycCd) {
              StringBuilder getDwnldId = new StringBuilder();
              getDwnldId.append(" FROM CmDepIntTds dep");
              getDwnldId.append(" WHERE");
              getDwnldId.append(" dep.billCycle = :billCycCd");  
              getDwnldId.append(" and dep.statusFlag ='T' ");  
              
              //create query
              Query<CmDepIntTds_Id> getDwnldIdQuery = createQuery(getDwnldId.toString());
              getDwnldIdQuery.bindId("billCycCd", billCycCd); 
              getDwnldIdQuery.addResult("dwnldId", "dep.id");
              List<CmDepIntTds_Id> DwnldIdList= getDwnldIdQuery.list();
              
              logger.info("DwnldIdList  size " + DwnldIdList.size());
              
              return DwnldIdList ;
        }
		  
		  /**
		   * Fills a CreateFrozenAdjustmentData with the amount, type, service agreement and date,
		   * with zero amounts not allowed. It passes that to CreateFrozenAdjustment and returns
		   * the adjustment it produces.
		   */
		  private Adjustment createFrozenAdj(ServiceAgreement serviceAgreement, AdjustmentType adjustmentType, Money adjAmount, Date processDt) {
				
				CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory.newInstance();
		        principalCreateFrozenAdjustmentData.setAdjustmentAmount(adjAmount);
		        principalCreateFrozenAdjustmentData.setAdjustmentType(adjustmentType);
		        principalCreateFrozenAdjustmentData.setServiceAgreement(serviceAgreement);
		        principalCreateFrozenAdjustmentData.setAdjustmentDate(processDt);
		        principalCreateFrozenAdjustmentData.setCalculationDate(processDt );
		        principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.FALSE);
		        CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();
		        Adjustment newAdj = principalCreateFrozenAdjustment.createFrozenAdjustment(principalCreateFrozenAdjustmentData).getAdjustment();

		        
		        return newAdj;
			
				
			}


	        	   
	}

		
}
