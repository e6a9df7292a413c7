/*
 * Validates SBM machine keys for uploads and updates, reporting each problem through addError with
 * a row-numbered message. validateForNullAndSpaceInRows requires machine id and discom to be
 * present and free of spaces. checkExistingInDB loads the latest stored record for the new key's
 * machine id and discom, then applies update rules when an old key is given and add rules when it
 * is null.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Validation functions for SBM machine records.
 */
public class CmSbmMachineValidationComponent_Impl extends GenericBusinessComponent implements
		CmSbmMachineValidationComponent {

	private Logger logger = LoggerFactory
			.getLogger(CmSbmMachineValidationComponent_Impl.class);

	@Override
	public void validateForNullAndSpaceInRows(SbmMachine_Id sbmMachineId1,int rowCount) {
		logger.info("CmSbmMachineValidationComponent_Impl.validateForNullAndSpaceInRows()");
		// validate mandatory fields

		if (isBlankOrNull(sbmMachineId1.getMachineId())) {

			// Each failing check adds its own error, so one row can report several problems.
			this.addError(MessageRepository.sbmMachineUploadData("Machine Id", rowCount));
		}
		if (isBlankOrNull(sbmMachineId1.getDiscom())) {

			this.addError(MessageRepository.sbmMachineUploadData("Discom", rowCount));
		}
		
		// Callers that trim first, as CmUpdateSbmMachineDetail does, leave only inner spaces to
		// catch here; for example "M 01" fails.
		if (sbmMachineId1.getMachineId().contains(" ")) {

			this.addError(MessageRepository.sbmMachineSpaceError("Machine Id", rowCount));
		}
		
		if (sbmMachineId1.getDiscom().contains(" ")) {

			this.addError(MessageRepository.sbmMachineSpaceError("Discom", rowCount));
		}
	}

	@Override
	public void checkExistingInDB(SbmMachine_Id sbmMacId_new,
			SbmMachine_Id sbmMacId_old, Date strtDt, int row) {
		logger.info("CmSbmMachineValidationComponent_Impl.checkExistingInDB()");
		// maxDate is the end date requested in the new key.
		Date maxDate=sbmMacId_new.getEffEndDt();
		// Rebuilt from year, month and day so that comparisons ignore the time of day.
		Date curDate=new Date(this.getSystemDateTime().getYear(),
				this.getSystemDateTime().getMonth(),
				this.getSystemDateTime().getDay());
		// Matches every stored record with the new key's machine id and discom, whatever its end
		// date.
		Query<SbmMachine> query = this
				.createQuery("from SbmMachine sbmMac "
						+ "where sbmMac.id.machineId=:machine_id and "
						+ "sbmMac.id.discom=:discom");
		query.bindStringProperty("discom", SbmMachine.properties.discom,
				sbmMacId_new.getDiscom());
		query.bindStringProperty("machine_id", SbmMachine.properties.machineId,
				sbmMacId_new.getMachineId());
		query.addResult("SbmMachineId", "sbmMac.id");
		query.addResult("effEndDt", "sbmMac.id.effEndDt");
		// latest end date first
		query.orderBy("effEndDt", -1);
		// When no record exists for the pair, none of the checks below run.
		if (this.notNull(query.firstRow())) {
			QueryResultRow resultRow = (QueryResultRow) query.firstRow();
			SbmMachine_Id sbmMacId = (SbmMachine_Id) resultRow.getId(
					"SbmMachineId", SbmMachine.class);
			// A non-null old key means an existing record is being updated.
			if (this.notNull(sbmMacId_old)) {
				if (sbmMacId.equals(sbmMacId_new)) {
					this.addError(MessageRepository.sbmMachineExists(row));
				}
				// Only the latest record may be updated; if the newest end date belongs to another
				// record, for example when the key pair was changed to one that already has
				// history, the update is refused.
				if (sbmMacId.equals(sbmMacId_old)) {
					// The end-date rule applies only while the stored record is open past today;
					// for example, a stored end after today with a requested end of yesterday
					// gives an error.
					if (sbmMacId.getEffEndDt().isAfter(curDate)) {
						if (!maxDate.isSameOrAfter(curDate)) {
							this.addError(MessageRepository
									.sbmMachineEffEndDateError(
											"Effective end date must be greater than or equal to system date",
											row));
						}
					}
				} else {
					this.addError(MessageRepository
							.sbmMachineEffEndDateError(
									"This record cannot be updated", row));
				}

			} else {
				if (sbmMacId.equals(sbmMacId_new)) {
					this.addError(MessageRepository.sbmMachineExists(row));
				}
				// For an add, the start date must not fall before the latest stored end date; a
				// latest end on day 10 with a start on day 9 fails, and a start on day 10 passes.
				if (!sbmMacId.getEffEndDt().isSameOrBefore(strtDt)) {
					this.addError(MessageRepository
							.sbmMachineEffEndDateError(
									"Effective start date must be same or greater than max end effective date",
									row));
				}
				// The error is raised when the end date is before today or before the start
				// date. Failing either of the two is refused.
				if (!sbmMacId_new.getEffEndDt().isSameOrAfter(curDate)
						|| !sbmMacId_new.getEffEndDt().isSameOrAfter(strtDt)) {
					this.addError(MessageRepository
							.sbmMachineEffEndDateError(
									"Effective end date must be same or greater than system date and start effective date",
									row));
				}
			}
		}

	}

}
