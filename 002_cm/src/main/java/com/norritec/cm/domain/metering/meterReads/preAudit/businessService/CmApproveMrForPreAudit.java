/*
 * Approves selected meter reads in a pre-audit check. The caller passes two comma-separated header
 * values, one of meter read ids and one of pre-check read ids, which are paired by position. Each
 * pair's CmChkPradtRd row is set to APPROVED if no criterion failed and it is not pending. A
 * second pass then runs one SQL update per pair that sets MTR_STATUS_FLG to 'F' on the linked
 * meter. The two input strings are echoed back unchanged.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * This maintainence script is to approve single MR id
 */

public class CmApproveMrForPreAudit extends CmApproveMrForPreAudit_Gen 
{

	//call logger
	Logger logger = LoggerFactory.getLogger(CmApproveMrForPreAudit.class);



	@Override

	protected DataElement read(PageHeader pageHeader) throws ApplicationError 
	{
		//call structure data element root
		DataElement root = new DataElement();

		//extract parameters from serviceInputdata(which is CMPREMRIDROW, CMPRECHKRDIDROW)
		String mrIdvalues =getInputHeader().get(CmApproveMrForPreAudit_Gen.STRUCTURE.HEADER.CMPREMRIDROW);
		// Both header values must be non-null, because the update splits them without checking.
		String preChkReadIdvalues =getInputHeader().get(CmApproveMrForPreAudit_Gen.STRUCTURE.HEADER.CMPRECHKRDIDROW);

		//call method
		updatePreAuditStatusApprove(mrIdvalues,preChkReadIdvalues);

		//put service inputdata [each structured parameters into respective structured data]  
		root.put(STRUCTURE.CMPREMRIDROW, mrIdvalues);
		// The output holds only the two input strings as received, with no result of the updates.
		root.put(STRUCTURE.CMPRECHKRDIDROW, preChkReadIdvalues);
		return root;
	}


	/*
	 * For implementing single Mr approve functionality single - Mr id approval
	 */

	public void updatePreAuditStatusApprove(String mrIds,String preChkRdIds)
	{

		//split single parameter to arrays
		String[]  mrIdValues= mrIds.split(",");
		String[] preChkRdValues=preChkRdIds.split(",");



		//hashmap to store keys-map values to prechk read and mr id
		Map<String, String> map = new HashMap<String, String>();

		PreparedStatement preparedStatement = null;
		for (int count = 0; count < mrIdValues.length; count++) 
		{
			// The map is keyed by meter read id, so a repeated id keeps only its last pre-check
			// read id. If the second list is shorter than the first, indexing fails; if it is
			// longer, the extra values are ignored.
			map.put(mrIdValues[count], preChkRdValues[count]);

		}


		// HashMap iteration order is unspecified, so pairs are not processed in input order.
		for (Map.Entry<String, String> entry : map.entrySet())
		{	
			Query<CmChkPradtRd> chkNegativeConsQuery=createQuery(" from CmChkPradtRd cmChkRd where cmChkRd.meterReadId=:mrIdfromUi  and cmChkRd.id.preChkRdId=:preChkRdIdfromUi");

			chkNegativeConsQuery.bindStringProperty("mrIdfromUi", CmChkPradtRd.properties.meterReadId, entry.getKey().trim());
			chkNegativeConsQuery.bindStringProperty("preChkRdIdfromUi", CmChkPradtRd.properties.preChkRdId, entry.getValue().trim());

			// The row is matched on both the meter read id and the pre-check read id of the pair.
			CmChkPradtRd_Id	rdId=chkNegativeConsQuery.firstRow().getId();
			String criteriaKwh=chkNegativeConsQuery.firstRow().getPreAdtCritKwh();
			String criteriaKvah=chkNegativeConsQuery.firstRow().getPreAdtCritKvah();  
			String criteriaDt=chkNegativeConsQuery.firstRow().getDtFailureCrt();

			CmChkPradtRd rdEntity=rdId.getEntity();


			// approve only reads without a failed criterion that are not pending
			if(!(criteriaKwh.trim().equalsIgnoreCase("Negative Usage".trim())|| criteriaKvah.trim().equalsIgnoreCase("Negative Usage".trim())||criteriaDt.trim().equalsIgnoreCase("Current Read Date not in RSP".trim()))
					&& !rdEntity.getDTO().getPreAuditStatus().toString().trim().equals("PEND"))

			{
				CmChkPradtRd_DTO prChkRdDTO =rdEntity.getDTO();
				prChkRdDTO.setPreAuditStatus(PreAuditStatusLookup.constants.APPROVED);	
				// Writing the DTO back through setDTO is what stores the APPROVED status.
				rdEntity.setDTO(prChkRdDTO);

			}

		}


		// This pass runs for every pair, whether or not the first pass approved it, and it repeats
		// the criterion checks in SQL.
		for (Map.Entry<String, String> entry : map.entrySet())
		{
			StringBuilder query =new StringBuilder() ;

			query.append(" update CI_MTR ");
			query.append(" set MTR_STATUS_FLG='F' ");
			query.append(" where MTR_ID in ");
			query.append(" ( ");
			query.append(" select mtr.MTR_ID from CM_CHK_PRADT_RD rd, CI_MR_REM rem,CI_MTR_CONFIG config,CI_MTR mtr  ");
			query.append(" where rd.MR_ID= rem.MR_ID ");
			query.append(" and rd.MTR_CONFIG_ID= config.MTR_CONFIG_ID ");
			query.append(" and mtr.MTR_ID= config.MTR_ID ");
			query.append(" and rd.PRE_CHK_RD_ID=:prChkRdId ");
			// Only reads carrying one of the listed reader remark codes reach the meter update.
			query.append(" and rem.READER_REM_CD in('GB','MB','MDS','MF','MNF','HOLE') ");
			// In SQL, a NULL criterion column makes <> unknown, so a read with any of these three
			// columns NULL is excluded from the update.
			query.append(" and rd.PR_ADT_CRIT_KVAH<>:status1 ");
			query.append(" and rd.PR_ADT_CRIT_KWH<>:status2  ");
			query.append(" and rd.DATE_FAILURE_CRT<>:status3 ");
			query.append(" ) ");
			preparedStatement = createPreparedStatement(query.toString());

			preparedStatement.bindStringProperty("prChkRdId", CmChkPradtRd.properties.preChkRdId, entry.getValue().trim());
			preparedStatement.bindString("status1", "Negative Usage".trim(), "CmChkPradtRd.properties.preAdtCritKvah"); 
			preparedStatement.bindString("status2", "Negative Usage".trim(), "CmChkPradtRd.properties.preAdtCritKwh");
			preparedStatement.bindString("status3", "Current Read Date not in RSP".trim(), "CmChkPradtRd.properties.dtFailureCrt");

			// The row count returned only selects the log message.
			Integer queryExecute=preparedStatement.executeUpdate();
			if (queryExecute!=0)
			{
				logger.info("status successfully updated" + queryExecute);
			}
			else
			{
				logger.info("no records found to update METER STATUS");
			}

		}





	}


}
