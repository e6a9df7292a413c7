/*
 * Builds, on a worker thread, one meter-read download detail record for a single account and adds
 * it to a set shared with the thread that started the task. run opens its own framework session,
 * finds the account's eligible service agreement, and reads the bill cycle's binder type to choose
 * between the AMR/CMRI record and the standard record. Both builders follow the same path: find
 * the service point linked to the agreement within the reading window, then its latest meter
 * configuration, then size each register, and copy the last and last OK meter reads, customer
 * details and binder sequence characteristic. Any failure sets the shared error flag instead of
 * adding a record, and once the try block is entered the latch is counted down in every case, so
 * the caller can await all tasks.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.utility;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnDtl_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnDtl_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance handles one account in one run; createQuery, getSystemDateTime, notNull and isNull
 * used below are inherited, since none is declared here.
 */
public class CmMeterReadTask extends GenericBusinessObject implements Runnable {
	
	private static final Logger logger = LoggerFactory.getLogger(CmMeterReadTask.class);
	/**
	 * Binder types that select the AMR record in run; the stored type is trimmed and compared
	 * ignoring case.
	 */
	private static final String BINDER_TYPE_AMR = "AMR";
	private static final String BINDER_TYPE_CMRI = "CMRI";
	/**
	 * Unit-of-measure codes used as keys in the register sizing map and in the read maps from the
	 * pre-audit utility; HashMap lookup is case-sensitive, so they must match the trimmed UOM ids
	 * exactly.
	 */
	private static final String UOM_KWH = "KWH";
	private static final String UOM_KVAH = "KVAH";
	private static final String UOM_KW = "KW";
	private static final String UOM_KVA = "KVA";
	/**
	 * Written as the id type of every record; the next three constants are keys into the map
	 * returned by getPersonDetails.
	 */
	private static final String ACCOUNT_IDENTIFICATION = "LEGACTNO";
	private static final String ACCOUNT_NO = "kNo";
	private static final String PERSON_NAME = "entityName";
	private static final String Address1 = "address1";
	/**
	 * Characteristic type code searched for on the account by getBinderMrSequence.
	 */
	private static final String CHAR_BINDER_MR_SEQ = "MRSEQN";
	/**
	 * Shared with the other tasks of the same batch; counted down once per run so the starter can
	 * wait for all accounts.
	 */
	private CountDownLatch latch;
	private Account account;
	private CmMrDwnHdr_Id headerId;
	/**
	 * Filled only by the first constructor; run adds the standard record here.
	 */
	private Set<CmMrDwnDtl_DTO> dnDtlSet;
	/**
	 * Shared failure flag; this code only ever sets it to true and never clears it.
	 */
	private AtomicBoolean isRecordInError;
	/**
	 * Key of the pre-audit check record; it supplies the reading-window start date and the binder
	 * initiator name.
	 */
	private String preChkId;
	private CmCommonUtilsPreAdt preAuditUtility;
	private CmAmrDwnHdr_Id amrHeaderId;
	/**
	 * Bill cycle code used in run to load its binder detail and so decide which record type to
	 * build.
	 */
	private String billCycle;
	private Set<CmAmrDwnDtl_DTO> amrDnDtlSet;

	/**
	 * Constructor for the standard download; it leaves amrHeaderId and amrDnDtlSet null, and run
	 * picks the target set by binder type, not by constructor, so it fits only bill cycles whose
	 * binder type is neither AMR nor CMRI.
	 */
	public CmMeterReadTask(CountDownLatch latch, Account account,CmMrDwnHdr_Id headerId, Set<CmMrDwnDtl_DTO> dtoSet, AtomicBoolean isRecordsInError, String preChkId, String billCycle) {
		this.latch = latch;
		this.account = account;
		this.headerId = headerId;
		this.dnDtlSet = dtoSet;
		this.isRecordInError = isRecordsInError;
		this.preChkId = preChkId;
		this.preAuditUtility = new CmCommonUtilsPreAdt();
		this.billCycle=billCycle;
	}
	
