/*
 * Validates spot-billing (SBM) bills that were uploaded on one process date against the bills
 * already in the billing system, and records the result on the staging rows. getJobWork makes one
 * work unit for each qualifying SBM header. Each Worker then loads the header, gets the bill and
 * account it points to, and checks that the account is an SBM customer. It finds the bill segment
 * for the header's service agreement, compares the meter-header units and then the rounded totals,
 * and sets the meter-header and bill-detail flags to COMPLETED or ERROR. Each error is appended as
 * a CSV row to an .ERR file, and the header id is stored as a bill characteristic. Worker fields
 * carry per-unit state that all helpers read, and the static writers are shared by threads under a
 * class-level lock.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.math.BigInteger;
import java.util.Iterator;

/**
 * Batch Process for SBM bill Validation.
 * */
public class CmSbmBillValidationBatch  extends CmSbmBillValidationBatch_Gen {
	public static Logger logger=LoggerFactory .getLogger(CmSbmBillValidationBatch.class);
	/**
	 * Shared by every worker thread. It is only opened, written and closed inside blocks
	 * synchronized on the batch class, and it is reset to null after each log row.
	 */
	private static BufferedWriter bufferedWriter = null;
	private static FileWriter fileWriter = null;
	
	@Override
	public JobWork getJobWork() {
		
		// With no process date parameter, the system date is used, so a run with no parameters
		// validates today's uploads.
		Date billDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
				: getParameters().getProcessDate();
		
		// The two bounds give a half-open window on the bill date. For a bill date of day D, the
		// window runs from D 00:00:00 up to, but not including, D+1 00:00:00, so an upload at
		// midnight belongs to the next day.
		DateTime fromBillDateTime = new DateTime(billDate,new Time(0,0,0));
		DateTime toBillDateTime= new DateTime(billDate.addDays(1),new Time(0,0,0));
		CisDivision cisDiv = getParameters().getCisDivision(); 
		StringBuilder sbmHeader= new StringBuilder();
		
		// A header is picked only when its bill detail is PENDING, its meter header is
		// IN_PROGRESS, and its CCB bill id is not a single blank. The upload time must fall from
		// 00:00:00 of the bill date up to, but not including, 00:00:00 of the next day.
		sbmHeader.append("from CmSbmHdr sbmhdr,CmSbmBillDtl sbmbilldtl,CmSbmMtrHdr sbmmtrhdr "+
				"\t\twhere sbmhdr.uploadDateTime>=:fromBillDateTime and sbmhdr.uploadDateTime<:toBillDateTime "+
				"\t\tand sbmhdr.id=sbmbilldtl.id"+
				"\t\t\tand sbmbilldtl.id=sbmmtrhdr.id.sbmBill"+
				"\t\tand sbmbilldtl.statusSbmFlag=:sbmbillStatus"+
				"\t\tand sbmmtrhdr.statusSbmFlag=:sbmMeterStatus"+
				"\t\tand sbmhdr.ccbBillId <>' '");
		// The division clause and its binding further down use the same condition, so the named
		// parameter is bound only when the query contains it.
		if(!isNull(cisDiv)){
			sbmHeader.append("       and sbmhdr.division=:cisDivision");
		}
		Query qry = createQuery(sbmHeader.toString());
		qry.bindDateTime("fromBillDateTime", fromBillDateTime);
		qry.bindDateTime("toBillDateTime", toBillDateTime);
		qry.bindLookup("sbmMeterStatus", StatusOfSbmBillLookup.constants.IN_PROGRESS);
		qry.bindLookup("sbmbillStatus", StatusOfSbmBillLookup.constants.PENDING);
		if(!isNull(cisDiv)){
			qry.bindId("cisDivision", (StringId)cisDiv.getId());
		}
		// Only the header id is returned. The join gives one row per matching meter header, so
		// selectDistinct folds them into one work unit per SBM header.
		qry.addResult("sbmBillId", "sbmhdr.id");
		qry.selectDistinct(true);
	// listSize runs the query once just to log a count, before the job work runs it again.
	logger.info("list size for unit creation : "+qry.listSize());
			logger.info("Creating Work Unit");
			return createJobWorkForEntityIdQuery(qry);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}
	static	public class Worker extends CmSbmBillValidationBatchWorker_Gen {
		
