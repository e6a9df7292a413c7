/*
 * Checks whether a user's DAR codes match an account's access group. The account and user ids are
 * read from the header, and the user's DAR codes are listed from CI_DAR_USR. For each code,
 * CI_ACCT is queried for that account with an ACCESS_GRP_CD containing the code. The outcome is
 * written as flag "S" or "F" in CHAR_FLD2, with a text message in CHAR_FLD3.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmGenericDarUserValidation extends CmGenericDarUserValidation_Gen {
	/**
	 * The result element and the loop values live in fields. read fills CHAR_FLD2 and CHAR_FLD3 of
	 * root and returns that object.
	 */
	DataElement root = new DataElement();
	String  darId = "";
	String darLike="";
	String Flg="";
	public static Logger logger = LoggerFactory.getLogger(CmGenericDarUserValidation.class);
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		//Account Id
		String account = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD1).trim();
		logger.info("Enter Account is >>>>>>>>>"+account);
		//User Id
		String UserId = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD4).trim();
		
		// Named bind variables keep the user id out of the SQL text; each row returned carries one
		// DAR code.
		PreparedStatement pStmt = createPreparedStatement("SELECT DAR_CD FROM CI_DAR_USR WHERE USER_ID=:userIdVal ");
		pStmt.bindId("userIdVal", new User_Id(UserId));
		
		List<SQLResultRow> darRow= pStmt.list();
		logger.info("total dar id fetched "+darRow.size());
	 
		// the user is valid as soon as one of the user's DAR codes occurs in the account's access group
		for(SQLResultRow row:darRow){
		
			darId=row.get("DAR_CD").toString().trim();
			// Wrapping the code in % turns LIKE into a substring test: code AB becomes %AB%, which
			// matches access group XABY as well as AB.
			darLike="%".concat(darId).concat("%");
			logger.info("dar like stmt>>>>>>"+darLike);
			
			PreparedStatement pStmt1 = createPreparedStatement("SELECT acct_id FROM CI_ACCT WHERE ACCESS_GRP_CD LIKE :darLike and acct_id=:accountIdval");
			pStmt1.bindString("darLike", darLike, "ACCESS_GRP_CD");
			pStmt1.bindId("accountIdval", new Account_Id(account));
			
			// Since the query is also filtered by account id, any row at all is a match, so the
			// loop stops at the first code that hits.
			if(pStmt1.list().size()>0){
				Flg="S";
				break;
			}
			
		}
		// A user with no DAR rows skips the loop entirely and ends in the else branch with F.
		if(Flg =="S"){
			logger.info("eligiable user>>>>>>>>>>>>");
			root.put(STRUCTURE.CHAR_FLD2,Flg);
			logger.info("eligiable user1>>>>>>>>>>>>");
			root.put(STRUCTURE.CHAR_FLD3,"Valid User");
			logger.info("eligiable user2>>>>>>>>>>>>");
		}
		
		else{
			Flg="F";
			logger.info("not eligiable user>>>>>>>>");
			root.put(STRUCTURE.CHAR_FLD2,Flg);
			logger.info("not eligiable user1>>>>>>>>>>>>");
			root.put(STRUCTURE.CHAR_FLD3,"Not Valid User");
			logger.info("not eligiable user2>>>>>>>>>>>>");
		}
		return root;

	}

}
