/*
 * Takes one meter-reading record from the request header and inserts it as one row into the
 * CM_MTR_RD_STG staging table. The read method gathers thirty-three header values as strings and
 * builds an INSERT whose placeholders are numbered to match their array positions. It then binds
 * each value by that number and runs the statement. Nothing is read back, so the new row is the
 * only effect.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.shared.common.ApplicationError;

public class CMCustomStagingInsert extends CMCustomStagingInsert_Gen {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		DataElement dataElement = new DataElement();

		
		String SERIAL_NBR = header.get(STRUCTURE.HEADER.SERIAL_NBR);
		String BADGE_NBR= header.get(STRUCTURE.HEADER.BADGE_NBR);
		String MFG_CD=header.get(STRUCTURE.HEADER.MFG_CD);
		// Date-time and decimal header fields are turned into text with toString, so every column
		// value is bound as a string.
		String  READ_DTTM=header.get(STRUCTURE.HEADER.READ_DTTM).toString();
		String MR_SOURCE_CD=header.get(STRUCTURE.HEADER.MR_SOURCE_CD);
		String READING_TYPE=header.get(STRUCTURE.HEADER.READING_TYPE);
		String READING_REM=header.get(STRUCTURE.HEADER.READING_REM);
		String CE_KWH=header.get(STRUCTURE.HEADER.CE_KWH).toString();
		String CE_KWH_TZ1=header.get(STRUCTURE.HEADER.CE_KWH_TZ1).toString();
		String CE_KWH_TZ2=header.get(STRUCTURE.HEADER.CE_KWH_TZ2).toString();
		String CE_KWH_TZ3=header.get(STRUCTURE.HEADER.CE_KWH_TZ3).toString();
		String CE_KWH_TZ4=header.get(STRUCTURE.HEADER.CE_KWH_TZ4).toString();
		String CE_KWH_TZ5=header.get(STRUCTURE.HEADER.CE_KWH_TZ5).toString();
		String CE_KWH_TZ6=header.get(STRUCTURE.HEADER.CE_KWH_TZ6).toString();
		String CE_KWH_TZ7=header.get(STRUCTURE.HEADER.CE_KWH_TZ7).toString();
		String CE_KWH_TZ8=header.get(STRUCTURE.HEADER.CE_KWH_TZ8).toString();
		String CE_KVAH=header.get(STRUCTURE.HEADER.CE_KVAH).toString();
		String CE_KVAH_TZ1=header.get(STRUCTURE.HEADER.CE_KVAH_TZ1).toString();
		String CE_KVAH_TZ2=header.get(STRUCTURE.HEADER.CE_KVAH_TZ2).toString();		
		String CE_KVAH_TZ3=header.get(STRUCTURE.HEADER.CE_KVAH_TZ3).toString();
		String CE_KVAH_TZ4=header.get(STRUCTURE.HEADER.CE_KVAH_TZ4).toString();
		String CE_KVAH_TZ5=header.get(STRUCTURE.HEADER.CE_KVAH_TZ5).toString();
		String CE_KVAH_TZ6=header.get(STRUCTURE.HEADER.CE_KVAH_TZ6).toString();
		String CE_KVAH_TZ7=header.get(STRUCTURE.HEADER.CE_KVAH_TZ7).toString();
		String CE_KVAH_TZ8=header.get(STRUCTURE.HEADER.CE_KVAH_TZ8).toString();
		String MD_KW=header.get(STRUCTURE.HEADER.MD_KW).toString();
		String MD_KVA=header.get(STRUCTURE.HEADER.MD_KVA).toString();
		String MR_STATUS_FLG=header.get(STRUCTURE.HEADER.MR_STATUS_FLG);
		String CRE_DTTM=header.get(STRUCTURE.HEADER.CRE_DTTM).toString();
		String ACCT_ID=header.get(STRUCTURE.HEADER.ACCT_ID);
		String BILL_STATUS_FLG =header.get(STRUCTURE.HEADER.BILL_STATUS_FLG);
		String ACCT_DTTM=header.get(STRUCTURE.HEADER.ACCT_DTTM);
		String TOTAL_POWER_SUPPLY_AVAL=header.get(STRUCTURE.HEADER.TOTAL_POWER_SUPPLY_AVAL).toString();

		// column values in table order, passed as bind variables
		String[] values = {BADGE_NBR, SERIAL_NBR, MFG_CD, READ_DTTM, MR_SOURCE_CD, READING_TYPE, READING_REM, CE_KWH,
				CE_KWH_TZ1, CE_KWH_TZ2, CE_KWH_TZ3, CE_KWH_TZ4, CE_KWH_TZ5, CE_KWH_TZ6, CE_KWH_TZ7, CE_KWH_TZ8, CE_KVAH,
				CE_KVAH_TZ1, CE_KVAH_TZ2, CE_KVAH_TZ3, CE_KVAH_TZ4, CE_KVAH_TZ5, CE_KVAH_TZ6, CE_KVAH_TZ7, CE_KVAH_TZ8,
				MD_KW, MD_KVA, MR_STATUS_FLG, CRE_DTTM, ACCT_ID, BILL_STATUS_FLG, ACCT_DTTM, TOTAL_POWER_SUPPLY_AVAL};
		
		// The INSERT lists no columns, so the order of the values array alone decides which column
		// each value lands in. BADGE_NBR goes first even though SERIAL_NBR is read first, and
		// moving any entry shifts every later value into a different column.
		StringBuilder sqlString = new StringBuilder("INSERT INTO CM_MTR_RD_STG VALUES(");
		for (int i = 0; i < values.length; i++) {
			// Only the first placeholder lacks a leading comma: with three values the loop appends
			// :P0, then ,:P1, then ,:P2, and the statement closes as VALUES(:P0,:P1,:P2).
			sqlString.append(i == 0 ? "" : ",").append(":P").append(i);
		}
		sqlString.append(")");


		
		PreparedStatement sqlstm = createPreparedStatement(sqlString.toString());
		for (int i = 0; i < values.length; i++) {
			// The bind name is the placeholder without its colon, so P0 carries values[0]. Both
			// loops run over the same values array, so every placeholder gets a value.
			sqlstm.bindString("P" + i, values[i], null);
		}
		sqlstm.execute();
		

		// The returned DataElement is empty, so callers get no fields back from the insert.
		return dataElement;
	}
}
