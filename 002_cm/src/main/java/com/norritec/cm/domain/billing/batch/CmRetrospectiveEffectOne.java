/*
 * Records retrospective-effect rows for completed bills whose frozen segments span a tariff
 * change. getJobWork selects each distinct bill with segments that have a master segment id, were
 * created on or before TarrifImplementationDate and end on or after TarrifChangeDate. It makes one
 * work unit per bill. The worker sums the calculation amounts of each qualifying segment and
 * creates one CmRetrospectiveEffect entity per segment, keyed by the segment id, with status
 * POPULATED. Each bill is committed on its own.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.RetroStatusFlgLookup;
import com.norritec.cm.domain.billing.maintenanceObj.CmRetrospectiveEffect_DTO;
import com.norritec.cm.domain.billing.maintenanceObj.CmRetrospectiveEffect_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmRetrospectiveEffectOne extends CmRetrospectiveEffectOne_Gen {


   	public static final Logger logger = LoggerFactory.getLogger(CmRetrospectiveEffectOne.class);	

	public CmRetrospectiveEffectOne() {
	}

	public JobWork getJobWork() {
			
		logger.info("*** Start in getJobWork() ***");
		
		//Variable Declaration

		List<ThreadWorkUnit> eligibleBills = new ArrayList<ThreadWorkUnit>();
		
		Date TarrifImplementationDate  = getParameters().getTarrifImplementationDate();
		Date TarrifChangeDate          = getParameters().getTarrifChangeDate();
		
		StringBuilder qryBuff = new StringBuilder();
		
		qryBuff.append("from BillSegment bseg,Bill bill,BillCharacteristic billChar ");
		
		qryBuff.append("where bill.id=bseg.billId ");
		
		qryBuff.append("and bill.billStatus= :billStatusFlg ");
		
		qryBuff.append("and bseg.billSegmentStatus= :bsegStatusFlg ");
		
		// The join to BillCharacteristic keeps only bills that have at least one characteristic,
		// while the subquery drops any bill whose MIGBLFIN characteristic is 'N'.
		qryBuff.append("and bill.id=billChar.id.bill ");
		
		qryBuff.append("and bill.id not in ( select bchar.id.bill FROM BillCharacteristic bchar ");
		 
		qryBuff.append("where bchar.characteristicValue= 'N' and bchar.id.characteristicType= 'MIGBLFIN' ) ");

		// Because the value is trimmed first, a master segment id made only of spaces counts as
		// absent.
		qryBuff.append("and trim(bseg.masterBillSegmentId) is not null "); 

		// Together these two bounds pick segments created no later than the implementation date
		// whose period still reaches the change date; a segment ending the day before the change
		// date is excluded.
		qryBuff.append("and bseg.creationDateTime<= :TarrifImplementationDate ");

		qryBuff.append("and bseg.endDate>= :TarrifChangeDate ");
		
		
		Query<Bill_Id> qry = createQuery(qryBuff.toString());
		qry.bindLookup("billStatusFlg", BillStatusLookup.constants.COMPLETE );
		qry.bindLookup("bsegStatusFlg", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindDate("TarrifImplementationDate", TarrifImplementationDate);
		
		qry.bindDate("TarrifChangeDate", TarrifChangeDate);
		qry.addResult("billId", "bseg.billId");
		// Distinct is needed because the joins return one row per bill, segment and
		// characteristic; without it a single bill would become several work units.
		qry.selectDistinct(true);
		List<Bill_Id> billIdList = new ArrayList<Bill_Id>();
		billIdList = qry.list();
		Iterator<Bill_Id> billIdItr =billIdList.iterator();
		
		while(billIdItr.hasNext())
		{
			//Adding eligible bills to thread work unit
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(billIdItr.next());
			eligibleBills.add(threadWorkUnit);
		}
		
		return createJobWorkForThreadWorkUnitList(eligibleBills);
		
	}

	public Class<CmRetrospectiveEffectOneWorker> getThreadWorkerClass() {
		return CmRetrospectiveEffectOneWorker.class;
	}

	public static class CmRetrospectiveEffectOneWorker extends
			CmRetrospectiveEffectOneWorker_Gen {
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commits after each unit, so the entities created for one bill are kept even if a
			// later bill fails.
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("*** Start in executeWorkUnit() ***");
			
			Bill_Id id = (Bill_Id) unit.getPrimaryId();
			logger.info("********* Bill id is being Processed is ::::::::: "+id);
		
			
			StringBuilder queryBuff = new StringBuilder();
			
			queryBuff.append("SELECT ");
			queryBuff.append(" BILL.ACCT_ID, ");
			queryBuff.append("BSEG.BILL_ID, ");
			queryBuff.append("BSEG.BSEG_ID,");
			queryBuff.append(" BSEG.SA_ID, "); 		
			queryBuff.append("sum(CALC.calc_amt) CALC_AMT ");
			queryBuff.append("from CI_BSEG BSEG,CI_BILL BILL,ci_bseg_calc CALC ");
			queryBuff.append("where BILL.BILL_ID=BSEG.BILL_ID ");
			queryBuff.append("and BSEG.BSEG_ID=CALC.BSEG_ID ");
			// A segment qualifies if it has a master segment id or is itself named as master by
			// another segment on the same bill, so both sides of a master link are recorded.
			queryBuff.append("and (TRIM(BSEG.MASTER_BSEG_ID) is not null or ");
			queryBuff.append("BSEG.BSEG_ID in");
			queryBuff.append("(select MASTER_BSEG_ID from CI_BSEG b where B.BILL_ID= :id))");
			queryBuff.append("and BSEG.bill_id= :id ");
			// Grouping per segment sums its calculation lines; for example, a segment with lines
			// of 10.00 and 5.50 yields a CALC_AMT of 15.50.
			queryBuff.append("group by BILL.ACCT_ID,BSEG.BILL_ID,BSEG.BSEG_ID,BSEG.SA_ID  ");
			
			PreparedStatement qry = createPreparedStatement(queryBuff.toString());
			qry.bindId("id", (StringId) id);
			qry.execute();
			List<SQLResultRow> list = qry.list();
			// The rows are already held in the returned list, so the statement can be closed
			// before the loop.
			qry.close();
		    System.out.println("size of list is:::::::"+list.size());
		    for(SQLResultRow row : list)
		    {
		    	Account_Id accountid =new Account_Id(row.getString("ACCT_ID"));
		    	Bill_Id billId=new Bill_Id(row.getString("BILL_ID"));
		    	BillSegment_Id billSegmentId=new BillSegment_Id(row.getString("BSEG_ID"));
		    	ServiceAgreement_Id saId=new ServiceAgreement_Id(row.getString("SA_ID"));
		    	Money calcAmt=row.getMoney("CALC_AMT");
		       
		        // The entity is keyed by the segment id, and the query groups by segment, so each
		        // segment produces one DTO in this unit.
		        CmRetrospectiveEffect_Id cmRetrospectiveEffect_Id=new CmRetrospectiveEffect_Id(billSegmentId);
			    CmRetrospectiveEffect_DTO cmRetrospectiveEffect_dto=new CmRetrospectiveEffect_DTO();
			    cmRetrospectiveEffect_dto.setAccountId(accountid);
			    cmRetrospectiveEffect_dto.setBillId(billId);
			    cmRetrospectiveEffect_dto.setId(cmRetrospectiveEffect_Id);
			    // The service agreement id is taken from the loaded entity rather than directly
			    // from the raw column value.
			    cmRetrospectiveEffect_dto.setServiceAgreementId(saId.getEntity().getId());
			    cmRetrospectiveEffect_dto.setCalculatedAmount(calcAmt);
			    cmRetrospectiveEffect_dto.setRetroStatusFlg(RetroStatusFlgLookup.constants.POPULATED);
			    // Creates the entity from the populated DTO; it is committed together with the
			    // rest of this bill's unit.
			    cmRetrospectiveEffect_dto.newEntity();
		      
		    }
		    
			// Returning true marks the bill as processed even when the query found no segments.
			return true;
			
		}
		
	}
	

}