		/**
		 * Per-unit state, overwritten at the start of every executeWorkUnit and read by every
		 * helper below. Helpers must therefore run only after these three are set for the current
		 * unit.
		 */
		CmSbmHdr_Id sbmBillId  = null; 
		Account_Id   acctId    = null;
		Bill_Id      billId    = null ;
		
		@Override
		
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);  
		}

		
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.debug("Inside Execute Work unit >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			sbmBillId  = (CmSbmHdr_Id)unit.getPrimaryId();
			logger.info("Sbm Bill Id : "+sbmBillId.getIdValue().trim());
			// The CCB bill id on the header, trimmed, is used for the segment lookup, the mismatch
			// log and the SBMBILID characteristic.
			billId  = new Bill_Id(sbmBillId.getEntity().getCcbBillId().trim());
			logger.info("***Bill Id "+billId);
			acctId = new Account_Id(sbmBillId.getEntity().getAccountId());
			logger.info("***Account Id:"+acctId );
			// Only accounts flagged as SBM customers are validated.
			if (isBillThrouSbm(acctId)) {
			  logger.info(" SBM Bill Validation Started... ");
			  if(sbmBillId == null)
			  {
				  logger.info("No data Found in SBM Staging for "+acctId);
			  }else{
				// The service agreement comes from the SBM header, so only that agreement's
				// segment on the bill is validated.
				ServiceAgreement_Id saId =  new ServiceAgreement_Id(sbmBillId.getEntity().getServiceAgreement().trim()); 
				Query	q = createQuery("  from BillSegment bseg where "+
						"   bseg.billId=:billId and "+
						"   bseg.serviceAgreement=:saId ");
						q.bindId("billId",(StringId)billId);
						q.bindId("saId", (StringId)saId);
						q.addResult("bsegId","bseg.id");
						// firstRow gives null when the bill has no segment for this agreement. If
						// there are several, only the first returned row is checked, and the query
						// sets no order.
						BillSegment_Id bseg= (BillSegment_Id) q.firstRow();
				logger.info(saId.getEntity()+" present bill Segment : "+bseg);
				if(bseg!= null && !(isNull(bseg)))
				{
					logger.info("ccb Bill Start Date:" +bseg.getEntity().getStartDate());
					logger.info("ccb Bill End Date:" +bseg.getEntity().getEndDate());
					logger.info("SBM Bill Start Date:" +sbmBillId.getEntity().getBillPeriodStartDate());
					logger.info("SBM Bill END Date:" +sbmBillId.getEntity().getBillPeriodEndDate());
					logger.info("CCB Bill Segment Status "+bseg.getEntity().getBillSegmentStatus().toString());
					if(isValidBillSegment(bseg))
					{
						doValidations(bseg);
						
					}else{
						logger.info(" Bill Segment for Service Agreement : "+saId.getEntity()+" is Not in Freezable/Frozen/Ok status "); 
						// A segment in the wrong status fails both the meter headers and the bill
						// details, and writes message code 1068 to the error file.
						setSBMMeterStatus(StatusOfSbmBillLookup.constants.ERROR);
						setSBMBillStatus(StatusOfSbmBillLookup.constants.ERROR);
						setSbmVarLog("1068",sbmBillId.getIdValue().trim());
						addWarning(MessageRepository.sbmBsegNotInFreezedFreezableStatus(saId.getIdValue().trim()));
					}
					// The characteristic is written whenever a segment exists, whether validation
					// passed or failed. The no-segment branch below does not write it.
					populateSBmBillIdInCCBBillChar();
				}
				else
				{
					logger.info("No valid BillSegments exist for the Service Agreement"+saId.getEntity());
					setSbmVarLog("1054",sbmBillId.getIdValue().trim());
					setSBMMeterStatus(StatusOfSbmBillLookup.constants.ERROR);
					setSBMBillStatus(StatusOfSbmBillLookup.constants.ERROR);
					addWarning(MessageRepository.sbmBsegNotInCcbForSA(saId.getIdValue().trim()));
				}
			  }	
			}
			return true;
		}

		/**
		 * A segment is valid only when its status is frozen, freezable or OK. Any other status
		 * sends the unit down the error branch.
		 */
		private boolean isValidBillSegment(BillSegment_Id bSeg) {
			
			System.out.println();
			BillSegmentStatusLookup billSegmentStatus = bSeg.getEntity().getBillSegmentStatus();
			if(billSegmentStatus.isFrozen()||
					billSegmentStatus.isFreezable()||billSegmentStatus.isOk()){
				return true;
			}
			return false;
		}
		/**
		 * Bill totals are checked only after the meter reads pass. Any exception is printed and
		 * rethrown, so the work unit fails.
		 */
		private void doValidations(BillSegment_Id bSeg) {
			
			try {
				// When meter reads fail, only the meter headers become ERROR. The bill details
				// keep their current flag because the totals check is skipped.
				if(isValidMeterReads(bSeg,sbmBillId))
				{
					logger.info("SBM Meter Reads Validation Completed");
					validateTotalBillSummaries(acctId,sbmBillId);
				}	
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
		}
		/**
		 * Each SBM meter header must match at least one service quantity on the segment, with the
		 * same trimmed unit of measure and a billable quantity whose compareTo result is 0. For
		 * example, rows (KWH, 120) and (KVAH, 130) against quantities KWH 120 and KVAH 131: the
		 * first row matches, the second does not, so the method logs code 1052 and returns false.
		 * When the header has no meter rows the flag stays true, and the meter headers are set to
		 * COMPLETED.
		 */
		private boolean isValidMeterReads(BillSegment_Id bseg,CmSbmHdr_Id sbmBillId) {
			logger.info("SBM Meter Reads Validation started");
			boolean isValidBilledUnits = true ;
			String  billedUom          = null ;
			BigDecimal  billedUnits    = new BigDecimal(0);
		     
		//Query to take meter Hdr UOM and Bill Units From SBM.   
		Query<QueryResultRow> sbmMtr = createQuery(" from CmSbmMtrHdr mhdr" +
		" where mhdr.id.sbmBill=:sbmBillId");
		sbmMtr.bindId("sbmBillId", sbmBillId);
		sbmMtr.addResult("billedUom","mhdr.billedUom");
		sbmMtr.addResult("billedUnits","mhdr.billedUnits");
		if(sbmMtr.listSize()>0) {
			Iterator sbmMtrHdrIterator=sbmMtr.iterate();
			// The loop stops at the first meter row that finds no match, so later rows are never
			// checked.
			while(isValidBilledUnits && sbmMtrHdrIterator.hasNext()) {
		// The flag is cleared for each row and set again only by a matching quantity, so one
		// unmatched row makes the whole result false.
		isValidBilledUnits = false ;
		QueryResultRow billedRow = (QueryResultRow) sbmMtrHdrIterator.next();
		billedUom =(String)billedRow.get("billedUom");
		billedUnits= billedRow.getBigDecimal("billedUnits");
		Iterator sqI= bseg.getEntity().getServiceQuantities().asSet().iterator();
		while (sqI.hasNext()) {
			BillSegmentServiceQuantity sq = (BillSegmentServiceQuantity) sqI.next();
		if((sq.fetchIdUnitOfMeasure().trim()).equals(billedUom.trim()) && 
				sq.getBillableServiceQuantity().compareTo(billedUnits) == 0){
			isValidBilledUnits = true ;
		}
		
		}
	  }
	}
		if(!isValidBilledUnits){
			logger.info(sbmBillId.getIdValue()+" Meter Reads Mismatch With CCB bill"+bseg.getEntity().getBillId().getIdValue()+" MeterReads");
			setSbmVarLog("1052",sbmBillId.getIdValue());
			setSBMMeterStatus(StatusOfSbmBillLookup.constants.ERROR);
			addWarning(MessageRepository.sbmMrMismathWithCcbMr(sbmBillId.getIdValue()));

			return false;
		}
		setSBMMeterStatus(StatusOfSbmBillLookup.constants.COMPLETED);
		return true;
	}
		/**
		 * Compares the SBM header's total bill amount with a sum taken from the billing tables,
		 * both rounded to whole units. A match sets the bill details to COMPLETED; a mismatch sets
		 * them to ERROR, logs code 1059 and adds a warning.
		 */
		private void validateTotalBillSummaries(Account_Id acctId,CmSbmHdr_Id sbmBillId) {
			
			logger.info("Validation of Bill is started ");
			BigDecimal ccbTotAmt=new BigDecimal("0.00");
			BigDecimal sbmTotAmt=new BigDecimal("0.00");
			// Sum of current amounts of the account's LV, EXC and LPSC service agreements
			String totAmtQuery=" SELECT SUM(C1) AS TOTAMT "+
					"FROM " +
					" (SELECT SUM(CUR_AMT) AS C1 "+
					"FROM CI_FT FT "+ 
					" WHERE FT.SA_ID IN (SELECT SA.SA_ID FROM CI_SA SA "+
					" where SA.ACCT_ID=:acctId "+
					" and (SA_TYPE_CD like '%LV%' "+
					" or SA_TYPE_CD like '%EXC%' "+ 
					"or SA_TYPE_CD like '%LPSC%')))";
		      PreparedStatement ptst=createPreparedStatement(totAmtQuery);
		      ptst.bindId("acctId", (StringId)acctId);
		      if(ptst.list().size()>0){
		      SQLResultRow row=  ptst.firstRow();
		      ccbTotAmt=(BigDecimal) row.get("TOTAMT");
		      // SUM gives null when no rows match, which is treated as zero.
		      if (ccbTotAmt == null) { ccbTotAmt=new BigDecimal("0.00"); }}
		      
		      logger.info("**CCB total Bill Amt : " +ccbTotAmt);
		      // Both amounts are rounded half-up to scale 0 before equals. Because equals also
		      // compares scale, the matching scale lets it compare only the values. For example,
		      // 1234.50 becomes 1235 and 1234.49 becomes 1234, so these two would not match.
		      ccbTotAmt = ccbTotAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
		      logger.info("**CCB total Bill Amt after Round Up: " +ccbTotAmt);
		      
		      sbmTotAmt= sbmBillId.getEntity().getSbmTotalBillAmount().getAmount();
		      logger.info("**SBM  total Bill Amt :"+sbmTotAmt);
		      sbmTotAmt = sbmTotAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
		      logger.info("**SBM total Bill Amt after Round Up: " +sbmTotAmt);
		      if (!ccbTotAmt.equals(sbmTotAmt)) {
		    	  logger.info(sbmBillId+ " Total Amount mismatch with ccb Bill "+billId);
		    	  setSbmVarLog("1059",sbmBillId.getIdValue());
		    	  logger.info("changeing SBM Bill DTL status to ERROR started");
		    	  setSBMBillStatus(StatusOfSbmBillLookup.constants.ERROR);
		    	  logger.info(sbmBillId+"Total Bill Validation Fails");
		    	  addWarning(MessageRepository.sbmTotalBillsInvalid(sbmBillId.getIdValue().trim()+ " Total" ));
			}else{
				setSBMBillStatus(StatusOfSbmBillLookup.constants.COMPLETED);
				logger.info(sbmBillId+"Total Bill Validation Success");
			}
			
		}

		/**
		 * Sets the flag on every meter header of the current SBM header through its DTO and saves.
		 * If the entity does not show the new flag after saveChanges, a direct SQL update writes
		 * the code letter for that status. Statuses other than COMPLETED and ERROR go through the
		 * DTO path only.
		 */
		private void setSBMMeterStatus(StatusOfSbmBillLookup status) {
			logger.info("changing SBM MTR DTL status to : "+status.toString());
			Iterator mtrHdrIter = sbmBillId.getEntity().getCmSbmMtrHdrs().asSet().iterator();  
			while(mtrHdrIter.hasNext())
			 {
				CmSbmMtrHdr mtrHdr = (CmSbmMtrHdr)mtrHdrIter.next() ;
				CmSbmMtrHdr_DTO mtrHdr_Dto = mtrHdr.getDTO();
				mtrHdr_Dto.setId(mtrHdr.getId());
				mtrHdr_Dto.setStatusSbmFlag(status);
				mtrHdr.setDTO(mtrHdr_Dto);
				saveChanges();
				logger.info("Meter Status after save changes : "+mtrHdr.getStatusSbmFlag().toString());
				if(status.equals(StatusOfSbmBillLookup.constants.COMPLETED))
				{
					if(!mtrHdr.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.COMPLETED)){
						// The update is keyed by sbm_bill_id, so it changes every meter-header row
						// of this SBM bill at once, not just this one.
						PreparedStatement stmt = createPreparedStatement("update cm_sbm_mtr_hdr set status_sbm_flg='C' where sbm_bill_id=:sbmBillId");
						stmt.bindId("sbmBillId", mtrHdr.getId().getSbmBillId());
						int stmtReturn=stmt.executeUpdate();
						logger.info("Force update on entity: " + mtrHdr.getId() + "update returned: "+ stmtReturn);
						stmt.close();
						logger.info(mtrHdr.getId()+" status changed to Complete");
					}
				}else if(status.equals(StatusOfSbmBillLookup.constants.ERROR)){
					if(!mtrHdr.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.ERROR)){
						PreparedStatement stmt = createPreparedStatement("update cm_sbm_mtr_hdr set status_sbm_flg='E' where sbm_bill_id=:sbmBillId");
						stmt.bindId("sbmBillId", mtrHdr.getId().getSbmBillId());
						int stmtReturn=stmt.executeUpdate();
						logger.info("Force update on entity: " + mtrHdr.getId() + "update returned: "+ stmtReturn);
						stmt.close();
						logger.info(mtrHdr.getId()+" status changed to Error");
					}
				}
			}
		}

		/**
		 * Same two-step write as setSBMMeterStatus, applied to every bill-detail row of the
		 * current SBM header.
		 */
		private void setSBMBillStatus(StatusOfSbmBillLookup status)
		{
			logger.info("Changing SBM Bill DTL status to "+status.toString());
			Iterator bilDtlIter = sbmBillId.getEntity().getCmSbmBillDtls().asSet().iterator();  
			while(bilDtlIter.hasNext())
		    { 
				CmSbmBillDtl billDtl = (CmSbmBillDtl)bilDtlIter.next() ;
				CmSbmBillDtl_DTO billDtl_Dto = billDtl.getDTO();
				billDtl_Dto.setId(billDtl.getId());
				billDtl_Dto.setStatusSbmFlag(status);
				billDtl.setDTO(billDtl_Dto);
				saveChanges();
				logger.info("Bill Status after save changes : "+billDtl.getStatusSbmFlag().toString());
				if(status.equals(StatusOfSbmBillLookup.constants.COMPLETED))
				{
					if(!billDtl.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.COMPLETED)){
						// As with the meter headers, this update sets the flag on all bill-detail
						// rows that share this sbm_bill_id.
						PreparedStatement stmt = createPreparedStatement("update cm_sbm_bill_dtl set status_sbm_flg='C' where sbm_bill_id=:sbmBillId");
						stmt.bindId("sbmBillId", billDtl.getId().getSbmBillId());
						int stmtReturn=stmt.executeUpdate();
						logger.info("Force update on entity: " +billDtl.getId() + "update returned: "+ stmtReturn);
						stmt.close();
						logger.info(billDtl.getId()+" status changed to Complete");
					}
				}else if(status.equals(StatusOfSbmBillLookup.constants.ERROR)){
					if(!billDtl.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.ERROR)){
						PreparedStatement stmt = createPreparedStatement("update cm_sbm_bill_dtl set status_sbm_flg='E' where sbm_bill_id=:sbmBillId");
						stmt.bindId("sbmBillId", billDtl.getId().getSbmBillId());
						int stmtReturn=stmt.executeUpdate();
						logger.info("Force update on entity: " +billDtl.getId() + "update returned: "+ stmtReturn);
						stmt.close();
						logger.info(billDtl.getId()+" status changed to Error");
					}
				}
		    }
		}

		/**
		 * Adds an SBMBILID characteristic with sequence 1, holding the trimmed SBM header id, but
		 * only when the bill has no characteristic of that type yet. A rerun therefore never adds
		 * a second one.
		 */
		private void populateSBmBillIdInCCBBillChar() {
			boolean setSbmIdInBillChar = true;
			BillCharacteristic_DTO  billChar_Dto = new BillCharacteristic_DTO();
			CharacteristicType_Id  billCharSbmBillIdCharTypeId = new CharacteristicType_Id("SBMBILID");
			
			Iterator<BillCharacteristic> billCharIterator = billId.getEntity().getCharacteristics().asSet().iterator();
			while(billCharIterator.hasNext())
			{
				BillCharacteristic billCharacteristic = billCharIterator.next();
				if(billCharacteristic.getId().getCharacteristicTypeId().equals(billCharSbmBillIdCharTypeId)){
					setSbmIdInBillChar = false;
					logger.info(" Entry for SBM Bill Id in Bill Characteristic is already available" );
					break;
				}
			}
			if(setSbmIdInBillChar){
			  logger.info(sbmBillId + " adding to  CCB BillCharacteristics "+ billId);
			  BillCharacteristic_Id  billCharId   = new   BillCharacteristic_Id(billCharSbmBillIdCharTypeId, billId,BigInteger.ONE);
			  billChar_Dto.setId(billCharId);
			  billChar_Dto.setAdhocCharacteristicValue(sbmBillId.getIdValue().trim());
			  // newEntity creates the characteristic from the DTO.
			  billChar_Dto.newEntity();
			  logger.info(sbmBillId + " addding to CCB Bill Characteristcs finished " );
			}

		}

		/**
		 * An account counts as an SBM customer when any of its SBMCUST characteristics has the
		 * trimmed value "Y". Other values, or no such characteristic, give false.
		 */
		private boolean isBillThrouSbm(Account_Id acctId) {
			
			boolean isSbmCust = false;
			
			Iterator acctCharIter= acctId.getEntity().getCharacteristics().asSet().iterator();
			while(acctCharIter.hasNext()) {
				AccountCharacteristic acctChar = (AccountCharacteristic) acctCharIter.next();
				// The characteristic type entity is looked up again for each characteristic in the
				// loop.
				if((acctChar.fetchIdCharacteristicType()).
						equals(getAcctCharTypeForSbmCust())) {
					//Conditional Block to check char value.
					if(acctChar.getCharacteristicValue().trim().equals("Y")){
					  isSbmCust = true;
					}
				}
			}
			
			return isSbmCust ;
		}
		
		private CharacteristicType getAcctCharTypeForSbmCust(){
			String idValue ="SBMCUST";
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			return id.getEntity();
		}
		
		/**
		 * Pads a date or time part to two digits, so 7 gives "07" and 12 stays "12".
		 */
		private String formatDateTime(int value)
		{
			String formattedVlue = "00";
			if(value<10)
			{
				formattedVlue = "0"+value;
			}else
			{
				formattedVlue = value+"";
			}
			return formattedVlue;
		}
		
		/**
		 * Appends one CSV row to an error file named BILLING_<account>_ followed by the day,
		 * month, two-digit year, hour, minute and second of the system time, ending in .ERR. The
		 * row holds BILLING, the batch control id, the SBM header id, the process date-time, B and
		 * the message code. Calls for the same account within the same second write to one file;
		 * later calls start a new file.
		 */
		public void setSbmVarLog(String msgCode,String sbmHdr)
		{
			
			 
			 DateTime batchStartDT = getSystemDateTime();
			 String formatedYear = batchStartDT.getDate().getYear()+"";
			 // substring(2,4) keeps the last two digits of the four-digit year.
			 String errorFileName = "BILLING_"+acctId.getIdValue().trim()+"_"+
			 formatDateTime((batchStartDT.getDate().getDay()))+""+formatDateTime(batchStartDT.getMonth())+""+
					formatedYear.substring(2,4)+""+
			 formatDateTime(batchStartDT.getTime().getHours())+""+formatDateTime(batchStartDT.getTime().getMinutes())+""+
					formatDateTime(batchStartDT.getTime().getSeconds())
					+".ERR";
			 File errorFile = new File(getParameters().getLogFilePathIncaseOfBatch()+"/"+errorFileName);
			// The lock covers the exists check, the header line and the shared static writers.
			// Without it, two threads could both write the column header or replace each other's
			// writer.
			synchronized (CmSbmBillValidationBatch.class) {
			try{
				// A new file gets the column header row first; an existing file is opened in
				// append mode.
				if (!errorFile.exists())
		        {
						fileWriter= new FileWriter(errorFile);
						bufferedWriter= new BufferedWriter(fileWriter);
						bufferedWriter
								.write("BATCH_CD,BATCH_JOB_ID,SBM_BILL_ID,VAR_LOG_DTTM,ERR_SRC_FLG,MSG_CODE");
						bufferedWriter.newLine();
		        } else {
		        	
		    		fileWriter = new FileWriter(errorFile, true);
		    		bufferedWriter = new BufferedWriter(fileWriter);
		         }
				logger.info(this.getBatchControlId());
				logger.info(getBatchControlId().getEntity());
				bufferedWriter.append("BILLING");
				bufferedWriter.append(",");
				bufferedWriter.append(this.getBatchControlId().getIdValue().trim());
				bufferedWriter.append(",");
				bufferedWriter.append(sbmHdr);
				bufferedWriter.append(",");
				bufferedWriter.append(this.getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));
				bufferedWriter.append(",");
				bufferedWriter.append("B");
				bufferedWriter.append(",");
				bufferedWriter.append(msgCode);
				
				// Any write failure becomes a warning about the file path parameter, and the unit
				// carries on.
				bufferedWriter.newLine();}catch (Exception e){
					addWarning(com.norritec.base.api.batch.file.MessageRepository
				           .fieldInvalid("CMSBMVAL algo FilePath Parameter"));
				};
				// Runs after the catch but still inside the lock, so the writers are closed and
				// nulled after every row, even after a failure.
				closeLogFile();
			}
			
			
			
		}
		/**
		 * Closing the buffered writer flushes the row and closes the file writer under it. Both
		 * fields are then set to null so the next call opens the file again. Close errors are only
		 * printed.
		 */
		public void closeLogFile(){
			synchronized (CmSbmBillValidationBatch.class) {
			try{
				if (bufferedWriter != null)
		         {
		         bufferedWriter.close();
		         }
				 bufferedWriter = null;
		
		         if (fileWriter != null)
		         {
		         fileWriter.close();
		         }
		
		         fileWriter = null;
			}catch (Exception e) {
				e.printStackTrace();
			}
			}
		}
		
	}
	

}
