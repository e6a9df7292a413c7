/*
 * Writes one header row to CM_SBM_HDR_STG from an uploaded SBM file. The caller must fill
 * allFixedDataRowsList and eachRow through the setters before calling UploadData. UploadData reads
 * fixed positions from those lists, turns the read date into a DateTime and binds all values into
 * a single insert.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.ParseException;
import java.util.ArrayList;

public class CMSBMDataUploadToStgTables extends GenericBusinessComponent {

	private Logger logger = LoggerFactory.getLogger(CMSBMDataUploadToStgTables.class);

	/**
	 * Fixed-data fields of the file; index 6 holds the machine id.
	 */
	private ArrayList allFixedDataRowsList = new ArrayList();

	/**
	 * Fields of one data row, read by position: 0 bill id, 12 read date, 41 account, 50
	 * sub-division, 51 DT code.
	 */
	private ArrayList eachRow = new ArrayList();

	private CommonUtils commonUtils = null;

	public void UploadData(String fileName) {

		commonUtils = new CommonUtils();
		
		String SBMMachineId = String.valueOf(allFixedDataRowsList.get(6)).toUpperCase();
		logger.info("SBM Machine Id >>>>>>> "+SBMMachineId);
		
		

		String SBMBillId = String.valueOf(eachRow.get(0)).toUpperCase();
		
		String acctId = String.valueOf(eachRow.get(41));


		String SubDiv = String.valueOf(eachRow.get(50));
		
		logger.info(" SDO >>>>>>>>>> "+SubDiv);
		String DTCode = String.valueOf(eachRow.get(51));

		String ReadDttm = String.valueOf(eachRow.get(12));
		DateTime ReadDttm_Dt=null;
		// The read date arrives as dd-MM-yyyy and is rewritten as dd-MMM-yyyy before parsing; if
		// either step throws, the error is logged and the read time stays null.
		if( ReadDttm!=null && !ReadDttm.trim().equals("") ) {

			try {
				ReadDttm = commonUtils.formatBusinessDate(commonUtils.CheckNull(ReadDttm).trim(), "dd-MM-yyyy", "dd-MMM-yyyy");
				logger.info("Befor format Read DTTM >>>> "+ReadDttm);
				ReadDttm_Dt = DateTime.fromString(ReadDttm, new DateFormat("dd-MMM-yyyy"));
				logger.info("After Formt >>>>>"+ReadDttm_Dt);
			} catch (ParseException e) {
				logger.info("Parse Exception "+ e.getMessage() );
			}
			catch (Exception e) {
				logger.info("Format Exception "+e.getMessage());
			}

		}


		PreparedStatement addServicePointCharStmt = null;

		StringBuilder insertStmt = new StringBuilder("INSERT INTO CM_SBM_HDR_STG (CM_FILE_NAME , ACCT_ID , SDO , DT_CODE ,SBM_BILL_ID , UPLOAD_DTTM , METER_READ_DTTM , MACHINE_ID ) VALUES (");
		
		insertStmt.append(":fileName,");
		insertStmt.append(":acctId,");
		insertStmt.append(":subDiv,");
		insertStmt.append(":dtCode,");
		insertStmt.append(":sbmBillId,");
		
		// The upload time comes from the database clock and is not bound.
		insertStmt.append(" current_timestamp , ");
		// The read time is bound as a parameter. A null value is stored as NULL.
		insertStmt.append(":readDttm,");
		insertStmt.append(":machineId)");
		
		
		
		logger.info("insertStmt >>>>>>>>>>>> "+insertStmt.toString());

		addServicePointCharStmt= this.createPreparedStatement(insertStmt.toString());
		addServicePointCharStmt.bindString("fileName", fileName, null);
		addServicePointCharStmt.bindString("acctId", acctId, null);
		addServicePointCharStmt.bindString("subDiv", SubDiv, null);
		addServicePointCharStmt.bindString("dtCode", DTCode, null);
		addServicePointCharStmt.bindString("sbmBillId", SBMBillId, null);
		addServicePointCharStmt.bindDateTime("readDttm", ReadDttm_Dt);
		addServicePointCharStmt.bindString("machineId", SBMMachineId, null);
		int rowEffected = addServicePointCharStmt.executeUpdate();
		logger.info("Number of row updated >>>>>>>> "+rowEffected);

	}

	public ArrayList getAllFixedDataRowsList() {
		return allFixedDataRowsList;
	}

	/**
	 * Stores the list passed in, not a copy, so later changes by the caller are seen by
	 * UploadData.
	 */
	public void setAllFixedDataRowsList(ArrayList allFixedDataRowsList) {
		this.allFixedDataRowsList = allFixedDataRowsList;
	}

	public ArrayList getEachRow() {
		return eachRow;
	}

	public void setEachRow(ArrayList eachRow) {
		this.eachRow = eachRow;
	}


}
