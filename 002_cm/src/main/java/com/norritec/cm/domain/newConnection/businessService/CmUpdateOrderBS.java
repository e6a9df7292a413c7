package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Read-only page service. It returns the SDO characteristic value of the logged-in user in
 * UPDORDERPAGE.
 */
public class CmUpdateOrderBS extends CmUpdateOrderBS_Gen {
public static Logger logger = LoggerFactory.getLogger(CmUpdateOrderBS.class);
DataElement rootElement;
String zone ="TESTING";
PreparedStatement pstFinQuery;
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		 rootElement = new DataElement();
		String currentUser = getActiveContextUser().getId().getIdValue();
		logger.info(new StringBuilder().append("current User--") .append(currentUser).toString());
		pstFinQuery = createPreparedStatement("select char_val_fk1 from SC_USER_CHAR where char_type_cd='SDO' AND USER_ID=:userId");
		pstFinQuery.bindString("userId", currentUser, "USER_ID");
		// Only the first row is read, and the value is trimmed before it is returned; a user without
		// an SDO characteristic, or whose SDO value is empty, gets an empty value.
		SQLResultRow sdoRow = pstFinQuery.firstRow();
		String charVal  = sdoRow != null ? sdoRow.getString("CHAR_VAL_FK1") : null;
		charVal = charVal != null ? charVal.trim() : "";
		logger.info(new StringBuilder().append("SDO--") .append(charVal).toString());
		rootElement.put(STRUCTURE.UPDORDERPAGE,charVal );
		return rootElement;
	}

	
}
