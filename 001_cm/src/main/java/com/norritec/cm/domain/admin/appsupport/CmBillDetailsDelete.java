/*
 * Deletes a bill's rows from CI_BILL and ci_bseg by the header's BILL_ID, then rows in ten segment
 * tables by the header's BSEG_ID, then CI_FT rows whose SIBLING_ID equals that BSEG_ID. read
 * builds all thirteen SQL strings first, then creates, binds and executes each statement in turn
 * through the shared prepareStmt field. Only the one BSEG_ID passed in is removed from the child
 * tables, however many segments ci_bseg held for the bill.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.shared.common.ApplicationError;

public class CmBillDetailsDelete extends CmBillDetailsDelete_Gen {
	DataElement dataElement;
	/**
	 * Hold the thirteen SQL texts, and each starts null and is set on every read call before use.
	 */
	String ciBill = null;
	String ciBseg = null;
	String ciBsegCalc = null;
	String ciBsegCalcLn = null;
	String ciBsegK = null;
	String ciBsegRead = null;
	String ciBsegSq = null;
	String ciBsegReadVw = null;
	String ciBsegC1Char = null;
	String ciBsegExcp = null;
	String ciBsegItem = null;
	String ciBsegMsg = null;
	String ciFt = null;

	/**
	 * Reused for each statement in turn, while billId and billSegmentId keep the header values for
	 * binding.
	 */
	PreparedStatement prepareStmt = null;
	String billId = null;
	String billSegmentId = null;

	@Override
	protected DataElement read(PageHeader headerObj) throws ApplicationError {
		dataElement = new DataElement();
		billId = getInputHeader().get(STRUCTURE.HEADER.BILL_ID);
		billSegmentId = getInputHeader().get(STRUCTURE.HEADER.BSEG_ID);

		// ids are bound as parameters, not concatenated into the SQL
		ciBill = "Delete from CI_BILL where bill_id=:billId";
		// ci_bseg is cleared by bill_id, so every segment row of the bill is deleted, not only the
		// one named by BSEG_ID.
		ciBseg = "delete from ci_bseg where bill_id=:billId";
		ciBsegCalc = "delete from ci_bseg_calc where bseg_id=:bsegId";
		ciBsegCalcLn = "delete from ci_bseg_calc_ln where bseg_id=:bsegId";
		ciBsegK = "delete from ci_bseg_k where bseg_id=:bsegId";
		ciBsegRead = "delete from ci_bseg_read where bseg_id=:bsegId";
		ciBsegSq = "delete from ci_bseg_sq where bseg_id=:bsegId";
		ciBsegReadVw = "delete from ci_bseg_read_vw where bseg_id=:bsegId";
		ciBsegC1Char = "delete from ci_bseg_cl_char where bseg_id=:bsegId";
		ciBsegExcp = "delete from ci_bseg_excp where bseg_id=:bsegId";
		ciBsegItem = "delete from ci_bseg_item where bseg_id=:bsegId";
		ciBsegMsg = "delete from ci_bseg_msg where bseg_id=:bsegId";
		ciFt = "delete from ci_ft where sibling_id=:bsegId";

		prepareStmt = createPreparedStatement(ciBill);
		prepareStmt.bindString("billId", billId, "BILL_ID");
		prepareStmt.execute();
		// The field is cleared after each execute and reassigned on the next line, a pattern
		// repeated for all thirteen statements.
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBseg);
		prepareStmt.bindString("billId", billId, "BILL_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegCalc);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegCalcLn);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegRead);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegSq);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegReadVw);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegC1Char);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegExcp);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegItem);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciBsegMsg);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		// ci_bseg_k is declared third among the strings but runs twelfth, after ci_bseg_msg.
		prepareStmt = createPreparedStatement(ciBsegK);
		prepareStmt.bindString("bsegId", billSegmentId, "BSEG_ID");
		prepareStmt.execute();
		prepareStmt = null;
		prepareStmt = createPreparedStatement(ciFt);
		// The bound field name is SIBLING_ID here, matching the column, though the value is still
		// billSegmentId.
		prepareStmt.bindString("bsegId", billSegmentId, "SIBLING_ID");
		prepareStmt.execute();
		prepareStmt = null;
		// Nothing is added, so callers get an empty element whatever was deleted.
		return dataElement;
	}
}
