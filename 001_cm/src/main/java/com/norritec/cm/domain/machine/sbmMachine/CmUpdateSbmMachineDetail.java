/*
 * Applies each row of the SBM machine update list to stored records. For each row it builds an old
 * key from DISCOM, MACHINE_ID and OLD_EFF_END_DT and a new key from the NEW_ fields and
 * EFF_END_DT, then validates the new key. Equal keys lead to an in-place edit of the non-key
 * fields. Different keys lead to a history check, then deletion of the old record and creation of
 * a new one.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Updates SBM machine details from the update list.
 */
public class CmUpdateSbmMachineDetail extends CmUpdateSbmMachineDetail_Gen  {

	/**
	 * Row values are held in fields and overwritten on each loop pass, so they reflect only the
	 * row being processed.
	 */
	private String discom, machineId, new_discom, new_machineId;
	private Date effEndDt, old_effEndDt;

	SbmMachine_Id sbmMachineId, new_sbmMachineId;
	SbmMachine_DTO sbmMachineDTO;

	private Logger logger = LoggerFactory
			.getLogger(CmUpdateSbmMachineDetail.class);

	/**
	 * The validator is created directly with new, not through the component factory.
	 */
	CmSbmMachineValidationComponent_Impl validate = new CmSbmMachineValidationComponent_Impl();

	@Override
	protected com.norritec.base.api.service.DataElement read(
			PageHeader pageHeaderElement) throws ApplicationError {
		/**
		 * Add custom logic here if this should be overridden. Otherwise,
		 * calls the generated code.
		 */
		return super.read(pageHeaderElement);
	}

	@Override
	protected void change(DataElement element) throws ApplicationError {
		ItemList<DataElement> rootlist = element
				.getList(CmUpdateSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPDATE_LIST.name);

		// Counts from 1 and is used as the row number in error messages.
		int rowCount = 0;

		for (DataElement de : rootlist) {

			rowCount++;

			// Populate data from Grid List

			discom = de.getString("DISCOM") == null ? null : de.getString("DISCOM").toUpperCase().trim();
			// As with DISCOM, each key value is uppercased and trimmed, so stored keys ignore case
			// and outer spaces; a missing value stays null.
			machineId = de.getString("MACHINE_ID") == null ? null : de.getString("MACHINE_ID").toUpperCase().trim();
			new_discom = de.getString("NEW_DISCOM") == null ? null : de.getString("NEW_DISCOM").toUpperCase().trim();
			new_machineId = de.getString("NEW_MACHINE_ID") == null ? null : de.getString("NEW_MACHINE_ID").toUpperCase().trim();

			effEndDt = (Date) de.get("EFF_END_DT");
			old_effEndDt = (Date) de.get("OLD_EFF_END_DT");

			// A missing end date is replaced by a fixed far-future date, so the new key always has
			// an end date.
			if (effEndDt == null) {

				effEndDt = new Date(2100, 1, 1);
			}

			// The old key locates the stored record, so its end date comes from OLD_EFF_END_DT,
			// not from the edited EFF_END_DT.
			sbmMachineId = new SbmMachine_Id(discom, machineId, old_effEndDt);
			new_sbmMachineId = new SbmMachine_Id(new_discom, new_machineId,
					effEndDt);
			// Validate for null, blank and spaces
			validate.validateForNullAndSpaceInRows(new_sbmMachineId, rowCount);

			// Equal keys mean only non-key fields change, so the record is edited in place.
			if (sbmMachineId.equals(new_sbmMachineId)) {
				try {

					// The entity is loaded by the old key, and the row's values overwrite its DTO
					// before it is written back; these values are stored exactly as sent, without
					// uppercasing.
					sbmMachineDTO = sbmMachineId.getEntity().getDTO();
					sbmMachineDTO.setDivCode(de.getString("DIVCODE"));
					sbmMachineDTO.setDivName(de.getString("DIVNAME"));
					sbmMachineDTO
							.setEffStrtDate((Date) de.get("EFF_STRT_DT"));
					sbmMachineDTO.setMachineUserId(de
							.getString("MACHINE_USER_ID"));
					sbmMachineDTO.setTown(de.getString("TOWN"));
					sbmMachineDTO.setVendor(de.getString("VENDOR"));
					sbmMachineId.getEntity().setDTO(sbmMachineDTO);

				} catch (Exception e) {
					// Matched by exact class name, so only ApplicationError itself is rethrown.
					// Any other exception, e.g. no record for the key, is logged and refused
					// with sbmMachineIdUpdated.
					if (e.getClass().getName()
							.equalsIgnoreCase(
									"com.norritec.shared.common.ApplicationError")) {
						throw (ApplicationError) e;
					}

					logger.error(e);

					this.addError(MessageRepository.sbmMachineIdUpdated());
				}

			} else {

				// No start date is passed because the update rules, chosen by the non-null old
				// key, do not use it.
				validate.checkExistingInDB(new_sbmMachineId, sbmMachineId,
						null, rowCount);

				try {

					// The key change is made by deleting the old record and then creating a new
					// one from the new key and this row's values.
					sbmMachineId.getEntity().delete();

					SbmMachine_DTO sbm_DTO = new SbmMachine_DTO();

					sbm_DTO.setId(new_sbmMachineId);
					sbm_DTO.setDivCode(de.getString("DIVCODE"));
					sbm_DTO.setDivName(de.getString("DIVNAME"));
					sbm_DTO.setEffStrtDate((Date) de.get("EFF_STRT_DT"));
					sbm_DTO.setMachineUserId(de.getString("MACHINE_USER_ID"));
					sbm_DTO.setTown(de.getString("TOWN"));
					sbm_DTO.setVendor(de.getString("VENDOR"));

					sbm_DTO.newEntity();

				} catch (Exception e) {

					// Same handling as the in-place branch: ApplicationError is rethrown, and any
					// other exception is reported as sbmMachineIdUpdated and logged.
					if (e.getClass().getName()
							.equalsIgnoreCase(
									"com.norritec.shared.common.ApplicationError")) {
						throw (ApplicationError) e;
					}

					this.addError(MessageRepository.sbmMachineIdUpdated());

					logger.error(e);

				}

			}
		}
	}
}
