/*
 * Completes a meter-replacement field activity in one JDBC transaction, using five header inputs:
 * the field activity ID, the stop and start meter read IDs, a stock location and a dial factor.
 * read() looks up the removed and installed meter configurations from field activity steps 1 and
 * 2. It then runs a chain of helpers, and each later step runs only if the one before it returned
 * true. The helpers share the session connection and the dateTime captured when the instance is
 * built. Work is committed only when every step succeeds and the completion algorithm has run;
 * once the inputs are present, any other outcome rolls back and sets IN_ERROR_SW with an error
 * message.
 */
package com.norritec.cm.domain.meterReplacement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepUploadStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityUploadStatusLookup;
import com.norritec.ccb.api.lookup.LocationHistoryTypeLookup;
import com.norritec.ccb.api.lookup.MeterOnOffStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterLocationHistory_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_DTO;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CmMeterReplacementBusinessComp_Impl;
import com.norritec.cm.domain.fieldWork.CMFACOMPLNC_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class CmCreateFAUploadStgService extends
		CmCreateFAUploadStgService_Gen {

	private static final Logger	logger		= LoggerFactory.getLogger(CmCreateFAUploadStgService.class);

	/**
	 * Business component used for the lookups: meter configuration IDs by step, SP/meter history
	 * IDs by configuration, and read date/times by meter read ID.
	 */
	CmMeterReplacementBusinessComp_Impl mtrRepComp = new CmMeterReplacementBusinessComp_Impl();
	/**
	 * Captured once when the service is built, so the location histories, the staging work time
	 * and the step event times of one completion all share this one timestamp.
	 */
	DateTime dateTime = getSystemDateTime();
	/**
	 * Created in read() right after auto-commit is turned off; the finally block treats a non-null
	 * value as the sign that the transaction was opened, and closes it.
	 */
	Statement statement = null;
	FrameworkSession session = (FrameworkSession) (SessionHolder
			.getSession());
	/**
	 * Connection taken from the framework session at construction; every update in this class runs
	 * through it, so they all fall into the one transaction that read() commits or rolls back.
	 */
	Connection con = session.getConnection();
	
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("CmCreateFAUploadStgService.read()");
		// All five header values are required; if any of them is empty or null, nothing is written
		// and IN_ERROR_SW is set with a prompt to supply them.
		String faId = getInputHeader().get(STRUCTURE.HEADER.FA_ID);
		String stopMR = getInputHeader().get(STRUCTURE.HEADER.STOP_MR_ID);
		String startMR = getInputHeader().get(STRUCTURE.HEADER.START_MR_ID);
		String stkLoc = getInputHeader().get(STRUCTURE.HEADER.STK_LOC_CD);
		String dialFactor = getInputHeader().get(STRUCTURE.HEADER.MF_LBL)
				.trim();
		boolean flag = false;
		
		DataElement rootElement = new DataElement();

		if (!(StringUtilities.isEmptyOrNull(dialFactor))
				&& !(StringUtilities.isEmptyOrNull(stkLoc))
				&& !(StringUtilities.isEmptyOrNull(stopMR))
				&& !(StringUtilities.isEmptyOrNull(startMR))
				&& !(StringUtilities.isEmptyOrNull(faId))) {

			FieldActivity_Id fieldActivityId = new FieldActivity_Id(faId);
			FieldActivity_DTO fieldActivityDTO = fieldActivityId.getEntity().getDTO();
			// Step 1 of the field activity carries the meter being removed and step 2 the meter
			// being installed; the staging step rows use the same sequence numbers.
			BigInteger faStepSeq = new BigInteger("1");
			String oldMtrConfigId = mtrRepComp.fetchMeterConfigId(fieldActivityId,
					faStepSeq);

			faStepSeq = new BigInteger("2");
			String newMtrConfigId = mtrRepComp.fetchMeterConfigId(fieldActivityId,
					faStepSeq);

			try {
				logger.info("Auto Commit false");
				// Auto-commit is off so that the staging rows, history updates and events below
				// are committed together, and only after every step has succeeded.
				con.setAutoCommit(false);
				statement = con.createStatement();

				// Each nested condition gates the next, so the first helper that returns false
				// skips everything after it and leaves flag false, which sends the finally block
				// to rollback.
				if (createFAUplaodStaging(fieldActivityId, stkLoc,
						oldMtrConfigId, newMtrConfigId, stopMR, startMR)) {

					// The old configuration's SP/meter history ID is reused for the removal read,
					// the removal event, the removal location history and the remove-meter step.
					ServicePointMeterHistory_Id spMeterHistoryIdRemove = mtrRepComp
							.fetchspMtrHistId(oldMtrConfigId);

					if (updateSpMtrHistRemovalMrId(stopMR,
							spMeterHistoryIdRemove.getTrimmedValue())) {

						// Sequence 99999 with REMOVAL and OFF marks the closing event on the old
						// meter's history; the install event below uses sequence 0 with INSTALL
						// and ON.
						String seq = "99999";
						String mtrEventTypeFlg = ServicePointMeterEventTypeLookup.constants.REMOVAL.toString();
						String onOffStatusFlag = MeterOnOffStatusLookup.constants.OFF.toString();	

						if (updateSpMtrEvent(spMeterHistoryIdRemove
								.getTrimmedValue(), seq, stopMR,
								mtrEventTypeFlg, onOffStatusFlag)) {
							logger
									.info("Updating  Meter location history for Removal Meter");
							// The removed meter is recorded at the supplied stock location with
							// type SP_REMOVAL; the install history below sets no stock location.
							MeterLocationHistory_DTO mtrLocHist = new MeterLocationHistory_DTO();
							mtrLocHist.setMeterId(new MeterConfiguration_Id(oldMtrConfigId).getEntity().getMeter()
									.getId());
							mtrLocHist.setLocationDateTime(dateTime);
							mtrLocHist.setLocationHistoryType(LocationHistoryTypeLookup.constants.SP_REMOVAL);
							mtrLocHist.setSpMeterHistoryId(spMeterHistoryIdRemove);
							mtrLocHist.setStockLocationId(new StockLocation_Id(stkLoc));
							mtrLocHist.newEntity();

							logger
									.info("Insert new Installed meter details @ SP/Meter History");

							// A new SP/meter history row ties the field activity's service point
							// to the new configuration, with the dial factor as installation
							// constant, so "1.5" becomes 1.5; a non-numeric value makes the
							// constructor throw, which ends in rollback.
							ServicePointMeterHistory_DTO spMtrHist_DTO2 = new ServicePointMeterHistory_DTO();
							spMtrHist_DTO2.setServicePointId(fieldActivityDTO
									.getServicePointId());
							spMtrHist_DTO2.setMeterConfigurationId(new MeterConfiguration_Id(newMtrConfigId));
							spMtrHist_DTO2.setInstallationConstant(new BigDecimal(
											dialFactor));
							spMtrHist_DTO2.newEntity();

							// Looked up after the new history row is added above, because the
							// install event, the install location history and the install step all
							// need its ID.
							ServicePointMeterHistory_Id spMeterHistoryIdInstall = mtrRepComp
									.fetchspMtrHistId(newMtrConfigId);
									seq = "0";
									mtrEventTypeFlg = ServicePointMeterEventTypeLookup.constants.INSTALL.toString();
									onOffStatusFlag = MeterOnOffStatusLookup.constants.ON.toString();
									
							if (updateSpMtrEvent(spMeterHistoryIdInstall
									.getTrimmedValue(), seq, startMR,
									mtrEventTypeFlg, onOffStatusFlag)) {

								logger
										.info("Updating Meter location history for new Meter");
								MeterLocationHistory_DTO mtrLocHistInst = new MeterLocationHistory_DTO();
								mtrLocHistInst
										.setMeterId(new MeterConfiguration_Id(newMtrConfigId).getEntity().getMeter()
												.getId());
								mtrLocHistInst.setLocationDateTime(dateTime);
								mtrLocHistInst
										.setLocationHistoryType(LocationHistoryTypeLookup.constants.SP_INSTALL);
								mtrLocHistInst
										.setSpMeterHistoryId(spMeterHistoryIdInstall);
								mtrLocHistInst.newEntity();

								// Both updates must return true; updateFAFlag also sets the field
								// activity status to COMPLETED through its entity.
								if (updateFAFlag(fieldActivityId,
										fieldActivityDTO, spMeterHistoryIdRemove
												.getTrimmedValue(),
										spMeterHistoryIdInstall
												.getTrimmedValue())
										&& updateFAUplStgFlag(fieldActivityId)) {
									
									// The CMFACOMPLNC algorithm component runs on the field
									// activity as the last step, and flag becomes true only after
									// it returns, so an exception from it leads to rollback.
									Algorithm algorithm = new Algorithm_Id(
											"CMFACOMPLNC").getEntity();
									CMFACOMPLNC_Impl cmFaComplImpl = (CMFACOMPLNC_Impl) algorithm
									.getAlgorithmComponent(CMFACOMPLNC_Impl.class);
									cmFaComplImpl.setFieldActivity(fieldActivityId.getEntity());
									cmFaComplImpl.invoke();
									logger.info("Meter Chars posted");
									flag = true;

									logger.info("Field Activity Completed!!!");
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// An ApplicationError, matched by class name, is rethrown so the caller sees it;
				// the finally block still runs first and, with flag false, rolls back. Any other
				// exception is only logged and also ends in rollback.
				if(e.getClass().getName().equalsIgnoreCase("com.norritec.shared.common.ApplicationError")){
					throw (ApplicationError)e;
				} else {
					logger.error(e);
				}			
			} finally {
				// Commit happens only when the transaction was opened and the whole chain
				// finished; a commit that fails is rolled back and reported as an error.
				if (statement != null && flag == true) {
					try {
						con.commit();
						statement.close();
						rootElement.put(STRUCTURE.IN_ERROR_SW,false);
					} catch (SQLException sqlExp) {
						logger.error(sqlExp);
						try {
							logger.info("Transaction Rolled Back!!");
							con.rollback();
							statement.close();
						} catch (SQLException rbExp) {
							logger.error(rbExp);
						}
						rootElement.put(STRUCTURE.IN_ERROR_SW,true);
						addError(MessageRepository.otpMessage("Unable to complete Field Activity"));
					}
				} else {
					try {
						logger.info("Transaction Rolled Back!!");
						con.rollback();
						statement.close();
						rootElement.put(STRUCTURE.IN_ERROR_SW,true);
						addError(MessageRepository.otpMessage("Unable to complete Field Activity"));
					} catch (Exception e) {
						logger.error(e);
					}
				}
			}
		} else {
			rootElement.put(STRUCTURE.IN_ERROR_SW,true);
			addError(MessageRepository.otpMessage("Please provide required values to complete Field Activity"));
		}
		return rootElement;
	}

	// Runs an update with bound string parameters on the shared connection
	private int executeUpdate(String query, String... params) throws SQLException {
		PreparedStatement preparedStatement = con.prepareStatement(query);
		try {
			// Placeholders are 1-based, so params[0] binds to the first ?; every value, dates and
			// numbers included, is bound as a string.
			for (int i = 0; i < params.length; i++) {
				preparedStatement.setString(i + 1, params[i]);
			}
			return preparedStatement.executeUpdate();
		} finally {
			// Closed even when executeUpdate throws, so a failed step leaves no statement open.
			preparedStatement.close();
		}
	}

	/**
	 * Writes the upload staging header row and its two step rows, remove meter as step 1 and
	 * install meter as step 2, all PENDING; it returns true only if exactly 3 rows were inserted,
	 * one per statement.
	 */
	private boolean createFAUplaodStaging(FieldActivity_Id faId,
			String stockLoc, String removalMtrConfigId,
			String installMtrConfigId, String removeMrId, String installMrId) {
		logger.info("CmCreateFAUploadStgService.createFAUplaodStaging()");
		int count = 0;
		boolean flag = false;
		// Status, step action and on/off values come from lookup constants joined into the SQL
		// text, while the caller-supplied values are bound as parameters.
		String faStageUpQuery = new StringBuilder("insert into ci_fa_stage_up (fa_id,fa_up_status_flg,worked_by,work_dttm,version,DESCRLONG)  values(?,'")
				.append(FieldActivityUploadStatusLookup.constants.PENDING.toString().trim())
				.append("','REP-1',?,'1','  ')")
				.toString();
		String[] faStageUpParams = { faId.getIdValue().trim(),
				dateTime.toString().trim() };

		String faUpStepQuery1 = new StringBuilder("insert into ci_fa_stp_stgup (fa_id,step_seq_nbr,fa_stp_up_stat_flg,fa_step_ty_act_flg,badge_nbr,read_dttm,discon_loc_cd,on_off_flg,version,event_dttm,stk_loc_cd)  values(?,'1','")
				.append(FieldActivityStepUploadStatusLookup.constants.PENDING.toString().trim())
				.append("','")
				.append(FieldActivityStepTypeActionLookup.constants.REMOVE_METER.toString().trim())
				.append("',?,?,' ','")
				.append(MeterOnOffStatusLookup.constants.OFF.toString().trim())
				.append("','1',?,?)").toString();
		// Badge numbers and read date/times are resolved before any insert and outside the try, so
		// a lookup that throws here escapes this method's catch and reaches read().
		String[] faUpStepParams1 = { faId.getIdValue().trim(),
				new MeterConfiguration_Id(removalMtrConfigId).getEntity().getMeter()
						.getBadgeNumber().trim(),
				String.valueOf(mtrRepComp.fetchMeterReadDttm(removeMrId)),
				dateTime.toString().trim(),
				stockLoc.trim() };

		// The install step leaves stk_loc_cd blank and binds four values: the FA ID, the badge
		// number, the read time and the event time.
		String faUpStepQuery2 = new StringBuilder("insert into ci_fa_stp_stgup (fa_id,step_seq_nbr,fa_stp_up_stat_flg,fa_step_ty_act_flg,badge_nbr,read_dttm,discon_loc_cd,on_off_flg,version,event_dttm,stk_loc_cd)  values(?,'2','")
				.append(FieldActivityStepUploadStatusLookup.constants.PENDING.toString().trim())
				.append("','")
				.append(FieldActivityStepTypeActionLookup.constants.INSTALL_METER.toString().trim())
				.append("',?,?,' ','")
				.append(MeterOnOffStatusLookup.constants.ON.toString().trim())
				.append("','1',?,' ')")
				.toString();
		String[] faUpStepParams2 = { faId.getIdValue().trim(),
				new MeterConfiguration_Id(installMtrConfigId).getEntity().getMeter()
						.getBadgeNumber().trim(),
				String.valueOf(mtrRepComp.fetchMeterReadDttm(installMrId)),
				dateTime.toString().trim() };

		try {
			count += executeUpdate(faStageUpQuery, faStageUpParams);
			count += executeUpdate(faUpStepQuery1, faUpStepParams1);
			count += executeUpdate(faUpStepQuery2, faUpStepParams2);
			logger.info("createFAUplaodStaging: count: " + count);
		} catch (Exception e) {
			logger.error(e);
		}

		if (count == 3) {
			logger.info("Field Activity Upload staging updated");
			flag = true;
		}
		return flag;
	}

	/**
	 * Stamps the old SP/meter history with the stop read ID and that read's date/time as
	 * removal_dttm; it returns true only if exactly one row matched the history ID.
	 */
	private boolean updateSpMtrHistRemovalMrId(String stopMrId,
			String removalSpMtrHistId) {
		logger.info("CmCreateFAUploadStgService.updateSpMtrHistRemovalMrId()");
		int count = 0;
		boolean flag = false;

		String updateMrIdQuery = "update ci_sp_mtr_hist set removal_mr_id=?, removal_dttm=? where sp_mtr_hist_id=?";
		String removalDttm = String.valueOf(mtrRepComp.fetchMeterReadDttm(stopMrId));

		try {
			count += executeUpdate(updateMrIdQuery, stopMrId, removalDttm,
					removalSpMtrHistId);
			logger.info("updateSpMtrHistRemovalMrId: count: " + count);
		} catch (Exception e) {
			logger.error(e);
		}

		if (count == 1) {
			logger.info("SP/Meter History updated with removal MR Id");
			flag = true;
		}

		return flag;
	}

	/**
	 * Inserts one SP/meter event for the given history, sequence, read, event type and on/off flag
	 * with version 1; it returns true when one row was inserted and false if the insert threw.
	 */
	private boolean updateSpMtrEvent(String installSpMtrHistId, String seq,String mrId, String mtrEventTyp,
			String onOffStatus) {
		logger
				.info("CmCreateFAUploadStgService.updateSpMtrEventRemovalMrId()");
		int count = 0;
		boolean flag = false;

		String insertQuery = "insert into ci_sp_mtr_evt (sp_mtr_hist_id,seqno,mr_id,sp_mtr_evt_flg,mtr_on_off_flg,version) values(?, ?, ?, ?, ?, '1')";

		try {
			count += executeUpdate(insertQuery, installSpMtrHistId, seq, mrId,
					mtrEventTyp, onOffStatus);
			logger.info("updateSpMtrEvent: count: " + count);
		} catch (Exception e) {
			logger.error(e);
		}

		if (count == 1) {
			logger.info("SP/Meter Event updated");
			flag = true;
		}

		return flag;
	}

	/**
	 * Points the REMOVE_METER step at the removal history and the INSTALL_METER step at the
	 * install history. The field activity is set to COMPLETED only when the two updates touch
	 * exactly 2 rows in all, so two remove-meter steps would give 3 and leave it open.
	 */
	private boolean updateFAFlag(FieldActivity_Id faId,
			FieldActivity_DTO faDTO, String removalSpMtrHistId, String installSpMtrHistId) {
		logger.info("CmCreateFAUploadStgService.updateFAFlag()");
		int count = 0;
		boolean flag = false;

		String updSpmhIdQuery1 = new StringBuilder(
				"update ci_fa_step set sp_mtr_hist_id=? where fa_id=?")
				.append(" and fa_step_ty_act_flg='").append(FieldActivityStepTypeActionLookup.constants.REMOVE_METER.toString()).append("'").toString();
		
		String updSpmhIdQuery2 = new StringBuilder(
				"update ci_fa_step set sp_mtr_hist_id=? where fa_id=?")
				.append(" and fa_step_ty_act_flg='").append(FieldActivityStepTypeActionLookup.constants.INSTALL_METER.toString()).append("'").toString();
		
		try {
			count += executeUpdate(updSpmhIdQuery1, removalSpMtrHistId,
					faId.getTrimmedValue());
			count += executeUpdate(updSpmhIdQuery2, installSpMtrHistId,
					faId.getTrimmedValue());
			logger.info("updateFAFlag count: " + count);
		} catch (Exception e) {
			logger.error(e);
		}

		if (count == 2) {
			faDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
			// The changed status takes effect only once the DTO is set back on the entity.
			faId.getEntity().setDTO(faDTO);
			logger.info("FA status flag COMPLETED");
			flag = true;
		}
		return flag;
	}

	/**
	 * Marks the staging step rows COMPLETE and the staging header COMPLETED, expecting 3 rows in
	 * all: the two step rows and the one header row that createFAUplaodStaging inserted.
	 */
	private boolean updateFAUplStgFlag(FieldActivity_Id fa_Id)

	{
		logger.info("CmCreateFAUploadStgService.updateFAUplStgFlg()");
		int count = 0;
		boolean flag = false;

		String faUplStepQuery = new StringBuilder(
				"update ci_fa_stp_stgup set fa_stp_up_stat_flg='")
				.append(FieldActivityStepUploadStatusLookup.constants.COMPLETE.toString())
				.append("' where fa_id=?").toString();
		String faUplQuery = new StringBuilder(
				"update ci_fa_stage_up set fa_up_status_flg='").append(FieldActivityStatusLookup.constants.COMPLETED.toString())
				.append("' where fa_id=?").toString();
		
		try {
			count += executeUpdate(faUplStepQuery, fa_Id.getTrimmedValue());
			count += executeUpdate(faUplQuery, fa_Id.getTrimmedValue());
			logger.info("updateFAUplStgFlag : count : " + count);
		} catch (Exception e) {
			logger.error(e);
		}
		if (count == 3) {
			logger.info("Field activity upload staging flag completed");
			flag = true;
		}
		return flag;
	}

}
