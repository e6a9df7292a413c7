package com.norritec.cm.domain.item.maintenanceExt;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_DTO;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * This class is used for creating a new record in custom table CM_REPORT_SUB.
*/

public class CmReportSubmission extends CmReportSubmission_Gen {
	/**
	 * Held as a field so afterChange can close the statement that insertData opens.
	 */
	PreparedStatement instPrepareStatement = null;
	private static final Logger logger = LoggerFactory
			.getLogger(CmReportSubmission.class);

	/*
	 * afterchange 
	 * This method is used for checking whether user has rights to the particular report and creating records in CM_REPORT_SUB's table
	 */
	@SuppressWarnings("cast")
	public void afterChange(DataElement originalItem) {
		logger.info(" *********************afterChange************--> ");
		PreparedStatement selectPrepareStatement = null;
		String excp_flag = null;
		String excp_msg = "";

		// Get Report Code from Component
		ReportDefinition_DTO rdDTO = (ReportDefinition_DTO) originalItem.getPrimaryRow();
		ReportDefinition_Id rdId = rdDTO.getId();
		// Trimmed so the check and the insert both use the same code.
		String reportCode = rdId.getIdValue().toString().trim();
		logger.info(" *********************reportCode************--> "
				+ reportCode);

		// Get User Id from Component Context
		String UserId = getActiveContextUser().getId().getIdValue().trim();
		logger.info(" *********************UserId************--> " + UserId);

		logger.info(" *********************getSystemDateTime************--> "
				+ getSystemDateTime());

		// checking whether user has rights to the particular report
		selectPrepareStatement = this
				.createPreparedStatement("SELECT EXCP_FLG, EXCP_MSG FROM TABLE(CISADM.CM_APP_SERVICE.CM_REPORT_CHECK(:USERID, :REPORTCD))");
		selectPrepareStatement.bindString("USERID", UserId, "USER_ID");
		selectPrepareStatement.bindString("REPORTCD", reportCode, "REPORT_CD");
		// Each returned row is handled on its own, so two rows without the Y flag insert two
		// records.
		List<SQLResultRow> rowcases = selectPrepareStatement.list();
		if (!rowcases.isEmpty()) {
			for (SQLResultRow row : rowcases) {
				excp_flag = row.getString("EXCP_FLG");
				logger.info(" *********************excp_flag************--> "
						+ excp_flag + "after");

				// Any flag other than Y is treated as permission. The comparison is trimmed and
				// case-insensitive.
				if (excp_flag.trim().equalsIgnoreCase("Y")) {
					excp_msg = row.getString("EXCP_MSG");
					logger.info(" *********************excp_msg************--> "
							+ excp_msg);
					// The check's own message text becomes the error, and no record is inserted
					// for that row.
					addError(MessageRepository.customMessage(excp_msg, "",
							"", "", ""));
				} else {
					// A runtime failure in the insert is only logged, so it adds no error to the
					// change.
					try {
						insertData(reportCode, UserId);
						instPrepareStatement.close();
					} catch (RuntimeException e) {
						logger.info(" *********************exception found************-->"
								+ e.getMessage());
					} finally {
						selectPrepareStatement.close();
					}
				}
			}
		}
		selectPrepareStatement.close();
	}

	
	// This method is used to execute the insert statement to create new record in table CM_REPORT_SUB
	public void insertData(String reportCode, String UserId) {
		// CRE_DTTM takes the database's CURRENT_TIMESTAMP, not the application system time logged
		// above.
		instPrepareStatement = createPreparedStatement(" insert into CISADM.CM_REPORT_SUB ( REPORT_CD,  USER_ID,   CRE_DTTM)  "
				+ " values( :REPORTCD,"
				+ " :USERID,"
				+ "CURRENT_TIMESTAMP)");
		instPrepareStatement.bindString("REPORTCD", reportCode, "REPORT_CD");
		instPrepareStatement.bindString("USERID", UserId, "USER_ID");
		instPrepareStatement.execute();
	}
}
