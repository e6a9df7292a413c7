/*
 * Runs as a batch job that completes pending field activities (status 'P') carrying a METERID
 * characteristic. They can be filtered by FA type and by a creation-date range, and each FA id
 * becomes one thread work unit. For each unit, the worker reads the FA's METERID and ITEMID
 * characteristics, loads the meter's configuration and registers into worker fields, and adds a
 * meter read with one zero-value register read per register that the configuration-type service
 * lists. It then calls the SP meter history service. When that returns a history id, the worker
 * copies the FA's other characteristics onto the meter or the item, updates the SA/SP start read
 * and the FA's 'IM' steps, marks the FA completed and writes a completion log row.
 * getMeterConfigType and getRegisterDetail must run before the read is built, because the read
 * uses the fields they fill.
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
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.CharacteristicEntityLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.MeterOnOffStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipment_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipment_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmCompleteFA extends CmCompleteFA_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmCompleteFA.class);

	@Override
	public JobWork getJobWork() {
		String faType = getParameters().getFaType();
		String faFromCreateDate = getParameters().getFromCreateDate();
		String faToCreateDate = getParameters().getToCreateDate();
		logger.info("faType >>>>>>>> "+ faType);
		List<SQLResultRow> sqlRowList = null;
		// The base query keeps only pending FAs that have a METERID characteristic row; the
		// optional filters below are appended to it.
		StringBuilder sb = new StringBuilder(
				"SELECT fa.FA_ID FA_ID FROM CI_FA fa, CI_FA_CHAR  fachar WHERE FA_STATUS_FLG='P' ");
		sb.append("AND fa.fa_id = fachar.fa_id and fachar.CHAR_TYPE_CD='METERID' ");
	  
		 // Each filter is appended only when its parameter is non-blank, and the binds below test
		 // the same three conditions, so every named placeholder in the SQL is bound exactly once.
		 if (!isBlankOrNull(faType)) { sb.append("AND FA_TYPE_CD = :faType"); }
		 // Both date parameters must be text in Oracle's DD-MON-YYYY form (day, abbreviated month
		 // name, four-digit year), and TRUNC drops the time so that both date bounds are
		 // inclusive.
		 if (!isBlankOrNull(faFromCreateDate)) { sb.append("  AND TRUNC(fa.CRE_DTTM)  >= TO_DATE(:fromCreateDate ,'DD-MON-YYYY')"); }
		 if (!isBlankOrNull(faToCreateDate)) { sb.append("  AND TRUNC(fa.CRE_DTTM)  <= TO_DATE(:toCreateDate ,'DD-MON-YYYY')"); }
		 
		logger.info("Fectch FA query List >>>>>>>>>>" + sb.toString());
		PreparedStatement preparedStatement = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		preparedStatement = createPreparedStatement(sb.toString());
		if (!isBlankOrNull(faType)) { preparedStatement.bindString("faType", faType, "FA_TYPE_CD"); }
		if (!isBlankOrNull(faFromCreateDate)) { preparedStatement.bindString("fromCreateDate", faFromCreateDate, null); }
		if (!isBlankOrNull(faToCreateDate)) { preparedStatement.bindString("toCreateDate", faToCreateDate, null); }
		sqlRowList = preparedStatement.list();
		logger.info(
				"Number of records coming from FA table which are pending ************" + sqlRowList.size());

		if (!sqlRowList.isEmpty()) {
			String faId = null;
			for (SQLResultRow row : sqlRowList) {
				// The id is trimmed before it is wrapped in a FieldActivity_Id, so padding from
				// the column does not become part of the key.
				faId = row.getString("FA_ID").trim();
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(new FieldActivity_Id(faId));
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}
		}

		// Clean up
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
 
		logger.info("Ending in getJobWork() method");
		// An empty list here still yields a job work object; it simply has no units to run.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<CmCompleteFAWorker> getThreadWorkerClass() {
		return CmCompleteFAWorker.class;
	}

	/**
	 * These fields keep their values across work units on the same worker. Some are overwritten
	 * only where a query or service returns something, so a unit can see values left by the
	 * previous one.
	 */
	public static class CmCompleteFAWorker extends CmCompleteFA_Gen.CmCompleteFAWorker_Gen {

		String meterConfigType = null;
		String meterConfigID = null;
		Map<String, String> registerMap = null;
		String meterReadId = null;
		String spId = null;
		CCBUtils ccbUtils = null;
		String spMeterHistId = null;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {

			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			FieldActivity_Id fieldActivityId = (FieldActivity_Id) unit.getPrimaryId();
			logger.info("***************** FA _ID "+ fieldActivityId);

			// A fresh helper is built for every unit, unlike the other worker fields, which
			// persist across units.
			ccbUtils = new CCBUtils();
			if (notNull(fieldActivityId)) {

				// Service Point Id
				spId = fieldActivityId.getEntity().getServicePoint().getId().getIdValue();

				// Schedule Created date and time.
				DateTime scheduledCreateDttm = fieldActivityId.getEntity()
						.getScheduleDateTimeStart();

				// Meter ID and Item Id
				StringBuilder meterIdSB = new StringBuilder(
						"select CHAR_TYPE_CD , CHAR_VAL_FK1  from ci_fa_char where char_type_cd  IN ('METERID' , 'ITEMID') and fa_id= :faId");
				PreparedStatement meterIdPre = createPreparedStatement(meterIdSB.toString());
				meterIdPre.bindString("faId", fieldActivityId.getIdValue().trim(), "FA_ID");
				List<SQLResultRow> meterList = meterIdPre.list();
				String meterId = null;
				String itemId = null;
				// When the FA has more than one row of the same type, the last row read wins,
				// since each match overwrites meterId or itemId.
				for (SQLResultRow meter : meterList) {

					String charType = meter.getString("CHAR_TYPE_CD").trim();
					if (charType.equalsIgnoreCase("METERID")) {
						meterId = meter.getString("CHAR_VAL_FK1").trim();
					} else if (charType.equalsIgnoreCase("ITEMID")) {
						itemId = meter.getString("CHAR_VAL_FK1").trim();
					}
				}

				if (isBlankOrNull(meterId)) {
					addError(MessageRepository.meterIdRequired());
				}
				logger.info("Meter Id >>>>>>>>>>> " + meterId);

				// When the meter has no configuration row, meterConfigType and meterConfigID are
				// left null.
				getMeterConfigType(meterId);
				// registerMap is keyed by unit of measure plus time-of-use code, and the
				// register-read loop below looks up register ids by that same key.
				getRegisterDetail(meterId);

				boolean isReadAdded = true;
				try {
					// The read uses the scheduled start of the FA as its date and time, with
					// source "SC", and is flagged as usable on bills.
					BusinessObjectInstance meterReadBO = BusinessObjectInstance.create("CM-MeterRead");
					meterReadBO.set("meterConfigurationId", meterConfigID);
					meterReadBO.set("readDateTime", scheduledCreateDttm);
					meterReadBO.set("canUseOnBill", Bool.TRUE);
					meterReadBO.set("meterReadSource", "SC");

					// The service returns a paramList of register definitions (seq, unitOfMeasure,
					// timeOfUse) for the meter's configuration type; each definition becomes one
					// register read.
					BusinessServiceInstance instance = BusinessServiceInstance.create("Cm_MtrConfigTypeReg");
					instance.set("meterConfigurationType", meterConfigType);
					instance = BusinessServiceDispatcher.execute(instance);
					COTSInstanceList xmlList = instance.getList("paramList");
					Iterator<COTSInstanceListNode> cotsNodItr = xmlList.iterator();
					String seq = null;
					String registerId = null;
					String unitOfMeasure = null;
					String timeOfUse = null;
					COTSInstanceList meterReadNodeList = meterReadBO.getList("registerRead");
					while (cotsNodItr.hasNext()) {
						COTSInstanceListNode listNod = cotsNodItr.next();
						seq = listNod.getFieldAndMD("seq").getXMLValue().trim();
						logger.info("SEQ >>>>>>>>>" + seq);
						unitOfMeasure = listNod.getFieldAndMD("unitOfMeasure").getXMLValue().trim();
						logger.info("unitOfMeasure >>>>>>>>>" + unitOfMeasure);
						// Only for these two configuration types is the time-of-use code appended
						// to the unit of measure, which reproduces the key that getRegisterDetail
						// builds. For example, UOM "KWH" with TOU "PEAK" becomes "KWHPEAK".
						if (meterConfigType.equalsIgnoreCase("HT-NEW_TOU")
								|| meterConfigType.equalsIgnoreCase("HT-TOU")) {
							timeOfUse = listNod.getFieldAndMD("timeOfUse").getXMLValue();
							if (notNull(timeOfUse)) {
								unitOfMeasure = unitOfMeasure + timeOfUse.trim();
							}
						} 
						logger.info("timeOfUse >>>>>>>>>" + timeOfUse);
						// If no register on the meter matches the key, registerId is null and the
						// register read is created without a register.
						registerId = registerMap.get(unitOfMeasure);
						logger.info("registerId >>>>>>>>>" + registerId);		
						COTSInstanceListNode meterReadNod = meterReadNodeList.newChild();
						// A non-numeric seq throws here, and the catch below fails the unit.
						meterReadNod.set("seq", new BigDecimal(seq));
						meterReadNod.set("readType", ReadTypeLookup.constants.REGULAR);
						// Each register read is a REGULAR read with a reading of zero.
						meterReadNod.set("registerReading", BigDecimal.ZERO);
						meterReadNod.set("registerId", registerId);
					}
					// The add returns the stored instance, whose register reads now carry the
					// generated meter read id; the list is re-read from it for that reason.
					meterReadBO = BusinessObjectDispatcher.add(meterReadBO);
					meterReadNodeList = meterReadBO.getList("registerRead");
					Iterator<COTSInstanceListNode> meterReadNodeItr = meterReadNodeList.iterator();
					while (meterReadNodeItr.hasNext()) {
						COTSInstanceListNode meterReadNode = meterReadNodeItr.next();
						meterReadId = meterReadNode.getFieldAndMD("meterReadId").getXMLValue().trim();
						logger.info("Meter Read Id >>>>>>>>>>> " + meterReadId + " :::::::::: FA Id >>>>>" +fieldActivityId.getIdValue());
						// Only the first register read is inspected, so meterReadId holds the id
						// found on that node.
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					isReadAdded = false;
					if (e instanceof RuntimeException) {
						throw (RuntimeException) e;
					}
					throw new RuntimeException(e);
				}

				//Meter Read added SP_MTR_HIST_A service 
				if (isReadAdded) {

					try {
						// The same new meter read id is sent as both the install read and the read
						// id, with an install constant of 1 and the meter switched on.
						BusinessServiceInstance instance = BusinessServiceInstance.create("CM_SP_MTR_HIST_A");
						instance.set("spId", spId);
						instance.set("mtrConfigId", meterConfigID);
						instance.set("installReadDttm", scheduledCreateDttm);
						instance.set("installConstant", BigDecimal.ONE);
						instance.set("installMrId", meterReadId);
						instance.set("mrId", meterReadId);
						instance.set("mtrOnOffFlg", MeterOnOffStatusLookup.constants.ON);
						instance = BusinessServiceDispatcher.execute(instance);
						spMeterHistId = instance.getXMLString("spMtrHistId");
					} catch (Exception e) {
						logger.info("SP Meter Hist Not generated >>>>>>> "+ e.getMessage() +  "For FA ID" + fieldActivityId );
						e.printStackTrace();
						if (e instanceof RuntimeException) {
							throw (RuntimeException) e;
						}
						throw new RuntimeException(e);
					}

					// If the service returns no history id, the method falls through to return
					// true without copying characteristics or completing the FA.
					if (notNull(spMeterHistId)) {
						FieldActivityCharacteristics faChars = fieldActivityId.getEntity()
								.getCharacteristics();

						String charTypeStr = null;
						// METERID and ITEMID are skipped because they only identify the meter and
						// the item; every other FA characteristic is copied onward.
						for (FieldActivityCharacteristic faChar : faChars) {
							CharacteristicType charType = faChar.getId().getCharacteristicType();
							charTypeStr = charType.getId().getIdValue().trim();
							if (charTypeStr.equalsIgnoreCase("METERID") || charTypeStr.equalsIgnoreCase("ITEMID")) {
								logger.info(" Skip Meter Id char and Item Id char from Meter Char ");
								continue;
							}
							CharacteristicTypeLookup charTypeLook = charType.getCharacteristicType();
							// The characteristic entities valid for this characteristic type
							// decide where its value goes: METER copies it to the meter and ITEM
							// copies it to the item, and a type valid for both is copied to both.
							Query<CharacteristicEntity> qry = createQuery(
									" from CharacteristicEntity charEn  where charEn.id.characteristicType=:charType");
							qry.bindEntity("charType", charType);
							// charVal is set once per characteristic, outside the entity loop, and
							// is null when the type is none of the three value kinds checked
							// below.
							String charVal = null;
							for (CharacteristicEntity charEn : qry.list()) {
								if (charEn.getId().getCharacteristicEntity()
										.equals(CharacteristicEntityLookup.constants.METER)) {
									if (charTypeLook.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
										// Ad hoc values are trimmed and then checked for '*'
										// before they are stored on the meter.
										charVal = faChar.getAdhocCharacteristicValue().trim();
										validateCharacteristicValue(charVal);
									}
									if (charTypeLook.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
										charVal = faChar.getCharacteristicValue().trim();
									}
									if (charTypeLook.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
										charVal = faChar.getCharacteristicValueForeignKey1();
									}
									logger.info("Adding Char Type on Meter ::::::  " + charType
											+ "  Char Val ::::::::::::::: " + charVal);
									// The characteristic is stamped with the date part of the FA's
									// scheduled start.
									ccbUtils.addMeterChar(new Meter_Id(meterId).getEntity(), charType,
											scheduledCreateDttm.getDate(), charVal);
								}else if(charEn.getId().getCharacteristicEntity().equals(CharacteristicEntityLookup.constants.ITEM)){
									
									//Creating Equipment (Modem) in CCB on Meter
									 Item_Id itemKey = new Item_Id(itemId);
									 // A missing item raises InvalidItemId and skips only this
									 // entity row; the loop goes on with the rest.
									 if (isNull(itemKey.getEntity())) {
										 logger.info("Please provide the Modem(Item) in Field Activity Characteristics: ");
										 addError(MessageRepository.InvalidItemId(itemId));
										 continue;
									 }
									MeterEquipment_DTO mtrEqupDto = new MeterEquipment_DTO();
									// The meter-equipment key is meter, item and scheduled date,
									// and a new row is created only when no row with that key
									// already exists.
									MeterEquipment_Id mtrEqupId = new MeterEquipment_Id(new Meter_Id(meterId).getEntity(), itemKey.getEntity(), scheduledCreateDttm.getDate());
									mtrEqupDto.setId(mtrEqupId);
									mtrEqupDto.setComment("  ");
									mtrEqupDto.setEquipmentCount(BigDecimal.ONE);
									try{
										if (isNull(mtrEqupId.getEntity()))
				    					{
											mtrEqupDto.newEntity();
				    					}
									}catch(Exception e){
										e.printStackTrace();
										return true;
									}
								
									// Characteristic value to add on the Modem (Item)
									String itemCharVal = null;
									if (charTypeLook.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
										itemCharVal = faChar.getAdhocCharacteristicValue();
										validateCharacteristicValue(itemCharVal);
									}
									if (charTypeLook.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
										itemCharVal = faChar.getCharacteristicValue();
									}
									if (charTypeLook.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
										itemCharVal = faChar.getCharacteristicValueForeignKey1();
									}

									logger.info("Adding Char Type on Item ::::::  " + charType
											+ "  Char Val ::::::::::::::: " + itemCharVal);

									// The value is attached to the item with the same effective
									// date as the equipment row created above.
									ccbUtils.addItemChar(itemKey.getEntity(), charType,
											scheduledCreateDttm.getDate(), itemCharVal);

								}
							}

						}

						// The new meter read becomes the start read on every SA/SP row for this
						// service point.
						updateSPMtrHist(meterReadId , spId);
						logger.info("SP Mtr hist updated >>>>>>>" + fieldActivityId);
						// The history id is linked to the FA's steps whose action flag is 'IM'.
						updateFAStep(spMeterHistId, fieldActivityId.getIdValue().trim());
						logger.info("updateFAStep >>>>>>>>>>>");

						// Completing Field Activity
						FieldActivity_DTO faDto = fieldActivityId.getEntity().getDTO();
						faDto.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
						fieldActivityId.getEntity().setDTO(faDto);
						// The log row is written only on this path, after the FA has been marked
						// completed.
						insertFaLog(fieldActivityId.getIdValue().trim(), spId);
						logger.info("fa completed for Fa Id  >>>>>>>>>>>>>>  "+ fieldActivityId);
						
						return true;
					}
					return true;
				}
				logger.info("Read not added for Fa Id  >>>>>>>>>>>>>>  "+ fieldActivityId);
			}

			// Every normal return reports success; a failed unit shows up only as a thrown
			// exception.
			return true;

		}

		public void getRegisterDetail(String meterId) {
			// The map is rebuilt on each call, so registers from the previous unit's meter never
			// leak into this one.
			registerMap = new HashMap<>();
			StringBuilder registerDetailSB = new StringBuilder(
					"select REG_ID , UOM_CD, TOU_CD from CI_REG where mtr_id = :meterId");
			logger.info("Register SQL >>>>>>>> " + registerDetailSB);
			PreparedStatement meterIdPre = createPreparedStatement(registerDetailSB.toString());
			meterIdPre.bindString("meterId", meterId, "MTR_ID");
			List<SQLResultRow> registerDetailList = meterIdPre.list();
			String regId = null;
			String uomCd = null;
			String touCd = null;
			for (SQLResultRow meter : registerDetailList) {
				regId = meter.getString("REG_ID").trim();
				uomCd = meter.getString("UOM_CD").trim();
				touCd = meter.getString("TOU_CD");
				if (notNull(touCd)) {
					touCd = touCd.trim();
					// The time-of-use code is appended only when present. A register without one
					// is keyed by its unit of measure alone, so a meter whose registers share that
					// key keeps only the last row.
					uomCd = uomCd + touCd;
				}
	
				logger.info(touCd + "");
				registerMap.put(uomCd, regId);
			}
		}

		public void getMeterConfigType(String meterId) {
			// Both fields are cleared first so that a meter without a configuration row cannot
			// reuse the previous unit's values. When there are several rows, the last one read is
			// kept.
			meterConfigType = null;
			meterConfigID = null;
			StringBuilder meterConfigSB = new StringBuilder(
					"select mtrconfig.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD , mtrconfig.MTR_CONFIG_ID");
			meterConfigSB.append(" MTR_CONFIG_ID from ci_mtr mtr , ci_mtr_config mtrconfig ");
			meterConfigSB.append(" where mtr.MTR_ID = mtrconfig.MTR_ID  and mtr.MTR_ID = :meterId");
			PreparedStatement meterIdPre = createPreparedStatement(meterConfigSB.toString());
			meterIdPre.bindString("meterId", meterId, "MTR_ID");
			List<SQLResultRow> meterList = meterIdPre.list();
			for (SQLResultRow meter : meterList) {
				meterConfigType = meter.getString("MTR_CONFIG_TY_CD").trim();
				meterConfigID = meter.getString("MTR_CONFIG_ID").trim();
			}

		}

		/**
		 * Any '*' anywhere in the value raises invalidCharValue.
		 */
		private void validateCharacteristicValue(String adhocCharVal) {
			if (adhocCharVal.contains("*")) {
				addError(MessageRepository.invalidCharValue());
			}
		}

		public void updateSPMtrHist( String startMtrReadId , String spId ){
			// Every CI_SA_SP row for the service point is updated, not just one SA.
			StringBuilder updateSpMtrHistSB = new StringBuilder(" UPDATE CI_SA_SP SET START_MR_ID = :startMrId");
			updateSpMtrHistSB.append("  WHERE SP_ID = :spId");
			PreparedStatement meterHistPre = createPreparedStatement(updateSpMtrHistSB.toString());
			meterHistPre.bindString("startMrId", startMtrReadId, "MR_ID");
			meterHistPre.bindString("spId", spId, "SP_ID");
			meterHistPre.executeUpdate();
		}
		
	
		public void updateFAStep( String spMtrHistId , String fieldActivity ){
			StringBuilder updateFaStep = new StringBuilder(
					"UPDATE CI_FA_STEP SET SP_MTR_HIST_ID = :spMtrHistId");
			updateFaStep.append(" WHERE FA_STEP_TY_ACT_FLG ='IM'  AND FA_ID = :faId");
			PreparedStatement meterIdPre = createPreparedStatement(updateFaStep.toString());
			meterIdPre.bindString("spMtrHistId", spMtrHistId, "SP_MTR_HIST_ID");
			meterIdPre.bindString("faId", fieldActivity, "FA_ID");
			meterIdPre.executeUpdate();
			
		}
		
		private void insertFaLog(String faId , String spId)
		{
			StringBuilder updateFaLogInsert = new StringBuilder(
					"INSERT INTO CM_FA_COMP_LOG VALUES(CM_FA_COMP_LOG_SEQ.NEXTVAL, :faId, ");
			updateFaLogInsert.append(":spId, current_timestamp)");
			logger.info("updateFaLogInsert >>>>>>>> " + updateFaLogInsert);
			PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
			updateFaLogStmt.bindString("faId", faId, "FA_ID");
			updateFaLogStmt.bindString("spId", spId, "SP_ID");
			updateFaLogStmt.executeUpdate();
		}
	}
}
