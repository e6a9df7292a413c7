/*
 * Validates meter reads when they are added or changed, and records who entered the readings as a
 * characteristic on the read. Both hooks find the service point through the meter configuration's
 * service point history. They then pick a reference read for the date check and one for the value
 * check, and run a fixed series of validations whose set depends on the read source code. On add,
 * the audit step runs first and is guarded by its own catch. On change, edits to reads already
 * used by a frozen bill segment are refused, and the audit step runs after validation. Audit
 * values are built from instance fields that both hooks share.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceExt;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadValidationDetail_Impl;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrAudit;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrAudit_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrAudit_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Both hooks build their audit text from the fields below rather than from locals, so a register
 * loop's output passes to the joining step through hmap and regReadValue1.
 */
public class CmValidateMeterReadMaintenanceExtension extends
        CmValidateMeterReadMaintenanceExtension_Gen {
	private final static Logger logger = LoggerFactory
			.getLogger(CmValidateMeterReadMaintenanceExtension.class);
	/**
	 * Sequence number for the MRUPDATE audit characteristic; it starts at one and afterChange
	 * replaces it with the highest existing MRUPDATE sequence plus one.
	 */
	BigInteger seqNoBigInteger = BigInteger.ONE;
	RegisterRead regRead = null;
	String unitOfReg = null;
	BigInteger seqNoReg = BigInteger.ONE;
	String regReadValue = null;
	String AddReadCharValue = null;
	/**
	 * Captured when the instance is created, so the audit timestamp is the instance's creation
	 * time rather than the moment a hook runs.
	 */
	Date date = new Date();
	String regReadValue1 = "";
	/**
	 * ICU BigDecimal; the readings are forced to scale 2 before being turned into text for the
	 * audit value.
	 */
	BigDecimal registerReadBig = BigDecimal.ZERO;
	SimpleDateFormat formatter = new SimpleDateFormat();
	/**
	 * Maps register sequence to the two-decimal reading text; the map is keyed by sequence so it
	 * can later be sorted into register order.
	 */
	HashMap<BigInteger, String> hmap = new HashMap<BigInteger, String>();

	/**
	 * Runs after a meter read is inserted: optionally writes the MRADD audit characteristic, then
	 * chooses reference reads and runs the source-specific validations, and finally may mark the
	 * meter faulty for MANUAL reads.
	 */
	public void afterAdd(DataElement dataElement) {
		MeterRead_Id prevMeterRead_Id = null;
		MeterRead_DTO dto = (MeterRead_DTO) dataElement.getPrimaryRow();
		MeterRead meterRead = dto.getId().getEntity();
		MeterRead_Id lastOKmeterRead = null;
		MeterRead_Id lastMeterRead = null;
		MeterRead_Id prvMeterReadForMeterReadValue_Id = null;
		MeterReadRemark meterReadRemark = null;

		CmBillRev_Id latestCompltedBR2Id = null;
		Bill_Id oldestBillIdForBRId = null;
		ServicePoint sPoint = null;
		/*
		 * Save audit trail at meter read level
		 */
		try {
			// Two options of the MRAD_ENT_MAP feature configuration drive the audit: MRAD at
			// sequence 10 is the on/off flag and MRSC at sequence 20 lists the read sources to
			// audit.
			FeatureConfiguration_Id fcId = new FeatureConfiguration_Id(
					"MRAD_ENT_MAP");

			FeatureConfigurationOption confopt = new FeatureConfigurationOption_Id(
					fcId, "MRAD", BigInteger.valueOf(10L)).getEntity();
			String auditReqFlg = confopt.getValue().trim();

			FeatureConfigurationOption confopt1 = new FeatureConfigurationOption_Id(
					fcId, "MRSC", BigInteger.valueOf(20L)).getEntity();
			String includeMrSource = confopt1.getValue().trim();

			// The flag must equal Y ignoring case, and the source test is a substring match on the
			// raw option text; for example, an option value of SBM,MANUAL includes the source SBM.
			if (auditReqFlg.trim().equalsIgnoreCase("Y")
					&& includeMrSource.contains(meterRead.getMeterReadSourceId()
							.getIdValue().trim())) {
				// An audit record keyed by the meter read id is created with the current system
				// time and the active user.
				CmMrAudit_DTO cmAuditdto = this
						.createDTO(CmMrAudit.class);
				CmMrAudit cmAudit = null;
				cmAuditdto.setCreationDateTime(this.getSystemDateTime());
				cmAuditdto.setId(new CmMrAudit_Id(meterRead
						.getId().getIdValue()));
				cmAuditdto.setUser(getActiveContextUser().getId()
						.getIdValue().trim());
				cmAudit = (CmMrAudit) cmAuditdto.newEntity();
				logger.info("Successfully exiting");

				// MRADD is the characteristic type that receives the added-read audit text.
				CharacteristicType_Id charTypeId = new CharacteristicType_Id(
						"MRADD");

				MeterReadRegisterReads currMeterReadRegisterReads = meterRead
						.getRegisterReads();
				Iterator regReadItr = currMeterReadRegisterReads.iterator();

				// Each register read contributes one entry; two registers with the same sequence
				// would keep only the later reading.
				while (regReadItr.hasNext()) {
					regRead = (RegisterRead) regReadItr.next();

					unitOfReg = regRead.getRegister().getUnitOfMeasure().getId()
							.getIdValue().trim();
					seqNoReg = (regRead.getRegister().getSeq());
					// ICU setScale with no rounding mode pads to two decimals, so a reading of
					// 123.4 becomes 123.40; a reading that would need rounding raises an
					// ArithmeticException, which the catch below logs.
					registerReadBig = regRead.getRegisterReading().setScale(2);
					regReadValue = registerReadBig.toString();
					hmap.put(seqNoReg, regReadValue);
				}
				// The pattern gives a two-digit day, abbreviated month, two-digit year and a
				// 12-hour clock time with an AM/PM marker.
				formatter = new SimpleDateFormat("dd-MMM-yy, hh:mm:ss a");
				String readDate = formatter.format(date);

				// Copying into a TreeMap orders the readings by register sequence; for example,
				// {2=50.00, 1=120.50} yields ",120.50,50.00".
				Map<BigInteger, String> map = new TreeMap<BigInteger, String>(
						hmap);
				Set set2 = map.entrySet();
				Iterator iterator2 = set2.iterator();
				Map.Entry me2;
				while (iterator2.hasNext()) {
					me2 = (Map.Entry) iterator2.next();
					regReadValue1 += "," + me2.getValue();
				}

				// Because each appended reading starts with a comma, the result reads like
				// U1,<date>,,120.50,50.00, with an empty field between the date and the first
				// reading.
				AddReadCharValue = getActiveContextUser().getId().getIdValue()
						.trim()
						+ ","
						+ readDate
						+ ","
						+ regReadValue1;
				// MRADD is always written at sequence zero.
				addUpdateMeterReadCharacteristic(meterRead,
						charTypeId.getEntity(),
						AddReadCharValue, BigInteger.ZERO);

			}

		}

		catch (Exception e) {
			// Any failure in the audit block, including a missing feature option or characteristic
			// type, is only logged, so the validations below still run.
			logger.error("Error from audit block is "+ e.getLocalizedMessage());
		}

		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		CmMeterReadValidationDetail_Impl cmMeterReadValidationDetail_Impl = new CmMeterReadValidationDetail_Impl();

		// The trimmed source code is compared against literal codes such as FA, DVC_TST, BLRV, SBM
		// and MANUAL throughout the rest of the method.
		String readSourceType = meterRead.getMeterReadSourceId().getIdValue()
				.trim();
		logger.info("value of the read source type is" + readSourceType);
		MeterConfiguration_Id mConfigId = meterRead.getDTO()
				.getMeterConfigurationId();
		// Query over the service point meter history for this read's meter configuration; firstRow
		// returns the first service point found, or null when the configuration has no history.
		StringBuffer qryBuffer = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		qryBuffer.append(" from ServicePointMeterHistory sph ");
		qryBuffer.append(" where sph.meterConfiguration=:mtrConfigId ");
		
		Query<ServicePoint> qry = createQuery(qryBuffer
				.toString());
		qry.bindId("mtrConfigId", mConfigId);
		qry.addResult("readDttm", "sph.servicePoint");
		
		ServicePoint rows = qry.firstRow();
		
		// With a history row, the account and service point come from the read id; without one,
		// the read becomes its own previous read and sPoint stays null.
		if (notNull(rows)) {

			final Account account = commonUtilPreAdt
					.getAccountIdfromMrId(
							meterRead.getId()).getEntity();

			final Map<String, Object> sPointIdsAId = commonUtilPreAdt
					.getServicePointIdfromMrId(meterRead
							.getId());

			// The helper returns its service point under the key spID.
			sPoint = (ServicePoint) sPointIdsAId.get("spID");

			// FA and DVC_TST reads use the reactivation lookup for the previous read; every other
			// source also gets a map holding the last OK read and the last read for the
			// configuration.
			if (!readSourceType.equals("FA")
					&& !readSourceType.equals("DVC_TST")) {

				prevMeterRead_Id = cmMeterReadsBusinessComponant_Impl
						.getBillSegmentEndReadDateorInstallRead(meterRead,
								sPoint, account);

				final Map<String, MeterRead_Id> readMap = cmMeterReadsBusinessComponant_Impl
						.getBillSegmentEndReadDateorInstallReadDownload(
								mConfigId, rows, account);
				lastOKmeterRead = (MeterRead_Id) readMap
						.get(CmMeterReadConstants.OK_METER_READ_ID
								.toString());
				lastMeterRead = (MeterRead_Id) readMap
						.get(CmMeterReadConstants.LAST_METER_READ_ID
								.toString());

			} else {

				prevMeterRead_Id = cmMeterReadsBusinessComponant_Impl
						.getBillSegmentEndReadDateorInstallReadForReactivation(
								meterRead, sPoint, account);

			}

			logger.info("last meter read id is:" + prevMeterRead_Id);

		} else {

			// With no history, the date validation later compares the read with itself.
			prevMeterRead_Id = meterRead.getId();
		}

		// INVESTIGATE - Whether prevMeterRead_Id should also be looked when
		// bill_located_Read chosen
		if (!readSourceType.equals("FA")
				&& !readSourceType.equals("DVC_TST")) {

			// For BLRV, the value reference is the start read of the master bill segment on the
			// oldest bill of the meter's latest bill review.
			if (readSourceType.equals("BLRV")) {
				// get meter_id from meter_configuration then get latest br_id
				// from bill_info_read then get bill id from latest br_id then
				// get read id from bill
				Meter_Id meterId = (meterRead.getDTO()
						.getMeterConfigurationId().getEntity()).getDTO()
						.getMeterId();
				latestCompltedBR2Id = cmMeterReadsBusinessComponant_Impl
						.getLatestBrIdForMeterId(meterId);
				oldestBillIdForBRId = cmMeterReadsBusinessComponant_Impl
						.getOldestBillIdForBRId(latestCompltedBR2Id);
				// Bill of master segment of service quantity
				prvMeterReadForMeterReadValue_Id = cmMeterReadsBusinessComponant_Impl
						.getMasterBillSegStartMeterReadId(oldestBillIdForBRId);
				// Compare with MTR_CNG read
				if (notNull(prvMeterReadForMeterReadValue_Id)) {
					String olConfiguration_Id = (prvMeterReadForMeterReadValue_Id
							.getEntity()).getDTO()
							.getMeterConfigurationId().getIdValue().trim();
					String newConfiguration_Id = meterRead.getDTO().getMeterConfigurationId().getIdValue();
					// If that start read belongs to another meter configuration, the installation
					// read of the current configuration at the service point is used instead; this
					// step needs sPoint from the history branch.
					if (!olConfiguration_Id.equals(newConfiguration_Id)) {
						prvMeterReadForMeterReadValue_Id = cmMeterReadsBusinessComponant_Impl
								.getMeterInstallationMeterRead(meterRead.getDTO().getMeterConfigurationId(),
										sPoint.getId());
					}
				}

			} else {

				// Without a last OK read, the plain last read is the value reference.
				if (isNull(lastOKmeterRead)) {
					prvMeterReadForMeterReadValue_Id = lastMeterRead;
				} else {

					// Only the first remark on the read is examined.
					MeterReadRemarks currentMeterReadRemark = meterRead
							.getRemarks();
					Iterator iterator = currentMeterReadRemark.iterator();
					if (iterator.hasNext()) {
						final MeterReadRemark readRemark = (MeterReadRemark) iterator
								.next();
						meterReadRemark = readRemark;
					}

					// An empty id stands for no remark, and it matches none of the four special
					// remarks.
					final String meterRemarkId = notNull(meterReadRemark) ? meterReadRemark.getId()
							.getMeterReaderRemarkId().getIdValue().trim() : "";

					// Unless the remark is meter change, premise locked, address not traceable or
					// reading not taken, the last OK read is the reference; for example, a meter
					// change remark selects the last read instead.
					if (!meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_CHANGE
									.toString())
							&& !meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK
									.toString())
							&& !meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE
									.toString())
							&& !meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN
									.toString())) {

						prvMeterReadForMeterReadValue_Id = lastOKmeterRead;
					} else {

						prvMeterReadForMeterReadValue_Id = lastMeterRead;
					}

				}

			}

			// SBM reads may have the meter status updated for average-read remarks before
			// validation.
			if (readSourceType.equals("SBM")) {
				cmMeterReadValidationDetail_Impl
						.updateMeterStatusForAverageReadRemarks(meterRead);
			}

			// The date is always checked against prevMeterRead_Id; this dereferences it, so the
			// lookups above must return an id.
			cmMeterReadValidationDetail_Impl.validateMeterReadDate(
					prevMeterRead_Id.getEntity(), meterRead);

			// The reading value is checked only when a value reference was found.
			if (notNull(prvMeterReadForMeterReadValue_Id)) {
				Boolean mtrConfigTypeEightTods=false;
				String mtrConfigType = meterRead.getMeterConfiguration()
						.getMeterConfigurationType().getId().getIdValue();
				logger.info("---***mtrConfigType fetched ***---"+mtrConfigType);
				// The values of characteristic type CMMTRCF8 list configuration types; a trimmed,
				// case-insensitive match with this read's configuration type selects the eight-TOD
				// value check, otherwise the seven-TOD check runs.
				CharacteristicType charType = new CharacteristicType_Id("CMMTRCF8")
						.getEntity();
				Iterator<CharacteristicValue> charValueIterate = charType.getValues()
						.iterator();
				while(charValueIterate.hasNext()){
					CharacteristicValue charVal=charValueIterate.next();
					logger.info("---***charVal fetched ***---"+charVal.fetchIdCharacteristicValue().trim());
					if(charVal.fetchIdCharacteristicValue().trim().equalsIgnoreCase(mtrConfigType.trim())){
						mtrConfigTypeEightTods=true;
						break;
					}
				}
				
				logger.info("---*** Eight Tod Flag Value ***---"+mtrConfigTypeEightTods);
				if(mtrConfigTypeEightTods){
					logger.info("---***Calling Eight Tod Function Now ***---"+mtrConfigType);
					cmMeterReadValidationDetail_Impl
					.validateMeterReadReadingValueEightTod(prvMeterReadForMeterReadValue_Id
							.getEntity(), meterRead);
				}else{
					logger.info("---***Calling Seven Tod Function Now ***---"+mtrConfigType);
					cmMeterReadValidationDetail_Impl
					.validateMeterReadReadingValue(prvMeterReadForMeterReadValue_Id
							.getEntity(), meterRead);
				}
			}
			// The remaining checks cover provisional remarks, read type and remark rules, and they
			// run in this order for every source outside FA and DVC_TST.
			cmMeterReadValidationDetail_Impl
					.validateUpdateMeterReadForProvRemarks(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadType(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadRemarkMandatory(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadRemarkSingle(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadRemarkNonEstimate(meterRead);
		}

		else {

			// FA and DVC_TST reads get only the date check and the two read-type checks; reading
			// values and remarks are not validated here.
			cmMeterReadValidationDetail_Impl.validateMeterReadDate(
					prevMeterRead_Id.getEntity(), meterRead);

			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadTypeForReadSourceTypeFA(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadType(meterRead);
		}

		// For MANUAL reads the first remark, if any, decides whether the meter is marked faulty.
		if (readSourceType.equals("MANUAL")) {

			MeterReadRemarks currentMeterReadRemark = meterRead
					.getRemarks();
			Iterator iterator = currentMeterReadRemark.iterator();
			if (iterator.hasNext()) {
				final MeterReadRemark readRemark = (MeterReadRemark) iterator
						.next();
				meterReadRemark = readRemark;
			}
			if (notNull(meterReadRemark)) {
				String getmeterRemark = meterReadRemark.getId()
						.getMeterReaderRemarkId().getIdValue().trim();
				updateMeterStatus(meterRead, getmeterRemark);
			}

		}

	}

	/**
	 * Runs after a meter read is updated and mirrors afterAdd, with four differences: it first
	 * refuses changes to reads used by a frozen bill segment, only FA takes the reactivation
	 * lookup, it adds a check on changed remarks, and the MRUPDATE audit runs unguarded after
	 * validation.
	 */
	public void afterChange(DataElement dataElement) {

		logger.info("*** Start TimeStamp- afterChange()***"
				+ this.getSystemDateTime().getTime());
		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		CmMeterReadValidationDetail_Impl cmMeterReadValidationDetail_Impl = new CmMeterReadValidationDetail_Impl();

		MeterRead_DTO dto = (MeterRead_DTO) dataElement.getPrimaryRow();

		MeterRead meterRead = dto.getId().getEntity();

		MeterRead_Id prevMeterRead_Id = null;
		MeterRead_Id lastOKmeterRead = null;
		MeterRead_Id lastMeterRead = null;
		MeterRead_Id prvMeterReadForMeterReadValue_Id = null;
		MeterReadRemark meterReadRemark = null;

		CmBillRev_Id latestCompltedBR2Id = null;
		Bill_Id oldestBillIdForBRId = null;
		ServicePoint sPoint = null;
		String regCheck = null;

		// Only the first register read's id is used for the frozen-segment check; regCheck stays
		// null when the read has no register reads.
		MeterReadRegisterReads currMeterRdReg = meterRead.getRegisterReads();
		Iterator regReadItr1 = currMeterRdReg.iterator();

		if (regReadItr1.hasNext()) {
			RegisterRead regrd = (RegisterRead) regReadItr1.next();
			regCheck = regrd.getId().getIdValue().trim();
		}

		// A read already used as the end read of a frozen bill segment may not be changed
		PreparedStatement checkRead = this.createPreparedStatement(
				"select BRD.BSEG_ID from ci_bseg bseg,CI_BSEG_READ brd  where BSEG.BSEG_ID=BRD.BSEG_ID and BSEG.BSEG_STAT_FLG='50' and BRD.END_REG_READ_ID = :regReadId");
		// The query looks for a bill segment with status 50 whose bill segment read uses this
		// register read as its end read.
		checkRead.bindString("regReadId", regCheck, "END_REG_READ_ID");

		// A match records the custom error through addError.
		if (notNull(checkRead.firstRow())) {
			addError(MessageRepository.customMessage(
					"MeterRead Cannot be Changed", "", "", "", ""));
		}

		String readSourceType = meterRead.getMeterReadSourceId().getIdValue()
				.trim();
		logger.info("value of the read source type is" + readSourceType);
		MeterConfiguration_Id mConfigId = meterRead.getDTO()
				.getMeterConfigurationId();
		StringBuffer qryBuffer = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		qryBuffer.append(" from ServicePointMeterHistory sph ");
		qryBuffer.append(" where sph.meterConfiguration=:mtrConfigId ");
		
		Query<ServicePoint> qry = createQuery(qryBuffer
				.toString());
		qry.bindId("mtrConfigId", mConfigId);
		qry.addResult("readDttm", "sph.servicePoint");
		
		ServicePoint rows = qry.firstRow();

		if (notNull(rows)) {

			final Account account = commonUtilPreAdt
					.getAccountIdfromMrId(meterRead.getId()).getEntity();

			final java.util.Map<String, Object> sPointIdsAId = commonUtilPreAdt
					.getServicePointIdfromMrId(meterRead.getId());

			sPoint = (ServicePoint) sPointIdsAId.get("spID");

		
			// Unlike afterAdd, a DVC_TST read here goes through the normal lookup and still fills
			// lastOKmeterRead and lastMeterRead, even though the validation branch below excludes
			// it.
			if (!readSourceType.equals("FA")) {

				prevMeterRead_Id = cmMeterReadsBusinessComponant_Impl
						.getBillSegmentEndReadDateorInstallRead(meterRead,
								sPoint, account);

				final Map<String, MeterRead_Id> readMap = cmMeterReadsBusinessComponant_Impl
						.getBillSegmentEndReadDateorInstallReadDownload(
								mConfigId, rows, account);
				lastOKmeterRead = (MeterRead_Id) readMap
						.get(CmMeterReadConstants.OK_METER_READ_ID.toString());
				lastMeterRead = (MeterRead_Id) readMap
						.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());

			} else {

				prevMeterRead_Id = cmMeterReadsBusinessComponant_Impl
						.getBillSegmentEndReadDateorInstallReadForReactivation(
								meterRead, sPoint, account);

			}

			logger.info("last meter read id is:" + prevMeterRead_Id);

		} else {

			prevMeterRead_Id = meterRead.getId();
		}

		// INVESTIGATE - Whether prevMeterRead_Id should also be looked when
		// bill_located_Read chosen
		if (!readSourceType.equals("FA")
				&& !readSourceType.equals("DVC_TST")) {

			if (readSourceType.equals("BLRV")) {

				// get meter_id from meter_configuration then get latest br_id
				// from bill_info_read then get bill id from latest br_id then
				// get read id from bill
				Meter_Id meterId = (meterRead.getDTO()
						.getMeterConfigurationId().getEntity()).getDTO()
						.getMeterId();
				latestCompltedBR2Id = cmMeterReadsBusinessComponant_Impl
						.getLatestBrIdForMeterId(meterId);
				oldestBillIdForBRId = cmMeterReadsBusinessComponant_Impl
						.getOldestBillIdForBRId(latestCompltedBR2Id);
				// Bill of master segment of service quantity
				prvMeterReadForMeterReadValue_Id = cmMeterReadsBusinessComponant_Impl
						.getMasterBillSegStartMeterReadId(oldestBillIdForBRId);
				// Compare with MTR_CNG read
				if (notNull(prvMeterReadForMeterReadValue_Id)) {
					String olConfiguration_Id = (prvMeterReadForMeterReadValue_Id
							.getEntity()).getDTO()
							.getMeterConfigurationId().getIdValue().trim();
					String newConfiguration_Id = meterRead.getDTO().getMeterConfigurationId().getIdValue();
					if (!olConfiguration_Id.equals(newConfiguration_Id)) {
						prvMeterReadForMeterReadValue_Id = cmMeterReadsBusinessComponant_Impl
								.getMeterInstallationMeterRead(meterRead.getDTO().getMeterConfigurationId(),
										sPoint.getId());
					}
				}

			} else {

				// The value reference is chosen by the same rules as in afterAdd: the last read
				// when no OK read exists, otherwise the first remark decides.
				if (isNull(lastOKmeterRead)) {
					prvMeterReadForMeterReadValue_Id = lastMeterRead;
				} else {

					meterRead.getRegisterReads();

					MeterReadRemarks currentMeterReadRemark = meterRead
							.getRemarks();
					Iterator iterator = currentMeterReadRemark.iterator();
					if (iterator.hasNext()) {
						final MeterReadRemark readRemark = (MeterReadRemark) iterator
								.next();
						meterReadRemark = readRemark;
					}

					final String meterRemarkId = notNull(meterReadRemark) ? meterReadRemark.getId()
							.getMeterReaderRemarkId().getIdValue().trim() : "";

					if (!meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_CHANGE
									.toString())
							&& !meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK
									.toString())
							&& !meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE
									.toString())
							&& !meterRemarkId
							.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN
									.toString())) {

						prvMeterReadForMeterReadValue_Id = lastOKmeterRead;
					} else {

						prvMeterReadForMeterReadValue_Id = lastMeterRead;
					}

				}

			}

			if (readSourceType.equals("SBM")) {
				cmMeterReadValidationDetail_Impl
						.updateMeterStatusForAverageReadRemarks(meterRead);
			}

			// As in afterAdd, prevMeterRead_Id must be non-null here.
			cmMeterReadValidationDetail_Impl.validateMeterReadDate(
					prevMeterRead_Id.getEntity(), meterRead);

			if (notNull(prvMeterReadForMeterReadValue_Id)) {
				String mtrConfigType = meterRead.getMeterConfiguration()
						.getMeterConfigurationType().getId().getIdValue();
				logger.info("---***mtrConfigType fetched ***---"+mtrConfigType);
				CharacteristicType charType = new CharacteristicType_Id("CMMTRCF8")
						.getEntity();
				Boolean mtrConfigTypeEightTods=false;
				Iterator<CharacteristicValue> charValueIterate = charType.getValues()
						.iterator();
				while(charValueIterate.hasNext()){
					CharacteristicValue charVal=charValueIterate.next();
					logger.info("---***charVal fetched ***---"+charVal.fetchIdCharacteristicValue().trim());
					if(charVal.fetchIdCharacteristicValue().trim().equalsIgnoreCase(mtrConfigType.trim())){
						mtrConfigTypeEightTods=true;
						break;
					}
				}
				logger.info("---*** Eight Tod Flag Value ***---"+mtrConfigTypeEightTods);
				if(mtrConfigTypeEightTods){
					logger.info("---***Calling Eight Tod Function Now ***---"+mtrConfigType);
					cmMeterReadValidationDetail_Impl
					.validateMeterReadReadingValueEightTod(prvMeterReadForMeterReadValue_Id
							.getEntity(), meterRead);
				}else{
					logger.info("---***Calling Seven Tod Function Now ***---"+mtrConfigType);
					cmMeterReadValidationDetail_Impl
					.validateMeterReadReadingValue(prvMeterReadForMeterReadValue_Id
							.getEntity(), meterRead);
				}
			}
			cmMeterReadValidationDetail_Impl
					.validateUpdateMeterReadForProvRemarks(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadType(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadRemarkMandatory(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadRemarkSingle(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadRemarkNonEstimate(meterRead);
		}

		else {

			cmMeterReadValidationDetail_Impl.validateMeterReadDate(
					prevMeterRead_Id.getEntity(), meterRead);

			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadTypeForReadSourceTypeFA(meterRead);
			cmMeterReadValidationDetail_Impl
					.validateMeterReadReadType(meterRead);
		}

		// The remark-change check runs for every source, including FA and DVC_TST.
		cmMeterReadValidationDetail_Impl
				.validateChangeofMeterReadReadRemark(meterRead);

		/*
		 * Save audit trail at meter read level on change
		 */
		CharacteristicType_Id charTypeId = new CharacteristicType_Id("MRUPDATE");

		// Sorted by descending SEQ_NUM, the first row holds the highest sequence; existing
		// sequences 1, 2 and 3 give 4.
		PreparedStatement prep = this
				.createPreparedStatement("select SEQ_NUM from CI_MR_CHAR where mr_id=:mrId and CHAR_TYPE_CD='MRUPDATE' order by SEQ_NUM desc");

		prep.bindString("mrId", meterRead.getId().getIdValue(), "MR_ID");

		// With no MRUPDATE rows yet, the field's current value is used, which is one on a fresh
		// instance.
		if (notNull(prep.firstRow())) {
			String seqNo = prep.firstRow()
					.getString("SEQ_NUM");
			seqNoBigInteger = new BigInteger(seqNo).add(new BigInteger("1"));
		}
		MeterReadRegisterReads currMeterReadRegisterReads = meterRead
				.getRegisterReads();
		Iterator regReadItr = currMeterReadRegisterReads.iterator();

		// The same register loop as in afterAdd fills hmap by register sequence with two-decimal
		// readings.
		while (regReadItr.hasNext()) {
			regRead = (RegisterRead) regReadItr.next();

			unitOfReg = regRead.getRegister().getUnitOfMeasure().getId()
					.getIdValue().trim();
			seqNoReg = (regRead.getRegister().getSeq());
			registerReadBig = regRead.getRegisterReading().setScale(2);
			regReadValue = registerReadBig.toString();
			hmap.put(seqNoReg, regReadValue);
		}

		formatter = new SimpleDateFormat("dd-MMM-yy, hh:mm:ss a");
		String readDate = formatter.format(date);

		// The TreeMap puts the readings in register-sequence order before they are joined.
		Map<BigInteger, String> map = new TreeMap<BigInteger, String>(hmap);
		Set set2 = map.entrySet();
		Iterator iterator2 = set2.iterator();
		java.util.Map.Entry me2;
		while (iterator2.hasNext()) {
			me2 = (java.util.Map.Entry) iterator2.next();
			regReadValue1 += "," + me2.getValue();
		}

		// The value takes the same user, date and readings layout as the MRADD text.
		AddReadCharValue = getActiveContextUser().getId().getIdValue().trim()
				+ "," + readDate + "," + regReadValue1;
		addUpdateMeterReadCharacteristic(meterRead,
				charTypeId.getEntity(), AddReadCharValue,
				seqNoBigInteger);

		// MANUAL reads apply the average-remark faulty check after the audit row is added.
		if (readSourceType.equals("MANUAL")) {

			MeterReadRemarks currentMeterReadRemark = meterRead
					.getRemarks();
			Iterator iterator = currentMeterReadRemark.iterator();
			if (iterator.hasNext()) {
				final MeterReadRemark readRemark = (MeterReadRemark) iterator
						.next();
				meterReadRemark = readRemark;
			}
			if (notNull(meterReadRemark)) {
				String getmeterRemark = meterReadRemark.getId()
						.getMeterReaderRemarkId().getIdValue().trim();
				updateMeterStatus(meterRead, getmeterRemark);
			}

		}

		logger.info("*** End TimeStamp- afterChange()***"
				+ this.getSystemDateTime().getTime());
	}

	/*
	 * Adds an audit trail characteristic to the meter read
	 */
	public void addUpdateMeterReadCharacteristic(MeterRead mr,
			CharacteristicType characteristicType, String charTypeValue,
			BigInteger sequence) {

		logger.info("---------addUpdateMeterReadCharacteristic@Start ---> "
				+ this.getSystemDateTime().getTime());

		MeterReadCharacteristic_DTO mrCharacteristic_DTO = null;
		MeterReadCharacteristic_Id mrCharacteristic_Id = null;

		// The characteristic key combines read id, characteristic type and sequence, so repeated
		// rows of one type on a read differ only by sequence.
		mrCharacteristic_Id = new MeterReadCharacteristic_Id(mr.getId(),
				characteristicType.getId(), sequence);

		mrCharacteristic_DTO = new MeterReadCharacteristic_DTO();
		mrCharacteristic_DTO
				.setId((EntityId) mrCharacteristic_Id);

		// The value is stored in the field that matches the type's value kind (ad hoc, predefined
		// or foreign key); a type of any other kind gets a row with no value.
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			mrCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
		} else if (characteristicType.getCharacteristicType()
				.isPredefinedValue()) {
			mrCharacteristic_DTO.setCharacteristicValue(charTypeValue);

		} else if (characteristicType.getCharacteristicType()
				.isForeignKeyValue()) {
			mrCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);

		}
		// newEntity creates the characteristic row from the filled DTO.
		mrCharacteristic_DTO.newEntity();
		logger.info("---------addUpdateMeterReadCharacteristic@END ---> "
				+ this.getSystemDateTime().getTime());

	}

	/**
	 * Marks the read's meter FAULTY when the remark code equals one of the remarks in the average
	 * list; any other remark leaves the meter status unchanged.
	 */
	private void updateMeterStatus(MeterRead meterRead, String readRemark) {
		logger.info("*** Start TimeStamp- updateMeterStatus***"
				+ this.getSystemDateTime().getTime());
		Boolean meterReadReadRemarkNonEst = Boolean.TRUE;
		MeterStatusLookup currentMeterStaus = null;
		MeterReadRemark meterReadRemark = null;

		// check what the read remark value is and update the Meter status
		// accordingly

		final String currentMeterReadRemark = readRemark;

		// The list holds CmMeterReadConstants values, and each one is compared with the remark
		// code by its string form.
		final List avgRemarksList = CmMeterReadConstants
				.getRemarksList("average");

		ListIterator<CmMeterReadConstants> avgRemarkListIterator = avgRemarksList
				.listIterator();

		while (avgRemarkListIterator.hasNext()) {

			String remark = avgRemarkListIterator.next().toString();

			if (currentMeterReadRemark.equals(remark)) {

				// The meter is reached through the read's meter configuration.
				final MeterConfiguration_Id meterConfiguration_Id = meterRead
						.getId().getEntity().getDTO()
						.getMeterConfigurationId();

				final Meter meter = meterConfiguration_Id
						.getEntity().getDTO().getMeterId()
						.getEntity();

				final Meter_DTO meter_DTO = meter.getDTO();

				// The status is changed on a copy of the DTO and then written back with setDTO;
				// the loop stops at the first matching remark.
				meter_DTO.setMeterStatus(MeterStatusLookup.constants.FAULTY);

				meter.setDTO(meter_DTO);
				break;
			}

		}

		logger.info("*** End TimeStamp- updateMeterStatus***"
				+ this.getSystemDateTime().getTime());

	}

}