	/**
	 * Constructor for the AMR/CMRI download; headerId and dnDtlSet stay null, so the bill cycle
	 * must have an AMR or CMRI binder.
	 */
	public CmMeterReadTask(CountDownLatch latch, Account account,CmAmrDwnHdr_Id amrHeaderId, Set<CmAmrDwnDtl_DTO> amrDtoSet, AtomicBoolean isRecordsInError, String preChkId, String billCycle) {
		this.latch = latch;
		this.account = account;
		this.amrHeaderId = amrHeaderId;
		this.amrDnDtlSet = amrDtoSet;
		this.isRecordInError = isRecordsInError;
		this.preChkId = preChkId;
		this.preAuditUtility = new CmCommonUtilsPreAdt();
		this.billCycle=billCycle;
		preAuditUtility = new CmCommonUtilsPreAdt();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		

		logger.info((new StringBuilder(	" *******************  Thread Execution started : Meter Read Task for account : ")).append(account.getId().getIdValue().trim()).toString());
		// A thread-bound session is created because this runs off the caller's thread; the context
		// fixes language ENG and user HSYS for everything done in it.
		final RequestContext requestContext = new RequestContext();
		requestContext.setLanguageCode("ENG");
		requestContext.setUserId("HSYS");
		final FrameworkSession mySession = (FrameworkSession) ContextHolder.getContext().createThreadBoundSession(requestContext);
		
		try {
			logger.info((new StringBuilder(" Processing the Account having ID : ")).append(account.getId().getIdValue().trim()).toString());
			// The eligible service agreement is passed to whichever builder runs, which uses it to
			// find the effective service point.
			ServiceAgreement_Id masterSaId = preAuditUtility.getEligibleSA(account.getId());
			// The binder type comes from the binder detail keyed by the bill cycle, so every task
			// of one bill cycle builds the same record type.
			CmBinderDetail_Id binderDetail_Id = new CmBinderDetail_Id(new BillCycle_Id(billCycle));
			String binderType = binderDetail_Id.getEntity().getBinderType().trim();
						
				// Example: a stored binder type of ' amr ' is trimmed and matched ignoring case,
				// so it takes the AMR branch; any other value, including an empty one, takes the
				// standard branch.
				if (BINDER_TYPE_AMR.equalsIgnoreCase(binderType) || BINDER_TYPE_CMRI.equalsIgnoreCase(binderType)) {
					CmAmrDwnDtl_DTO amrDTo = prepareAmrMeterDownloadDetailData(masterSaId);
					// The record is added only after it is fully built; a builder that throws adds
					// nothing.
					amrDnDtlSet.add(amrDTo);
					logger.info((new StringBuilder(
							" Account processed sucessfully for account : ")).append(amrDTo.getAccountId())
							.toString());
				}
				else{
					CmMrDwnDtl_DTO myDTo = prepareMeterDownloadDetailData(masterSaId);
					dnDtlSet.add(myDTo);
					logger.info((new StringBuilder(
							" Account processed sucessfully for account : ")).append(myDTo.getAccountId())
							.toString());
				}
			
				
			
			
		}catch (CmMeterReadDownloadException meterReadDownloadException) {
			logger.error(meterReadDownloadException.getErrorMessage());
			isRecordInError.set(true);
		}
		catch (Exception e) {
			logger.error((new StringBuilder(" Error  ")).append(e.getMessage()).toString());
			isRecordInError.set(true);
		}finally {
			// Counted down in finally so the waiting caller is released whether the account
			// succeeded or failed.
			latch.countDown();
			logger.info((new StringBuilder(" Latch Count downed : "))	.append(latch.getCount()).toString());
			// The commit happens after the latch is released, so a waiting caller may resume
			// before this session is committed.
			if (!mySession.isReadOnly()) {
				mySession.commit();
			}
		}
	}
	
	



