package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.List;

/**
 * Trend area meter read estimation algorithm.
 * @BOClass
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen implements TrendAreaMeterReadEstimationAlgorithmSpot {

	/**
	 * Instantiating logger instance for logging purpose.
	 */
	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);

	/**
	 * Variable: uom for storing the current trend instance UOM value 
	 */
	private UnitOfMeasure uom;

 	/**
 	 * Variable: tou for storing the current trend instance TOU value 
 	 */
	private TimeOfUse tou = null;

	/**
	 * Variable: sp variable to store the Service Point value 
	 */
	private ServicePoint sp;

	/**
	 * Variable: sa variable to store the Service Agreement value 
	 */
	private ServiceAgreement sa;

	/**
	 * Variable: register variable to store the Register entity value
	 */
	private Register register;

	/**
	 * Variable: readDateTime to store the End read date time
	 */
	private DateTime readDateTime;

	/**
	 * Variable: isMultipleMasterSAExist variable to store boolean value based if any 
	 * Multiple master SA exist
	 */
	private Bool isMultipleMasterSAExist = Bool.FALSE;

	/**
	 * Method to retrieve the Meter Read details.
	 * 
	 * @param inputString
	 * @return MeterRead
	 */
	private MeterRead getBillSegmentEndReadDateorInstallRead(String inputString) {

		// Expects sa, sp, register, uom and readDateTime to be set, and tou may be null. Returns a
		// meter read from the latest bill segment history, or an installation or name-change read
		// when the account has no bill segment history.
		logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getBillSegmentEndReadDateorInstallRead()  (Start):").append(getSystemDateTime().getTime()).toString());

		MeterRead meterRead = null;

		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
		// Restricts the account-level search to segments whose master bill segment id is blank.
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
		
		Query<QueryResultRow> getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId", (SimpleKeyedBusinessEntity) sa.getAccount());
		getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");
		// Descending order makes the first row the account's most recent end read.
		getLastFrozenBillSegmentAtAccount.orderBy("bsrendDatetime", -1);
       
		StringBuilder lastFrozenBillSegmentAtSAQuery = new StringBuilder();
		lastFrozenBillSegmentAtSAQuery.append(" FROM BillSegmentRegisterRead BSEG , BillSegment BS ,RegisterRead REGRD ");
		lastFrozenBillSegmentAtSAQuery.append(" WHERE BS.serviceAgreement=:inputSaId");
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.endRegisterReadingId = REGRD.id");
		lastFrozenBillSegmentAtSAQuery.append(" AND REGRD.register = :regId");
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.id.billSegment= BS.id");
		lastFrozenBillSegmentAtSAQuery.append(" AND BS.billSegmentStatus IN ('50','70')");
		// The segment must match the trend instance's unit of measure, time of use and register.
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.unitOfMeasureId=:UOM ");
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.timeOfUseId=:TOU ");
		
		Query<QueryResultRow> getLastFrozenBillSegmentAtSA = createQuery(lastFrozenBillSegmentAtSAQuery.toString());
		getLastFrozenBillSegmentAtSA.bindId("inputSaId", sa.getId());
		getLastFrozenBillSegmentAtSA.bindId("regId", register.getId());
		getLastFrozenBillSegmentAtSA.bindId("UOM", uom.getId());
		// A missing time of use is bound as TimeOfUse_Id.NULL, so only segments without a time of
		// use match.
		getLastFrozenBillSegmentAtSA.bindId("TOU", tou == null ? TimeOfUse_Id.NULL : tou.getId());

		getLastFrozenBillSegmentAtSA.addResult("billId", "BS.billId");
		getLastFrozenBillSegmentAtSA.addResult("bsegId", "BSEG.id.billSegment");
		getLastFrozenBillSegmentAtSA.addResult("uomId", "BSEG.unitOfMeasureId");
		getLastFrozenBillSegmentAtSA.addResult("touId", "BSEG.timeOfUseId");
		getLastFrozenBillSegmentAtSA.addResult(CmMeterReadConstants.ENDREGISTERREADING.toString(), "BSEG.endRegisterReading");
		getLastFrozenBillSegmentAtSA.addResult("endRegisterReadingId", "BSEG.endRegisterReadingId");
		getLastFrozenBillSegmentAtSA.addResult("endReadDateTime", "BSEG.endReadDateTime");
		// Descending order puts the most recent end read in the first row.
		getLastFrozenBillSegmentAtSA.orderBy("endReadDateTime", -1);
       
		logger.info(new StringBuilder().append("*** getLastFrozenBillSegmentAtAccount.listSize() ").append(getLastFrozenBillSegmentAtAccount.listSize()).toString());
		logger.info(new StringBuilder().append("*** getLastFrozenBillSegmentAtSA.listSize() ").append(getLastFrozenBillSegmentAtSA.listSize()).toString());
		logger.info(new StringBuilder().append("** isMultipleMasterSAExist ").append(isMultipleMasterSAExist).toString());
      
		if (getLastFrozenBillSegmentAtAccount.listSize() > 0L) {

			// Bill segment history exists on the account, so the read comes from it. The SA-level
			// query is consulted when it has rows or when multiple master SAs exist.
			if (getLastFrozenBillSegmentAtSA.listSize() > 0L || isMultipleMasterSAExist.isTrue()) {

				QueryResultRow row = getLastFrozenBillSegmentAtSA.firstRow();
				Bill_Id billId = (Bill_Id) row.get("billId");
				logger.info(new StringBuilder().append("*** billId ").append(billId).toString());
       
				RegisterRead_Id registerReadId = (RegisterRead_Id) row.get("endRegisterReadingId");
				logger.info(new StringBuilder().append("*** registerReadId ").append(registerReadId).toString());
         
				// Get the latest bill revision and its meter read for the bill
				List brIdMridList = getLatestBRIdOfBill(billId);
				logger.info(new StringBuilder().append("*** brIdMridList.size() ").append(brIdMridList.size()).toString());
	
				CmBillRev_Id latestBRIdOfBill = null;
				MeterRead_Id mrIdOfBill = null;
				
				// The list must hold exactly two entries, the bill revision id at index 0 and its
				// meter read id at index 1. Any other size leaves both null, which then fails the
				// bill comparison below.
				if (notNull(brIdMridList) && brIdMridList.size() == 2) {
		      
					latestBRIdOfBill = (CmBillRev_Id) brIdMridList.get(0);
					logger.info(new StringBuilder().append("*** latestBRIdOfBill ").append(latestBRIdOfBill).toString());
		      
					mrIdOfBill = (MeterRead_Id) brIdMridList.get(1);
					logger.info(new StringBuilder().append("*** mrIdOfBill ").append(mrIdOfBill).toString());
				}
		       
				Bill_Id latestBillIdOfBRId = getLatestBillIdOfBRId(latestBRIdOfBill);
				logger.info(new StringBuilder().append("*** latestBillIdOfBRId ").append(latestBillIdOfBRId).toString());
				
				// The SA's latest bill is compared with the bill of its latest bill revision, with
				// both ids trimmed and case ignored. If they match, the revision's meter read is
				// returned. If they differ or either is null, the listed units of measure use the
				// SA segment's end read, and every other unit falls through to the account-level
				// latest end read.
				if (billId == null || latestBillIdOfBRId == null || !billId.getIdValue().trim().equalsIgnoreCase(latestBillIdOfBRId.getIdValue().trim())) {
					// these units of measure use the end read of the SA's own bill segment
					if ("KWHS".equals(uom.getId().getIdValue().trim()) || "KVHS".equals(uom.getId().getIdValue().trim()) || "KVAS".equals(uom.getId().getIdValue().trim())  || 
							"KWS".equals(uom.getId().getIdValue().trim())  || "KWHI".equals(uom.getId().getIdValue().trim())  || "KWHE".equals(uom.getId().getIdValue().trim())  || 
							"KVHI".equals(uom.getId().getIdValue().trim()) || "KVHE".equals(uom.getId().getIdValue().trim())  || "KWI".equals(uom.getId().getIdValue().trim())   || 
							"KWE".equals(uom.getId().getIdValue().trim())  || "KVAI".equals(uom.getId().getIdValue().trim())  || "KVAE".equals(uom.getId().getIdValue().trim())) {
		          
						meterRead = ((RegisterRead) registerReadId.getEntity()).getMeterRead();
						return meterRead;
					}
				} else {
					return (MeterRead) mrIdOfBill.getEntity();
					
				}
		    
				// Reached only when the bills differ and the unit of measure is not in the list
				// above.
				QueryResultRow queryResultRow = getLastFrozenBillSegmentAtAccount.firstRow();
				RegisterRead_Id regReadId = (RegisterRead_Id) queryResultRow.get("endRegisterReadingId");
				meterRead = ((RegisterRead) regReadId.getEntity()).getMeterRead();
				
				logger.info(new StringBuilder().append("*** meterRead ").append(meterRead).toString());
				
				return meterRead;
		     
			} else if (getLastFrozenBillSegmentAtSA.listSize() <= 0L && !isMultipleMasterSAExist.isTrue()) {

				// inputString must not be null. Only "lastMeterRead" (any case) falls back to the
				// installation read. Any other value takes the account's latest end read, even
				// though this SA has no matching segment.
				if (inputString.equalsIgnoreCase("lastMeterRead")) {
					meterRead = getInstallationMeterRead();
					logger.info(new StringBuilder().append("*** meterRead ").append(meterRead).toString());

					if (notNull(meterRead)) {
						return meterRead;
					} else {
						// No installation read was found, so an error carrying the trimmed service
						// point id is recorded.
						addError(MessageRepository.notDefinedSaSp(sp.getId().getIdValue().trim()));
						
						logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getBillSegmentEndReadDateorInstallRead() (End):").append(getSystemDateTime().getTime()).toString());
						return meterRead;
					}
				} else {
     			
					QueryResultRow queryResultRow = getLastFrozenBillSegmentAtAccount.firstRow();
					RegisterRead_Id regReadId = (RegisterRead_Id) queryResultRow.get("endRegisterReadingId");
					meterRead = ((RegisterRead) regReadId.getEntity()).getMeterRead();
					
					logger.info(new StringBuilder().append("*** meterRead **").append(meterRead).toString());
					return meterRead;
				}
			}

		} else {
			// The account has no bill segment with status 50 or 70. A name-change account takes
			// its read from the name-change meter read for this service point.
			boolean nameChgFlg = checkNameChangeAcct(sp.getId());
			logger.info(new StringBuilder().append("***nameChgFlg ").append(nameChgFlg).toString());
			
			if (nameChgFlg) {
				MeterRead_Id mrId = getNameChangeMtrRead(sp.getId());
				logger.info(new StringBuilder().append("***mrId ").append(mrId).toString());
	     
				return (MeterRead) mrId.getEntity();
	       
			} else {
				
		     //get the first installation Meter Read Information
		     StringBuilder installationMeterReadQuery = new StringBuilder();
		     installationMeterReadQuery.append(" FROM ServicePointMeterEvent EVT , ServicePointMeterHistory HIST ,RegisterRead REG");
		     installationMeterReadQuery.append(" WHERE EVT.id.spMeterHistory = HIST.id");
		     installationMeterReadQuery.append(" AND HIST.servicePoint = :spId");
		     // Only installation events for this service point, meter configuration and register
		     // are considered.
		     installationMeterReadQuery.append(" AND EVT.spMeterEventType='I'");
		     installationMeterReadQuery.append(" AND HIST.meterConfiguration= :mcfId");
		     installationMeterReadQuery.append(" AND REG.register = :regId");
		     installationMeterReadQuery.append(" AND REG.meterRead = EVT.meterRead");
		     // Only meter history still installed, or removed on or after the read date,
		     // qualifies. TRUNC drops the time so the removal is compared by day only.
		     installationMeterReadQuery.append(" AND (HIST.removalDateTime IS NULL OR TRUNC(HIST.removalDateTime) >= :readDateTime)");
             
		     Query<QueryResultRow> getInstallationMeterRead = createQuery(installationMeterReadQuery.toString());
		     getInstallationMeterRead.bindId("spId", sp.getId());
		     getInstallationMeterRead.bindId("regId", register.getId());
		     getInstallationMeterRead.bindId("mcfId", register.getMeterConfiguration().getId());
		     getInstallationMeterRead.bindDate("readDateTime", readDateTime.getDate());

		     getInstallationMeterRead.addResult("regId", "REG.register");
		     getInstallationMeterRead.addResult("mrId", "REG.meterRead");
		     getInstallationMeterRead.addResult("regReading", "REG.registerReading");
			
		     QueryResultRow row = getInstallationMeterRead.firstRow();
		     meterRead = (MeterRead) row.get("mrId");
		     logger.info(new StringBuilder().append("***meterRead &&&&& ").append(meterRead).toString());
	       
		     return meterRead;
			}
		}

		return meterRead;
	}

	/**
	 * Method to retrieve register Read information of a meter.
	 *
	 * @param meterRead
	 * @return BigDecimal
	 */
	private BigDecimal getMeterReadDetail(MeterRead meterRead) {

		logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getMeterReadDetail() (Start):").append(getSystemDateTime().getTime()).toString());

		BigDecimal registerRead = BigDecimal.ZERO;

		StringBuilder registerReadofMeterQuery = new StringBuilder();
		registerReadofMeterQuery.append(" FROM RegisterRead  RS , Register REG , MeterRead MR");
		registerReadofMeterQuery.append(" WHERE RS.register = REG.id");
		registerReadofMeterQuery.append(" AND MR.id  =  RS.meterRead");
		registerReadofMeterQuery.append(" AND REG.unitOfMeasure = :uomCd");
		// The register must match the trend instance's unit of measure and time of use; a null tou
		// is bound as TimeOfUse_Id.NULL.
		registerReadofMeterQuery.append(" AND REG.timeOfUseId = :touCd");
		registerReadofMeterQuery.append(" AND RS.meterRead  = :mrId");
		Query<BigDecimal> getRegisterReadofMeter = createQuery(registerReadofMeterQuery.toString());
		getRegisterReadofMeter.bindId("uomCd", uom.getId());
		getRegisterReadofMeter.bindId("touCd", tou == null ? TimeOfUse_Id.NULL : tou.getId());
		getRegisterReadofMeter.bindId("mrId", meterRead.getId());
		getRegisterReadofMeter.addResult("registerReading", "RS.registerReading");
		
		// When no register read matches, zero is returned, so a missing read looks the same as a
		// zero reading to the caller.
		if (getRegisterReadofMeter.listSize() > 0L) {
			// When several register reads match, only the first row is used.
			registerRead = getRegisterReadofMeter.firstRow();
		} else {
			registerRead = BigDecimal.ZERO;
		}
	
		logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getMeterReadDetail() (End):").append(getSystemDateTime().getTime()).toString());
		return registerRead;
	}
}
