/*
 * Reads the multipoint meter-read pre-staging rows that are still pending and turns each one into
 * a thread work unit that carries all of that row's columns. For each unit, a worker looks up the
 * meter's registers by badge number, but only when the read source is RADIUS or CAPITAL. If
 * registers exist, it creates a meter read upload header, an optional remark row and one register
 * reading row for each register whose unit of measure and time-of-use code match a staged value.
 * The static pendingUnits counter is started in getJobWork with the unit count and checked in
 * finalizeThreadWork. Once every unit is done, one thread records the batch run, flags every
 * staging row 'C' or 'E', copies the table into its history table and empties it.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

public class CmUploadToStgMultiPointMtr extends CmUploadToStgMultiPointMtr_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmUploadToStgMultiPointMtr.class);
	// Units of the run that no thread has finished yet.
	private static final PendingRunUnits pendingUnits = new PendingRunUnits();

	/**
	 * Runs once per run, before any worker starts. It loads every staging row flagged 'P', wraps
	 * each row in a CmUploadToStgNetMtr_Id and returns the resulting list as the run's work. The
	 * statement is closed before returning because the rows are already copied into the ids.
	 */
	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method ********");	
		logger.info("Latest Changes made on 09/8/21 ********");	
		List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			StringBuilder query1 = new StringBuilder();
			// Only rows with MR_STATUS_FLG 'P' become units; rows with any other flag are still
			// archived and deleted in validationUpdate.
			query1.append(" SELECT * FROM CM_MTR_RD_MULTIPOINT_STG ");
			query1.append(" WHERE MR_STATUS_FLG='P'  ");
			
			List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
			preparedStatement = this.createPreparedStatement(query1.toString());
			query1 = null;
			sqlRowList = preparedStatement.list();
			logger.info("no of records coming from pre staging table************" + sqlRowList.size());

			if (!sqlRowList.isEmpty()) {
			for (SQLResultRow row : sqlRowList) {
				// String.valueOf turns a null column into the text "null", so no field of the id
				// is ever a Java null; the later checks against "null" and the number parsers
				// depend on this.
				String badgeNbr = String.valueOf(row.get("BADGE_NBR"));
				String mtrSerialNbr = String.valueOf(row.get("SERIAL_NBR"));
				String manufacturer = String.valueOf(row.get("MFG_CD"));
				String readingDate = String.valueOf(row.get("READING_DTTM"));
				String mr_source_cd = String.valueOf(row.get("MR_SOURCE_CD"));
				String reading_type = String.valueOf(row.get("READING_TYPE"));
				String reading_rem = String.valueOf(row.get("READING_REM"));
				String ce_kwh = String.valueOf(row.get("CE_KWH"));
				String ce_kwh_tz1 = String.valueOf(row.get("CE_KWH_TZ1"));
				String ce_kwh_tz2 = String.valueOf(row.get("CE_KWH_TZ2"));
				String ce_kwh_tz3 = String.valueOf(row.get("CE_KWH_TZ3"));
				String ce_kwh_tz4 = String.valueOf(row.get("CE_KWH_TZ4"));
				String ce_kwh_tz5 = String.valueOf(row.get("CE_KWH_TZ5"));
				String ce_kwh_tz6 = String.valueOf(row.get("CE_KWH_TZ6"));
				String ce_kwh_tz7 = String.valueOf(row.get("CE_KWH_TZ7"));
				String ce_kwh_tz8 = String.valueOf(row.get("CE_KWH_TZ8"));
				// KVAH Values
				String ce_kvah = String.valueOf(row.get("CE_KVAH"));
				String ce_kvah_tz1 = String.valueOf(row.get("CE_KVAH_TZ1"));
				String ce_kvah_tz2 = String.valueOf(row.get("CE_KVAH_TZ2"));
				String ce_kvah_tz3 = String.valueOf(row.get("CE_KVAH_TZ3"));
				String ce_kvah_tz4 = String.valueOf(row.get("CE_KVAH_TZ4"));
				String ce_kvah_tz5 = String.valueOf(row.get("CE_KVAH_TZ5"));
				String ce_kvah_tz6 = String.valueOf(row.get("CE_KVAH_TZ6"));
				String ce_kvah_tz7 = String.valueOf(row.get("CE_KVAH_TZ7"));
				String ce_kvah_tz8 = String.valueOf(row.get("CE_KVAH_TZ8"));
								
				String md_kw = String.valueOf(row.get("MD_KW"));
				String md_kva = String.valueOf(row.get("MD_KVA"));
				String mr_status_flg = String.valueOf(row.get("MR_STATUS_FLG"));
				String cre_dttm= String.valueOf(row.get("CRE_DTTM"));
				String adjFlgValue = String.valueOf(row.get("ADJ_FLAG"));
				String commonCharges = String.valueOf(row.get("COMMON_EC_CHARGES"));
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// The id holds every column the worker needs, so a worker never reads the staging
				// row again; the staging table can be flagged and emptied at the end without
				// affecting units.
				CmUploadToStgNetMtr_Id resultId = new CmUploadToStgNetMtr_Id(badgeNbr,mtrSerialNbr,
																			 manufacturer, readingDate,
																			 mr_source_cd,reading_type,
																			 reading_rem,ce_kwh,ce_kwh_tz1,
																			 ce_kwh_tz2,ce_kwh_tz3,ce_kwh_tz4,
																			 ce_kwh_tz5,ce_kwh_tz6,ce_kwh_tz7,
																			 ce_kwh_tz8,ce_kvah,ce_kvah_tz1,
																			 ce_kvah_tz2,ce_kvah_tz3,ce_kvah_tz4,
																			 ce_kvah_tz5,ce_kvah_tz6,ce_kvah_tz7,
																			 ce_kvah_tz8,md_kw, md_kva,
																			 mr_status_flg,cre_dttm,adjFlgValue,
																			 commonCharges);
				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				logger.info("resultId:" + resultId);
				row = null;
			 }
		  }
			preparedStatement.close();
			preparedStatement = null;
			sqlRowList = null;
			logger.info("Ending in getJobWork() method");
			// The counter is told how many units exist before the work is handed out;
			// finalizeThreadWork compares each thread's unitsDone against it to find the thread
			// that finishes the run.
			pendingUnits.start(threadWorkUnitList.size());
			// Create the JobWork from the list of ThreadWorkUnits we created above.
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}
	
		public Class<Worker> getThreadWorkerClass() {
			return Worker.class;
		}
		/**
		 * Per-thread worker. Its two instance fields hold per-thread state: the current unit's
		 * data and this thread's count of units started.
		 */
		public static class Worker extends CmUploadToStgMultiPointMtr_Gen.CmUploadToStgMultiPointMtrWorker_Gen {

			/**
			 * Holds the unit currently being executed. It is reassigned at the start of every
			 * executeWorkUnit, and setMRRStageUp reads the remark from it, so it must be set
			 * before that call.
			 */
			CmUploadToStgNetMtr_Id CmUploadToStgNetMtrObj =null;
			String lastUpdatedDate = null;
			/**
			 * Counts the units this thread has entered, including any that later throw;
			 * finalizeThreadWork passes it to pendingUnits.finishedBy.
			 */
			int unitsDone = 0;
			public ThreadExecutionStrategy createExecutionStrategy() {

				return new CommitEveryUnitStrategy(this);
			}

			/**
			 * Creates the upload rows for one staged reading. The source check decides whether
			 * registers are queried. The header and remark are created once, before the register
			 * loop, so every register row can use the header id as its parent. It returns true
			 * whenever no exception escapes, even when the source is unexpected or the badge
			 * matches no meter.
			 */
			public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
				logger.info("Starting Inside executeWorkUnit() method****");
				// Incremented before any work, so a unit that fails still counts toward the
				// thread's total.
				unitsDone++;
				List<SQLResultRow> sqlRowList = null;
				PreparedStatement preparedStatement = null;

				CmUploadToStgNetMtrObj = (CmUploadToStgNetMtr_Id) unit.getPrimaryId();
				// fetching the registers of the meter
				StringBuilder query = new StringBuilder();
				
				logger.info("Meter read source coming from MDAS is****" + CmUploadToStgNetMtrObj.getMr_source_cd());
				MeterReadUpload_Id meterReadUpload_Id = null;
				// Sources other than RADIUS or CAPITAL (trimmed, any case) skip the query.
				// sqlRowList then stays null, the register loop below does not run and the unit
				// writes nothing.
				if (!CmUploadToStgNetMtrObj.getMr_source_cd().trim().equalsIgnoreCase("RADIUS") && !CmUploadToStgNetMtrObj.getMr_source_cd().trim().equalsIgnoreCase("CAPITAL")) {

					logger.info("************Unexpected meter read source is coming******");

				} else  {
					logger.info(" Under TRUST if condition ********");
					logger.info("BadgeNbr*********" + CmUploadToStgNetMtrObj.getBadgeNbr());
					queryGenerationMdas(query);
					preparedStatement = this.createPreparedStatement(query.toString());
					logger.info("Query in case of TRUST*********" + query);

					// The badge number is bound as a parameter into the register query built by
					// queryGenerationMdas.
					preparedStatement.bindString("badgeNumber", String.valueOf(CmUploadToStgNetMtrObj.getBadgeNbr()), "BADGE_NBR");

					sqlRowList = preparedStatement.list();
					logger.info("sqlRowList Size********for TRUST****************" + sqlRowList.size());

					// The upload header is created only when the meter has at least one register.
					// A badge with no registers produces no rows at all.
					if (!sqlRowList.isEmpty()) {

						logger.info("Start---setting values in set values in  CI_MR_STAGE_UP****************");
						String badgeNbr = null;
						// setMRStageUp creates the CI_MR_STAGE_UP row and returns its id, which
						// becomes the parent key of the remark row and of each register row
						// created below.
						meterReadUpload_Id = setMRStageUp(CmUploadToStgNetMtrObj, badgeNbr);
						logger.info("END---setting values in set values in  CI_MR_STAGE_UP****************");

						logger.info("Start---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
						// create values in CI_MRR_STGE_UP
						setMRRStageUp(meterReadUpload_Id);
						logger.info("End---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
					} else {
						logger.info("This meter badge number(TRUST) does't exist in CCB****" + CmUploadToStgNetMtrObj.getBadgeNbr());
					}

				}
				
				// One pass for each register of the meter; each pass creates at most one register
				// reading row under the same header.
				if (sqlRowList != null && !sqlRowList.isEmpty()) {
					for (SQLResultRow row : sqlRowList) {
						logger.info("Start for loop************************");
						String readSeq = null;
						String uomCd = null;
						String touCd = null;
						String badgeNbr =null;

						if (!CmUploadToStgNetMtrObj.getMr_source_cd().trim().equalsIgnoreCase("RADIUS") && !CmUploadToStgNetMtrObj.getMr_source_cd().trim().equalsIgnoreCase("CAPITAL")) {
							logger.info("Unexpected meter read source is coming---so can not be consumed******");

						} else   {
							// READ_SEQ, UOM_CD and TOU_CD are trimmed so that the equality checks
							// against the literal codes below are not affected by padding.
							readSeq    =  String.valueOf(row.get("READ_SEQ")).trim();						
							uomCd      = String.valueOf(row.get("UOM_CD")).trim();
							touCd      = String.valueOf(row.get("TOU_CD")).trim();						
						}

						logger.info("readSeq::::::" + readSeq);
						logger.info("uomCd::::::" + uomCd);
						logger.info("touCd:::::::" + touCd);
						logger.info("BADGE_NBR:::::::" + badgeNbr);
					
                        String kwh = "KWH";
						String kvah = "KVAH";
						String kva = "KVA";
						String kw = "KW";
					
						logger.info("Start---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");

						ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
						// READ_SEQ must be numeric text. If it is not (for example "null"), the
						// BigInteger constructor throws NumberFormatException and the unit fails.
						BigInteger read_seq = new BigInteger(readSeq);
						logger.info("read_seq:>>>>>>>>>>>>>>>>" + read_seq);
						// A register row is keyed by the header entity plus the register's read
						// sequence, so two registers with the same sequence under one header share
						// a key.
						ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(meterReadUpload_Id.getEntity(),
								read_seq);
						readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
						logger.info("readerRemarkUpload_Id:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getId());
						UnitOfMeasure_Id unitOfMeasure_Id = new UnitOfMeasure_Id(uomCd);
						readerRemarkUpload_DTO.setUnitOfMeasureId(unitOfMeasure_Id);
						logger.info("UnitOfMeasureId>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getUnitOfMeasureId());
						String tou_cd = "";
						if (tou_cd.equals(touCd)) {
							logger.info("toucd is null");
							touCd = "";
						}
						TimeOfUse_Id timeOfUse_Id = new TimeOfUse_Id(touCd);
						readerRemarkUpload_DTO.setTimeOfUseId(timeOfUse_Id);
						logger.info("TimeOfUse_Id>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getTimeOfUseId());

						// The staged reading type is compared as exact text: "60" gives REGULAR,
						// "80" gives BILLING_FORCE, and anything else, including "null" or " 60",
						// gives NO_READ.
						if (CmUploadToStgNetMtrObj.getReading_type().equals("60"))
							readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
						else if (CmUploadToStgNetMtrObj.getReading_type().equals("80"))
							readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.BILLING_FORCE);
						else
							readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.NO_READ);
						logger.info("ReadType:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getReadType());

						readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
						logger.info("IsHighLowReviewed:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getIsHighLowReviewed());

						readerRemarkUpload_DTO.setVersion(1l);
						logger.info("Version:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getVersion());
						
						String tou_Kwh = CmUploadToStgNetMtrObj.getCe_kwh();
						String tou_kvah = CmUploadToStgNetMtrObj.getCe_kvah();
						String tou_Kvah_Tz1 = CmUploadToStgNetMtrObj.getCe_kvah_tz1();
						String tou_Kvah_Tz2 = CmUploadToStgNetMtrObj.getCe_kvah_tz2();
						String tou_Kvah_Tz3 = CmUploadToStgNetMtrObj.getCe_kvah_tz3();
						String tou_Kvah_Tz4 = CmUploadToStgNetMtrObj.getCe_kvah_tz4();
						String tou_Kva = CmUploadToStgNetMtrObj.getMd_kva();
						String tou_Kw = CmUploadToStgNetMtrObj.getMd_kw();
						// Two sets of time-of-use codes feed the same KVAH slots: "22-06" or
						// "05-11" selects TZ1, "06-17" or "11-17" selects TZ2, "17-22" or "17-23"
						// selects TZ3, and only "23-05" selects TZ4.
						String tz1 = "22-06";
						String tz2 = "06-17";
						String tz3 = "17-22";
						String tzNew1 = "05-11";
						String tzNew2 = "11-17";
						String tzNew3 = "17-23";
						String tzNew4 = "23-05";
						//READING VALUE ON THE BASIS OF UOM AND TOU
						
						if (kwh.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
							setReading(readerRemarkUpload_DTO, tou_Kwh);
						} else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
							setReading(readerRemarkUpload_DTO, tou_kvah);
						} else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && (tz1.equals(touCd) || tzNew1.equals(touCd))) {
							setReading(readerRemarkUpload_DTO, tou_Kvah_Tz1);
						} else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && (tz2.equals(touCd) || tzNew2.equals(touCd))) {
							setReading(readerRemarkUpload_DTO, tou_Kvah_Tz2);
						} else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && (tz3.equals(touCd) || tzNew3.equals(touCd))) {
							setReading(readerRemarkUpload_DTO, tou_Kvah_Tz3);
						} else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && tzNew4.equals(touCd)) {
							setReading(readerRemarkUpload_DTO, tou_Kvah_Tz4);
						}

						else if (kva.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
							setReading(readerRemarkUpload_DTO, tou_Kva);
						} else if (kw.trim().equalsIgnoreCase(uomCd.trim())&& tou_cd.equals(touCd)) {
							setReading(readerRemarkUpload_DTO, tou_Kw);
						}
						logger.info("End for loop************************");

					}
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}
				preparedStatement = null;
				sqlRowList = null;
				return true;
			}

			/**
			 * A single remark row is created for the upload from READING_REM. An empty column
			 * arrives as the text "null" and creates no remark row.
			 */
			private void setMRRStageUp(MeterReadUpload_Id meterReadUpload_Id) {

				MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
				// The remark code comes straight from the staged READING_REM text and is used as
				// the remark id without trimming.
				String remark = CmUploadToStgNetMtrObj.getReading_rem();
				if ("null".equals(remark)) {
					return;
				}
				MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(remark);
				MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(meterReaderRemark_Id, meterReadUpload_Id);
				meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
				// The DTO gets only its id before newEntity creates the row, so the remark row
				// holds just the remark code and the parent upload id.
				meterReadRemarkUpload_DTO.newEntity();
			}

			/**
			 * Returns the parsed value or the given default when the text is not a number. For
			 * example, "1250.75" gives 1250.75 and "null" gives def. Only NumberFormatException is
			 * caught.
			 */
			double parseWithDefault(String aString, double def) {
				try {
					double aDouble = Double.parseDouble(aString);

					return aDouble;
				}  catch (NumberFormatException e) {
					return def;
				}
			}

			/**
			 * Parses the staged text into the register reading and then creates the register row.
			 * The caller has already set the id, unit of measure, time of use, read type, reviewed
			 * flag and version.
			 */
			private void setReading(ReaderRemarkUpload_DTO readerRemarkUpload_DTO,String tou_reading) {
				// NaN marks a reading that could not be parsed
				double def = Double.NaN;
				
				// NaN is used as the default because it cannot be a parsed result of ordinary
				// numeric text, so it separates "no number" from a real zero.
				double RegReading =parseWithDefault(tou_reading,def);
				// For unparseable text no register reading is set, but newEntity below still
				// creates the row without a reading.
				if (!Double.isNaN(RegReading)) {
					readerRemarkUpload_DTO.setRegisterReading(BigDecimal.valueOf(RegReading));
					logger.info("kwhReading" + readerRemarkUpload_DTO.getRegisterReading());
				} else {
					logger.info("kwhReading Is empty--------");

				}
				// A failure to create this register's row is printed and then rethrown, so the
				// unit fails instead of returning true.
				try {
					readerRemarkUpload_DTO.newEntity();
				} catch (RuntimeException e) {
					e.printStackTrace();
					throw e;
				}
				logger.info("success:setReading>>>>>>>>>>>>>");
				logger.info("End---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");

			}

			/**
			 * Appends a join from registers to meters on meter id, filtered by the :badgeNumber
			 * parameter. The caller must bind that name before listing.
			 */
			private void queryGenerationMdas(StringBuilder query2) {
				query2.append(" select reg.read_seq,reg.uom_cd,reg.tou_cd");
				query2.append(" from ci_reg reg,ci_mtr mtr");
				query2.append(" where mtr.mtr_id=reg.mtr_id ");
				query2.append(" and mtr.badge_nbr=:badgeNumber ");
			}


			@Override
			public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
				// Order matters here: the run record is inserted first, then the staging flags are
				// set, rows are archived and the table is emptied, and saveChanges runs before the
				// framework's own finalize. Any exception in these steps is rethrown as a
				// RunAbortedException, so a failure aborts the run instead of being logged and
				// ignored. The run record and the staging work are the run's, not a thread's: only
				// the thread that finishes the run's last units does them, once all units are done.
				try{
					if (pendingUnits.finishedBy(unitsDone)) {
						insertBatchRunInformation();
						validationUpdate();
					}
					saveChanges();
				}catch(Exception e){
					e.printStackTrace();
					logger.debug("Exception in finalizeThreadWork: "+e);
					throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
				}
				super.finalizeThreadWork();
			}
			/**
			 * Runs the end-of-run statements in a fixed order. The 'C' and 'E' flags are written
			 * first so the history copy keeps each row's final flag. The copy must come before the
			 * delete, because the delete empties the staging table without a condition.
			 */
			private void validationUpdate() {
				logger.info(" inSide ValidateUpdate method *************");
				int noOfRow =0;
				StringBuilder query = null;
				query = quGenForStsC();
				logger.info(" flag as 'C' Query****" + query);
				logger.info("Updating Amr PreStaging flag as 'C' ************");
				// Rows that have a pending RADIUS or CAPITAL upload for the current month on a
				// meter with the same serial number and manufacturer become 'C'.
				noOfRow = updateAmrPreStg(query);
				query = null;
				noOfRow =0;
				query = qryGenForUpdateMrStatusC();
				logger.info(" flag as 'C' Query****" + query);
				logger.info("Updating MR_STATUS_FLG in CM_TRUST_READ_NET_STG flag as 'C' ************");
				// Applies the same 'C' rule to CM_TRSUT_READ_MULTIPOINT_STG, matching that table's
				// serial number and manufacturer columns.
				noOfRow = updateAmrPreStg(query);
				query = null;
				noOfRow =0;
				query = quGenForStsE();
				logger.info("Updating Amr PreStaging flag as 'E' ************");
				// The 'E' condition is the NOT EXISTS counterpart of the 'C' condition, and EXISTS
				// is always true or false, so after these two updates each staging row is flagged
				// either 'C' or 'E'.
				noOfRow = updateAmrPreStg(query);
				query = null;
				query = quGenForStsInsert();
				logger.info("Moving data from pre staging table to history table***********");
				updateAmrPreStgt(query);
				query = null;
				query = quGenForStsDelete();
				logger.info("Delete from pre Staging***********");
				updateAmrPreStgt(query);
			}
			/**
			 * Runs a data-changing statement and returns the affected row count, which the caller
			 * only logs.
			 */
			private int updateAmrPreStg(StringBuilder query) {
				logger.info(" inSide updateAmrPreStg method *************");
				PreparedStatement preparedStatement = null;
				preparedStatement = this.createPreparedStatement(query.toString());
				int noOfRow = preparedStatement.executeUpdate();
				logger.info("noOfRow effected by query  ******" + noOfRow);
				preparedStatement.close();

				return noOfRow;
			}

			/**
			 * Runs a statement without reading a row count; it is used for the history insert and
			 * the delete.
			 */
			private void updateAmrPreStgt(StringBuilder query) {
				logger.info(" inSide updateAmrPreStg method *************");
				PreparedStatement preparedStatement = null;
				preparedStatement = this.createPreparedStatement(query.toString());
				preparedStatement.execute();
				preparedStatement.close();

			}

			/**
			 * Builds the 'C' update for CM_MTR_RD_MULTIPOINT_STG. The month is the system month
			 * abbreviation in upper case, joined to the four-digit year with a hyphen, and it is
			 * matched against READ_DTTM formatted as 'MON-YYYY'. Only uploads whose read date
			 * falls in the month the batch runs in are counted.
			 */
			private StringBuilder quGenForStsC()  {

				StringBuilder query = new StringBuilder();
				
				String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();			
				int year = getSystemDateTime().getYear();	
				
				query.append("   UPDATE CM_MTR_RD_MULTIPOINT_STG OUT_MTR_RD_STG SET MR_STATUS_FLG = 'C'  ");
				query.append("   where exists ( SELECT  1  ");
				query.append("\t FROM CI_MR_STAGE_UP MR_STAG_UP,CI_MTR MTR\t ");
				query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD in ('RADIUS','CAPITAL') ");
				// The month and year are placed into the SQL as literal text rather than bound, so
				// the text must match Oracle's 'MON' output for the session language.
				query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '"+month+"-"+year+"'  ");
				
				query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");		
				query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
				query.append("   AND trim(OUT_MTR_RD_STG.MFG_CD) = TRIM(MFG_CD)  ");
				query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' )  " );																								
				 logger.info("Update query for Flag value 'C'**** "+query);
				 
				return  query;

			}

			/**
			 * Builds the 'E' update for CM_MTR_RD_MULTIPOINT_STG. It uses the same subquery as
			 * quGenForStsC under NOT EXISTS, so a staging row gets 'E' exactly when it would not
			 * get 'C'.
			 */
			private StringBuilder quGenForStsE()  {
				StringBuilder query = new StringBuilder();
				
				String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();			
				int year = getSystemDateTime().getYear();	
				
				query.append("   UPDATE CM_MTR_RD_MULTIPOINT_STG OUT_MTR_RD_STG SET MR_STATUS_FLG='E'  ");
				query.append("   where  Not exists (   SELECT  1  ");
				query.append("\t FROM CI_MR_STAGE_UP MR_STAG_UP , CI_MTR MTR\t ");
				query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD in ('RADIUS','CAPITAL') ");
				query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '"+month+"-"+year+"'  ");
				
				query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");		
				query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
				query.append("   AND trim(OUT_MTR_RD_STG.MFG_CD) = TRIM(MFG_CD)  ");
				query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' ) " );					
				
				logger.info("  Update query for Flag value 'E'**** "+query);
				
				return  query;

			}

			/**
			 * Builds the 'C' update for CM_TRSUT_READ_MULTIPOINT_STG, with that table aliased as
			 * CM_TRUST_READ_NET_STG inside the correlated subquery.
			 */
			private StringBuilder qryGenForUpdateMrStatusC()  {
				StringBuilder query = new StringBuilder();
				
				String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();			
				int year = getSystemDateTime().getYear();	
				

				query.append("   UPDATE CM_TRSUT_READ_MULTIPOINT_STG  CM_TRUST_READ_NET_STG SET MR_STATUS_FLG = 'C'  ");
				query.append("   where exists ( SELECT  1  ");
				query.append("   FROM CI_MR_STAGE_UP MR_STAG_UP,CI_MTR MTR   ");
				query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD in ('RADIUS','CAPITAL')  ");
				query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '"+month+"-"+year+"'  ");
				query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");		
				query.append("   AND trim(CM_TRUST_READ_NET_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
				query.append("   AND trim(CM_TRUST_READ_NET_STG.MFG_CD) = TRIM(MFG_CD)  ");
				query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' )  " );																								
				logger.info("Update query for Flag value 'C'**** "+query);
				 
				return  query;

			}

			/**
			 * Builds the 'E' counterpart of qryGenForUpdateMrStatusC for
			 * CM_TRSUT_READ_MULTIPOINT_STG, using the alias CM_TRUST_READ_STG.
			 */
			private StringBuilder qryGenForUpdateMrStatusE()  {
				StringBuilder query = new StringBuilder();
				
				String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();			
				int year = getSystemDateTime().getYear();	
				
				query.append("   UPDATE CM_TRSUT_READ_MULTIPOINT_STG  CM_TRUST_READ_STG SET MR_STATUS_FLG='E'  ");
				query.append("   where  Not exists (   SELECT  1  ");
				query.append("   FROM CI_MR_STAGE_UP MR_STAG_UP , CI_MTR MTR     ");
				query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD in ('RADIUS','CAPITAL')  ");
				query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '"+month+"-"+year+"'  ");
				query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");		
				query.append("   AND trim(CM_TRUST_READ_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
				query.append("   AND trim(CM_TRUST_READ_STG.MFG_CD) = TRIM(MFG_CD)  ");
				query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' ) " );	
				
				logger.info("  Update query for Flag value 'E'**** "+query);
				
				return  query;

			}
			/**
			 * Copies every staging row into the history table. Because the source side is SELECT
			 * *, the staging table's columns must appear in the same order and number as this
			 * explicit column list; a column added to or reordered in the staging table breaks the
			 * insert.
			 */
			private StringBuilder quGenForStsInsert() {
				logger.info("######Inserting null value to new added columns BILL_ID and BILL_CRE_DTTM in table CM_MTR_RD_MULTIPOINT_STG_HIST. ######################" );
				StringBuilder query = new StringBuilder();
				logger.info("inserting data into table CM_MTR_RD_MULTIPOINT_STG_HIST from table CM_MTR_RD_MULTIPOINT_STG *************");
				query.append(" INSERT INTO CM_MTR_RD_MULTIPOINT_STG_HIST(BADGE_NBR,SERIAL_NBR,MFG_CD,READING_DTTM,MR_SOURCE_CD,READING_TYPE,READING_REM,CE_KWH,CE_KWH_TZ1,CE_KWH_TZ2,CE_KWH_TZ3,CE_KWH_TZ4,CE_KWH_TZ5,CE_KWH_TZ6,CE_KWH_TZ7,CE_KWH_TZ8,CE_KVAH,CE_KVAH_TZ1,CE_KVAH_TZ2,CE_KVAH_TZ3,CE_KVAH_TZ4,CE_KVAH_TZ5,CE_KVAH_TZ6,CE_KVAH_TZ7,CE_KVAH_TZ8,MD_KW,MD_KVA,MR_STATUS_FLG,CRE_DTTM,ACCT_ID,BILL_STATUS_FLG,ACCT_DTTM, TOTAL_POWER_SUPPLY_AVAL,ADJ_FLAG,COMMON_EC_CHARGES) SELECT * FROM CM_MTR_RD_MULTIPOINT_STG");
				logger.info(" Updated Insert query *********" +query);
			
				return query;
			}

			/**
			 * Builds an unconditional delete, so every staging row is removed, including rows that
			 * were not 'P' when the run started.
			 */
			private StringBuilder quGenForStsDelete() {
				StringBuilder query = new StringBuilder();
				logger.info("delete data from CM_MTR_RD_MULTIPOINT_STG*************");
				query.append(" delete FROM CM_MTR_RD_MULTIPOINT_STG ");
				return query;
			}

			

			/**
			 * Inserts one CM_BATCH_RUN row with the batch control code, the batch number and the
			 * process date-time formatted as 'YYYYMMDD:HH24:MI:SS'; the fourth column gets an
			 * empty string. The insert depends on that table's column order.
			 */
			private void insertBatchRunInformation() {
				String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
				PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
				insertPreparedStatement.bindString("batchCd", String.valueOf(this.getBatchControlId().getIdValue()), "BATCH_CD");
				insertPreparedStatement.bindString("batchNbr", String.valueOf(this.getBatchNumber()), "BATCH_NBR");
				insertPreparedStatement.bindDateTime("batchDateTime", this.getProcessDateTime());
				insertPreparedStatement.executeUpdate();
				if (insertPreparedStatement != null) {
					insertPreparedStatement.close();
				}
				insertPreparedStatement = null;
				logger.info("Inserted data in CM_BATCH_RUN for CMCSMR***********");

			}

		}

		/**
		 * Creates the CI_MR_STAGE_UP header for one staged reading and returns its id. The badge
		 * number is set only for the RADIUS and CAPITAL sources, the status is PENDING, the read
		 * source is the staged source code and the reading may be used on a bill.
		 */
		static MeterReadUpload_Id setMRStageUp(CmUploadToStgNetMtr_Id CmUploadToStgObj , String badgeNbr){
			MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
			if (!CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("RADIUS") && !CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("CAPITAL"))
			{
				logger.info("Unexpected meter read source is coming*********");
			}
			else
				meterReadUpload_DTO.setBadgeNumber(CmUploadToStgObj.getBadgeNbr());

			String readt = CmUploadToStgObj.getReadingDate();			
			DateTime readDateTime = null;
			try {
				// The staged date text is converted from the "yyyy-MM-dd HH:mm:ss" pattern to
				// "yyyy-MM-dd-HH.mm.ss" before parseIso. If either step throws, the message is
				// logged and the header is created with a null read date-time.
				readt = (CommonUtils.formatBusinessDate(readt, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd-HH.mm.ss"));
				readDateTime = DateTime.parseIso(readt);
				logger.info("After parsing readDateTime*******" +readDateTime);

			}
			catch (Exception ex) {
				logger.info("ex"+ex.getMessage());
			}
			
			meterReadUpload_DTO.setReadDateTime(readDateTime);
			// The finalize queries look for uploads with MR_UP_STATUS_FLG 'P', so the status set
			// here affects whether the staging row is later flagged 'C'.
			meterReadUpload_DTO.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
			String amr = CmUploadToStgObj.getMr_source_cd();
			logger.info("amr**********" +amr);
			MeterReadSource_Id meterReadSource_Id = new MeterReadSource_Id(amr);
			meterReadUpload_DTO.setMeterReadSourceId(meterReadSource_Id);
			meterReadUpload_DTO.setCanUseOnBill(Bool.valueOf(true));

			MeterReadUpload meterReadUpload = null;

			try {
				meterReadUpload = meterReadUpload_DTO.newEntity();

			} catch (RuntimeException e) {
				logger.info("RuntimeException***********" +e.getMessage());
				e.printStackTrace();
			}
			MeterReadUpload_Id meterReadUpload_Id = meterReadUpload.getId();
			
			logger.info("Meter Read Upload Id ***********: "+ meterReadUpload_Id);
			logger.info("BadgeNumber*********" + meterReadUpload.getBadgeNumber());
			logger.info("getReadDateTime" +meterReadUpload.getReadDateTime());
			logger.info("readt*******" +readt);
			logger.info("getMeterReadUploadStatus" + meterReadUpload.getMeterReadUploadStatus());
			logger.info("MeterReadSourceId" + meterReadUpload.getMeterReadSource().getId());
			logger.info("getCanUseOnBill()" + meterReadUpload.getCanUseOnBill());
			return meterReadUpload_Id;
		}

		/**
		 * Immutable-by-use value holder that carries one staging row's columns from getJobWork to
		 * a worker as the unit's primary id. Every field is the String.valueOf text of a column.
		 */
		private final static class CmUploadToStgNetMtr_Id implements Id {
			String badgeNbr = null;
			String mtrSerialNbr = null;
			String manufacturer = null;
			String readingDate = null;
			String mr_source_cd = null;
			String reading_type = null;
			String reading_rem  = null;
			String ce_kwh  = null;
			String ce_kwh_tz1  = null;
			String ce_kwh_tz2  = null;
			String ce_kwh_tz3  = null;
			String ce_kwh_tz4  = null;
			String ce_kwh_tz5  = null;
			String ce_kwh_tz6  = null;
			String ce_kwh_tz7  = null;
			String ce_kwh_tz8  = null;
			String ce_kvah = null;
			String ce_kvah_tz1  = null;
			String ce_kvah_tz2  = null;
			String ce_kvah_tz3  = null;
			String ce_kvah_tz4  = null;
			String ce_kvah_tz5  = null;
			String ce_kvah_tz6  = null;
			String ce_kvah_tz7  = null;
			String ce_kvah_tz8  = null;
			
			String md_kw  = null;
			String md_kva  = null;
			String mr_status_flg = null;
			String cre_dttm=null;
			String adjFlgValue=null;
			String commonCharges=null;			
			
			/**
			 * Stores each argument through its setter. The setters only assign, so the order of
			 * the calls does not matter.
			 */
			public CmUploadToStgNetMtr_Id(String badgeNbr, String mtrSerialNbr, String manufacturer, String readingDate, String mr_source_cd,String reading_type,
										  String reading_rem, String ce_kwh, String ce_kwh_tz1, String ce_kwh_tz2, String ce_kwh_tz3,
										  String ce_kwh_tz4, String ce_kwh_tz5, String ce_kwh_tz6, String ce_kwh_tz7, String ce_kwh_tz8,
										  String ce_kvah, String ce_kvah_tz1, String ce_kvah_tz2, String ce_kvah_tz3, String ce_kvah_tz4,
										  String ce_kvah_tz5, String ce_kvah_tz6, String ce_kvah_tz7, String ce_kvah_tz8, String md_kw ,
										  String md_kva, String mr_status_flg, String cre_dttm, String adjFlgValue,String commonCharges ) {
				
				setBadgeNbr(badgeNbr);
				setMtrSerialNbr(mtrSerialNbr);
				setReadingDate(readingDate);
				setManufacturer(manufacturer);
				setMr_source_cd( mr_source_cd);
				setReading_type(reading_type);
				setReading_rem(reading_rem);
				setCe_kvah(ce_kvah);
				setCe_kvah_tz1(ce_kvah_tz1);
				setCe_kvah_tz2(ce_kvah_tz2);
				setCe_kvah_tz3(ce_kvah_tz3);
				setCe_kvah_tz4(ce_kvah_tz4);
				setCe_kvah_tz5(ce_kvah_tz5);
				setCe_kvah_tz6(ce_kvah_tz6);
				setCe_kvah_tz7(ce_kvah_tz7);
				setCe_kvah_tz8(ce_kvah_tz8);
				setCe_kwh(ce_kwh);
				setCe_kwh_tz1(ce_kwh_tz1);
				setCe_kwh_tz2(ce_kwh_tz2);
				setCe_kwh_tz3(ce_kwh_tz3);
				setCe_kwh_tz4(ce_kwh_tz4);
				setCe_kwh_tz5(ce_kwh_tz5);
				setCe_kwh_tz6(ce_kwh_tz6);
				setCe_kwh_tz7(ce_kwh_tz7);
				setCe_kwh_tz8(ce_kwh_tz8);
				setMd_kva(md_kva);
				setMd_kw(md_kw);
				setMr_status_flg(mr_status_flg);
				setCre_dttm(cre_dttm);
				setAdjFlg(adjFlgValue);
				setCECharge(commonCharges);
			
			}
			/**
			 * Always reports a non-null id, even when every field holds the text "null".
			 */
			@Override
			public boolean isNull() {
				
				return false;
			}

			/**
			 * Only the badge number is appended, so two units for the same badge render
			 * identically in logs and messages.
			 */
			public void appendContents(StringBuilder builder) {
				builder.append(badgeNbr);			}
			public String getBadgeNbr() {
				return badgeNbr;
			}

			public void setBadgeNbr(String badgeNbr) {
				this.badgeNbr = badgeNbr;
			}
			public String getCe_kvah() {
				return ce_kvah;
			}

			public void setCe_kvah(String ce_kvah) {
				this.ce_kvah = ce_kvah;
			}

			public String getCe_kvah_tz1() {
				return ce_kvah_tz1;
			}

			public void setCe_kvah_tz1(String ce_kvah_tz1) {
				this.ce_kvah_tz1 = ce_kvah_tz1;
			}

			public String getCe_kvah_tz2() {
				return ce_kvah_tz2;
			}

			public void setCe_kvah_tz2(String ce_kvah_tz2) {
				this.ce_kvah_tz2 = ce_kvah_tz2;
			}

			public String getCe_kvah_tz3() {
				return ce_kvah_tz3;
			}

			public void setCe_kvah_tz3(String ce_kvah_tz3) {
				this.ce_kvah_tz3 = ce_kvah_tz3;
			}

			public String getCe_kvah_tz4() {
				return ce_kvah_tz4;
			}

			public void setCe_kvah_tz4(String ce_kvah_tz4) {
				this.ce_kvah_tz4 = ce_kvah_tz4;
			}

			public String getCe_kvah_tz5() {
				return ce_kvah_tz5;
			}

			public void setCe_kvah_tz5(String ce_kvah_tz5) {
				this.ce_kvah_tz5 = ce_kvah_tz5;
			}

			public String getCe_kvah_tz6() {
				return ce_kvah_tz6;
			}

			public void setCe_kvah_tz6(String ce_kvah_tz6) {
				this.ce_kvah_tz6 = ce_kvah_tz6;
			}

			public String getCe_kvah_tz7() {
				return ce_kvah_tz7;
			}

			public void setCe_kvah_tz7(String ce_kvah_tz7) {
				this.ce_kvah_tz7 = ce_kvah_tz7;
			}

			public String getCe_kvah_tz8() {
				return ce_kvah_tz8;
			}

			public void setCe_kvah_tz8(String ce_kvah_tz8) {
				this.ce_kvah_tz8 = ce_kvah_tz8;
			}

			public String getCe_kwh() {
				return ce_kwh;
			}

			public void setCe_kwh(String ce_kwh) {
				this.ce_kwh = ce_kwh;
			}

			public String getCe_kwh_tz1() {
				return ce_kwh_tz1;
			}

			public void setCe_kwh_tz1(String ce_kwh_tz1) {
				this.ce_kwh_tz1 = ce_kwh_tz1;
			}

			public String getCe_kwh_tz2() {
				return ce_kwh_tz2;
			}

			public void setCe_kwh_tz2(String ce_kwh_tz2) {
				this.ce_kwh_tz2 = ce_kwh_tz2;
			}

			public String getCe_kwh_tz3() {
				return ce_kwh_tz3;
			}

			public void setCe_kwh_tz3(String ce_kwh_tz3) {
				this.ce_kwh_tz3 = ce_kwh_tz3;
			}

			public String getCe_kwh_tz4() {
				return ce_kwh_tz4;
			}

			public void setCe_kwh_tz4(String ce_kwh_tz4) {
				this.ce_kwh_tz4 = ce_kwh_tz4;
			}

			public String getCe_kwh_tz5() {
				return ce_kwh_tz5;
			}

			public void setCe_kwh_tz5(String ce_kwh_tz5) {
				this.ce_kwh_tz5 = ce_kwh_tz5;
			}

			public String getCe_kwh_tz6() {
				return ce_kwh_tz6;
			}

			public void setCe_kwh_tz6(String ce_kwh_tz6) {
				this.ce_kwh_tz6 = ce_kwh_tz6;
			}

			public String getCe_kwh_tz7() {
				return ce_kwh_tz7;
			}

			public void setCe_kwh_tz7(String ce_kwh_tz7) {
				this.ce_kwh_tz7 = ce_kwh_tz7;
			}

			public String getCe_kwh_tz8() {
				return ce_kwh_tz8;
			}

			public void setCe_kwh_tz8(String ce_kwh_tz8) {
				this.ce_kwh_tz8 = ce_kwh_tz8;
			}

			public String getManufacturer() {
				return manufacturer;
			}

			public void setManufacturer(String manufacturer) {
				this.manufacturer = manufacturer;
			}

			public String getMd_kva() {
				return md_kva;
			}

			public void setMd_kva(String md_kva) {
				this.md_kva = md_kva;
			}

			public String getMd_kw() {
				return md_kw;
			}

			public void setMd_kw(String md_kw) {
				this.md_kw = md_kw;
			}

			public String getMtrSerialNbr() {
				return mtrSerialNbr;
			}

			public void setMtrSerialNbr(String mtrSerialNbr) {
				this.mtrSerialNbr = mtrSerialNbr;
			}

			public String getReadingDate() {
				return readingDate;
			}

			public void setReadingDate(String readingDate) {
				this.readingDate = readingDate;
			}
			public String getCre_dttm() {
				return cre_dttm;
			}

			public void setCre_dttm(String cre_dttm) {
				this.cre_dttm = cre_dttm;
			}
			

			public String getAdjFlg() {
				return adjFlgValue;
			}

			public void setAdjFlg(String adjFlgValue) {
				this.adjFlgValue = adjFlgValue;
			}
			public String getCECharge() {
				return commonCharges;
			}

			public void setCECharge(String commonCharges) {
				this.commonCharges = commonCharges;
			}
			
			public String getMr_source_cd() {
				return mr_source_cd;
			}

			public void setMr_source_cd(String mr_source_cd) {
				this.mr_source_cd = mr_source_cd;
			}
			public String getMr_status_flg() {
				return mr_status_flg;
			}

			public void setMr_status_flg(String mr_status_flg) {
				this.mr_status_flg = mr_status_flg;
			}

			public String getReading_rem() {
				return reading_rem;
			}

			public void setReading_rem(String reading_rem) {
				this.reading_rem = reading_rem;
			}

			public String getReading_type() {
				return reading_type;
			}

			public void setReading_type(String reading_type) {
				this.reading_type = reading_type;
			}	
		}

}
