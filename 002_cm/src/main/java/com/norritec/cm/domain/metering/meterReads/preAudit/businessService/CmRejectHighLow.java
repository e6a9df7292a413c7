/*
 * Handles pre-audit reads flagged for high or low consumption. The read method takes two
 * comma-separated id lists from the page header, meter read ids and pre-check read ids, and passes
 * them to updatePreAuditStAppMtrStFaulty. A first pass checks each pair's stored kWh and kVAh
 * criteria and raises an error for each pair that has neither value. If any pair matches, a second
 * pass sets each paired meter's status to FAULTY and the check read's pre-audit status to
 * APPROVED. Changes are saved one pair at a time.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Reject High Low PreAudit
 */
public class CmRejectHighLow extends CmRejectHighLow_Gen {

	Logger logger = LoggerFactory.getLogger(CmApproveMrForPreAudit.class );

	/**
	 * Method to read the information for page.
	 * 
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		DataElement root = new DataElement();
		String mrIdvalues = getInputHeader().get(
				CmRejectHighLow_Gen.STRUCTURE.HEADER.CMPREMRIDROW);
		String preChkReadIdvalues = getInputHeader().get(
				CmRejectHighLow_Gen.STRUCTURE.HEADER.CMPRECHKRDIDROW);
		// Updates run before the response is built, and both raw header strings are then echoed
		// back unchanged.
		updatePreAuditStAppMtrStFaulty(mrIdvalues, preChkReadIdvalues);
		
		root.put(CmRejectHighLow_Gen.STRUCTURE.CMPREMRIDROW, mrIdvalues);
		root.put(CmRejectHighLow_Gen.STRUCTURE.CMPRECHKRDIDROW, preChkReadIdvalues);
		return root;
	}
	
	/*
	 * Checks the given pre-check reads for high/low consumption and, if any
	 * qualifies, marks the meters faulty and approves the reads.
	 */
	public void updatePreAuditStAppMtrStFaulty(String mrIds, String preChkRdIds) {
		String[] mrIdValues = mrIds.split(",");
		String[] preChkRdValues = preChkRdIds.split(",");
		boolean isHiLowFailed = false;

		/**
		 * Creates a new HashMap object map.
		 */
		Map<String, String> map = new HashMap<String, String>();
		Meter mtrEntity = null;

		// Ids pair by position, so "A,B" with "1,2" gives A to 1 and B to 2. A repeated meter read
		// id keeps only its last pre-check read id.
		for (int count = 0; count < mrIdValues.length; count++) {
			map.put(mrIdValues[count], preChkRdValues[count]);
		}
		for (Map.Entry<String, String> entry : map.entrySet()) {
			Query<CmChkPradtRd> chkNegativeConsQuery = createQuery(" from CmChkPradtRd cmChkRd"+
					" where cmChkRd.meterReadId=:mrIdfromUi " +
					" and cmChkRd.id.preChkRdId=:preChkRdIdfromUi");
			chkNegativeConsQuery.bindStringProperty("mrIdfromUi",
					CmChkPradtRd.properties.meterReadId, entry.getKey().trim());
			chkNegativeConsQuery.bindStringProperty("preChkRdIdfromUi", CmChkPradtRd.properties.preChkRdId,
					entry.getValue().trim());
			// FETCHING PRECHECKREAD ID.
			CmChkPradtRd_Id rdId = chkNegativeConsQuery.firstRow()
					.getId();
			// Fetching kwh and kvah cr value
			final String criteriaKwh = chkNegativeConsQuery.firstRow()
					.getPreAdtCritKwh();
			final String criteriaKvah = chkNegativeConsQuery.firstRow()
					.getPreAdtCritKvah();
			final CmChkPradtRd rdEntity = rdId.getEntity();

			// Stored criteria are trimmed and compared without regard to case, so " high
			// consumption " on either the kWh or the kVAh criterion counts. Any other pair of
			// values adds a noHighLowRead error for that entry.
			if (criteriaKwh.trim().equalsIgnoreCase(
					"High Consumption".trim())
					|| criteriaKwh.trim().equalsIgnoreCase(
							"Low Consumption".trim())
					|| criteriaKvah.trim().equalsIgnoreCase(
							"High Consumption".trim())
					|| criteriaKvah.trim().equalsIgnoreCase(
							"Low Consumption".trim())) {
				isHiLowFailed = true;
			} else {
				addError(MessageRepository.noHighLowRead());
			}
		}
		// The flag is set once any entry matches. This pass then walks every entry of the map, not
		// only the matching ones, and looks each check read up again.
		if (isHiLowFailed == true) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				Query<CmChkPradtRd> chkNegativeConsQuery = createQuery(
						" from CmChkPradtRd cmChkRd"+
						" where cmChkRd.meterReadId=:mrIdfromUi " +
						" and cmChkRd.id.preChkRdId=:preChkRdIdfromUi");
				chkNegativeConsQuery.bindStringProperty("mrIdfromUi",
						CmChkPradtRd.properties.meterReadId, entry.getKey().trim());
					chkNegativeConsQuery.bindStringProperty("preChkRdIdfromUi", CmChkPradtRd.properties.preChkRdId,
							entry.getValue().trim());
				CmChkPradtRd_Id rdId = chkNegativeConsQuery.firstRow()
						.getId();
				final CmChkPradtRd rdEntity = rdId.getEntity();
				try {
					// startChanges and saveChanges bracket each entry. An ApplicationError thrown
					// inside is caught and added as an error, so the loop goes on to the next
					// entry.
					startChanges();
					final MeterRead_Id meterRead_Id = new MeterRead_Id(rdEntity.getDTO().getMeterReadId());
					if (notNull(meterRead_Id.getEntity())) {
						// The meter is reached through the meter read's meter configuration.
						mtrEntity = meterRead_Id.getEntity().getMeterConfiguration().getMeter();
					} else {
						addError(
								MessageRepository.invalidEntity("MeterRead : " + rdEntity.getDTO().getMeterReadId().trim()));
					}

					// The meter is set FAULTY and the check read's pre-audit status APPROVED
					// together. Each is updated by reading its DTO, changing one field and writing
					// it back.
					if (notNull(mtrEntity)) {
						final Meter_DTO mtrDTO = mtrEntity.getDTO();
						mtrDTO.setMeterStatus(MeterStatusLookup.constants.FAULTY);
						mtrEntity.setDTO(mtrDTO);
						final CmChkPradtRd_DTO prChkRdDTO = rdEntity.getDTO();
						prChkRdDTO.setPreAuditStatus(PreAuditStatusLookup.constants.APPROVED);
						rdEntity.setDTO(prChkRdDTO);
					}

					saveChanges();
				} catch (ApplicationError e) {
					ServerMessage sm = e.getServerMessage();
					addError(sm);
				}
			}// meter fault status update

		}
	}

}
