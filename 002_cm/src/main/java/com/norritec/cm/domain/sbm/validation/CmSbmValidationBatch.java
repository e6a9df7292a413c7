/*
 * Compares each uploaded SBM bill with its CC&B bill and records the outcome as status flags and
 * amounts in the SBM tables. getJobWork picks the SBM headers uploaded on the process date whose
 * bill detail and meter header rows are still in progress, and each becomes one work unit. The
 * worker stores the unit's SBM header id, CC&B bill id and account id in fields that all private
 * methods read, so executeWorkUnit must set them first. For each unit it checks the pre-audit
 * table, the first bill segment's status and the billed meter units, stores the CC&B amounts on
 * the header and adds SBM characteristics to the CC&B bill.
 */
package com.norritec.cm.domain.sbm.validation;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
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
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_DTO;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSbmValidationBatch extends CmSbmValidationBatch_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CmSbmValidationBatch.class);
	
	/***************************BillsToCompare Query************************************
	 * <h3>Description</h3>
	 * Fetches the SBM bill ids uploaded on the process date that are still in progress
	 * and hands them over to the workers for comparison with the CC&B bill.
	 * @return JobWork
	 * ************************************************************************************/
	public JobWork getJobWork() {

		// The window is half-open: a process date D covers uploads from midnight of D up to, but
		// not including, midnight of D+1.
		DateTime fromBillDateTime = null;
		DateTime toBillDateTime = null;
		Date billDate = null;
		logger.info("Get Job WOrk-----------------");
		// When no process date parameter is given, the system date is used.
		billDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
		logger.info("billDate--" + billDate);
		fromBillDateTime = new DateTime(billDate, new Time(0, 0, 0));
		logger.info("fromBillDateTime " + fromBillDateTime);
		toBillDateTime = new DateTime(billDate.addDays(1), new Time(0, 0, 0));
		logger.info("toBillDateTime " + toBillDateTime);
		StringBuilder sbmHeader = new StringBuilder();
		// Joins header, bill detail and meter header on the SBM bill id; a header with no CC&B
		// bill id (a single blank) is never picked.
		sbmHeader.append("from CmSbmHdr sbmhdr,"+
				"CmSbmBillDtl sbmbilldtl,"+
				"CmSbmMtrHdr sbmmtrhdr "+
				"	where sbmhdr.uploadDttm>=:fromBillDateTime and sbmhdr.uploadDttm<:toBillDateTime "+
				"	and sbmhdr.id=sbmbilldtl.id"+
				" 		and sbmbilldtl.id=sbmmtrhdr.id.sbmBillID"+
				"	and sbmbilldtl.statusSbmFlg=:sbmbillStatus"+
				"	and sbmmtrhdr.statusSbmFlg=:sbmMeterStatus"+
				"	and sbmhdr.ccbBillId <>' '");
		Query qry = createQuery(sbmHeader.toString());
		qry.bindDateTime("fromBillDateTime", fromBillDateTime);
		qry.bindDateTime("toBillDateTime", toBillDateTime);
		// Both detail and meter rows must still be IN_PROGRESS, so a bill already set to COMP or
		// ERROR is not picked again.
		qry.bindLookup("sbmMeterStatus", StatusSbmFlgLookup.constants.IN_PROGRESS);
		qry.bindLookup("sbmbillStatus", StatusSbmFlgLookup.constants.IN_PROGRESS);
		qry.addResult("sbmBillId", "sbmhdr.id");
		// A header with several meter rows would match once per row; the distinct selection keeps
		// one work unit per SBM bill id.
		qry.selectDistinct(true);
		logger.info("list size for unit creation : "+qry.listSize());
		logger.info("Creating Work Unit");
		return createJobWorkForEntityIdQuery(qry);

	}

	/**
	 * Each unit is processed by the nested worker class below.
	 */
	public Class<CmSbmValidationBatchWorker> getThreadWorkerClass() {
		return CmSbmValidationBatchWorker.class;
	}

	/**
	 * Holds the ids of the unit in progress; they are overwritten at the start of every unit and
	 * read by every private method of the worker.
	 */
	public static class CmSbmValidationBatchWorker extends CmSbmValidationBatch_Gen.CmSbmValidationBatchWorker_Gen {
		CmSbmHdr_Id sbmBillId = null;
		Account_Id acctId=null;
		Bill_Id billId=null;
		
		/**
		 * Commits after each work unit, so one bill's status changes are kept even if a later unit
		 * fails.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this) ;
			
		}
		/***************************Fetch SBMBill_Id************************************
		 * <h3>Description</h3>
		 * Takes the SBM bill id of the work unit, looks up the associated CC&B bill,
		 * verifies both bills and sets the status flags in the SBM tables.
		 * ************************************************************************************/
		public boolean executeWorkUnit(ThreadWorkUnit unit)throws ThreadAbortedException, RunAbortedException {
			// Order matters: the ids are set first, the pre-audit check may end the unit early,
			// and characteristics are added only when a bill segment exists. The method returns
			// true on every path, including when the bill is set to error.
			logger.info("Inside Execute Work unit >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		
			sbmBillId = (CmSbmHdr_Id) unit.getPrimaryId();
			logger.info("Sbm Bill Id : "+sbmBillId.getIdValue().trim());
		
			
			//Fetch associated CCb_Bill_Id
			billId = new Bill_Id(sbmBillId.getEntity().getCcbBillId().trim());
			logger.info("***Bill Id "+billId);
			// The account id is stored for the total-amount check; the main path below does not
			// read it.
			acctId = new Account_Id(sbmBillId.getEntity().getAccountId());
			logger.info("***Account Id:"+acctId);
			
			logger.info(" SBM Bill Validation Started... ");
			/**
			 * If the status in cm_chk_pradt_rd is COME or GNER, the SBM bill detail and header are set to error
			 */
			boolean statue=chkStatusOfPradtRd(billId.getIdValue().trim());
			// When the pre-audit status is COME or GNER, bill detail and header are already set to
			// ERROR and the rest of the validation is skipped; the meter rows keep their status.
			if(statue)
			{
				logger.info(" ccb billID status is in error in cm_chk_pradt_re, It set status as ERROR in cm_sbm_bill_dtl and cm_sbm_hdr ... "+billId);
				return statue;
			}
			if(sbmBillId==null)
			{
				logger.info("No data Found in SBM  for "+ acctId);
				
			}
			else
			{
			//Fetch Ccb Bill's first bill segment and its Service Agreement
			ServiceAgreement_Id saId=null;;
			// Only the first bill segment returned is examined; other segments of the bill are not
			// checked here.
			Query q = createQuery("  from BillSegment bseg where	bseg.billId=:billId ");
			q.bindId("billId", billId);
			q.addResult("bsegId", "bseg.id");
			BillSegment_Id bseg = (BillSegment_Id)q.firstRow();
			// Without a segment, meter and bill detail rows are set to ERROR, but the SBM header
			// status and bill characteristics are left as they are.
			if(bseg==null||isNull(bseg)){
				
				logger.info("No valid BillSegments exist");
				setSBMMeterStatus(StatusSbmFlgLookup.constants.ERROR);
				setSBMBillStatus(StatusSbmFlgLookup.constants.ERROR);
			}
			else
			{
			saId=bseg.getEntity().getServiceAgreement().getId();
		
			logger.info(saId.getEntity()+" present bill Segment : "+bseg);
			
			logger.info("ccb Bill Start Date:"+bseg.getEntity().getStartDate());
			logger.info("ccb Bill End Date:"+bseg.getEntity().getEndDate());
			logger.info("SBM Bill Start Date:"+sbmBillId.getEntity().getBillCycStartDt());
			logger.info("SBM Bill END Date:"+sbmBillId.getEntity().getBillCycEndDt());
			logger.info("CCB Bill Segment Status "+bseg.getEntity().getBillSegmentStatus().toString());
			// Only a Frozen, Freezable or Ok segment goes on to the meter read and amount steps;
			// any other status sets meter and detail to ERROR and adds a warning.
			if(isValidBillSegment(bseg))
			{
				doValidations(bseg);
			}
			else{
				logger.info(" Bill Segment for Service Agreement : "+saId.getEntity()+" is Not in Freezable/Frozen/Ok status ");
				setSBMMeterStatus(StatusSbmFlgLookup.constants.ERROR);
				setSBMBillStatus(StatusSbmFlgLookup.constants.ERROR);
				this.addWarning(MessageRepository.sbmBsegNotInFreezedFreezableStatus(saId.getIdValue().trim()));
			
			}
			
			// Runs whether or not validation passed, as long as a bill segment was found.
			populateSBmBillIdInCCBBillChar();
			}
			}
			return true;
		}
		/**
		 * @param acctId
		 * @return true if the account's SBMCUST characteristic is set to Y
		 */
		private boolean isBillThrouSbm(Account_Id acctId) {
			// Returns true if any characteristic of the SBMCUST type has the value Y after
			// trimming; other values, or no such characteristic, give false.
			boolean isSbmCust = false;
			Iterator acctCharIter = acctId.getEntity().getCharacteristics().asSet().iterator();
			while(acctCharIter.hasNext())
			{
				
				AccountCharacteristic acctChar = (AccountCharacteristic) acctCharIter.next();
				// The characteristic type entity is looked up again on each pass of the loop.
				if(acctChar.fetchIdCharacteristicType().equals(getAcctCharTypeForSbmCust()))
				{
					if(acctChar.getCharacteristicValue().trim().equals("Y"))
						isSbmCust = true;
				}
			}
			
			return isSbmCust;
		}
		
		/**
		 * Adds two characteristics to the CC&B bill, each with sequence 1: the SBM bill id under
		 * SBMBILID and the SBM pre-audit flag under CM_PRADF. Each is added only if the bill has
		 * no characteristic of that type yet, so running a bill twice creates no duplicates.
		 */
		private void populateSBmBillIdInCCBBillChar() {
			boolean setSbmIdInBillChar = true;
			BillCharacteristic_DTO billChar_Dto = new BillCharacteristic_DTO();
			CharacteristicType_Id billCharSbmBillIdCharTypeId = new CharacteristicType_Id("SBMBILID");
			boolean setPreAdtFlgInBillChar = true;
			CharacteristicType_Id billCharPreAdtHiLowFlgCharTypeId = new CharacteristicType_Id("CM_PRADF");
			
			// Any existing SBMBILID entry counts, whatever its value; the loop stops at the first
			// match.
			Iterator<BillCharacteristic> billCharIterator = billId.getEntity().getCharacteristics().asSet().iterator();
			while(billCharIterator.hasNext())
			{
				BillCharacteristic billCharacteristic = billCharIterator.next();
				if(billCharacteristic.getId().getCharacteristicTypeId().equals(billCharSbmBillIdCharTypeId))
				{
					setSbmIdInBillChar = false;
					logger.info(" Entry for SBM Bill Id in Bill Characteristic is already available");
					break;
				}
			}
			if(setSbmIdInBillChar)
			{
				logger.info((sbmBillId + " adding to  CCB BillCharacteristics "+ billId));
				// The same DTO is reused for both characteristics; the second block sets a new id
				// and value before its newEntity call.
				BillCharacteristic_Id billCharId = new BillCharacteristic_Id(billCharSbmBillIdCharTypeId, billId, BigInteger.ONE);
				
				billChar_Dto.setId((EntityId) billCharId);
				billChar_Dto.setAdhocCharacteristicValue(sbmBillId.getIdValue().trim());
	
				billChar_Dto.newEntity();
				logger.info( sbmBillId + " addding to CCB Bill Characteristcs finished ");
			}
			
			
			// Pre audit hi/low flag
			billCharIterator = billId.getEntity().getCharacteristics().asSet().iterator();
			// The characteristics are read again, as the SBM bill id characteristic may have just
			// been added.
			while(billCharIterator.hasNext())
			{
				BillCharacteristic billCharacteristic = billCharIterator.next();
				if(billCharacteristic.getId().getCharacteristicTypeId().equals(billCharPreAdtHiLowFlgCharTypeId))
				{
					setPreAdtFlgInBillChar = false;
					logger.info(" Entry for Pre Adt Hi Low Flg in Bill Characteristic is already available");
					break;
				}
			}
			
			if(setPreAdtFlgInBillChar)
			{
				logger.info((sbmBillId.getEntity().getPreAdtFlg() + " adding to  CCB BillCharacteristics "+ billId));
				// A blank or null pre-audit flag on the SBM header adds nothing; the bill then
				// gets a CM_PRADF entry on a later run only if the flag is filled in by then.
				if(!StringUtilities.isBlankOrNull(sbmBillId.getEntity().getPreAdtFlg()))
				{
				BillCharacteristic_Id billCharId = new BillCharacteristic_Id(billCharPreAdtHiLowFlgCharTypeId, billId, BigInteger.ONE);
				billChar_Dto.setId((EntityId) billCharId);
				billChar_Dto.setAdhocCharacteristicValue(sbmBillId.getEntity().getPreAdtFlg().trim());
				billChar_Dto.newEntity();
				logger.info( sbmBillId.getEntity().getPreAdtFlg() + " addding to CCB Bill Characteristcs finished ");
				}
				else
					logger.info("No Pre Audit Hi Low FLag found for the SBM Bill Id "+sbmBillId.getIdValue());
			}
			
		}

		/**
		 * Sets the given status on every bill detail row of the current SBM header and saves after
		 * each row. If the entity still shows a different status after saving, a direct SQL update
		 * writes 'C' for COMP or 'E' for ERROR to all detail rows of that SBM bill id; other
		 * statuses get no SQL update.
		 */
		private void setSBMBillStatus(StatusSbmFlgLookup status) {
			CmSbmBillDtl billDtl = null;
			CmSbmBillDtl_DTO billDtl_Dto=null;
			logger.info("Changing SBM Bill DTL status to "+status.toString());
			Iterator bilDtlIter = sbmBillId.getEntity().getCmSbmBillDtls().asSet().iterator();
			while(bilDtlIter.hasNext())
			{
				billDtl = (CmSbmBillDtl) bilDtlIter.next();
				billDtl_Dto = billDtl.getDTO();
				billDtl_Dto.setId(billDtl.getId());
				billDtl_Dto.setStatusSbmFlg(status);
				billDtl.setDTO(billDtl_Dto);
		
				// Saving per row makes the status readable back from the entity in the check just
				// below.
				saveChanges();
					
				logger.info("Bill Status after save changes : "+billDtl.getStatusSbmFlg().toString());
			// If the saved status did not take, force it by SQL
			if(status.equals(StatusSbmFlgLookup.constants.COMP)){
					if(!billDtl.getStatusSbmFlg().equals(StatusSbmFlgLookup.constants.COMP)){
						// The SQL update is keyed by SBM bill id, so it changes every detail row
						// of the bill, not only the row in hand.
						PreparedStatement stmt = createPreparedStatement("update cm_sbm_bill_dtl set status_sbm_flg='C' where sbm_bill_id=:sbmBillId");
						stmt.bindId("sbmBillId", billDtl.getId().getSbmBillID().getId());
						int stmtReturn=stmt.executeUpdate();
						logger.info("Force update on entity: "+ billDtl.getId() + "update returned: "+ stmtReturn);
						stmt.close();
						logger.info(billDtl.getId()+ " status changed to Complete");
					}
				}
			else if(status.equals(StatusSbmFlgLookup.constants.ERROR)){
				if(!billDtl.getStatusSbmFlg().equals(StatusSbmFlgLookup.constants.ERROR)){
					PreparedStatement stmt = createPreparedStatement("update cm_sbm_bill_dtl set status_sbm_flg='E' where sbm_bill_id=:sbmBillId");
					stmt.bindId("sbmBillId", billDtl.getId().getSbmBillID().getId());
					int stmtReturn=stmt.executeUpdate();
					logger.info("Force update on entity: "+ billDtl.getId() + "update returned: "+ stmtReturn);
					stmt.close();
					logger.info(billDtl.getId()+ " status changed to Error");
				}
			}
		}
	}
		
	/**
	 * Reads the SBMCUST characteristic type used by the account check.
	 */
	private CharacteristicType getAcctCharTypeForSbmCust() {
		String idValue = "SBMCUST";
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType AcctCharTypeForSbmCust = id.getEntity(); 
		return AcctCharTypeForSbmCust;
	}

	/**
	 * Returns true when the segment is Frozen, Freezable or Ok, false for any other status.
	 */
	private boolean isValidBillSegment(BillSegment_Id bSeg) {
		BillSegmentStatusLookup billSegmentStatus  = bSeg.getEntity().getBillSegmentStatus();
		if(!billSegmentStatus.isFrozen() && 
			!billSegmentStatus.isFreezable() &&
			!billSegmentStatus.isOk())
			return false;
			else
				return true;
			}
	
	/**
	 * @param bSeg
	 * Runs the meter read validation, stores the CC&B current and total amounts
	 * on the SBM header and sets the SBM header status.
	 */
	private void doValidations(BillSegment_Id bSeg) {
		// flag holds the meter read result; flag1 becomes true only if every step in the try block
		// ran without an exception.
		boolean flag = false;
		boolean flag1 = false;
		try {
			flag = isValidMeterReads(bSeg,sbmBillId);
			logger.info("SBM Meter Reads Validation Completed");
			setcurrtotamount(billId);
			
			// Bill detail is set to COMP whether or not the meter reads matched; the meter result
			// shows only on the meter rows and the header.
			setSBMBillStatus(StatusSbmFlgLookup.constants.COMP);
			flag1 = true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The header gets COMP only when the meter units matched and the amount step and detail
		// update did not throw; otherwise ERROR.
		if(flag && flag1)
		{
			setSBMHDRStatus(StatusSbmFlgLookup.constants.COMP);
		}
		else{
			setSBMHDRStatus(StatusSbmFlgLookup.constants.ERROR);
		}
		
	}

	/**
	 * Compares the CC&B bill total from financial transactions with the SBM bill detail total,
	 * both rounded to whole units, and sets bill detail to COMP on a match or ERROR with a warning
	 * on a mismatch.
	 */
	private boolean validateTotalBillSummaries(Account_Id acctId, CmSbmHdr_Id sbmBillId) {
		
		boolean billChkForHdr = false;
		logger.info("Validation of Bill is started ");
			// The CC&B total stays 0.00 when the query returns no rows.
			BigDecimal ccbTotAmt = new BigDecimal("0.00");
			BigDecimal sbmTotAmt = new BigDecimal("0.00");
			String ccbBillIDS=sbmBillId.getEntity().getCcbBillId().trim();
			// Sums the current amounts of the account's financial transactions for the bill and
			// the listed SA type patterns; as AND binds tighter than OR, the NOT IN list applies
			// only together with the MT% pattern.
			String totAmtQuery = new StringBuilder(" SELECT SUM(C1) AS TOTAMT FROM  (SELECT SUM(CUR_AMT) AS C1 FROM CI_FT FT  WHERE FT.SA_ID IN (SELECT SA.SA_ID FROM CI_SA SA  where SA.ACCT_ID=:acctId  and parent_id= :ccbBillId")
			.append(" and (SA_TYPE_CD like 'SOP%' or SA_TYPE_CD like 'ED%' or SA_TYPE_CD like 'FC%' or sa_type_cd like 'MT%' AND SA_TYPE_CD NOT IN('MT-S-E','MT-S-NE'))))").toString();
			
			PreparedStatement ptst = createPreparedStatement(totAmtQuery);
			ptst.bindId("acctId", (StringId) acctId);
			ptst.bindString("ccbBillId", ccbBillIDS, "BILL_ID");
			if(ptst.list().size()>0)
			{
				SQLResultRow row=ptst.firstRow();
				
				ccbTotAmt = (BigDecimal) row.get("TOTAMT");
				
				
			}
			logger.info("**CCB total Bill Amt : "+ccbTotAmt);
			// Half-up rounding to scale 0: 1234.50 becomes 1235 and 1234.49 becomes 1234, so
			// amounts that differ only in paise compare equal.
			ccbTotAmt = ccbTotAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
			logger.info("**CCB total Bill Amt after Round Up: "+ccbTotAmt);
			
			// The SBM detail entity is read with the header id as its key.
			CmSbmBillDtl billDtl = (new CmSbmBillDtl_Id(sbmBillId)).getEntity();
			// The SBM total is the sum of the twelve amount fields of the bill detail.
			sbmTotAmt = billDtl.getEnergyChgAmt().add(billDtl.getMtrRntAmt()).add(billDtl.getRebateSolrAmt().add(billDtl.getAcmRbtAmt().add(billDtl.getCapRntAmt()
					.add(billDtl.getCapSchgAmt().add(billDtl.getExcLdSchgAmt().add(billDtl.getSvcRntAmt()).add(billDtl.getFixedChgAmt()).add(billDtl.getRebateWmnAmt())
							.add(billDtl.getEdAmt().add(billDtl.getMtaxAmt())))))));
			logger.info("**SBM  total Bill Amt :"+sbmTotAmt);
			sbmTotAmt = sbmTotAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
			logger.info("**SBM total Bill Amt after Round Up: "+sbmTotAmt);
			if (!ccbTotAmt.equals(sbmTotAmt))
			{
				logger.info(sbmBillId+ " Total Amount mismatch with ccb Bill "+ billId);
				//On mismatch the SBM bill detail status is set to error
				logger.info("changeing SBM Bill DTL status to ERROR started");
				setSBMBillStatus(StatusSbmFlgLookup.constants.ERROR);
				logger.info(sbmBillId+ "Total Bill Validation Fails");
				addWarning(MessageRepository.sbmTotalBillsInvalid((sbmBillId.getIdValue().trim()+" Total")));
				
			}
			else
			{
				// Only a matching total returns true.
				billChkForHdr=true;
				setSBMBillStatus(StatusSbmFlgLookup.constants.COMP);
				logger.info(sbmBillId+ "Total Bill Validation Success");
			}
			return billChkForHdr;
		}

	 /**
	 * @param bseg
	 * @param sbmBillId
	 * Compares the SBM billed units per unit of measure with the service quantities of the bill segment.
	 */
	 @SuppressWarnings("unused")
	 private boolean isValidMeterReads(BillSegment_Id bseg, CmSbmHdr_Id sbmBillId) {
		 // mtrchkForHdr is the return value; isValidBilledUnits tracks whether any match has been
		 // found and is never reset.
		 boolean mtrchkForHdr=false;
		logger.info("SBM Meter Reads Validation started");
		boolean isValidBilledUnits = false;
		String billedUom = null;
		BigDecimal billedUnits = new BigDecimal(0);
			@SuppressWarnings("rawtypes")
			Query<QueryResultRow> sbmMtr = createQuery(" from CmSbmMtrHdr mhdr where mhdr.id.sbmBillID=:sbmBillId");
			sbmMtr.bindId("sbmBillId", sbmBillId);
			sbmMtr.addResult("billedUom", "mhdr.billedUom");
			sbmMtr.addResult("billedUnits", "mhdr.billedUnits");
			// With no meter rows, no match can be found and the meter rows count as a mismatch.
			if(sbmMtr.listSize()>0){
				
				@SuppressWarnings("unchecked")
				Iterator<QueryResultRow> sbmMtrHdrIterator = (Iterator<QueryResultRow>) sbmMtr.iterate();
				
				while(sbmMtrHdrIterator.hasNext())
				{
					QueryResultRow billedRow = sbmMtrHdrIterator.next();
					billedUom = (String) billedRow.get("billedUom");
					billedUnits = billedRow.getBigDecimal("billedUnits");
			
				// Each meter row is compared with every service quantity of the bill segment.
				Iterator sqI = bseg.getEntity().getServiceQuantities().asSet().iterator();
				while(sqI.hasNext())
				{
					BillSegmentServiceQuantity sq = (BillSegmentServiceQuantity) sqI.next();
					// The unit of measure must match after trimming on both sides.
					if(sq.fetchIdUnitOfMeasure().trim().equals(billedUom.trim()))
					{
						// Both quantities are rounded half-up to whole units before comparing:
						// billed 120.4 and billable 119.6 both become 120 and match, while 120.4
						// and 121.5 give 120 and 122 and do not.
						if(sq.getBillableServiceQuantity().setScale(0, BigDecimal.ROUND_HALF_UP).equals(billedUnits.setScale(0, BigDecimal.ROUND_HALF_UP)))
						{
							 isValidBilledUnits = true;
						}
					}
				}
			  }
			}
			// A single matching row pair anywhere is enough to set all meter rows of the bill to
			// COMP; otherwise all go to ERROR and a warning is added.
			if(!isValidBilledUnits){
				logger.info(sbmBillId.getIdValue()+" Meter Reads Mismatch With CCB bill"+bseg.getEntity().getBillId().getIdValue() + " MeterReads");
				setSBMMeterStatus(StatusSbmFlgLookup.constants.ERROR);
				this.addWarning(MessageRepository.sbmMrMismathWithCcbMr(sbmBillId.getIdValue()));
			}
			else
			{
				mtrchkForHdr=true;
				setSBMMeterStatus(StatusSbmFlgLookup.constants.COMP);
			}
			return mtrchkForHdr;
		}
	 
	 
/**
 * Sets the given status on each meter header row of the current SBM bill, saving after each row.
 * If the entity does not show the new status after saving, a direct SQL update writes 'C' for COMP
 * or 'E' for ERROR to all meter rows of that SBM bill id; other statuses get no SQL update.
 */
private void setSBMMeterStatus(StatusSbmFlgLookup status) {
			@SuppressWarnings("unused")
			CmSbmMtrHdr mtrHdr = null;
			CmSbmMtrHdr_DTO mtrHdr_Dto=null;
			logger.info("changing SBM MTR DTL status to : "+status.toString());
			// Iterates over the meter rows linked from the current SBM header, the shared
			// sbmBillId field.
			Iterator mtrHdrIter = sbmBillId.getEntity().getCmSbmMtrHdrs().asSet().iterator();
			while(mtrHdrIter.hasNext())
			{
				mtrHdr = (CmSbmMtrHdr) mtrHdrIter.next();
				mtrHdr_Dto = mtrHdr.getDTO();
				mtrHdr_Dto.setId(mtrHdr.getId());
				mtrHdr_Dto.setStatusSbmFlg(status);
				mtrHdr.setDTO(mtrHdr_Dto);
		
				// The save lets the status be read back for the check below.
				saveChanges();
					
				logger.info("Meter Status after save changes : "+mtrHdr.getStatusSbmFlg().toString());
			// If the saved status did not take, force it by SQL
			if(status.equals(StatusSbmFlgLookup.constants.COMP))
			{
					if(!mtrHdr.getStatusSbmFlg().equals(StatusSbmFlgLookup.constants.COMP))
					{
						PreparedStatement stmt = createPreparedStatement("update cm_sbm_mtr_hdr set status_sbm_flg='C' where sbm_bill_id=:sbmBillId");
						stmt.bindId("sbmBillId", mtrHdr.getId().getSbmBillID().getId());
						int stmtReturn=stmt.executeUpdate();
						logger.info("Force update on entity: "+ mtrHdr.getId() + "update returned: "+ stmtReturn);
						stmt.close();
						logger.info(mtrHdr.getId()+ " status changed to Complete");
						
					}
				}
			else if(status.equals(StatusSbmFlgLookup.constants.ERROR))
			{
				if(!mtrHdr.getStatusSbmFlg().equals(StatusSbmFlgLookup.constants.ERROR))
				{
					PreparedStatement stmt = createPreparedStatement("update cm_sbm_mtr_hdr set status_sbm_flg='E' where sbm_bill_id=:sbmBillId");
					stmt.bindId("sbmBillId", mtrHdr.getId().getSbmBillID().getId());
					int stmtReturn=stmt.executeUpdate();
					logger.info("Force update on entity: "+ mtrHdr.getId() + "update returned: "+ stmtReturn);
					stmt.close();
					logger.info(mtrHdr.getId()+ " status changed to Error");
				}
				
			}
		}
	}
	/**
	 * Sets the status on the current SBM header through its DTO and saves; unlike the detail and
	 * meter setters there is no SQL update if the status does not take.
	 */
	private void setSBMHDRStatus(StatusSbmFlgLookup status) {
		
			logger.info("changing SBM MTR HDR status to : "+status.toString());
			// The same header entity receives the DTO and is read back for the log line after
			// saving.
			CmSbmHdr mtrHdr = sbmBillId.getEntity();
			CmSbmHdr_DTO sbmHdr_Dto = null;
			sbmHdr_Dto=sbmBillId.getEntity().getDTO();
			sbmHdr_Dto.setStatusSbmFlg(status);
			mtrHdr.setDTO(sbmHdr_Dto);
	
			saveChanges();
				
			logger.info("Meter Status after save changes : "+mtrHdr.getStatusSbmFlg().toString());
		}

/**
 * Reads the bill status for the CC&B bill from cm_chk_pradt_rd; COME or GNER, in any case, sets
 * bill detail and header to ERROR and returns true. No row or any other status returns false and
 * changes nothing.
 */
private boolean chkStatusOfPradtRd(String billID) {
	logger.info("Check ccb bill status incm_chk_pradt_rd, if status is COME or GNER than set error : "+ billID);
	String billStatus = null;

	PreparedStatement pradtRdCounts = createPreparedStatement("select Bill_status from cm_chk_pradt_rd  where bill_id=:billId");
	pradtRdCounts.bindString("billId", billID.trim(), "BILL_ID");
	
    // Only the first row is read if the bill id has more than one.
    if(pradtRdCounts.list().size()>0)
    {
    	SQLResultRow row=pradtRdCounts.firstRow();

    	billStatus = row.getString("BILL_STATUS").toString().trim();


    }
	
	if(notNull(billStatus) &&
		(billStatus.equalsIgnoreCase("COME")||
		billStatus.equalsIgnoreCase("GNER")))
	{
		setSBMBillStatus(StatusSbmFlgLookup.constants.ERROR);
		setSBMHDRStatus(StatusSbmFlgLookup.constants.ERROR);
		return true;
	}
	else
		return false;
}

/**
 * Gets the CC&B current charges and ending balance for the bill from the CMGetCurrBillAmt business
 * service and stores them, with their differences from the SBM amounts, on the SBM header DTO.
 */
private void setcurrtotamount(Bill_Id bill_id) {
	
	// All four amounts use the currency RS, so they can be subtracted from each other.
	Currency_Id currency_Id = new Currency_Id("RS");
	
	Bill bill = bill_id.getEntity();
	// The request has one root element, CMGetCurrBillAmt, holding the trimmed bill id.
	Document request = DocumentHelper.createDocument();
    Element root1 = request.addElement("CMGetCurrBillAmt");        

	root1.addElement("billId").addText(bill.getId().getIdValue().trim());
  
    Document result = BusinessServiceDispatcher.execute(request);
   
    Element rootResult= result.getRootElement();
    
    String totCurrChrg =  rootResult.elementText("totalCurrCharges");
    
    // A missing or blank totalCurrCharges in the reply is treated as 0.
    String totalCurrChrg = "0";
    if(!isNull(totCurrChrg) && !isBlankOrNull(totCurrChrg)){
    	totalCurrChrg = rootResult.elementText("totalCurrCharges");
    }
    logger.info("curr amnt= " + totalCurrChrg);
    
    
    String endBal =  rootResult.elementText("endingBal");
    
    // A missing or blank endingBal is likewise treated as 0.
    String endingBal = "0";
    if(!isNull(endBal) && !isBlankOrNull(endBal)){
    	endingBal = rootResult.elementText("endingBal");
    }
    logger.info("tot amnt= " + endingBal);
    
    CmSbmHdr mtrHdr = sbmBillId.getEntity();
	CmSbmHdr_DTO sbmHdr_Dto = null;
	sbmHdr_Dto=sbmBillId.getEntity().getDTO();
	Money sbmBillCurrAmnt = new Money(sbmHdr_Dto.getSbmBillCurrAmt(),currency_Id);
	Money sbmBillTotAmnt = new Money(sbmHdr_Dto.getSbmBillTotAmt(),currency_Id);
	
	// The reply text is parsed into Money, so it must be a plain number.
	Money ccbBillCurrAmnt = new Money(totalCurrChrg,currency_Id);
	Money ccbBillTotAmnt = new Money(endingBal,currency_Id);
	
	logger.info("sbmBillCurrAmnt= " + sbmBillCurrAmnt);
	logger.info("sbmBillTotAmnt= " + sbmBillTotAmnt);
	logger.info("ccbBillCurrAmnt= " + ccbBillCurrAmnt);
	logger.info("ccbBillTotAmnt= " + ccbBillTotAmnt);
	
	// Differences are CC&B minus SBM: CC&B current 1500 and SBM current 1480 give 20; a negative
	// result means the SBM amount is higher.
	Money billDiffInCurrAmnt = ccbBillCurrAmnt.subtract(sbmBillCurrAmnt);
	
	Money billDiffInTotAmnt = ccbBillTotAmnt.subtract(sbmBillTotAmnt);
	logger.info("billDiffInCurrAmnt= " + billDiffInCurrAmnt);
	logger.info("billDiffInTotAmnt= " + billDiffInTotAmnt);
	
	sbmHdr_Dto.setCcbBillCurrentAmount(ccbBillCurrAmnt);
	sbmHdr_Dto.setCcbBillTotalAmount(ccbBillTotAmnt);
	sbmHdr_Dto.setBillDifferenceInCurrentAmount(billDiffInCurrAmnt);
	sbmHdr_Dto.setBillDifferenceInTotalAmount(billDiffInTotAmnt);
	
	
	// The DTO is set here but not saved; the setSBMBillStatus call that follows in doValidations
	// calls saveChanges.
	mtrHdr.setDTO(sbmHdr_Dto);
	logger.info("sbm hdr updated for curr & tot amnt ");
    
}


}
}
