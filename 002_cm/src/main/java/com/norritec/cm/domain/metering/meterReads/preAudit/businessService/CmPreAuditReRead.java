/*
 * Marks pre-audit check reads for re-read. The read method takes two comma-separated id lists from
 * the page header, meter read ids and pre-check read ids, and passes them to
 * updatePreAuditStatusReRead. That method pairs the ids by position, finds the CmChkPradtRd row
 * for each pair and sets its pre-audit status to REREAD. Only the meter read id list is returned.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.HashMap;
import java.util.Map;

public class CmPreAuditReRead extends CmPreAuditReRead_Gen {

	/**
	 * Method to read the information for page.
	 * 
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {

		DataElement root = new DataElement();
		String mrIdvalues = getInputHeader().get(
				CmPreAuditReRead_Gen.STRUCTURE.HEADER.CMPREMRIDROW);
		String preChkReadIdvalues = getInputHeader().get(
				CmPreAuditReRead_Gen.STRUCTURE.HEADER.CMPRECHKRDIDROW);
		
		// The status change is made while serving a read, so this page query changes stored check
		// reads as a side effect before the response is built.
		updatePreAuditStatusReRead(mrIdvalues, preChkReadIdvalues);
		
		root.put(CmPreAuditReRead_Gen.STRUCTURE.CMPREMRIDROW, mrIdvalues);		
		return root;
	}

	public void updatePreAuditStatusReRead(String mrIds, String preChkRdIds){
		
		// Ids pair by position: mrIds "A, B" with preChkRdIds "1,2" give A to 1 and B to 2, with
		// spaces trimmed when bound. A meter read id given twice keeps only its last pairing, and
		// map order need not follow input order.
		String[] mrIdValues = mrIds.split(",");
		String[] preChkRdValues = preChkRdIds.split(",");
		Map<String, String> map = new HashMap<String, String>();
		
		for (int count = 0; count < mrIdValues.length; count++) {
			map.put(mrIdValues[count], preChkRdValues[count]);
		}

		for (Map.Entry<String, String> entry : map.entrySet()) {
			// The row must match both the meter read id and the pre-check read id part of its key.
			Query<CmChkPradtRd> chkNegativeConsQuery = createQuery(
					" from CmChkPradtRd cmChkRd"+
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

		    final CmChkPradtRd_DTO prChkRdDTO =  rdEntity.getDTO();
	    	// The DTO is read from the entity and written back, so only the pre-audit status
	    	// changes.
	    	prChkRdDTO.setPreAuditStatus(PreAuditStatusLookup.constants.REREAD);
	    	rdEntity.setDTO(prChkRdDTO);	    	
		}
	}
}
