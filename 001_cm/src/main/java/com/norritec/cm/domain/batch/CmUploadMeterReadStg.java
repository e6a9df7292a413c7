/*
 * Batch job that picks spot-billing headers uploaded on the process date and, for each account,
 * stages meter read uploads for its meters. getJobWork builds the header query, optionally
 * filtered by bill-detail status, meter-header status and division, and hands the matching header
 * ids to the framework. The worker class returned by getThreadWorkerClass then receives one header
 * id per work unit. For each header the worker looks up the account's service point, its meter
 * configuration and that configuration's UOM, plus the last trust read in that UOM. It then
 * compares each meter's register reads of that UOM with the trust read, and only meters with a
 * greater read get a meter read upload, a read remark and one register read per detail row.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdrCmSbmMtrHdrs;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdrCmSbmMtrDtls;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmUploadMeterReadStg extends CmUploadMeterReadStg_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmUploadMeterReadStg.class);

	/**
	 * Passed to getSPId as an extra condition when finding the account's service point; it keeps
	 * only rows whose SP_STATUS_FLG is R or C.
	 */
	private static final String saQueryCondition = " and CSP.SP_STATUS_FLG in ('R','C')  ";

	/**
	 * Compared case-insensitively with both the configured UOM and each detail row's UOM; only
	 * these two units can ever let a meter qualify for upload.
	 */
	public static final String kwhUom = "KWH";
	
	public static final String kvahUom = "KVAH";

	/**
	 * Builds the driving query over CmSbmHdr and wraps it as job work, one unit per header id. A
	 * header qualifies when at least one of its bill details joins to a meter header (under the
	 * optional status filters) and its upload time falls within the process day.
	 */
	public JobWork getJobWork() {
		 
		// With no process date parameter the current system date is used. The window is half-open:
		// for day D it runs from D 00:00 inclusive to D+1 00:00 exclusive, so a header uploaded
		// exactly at midnight belongs to the later day.
		Date billDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
				: getParameters().getProcessDate();
		logger.info("Batch Process Date >>>>>>>>>>>>>>>>>>" + getParameters().getProcessDate());
		DateTime fromBillDateTime = new DateTime(billDate, new Time(0, 0, 0));
		DateTime toBillDateTime = new DateTime(billDate.addDays(1), new Time(0, 0, 0));
		
		CisDivision cisDiv = getParameters().getCisDivision();
		String billStatus = getParameters().getBillStatus();
		String mtrStaust = getParameters().getMtrStaust();
		
		StringBuilder sbmHeader = new StringBuilder();
		
		sbmHeader.append(" from CmSbmHdr sbmhdr  where exists  ");
		sbmHeader.append("(select sbmbilldtl.id ");
		sbmHeader.append("  from CmSbmBillDtl sbmbilldtl, CmSbmMtrHdr sbmmtrhdr ");
		sbmHeader.append("  where sbmbilldtl.id=sbmmtrhdr.id.sbmBill ");
		sbmHeader.append("  and sbmhdr.id=sbmbilldtl.id ");
		
		// The parameter text goes verbatim between the parentheses, so it must already be a list
		// the query language accepts, such as quoted values separated by commas; when it is
		// absent, bill details of any status count.
		if(notNull(billStatus)){
			sbmHeader.append("  and sbmbilldtl.statusSbmFlag in (").append(billStatus).append(") ");
		}
		
		// Same rule for the meter-header status. Both filters sit inside the exists subquery, so
		// they only decide which headers are picked; the worker still processes every meter header
		// of a picked header.
		if(notNull(mtrStaust)){
			sbmHeader.append("  and sbmmtrhdr.statusSbmFlag in (").append(mtrStaust).append(") ");
		}
		
		sbmHeader.append(") and sbmhdr.uploadDateTime>=:fromBillDateTime and ");
		sbmHeader.append("sbmhdr.uploadDateTime<:toBillDateTime ");
		
		// The clause and its bind below share the same null check, so the named parameter is bound
		// only when it appears in the query text.
		if(notNull(cisDiv)){
			sbmHeader.append(" and sbmhdr.division=:cisDivision");
		}
		logger.info("String query >>>>>>>>>>>>> " + sbmHeader.toString());
		Query<CmSbmHdr_Id> query = createQuery(sbmHeader.toString());

		query.bindDateTime("fromBillDateTime", fromBillDateTime);
		query.bindDateTime("toBillDateTime", toBillDateTime);
		
		if(notNull(cisDiv)){
			query.bindId("cisDivision",(StringId) cisDiv.getId());
		}
		logger.info(" Query >>>>>>>>>>>>>" + query.toString());
		// The count is only logged; it does not limit the work returned below.
		long listSize = query.listSize();
		logger.info("query list size >>>>>>>>>>>>>>>>>. " + listSize);

		return createJobWorkForEntityQuery(query);
	}

	@Override
	public Class<CmUploadMeterReadStgWorker> getThreadWorkerClass() {
		return CmUploadMeterReadStgWorker.class;
	}

	public static class CmUploadMeterReadStgWorker extends CmUploadMeterReadStgWorker_Gen {

		/**
		 * Uses the commit-per-unit strategy, so each header's uploads are committed with their own
		 * work unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		
		/**
		 * Replaced with a new instance at the start of each executeWorkUnit call.
		 */
		CCBUtils ccbUtils = null;
		String trustMeterRead="";		

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			
			ccbUtils = new CCBUtils();
			String acctno="";
			CmSbmHdr cmSbmHdr = null;
			CmSbmMtrHdr cmSbmMtrHdr = null;
			CmSbmMtrDtl cmSbmMtrDtl = null;
			DateTime readDateTime = null;
			BigDecimal registerReading = new BigDecimal("1");
			String badgeNumber = "";
			String uom = "";
			String sbmMtrStatus = "";
			BigInteger seqNo = null;
			
			String servicePointId = null;
			String checkUom = null;
			String meterConfigurationId = null;
			String lastTrustRead = null;
			
			// Every upload made by this worker is tagged with the meter read source id SBM.
			MeterReadSource_Id mtrSrcId = new MeterReadSource_Id("SBM");
			logger.info("execute work Unit >>>>>>>>>>>>>>>>");
			CmSbmHdr_Id cmSbmHdr_Id = (CmSbmHdr_Id) unit.getPrimaryId();
			cmSbmHdr = cmSbmHdr_Id.getEntity();
			
			// Chain of lookups: account, then service point (restricted by saQueryCondition), then
			// meter configuration, then its UOM. That UOM decides which register reads are
			// compared and which trust read is fetched.
			acctno = cmSbmHdr.getAccountId().trim();			
			servicePointId = ccbUtils.getSPId(acctno, saQueryCondition);
			logger.info("Service Point >>>>>>>>>>> " + servicePointId);
			
			meterConfigurationId = ccbUtils.getMeterConfigurationDetail(servicePointId);
			logger.info("meterConfigurationId >>>>>>>>>>>>> " + meterConfigurationId);
			
			checkUom = ccbUtils.getUomType(meterConfigurationId);
			logger.info("checkUom >>>>>>>>>>" + checkUom);
			
			BigDecimal trustReadToCompare = null;
			// Last trust read for the account in the configured UOM; a null result skips every
			// meter and ends the unit with a warning.
			lastTrustRead = ccbUtils.getReadFromTrust(acctno, checkUom); 
			
			if(notNull(lastTrustRead)) {
				trustReadToCompare = new BigDecimal(lastTrustRead);
				
				/* For each meter of the account, the SBM reads are uploaded into staging only when
				   a register read of the configured UOM is greater than the trust read. */
				
				logger.info("**** uploading Meter Reads in Meter Read Staging Started");
			 
				 CmSbmHdrCmSbmMtrHdrs hdr_mtrHdrs = cmSbmHdr.getCmSbmMtrHdrs();
				 Iterator<CmSbmMtrHdr> cmSbmMtrHdrItr = hdr_mtrHdrs.iterator();
				 // Each meter header of the account is checked on its own; a meter that fails the
				 // comparison only adds a warning, and the loop moves on to the next one.
				 while(cmSbmMtrHdrItr.hasNext()) {
					 cmSbmMtrHdr = cmSbmMtrHdrItr.next();
						badgeNumber = cmSbmMtrHdr.getId().getMeterBadgeNumber().trim();
						logger.info("badgeNumber >>>>>>>>>>> "+badgeNumber);
						
						readDateTime = cmSbmMtrHdr.getSbmMeterReadDateTime();
						logger.info("Read Date Time >>>>>>>>>>"+readDateTime);
						
						sbmMtrStatus = cmSbmMtrHdr.getSbmMeterStatus().trim();
						
						 CmSbmMtrHdrCmSbmMtrDtls mtrHdr_mtrDtls = cmSbmMtrHdr.getCmSbmMtrDtls();
		    	    	  Iterator<CmSbmMtrDtl> cmSbmMtrDtlItr = mtrHdr_mtrDtls.iterator();
		    	    	  
		    	    	  // Becomes true when any detail row of the configured UOM has a current
		    	    	  // read strictly above the trust read, and then stays true. Example:
		    	    	  // trust read 1500 with KWH configured; a KWH row of 1520 qualifies, a
		    	    	  // KWH row of exactly 1500 does not, and a KVAH row of 9000 is ignored.
		    	    	  boolean isProceedForUpload = false;
		    	    	  String sbmUom = null;
		    	    	  
		    	    	  // Compare the SBM register reads of the configured UOM (KWH or KVAH) with the trust read
		    	    	  while(cmSbmMtrDtlItr.hasNext()){
		    	    		  
		    	    		  cmSbmMtrDtl = cmSbmMtrDtlItr.next();
		    	    		  
		    	    		  sbmUom = cmSbmMtrDtl.getUom().trim();
		    	    		  
		    	    		  if(notNull(trustReadToCompare)) {
		    	    			  // Both the configured UOM and the row UOM must equal the same
		    	    			  // constant, so when the configuration's UOM is neither KWH nor
		    	    			  // KVAH no row can qualify.
		    	    			  if(checkUom.equalsIgnoreCase(kwhUom) && sbmUom.equalsIgnoreCase(kwhUom)) {
		    	    				  
		    	    				  logger.info("KWH sbmUom >>>>>>>>>> " + sbmUom);
		    									  
									  if(cmSbmMtrDtl.getCurMr().compareTo(trustReadToCompare)>0) {
										  isProceedForUpload = true;
									  }
									  			
		    	    			  }else if(checkUom.equalsIgnoreCase(kvahUom) && sbmUom.equalsIgnoreCase(kvahUom)) {
		    	    				  
		    	    				  logger.info("KVAH sbmUom >>>>>>>>>> " + sbmUom);
			    	    				  
		    	    				  if(cmSbmMtrDtl.getCurMr().compareTo(trustReadToCompare)>0) {
											  isProceedForUpload = true;
										  }
			    	    				  						
		    	    			  }						
		    	    		  }
		    	    	  }
		    	    	  
		    	    	  // Once a meter qualifies, every one of its detail rows is uploaded,
		    	    	  // including rows whose UOM took no part in the comparison.
		    	    	  if(isProceedForUpload) {
		    	    		  int regReadCount =0;
		    	    		  
	    	    			  MeterReadUpload_Id meterReadUpload_Id = null;
	    	    			  
	    	    			  // A new iterator is needed because the comparison loop has already
	    	    			  // run the first one to its end.
	    	    			  cmSbmMtrDtlItr = null;
	    	    			  cmSbmMtrDtlItr = mtrHdr_mtrDtls.iterator();
	    	    			  cmSbmMtrDtl= null;
	    	    			  
	    	    			  while(cmSbmMtrDtlItr.hasNext()){
	    	    				  
	    	    				  cmSbmMtrDtl = cmSbmMtrDtlItr.next();
	    	    				  logger.info("Procced to upload read ");
						 	
								// A meter gets a single meter read upload; each of its registers gets its own read remark upload
								if(regReadCount == 0) {
									// Create the meter read upload with status Pending
									meterReadUpload_Id = ccbUtils.meterReadUploadToStageUp(badgeNumber,Bool.TRUE,mtrSrcId,MeterReadUploadStatusLookup.constants.PENDING,readDateTime);
								
									logger.info("Meter Read Upload Id : "+meterReadUpload_Id.getIdValue());
										
									// A failure while creating the remark is recorded as an error
									// on the unit, but it does not stop the register reads below
									// from being uploaded.
									try {
		
										// Create the meter read remark upload
										ccbUtils.setMRRStageUp(meterReadUpload_Id,sbmMtrStatus);
										
										logger.info("Meter Read Remark Upload create :::::::::::::::::::::::");
									
									} catch (Exception e) {
										e.printStackTrace();
										 addError(MessageRepository.fieldInvalid("meterReadRemarkUpload error"));
									}
								}
								seqNo = cmSbmMtrDtl.getId().getSeqNo();
								uom = cmSbmMtrDtl.getUom().trim();
								registerReading = cmSbmMtrDtl.getCurMr();
		
								// Upload the register read
								logger.info("Read Remark Start Upload  :::::::::::::::::::::::");
								
								// Each register read is staged as a regular read under the meter's
								// upload, keyed by the detail row's sequence number and UOM, with
								// its current read as the value.
								ccbUtils.readRemarkUpload(seqNo, uom, meterReadUpload_Id.getEntity(),Bool.TRUE,ReadTypeLookup.constants.REGULAR, registerReading,Long.valueOf(1));
								
								logger.info("Read Remark END Upload  :::::::::::::::::::::::");							
								regReadCount++;								
							}
						}else {
		    	    		logger.info("Current Read is less than Trust Read or No read came from trust read for current month on this account ");
		    	    		addWarning(MessageRepository.invalidTrustAccount());
		    	    		continue;
		    	    	}
				 }
			return true;
		} 
			// Reached only when no trust read was found; in that case none of the header's meters
			// is examined.
			logger.info(" Read has not been uploaded form trust read source in current month for account Id : " + acctno);
	    	addWarning(MessageRepository.invalidTrustAccount());
			return true;
	 }
  }
}
