/*
 * For the account in the ACCT_ID header, lists its service agreements whose sa_rel_id is not a
 * single blank and flags which sub-agreement kinds are present. FC, EDC and MMC tokens in the
 * agreement type code set CHAR_FLD1, CHAR_FLD2 and CHAR_FLD3 to Y; otherwise those fields stay N.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmValidationSubSABucketing extends CmValidationSubSABucketing_Gen {

	Logger logger = LoggerFactory.getLogger(CmValidationSubSABucketing.class);
	DataElement root = new DataElement();
	/**
	 * Flags start at N for each instance and are only ever set to Y, so one matching agreement is
	 * enough for its flag to stay Y in the output.
	 */
	String finalFlag = "N";
	String fcFlag = "N";
	String ecdFlag = "N";
	String mccFlag = "N";
	PreparedStatement preparedstatement;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Start of the read method>>>>>>>>>");
		String accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(" account Id is >>>>>>>>>> " +accounttId);
		preparedstatement = createPreparedStatement("select sa_id, sa_type_cd from ci_sa where acct_id=:accounttId and sa_rel_id !=' '");
		preparedstatement.bindString("accounttId", accounttId, "acct_id");
		List<SQLResultRow> contQtyList = preparedstatement.list();
		logger.info("size of list>>>>>>>>>"+preparedstatement.list().size());
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		String saId = null;
		String saType = null;
		
		while (iterator.hasNext()) {
				sqlResult = iterator.next();
				saId=sqlResult.getString("SA_ID").trim();
				logger.info("Said >>>>>>>>>>>>>>>>>"+saId);
				saType=sqlResult.getString("SA_TYPE_CD").trim();
				logger.info("saType >>>>>>>>>>>>>>>>>"+saType);
				// The type code is split on hyphens, and only the first token matching FC, EDC or
				// MMC counts. RES-FC-01 sets the FC flag, while EDC-FC sets only the EDC flag
				// because of the break.
				String[] subSaType = saType.split("\\-");
				finalFlag = "Y";
					for(int i = 0; i < subSaType.length; i++){
						if(subSaType[i].equalsIgnoreCase("FC")){
							logger.info("SUB SA TYPE MATCHED WITH FC>>>");
							fcFlag = "Y";
							break;
						}else if(subSaType[i].equalsIgnoreCase("EDC")){
							logger.info("SUB SA TYPE MATCHED WITH EDC>>>");
							ecdFlag = "Y";	
							break;
						}else if(subSaType[i].equalsIgnoreCase("MMC")){
							logger.info("SUB SA TYPE MATCHED WITH MMC>>>");
							mccFlag = "Y";
							break;
						}
					}
				}
		root.put(STRUCTURE.CHAR_FLD1,fcFlag);
		root.put(STRUCTURE.CHAR_FLD2,ecdFlag);
		root.put(STRUCTURE.CHAR_FLD3,mccFlag);
		return root;
		
	}
}