	/**
	 * This method is used to prepare the Amr data records for commiting into the CM_AMR_DWN_DTL table
	 * @param masterSaId
	 * @return
	 * @throws CmMeterReadDownloadException 
	 */
	private CmAmrDwnDtl_DTO prepareAmrMeterDownloadDetailData(ServiceAgreement_Id masterSaId) throws CmMeterReadDownloadException {
		CmAmrDwnDtl_DTO cmAmrDwnDtl = new CmAmrDwnDtl_DTO();
		
		// The list is empty when no reading window, agreement link or service point is found;
		// otherwise it holds the service point at index 0 and its meter configuration id, possibly
		// null, at index 1.
		ArrayList spAndmtrConfigId = getServicePointAndMeterConfigurationId(masterSaId, preChkId, account);
		ServicePoint sp = null;
		MeterConfiguration_Id mtrConfigId = null;
		// With an empty list both variables stay null and the final else throws.
		switch (spAndmtrConfigId.size()) {
		case 1:
			sp = (ServicePoint) spAndmtrConfigId.get(0);
			break;
		case 2:
			sp = (ServicePoint) spAndmtrConfigId.get(0);
			mtrConfigId = (MeterConfiguration_Id) spAndmtrConfigId.get(1);
			break;
		}
		if (notNull(sp) && notNull(mtrConfigId)) {
			ServicePointStatusLookup servicePointStatus = sp.getServicePointStatus();
			cmAmrDwnDtl.setServicePointStatus(servicePointStatus);
			// Register sizes are parsed into BigIntegers: a unit with no register keeps its
			// default '000', which parses to 0, while a KWH register with five left and two right
			// digits gives '152', which parses to 152.
			Map<String, String> registrationDetailsMap = getRegisterDetails(mtrConfigId);
			cmAmrDwnDtl.setRegReadDtlKwh(new BigInteger(registrationDetailsMap.get(UOM_KWH)));
			cmAmrDwnDtl.setRegReadDtlKw(new BigInteger(registrationDetailsMap.get(UOM_KW)));
			cmAmrDwnDtl.setRegReadDtlKvah(new BigInteger(registrationDetailsMap.get(UOM_KVAH)));
			cmAmrDwnDtl.setRegReadDtlKva(new BigInteger(registrationDetailsMap.get(UOM_KVA)));
			cmAmrDwnDtl.setMeterConfigurationType(mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().trim());
			CmMeterReadsBusinessComponant_Impl meterReadBusinessComp = new CmMeterReadsBusinessComponant_Impl();			
			// The returned map carries up to two read ids, the last read and the last OK read,
			// under constant keys; only the last read is required here.
			Map<String, MeterRead_Id> meterRead = meterReadBusinessComp.getBillSegmentEndReadDateorInstallReadDownload(mtrConfigId, sp, account);
			MeterRead_Id lastMeterRead = meterRead.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());
			if (notNull(lastMeterRead)) {
				cmAmrDwnDtl.setMeterReadId(lastMeterRead.getIdValue().trim());
				// Read time, remark and register values all come from the pre-audit utility for
				// the same read id.
				DateTime readDateTime = preAuditUtility.getLastReadDateTime(lastMeterRead);
				cmAmrDwnDtl.setReadDateTime(readDateTime);
				String lastMeterReaderRemark = preAuditUtility.getLastMeterReadRemark(lastMeterRead);
				if(notNull(lastMeterReaderRemark)){
					cmAmrDwnDtl.setMeterReaderRemark(lastMeterReaderRemark);
				}
				MeterReadSource_Id meterReadSourceValue = lastMeterRead.getEntity().getMeterReadSourceId();
				if(notNull(meterReadSourceValue)){
					cmAmrDwnDtl.setMeterReadSource(meterReadSourceValue.getIdValue().trim());
				}
				else{
					logger.info("MeterReadSource for given Meter Id Missing");
				}
				// Values are ICU BigDecimals keyed by UOM code; a unit missing from the map leaves
				// the matching field unset rather than zero.
				Map<String, BigDecimal> regRead = preAuditUtility.getLastMeterReads(lastMeterRead);
				BigDecimal lastMeterReadKwh = regRead.get(UOM_KWH);
				if (notNull(lastMeterReadKwh)) {
					cmAmrDwnDtl.setRegReadKWH(lastMeterReadKwh);
				}
				BigDecimal lastMeterReadKvah = regRead.get(UOM_KVAH);
				if(notNull(lastMeterReadKvah)){
					cmAmrDwnDtl.setRegReadKvah(lastMeterReadKvah);
				}
				BigDecimal lastMeterReadKva = regRead.get(UOM_KVA);
				if(notNull(lastMeterReadKva)){
					cmAmrDwnDtl.setRegReadKva(lastMeterReadKva);
				}
				BigDecimal lastMeterReadKw = regRead.get(UOM_KW);
				if(notNull(lastMeterReadKw)){
					cmAmrDwnDtl.setRegReadKw(lastMeterReadKw);
				}
				// Meter and configuration are taken from the read itself, not from mtrConfigId, so
				// they describe the configuration the last read was recorded against.
				Meter_Id meterId = lastMeterRead.getEntity().getMeterConfiguration().getMeter().getId();			
				cmAmrDwnDtl.setMeterConfigurationId(lastMeterRead.getEntity().getMeterConfiguration().getId().getIdValue().trim());					
				ServicePoint_Id sp_id = sp.getId();
				if(notNull(meterId))
				{
					// Serial number and manufacturer are trimmed; the manufacturer is reached
					// through the meter's model.
					cmAmrDwnDtl.setMeter(meterId.getIdValue());
					cmAmrDwnDtl.setSerialNumber(meterId.getEntity().getSerialNumber().trim());
					cmAmrDwnDtl.setManufacturer(meterId.getEntity().getModel().getDTO().getId().getManufacturer().getId().getIdValue().trim());
				}
				cmAmrDwnDtl.setCreationDateTime(getSystemDateTime());
				if (notNull(sp_id)) {			
					// The AMR detail id combines the AMR header with the service point id, whereas
					// the standard record is keyed by the meter id.
					CmAmrDwnDtl_Id amrdwnId = new CmAmrDwnDtl_Id(amrHeaderId,sp_id);
					cmAmrDwnDtl.setId(amrdwnId);
					String  badgeNo = meterId.getEntity().getBadgeNumber();
					cmAmrDwnDtl.setBadgeNumber(badgeNo);
					MeterStatusLookup mtrStatusLookup = meterId.getEntity().getMeterStatus();
					cmAmrDwnDtl.setMeterStatus(mtrStatusLookup);
					// The last OK read is optional; when it is absent all OK fields stay unset and
					// the record is still built.
					MeterRead_Id okMeterReadId= meterRead.get(CmMeterReadConstants.OK_METER_READ_ID.toString());
					if(notNull(okMeterReadId))
					{
						cmAmrDwnDtl.setOkMeterReadId(okMeterReadId.getIdValue().trim());
						DateTime readDateTime1 = preAuditUtility.getLastReadDateTime(okMeterReadId);
						cmAmrDwnDtl.setOkReadDateTime(readDateTime1);
						String lastMeterReaderRemark1 = preAuditUtility.getLastMeterReadRemark(okMeterReadId);
						if(notNull(lastMeterReaderRemark1)){
							cmAmrDwnDtl.setOkMeterReaderRemark(lastMeterReaderRemark1);
						}
						Map<String, BigDecimal> okRegRead = preAuditUtility.getLastMeterReads(okMeterReadId);
						BigDecimal lastOkMeterReadKwh = okRegRead.get(UOM_KWH);
						if(notNull(lastOkMeterReadKwh)){
							cmAmrDwnDtl.setOkRegReadKwh(lastOkMeterReadKwh);
						}
						BigDecimal lastOkMeterReadKvah = okRegRead.get(UOM_KVAH);
						if(notNull(lastOkMeterReadKvah)){
							cmAmrDwnDtl.setOkRegReadKvah(lastOkMeterReadKvah);
						}
						BigDecimal lastOkMeterReadKva = okRegRead.get(UOM_KVA);
						if(notNull(lastOkMeterReadKva)){
							cmAmrDwnDtl.setOkRegReadKva(lastOkMeterReadKva);
						}
						BigDecimal lastOkMeterReadKw = okRegRead.get(UOM_KW);
						if(notNull(lastOkMeterReadKw)){
							cmAmrDwnDtl.setOkRegReadKw(lastOkMeterReadKw);
						}
					}
					// Customer fields come from the person details map; keys absent from it leave
					// null values in the record.
					Map<String, String> personDetails = preAuditUtility.getPersonDetails(account.getId());
					cmAmrDwnDtl.setIdType(ACCOUNT_IDENTIFICATION);
					cmAmrDwnDtl.setPersonIdNumber(personDetails.get(ACCOUNT_NO));
					String personId = personDetails.get(ACCOUNT_NO);
					cmAmrDwnDtl.setPersonIdNumber(personId);
					String entityName = personDetails.get(PERSON_NAME);
					cmAmrDwnDtl.setEntityName(entityName);
					String adress1 = personDetails.get(Address1);
					cmAmrDwnDtl.setAddress1(adress1);
					cmAmrDwnDtl.setAccountId(account.getId().getIdValue().trim());
					// The pre-audit check entity may not exist; then the binder initiator name is
					// left unset.
					Cmchkpradt_Id preCheckkId = new Cmchkpradt_Id(preChkId);
					if (notNull(preCheckkId.getEntity())) {
						String binderInitName = preCheckkId.getEntity().getBinderinitby();
						cmAmrDwnDtl.setBinderInitName(binderInitName.trim());
					}
					// Null when the account has no MRSEQN characteristic.
					String binderMrSequence = getBinderMrSequence();										
					cmAmrDwnDtl.setBinderMrSeq(binderMrSequence);
				}else{
					// Reached when the service point has no id; the message reports the meter
					// configuration id.
					throw new CmMeterReadDownloadException((new StringBuilder(
							" Meter Id not found for account : ")).append(account).append(
							" , Meter Configuration Id : ")
							.append(mtrConfigId.getIdValue().trim()).toString());
				}
			}
			else{
				// Reached when no last read exists for the configuration, so no partially filled
				// record leaves this method.
				throw new CmMeterReadDownloadException((new StringBuilder(
						" Last Meter Read Id not found for account : ")).append(account).append(
						"\t,  Meter Configuration Id : ")
						.append(mtrConfigId.getIdValue().trim()).toString());
			}
		} else {
			throw new CmMeterReadDownloadException((new StringBuilder(
					" Valid Meter Configuration Id/Service Point not found for account ")).append(
					account).toString());
		}
		return cmAmrDwnDtl;
	}
	
	
	/**
	 * This method is used to prepare the meter read download detail record for non-AMR binders.
	 * @param masterSaId
	 * @return 
	 * @throws CmMeterReadDownloadException 
	 */
	private CmMrDwnDtl_DTO prepareMeterDownloadDetailData(ServiceAgreement_Id masterSaId) throws CmMeterReadDownloadException {
		CmMrDwnDtl_DTO meterDwnDtl = new CmMrDwnDtl_DTO();
		
		// Service point and configuration are found exactly as for the AMR record; only the record
		// type and its key differ.
		ArrayList spAndmtrConfigId = getServicePointAndMeterConfigurationId(masterSaId, preChkId, account);
		ServicePoint sp = null;
		MeterConfiguration_Id mtrConfigId = null;
		switch (spAndmtrConfigId.size()) {
		case 1:
			sp = (ServicePoint) spAndmtrConfigId.get(0);
			break;
		case 2:
			sp = (ServicePoint) spAndmtrConfigId.get(0);
			mtrConfigId = (MeterConfiguration_Id) spAndmtrConfigId.get(1);
			break;
		}
		if (notNull(sp) && notNull(mtrConfigId)) {
			ServicePointStatusLookup servicePointStatus = sp.getServicePointStatus();
			meterDwnDtl.setServicePointStatus(servicePointStatus);
			Map<String, String> registrationDetailsMap = getRegisterDetails(mtrConfigId);
			meterDwnDtl.setRegReadDtlKwh(new BigInteger(registrationDetailsMap.get(UOM_KWH)));
			meterDwnDtl.setRegReadDtlKw(new BigInteger(registrationDetailsMap.get(UOM_KW)));
			meterDwnDtl.setRegReadDtlKvah(new BigInteger(registrationDetailsMap.get(UOM_KVAH)));
			meterDwnDtl.setRegReadDtlKva(new BigInteger(registrationDetailsMap.get(UOM_KVA)));
			meterDwnDtl.setMeterConfigurationType(mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().trim());
			CmMeterReadsBusinessComponant_Impl meterReadBusinessComp = new CmMeterReadsBusinessComponant_Impl();			
			// The business component decides which reads count as last and last OK; this method
			// only copies what it returns.
			Map<String, MeterRead_Id> meterRead = meterReadBusinessComp.getBillSegmentEndReadDateorInstallReadDownload(mtrConfigId, sp, account);
			MeterRead_Id lastMeterRead = meterRead.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());
			if (notNull(lastMeterRead)) {
				meterDwnDtl.setMeterReadId(lastMeterRead.getIdValue().trim());
				DateTime readDateTime = preAuditUtility.getLastReadDateTime(lastMeterRead);
				meterDwnDtl.setReadDateTime(readDateTime);
				String lastMeterReaderRemark = preAuditUtility.getLastMeterReadRemark(lastMeterRead);
				if(notNull(lastMeterReaderRemark)){
					meterDwnDtl.setMeterReaderRemark(lastMeterReaderRemark);
				}
				MeterReadSource_Id meterReadSourceValue = lastMeterRead.getEntity().getMeterReadSourceId();
				if(notNull(meterReadSourceValue)){
					meterDwnDtl.setMeterReadSource(meterReadSourceValue.getIdValue().trim());
				}
				else{
					logger.info("MeterReadSource for given Meter Id Missing");
				}
				Map<String, BigDecimal> regRead = preAuditUtility.getLastMeterReads(lastMeterRead);
				BigDecimal lastMeterReadKwh = regRead.get(UOM_KWH);
				if (notNull(lastMeterReadKwh)) {
					meterDwnDtl.setRegReadKWH(lastMeterReadKwh);
				}
				BigDecimal lastMeterReadKvah = regRead.get(UOM_KVAH);
				if(notNull(lastMeterReadKvah)){
					meterDwnDtl.setRegReadKvah(lastMeterReadKvah);
				}
				BigDecimal lastMeterReadKva = regRead.get(UOM_KVA);
				if(notNull(lastMeterReadKva)){
					meterDwnDtl.setRegReadKva(lastMeterReadKva);
				}
				BigDecimal lastMeterReadKw = regRead.get(UOM_KW);
				if(notNull(lastMeterReadKw)){
					meterDwnDtl.setRegReadKw(lastMeterReadKw);
				}
				// Here the meter id is required before the key and any later field are set;
				// without it the method throws.
				Meter_Id meterId = lastMeterRead.getEntity().getMeterConfiguration().getMeter().getId();			
				if (notNull(meterId)) {			
					// The standard detail is keyed by the download header and the meter id, so it
					// follows the meter rather than the service point.
					CmMrDwnDtl_Id dwnId = new CmMrDwnDtl_Id(headerId,meterId);
					meterDwnDtl.setId(dwnId);
					String  badgeNo = meterId.getEntity().getBadgeNumber();
					meterDwnDtl.setBadgeNumber(badgeNo);
					MeterStatusLookup mtrStatusLookup = meterId.getEntity().getMeterStatus();
					meterDwnDtl.setMeterStatus(mtrStatusLookup);
					MeterRead_Id okMeterReadId= meterRead.get(CmMeterReadConstants.OK_METER_READ_ID.toString());
					if(notNull(okMeterReadId))
					{
						meterDwnDtl.setOkMeterReadId(okMeterReadId.getIdValue().trim());
						DateTime readDateTime1 = preAuditUtility.getLastReadDateTime(okMeterReadId);
						meterDwnDtl.setOkReadDateTime(readDateTime1);
						String lastMeterReaderRemark1 = preAuditUtility.getLastMeterReadRemark(okMeterReadId);
						if(notNull(lastMeterReaderRemark1)){
							meterDwnDtl.setOkMeterReaderRemark(lastMeterReaderRemark1);
						}
						Map<String, BigDecimal> okRegRead = preAuditUtility.getLastMeterReads(okMeterReadId);
						BigDecimal lastOkMeterReadKwh = okRegRead.get(UOM_KWH);
						if(notNull(lastOkMeterReadKwh)){
							meterDwnDtl.setOkRegReadKwh(lastOkMeterReadKwh);
						}
						BigDecimal lastOkMeterReadKvah = okRegRead.get(UOM_KVAH);
						if(notNull(lastOkMeterReadKvah)){
							meterDwnDtl.setOkRegReadKvah(lastOkMeterReadKvah);
						}
						BigDecimal lastOkMeterReadKva = okRegRead.get(UOM_KVA);
						if(notNull(lastOkMeterReadKva)){
							meterDwnDtl.setOkRegReadKva(lastOkMeterReadKva);
						}
						BigDecimal lastOkMeterReadKw = okRegRead.get(UOM_KW);
						if(notNull(lastOkMeterReadKw)){
							meterDwnDtl.setOkRegReadKw(lastOkMeterReadKw);
						}
					}
					// Customer, binder initiator and sequence fields are filled exactly as in the
					// AMR builder.
					Map<String, String> personDetails = preAuditUtility.getPersonDetails(account.getId());
					meterDwnDtl.setIdType(ACCOUNT_IDENTIFICATION);
					meterDwnDtl.setPersonIdNumber(personDetails.get(ACCOUNT_NO));
					String personId = personDetails.get(ACCOUNT_NO);
					meterDwnDtl.setPersonIdNumber(personId);
					String entityName = personDetails.get(PERSON_NAME);
					meterDwnDtl.setEntityName(entityName);
					String adress1 = personDetails.get(Address1);
					meterDwnDtl.setAddress1(adress1);
					meterDwnDtl.setAccountId(account.getId().getIdValue().trim());
					Cmchkpradt_Id preCheckkId = new Cmchkpradt_Id(preChkId);
					if (notNull(preCheckkId.getEntity())) {
						String binderInitName = preCheckkId.getEntity().getBinderinitby();
						meterDwnDtl.setBinderInitName(binderInitName.trim());
					}
					String binderMrSequence = getBinderMrSequence();										
					meterDwnDtl.setBinderMrSeq(binderMrSequence);
				}else{
					throw new CmMeterReadDownloadException((new StringBuilder(
							" Meter Id not found for account : ")).append(account).append(
							" , Meter Configuration Id : ")
							.append(mtrConfigId.getIdValue().trim()).toString());
				}
			}
			else{
				throw new CmMeterReadDownloadException((new StringBuilder(
						" Last Meter Read Id not found for account : ")).append(account).append(
						"\t,  Meter Configuration Id : ")
						.append(mtrConfigId.getIdValue().trim()).toString());
			}
		} else {
			throw new CmMeterReadDownloadException((new StringBuilder(
					" Valid Meter Configuration Id/Service Point not found for account ")).append(
					account).toString());
		}
		return meterDwnDtl;
	}

	/**
	 * Method is used to get the Service Point and Meter Configuration Id.
	 * 
	 * @param masterSaId
	 * @param preCheckId
	 * @return
	 */
	private ArrayList getServicePointAndMeterConfigurationId(
			ServiceAgreement_Id masterSaId, String preCheckId, Account account) {
		ServicePoint sp = null;
		MeterConfiguration_Id mtrConfigId = null;
		// The window runs from the pre-audit check's start date to today's system date; without a
		// start date nothing is looked up and the list stays empty.
		Date rspStartDate = preAuditUtility.getRspStartDate(preCheckId);
		//get the system date
		Date rspEndDate = getSystemDateTime().getDate();
		DateTime sysDateTime = getSystemDateTime();
		final Date[] rspDateRange = new Date[2];
		rspDateRange[0]= rspStartDate;
		rspDateRange[1]= rspEndDate;
		ArrayList spAndMtrConfig = new ArrayList();
		if (notNull(rspStartDate)) {
			// Only agreement-to-service-point links effective within that window are considered.
			List<ServiceAgreementServicePoint_Id> saspList = preAuditUtility.getEffectiveSP(masterSaId,rspDateRange);
			if (saspList.size() > 0) {
				sp = getServicePoint(saspList);
				if(notNull(sp)){
					// Explicit indexes keep the fixed layout the builders read: service point
					// first, configuration second.
					spAndMtrConfig.add(0, sp);
					logger.info((new StringBuilder(" Service Point for Account : ")).append(account)
							.append(" and Master SA : ").append(masterSaId.getIdValue())
							.append(" is ").append(sp.getId().getIdValue().trim()).toString());
					// The configuration is the latest one as of the current system time, not as of
					// the window end; it is added even when null, so the list then has size 2 with
					// a null second entry.
					mtrConfigId = preAuditUtility.getLatestMtrConfiguration(sp,sysDateTime);
					spAndMtrConfig.add(1, mtrConfigId);
					logger.info((new StringBuilder(" Meter Configuration Id for account ")).append(account)
							.append(" is : ").append(mtrConfigId).toString());				
				}else{
					logger.error((new StringBuilder("\tNo Service Point is configured for Sa = : "))
							.append(masterSaId.getIdValue().trim()).toString());
				}
			}else{
				logger.error((new StringBuilder(" No Service Agreement Service Point (SA_SP) is configured for Sa  : "))
						.append(masterSaId.getIdValue().trim()).toString());				
			}
		}else{
			logger.error((new StringBuilder(" No RspStartDate found for the given Prechk_Id  : "))
					.append(preCheckId.trim()).append(" in Cm_Chk_pradt table.").toString());
		}
		return spAndMtrConfig;
	}
	

	/**
	 * Gets valid servicePoint
	 * @param saspList 
	 * @return
	 */
	private ServicePoint getServicePoint(List<ServiceAgreementServicePoint_Id> saspList) {
		// Returns the service point of the first link, in list order, that lacks a stop time or a
		// stop read; a link with both is treated as ended. Example: if the first link has both set
		// and the second has no stop read, the second link's point is returned; if every link has
		// both, null is returned.
		ServicePoint sp = null;
		for (ServiceAgreementServicePoint_Id sasp : saspList) {
			ServiceAgreementServicePoint saspEntity = sasp.getEntity();
			DateTime stopDateTime = saspEntity.getStopDateTime();
			MeterRead_Id stopMeterReadId = saspEntity.getStopMeterReadId();
			if (isNull(stopDateTime) || isNull(stopMeterReadId)) {
				sp = sasp.getEntity().getServicePoint();
				break;
			}			
		}
		return sp;
	}
	
	/**
	 * Method is used to get the Registration details (Register Details).
	 * 
	 * @param meterConfigId
	 * @return
	 */
	private Map<String, String> getRegisterDetails(MeterConfiguration_Id meterConfigId) {
		// All four unit keys start at '000' so the builders can always parse a number, even for a
		// meter with no register of that unit.
		Map<String, String> registrationDetailsMap = new HashMap<String, String>();
		registrationDetailsMap.put(UOM_KWH, "000");
		registrationDetailsMap.put(UOM_KVAH, "000");
		registrationDetailsMap.put(UOM_KW, "000");
		registrationDetailsMap.put(UOM_KVA, "000");

		StringBuilder getMeterDetails = new StringBuilder();
		// The condition matches registers of every configuration of the given configuration's
		// meter, not only registers of the given configuration.
		getMeterDetails.append("\tfrom Register reg ");
		getMeterDetails.append("\twhere reg.meterConfiguration.meter=:mrId ");

		Query getMeterDetailsQuery = createQuery(getMeterDetails.toString());
		getMeterDetailsQuery.bindId("mrId", (StringId) (meterConfigId.getEntity()).getMeter().getId());
		getMeterDetailsQuery.addResult("unitOfMeasure", "reg.unitOfMeasure");
		getMeterDetailsQuery.addResult("numberOfDigitsLeft", "reg.numberOfDigitsLeft");
		getMeterDetailsQuery.addResult("numberOfDigitsRight", "reg.numberOfDigitsRight");

		List meterDetailList = getMeterDetailsQuery.list();
		Iterator itr = meterDetailList.iterator();
		while (itr.hasNext()) {
			QueryResultRow row = (QueryResultRow) itr.next();
			UnitOfMeasure uomValue = (UnitOfMeasure) row.get("unitOfMeasure");
			BigInteger noOfDigitsLeft = (BigInteger) row.get("numberOfDigitsLeft");
			BigInteger noOfDigitsRight = (BigInteger) row.get("numberOfDigitsRight");
			// Each value is '1' followed by the left and right digit counts: 6 left and 0 right
			// digits give '160', and counts of ten or more add characters, so 10 and 2 give
			// '1102'.
			String registrationDetailValue = new StringBuilder("1").append(noOfDigitsLeft.toString().trim()).append(noOfDigitsRight.toString().trim()).toString();

			// Keyed by the trimmed UOM id; a later register with the same unit overwrites an
			// earlier one, and units outside the four defaults are stored but never read by the
			// builders.
			registrationDetailsMap.put(uomValue.getId().getIdValue().trim(),registrationDetailValue);
		}

		return registrationDetailsMap;
	}


	// Returns the ad hoc value of the account's MRSEQN characteristic, or null if absent
	private String getBinderMrSequence() {
		String binderMrSequence = null;
		// Characteristics are scanned in iteration order; the loop stops at the first whose
		// trimmed type code equals MRSEQN.
		Iterator<AccountCharacteristic> acctCharItr = account.getCharacteristics().iterator();
		AccountCharacteristic acctChar;
		do {
			if (!acctCharItr.hasNext())
				return binderMrSequence;
			acctChar = acctCharItr.next();
		} while (!acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals(CHAR_BINDER_MR_SEQ));
		// If several MRSEQN characteristics exist, only the first one found is used.
		binderMrSequence = acctChar.getAdhocCharacteristicValue();
		return binderMrSequence;
	}

	


}
